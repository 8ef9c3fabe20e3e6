/*
 * Decides, for each push notification type, what local work to do when a push arrives and which
 * screen to open when it is tapped. The constructor captures the message, the context and whether
 * the app is active at that moment. processOnReceive dispatches on the type to a receive handler,
 * which may save the payload to the local database, send a local broadcast or reset request
 * throttling for an endpoint, then returns whether to notify. processOnClick starts a DeepLink
 * carrying the event ID, lets a per-type click handler fill in the feature, extras and query
 * parameters, and hands the link to DeepLinkHandler to produce the Intents. The static
 * getNotificationKey and clearNotification build and clear the keys under which EventUtil tracks
 * shown notifications.
 */
package com.ixsaren.event.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.event.IxsarenAppLifeCycleHandler;
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel;
import com.ixsaren.meeting_scheduler.MeetingRequest;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class scans through the incoming push notification data. It determines if (1) this
 * notification should be shown to the user and (2) which activity it should initiate when the
 * user clicks on it.
 *
 * Each type of notification has its own logic.
 */

public class PushNotificationHandler {

    private final PushNotificationMessage mNotif;
    /**
     * Read once in the constructor, so every later call on this instance uses the active state
     * from when the handler was created, even if the app has since moved to or from the
     * foreground.
     */
    private final boolean mIsAppActive;
    private final Context mContext;

    public PushNotificationHandler(PushNotificationMessage notif, Context context) {
        mNotif = notif;
        mContext = context;
        mIsAppActive = IxsarenAppLifeCycleHandler.getIsAppActive();
    }

    /**
     * Types that share a branch share one handler. A type with no case here returns false, so its
     * push gets no notification from this method.
     */
    public boolean processOnReceive() {
        switch (mNotif.getType()) {
            case bizcard:
                return processOnReceiveBizcard();
            case chat:
                return processOnReceiveChat();
            case stream:
                return processOnReceiveStream();
            case meeting_sched:
                return processOnReceiveMeetingSchedule();
            case poll:
                return processOnReceivePoll();
            case ebb_poll:
            case ebb_speaker_meetup:
            case ebb_poll_speaker_meetup:
            case ebb_poll_comment:
            case ebb_poll_comment_speaker_meetup:
            case ebb:
                return processOnReceiveEbb();
            case session_qa_question_posted:
                return processOnReceiveSessionQAQuestionPosted();
            case passport_contest_scanned:
                return processOnReceivePassportContest();
            case community_board_reactions:
            case community_board_reactions_speaker_meetup:
                return processOnReceiveEbbReacts();
            case sponsor_outreach_campaign_likes:
                return processOnReceiveSponsorLikes();
            case one_to_ones:
                return processOnReceiveOneToOneMeetingScheduler();
            case outreach_campaign_summary:
            case sponsor_outreach_campaign_summary:
                return processOnReceiveOutreachCampaignSummary();
            case community_poll_answer:
            case community_poll_answer_speaker_meetup:
                return processOnReceiveCommunityPollAnswer();
            case organizer_msg_to_exhibitor:
                return processOnReceiveExhibitorOrganizerMessage();
            case kiosk_checkin:
                return processOnReceiveKioskCheckin();
            case floormap:
                return processOnReceiveFloorMap();
            default:
                return false;
        }
    }

