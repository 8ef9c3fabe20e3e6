package com.ixsaren.event.fcm;

import static com.ixsaren.event.fcm.PushNotificationMessage.Type.chat;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.community_board_reactions;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.community_board_reactions_speaker_meetup;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.ebb;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.ebb_poll;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.ebb_poll_comment;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.ebb_poll_comment_speaker_meetup;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.ebb_poll_speaker_meetup;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.ebb_speaker_meetup;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.poll;
import static com.ixsaren.event.fcm.PushNotificationMessage.Type.stream;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.IxsarenLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * This background service processes a message received from Firebase.
 */
public class FcmIntentService extends FirebaseMessagingService {
    /**
     * A helper method to generate the title to show on a community board notification:
     *   - the hangout, RelConf or job posting title of the thread, if known
     *   - otherwise the topic title, unless the message is a reply
     *   - otherwise the title from the push notification
     */
    @NonNull
    private String getEbbNotifTitle(@NonNull PushNotificationMessage pushNotif) {
        // A thread's hangout, RelConf or job posting title wins over the topic title.
        String topicID = pushNotif.getTopicID();
        String threadID = pushNotif.getThreadID();
        if (!threadID.isEmpty()) {
            TopicMessageDAO msgDAO = TopicMessageDAO.getInstance();
            TopicMessage topicMsg = msgDAO.get(threadID);
            if (topicMsg != null) {
                if (topicMsg.getIsHangout()) {
                    return topicMsg.getHangoutSpecialInfo().getTitle();
                }
                if (topicMsg.getIsRelConf()) {
                    return topicMsg.getRelConfSpecialInfo().getName();
                }
                if (topicMsg.getIsJobPosting()) {
                    return topicMsg.getJobPostSpecialInfo().getTitle();
                }
            }
        }
        // Only use the topic title when the message is not a reply
        String commentID = ParsingUtil.safeGetStr(pushNotif.getMsgBody(), "reply_msg_id", "");
        if (commentID.isEmpty()) {
            TopicDAO topicDAO = TopicDAO.getInstance();
            Topic topic = topicDAO.get(topicID);
            if (topic != null) {
                return topic.getTitle();
            }
        }
        // Default: title from the push notification
        return pushNotif.getTitle();
    }

