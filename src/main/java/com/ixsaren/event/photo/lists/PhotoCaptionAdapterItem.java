/*
 * Holds the state of one row in a photo-caption list, where the Type value picks the row kind: a
 * photo with its caption, the sharing section, or the post button. Each constructor sets every
 * field, with strings starting as "" rather than null and the index as -1. The photo constructors
 * fill the path, caption, file name and index, and also either a FramedImage or an edited photo
 * path. The setters then change the row's state over time, such as the caption, the linked account
 * names, the busy flags, the tag count and the editing flag.
 */
package com.ixsaren.event.photo.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.photo.misc.FramedImage;
import com.ixsaren.util.ParsingUtil;

public class PhotoCaptionAdapterItem {
    /**
     * Each constant carries a fixed int, so a row kind can be stored or passed as a number and
     * turned back into a Type with fromValue.
     */
    public enum Type {
        PhotoCaption(0),
        SharingComponent(1),
        PostButton(2);
        private int mVal;
        Type(int n) { mVal = n; }
        public int getValue() { return mVal; }
        /**
         * Any number outside 0 to 2, such as 7 or -1, falls back to PhotoCaption instead of
         * throwing, so a bad value quietly becomes a photo row.
         */
        static public @NonNull Type fromValue(int val) {
            switch (val) {
                case 0: return PhotoCaption;
                case 1: return SharingComponent;
                case 2: return PostButton;
                default:return PhotoCaption;
            }
        }
    }

    private @NonNull Type mType;
    private @NonNull String mPhotoPath;
    private @NonNull String mEditedPhotoPath;
    private @NonNull String mCaption;
    private @NonNull String mLinkedInUserName;
    private @NonNull String mTwitterUserName;
    private boolean mIsLinkedInBtnUpdating;
    private boolean mIsTwitterBtnUpdating;
    private boolean mShouldCheckLinkedIn;
    private boolean mShouldCheckTwitter;
    private @NonNull String mFirstTaggedUserName;
    private int mNumTaggedUsers;
    private @NonNull String mTaggingPeopleBtnText;
    private boolean mShouldShowEditBtn;
    private boolean mAmEditing;
    private @Nullable FramedImage mFramedImage;
    /**
     * Position given to the photo constructors; it stays -1 on rows built without one, such as the
     * sharing and post-button rows.
     */
    private int mIndex;
    private @NonNull String mImageFileName;

    public PhotoCaptionAdapterItem() {
        mType = Type.PhotoCaption;
        mPhotoPath = "";
        mEditedPhotoPath = "";
        mCaption = "";
        mLinkedInUserName = "";
        mTwitterUserName = "";
        mIsLinkedInBtnUpdating = false;
        mIsTwitterBtnUpdating = false;
        mShouldCheckLinkedIn = false;
        mShouldCheckTwitter = false;
        mFirstTaggedUserName = "";
        mNumTaggedUsers = 0;
        mTaggingPeopleBtnText = "";
        mShouldShowEditBtn = true;
        mAmEditing = false;
        mFramedImage = null;
        mIndex = -1;
        mImageFileName = "";
    }

    /**
     * Sets the same defaults as the no-argument constructor and assigns the given type last, so
     * the caller's type is the one kept.
     */
    public PhotoCaptionAdapterItem(@NonNull Type type) {
        mType = Type.PhotoCaption;
        mPhotoPath = "";
        mEditedPhotoPath = "";
        mCaption = "";
        mLinkedInUserName = "";
        mTwitterUserName = "";
        mIsLinkedInBtnUpdating = false;
        mIsTwitterBtnUpdating = false;
        mShouldCheckLinkedIn = false;
        mShouldCheckTwitter = false;
        mFirstTaggedUserName = "";
        mNumTaggedUsers = 0;
        mTaggingPeopleBtnText = "";
        mShouldShowEditBtn = true;
        mAmEditing = false;
        mFramedImage = null;
        mIndex = -1;
        mImageFileName = "";
        this.mType = type;
    }

