/*
 * Models one push notification and converts it between three forms: the raw push payload map, read
 * by FromMap; a JSON string, written by serialize; and that string read back by deserialize.
 * FromMap checks the type and then copies only the extra keys that matter for that type, with
 * payload keys in snake_case. serialize and deserialize use their own camelCase key set, apart
 * from floormap_id, so a stored message restores with the same fields. Instances can only be made
 * through the two factory methods, because the constructor is private.
 */
package com.ixsaren.event.fcm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.IxsarenLog;

import java.util.HashMap;
import java.util.Map;

public class PushNotificationMessage {
    /**
     * Log tag used by the warnings FromMap writes when it rejects a payload.
     */
    private static final String TAG = "PushNotificationMessage";
    private final Type type;
    private final String title;
    @NonNull
    private String content;
    @Nullable
    private String event;

    /**
     * Raw type string exactly as received, kept next to the parsed enum.
     */
    @NonNull private String typeStr = "";
    @NonNull private String subType = "";
    @NonNull private String subID = "";
    @NonNull private String pollID = "";
    @NonNull private String meetingID = "";
    @NonNull private String topicID = "";
    @NonNull private String threadID = "";
    @NonNull private String thread = "";
    @NonNull private String sessionID = "";
    @NonNull private String msgID = "";
    @NonNull private String sponsorID = "";
    @NonNull private String floorMapID = "";
    /**
     * Nested message body; only the chat, ebb-family, session Q&A and one_to_ones branches of
     * FromMap fill it, so it can stay null.
     */
    @Nullable private Map<String, Object> msgBody = null;

    /**
     * Constant names are matched with valueOf against the payload's "type" string and against the
     * stored JSON, so renaming a constant makes both FromMap and deserialize reject messages of
     * that type.
     */
    public enum Type {
        bizcard,
        chat,
        ebb,
        ebb_speaker_meetup,
        meeting_sched,
        poll,
        stream,
        passport_contest_scanned,
        session_qa_question_posted,
        community_board_reactions,
        community_board_reactions_speaker_meetup,
        outreach_campaign_summary,
        one_to_ones,
        sponsor_outreach_campaign_likes,
        sponsor_outreach_campaign_summary,
        community_poll_answer,
        community_poll_answer_speaker_meetup,
        ebb_poll,
        ebb_poll_speaker_meetup,
        ebb_poll_comment,
        ebb_poll_comment_speaker_meetup,
        organizer_msg_to_exhibitor,
        kiosk_checkin,
        floormap
    }

    private PushNotificationMessage(Type t, String title, @NonNull String c) {
        type = t;
        this.title = title;
        content = c;
    }

    // Serialize the whole object into a JSON string.
    public String serialize() {
        Map<String, Object> map = new HashMap<>();
        // Enum toString gives the constant name here, which is what Type.valueOf in deserialize
        // expects when reading it back.
        map.put("type", type.toString());
        map.put("title", title);
        map.put("content", content);
        map.put("event", event);
        map.put("typeStr", typeStr);
        map.put("subType", subType);
        map.put("subID", subID);
        map.put("pollID", pollID);
        map.put("meetingID", meetingID);
        map.put("topicID", topicID);
        map.put("threadID", threadID);
        map.put("thread", thread);
        map.put("msgBody", msgBody);
        map.put("sessionID", sessionID);
        map.put("msgID", msgID);
        map.put("sponsorID", sponsorID);
        // This is the one key that does not match its field name; deserialize reads the same
        // floormap_id key, so the two must change together.
        map.put("floormap_id", floorMapID);
        return JSONUtil.stringFromObject(map);
    }

