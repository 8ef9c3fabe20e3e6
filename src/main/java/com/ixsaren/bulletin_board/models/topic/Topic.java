/*
 * Represents one bulletin-board topic and moves it between a local database row, a local JSON map,
 * the server's response format and the on-screen text. A topic is built by the Cursor constructor,
 * by deserialize for the local map, or by deserializeRequest for server data, and is written back
 * through TopicDAO with save. The static create method posts a new topic, then saves the topic,
 * its interactions and its initial messages before calling the handler. Type and status strings
 * drive the many is-predicates, which the display and popup rules combine. The raw extra JSON
 * holds suggested-meetup data that the last few methods parse on each call.
 */
package com.ixsaren.bulletin_board.models.topic;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.interaction.TopicInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TimezoneConversionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

import static com.ixsaren.util.ParsingUtil.safeGet;
import static com.ixsaren.util.ParsingUtil.safeGetArrayMap;
import static com.ixsaren.util.ParsingUtil.safeGetBool;
import static com.ixsaren.util.ParsingUtil.safeGetInt;
import static com.ixsaren.util.ParsingUtil.safeGetMap;
import static com.ixsaren.util.ParsingUtil.safeGetPreventingTypeInconsistencies;
import static com.ixsaren.util.ParsingUtil.safeGetStr;
import static com.ixsaren.util.ParsingUtil.stringToBool;
import static com.ixsaren.util.ParsingUtil.stringToInt;
import static com.ixsaren.util.ParsingUtil.stringToTime;
import static com.ixsaren.util.ParsingUtil.stringTsToTime;
import static com.ixsaren.util.ParsingUtil.timeToString;

/**
 * Mutable topic record; most getters pass a default to safeGet, and all type and status tests go
 * through getType and getStatus.
 */
public class Topic {
    /**
     * Condition for whether a user is asked to respond to a topic.
     */
    public enum ParticipationCondition {
        /**
         * toString gives the wire value used in both serialized formats, and fromString maps it
         * back.
         */
        NONE, RESPONSE_ENCOURAGED, RESPONSE_REQUIRED;
        @Override
        public @NonNull String toString() {
            switch(this) {
                case RESPONSE_ENCOURAGED:
                    return "response_encouraged";
                case RESPONSE_REQUIRED:
                    return "response_required";
                case NONE:
                default:
                    return "none";
            }
        }
        /**
         * Category label for tracking; NONE and any other value map to "NA".
         */
        public @NonNull String toTrackingCategory() {
            switch(this) {
                case RESPONSE_ENCOURAGED:
                    return "encouraged";
                case RESPONSE_REQUIRED:
                    return "required";
                default:
                    return "NA";
            }
        }
        /**
         * Unknown or unexpected text falls to NONE, so toString then fromString round-trips each
         * constant.
         */
        public static ParticipationCondition fromString(@NonNull String text) {
            switch(text) {
                case "response_encouraged":
                    return RESPONSE_ENCOURAGED;
                case "response_required":
                    return RESPONSE_REQUIRED;
                case "none":
                default:
                    return NONE;
            }
        }
    }

    private String mID;
    private String mEventID;
    private String mTitle;
    private String mDescription;
    private String mStatus;
    private boolean mIsOld;
    private String mType;
    /**
     * Starts as NONE so a topic built with the empty constructor still has a condition before any
     * deserialize.
     */
    private ParticipationCondition mParticipationCondition = ParticipationCondition.NONE;
    private boolean mHasResponded;
    private boolean mIsCreator;
    /**
     * Last activity time, stored as "lastReplyAt" locally and read from "ts" in server data;
     * getPrintableTS and getRelativeDateTime format it.
     */
    private LocalDateTime mUpdateTS;
    private LocalDateTime mCreateTs;
    private int mNumReplies;
    /**
     * Starts as an empty message so serializeToMap and deserialize, which call into it directly,
     * work on a fresh topic.
     */
    private TopicMessage mLastReply = new TopicMessage();
    /**
     * Raw JSON text; getExtraInfo and getSuggestedMeetupMap parse it on every call.
     */
    private String mExtra;
    /**
     * Counts and last message as first received from the server, kept apart from the replies
     * loaded with the row.
     */
    private int mInitMessagesCount;
    private int mInitUnreadMessagesCount;
    private String mInitLastMsg;
    @NonNull private TopicInteractions mTopicInteractions = new TopicInteractions();
    private boolean mFromOrganizer;
    private String mAuthorPid;

