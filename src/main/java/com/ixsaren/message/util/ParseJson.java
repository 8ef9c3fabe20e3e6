/*
 * Turns server JSON into message objects (MessageUser, MessageEvent, Message, GroupInfo) and turns
 * group members back into JSON. parseReceivedMessage handles one received envelope: it reads
 * thread and uid, passes the nested msg object to parseMessageObject, then builds the author and
 * recipient users and detects group threads. parseMessageObject fills the common fields and calls
 * every special-type parser in a fixed order. Each parser returns at once unless its key is
 * present; otherwise it fills fields and sets the special type, so where two parsers share a
 * setter, the later one wins. The class keeps no state of its own, but parseMsgHTML writes to a
 * file cache and group info may be saved through MsgUtil.
 */
package com.ixsaren.message.util;

import androidx.annotation.NonNull;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.expo.models.OutreachCampaignSummary;
import com.ixsaren.message.model.GroupInfo;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageEvent;
import com.ixsaren.message.model.MessageSummary;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.model.FileCache;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields. Each method reads from the JSON it is given and writes
 * into objects the caller passes in or gets back.
 */
public class ParseJson {
    /**
     * Builds one MessageUser per array element, in array order, using parseUserObject. An empty
     * array gives an empty list. An element that is not a JSON object makes getJSONObject throw,
     * and the whole list is lost.
     */
    public static ArrayList<MessageUser> parseUserList(JSONArray messageUsers, String fid) {
        ArrayList<MessageUser> alUser = new ArrayList<MessageUser>();
        for (int i=0;i<messageUsers.length();i++){
            JSONObject messageUserObject = messageUsers.getJSONObject(i);
            MessageUser messageUser = parseUserObject(messageUserObject);
            // This runs after parseUserObject, so fid replaces any event id the element carried.
            // Example: an element with event e1 parsed with fid e2 yields a user whose event id is
            // e2. parseMessageGroupObject passes an empty string here, which blanks each member's
            // event id.
            messageUser.setUserEventId(fid);
            alUser.add(messageUser);
        }

        return alUser;
    }

    /**
     * Copies one user object onto a new MessageUser, key by key. A key that is absent or JSON null
     * is skipped, and the field keeps the MessageUser default. Order matters only for the id and
     * email fields: jid and jid2 are applied after email, so they can change it.
     */
    public static MessageUser parseUserObject (JSONObject messageUserObject){
        MessageUser messageUser = new MessageUser();

        // pid fills both the user id and the p-id, so the two start out equal.
        if (messageUserObject.has("pid") && !messageUserObject.isNull("pid")){
            messageUser.setUserId(messageUserObject.getString("pid"));
            messageUser.setUserPId(messageUserObject.getString("pid"));
        }

        if (messageUserObject.has("loc") && !messageUserObject.isNull("loc")){
            messageUser.setUserLoc(messageUserObject.getString("loc"));
        }

        if(messageUserObject.has("aff") && !messageUserObject.isNull("aff")) {
            messageUser.setUserAff(messageUserObject.getString("aff"));
        }

        if (messageUserObject.has("pic") && !messageUserObject.isNull("pic")){
            messageUser.setUserPic(messageUserObject.getString("pic"));
        }

        if (messageUserObject.has("name") && !messageUserObject.isNull("name")){
            messageUser.setUserName(messageUserObject.getString("name"));
        }

        if (messageUserObject.has("email") && !messageUserObject.isNull("email")){
            messageUser.setUserEmail(messageUserObject.getString("email"));
        }

        if (messageUserObject.has("title") && !messageUserObject.isNull("title")){
            messageUser.setUserTitle(messageUserObject.getString("title"));
        }

        // jid always sets the j-id. It fills email only when the email already stored is empty, so
        // an explicit email key takes precedence over jid. Example: with email a@x and jid b@x,
        // the email stays a@x and only the j-id becomes b@x.
        if (messageUserObject.has("jid") && !messageUserObject.isNull("jid")){
            messageUser.setUserJId(messageUserObject.getString("jid"));
            if(messageUser.getUserEmail().length() == 0) {
                messageUser.setUserEmail(messageUserObject.getString("jid"));
            }
        }

        // jid2 is applied after jid and overwrites both the j-id and the email unconditionally.
        // Example: email a@x, jid b@x and jid2 c@x end with both the j-id and the email set to
        // c@x.
        if (messageUserObject.has("jid2") && !messageUserObject.isNull("jid2")){
            messageUser.setUserJId(messageUserObject.getString("jid2"));
            messageUser.setUserEmail(messageUserObject.getString("jid2"));
        }

        if (messageUserObject.has("password") && !messageUserObject.isNull("password")){
            messageUser.setUserPassword(messageUserObject.getString("password"));
        }

        // Each element of the summary array becomes one MessageSummary, appended to the user's
        // summary list in array order. The title is the element's toString, so a number or nested
        // object is stored as its JSON text rather than rejected.
        if (messageUserObject.has("summary")){
            JSONArray jsonArray = messageUserObject.getJSONArray("summary");
            if (jsonArray.length() > 0) {
                for (int j=0;j<jsonArray.length();j++) {
                    MessageSummary messageSummary = new MessageSummary();
                    messageSummary.setSummaryTitle(jsonArray.get(j).toString());
                    messageUser.getAlSummary().add(messageSummary);
                }
            }
        }

        if (messageUserObject.has("thread") && !messageUserObject.isNull("thread")){
            messageUser.setUserThreadId(messageUserObject.getString("thread"));
        }

        // The event id set here is kept only when parseUserObject is called directly, as it is for
        // message authors and recipients. parseUserList overwrites it afterwards with its fid
        // argument.
        if (messageUserObject.has("event")){
            messageUser.setUserEventId(messageUserObject.getString("event"));
        }

        return messageUser;
    }

    /**
     * Converts each array element to a MessageEvent through parseEventObject, keeping array order.
     * An empty array gives an empty list. A non-object element makes getJSONObject throw, which
     * loses the whole list. parseMessageObject uses this for the top-level list key.
     */
    public static ArrayList<MessageEvent> parseEventList(JSONArray messageEvents){
        ArrayList<MessageEvent> alEvent = new ArrayList<MessageEvent>();
        for (int i=0;i<messageEvents.length();i++){
            JSONObject eventObject = messageEvents.getJSONObject(i);
            MessageEvent event = parseEventObject(eventObject);
            alEvent.add(event);
        }

        return alEvent;

    }

    /**
     * Copies up to twelve optional string keys onto a new MessageEvent. A key that is absent or
     * JSON null is skipped, and the event keeps its default for that field. It is private and
     * reached only through parseEventList.
     */
    private static MessageEvent parseEventObject(JSONObject eventObject){
        MessageEvent event = new MessageEvent();

        if (eventObject.has("event_id") && !eventObject.isNull("event_id")){
            event.setEventId(eventObject.getString("event_id"));
        }

        if (eventObject.has("logo") && !eventObject.isNull("logo")){
            event.setLogo(eventObject.getString("logo"));
        }

        if (eventObject.has("name") && !eventObject.isNull("name")){
            event.setEventName(eventObject.getString("name"));
        }

        if (eventObject.has("date") && !eventObject.isNull("date")){
            event.setEventDate(eventObject.getString("date"));
        }

        if (eventObject.has("desc") && !eventObject.isNull("desc")){
            event.setEventDesc(eventObject.getString("desc"));
        }

        if (eventObject.has("loc") && !eventObject.isNull("loc")){
            event.setEventLoc(eventObject.getString("loc"));
        }

        if (eventObject.has("url") && !eventObject.isNull("url")){
            event.setEventUrl(eventObject.getString("url"));
        }

        if (eventObject.has("city") && !eventObject.isNull("city")){
            event.setEventCity(eventObject.getString("city"));
        }

        if (eventObject.has("venue") && !eventObject.isNull("venue")){
            event.setEventVenue(eventObject.getString("venue"));
        }

        if (eventObject.has("category") && !eventObject.isNull("category")){
            event.setEventCateogry(eventObject.getString("category"));
        }

        if (eventObject.has("track_id") && !eventObject.isNull("track_id")){
            event.setEventTrackID(eventObject.getString("track_id"));
        }

        if (eventObject.has("question") && !eventObject.isNull("question")){
            event.setEventQuestion(eventObject.getString("question"));
        }

        return event;
    }

