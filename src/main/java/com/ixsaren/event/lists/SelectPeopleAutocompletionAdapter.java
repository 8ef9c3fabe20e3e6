/*
 * Drives a RecyclerView that mixes attendee rows, selectable group rows, a collapsible group
 * header, a see-more group button, a select-all header and a warning box, all described by
 * SelectPeopleAutocompletionAdapterItem entries. Each entry's Type value doubles as the view type.
 * onCreateViewHolder maps it to a layout and holder class, and onBindViewHolder maps it again to
 * the init method that fills that holder. Taps go to the InteractionHandler, and the adapter never
 * changes selection itself, so the caller must update the items and notify the adapter before new
 * states appear. The public ifCollapsed flag, set from outside, decides how the group header is
 * drawn.
 */
package com.ixsaren.event.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.event.R;
import com.ixsaren.event.models.SelectGroupItem;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;

public class SelectPeopleAutocompletionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private @NonNull
    List<com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem> mItems;
    private @NonNull SelectPeopleAutocompletionAdapter.InteractionHandler mHandler;
    private @NonNull Context mContext;
    /**
     * Read only while binding the group header, so changing it shows nothing until that row is
     * rebound.
     */
    public boolean ifCollapsed = false;

    /**
     * Item callbacks receive the bound entry itself, while collapse, expand and select-all carry
     * no argument.
     */
    public interface InteractionHandler {
        void onItemClicked(@NonNull com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem item);

        void onCollapseToggleClicked();

        void onExpandClicked();

        void onGroupItemClicked(@NonNull com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem item);

        void onSelectAllClicked();
    }

    public SelectPeopleAutocompletionAdapter(@NonNull Context context,
                                             @NonNull List<com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem> items,
                                             @NonNull SelectPeopleAutocompletionAdapter.InteractionHandler handler) {
        mContext = context;
        mItems = items;
        mHandler = handler;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the int from getItemViewType. WARNING_BOX has no case of its own and gets
        // the warning box layout through the default branch.
        switch (com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem.Type.fromValue(viewType)) {
            case ATTENDEE:
                return new ViewHolderItemAttendee(LayoutInflater.from(mContext).inflate(R.layout.item_attendee_autocompletion, parent, false));
            case GROUP:
                return new ViewHolderItemSelectGroup(LayoutInflater.from(mContext).inflate(R.layout.item_select_group, parent, false));
            case GROUP_HEADER:
                return new ViewHolderItemSelectGroupHeader(LayoutInflater.from(mContext).inflate(R.layout.item_select_group_header, parent, false));
            case GROUP_BUTTON:
                return new ViewHolderItemSelectGroupSeeMore(LayoutInflater.from(mContext).inflate(R.layout.item_select_group_see_more, parent, false));
            case SELECT_ALL_HEADER:
                return new ViewHolderSelectPeopleSelectAllHeader(LayoutInflater.from(mContext).inflate(R.layout.item_select_people_select_all_header, parent, false));
            default:
                return new ViewHolderItemWarningBox(LayoutInflater.from(mContext).inflate(R.layout.item_warning_box, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the matching holder for the same
        // type; the warning box keeps its inflated content with nothing bound.
        switch (com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem.Type.fromValue(getItemViewType(position))) {
            case ATTENDEE:
                initViewHolderAttendee((ViewHolderItemAttendee) holder, position);
                break;
            case GROUP:
                initViewHolderSelectGroup((ViewHolderItemSelectGroup) holder, position);
                break;
            case GROUP_HEADER:
                initViewHolderSelectGroupHeader((ViewHolderItemSelectGroupHeader) holder, position);
                break;
            case GROUP_BUTTON:
                initViewHolderSelectGroupSeeMore((ViewHolderItemSelectGroupSeeMore) holder, position);
                break;
            case SELECT_ALL_HEADER:
                initViewHolderSelectAllHeader((ViewHolderSelectPeopleSelectAllHeader) holder, position);
                break;
            default:
                break;
        }
    }

    private void initViewHolderAttendee(@NonNull ViewHolderItemAttendee holder, int position) {
        // This section initializes the content of the SelectPeople attendee card.
        // For the most part, the content of the card matches the content of an Attendee profile card,
        // except that badges, buttons and miscellaneous icons are hidden and a select button is shown.
        com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem item = getItem(position);
        Attendee attendee = item.getSelectPeopleItem().getAttendee();
        // A letter title is shown when the sort last name starts a new initial
        boolean showTitle = true;
        // Letter grouping compares consecutive entries, and the previous entry's attendee is read
        // whatever that entry's type.
        if (position != 0) {
            String prevName = getItem(position-1).getSelectPeopleItem().getAttendee().getAttendeeListing().getSortLName();
            String currName = attendee.getAttendeeListing().getSortLName();
            // For example, "Smith" after "Stone" shares 'S', so no title is shown. An empty
            // current name never gets a title, while a non-empty name after an empty one keeps it.
            // The comparison is case-sensitive, so "smith" after "Stone" shows a title.
            if (currName.isEmpty() || !prevName.isEmpty() && currName.charAt(0) == prevName.charAt(0)) {
                showTitle = false;
            }
        }
        // The user's own entry never shows a letter title, even when it starts a new initial.
        if (attendee.getIsMyself() || !showTitle) {
            holder.tvTitle.setVisibility(View.GONE);
        }
        else {
            // Reached with an empty name only at position 0, where no previous name was compared.
            if (attendee.getAttendeeListing().getSortLName().isEmpty()) {
                holder.tvTitle.setText("");
            } else {
                holder.tvTitle.setText(String.valueOf(attendee.getAttendeeListing().getSortLName().charAt(0)));
            }
            holder.tvTitle.setVisibility(View.VISIBLE);
        }

        UIUtil.setProfileImageView(
                mContext,
                attendee.getPic(),
                holder.attendeeHolder.ivProfImg,
                attendee.getEventID()
        );
        holder.attendeeHolder.tvName.setText(attendee.getName());
        if (!attendee.getSummaryTitle().isEmpty()) {
            holder.attendeeHolder.tvDesc.setVisibility(View.VISIBLE);
            holder.attendeeHolder.tvDesc.setText(attendee.getSummaryTitle());
        }
        else {
            holder.attendeeHolder.tvDesc.setVisibility(View.GONE);
        }
        if (!attendee.getSummaryAffiliation().isEmpty()) {
            holder.attendeeHolder.tvAff.setVisibility(View.VISIBLE);
            holder.attendeeHolder.tvAff.setText(attendee.getSummaryAffiliation());
        }
        else {
            holder.attendeeHolder.tvAff.setVisibility(View.GONE);
        }
        if (!attendee.getSummaryLocation().isEmpty()) {
            holder.attendeeHolder.tvLoc.setVisibility(View.VISIBLE);
            holder.attendeeHolder.tvLoc.setText(attendee.getSummaryLocation());
        }
        else {
            holder.attendeeHolder.tvLoc.setVisibility(View.GONE);
        }
        List<String> attendeeCategoriesList = attendee.getCategories();
        if (attendeeCategoriesList.isEmpty()) {
            holder.attendeeHolder.flexboxCategoriesList.setVisibility(View.GONE);
        }
        else {
            holder.attendeeHolder.flexboxCategoriesList.setVisibility(View.VISIBLE);
            // Cleared first because a recycled holder still holds chips from the attendee it
            // showed before.
            holder.attendeeHolder.flexboxCategoriesList.removeAllViews();
            for (String category : attendeeCategoriesList) {
                // These three categories are dropped by exact, case-sensitive match and never
                // become chips.
                if (category.equals("All Attendees") || category.equals("In-person Attendees") || category.equals("Remote Attendees")) {
                    continue;
                }
                IxsarenLabel label = new IxsarenLabel(mContext);
                label.setCapitalized(false);
                label.setColor(IxsarenLabel.Color.Grey);
                label.updateStyle(IxsarenLabel.Style.Outlined);
                label.updateLabelText(category);
                holder.attendeeHolder.flexboxCategoriesList.addView(label);
            }
        }
        // These are hidden on every bind, so a recycled holder cannot carry them over.
        holder.attendeeHolder.notifBadge.setVisibility(View.GONE);
        holder.attendeeHolder.viewProfileBtn.setVisibility(View.GONE);
        holder.attendeeHolder.llSayhi.setVisibility(View.GONE);
        holder.attendeeHolder.ivBookmark.setVisibility(View.GONE);
        holder.attendeeHolder.ivMedal.setVisibility(View.GONE);
        holder.attendeeHolder.editProfileBtn.setVisibility(View.GONE);
        holder.attendeeHolder.bizcardBookmarkLabel.setVisibility(View.GONE);

        // A disabled entry hides the button, dims its text to half opacity and shows the entry's
        // own disabled label. Clearing the listener removes a handler left by an earlier bind.
        if (item.getSelectPeopleItem().getIsDisabled()) {
            holder.btnSelect.setVisibility(View.GONE);
            holder.tvBtnSelectText.setAlpha(0.5f);
            holder.tvBtnSelectText.setText(item.getSelectPeopleItem().getDisabledLabel());
            holder.btnSelect.setOnClickListener(null);
        }
        else {
            holder.btnSelect.setVisibility(View.VISIBLE);
            holder.tvBtnSelectText.setAlpha(1.0f);
            if (item.getSelectPeopleItem().getIsSelected()) {
                holder.btnSelect.setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_ixsaren_square_check, null));
                holder.tvBtnSelectText.setText(mContext.getString(R.string.generic_selected));
            } else {
                holder.btnSelect.setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_ixsaren_square, null));
                holder.tvBtnSelectText.setText(mContext.getString(R.string.generic_select));
            }
            holder.btnSelect.setOnClickListener(v -> mHandler.onItemClicked(item));
        }
        // The container and the whole row both forward to btnSelect.performClick, so they reach
        // onItemClicked only while the button has a listener; for a disabled entry these taps call
        // no handler.
        holder.llBtnSelect.setOnClickListener((v) -> holder.btnSelect.performClick());
        holder.itemView.setOnClickListener((v) -> holder.btnSelect.performClick());
    }

    private void initViewHolderSelectGroupHeader(@androidx.annotation.NonNull ViewHolderItemSelectGroupHeader holder, int position) {
        com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem item = getItem(position);
        // Hidden first so a recycled holder drops a count from an earlier bind.
        holder.getTvAttendeeCount().setVisibility(View.GONE);
        // When expanded, the arrow is at 270 degrees and the count stays hidden. When collapsed,
        // it turns to 180 and the selected count appears only if non-zero; for example, 3 shows
        // the plural text filled with 3.
        if (!ifCollapsed) {
            holder.getIvCollapse().setRotation(270f);
        }
        else {
            holder.getIvCollapse().setRotation(180f);
            if (item.getGroupAttendeeCount() != 0) {
                holder.getTvAttendeeCount().setVisibility(View.VISIBLE);
                holder.getTvAttendeeCount().setText(mContext.getResources().getQuantityString(
                        R.plurals.generic_attendeesSelected_Count,
                        item.getGroupAttendeeCount(),
                        item.getGroupAttendeeCount()));
            }
        }
        holder.getIvCollapse().setOnClickListener((v) -> mHandler.onCollapseToggleClicked());
    }

    private void initViewHolderSelectGroupSeeMore(@androidx.annotation.NonNull ViewHolderItemSelectGroupSeeMore holder, int position) {
        com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem item = getItem(position);
        holder.getTvTitle().setOnClickListener((v) -> mHandler.onExpandClicked());
        // getExtraGroupsCount is non-zero only for entries built with the int constructor and type
        // GROUP_BUTTON.
        holder.getTvTitle().setText(mContext.getResources().getString(R.string.generic_seeMoreRecommendedGroups, item.getExtraGroupsCount()));
    }

    private void initViewHolderSelectGroup(@androidx.annotation.NonNull ViewHolderItemSelectGroup holder, int position) {
        com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem item = getItem(position);
        SelectGroupItem selectGroupItem = item.getSelectGroupItem();

        String groupAndKey = selectGroupItem.getKey();
        String title = "";
        // Only the exact type "interests" uses the interest wording; any other type, including an
        // empty one, uses the "people from" wording.
        if ("interests".equals(selectGroupItem.getType())) {
            title = mContext.getString(R.string.people_interested_in, groupAndKey);
        }
        else {
            title = mContext.getString(R.string.people_from, groupAndKey);
        }
        holder.getTvGroupName().setText(title);
        // The count is passed twice: first to pick the plural form, then to fill the placeholder.
        holder.getTvAttendeeCount().setText(mContext.getResources().getQuantityString(
                R.plurals.generic_attendee_count,
                selectGroupItem.getCount(),
                selectGroupItem.getCount()));
        // Group rows have no disabled state, so the button, its container and the whole row always
        // report the group.
        holder.getBtnSelect().setOnClickListener((v) -> mHandler.onGroupItemClicked(item));
        holder.getLlBtnSelect().setOnClickListener(v -> holder.getBtnSelect().performClick());
        holder.getGroupItemComponent().setOnClickListener(v -> holder.getBtnSelect().performClick());

        if (item.getSelectGroupItem().getIsSelected()) {
            holder.getBtnSelect().setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_ixsaren_square_check, null));
            holder.getTvBtnSelectText().setText(mContext.getString(R.string.generic_selected));
        } else {
            holder.getBtnSelect().setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_ixsaren_square, null));
            holder.getTvBtnSelectText().setText(mContext.getString(R.string.generic_select));
        }
    }

    private void initViewHolderSelectAllHeader(@androidx.annotation.NonNull ViewHolderSelectPeopleSelectAllHeader holder, int position) {
        com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem item = getItem(position);

        // Shows the count stored for the SELECT_ALL_HEADER entry, using a format string rather
        // than a plural resource.
        holder.getTvCount().setText(mContext.getResources().getString(R.string.speakerMeetup_speakerCount, item.getFilteredAttendeeCount()));
        holder.getBtnSelectAll().setOnClickListener((v) -> mHandler.onSelectAllClicked());
    }

    /**
     * Out-of-range positions return a new default entry of type ATTENDEE with empty payloads
     * instead of throwing; for example, getItem(mItems.size()) yields such an entry.
     */
    public @NonNull
    com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem getItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            return new com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem();
        }
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // This enum int is the view type that onCreateViewHolder and onBindViewHolder decode with
        // fromValue.
        return (getItem(position)).getType().getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
