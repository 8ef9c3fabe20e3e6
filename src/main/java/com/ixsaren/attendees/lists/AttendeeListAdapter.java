/*
 * Turns a list of AttendeeListAdapterItem rows into RecyclerView rows of four kinds: attendee
 * cards, titles, warning boxes and alphabetical sticky headers. Each item's Type value is also its
 * view type, so onCreateViewHolder uses it to pick a layout and onBindViewHolder uses it to pick
 * the init method that fills the holder. Holders are recycled, so every binder sets each
 * visibility it touches and clears state left by an earlier row. Taps go out through the
 * InteractionHandler, and each bind near the end of the list calls onBottomReached so the owner
 * can load more. The sticky-header overrides let HeaderItemDecoration find header rows and draw
 * their letter above the list.
 */
package com.ixsaren.attendees.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixsaren.event.R;
import com.ixsaren.model.AttendeeListItem;
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AttendeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                                 implements HeaderItemDecoration.StickyHeaderInterface {

    /**
     * Callbacks the adapter raises; it only forwards taps and the bottom signal and changes no
     * data itself, so the implementer must update the list and notify the adapter.
     */
    public interface InteractionHandler {
        void onSayHiButtonClicked(@NonNull AttendeeListItem attendee);

        void onBookmarkButtonClicked(@NonNull AttendeeListItem attendee);

        void onUnBookmarkedButtonClicked(@NonNull AttendeeListItem attendee);

        void onEditMyProfileBtnClicked();
        void onAttendeeClicked(@NonNull AttendeeListAdapterItem attendeeItem);
        void onSureWhyNotBtnClicked(@NonNull AttendeeListAdapterItem item);
        void onBottomReached();
    }

    /**
     * When null, initForOthers and setTextForWarningBox return without binding, and enableSayHiBtn
     * keeps the old button text.
     */
    @Nullable private final Context               mContext;
    /**
     * Stored as the caller's own list rather than a copy, so later edits by the caller appear once
     * it notifies the adapter.
     */
    @NonNull  private final List<AttendeeListAdapterItem>  mItems;
    @NonNull  private final LayoutInflater        mInflater;
    @NonNull  private final InteractionHandler    mHandler;
    private final boolean mIsNetworkingDisabled;
    private final boolean mShouldShowIxsarenLoyalCategory;
    /**
     * Size, in rows, of the trailing zone whose binding triggers onBottomReached; it stays 20
     * unless setBottomLimit changes it.
     */
    private int     mBottomLimit = 20;

    public AttendeeListAdapter(@Nullable Context context,
                               @NonNull InteractionHandler interactionHandler,
                               @NonNull List<AttendeeListAdapterItem> attendees,
                               boolean isNetworkingDisabled,
                               boolean shouldShowIxsarenLoyal) {
        mContext      = context;
        mHandler      = interactionHandler;
        mInflater     = LayoutInflater.from(context);
        mItems        = attendees;
        mIsNetworkingDisabled = isNetworkingDisabled;
        mShouldShowIxsarenLoyalCategory = shouldShowIxsarenLoyal;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public AttendeeListAdapterItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * This method sets the minimum number of attendee list rows that must
     * still be hidden below the viewport towards the end of the list to
     * consider the user as having reached the bottom of the list.
     */
    public void setBottomLimit(int rows) {
        // Takes effect on the next bind; the check at the end of onBindViewHolder shows how the
        // value maps to positions.
        mBottomLimit = rows;
    }

    @Override
    public int getItemViewType(int position){
        // The enum's int is the view type, and Type.fromValue turns it back into a Type in
        // onCreateViewHolder and onBindViewHolder.
        return getItem(position).getType().getValue();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AttendeeListAdapterItem.Type type = AttendeeListAdapterItem.Type.fromValue(viewType);

        switch (type) {
            case WARNING_BOX: {
                View view = mInflater.inflate(R.layout.attendee_list_warning_box, parent, false);
                return new RecommendListWarningBoxViewHolder(view);
            }
            case HEADER: {
                View view = mInflater.inflate(R.layout.attendee_list_item_header, parent, false);
                return new AttendeeListHeaderViewHolder(view);
            }
            // TITLE shares the attendee layout; initTitle and initForOthers switch between its
            // title part and its attendee part by visibility.
            case ATTENDEE:
            case TITLE:
            default: {
                View view = mInflater.inflate(R.layout.attendee_list_item, parent, false);
                return new AttendeeListItemViewHolder(view);
            }
        }
    }

    /** Binds data to a view holder. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the list binds nothing and also skips the bottom check.
        if (position >= mItems.size()) {
            return;
        }

        AttendeeListAdapterItem item = mItems.get(position);

        // Each cast holds because onCreateViewHolder built this holder for the same view type.
        switch (AttendeeListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case TITLE: {
                initTitle(item, (AttendeeListItemViewHolder)holder);
                break;
            }
            case ATTENDEE: {
                initForOthers(item, (AttendeeListItemViewHolder)holder);
                break;
            }
            case WARNING_BOX: {
                initWarningBox(item, (RecommendListWarningBoxViewHolder)holder);
                break;
            }
            case HEADER: {
                initStickyHeader(item,(AttendeeListHeaderViewHolder) holder);
                break;
            }
        }

        // Warn the parent when the bottom is reached so it can load more attendees.
        if (position > getItemCount() - mBottomLimit) {
            // This fires on every bind inside the zone, not once. With 100 items and the default
            // limit of 20, binding any position from 81 to 99 calls it, since 81 > 80. With fewer
            // than 20 items, every position calls it, and a limit of 1 or less never does.
            mHandler.onBottomReached();
        }
    }

    /**
     *
     * Sticky Header Overrides
     */
    @Override
    public boolean isHeader(int itemPosition) {
        // Out-of-range positions, negative ones included, answer false instead of throwing.
        return itemPosition >= 0 &&
                itemPosition <= mItems.size() - 1 &&
               (mItems.get(itemPosition).getType() == AttendeeListAdapterItem.Type.HEADER);
    }

    @Override
    public boolean hasHeader(){
        // Scans every row on each call and returns true at the first HEADER row; an empty list
        // gives false.
        for( int i = 0; i <mItems.size(); i ++){
            if(isHeader(i)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindHeaderData(@NonNull View header, int headerPosition) {
        // A position outside the list leaves the header view as it was.
        if (headerPosition >= 0 && headerPosition <= mItems.size() -1 ) {
            AttendeeListAdapterItem item = mItems.get(headerPosition);
            // Wraps the given view in a fresh holder, so the same initStickyHeader that fills list
            // header rows also fills the floating header.
            initStickyHeader(item,new AttendeeListHeaderViewHolder(header));
        }
    }

    @Override
    public int getHeaderLayout() {
        // This is the same layout that HEADER rows use in onCreateViewHolder, so the floating
        // header matches them.
        return R.layout.attendee_list_item_header;
    }

    private void setTextForWarningBox(@NonNull String filterType, @NonNull String filterName, boolean showSureWhyNot, @NonNull RecommendListWarningBoxViewHolder holder) {
        // Without a context no string can be loaded, so the box keeps whatever text it had before.
        if (mContext == null) {
            return;
        }
        if (showSureWhyNot) {
            holder.wbRecommendationMeetup.getAccessor().setBtnText(mContext.getString(R.string.sure_why_not));
            // Only the exact value "interests" picks the interested-in wording. Any other filter
            // type, an empty one included, gets the from wording, with filterName inserted in both
            // cases.
            if (filterType.equals("interests")) {
                holder.wbRecommendationMeetup.getAccessor().setBody(mContext.getString(R.string.recommendationList_header_interestedIn, filterName));
            } else {
                holder.wbRecommendationMeetup.getAccessor().setBody(mContext.getString(R.string.recommendationList_header_from, filterName));
            }
        } else {
            // Reached when a hangout ID exists: both button and body switch to fixed strings that
            // ignore the filter.
            holder.wbRecommendationMeetup.getAccessor().setBtnText(mContext.getString(R.string.see_details));
            holder.wbRecommendationMeetup.getAccessor().setBody(mContext.getString(R.string.matchmaking_existing_hangout_title));
        }
    }

   private void initWarningBox(@NonNull AttendeeListAdapterItem item, @NonNull RecommendListWarningBoxViewHolder holder) {
       AttendeeListAdapterItem.WarningBoxType type = item.getWarningBoxType();
       // Any type other than RecommendedTabWarningBox shows the full-attendee box.
       if (type == AttendeeListAdapterItem.WarningBoxType.RecommendedTabWarningBox) {
           initRecommendedTabWarningBox(item, holder);
       } else {
           initFullAttendeeNotShownWarningBox(holder);
       }
   }




   private void initRecommendedTabWarningBox(@NonNull AttendeeListAdapterItem item, @NonNull RecommendListWarningBoxViewHolder holder) {
       // Both boxes live in one layout; each bind shows one and hides the other.
       holder.recommendWarningBox.setVisibility(View.VISIBLE);
       holder.fullAttendeeNotShownWarningBox.setVisibility(View.GONE);
       String filterType = item.getFilterType();
       String filterName = item.getFilterName();
       String hangoutId = item.getHangoutID();
       // An empty hangout ID offers the sure-why-not button, and a non-empty one gives the
       // see-details wording.
       boolean showSureWhyNot = hangoutId.isEmpty();
       setTextForWarningBox(filterType, filterName, showSureWhyNot, holder);
       // The button text can change between strings of different length, so tv_cta is remeasured
       // and redrawn; the null check covers a layout without that id.
       View hboxBtn = holder.wbRecommendationMeetup.findViewById(R.id.tv_cta);
       if (hboxBtn != null) {
           // Force redraw for tv_cta.
           hboxBtn.invalidate();
           hboxBtn.requestLayout();
       }

       // The listener captures this bind's item and replaces any listener left from the row the
       // holder showed before.
       holder.wbRecommendationMeetup.getAccessor().setBtnClickListener(banner -> mHandler.onSureWhyNotBtnClicked(item));
   }

    private void initFullAttendeeNotShownWarningBox(@NonNull RecommendListWarningBoxViewHolder holder) {
        // Only visibilities change here; this box's content comes from the layout itself.
        holder.recommendWarningBox.setVisibility(View.GONE);
        holder.fullAttendeeNotShownWarningBox.setVisibility(View.VISIBLE);
    }

    /** Initializes a title item. */
    @SuppressLint("SetTextI18n")
    private void initTitle(AttendeeListAdapterItem item,
                           @NonNull AttendeeListItemViewHolder   holder) {
        // Hides the attendee parts that an earlier attendee bind may have left visible in this
        // shared layout.
        holder.attendeeItemComponent.setVisibility(View.GONE);
        holder.vDivider.setVisibility(View.GONE);
        holder.attendeeTitleComponent.setVisibility(View.VISIBLE);
        holder.title.setText(item.getTitle());
    }

    /** Initializes an attendee item. */

    private void initForOthers(@NonNull AttendeeListAdapterItem item,
                               @NonNull AttendeeListItemViewHolder   holder) {
        // Without a context nothing is bound, so a recycled holder keeps the previous attendee's
        // content.
        if (mContext == null) {
            return;
        }

        AttendeeListItem attendee = item.getAttendee();
        holder.attendeeItemComponent.setVisibility(View.VISIBLE);
        holder.vDivider.setVisibility(View.VISIBLE);
        holder.attendeeTitleComponent.setVisibility(View.GONE);
        holder.tvName.setText  (attendee.getName());

        // The summary is read by position: index 0 fills tvDesc, 1 fills tvAff and 2 fills tvLoc.
        // A missing or empty entry hides its view, so a two-entry list hides only tvLoc.
        List<String> summary  = attendee.getSummary();
        if(summary.size() > 0 && !summary.get(0).isEmpty()){
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText (summary.get(0));
        }else{
            holder.tvDesc.setVisibility(View.GONE);
        }

        if(summary.size() > 1 && !summary.get(1).isEmpty()){
            holder.tvAff.setText  (summary.get(1));
            holder.tvAff.setVisibility(View.VISIBLE);
        }else{
            holder.tvAff.setVisibility(View.GONE);
        }

        if(summary.size() > 2 && !summary.get(2).isEmpty()){
            holder.tvLoc.setText(summary.get(2));
            holder.tvLoc.setVisibility(View.VISIBLE);
        }else{
            holder.tvLoc.setVisibility(View.GONE);
        }

        // Copied so that appending the loyal label leaves the attendee's own category list
        // unchanged.
        List<String> categoryList = new ArrayList<>(attendee.getCategories());
        if (mShouldShowIxsarenLoyalCategory && attendee.getIsIxsarenLoyal()) {
            categoryList.add(mContext.getString(R.string.attendee_category_ixsarenLoyal));
        }

        if(categoryList.isEmpty()){
            holder.flexboxCategoriesList.setVisibility(View.GONE);
        }else{
            holder.flexboxCategoriesList.setVisibility(View.VISIBLE);
            // Cleared first because a recycled holder still holds the previous attendee's labels.
            holder.flexboxCategoriesList.removeAllViews();
            for (String category: categoryList) {
                // These three names get no label.
                if (!category.equals("All Attendees") &&
                    !category.equals("In-person Attendees") &&
                    !category.equals("Remote Attendees")) {
                    IxsarenLabel ixsarenLabel = new IxsarenLabel(mContext);
                    ixsarenLabel.setCapitalized(false);
                    ixsarenLabel.setColor(IxsarenLabel.Color.Grey);
                    ixsarenLabel.updateStyle(IxsarenLabel.Style.Outlined);
                    ixsarenLabel.updateLabelText(category);
                    holder.flexboxCategoriesList.addView(ixsarenLabel);
                }
            }
        }

        // Sets profile photo.
        UIUtil.setProfileImageView(mContext, attendee.getPic(), holder.ivProfImg, attendee.getEventID());

        // The badge shows unless the attendee is old and the bizcard status is not "curated"; any
        // new attendee, or an old curated one, shows it.
        if(item.getAttendee().getIsOld() && !item.getAttendee().getBizcard().getBizcardStatus().equals("curated")){
            holder.notifBadge.setVisibility(View.GONE);
        }else{
            holder.notifBadge.setVisibility(View.VISIBLE);
        }

        // The say-hi and view-profile controls need a non-empty JID, another person, a non-bizcard
        // and networking enabled; if any one of these fails, both are hidden.
        if(attendee.getJID().isEmpty() || attendee.getIsMyself() || attendee.getIsBizcard() || mIsNetworkingDisabled) {
            holder.llSayhi.setVisibility(View.GONE);
            holder.viewProfileBtn.setVisibility(View.GONE);
        } else {
            holder.llSayhi.setVisibility(View.VISIBLE);
            holder.viewProfileBtn.setVisibility(View.VISIBLE);
            enableSayHiBtn(holder, attendee);
        }
        // The bookmark star is hidden only for yourself and for bizcards, so it still appears when
        // networking is disabled or the JID is empty.
        if (attendee.getIsMyself() || attendee.getIsBizcard()) {
            holder.ivBookmark.setVisibility(View.GONE);
        } else {
            holder.ivBookmark.setVisibility(View.VISIBLE);
            enableBookmarkBtn(holder, attendee);
        }

        if(attendee.getIsMyself()){
           holder.editProfileBtn.setVisibility(View.VISIBLE);
           holder.editProfileBtn.setOnClickListener(wrapOnEditBtnClicked());
        }else{
            holder.editProfileBtn.setVisibility(View.GONE);
        }
        // Rank is compared as a string: "1", "2" and "3" give gold, silver and bronze. Anything
        // else, "0" or "01" included, hides the medal.
        String rank = attendee.getRank();
        switch (rank) {
            case "1":
                holder.ivMedal.setVisibility(View.VISIBLE);
                holder.ivMedal.setImageResource(R.drawable.ic_trophy_gold);
                break;
            case "2":
                holder.ivMedal.setVisibility(View.VISIBLE);
                holder.ivMedal.setImageResource(R.drawable.ic_trophy_silver);
                break;
            case "3":
                holder.ivMedal.setVisibility(View.VISIBLE);
                holder.ivMedal.setImageResource(R.drawable.ic_trophy_bronze);
                break;
            default:
                holder.ivMedal.setVisibility(View.GONE);
                break;
        }

        // Reset to hidden first, so on a reused holder only a bookmarked bizcard shows the label.
        holder.bizcardBookmarkLabel.setVisibility(View.GONE);
        if(attendee.getIsBizcard()){
            if(attendee.getBizcard().getIsBookmarkedContact()){
                holder.bizcardBookmarkLabel.setVisibility(View.VISIBLE);
            }
        }

        // Passes the wrapper item rather than the attendee to the handler.
        holder.attendeeItemComponent.setOnClickListener(view -> mHandler.onAttendeeClicked(item));
    }

    private void enableSayHiBtn(AttendeeListItemViewHolder holder, AttendeeListItem attendee){
        // Greeted already?
        if(attendee.getGreetingStatus().equalsIgnoreCase("yes")){
            // The comparison ignores case, so "YES" also counts; a greeted attendee gets a dimmed,
            // non-clickable button.
            if(mContext != null)
                holder.tvSayhi.setText(mContext.getString(R.string.btn_said_hi));
            holder.tvSayhi.setAlpha(0.5f);
            holder.ivSayhi.setAlpha(0.5f);
            holder.llSayhi.setClickable(false);
        }else {
            if(mContext != null)
                holder.tvSayhi.setText(mContext.getString(R.string.btn_say_hi));
            holder.tvSayhi.setAlpha(1f);
            holder.ivSayhi.setAlpha(1f);
            // Setting alpha back to 1 and attaching a fresh listener undoes any dimmed state a
            // recycled holder carries.
            holder.llSayhi.setOnClickListener(wrapOnSayHiBtnClicked(attendee));
        }
    }

    @NonNull
    private View.OnClickListener wrapOnSayHiBtnClicked(final AttendeeListItem attendee){
        return view -> {
            // The handler runs before the tracking event, which records the attendee's ID.
            mHandler.onSayHiButtonClicked(attendee);
            Tracking.GATrackAttendee("attendee_sayhi_click", attendee.getID());
        };
    }

    @NonNull
    private View.OnClickListener wrapOnEditBtnClicked(){
        return view -> mHandler.onEditMyProfileBtnClicked();
    }

    private void enableBookmarkBtn(AttendeeListItemViewHolder holder, AttendeeListItem attendee) {
        // A null-safe, case-sensitive comparison: only "yes" shows the filled star.
        if ("yes".equals(attendee.getBookmarkStatus())) {
            Picasso.get().load(R.drawable.ic_star_fill).into(holder.ivBookmark);
        } else {
            Picasso.get().load(R.drawable.ic_star_empty).into(holder.ivBookmark);
        }

        // The status is read again when the tap happens, so the tap calls unbookmark or bookmark
        // from the attendee's current value, not the value at bind time.
        holder.ivBookmark.setOnClickListener(view -> {
            if ("yes".equals(attendee.getBookmarkStatus())) {
                mHandler.onUnBookmarkedButtonClicked(attendee);
            } else {
                mHandler.onBookmarkButtonClicked(attendee);
            }
        });
    }

    private void initStickyHeader(AttendeeListAdapterItem item, AttendeeListHeaderViewHolder holder){
        // isBlank already covers the empty case, so empty or whitespace-only text hides the header
        // and stops here.
        if(item.getHeaderText().isEmpty() || item.getHeaderText().isBlank()){
            holder.tvHeader.setVisibility(View.GONE);
            return;
        }else{
            holder.tvHeader.setVisibility(View.VISIBLE);
        }

        try {
            // Shows a single letter: upper-case first, then accents removed, then the first char.
            // For example, "émile" becomes "ÉMILE", then "EMILE", then "E".
            holder.tvHeader.setText(StringUtils.stripAccents(StringUtils.upperCase(item.getHeaderText())).subSequence(0, 1));
        } catch (Exception e){
            // Any exception while deriving the letter falls back to "#".
            holder.tvHeader.setText("#");
        }
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so they shift when rows are inserted or removed above.
        return position;
    }

}