    /**
     * Reads the meeting block from either meeting or meetings, preferring meeting when both are
     * present and non-null. With neither, it returns without touching msg, including its special
     * type. parseMessageObject calls this after reading the top-level body and html_body, so a
     * meeting body replaces both.
     */
    public static void parseMsgMeetingObj(@NonNull JSONObject hbObj,
                                          @NonNull Message msg) {
        JSONObject msgMeetingObj;
        if (hbObj.has("meeting") && !hbObj.isNull("meeting")) {
            msgMeetingObj = hbObj.getJSONObject("meeting");
        } else if (hbObj.has("meetings") && !hbObj.isNull("meetings")) {
            msgMeetingObj = hbObj.getJSONObject("meetings");
        } else
            msgMeetingObj = null;
        if (msgMeetingObj == null)
            return;

        if (msgMeetingObj.has("meeting_id") && !msgMeetingObj.isNull("meeting_id"))
            msg.setMeetingID(msgMeetingObj.getString("meeting_id"));

        if (msgMeetingObj.has("profile_id") && !msgMeetingObj.isNull("profile_id"))
            msg.setMeetingTargetPid(msgMeetingObj.getString("profile_id"));

        if (msgMeetingObj.has("status") && !msgMeetingObj.isNull("status"))
            msg.setMeetingStatus(msgMeetingObj.getString("status"));

        if (msgMeetingObj.has("body") && !msgMeetingObj.isNull("body")) {
            msg.setHtmlTextBody(msgMeetingObj.getString("body"));
            msg.setMessageText(msgMeetingObj.getString("body"));
        }

        if (msgMeetingObj.has("event") && !msgMeetingObj.isNull("event"))
            msg.setEventID(msgMeetingObj.getString("event"));

        // Set last, and only once the block was found. The type therefore shows that meeting data
        // was present even if every inner key was missing.
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSched);
    }

    /**
     * Unwraps the carpool object and fills the shared topic fields through parseMsgEbbObj before
     * tagging the message Carpool. Without a non-null carpool key, nothing on msg changes.
     */
    public static void parseMsgCarpoolObj(@NonNull JSONObject hbObj,
                                          @NonNull Message msg) {
        JSONObject msgCarpoolObj;
        if (hbObj.has("carpool") && !hbObj.isNull("carpool")) {
            msgCarpoolObj = hbObj.getJSONObject("carpool");
        } else
            msgCarpoolObj = null;
        if (msgCarpoolObj == null)
            return;

        parseMsgEbbObj(msgCarpoolObj, msg);

        msg.setSpecialMsgType(Message.SpecialMsgType.Carpool);
    }

    /**
     * Keyed on relconf, which is separate from the relconf_message key handled by
     * parseRelConfLeadMessages. If both are present, RelConfLead wins because parseMessageObject
     * calls that parser later.
     */
    public static void parseMsgRelconfObj(@NonNull JSONObject hbObj,
                                          @NonNull Message msg) {
        JSONObject msgRelConfObj;
        if (hbObj.has("relconf") && !hbObj.isNull("relconf")) {
            msgRelConfObj = hbObj.getJSONObject("relconf");
        } else
            msgRelConfObj = null;
        if (msgRelConfObj == null)
            return;

        parseMsgEbbObj(msgRelConfObj, msg);

        msg.setSpecialMsgType(Message.SpecialMsgType.Relconf);
    }

    /**
     * The ebb_topic key maps to the TopicInvitation type. parseMsgEbbObj supplies the topic id,
     * topic message id, body, event and trigger pid.
     */
    public static void parseMsgTopicInvitationObj(@NonNull JSONObject hbObj,
                                          @NonNull Message msg) {
        JSONObject msgEbbTopicObj;
        if (hbObj.has("ebb_topic") && !hbObj.isNull("ebb_topic")) {
            msgEbbTopicObj = hbObj.getJSONObject("ebb_topic");
        } else
            msgEbbTopicObj = null;
        if (msgEbbTopicObj == null)
            return;

        parseMsgEbbObj(msgEbbTopicObj, msg);

        msg.setSpecialMsgType(Message.SpecialMsgType.TopicInvitation);
    }

    /**
     * Follows the carpool pattern for the hangout key. In parseMessageObject it runs after the
     * carpool, relconf and ebb_topic parsers, so a payload with both carpool and hangout ends as
     * Hangout. Hangout's topic values replace the earlier ones wherever hangout supplies them.
     */
    public static void parseMsgHangoutObj(@NonNull JSONObject hbObj,
                                          @NonNull Message msg) {
        JSONObject msgHangoutObj;
        if (hbObj.has("hangout") && !hbObj.isNull("hangout")) {
            msgHangoutObj = hbObj.getJSONObject("hangout");
        } else
            msgHangoutObj = null;
        if (msgHangoutObj == null)
            return;

        parseMsgEbbObj(msgHangoutObj, msg);

        msg.setSpecialMsgType(Message.SpecialMsgType.Hangout);
    }

    /**
     * Keyed on speaker_meetup. That is distinct from speaker_meetup_reminder, which
     * parseSpeakerMeetupReminder stores in the meetup reminder fields instead of the shared topic
     * fields.
     */
    public static void parseMsgSpeakerMeetupObj(@NonNull JSONObject hbObj,
                                                @NonNull Message msg) {
        JSONObject msgSpeakerMeetupObj;
        if (hbObj.has("speaker_meetup") && !hbObj.isNull("speaker_meetup")) {
            msgSpeakerMeetupObj = hbObj.getJSONObject("speaker_meetup");
        } else
            msgSpeakerMeetupObj = null;
        if (msgSpeakerMeetupObj == null)
            return;

        parseMsgEbbObj(msgSpeakerMeetupObj, msg);

        msg.setSpecialMsgType(Message.SpecialMsgType.SpeakerMeetup);
    }

    /**
     * The icebreaker key produces the SelfIntro type. In parseMessageObject this runs right after
     * the job post parser, so SelfIntro wins over JobPost when both keys appear, and icebreaker's
     * topic values replace jobposting's where present.
     */
    public static void parseMsgSelfIntroObj(@NonNull JSONObject hbObj,
                                            @NonNull Message msg) {
        JSONObject msgSelfIntroObj;
        if (hbObj.has("icebreaker") && !hbObj.isNull("icebreaker")) {
            msgSelfIntroObj = hbObj.getJSONObject("icebreaker");
        } else
            msgSelfIntroObj = null;
        if (msgSelfIntroObj == null)
            return;

        parseMsgEbbObj(msgSelfIntroObj, msg);

        msg.setSpecialMsgType(Message.SpecialMsgType.SelfIntro);
    }

    /**
     * Seven wrappers here call this helper: carpool, relconf, ebb_topic, hangout, speaker_meetup,
     * icebreaker and jobposting. It receives the already unwrapped inner object, not the whole
     * message object. It sets no special type, leaving that to the caller. Every key is optional,
     * and an absent or JSON null key leaves the matching field untouched.
     */
    public static void parseMsgEbbObj(@NonNull JSONObject ebbObj,
                                      @NonNull Message msg) {
        if (ebbObj.has("topic_id") && !ebbObj.isNull("topic_id"))
            msg.setTopicID(ebbObj.getString("topic_id"));
        if (ebbObj.has("msg_id") && !ebbObj.isNull("msg_id"))
            msg.setTopicMessageID(ebbObj.getString("msg_id"));
        // body is written to both the HTML body and the plain message text, replacing anything set
        // from the top-level body or html_body earlier in parseMessageObject.
        if (ebbObj.has("body") && !ebbObj.isNull("body")) {
            msg.setHtmlTextBody(ebbObj.getString("body"));
            msg.setMessageText(ebbObj.getString("body"));
        }
        if (ebbObj.has("event") && !ebbObj.isNull("event"))
            msg.setEventID(ebbObj.getString("event"));

        // pid goes to the trigger pid only. The message author is set separately, from the from
        // object in parseReceivedMessage.
        if (ebbObj.has("pid") && !ebbObj.isNull("pid"))
            msg.setTriggerPID(ebbObj.getString("pid"));
    }

    /**
     * Fills the shared topic fields like the other wrappers, then adds job_candidate_body, which
     * no other parser here reads.
     */
    public static void parseMsgJobPostObj(@NonNull JSONObject hbObj,
                                          @NonNull Message msg) {
        JSONObject msgJobPostObj;
        if (hbObj.has("jobposting") && !hbObj.isNull("jobposting")) {
            msgJobPostObj = hbObj.getJSONObject("jobposting");
        } else
            msgJobPostObj = null;
        if (msgJobPostObj == null)
            return;

        parseMsgEbbObj(msgJobPostObj, msg);

        if (msgJobPostObj.has("job_candidate_body") && !msgJobPostObj.isNull("job_candidate_body"))
            msg.setJobCandidateBody(msgJobPostObj.getString("job_candidate_body"));

        msg.setSpecialMsgType(Message.SpecialMsgType.JobPost);
    }

    /**
     * Stores event_id, title and welcome_msg in the shared event id and in dedicated
     * organizer-welcome fields. The event id comes from event_id, not from the event key used by
     * the meeting and topic objects. The top-level event key can still replace it later.
     */
    public static void parseMsgOrganizerWelcomeObj(@NonNull JSONObject hbObj,
                                                   @NonNull Message msg) {
        JSONObject msgOrganizerWelcomeObj;
        if (hbObj.has("organizer_welcome_msg") && !hbObj.isNull("organizer_welcome_msg")) {
            msgOrganizerWelcomeObj = hbObj.getJSONObject("organizer_welcome_msg");
        } else
            msgOrganizerWelcomeObj = null;
        if (msgOrganizerWelcomeObj == null)
            return;

        if (msgOrganizerWelcomeObj.has("event_id") && !msgOrganizerWelcomeObj.isNull("event_id"))
            msg.setEventID(msgOrganizerWelcomeObj.getString("event_id"));

        if (msgOrganizerWelcomeObj.has("title") && !msgOrganizerWelcomeObj.isNull("title"))
            msg.setOrganizerWelcomeTitle(msgOrganizerWelcomeObj.getString("title"));

        if (msgOrganizerWelcomeObj.has("welcome_msg") && !msgOrganizerWelcomeObj.isNull("welcome_msg"))
            msg.setOrganizerWelcomeMsg(msgOrganizerWelcomeObj.getString("welcome_msg"));

        msg.setSpecialMsgType(Message.SpecialMsgType.OrganizerWelcome);
    }

    /**
     * Reads with ParsingUtil.safeGetStr and an empty-string fallback. Every setter here therefore
     * runs whenever organizer_tips exists, rather than being skipped key by key as in the
     * has/isNull parsers. The shared event id therefore takes whatever safeGetStr returns, even
     * when event_id is missing. body goes to setText, not setMessageText.
     */
    public static void parseMsgOrganizerTipsObj(@NonNull JSONObject hbObj,
                                                @NonNull Message msg) {
        JSONObject msgOrganizerTipsObj;
        if (hbObj.has("organizer_tips") && !hbObj.isNull("organizer_tips")) {
            msgOrganizerTipsObj = hbObj.getJSONObject("organizer_tips");
        } else
            msgOrganizerTipsObj = null;
        if (msgOrganizerTipsObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgOrganizerTipsObj, "event_id", ""));
        msg.setText(ParsingUtil.safeGetStr(msgOrganizerTipsObj, "body", ""));
        msg.setOrganizerTipsAction(ParsingUtil.safeGetStr(msgOrganizerTipsObj, "action", ""));
        msg.setOrganizerTipsButtonTitle(ParsingUtil.safeGetStr(msgOrganizerTipsObj, "button_title", ""));
        msg.setOrganizerTipsUrl(ParsingUtil.safeGetStr(msgOrganizerTipsObj, "org_tips_url", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.OrganizerTips);
    }

    /**
     * The distinguished_speaker_invitation key fills the event id and the speaker DSL message from
     * invitation, then sets the SpeakerDSL type.
     */
    public static void parseMsgSpeakerDSLObj(@NonNull JSONObject hbObj,
                                             @NonNull Message msg) {
        JSONObject msgSpeakerDSLObj;
        if (hbObj.has("distinguished_speaker_invitation") && !hbObj.isNull("distinguished_speaker_invitation")) {
            msgSpeakerDSLObj = hbObj.getJSONObject("distinguished_speaker_invitation");
        } else
            msgSpeakerDSLObj = null;
        if (msgSpeakerDSLObj == null)
            return;

        if (msgSpeakerDSLObj.has("event_id") && !msgSpeakerDSLObj.isNull("event_id"))
            msg.setEventID(msgSpeakerDSLObj.getString("event_id"));

        if (msgSpeakerDSLObj.has("invitation") && !msgSpeakerDSLObj.isNull("invitation"))
            msg.setSpeakerDSLMsg(msgSpeakerDSLObj.getString("invitation"));

        msg.setSpecialMsgType(Message.SpecialMsgType.SpeakerDSL);
    }

    /**
     * Copies the event id, slide id, tagged message and full image URL from
     * photo_tagged_notification. This nested full_url is separate from the top-level full_url,
     * which parseMessageObject stores as the message's full URL.
     */
    public static void parseMsgTaggedInPhotoObj(@NonNull JSONObject hbObj,
                                                @NonNull Message msg) {
        JSONObject msgTaggedInPhotoObj;
        if (hbObj.has("photo_tagged_notification") && !hbObj.isNull("photo_tagged_notification")) {
            msgTaggedInPhotoObj = hbObj.getJSONObject("photo_tagged_notification");
        } else
            msgTaggedInPhotoObj = null;
        if (msgTaggedInPhotoObj == null)
            return;

        if (msgTaggedInPhotoObj.has("event_id") && !msgTaggedInPhotoObj.isNull("event_id"))
            msg.setEventID(msgTaggedInPhotoObj.getString("event_id"));

        if (msgTaggedInPhotoObj.has("slide_id") && !msgTaggedInPhotoObj.isNull("slide_id"))
            msg.setTaggedInPhotoSlideID(msgTaggedInPhotoObj.getString("slide_id"));

        if (msgTaggedInPhotoObj.has("tagged_msg") && !msgTaggedInPhotoObj.isNull("tagged_msg"))
            msg.setTaggedInPhotoMsg(msgTaggedInPhotoObj.getString("tagged_msg"));

        if (msgTaggedInPhotoObj.has("full_url") && !msgTaggedInPhotoObj.isNull("full_url"))
            msg.setTaggedInPhotoURL(msgTaggedInPhotoObj.getString("full_url"));

        msg.setSpecialMsgType(Message.SpecialMsgType.TaggedInPhoto);
    }

    /**
     * Only the event id is read, from the event key; any other content of the leaderboard object
     * is ignored here.
     */
    public static void parseMsgLeaderboardObj(@NonNull JSONObject hbObj,
                                              @NonNull Message msg) {
        JSONObject msgLeaderboardObj;
        if (hbObj.has("leaderboard") && !hbObj.isNull("leaderboard")) {
            msgLeaderboardObj = hbObj.getJSONObject("leaderboard");
        } else
            msgLeaderboardObj = null;
        if (msgLeaderboardObj == null)
            return;

        if (msgLeaderboardObj.has("event") && !msgLeaderboardObj.isNull("event"))
            msg.setEventID(msgLeaderboardObj.getString("event"));
        msg.setSpecialMsgType(Message.SpecialMsgType.Leaderboard);
    }

    /**
     * The groupchat_header key fills the speaker chat room name and description from group_name
     * and group_desc, then sets the SpeakerChatRoomHeader type.
     */
    public static void parseMsgSpeakerChatRoomHeaderObj(@NonNull JSONObject hbObj,
                                                        @NonNull Message msg) {
        JSONObject msgSpeakerChatRoomHeaderObj;
        if (hbObj.has("groupchat_header") && !hbObj.isNull("groupchat_header")) {
            msgSpeakerChatRoomHeaderObj = hbObj.getJSONObject("groupchat_header");
        } else
            msgSpeakerChatRoomHeaderObj = null;
        if (msgSpeakerChatRoomHeaderObj == null)
            return;

        if (msgSpeakerChatRoomHeaderObj.has("group_name") && !msgSpeakerChatRoomHeaderObj.isNull("group_name"))
            msg.setSpeakerChatRoomName(msgSpeakerChatRoomHeaderObj.getString("group_name"));

        if (msgSpeakerChatRoomHeaderObj.has("group_desc") && !msgSpeakerChatRoomHeaderObj.isNull("group_desc"))
            msg.setSpeakerChatRoomDesc(msgSpeakerChatRoomHeaderObj.getString("group_desc"));

        msg.setSpecialMsgType(Message.SpecialMsgType.SpeakerChatRoomHeader);
    }

    /**
     * Starts the header at null instead of using an else branch. Title and image fall back to
     * empty strings, and the bullets array falls back to an empty JSONArray, so a header without
     * bullets still gets an empty list rather than none. Each bullet is read with getString, in
     * array order.
     */
    public static void parseMsgExhibitorChatRoomHeader(@NonNull JSONObject hbObj,
                                                       @NonNull Message msg) {
        JSONObject exhibitorChatRoomHeader = null;
        if (hbObj.has("exhibitor_chatroom_header") && !hbObj.isNull("exhibitor_chatroom_header")) {
            exhibitorChatRoomHeader = hbObj.getJSONObject("exhibitor_chatroom_header");
        }
        if (exhibitorChatRoomHeader == null)
            return;
        msg.setExhibitorChatRoomHeaderTitle(ParsingUtil.safeGetStr(exhibitorChatRoomHeader, "title", ""));
        msg.setExhibitorChatRoomHeaderImage(ParsingUtil.safeGetStr(exhibitorChatRoomHeader, "image", ""));
        JSONArray bulletsJArray = ParsingUtil.safeGetArray(exhibitorChatRoomHeader, "bullets",
                new JSONArray());
        List<String> bullets = new ArrayList<>();
        for (int i = 0; i < bulletsJArray.length(); i++) {
            bullets.add(bulletsJArray.getString(i));
        }
        msg.setExhibitorChatRoomHeaderBullets(bullets);
        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorChatRoomHeader);
    }


    /**
     * Reads event, notif_type, exhibitor_id and pid into dedicated exhibitor-staff fields. This
     * pid stays separate from the trigger pid set by parseMsgEbbObj.
     */
    public static void parseMsgExhibitorStaffNotifObj(@NonNull JSONObject hbObj,
                                                      @NonNull Message msg) {
        JSONObject msgExhibitorStaffNotifObj;
        if (hbObj.has("exhibitor_staff") && !hbObj.isNull("exhibitor_staff")) {
            msgExhibitorStaffNotifObj = hbObj.getJSONObject("exhibitor_staff");
        } else
            msgExhibitorStaffNotifObj = null;
        if (msgExhibitorStaffNotifObj == null)
            return;

        if (msgExhibitorStaffNotifObj.has("event") && !msgExhibitorStaffNotifObj.isNull("event"))
            msg.setEventID(msgExhibitorStaffNotifObj.getString("event"));

        if (msgExhibitorStaffNotifObj.has("notif_type") && !msgExhibitorStaffNotifObj.isNull("notif_type"))
            msg.setExhibitorStaffMsgNotifType(msgExhibitorStaffNotifObj.getString("notif_type"));

        if (msgExhibitorStaffNotifObj.has("exhibitor_id") && !msgExhibitorStaffNotifObj.isNull("exhibitor_id"))
            msg.setExhibitorStaffMsgExhibitorID(msgExhibitorStaffNotifObj.getString("exhibitor_id"));

        if (msgExhibitorStaffNotifObj.has("pid") && !msgExhibitorStaffNotifObj.isNull("pid"))
            msg.setExhibitorStaffMsgPID(msgExhibitorStaffNotifObj.getString("pid"));

        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorStaffMsg);
    }

    /**
     * Reads event, body and url from survey into the event id and the survey reminder fields.
     * session_feedback has the same shape but its own setters. When both keys appear, the session
     * feedback type wins because its parser is called next.
     */
    public static void parseMsgSurveyNotifObj(@NonNull JSONObject hbObj,
                                              @NonNull Message msg) {
        JSONObject msgSurveyNotifObj;
        if (hbObj.has("survey") && !hbObj.isNull("survey")) {
            msgSurveyNotifObj = hbObj.getJSONObject("survey");
        } else
            msgSurveyNotifObj = null;
        if (msgSurveyNotifObj == null)
            return;

        if (msgSurveyNotifObj.has("event") && !msgSurveyNotifObj.isNull("event"))
            msg.setEventID(msgSurveyNotifObj.getString("event"));

        if (msgSurveyNotifObj.has("body") && !msgSurveyNotifObj.isNull("body"))
            msg.setSurveyReminderMsgBody(msgSurveyNotifObj.getString("body"));

        if (msgSurveyNotifObj.has("url") && !msgSurveyNotifObj.isNull("url"))
            msg.setSurveyReminderMsgUrl(msgSurveyNotifObj.getString("url"));

        msg.setSpecialMsgType(Message.SpecialMsgType.SurveyReminder);
    }

    /**
     * Mirrors the survey parser over session_feedback, writing the session feedback reminder body
     * and URL instead.
     */
    public static void parseMsgSessionFeedbackNotifObj(@NonNull JSONObject hbObj,
                                                       @NonNull Message msg) {
        JSONObject msgSessionFeedbackNotifObj;
        if (hbObj.has("session_feedback") && !hbObj.isNull("session_feedback")) {
            msgSessionFeedbackNotifObj = hbObj.getJSONObject("session_feedback");
        } else
            msgSessionFeedbackNotifObj = null;
        if (msgSessionFeedbackNotifObj == null)
            return;

        if (msgSessionFeedbackNotifObj.has("event") && !msgSessionFeedbackNotifObj.isNull("event"))
            msg.setEventID(msgSessionFeedbackNotifObj.getString("event"));

        if (msgSessionFeedbackNotifObj.has("body") && !msgSessionFeedbackNotifObj.isNull("body"))
            msg.setSessionFeedbackReminderMsgBody(msgSessionFeedbackNotifObj.getString("body"));

        if (msgSessionFeedbackNotifObj.has("url") && !msgSessionFeedbackNotifObj.isNull("url"))
            msg.setSessionFeedbackReminderMsgUrl(msgSessionFeedbackNotifObj.getString("url"));

        msg.setSpecialMsgType(Message.SpecialMsgType.SessionFeedbackReminder);
    }

    /**
     * Needs a preview object and a non-empty html string together; if either is missing, nothing
     * is set, not even the preview subject. The HTML is written to FileCache, and the message
     * stores the key returned by writeText. The cache name uses the server message id, which
     * parseReceivedMessage reads from uid before parseMessageObject runs, so reordering those
     * steps changes the file name.
     */
    public static void parseMsgHTML(@NonNull JSONObject hbObj,
                                    @NonNull Message msg) {
        JSONObject preview = null;
        if (hbObj.has("preview") && !hbObj.isNull("preview"))
            preview = hbObj.getJSONObject("preview");
        String html = null;
        if (hbObj.has("html") && !hbObj.isNull("html"))
            html = hbObj.getString("html");

        if (preview == null || html == null || html.isEmpty())
            return;

        if (preview.has("subject") && !preview.isNull("subject"))
            msg.setHtmlMsgPreviewSubject(preview.getString("subject"));
        if (preview.has("content") && !preview.isNull("content"))
            msg.setHtmlMsgPreviewContent(preview.getString("content"));
        String htmlHashKey = FileCache.getInstance(IxsarenApplication.getAppContext()).writeText(
                "private_message_html_string_" + msg.getMessageServerMessageId(), ".html", html,
                31536000000L);
        // A null key from writeText leaves the message's earlier HTML string in place. The HTML
        // special type is still set on the next line.
        if (htmlHashKey != null)
            msg.setHtmlMsgHtmlString(htmlHashKey);
        msg.setSpecialMsgType(Message.SpecialMsgType.HTML);
    }

    /**
     * Only the body of contact_request is read. The ExchangeContact type is set whenever the
     * object exists, even if it has no body.
     */
    public static void parseMsgExchangeContact(@NonNull JSONObject hbObj,
                                               @NonNull Message msg) {
        JSONObject msgExchangeContactObj;
        if (hbObj.has("contact_request") && !hbObj.isNull("contact_request")) {
            msgExchangeContactObj = hbObj.getJSONObject("contact_request");
        } else {
            msgExchangeContactObj = null;
        }

        if (msgExchangeContactObj == null) {
            return;
        }

        if (msgExchangeContactObj.has("body") && !msgExchangeContactObj.isNull("body")) {
            msg.setExchangeContactMsgBody(msgExchangeContactObj.getString("body"));
        }

        msg.setSpecialMsgType(Message.SpecialMsgType.ExchangeContact);
    }

    /**
     * The list array is serialized back to a JSON string and handed to JSONUtil.mapListFromJson.
     * The message therefore stores the recommendations as the maps that helper returns, not as
     * JSON nodes. This list sits inside event_recommendations and is separate from the top-level
     * list, which parseMessageObject turns into MessageEvent objects.
     */
    public static void parseMsgEventRecommendation(@NonNull JSONObject hbObj,
                                                   @NonNull Message msg) {
        JSONObject msgEventRecommendationObj;
        if (hbObj.has("event_recommendations") && !hbObj.isNull("event_recommendations")) {
            msgEventRecommendationObj = hbObj.getJSONObject("event_recommendations");
        } else
            msgEventRecommendationObj = null;
        if (msgEventRecommendationObj == null)
            return;

        if (msgEventRecommendationObj.has("list") && !msgEventRecommendationObj.isNull("list"))
            msg.setEventRecommendationList(JSONUtil.mapListFromJson(ParsingUtil.safeGetArray(msgEventRecommendationObj, "list", new JSONArray()).toString()));

        msg.setSpecialMsgType(Message.SpecialMsgType.EventRecommendation);
    }

    /**
     * The admin and attendee network table reminders differ only in JSON key and type. Both fill
     * the same body, event id and session id setters, and both read the event id from the event
     * key, not event_id.
     */
    public static void parseMsgNetworkTableAdminReminder(@NonNull JSONObject hbObj,
                                                         @NonNull Message msg) {
        JSONObject msgNetworkTableAdminReminderObj;
        if (hbObj.has("network_table_admin_reminder") && !hbObj.isNull("network_table_admin_reminder")) {
            msgNetworkTableAdminReminderObj = hbObj.getJSONObject("network_table_admin_reminder");
        } else
            msgNetworkTableAdminReminderObj = null;
        if (msgNetworkTableAdminReminderObj == null)
            return;

        msg.setNetworkTableReminderBody(ParsingUtil.safeGetStr(msgNetworkTableAdminReminderObj, "body", ""));
        msg.setEventID(ParsingUtil.safeGetStr(msgNetworkTableAdminReminderObj, "event", ""));
        msg.setNetworkTableSessionID(ParsingUtil.safeGetStr(msgNetworkTableAdminReminderObj, "session_id", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.NetworkTableAdminReminder);
    }

    /**
     * Fills the same fields from network_table_reminder. It is called right after the admin
     * variant, so its values and type replace the admin ones when both keys arrive.
     */
    public static void parseMsgNetworkTableReminder(@NonNull JSONObject hbObj,
                                                    @NonNull Message msg) {
        JSONObject msgNetworkTableReminderObj;
        if (hbObj.has("network_table_reminder") && !hbObj.isNull("network_table_reminder")) {
            msgNetworkTableReminderObj = hbObj.getJSONObject("network_table_reminder");
        } else
            msgNetworkTableReminderObj = null;
        if (msgNetworkTableReminderObj == null)
            return;

        msg.setNetworkTableReminderBody(ParsingUtil.safeGetStr(msgNetworkTableReminderObj, "body", ""));
        msg.setEventID(ParsingUtil.safeGetStr(msgNetworkTableReminderObj, "event", ""));
        msg.setNetworkTableSessionID(ParsingUtil.safeGetStr(msgNetworkTableReminderObj, "session_id", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.NetworkTableReminder);
    }

    /**
     * The event_promo key fills the event id and the social media center body, type, preview URL
     * and share URL. The inner type key goes to setSocialMediaCenterMsgType and never touches the
     * message's own type.
     */
    public static void parseMsgSocialMediaCenter(@NonNull JSONObject hbObj,
                                                 @NonNull Message msg) {
        JSONObject msgSMCObj;
        if (hbObj.has("event_promo") && !hbObj.isNull("event_promo")) {
            msgSMCObj = hbObj.getJSONObject("event_promo");
        } else
            msgSMCObj = null;
        if (msgSMCObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgSMCObj, "event_id", ""));
        msg.setSocialMediaCenterMsgBody(ParsingUtil.safeGetStr(msgSMCObj, "body", ""));
        msg.setSocialMediaCenterMsgType(ParsingUtil.safeGetStr(msgSMCObj, "type", ""));
        msg.setSocialMediaCenterMsgPreviewUrl(ParsingUtil.safeGetStr(msgSMCObj, "preview_url", ""));
        msg.setSocialMediaCenterMsgShareUrl(ParsingUtil.safeGetStr(msgSMCObj, "share_url", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.SocialMediaCenter);
    }

    /**
     * The four round-table reminders share the event id, session id and body setters and differ
     * only in key and type. parseMessageObject calls them in the order admin-host, admin,
     * attendee, host. If several keys arrive together, the host variant's values and type are the
     * ones left.
     */
    public static void parseRoundTableHostReminder(@NonNull JSONObject hbObj,
                                                   @NonNull Message msg) {
        JSONObject msgRTObj;
        if (hbObj.has("round_table_host_reminder") && !hbObj.isNull("round_table_host_reminder")) {
            msgRTObj = hbObj.getJSONObject("round_table_host_reminder");
        } else
            msgRTObj = null;
        if (msgRTObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgRTObj, "event_id", ""));
        msg.setRoundTableMsgSessionID(ParsingUtil.safeGetStr(msgRTObj, "session_id", ""));
        msg.setRoundTableMsgBody(ParsingUtil.safeGetStr(msgRTObj, "body", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.RoundTableHostReminder);
    }

    /**
     * Attendee variant, read from round_table_attendee_reminder; in parseMessageObject only the
     * host variant runs after it.
     */
    public static void parseRoundTableAttendeeReminder(@NonNull JSONObject hbObj,
                                                       @NonNull Message msg) {
        JSONObject msgRTObj;
        if (hbObj.has("round_table_attendee_reminder") && !hbObj.isNull("round_table_attendee_reminder")) {
            msgRTObj = hbObj.getJSONObject("round_table_attendee_reminder");
        } else
            msgRTObj = null;
        if (msgRTObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgRTObj, "event_id", ""));
        msg.setRoundTableMsgSessionID(ParsingUtil.safeGetStr(msgRTObj, "session_id", ""));
        msg.setRoundTableMsgBody(ParsingUtil.safeGetStr(msgRTObj, "body", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.RoundTableAttendeeReminder);
    }

    /**
     * Admin variant, read from round_table_admin_reminder; it runs second of the four, so the
     * attendee and host variants can replace its values.
     */
    public static void parseRoundTableAdminReminder(@NonNull JSONObject hbObj,
                                                    @NonNull Message msg) {
        JSONObject msgRTObj;
        if (hbObj.has("round_table_admin_reminder") && !hbObj.isNull("round_table_admin_reminder")) {
            msgRTObj = hbObj.getJSONObject("round_table_admin_reminder");
        } else
            msgRTObj = null;
        if (msgRTObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgRTObj, "event_id", ""));
        msg.setRoundTableMsgSessionID(ParsingUtil.safeGetStr(msgRTObj, "session_id", ""));
        msg.setRoundTableMsgBody(ParsingUtil.safeGetStr(msgRTObj, "body", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.RoundTableAdminReminder);
    }

    /**
     * Admin-host variant, read from round_table_admin_host_reminder; it runs first of the four, so
     * any other round-table key present replaces its values.
     */
    public static void parseRoundTableAdminHostReminder(@NonNull JSONObject hbObj,
                                                        @NonNull Message msg) {
        JSONObject msgRTObj;
        if (hbObj.has("round_table_admin_host_reminder") && !hbObj.isNull("round_table_admin_host_reminder")) {
            msgRTObj = hbObj.getJSONObject("round_table_admin_host_reminder");
        } else
            msgRTObj = null;
        if (msgRTObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgRTObj, "event_id", ""));
        msg.setRoundTableMsgSessionID(ParsingUtil.safeGetStr(msgRTObj, "session_id", ""));
        msg.setRoundTableMsgBody(ParsingUtil.safeGetStr(msgRTObj, "body", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.RoundTableAdminHostReminder);
    }

    /**
     * Reads only body and session_id into the session-enrolled fields. Unlike most parsers here,
     * it sets no event id.
     */
    public static void parseMsgSessionEnrolled(@NonNull JSONObject hbObj,
                                               @NonNull Message msg) {
        JSONObject msgSessionEnrolledObj;
        if (hbObj.has("session_enroll") && !hbObj.isNull("session_enroll")) {
            msgSessionEnrolledObj = hbObj.getJSONObject("session_enroll");
        } else
            msgSessionEnrolledObj = null;
        if (msgSessionEnrolledObj == null)
            return;

        msg.setSessionEnrolledMsgBody(ParsingUtil.safeGetStr(msgSessionEnrolledObj, "body", ""));
        msg.setSessionEnrolledMsgSessionID(ParsingUtil.safeGetStr(msgSessionEnrolledObj, "session_id", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.SessionEnrolledMsg);
    }

    /**
     * Copies the booth id, name and logo from the exhibitor_ keys. It then converts the whole
     * outreach_campaign object to a map with JSONUtil.mapFromJsonObject and passes that map to
     * OutreachCampaignSummary.deserialize. The summary therefore receives every key, including
     * those already copied above.
     */
    public static void parseExhibitorOutreachCampaign(@NonNull JSONObject hbObj,
                                                      @NonNull Message msg) {
        JSONObject msgExhibitorOutreachCampObj;
        if (hbObj.has("outreach_campaign") && !hbObj.isNull("outreach_campaign")) {
            msgExhibitorOutreachCampObj = hbObj.getJSONObject("outreach_campaign");
        } else
            msgExhibitorOutreachCampObj = null;
        if (msgExhibitorOutreachCampObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgExhibitorOutreachCampObj, "event_id", ""));
        msg.setOutreachBoothId(ParsingUtil.safeGetStr(msgExhibitorOutreachCampObj, "exhibitor_id", ""));
        msg.setOutreachBoothName(ParsingUtil.safeGetStr(msgExhibitorOutreachCampObj, "exhibitor_name", ""));
        msg.setOutreachBoothLogo(ParsingUtil.safeGetStr(msgExhibitorOutreachCampObj, "exhibitor_logo", ""));
        OutreachCampaignSummary outreachCampaignSummary = new OutreachCampaignSummary();
        Map<String, Object> campaignSummaryMap = JSONUtil.mapFromJsonObject(msgExhibitorOutreachCampObj);
        outreachCampaignSummary.deserialize(campaignSummaryMap);
        msg.setOutreachSummary(outreachCampaignSummary);

        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorOutreachCampaign);
    }

    /**
     * Works like the exhibitor outreach parser but reads sponsor_outreach_campaign, and takes
     * sponsor_id, sponsor_name and sponsor_logo into the same booth setters. It is called later in
     * parseMessageObject, so it wins over the exhibitor variant when both appear.
     */
    public static void parseSponsorOutreachCampaign(@NonNull JSONObject hbObj,
                                                      @NonNull Message msg) {
        JSONObject msgSponsorOutreachCampObj;
        if (hbObj.has("sponsor_outreach_campaign") && !hbObj.isNull("sponsor_outreach_campaign")) {
            msgSponsorOutreachCampObj = hbObj.getJSONObject("sponsor_outreach_campaign");
        } else
            msgSponsorOutreachCampObj = null;
        if (msgSponsorOutreachCampObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgSponsorOutreachCampObj, "event_id", ""));
        msg.setOutreachBoothId(ParsingUtil.safeGetStr(msgSponsorOutreachCampObj, "sponsor_id", ""));
        msg.setOutreachBoothName(ParsingUtil.safeGetStr(msgSponsorOutreachCampObj, "sponsor_name", ""));
        msg.setOutreachBoothLogo(ParsingUtil.safeGetStr(msgSponsorOutreachCampObj, "sponsor_logo", ""));
        OutreachCampaignSummary outreachCampaignSummary = new OutreachCampaignSummary();
        Map<String, Object> campaignSummaryMap = JSONUtil.mapFromJsonObject(msgSponsorOutreachCampObj);
        outreachCampaignSummary.deserialize(campaignSummaryMap);
        msg.setOutreachSummary(outreachCampaignSummary);

        msg.setSpecialMsgType(Message.SpecialMsgType.SponsorOutreachCampaign);
    }

    /**
     * Uses the outreach reminder event id setter rather than setEventID. The top-level event key,
     * applied later in parseMessageObject, therefore does not replace it.
     */
    public static void parseExhibitorOutreachCampaignReminder(@NonNull JSONObject hbObj,
                                                              @NonNull Message msg) {
        JSONObject msgExhibitorOutreachCampReminderObj;
        if (hbObj.has("outreach_campaign_reminder") && !hbObj.isNull("outreach_campaign_reminder")) {
            msgExhibitorOutreachCampReminderObj = hbObj.getJSONObject("outreach_campaign_reminder");
        } else
            msgExhibitorOutreachCampReminderObj = null;
        if (msgExhibitorOutreachCampReminderObj == null)
            return;

        msg.setOutreachReminderEventID(ParsingUtil.safeGetStr(msgExhibitorOutreachCampReminderObj, "event_id", ""));
        msg.setOutreachReminderBody(ParsingUtil.safeGetStr(msgExhibitorOutreachCampReminderObj, "body", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorOutreachCampaignReminder);
    }

    /**
     * Sponsor counterpart of the outreach reminder. It shares the reminder event id and body
     * setters, and it runs after the exhibitor reminder in parseMessageObject, so it wins when
     * both keys are present.
     */
    public static void parseSponsorOutreachCampaignReminder(@NonNull JSONObject hbObj,
                                                              @NonNull Message msg) {
        JSONObject msgSponsorOutreachCampReminderObj;
        if (hbObj.has("sponsor_outreach_campaign_reminder") && !hbObj.isNull("sponsor_outreach_campaign_reminder")) {
            msgSponsorOutreachCampReminderObj = hbObj.getJSONObject("sponsor_outreach_campaign_reminder");
        } else
            msgSponsorOutreachCampReminderObj = null;
        if (msgSponsorOutreachCampReminderObj == null)
            return;

        msg.setOutreachReminderEventID(ParsingUtil.safeGetStr(msgSponsorOutreachCampReminderObj, "event_id", ""));
        msg.setOutreachReminderBody(ParsingUtil.safeGetStr(msgSponsorOutreachCampReminderObj, "body", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.SponsorOutreachCampaignReminder);
    }

    /**
     * Only the presence of sponsor_outreach_invite_reminder matters: no field inside it is read,
     * and the message just gets the sponsor invite reminder type.
     */
    public static void parseSponsorOutreachCampaignInviteReminder(@NonNull JSONObject hbObj,
                                                                  @NonNull Message msg) {
        JSONObject msgSponsorOutreachCampInviteReminderObj;
        if (hbObj.has("sponsor_outreach_invite_reminder") && !hbObj.isNull("sponsor_outreach_invite_reminder")) {
            msgSponsorOutreachCampInviteReminderObj = hbObj.getJSONObject("sponsor_outreach_invite_reminder");
        } else
            msgSponsorOutreachCampInviteReminderObj = null;
        if (msgSponsorOutreachCampInviteReminderObj == null)
            return;

        msg.setSpecialMsgType(Message.SpecialMsgType.SponsorOutreachCampaignInviteReminder);
    }

    /**
     * Presence-only, like the sponsor invite reminder. In parseMessageObject this exhibitor
     * variant runs just before the sponsor one, so the sponsor type wins if both keys appear.
     */
    public static void parseExhibitorOutreachCampaignInviteReminder(@NonNull JSONObject hbObj,
                                                                    @NonNull Message msg) {
        JSONObject msgExhibitorOutreachCampInviteReminderObj;
        if (hbObj.has("outreach_invite_reminder") && !hbObj.isNull("outreach_invite_reminder")) {
            msgExhibitorOutreachCampInviteReminderObj = hbObj.getJSONObject("outreach_invite_reminder");
        } else
            msgExhibitorOutreachCampInviteReminderObj = null;
        if (msgExhibitorOutreachCampInviteReminderObj == null)
            return;

        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorOutreachCampaignInviteReminder);
    }

    /**
     * post_event_exhibitor_summary is checked only for presence; its content is not read, and the
     * message is marked ExhibitorStats.
     */
    public static void parseExhibitorStats(@NonNull JSONObject hbObj,
                                                              @NonNull Message msg) {
        JSONObject msgExhibitorStatsReminderObj;
        if (hbObj.has("post_event_exhibitor_summary") && !hbObj.isNull("post_event_exhibitor_summary")) {
            msgExhibitorStatsReminderObj = hbObj.getJSONObject("post_event_exhibitor_summary");
        } else
            msgExhibitorStatsReminderObj = null;
        if (msgExhibitorStatsReminderObj == null)
            return;

        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorStats);
    }

    /**
     * The event id goes to a CEU-specific setter, along with link and message. A later setEventID
     * call, such as the one for the top-level event key, does not affect it.
     */
    public static void parseCeuCertificate(@NonNull JSONObject hbObj,
                                           @NonNull Message msg) {
        JSONObject msgCeuCertificateObj;
        if (hbObj.has("ceu_certificate") && !hbObj.isNull("ceu_certificate")) {
            msgCeuCertificateObj = hbObj.getJSONObject("ceu_certificate");
        } else
            msgCeuCertificateObj = null;
        if (msgCeuCertificateObj == null)
            return;

        msg.setCeuCertificateEventID(ParsingUtil.safeGetStr(msgCeuCertificateObj, "event_id", ""));
        msg.setCeuCertificateLink(ParsingUtil.safeGetStr(msgCeuCertificateObj, "link", ""));
        msg.setCeuCertificateMessage(ParsingUtil.safeGetStr(msgCeuCertificateObj, "message", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.CeuCertificate);
    }

    /**
     * Unlike the photo variant, no image URL is read. event_id goes to the shared event id, which
     * the top-level event key may replace later.
     */
    public static void parseMsgTaggedInVideoObj(@NonNull JSONObject hbObj,
                                                @NonNull Message msg) {
        JSONObject msgTaggedObj;
        if (hbObj.has("video_tagged") && !hbObj.isNull("video_tagged")) {
            msgTaggedObj = hbObj.getJSONObject("video_tagged");
        } else
            msgTaggedObj = null;
        if (msgTaggedObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgTaggedObj, "event_id", ""));
        msg.setTaggedInVideoSlideID(ParsingUtil.safeGetStr(msgTaggedObj, "slide_id", ""));
        msg.setTaggedInVideoMsg(ParsingUtil.safeGetStr(msgTaggedObj, "tagged_msg", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.TaggedInVideo);
    }

    /**
     * thread_id and topic_id are kept in meetup reminder fields, apart from the server thread id
     * set in parseReceivedMessage. The reminder message comes from the text key.
     */
    public static void parseMeetupReminder(@NonNull JSONObject hbObj, @NonNull Message msg) {
        JSONObject msgMeetupReminderObj;
        if (hbObj.has("meetup_reminder") && !hbObj.isNull("meetup_reminder")) {
            msgMeetupReminderObj = hbObj.getJSONObject("meetup_reminder");
        } else
            msgMeetupReminderObj = null;
        if (msgMeetupReminderObj == null)
            return;

        msg.setMeetupReminderThreadID(ParsingUtil.safeGetStr(msgMeetupReminderObj, "thread_id", ""));
        msg.setMeetupReminderTopicID(ParsingUtil.safeGetStr(msgMeetupReminderObj, "topic_id", ""));
        msg.setMeetupReminderAction(ParsingUtil.safeGetStr(msgMeetupReminderObj, "action", ""));
        msg.setMeetupReminderMessage(ParsingUtil.safeGetStr(msgMeetupReminderObj, "text", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.MeetupReminder);
    }

    /**
     * Writes the same meetup reminder setters as parseMeetupReminder and is called right after it.
     * When both keys arrive, the speaker values and type remain.
     */
    public static void parseSpeakerMeetupReminder(@NonNull JSONObject hbObj, @NonNull Message msg) {
        JSONObject msgSpeakerMeetupReminderObj;
        if (hbObj.has("speaker_meetup_reminder") && !hbObj.isNull("speaker_meetup_reminder")) {
            msgSpeakerMeetupReminderObj = hbObj.getJSONObject("speaker_meetup_reminder");
        } else
            msgSpeakerMeetupReminderObj = null;
        if (msgSpeakerMeetupReminderObj == null)
            return;

        msg.setMeetupReminderThreadID(ParsingUtil.safeGetStr(msgSpeakerMeetupReminderObj, "thread_id", ""));
        msg.setMeetupReminderTopicID(ParsingUtil.safeGetStr(msgSpeakerMeetupReminderObj, "topic_id", ""));
        msg.setMeetupReminderAction(ParsingUtil.safeGetStr(msgSpeakerMeetupReminderObj, "action", ""));
        msg.setMeetupReminderMessage(ParsingUtil.safeGetStr(msgSpeakerMeetupReminderObj, "text", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.SpeakerMeetupReminder);
    }

    /**
     * thread_id, topic_id and text go to separate arrived-at-meetup setters, so this parser does
     * not disturb the meetup reminder fields.
     */
    public static void parseArrivedAtMeetup(@NonNull JSONObject hbObj, @NonNull Message msg) {
        JSONObject msgArrivedAtMeetupObj;
        if (hbObj.has("arrived_at_meetup") && !hbObj.isNull("arrived_at_meetup")) {
            msgArrivedAtMeetupObj = hbObj.getJSONObject("arrived_at_meetup");
        } else
            msgArrivedAtMeetupObj = null;
        if (msgArrivedAtMeetupObj == null)
            return;

        msg.setArrivedAtMeetupThreadID(ParsingUtil.safeGetStr(msgArrivedAtMeetupObj ,"thread_id", ""));
        msg.setArrivedAtMeetupTopicID(ParsingUtil.safeGetStr(msgArrivedAtMeetupObj, "topic_id", ""));
        msg.setArrivedAtMeetupMessage(ParsingUtil.safeGetStr(msgArrivedAtMeetupObj, "text", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.ArrivedAtMeetup);
    }

    /**
     * The five one-on-one meeting parsers write into one shared set of meeting scheduler setters.
     * This sign-up variant fills the event id, role, block id and message_html.
     */
    public static void parseMeetingSchedulerSignup(@NonNull JSONObject hbObj,
                                                   @NonNull Message msg) {
        JSONObject msgMeetingSchedulerSignupObj;
        if (hbObj.has("one_on_one_meeting_sign_up") && !hbObj.isNull("one_on_one_meeting_sign_up")) {
            msgMeetingSchedulerSignupObj = hbObj.getJSONObject("one_on_one_meeting_sign_up");
        } else msgMeetingSchedulerSignupObj = null;
        if (msgMeetingSchedulerSignupObj == null) return;

        msg.setMeetingSchedulerEventID(ParsingUtil.safeGetStr(msgMeetingSchedulerSignupObj, "event_id", ""));
        msg.setMeetingSchedulerRole(ParsingUtil.safeGetStr(msgMeetingSchedulerSignupObj, "role", ""));
        msg.setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(msgMeetingSchedulerSignupObj, "meeting_block_id", ""));
        msg.setMeetingSchedulerHtml(ParsingUtil.safeGetStr(msgMeetingSchedulerSignupObj, "message_html", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSchedulerSignUp);
    }

    /**
     * The richest scheduler variant. Besides the event id, role, block id and HTML, it adds
     * location, location_type and meeting_slot_id.
     */
    public static void parseMeetingSchedulerStartingReminder(@NonNull JSONObject hbObj,
                                                   @NonNull Message msg) {
        JSONObject msgMeetingSchedulerStartingReminderObj;
        if (hbObj.has("one_on_one_meeting_starting_reminder") && !hbObj.isNull("one_on_one_meeting_starting_reminder")) {
            msgMeetingSchedulerStartingReminderObj = hbObj.getJSONObject("one_on_one_meeting_starting_reminder");
        } else msgMeetingSchedulerStartingReminderObj = null;
        if (msgMeetingSchedulerStartingReminderObj == null) return;

        msg.setMeetingSchedulerEventID(ParsingUtil.safeGetStr(msgMeetingSchedulerStartingReminderObj, "event_id", ""));
        msg.setMeetingSchedulerLocation(ParsingUtil.safeGetStr(msgMeetingSchedulerStartingReminderObj, "location", ""));
        msg.setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(msgMeetingSchedulerStartingReminderObj, "meeting_block_id", ""));
        msg.setMeetingSchedulerRole(ParsingUtil.safeGetStr(msgMeetingSchedulerStartingReminderObj, "role", ""));
        msg.setMeetingSchedulerHtml(ParsingUtil.safeGetStr(msgMeetingSchedulerStartingReminderObj, "message_html", ""));
        msg.setMeetingSchedulerLocationType(ParsingUtil.safeGetStr(msgMeetingSchedulerStartingReminderObj, "location_type", ""));
        msg.setMeetingSchedulerSlotID(ParsingUtil.safeGetStr(msgMeetingSchedulerStartingReminderObj, "meeting_slot_id", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSchedulerStartingReminder);
    }

    /**
     * Only event_id and message_html are read; the other scheduler fields keep whatever earlier
     * scheduler parsers set.
     */
    public static void parseMeetingSchedulerTips(@NonNull JSONObject hbObj,
                                                             @NonNull Message msg) {
        JSONObject msgMeetingSchedulerTipsObj;
        if (hbObj.has("one_on_one_meeting_tips") && !hbObj.isNull("one_on_one_meeting_tips")) {
            msgMeetingSchedulerTipsObj = hbObj.getJSONObject("one_on_one_meeting_tips");
        } else msgMeetingSchedulerTipsObj = null;
        if (msgMeetingSchedulerTipsObj == null) return;

        msg.setMeetingSchedulerEventID(ParsingUtil.safeGetStr(msgMeetingSchedulerTipsObj, "event_id", ""));
        msg.setMeetingSchedulerHtml(ParsingUtil.safeGetStr(msgMeetingSchedulerTipsObj, "message_html", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSchedulerTips);
    }

    /**
     * The one_on_one_meeting_scheduled key produces the MeetingSchedulerBooked type. slot_host_pid
     * fills the host pid, and meeting_slot_id fills the slot id.
     */
    public static void parseMeetingSchedulerScheduled(@NonNull JSONObject hbObj,
                                                      @NonNull Message msg) {
        JSONObject msgMeetingSchedulerScheduledObj;
        if (hbObj.has("one_on_one_meeting_scheduled") && !hbObj.isNull("one_on_one_meeting_scheduled")) {
            msgMeetingSchedulerScheduledObj = hbObj.getJSONObject("one_on_one_meeting_scheduled");
        } else msgMeetingSchedulerScheduledObj = null;
        if (msgMeetingSchedulerScheduledObj == null) return;

        msg.setMeetingSchedulerEventID(ParsingUtil.safeGetStr(msgMeetingSchedulerScheduledObj, "event_id", ""));
        msg.setMeetingSchedulerSlotID(ParsingUtil.safeGetStr(msgMeetingSchedulerScheduledObj, "meeting_slot_id", ""));
        msg.setMeetingSchedulerHostPid(ParsingUtil.safeGetStr(msgMeetingSchedulerScheduledObj, "slot_host_pid", ""));
        msg.setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(msgMeetingSchedulerScheduledObj, "meeting_block_id", ""));
        msg.setMeetingSchedulerRole(ParsingUtil.safeGetStr(msgMeetingSchedulerScheduledObj, "role", ""));
        msg.setMeetingSchedulerHtml(ParsingUtil.safeGetStr(msgMeetingSchedulerScheduledObj, "message_html", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSchedulerBooked);
    }

    /**
     * The inner type key becomes the scheduler cancel type, not the message type. Slot host pid
     * and block id are kept for the cancelled meeting.
     */
    public static void parseMeetingSchedulerCancelled(@NonNull JSONObject hbObj,
                                                      @NonNull Message msg) {
        JSONObject msgMeetingSchedulerCancelledObj;
        if (hbObj.has("one_on_one_meeting_cancelled") && !hbObj.isNull("one_on_one_meeting_cancelled")) {
            msgMeetingSchedulerCancelledObj = hbObj.getJSONObject("one_on_one_meeting_cancelled");
        } else msgMeetingSchedulerCancelledObj = null;
        if (msgMeetingSchedulerCancelledObj == null) return;

        msg.setMeetingSchedulerEventID(ParsingUtil.safeGetStr(msgMeetingSchedulerCancelledObj, "event_id", ""));
        msg.setMeetingSchedulerCancelType(ParsingUtil.safeGetStr(msgMeetingSchedulerCancelledObj, "type", ""));
        msg.setMeetingSchedulerHostPid(ParsingUtil.safeGetStr(msgMeetingSchedulerCancelledObj, "slot_host_pid", ""));
        msg.setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(msgMeetingSchedulerCancelledObj, "meeting_block_id", ""));
        msg.setMeetingSchedulerHtml(ParsingUtil.safeGetStr(msgMeetingSchedulerCancelledObj, "message_html", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSchedulerCancelled);
    }

    /**
     * Each of the three badge reminders reads only event_id, into the shared event id, which the
     * top-level event key can replace later.
     */
    public static void parseAttendanceBadgeReminder(@NonNull JSONObject hbObj,
                                                    @NonNull Message msg) {
        JSONObject msgAttBadgeObj;
        if (hbObj.has("attendance_badge_reminder") && !hbObj.isNull("attendance_badge_reminder")) {
            msgAttBadgeObj = hbObj.getJSONObject("attendance_badge_reminder");
        } else
            msgAttBadgeObj = null;
        if (msgAttBadgeObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgAttBadgeObj, "event_id", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.AttendanceBadge);
    }

    /**
     * Speaker badge variant over speaker_badge_reminder, with the same single event id field.
     */
    public static void parseSpeakerBadgeReminder(@NonNull JSONObject hbObj,
                                                 @NonNull Message msg) {
        JSONObject msgSpkObj;
        if (hbObj.has("speaker_badge_reminder") && !hbObj.isNull("speaker_badge_reminder")) {
            msgSpkObj = hbObj.getJSONObject("speaker_badge_reminder");
        } else
            msgSpkObj = null;
        if (msgSpkObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgSpkObj, "event_id", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.SpeakerBadge);
    }

        /**
         * The trivia_share key produces the TriviaShareBadge type; only event_id is read.
         */
        public static void parseTriviaShareBadgeReminder(@NonNull JSONObject hbObj,
                                                      @NonNull Message msg) {
        JSONObject msgTrivObj;
        if (hbObj.has("trivia_share") && !hbObj.isNull("trivia_share")) {
            msgTrivObj = hbObj.getJSONObject("trivia_share");
        } else
            msgTrivObj = null;
        if (msgTrivObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgTrivObj, "event_id", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.TriviaShareBadge);
    }

    /**
     * type, event_id, title and text all go to add-volunteer setters. The inner title therefore
     * never touches the message title, which parseMessageObject sets later.
     */
    public static void parseAddVolunteer(@NonNull JSONObject hbObj,
                                                         @NonNull Message msg) {
        JSONObject msgAddVolunteerObj;
        if (hbObj.has("add_volunteer") && !hbObj.isNull("add_volunteer")) {
            msgAddVolunteerObj = hbObj.getJSONObject("add_volunteer");
        } else msgAddVolunteerObj = null;
        if (msgAddVolunteerObj == null) return;

        msg.setAddVolunteerType(ParsingUtil.safeGetStr(msgAddVolunteerObj, "type", ""));
        msg.setAddVolunteerEventID(ParsingUtil.safeGetStr(msgAddVolunteerObj, "event_id", ""));

        msg.setAddVolunteerTitle(ParsingUtil.safeGetStr(msgAddVolunteerObj, "title", ""));
        msg.setAddVolunteerText(ParsingUtil.safeGetStr(msgAddVolunteerObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.AddVolunteer);
    }

    /**
     * promotion_msg fills both the plain message text and the promotion message. That replaces any
     * text taken earlier from the top-level body or question.
     */
    public static void parseInAppPromotion(@NonNull JSONObject hbObj,
                                        @NonNull Message msg) {

        JSONObject msgInAppPromotionObj;
        if (hbObj.has("inapp_promotion") && !hbObj.isNull("inapp_promotion")) {
            msgInAppPromotionObj = hbObj.getJSONObject("inapp_promotion");
        } else msgInAppPromotionObj = null;
        if (msgInAppPromotionObj == null) return;

        msg.setMessageText(ParsingUtil.safeGetStr(msgInAppPromotionObj, "promotion_msg", ""));
        msg.setInAppPromotionMsg(ParsingUtil.safeGetStr(msgInAppPromotionObj, "promotion_msg", ""));
        msg.setInAppPromotionButtonText(ParsingUtil.safeGetStr(msgInAppPromotionObj, "button_text", ""));
        msg.setInAppPromotionUrl(ParsingUtil.safeGetStr(msgInAppPromotionObj, "url", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.InAppPromotion);
    }

    /**
     * Trivia has its own event id setter, so the top-level event key does not overwrite it. action
     * and text go to trivia fields.
     */
    public static void parseTrivia(@NonNull JSONObject hbObj,
                                            @NonNull Message msg) {

        JSONObject msgTriviaObj;
        if (hbObj.has("trivia") && !hbObj.isNull("trivia")) {
            msgTriviaObj = hbObj.getJSONObject("trivia");
        } else msgTriviaObj = null;
        if (msgTriviaObj == null) return;

        msg.setTriviaEventID(ParsingUtil.safeGetStr(msgTriviaObj, "event_id", ""));
        msg.setTriviaAction(ParsingUtil.safeGetStr(msgTriviaObj, "action", ""));
        msg.setTriviaText(ParsingUtil.safeGetStr(msgTriviaObj, "text", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.Trivia);
    }

    /**
     * Only the presence and event_id of popular_community_poll are used. The local variable
     * msgTriviaObj here holds the poll object.
     */
    public static void parsePopularPolls(@NonNull JSONObject hbObj,
                                    @NonNull Message msg) {

        JSONObject msgTriviaObj;
        if (hbObj.has("popular_community_poll") && !hbObj.isNull("popular_community_poll")) {
            msgTriviaObj = hbObj.getJSONObject("popular_community_poll");
        } else msgTriviaObj = null;
        if (msgTriviaObj == null) return;

        msg.setEventID(ParsingUtil.safeGetStr(msgTriviaObj, "event_id", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.PopularPolls);
    }

    /**
     * title and text go to the message's general title and text. A top-level title key, applied
     * after the parsers, replaces this title.
     */
    public static void parseAcademyWorkshopCampaign(@NonNull JSONObject hbObj,
                                                    @NonNull Message msg) {

        JSONObject msgAcademyWorkshopCampaignObj;
        if (hbObj.has("academy_workshop_campaign") && !hbObj.isNull("academy_workshop_campaign")) {
            msgAcademyWorkshopCampaignObj = hbObj.getJSONObject("academy_workshop_campaign");
        } else
            msgAcademyWorkshopCampaignObj = null;
        if (msgAcademyWorkshopCampaignObj == null)
            return;

        msg.setEventID(ParsingUtil.safeGetStr(msgAcademyWorkshopCampaignObj, "event_id", ""));
        msg.setTitle(ParsingUtil.safeGetStr(msgAcademyWorkshopCampaignObj, "title", ""));
        msg.setText(ParsingUtil.safeGetStr(msgAcademyWorkshopCampaignObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.AcademyWorkshopCampaign);
    }

    /**
     * The seven meeting-spaces parsers share the event id, text and reservation id setters. This
     * invitation-to-all variant reads no reservation id, so any earlier value stays.
     */
    public static void parseMsgMeetingSpacesLive(@NonNull JSONObject hbObj,
                                               @NonNull Message msg) {
        JSONObject msgMeetingSpacesObj;
        if (hbObj.has("meeting_spaces_invitation_to_all_attendee") && !hbObj.isNull("meeting_spaces_invitation_to_all_attendee"))
            msgMeetingSpacesObj = hbObj.getJSONObject("meeting_spaces_invitation_to_all_attendee");
        else
            msgMeetingSpacesObj = null;

        if (msgMeetingSpacesObj == null)
            return;

        msg.setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "event_id", ""));
        msg.setMeetingSpacesMsgText(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSpacesLive);
    }

    /**
     * Adds reservation_id to the shared meeting-spaces fields for a booked reservation.
     */
    public static void parseMsgMeetingSpacesBookedRes(@NonNull JSONObject hbObj,
                                                 @NonNull Message msg) {
        JSONObject msgMeetingSpacesObj;
        if (hbObj.has("meeting_spaces_booked_reservation") && !hbObj.isNull("meeting_spaces_booked_reservation"))
            msgMeetingSpacesObj = hbObj.getJSONObject("meeting_spaces_booked_reservation");
        else
            msgMeetingSpacesObj = null;

        if (msgMeetingSpacesObj == null)
            return;

        msg.setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "event_id", ""));
        msg.setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reservation_id", ""));
        msg.setMeetingSpacesMsgText(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSpacesBookedReservation);
    }

    /**
     * Accepted-invitation variant. It carries the same event id, reservation id and text as the
     * booked one, with its own type.
     */
    public static void parseMsgMeetingSpacesInviteAccepted(@NonNull JSONObject hbObj,
                                                 @NonNull Message msg) {
        JSONObject msgMeetingSpacesObj;
        if (hbObj.has("meeting_spaces_accepted_invitation") && !hbObj.isNull("meeting_spaces_accepted_invitation"))
            msgMeetingSpacesObj = hbObj.getJSONObject("meeting_spaces_accepted_invitation");
        else
            msgMeetingSpacesObj = null;

        if (msgMeetingSpacesObj == null)
            return;

        msg.setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "event_id", ""));
        msg.setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reservation_id", ""));
        msg.setMeetingSpacesMsgText(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSpacesInviteAccepted);
    }

    /**
     * Declined-invitation variant. It has the same three fields and differs only in key and type.
     */
    public static void parseMsgMeetingSpacesInviteDeclined(@NonNull JSONObject hbObj,
                                                 @NonNull Message msg) {
        JSONObject msgMeetingSpacesObj;
        if (hbObj.has("meeting_spaces_declined_invitation") && !hbObj.isNull("meeting_spaces_declined_invitation"))
            msgMeetingSpacesObj = hbObj.getJSONObject("meeting_spaces_declined_invitation");
        else
            msgMeetingSpacesObj = null;

        if (msgMeetingSpacesObj == null)
            return;

        msg.setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "event_id", ""));
        msg.setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reservation_id", ""));
        msg.setMeetingSpacesMsgText(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSpacesInviteDeclined);
    }

    /**
     * Besides the shared fields, it stores the time string exactly as received and the location.
     */
    public static void parseMsgMeetingSpacesResStartingSoon(@NonNull JSONObject hbObj,
                                                 @NonNull Message msg) {
        JSONObject msgMeetingSpacesObj;
        if (hbObj.has("meeting_spaces_starting_soon") && !hbObj.isNull("meeting_spaces_starting_soon"))
            msgMeetingSpacesObj = hbObj.getJSONObject("meeting_spaces_starting_soon");
        else
            msgMeetingSpacesObj = null;

        if (msgMeetingSpacesObj == null)
            return;

        msg.setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "event_id", ""));
        msg.setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reservation_id", ""));
        msg.setMeetingSpacesMsgText(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "text", ""));
        msg.setMeetingSpacesResStartingSoonTime(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "time", ""));
        msg.setMeetingSpacesMsgLocation(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "location", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSpacesReservationStartingSoon);
    }

    /**
     * Fills the reserver message, name and pid from invitation_message, reserver_name and
     * reserver_pid, along with the shared fields.
     */
    public static void parseMsgMeetingSpacesPendingInvitation(@NonNull JSONObject hbObj,
                                                 @NonNull Message msg) {
        JSONObject msgMeetingSpacesObj;
        if (hbObj.has("meeting_spaces_pending_invitation") && !hbObj.isNull("meeting_spaces_pending_invitation"))
            msgMeetingSpacesObj = hbObj.getJSONObject("meeting_spaces_pending_invitation");
        else
            msgMeetingSpacesObj = null;

        if (msgMeetingSpacesObj == null)
            return;

        msg.setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "event_id", ""));
        msg.setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reservation_id", ""));
        msg.setMeetingSpacesMsgText(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "text", ""));
        msg.setMeetingSpacesReserverMsg(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "invitation_message", ""));
        msg.setMeetingSpacesReserverName(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reserver_name", ""));
        msg.setMeetingSpacesReserverPid(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reserver_pid", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSpacesPendingInvitation);
    }

    /**
     * The reserver message setter here receives cancellation_msg, so for this type it holds
     * cancellation text rather than an invitation message. No reservation id is read.
     */
    public static void parseMsgMeetingSpacesCancelledReservation(@NonNull JSONObject hbObj,
                                                                       @NonNull Message msg) {
        JSONObject msgMeetingSpacesObj;
        if (hbObj.has("meeting_spaces_canceled_reservation") && !hbObj.isNull("meeting_spaces_canceled_reservation"))
            msgMeetingSpacesObj = hbObj.getJSONObject("meeting_spaces_canceled_reservation");
        else
            msgMeetingSpacesObj = null;

        if (msgMeetingSpacesObj == null)
            return;

        msg.setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "event_id", ""));
        msg.setMeetingSpacesMsgText(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "text", ""));
        msg.setMeetingSpacesReserverMsg(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "cancellation_msg", ""));
        msg.setMeetingSpacesReserverName(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reserver_name", ""));
        msg.setMeetingSpacesReserverPid(ParsingUtil.safeGetStr(msgMeetingSpacesObj, "reserver_pid", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MeetingSpacesCancelledReservation);
    }

    /**
     * Stores topic_id and text in the record-holder fields.
     */
    public static void parseAttendeeActivityRecordHolder(@NonNull JSONObject hbObj,
                                                                       @NonNull Message msg) {
        JSONObject msgAttendeeActivityObj;
        if (hbObj.has("attendee_activity_record_holder") && !hbObj.isNull("attendee_activity_record_holder"))
            msgAttendeeActivityObj = hbObj.getJSONObject("attendee_activity_record_holder");
        else
            msgAttendeeActivityObj = null;

        if (msgAttendeeActivityObj == null)
            return;

        msg.setAttendeeActivityRecordHolderTopicId(ParsingUtil.safeGetStr(msgAttendeeActivityObj, "topic_id", ""));
        msg.setAttendeeActivityRecordHolderText(ParsingUtil.safeGetStr(msgAttendeeActivityObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.AttendeeActivityRecordHolder);
    }

    /**
     * Writes the same record-holder setters as the previous parser, so only the special type tells
     * the two apart. It is called second, so it wins when both keys are present.
     */
    public static void parseAttendeeActivityReturningUser(@NonNull JSONObject hbObj,
                                                       @NonNull Message msg) {
        JSONObject msgAttendeeActivityObj;
        if (hbObj.has("attendee_activity_returning_user") && !hbObj.isNull("attendee_activity_returning_user"))
            msgAttendeeActivityObj = hbObj.getJSONObject("attendee_activity_returning_user");
        else
            msgAttendeeActivityObj = null;

        if (msgAttendeeActivityObj == null)
            return;

        msg.setAttendeeActivityRecordHolderTopicId(ParsingUtil.safeGetStr(msgAttendeeActivityObj, "topic_id", ""));
        msg.setAttendeeActivityRecordHolderText(ParsingUtil.safeGetStr(msgAttendeeActivityObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.AttendeeActivityReturningUser);
    }

    /**
     * text goes to setText and event_id to the shared event id. action and exhibitor_id go to
     * exhibitor trivia fields.
     */
    public static void parseExhibitorTrivia(@NonNull JSONObject hbObj,
                                                           @NonNull Message msg) {
        JSONObject msgetrivObj;
        if (hbObj.has("exhibitor_trivia") && !hbObj.isNull("exhibitor_trivia")) {
            msgetrivObj = hbObj.getJSONObject("exhibitor_trivia");
        } else msgetrivObj = null;
        if (msgetrivObj == null) return;

        msg.setExhibitorTriviaAction(ParsingUtil.safeGetStr(msgetrivObj, "action", ""));
        msg.setEventID(ParsingUtil.safeGetStr(msgetrivObj, "event_id", ""));
        msg.setExhibitorTriviaExhibitorId(ParsingUtil.safeGetStr(msgetrivObj, "exhibitor_id", ""));
        msg.setText(ParsingUtil.safeGetStr(msgetrivObj, "text", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorTrivia);
    }

    /**
     * Here text becomes the message title and subtext the plain message text, unlike the exhibitor
     * trivia parser, where text goes to setText. branding_color is kept as the raw string.
     */
    public static void parseExhibitorTriviaWinner(@NonNull JSONObject hbObj,
                                               @NonNull Message msg) {
        JSONObject msgetrivObj;
        if (hbObj.has("exhibitor_trivia_winner") && !hbObj.isNull("exhibitor_trivia_winner")) {
            msgetrivObj = hbObj.getJSONObject("exhibitor_trivia_winner");
        } else msgetrivObj = null;
        if (msgetrivObj == null) return;

        msg.setEventID(ParsingUtil.safeGetStr(msgetrivObj, "event_id", ""));
        msg.setExhibitorTriviaExhibitorId(ParsingUtil.safeGetStr(msgetrivObj, "exhibitor_id", ""));
        msg.setTitle(ParsingUtil.safeGetStr(msgetrivObj, "text", ""));
        msg.setMessageText(ParsingUtil.safeGetStr(msgetrivObj, "subtext", ""));
        msg.setExhibitorTriviaBrandingColor(ParsingUtil.safeGetStr(msgetrivObj, "branding_color", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.ExhibitorTriviaWinner);
    }

    /**
     * Reads message, price_quote_url and request_demo_url from relconf_message into the relconf
     * lead fields.
     */
    public static void parseRelConfLeadMessages(@NonNull JSONObject hbObj,
                                                                           @NonNull Message msg) {
        JSONObject msgRelConfLeadObj;
        if (hbObj.has("relconf_message") && !hbObj.isNull("relconf_message")) {
            msgRelConfLeadObj = hbObj.getJSONObject("relconf_message");
        } else msgRelConfLeadObj = null;
        if (msgRelConfLeadObj == null) return;

        msg.setRelConfLeadMsg(ParsingUtil.safeGetStr(msgRelConfLeadObj, "message", ""));
        msg.setRelConfPriceQuoteUrl(ParsingUtil.safeGetStr(msgRelConfLeadObj, "price_quote_url", ""));
        msg.setRelConfRequestDemoUrl(ParsingUtil.safeGetStr(msgRelConfLeadObj, "request_demo_url", ""));

        msg.setSpecialMsgType(Message.SpecialMsgType.RelConfLead);
    }

    /**
     * topics goes through the same serialize-then-mapListFromJson round trip as event
     * recommendations. header_html, webinar_page_url and sender_name fill the header, page URL and
     * author.
     */
    public static void parseMarketingWebinarMessages(@NonNull JSONObject hbObj,
                                                @NonNull Message msg) {
        JSONObject msgMarketingWebinarObj;
        if (hbObj.has("marketing_webinar") && !hbObj.isNull("marketing_webinar")) {
            msgMarketingWebinarObj = hbObj.getJSONObject("marketing_webinar");
        } else msgMarketingWebinarObj = null;
        if (msgMarketingWebinarObj == null) return;

        msg.setMarketingWebinarHeader(ParsingUtil.safeGetStr(msgMarketingWebinarObj, "header_html", ""));
        if (msgMarketingWebinarObj.has("topics") && !msgMarketingWebinarObj.isNull("topics"))
            msg.setMarketingWebinarTopics(JSONUtil.mapListFromJson(ParsingUtil.safeGetArray(msgMarketingWebinarObj, "topics", new JSONArray()).toString()));
        msg.setMarketingWebinarUrl(ParsingUtil.safeGetStr(msgMarketingWebinarObj, "webinar_page_url", ""));
        msg.setMarketingWebinarAuthor(ParsingUtil.safeGetStr(msgMarketingWebinarObj, "sender_name", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.MarketingWebinar);
    }

    /**
     * title, subtitle and source from thank_organizer fill the thank-organizer fields; nothing
     * else on the message changes besides the type.
     */
    public static void parseThankOrganizerMessages(@NonNull JSONObject hbObj,
                                                     @NonNull Message msg) {
        JSONObject msgThankOrganizerObj;
        if (hbObj.has("thank_organizer") && !hbObj.isNull("thank_organizer")) {
            msgThankOrganizerObj = hbObj.getJSONObject("thank_organizer");
        } else msgThankOrganizerObj = null;
        if (msgThankOrganizerObj == null) return;

        msg.setThankOrganizerTitle(ParsingUtil.safeGetStr(msgThankOrganizerObj, "title", ""));
        msg.setThankOrganizerSubtitle(ParsingUtil.safeGetStr(msgThankOrganizerObj, "subtitle", ""));
        msg.setThankOrganizerMessageSource(ParsingUtil.safeGetStr(msgThankOrganizerObj, "source", ""));
        msg.setSpecialMsgType(Message.SpecialMsgType.ThankOrganizer);
    }

    /**
     * html_message replaces the HTML body set from the top-level html_body. The threshold is
     * fetched as a string and converted with ParsingUtil.stringToInt, rather than read with
     * getInt.
     */
    public static void parseNotificationAwarenessMessages(@NonNull JSONObject hbObj, @NonNull Message msg) {

        JSONObject msgNotificationAwarenessObj;
        if (hbObj.has("notification_awareness") && !hbObj.isNull("notification_awareness")) {
            msgNotificationAwarenessObj = hbObj.getJSONObject("notification_awareness");
        } else
            msgNotificationAwarenessObj = null;
        if (msgNotificationAwarenessObj == null)
            return;

        msg.setNotificationAwarenessAction(ParsingUtil.safeGetStr(msgNotificationAwarenessObj, "action", ""));
        msg.setEventID(ParsingUtil.safeGetStr(msgNotificationAwarenessObj, "event_id", ""));
        msg.setHtmlTextBody(ParsingUtil.safeGetStr(msgNotificationAwarenessObj, "html_message", ""));
        msg.setNotificationAwarenessEbbMessageThreshold(ParsingUtil.stringToInt(ParsingUtil.safeGetStr(msgNotificationAwarenessObj, "ebb_message_threshold", "")));

        msg.setSpecialMsgType(Message.SpecialMsgType.NotificationAwareness);
    }

    /**
     * Fills msg-level fields onto an existing Message, and the order is significant. type and body
     * are read first; the special parsers can then replace the text, HTML body and event id. The
     * common keys after the try block, such as title, event and list, run last and win. An
     * exception inside the try is printed and skips every parser after the failing one, but fields
     * already set stay and the code after the catch still runs.
     */
    public static void parseMessageObject(@NonNull JSONObject jsonObject,
                                          @NonNull Message message){
        if (jsonObject.has("type") && !jsonObject.isNull("type")) {
            message.setMessageType(jsonObject.getString("type"));
        }
        try {
            // A question object is kept whole, as the JSON text of the full object, in the message
            // text. body is used only when question is absent.
            if (jsonObject.has("question") && !jsonObject.isNull("question")) {
                message.setMessageText(jsonObject.toString());
            } else if (jsonObject.has("body") && !jsonObject.isNull("body")) {
                message.setMessageText(jsonObject.getString("body"));
            }
            if (jsonObject.has("html_body") && !jsonObject.isNull("html_body")) {
                message.setHtmlTextBody(jsonObject.getString("html_body"));
            }
            // A color that comes back empty leaves the existing background color unchanged instead
            // of clearing it.
            String color = ParsingUtil.safeGetStr(jsonObject, "color", "");
            if (!color.isEmpty())
                message.setBackgroundColorCode(color);

            // A mention object counts only when it has a body. Then the whole mention JSON is
            // stored and the type is forced to text_mention, replacing the type key read above. A
            // group type applied later in parseReceivedMessage can still replace it.
            if (jsonObject.has("mentioned") && !jsonObject.isNull("mentioned")) {
                JSONObject mentioned = jsonObject.getJSONObject("mentioned");
                if (mentioned.has("body") && !mentioned.isNull("body")) {
                    message.setMentionInfo(mentioned.toString());
                    message.setMessageType("text_mention");
                }
            }//mention message

            // Each parser checks its own key and returns if it is absent. The call order therefore
            // matters only when several keys are present and share setters or the special type,
            // and then the last matching parser wins. Example: a payload with both carpool and
            // hangout ends as Hangout, because that call comes later.
            parseMsgMeetingObj(jsonObject, message);
            parseMsgCarpoolObj(jsonObject, message);
            parseMsgRelconfObj(jsonObject, message);
            parseMsgTopicInvitationObj(jsonObject, message);
            parseMsgHangoutObj(jsonObject, message);
            parseMsgSpeakerMeetupObj(jsonObject, message);
            parseMsgJobPostObj(jsonObject, message);
            parseMsgSelfIntroObj(jsonObject, message);
            parseMsgOrganizerWelcomeObj(jsonObject, message);
            parseMsgOrganizerTipsObj(jsonObject, message);
            parseMsgLeaderboardObj(jsonObject, message);
            parseMsgSpeakerDSLObj(jsonObject, message);
            parseMsgTaggedInPhotoObj(jsonObject, message);
            parseMsgSpeakerChatRoomHeaderObj(jsonObject, message);
            parseMsgExhibitorStaffNotifObj(jsonObject, message);
            parseMsgSurveyNotifObj(jsonObject, message);
            parseMsgSessionFeedbackNotifObj(jsonObject, message);
            parseMsgHTML(jsonObject, message);
            parseMsgExchangeContact(jsonObject, message);
            parseMsgEventRecommendation(jsonObject, message);
            parseMsgNetworkTableAdminReminder(jsonObject, message);
            parseMsgNetworkTableReminder(jsonObject, message);
            parseMsgSocialMediaCenter(jsonObject, message);
            parseRoundTableAdminHostReminder(jsonObject, message);
            parseRoundTableAdminReminder(jsonObject, message);
            parseRoundTableAttendeeReminder(jsonObject, message);
            parseRoundTableHostReminder(jsonObject, message);
            parseMsgSessionEnrolled(jsonObject, message);
            parseExhibitorOutreachCampaign(jsonObject, message);
            parseExhibitorOutreachCampaignReminder(jsonObject, message);
            parseCeuCertificate(jsonObject, message);
            parseMsgTaggedInVideoObj(jsonObject, message);
            parseMeetupReminder(jsonObject, message);
            parseSpeakerMeetupReminder(jsonObject, message);
            parseArrivedAtMeetup(jsonObject, message);
            parseMeetingSchedulerSignup(jsonObject, message);
            parseMeetingSchedulerStartingReminder(jsonObject, message);
            parseMeetingSchedulerTips(jsonObject, message);
            parseMeetingSchedulerScheduled(jsonObject, message);
            parseMeetingSchedulerCancelled(jsonObject, message);
            parseSponsorOutreachCampaign(jsonObject, message);
            parseSponsorOutreachCampaignReminder(jsonObject, message);
            parseExhibitorOutreachCampaignInviteReminder(jsonObject, message);
            parseSponsorOutreachCampaignInviteReminder(jsonObject, message);
            parseExhibitorStats(jsonObject, message);
            parseAttendanceBadgeReminder(jsonObject, message);
            parseSpeakerBadgeReminder(jsonObject, message);
            parseTriviaShareBadgeReminder(jsonObject, message);
            parseAddVolunteer(jsonObject, message);
            parseInAppPromotion(jsonObject, message);
            parseTrivia(jsonObject, message);
            parsePopularPolls(jsonObject, message);
            parseAcademyWorkshopCampaign(jsonObject, message);
            parseMsgExhibitorChatRoomHeader(jsonObject, message);
            parseMsgMeetingSpacesLive(jsonObject, message);
            parseMsgMeetingSpacesBookedRes(jsonObject, message);
            parseMsgMeetingSpacesInviteAccepted(jsonObject, message);
            parseMsgMeetingSpacesInviteDeclined(jsonObject, message);
            parseMsgMeetingSpacesResStartingSoon(jsonObject, message);
            parseMsgMeetingSpacesPendingInvitation(jsonObject, message);
            parseMsgMeetingSpacesCancelledReservation(jsonObject, message);
            parseAttendeeActivityRecordHolder(jsonObject, message);
            parseAttendeeActivityReturningUser(jsonObject, message);
            parseExhibitorTrivia(jsonObject, message);
            parseExhibitorTriviaWinner(jsonObject, message);
            parseRelConfLeadMessages(jsonObject, message);
            parseMarketingWebinarMessages(jsonObject, message);
            parseThankOrganizerMessages(jsonObject, message);
            parseNotificationAwarenessMessages(jsonObject, message);

        } catch (Exception e) {
            // Printed and swallowed, so parsing continues with the common fields below.
            e.printStackTrace();
        }

        if (jsonObject.has("desc") && !jsonObject.isNull("desc")) {
            message.setDesc(jsonObject.getString("desc"));
        }

        // Runs after the parsers, so a top-level title replaces one set by the academy workshop or
        // exhibitor trivia winner parser.
        if (jsonObject.has("title") && !jsonObject.isNull("title")) {
            message.setTitle(jsonObject.getString("title"));
        }

        // The timestamp is stored as the raw string from ts; no conversion happens here.
        if (jsonObject.has("ts") && !jsonObject.isNull("ts")) {
            message.setMessageDate(jsonObject.getString("ts"));
        }

        if (jsonObject.has("full_url") && !jsonObject.isNull("full_url")) {
            message.setMessageFullUrl(jsonObject.getString("full_url"));
        }

        if (jsonObject.has("thumb_url") && !jsonObject.isNull("thumb_url")) {
            message.setMessageThumbUrl(jsonObject.getString("thumb_url"));
        }

        // Width and height are read with getInt, and each is optional, so one dimension can be set
        // without the other.
        if (jsonObject.has("full_size") && !jsonObject.isNull("full_size")) {
            JSONObject fullSizeObject = jsonObject.getJSONObject("full_size");
            if (fullSizeObject.has("h") && !fullSizeObject.isNull("h")){
                message.setMessageFullUrlHeight(fullSizeObject.getInt("h"));
            }
            if (fullSizeObject.has("w") && !fullSizeObject.isNull("w")){
                message.setMessageFullUrlWidth(fullSizeObject.getInt("w"));
            }
        }

        if (jsonObject.has("thumb_size") && !jsonObject.isNull("thumb_size")) {
            JSONObject thumbSizeObject = jsonObject.getJSONObject("thumb_size");
            if (thumbSizeObject.has("h") && !thumbSizeObject.isNull("h")){
                message.setMessageThumbUrlHeight(thumbSizeObject.getInt("h"));
            }
            if (thumbSizeObject.has("w") && !thumbSizeObject.isNull("w")){
                message.setMessageThumbUrlWidth(thumbSizeObject.getInt("w"));
            }
        }

        if (jsonObject.has("tag") && !jsonObject.isNull("tag")){
            message.setTag(jsonObject.getString("tag"));
        }

        // The top-level event key is applied after every special parser and replaces any event id
        // they set through setEventID. Parsers with their own event id setters, such as trivia,
        // CEU and outreach reminders, are not affected.
        if (jsonObject.has("event") && !jsonObject.isNull("event")) {
            message.setEventID(jsonObject.getString("event"));
        }

        // Only yes, in any case, sets the flag, and any other value leaves it as it was. The same
        // holds for myself below, while old is set both ways.
        if (jsonObject.has("announcement") && !jsonObject.isNull("announcement")) {
            if (jsonObject.getString("announcement").equalsIgnoreCase("yes"))
                message.setIsAnnouncement(true);
        }

        if (jsonObject.has("myself") && !jsonObject.isNull("myself")) {
            if (jsonObject.getString("myself").equalsIgnoreCase("yes"))
                message.setIsMySelf(true);
        }

        if (jsonObject.has("old") && !jsonObject.isNull("old")) {
            if (jsonObject.getString("old").equalsIgnoreCase("yes"))
                message.setIsOld(true);
            else
                message.setIsOld(false);
        }

        // A list-type message keeps the whole object as JSON text, replacing any body or question
        // text set earlier.
        if (message.getMessageType().equalsIgnoreCase("list")) {
            message.setMessageText(jsonObject.toString());
        }

        // A top-level list array is parsed into MessageEvent objects. This is separate from the
        // list inside event_recommendations.
        if (jsonObject.has("list") && !jsonObject.isNull("list")) {
            JSONArray otherListArray = jsonObject.getJSONArray("list");
            ArrayList<MessageEvent> alEvent = parseEventList(otherListArray);
            message.setAlEvents(alEvent);
        }
    }

    /**
     * Builds a new Message from one received envelope. uid is read before msg so that parseMsgHTML
     * can name its cache entry with the server message id. The from and to objects become author
     * and recipient through parseUserObject, and either may carry a group object; if both do, the
     * group from to is used. When saveGroupInfoAfterParsed is true, that group's JSON is stored
     * for the thread.
     */
    public static Message parseReceivedMessage(@NonNull JSONObject jsonObject, boolean saveGroupInfoAfterParsed){
        Message message = new Message();

        if (jsonObject.has("thread") && !jsonObject.isNull("thread")) {
            message.setMessageServerThreadId(jsonObject.getString("thread"));
        }

        if (jsonObject.has("uid") && !jsonObject.isNull("uid")) {
            message.setMessageServerMessageId(jsonObject.getString("uid"));
        }

        if(jsonObject.has("msg") && !jsonObject.isNull("msg")){
            JSONObject jMsg = jsonObject.getJSONObject("msg");
            ParseJson.parseMessageObject(jMsg, message);
        }

        // A group flag of yes marks the message as a group, and any other value sets it false. A
        // group object found below still forces it to true.
        if(jsonObject.has("group") && !jsonObject.isNull("group")){
            message.setIsGroup(jsonObject.getString("group").equalsIgnoreCase("yes"));
        }

        JSONObject group = null;
        if (jsonObject.has("from") && !jsonObject.isNull("from")) {
            JSONObject fromJSONObject = jsonObject.getJSONObject("from");
            message.setAuthor(ParseJson.parseUserObject(fromJSONObject));
            if (fromJSONObject.has("group") && !fromJSONObject.isNull("group")) {
                group = fromJSONObject.getJSONObject("group");
            }
        }

        if (jsonObject.has("to") && !jsonObject.isNull("to")) {
            JSONObject toJSONObject = jsonObject.getJSONObject("to");
            message.setRecipient(ParseJson.parseUserObject(toJSONObject));
            if (toJSONObject.has("group") && !toJSONObject.isNull("group")) {
                group = toJSONObject.getJSONObject("group");
            }
        }//end to

        // For group messages, a groupmember or grouppromotion type on the envelope replaces the
        // type taken from msg. Example: envelope type grouppromotion with msg type text ends as
        // grouppromotion. Other envelope types are ignored here.
        if (group != null) {
            message.setIsGroup(true);
            if (jsonObject.has("type") && !jsonObject.isNull("type")) {
                if (jsonObject.getString("type").equalsIgnoreCase("groupmember")
                ||jsonObject.getString("type").equalsIgnoreCase("grouppromotion")){
                    message.setMessageType(jsonObject.getString("type"));
                }
            }
            // Keys the stored group info by the thread id read from thread at the start of this
            // method, and stores the group object's JSON text.
            if (saveGroupInfoAfterParsed)
                MsgUtil.setGroupBasicInfo(message.getMessageServerThreadId(), group.toString());
        }
        // groupmember is applied even without a group object, so an envelope typed groupmember
        // always ends with that type. grouppromotion is applied only when a group object was
        // found.
        if (ParsingUtil.safeGetStr(jsonObject, "type", "").equalsIgnoreCase("groupmember")) {
            message.setMessageType(ParsingUtil.safeGetStr(jsonObject, "type", ""));
        }
        if (jsonObject.has("thread_type") && !jsonObject.isNull("thread_type"))
            message.setThreadType(jsonObject.getString("thread_type"));
        return message;
    }

    /**
     * Fills an existing GroupInfo from a group object. Keys that are absent or null keep the
     * current values, so the method can update a group partially. mute is true only for an exact
     * lowercase yes, while isCreated accepts yes in any case. Members are parsed with an empty
     * fid, which replaces each member's event id with an empty string.
     */
    public static void parseMessageGroupObject(JSONObject groupJSONObject, GroupInfo group) {
        if(groupJSONObject.has("name") && !groupJSONObject.isNull("name")) {
            group.setName(groupJSONObject.getString("name"));
        }
        if(groupJSONObject.has("pic") && !groupJSONObject.isNull("pic")) {
            group.setPic(groupJSONObject.getString("pic"));
        }
        if(groupJSONObject.has("size") && !groupJSONObject.isNull("size")) {
            group.setSize(groupJSONObject.getInt("size"));
        }
        if(groupJSONObject.has("mute") && !groupJSONObject.isNull("mute")) {
            group.setMute(groupJSONObject.getString("mute").equals("yes"));
        }

        // The member array fully replaces the group's member list with newly parsed users, in
        // array order.
        if(groupJSONObject.has("member") && !groupJSONObject.isNull("member")) {
            JSONArray groupMemberArray = groupJSONObject.getJSONArray("member");

            //parse member
            ArrayList<MessageUser> alMember = parseUserList(groupMemberArray, "");
            group.setAlMember(alMember);
            //end parse member
        }

        if (groupJSONObject.has("isCreated") && !groupJSONObject.isNull("isCreated"))
            group.setCreated(groupJSONObject.getString("isCreated").equalsIgnoreCase("yes"));
    }

    /**
     * Does the reverse of member parsing: each user becomes a pid/jid/source object, in list
     * order. A user whose conversion throws is skipped, so the output can be shorter than the
     * input. An empty list gives an empty array.
     */
    public static JSONArray formatMessageGroupMemberList(ArrayList<MessageUser> al) {

        JSONArray idMemberArray = new JSONArray();
        for (int i=0;i<al.size();i++){

            try {
                idMemberArray.put(formatMessageGroupMember(al.get(i)));
            }catch(Exception ignore){}

        }

        return idMemberArray;
    }

    /**
     * Writes pid from the p-id, jid from the j-id and source from the user's event id.
     * parseUserObject reads pid and jid back but takes the event id from the event key, not
     * source, so a round trip does not restore the event id.
     */
    public static JSONObject formatMessageGroupMember(MessageUser user) {

        JSONObject idMemberObject = new JSONObject();
        idMemberObject.put("pid", user.getUserPId());
        idMemberObject.put("jid", user.getUserJId());
        idMemberObject.put("source", user.getUserEventId());
        return idMemberObject;
    }
}
