/*
 * Keeps one XMPP connection open in a started Android service and turns each JSON chat message it
 * receives into local changes and app-wide notifications. onStartCommand splits the stored JID and
 * launches AsyncStartXmppClient with this service as its Handler. The task reads credentials
 * through getJID and getPassword and returns the connection through setupConnection, which
 * attaches chatManagerListener so that every chat reports to chatMessageListener. That listener
 * sorts each message by its "type" field, and for commands by "action". It then updates DAOs and
 * EventUtil preferences, starts refresh tasks or coachmark screens, and sends
 * LocalBroadcastManager intents keyed by the public constants. onDestroy disconnects off the main
 * thread and cancels the shared static start task.
 */
package com.ixsaren.message.util;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.models.misc.Comment;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.agora.models.AgoraMeetupParticipant;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.artifacts_center.models.IxsarenLivestreamParticipant;
import com.ixsaren.event.tasks.FloorMapTask;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.misc.EventMiscInfoTask;
import com.ixsaren.model.db.photo.Photo;
import com.ixsaren.model.db.photo.PhotoDatabase;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.VersionUtil;
import com.ixsaren.util.IxsarenLog;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONArray;
import org.json.JSONObject;

import service.ImageSharingCoachmarkService;

/**
 * Acts as the AsyncStartXmppClient.Handler, so the start task created in onStartCommand is given
 * this service and can reach the three Handler callbacks overridden near the end of the class.
 */
public class MessageService extends Service implements AsyncStartXmppClient.Handler {
    /**
     * Every broadcast action and extra key is a public constant, so receivers can register with
     * the same values. Changing a value's text breaks any receiver that matches on the old text,
     * even where the constant's name stays the same.
     */
    public static final String BROADCAST_EBB_NEW_MSG = "brodcast_ebb_new_msg";
    public static final String EBB_MESSAGE = "ebb_message";
    public static final String BROADCAST_EBB_INTERACTION = "broadcast_ebb_interaction";
    public static final String BROADCAST_SINGLE_EBB_INTERACTION = "broadcast_single_ebb_interaction";
    public static final String EBB_MESSAGE_ID = "ebb_message_id";
    public static final String EBB_EVENT_ID = "ebb_event_id";
    public static final String EBB_TOPIC_ID = "ebb_topic_id";
    public static final String AGENDA_COMMENT = "agenda_comment";
    public static final String AGENDA_COMMENT_SESSION_ID = "agenda_comment_session_id";
    public static final String BROADCAST_AGENDA_NEW_COMMENT = "brodcast_agenda_new_comment";
    public static final String BROADCAST_TABLE_READY = "broadcast_table_ready";
    public static final String BROADCAST_SHUFFLE_READY = "broadcast_shuffle_ready";
    public static final String BROADCAST_NETWORK_SESSION_READY = "broadcast_network_session_ready";
    public static final String NETWORK_TABLE_EVENT_ID = "network_table_event_id";
    public static final String NETWORK_TABLE_SESSION_ID = "network_table_session_id";
    public static final String AGENDA_SESSION_VIDEO_TRACKING_EVENT_ID = "agenda_session_video_tracking_event_id";
    public static final String BROADCAST_AGENDA_SESSION_VIDEO_TRACKING = "broadcast_agenda_session_video_tracking";
    public static final String BROADCAST_POLL_UPDATED = "broadcast_poll_updated";
    public static final String POLL_DETAILS = "poll_details";
    public static final String POLL_EVENT_ID = "poll_event_id";
    public static final String POLL_ID = "poll_id";
    public static final String BROADCAST_POLL_RESULTS_UPDATED = "broadcast_poll_results_updated";
    public static final String POLL_ANSWERS_LIST = "poll_answers_list";
    public static final String ROUND_TABLE_EVENT_ID = "round_table_event_id";
    public static final String ROUND_TABLE_SESSION_ID = "round_table_session_id";
    public static final String ROUND_TABLE_TABLE_INFO = "round_table_table_info";
    public static final String ROUND_TABLE_PARTICIPANT_INFO = "round_table_participant_info";
    public static final String ROUND_TABLE_PARTICIPANT_PID = "round_table_participant_pid";
    public static final String ROUND_TABLE_ID = "round_table_id";
    public static final String BROADCAST_ROUND_TABLE_UPDATED = "round_table_updated";
    public static final String BROADCAST_ROUND_TABLE_PARTICIPANT_JOINED = "round_table_participant_joined";
    public static final String BROADCAST_ROUND_TABLE_PARTICIPANT_LEFT = "round_table_participant_left";
    public static final String BROADCAST_ROUND_TABLE_SESSION_ENDED = "round_table_session_ended";
    public static final String BROADCAST_ARTIFACT_COMMENT_UPDATE = "broadcast_artifact_comment_update";
    public static final String BROADCAST_SPONSOR_COMMENT_UPDATE = "broadcast_sponsor_comment_update";
    public static final String BROADCAST_EMPLOYER_COMMENT_UPDATE = "broadcast_employer_comment_update";
    public static final String ARTIFACT_EVENT_ID = "artifact_event_id";
    public static final String ARTIFACT_ID = "artifact_id";
    public static final String ARTIFACT_COMMENT_MAP = "artifact_comment_map";
    public static final String SPONSOR_EVENT_ID = "sponsor_event_id";
    public static final String SPONSOR_ID = "sponsor_id";
    public static final String SPONSOR_COMMENT_MAP = "sponsor_comment_map";
    public static final String EMPLOYER_EVENT_ID = "employer_event_id";
    public static final String EMPLOYER_ID = "employer_id";
    public static final String EMPLOYER_COMMENT_MAP = "employer_comment_map";
    public static final String BROADCAST_AGORA_LIVE_STREAM_UPDATES = "broadcast_agora_live_stream_updates";
    public static final String AGORA_LIVE_STREAM_EVENT_ID = "agora_live_stream_event_id";
    public static final String AGORA_LIVE_STREAM_ARTIFACT_ID = "agora_live_stream_artifact_id";
    public static final String AGORA_LIVE_STREAM_MESSAGE_TYPE = "agora_live_stream_message_type";
    public static final String AGORA_LIVE_STREAM_EXTRA_INFO_MAP = "agora_live_stream_extra_info_map";
    public static final String AGORA_LIVE_STREAM_SESSION_ID = "agora_live_stream_session_id";
    public static final String BROADCAST_AGORA_MEETUP_UPDATES = "broadcast_agora_meetup_updates";
    public static final String AGORA_MEETUP_EVENT_ID = "agora_meetup_event_id";
    public static final String AGORA_MEETUP_CHANNEL_ID = "agora_meetup_channel_id";
    public static final String AGORA_MEETUP_PID = "agora_meetup_pid";
    public static final String AGORA_MEETUP_PARTICIPANT = "agora_meetup_participant";
    public static final String AGORA_MEETUP_ACTION_TYPE_STR = "agora_meetup_action_type_str";
    public static final String BROADCAST_SESSION_STARTED = "broadcast_session_started";
    public static final String EVENT_ID = "event_id";
    public static final String SESSION_ID = "session_id";
    public static final String BROADCAST_SIMULIVE_START = "broadcast_simulive_start";
    public static final String SIMULIVE_START_EVENT_ID = "simulive_start_event_id";
    public static final String SIMULIVE_START_SESSION_ID = "simulive_start_session_id";

    /**
     * Extras for the video-upload-failure broadcast, sent only for community board uploads. A
     * failed slide upload in the gallery returns before any broadcast is sent.
     */
    public static final String BROADCAST_VIDEO_UPLOAD_FAILED = "broadcast_video_upload_failed";
    public static final String BROADCAST_VIDEO_UPLOAD_FAILED_EVENT_ID = "broadcast_video_upload_failed_event_id";
    public static final String BROADCAST_VIDEO_UPLOAD_FAILED_THREAD_ID = "broadcast_video_upload_failed_thread_id";
    public static final String BROADCAST_VIDEO_UPLOAD_FAILED_TOPIC_ID = "broadcast_video_upload_failed_topic_id";
    public static final String BROADCAST_VIDEO_UPLOAD_FAILED_KALTURA_ENTRY_ID = "broadcast_video_upload_failed_kaltura_entry_id";

    /**
     * Shared by two intents for the same scan. The scanned action carries name, stampable and
     * event id, and the notify action carries exhibitor id, progress, min, max and event id. All
     * progress values travel as the raw strings taken from the message.
     */
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_ACTION = "passport_contest_scanned_action";
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_MAX_PROGRESS = "passport_contest_scanned_max_progress";
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_EVENT_ID = "passport_contest_scanned_event_id";
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_STAMPABLE = "passport_contest_scanned_stampable";
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_EXHIBITOR_NAME = "passport_contest_scanned_exhibitor_name";
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_MIN_PROGRESS = "passport_contest_scanned_min_progress";
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_PROGRESS = "passport_contest_scanned_progress";
    @NonNull public static final String PASSPORT_CONTEST_SCANNED_EXHIBITOR_ID = "passport_contest_scanned_exhibitor_id";

    /**
     * Sent right after the scanned action for every passport scan, so views showing passport
     * progress can redraw from the extras without reading preferences.
     */
    @NonNull public static final String PASSPORT_CONTEST_NOTIFY_ACTIVITY_ACTION = "passport_contest_notify_activity_action";

    /**
     * Broadcast when a command message has the action "round_table". That is separate from
     * messages whose type is "round_table", which go to the round table helpers instead.
     */
    @NonNull public static final String ROUND_TABLE_GAMIFICATION_UPDATES_ACTION = "round_table_gamification_updates_action";
    @NonNull public static final String ROUND_TABLE_GAMIFICATION_UPDATES_EVENT_ID = "round_table_gamification_updates_event_id";
    @NonNull public static final String ROUND_TABLE_GAMIFICATION_UPDATES_SESSION_ID = "round_table_gamification_updates_session_id";

    /**
     * Sent after the session id has been added to the stored stamp set, so a receiver that reads
     * EventUtil sees the new stamp.
     */
    @NonNull public static final String SESSSION_GAMIFICATION_STAMP_COLLECTED_ACTION = "session_gamification_stamp_collected_action";
    @NonNull public static final String SESSION_GAMIFICATION_STAMP_COLLECTED_EVENT_ID = "session_gamification_stamp_collected_event_id";
    @NonNull public static final String SESSION_GAMIFICATION_STAMP_COLLECTED_SESSION_ID = "session_gamification_stamp_collected_session_id";