    public Topic(){}

    /**
     * Reads columns by position, so the query's column order must match exactly: columns 0 to 17
     * are the topic fields and 18 onward are optional joined data. When the cursor has 18 or fewer
     * columns, the interactions, reply count and last reply keep their defaults.
     */
    public Topic(@NonNull Cursor c) {
        mID = c.getString(0);
        mEventID = c.getString(1);
        mTitle = c.getString(2);
        mDescription = c.getString(3);
        mStatus = c.getString(4);
        mIsOld = stringToBool(c.getString(5));
        mType = c.getString(6);
        mParticipationCondition = ParticipationCondition.fromString(c.getString(7));
        mHasResponded = stringToBool(c.getString(8));
        mIsCreator = stringToBool(c.getString(9));
        mUpdateTS = stringToTime(c.getString(10));
        mCreateTs = stringToTime(c.getString(11));
        mExtra = c.getString(12);
        mFromOrganizer = stringToBool(c.getString(13));
        mInitMessagesCount = c.getInt(14);
        mInitUnreadMessagesCount = c.getInt(15);
        mInitLastMsg = c.getString(16);
        mAuthorPid = c.getString(17);
        if (c.getColumnCount() > 18) {
            // Interactions start at column 18 and end before 24, where the reply count follows.
            mTopicInteractions = new TopicInteractions(c, 18);
        }

        if (c.getColumnCount() > 24) {
            mNumReplies = c.getInt(24);
            // The last reply's columns begin at 25, right after the reply count at 24.
            mLastReply = new TopicMessage(c, 25);
        }
    }

    // ID
    public String getID() {
        return safeGet(mID, "");
    }
    public void setID(String ID) {
        mID = ID;
    }

    // Event ID
    public String getEventID() {
        return safeGet(mEventID, "");
    }
    public void setEventID(String eventID) {
        mEventID = eventID;
    }

    // Title
    public String getTitle() {
        return safeGet(mTitle, "");
    }
    public void setTitle(String title) {
        mTitle = title;
    }

    // Description
    public String getDescription() {
        return safeGet(mDescription, "");
    }
    public void setDescription(String description) {
        mDescription = description;
    }

    // Status: pinned, deleted, etc
    public String getStatus() {
        return safeGet(mStatus, "");
    }
    public void setStatus(String status) {
        mStatus = status;
    }

    // Type: general, carpool, jobposting, etc
    public String getType() {
        return safeGet(mType, "");
    }
    public void setType(String type) {
        mType = type;
    }
    public @NonNull ParticipationCondition getParticipationCondition() {
        return safeGet(mParticipationCondition, ParticipationCondition.NONE);
    }
    public void setParticipationCondition(@NonNull ParticipationCondition condition) {
        mParticipationCondition = condition;
    }
    // Has responded
    public boolean getHasResponded() {
        return safeGet(mHasResponded, false);
    }
    public void setHasResponded(boolean hasResponded) {
        mHasResponded = hasResponded;
    }

    // Is it a topic you've already read
    public boolean getIsOld() {
        return safeGet(mIsOld, false);
    }
    public void setIsOld(boolean isOld) {
        mIsOld = isOld;
    }

    // Is it a topic you created
    public boolean getIsCreator() {
        return safeGet(mIsCreator, false);
    }
    public void setIsCreator(boolean isCreator) { mIsCreator = isCreator; }

    // Updated timestamp
    public LocalDateTime getUpdateTS() {return safeGet(mUpdateTS, new LocalDateTime());}
    public void setUpdateTS(LocalDateTime updateTS) {
        mUpdateTS = updateTS;
    }

