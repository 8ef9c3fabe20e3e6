package com.ixsaren.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.IxsarenLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Class for reading and writing cached files
 * Requires initialization by calling getInstance()
 *
 * Cache file will be deleted when its expiration date is reached
 */
public class FileCache {
    private static final String TAG     = "FileCache";
    /**
     * Cached file names are key + SEPARATOR + expiry millis (plus an optional suffix), so keys
     * must never contain this string or the expiry can no longer be split out.
     */
    private static final String SEPARATOR = "___";
    private static FileCache instance = null;
    private File cacheDir;

    @SuppressLint("SdCardPath")
    private FileCache(Context context){
        // Find the dir to save cached images
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Prefers app-specific external storage when mounted and falls back to the internal
            // cache dir; both can return null, which the next check handles.
            cacheDir = context.getExternalFilesDir(null);
        } else {
            cacheDir = context.getApplicationContext().getCacheDir();
        }
        if (cacheDir == null) {
            IxsarenLog.w(TAG, "getcachedir returned null, using hardcoded path");
            cacheDir = new File("/data/data/" + context.getPackageName() + "/cache");
        }
        // mkdirs failure is only logged; later reads and writes then fail per call rather than
        // here.
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                IxsarenLog.e(TAG, "Failed to create cache dir");
            }
        }

        if (cacheDir.exists()) {
            if (!cacheDir.canRead()) {
                if (!cacheDir.setReadable(true)) {
                    IxsarenLog.e(TAG, "Failed to make cachedir readable");
                }
            }
            if (!cacheDir.canWrite()) {
                if (!cacheDir.setWritable(true)) {
                    IxsarenLog.e(TAG, "Failed to make cachedir writable");
                }
            }
        }

        IxsarenLog.i(TAG, "use cache dir: " + cacheDir.getAbsolutePath());
        IxsarenLog.i(TAG, "exists: " + cacheDir.exists());
        IxsarenLog.i(TAG, "rd perm: " + cacheDir.canRead());
        IxsarenLog.i(TAG, "wr perm: " + cacheDir.canWrite());
    }

    public static File getCacheDir(Context context) {
        return getInstance(context).cacheDir;
    }

    /**
     * Factory method
     * @param context
     * @return
     */
    public static FileCache getInstance(Context context) {
        // Not synchronized: two threads racing on first use can each build an instance, and only
        // one is kept.
        if (instance == null) {
            // The first caller's context fixes the directory for the life of the process; later
            // contexts are ignored.
            instance = new FileCache(context);
        }
        return instance;
    }

    public static String getCacheDirAbsPath(Context context) {
        return getInstance(context).cacheDir.getAbsolutePath();
    }

    @NonNull
    public String getCacheDirAbsPath() {
        // Returns an empty string rather than null so callers can concatenate paths without a null
        // check.
        if (cacheDir == null) {
            return "";
        }
        return cacheDir.getAbsolutePath();
    }

    public File getFileWithName(String filename) {
        return new File(cacheDir, filename);
    }

    /**
     * Get a list of files starting with the give prefix(filename)
     * This will not check if the prefix(filename) contains a separator
     *
     * @param prefix
     * @return
     */
    private File[] getFilesStartsWithKey(final String prefix) {
        // Returns null if cacheDir is not a directory or cannot be listed; callers must check for
        // null.
        return cacheDir.listFiles((file, name) -> name.startsWith(prefix));
    }

    /**
     * Clear all files that starts with this key
     *
     * @param key
     * @return true if successful, false otherwise
     */
    public boolean clearFileWithKey(final String key) {
        try {
            if ((key == null) || (key.length() == 0)) {
                // Invalid key
                return false;
            }
            // A key holding the separator would match files of another key, e.g. "a___b" would
            // clear or read files of key "a", so it is refused.
            if (key.contains(SEPARATOR)) {
                // Keys containing the separator are rejected
                return false;
            }
            // Appending the separator keeps key "ab" from matching files of key "abc", e.g.
            // "ab___" does not prefix "abc___1700".
            String target = key + SEPARATOR;
            File[] files = getFilesStartsWithKey(target);
            if (files != null) {
                for (File file : files) {
                    if (file.getName().startsWith("_", target.length())) {
                        continue;
                    }
                    // Delete failures are ignored, so a stale file can survive alongside the new
                    // one written afterwards.
                    file.delete();
                }
            }
            // File list could be null, but we don't deal with this case
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Store the give JSONObject
     *
     * @param key
     * @param jsonObject
     * @param expiration
     */
    public void writeJSONObject(String key, Object jsonObject, long expiration) {
        if (jsonObject == null) {
            return;
        }
        // Old entries for the key are removed first so the reader finds at most one live file; an
        // invalid key stops the write here.
        if (!clearFileWithKey(key)) {
            return;
        }

        // Concat timestamp to filepath
        //    For invalidating cache automatically
        Date date = new Date(new Date().getTime() + expiration);
        // Expiry is absolute epoch millis, e.g. now 1000 plus expiration 500 gives "key___1500".
        String filename = key + SEPARATOR + date.getTime();

        File file = getFileWithName(filename);

        // Put json object into the file given at the beginning
        try {
            JSONUtil.objectMapper.writeValue(file, jsonObject);
            IxsarenLog.i(TAG, "write file: " + filename);
        } catch (Exception e) {
            // Logs the whole object's toString, which can be large.
            IxsarenLog.w(TAG, "write json error, filename: " + filename + " json object: " + jsonObject.toString(), e);
        }
    }

    /**
     * Save a text onto file.
     *
     * @param key             file name prefix
     * @param suffix          file name suffix with extension, e.g. ".txt"
     * @param textContent     The file's content
     * @param expiration      Expiration time as long integer
     * @return                The cached file's absolute path
     */
    @Nullable
    public String writeText(@NonNull String key, @NonNull String suffix, @Nullable String textContent, long expiration){

        // Null or empty text writes nothing and returns null, leaving older cached files for the
        // key in place.
        if ( textContent == null || textContent.isEmpty() ) {
            return null;
        }
        if ( !clearFileWithKey(key) ) {
            return null;
        }

        // Filename is concatenated by key, separator, expiration timestamp and suffix
        Date date = new Date(new Date().getTime() + expiration);
        // The suffix follows the timestamp, e.g. "key___1500.txt"; when read back, the split part
        // is "1500.txt", which does not parse as a long, so readers skip such files.
        File fileToSave = getFileWithName(key + SEPARATOR + date.getTime() + suffix);

        // Write text to the file
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileToSave);
            // Encodes with the platform default charset.
            byte[] textByte = textContent.getBytes();
            fos.write(textByte);
            // The path is returned before the finally block closes the stream, so the file is
            // complete only once this method has returned.
            return fileToSave.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Cache a bitmap image to sd card and return file absolute path
     *
     * @param key
     * @param image
     * @param expiration  Expiration time as long integer
     */
    public String writeImage(String key, Bitmap image, long expiration) {
        if (image == null) {
            return null;
        }
        if (!clearFileWithKey(key)) {
            return null;
        }

        Date date = new Date(new Date().getTime() + expiration);
        String filename = key + SEPARATOR + date.getTime();
        return writeImageExactFileName(filename, image);
    }

    /**
     * Write the image as PNG; return the file's path, or null if writing failed
     *
     * @param filename
     * @param image
     * @return
     */
    @Nullable
    public String writeImageExactFileName(@NonNull String filename, @NonNull Bitmap image) {
        File file = getFileWithName(filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            if (!image.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
            // Closed explicitly on success; the catch closes it again only on failure.
            out.close();
            IxsarenLog.i(TAG, "write file: " + filename);
            return file.getPath();
        } catch (Exception e) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe) {}
            }
            file.delete();
            IxsarenLog.w(TAG, "write img error, filename: " + filename , e);
        }
        return null;
    }

    /**
     * Read the JSON
     *
     * @param key                key
     * @param valueTypeReference JSON type reference
     *                           normally create with a global final static
     *                           e.g. new TypeReference<HashMap<String, JsonNode>>(){}
     * @return
     */
    public <T> T readJSONObject(String key, TypeReference<T> valueTypeReference) {

        if ((key == null) || (key.length() == 0)) {
            // Invalid key
            return null;
        }
        // Check invalid keys
        if (key.contains(SEPARATOR)) {
            IxsarenLog.i(TAG, "key cannot contain " + SEPARATOR);
            return null;
        }

        String target = key + SEPARATOR;
        File[] files = getFilesStartsWithKey(target);
        // Null means the directory could not be listed, which is treated the same as a cache miss.
        if (files == null) {
            return null;
        }
        // Listing order is unspecified, so with several live files for a key any one may be
        // returned; writes clear old files to keep at most one.
        for (final File file : files) {
            String filename = file.getName();
            IxsarenLog.i(TAG, "read file: " + filename);
            // Check the expiration date
            long expirationMillis;
            try {
                // Takes the text after the key and separator; another key's or a suffixed name throws and
                // is skipped.
                expirationMillis = Long.parseLong(filename.substring(target.length()));
            } catch (Exception e) {
                IxsarenLog.w(TAG, "invalid filename");
                continue;
            }

            // Expired files are deleted while reading, so reads also prune the cache.
            if (new Date().getTime() > expirationMillis) {
                // Expired
                IxsarenLog.i(TAG, "file expired, delete, current time is: " + (new Date().getTime()));
                file.delete();
                continue;
            }

            // Not expired yet
            try {
                // A parse failure falls through to try the next matching file instead of returning
                // null at once.
                return JSONUtil.objectMapper.readValue(file, valueTypeReference);
            } catch (Exception e) {
                IxsarenLog.w(TAG, "read json error", e);
            }
        }
        return null;    // get nothing
    }

    /**
     * Find the key's latest, un-expired cached image
     * which starting with the key
     *
     * @param key
     * @return     If valid image found, return image's absolute path
     */
    public String readImg(String key) {

        if ( (key == null) || (key.length() == 0) ) {
            // Invalid key
            return null;
        }
        // Check invalid keys
        if (key.contains(SEPARATOR)) {
            IxsarenLog.i(TAG, "key cannot contain " + SEPARATOR);
            return null;
        }

        String target = key + SEPARATOR;
        File[] files = getFilesStartsWithKey(target);
        if (files == null) {
            return null;
        }
        // Takes the first live match in listing order, not necessarily the newest despite the
        // method comment.
        for (final File file : files) {
            String filename = file.getName();
            IxsarenLog.i(TAG, "read file: " + filename);
            // Check the expiration date
            long expirationMillis;
            try {
                expirationMillis = Long.parseLong(filename.substring(target.length()));
            } catch (Exception e) {
                IxsarenLog.w(TAG, "invalid filename");
                continue;
            }

            if (new Date().getTime() > expirationMillis) {
                // Expired
                IxsarenLog.i(TAG, "file expired, delete, current time is: " + (new Date().getTime()));
                file.delete();
                continue;
            }

            // Not expired yet
            String imgPath = file.getPath();
            // Returns the path only; the file is not checked to be a valid image.
            return imgPath;
        }
        return null;
    }


    /**
     * Add a special suffix sign to file name and replace its extension
     * e.g. (/sdcard/dir/abcd.png, small, jpg) => abcd_small.jpg
     *
     * if this file Uri does not contain suffix. or does not contain '/' split path
     * return a empty string instead of null to avoid NPE because this method will be called
     * from many file paths.
     * @param uriWithSuffix
     */
    public static String addSuffixToFileUri(String uriWithSuffix, String suffix, String newSuffix) {

        // Both the last '.' and the last '/' are needed, and the dot must come after the slash so
        // a dot in a directory name is not taken as the extension.
        int index = uriWithSuffix.lastIndexOf('.');
        int lastSlashIndex = uriWithSuffix.lastIndexOf('/');
        if(index == -1 || lastSlashIndex == -1 || lastSlashIndex > index){
            return "";
        }

        // Only the base name is kept; the directory and the old extension are dropped, and the
        // suffix parameter is inserted as given.
        String pre = uriWithSuffix.substring(lastSlashIndex + 1, index);
        return pre + "_" + suffix + "." + newSuffix;
    }
}