    /**
     * A helper method to create a set of message notification when user tap and expand to view
     *   - show the last 5 lines
     *   - if there is more, show "+ {X} more message"
     *   - otherwise show the summary "{X} messages"
     */
    @NonNull
    private NotificationCompat.InboxStyle setupInboxStyle(@NonNull String newString) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        // Only the last five lines are shown. For example, 8 lines show lines 4 to 8 with "+3
        // more" as the summary, and 3 lines show all three with "3 messages".
        List<String> list = Arrays.asList(newString.split("\n"));
        int totalNb = list.size();
        int maxNbToDisplay = 5;
        if (totalNb > maxNbToDisplay) {
            list = list.subList(totalNb - maxNbToDisplay, totalNb);
        }
        for (int i = 0; i < list.size(); ++i) {
            style.addLine(list.get(i).trim());
        }
        int countRemaining = totalNb - list.size();
        if (countRemaining > 0) {
            style.setSummaryText(getString(R.string.number_of_more_messages, countRemaining));
        } else {
            style.setSummaryText(String.format(
                    getResources().getQuantityString(R.plurals.nb_messages, totalNb), totalNb));
        }
        return style;
    }

    /**
     * A helper method to check whether the message is received during "late night".
     * @return    TRUE if the message received between 10pm to 7am.
     */
    private boolean isDuringLateNight() {
        LocalDateTime now = new LocalDateTime();
        // The late-night window wraps around midnight, so it is tested with OR: 22:00 through
        // 06:59 local time.
        return now.getHourOfDay() >= 22 || now.getHourOfDay() < 7;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    /**
     * This is called when FCM received a message sent from the server.
     * The message is then processed and displayed as a notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        processMessage(remoteMessage);
    }

    // Synchronized so that messages are processed one at a time.
    private synchronized void processMessage(RemoteMessage message) {
        // Every early return below drops the message without showing a notification.
        if (message == null) {
            return;
        }
        IxsarenLog.d("FCM", "Get notification " + message.getData());
        // The payload is a JSON string under the "msg" data key; if it does not parse, the message
        // is ignored.
        Map<String, Object> map = JSONUtil.mapFromJson(message.getData().get("msg"));
        if (map == null) {
            return;
        }
        PushNotificationMessage pushNotif = PushNotificationMessage.FromMap(map);
        if (pushNotif == null) {
            return;
        }
        // Community board, stream and poll types are dropped silently during late night; chat is
        // not on this list.
        PushNotificationMessage.Type type = pushNotif.getType();
        // During late night (10pm - 7am), notifications of these types are discarded.
        if (isDuringLateNight() &&
            (type.equals(ebb) ||
             type.equals(ebb_speaker_meetup) ||
             type.equals(community_board_reactions) ||
             type.equals(community_board_reactions_speaker_meetup) ||
             type.equals(stream) ||
             type.equals(poll) ||
             type.equals(ebb_poll) ||
             type.equals(ebb_poll_speaker_meetup) ||
             type.equals(ebb_poll_comment) ||
             type.equals(ebb_poll_comment_speaker_meetup))) {
            return;
        }
        PushNotificationHandler handler = new PushNotificationHandler(pushNotif, this);
        // A false result from the handler means it has fully dealt with the message, or wants it
        // suppressed, so no notification is built.
        if (!handler.processOnReceive()) {
            // Skip processing if this flag returns false.
            return;
        }

        try {
            String fullMsg = "";
            String topicID = pushNotif.getTopicID();
            String replyID = pushNotif.getThreadID();
            String messageSpecialType = ParsingUtil.safeGetStr(
                    ParsingUtil.safeGetMap(
                        ParsingUtil.safeGetMap(pushNotif.getMsgBody(), "msg", new ArrayMap()),
                        "special_msg", new ArrayMap()),
                    "type", "");
            String notificationKey = pushNotif.getThread();
            String content = pushNotif.getContent().trim().replaceAll("\n", " ");
            String notifNameTitle;
            switch (type) {
                case chat:
                    // Group chat content starts with "[Group] ". That prefix is removed and all
                    // group chats share one title.
                    if (content.startsWith("[Group]")) {
                        notifNameTitle = "Group Messages";  // multiple group chats
                        content = content.replaceFirst("^\\[Group\\] ", "");
                    } else {
                        // content is of the form <user>:<message>
                        String[] segs = content.split(":", 2);
                        if(segs.length != 2) {
                            notifNameTitle = pushNotif.getTitle();
                            content = pushNotif.getContent();
                        }else{
                            notifNameTitle = segs[0];  // user name
                            content = segs[1];   // message
                        }
                    }
                    break;
                case ebb:
                case ebb_speaker_meetup:
                case ebb_poll:
                case ebb_poll_speaker_meetup:
                case ebb_poll_comment:
                case ebb_poll_comment_speaker_meetup:
                    notifNameTitle = getEbbNotifTitle(pushNotif);
                    content = content.replaceFirst("^\\[Community Board\\] ", "");     // Post/Comment
                    // Community board notifications are grouped by topic, reply and special type.
                    // Each group shares one ID and one text buffer, so new posts stack into the
                    // same notification.
                    notificationKey = PushNotificationHandler.getNotificationKey(topicID, replyID, messageSpecialType);  // aggregated messages
                    break;
                default:
                    notifNameTitle = pushNotif.getTitle();
                    // An empty key means this type is never grouped, and each notification gets a
                    // fresh ID.
                    notificationKey = "";
                    break;
            }

            // concatenate messages
            if (type == ebb ||
                type == ebb_speaker_meetup ||
                type == chat ||
                type == ebb_poll ||
                type == ebb_poll_speaker_meetup ||
                type == ebb_poll_comment ||
                type == ebb_poll_comment_speaker_meetup) {
                // Aggregated types append the new line to the text already stored for this key.
                // This keeps the inbox style history across separate messages.
                fullMsg = EventUtil.getOldNotificationMessages(notificationKey);
                fullMsg = fullMsg + content + "\n";
                EventUtil.setOldNotificationMessages(notificationKey, fullMsg);
            } else {
                fullMsg = pushNotif.getContent();
            }

            // obtain notification id
            int notificationID = EventUtil.getNotificationID(notificationKey);
            // A result of -1 means the key has no ID yet. A new one is allocated, and it is stored
            // only for non-empty keys so those groups reuse it.
            if (notificationID == -1) {
                notificationID = EventUtil.getAndIncrementGcmNotificationID();
                if (!notificationKey.isEmpty()) {
                    EventUtil.setNotificationID(notificationKey, notificationID);
                }
            }

            NotificationCompat.InboxStyle inboxStyle = setupInboxStyle(fullMsg);

            // create a PendingIntent
            //   as of Android 12 (API level 31), must be explicit: whether it is mutable or immutable!
            //   * FLAG_IMMUTABLE:  want to make absolutely certain that other applications do not modify it
            //   * FLAG_MUTABLE: The underlying intent can be modified by another App, when using explicit intents.
            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new NotificationCompat.Builder(this, "ixsaren")
                    .setContentTitle(notifNameTitle)
                    .setAutoCancel(true)
                    .setTicker(notifNameTitle)
                    .setStyle(inboxStyle)
                    .setDefaults(Notification.DEFAULT_LIGHTS
                            | Notification.DEFAULT_SOUND
                            | Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentIntent(PendingIntent.getActivity(
                            this,
                            notificationID,
                            DeepLinkActivity.build(this, pushNotif),
                            PendingIntent.FLAG_IMMUTABLE))
                    .build();
            // Display notification
            if (null != notifManager) {
                // create Notification Channel with default importance
                String channelId = "ixsaren";
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        getString(R.string.ixsaren_notif_channel),
                        NotificationManager.IMPORTANCE_DEFAULT );
                // Creating an existing channel again does not change it, so running this for every
                // message is harmless.
                notifManager.createNotificationChannel(channel);
                notifManager.notify(notificationID, notification);
            }
        } catch (Exception e) {
            // Any failure while building the notification is only logged, so the message is
            // dropped.
            e.printStackTrace();
        }
    }
}