    @Nullable
    public static PushNotificationMessage deserialize(@NonNull String serializedMsg) {
        // A string that cannot be parsed into a map gives null here, and the method then returns
        // null.
        Map<String, Object> deserializedMap = JSONUtil.mapFromJson(serializedMsg);
        if(deserializedMap == null) {
            return null;
        }

        try {
            // An unknown or empty type string makes valueOf throw IllegalArgumentException, which
            // the catch below turns into a null result.
            Type t = Type.valueOf(ParsingUtil.safeGetStr(deserializedMap, "type", ""));
            String title = ParsingUtil.safeGetStr(deserializedMap, "title", "");
            String content = ParsingUtil.safeGetStr(deserializedMap, "content", "");
            PushNotificationMessage result = new PushNotificationMessage(t, title, content);

            // Any key missing from the stored JSON falls back to the default given here, so a
            // restored message may hold "" where the original field was null.
            result.event = ParsingUtil.safeGetStr(deserializedMap, "event", "");
            result.typeStr = ParsingUtil.safeGetStr(deserializedMap, "typeStr", "");
            result.subType = ParsingUtil.safeGetStr(deserializedMap,"subType", "");
            result.subID = ParsingUtil.safeGetStr(deserializedMap,"subID", "");
            result.pollID = ParsingUtil.safeGetStr(deserializedMap,"pollID", "");
            result.meetingID = ParsingUtil.safeGetStr(deserializedMap,"meetingID", "");
            result.topicID = ParsingUtil.safeGetStr(deserializedMap,"topicID", "");
            result.threadID = ParsingUtil.safeGetStr(deserializedMap,"threadID", "");
            result.thread = ParsingUtil.safeGetStr(deserializedMap,"thread", "");
            // msgBody defaults to a new empty map here, while FromMap can leave it null.
            result.msgBody = ParsingUtil.safeGetMap(deserializedMap,"msgBody", new HashMap<>());
            result.sessionID = ParsingUtil.safeGetStr(deserializedMap,"sessionID", "");
            result.msgID = ParsingUtil.safeGetStr(deserializedMap,"msgID", "");
            result.sponsorID = ParsingUtil.safeGetStr(deserializedMap,"sponsorID", "");
            result.floorMapID = ParsingUtil.safeGetStr(deserializedMap,"floormap_id", "");
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // Create PushNotificationMessage object from a push payload map
    @Nullable
    public static PushNotificationMessage FromMap(@NonNull Map<String, Object> map) {
        String typeStr = ParsingUtil.safeGetStr(map, "type", "");
        String title = ParsingUtil.safeGetStr(map, "title", "");
        String content = ParsingUtil.safeGetStr(map, "content", "");
        String event = ParsingUtil.safeGetStr(map, "event", "");

        // Type must have a matching enum type and title must not be null
        Type t = null;
        try {
            // Type.valueOf throws for any name that is not a constant, including "", and the empty
            // catch leaves t null so the check below rejects the payload.
            t = Type.valueOf(typeStr);
        } catch(Exception e) {}
        if (t == null || title == null) {
            IxsarenLog.w(TAG, "validateMsgFormat fail: missing data key or unexpected type: " + map);
            return null;
        }

        PushNotificationMessage result = new PushNotificationMessage(t, title, content);
        // Every branch below only adds fields on top of the type, title and content already set.
        result.typeStr = typeStr;
        // Extract type-specific fields
        if (t == Type.stream) {
            // A stream message must have an event
            if (event == null) {
                IxsarenLog.w(TAG, "validateMsgFormat fail: no event for feed");
                return null;
            } else {
                result.event = event;
            }
            // It is okay for other stream-specific fields to be missing
            if(map.containsKey("sub_type"))
                result.subType = ParsingUtil.safeGetStr(map, "sub_type", "");
            if(map.containsKey("sub_id"))
                result.subID = ParsingUtil.safeGetStr(map, "sub_id", "");
        }
        else if (t == Type.poll) {
            result.event = event;
            // The payload key is poll_id, in snake_case, while the serialized form uses pollID.
            result.pollID = ParsingUtil.safeGetStr(map, "poll_id", "");
        }
        else if (t == Type.bizcard) {
            // bizcard is the only branch that never sets event, so it stays null for these
            // messages.
            try {
                if(map.containsKey("sub_type"))
                    result.subType = ParsingUtil.safeGetStr(map, "sub_type", "");
                if(map.containsKey("sub_id"))
                    result.subID = ParsingUtil.safeGetStr(map, "sub_id", "");
            } catch (Exception e) {e.printStackTrace();};
        }
        else if (t == Type.meeting_sched) {
            result.event = event;
            if(map.containsKey("sub_type"))
                result.subType = ParsingUtil.safeGetStr(map, "sub_type", "");
            if(map.containsKey("meeting_id"))
                result.meetingID = ParsingUtil.safeGetStr(map, "meeting_id", "");
        }
        else if (t == Type.chat) {
            result.event = event;
            // Chat thread id is taken from msg_body if present, otherwise from the top level
            if(map.containsKey("msg_body"))
                result.msgBody = ParsingUtil.safeGetMap(map, "msg_body", new HashMap<>());
            // Example: msg_body {"thread":"a"} with a top-level thread "b" gives thread "a"; the
            // top-level value is used only when msg_body has no thread key.
            if(result.msgBody != null && result.msgBody.containsKey("thread")) {
                result.thread = ParsingUtil.safeGetStr(result.msgBody, "thread", "");
            } else {
                result.thread = ParsingUtil.safeGetStr(map, "thread", "");
            }
        }
        else if (t == Type.ebb || t == Type.ebb_speaker_meetup || t == Type.ebb_poll || t == Type.ebb_poll_speaker_meetup || t == Type.ebb_poll_comment || t == Type.ebb_poll_comment_speaker_meetup) {
            result.event = event;
            if(map.containsKey("topic_id"))
                result.topicID = ParsingUtil.safeGetStr(map, "topic_id", "");
            if(map.containsKey("msg_body"))
                result.msgBody = ParsingUtil.safeGetMap(map, "msg_body", new HashMap<>());
            // Unlike the session Q&A branch, threadID here comes only from msg_body's thread_id; a
            // top-level thread_id is ignored.
            if(result.msgBody != null && result.msgBody.containsKey("thread_id")) {
                result.threadID = ParsingUtil.safeGetStr(result.msgBody, "thread_id", "");
            }
        }
        else if (t == Type.session_qa_question_posted) {
            result.event = event;
            if(map.containsKey("topic_id"))
                result.topicID = ParsingUtil.safeGetStr(map, "topic_id", "");
            if(map.containsKey("msg_body"))
                result.msgBody = ParsingUtil.safeGetMap(map, "msg_body", new HashMap<>());
            // Here thread_id is read from the top level of the payload, not from msg_body.
            if(map.containsKey("thread_id"))
                result.threadID = ParsingUtil.safeGetStr(map, "thread_id", "");
            // session_id is read even when absent, which leaves the default value.
            result.sessionID = ParsingUtil.safeGetStr(map, "session_id", "");
        }
        else if (t == Type.passport_contest_scanned) {
            result.event = event;
        }
        else if (t == Type.community_board_reactions || t == Type.community_board_reactions_speaker_meetup) {
            result.event = event;
            if(map.containsKey("topic_id"))
                result.topicID = ParsingUtil.safeGetStr(map, "topic_id", "");
            if(map.containsKey("thread_id"))
                result.threadID = ParsingUtil.safeGetStr(map, "thread_id", "");
            if(map.containsKey("msg_id"))
                result.msgID = ParsingUtil.safeGetStr(map, "msg_id", "");
        }
        else if (t == Type.outreach_campaign_summary) {
            result.event = event;
            // The payload's "thread" key is stored in threadID, not in the thread field that chat
            // uses.
            result.threadID = ParsingUtil.safeGetStr(map, "thread", "");
        }
        else if (t == Type.one_to_ones) {
            result.event = event;
            if(map.containsKey("msg_body"))
                result.msgBody = ParsingUtil.safeGetMap(map, "msg_body", new HashMap<>());
            // Unlike chat, there is no top-level fallback here: without msg_body.thread, thread
            // keeps its "" default.
            if(result.msgBody != null && result.msgBody.containsKey("thread")) {
                result.thread = ParsingUtil.safeGetStr(result.msgBody, "thread", "");
            }
        }
        else if (t == Type.sponsor_outreach_campaign_likes) {
            result.event = event;
            result.sponsorID = ParsingUtil.safeGetStr(map, "sponsor_id", "");
        }
        else if (t == Type.sponsor_outreach_campaign_summary) {
            result.event = event;
            // Same mapping as outreach_campaign_summary: the payload "thread" value goes into
            // threadID.
            result.threadID = ParsingUtil.safeGetStr(map, "thread", "");
        }
        else if (t == Type.community_poll_answer || t == Type.community_poll_answer_speaker_meetup) {
            result.event = event;
            if(map.containsKey("topic_id"))
                result.topicID = ParsingUtil.safeGetStr(map, "topic_id", "");
            if(map.containsKey("thread_id"))
                // A thread id of "None" is ignored
                if (!ParsingUtil.safeGetStr(map, "thread_id", "").equals("None")) {
                    result.threadID = ParsingUtil.safeGetStr(map, "thread_id", "");
                }
            if(map.containsKey("msg_id"))
                result.msgID = ParsingUtil.safeGetStr(map, "msg_id", "");
            // The preview value replaces the content read from the "content" key, and becomes ""
            // if preview is missing.
            result.content = ParsingUtil.safeGetStr(map, "preview", "");
        }
        else if (t == Type.organizer_msg_to_exhibitor) {
            result.event = event;
        }
        else if (t == Type.kiosk_checkin) {
            result.event = event;
        }
        else if (t == Type.floormap) {
            result.event = event;
            // Read without a presence check, unlike sub_type on the next line.
            result.floorMapID = ParsingUtil.safeGetStr(map, "floormap_id", "");
            if(map.containsKey("sub_type"))
                result.subType = ParsingUtil.safeGetStr(map, "sub_type", "");
        }
        return result;
    }
    public Type getType() { return type; }
    /**
     * String getters pass each field through ParsingUtil.safeGet with "" as the fallback.
     */
    public @NonNull String getTitle() { return ParsingUtil.safeGet(title, ""); }
    public @NonNull String getContent() { return ParsingUtil.safeGet(content, ""); }
    public @NonNull String getEvent() { return ParsingUtil.safeGet(event, ""); }
    public @NonNull String getPollID() { return ParsingUtil.safeGet(pollID, ""); }
    public @NonNull String getSubType() { return ParsingUtil.safeGet(subType, ""); }
    public @NonNull String getSubID() { return ParsingUtil.safeGet(subID, ""); }
    public @NonNull String getMeetingID() { return ParsingUtil.safeGet(meetingID, ""); }
    public @NonNull String getTopicID() { return ParsingUtil.safeGet(topicID, ""); }
    public @NonNull String getThreadID() { return ParsingUtil.safeGet(threadID, ""); }
    public @NonNull String getThread() { return ParsingUtil.safeGet(thread, ""); }
    public @NonNull String getSessionID() { return ParsingUtil.safeGet(sessionID, ""); }
    /**
     * Only this getter can return null, for payloads whose branch never set msgBody.
     */
    public @Nullable Map<String, Object> getMsgBody() { return msgBody; }
    public @NonNull String getMsgID() { return ParsingUtil.safeGet(msgID, ""); }
    public @NonNull String getSponsorID() { return ParsingUtil.safeGet(sponsorID, ""); }
    public @NonNull String getFloorMapID() { return ParsingUtil.safeGet(floorMapID, ""); }
}
