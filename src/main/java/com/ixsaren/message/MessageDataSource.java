/*
 * Keeps chat messages as rows of one SQLite table and rebuilds Message objects from those rows; a
 * thread is not stored on its own but is the group of rows sharing a server thread ID. List reads
 * go through query, which sorts newest first, and through fromCursor, which turns null text
 * columns into empty strings. Author and recipient are kept as JSON text: userToJson writes it and
 * ParseJson.parseUserObject reads it back. Most public methods are synchronized on the instance,
 * and every call takes its database from the shared MessageDatabase helper. Outreach lists come
 * from the messages of one derived thread per event and type, filtered and then grouped by booth.
 */
package com.ixsaren.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.message.model.OutreachMessagesForBooth;
import com.ixsaren.message.util.AppConstants;
import com.ixsaren.message.util.LibMessage;
import com.ixsaren.message.util.ParseJson;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads and writes chat messages of the local MessageDatabase. A thread is the set of rows sharing a server thread ID. */
public class MessageDataSource {
    private static final String T = MessageDatabase.TABLE;
    /**
     * date is TEXT, so it is cast to a number before sorting: descending as strings, "9.5" would
     * come before "10.0", but as numbers 10.0 comes first. When two rows have equal dates, the
     * higher local_id (the later insert) comes first.
     */
    private static final String ORDER = "CAST(date AS REAL) DESC, local_id DESC";
    /**
     * A single helper serves the whole process, so every MessageDataSource shares one open
     * database.
     */
    private final MessageDatabase helper = MessageDatabase.getInstance();

    /**
     * getWritableDatabase opens or creates the file the first time, which may run
     * MessageDatabase.onCreate or onUpgrade inside this call.
     */
    private SQLiteDatabase db() { return helper.getWritableDatabase(); }

    /** Stores the message, sets its local message ID and returns it. */
    public synchronized Message createMessage(@NonNull Message message, @Nullable String eventId) {
        // The parameter fills the event only when the message has none; a non-empty event already
        // on the message is kept.
        if ((message.getEventID() == null || message.getEventID().isEmpty()) && eventId != null) message.setEventID(eventId);
        ContentValues v = new ContentValues();
        v.put("local_thread_id", message.get_LocalThreadDbId());
        v.put("server_thread_id", message.getMessageServerThreadId());
        v.put("server_msg_id", message.getMessageServerMessageId());
        v.put("thread_type", message.getThreadType());
        v.put("msg_type", message.getMessageType());
        v.put("text", message.getMessageText());
        v.put("thumb_url", message.getMessageThumbUrl());
        v.put("full_url", message.getMessageFullUrl());
        v.put("thumb_w", message.getMessageThumbUrlWidth());
        v.put("thumb_h", message.getMessageThumbUrlHeight());
        v.put("full_w", message.getMessageFullUrlWidth());
        v.put("full_h", message.getMessageFullUrlHeight());
        v.put("date", message.getMessageDate());
        v.put("status", message.getMessageStatus());
        // Booleans are stored as 1 or 0, and bool() reads any nonzero value back as true.
        v.put("announcement", message.isAnnouncement() ? 1 : 0);
        v.put("tag", message.getTag());
        // A null user is stored as an empty string, which userFromJson later turns into a blank
        // MessageUser rather than null.
        v.put("author", userToJson(message.getAuthor()));
        v.put("recipient", userToJson(message.getRecipient()));
        v.put("is_old", message.isOld() ? 1 : 0);
        v.put("my_thread", message.isMyThread() ? 1 : 0);
        v.put("myself", message.isMySelf() ? 1 : 0);
        v.put("is_group", message.isGroup() ? 1 : 0);
        v.put("event_id", message.getEventID());
        v.put("descr", message.getDesc());
        v.put("title", message.getTitle());
        v.put("mention", message.getMentionInfo());
        v.put("hashtags", message.getMsgHashTags());
        v.put("html", message.getHtmlTextBody());
        v.put("special", message.getSpecialInfo());
        // SQLiteDatabase.insert returns the new row's local_id, or -1 if the insert failed, and
        // that value becomes the message's local ID either way.
        message.set_LocalMessageDbId(db().insert(T, null, v));
        return message;
    }

