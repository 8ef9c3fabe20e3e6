/*
 * Static helpers for the chat feature. They cache a login user built from EventUtil and
 * ProfileUtil, and they start and stop MessageService. They write sent, received and history
 * messages into the local store through LibMessage and MessageDataSource. Group details are kept
 * as JSON records in GeneralSettingDAO under a per-room key, and attendees and groups are
 * converted into MessageUser objects. The login user stays cached in a static field, so
 * cleanLoginUserInfo must run when the account changes or later calls keep returning the old
 * profile. Most methods catch exceptions themselves, so a failure shows up to callers as a silent
 * no-op or a null result.
 */
package com.ixsaren.message.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.ixsaren.SharedPrefs;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.model.GroupInfo;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.misc.NotifyServerMsgIsReadTask;
import com.ixsaren.model.db.GeneralSettingDAO;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.ProfileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgUtil {

    private static final String TAG = "MsgUtil";

    //store the message thread local ID in local database
    //local ID used for index the message thread that does not have a thread ID
    private static final String MESSAGE_LOCAL_THREAD_INDEX = "message_local_thread_index";
    /**
     * Key prefix for group records; the room JID is appended, so each room has its own record,
     * read by getGroupInfo and getGroupBasicInfo and written by setGroupBasicInfo.
     */
    private static final String MESSAGE_THREAD_TO_GROUP_INFO_PREFIX = "message_thread_to_group_info_prefix_";
    /**
     * SharedPrefs flag for the group-chat coachmark; it reads as true until
     * setShowGroupChatCoachmark stores a value.
     */
    private static final String MESSAGE_GROUP_CHAT_COACHMARK = "message_group_chat_coachmark";


    /**
     * Cached result of composeLoginMsgUser; null until the first getLoginUser call and again after
     * cleanLoginUserInfo.
     */
    private static MessageUser mLoginUser = null;


    /**
     * Rebuilds the cached user when none is cached or its email is empty. Any exception raised by
     * that check, for example from a null email, also triggers a rebuild.
     */
    public static MessageUser getLoginUser(){
        try {
            if(mLoginUser == null || mLoginUser.getUserEmail().length() == 0) {
                mLoginUser = composeLoginMsgUser();
            }
        } catch (Exception e){
            e.printStackTrace();
            mLoginUser = composeLoginMsgUser();
        }

        return mLoginUser;
    }

    /**
     * Drops the cache so the next getLoginUser rebuilds the user from current account data.
     */
    public static void cleanLoginUserInfo(){
        mLoginUser = null;
    }

    /**
     * Builds a fresh MessageUser from stored account data on each call, without touching the
     * cache.
     */
    public static MessageUser composeLoginMsgUser(){
        MessageUser user = new MessageUser();

        user.setUserEmail(EventUtil.getEmail());
        user.setUserPassword(EventUtil.getUserMsgPasswd());
        //here as you can see, the JID is the part of "jid", not full jid
        String jid = EventUtil.getUserMsgJid();
        try{
            //retrieve the part of jid
            jid = jid.split("@")[0];
        }catch (Exception e){
            e.printStackTrace();
        }
        user.setUserJId(jid);
        user.setUserName(ProfileUtil.getCurrentUserName());
        user.setUserPic(ProfileUtil.getCurrentUserProfImgUrl());

        return user;
    }


    /**
     * Starts the service only when a JID is known; without one, nothing is started. Exceptions
     * from startService are printed and ignored.
     */
    public static void startXMPPServer(Context context){

        try {
            if (EventUtil.getUserMsgJid() != null) {
                Intent intent = new Intent( context, MessageService.class);
                context.startService(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Stops the service whether or not it was started; stopping one that is not running has no
     * effect.
     */
    public static void stopXMPPServer(Context context){

        try {
            Intent intent =
                    new Intent( context, MessageService.class);
            context.stopService(intent);
        } catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Stores a greeting as a message sent by the login user to currentUser. The record is first
     * created through sendNewMessage, then completed on the returned object and written back with
     * status 3 through updateMessageStatus.
     */
    public static void saveSayhiMsgIntoLocalDB(Context context,
                                         MessageUser currentUser, long curTimestamp,
                                         String sayhiMsg, String createdTime,
                                         String dbTableThreadId, @NonNull String clientMsgId){

        try {
            MessageUser loginUser = MsgUtil.getLoginUser();

            //save the message into local database
            LibMessage libMessage = new LibMessage(context);
            Message localSayhiMsg =
                    libMessage.sendNewMessage(sayhiMsg,"",
                            "text", 0,
                            0, loginUser, currentUser,
                            curTimestamp, currentUser.getUserThreadId(),
                            false,"", null, dbTableThreadId, clientMsgId);

            localSayhiMsg.setIsOld(true);
            localSayhiMsg.setAuthor(loginUser);
            localSayhiMsg.setMessageStatus(3);

            // The server's creation time replaces the message date only when non-empty. This is
            // set before updateMessageStatus, so the object passed there already carries it.
            if(createdTime != null && createdTime.length() > 0){
                localSayhiMsg.setMessageDate(createdTime);
            }

            //update the message status
            libMessage.updateMessageStatus(localSayhiMsg, 3);

        } catch (Exception e){

            e.printStackTrace();
        }
    }




    /**
     * Parses one incoming JSON message and stores it under the given table thread ID. Parse or
     * storage failures are printed and the message is dropped.
     */
    public static void saveSingleIncomeMsgIntoLocalDB(String jsonStringMessage, @NonNull String dbTableThreadId){

        try {
            //parse the message into Message object
            JSONObject jMessage = new JSONObject(jsonStringMessage);

            Message msg = ParseJson.parseReceivedMessage(jMessage, false);

            //check to see if the received message has got stored in the local database
            MessageDataSource dataSource = new MessageDataSource();
            // Deduplicates by server message ID. A message delivered twice is stored once and
            // raises the unread tab count once.
            boolean isServerMidExisted = dataSource.isServerMessageIdExist(msg.getMessageServerMessageId());
            if(!isServerMidExisted){
                //received message from server
                LibMessage libMessage = new LibMessage(IxsarenApplication.getAppContext());
                libMessage.receiveMessageFromServer(msg,
                        MsgUtil.getLoginUser(), dbTableThreadId);

                BatchUtil.increaseTabIndicatorUnreadMsgCount();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Does nothing when either argument is null.
     */
    public static void deleteMessage(MessageDataSource dataSource,
                                     String dbTableID){

        if(dataSource != null && dbTableID != null){
            dataSource.deleteMessage(dbTableID);
        }

    }




    /**
     * Bulk-inserts history rows in one transaction. Any failure, in conversion or insert, is
     * swallowed without output, and an empty or null list inserts nothing.
     */
    public static void saveMsgHistoryList(MessageDataSource dataSource,
                                     List<Map<String, Object>> objList) {
        JSONArray jaMessageList = null;

        try {
            // Wraps the list under "list", serializes it and parses it back to obtain the org.json
            // JSONArray that insertMessageByTransaction takes.
            Map<String, Object> map = new HashMap<>();
            map.put("list", objList);
            JSONObject jo = new JSONObject(JSONUtil.stringFromObject(map));
            jaMessageList = jo.getJSONArray("list");

        } catch (Exception e) {
        }


        try {
            if (jaMessageList != null && jaMessageList.length() > 0) {

                dataSource.insertMessageByTransaction(jaMessageList,
                        getLoginUser());
            }

        } catch (Exception e) {
        }

    }


    /**
     * Hands out increasing local thread IDs persisted in SharedPrefs. The first call returns 1 and
     * stores 2, the next returns 2 and stores 3. Synchronization keeps two callers in this process
     * from reading the same index.
     */
    public synchronized static int assignLocalThreadID(){

        //get the message thread index
        int index = SharedPrefs.getInt(MESSAGE_LOCAL_THREAD_INDEX, 1);

        //update the index to storage
        SharedPrefs.setInt(MESSAGE_LOCAL_THREAD_INDEX, index + 1);

        //return the stored local thread index
        return index;
    }


    /**
     * Returns the basic GroupInfo plus members parsed from the same stored record's "member" list.
     * Missing record gives null. A record without members, or one that fails to parse, returns the
     * basic info with its members left as GroupInfo built them.
     */
    public static GroupInfo getGroupInfo(String roomJID){
        GroupInfo groupInfo = getGroupBasicInfo(roomJID);
        if(groupInfo == null){
            return null;
        }

        String groupInfoJsonString =
                GeneralSettingDAO.getInstance().getRecord(
                        MESSAGE_THREAD_TO_GROUP_INFO_PREFIX + roomJID);
        if (groupInfoJsonString != null) {
            try{

                Map<String, Object> map = JSONUtil.mapFromJson(groupInfoJsonString);
                if(map != null && map.containsKey("member")){
                    List<Map<String, Object>> al_JMember =
                            (List<Map<String, Object>>) map.get("member");
                    ArrayList<MessageUser> al_members = new ArrayList<>();
                    // An empty member list leaves the existing member list untouched rather than
                    // setting an empty one.
                    if (al_JMember != null && al_JMember.size() > 0) {
                        for (Map<String, Object> mem : al_JMember) {
                            MessageUser user = convertJsonToMsgUser(mem);
                            al_members.add(user);
                        }
                        groupInfo.setAlMember(al_members);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return groupInfo;
    }

    /**
     * Returns null when no record exists for the room or when GroupInfo cannot be built from the
     * stored string.
     */
    public static GroupInfo getGroupBasicInfo(String roomJID){
        try{
            String groupBaseInfoJsonString =
                    GeneralSettingDAO.getInstance().getRecord(
                            MESSAGE_THREAD_TO_GROUP_INFO_PREFIX + roomJID);
            if (groupBaseInfoJsonString == null) {
                return null;
            }

            return new GroupInfo(groupBaseInfoJsonString);

        }catch (Exception e){
        }

        return null;
    }


    /**
     * Stores the raw string as given. Both getters later read it, so it must be JSON that
     * GroupInfo accepts and may include a "member" array of user maps.
     */
    public static void setGroupBasicInfo(String roomJID, String groupInfo){
        try {
            GeneralSettingDAO.getInstance().insertOrUpdate(
                    MESSAGE_THREAD_TO_GROUP_INFO_PREFIX + roomJID, groupInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Copies only the keys present in the map, so absent keys keep MessageUser defaults. A null
     * map yields an empty user.
     */
    public static MessageUser convertJsonToMsgUser(Map<String, ?> jAttendee){

        MessageUser user = new MessageUser();

        if(jAttendee != null) {

            if (jAttendee.containsKey("name")) {
                user.setUserName(ParsingUtil.safeGetStr(jAttendee, "name", ""));
            }
            if (jAttendee.containsKey("pic")) {
                user.setUserPic(ParsingUtil.safeGetStr(jAttendee, "pic", ""));
            }

            if (jAttendee.containsKey("pid")) {
                user.setUserPId(ParsingUtil.safeGetStr(jAttendee, "pid", ""));
            }
            if (jAttendee.containsKey("jid")) {
                user.setUserJId(ParsingUtil.safeGetStr(jAttendee, "jid", ""));
            }
            if (jAttendee.containsKey("loc")) {
                user.setUserLoc(ParsingUtil.safeGetStr(jAttendee, "loc", ""));
            }
            if (jAttendee.containsKey("title")) {
                user.setUserTitle(ParsingUtil.safeGetStr(jAttendee, "title", ""));
            }
            if (jAttendee.containsKey("aff")) {
                user.setUserAff(ParsingUtil.safeGetStr(jAttendee, "aff", ""));
            }

            if (jAttendee.containsKey("email")) {
                user.setUserEmail(ParsingUtil.safeGetStr(jAttendee, "email", ""));
            }

            if (jAttendee.containsKey("thread")) {
                user.setUserThreadId(ParsingUtil.safeGetStr(jAttendee, "thread", ""));
            }
        }

        return user;
    }



    public static boolean shouldShowGroupChatCoachmark(){
        return SharedPrefs.getBool(MESSAGE_GROUP_CHAT_COACHMARK, true);
    }



    public static void setShowGroupChatCoachmark(boolean isShow){
        SharedPrefs.setBool(MESSAGE_GROUP_CHAT_COACHMARK, isShow);
    }



    /**
     * Millisecond timestamp after a fixed prefix, for example "tmpmessageid12345"; two calls
     * within the same millisecond return the same ID.
     */
    public static String generateTemporaryMessageID(){
        return "tmpmessageid" + String.valueOf(System.currentTimeMillis());
    }


    public static String generateMessageGroupID(){
        String email = EventUtil.getEmail();
        email = email.substring(0, email.indexOf('@'));
        String rosterRoomID =
                email + String.valueOf(System.currentTimeMillis() / 1000) + "@group.messaging.example";
        return rosterRoomID;
    }


    /**
     * The attendee's JID fills both email and JID, and its ID fills both user ID and PId.
     */
    public static MessageUser parseAttendeeToUser(@NonNull Attendee attendee){
        MessageUser monkeyChatManUser= new MessageUser();
        monkeyChatManUser.setUserEmail(attendee.getJID());
        monkeyChatManUser.setUserJId(attendee.getJID());
        monkeyChatManUser.setUserName(attendee.getName());
        monkeyChatManUser.setUserPic(attendee.getPic());
        monkeyChatManUser.setUserId(attendee.getID());
        monkeyChatManUser.setUserPId(attendee.getID());
        monkeyChatManUser.setUserThreadId(attendee.getThread());
        monkeyChatManUser.setUserEventId(attendee.getEventID());
        monkeyChatManUser.setUserAff(attendee.getSummaryAffiliation());
        return monkeyChatManUser;
    }

    /**
     * Same mapping as parseAttendeeToUser for agenda attendees, except the event ID comes from the
     * caller and the IDs come from the PID.
     */
    @NonNull
    public static MessageUser parseAgendaAttendeeToUser(@NonNull com.ixsaren.agenda.models.misc.Attendee attendee,
                                                        @NonNull String eventID){
        MessageUser monkeyChatManUser= new MessageUser();
        monkeyChatManUser.setUserEmail(attendee.getJID());
        monkeyChatManUser.setUserJId(attendee.getJID());
        monkeyChatManUser.setUserName(attendee.getName());
        monkeyChatManUser.setUserPic(attendee.getPic());
        monkeyChatManUser.setUserId(attendee.getPID());
        monkeyChatManUser.setUserPId(attendee.getPID());
        monkeyChatManUser.setUserThreadId(attendee.getThreadID());
        monkeyChatManUser.setUserEventId(eventID);
        monkeyChatManUser.setUserAff(attendee.getAff());
        return monkeyChatManUser;
    }


    /**
     * Keeps input order; a null list throws.
     */
    public static List<MessageUser> parseAttendeeListToUserList(List<Attendee> alAttendee){
        List<MessageUser> al_user = new ArrayList<>();

        for(Attendee attendee : alAttendee){
            MessageUser user = parseAttendeeToUser(attendee);
            al_user.add(user);
        }
        return al_user;
    }


    /**
     * The group ID fills ID, email, JID and thread ID, so a group can be passed to code that takes
     * a MessageUser.
     */
    public static MessageUser parseMessageGroupToUser(GroupInfo groupInfo){

        MessageUser user = new MessageUser();
        user.setUserId(groupInfo.getGroupId());
        user.setUserName(groupInfo.getName());
        user.setUserEmail(groupInfo.getGroupId());
        user.setUserPic(groupInfo.getPic());
        user.setUserJId(groupInfo.getGroupId());
        user.setUserThreadId(groupInfo.getGroupId());

        return user;
    }






    /**
     * Sends a read receipt for a thread together with local send and receive consistency counts.
     * Nothing happens when currentThreadID is null or empty, and a missing recipient thread ID is
     * sent as "list".
     */
    public static void markCurrentThreadAsRead(String currentThreadID,  String mRecipientUserThreadID){
        if(currentThreadID != null && currentThreadID.length() != 0) {
            if(mRecipientUserThreadID == null || mRecipientUserThreadID.length() == 0) {
                mRecipientUserThreadID = "list";
            }
            // Defaults sent when no stats exist or reading them fails.
            String consistencyStatsMessageSend = "0";
            String consistencyStatsMessageReceive = "0";
            String consistencyStatsMessageSendLastUpdateTs = "0.0";

            if (currentThreadID.length() > 0 && mRecipientUserThreadID.length() > 0) {
                try{
                    MessageDataSource dataSource = new MessageDataSource();
                    //get consistency data for the thread
                    //to let the server know the local message status, so that the server will
                    //send the unsync message to the client.
                    Map<String, Object> map = dataSource.getConsistencyStatsForThread(currentThreadID);

                    // Values are cast to String. A non-String value throws, is caught, and leaves
                    // that key and any later keys at their defaults while earlier assignments
                    // stay.
                    if(map != null) {
                        if (map.containsKey("send")) {
                            consistencyStatsMessageSend =
                                    (String) map.get("send");
                        }
                        if (map.containsKey("receive")) {
                            consistencyStatsMessageReceive =
                                    (String) map.get("receive");
                        }
                        if (map.containsKey("ts")) {
                            consistencyStatsMessageSendLastUpdateTs =
                                    (String) map.get("ts");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Runs on the shared thread pool, so it is not queued behind other AsyncTasks on
                // the serial executor.
                new NotifyServerMsgIsReadTask(currentThreadID, mRecipientUserThreadID,
                        consistencyStatsMessageSend,
                        consistencyStatsMessageReceive,
                        consistencyStatsMessageSendLastUpdateTs).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }



    // Exhibitor chat rooms are a kind of group chats.
    public static boolean getIsExhibitorChatRoomThread(@NonNull String msgThreadID){
        // True only when both the prefix and the group suffix match, for example
        // "exhibitorchatroom.42" followed by the suffix.
        return msgThreadID.startsWith("exhibitorchatroom.") && msgThreadID.endsWith("@group.messaging.example");
    }

}