    /**
     * Points arrive and leave as a string exactly as found in "points_earned", defaulting to empty
     * when that key is missing.
     */
    @NonNull public static final String CHALLENGES_UPDATES_ACTION = "challenges_updates_action";
    @NonNull public static final String CHALLENGES_UPDATES_EVENT_ID = "challenges_updates_event_id";
    @NonNull public static final String CHALLENGES_UPDATES_POINTS = "challenges_updates_points";

    /**
     * The three winner actions share the event and session id keys declared below. The
     * session-attendance action fills only the event id.
     */
    @NonNull public static final String SPEED_NETWORKING_GAMIFICATION_WINNERS_ACTION = "speed_networking_gamification_winners_action";
    
    @NonNull public static final String ROUND_TABLE_GAMIFICATION_WINNERS_ACTION = "round_table_gamification_winners_action";

    @NonNull public static final String SESSION_ATTENDANCE_GAMIFICATION_WINNERS_ACTION = "session_attendance_gamification_winners_action";

    /**
     * Reused as the event id key by the misc-info-complete broadcast as well as by the three
     * winner broadcasts.
     */
    @NonNull public static final String SESSION_GAMIFICATION_WINNERS_EVENT_ID = "session_gamification_winners_event_id";
    @NonNull public static final String SESSION_GAMIFICATION_WINNERS_SESSION_ID = "session_gamification_winners_session_id";

    /**
     * Fires from the callback of the EventMiscInfoTask started for a session-attendance winner, so
     * receivers know refreshed misc info is ready after the winner flag was set.
     */
    @NonNull public static final String BROADCAST_EVENT_MISC_INFO_WITH_WINNERS_COMPLETE = "broadcast_event_misc_info_with_winners_complete";

    /**
     * Trivia broadcast
     */
    @NonNull public static final String BROADCAST_TRIVIA_SHARE_RESULTS = "broadcast_trivia_share_results";
    /**
     * Filled inline by the "trivia_share_on_submit" action of share_images messages instead of by
     * a helper method. The image list goes in as a String ArrayList extra.
     */
    @NonNull public static final String TRIVIA_SHARE_RESULTS_EVENT_ID = "trivia_share_results_event_id";
    @NonNull public static final String TRIVIA_SHARE_RESULTS_IMAGE_URLS = "trivia_share_results_image_urls";
    @NonNull public static final String TRIVIA_SHARE_RESULTS_TEXT = "trivia_share_results_share_text";
    /**
     * The exhibitor trivia keys serve two separate broadcasts, "share my game" and "share
     * results", each with its own event id, image list and text.
     */
    @NonNull public static final String BROADCAST_EXHIBITOR_TRIVIA_SHARE_MY_GAME = "broadcast_exhibitor_trivia_share_my_game";
    @NonNull public static final String EXHIBITOR_TRIVIA_SHARE_MY_GAME_EVENT_ID = "exhibitor_trivia_share_my_game_event_id";
    @NonNull public static final String EXHIBITOR_TRIVIA_SHARE_MY_GAME_IMAGE_URLS = "exhibitor_trivia_share_my_game_image_urls";
    @NonNull public static final String EXHIBITOR_TRIVIA_SHARE_MY_GAME_TEXT = "exhibitor_trivia_share_my_game_share_text";
    @NonNull public static final String BROADCAST_EXHIBITOR_TRIVIA_SHARE_RESULTS = "broadcast_exhibitor_trivia_share_results";
    @NonNull public static final String EXHIBITOR_TRIVIA_SHARE_RESULTS_EVENT_ID = "exhibitor_trivia_share_results_event_id";
    @NonNull public static final String EXHIBITOR_TRIVIA_SHARE_RESULTS_IMAGE_URLS = "exhibitor_trivia_share_results_image_urls";
    @NonNull public static final String EXHIBITOR_TRIVIA_SHARE_RESULTS_TEXT = "exhibitor_trivia_share_results_share_text";

    /**
     * Hands received chat messages over for storage. It is created in onCreate and again in
     * onStartCommand if it is still null.
     */
    private LibMessage libMessage;
    /**
     * Used by the helpers that do not fetch LocalBroadcastManager from the application context.
     * Both paths reach the same process-wide manager instance.
     */
    private LocalBroadcastManager broadcaster;
    /**
     * Holds only the part of the JID before '@'. The domain and resource go into AppConstants
     * instead.
     */
    private String userJid;
    private String userPassword;
    /**
     * Set only by setupConnection. A connected value makes onStartCommand return at once, and
     * onDestroy hands it to DisconnectTask even when it is still null.
     */
    private AbstractXMPPConnection connection;
    /**
     * Used by the chat branch to check whether a server message id is already stored before the
     * message is saved again.
     */
    private MessageDataSource messageDataSource;
    /**
     * Static, so it outlives a single service instance. A new service instance sees a task that is
     * still running and does not start a second connection attempt.
     */
    private static AsyncStartXmppClient xmppClientStartTask;