    /**
     * Builds a photo row with a FramedImage. The edited path stays "", so getDisplayPhotoPath
     * returns photoPath until setEditedPhotoPath is called. imageFileUUIDShort becomes the image
     * file name, and the caption is stored untrimmed.
     */
    public PhotoCaptionAdapterItem(@NonNull String photoPath, @NonNull String caption, @NonNull String imageFileUUIDShort, boolean shouldShowEditBtn, @NonNull FramedImage framedImage, int index) {
        mEditedPhotoPath = "";
        mLinkedInUserName = "";
        mTwitterUserName = "";
        mIsLinkedInBtnUpdating = false;
        mIsTwitterBtnUpdating = false;
        mShouldCheckLinkedIn = false;
        mShouldCheckTwitter = false;
        mFirstTaggedUserName = "";
        mNumTaggedUsers = 0;
        mTaggingPeopleBtnText = "";
        mAmEditing = false;
        mPhotoPath = photoPath;
        mCaption = caption;
        mImageFileName = imageFileUUIDShort;
        mType = Type.PhotoCaption;
        mShouldShowEditBtn = shouldShowEditBtn;
        mFramedImage = framedImage;
        mIndex = index;
    }

    /**
     * Builds a photo row that already has an edited copy: editPhotoPath is kept and mFramedImage
     * stays null. Code reading getFramedImage on rows built this way must handle null.
     */
    public PhotoCaptionAdapterItem(@NonNull String photoPath, @NonNull String caption, @NonNull String imageFileUUIDShort, boolean shouldShowEditBtn, @NonNull String editPhotoPath, int index) {
        mLinkedInUserName = "";
        mTwitterUserName = "";
        mIsLinkedInBtnUpdating = false;
        mIsTwitterBtnUpdating = false;
        mShouldCheckLinkedIn = false;
        mShouldCheckTwitter = false;
        mFirstTaggedUserName = "";
        mNumTaggedUsers = 0;
        mTaggingPeopleBtnText = "";
        mAmEditing = false;
        mFramedImage = null;
        mPhotoPath = photoPath;
        mCaption = caption;
        mImageFileName = imageFileUUIDShort;
        mType = Type.PhotoCaption;
        mShouldShowEditBtn = shouldShowEditBtn;
        mEditedPhotoPath = editPhotoPath;
        mIndex = index;
    }

    /**
     * Builds the post-button row: the type is PostButton whatever the argument is, and the
     * argument only sets mAmEditing.
     */
    public PhotoCaptionAdapterItem(boolean amEditing) {
        mType = Type.PhotoCaption;
        mPhotoPath = "";
        mEditedPhotoPath = "";
        mCaption = "";
        mLinkedInUserName = "";
        mTwitterUserName = "";
        mIsLinkedInBtnUpdating = false;
        mIsTwitterBtnUpdating = false;
        mShouldCheckLinkedIn = false;
        mShouldCheckTwitter = false;
        mFirstTaggedUserName = "";
        mNumTaggedUsers = 0;
        mTaggingPeopleBtnText = "";
        mShouldShowEditBtn = true;
        mAmEditing = false;
        mFramedImage = null;
        mIndex = -1;
        mImageFileName = "";
        mType = Type.PostButton;
        mAmEditing = amEditing;
    }

    /**
     * Shorthand for the edited-path constructor, with the edit button shown.
     */
    public PhotoCaptionAdapterItem(@NonNull String photoPath, @NonNull String caption, @NonNull String imageFileUUIDShort, @NonNull String editedPhotoPath, int index) {
        this(photoPath, caption, imageFileUUIDShort, true, editedPhotoPath, index);
    }

    /**
     * Shorthand for the framed-image constructor, with the edit button shown.
     */
    public PhotoCaptionAdapterItem(@NonNull String photoPath, @NonNull String caption, @NonNull String imageFileUUIDShort, @NonNull FramedImage framedImage, int index) {
        this(photoPath, caption, imageFileUUIDShort, true, framedImage, index);
    }

    public @NonNull Type getType() {
        return mType;
    }
    /**
     * This getter, and the file-name and account-name getters, pass their field through
     * ParsingUtil.safeGet with "" as the fallback.
     */
    public @NonNull String getPhotoPath() {
        return ParsingUtil.safeGet(mPhotoPath, "");
    }
    /**
     * Trims on read as well as on write because the constructors store the caption untrimmed; a
     * caption passed in as "  Hi " reads back as "Hi".
     */
    public @NonNull String getCaption() { return ParsingUtil.safeGet(mCaption.trim(), ""); }
    public void setCaption(@NonNull String caption) { mCaption = caption.trim();}
    public @NonNull String getImageFileName() {return ParsingUtil.safeGet(mImageFileName, ""); }
    public @NonNull String getLinkedInUserName() {return ParsingUtil.safeGet(mLinkedInUserName, ""); }