    // Created timestamp
    public LocalDateTime getCreateTS() {return safeGet(mCreateTs, new LocalDateTime());}
    public void setCreateTS(LocalDateTime createTS) {
        mCreateTs = createTS;
    }

    // Is pinned topic
    public boolean getIsPinned() {
        // Case-insensitive, as are all the type checks below, so "Pinned" also matches.
        return getStatus().equalsIgnoreCase("pinned");
    }

    // Is admin announcement
    public boolean getIsAnnouncement() {
        return getType().equalsIgnoreCase("announcement");
    }

    // Is ask organizer question (faq)
    public boolean getIsAskOrganizerQuestions() {
        return getType().equalsIgnoreCase("faq");
    }

    // Is IceBreaker
    public boolean getIsIceBreaker() {
        return getType().equalsIgnoreCase("icebreaker");
    }

    // Is ride share
    public boolean getIsRideShare() {
        return getType().equalsIgnoreCase("rideshare");
    }

    // Is airport ride share
    public boolean getIsAirportRideShare() {
        // Matches type "carpool"; plain "rideshare" is handled by getIsRideShare.
        return getType().equalsIgnoreCase("carpool");
    }

    // Is job posting
    public boolean getIsJobPosting() {
        return getType().equalsIgnoreCase("jobposting");
    }

    // Is exhibitor promo
    public boolean getIsExhibPromo() {
        return getType().equalsIgnoreCase("exhibpromo");
    }

    // Is hangout
    public boolean getIsHangout() {
        return getType().equalsIgnoreCase("hangout");
    }

    // Is speaker meetup
    public boolean getIsSpeakerMeetup() {
        return getType().equalsIgnoreCase("speaker_meetup");
    }

    // Is rel conf
    public boolean getIsRelConf() {
        return getType().equalsIgnoreCase("relconf");
    }

    // Is session q&a
    public boolean getIsSessionQA() {
        return getType().equalsIgnoreCase("session_qa");
    }

    // Is showcase
    public boolean getIsShowcase() {
        return getType().equalsIgnoreCase("showcase");
    }

    // Is local rec
    public boolean getIsLocalRec() {
        return getType().equalsIgnoreCase("local_rec");
    }

    // Is first timers
    public boolean getIsFirstTimers() {
        return getType().equalsIgnoreCase("first_timers");
    }

    // Is event tips
    public boolean getIsEventTips() {
        return getType().equalsIgnoreCase("event_tips");
    }

    // Is event highlights
    public boolean getIsEventHighlights() {
        return getType().equalsIgnoreCase("event_highlights");
    }

    // Is event networking
    public boolean getIsEventNetworking() {
        return getType().equalsIgnoreCase("event_networking");
    }

    // Is article sharing
    public boolean getIsArticleSharing() {
        return getType().equalsIgnoreCase("articlesharing");
    }

    // Is lost and found
    public boolean getIsLostAndFound() {
        return getType().equalsIgnoreCase("lostfound");
    }

    // Is community poll
    public boolean getIsCommunityPoll() {
        return getType().equalsIgnoreCase("community_polls");
    }

    // Is attendee activities
    public boolean getIsAttendeeActivities() {
        return getType().equalsIgnoreCase("attendee_activities");
    }

    // Is exhibitor trivia
    public boolean getIsExhibitorTrivia() {
        return getType().equalsIgnoreCase("exhibitor_trivia");
    }

    // Is general topic
    public boolean getIsGeneral() {
        return getType().equalsIgnoreCase("general");
    }

    // Is normal topic
    public boolean getIsNormal() {
        return getType().equalsIgnoreCase("normal");
    }

    /**
     * True for any type not in the excluded list, including an unset type, since getType then
     * supplies an empty string. For example, "general" yields true, while "hangout" yields false
     * because it is threaded.
     */
    public boolean getIsDefaultTopicWithAppbar() {
        return !getIsNormal() && !isThreadedTopic() && !getIsAnnouncement(
        ) && !getIsArticleSharing() && !getIsExhibPromo() && !getIsAskOrganizerQuestions();

    }

