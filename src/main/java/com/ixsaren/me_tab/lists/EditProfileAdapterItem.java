/*
 * Models one row of the Edit Profile list. A ViewType chooses the layout, a Category refines how
 * ITEM and FILE rows are filled, and optional payloads (label, content lines, URLs, profile map,
 * file map) serve different row kinds. Each constructor sets only the fields its row kind needs,
 * and the rest keep their defaults. The non-null getters pass empty values as fallbacks, so the
 * adapter can read any field from any row. ViewType converts to and from plain ints, which is the
 * form RecyclerView uses for view types.
 */
package com.ixsaren.me_tab.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents an item displayed in the Edit Profile Me tab screen.
 */
@SuppressWarnings("WeakerAccess")
public class EditProfileAdapterItem {
    public EditProfileAdapterItem () {}

    public EditProfileAdapterItem(@NonNull ViewType viewType) {
        this.mViewType = viewType;
    }

    /**
     * View types.
     */
    public enum ViewType {
        /**
         * These integers are the values getItemViewType returns, and fromValue must decode each
         * one back to the same constant.
         */
        HEADER(0),
        SECTION(1), // section header
        ITEM(2),
        ADD_BTN(3),
        MORE_BTN(4),
        EDIT_FULL_PROFILE_BTN(5),
        FILE(6),
        BACKGROUND_ITEM(7);

        private int mVal;
        // Use an integer value to store and retrieve the corresponding view type from
        // an adapter item.
        ViewType(int val) {
            mVal = val;
        }
        public int getValue() {
            return this.mVal;
        }

        @NonNull
        public static ViewType fromValue(int value) {
            // Unknown ints decode to SECTION, matching the adapter's SECTION fallback for
            // out-of-range positions.
            switch (value) {
                case 0: return HEADER;
                case 1: return SECTION;
                case 2: return ITEM;
                case 3: return ADD_BTN;
                case 4: return MORE_BTN;
                case 5: return EDIT_FULL_PROFILE_BTN;
                case 6: return FILE;
                case 7: return BACKGROUND_ITEM;
                default: return SECTION;
            }
        }
    }

    /**
     * Sub-category for different view type.
     * FAIR_FILE category maps to career fair documents.
     */

    public enum Category {
        // Section label
        ABOUT,
        BIO,
        INTERESTS,
        ORG,
        EDU,
        LOC,
        RESUME,
        FAIR_FILE,

        // Item content, label criteria depend on category
        SOCIAL,
        PERSONAL,
        OTHER,
        NONE;

        /**
         * Called when an add-file button is tapped. RESUME and FAIR_FILE map to their own file
         * categories, and any other category, such as ORG, maps to OTHER.
         */
        public FilesUtil.FileCategory toFileCategory() {
            switch (this) {
                case RESUME:
                    return FilesUtil.FileCategory.RESUME;
                case FAIR_FILE:
                    return FilesUtil.FileCategory.FAIR_FILE;
                default:
                    return FilesUtil.FileCategory.OTHER;
            }
        }
    }

    /**
     * Data for the item.
     */
    @NonNull private ViewType mViewType = ViewType.SECTION; // default view type
    @NonNull private Category mCategory = Category.NONE;    // section label and/or item category
    /**
     * Set only by the header constructor that takes eventHasFrames, and it decides whether the
     * header shows the frame button.
     */
    private boolean mEventHasFrames = false;
    private boolean mShowVisibilityTags = false;
    /**
     * The only FILE flag with a setter, so the caller can switch a row to its progress state and
     * rebind it without building a new item.
     */
    private boolean mFileIsUpdating = false;

    @Nullable private String mLabel;        // section label or item label
    @Nullable private String mIconURL;      // image URL for item icon
    @Nullable private List<String> mContent;// detailed content to be shown
    @Nullable private String mURL;          // item link URL
    @Nullable private Map<String, Object> mProfile;
    /**
     * Holds the file map for FILE rows. The adapter reads its file_id, url and type keys.
     */
    @Nullable private Map<String, Object> mFile;

    /**
     * Has a setter but no constructor argument, and defaults to false, so a section shows no edit
     * button until the caller enables one.
     */
    private boolean mSectionHasEditBtn;

    /**
     * Label-only row; delegates to the four-argument constructor with a null URL.
     */
    public EditProfileAdapterItem(@NonNull ViewType viewType, @NonNull Category category, @Nullable String label) {
        this(viewType, category, label, null);
    }

