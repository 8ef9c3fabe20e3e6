/*
 * Binds a list of simple attendee rows to a RecyclerView and picks one of three layouts per row
 * from the item's type: a like-count header, a text header, or a user row used by every other
 * type. The activity's list Type, fixed at construction, decides which controls a user row shows
 * and which clicks are wired. Each click only forwards the bound item to the InteractionHandler,
 * which owns any resulting change. The item list is held by reference, so changes the owner makes
 * to it appear on the next bind.
 */
package com.ixsaren.agenda.lists.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.agenda.activities.SimpleAttendeesListActivity;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;

public class SimpleAttendeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each callback receives the item captured when the row was bound.
     */
    public interface InteractionHandler {
        void onAttendeeClicked(@NonNull SimpleAttendeeListAdapterItem item);
        void onBookmarkButtonClicked(@NonNull SimpleAttendeeListAdapterItem item);
        void onMoreOptionsBtnClicked(@NonNull SimpleAttendeeListAdapterItem item);
        void onSelectButtonClicked (@NonNull SimpleAttendeeListAdapterItem item);
    }
    @NonNull private final Context mContext;
    @NonNull private final LayoutInflater mInflater;
    @NonNull private final List<SimpleAttendeeListAdapterItem> mItems;
    @NonNull private final InteractionHandler mHandler;
    @NonNull private final SimpleAttendeesListActivity.Type mType;
    @NonNull private final String mEventID;

    public SimpleAttendeeListAdapter(
                @NonNull Context context,
                @NonNull List<SimpleAttendeeListAdapterItem> items,
                @NonNull SimpleAttendeesListActivity.Type type,
                @NonNull InteractionHandler handler,
                @NonNull String eventID) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mItems = items;
        mHandler = handler;
        mType = type;
        mEventID = eventID;
    }

    @Override @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the item's Type value from getItemViewType. The two header types get their
        // own layouts, and any other type gets the user row.
        switch (SimpleAttendeeListAdapterItem.Type.fromValue(viewType)) {
            case LIKE_COUNT_HEADER:
                View likeCountHeader = mInflater.inflate(R.layout.simple_attendee_list_like_count_header, parent, false);
                return new ViewHolderSimpleAttendeeListLikeCountItem(likeCountHeader);
            case GENERIC_TEXT_HEADER:
                View header = mInflater.inflate(R.layout.attendee_list_header_item, parent, false);
                return new ViewHolderSimplifiedAttendeeListHeaderItem(header);
            default:
                View regular = mInflater.inflate(R.layout.agenda_row_user_info, parent, false);
                return new ViewHolderSimplifiedAttendeeItem(regular);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the matching holder for the same type.
        // A type named in no case here is left unbound, so a new type that should show a user row
        // must be listed here too.
        switch (SimpleAttendeeListAdapterItem.Type.fromValue(getItemViewType(position))){
            case LIKE_COUNT_HEADER:
                initHolderLikeCountHeader((ViewHolderSimpleAttendeeListLikeCountItem) holder, position);
                break;
            case GENERIC_TEXT_HEADER:
                initHolderHeader((ViewHolderSimplifiedAttendeeListHeaderItem) holder, position);
                break;
            case SPONSOR_LIKER:
            case EXPO_LIKERS:
            case ATTENDEE:
            case IXSAREN_LIVESTREAM_PARTICIPANT:
            case AGORA_MEETUP_PARTICIPANT:
            case ROUND_TABLE_PARTICIPANT:
            case NETWORK_TABLE_PARTICIPANT:
            case GROUP_MEMBER:
            case EVENT_ATTENDEE:
                initHolderAttendee((ViewHolderSimplifiedAttendeeItem) holder, position);
                break;
        }

    }
    /**
     * Positions at or past the end yield a new empty item instead of throwing.
     */
    private SimpleAttendeeListAdapterItem getItem(int pos){
        if(pos >= mItems.size()) return new SimpleAttendeeListAdapterItem();
        else return mItems.get(pos);
    }
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().getValue();
    }

    @Override public int getItemCount() {
        return mItems.size();
    }


    private void initHolderHeader(ViewHolderSimplifiedAttendeeListHeaderItem holder, int pos) {
        // Reads mItems directly, unlike getItem, so the position must be in range.
        SimpleAttendeeListAdapterItem item = mItems.get(pos);
        holder.getTvText().setText(item.getHeaderStr());
    }

    private void initHolderAttendee(ViewHolderSimplifiedAttendeeItem holder, int pos) {
        SimpleAttendeeListAdapterItem item = mItems.get(pos);
        UIUtil.setProfileImageView(
                mContext,
                item.getProfilePic(),
                holder.ivProfilePic,
                mEventID);

        // Every visibility below is set in both branches because holders are recycled, and a row
        // left untouched would keep the state of the last item it showed. The red dot is hidden
        // for old items and for the two own-likes lists.
        if (item.getIsOld() ||
                mType == SimpleAttendeesListActivity.Type.MyBoothLikes ||
                mType == SimpleAttendeesListActivity.Type.MySponsorLikes){
            holder.reddotProfilePic.setVisibility(View.GONE);
        }else {
            holder.reddotProfilePic.setVisibility(View.VISIBLE);
        }

        holder.tvUserName.setText(item.getProfileName());

        if (!item.getProfileTitle().isEmpty()){
            holder.tvDesignation.setText(item.getProfileTitle());
            holder.tvDesignation.setVisibility(View.VISIBLE);
        }else {
            holder.tvDesignation.setVisibility(View.GONE);
        }

        if (!item.getProfileAff().isEmpty()){
            holder.tvAffiliate.setText(item.getProfileAff());
            holder.tvAffiliate.setVisibility(View.VISIBLE);
        }else {
            holder.tvAffiliate.setVisibility(View.GONE);
        }

        if (!item.getProfileLoc().isEmpty()){
            holder.tvLocation.setText(item.getProfileLoc());
            holder.tvLocation.setVisibility(View.VISIBLE);
        }else {
            holder.tvLocation.setVisibility(View.GONE);
        }

        // Clearing the listener stops a recycled row from keeping an earlier click handler. In
        // SetupPrivateMeeting, choosing a person goes through btnSelect instead.
        if (mType != SimpleAttendeesListActivity.Type.SetupPrivateMeeting) {
            holder.root.setOnClickListener(v -> mHandler.onAttendeeClicked(item));
        } else {
            holder.root.setOnClickListener(null);
        }

        // Only a group member whose item allows removal from the group chat gets the options
        // button.
        if (item.getType().equals(SimpleAttendeeListAdapterItem.Type.GROUP_MEMBER) && item.getCanRemoveUsersFromGroupChat()) {
            holder.btnMoreOptions.setVisibility(View.VISIBLE);
            holder.btnMoreOptions.setOnClickListener(v -> mHandler.onMoreOptionsBtnClicked(item));
        } else {
            holder.btnMoreOptions.setVisibility(View.GONE);
        }

        if (item.getType().equals(SimpleAttendeeListAdapterItem.Type.GROUP_MEMBER) && item.getIsAdmin()) {
            holder.adminBadge.setVisibility(View.VISIBLE);
        } else {
            holder.adminBadge.setVisibility(View.GONE);
        }

        // Example: an ATTENDEE row for someone else in a MyBoothLikes list shows the bookmark. The
        // same row for the current user hides it, and so does any GROUP_MEMBER, EXPO_LIKERS or
        // SPONSOR_LIKER row, or any row in SetupPrivateMeeting.
        if((!item.getIsMySelf() && item.getType() != SimpleAttendeeListAdapterItem.Type.GROUP_MEMBER)
                && (item.getType() != SimpleAttendeeListAdapterItem.Type.EXPO_LIKERS)
                && (item.getType() != SimpleAttendeeListAdapterItem.Type.SPONSOR_LIKER)
                && (mType != SimpleAttendeesListActivity.Type.SetupPrivateMeeting)) {

            holder.ivBookmark.setVisibility(View.VISIBLE);
            holder.ivBookmark.setIsMinimized(false);
            enableBookmarkBtn(holder, item);
        } else {
            holder.ivBookmark.setVisibility(View.GONE);
        }
        if (mType == SimpleAttendeesListActivity.Type.MySponsorLikes ||
                mType == SimpleAttendeesListActivity.Type.MyBoothLikes) {
            holder.llViewProfile.setVisibility(View.VISIBLE);
        } else {
            holder.llViewProfile.setVisibility(View.GONE);
        }

        if (mType == SimpleAttendeesListActivity.Type.SetupPrivateMeeting) {
            holder.btnSelect.setVisibility(View.VISIBLE);
            holder.btnSelect.setOnClickListener(v -> mHandler.onSelectButtonClicked(item));
        } else {
            holder.btnSelect.setVisibility(View.GONE);
        }

        // Say-hi controls are always hidden here
        holder.tvSayhi.setVisibility(View.GONE);
        holder.ivSayhi.setVisibility(View.GONE);
        holder.llSayhi.setVisibility(View.GONE);
        holder.sayHiComponent.setVisibility(View.GONE);
    }
    private void enableBookmarkBtn(ViewHolderSimplifiedAttendeeItem holder, SimpleAttendeeListAdapterItem item){
        // The updating state comes from the item, so a bookmark request still marked as in
        // progress keeps showing after the row is rebound. The star is filled or empty according
        // to getIsBookmarked.
        holder.ivBookmark.setIsUpdating(item.getIsBookmarking());
        if (item.getIsBookmarked()) {
            holder.ivBookmark.setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_star_fill));
        } else {
            holder.ivBookmark.setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_star_empty));
        }
        holder.ivBookmark.setOnClickListener(v -> mHandler.onBookmarkButtonClicked(item));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderLikeCountHeader(@NonNull ViewHolderSimpleAttendeeListLikeCountItem holder, int pos) {
        SimpleAttendeeListAdapterItem item = getItem(pos);
        // Appends the count in parentheses after the localized label, so 12 likes give "label
        // (12)". This string concatenation is the reason the lint check is suppressed.
        holder.getTvText().setText( mContext.getString(R.string.outreachCampaign_totalLikes) + " (" + item.getNumLikes() + ")");
    }
}