    // Is deleted topic
    public boolean getIsDeleted() {
        return getStatus().equalsIgnoreCase("deleted");
    }

    /**
     * Slide view covers exactly three types: icebreaker, exhibpromo and attendee_activities.
     */
    public boolean getIsSlideView() {
        return getIsIceBreaker() || getIsExhibPromo() || getIsAttendeeActivities();
    }

    // Last reply
    public TopicMessage getLastReply() {
        return safeGet(mLastReply, new TopicMessage());
    }
    public void setLastReply(TopicMessage lastReply) {
        mLastReply = lastReply;
    }

    // Num replies
    public int getNumReplies() { return mNumReplies; }
    public void setNumReplies(int numReplies) { mNumReplies = numReplies; }

    // Extra info
    public @NonNull TopicExtraInfo getExtraInfo() {
        // A new TopicExtraInfo is parsed from the raw string each time, so changes to it are not
        // kept unless written back through setExtraInfo.
        return new TopicExtraInfo(mExtra);
    }
    public @NonNull String getRawExtraInfo() {
        return safeGet(mExtra, "");
    }
    public void setExtraInfo(@Nullable String extra) {
        mExtra = extra;
    }

    // Initial messages count
    public int getInitMessagesCount() {
        return mInitMessagesCount;
    }
    public void setInitMessagesCount(int msgCount) {
        mInitMessagesCount = msgCount;
    }

    // Unread messages count
    public int getInitUnreadMessagesCount() {
        return mInitUnreadMessagesCount;
    }
    public void setInitUnreadMessagesCount(int unreadCount) {
        mInitUnreadMessagesCount = unreadCount;
    }

    // Initial last message
    public @NonNull String getInitLastMsg() {
        return safeGet(mInitLastMsg, "");
    }
    public void setInitLastMsg(@Nullable String lastMessage) {
        mInitLastMsg = lastMessage;
    }

    // Topic interactions
    public @NonNull TopicInteractions getTopicInteractions() {
        return mTopicInteractions;
    }
    public void setTopicInteractions(@NonNull TopicInteractions interactions) {
        mTopicInteractions = interactions;
    }

    // Is from organizer
    public boolean getFromOrganizer() {
        return safeGet(mFromOrganizer, false);
    }
    public void setFromOrganizer(boolean isFromOrganizer) {
        mFromOrganizer = isFromOrganizer;
    }

    // Author pid
    public @NonNull String getAuthorPid() {
        return safeGet(mAuthorPid, "");
    }
    public void setAuthorPid(@NonNull String authorPid) {
        mAuthorPid = authorPid;
    }

    /**
     * Nine types count as threaded; getIsDefaultTopicWithAppbar and the follower-count rule depend
     * on this list.
     */
    public boolean isThreadedTopic() {
        return getIsHangout() || getIsSpeakerMeetup() || getIsJobPosting() ||
                getIsAirportRideShare() || getIsSessionQA() || getIsRelConf() ||
                getIsIceBreaker() || getIsCommunityPoll() || getIsAttendeeActivities();
    }

    /**
     *
     * @return true if topic is neither pinned, threaded nor exhibitor trivia, or if it is attendee activities
     */
    public boolean shouldShowFollowerCountOnTopicsList() {
        // The && terms bind before ||, so attendee_activities shows the count even though it is a
        // threaded type. By contrast, a pinned general topic gives false || false, which is false.
        return !getIsPinned() && !isThreadedTopic() && !getIsExhibitorTrivia(
        ) || getIsAttendeeActivities();
    }

    public boolean shouldShowResponseRequiredPopup() {
        // Required responses keep prompting until the user responds. Creators and event admins
        // never see the prompt.
        return getParticipationCondition() == ParticipationCondition.RESPONSE_REQUIRED &&
                !getHasResponded() && !getIsCreator() && !EventUtil.getIsAdmin(getEventID());
    }