    @NonNull
    public List<Intent> processOnClick() {
        // The event ID is set for every type before the switch. A type with no case, or a click
        // handler that assigns nothing, leaves the link carrying only this event ID when it is
        // routed.
        DeepLinkHandler.DeepLink link = new DeepLinkHandler.DeepLink();
        link.eventID = mNotif.getEvent();
        switch (mNotif.getType()) {
            case bizcard:
                processOnClickBizcard(link);
                break;
            case chat:
                processOnClickChat(link);
                break;
            case stream:
                processOnClickStream(link);
                break;
            case meeting_sched:
                processOnClickMeetingSchedule(link);
                break;
            case poll:
                processOnClickPoll(link);
                break;
            case ebb_poll:
            case ebb_speaker_meetup:
            case ebb:
            case ebb_poll_speaker_meetup:
            case ebb_poll_comment:
            case ebb_poll_comment_speaker_meetup:
                processOnClickEbb(link);
                break;
            case session_qa_question_posted:
                processOnClickSessionQAQuestionPosted(link);
                break;
            case passport_contest_scanned:
                processOnClickPassportContest(link);
                break;
            case community_board_reactions:
            case community_board_reactions_speaker_meetup:
                processOnClickEbbReact(link);
                break;
            case sponsor_outreach_campaign_likes:
                processOnClickSponsorCampaignLikes(link);
                break;
            case one_to_ones:
                processOnClickOneToOneMeetingScheduler(link);
                break;
            case outreach_campaign_summary:
            case sponsor_outreach_campaign_summary:
                processOnClickOutreachCampaignSummary(link);
                break;
            case community_poll_answer:
            case community_poll_answer_speaker_meetup:
                processOnClickCommunityPollAnswer(link);
                break;
            case organizer_msg_to_exhibitor:
                processOnClickExhibitorOrganizerMessage(link);
                break;
            case kiosk_checkin:
                processOnClickKioskCheckin(link);
                break;
            case floormap:
                processOnClickFloorMap(link);
                break;
        }
        return DeepLinkHandler.routeDeepLink(mContext, link, true);
    }