    /**
     * Content-lines row; delegates with a null icon URL and a null link URL.
     */
    public EditProfileAdapterItem(@NonNull ViewType viewType, @NonNull Category category, @Nullable List<String> content) {
        this(viewType, category, content, null, null);
    }

    public EditProfileAdapterItem(@NonNull ViewType viewType, @NonNull Category category, @Nullable String label, @Nullable String URL) {
        this.mViewType = viewType;
        this.mCategory = category;
        this.mLabel = label;
        this.mURL = URL;
    }

    public EditProfileAdapterItem(@NonNull ViewType viewType,
                           @NonNull Category category,
                           @Nullable List<String> content,
                           @Nullable String iconURL,
                           @Nullable String url) {
        this.mViewType = viewType;
        this.mCategory = category;
        this.mContent = content;
        this.mIconURL = iconURL;
        this.mURL = url;
    }

    /**
     * Profile-only row; mEventHasFrames keeps its false default, so a header built this way hides
     * the frame button.
     */
    public EditProfileAdapterItem(@NonNull ViewType viewType, @Nullable Map<String, Object> profile) {
        this.mViewType = viewType;
        this.mProfile = profile;
    }

    public EditProfileAdapterItem(@NonNull ViewType viewType, @Nullable Map<String, Object> profile, boolean eventHasFrames) {
        this.mViewType = viewType;
        this.mProfile = profile;
        this.mEventHasFrames = eventHasFrames;
    }

    /**
     * File row; the view type is always FILE, whatever category is passed in.
     */
    public EditProfileAdapterItem(@NonNull Category category,
                                  @NonNull Map<String, Object> file,
                                  boolean showVisibilityTags,
                                  boolean fileIsUpdating) {
        this.mViewType = ViewType.FILE;
        this.mCategory = category;
        this.mShowVisibilityTags = showVisibilityTags;
        this.mFile = file;
        this.mFileIsUpdating = fileIsUpdating;
    }

    ///////////////////////////////////////////////////////////////////////////////// Getters/Setters
    @NonNull
    public Map<String, Object> getProfile() {
        // Passes an empty map as the fallback, so header binding can read keys even when no
        // profile was set.
        return ParsingUtil.safeGet(mProfile, new HashMap<>());
    }

    public void setProfile(@Nullable Map<String, Object> mProfile) {
        this.mProfile = mProfile;
    }

    @NonNull
    public ViewType getViewType() {
        return mViewType;
    }

    public void setViewType(@NonNull ViewType mViewType) {
        this.mViewType = mViewType;
    }

    @NonNull
    public Category getCategory() {
        return mCategory;
    }

    public void setCategory(@NonNull Category category) {
        this.mCategory = category;
    }

    @NonNull
    public String getLabel() {
        return ParsingUtil.safeGet(mLabel, "");
    }

    public void setLabel(@Nullable String label) {
        this.mLabel = label;
    }

    @NonNull
    public String getIconURL() {
        return ParsingUtil.safeGet(mIconURL, "");
    }

    public void setIconURL(@Nullable String iconURL) {
        this.mIconURL = iconURL;
    }

    @NonNull
    public String getURL() {
        return ParsingUtil.safeGet(mURL, "");
    }

    public void setURL (@Nullable String URL) {
        this.mURL = URL;
    }

    @NonNull
    public List<String> getContent () {
        // Passes an empty list as the fallback, which lets the adapter's size checks run without a
        // null test.
        return ParsingUtil.safeGet(mContent, new ArrayList<>());
    }

    public void setContent (@Nullable List<String> content) {
        this.mContent = content;
    }

    public boolean getSectionHasEditBtn() {
        return mSectionHasEditBtn;
    }

    public void setSectionHasEditBtn(boolean mSectionHasEditBtn) {
        this.mSectionHasEditBtn = mSectionHasEditBtn;
    }

    public boolean getEventHasFrames() {
        return mEventHasFrames;
    }

    @NonNull
    public Map<String, Object> getFile() {
        // Passes an empty map as the fallback, so the adapter's file_id and url lookups yield
        // empty strings and the row shows the add-file option.
        return ParsingUtil.safeGet(mFile, new HashMap<>());
    }

    public boolean getShowVisibilityTags() {
        return ParsingUtil.safeGet(mShowVisibilityTags, false);
    }

    public void setFileIsUpdating(boolean fileIsUpdating) {
        this.mFileIsUpdating = fileIsUpdating;
    }

    public boolean getFileIsUpdating() {
        return mFileIsUpdating;
    }
}