    public boolean shouldShowResponseEncouragedPopup() {
        // Adds one condition to the required rule: once the user has clicked continue on this
        // topic ID, the encouraged prompt stops.
        return getParticipationCondition() == ParticipationCondition.RESPONSE_ENCOURAGED &&
                !getHasResponded() && !getIsCreator() && !EventUtil.getIsAdmin(getEventID()) &&
                !EventUtil.getHaveClickedContinueToTopic(getID());
    }

    public boolean shouldShowParticipationPopup() {
        return shouldShowResponseRequiredPopup() || shouldShowResponseEncouragedPopup();
    }

    public boolean shouldShowCareerTipsPollForm() {
        // All four conditions must hold: a job-posting topic, career tips already fetched for the
        // event, a non-empty system poll id, and the popup not hidden.
        return this.getIsJobPosting() && EventUtil.getCareerTipsHasFetchedFromServer(mEventID
        ) && !EventUtil.getCareerTipsSystemPollId(mEventID).isEmpty(
        ) && !EventUtil.shouldHideCareerTipsPollPopup(mEventID);
    }

    // Save to db
    public void save() {
        // Inserts or replaces the whole row, so every field, including the read flag, is written.
        TopicDAO.getInstance().insertOrReplace(this);
    }
    public void delete() {
        // Rows are keyed by both topic ID and event ID.
        TopicDAO.getInstance().delete(mID, mEventID);
    }

    // Mark as read
    public void markAsRead() {
        // Returns early when already read, so repeated calls cause no extra database write.
        if(mIsOld) return;
        mIsOld = true;
        save();
    }
    // Mark as unread
    public void markAsUnread() {
        // Mirrors markAsRead: it writes only when the flag actually changes.
        if(!mIsOld) return;
        mIsOld = false;
        save();
    }