    /** Parses server message records and stores those not yet stored, in one transaction. */
    public synchronized void insertMessageByTransaction(@NonNull JSONArray records, MessageUser loginUser) {
        SQLiteDatabase db = db();
        // Received messages are stored through LibMessage.receiveMessageFromServer, not through
        // createMessage directly.
        LibMessage lib = new LibMessage(IxsarenApplication.getAppContext());
        // The transaction groups the writes on this database made during the loop. The recursive
        // call at the nested array opens a nested transaction that joins this one, and the
        // synchronized lock is reentrant, so recursion does not block.
        db.beginTransaction();
        try {
            for (int i = 0; i < records.length(); i++) {
                JSONObject jo = records.optJSONObject(i);
                // Entries that are not JSON objects are skipped without failing the batch.
                if (jo == null) continue;
                if (jo.optJSONArray("messages") != null) { // a thread's record (its messages, thread and ts), as a chatroom join's answer hands on its latest
                    insertMessageByTransaction(jo.optJSONArray("messages"), loginUser);
                    continue;
                }
                Message msg = ParseJson.parseReceivedMessage(jo, true);
                // Already stored server IDs are skipped. A null or empty ID is never reported as
                // existing, so such messages are always passed on.
                if (isServerMessageIdExist(msg.getMessageServerMessageId())) continue;
                // A missing event ID is passed as an empty string.
                lib.receiveMessageFromServer(msg, loginUser, msg.getEventID() == null ? "" : msg.getEventID());
            }
            // The transaction is marked successful only when the loop finishes. If any record
            // throws, endTransaction rolls back every write of this call, including the writes
            // made in nested calls.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites the server IDs, date, status and ownership flag of the one row with this local ID;
     * if no row has that ID, nothing changes.
     */
    public synchronized void updateMessage(long localMessageDbId, String serverMessageId, String serverThreadId,
                                           String date, int status, boolean isMyThread) {
        ContentValues v = new ContentValues();
        v.put("server_msg_id", serverMessageId);
        v.put("server_thread_id", serverThreadId);
        v.put("date", date);
        v.put("status", status);
        v.put("my_thread", isMyThread ? 1 : 0);
        db().update(T, v, "local_id = ?", new String[]{String.valueOf(localMessageDbId)});
    }

    /** Carries the thread's ownership and event over to every message of its thread. */
    public synchronized void updateLatestMessages(@NonNull Message thread, @Nullable String eventId) {
        ContentValues v = new ContentValues();
        v.put("my_thread", thread.isMyThread() ? 1 : 0);
        // A null or empty eventId leaves each row's stored event as it is; only my_thread is
        // always rewritten.
        if (eventId != null && !eventId.isEmpty()) v.put("event_id", eventId);
        db().update(T, v, "server_thread_id = ?", new String[]{thread.getMessageServerThreadId()});
    }

    /**
     * Only a RECEIVED row becomes SEEN. A row with any other status, such as my own sent message,
     * is left as it is.
     */
    public synchronized void markMessageAsSeen(long localMessageDbId) {
        ContentValues v = new ContentValues();
        v.put("status", AppConstants.MESSAGE_STATUS_SEEN);
        db().update(T, v, "local_id = ? AND status = ?",
                new String[]{String.valueOf(localMessageDbId), String.valueOf(AppConstants.MESSAGE_STATUS_RECEIVED)});
    }

    /** Marks every received message of the thread as seen. */
    public synchronized void markThreadAsSeen(String serverThreadId) {
        ContentValues v = new ContentValues();
        v.put("status", AppConstants.MESSAGE_STATUS_SEEN);
        db().update(T, v, "server_thread_id = ? AND status = ?",
                new String[]{serverThreadId, String.valueOf(AppConstants.MESSAGE_STATUS_RECEIVED)});
    }

    /** Deletes the message with this server message ID. */
    public synchronized void deleteMessage(String serverMessageId) {
        // Every row carrying this server message ID is removed, not just the first one.
        db().delete(T, "server_msg_id = ?", new String[]{serverMessageId});
    }

    public synchronized void deleteThread(String serverThreadId) {
        // Because threads exist only as rows, removing the rows also drops the thread from
        // getThreadList and getThread.
        db().delete(T, "server_thread_id = ?", new String[]{serverThreadId});
    }

    public synchronized void clearLocalDataBase() {
        // A null where clause deletes all rows. With AUTOINCREMENT, SQLite does not reuse earlier
        // local_id values afterwards.
        db().delete(T, null, null);
    }

    public synchronized boolean isServerMessageIdExist(String serverMessageId) {
        if (serverMessageId == null || serverMessageId.isEmpty()) return false;
        // The limit of "1" stops at the first match; only the presence of a row matters.
        try (Cursor c = db().query(T, new String[]{"local_id"}, "server_msg_id = ?", new String[]{serverMessageId}, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    /** The newest message of the thread, standing for the thread, or null when none is stored. */
    @Nullable
    public synchronized Message getThread(String serverThreadId) {
        // With ORDER and a limit of "1", the single row returned is the thread's newest message.
        List<Message> l = query("server_thread_id = ?", new String[]{serverThreadId}, "1");
        if (l.isEmpty()) return null;
        Message m = l.get(0);
        // The unread count comes from a separate COUNT query, not from the row itself.
        m.setUnreadCount(getThreadUnreadMsgCountByServerThread(serverThreadId));
        return m;
    }

    @Nullable
    public Message getLastMessageWithinThread(String serverThreadId) {
        // Unlike getThread, this method is not synchronized, returns null for a null ID, and does
        // not set the unread count.
        if (serverThreadId == null) return null;
        List<Message> l = query("server_thread_id = ?", new String[]{serverThreadId}, "1");
        return l.isEmpty() ? null : l.get(0);
    }

    /** Messages of the thread, oldest first. */
    @NonNull
    public synchronized List<Message> getMessagesWithinThread(String serverThreadId) {
        List<Message> l = query("server_thread_id = ?", new String[]{serverThreadId}, null);
        // query returns the newest row first, so reversing the list gives oldest first; rows with
        // equal dates then appear in ascending local_id order.
        java.util.Collections.reverse(l);
        return l;
    }

    /** One entry per thread (its newest message, with the thread's unread count), newest thread first. */
    @NonNull
    public synchronized List<Message> getThreadList() {
        // The LinkedHashMap keeps insertion order. Because rows arrive newest first, the first row
        // seen for a thread is its newest, and threads end up ordered by their newest message.
        Map<String, Message> threads = new LinkedHashMap<>();
        for (Message m : query(null, null, null)) {
            Message t = threads.get(m.getMessageServerThreadId());
            if (t == null) {
                threads.put(m.getMessageServerThreadId(), m);
                t = m;
            }
            // Each RECEIVED row adds one to its thread's representative. For example, if a
            // thread's newest row is my own sent message and two older rows are RECEIVED, the
            // entry is the sent message with an unread count two above its starting value.
            if (m.getMessageStatus() == AppConstants.MESSAGE_STATUS_RECEIVED) t.setUnreadCount(t.getUnreadCount() + 1);
        }
        return new ArrayList<>(threads.values());
    }

    public synchronized int getThreadUnreadMsgCountByServerThread(String serverThreadId) {
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM " + T + " WHERE server_thread_id = ? AND status = ?",
                new String[]{serverThreadId, String.valueOf(AppConstants.MESSAGE_STATUS_RECEIVED)})) {
            // COUNT(*) always yields one row; the 0 fallback applies only if the cursor is empty.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** 0 when the thread is not stored. */
    public synchronized long getLocalThreadDbIdByServerThreadId(String serverThreadId) {
        // There is no ORDER here, so which matching row supplies local_thread_id is not fixed.
        try (Cursor c = db().query(T, new String[]{"local_thread_id"}, "server_thread_id = ?", new String[]{serverThreadId}, null, null, null, "1")) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** Counts of my sent and of received messages in the thread, and the time of my last sent one. */
    @NonNull
    public synchronized Map<String, Object> getConsistencyStatsForThread(String serverThreadId) {
        Map<String, Object> map = new HashMap<>();
        // send counts my rows whose status is SENT or SEEN; receive counts every row that is not
        // mine, whatever its status; the third column is the largest numeric date among my rows.
        try (Cursor c = db().rawQuery("SELECT SUM(CASE WHEN myself = 1 AND status IN (?, ?) THEN 1 ELSE 0 END), "
                        + "SUM(CASE WHEN myself = 0 THEN 1 ELSE 0 END), MAX(CASE WHEN myself = 1 THEN CAST(date AS REAL) END) FROM " + T
                        + " WHERE server_thread_id = ?",
                new String[]{String.valueOf(AppConstants.MESSAGE_STATUS_SENT), String.valueOf(AppConstants.MESSAGE_STATUS_SEEN), serverThreadId})) {
            if (c.moveToFirst()) {
                // All three values are stored as strings, even though the map type allows any
                // object.
                map.put("send", String.valueOf(c.getLong(0)));
                map.put("receive", String.valueOf(c.getLong(1)));
                // When none of my rows exists, MAX is NULL and ts becomes "0.0"; with my dates
                // "99" and "100.5" it would be "100.5".
                map.put("ts", c.isNull(2) ? "0.0" : String.valueOf(c.getDouble(2)));
            }
        }
        // The map stays empty only if the aggregate query returns no row.
        return map;
    }

    public List<OutreachMessagesForBooth> getExhibitorOutreachMessages(String eventID) {
        return outreachByBooth(OutreachCampaignHomeViewModel.Type.Exhibitor, eventID);
    }

    public List<OutreachMessagesForBooth> getSponsorOutreachMessages(String eventID) {
        return outreachByBooth(OutreachCampaignHomeViewModel.Type.Sponsor, eventID);
    }

    public OutreachMessagesForBooth getOutreachMessagesForExhibitor(String eventID, String boothID) {
        return outreachForBooth(OutreachCampaignHomeViewModel.Type.Exhibitor, eventID, boothID);
    }

    public OutreachMessagesForBooth getOutreachMessagesForSponsor(String eventID, String boothID) {
        return outreachForBooth(OutreachCampaignHomeViewModel.Type.Sponsor, eventID, boothID);
    }

    /**
     * Outreach messages of an event live in one thread whose ID is derived from the event ID and
     * type. The thread's messages, oldest first, are filtered by the exhibitor or sponsor outreach
     * flag.
     */
    private List<Message> outreachMessages(OutreachCampaignHomeViewModel.Type type, String eventID) {
        boolean exhibitor = type == OutreachCampaignHomeViewModel.Type.Exhibitor;
        String thread = exhibitor ? OutreachMessagesForBooth.Companion.createExhibitorServerThreadID(eventID)
                : OutreachMessagesForBooth.Companion.createSponsorServerThreadID(eventID);
        List<Message> res = new ArrayList<>();
        for (Message m : getMessagesWithinThread(thread)) {
            if (exhibitor ? m.isExhibitorOutreachMsg() : m.isSponsorOutreachMsg()) res.add(m);
        }
        return res;
    }

    /**
     * Booths are grouped in the order in which their first message appears, so the booth with the
     * oldest outreach message comes first.
     */
    private List<OutreachMessagesForBooth> outreachByBooth(OutreachCampaignHomeViewModel.Type type, String eventID) {
        Map<String, OutreachMessagesForBooth> booths = new LinkedHashMap<>();
        for (Message m : outreachMessages(type, eventID)) {
            OutreachMessagesForBooth b = booths.get(m.getOutreachBoothId());
            // The assignment inside put both stores the new holder and makes b point to it for the
            // add below.
            if (b == null) booths.put(m.getOutreachBoothId(), b = new OutreachMessagesForBooth(type));
            b.getMessages().add(m);
        }
        return new ArrayList<>(booths.values());
    }

    /**
     * Returns a holder for every call, and it is empty when the booth has no matching message.
     */
    private OutreachMessagesForBooth outreachForBooth(OutreachCampaignHomeViewModel.Type type, String eventID, String boothID) {
        OutreachMessagesForBooth b = new OutreachMessagesForBooth(type);
        for (Message m : outreachMessages(type, eventID)) {
            if (m.getOutreachBoothId().equals(boothID)) b.getMessages().add(m);
        }
        return b;
    }

    /**
     * A null where reads every row and a null limit means no limit; either way the rows are sorted
     * by ORDER.
     */
    private List<Message> query(String where, String[] args, String limit) {
        List<Message> res = new ArrayList<>();
        // Passing null columns selects all columns, which fromCursor needs.
        try (Cursor c = db().query(T, null, where, args, null, null, ORDER, limit)) {
            while (c.moveToNext()) res.add(fromCursor(c));
        }
        return res;
    }

    /**
     * getColumnIndexOrThrow throws if a column is absent, so every name used here must exist in
     * the table that MessageDatabase.onCreate creates.
     */
    private static Message fromCursor(Cursor c) {
        Message m = new Message();
        m.set_LocalMessageDbId(c.getLong(c.getColumnIndexOrThrow("local_id")));
        m.set_LocalThreadDbId(c.getLong(c.getColumnIndexOrThrow("local_thread_id")));
        m.setMessageServerThreadId(str(c, "server_thread_id"));
        m.setMessageServerMessageId(str(c, "server_msg_id"));
        m.setThreadType(str(c, "thread_type"));
        m.setMessageType(str(c, "msg_type"));
        m.setSpecialInfo(str(c, "special"));
        m.setMessageText(str(c, "text"));
        m.setMessageThumbUrl(str(c, "thumb_url"));
        m.setMessageFullUrl(str(c, "full_url"));
        m.setMessageThumbUrlWidth(c.getInt(c.getColumnIndexOrThrow("thumb_w")));
        m.setMessageThumbUrlHeight(c.getInt(c.getColumnIndexOrThrow("thumb_h")));
        m.setMessageFullUrlWidth(c.getInt(c.getColumnIndexOrThrow("full_w")));
        m.setMessageFullUrlHeight(c.getInt(c.getColumnIndexOrThrow("full_h")));
        m.setMessageDate(str(c, "date"));
        m.setMessageStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        m.setIsAnnouncement(bool(c, "announcement"));
        m.setTag(str(c, "tag"));
        m.setAuthor(userFromJson(str(c, "author")));
        m.setRecipient(userFromJson(str(c, "recipient")));
        m.setIsOld(bool(c, "is_old"));
        m.setIsMyThread(bool(c, "my_thread"));
        m.setIsMySelf(bool(c, "myself"));
        m.setIsGroup(bool(c, "is_group"));
        m.setEventID(str(c, "event_id"));
        m.setDesc(str(c, "descr"));
        m.setTitle(str(c, "title"));
        m.setMentionInfo(str(c, "mention"));
        m.setMsgHashTags(str(c, "hashtags"));
        m.setHtmlTextBody(str(c, "html"));
        return m;
    }

    private static String str(Cursor c, String col) {
        String s = c.getString(c.getColumnIndexOrThrow(col));
        return s == null ? "" : s;
    }

    private static boolean bool(Cursor c, String col) {
        return c.getInt(c.getColumnIndexOrThrow(col)) != 0;
    }

    /** Writes the user in the server's user record format, which ParseJson.parseUserObject reads back. */
    private static String userToJson(@Nullable MessageUser u) {
        // A null user is written as an empty string, not as "{}".
        if (u == null) return "";
        JSONObject o = new JSONObject();
        try {
            o.put("pid", u.getUserPId());
            o.put("loc", u.getUserLoc());
            o.put("aff", u.getUserAff());
            o.put("pic", u.getUserPic());
            o.put("name", u.getUserName());
            o.put("email", u.getUserEmail());
            o.put("title", u.getUserTitle());
            o.put("jid", u.getUserJId());
            o.put("thread", u.getUserThreadId());
            // The event key is added only when present. The other put calls go through
            // JSONObject.put, which drops the key when the value is null.
            if (u.getUserEventId() != null) o.put("event", u.getUserEventId());
        } catch (Exception ignored) {
        }
        return o.toString();
    }

    private static MessageUser userFromJson(String s) {
        // Both an empty column and unparsable JSON yield a blank MessageUser, so a row never fails
        // to load because of its user text.
        if (s.isEmpty()) return new MessageUser();
        try {
            return ParseJson.parseUserObject(new JSONObject(s));
        } catch (Exception e) {
            return new MessageUser();
        }
    }
}
