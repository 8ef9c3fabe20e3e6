/*
 * Holds process-wide state for capturing business-card photos and builds the cache paths where
 * card images are kept. One lazily created instance tracks the current scan mode (batch or own
 * card), a batch photo counter, the photos just stored, and two ID sets for cards waiting to
 * upload and cards uploading now. Static helpers build paths under the cache directory: a folder
 * per card under bzcard, one mycard folder for the user's own card, and flat PNG files under
 * bzcardlocalstorage. The own-card flag must be set before storing, because it decides which
 * folder localStoreWholeCardImage and copyImageFile use.
 */
package com.ixsaren.bzcard;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.ixsaren.model.FileCache;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.IxsarenLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class BZCardConstantSetting implements UploadBZCardCallBack, RemoveCardTaskCallBack {

    private static final String           TAG = "BZCardConstantSetting";

    private static final String mLocalDirPrefix = "bzcard";
    private static final String mMyCardDirPrefix = "mycard";

    /**
     * Both names are used inside the same card folder, so a confirmed copy sits beside the raw
     * capture.
     */
    public static final String mCardFileName = "card.jpg";
    public static final String mConfirmedCardFileName = "confirmedcard.jpg";

    /**
     * Created on the first call to getInstance and kept in this static field from then on.
     */
    private static BZCardConstantSetting mInstance = null;
    private              boolean         mScanMyCard            = false;
    private boolean mMyCardNeedUploadFlag = false;
    private              boolean         mScanMyCardSuccess     = false;
    private              String          mScanMyCardSrc          = null;
    /**
     * Null until the first addFileIntoList call; localStoreWholeCardImage clears it before adding,
     * so after a successful store it holds only that one file.
     */
    private ArrayList<File>            mPhotoFileList          = null;
    //stores the card patch id need to be uploaded
    private Map<String, Object>        mNeedUploadCardMap      = null;
    //stores the card patch id under uploading to avoid double uploading
    private Map<String, Object>        mUnderUploadingCardMap  = null;
    /**
     * Set by localStoreWholeCardImage and read by copyImageFile, so copies target the folder of
     * the most recently stored card.
     */
    private String                     mCurrentCardID          = null;
    /**
     * Only increaseNumOfAlreadyTokenPhoto raises it and only clear sets it back to zero.
     */
    private int                        mBatchModeCount = 0;
    private List<Map<String, Object>> mRemainToBeUploadFileList = null;
    private boolean mBatchModeFlag = false;
    public static final int                 MAXIMUM_BATCH_MODE_BIZCARD_NUM = 20;

    public  static final String RETAKE_CARD_SRC_CARD_DETAIL = "retake_card_src_card_detail"; //indicate source is the card detail page
    public  static final String RETAKE_CARD_SRC_MY_CARD = "retake_card_src_my_card";  //indicate source is my bizcard when capture picture activity

    /**
     * Both ID maps are created here, so the add and remove methods use them without creating them
     * first.
     */
    public BZCardConstantSetting() {
        mNeedUploadCardMap = new HashMap<>();
        mUnderUploadingCardMap = new HashMap<>();
    }

    public static BZCardConstantSetting getInstance() {
        if (mInstance == null) {
            mInstance = new BZCardConstantSetting();
        }
        return mInstance;
    }

    /**
     * Renames first, then deletes the renamed path, so the original name is free at once.
     * The renamed path is deleted together with any contents.
     */
    private static void deleteDir(File dir){
        String deletePath = dir.getAbsolutePath() + "_jordan_lee";
        File to = new File(deletePath);
        dir.renameTo(to);
        FileUtils.deleteQuietly(to);
    }

    /**
     * Empties the photo list, deletes the cached flashcarddir folder if it exists, and resets the
     * scan flags and the batch count; the two upload maps and the current card ID keep their
     * values.
     */
    public void clear(Context context) {

        if (mPhotoFileList != null) {
            mPhotoFileList.clear();
        }

        String dirPath = FileCache.getCacheDirAbsPath(context)
                + File.separator
                + "flashcarddir";
        File dirFile = new File(dirPath);
        if (dirFile.exists()) {
            // deleteDir removes flashcarddir together with its contents.
            deleteDir(dirFile);
        }
        mBatchModeFlag = false;
        mScanMyCard = false;
        mMyCardNeedUploadFlag = false;
        mScanMyCardSuccess = false;
        mScanMyCardSrc = null;
        mBatchModeCount = 0;
    }

    public int numOfAlreadyTokenPhoto() {
        return mBatchModeCount;
    }

    public void increaseNumOfAlreadyTokenPhoto() {
        mBatchModeCount++;
    }

    /**
     * Creates the list lazily, so getFileList returns null until the first file is added.
     */
    public void addFileIntoList(File file) {
        if (mPhotoFileList == null) {
            mPhotoFileList = new ArrayList<>();
        }
        mPhotoFileList.add(file);
    }

    public List<File> getFileList() {
        return mPhotoFileList;
    }

    public void setBatchModeFlag(boolean batchModeFlag)  {
        mBatchModeFlag = batchModeFlag;
    }
    public boolean getBatchModeFlag() {
        return mBatchModeFlag;
    }
    public void setScanMyCardSrc(String scanMyCardSrc) { mScanMyCardSrc = scanMyCardSrc;}
    public String getScanMyCardSrc() { return mScanMyCardSrc;}
    public void setScanMyCardFlag(boolean mycardMode)  {
        mScanMyCard = mycardMode;
    }
    public boolean getScanMyCardFlag() {
        return mScanMyCard;
    }
    public void setMyCardNeedUploadFlag(boolean flag) { mMyCardNeedUploadFlag = flag;}
    public boolean getMycardNeedUploadFlag() { return mMyCardNeedUploadFlag;}
    public void setScanMyCardSuccessFlag(boolean scanSuccess) { mScanMyCardSuccess = scanSuccess;}
    public boolean getScanMyCardSuccessFlag() {return mScanMyCardSuccess;}

    /**
     * Gives <cache>/mycard/card.jpg; only the path is built here, and no folder is created.
     */
    static public String getMyCardImgFilePath(Context context) {
        String dirPath = FileCache.getCacheDirAbsPath(context)
                + File.separator
                + mMyCardDirPrefix
                + File.separator
                + mCardFileName;
        return dirPath;
    }

    /**
     * Gives <cache>/mycard/confirmedcard.jpg, the same path that saveRemoteMyCardImgBitmap writes
     * to.
     */
    static public String getMyConfirmedCardImgFilePath(Context context) {
        String dirPath = FileCache.getCacheDirAbsPath(context)
                + File.separator
                + mMyCardDirPrefix
                + File.separator
                + mConfirmedCardFileName;
        return dirPath;
    }

    /**
     * Joins the part of the account email before the first @ to the current time in milliseconds;
     * for example, local part x at 123456 ms gives x123456. An email without @ is used whole, and
     * two calls in the same millisecond give the same ID.
     */
    public static String generateCardID() {
        String email = EventUtil.getEmail();
        String[] fragments = email.split("@");
        String tmp = String.valueOf(System.currentTimeMillis());
        return fragments[0] + tmp;
    }

    /**
     * Returns the path <cache>/bzcard/<cardID>/card.jpg without checking that the file exists.
     * Only the bzcard parent folder is created here, not the card's own folder, and a null ID
     * returns null.
     */
    public static File getLocalOriginalCardImage(Context context, String cardID) {

        if (cardID == null) {
            return null;
        }
        String dirPath = FileCache.getCacheDirAbsPath(context)
                + File.separator
                + mLocalDirPrefix;
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String fileName = dirPath
                + File.separator
                + cardID
                + File.separator
                + mCardFileName;
        return new File(fileName);
    }

    /**
     * Stores the raw capture bytes as card.jpg, in mycard when the own-card flag is set and in
     * bzcard/<cardID> otherwise. The card ID is remembered for later copies even in own-card mode.
     */
    public void localStoreWholeCardImage(Context context, String cardID, byte[] data, boolean resave) {

        mCurrentCardID = cardID;
        String dirPath = null;
        if (getScanMyCardFlag()) {

            dirPath = FileCache.getCacheDirAbsPath(context)
                    + File.separator
                    + mMyCardDirPrefix;
        } else {

            dirPath = FileCache.getCacheDirAbsPath(context)
                    + File.separator
                    + mLocalDirPrefix
                    + File.separator
                    + mCurrentCardID;
        }

        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String fileName = dirPath
                + File.separator
                + mCardFileName;
        File outputFile = new File(fileName);
        try {
            // With resave, the old file is removed through deleteDir first; without resave, the
            // output stream simply overwrites it.
            if (resave && outputFile.exists()) {
                deleteDir(outputFile);
                IxsarenLog.d(TAG, ">>>>>RECRETE THE image dir!!!!!!!!!!");
                outputFile = new File(fileName);//recreate file again because it is deleted.
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        boolean written = false;
        FileOutputStream outStream = null;
        try {
            // Write failures are logged, and the file is then not added to the list.
            outStream = new FileOutputStream(outputFile);
            outStream.write(data);
            // written turns true only after this close succeeds, so a failed flush on close also
            // counts as a failure; the second close in finally does nothing to a stream that is
            // already closed.
            outStream.close();
            written = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The list is cleared even when the write failed, so a failed store leaves it empty rather
        // than holding an earlier file.
        if (mPhotoFileList!= null) {
            mPhotoFileList.clear();
        }
        // Removes a partly written file, so a later lookup by path finds no truncated image.
        if (!written) {
            outputFile.delete();
            return;
        }
        addFileIntoList(outputFile);
    }

    /**
     * Copies card.jpg to confirmedcard.jpg in the folder picked by the current scan mode;
     * localRecoverMyCardImage does the reverse and restores the raw capture from the confirmed
     * copy.
     */
    public void localStoreConfirmedWholeCardImage(Context context) {
        copyImageFile(context, mCardFileName, mConfirmedCardFileName);
    }

    public void localRecoverMyCardImage(Context context) {
        copyImageFile(context, mConfirmedCardFileName, mCardFileName);
    }

    /**
     * Picks the folder the same way localStoreWholeCardImage does, using the card ID it stored
     * last. A missing folder makes this return at once; a missing source file or a failed copy is
     * only logged.
     */
    private void copyImageFile(Context context, String srcFileName, String dstFileName) {

        String dirPath = null;
        if (getScanMyCardFlag()) {

            dirPath = FileCache.getCacheDirAbsPath(context)
                    + File.separator
                    + mMyCardDirPrefix;
        } else {

            dirPath = FileCache.getCacheDirAbsPath(context)
                    + File.separator
                    + mLocalDirPrefix
                    + File.separator
                    + mCurrentCardID;
        }

        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            return;
        }

        String srcFilePath = dirPath
                + File.separator
                + srcFileName;
        File srcFile = new File(srcFilePath);

        String dstPath = dirPath
                + File.separator
                + dstFileName;
        File dstFile = new File(dstPath);

        try {
            FileUtils.copyFile(srcFile, dstFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the direct children and then the folder itself. The results of delete are not
     * checked, so a folder that still has contents stays in place and no error is raised.
     */
    public static void removeLocalDir(Context context, String cardID) {

        String dirPath = FileCache.getCacheDirAbsPath(context)
                + File.separator
                + mLocalDirPrefix
                + File.separator
                + cardID;

        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            return;
        }

        try {
            if (dirFile.isDirectory())
            {
                for (File file : dirFile.listFiles()) {
                    file.delete();
                }
            }
            dirFile.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    public List<Map<String, Object>> getRemainToBeUploadFileList() {
        return ParsingUtil.safeGet(mRemainToBeUploadFileList, new ArrayList<>());
    }

    /**
     * The stored value is only a placeholder, because both maps act as sets keyed by card ID;
     * adding the same ID twice still leaves one entry.
     */
    public void addCardIntoUploadMap(String cardID) {
        try {
            mNeedUploadCardMap.put(cardID, "yes");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void removeCardFromUploadMap(String cardID) {
        try {
            if (mNeedUploadCardMap.containsKey(cardID)) {
                mNeedUploadCardMap.remove(cardID);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false for an unknown ID and also when the map is null.
     */
    public boolean isCardInUploadMap(String cardID) {
        try {
            if (mNeedUploadCardMap != null) {
                return mNeedUploadCardMap.containsKey(cardID);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Marks an upload as running, so isCardInUnderUploadingMap can tell that the same card is
     * already being uploaded.
     */
    public void addCardIntoUnderUploadingMap(String cardID) {
        try {
            mUnderUploadingCardMap.put(cardID, "yes");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isCardInUnderUploadingMap(String cardID) {
        try {
            if (mUnderUploadingCardMap != null) {
                return mUnderUploadingCardMap.containsKey(cardID);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Removing an ID that is not in the map changes nothing.
     */
    public void removeCardFromUnderUploadingMap(String cardID) {

        try {
            if (mUnderUploadingCardMap.containsKey(cardID)) {
                mUnderUploadingCardMap.remove(cardID);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty, so this class takes no action when an upload finishes.
     */
    @Override
    public void uploadBZCardCallBackFunc(boolean mIsEditMode, String successCardID, File imageFile) {
    }

    /**
     * An ID leaves the need-upload set only when the result entry equals success; a null map or
     * any other result keeps it there. A missing result or one that is not a String throws, and
     * the exception is caught and logged.
     */
    @Override
    public void removeCardTaskCallBackFunc(Map<String, Object> returnMap, int totalNum, String cardID) {
        try {
            if (returnMap != null) {
                if (((String)returnMap.get("result")).
                    equals("success")) {
                    removeCardFromUploadMap(cardID);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes into the mycard directory, creating it if no scan has created it yet. PNG ignores
     * the quality value of 100.
     */
    static public void saveRemoteMyCardImgBitmap(Context context, Bitmap bm) {
        String path = FileCache.getCacheDirAbsPath(context)
                + File.separator
                + mMyCardDirPrefix
                + File.separator
                + mConfirmedCardFileName;
        // getParentFile is the mycard folder; mkdirs returns false without error when it already
        // exists.
        new File(path).getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // The stream is closed in finally whether compress succeeds or throws.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //save remote bizcard image
    static public void saveRemoteBZCardImgBitmap(Context context, String cardID, Bitmap bm) {
        // A flat PNG store with one file per card, e.g. <cache>/bzcardlocalstorage/<cardID>.png,
        // and no per-card folder; fetchLocalStoredBZCardImgFile builds the same path.
        String localStorageDirName = "bzcardlocalstorage";
        String dirPath = FileCache.getCacheDirAbsPath(context)
                + File.separator
                + localStorageDirName;
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String path = dirPath
                + File.separator
                + cardID
                + ".png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the path without checking that the file exists, and creates the folder along the
     * way; any exception while building the path gives null.
     */
    static public File fetchLocalStoredBZCardImgFile(Context context, String cardID) {
        try {
            String localStorageDirName = "bzcardlocalstorage";
            String dirPath = FileCache.getCacheDirAbsPath(context)
                    + File.separator
                    + localStorageDirName;
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String path = dirPath
                    + File.separator
                    + cardID
                    + ".png";
            return new File(path);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