    /**
     * Local storage format, whose keys differ from the server's. The trailing comments name the
     * matching server key read in deserializeRequest. The deserialize(Map) method below must read
     * the same keys back.
     */
    public Map<String, Object> serializeToMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("ID", mID); // id
        map.put("eventID", mEventID); // event
        map.put("title", mTitle); // title
        map.put("description", mDescription); // desc;
        map.put("status", mStatus); // status
        map.put("isOld", mIsOld); // old
        // The update time is stored under "lastReplyAt".
        map.put("lastReplyAt", timeToString(mUpdateTS)); // ts
        map.put("create_ts", timeToString(mCreateTs));
        map.put("type", mType); // type
        map.put(
                "participation_condition",
                mParticipationCondition.toString()
        ); // participation_condition
        map.put("has_responded", mHasResponded); // has_responded
        map.put("isCreator", mIsCreator); // is_owner
        map.put("numReplies", mNumReplies);
        // The nested message and the interactions are stored as their own serialize output, and
        // deserialize reads each back with safeGetStr.
        map.put("lastReply", mLastReply.serialize());
        map.put("extra", mExtra); // extra
        map.put("msg_count", mInitMessagesCount);
        map.put("unread_count", mInitUnreadMessagesCount);
        map.put("last_msg", mInitLastMsg); // last_message
        map.put("from_organizer", mFromOrganizer); // from_organizer
        map.put("topic_interactions", mTopicInteractions.serialize());
        map.put("author_pid", mAuthorPid);
        return map;
    }

    public String serialize() {
        return JSONUtil.stringFromObject(serializeToMap());
    }

    /**
     * Null input is ignored and leaves the topic unchanged. Otherwise it parses JSON from
     * serialize into a map.
     */
    public void deserialize(String object) {
        if(object == null) return;
        deserialize(JSONUtil.mapFromJson(object));
    }

    @SuppressWarnings("unchecked")
    public void deserialize(Map<String, Object> data) {
        if(data == null) return;
        mID = safeGetStr(data, "ID", "");
        mEventID = safeGetStr(data, "eventID", "");
        mTitle = safeGetStr(data, "title", "");
        mDescription = safeGetStr(data, "description", "");
        mStatus = safeGetStr(data, "status", "");
        mIsOld = safeGetBool(data, "isOld", false);
        mType = safeGetStr(data, "type", "");
        mParticipationCondition = ParticipationCondition.fromString(
                safeGetStr(data, "participation_condition", ParticipationCondition.NONE.toString())
        );
        mHasResponded = safeGetBool(data, "has_responded", false);
        mIsCreator = safeGetBool(data, "isCreator", false);
        // Local times go through stringToTime, while server data uses stringTsToTime; the two
        // parsers must not be swapped.
        mUpdateTS = stringToTime(safeGetStr(data, "lastReplyAt", ""));
        mCreateTs = stringToTime(safeGetStr(data, "create_ts", ""));
        mNumReplies = safeGetInt(data, "numReplies", 0);
        mExtra = safeGetStr(data, "extra", "");
        mInitMessagesCount = safeGetInt(data, "msg_count", 0);
        mInitUnreadMessagesCount = safeGetInt(data, "unread_count", 0);
        mInitLastMsg = safeGetStr(data, "last_msg", "");
        mFromOrganizer = safeGetBool(data, "from_organizer", false);
        mAuthorPid = safeGetStr(data, "author_pid", "");
        // Updates the existing last-reply and interactions objects in place rather than replacing
        // them.
        mLastReply.deserialize(safeGetStr(data, "lastReply", ""));
        mTopicInteractions.deserialize(safeGetStr(data, "topic_interactions", ""));
    }

    @SuppressWarnings("unchecked")
    public void deserializeRequest(Map<String, Object> data) {
        if(data == null) return;
        // The same helper reads message ids and timestamps in addConfigMessages.
        mID = safeGetPreventingTypeInconsistencies(data, "id", "");
        mEventID = safeGetStr(data, "event", "");
        mTitle = safeGetStr(data, "title", "");
        mDescription = safeGetStr(data, "desc", "");
        mStatus = safeGetStr(data, "status", "");
        // The default is "yes", so a server topic without "old" counts as already read.
        mIsOld = stringToBool(safeGetStr(data, "old", "yes"));
        mType = safeGetStr(data, "type", "");
        mParticipationCondition = ParticipationCondition.fromString(
                safeGetStr(data, "participation_condition", ParticipationCondition.NONE.toString())
        );
        mHasResponded = stringToBool(safeGetStr(data, "has_responded", "no"));
        mIsCreator = stringToBool(safeGetStr(data, "is_owner", "no"));
        mUpdateTS = stringTsToTime(safeGetStr(data, "ts", ""));
        mCreateTs = stringTsToTime(safeGetStr(data, "create_ts", ""));
        mExtra = safeGetStr(data, "extra", "");
        mInitMessagesCount = stringToInt(safeGetStr(data, "messages_count", "0"));
        mInitUnreadMessagesCount = stringToInt(safeGetStr(data, "unread_count", "0"));
        mInitLastMsg = safeGetStr(data, "last_message", "");
        mFromOrganizer = stringToBool(safeGetStr(data, "from_organizer", "no"));
        mAuthorPid = safeGetStr(data, "author_pid", "");
    }

    /**
     * Compares with midnight today in device local time. An update from yesterday 23:50 shows the
     * date with a short month, one from today 00:05 shows only the time, and a future time also
     * shows only the time.
     */
    public String getPrintableTS() {
        LocalDateTime lastDateTime = getUpdateTS();
        // Before today?
        if(lastDateTime.isBefore(new LocalDateTime().withHourOfDay(0).withMinuteOfHour(0)
                .withSecondOfMinute(0).withMillisOfSecond(0))) {
            return new DateTimeFormatUtil()
                    .withDate(lastDateTime)
                    .withShortMonths()
                    .build();
        }

        return new DateTimeFormatUtil().withTime(lastDateTime).build();
    }

    /**
     * Relative text with minute resolution, measured against the current time. toDate applies the
     * default time zone to the local update time.
     */
    public @NonNull String getRelativeDateTime(@NonNull Context context){
        LocalDateTime localDateTime = getUpdateTS();
        return DateUtils.getRelativeTimeSpanString(
                localDateTime.toDate().getTime(),
                Calendar.getInstance().getTimeInMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Messages are linked to this topic through create, so the topic's ID should already be set,
     * as create does before calling this. Items lacking "id" or "ts", or with an empty body, are
     * skipped; each remaining message is saved on its own.
     */
    public void addConfigMessages(@Nullable List<Map<String, Object>> list) {
        if(list == null) return;
        for(Map<String, Object> item:list) {
            if(!item.containsKey("id") || !item.containsKey("ts")) continue;
            TopicMessage replyMsg = TopicMessage.create(
                    safeGetStr(item, "body", ""),
                    this,
                    null,
                    null,
                    false);
            if(replyMsg.getBody().isEmpty()) continue;
            if(item.containsKey("special_msg")) {
                // The special payload is applied before the message is marked sent and given its
                // server ID and timestamp.
                replyMsg.deserializeRequestSpecial(safeGetMap(item, "special_msg", new HashMap<>()));
            }
            replyMsg.setIsSent();
            replyMsg.setID(safeGetPreventingTypeInconsistencies(item, "id", ""));
            replyMsg.setTS(stringTsToTime(safeGetPreventingTypeInconsistencies(item, "ts", "")));
            replyMsg.save();
        }
    }

    /**
     * Callback for create: success gives the saved topic and the poll-form flag, and failure gives
     * the server's error text and type, either of which may be null.
     */
    public interface OnTopicCreated {
        void onSuccess(@NonNull Topic topic, boolean showPollForm);
        void onFailure(@Nullable String serverErrorMsg, @Nullable String type);
    }

    public static void create(@NonNull String eventID,
                              @NonNull String title,
                              @Nullable String description,
                              @Nullable String extraMinHex,
                              @Nullable String duration,
                              @NonNull String type,
                              @Nullable OnTopicCreated handler) {
        // The network call runs asynchronously through enqueue, so create returns before either
        // callback runs.
        RetrofitService.getInterface().postEbbTopic(
                eventID,
                title,
                description,
                extraMinHex,
                duration,
                type,
                RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler(){
            @Override public void onSuccess(Map<String, Object> data) {
                Topic topic = new Topic();
                // A missing "topic" map yields an empty map, and the topic is still saved with
                // empty defaults.
                topic.deserializeRequest(safeGetMap(data, "topic", new HashMap<>()));
                topic.save();

                // Interactions are looked up in "topics_interactions" under the new topic's ID, so
                // the topic must be deserialized first.
                Map<String, Object> topicsInteractions = safeGetMap(data, "topics_interactions", new HashMap<>());
                TopicInteractions topicInteractions = topic.getTopicInteractions();
                topicInteractions.deserializeRequest(
                        topic.getID(),
                        safeGetMap(topicsInteractions, topic.getID(), new HashMap<>())
                );
                topicInteractions.save();

                // Insert initial message
                List<Map<String, Object>> configMessages = safeGetArrayMap(data, "messages", new ArrayList<>());
                topic.addConfigMessages(configMessages);

                // Should show poll popup
                boolean shouldShowPollPopup = ParsingUtil.stringToBool(
                        ParsingUtil.safeGetStr(data, "show_poll_form", "no"));
                if(handler != null) {
                    handler.onSuccess(topic, shouldShowPollPopup);
                }
            }
            @Override public void onFailure() {
                // A null handler means failures are silently dropped.
                if(handler == null) return;
                handler.onFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }

    /**
     * Reads the "suggested_meetup" object from the extra JSON, falling back to an empty map, which
     * makes every meetup lookup below return its default.
     */
    public @NonNull Map<String, Object> getSuggestedMeetupMap() {
        return safeGetMap(
                JSONUtil.mapFromJson(getRawExtraInfo()),
                "suggested_meetup",
                new HashMap<>()
        );
    }
    public @NonNull String getSuggestedMeetupThreadID() {
        Map<String, Object> map = getSuggestedMeetupMap();
        return ParsingUtil.safeGetStr(map, "thread_id", "");
    }
    // Formats the suggested meetup's start time, plus its end time if a duration is set; "" if no start time
    public @NonNull String getSuggestMeetupFormattedTime(@Nullable String currentEventID) {
        // Returns "" when no event ID is given or the meetup has no "date_ts". The event ID
        // decides between device and event time zones.
        if(currentEventID == null) return "";
        Map<String, Object> map = getSuggestedMeetupMap();
        String dateTS = ParsingUtil.safeGetStr(map, "date_ts", "");
        String duration = ParsingUtil.safeGetStr(map, "duration", "");
        if(dateTS.isEmpty()) return "";

        boolean useDeviceTimeZone = EventUtil.shouldUseLocalTime(currentEventID);
        LocalDateTime startTime = useDeviceTimeZone ?
                TimezoneConversionUtil.INSTANCE.getLocalDataTimeInDeviceTimezoneFromUnixTs(dateTS) :
                TimezoneConversionUtil.INSTANCE.getLocalDataTimeInEventTimezoneFromUnixTs(dateTS, currentEventID);

        LocalDateTime endTime;
        // An end time is shown only when a duration exists; getSuggestedMeetupEndDateTimeTs
        // re-parses the extra JSON to get it.
        if(!duration.isEmpty()) {
            endTime = useDeviceTimeZone ?
                    TimezoneConversionUtil.INSTANCE.getLocalDataTimeInDeviceTimezoneFromUnixTs(getSuggestedMeetupEndDateTimeTs()) :
                    TimezoneConversionUtil.INSTANCE.getLocalDataTimeInEventTimezoneFromUnixTs(getSuggestedMeetupEndDateTimeTs(), currentEventID);
        } else endTime = null;

        if(endTime == null) {
            return startTime.toString("MMM. d, h:mm a");
        }
        // Only the day-of-year values are compared, so the end drops its date when it shares the
        // start's day number. For example, the result might read "<start date and time> - 3:00
        // PM".
        if(startTime.dayOfYear().equals(endTime.dayOfYear())) {
            return startTime.toString("MMM. d, h:mm a") + " - " + endTime.toString("h:mm a");
        } else {
            return startTime.toString("MMM. d, h:mm a") + " - " + endTime.toString("MMM. d, h:mm a");
        }
    }
    /**
     * Adds the duration to the start, both in seconds. For example, date_ts "1000" and duration
     * "3600" give "4600". Returns "" when either value is missing.
     */
    public @NonNull String getSuggestedMeetupEndDateTimeTs() {
        Map<String, Object> map = getSuggestedMeetupMap();
        String dateTS = ParsingUtil.safeGetStr(map, "date_ts", "");
        String duration = ParsingUtil.safeGetStr(map, "duration", "");
        if(duration.isEmpty() || dateTS.isEmpty()) return "";
        long durationValue = ParsingUtil.stringToLong(duration); // unit: seconds
        long startTimeValue = ParsingUtil.stringToLong(dateTS);  // unit: seconds
        long endTimeValue = durationValue + startTimeValue ;
        return String.valueOf(endTimeValue);
    }
    /**
     * A meetup without a duration has no end, so it never counts as past.
     */
    public boolean isSuggestedMeetupInPast() {
        String endDateTimeTS = getSuggestedMeetupEndDateTimeTs();
        if(endDateTimeTS.isEmpty()) return false;
        long deviceTime = System.currentTimeMillis(); // unit: milliseconds
        // Converts seconds to milliseconds to compare with the device clock. For example, an end
        // of "4600" becomes 4,600,000.
        long endDateTime = 1000 * ParsingUtil.stringToLong(endDateTimeTS);
        return (deviceTime > endDateTime);
    }
    public boolean didISuggestMeetup(@NonNull String pid) {
        // Returns false for an empty pid, so an empty "from_pid" can never match.
        if(pid.isEmpty()) return false;
        String suggestedPID = ParsingUtil.safeGetStr(
                getSuggestedMeetupMap(), "from_pid", "");
        return pid.equalsIgnoreCase(suggestedPID);
    }
}
