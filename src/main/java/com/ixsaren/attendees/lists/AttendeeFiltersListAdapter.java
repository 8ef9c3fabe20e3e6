/*
 * Turns a list of AttendeeFiltersListAdapterItem objects into RecyclerView rows for the attendee
 * category screens. Each item's Type supplies the view type. onCreateViewHolder maps that number
 * back to a Type to pick a layout and holder class, and onBindViewHolder fills the holder through
 * one init method per type. Click listeners are built at bind time; they capture the row's item
 * and forward it to the AttendeeFilterInteractionHandler given to the constructor. The adapter
 * holds the caller's list by reference, so getItems, setItems and getItemCount all work on that
 * same list.
 */
package com.ixsaren.attendees.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;

/**
 * AttendeeFiltersListAdapter
 *
 * An adapter for displaying a list for people categorization pages
 */

public class AttendeeFiltersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for row taps. Filter and awaiting-input rows pass the item bound to the tapped
     * row, while the edit-profile button passes nothing.
     */
    public interface AttendeeFilterInteractionHandler{
        void onAttendeeFilterClicked(@NonNull AttendeeFiltersListAdapterItem item);
        void onEditProfileBtnClicked();
        void onAwaitingYourInputBtnClicked(@NonNull AttendeeFiltersListAdapterItem item);
    }

    @NonNull
    private Context mContext;
    @NonNull
    private LayoutInflater mLayoutInflater;
    @NonNull
    private List<AttendeeFiltersListAdapterItem> mItems;
    /**
     * Marked nullable although the constructor takes a non-null handler. Every click listener
     * checks it before calling, so a null value just makes taps do nothing.
     */
    @Nullable
    private AttendeeFilterInteractionHandler mFilterInteractionHandler;


    /**
     * Constructor.
     */
    public AttendeeFiltersListAdapter(@NonNull Context context,
                                      @NonNull LayoutInflater layoutInflater,
                                      @NonNull AttendeeFilterInteractionHandler interactionHandler,
                                      @NonNull List<AttendeeFiltersListAdapterItem> items) {
        mContext = context;
        mLayoutInflater = layoutInflater;
        mFilterInteractionHandler = interactionHandler;
        // The list is stored as given, not copied, so later changes the caller makes to it are
        // what the adapter reads.
        mItems = items;
    }

    /**
     * Get items
     */
    @NonNull
    public List<AttendeeFiltersListAdapterItem> getItems() {
        // Returns the adapter's own list, so edits through this reference change what is displayed
        // once RecyclerView is notified.
        return mItems;
    }

    /**
     * Set items
     * @param items list to set
     */
    public void setItems(@NonNull List<AttendeeFiltersListAdapterItem> items) {
        // Only the reference is swapped and no notify call is made here, so rows refresh when one
        // of the adapter's notify methods is called afterwards.
        mItems = items;
    }

    @NonNull
    private AttendeeFiltersListAdapterItem getItem(int pos) {
        // A position at or beyond the end yields a fresh default item (BASIC_ITEM, empty label,
        // zero counts) instead of throwing. Binding against a shrunken list therefore shows an
        // empty basic row.
        if (pos >= mItems.size()) {
            return new AttendeeFiltersListAdapterItem();
        }
        return mItems.get(pos);
    }

    @Override
    public int getItemViewType(int position) {
        AttendeeFiltersListAdapterItem item = getItem(position);
        // The enum's int is the view type, which RecyclerView hands back to onCreateViewHolder;
        // for example RECOMMENDATION_ITEM gives 1, which Type.fromValue maps back to
        // RECOMMENDATION_ITEM.
        return item.getType().getValue();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case must create the holder class that the matching onBindViewHolder case casts to,
        // otherwise binding throws ClassCastException.
        AttendeeFiltersListAdapterItem.Type type = AttendeeFiltersListAdapterItem.Type.fromValue(viewType);
        switch (type) {
            case BASIC_ITEM: {
                View view = mLayoutInflater.inflate(R.layout.row_attendee_navigation_category_item, parent, false);
                return new AttendeeNavigationCategoryViewHolder(view);
            }
            case RECOMMENDATION_ITEM: {
                View view = mLayoutInflater.inflate(R.layout.row_attendee_navigation_recommend_item, parent, false);
                return new AttendeeNavigationRecommendViewHolder(view);
            }
            case TITLE_ITEM: {
                View view = mLayoutInflater.inflate(R.layout.row_attendee_navigation_title, parent, false);
                return new AttendeeNavigationTitleViewHolder(view);
            }
            case NO_RECOMMENDATION_ITEM: {
                View view = mLayoutInflater.inflate(R.layout.row_attendee_navigation_missing_profile_information, parent, false);
                return new AttendeeNavigationMissingProfileInfoViewHolder(view);
            }
            case RECOMMENDATION_AWAIT_INPUT: {
                View view = mLayoutInflater.inflate(R.layout.row_attendee_navigation_recommend_await_input, parent, false);
                return new AttendeeNavigationRecommendAwaitInputViewHolder(view);
            }
            case SEPARATOR: {
                View view = mLayoutInflater.inflate(R.layout.row_attendee_navigation_recommend_separator, parent, false);
                // Separator rows need no bound data, so an anonymous ViewHolder just wraps the
                // inflated layout.
                return new RecyclerView.ViewHolder(view) {};
            }
            case MYSELF_ITEM:
            // MYSELF_ITEM and any type without its own case share the myself layout.
            default: {
                View view = mLayoutInflater.inflate(R.layout.row_attendee_navigation_myself, parent, false);
                return new AttendeeListItemViewHolder(view);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is re-derived from the item at this position rather than from the holder. This
        // relies on getItemViewType returning the same value that was used when the holder was
        // created.
        AttendeeFiltersListAdapterItem.Type type = AttendeeFiltersListAdapterItem.Type.fromValue(getItemViewType(position));

        // NO_RECOMMENDATION_ITEM and SEPARATOR have no case, so their rows keep the layout content
        // exactly as inflated.
        switch (type) {
            case BASIC_ITEM: {
                initBasicItem(position, (AttendeeNavigationCategoryViewHolder) holder);
                break;
            }
            case RECOMMENDATION_ITEM: {
                initRecommendationItem(position, (AttendeeNavigationRecommendViewHolder) holder);
                break;
            }
            case TITLE_ITEM: {
                initTitleItem(position, (AttendeeNavigationTitleViewHolder) holder);
                break;
            }
            case RECOMMENDATION_AWAIT_INPUT: {
                initRecommendationAwaitInputItem(position, (AttendeeNavigationRecommendAwaitInputViewHolder) holder);
                break;
            }
            case MYSELF_ITEM: {
                initMyselfItem(position, (AttendeeListItemViewHolder) holder);
                break;
            }

        }

    }

    private void initTitleItem(int position, @NonNull final AttendeeNavigationTitleViewHolder holder) {
        AttendeeFiltersListAdapterItem item = getItem(position);
        holder.titleText.setText(item.getLabel());
    }

    private void initMyselfItem(int position, @NonNull final AttendeeListItemViewHolder holder) {
        AttendeeFiltersListAdapterItem item = getItem(position);
        // getMyself supplies a new Attendee when none was set, so the code below always works on
        // an object.
        Attendee attendee = item.getMyself();
        holder.tvName.setText(attendee.getName());
        UIUtil.setProfileImageView(mContext, attendee.getPic(),
                holder.ivProfImg, attendee.getEventID());

        // The summary is read by position: index 0 is the description, 1 the affiliation and 2 the
        // location. Each text view shows only if its index exists and is non-empty. For a summary
        // of ["Designer", ""], the description shows, the affiliation hides because it is empty,
        // and the location hides because there are only two entries.
        List<String> summary = attendee.getSummary();


        if (summary.size() > 0 && !summary.get(0).isEmpty()) {
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of an earlier row.
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(summary.get(0));
        } else {
            holder.tvDesc.setVisibility(View.GONE);
        }
        if (summary.size() > 1 && !summary.get(1).isEmpty()) {
            holder.tvAff.setText(summary.get(1));
            holder.tvAff.setVisibility(View.VISIBLE);
        } else {
            holder.tvAff.setVisibility(View.GONE);
        }

        if (summary.size() > 2 && !summary.get(2).isEmpty()) {
            holder.tvLoc.setText(summary.get(2));
            holder.tvLoc.setVisibility(View.VISIBLE);
        } else {
            holder.tvLoc.setVisibility(View.GONE);
        }

        // The holder's list-row controls are hidden and the edit-profile button is shown, which
        // gives this row its own-profile form.
        holder.flexboxCategoriesList.setVisibility(View.GONE);
        holder.llSayhi.setVisibility(View.GONE);
        holder.ivBookmark.setVisibility(View.GONE);
        holder.ivMedal.setVisibility(View.GONE);
        holder.editProfileBtn.setVisibility(View.VISIBLE);
        holder.editProfileBtn.setOnClickListener(wrapOnEditProfileBtnClicked());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private void initBasicItem(int position, @NonNull final AttendeeNavigationCategoryViewHolder holder) {
        AttendeeFiltersListAdapterItem item = getItem(position);
        holder.categoryName.setText(item.getLabel());

        int count = item.getCount();
        int newCount = item.getNewCount();

        // The count is both the plural quantity and the format argument. With count 1 the "one"
        // form is picked where the locale has it; in English, 0 or 5 use the "other" form.
        holder.count.setText(mContext.getResources().getQuantityString(R.plurals.nb_person, count, count));

        // The new-entries label appears only for a positive newCount. For example, newCount 3
        // shows the nb_new text for 3, while 0 or a negative value hides it.
        if(newCount <=0){
            holder.wlNew.setVisibility(View.GONE);
        }else{
            holder.wlNew.setVisibility(View.VISIBLE);
            holder.wlNew.updateLabelText(mContext.getResources().getQuantityString(R.plurals.nb_new, newCount, newCount));
        }

        // The listener captures this item, so a tap reports the item as it was when the row was
        // bound.
        holder.categoryItemComponent.setOnClickListener(wrapOnFilterItemClicked(item));
    }


    /**
     * Mirrors initBasicItem with the recommendation holder's views: the same person count, the
     * same positive-only new label and the same filter callback.
     */
    private void initRecommendationItem(int position, @NonNull final AttendeeNavigationRecommendViewHolder holder) {
        AttendeeFiltersListAdapterItem item = getItem(position);
        holder.recommendFilterName.setText(item.getLabel());

        int count = item.getCount();
        int newCount = item.getNewCount();

        holder.count.setText(mContext.getResources().getQuantityString(R.plurals.nb_person, count, count));

        if(newCount <=0){
            holder.wlTag.setVisibility(View.GONE);
        }else{
            holder.wlTag.setVisibility(View.VISIBLE);
            holder.wlTag.updateLabelText(mContext.getResources().getQuantityString(R.plurals.nb_new, newCount, newCount));
        }

        holder.recommendFilterComponent.setOnClickListener(wrapOnFilterItemClicked(item));
    }

    private void initRecommendationAwaitInputItem(int position, @NonNull final AttendeeNavigationRecommendAwaitInputViewHolder holder) {
        AttendeeFiltersListAdapterItem item = getItem(position);
        holder.getRecommendFilterName().setText(item.getLabel());

        // getButtonLabel is empty unless the item was built with a button label or one was set
        // later.
        holder.getWbAdd().setLabel(item.getButtonLabel());

        holder.getWbAdd().setOnClickListener(wrapOnAwaitingYourInputBtnClicked(item));
    }

    /**
     * The wrap methods build listeners that check the handler only when tapped, then forward to
     * the matching callback.
     */
    @NonNull
    private View.OnClickListener wrapOnFilterItemClicked(@NonNull final  AttendeeFiltersListAdapterItem item) {
        return v->{
            if(mFilterInteractionHandler != null){
                mFilterInteractionHandler.onAttendeeFilterClicked(item);
            }
        };
    }

    @NonNull
    private View.OnClickListener wrapOnEditProfileBtnClicked() {
        return v->{
            if(mFilterInteractionHandler != null){
                mFilterInteractionHandler.onEditProfileBtnClicked();
            }
        };
    }
    @NonNull
    private View.OnClickListener wrapOnAwaitingYourInputBtnClicked(@NonNull final  AttendeeFiltersListAdapterItem item) {
        return v->{
            if(mFilterInteractionHandler != null){
                mFilterInteractionHandler.onAwaitingYourInputBtnClicked(item);
            }
        };
    }

}
