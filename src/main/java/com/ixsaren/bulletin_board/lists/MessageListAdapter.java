package com.ixsaren.bulletin_board.lists;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Constants
    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");
    //endregion

    //region Styles
    @ColorRes private static final int GRAY_OUT_COLOR = R.color.neutral_40;
    //endregion

    public enum EventType {InPerson, Virtual, Hybrid}
    /**
     * These keep their default values unless a constructor or setter changes them. Only
     * setEventType changes the event type after construction.
     */
    private boolean mIsViralSharingEnabled = true;
    private boolean mIsJobCandidate = false;
    private EventType mEventType = EventType.InPerson;

    //region Member Variables
    private boolean mIsTopicActive = false;
    private boolean mHaveIPostedInThisNormalTopic = false;
    @NonNull private final Context mContext;
    @NonNull private List<MessageListAdapterItem> mItems;
    @Nullable private Map<String, TopicMessageInteractions> mInteractions;
    @Nullable private String mActionBarTitle = null;
    @Nullable private String mEventID;
    @Nullable private Topic mTopic;
    @Nullable private String mSpecialThreadType;
    //endregion

    //region Helper Variables
    @NonNull private final LayoutInflater mLayoutInflater;
    private final float widthMaxShareImage;
    @NonNull private final HandlersHolder mHandler;
    @NonNull private Map<String, Map<String, Object>> mFullAttendeeList;
    @NonNull private Map<String, String> mEmojis;
    //endregion

    //region Optional Variables
    private ViewHolderInterface mViewHolderInterface;
    private boolean mShouldDisableMeetupHeaderClickAction = false;
    private int mMarginBottomDp = 0;
    //endregion

    //region Interface
    public interface ViewHolderInterface {
        void onDeleteCommentBtnClicked(@NonNull String interactionID);
    }
    //endregion

    //region Public Methods
    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items) {
        // Creates an adapter with no interactions, attendees, event, topic or listener. Viral
        // sharing is on and job candidate is off.
        this(context, layoutInflater, handler, items, null, null, null, null, null, null, true, false);
    }

    /**
     * This is the main constructor, and every other constructor delegates to it. The shorter ones
     * pass true for viral sharing and false for job candidate unless told otherwise.
     */
    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @Nullable Map<String, TopicMessageInteractions> interactions,
            @Nullable Map<String, Map<String, Object>> fullAttendeeList,
            @Nullable String eventID,
            @Nullable Topic topic,
            @Nullable ViewHolderInterface viewHolderInterface,
            @Nullable String specialThreadType,
            boolean isViralSharingEnabled,
            boolean isJobCandidate) {
        mItems = items;
        mInteractions = interactions;
        mLayoutInflater = layoutInflater;
        mHandler = handler;
        mContext = context;
        // The share image width limit is read once from resources here. It does not follow later
        // configuration changes without a new adapter.
        widthMaxShareImage = mContext.getResources().getDimension(R.dimen.chat_thread_iv_shared_img_size_width);
        // These maps start out empty so that they are never null, even before the attendee list or
        // emojis are set.
        mFullAttendeeList =  new HashMap<>();
        mEmojis =  new HashMap<>();
        mEventID = eventID;
        mTopic = topic;
        mViewHolderInterface = viewHolderInterface;
        mSpecialThreadType = specialThreadType;
        mIsViralSharingEnabled = isViralSharingEnabled;
        mIsJobCandidate = isJobCandidate;
        // This must run after the empty map above is assigned, and it replaces that map. A null
        // attendee list ends up as an empty map rather than null.
        setAttendeeList(fullAttendeeList);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @NonNull ViewHolderInterface viewHolderInterface) {
        this(context, layoutInflater, handler, items, null, null, null, null, viewHolderInterface, null, true, false);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @NonNull String eventID) {
        this(context, layoutInflater, handler, items, null, null, eventID, null, null, null, true, false);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @Nullable Map<String, TopicMessageInteractions> interactions,
            @Nullable Map<String, Map<String, Object>> fullAttendeeList,
            @Nullable String eventID,
            @Nullable Topic topic,
            boolean isJobCandidate) {
        this(context, layoutInflater, handler, items, interactions, fullAttendeeList, eventID, topic, null, null, true, isJobCandidate);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @Nullable Map<String, TopicMessageInteractions> interactions,
            @Nullable Map<String, Map<String, Object>> fullAttendeeList,
            @Nullable String eventID,
            @Nullable Topic topic,
            @Nullable String specialThreadType,
            boolean isViralSharingEnabled) {
        this(context, layoutInflater, handler, items, interactions, fullAttendeeList, eventID, topic, null, specialThreadType, isViralSharingEnabled, false);
    }

    public void setMarginBottomDp(int marginBottomDp) {
        mMarginBottomDp = marginBottomDp;
    }

    /**
     * Passing null clears the stored interactions. Like setItems, this does not refresh views by
     * itself.
     */
    public void setInteractions(@Nullable Map<String, TopicMessageInteractions> interactions) {
        mInteractions = interactions;
    }

    public void setEmojis(@Nullable List<Emoji> emojis){
        // Each call starts from a fresh map, so emojis from an earlier call do not carry over. A
        // null list leaves the map empty.
        mEmojis = new HashMap<>();
        if (emojis != null){
            for (Emoji emoji : emojis) {
                // Emojis are keyed by slug. If two emojis share a slug, the later one in the list
                // wins.
                mEmojis.put(emoji.getSlug(), emoji.getUnicode());
            }
        }
    }

    public void setActionBarTitle(@NonNull String title) {
        mActionBarTitle = title;
    }

    @NonNull
    public List<MessageListAdapterItem> getItems() {
        // This returns the live list, not a copy. Changing it changes what the adapter shows,
        // without notifying RecyclerView.
        return mItems;
    }

    /**
     * This only swaps the list reference. The caller still has to notify the adapter so
     * RecyclerView sees the change.
     */
    public void setItems(@NonNull List<MessageListAdapterItem> items) {
        mItems = items;
    }

    public void setIsTopicActive(boolean isTopicActive) {
        mIsTopicActive = isTopicActive;
    }

    public void setHaveIPostedInThisNormalTopic(boolean haveIPostedInThisNormalTopic) {
        mHaveIPostedInThisNormalTopic = haveIPostedInThisNormalTopic;
    }

    public void setAttendeeList(@Nullable Map<String, Map<String, Object>> fullAttendeeList) {
        mFullAttendeeList = ParsingUtil.safeGet(fullAttendeeList, new HashMap<>());
    }

    public void setShouldDisableMeetupHeaderClickAction(boolean shouldDisableMeetupHeaderClickAction) {
        mShouldDisableMeetupHeaderClickAction = shouldDisableMeetupHeaderClickAction;
    }

    public void setEventType(EventType eventType) {
        mEventType = eventType;
    }
    //endregion

    //region Private Methods
    /*
        mItems is in ascending order. (new stuff appended to the end.)
        This function assumes mItems is populated prior to this function being called.

        position is in descending order. (Used by RecyclerView. Newest content is at position 0. Biggest number is oldest content.)
     */
    private MessageListAdapterItem getItem(int position) {
        // An out-of-range position gets an empty item instead of an exception. Only the upper
        // bound is checked, so a negative position still reaches the list lookup and throws.
        if (position >= mItems.size()) {
            // This shouldn't really happen.
            return new MessageListAdapterItem();
        }

        // Items are stored oldest first, but the list shows newest at position 0, so the index is
        // mirrored. For example, with 5 items, position 0 maps to index 4 and position 4 maps to
        // index 0.
        return mItems.get(mItems.size() - position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the same mirrored lookup as the item, so the type and the bound
        // item always refer to the same entry.
        return getItem(position).getType().getValue();
    }
    //endregion
}