    @Override
    public void onCreate() {
        // Sets up the helpers before any start command arrives. The null checks in onStartCommand
        // only rebuild them if they are missing.
        super.onCreate();

        libMessage = new LibMessage(this);
        broadcaster = LocalBroadcastManager.getInstance(this);
        messageDataSource = new MessageDataSource();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (connection != null && connection.isConnected()){
            return START_STICKY;
        }

        // Rebuilt here if null so the message handling below always has a storage helper and a
        // broadcaster to use.
        if (libMessage == null) {
            libMessage = new LibMessage(this);
        }

        if (broadcaster == null) {
            broadcaster = LocalBroadcastManager.getInstance(this);
        }

        // Example: "u1@svc/r1" gives userJid "u1", a service name of "svc" and a resource of "r1".
        // With no '@', userJid becomes the whole string before indexing throws, and the
        // AppConstants values keep their old contents. A null JID throws before any field changes.
        // In every case the exception is only printed.
        String jid = EventUtil.getUserMsgJid();
        try{
            String[] jidSplit = jid.split("@");
            userJid = jidSplit[0];
            String[] serviceResource = jidSplit[1].split("/");
            // These are static and shared, so the start task and anything else reading
            // AppConstants see the values from the latest parse.
            AppConstants.XMPP_SERVICE_NAME = serviceResource[0];
            AppConstants.XMPP_RESOURCE = serviceResource[1];
        } catch(Exception e){
            e.printStackTrace();
        }

        // Read fresh on each start that gets this far, so a changed stored password is picked up
        // by the next connection attempt.
        userPassword = EventUtil.getUserMsgPasswd();
        // Only a missing or FINISHED task is replaced. A PENDING or RUNNING task is left alone, so
        // repeated start commands never run two logins at once.
        if (xmppClientStartTask == null || xmppClientStartTask.getStatus() == AsyncTask.Status.FINISHED){
            xmppClientStartTask = new AsyncStartXmppClient(this);
            try {
                // The thread pool executor lets the network login run alongside other AsyncTasks
                // instead of waiting in the default serial queue.
                xmppClientStartTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                IxsarenLog.d("MessageService", "Unable to start message service");
                e.printStackTrace();
                // Cleared after a failed launch, such as a rejected execution, so the next start
                // command tries again instead of reading the status of a task that never ran.
                xmppClientStartTask = null;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again and reconnects.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            new DisconnectTask(connection).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
        // Cancels a login still in progress and clears the static field, so the next service
        // instance starts a fresh task.
        if (xmppClientStartTask != null) {
            xmppClientStartTask.cancel(true);
            xmppClientStartTask = null;
        }
    }

    /**
     * Sent only after the message has been saved, so a receiver can also read it back from
     * TopicMessageDAO by id.
     */
    private void broadcastEbbMessage(TopicMessage ebbMessage) {
        Intent intent = new Intent(BROADCAST_EBB_NEW_MSG);
        intent.putExtra(EBB_MESSAGE, ebbMessage.serialize());
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Carries no extras. Receivers must reload interactions themselves, because all of them were
     * just rewritten from the server payload.
     */
    private void broadcastEbbInteraction() {
        Intent intent = new Intent(BROADCAST_EBB_INTERACTION);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Names one message so receivers can refresh a single row. The message id comes from the
     * stored interactions record, not straight from the payload.
     */
    private void broadcastSingleEbbInteraction(@NonNull String msgId, @NonNull String eventID, @NonNull String topicID) {
        Intent intent = new Intent(BROADCAST_SINGLE_EBB_INTERACTION);
        intent.putExtra(EBB_MESSAGE_ID, msgId);
        intent.putExtra(EBB_EVENT_ID, eventID);
        intent.putExtra(EBB_TOPIC_ID, topicID);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * The Comment is turned into a map and then into a JSON string so it travels as a plain String
     * extra. Receivers rebuild it from that JSON.
     */
    private void broadcastAgendaComment(@NonNull Comment comment, @NonNull String sessionID) {
        Intent intent = new Intent(BROADCAST_AGENDA_NEW_COMMENT);
        String jsonComment = JSONUtil.stringFromObject(comment.serialize());
        intent.putExtra(AGENDA_COMMENT, jsonComment);
        intent.putExtra(AGENDA_COMMENT_SESSION_ID, sessionID);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Has no extras. The table id, access token and encryption key were written to EventUtil just
     * before, and receivers read them from there.
     */
    private void broadcastTableReady() {
        Intent intent = new Intent(BROADCAST_TABLE_READY);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Same contract as the table-ready broadcast: the new table values are already stored under
     * the event and session ids before this fires.
     */
    private void broadcastShuffleReady() {
        Intent intent = new Intent(BROADCAST_SHUFFLE_READY);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Called only for "session_started" actions, and only when both ids are non-empty.
     */
    private void broadcastSessionReady(@NonNull String eventID, @NonNull String sessionID) {
        Intent intent = new Intent(BROADCAST_NETWORK_SESSION_READY);
        intent.putExtra(NETWORK_TABLE_EVENT_ID, eventID);
        intent.putExtra(NETWORK_TABLE_SESSION_ID, sessionID);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Sent only when the message names another device as the current one. The receiver gets only
     * the event id.
     */
    private void broadcastToKickDeviceFromVideo(@NonNull String eventID) {
        Intent intent = new Intent(BROADCAST_AGENDA_SESSION_VIDEO_TRACKING);
        intent.putExtra(AGENDA_SESSION_VIDEO_TRACKING_EVENT_ID, eventID);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * The details are the whole poll message turned into a map and then into a JSON string, so
     * receivers see every field the server sent, including "type".
     */
    private void broadcastPollUpdate(@NonNull String eventID, @NonNull Map<String, Object> pollDetails) {
        Intent intent = new Intent(BROADCAST_POLL_UPDATED);
        intent.putExtra(POLL_EVENT_ID, eventID);

        String jsonPollDetails = JSONUtil.stringFromObject(pollDetails);
        intent.putExtra(POLL_DETAILS, jsonPollDetails);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * The answers list is also sent as a JSON string rather than as a list extra, so receivers
     * must parse it back.
     */
    private void broadcastPollResultUpdate(@NonNull String eventID, @NonNull String pollID,
                                           @NonNull List<String> answersList) {
        Intent intent = new Intent(BROADCAST_POLL_RESULTS_UPDATED);
        intent.putExtra(POLL_EVENT_ID, eventID);
        intent.putExtra(POLL_ID, pollID);
        String jsonPollAnswers = JSONUtil.stringFromObject(answersList);
        intent.putExtra(POLL_ANSWERS_LIST, jsonPollAnswers);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Each participant-joined broadcast carries the three ids plus the participant info as a JSON
     * string. Missing info arrives as an empty JSON object.
     */
    private void broadcastRoundTableParticipantJoined(@NonNull String eventID,
                                                     @NonNull String sessionID,
                                                     @NonNull String roundTableId,
                                                     @NonNull Map<String, Object> tableParticipantInfo) {
        Intent intent = new Intent(BROADCAST_ROUND_TABLE_PARTICIPANT_JOINED);
        intent.putExtra(ROUND_TABLE_EVENT_ID, eventID);
        intent.putExtra(ROUND_TABLE_SESSION_ID, sessionID);
        intent.putExtra(ROUND_TABLE_ID, roundTableId);

        String jsonParticipantInfo = JSONUtil.stringFromObject(tableParticipantInfo);
        intent.putExtra(ROUND_TABLE_PARTICIPANT_INFO, jsonParticipantInfo);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Participant-left sends only the pid, not a full info object, so receivers must match it
     * against the participants they already hold.
     */
    private void broadcastRoundTableParticipantLeft(@NonNull String eventID,
                                                   @NonNull String sessionID,
                                                   @NonNull String roundTableId,
                                                   @NonNull String tableParticipantPid) {
        Intent intent = new Intent(BROADCAST_ROUND_TABLE_PARTICIPANT_LEFT);
        intent.putExtra(ROUND_TABLE_EVENT_ID, eventID);
        intent.putExtra(ROUND_TABLE_SESSION_ID, sessionID);
        intent.putExtra(ROUND_TABLE_ID, roundTableId);
        intent.putExtra(ROUND_TABLE_PARTICIPANT_PID, tableParticipantPid);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * The table info map comes from the message's "info" object. When that key is missing it is
     * empty, and the broadcast still goes out.
     */
    private void broadcastRoundTableUpdated(@NonNull String eventID,
                                            @NonNull String sessionID,
                                            @NonNull String roundTableId,
                                            @NonNull Map<String, Object> tableInfo) {
        Intent intent = new Intent(BROADCAST_ROUND_TABLE_UPDATED);
        intent.putExtra(ROUND_TABLE_EVENT_ID, eventID);
        intent.putExtra(ROUND_TABLE_SESSION_ID, sessionID);
        intent.putExtra(ROUND_TABLE_ID, roundTableId);
        String jsonTableInfo = JSONUtil.stringFromObject(tableInfo);
        intent.putExtra(ROUND_TABLE_TABLE_INFO, jsonTableInfo);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Carries only the ids. Any table cleanup is left to receivers.
     */
    private void broadcastRoundTableSessionEnded(@NonNull String eventID,
                                                 @NonNull String sessionID) {
        Intent intent = new Intent(BROADCAST_ROUND_TABLE_SESSION_ENDED);
        intent.putExtra(ROUND_TABLE_EVENT_ID, eventID);
        intent.putExtra(ROUND_TABLE_SESSION_ID, sessionID);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * The artifact, sponsor and employer helpers differ only in their constant keys. Each sends
     * the comment object as a JSON string next to the event and owner ids.
     */
    private void broadcastArtifactCommentUpdate(@NonNull String eventID,
                                                @NonNull String artifactID,
                                                @NonNull Map<String, Object> comment) {
        Intent intent = new Intent(BROADCAST_ARTIFACT_COMMENT_UPDATE);
        intent.putExtra(ARTIFACT_EVENT_ID, eventID);
        intent.putExtra(ARTIFACT_ID, artifactID);
        String jsonComment = JSONUtil.stringFromObject(comment);
        intent.putExtra(ARTIFACT_COMMENT_MAP, jsonComment);
        broadcaster.sendBroadcast(intent);
    }

    private void broadcastSponsorCommentUpdate(@NonNull String eventID,
                                               @NonNull String sponsorID,
                                               @NonNull Map<String, Object> comment) {
        Intent intent = new Intent(BROADCAST_SPONSOR_COMMENT_UPDATE);
        intent.putExtra(SPONSOR_EVENT_ID, eventID);
        intent.putExtra(SPONSOR_ID, sponsorID);
        String jsonComment = JSONUtil.stringFromObject(comment);
        intent.putExtra(SPONSOR_COMMENT_MAP, jsonComment);
        broadcaster.sendBroadcast(intent);
    }

    private void broadcastEmployerCommentUpdate(@NonNull String eventID,
                                                @NonNull String employerID,
                                                @NonNull Map<String, Object> comment) {
        Intent intent = new Intent(BROADCAST_EMPLOYER_COMMENT_UPDATE);
        intent.putExtra(EMPLOYER_EVENT_ID, eventID);
        intent.putExtra(EMPLOYER_ID, employerID);
        String jsonComment = JSONUtil.stringFromObject(comment);
        intent.putExtra(EMPLOYER_COMMENT_MAP, jsonComment);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Shorthand overload that passes an empty session id and no extra map.
     */
    private void broadcastAgoraLivestreamUpdates(@NonNull String eventID, @NonNull String artifactId,
                                                 @NonNull String messageType) {
        broadcastAgoraLivestreamUpdates(eventID, "", artifactId, messageType, null);
    }

    /**
     * Shorthand overload used by the stream start and end actions, which pass the program id as
     * the session id.
     */
    private void broadcastAgoraLivestreamUpdates(@NonNull String eventID, @NonNull String sessionId,
                                                 @NonNull String artifactId, @NonNull String messageType) {
        broadcastAgoraLivestreamUpdates(eventID, sessionId, artifactId, messageType, null);
    }

    /**
     * Every live stream update goes through this method. The extra map may be null, and whatever
     * JSONUtil.stringFromObject returns for it is stored under the extra-info key.
     */
    private void broadcastAgoraLivestreamUpdates(@NonNull String eventID, @NonNull String sessionId,
                                                 @NonNull String artifactId, @NonNull String messageType,
                                                 @Nullable Map<String, Object> extraInfoMap) {
        Intent intent = new Intent(BROADCAST_AGORA_LIVE_STREAM_UPDATES);
        intent.putExtra(AGORA_LIVE_STREAM_EVENT_ID, eventID);
        intent.putExtra(AGORA_LIVE_STREAM_SESSION_ID, sessionId);
        intent.putExtra(AGORA_LIVE_STREAM_ARTIFACT_ID, artifactId);
        intent.putExtra(AGORA_LIVE_STREAM_MESSAGE_TYPE, messageType);
        intent.putExtra(AGORA_LIVE_STREAM_EXTRA_INFO_MAP, JSONUtil.stringFromObject(extraInfoMap));
        broadcaster.sendBroadcast(intent);
    }

    /**
     * The action string is forwarded unchanged as the action type, so receivers, not this service,
     * decide which meetup actions matter.
     */
    private void broadcastAgoraMeetupUpdates(@NonNull String eventID, @NonNull String channelID,
                                             @NonNull String pid, @NonNull AgoraMeetupParticipant participant,
                                             @NonNull String actionTypeStr){
        Intent intent = new Intent(BROADCAST_AGORA_MEETUP_UPDATES);
        intent.putExtra(AGORA_MEETUP_EVENT_ID, eventID);
        intent.putExtra(AGORA_MEETUP_CHANNEL_ID, channelID);
        intent.putExtra(AGORA_MEETUP_PID, pid);
        intent.putExtra(AGORA_MEETUP_PARTICIPANT, JSONUtil.stringFromObject(participant.serialize()));
        intent.putExtra(AGORA_MEETUP_ACTION_TYPE_STR, actionTypeStr);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Fed from the agenda "session_went_live" action, which takes its ids from the "event" and
     * "session" keys.
     */
    private void broadcastSessionManuallyStarted(@NonNull String eventID, @NonNull String sessionID) {
        Intent intent = new Intent(BROADCAST_SESSION_STARTED);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(SESSION_ID, sessionID);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Fed from the agenda "simulive_start" action, which reads "event_id" and "session_id", unlike
     * the went-live action.
     */
    private void broadcastSimuliveStart(@NonNull String eventID, @NonNull String sessionID) {
        Intent intent = new Intent(BROADCAST_SIMULIVE_START);
        intent.putExtra(SIMULIVE_START_EVENT_ID, eventID);
        intent.putExtra(SIMULIVE_START_SESSION_ID, sessionID);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * This and the later helpers fetch LocalBroadcastManager from the application context. It
     * returns the same process-wide instance as the broadcaster field, so receivers get these
     * broadcasts either way.
     */
    private void broadcastSessionAttendanceGamificationWinner(@NonNull String eventId){
        Intent intent = new Intent(SESSION_ATTENDANCE_GAMIFICATION_WINNERS_ACTION);
        intent.putExtra(SESSION_GAMIFICATION_WINNERS_EVENT_ID, eventId);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    private void broadcastSpeedNetworkingGamificationWinner(@NonNull String eventId,
                                                            @NonNull String sessionId){
        Intent intent = new Intent(SPEED_NETWORKING_GAMIFICATION_WINNERS_ACTION);
        intent.putExtra(SESSION_GAMIFICATION_WINNERS_EVENT_ID, eventId);
        intent.putExtra(SESSION_GAMIFICATION_WINNERS_SESSION_ID, sessionId);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    private void broadcastRoundTableGamificationWinner(@NonNull String eventId,
                                                       @NonNull String sessionId){
        Intent intent = new Intent(ROUND_TABLE_GAMIFICATION_WINNERS_ACTION);
        intent.putExtra(SESSION_GAMIFICATION_WINNERS_EVENT_ID, eventId);
        intent.putExtra(SESSION_GAMIFICATION_WINNERS_SESSION_ID, sessionId);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * The event id travels under the winners event id key, so receivers of this action read it
     * with SESSION_GAMIFICATION_WINNERS_EVENT_ID.
     */
    private void broadcastEventMiscInfoWithWinnersComplete(@NonNull String eventId){
        Intent intent = new Intent(BROADCAST_EVENT_MISC_INFO_WITH_WINNERS_COMPLETE);
        intent.putExtra(SESSION_GAMIFICATION_WINNERS_EVENT_ID, eventId);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Parameters run event, entry, topic, thread, and the single caller passes them in that order.
     * All four go out as separate string extras.
     */
    private void broadcastVideoUploadFailed(@NonNull String eventId, @NonNull String kalturaEntryId,
                                            @NonNull String topicId, @NonNull String threadId){
        Intent intent = new Intent(BROADCAST_VIDEO_UPLOAD_FAILED);
        intent.putExtra(BROADCAST_VIDEO_UPLOAD_FAILED_EVENT_ID, eventId);
        intent.putExtra(BROADCAST_VIDEO_UPLOAD_FAILED_THREAD_ID, threadId);
        intent.putExtra(BROADCAST_VIDEO_UPLOAD_FAILED_TOPIC_ID, topicId);
        intent.putExtra(BROADCAST_VIDEO_UPLOAD_FAILED_KALTURA_ENTRY_ID, kalturaEntryId);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Precondition: imageUrls must be an ArrayList at runtime or the cast throws
     * ClassCastException. The only caller passes the list built by JSONUtil.stringListFromJson.
     */
    private void broadcastExhibitorTriviaShareMyGame(@NonNull String eventId, @NonNull List<String> imageUrls,
                                                     @NonNull String shareText){
        Intent intent = new Intent(BROADCAST_EXHIBITOR_TRIVIA_SHARE_MY_GAME);
        intent.putExtra(EXHIBITOR_TRIVIA_SHARE_MY_GAME_EVENT_ID, eventId);
        intent.putStringArrayListExtra(EXHIBITOR_TRIVIA_SHARE_MY_GAME_IMAGE_URLS, (ArrayList<String>)imageUrls);
        intent.putExtra(EXHIBITOR_TRIVIA_SHARE_MY_GAME_TEXT, shareText);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Same ArrayList precondition as the share-my-game helper. The share-images switch calls this
     * for every "exhibitor_trivia_share" action, with no button-click check.
     */
    private void broadcastExhibitorTriviaShareResults(@NonNull String eventId, @NonNull List<String> imageUrls,
                                             @NonNull String shareText){
        Intent intent = new Intent(BROADCAST_EXHIBITOR_TRIVIA_SHARE_RESULTS);
        intent.putExtra(EXHIBITOR_TRIVIA_SHARE_RESULTS_EVENT_ID, eventId);
        intent.putStringArrayListExtra(EXHIBITOR_TRIVIA_SHARE_RESULTS_IMAGE_URLS, (ArrayList<String>)imageUrls);
        intent.putExtra(EXHIBITOR_TRIVIA_SHARE_RESULTS_TEXT, shareText);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * The same listener is attached to every chat, so all incoming XMPP messages pass through this
     * one dispatcher.
     */
    private final ChatMessageListener chatMessageListener = new ChatMessageListener() {
        @Override
        public void processMessage(Chat chat, Message message) {
            // Locks on the listener object itself. Since every chat shares this listener, messages
            // are handled one at a time even when they come from different chats.
            synchronized (this) {
                // Other stanza types and messages without a body are ignored without any logging.
                if ((message.getType() == Message.Type.chat || message.getType() == Message.Type.normal)
                        && message.getBody() != null) {
                    JSONObject jsonMsg;
                    try{
                        // A body that is not a JSON object throws here, and the outer catch prints
                        // it and drops the message.
                        jsonMsg = new JSONObject(message.getBody());

                        // A non-empty "min_version" newer than the running app drops the message.
                        // A missing or empty value puts no limit on it.
                        if (jsonMsg.has("min_version")) {
                            String version = ParsingUtil.safeGetStr(jsonMsg, "min_version", "");
                            if (!version.isEmpty() && VersionUtil.INSTANCE.isVersionAfterCurrentVersion(version)){
                                // This is a feature that is not supported by this version
                                // so we will skip it.
                                return;
                            }
                        }

                        // Each branch below is chosen by "type", compared without regard to case,
                        // so a message without it cannot be routed.
                        if (!jsonMsg.has("type")){
                            return;
                        }
                        // Only "command" messages survive this chain to reach the second try
                        // block. Every other recognised type returns inside its branch, and
                        // unknown types return at the final else.
                        String messageType = jsonMsg.getString("type");
                        // Commands must carry an action and an event
                        if ("command".equalsIgnoreCase(messageType)) {
                            // A command needs an action and either "event" or "event_id". The
                            // second block reads "event" by default, and some actions read
                            // "event_id" themselves.
                            if (!jsonMsg.has("action")){
                                return;
                            }
                            if (!jsonMsg.has("event") && !jsonMsg.has("event_id")) {
                                return;
                            }
                        } else if ("ebb".equalsIgnoreCase(messageType)) {
                            // The body is parsed again as a map for deserializeRequest, so ebb
                            // messages are parsed twice.
                            TopicMessage ebbMessage = new TopicMessage();
                            ebbMessage.deserializeRequest(JSONUtil.mapFromJson(message.getBody()));
                            if (ebbMessage.getIsJobSeeker()) {
                                // Ignoring job seeker messages, which are not shown in ebb.
                                return;
                            }
                            // Thread replies that arrive without a topic id get one looked up
                            // locally before the duplicate check and the save.
                            if (ebbMessage.getIsThread() && ebbMessage.getTopicID().isEmpty()) {
                                TopicMessageDAO.getInstance().findTopicIDForThreadMessages(ebbMessage);
                            }
                            // We want to save it to local database first.
                            TopicMessage localMsg = TopicMessageDAO.getInstance().get(ebbMessage.getID());
                            if (localMsg != null &&
                                    localMsg.getBody().equals(ebbMessage.getBody()) &&
                                    !localMsg.getIsSessionQAQuestion()) {
                                // We are getting a same message, so do not need to save.
                                return;
                            }
                            // Saved before the broadcast so receivers that reload from the
                            // database see the new message.
                            ebbMessage.save();

                            // Broadcast this message.
                            broadcastEbbMessage(ebbMessage);
                            return;
                        } else if ("ebb_interaction".equalsIgnoreCase(messageType)) {
                            // A missing "messages_interactions" key gives an empty map. The
                            // processing call then runs with nothing to apply, and the broadcast
                            // still goes out.
                            Map<String, Object> ebbMessageInteractionsJson = ParsingUtil.safeGetMap(JSONUtil.mapFromJson(message.getBody()),
                                    "messages_interactions", new HashMap<>());

                            // Update all interactions and broadcast.
                            GetEbbInteractionsTask.processMessageInteractionsKeepingCurrentValue(ebbMessageInteractionsJson);
                            broadcastEbbInteraction();

                            return;
                        } else if ("single_ebb_interaction".equalsIgnoreCase(messageType)) {
                            // Each message type contains the following in the message body (a dict)
                            //  - "action": string
                            //  - "event": string
                            //  - "msg": dict
                            //  - "interaction": string
                            //  - "user_info" : dict

                            Map<String, Object> isoInteractionJson = JSONUtil.mapFromJson(message.getBody());
                            // Each missing field defaults to empty, so a malformed payload still
                            // reaches the interaction update with empty ids.
                            String action = ParsingUtil.safeGetStr(isoInteractionJson, "action", "");
                            String event_id = ParsingUtil.safeGetStr(isoInteractionJson, "event", "");
                            Map<String, Object> message_info = ParsingUtil.safeGetMap(isoInteractionJson, "msg", new HashMap<>());
                            String msg_id = ParsingUtil.safeGetStr(message_info, "id", "");
                            String topic_id = ParsingUtil.safeGetStr(message_info, "topic_id", "");
                            String interaction = ParsingUtil.safeGetStr(isoInteractionJson, "interaction", "");
                            Map<String, Object> user_info = ParsingUtil.safeGetMap(isoInteractionJson, "user_info", new HashMap<>());

                            // Retrieve the corresponding TopicMessageInteractions
                            TopicMessageInteractions tmi = TopicMessageInteractionsDAO.getInstance().get(msg_id);
                            Map<String, NamedInteraction> namedInteractions = tmi.getNamedInteractions();
                            NamedInteraction ni = namedInteractions.get(interaction);
                            // An empty message id marks a record created for this payload, so it
                            // takes its message and topic ids from the message.
                            if (tmi.getMessageID().isEmpty()) {
                                tmi.setMessageID(msg_id);
                                tmi.setTopicID(topic_id);
                            }
                            // A new NamedInteraction starts the count for an interaction name this
                            // message has not had before.
                            if (ni == null) {
                                ni = new NamedInteraction();
                            }

                            // Get users who has done this interaction previously
                            // i.e. should contain either the user here or not
                            List<NamedInteraction.User> usersList = ni.getUsersList();

                            NamedInteraction.User user = new NamedInteraction.User();
                            user.deserialize(user_info);

                            // If "added_interaction", this user is added
                            if (action.equalsIgnoreCase("added_interaction")) {
                                // Example: count 2 with "added_interaction" becomes 3, the
                                // interaction is flagged as no longer old, and the sender is
                                // appended to its user list.
                                ni.setCount(ni.getCount() + 1);
                                ni.setIsOld(false);
                                usersList.add(user);

                            } else if (action.equalsIgnoreCase("removed_interaction")) {
                                // The count never goes below zero: a removal at 0 leaves it at 0,
                                // while 3 becomes 2.
                                if (ni.getCount() > 0) {
                                    ni.setCount(ni.getCount() - 1);
                                }

                                // remove the first entry with the same PID as the user we are removing
                                for (NamedInteraction.User u : usersList) {
                                    if (u.getPID().equals(user.getPID())) {
                                        usersList.remove(u);
                                        break;
                                    }
                                }
                            }
                            // Actions other than added or removed change nothing, but the record
                            // is still saved and the single-interaction broadcast still fires.
                            ni.setUsersList(usersList);

                            namedInteractions.put(interaction, ni);
                            tmi.setNamedInteractions(namedInteractions);

                            // Save
                            tmi.save();
                            broadcastSingleEbbInteraction(tmi.getMessageID(), event_id, topic_id);
                            return;
                        } else if ("chat".equalsIgnoreCase(messageType) || "groupmember".equalsIgnoreCase(messageType)){
                            com.ixsaren.message.model.Message msg;
                            // The second parse argument is true only for a group message ("group"
                            // is "yes") whose thread has no stored basic group info.
                            if ("yes".equalsIgnoreCase(ParsingUtil.safeGetStr(jsonMsg, "group", ""))
                                    && MsgUtil.getGroupBasicInfo(ParsingUtil.safeGetStr(jsonMsg, "thread", "")) == null) {
                                msg = ParseJson.parseReceivedMessage(jsonMsg, true);
                            } else {
                                msg = ParseJson.parseReceivedMessage(jsonMsg, false);
                            }

                            // Event details for private message threads are stored only when
                            // non-empty, so a message without them leaves the stored values alone.
                            String eventID = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            JSONObject eventInfo = ParsingUtil.safeGetMap(jsonMsg, "event_info", new JSONObject());
                            String eventTimezoneStr = ParsingUtil.safeGetStr(eventInfo, "event_timezone", "");
                            String eventNameStr = ParsingUtil.safeGetStr(eventInfo, "event_name", "");
                            String eventStartStr = ParsingUtil.safeGetStr(eventInfo, "event_start", "");
                            String eventEndStr = ParsingUtil.safeGetStr(eventInfo, "event_end", "");
                            if (!eventTimezoneStr.isEmpty()){
                                EventUtil.setPrivateMessageThreadEventTimezone(eventID, eventTimezoneStr);
                            }
                            if (!eventNameStr.isEmpty()){
                                EventUtil.setPrivateMessageThreadEventName(eventID, eventNameStr);
                            }
                            if (!eventStartStr.isEmpty()){
                                EventUtil.setPrivateMessageThreadEventStart(eventID, eventStartStr);
                            }
                            if (!eventEndStr.isEmpty()){
                                EventUtil.setPrivateMessageThreadEventEnd(eventID, eventEndStr);
                            }

                            // Make sure to not receive message if we already have a received
                            // version of the sent message.
                            if (!messageDataSource.isServerMessageIdExist(msg.getMessageServerMessageId())){
                                MessageUser user = new MessageUser();
                                user.setUserJId(EventUtil.getEmail());
                                libMessage.receiveMessageFromServer(msg, user, eventID);
                                // The unread counter and the reset of the speaker-thread request
                                // path happen only for new messages, never for duplicates.
                                BatchUtil.increaseTabIndicatorUnreadMsgCount();
                                // Reset the sessions whose speakers responded, after a new message in messengers is received.
                                FrequencyControllerInterceptor.reset("/message/get_speaker_threads/");
                            }

                            // This update broadcast goes out for duplicates too, so open chat
                            // screens always get the parsed message.
                            Intent intent = new Intent("broadcast_update_new_msg");
                            intent.putExtra("message", msg);
                            broadcaster.sendBroadcast(intent);
                            return;
                        } else if ("agenda".equalsIgnoreCase(messageType)) {
                            // An unknown agenda action falls to default and returns without any
                            // effect.
                            switch (ParsingUtil.safeGetStr(jsonMsg, "action", "")) {
                                case "session_comment": {
                                    String sessionID = ParsingUtil.safeGetStr(jsonMsg, "session", "");
                                    // Comments are added only to sessions that already have a
                                    // local interactions record. Others are dropped, not created.
                                    SessionInteractions sessionInteractions = SessionInteractionsDAO.getInstance().get(sessionID);
                                    if (sessionInteractions == null) {
                                        return;
                                    }
                                    List<Comment> comments = sessionInteractions.getComments();
                                    Comment comment = new Comment();
                                    comment.deserializeRequest(JSONUtil.mapFromJsonObject(ParsingUtil.safeGetMap(jsonMsg, "comment", new JSONObject())));
                                    // Comments with empty text are ignored before the duplicate
                                    // check.
                                    if (comment.getComment().isEmpty()) {
                                        return;
                                    }
                                    // Skip comments we already have
                                    for (Comment existingComment : comments) {
                                        // Duplicates are matched by uid, and only non-empty uids
                                        // count. Two comments that both have an empty uid are
                                        // never treated as the same, so both are kept.
                                        if (!existingComment.getUid().isEmpty() && existingComment.getUid().equals(comment.getUid())) {
                                            return;
                                        }
                                    }
                                    // Inserted at index 0 so the list stays newest first. The
                                    // visible count, the total count and the unread flag are all
                                    // updated together with the insert.
                                    comments.add(0, comment);
                                    sessionInteractions.setComments(comments);
                                    sessionInteractions.setCountComment(sessionInteractions.getCountComment() + 1);
                                    sessionInteractions.setTotalCountComment(sessionInteractions.getTotalCountComment() + 1);
                                    sessionInteractions.setHasUnreadComment(true);
                                    sessionInteractions.save(true);
                                    broadcastAgendaComment(comment, sessionID);
                                    break;
                                }
                                case "simulive_start": {
                                    String simuliveEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                                    String simuliveSessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                                    broadcastSimuliveStart(simuliveEventId, simuliveSessionId);
                                    break;
                                }
                                case "session_went_live": {
                                    String liveEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");
                                    String liveSessionId = ParsingUtil.safeGetStr(jsonMsg, "session", "");
                                    broadcastSessionManuallyStarted(liveEventId, liveSessionId);
                                    break;
                                }
                                case "session_device": {
                                    String deviceEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                                    // Another device took over the session video
                                    if (!ParsingUtil.safeGetStr(jsonMsg, "current_device", "").equals(EventUtil.getUserMsgJid())) {
                                        broadcastToKickDeviceFromVideo(deviceEventId);
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            return;
                        } else if ("network_table".equalsIgnoreCase(messageType)) {
                            String action = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                            String tableEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String tableSessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                            String tableId = ParsingUtil.safeGetStr(jsonMsg, "table_id", "");
                            String tableToken = ParsingUtil.safeGetStr(jsonMsg, "token", "");
                            String tableChannelKey = ParsingUtil.safeGetStr(jsonMsg, "channel_key", "");
                            // Both ids must be present, because the table values are stored per
                            // event and session. A message missing either one does nothing.
                            if (!tableEventId.isEmpty() && !tableSessionId.isEmpty()) {
                                // Table-ready and next-shuffle store the same three values and
                                // differ only in the broadcast they send afterwards.
                                if (action.equalsIgnoreCase("table_ready")) {
                                    EventUtil.setNetworkTableID(tableId, tableEventId, tableSessionId);
                                    EventUtil.setAgoraAccessTokenOfNetworkTable(tableToken, tableEventId, tableSessionId);
                                    EventUtil.setAgoraEncryptionKeyOfNetworkTable(tableChannelKey, tableEventId, tableSessionId);
                                    broadcastTableReady();
                                } else if (action.equalsIgnoreCase("next_shuffle")) {
                                    EventUtil.setNetworkTableID(tableId, tableEventId, tableSessionId);
                                    EventUtil.setAgoraAccessTokenOfNetworkTable(tableToken, tableEventId, tableSessionId);
                                    EventUtil.setAgoraEncryptionKeyOfNetworkTable(tableChannelKey, tableEventId, tableSessionId);
                                    broadcastShuffleReady();
                                } else if (action.equalsIgnoreCase("session_started")) {
                                    broadcastSessionReady(tableEventId, tableSessionId);
                                }
                            }
                            return;
                        } else if ("poll_update".equalsIgnoreCase(messageType)) {
                            // Broadcast poll update.
                            String pollEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");
                            // The whole message goes into the details, so "event", "type" and the
                            // rest all reach receivers.
                            Map<String, Object> pollDetails = JSONUtil.mapFromJsonObject(jsonMsg);
                            broadcastPollUpdate(pollEventId, pollDetails);
                            return;

                        } else if ("poll_answers_update".equalsIgnoreCase(messageType)) {
                            // Broadcast poll result update.
                            String pollEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");
                            // The map only holds an empty JSONObject to use as the default when
                            // "details" is missing. It is not reused afterwards.
                            Map<String, Object> details = new HashMap<>();
                            details.put("details", new JSONObject());
                            JSONObject jsonDetails = ParsingUtil.safeGetMap(jsonMsg, "details", (JSONObject)details.get("details"));
                            Map<String, Object> mapDetails = JSONUtil.mapFromJsonObject(jsonDetails);
                            String pollId = ParsingUtil.safeGetStr(mapDetails, "poll_id", "");
                            // Missing "poll_id" or "answers" give an empty id and an empty list,
                            // and the broadcast is still sent.
                            List<String> pollAnswersList = ParsingUtil.safeGetArray(mapDetails, "answers", new ArrayList<>());
                            broadcastPollResultUpdate(pollEventId, pollId, pollAnswersList);
                            return;

                        } else if ("comment".equalsIgnoreCase(messageType)) {
                            String action = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                            // Each comment action reads its owner id from its own key ("artifact",
                            // "sponsor" or "employer"). Any other action is ignored.
                            if ("artifact_comment".equalsIgnoreCase(action)){
                                String artifactId = ParsingUtil.safeGetStr(jsonMsg, "artifact", "");
                                String artifactCommentEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");
                                Map<String, Object> artifactCommentMap = new HashMap<>();
                                // The map first holds an empty default for safeGetMap and is then
                                // replaced by the parsed comment, so only the comment's own fields
                                // are broadcast.
                                artifactCommentMap.put("comment", new JSONObject());
                                JSONObject jsonComment = ParsingUtil.safeGetMap(jsonMsg, "comment", (JSONObject)artifactCommentMap.get("comment"));
                                artifactCommentMap = JSONUtil.mapFromJsonObject(jsonComment);
                                broadcastArtifactCommentUpdate(artifactCommentEventId, artifactId, artifactCommentMap);
                            } else if ("sponsor_comment".equalsIgnoreCase(action)){
                                String sponsorId = ParsingUtil.safeGetStr(jsonMsg, "sponsor", "");
                                String sponsorCommentEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");
                                Map<String, Object> sponsorCommentMap = new HashMap<>();
                                sponsorCommentMap.put("comment", new JSONObject());
                                JSONObject jsonComment = ParsingUtil.safeGetMap(jsonMsg, "comment", (JSONObject)sponsorCommentMap.get("comment"));
                                sponsorCommentMap = JSONUtil.mapFromJsonObject(jsonComment);
                                broadcastSponsorCommentUpdate(sponsorCommentEventId, sponsorId, sponsorCommentMap);
                            } else if ("employer_comment".equalsIgnoreCase(action)){
                                String employerId = ParsingUtil.safeGetStr(jsonMsg, "employer", "");
                                String employerCommentEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");
                                Map<String, Object> employerCommentMap = new HashMap<>();
                                employerCommentMap.put("comment", new JSONObject());
                                JSONObject jsonComment = ParsingUtil.safeGetMap(jsonMsg, "comment", (JSONObject)employerCommentMap.get("comment"));
                                employerCommentMap = JSONUtil.mapFromJsonObject(jsonComment);
                                broadcastEmployerCommentUpdate(employerCommentEventId, employerId, employerCommentMap);
                            }
                            return;
                        } else if ("round_table".equalsIgnoreCase(messageType)) {
                            String action = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                            // Cases in this switch share one scope, so each case declares
                            // variables under distinct names to avoid a duplicate-declaration
                            // compile error.
                            switch(action){
                                case "table_updated":
                                    // Broadcast round table updating
                                    String tableUpdatedEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                                    String tableUpdatedSessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                                    String tableUpdatedTableId = ParsingUtil.safeGetStr(jsonMsg, "table_id", "");
                                    Map<String, Object> updatedTableInfo = new HashMap<>();
                                    updatedTableInfo.put("info", new JSONObject());
                                    JSONObject jsonUpdatedTableInfo = ParsingUtil.safeGetMap(jsonMsg, "info", (JSONObject)updatedTableInfo.get("info"));
                                    updatedTableInfo = JSONUtil.mapFromJsonObject(jsonUpdatedTableInfo);
                                    broadcastRoundTableUpdated(tableUpdatedEventId, tableUpdatedSessionId, tableUpdatedTableId, updatedTableInfo);
                                    break;
                                case "participant_joined":
                                    // Broadcast participant joined.
                                    String participantJoinedEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                                    String participantJoinedSessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                                    String participantJoinedTableId = ParsingUtil.safeGetStr(jsonMsg, "table_id", "");
                                    Map<String, Object> participantJoinedInfo = new HashMap<>();
                                    participantJoinedInfo.put("participant_info", new JSONObject());
                                    JSONObject jsonParticipantJoinedInfo = ParsingUtil.safeGetMap(jsonMsg, "participant_info", (JSONObject)participantJoinedInfo.get("participant_info"));
                                    participantJoinedInfo = JSONUtil.mapFromJsonObject(jsonParticipantJoinedInfo);
                                    broadcastRoundTableParticipantJoined(participantJoinedEventId, participantJoinedSessionId, participantJoinedTableId, participantJoinedInfo);
                                    break;
                                case "session_ended":
                                    // Broadcast session ended.
                                    String sessionEndedEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                                    String sessionEndedId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                                    broadcastRoundTableSessionEnded(sessionEndedEventId, sessionEndedId);
                                    break;
                                case "participant_left":
                                    // Broadcast participant left.
                                    String participantLeftEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                                    String participantLeftSessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                                    String participantLeftTableId = ParsingUtil.safeGetStr(jsonMsg, "table_id", "");
                                    String participantLeftPid = ParsingUtil.safeGetStr(jsonMsg, "pid", "");
                                    broadcastRoundTableParticipantLeft(participantLeftEventId, participantLeftSessionId, participantLeftTableId, participantLeftPid);
                                    break;
                                default:
                                    break;
                            }
                            return;
                        } else if ("live_stream".equalsIgnoreCase(messageType)){
                            String action = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                            String messageEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String artifactId = ParsingUtil.safeGetStr(jsonMsg, "artifact_id", "");
                            String programId = ParsingUtil.safeGetStr(jsonMsg, "program_id", "");
                            // Declared before the switch because several cases assign them, and
                            // switch cases share one scope.
                            String userId, channelToken, reason;

                            switch(action){
                                case "promote":
                                    userId = ParsingUtil.safeGetStr(jsonMsg, "user_id", "");
                                    // Promotion is acted on only when it names the current user,
                                    // with case ignored when comparing. Messages for other users
                                    // are ignored.
                                    if (userId.equalsIgnoreCase(EventUtil.getUserID())){
                                        broadcastAgoraLivestreamUpdates(messageEventId, artifactId, "promote");
                                    }
                                    break;
                                case "demote":
                                    userId = ParsingUtil.safeGetStr(jsonMsg, "user_id", "");
                                    channelToken = ParsingUtil.safeGetStr(jsonMsg, "token", "");
                                    reason = ParsingUtil.safeGetStr(jsonMsg, "reason", "");
                                    if (userId.equalsIgnoreCase(EventUtil.getUserID())){
                                        // Store the new channel token in the livestream info map.
                                        Map<String, Object> infoMap = EventUtil.getArtifactIxsarenLivestreamInfoMap(messageEventId, artifactId);
                                        infoMap.put("channel_token", channelToken);
                                        EventUtil.setArtifactIxsarenLivestreamInfoMap(messageEventId, artifactId, infoMap);

                                        Map<String, Object> extraInfo = new ArrayMap<>();
                                        extraInfo.put("reason", reason);
                                        broadcastAgoraLivestreamUpdates(messageEventId, "", artifactId, "demote", extraInfo);
                                    }
                                    break;
                                case "update_user":
                                    // The participant is deserialized and then serialized again,
                                    // so receivers get the participant's own map form and not the
                                    // raw payload.
                                    IxsarenLivestreamParticipant updatedParticipant = new IxsarenLivestreamParticipant();
                                    Map<String, Object> participantMap = new ArrayMap<>();
                                    participantMap.put("participant", (new JSONObject()));
                                    JSONObject jsonParticipant = ParsingUtil.safeGetMap(jsonMsg, "participant", (JSONObject)participantMap.get("participant"));
                                    updatedParticipant.deserialize(JSONUtil.mapFromJsonObject(jsonParticipant));
                                    Map<String, Object> extraInfo = new ArrayMap<>();
                                    extraInfo.put("participant_map", updatedParticipant.serialize());
                                    broadcastAgoraLivestreamUpdates(messageEventId, "", artifactId, "update_user", extraInfo);
                                    break;
                                case "start_stream":
                                    // Start and end stream put the program id in the session id
                                    // slot of the broadcast.
                                    broadcastAgoraLivestreamUpdates(messageEventId, programId, artifactId, "start_stream");
                                    break;
                                case "end_stream":
                                    broadcastAgoraLivestreamUpdates(messageEventId, programId, artifactId, "end_stream");
                                    break;
                                default:
                                    break;
                            }
                            return;
                        } else if ("agora_meetup".equalsIgnoreCase(messageType)) {
                            String action = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                            String messageEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String channelId = ParsingUtil.safeGetStr(jsonMsg, "channel_id", "");
                            String pid = ParsingUtil.safeGetStr(jsonMsg, "pid", "");

                            // The participant is rebuilt from "participant_info". A missing key
                            // gives an empty map, and the broadcast still goes out.
                            AgoraMeetupParticipant updatedParticipant = new AgoraMeetupParticipant();
                            Map<String, Object> participantMap = new ArrayMap<>();
                            participantMap.put("participant_info", (new JSONObject()));
                            JSONObject jsonParticipant = ParsingUtil.safeGetMap(jsonMsg, "participant_info", (JSONObject)participantMap.get("participant_info"));
                            updatedParticipant.deserialize(JSONUtil.mapFromJsonObject(jsonParticipant));
                            broadcastAgoraMeetupUpdates(messageEventId, channelId, pid, updatedParticipant, action);
                            return;
                        } else if ("share_images".equalsIgnoreCase(messageType)) {
                            String action = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                            String messageEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String sessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                            // Arrays are sent back to strings and parsed into String lists.
                            // Missing arrays become empty lists.
                            List<String> shareImages = JSONUtil.stringListFromJson(ParsingUtil.safeGetArray(jsonMsg, "share_images", new JSONArray()).toString());
                            List<String> frames = JSONUtil.stringListFromJson(ParsingUtil.safeGetArray(jsonMsg, "frames", new JSONArray()).toString());
                            String shareText = ParsingUtil.safeGetStr(jsonMsg, "share_text", "");
                            // While an image-sharing popup is up, every action is dropped,
                            // including the broadcast-only trivia actions.
                            if (EventUtil.getIsShowingImageSharingPopup()) {
                                // If an image sharing popup is already showing, do not show the coachmark
                                return;
                            }
                            switch (action) {
                                case "speaker_badge_share":
                                    // The first argument of startCoachmarkActivity comes from a
                                    // stored per-event flag here. Other cases pass a fixed true or
                                    // false.
                                    boolean isSpeaker = EventUtil.getIsViralSharingSpeakerBadgePopupFromBtnClick(messageEventId);

                                    // Show full frames page for user to make choice
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, isSpeaker, ImageSharingCoachmarkViewModel.Type.SpeakerBadge, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "top_icebreaker_share":
                                    // get the user's current icebreaker contest rank
                                    String yearlyRankedAttendeeMyselfMsgId = EventUtil.getIcebreakerContestRankedAttendeeMyselfMsgID(messageEventId);
                                    int yearlyRank = EventUtil.getIcebreakerContestRankedAttendeeRank(messageEventId, yearlyRankedAttendeeMyselfMsgId);
                                    boolean isTopIcebreaker = EventUtil.getIsViralSharingTopIcebreakerFromBtnClick(messageEventId);
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, isTopIcebreaker, ImageSharingCoachmarkViewModel.Type.TopIcebreaker, shareImages, frames, shareText, messageEventId, "", "", yearlyRank, 0);
                                    break;
                                case "popular_community_poll_share":
                                    // Show full frames page for user to make choice
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, true, ImageSharingCoachmarkViewModel.Type.PopularPolls, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "trivia_share":
                                    // Show full frames page for user to make choice
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, true, ImageSharingCoachmarkViewModel.Type.TriviaGamification, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "trivia_share_on_submit":
                                    // Unlike the other trivia actions, this one only broadcasts
                                    // and never opens a coachmark.
                                    Intent intent = new Intent(BROADCAST_TRIVIA_SHARE_RESULTS);
                                    intent.putExtra(TRIVIA_SHARE_RESULTS_EVENT_ID, messageEventId);
                                    intent.putStringArrayListExtra(TRIVIA_SHARE_RESULTS_IMAGE_URLS, (ArrayList<String>)shareImages);
                                    intent.putExtra(TRIVIA_SHARE_RESULTS_TEXT, shareText);
                                    LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                                    break;
                                case "exhibitor_trivia_share_my_game":
                                    // Open the coachmark when triggered from the button, otherwise broadcast the game results.
                                    boolean isExhibitorTriviaMyGame = EventUtil.getIsViralSharingExhibitorTriviaMyGamePopupFromBtnClick(messageEventId);
                                    // When the stored button-click flag is set, the coachmark
                                    // opens. Otherwise the results are broadcast for a screen
                                    // already showing.
                                    if (isExhibitorTriviaMyGame){
                                        ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, true, ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaMyGame, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    } else {
                                        broadcastExhibitorTriviaShareMyGame(messageEventId, shareImages, shareText);
                                    }
                                    // The flag is cleared after either path, so a later message
                                    // that was not started by the button falls back to the
                                    // broadcast.
                                    EventUtil.setIsViralSharingExhibitorTriviaMyGamePopupFromBtnClick(messageEventId, false);
                                    break;
                                case "exhibitor_trivia_share":
                                    broadcastExhibitorTriviaShareResults(messageEventId, shareImages, shareText);
                                    break;
                                case "topic_followed":
                                    // Show full frames page for user to make choice
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, false, ImageSharingCoachmarkViewModel.Type.TopicMostFollowers, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "topic_buzzing":
                                    // Show full frames page for user to make choice
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, false, ImageSharingCoachmarkViewModel.Type.TopicMostReplies, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "attendance_badge_share":
                                    boolean isAttendanceBadge = EventUtil.getIsViralSharingAttendanceBadgePopupFromBtnClick(messageEventId);
                                    // Show full frames page for user to make choice
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, isAttendanceBadge, ImageSharingCoachmarkViewModel.Type.AttendanceBadge, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "meeting_scheduler_share":
                                    // Show full frames page for user to make choice
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, true, ImageSharingCoachmarkViewModel.Type.MeetingScheduler, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "icebreaker":
                                    boolean isIcebreaker = EventUtil.getIsViralSharingIcebreakerPopupFromBtnClick(messageEventId);
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, isIcebreaker, ImageSharingCoachmarkViewModel.Type.IceBreaker, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "session_share_achievement":
                                    try {
                                        // Type.valueOf throws for a stored type name that is not
                                        // an enum constant. The catch records it to Crashlytics
                                        // and no coachmark is shown.
                                        String scType = EventUtil.getThankOrganizerCoachmarkType(messageEventId);
                                        ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, false, ImageSharingCoachmarkViewModel.Type.valueOf(scType), shareImages, frames, shareText, messageEventId, sessionId, "", 0, 0);
                                    }
                                    catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    }
                                    break;
                                case "session_share_talk":
                                    // Reassigns isSpeaker, which is declared in the speaker badge
                                    // case. Moving or removing that case would break this one at
                                    // compile time, since switch cases share one scope.
                                    isSpeaker = EventUtil.getIsViralSharingShareYourTalkPopupFromBtnClick(messageEventId);
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, isSpeaker, ImageSharingCoachmarkViewModel.Type.SpeakerShareTalk, shareImages, frames, shareText, messageEventId, sessionId, "", 0, 0);
                                    break;
                                case "attendee_activity_record_share":
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, true, ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecord, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "attendee_activity_returning_user_share":
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, true, ImageSharingCoachmarkViewModel.Type.AttendeeActivityRecordReturningUsers, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                case "community_poll_result_share":
                                    ImageSharingCoachmarkService.Companion.startCoachmarkActivity(MessageService.this, true, ImageSharingCoachmarkViewModel.Type.EbbPoll, shareImages, frames, shareText, messageEventId, "", "", 0, 0);
                                    break;
                                default:
                                    break;
                            }
                            return;
                        } else if ("slides".equalsIgnoreCase(messageType)){
                            String action = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                            String messageEventID = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String slide_id = ParsingUtil.safeGetStr(jsonMsg, "slide_id", "");
                            switch (action){
                                case "slide_posted":
                                    // Marks the local slide record as finished. Only
                                    // "slide_posted" is handled, and other slide actions do
                                    // nothing.
                                    PhotoDatabase.Companion.getInstance().photoDAO().updateSlideStatusJavaHelper(messageEventID, slide_id, Photo.Status.Finished);
                                    break;
                                default:
                                    break;
                            }
                            return;
                        } else if ("videos".equalsIgnoreCase(messageType)){
                            switch (ParsingUtil.safeGetStr(jsonMsg, "action", "")){
                                case "video_upload_failed":
                                    String messageEventID = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                                    String kalturaEntryId = ParsingUtil.safeGetStr(jsonMsg, "entry_id", "");
                                    String slideId = ParsingUtil.safeGetStr(jsonMsg, "slide_id", "");
                                    String topicId = ParsingUtil.safeGetStr(jsonMsg, "topic_id", "");
                                    String threadId = ParsingUtil.safeGetStr(jsonMsg, "thread_id", "");
                                    // A non-empty slide id means a gallery upload: the warning is
                                    // shown, the slide row is deleted, and the branch returns
                                    // without the upload-failed broadcast.
                                    if (!slideId.isEmpty()){
                                        // slide video uploading in gallery
                                        BoostActivity.broadcastUpdate(getString(R.string.videoUpload_videoPostFailedGallery), BoostActivity.UpdateType.Warning);
                                        PhotoDatabase.Companion.getInstance().photoDAO().deleteSlideJavaHelper(slideId);
                                        return;
                                    }
                                    // topic or thread message video upload in community board
                                    BoostActivity.broadcastUpdate(getString(R.string.videoUpload_videoPostFailedCommunityBoard), BoostActivity.UpdateType.Warning);
                                    // The thread id is used when present, otherwise the topic id.
                                    // Example: thread "" and topic "t1" call delete with entry id,
                                    // "t1", "t1".
                                    TopicMessageDAO.getInstance().delete(kalturaEntryId, threadId.isEmpty() ? topicId : threadId, topicId);
                                    broadcastVideoUploadFailed(messageEventID, kalturaEntryId, topicId, threadId);
                                    break;
                                default:
                                    break;
                            }
                            return;
                        } else {
                            // Any other type is dropped without logging.
                            return;
                        }
                    } catch(Exception e){
                        // Failures while parsing or routing are only printed here, unlike command
                        // failures, which are also recorded to Crashlytics.
                        e.printStackTrace();
                        return;
                    }

                    try {
                        // The event id defaults to the "event" key. Actions whose payload uses
                        // "event_id" read it themselves below.
                        String messageAction = ParsingUtil.safeGetStr(jsonMsg, "action", "");
                        String messageEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");
                        // These four actions only start refresh tasks for the event. The data
                        // arrives later through those tasks, not from this message.
                        if ("agenda_content".equalsIgnoreCase(messageAction)) {
                            // Execute getSessionsTask for certain event.
                            GetSessionsTask.executeForEvent(messageEventId, false);

                        } else if ("agenda_interaction".equalsIgnoreCase(messageAction)) {
                            // Update all session interactions.
                            GetSessionsInteractionsTask.INSTANCE.executeForEvent(messageEventId);
                        } else if ("attendee_list".equalsIgnoreCase(messageAction)) {
                            // Execute attendee list
                            GetAttendeeListTask.executeForEvent(messageEventId);
                        } else if ("event_misc".equalsIgnoreCase(messageAction)) {
                            // Refresh the event misc info.
                            EventMiscInfoTask.execute(messageEventId, null, false);
                            // Also get floor maps
                            FloorMapTask.INSTANCE.getAllFloorMaps(messageEventId, null);
                        } else if ("delete_topic".equalsIgnoreCase(messageAction)) {
                            // Delete topic.
                            Topic topic = new Topic();
                            // Casts directly instead of using safeGetStr. A missing or non-string
                            // "topic" throws, and the catch below records the error.
                            topic.setID((String) jsonMsg.get("topic"));
                            topic.setEventID(messageEventId);
                            topic.delete();

                            // Mimics the result broadcast of the full ebb fetch, with topics
                            // updated and messages not, so open lists drop the topic before the
                            // refresh below completes.
                            Intent intent = new Intent("get_all_ebb_messages_task_result");
                            intent.putExtra("success", true);
                            intent.putExtra("topics_updated", true);
                            intent.putExtra("messages_updated", false);
                            LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);

                            // After deleting, refresh all.
                            GetAllEbbMessageTask.executeForEvent(messageEventId);
                        } else if ("challenge_completed".equalsIgnoreCase(messageAction)) {
                            // The points stay a string, empty when "points_earned" is missing.
                            String challengePoints = ParsingUtil.safeGetStr(jsonMsg, "points_earned", "");
                            Intent intent = new Intent(CHALLENGES_UPDATES_ACTION);
                            intent.putExtra(CHALLENGES_UPDATES_EVENT_ID, messageEventId);
                            intent.putExtra(CHALLENGES_UPDATES_POINTS, challengePoints);
                            LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                        } else if ("passport_contest_scanned".equalsIgnoreCase(messageAction)) {
                            String scannedExhibitorId = ParsingUtil.safeGetStr(jsonMsg, "exhibitor_id", "");
                            String scannedExhibitorName = ParsingUtil.safeGetStr(jsonMsg, "exhibitor_name", "");
                            String scannedExhibitorStampable = ParsingUtil.safeGetStr(jsonMsg, "exhibitor_stampable", "");
                            String scannedContestProgress = ParsingUtil.safeGetStr(jsonMsg, "contest_progress", "");
                            String scannedContestMinProgress = ParsingUtil.safeGetStr(jsonMsg, "contest_min_progress", "");
                            String scannedContestMaxProgress = ParsingUtil.safeGetStr(jsonMsg, "contest_max_progress", "");
                            // The event id comes from "event" again, the same key as the default
                            // at the top of this block.
                            String scannedEventId = ParsingUtil.safeGetStr(jsonMsg, "event", "");

                            Map<String, Object> contestPreviewInfo = EventUtil.getPassportContestPreviewInfo(scannedEventId);
                            //update the preview info if there was change in passport contest
                            if (contestPreviewInfo != null && !contestPreviewInfo.isEmpty()){
                                Map<String, Object> updatedContestPreviewInfo = new HashMap<>();
                                updatedContestPreviewInfo.put("enabled", ParsingUtil.safeGetStr(contestPreviewInfo, "enabled", "yes"));
                                updatedContestPreviewInfo.put("status", ParsingUtil.safeGetStr(contestPreviewInfo, "status", "open"));
                                updatedContestPreviewInfo.put("prize", ParsingUtil.safeGetStr(contestPreviewInfo, "prize", ""));
                                updatedContestPreviewInfo.put("howto", ParsingUtil.safeGetStr(contestPreviewInfo, "howto", ""));
                                updatedContestPreviewInfo.put("disclaimers", ParsingUtil.safeGetArrayMap(contestPreviewInfo, "disclaimers", new ArrayList<>()));
                                updatedContestPreviewInfo.put("winner_page_url", ParsingUtil.safeGetStr(contestPreviewInfo, "winner_page_url", ""));
                                updatedContestPreviewInfo.put("virtual", ParsingUtil.safeGetStr(contestPreviewInfo, "virtual", "yes"));
                                updatedContestPreviewInfo.put("progress", scannedContestProgress);
                                updatedContestPreviewInfo.put("min_progress", scannedContestMinProgress);
                                updatedContestPreviewInfo.put("max_progress", scannedContestMaxProgress);
                                EventUtil.setPassportContestPreviewInfo(scannedEventId, updatedContestPreviewInfo);
                            }

                            Intent intent = new Intent(PASSPORT_CONTEST_SCANNED_ACTION);
                            intent.putExtra(PASSPORT_CONTEST_SCANNED_EXHIBITOR_NAME, scannedExhibitorName);
                            intent.putExtra(PASSPORT_CONTEST_SCANNED_STAMPABLE, scannedExhibitorStampable);
                            intent.putExtra(PASSPORT_CONTEST_SCANNED_EVENT_ID, scannedEventId);
                            LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);

                            // notify listeners to refresh the passport view
                            Intent notifyActivityIntent = new Intent(PASSPORT_CONTEST_NOTIFY_ACTIVITY_ACTION);
                            notifyActivityIntent.putExtra(PASSPORT_CONTEST_SCANNED_EXHIBITOR_ID, scannedExhibitorId);
                            notifyActivityIntent.putExtra(PASSPORT_CONTEST_SCANNED_PROGRESS, scannedContestProgress);
                            notifyActivityIntent.putExtra(PASSPORT_CONTEST_SCANNED_MIN_PROGRESS, scannedContestMinProgress);
                            notifyActivityIntent.putExtra(PASSPORT_CONTEST_SCANNED_MAX_PROGRESS, scannedContestMaxProgress);
                            notifyActivityIntent.putExtra(PASSPORT_CONTEST_SCANNED_EVENT_ID, scannedEventId);
                            LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(notifyActivityIntent);

                            // Example: progress "3" and minimum "3" give 3 >= 3, so the popup
                            // shows if it has not been shown for this event yet.
                            int currentProgress = ParsingUtil.stringToInt(scannedContestProgress);
                            int minProgress = ParsingUtil.stringToInt(scannedContestMinProgress);
                            if (currentProgress >= minProgress && !EventUtil.getHasShownPassportContestImageSharingCoachmark(scannedEventId)){
                                //show the image sharing popup
                                ImageSharingCoachmarkService.Companion.showPopupPage(MessageService.this, false, ImageSharingCoachmarkViewModel.Type.PassportContest, scannedEventId, ParsingUtil.stringToInt(scannedContestProgress));
                            }
                            return;
                        } else if ("round_table".equalsIgnoreCase(messageAction)) {
                            String roundTableGamificationEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String roundTableGamificationSessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                            Intent intent = new Intent(ROUND_TABLE_GAMIFICATION_UPDATES_ACTION);
                            intent.putExtra(ROUND_TABLE_GAMIFICATION_UPDATES_EVENT_ID, roundTableGamificationEventId);
                            intent.putExtra(ROUND_TABLE_GAMIFICATION_UPDATES_SESSION_ID, roundTableGamificationSessionId);
                            LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                        } else if ("networking".equalsIgnoreCase(messageAction)) {
                            String eventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String sessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                            // Only stores the session id for a later popup. Nothing is broadcast.
                            EventUtil.setShowNetworkingEnteredRafflePopupSessionID(eventId, sessionId);
                        } else if ("session".equalsIgnoreCase(messageAction)) {
                            String sessionGamificationStampCollectedEventId = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String sessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");

                            // The stamp is stored before the broadcast so receivers reading
                            // EventUtil see it. The reset then calls
                            // FrequencyControllerInterceptor.reset for the session gamification
                            // path.
                            EventUtil.addSessionGamificationStampCollected(sessionGamificationStampCollectedEventId, sessionId);

                            Intent intent = new Intent(SESSSION_GAMIFICATION_STAMP_COLLECTED_ACTION);
                            intent.putExtra(SESSION_GAMIFICATION_STAMP_COLLECTED_EVENT_ID, sessionGamificationStampCollectedEventId);
                            intent.putExtra(SESSION_GAMIFICATION_STAMP_COLLECTED_SESSION_ID, sessionId);
                            LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                            FrequencyControllerInterceptor.reset("/event/sched/session/gamification/");
                        } else if ("round_table_winners".equalsIgnoreCase(messageAction)) {
                            String messageEventID = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String sessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                            // The winner list is read from the body parsed again as a map, since
                            // safeGetArray is given a map here.
                            List<String> pids = ParsingUtil.safeGetArray(JSONUtil.mapFromJson(message.getBody()), "winners", new ArrayList<>());

                            String myPid = AttendeeDAO.getInstance().getMyPid(messageEventID);

                            // When the user's pid for this event is unknown (empty), no winner
                            // check is possible and the message is dropped.
                            if (myPid.isEmpty()){
                                return;
                            }

                            // Example: winners ["p1","p7"] with my pid "p7" match on the second
                            // entry. The break stops a repeated pid from marking and broadcasting
                            // twice.
                            for (String pid : pids){
                                if (pid.equals(myPid)){
                                    EventUtil.addAmRoundTableGamificationWinnner(messageEventID, sessionId);
                                    broadcastRoundTableGamificationWinner(messageEventID, sessionId);
                                    break;
                                }
                            }
                            return;
                        } else if ("networking_winner".equalsIgnoreCase(messageAction)) {
                            String eventID = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            String sessionId = ParsingUtil.safeGetStr(jsonMsg, "session_id", "");
                            List<String> pids = ParsingUtil.safeGetArray(JSONUtil.mapFromJson(message.getBody()), "winners", new ArrayList<>());

                            // Same flow as round table winners, but stored and broadcast as a
                            // speed networking win.
                            String myPid = AttendeeDAO.getInstance().getMyPid(eventID);

                            if (myPid.isEmpty()){
                                return;
                            }

                            for (String pid : pids){
                                if (pid.equals(myPid)){
                                    EventUtil.addAmSpeedNetworkingGamificationWinnner(eventID, sessionId);
                                    broadcastSpeedNetworkingGamificationWinner(eventID, sessionId);
                                    break;
                                }
                            }
                            return;
                        } else if ("session_winner".equalsIgnoreCase(messageAction)) {
                            String messageEventID = ParsingUtil.safeGetStr(jsonMsg, "event_id", "");
                            List<String> pids = ParsingUtil.safeGetArray(JSONUtil.mapFromJson(message.getBody()), "winners", new ArrayList<>());
                            // Session winners carry no session id, so the win is stored only as a
                            // per-event flag.
                            String myPID = AttendeeDAO.getInstance().getMyPid(messageEventID);

                            if (myPID.isEmpty()) {
                                return;
                            }

                            for (String pid : pids) {
                                if (pid.equals(myPID)) {
                                    EventUtil.setIsUserSessionAttendanceGamificationWinner(messageEventID, true);
                                    broadcastSessionAttendanceGamificationWinner(messageEventID);

                                    // Refreshes the event misc info and, when its callback runs,
                                    // sends the completion broadcast for the same event id.
                                    EventMiscInfoTask.execute(messageEventID, p -> broadcastEventMiscInfoWithWinnersComplete(messageEventID), false);
                                    break;
                                }
                            }
                        }
                    } catch(Exception e){
                        // Errors while handling a command are logged
                        IxsarenLog.d("MessageService", "Unable to handle command message");
                        // The failing command is logged, printed and recorded to Crashlytics, then
                        // dropped with no retry.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
    };

    /**
     * Attaches the shared message listener to every chat, whether this client or the server
     * started it, so each one goes through the same dispatcher.
     */
    private final ChatManagerListener chatManagerListener = new ChatManagerListener() {
        @Override
        public void chatCreated(Chat chat, boolean createdLocally) {
            chat.addMessageListener(chatMessageListener);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public String getJID() {
        // Gives the start task the local part of the JID set in onStartCommand, which runs before
        // the task is launched.
        return userJid;
    }

    @Override
    public String getPassword() {
        // Returns the password read in onStartCommand before the start task was launched.
        return userPassword;
    }

    @Override
    public void setupConnection(AbstractXMPPConnection connection) {
        this.connection = connection;
        ChatManager.getInstanceFor(connection).addChatListener(chatManagerListener);
        // Only reconnectionSuccessful does anything. The other callbacks are empty and leave state
        // alone.
        connection.addConnectionListener(new ConnectionListener() {

            @Override
            public void connected(XMPPConnection connection) {}

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {}

            @Override
            public void connectionClosed() {}

            @Override
            public void connectionClosedOnError(Exception e) {}

            @Override
            public void reconnectingIn(int seconds) {}

            @Override
            public void reconnectionFailed(Exception e) {}

            @Override
            public void reconnectionSuccessful() {
                // After a reconnect, private messages are fetched again, plus ebb messages for the
                // last event opened if there is one, so the local data is refreshed from the
                // server rather than only from the stream.
                GetPrivateMessageTask.execute();
                String eventID = EventUtil.getLastAccessedEvent();
                if (!eventID.isEmpty()){
                    GetAllEbbMessageTask.executeForEvent(eventID);
                }
            }
        });
    }

    /**
     * Static, so it keeps no reference to the destroyed service. It holds only the connection
     * captured when onDestroy built it.
     */
    private static class DisconnectTask extends AsyncTask<Void, Void, AsyncTaskResult>{
        final AbstractXMPPConnection connection;
        DisconnectTask(AbstractXMPPConnection connection){
            this.connection = connection;
        }

        @Override
        protected AsyncTaskResult doInBackground(Void... objects) {
            // A null connection, from a service destroyed before any login finished, does nothing.
            if (connection != null) {
                // Automatic reconnection is turned off first so the reconnection manager stops
                // trying to restore this connection once it is closed.
                ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection();
                connection.disconnect();
            }
            return null;
        }
    }
}
