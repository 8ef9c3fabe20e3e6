/*
 * Builds the Edit Profile list from a flat list of EditProfileAdapterItem rows. getItemViewType
 * turns each row's ViewType into an int. onCreateViewHolder maps that int back to a ViewType to
 * inflate the matching layout, and onBindViewHolder dispatches on the same value to one bind
 * method per type. Each bind method fills its holder from the item and sends clicks to the
 * caller's InteractionHandler, so the adapter keeps no edit state of its own. Positions past the
 * end of the list fall back to a SECTION row built from an empty item instead of throwing.
 */
package com.ixsaren.me_tab.lists;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapter;
import com.ixsaren.event.career_fair.attendee_view.lists.ViewHolderJobApplicationFileItem;
import com.ixsaren.event.career_fair.models.FairSettings;
import com.ixsaren.me_tab.fragments.TextBottomSheet;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import com.ixsaren.ixsaren_ui.utils.WebUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter to show user profile items in the Edit Profile Me tab screen.
 */
public class EditProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies strings, colors and image loading. enableBottomSheet casts it to FragmentActivity,
     * so it must be one for the see-more link to open its sheet.
     */
    @NonNull private final Context mContext;
    @NonNull private final LayoutInflater mLayoutInflater;
    /**
     * Stored as given rather than copied, so the caller owns the list and must notify the adapter
     * after changing it.
     */
    @NonNull private final List<EditProfileAdapterItem> mItems;
    @NonNull private final InteractionHandler mHandler;
    /**
     * Passed unchanged to every UIUtil image-loading call in this adapter.
     */
    @NonNull private final String mEventID;

    public EditProfileAdapter(@NonNull Context context,
                              @NonNull LayoutInflater layoutInflater,
                              @NonNull InteractionHandler handler,
                              @NonNull List<EditProfileAdapterItem> items,
                              @NonNull String eventID) {
        this.mContext = context;
        this.mLayoutInflater = layoutInflater;
        this.mHandler = handler;
        this.mItems = items;
        this.mEventID = eventID;
    }

    /**
     * Handle Interaction with the list items.
     */
    public interface InteractionHandler {
        /**
         * Every callback fires from a click listener set during binding; those taking an item
         * receive the same EditProfileAdapterItem instance that was bound to the tapped row.
         */
        void onChangeProfilePicBtnClicked();
        void onDeleteProfilePicClicked();
        void onAddFrameClicked();
        void onAddButtonClicked(@NonNull EditProfileAdapterItem item);
        void onSectionEditButtonClicked(@NonNull EditProfileAdapterItem item);
        void onEditProfileButtonClicked();
        void onEditFullProfileBtnClicked();
        void onImportFromSocialNetworksClicked();
        void onItemClicked(@NonNull EditProfileAdapterItem item);
        void onSeeMoreButtonClicked(@NonNull EditProfileAdapterItem item);
        /**
         * Receives the row category mapped through Category.toFileCategory, so RESUME and
         * FAIR_FILE rows pass their own file category and any other category passes OTHER.
         */
        void onAddFileClicked(@NonNull FilesUtil.FileCategory fileCategory);
        void onEditFileClicked(@NonNull EditProfileAdapterItem item);
    }

    ////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////// Create ViewHolder //////////////////////////////
    ////////////////////////////////////////////////////////////////////
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The int comes from getItemViewType. Each ViewType is paired with one layout and one
        // holder class, and the casts in onBindViewHolder depend on that pairing.
        switch (EditProfileAdapterItem.ViewType.fromValue(viewType)) {
            case HEADER:
                view = mLayoutInflater.inflate(R.layout.item_edit_my_profile_header, parent, false);
                return new ViewHolderHeader(view);
            case SECTION:
                view = mLayoutInflater.inflate(R.layout.my_profile_group_view, parent, false);
                return new ViewHolderSection(view);
            case ITEM:
                view = mLayoutInflater.inflate(R.layout.item_edit_profile, parent, false);
                return new ViewHolderItem(view);
            case ADD_BTN:
                view = mLayoutInflater.inflate(R.layout.item_edit_profile_add_button, parent, false);
                return new ViewHolderAddButton(view);
            case MORE_BTN:
                view = mLayoutInflater.inflate(R.layout.item_edit_profile_more_button, parent, false);
                return new ViewHolderMoreButton(view);
            case EDIT_FULL_PROFILE_BTN:
                view = mLayoutInflater.inflate(R.layout.item_edit_full_profile_btn, parent, false);
                return new ViewHolderEditFullProfileButton(view);
            case FILE:
                view = mLayoutInflater.inflate(R.layout.item_edit_profile_file, parent, false);
                return new ViewHolderEditProfileFileItem(view);
            case BACKGROUND_ITEM:
                view = mLayoutInflater.inflate(R.layout.attendee_details_background_item, parent, false);
                return new ViewHolderBackgroundItem(view);
            default:
                view = mLayoutInflater.inflate(R.layout.my_profile_group_view, parent, false);
                return new ViewHolderSection(view);
        }
    }

    ////////////////////////////////////////////////////////////////////
    /////////////////////////////// Bind ViewHolder ////////////////////
    ////////////////////////////////////////////////////////////////////
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the view type again rather than inspecting the holder, so each cast below only
        // holds because onCreateViewHolder built that holder class for the same type; changing one
        // mapping without the other causes a ClassCastException.
        switch (EditProfileAdapterItem.ViewType.fromValue(getItemViewType(position))) {
            case HEADER:
                bindViewHolderHeader((ViewHolderHeader)holder, position);
                break;
            case SECTION:
                bindViewHolderSection((ViewHolderSection)holder, position);
                break;
            case ITEM:
                bindViewHolderItem((ViewHolderItem)holder, position);
                break;
            case ADD_BTN:
                bindViewHolderAddButton((ViewHolderAddButton)holder, position);
                break;
            case MORE_BTN:
                bindViewHolderMoreButton((ViewHolderMoreButton) holder, position);
                break;
            case EDIT_FULL_PROFILE_BTN:
                bindViewHolderEditFullProfileButton((ViewHolderEditFullProfileButton) holder);
                break;
            case FILE:
                bindViewHolderFile((ViewHolderEditProfileFileItem) holder,  position);
                break;
            case BACKGROUND_ITEM:
                bindViewHolderBackgroundItem((ViewHolderBackgroundItem) holder, position);
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////// EditFullProfileButton
    private void bindViewHolderEditFullProfileButton(
            @NonNull ViewHolderEditFullProfileButton holder) {
        holder.editFullProfileButton.setOnClickListener(v -> mHandler.onEditFullProfileBtnClicked());
    }

    ///////////////////////////////////////////////////////////////////////////////////////// Header
    private void bindViewHolderHeader(@NonNull ViewHolderHeader holder, int position) {
        EditProfileAdapterItem item = getItem(position);
        Map<String, Object> profile = item.getProfile();
        // The picture and name sit at the top level of the profile map, while title, affiliation
        // and location sit inside the nested headline map. An empty map and empty strings are
        // passed as defaults for missing keys.
        Map headline = ParsingUtil.safeGetMap(profile, "headline", new HashMap());
        String pic = ParsingUtil.safeGetStr(profile, "pic", "");
        String name = ParsingUtil.safeGetStr(profile, "name", "");
        String title = ParsingUtil.safeGetStr(headline, "title", "");
        String aff = ParsingUtil.safeGetStr(headline, "aff", "");
        String loc = ParsingUtil.safeGetStr(headline, "loc", "");
        String originalPic = ParsingUtil.safeGetStr(profile, "original_pic", "");

        UIUtil.setProfileImageView(mContext, pic, holder.profilePic, mEventID);
        holder.changePicBtn.setOnClickListener(v -> mHandler.onChangeProfilePicBtnClicked());
        // The frame button appears only for events with frames. Its label comes from original_pic:
        // an empty value shows the add string, and any other value shows the edit string.
        if(item.getEventHasFrames()){
            holder.addFrame.setVisibility(View.VISIBLE);
            holder.addFrame.setOnClickListener(v -> mHandler.onAddFrameClicked());
            if (originalPic.isEmpty()) {
                holder.addFrame.setText(mContext.getString(R.string.photoframe_add));
            } else {
                holder.addFrame.setText(mContext.getString(R.string.photoframe_edit));
            }
        } else{
            // Hidden explicitly because a recycled header holder may have shown the button for an
            // earlier item.
            holder.addFrame.setVisibility(View.GONE);
        }

        holder.name.setText(name);
        holder.title.setText(title);
        holder.aff.setText(aff);
        holder.loc.setText(loc);
        // Fixed content description for the header's edit button; section edit buttons use the
        // category-based form instead.
        holder.editBtn.setContentDescription("UserName" + "_" + "EditBtn");
        holder.editBtn.setOnClickListener(view -> mHandler.onEditProfileButtonClicked());
        holder.componentImport.setOnClickListener(v -> mHandler.onImportFromSocialNetworksClicked());
    }

    /////////////////////////////////////////////////////////////////////////////////// Section with Edit Button
    private void bindViewHolderSection(@NonNull ViewHolderSection holder, int position) {
        EditProfileAdapterItem item = getItem(position);
        holder.label.setText(item.getLabel());
        if (item.getSectionHasEditBtn()) {
            // For example, an ABOUT section gets the content description "ABOUT_EditBtn".
            holder.editBtn.setContentDescription(item.getCategory().name() + "_" + "EditBtn");
            holder.editBtn.setVisibility(View.VISIBLE);
            holder.editBtn.setOnClickListener(view -> mHandler.onSectionEditButtonClicked(item));
        }
        else {
            // Set on every bind so a recycled holder does not keep the button from an earlier
            // section that had one.
            holder.editBtn.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////// Item
    private void bindViewHolderItem(@NonNull ViewHolderItem holder, int position) {
        // One layout serves several categories, and text1 to text3 and the icon mean different
        // things for each category.
        EditProfileAdapterItem item = getItem(position);
        List<String> content = item.getContent();

        // reset views
        holder.text1.setVisibility(View.GONE);
        // The typeface and line limit are reset along with visibility, because ABOUT makes text1
        // bold and enableBottomSheet raises the limit to three lines on whichever view it clamps.
        holder.text1.setTypeface(null, Typeface.NORMAL);
        holder.text1.setMaxLines(1);

        holder.text2.setVisibility(View.GONE);
        holder.text2.setTypeface(null, Typeface.NORMAL);
        holder.text2.setMaxLines(1);

        holder.text3.setVisibility(View.GONE);
        holder.text3.setTypeface(null, Typeface.NORMAL);
        holder.text3.setMaxLines(1);

        holder.icon.setVisibility(View.GONE);
        // Cleared so that only SOCIAL, PERSONAL and OTHER rows, which set it again below, respond
        // to taps.
        holder.root.setOnClickListener(null);

        // populate views with content
        switch (item.getCategory()) {
            case ABOUT:
                // For ABOUT, content[0] is a bold title and content[1] is body text clamped to
                // three lines, with text3 used as its see-more link. With a single element only
                // the title shows.
                if (content.size() >= 1) {
                    holder.text1.setText(content.get(0));
                    holder.text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                    holder.text1.setTextColor(mContext.getColor(R.color.on_surface_50));
                    holder.text1.setTypeface(null, Typeface.BOLD);
                    holder.text1.setVisibility(View.VISIBLE);
                }
                if (content.size() >= 2) {
                    holder.text2.setText(content.get(1));
                    holder.text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    holder.text2.setTextColor(mContext.getColor(R.color.on_surface_50));
                    // content[0] is reused as the title of the bottom sheet that shows the full
                    // body.
                    enableBottomSheet(holder.text2, holder.text3, content.get(0));
                    holder.text2.setVisibility(View.VISIBLE);
                }
                break;
            case INTERESTS:
                // For INTERESTS, a single text fills text1 and text2 becomes the see-more link,
                // with the interests string as the sheet title.
                if (content.size() >= 1) {
                    holder.text1.setText(content.get(0));
                    holder.text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    holder.text1.setTextColor(mContext.getColor(R.color.on_surface_50));
                    enableBottomSheet(holder.text1, holder.text2, mContext.getResources().getString(R.string.attendeeProfile_interests));
                    holder.text1.setVisibility(View.VISIBLE);
                }
                break;
            case BIO:
                // BIO, RESUME and FAIR_FILE rows bind nothing here, so they stay blank after the
                // reset above.
                break;
            case LOC:
                if (content.size() >= 1) {
                    holder.text1.setText(content.get(0));
                    holder.text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    holder.text1.setTextColor(mContext.getColor(R.color.on_surface_50));
                    holder.text1.setVisibility(View.VISIBLE);
                }
                break;
            case RESUME:
                break;
            case FAIR_FILE:
                break;
            case SOCIAL:
            case PERSONAL:
            case OTHER:
                // These categories show the item's label rather than its content, together with an
                // icon, and they are the only item rows that forward taps to onItemClicked.
                holder.text1.setText(item.getLabel());
                holder.text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                holder.text1.setTextColor(mContext.getColor(R.color.on_surface_50));
                holder.text1.setVisibility(View.VISIBLE);
                if (item.getCategory() == EditProfileAdapterItem.Category.SOCIAL) {
                    // SOCIAL rows use a bundled drawable that WebUtil picks from the link URL.
                    // Other rows load iconURL, with the gray globe drawable passed as the
                    // fallback.
                    holder.icon.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), WebUtil.getSocialLinkIcon(item.getURL()), null));
                } else {
                    UIUtil.setImageView(mContext, item.getIconURL(), R.drawable.fa_globe_gray, holder.icon, mEventID);
                }
                holder.icon.setVisibility(View.VISIBLE);
                holder.root.setOnClickListener(v -> mHandler.onItemClicked(item));
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////// Add Button
    private void bindViewHolderAddButton(@NonNull ViewHolderAddButton holder, int position) {
        EditProfileAdapterItem item = getItem(position);
        // Add and More rows bind the same way and differ only in the callback that receives the
        // item.
        holder.button.setLabel(item.getLabel());
        holder.button.setOnClickListener(v -> mHandler.onAddButtonClicked(item));
    }

    ////////////////////////////////////////////////////////////////////////////////////// See More Button
    private void bindViewHolderMoreButton(@NonNull ViewHolderMoreButton holder, int position) {
        EditProfileAdapterItem item = getItem(position);
        holder.button.setLabel(item.getLabel());
        holder.button.setOnClickListener(v -> mHandler.onSeeMoreButtonClicked(item));
    }

    ///////////////////////////////////////////////////////////////////////////////////////////// File
    private void bindViewHolderFile(@NonNull ViewHolderEditProfileFileItem holder, int position) {
        EditProfileAdapterItem item = getItem(position);
        // getFile returns a non-null map, and missing keys read as empty strings, which the
        // presence check below relies on.
        Map<String, Object> file = item.getFile();
        String fileId = ParsingUtil.safeGetStr(file, "file_id", "");
        String fileUrl = ParsingUtil.safeGetStr(file, "url", "");

        switch (item.getCategory()) {
            case RESUME:
                holder.getTvAddFile().setText(mContext.getString(R.string.editProfile_uploadResumeText));
                holder.getBtnAddFile().setLabel(mContext.getString(R.string.editProfile_addResume));
                break;
            case FAIR_FILE:
                FairSettings.DocumentType docType = FairSettings.DocumentType.Companion
                        .fromString(ParsingUtil.safeGet(file, "type", FairSettings.DocumentType.RESUME.toString()));
                holder.getTvAddFile().setText(mContext.getString(R.string.editProfile_uploadFileText, docType.toMidSentenceCase()));
                holder.getBtnAddFile().setLabel(mContext.getString(R.string.editProfile_addFile, docType.toMidSentenceCase()));
                break;
            default:
                break;
        }

        // while the file is updating, show the loading state
        if (item.getFileIsUpdating()) {
            // The three containers are mutually exclusive, and every branch sets all three
            // visibilities so a recycled holder ends up showing exactly one. The updating state
            // takes priority even when a file is already present.
            holder.getProgressBar().setVisibility(View.VISIBLE);
            holder.getLlFile().setVisibility(View.GONE);
            holder.getLlAddFile().setVisibility(View.GONE);

        // if there is a file, show the file
        } else if (!fileId.isEmpty() || !fileUrl.isEmpty()) {
            holder.getLlFile().setVisibility(View.VISIBLE);
            holder.getLlAddFile().setVisibility(View.GONE);
            holder.getProgressBar().setVisibility(View.GONE);

            ViewHolderJobApplicationFileItem fileHolder = holder.getFileHolder();
            JobApplicationAdapter.Companion.toggleFileTagsAndName(fileHolder, file, item.getShowVisibilityTags());

            fileHolder.getIvVerticalDots().setVisibility(View.VISIBLE);
            fileHolder.getIvVerticalDots().setOnClickListener(v -> mHandler.onEditFileClicked(item));
            fileHolder.getTvPreview().setVisibility(View.GONE);

        // if there is no file, show the upload file option
        } else {
            holder.getLlFile().setVisibility(View.GONE);
            holder.getLlAddFile().setVisibility(View.VISIBLE);
            holder.getProgressBar().setVisibility(View.GONE);

            // The tapped row's category is converted with toFileCategory, so a FAIR_FILE row
            // requests a FAIR_FILE upload.
            holder.getBtnAddFile().setOnClickListener(v -> mHandler.onAddFileClicked(item.getCategory().toFileCategory()));
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////// Background Item
    private void bindViewHolderBackgroundItem(@NonNull ViewHolderBackgroundItem holder, int position) {
        EditProfileAdapterItem item = getItem(position);
        List<String> content = item.getContent();
        // An empty list clears the row so a recycled holder shows nothing from its last item.
        if (content.isEmpty()) {
            holder.getBackgroundName().setText("");
            holder.getBackgroundDetails().setVisibility(View.INVISIBLE);
            holder.getRoot().setOnClickListener(null);
            // Don't continue to set data
            return;
        }

        // The first entry is the name, underlined over its whole length.
        SpannableString policyString = new SpannableString(content.get(0));
        policyString.setSpan(new UnderlineSpan(), 0, policyString.length(), 0);
        holder.getBackgroundName().setText(policyString);

        // This is safe because content has at least one entry at this point. For example, ["State
        // University", "BSc", "Physics"] shows an underlined "State University" with the details
        // "BSc, Physics", and a one-entry list yields an empty sublist.
        List<String> backgroundDetails = content.subList(1, content.size());
        if (backgroundDetails.isEmpty()) {
            // INVISIBLE rather than GONE keeps the details view's space in the layout, so rows
            // with and without details line up the same way.
            holder.getBackgroundDetails().setVisibility(View.INVISIBLE);

        } else {
            holder.getBackgroundDetails().setVisibility(View.VISIBLE);
            holder.getBackgroundDetails().setText(TextUtils.join(", ", backgroundDetails));
        }
        holder.getRoot().setOnClickListener(v -> mHandler.onItemClicked(item));
    }

    ///////////////////////////////////////////////////////////////////////////////////// Misc
    @NonNull
    private EditProfileAdapterItem getItem(int position) {
        // Returns a new default item for out-of-range positions: SECTION type, NONE category, and
        // empty label and content. This matches the fallback in getItemViewType.
        return position >= mItems.size() ? new EditProfileAdapterItem() : mItems.get(position);
    }

    private void enableBottomSheet(@NonNull TextView tv, @NonNull TextView seeMoreTV, @NonNull String title) {
        // Clamps tv to three lines. Callers pass the view that follows tv in the same row as
        // seeMoreTV, and that view was already hidden by the reset in bindViewHolderItem.
        tv.setMaxLines(3);
        // Ellipsize so truncated text can be detected below.
        tv.setEllipsize(TextUtils.TruncateAt.END);

        // Posting defers the check until after the next layout pass, when getLineCount and
        // getLayout reflect the newly set text.
        tv.post(() -> {
            int lines = tv.getLineCount();

            if (lines > 0) {
                // Ellipsis on the last visible line means the text was cut at three lines and
                // needs a see-more link.
                int ellipsisCount = tv.getLayout().getEllipsisCount(lines - 1);

                if (ellipsisCount > 0) {
                    seeMoreTV.setText(mContext.getString(R.string.generic_seeMore));
                    seeMoreTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    seeMoreTV.setTextColor(mContext.getColor(R.color.interactive_50));
                    seeMoreTV.setOnClickListener((v) -> {
                        // tv.getText() still holds the whole string, because ellipsizing only
                        // changes the drawn layout, so the sheet shows the untruncated text.
                        TextBottomSheet bottomSheet = TextBottomSheet.Companion.build(title, tv.getText().toString());
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                                .add(bottomSheet, "textBottomSheet")
                                .commitAllowingStateLoss();
                    });
                    seeMoreTV.setVisibility(View.VISIBLE);
                } else {
                    // The link is cleared and hidden when the text fits, since a recycled holder
                    // may still carry a listener from longer text.
                    seeMoreTV.setOnClickListener(null);
                    seeMoreTV.setVisibility(View.GONE);
                }
            } else {
                seeMoreTV.setOnClickListener(null);
                seeMoreTV.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same bounds guard as getItem, so an out-of-range position produces a SECTION holder
        // that binds the empty default item.
        if (position < mItems.size()) {
            return mItems.get(position).getViewType().getValue();
        }
        return EditProfileAdapterItem.ViewType.SECTION.getValue();
    }
}
