/*
 * Holds the in-memory list of messages for a topic, or for one thread under a parent message, in
 * ascending or descending time order. The reload methods pick thread or topic loading, query
 * TopicMessageDAO on the calling thread, replace the whole list and set the load-more flag. The
 * loadMore methods query the next page on a new thread, then append it and call the listener on
 * the activity's UI thread. In a thread view the parent message, when its body is not empty, sits
 * at the top in ascending order, or at the end once the last page has arrived in descending order.
 * The create methods and addByTS first fill an ascending list up to its newest message, and the
 * ordering flag decides every offset and insertion point.
 */
package com.ixsaren.bulletin_board.models.containers;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This class wraps messages list.
 */
public class Messages {

    /**
     * Page size for load-more queries; a page that comes back full is taken to mean that more rows
     * may exist.
     */
    private static final int BATCH_SIZE = 25; // for loading more paging

    /**
     * Shared by every method. Reload replaces it, while loadMore and create add to it; get()
     * returns this same object, so a reference taken before a reload goes stale.
     */
    @NonNull private List<TopicMessage> mMessages = new ArrayList<>();
    /**
     * Starts as false, so the list is treated as descending until setIsAscendant(true) is called.
     */
    private boolean mIsAscendant;
    /**
     * Set by each load, and true only when the last page came back exactly full.
     */
    private boolean mMore = false;


    public boolean canLoadMore(){
        return mMore;
    }


    /**
     * A non-null parentMessage loads that thread's replies and ignores activeSearch; a null one
     * loads the topic filtered by activeSearch.
     */
    public void reload(@NonNull Topic topic, @Nullable TopicMessage parentMessage, @NonNull List<String> activeSearch, boolean disableLoadMore){
        if (parentMessage != null) {
            loadThreadMessages(parentMessage, disableLoadMore);
        } else{
            loadTopicMessages(topic, activeSearch, disableLoadMore);
        }
    }


    /**
     * Same as the overload above, with an empty search list.
     */
    public void reload(@NonNull Topic topic, @Nullable TopicMessage parentMessage, boolean disableLoadMore) {
        reload(topic, parentMessage, new ArrayList<>(), disableLoadMore);
    }


    /**
     * Asynchronous counterpart of reload; the listener fires on the activity's UI thread after the
     * list has been extended.
     */
    public void loadMore(@NonNull Topic topic, @Nullable TopicMessage parentMessage,
                         @NonNull List<String> activeFilterIDs, @NonNull Activity activity,
                         @NonNull OnMoreLoadedListener callback) {
        if (parentMessage != null) {
            loadMoreForThread(parentMessage, activity, callback);
        } else{
            loadMoreForTopic(topic, activeFilterIDs, activity, callback);
        }
    }


    public void loadMore(@NonNull Topic topic, @Nullable TopicMessage parentMessage,
                         @NonNull Activity activity, @NonNull OnMoreLoadedListener callback){
        loadMore(topic, parentMessage, new ArrayList<>(), activity, callback);
    }


    /**
     * The offset is computed before the worker thread starts, so it reflects the list size at call
     * time.
     */
    public void loadMoreForThread(@NonNull TopicMessage parentMessage, @NonNull Activity activity,
                                  @NonNull OnMoreLoadedListener callback){
        // In ascending mode the list holds the parent message at index 0 when it has a body, so the
        // offset is then one less than the list size. Example: parent plus 25 replies gives offset 25.
        int startFrom = mIsAscendant && !parentMessage.getBody().isEmpty() ? mMessages.size() - 1: mMessages.size();
        // Load messages from database
        new Thread(() -> {
            // This runs off the UI thread, and mIsAscendant is read here when the thread runs.
            List<TopicMessage> messages = TopicMessageDAO.getInstance().select(
                    parentMessage.getID(), startFrom, BATCH_SIZE, mIsAscendant
            );
            activity.runOnUiThread(() -> {
                // Update flags and notify listener
                mMore = !messages.isEmpty() && (messages.size() % BATCH_SIZE == 0);
                // In descending order the parent closes the list, so it is appended only with the
                // final page; in ascending order reload already placed it at the top.
                if (!mMore && !mIsAscendant) {
                    if (!parentMessage.getBody().isEmpty()) {
                        messages.add(parentMessage);
                    }
                }
                // The appended rows include the parent when it was just added, and the listener
                // receives that same list.
                mMessages.addAll(messages);
                callback.onMoreLoaded(messages);
            });
        }).start();
    }