    public void setLinkedInUserName(@NonNull String linkedInUserName) {
        mLinkedInUserName = linkedInUserName;
    }

    public @NonNull String getTwitterUserName() {return ParsingUtil.safeGet(mTwitterUserName, ""); }
    public void setTwitterUserName(@NonNull String twitterUserName){
        mTwitterUserName = twitterUserName;
    }
    /**
     * The LinkedIn and Twitter updating flags start false in every constructor, and nothing in
     * this class resets them, so whoever sets one to true must clear it again.
     */
    public boolean getIsLinkedInBtnUpdating() {return mIsLinkedInBtnUpdating;}
    public void setIsLinkedInBtnUpdating(boolean linkedInBtnUpdating){
        mIsLinkedInBtnUpdating = linkedInBtnUpdating;
    }

    public boolean getIsTwitterBtnUpdating() {return mIsTwitterBtnUpdating;}
    public void setIsTwitterBtnUpdating(boolean TwitterBtnUpdating){
        mIsTwitterBtnUpdating = TwitterBtnUpdating;
    }
    public boolean getShouldCheckLinkedIn() {return mShouldCheckLinkedIn;}
    public void setShouldCheckLinkedIn(boolean shouldCheckLinkedIn){
        mShouldCheckLinkedIn = shouldCheckLinkedIn;
    }
    public boolean getShouldCheckTwitter() {return mShouldCheckTwitter;}
    public void setShouldCheckTwitter(boolean shouldCheckTwitter){
        mShouldCheckTwitter = shouldCheckTwitter;
    }
    /**
     * Unlike the getters above, this and the later string getters return the field directly,
     * without safeGet.
     */
    public @NonNull String getTaggingPeopleBtnText() {return mTaggingPeopleBtnText;}
    public void setTaggingPeopleBtnText(@NonNull String btnText){
        mTaggingPeopleBtnText = btnText;
    }
    public boolean getShouldShowEditBtn() {return mShouldShowEditBtn;}
    public void setShouldShowEditBtn(boolean shouldShowEditBtn) { mShouldShowEditBtn = shouldShowEditBtn;}
    /**
     * Null on rows built with an edited path or with no photo. setFramedImage leaves
     * mEditedPhotoPath alone, so a row can end up holding both.
     */
    public @Nullable FramedImage getFramedImage() {return mFramedImage;}
    public void setFramedImage(@NonNull FramedImage framedImage) { mFramedImage = framedImage;}
    /**
     * Only the post-button constructor can start this as true; every other constructor sets it to
     * false.
     */
    public @Nullable boolean getAmEditing() {return mAmEditing;}
    public void setAmEditing(boolean amEditing) { mAmEditing = amEditing;}
    public int getIndex() { return  mIndex;}
    public @NonNull String getEditedPhotoPath() {return  mEditedPhotoPath;}
    public void setEditedPhotoPath(@NonNull String photoPath){
        mEditedPhotoPath = photoPath;
    }
    /**
     * Prefers the edited copy. While mEditedPhotoPath is "", the original mPhotoPath is returned;
     * after setEditedPhotoPath("e.jpg"), "e.jpg" is returned. The emptiness test relies on the
     * field never being null, which the NonNull setter and the constructors keep.
     */
    public @NonNull String getDisplayPhotoPath() {return  mEditedPhotoPath.isEmpty() ? mPhotoPath : mEditedPhotoPath;}
    /**
     * The tag count and the first tagged name are set separately, so they agree only if the caller
     * updates both together.
     */
    public int getNumTaggedUsers() {return  mNumTaggedUsers;}
    public void setNumTaggedUsers(int numTaggedUsers){
        mNumTaggedUsers = numTaggedUsers;
    }
    public @NonNull String getFirstTaggedUserName() {return  mFirstTaggedUserName;}
    public void setFirstTaggedUserName(@NonNull String firstTaggedUserName) { mFirstTaggedUserName = firstTaggedUserName;}

}