    /**
     * Contact list update. Refreshes the contact list if the app is active and flags new contact updates.
     *
     * @return true only when the app is not active, so the user gets a notification.
     */
    private boolean processOnReceiveBizcard() {
        // The broadcast only helps when a screen may be listening, so it is sent only while
        // active. The new-contacts flag below is set in both states, so the update is not lost
        // when the app is in the background.
        if (mIsAppActive) {
            Intent intent = new Intent("broadcast_update_contact_list");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
        EventUtil.setHasNewContactsUpdates(true);
        return !mIsAppActive;
    }

    /**
     * For chat msg processor, we don't pass the pay load to activity diagram anymore. We will
     * only use the payload for saving msg or set get msg api to retrieve the actual data.
     *
     * @return true only when the app is not active, so the user gets a notification.
     */
    private boolean processOnReceiveChat() {
        // Need to update inbox UI
        Map<String, Object> msgBody = mNotif.getMsgBody();
        // With a payload, the message is written straight to the local DB. Without one, resetting
        // the private-messages endpoint's frequency control lets the next request fetch it instead
        // of being held back.
        String eventID = mNotif.getEvent();
        if(msgBody != null){
            MsgUtil.saveSingleIncomeMsgIntoLocalDB(JSONUtil.stringFromObject(msgBody), eventID);
        }else{
            FrequencyControllerInterceptor.reset("/message/get_private_messages/");
        }
        // Open inbox screens are told to refresh only when the app is active. In the background
        // the false/true result alone decides whether a notification is shown.
        if (mIsAppActive) {
            Intent intent = new Intent("broadcast_update_inapp_msg");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
        return !mIsAppActive;
    }

    /**
     * Handles the payload exactly like a chat push: save it or reset private-message throttling,
     * broadcast when active, and notify only when inactive.
     */
    private boolean processOnReceiveOneToOneMeetingScheduler() {
        Map<String, Object> msgBody = mNotif.getMsgBody();
        String eventID = mNotif.getEvent();
        if(msgBody != null){
            MsgUtil.saveSingleIncomeMsgIntoLocalDB(JSONUtil.stringFromObject(msgBody), eventID);
        }else{
            FrequencyControllerInterceptor.reset("/message/get_private_messages/");
        }
        if (mIsAppActive) {
            Intent intent = new Intent("broadcast_update_inapp_msg");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
        return !mIsAppActive;
    }

    /**
     * Sponsor's likes on exhibitors.
     *
     * @return true only when the app is not active, so the user gets a notification.
     */
    private boolean processOnReceiveSponsorLikes() {
        // No local state changes. The only effect is suppressing the notification while the app is
        // in the foreground.
        return !mIsAppActive;
    }

    /**
     * A stream item. Could be a new photo
     */
    private boolean processOnReceiveStream() {
        if (mIsAppActive) {
            Intent intent = new Intent("broadcast_update_push_feed");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
        // Notifies only in the background and only for the "session" or "photo" subtypes, which
        // are the two that processOnClickStream gives a destination. For example, subtype "video"
        // in the background returns false. getSubType() is dereferenced directly, so a subtype
        // must be present.
        return !mIsAppActive && (mNotif.getSubType().equals("session") || mNotif.getSubType().equals("photo"));
    }

    /**
     * Meeting scheduler follow-up. The requester accepted/declined the scheduler request.
     */
    private boolean processOnReceiveMeetingSchedule() {
        // The requestee gets a notification. Change the status of the meeting locally
        if (mNotif.getSubType().equalsIgnoreCase("accepted")) {
            // The comparison ignores case, so "Accepted" also matches. "declined" maps to the
            // cancelled status, and any other subtype changes nothing locally.
            MeetingRequestDAO dao = MeetingRequestDAO.getInstance();
            dao.changeStatusOfRequest(mNotif.getEvent(), mNotif.getMeetingID(), MeetingRequest.getStatusAccepted());
        } else if (mNotif.getSubType().equalsIgnoreCase("declined")) {
            MeetingRequestDAO dao = MeetingRequestDAO.getInstance();
            dao.changeStatusOfRequest(mNotif.getEvent(), mNotif.getMeetingID(), MeetingRequest.getStatusCancelled());
        }
        // Unlike most types, this returns true even when the app is in the foreground.
        return true;
    }


    /**
     * Live poll results. Should go to the poll page if it's in background
     */
    private boolean processOnReceivePoll() {
        return !mIsAppActive;
    }

    /**
     * Community Board message or comment (on thread).
     */
    private boolean processOnReceiveEbb() {
            // A missing payload only resets throttling for the board messages endpoint, so the
            // message is fetched later. A present payload is deserialized into a TopicMessage and
            // may be stored directly.
            Map<String, Object> msgBody = mNotif.getMsgBody();
            if(msgBody == null){
                FrequencyControllerInterceptor.reset("/event/ebb/get_messages/");
            }
            else {
                TopicMessage msg = new TopicMessage();
                msg.deserializeRequest(msgBody);
                // A thread reply can arrive without its topic ID. The DAO is asked to fill it in
                // from stored thread messages before the save and the topic lookup below use it.
                if(msg.getIsThread() && msg.getTopicID().isEmpty()){
                    TopicMessageDAO.getInstance().findTopicIDForThreadMessages(msg);
                }
                // Job-seeker messages return here, before anything is saved and without a
                // notification.
                if(msg.getIsJobSeeker()){
                    return false;
                }
                // Looks for a "mention" map nested under the payload's "msg" key. A missing key
                // yields an empty map, which counts as no mention.
                Map<String, Object> specialMsg = ParsingUtil.safeGetMap(msgBody, "msg", new HashMap<String, Object>());
                Map<String, Object> mentionJSON = ParsingUtil.safeGetMap(specialMsg, "mention", new HashMap<String, Object>());

                // If the msg body contains at least a message and the message isn't mentioning someone, save it into local db
                if (!msg.getID().isEmpty() && mentionJSON.isEmpty()) {
                    // Saves only when the message has an ID and carries no mention. Mention
                    // messages are not stored from the push, but a notification is still
                    // requested.
                    msg.save();
                }

                //If the msg body is not null but was unable to get the topic object
                // from the local database, then reset the frequency so it will go fetch the
                // topics in a bit.
                if(TopicDAO.getInstance().get(msg.getTopicID()) == null){
                    FrequencyControllerInterceptor.reset("/event/ebb/get_messages/");
                }
            }
            // Every path except the job-seeker one returns true, whatever the app state.
            return true;

    }

    /**
     * session_qa_question_posted
     */
    private boolean processOnReceiveSessionQAQuestionPosted() {
        // Instead of resetting throttling, a missing payload starts a task that reloads all board
        // messages for the event.
        Map<String, Object> msgBody = mNotif.getMsgBody();
        if(msgBody == null){
            GetAllEbbMessageTask.executeForEvent(mNotif.getEvent());
        }
        else {
            TopicMessage msg = new TopicMessage();
            msg.deserializeRequest(msgBody);
            // The stored ID comes from the notification's thread ID, replacing whatever the
            // payload deserialized into the message. There is no job-seeker or mention check on
            // this path.
            msg.setID(mNotif.getThreadID());
            if(msg.getIsThread() && msg.getTopicID().isEmpty()){
                TopicMessageDAO.getInstance().findTopicIDForThreadMessages(msg);
            }
            if (!msg.getID().isEmpty()) {
                msg.save();
            }

            //If the msg body is not null but was unable to get the topic object
            // from the local database, then fetch all the messages of the event.
            if(TopicDAO.getInstance().get(msg.getTopicID()) == null){
                // Runs the same full reload when the message's topic is not in the local database,
                // so the topic and its messages arrive together.
                GetAllEbbMessageTask.executeForEvent(mNotif.getEvent());
            }
        }
        return true;
    }

    /**
     *Passport contest
     */
    private boolean processOnReceivePassportContest() {
        // Lets the next passport request go through without throttling, so the new scan shows up.
        // A notification is always requested.
        FrequencyControllerInterceptor.reset("/event/exhibitors/passport/");
        return true;
    }

    /**
     * Community board reacts (like)
     */
    private boolean processOnReceiveEbbReacts() {
        // Resets throttling for the board messages endpoint so reaction counts reload on the next
        // request.
        FrequencyControllerInterceptor.reset("/event/ebb/messages/");
        return true;
    }

    /**
     * Community poll answer
     */
    private boolean processOnReceiveCommunityPollAnswer() {
        // No local work; a notification is always requested.
        return true;
    }

    /**
     * Outreach campaign summary
     */
    private boolean processOnReceiveOutreachCampaignSummary() {
        // Resets private-message throttling, since campaign summaries are opened through messaging
        // data, and notifies only in the background.
        FrequencyControllerInterceptor.reset("/message/get_private_messages/");
        return !mIsAppActive;
    }

    /**
     * Exhibitor messages broadcast from organizer
     */
    private boolean processOnReceiveExhibitorOrganizerMessage() {
        // Resets throttling for the booth messages endpoint and always notifies.
        FrequencyControllerInterceptor.reset("/event/exhibitors/my_booth/messages");
        return true;
    }

    private boolean processOnReceiveKioskCheckin() {
        // No local work; a notification is always requested.
        return true;
    }

    private boolean processOnReceiveFloorMap() {
        // No local work; a notification is always requested.
        return true;
    }

    private void processOnClickBizcard(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.BizCard;
        // The subtype is passed on as the only extra.
        link.extras.add(mNotif.getSubType());
    }

    private void processOnClickChat(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.Chat;
        // Extras are positional: the serialized payload first, then the thread. The stored
        // notification messages for this thread are then set to empty, so later notifications for
        // it start fresh.
        link.extras.add(JSONUtil.stringFromObject(mNotif.getMsgBody()));
        link.extras.add(mNotif.getThread());
        EventUtil.setOldNotificationMessages(mNotif.getThread(), "");
    }

    private void processOnClickStream(@NonNull DeepLinkHandler.DeepLink link) {
        // Only "session" (open that session in the agenda) and "photo" (home with the slide view)
        // set a feature. Any other subtype leaves the link with only the event ID.
        switch (mNotif.getSubType()) {
            case "session":
                link.feature = DeepLinkHandler.DeepLink.Feature.Agenda;
                link.extras.add(mNotif.getSubID());
                break;
            case "photo":
                link.feature = DeepLinkHandler.DeepLink.Feature.Home;
                link.extras.add("slide");  break;
            default:
                break;
        }
    }

    private void processOnClickMeetingSchedule(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.MeetingSched;
        // The meeting ID is the only extra.
        link.extras.add(mNotif.getMeetingID());
    }

    private void processOnClickEbb(@NonNull DeepLinkHandler.DeepLink link) {
        String topicID = mNotif.getTopicID();
        String threadID = mNotif.getThreadID();

        link.feature = DeepLinkHandler.DeepLink.Feature.Ebb;

        // Check job type
        Map<String, Object> msgBody = mNotif.getMsgBody();
        // Reads the job type from payload "msg" → "special_msg" → "type". Each missing level falls
        // back to an empty map, or an empty string at the end.
        Map<String, Object> msg = ParsingUtil.safeGetMap(msgBody, "msg", new ArrayMap<String, Object>());
        Map<String, Object> specialMsg = ParsingUtil.safeGetMap(msg, "special_msg", new ArrayMap<String, Object>());
        String type = ParsingUtil.safeGetStr(specialMsg, "type", "");

        // Topic ID and thread ID are always the first two extras. The job type is appended as a
        // third extra only for "jobposting" or "job_candidate".
        link.extras.add(topicID);
        link.extras.add(threadID);

        // job message type
        if (type.equals("jobposting") || type.equals("job_candidate"))
            link.extras.add(type);

        // speaker meetup message
        if (mNotif.getType() == PushNotificationMessage.Type.ebb_speaker_meetup || mNotif.getType() == PushNotificationMessage.Type.ebb_poll_speaker_meetup ||
                mNotif.getType() == PushNotificationMessage.Type.ebb_poll_comment_speaker_meetup) {
            // Only the three speaker-meetup variants add view=speaker_meetup. Plain ebb, ebb_poll
            // and ebb_poll_comment get no view parameter.
            link.queryParams.put("view", "speaker_meetup");
        }
        // Clears stored notification messages under the same key that getNotificationKey builds
        // from these inputs. For example, topic "t1", thread "" and type "jobposting" clear
        // "t1_jobposting".
        EventUtil.setOldNotificationMessages(getNotificationKey(topicID,threadID,type), "");
    }

    private void processOnClickSessionQAQuestionPosted(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.SessionQAQuestionPosted;
        // Order is topic ID, then session ID.
        link.extras.add(mNotif.getTopicID());
        link.extras.add(mNotif.getSessionID());
    }

    private void processOnClickPassportContest(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.PassportContest;
        link.extras.add(mNotif.getEvent());
    }

    private void processOnClickPoll(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.Home;
        // Extras in order: the literal "poll" selecting the home view, then the poll ID, then the
        // event ID.
        link.extras.add("poll");
        link.extras.add(mNotif.getPollID());
        link.extras.add(mNotif.getEvent());
    }

    private void processOnClickEbbReact(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.EbbAutoScroll;
        // Extras in order: message ID, topic ID, thread ID. The speaker-meetup variant adds
        // view=speaker_meetup.
        link.extras.add(mNotif.getMsgID());
        link.extras.add(mNotif.getTopicID());
        link.extras.add(mNotif.getThreadID());
        if (mNotif.getType() == PushNotificationMessage.Type.community_board_reactions_speaker_meetup){
           link.queryParams.put("view","speaker_meetup");
        }
    }

    private void processOnClickCommunityPollAnswer(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.EbbAutoScroll;
        // Same extras and view rule as board reactions, keyed on the community poll answer types.
        link.extras.add(mNotif.getMsgID());
        link.extras.add(mNotif.getTopicID());
        link.extras.add(mNotif.getThreadID());
        if (mNotif.getType() == PushNotificationMessage.Type.community_poll_answer_speaker_meetup){
            link.queryParams.put("view","speaker_meetup");
        }
    }

    private void processOnClickOutreachCampaignSummary(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.OutreachCampaignSummary;
        // The two branches cover the only two types routed here, so the first extra is always
        // "Sponsor" or "Exhibitor". The thread ID follows as the second extra.
        if(mNotif.getType() == PushNotificationMessage.Type.sponsor_outreach_campaign_summary){
            link.extras.add(OutreachCampaignHomeViewModel.Type.Sponsor.name());
        }else if(mNotif.getType() == PushNotificationMessage.Type.outreach_campaign_summary ){
            link.extras.add(OutreachCampaignHomeViewModel.Type.Exhibitor.name());
        }
        link.extras.add(mNotif.getThreadID());
    }

    private void processOnClickOneToOneMeetingScheduler(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.Chat;
        // Opens chat with only the serialized payload. Unlike processOnClickChat, no thread extra
        // is added and no stored notification messages are cleared.
        link.extras.add(JSONUtil.stringFromObject(mNotif.getMsgBody()));
    }

    private void processOnClickSponsorCampaignLikes(@NonNull DeepLinkHandler.DeepLink link) {
        link.feature = DeepLinkHandler.DeepLink.Feature.SponsorCampaignLikes;
        // The sponsor ID is the only extra.
        link.extras.add(mNotif.getSponsorID());
    }

    private void processOnClickExhibitorOrganizerMessage(@NonNull DeepLinkHandler.DeepLink link) {
        // Only the feature is set; the destination needs no extras.
        link.feature = DeepLinkHandler.DeepLink.Feature.ExhibitorOrganizerMessage;
    }


    private void processOnClickKioskCheckin(@NonNull DeepLinkHandler.DeepLink link){
        // Opens home with no extras.
        link.feature = DeepLinkHandler.DeepLink.Feature.Home;
    }

    private void processOnClickFloorMap(@NonNull DeepLinkHandler.DeepLink link){
        // Built as a path-style link (home/floormap) with isOld false, instead of the
        // feature-and-extras form the other click handlers use. The map ID travels as the map_id
        // query parameter.
        link.isOld = false;
        link.pathSegments.add("home");
        link.pathSegments.add("floormap");
        link.queryParams.put("map_id", mNotif.getFloorMapID());
        if(mNotif.getSubType().equals("comment")){
            // A "comment" subtype opens the map's comments view. getSubType() must be non-null
            // here.
            link.queryParams.put("view", "comments");
        }
    }

    @NonNull
    public static String getNotificationKey(@NonNull String topicID, @NonNull String threadID, @NonNull String type) {
        // Picks the key from whichever IDs are non-empty. Examples: ("t1","th2","") gives
        // "t1_th2", ("t1","","") gives "t1", and ("","th2","") gives "th2".
        String messageID;
        if ( !topicID.isEmpty() && !threadID.isEmpty() ) {
            // Message in a thread of a topic: key on both IDs
            messageID = topicID + "_" + threadID;
        }
        else if ( !topicID.isEmpty() && threadID.isEmpty() ) {
            // Message in a topic without a thread: key on the topic ID
            messageID = topicID;
        }
        else if ( topicID.isEmpty() && !threadID.isEmpty() ) {
            // Message with only a thread: key on the thread ID
            messageID = threadID;
        }
        else {
            // With both IDs empty the base key is empty, so a job type alone yields a key such as
            // "_jobposting".
            messageID = "";
        }
        // Append job type at the end of the notification key so that the job push notification can
        // be cleared correctly.
        if (type.equals("jobposting") || type.equals("job_candidate"))
            messageID += "_" + type;
        return messageID;
    }

    /**
     * Maps the string key to the integer ID stored by EventUtil, cancels that system notification,
     * then sets the stored messages for the key to empty. getSystemService can return null, so the
     * cancel is skipped in that case, but the stored messages are still cleared.
     */
    public static void clearNotification(@NonNull Context context, @NonNull String notifID){
        // Look up the system notification ID for this key
        int notificationID = EventUtil.getNotificationID(notifID);

        // Remove the notification
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationID);
        }
        EventUtil.setOldNotificationMessages(notifID, "");
    }
}