    public void loadMoreForTopic(@NonNull Topic topic, @NonNull List<String> activeSearch,
                                 @NonNull Activity activity, @NonNull OnMoreLoadedListener callback){
        // Topic lists carry no header message, so the offset is simply the number of messages
        // held.
        int startFrom = mMessages.size();
        new Thread(() -> {
            // Load messages from database
            List<TopicMessage> messages = TopicMessageDAO.getInstance().select(
                    topic.getID(), activeSearch, startFrom, BATCH_SIZE, mIsAscendant
            );

            activity.runOnUiThread(() -> {
                // Update flags and notify listener
                mMessages.addAll(messages);
                // Uses the same full-page test as the thread path, applied after the rows are
                // appended.
                mMore = !messages.isEmpty() && (messages.size() % BATCH_SIZE == 0);
                callback.onMoreLoaded(messages);
            });
        }).start();
    }


    /**
     * When messages are already held, the page grows to size + 1 so that a refresh keeps
     * everything loaded so far; for example, 30 held gives a page of 31.
     */
    private void loadTopicMessages(@NonNull Topic topic, @NonNull List<String> activeSearch, boolean disableLoadMore) {
        int pageSize;
        if (mMessages.isEmpty()) {
            pageSize = BATCH_SIZE;
        } else {
            pageSize = mMessages.size() + 1;
        }

        // An explicit disable, or any of these topic kinds, loads every message without paging and
        // turns load-more off.
        if (disableLoadMore || topic.getIsAnnouncement() || topic.getIsAirportRideShare() || topic.getIsHangout() ||
                topic.getIsSpeakerMeetup() || topic.getIsJobPosting() || topic.getIsRelConf() ||
                topic.getIsArticleSharing() || topic.getIsIceBreaker() || topic.getIsExhibPromo() ||
                topic.getIsSessionQA() || topic.getIsCommunityPoll() || topic.getIsAttendeeActivities()) {
            mMessages = TopicMessageDAO.getInstance().select(topic.getID(), activeSearch);
            mMore = false;
        } else {
            // Both branches run the same query and differ only in the ordering flag.
            if (mIsAscendant) {
                mMessages = TopicMessageDAO.getInstance().select(topic.getID(), activeSearch, 0, pageSize, true);
                // With the grown page, 30 held and 31 returned sets the flag, while 30 returned
                // clears it.
                mMore = !mMessages.isEmpty() && (mMessages.size() % pageSize == 0);
            } else {
                mMessages = TopicMessageDAO.getInstance().select(topic.getID(), activeSearch, 0, pageSize, false);
                mMore = !mMessages.isEmpty() && (mMessages.size() % pageSize == 0);
            }
        }
    }


    /**
     * With paging disabled, every reply is loaded and the parent is treated as the last batch, so
     * it is always added when its body is not empty.
     */
    private void loadThreadMessages(@NonNull TopicMessage parentMessage, boolean disableLoadMore){
        if (disableLoadMore) {
            mMessages = TopicMessageDAO.getInstance().select(parentMessage.getID(), mIsAscendant);
            addThreadHeaderMessage(parentMessage, mMessages, true);
            mMore = false;
        } else {
            // A list of 0 or 1 items, which can be just the parent, counts as fresh and uses the
            // batch size; otherwise size + 1 rows are reloaded, so a parent plus 25 replies gives
            // a page of 27.
            int pageSize = mMessages.size() < 2 ?
                    BATCH_SIZE :
                    mMessages.size() + 1;
            // Load messages for the first time
            List<TopicMessage> loadedMessages = TopicMessageDAO.getInstance().select(
                    parentMessage.getID(), 0, pageSize, mIsAscendant
            );
            // The size is taken before the parent is added, so the last-batch test and the more
            // flag count replies only; a page of 25 holding 10 replies is the last batch.
            int size = loadedMessages.size();
            addThreadHeaderMessage(parentMessage, loadedMessages, size < pageSize);
            mMessages = loadedMessages;
            mMore = size > 0 && (size % pageSize == 0);
        }
    }


    /**
     * Mutates the given list in place, and a parent with an empty body is never added.
     */
    private void addThreadHeaderMessage(@NonNull TopicMessage parentMessage,
                                        @NonNull List<TopicMessage> loadedMessages,
                                        boolean isLastBatch) {
        // In ascendant mode the parent message goes to the top. Otherwise, if no more messages
        // are left for loading more, the parent message is attached to the end.
        if (mIsAscendant) {
            if (!parentMessage.getBody().isEmpty()) {
                loadedMessages.add(0, parentMessage);
            }
        } else {
            if (isLastBatch && !parentMessage.getBody().isEmpty()) {
                loadedMessages.add(parentMessage);
            }
        }
    }


    /**
     * Called before every insertion so that an ascending list holding only its first pages is
     * filled to the newest message and the new one lands at the true end. It does nothing in
     * descending order or when the list is empty, and it leaves mMore unchanged.
     */
    private void addAllRemainingMessagesInAscMode(@NonNull String parentID) {
        if (!mIsAscendant || mMessages.isEmpty()) {
            return;
        }

        // Append all remaining messages for this parent from database without page limit
        // so the list view shall have all data properly
        TopicMessage lastMessage = mMessages.get(mMessages.size() - 1);
        // The query starts after the last held message, which is passed as its time stamp string
        // together with its ID.
        String baseTS = ParsingUtil.timeToString(lastMessage.getTS());
        List<TopicMessage> messagesAfterBaseTS = TopicMessageDAO.getInstance().selectAllAfterTs(
                parentID, baseTS, lastMessage.getID()
        );
        mMessages.addAll(messagesAfterBaseTS);
    }


    @NonNull
    public TopicMessage create(@NonNull String body, @NonNull Topic topic,
                               @Nullable TopicMessage parentMessage){
        return create(body, null, topic, parentMessage, null);
    }


    @NonNull
    public TopicMessage create(@NonNull String body, @Nullable List<Map<String, Object>> emails,
                               @NonNull Topic topic, @Nullable TopicMessage parentMessage,
                               @Nullable String specialInfo) {
        // A reply fills in by the parent's ID, and a top-level post fills in by the topic ID.
        addAllRemainingMessagesInAscMode(parentMessage == null ? topic.getID() : parentMessage.getID());
        TopicMessage newMessage = TopicMessage.create(body, topic, parentMessage, emails, true, specialInfo);
        // The new message goes to the newest end of the list: last in ascending order, first in
        // descending order.
        if (mIsAscendant) {
            mMessages.add(newMessage);
        } else {
            mMessages.add(0, newMessage);
        }
        return newMessage;
    }


    /**
     * Follows the same fill-in and placement as the text overload; only the TopicMessage factory
     * differs.
     */
    @NonNull
    public TopicMessage create(@NonNull String specialInfo, int specialInfoType, int specialInfoSubType,
                               @NonNull Topic topic, @Nullable TopicMessage parentMessage,
                               @Nullable String surveyTopic) {
        addAllRemainingMessagesInAscMode(parentMessage == null ? topic.getID() : parentMessage.getID());
        TopicMessage newMessage = TopicMessage.create(
                specialInfo, specialInfoType, specialInfoSubType,
                topic, parentMessage, surveyTopic
        );
        if (mIsAscendant) {
            mMessages.add(newMessage);
        } else {
            mMessages.add(0, newMessage);
        }
        return newMessage;
    }


    /**
     * Follows the same fill-in and placement as the text overload, built from a special-info map.
     */
    @NonNull
    public TopicMessage create(@NonNull Map<String, Object> specialInfo,
                               @NonNull Topic topic, @Nullable TopicMessage parentMessage,
                               @Nullable String handling, boolean requireConfirm, boolean anon) {
        addAllRemainingMessagesInAscMode(parentMessage == null ? topic.getID() : parentMessage.getID());
        TopicMessage newMessage = TopicMessage.create(specialInfo, topic, parentMessage, handling, requireConfirm, anon);
        if (mIsAscendant) {
            mMessages.add(newMessage);
        } else{
            mMessages.add(0, newMessage);
        }
        return newMessage;
    }


    /**
     * Follows the same fill-in and placement as the text overload, built as a video message.
     */
    @NonNull
    public TopicMessage createVideoMessage(@NonNull Topic topic, @Nullable TopicMessage parentMessage,
                                           @Nullable String body, @NonNull String url,
                                           long videoDuration, PhotoPickerActivity.MediaSource mediaSource) {
        addAllRemainingMessagesInAscMode(parentMessage == null ? topic.getID() : parentMessage.getID());
        TopicMessage newMessage = TopicMessage.createVideoMessage(topic, parentMessage, body, url, videoDuration, mediaSource);
        if (mIsAscendant) {
            mMessages.add(newMessage);
        } else {
            mMessages.add(0, newMessage);
        }
        return newMessage;
    }


    /**
     * Always inserts at index 0, whatever the order, and does no fill-in.
     */
    public void add(@NonNull TopicMessage msg) {
        mMessages.add(0, msg);
    }


    /**
     * Returns the held message just older than msg, or a new empty TopicMessage when none is
     * older.
     */
    @NonNull
    public TopicMessage addByTS(@NonNull TopicMessage msg) {
        addAllRemainingMessagesInAscMode(msg.getParentID());
        TopicMessage result = new TopicMessage();

        // A descending list is flipped so that the scan always runs over ascending time stamps;
        // the second reverse restores the order.
        reverseMessagesForDescMode();
        // Check each message to see if the new message can fit in between, we know the list
        // is sorted in ascending order by time-stamps here.
        // O(n) can be improved to O(logn) if necessary.
        boolean inserted = false;
        // Scans from newest to oldest and stops at the first message strictly older than msg. For
        // example, with times 1, 3, 5 and msg at 4, the scan stops at 3, and in descending order
        // msg is inserted at index 2, giving 1, 3, 4, 5 before the list is flipped back.
        for (int i = mMessages.size() - 1; i >= 0; i--) {
            TopicMessage next = mMessages.get(i);
            if (next.getTS().isBefore(msg.getTS())) {
                // Only descending order inserts here; in ascending order this method returns the
                // predecessor and adds only the fill-in rows.
                if (!mIsAscendant) {
                    mMessages.add(i + 1, msg);
                }
                result = next;
                inserted = true;
                break;
            }
        }
        // No older message means msg is the oldest, so it goes first in the flipped list and last
        // after the flip back. Equal time stamps do not count as older.
        if (!inserted && !mIsAscendant) {
            mMessages.add(0, msg);
        }

        reverseMessagesForDescMode();
        return result;
    }

    /**
     * Reverse msgs if view mode is desc mode.
     */
    private void reverseMessagesForDescMode(){
        if (!mIsAscendant) {
            Collections.reverse(mMessages);
        }
    }

    /**
     * Finds the first message whose ID matches, ignoring case, and copies the special info, body
     * and status onto the held object, which keeps its place in the list.
     */
    public void update(@NonNull TopicMessage msgUpdated){
        for (TopicMessage msg : mMessages) {
            updateUpdatedLocalID(msg, msgUpdated);
            // The local-ID rewrite just above runs first, so a message still under its local ID
            // matches in the same step.
            if (msg.getID().equalsIgnoreCase(msgUpdated.getID())) {
                msg.setSpecialInfo(msgUpdated.getSpecialInfo());
                msg.setBody(msgUpdated.getBody());
                msg.setMsgStatus(msgUpdated.getMsgStatus());
                return;
            }
        }
    }


    /**
     * As a side effect, local IDs are rewritten on every message checked until a match is found.
     */
    public boolean contains(@NonNull TopicMessage msgCheck){
        for (TopicMessage msg: mMessages){
            updateUpdatedLocalID(msg, msgCheck);

            if (msg.getID().equalsIgnoreCase(msgCheck.getID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Update local id if this message is updated.
     *
     * @param msg        this message that may be updated.
     * @param updatedMsg the updated message.
     */
    private void updateUpdatedLocalID(@NonNull TopicMessage msg, @NonNull TopicMessage updatedMsg){
        // This ID comparison is case-sensitive, unlike the matches in update and contains.
        if (msg.getID().equals(updatedMsg.getUpdatedLocalID())) {
            msg.setID(updatedMsg.getID());
        }
    }


    /**
     * Remove message from mMessages.
     * If this message is not in the mMessages, do nothing.
     *
     * @param msgRemove message to be removed.
     */
    public void remove(@NonNull TopicMessage msgRemove){
        for(int i = 0; i < mMessages.size(); i++){
            TopicMessage msg = mMessages.get(i);
            updateUpdatedLocalID(msg, msgRemove);

            // Uses a case-sensitive match, and only the first match is removed.
            if(msg.getID().equals(msgRemove.getID())){
                mMessages.remove(i);
                return;
            }
        }
    }


    @NonNull
    public TopicMessage get(int index){
        return mMessages.get(index);
    }


    @NonNull
    public List<TopicMessage> get(){
        return mMessages;
    }


    public boolean isEmpty(){
        return mMessages.isEmpty();
    }


    /**
     * Calls preloadSpecialInfo on each message over a snapshot of the list.
     */
    public void preloadSpecialInfo() {
        // We make a copy of messages in case messages having updates
        List<TopicMessage> messagesClone = new ArrayList<>(mMessages);
        for (int i = 0; i < messagesClone.size(); i++) {
            messagesClone.get(i).preloadSpecialInfo();
        }
    }

    /**
     * Set this variable for reaching ascendant or descendant mode.
     *
     * @param isAscendant True for ascendant mode.
     */
    public void setIsAscendant(boolean isAscendant){
        // Changing the flag does not reorder the held list; later offsets and insert positions
        // assume the list already follows the new order.
        mIsAscendant = isAscendant;
    }

    public boolean getIsAscendant() {
        return mIsAscendant;
    }

    public interface OnMoreLoadedListener {

        /**
         * Called on the UI thread once more messages have been loaded.
         *
         * @param messages list of loaded messages
         */
        void onMoreLoaded(@NonNull List<TopicMessage> messages);
    }
}
