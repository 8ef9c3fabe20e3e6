/*
 * Reads and writes rows of the personal_activities table through one shared instance, opening a
 * database from the shared helper on each call and closing the helper in every finally block.
 * Single lookups, counts and event lists turn cursor rows into PersonalActivity objects. Writes go
 * through insertOrReplace, which runs a whole batch in one transaction and either updates a
 * matching row or runs a compiled insert for each item. Exceptions are printed and swallowed, so
 * callers see null, 0, an empty list or no change rather than an error.
 */
package com.ixsaren.agenda.models.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.ixsaren.agenda.models.sessions.PersonalActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivityDAO {
    /**
     * Set lazily by getInstance; it stays null until the first call.
     */
    public static PersonalActivityDAO instance;
    /**
     * Every method goes through this shared helper for its database and closes it before
     * returning.
     */
    @NonNull private final AgendaSQLiteHelper helper = AgendaSQLiteHelper.getInstance();

    private PersonalActivityDAO(){}
    /**
     * Lazy creation is synchronized, so two threads calling this at once share one instance.
     */
    public static synchronized PersonalActivityDAO getInstance() {
        if (instance == null) {
            instance = new PersonalActivityDAO();
        }
        return instance;
    }

    /**
     * Returns the first row whose activity_id matches, or null when there is no match, no database
     * or any exception.
     */
    public synchronized PersonalActivity get(String activityID) {
        Cursor cursor = null;
        try{
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("personal_activities", null,
                    "activity_id=? ", new String[]{activityID}, null, null, null, null);

            if (cursor.moveToFirst()) {
                return new PersonalActivity(cursor);
            }
        }catch (Exception e){
            e.printStackTrace();

        }finally{
            if(cursor!=null) cursor.close();
            // The helper is closed after every call.
            helper.close();
        }
        return null;
    }

    /**
     * Counts the rows for one event; the long from queryNumEntries is narrowed to int, and
     * failures read as 0.
     */
    public synchronized int getNbOfPersonalActivities(@NonNull String eventID) {
        try{
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return 0;
            }
            return (int)DatabaseUtils.queryNumEntries(db, "personal_activities", "activity_event_id=? ", new String[]{eventID});
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            helper.close();
        }
        return 0;
    }

    /**
     * Returns the event's activities in ascending activity_start_unix order. If a row fails to
     * convert partway through, the rows already added are still returned.
     */
    public synchronized List<PersonalActivity> select(String eventID) {
        List<PersonalActivity> text_list = new ArrayList<>();
        Cursor cursor = null;
        try{
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return text_list;
            }
            List<String> arrayList = new ArrayList<>();
            arrayList.add(eventID);

            cursor = db.query("personal_activities", null,
                    "activity_event_id=? ", arrayList.toArray(new String[arrayList.size()]), null, null, "activity_start_unix ASC", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    text_list.add(new PersonalActivity(cursor));
                    cursor.moveToNext();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if(cursor!=null) cursor.close();
            helper.close();
        }
        return text_list;
    }

    /**
     * Wraps the single item in a one-element list so it takes the same transactional path as a
     * batch.
     */
    public synchronized void insertOrReplace(PersonalActivity item){
        List<PersonalActivity> list = new ArrayList<>();
        list.add(item);
        insertOrReplace(list);
    }
    public synchronized void insertOrReplace(List<PersonalActivity> data_list){
        // A null or empty batch returns before any database is opened.
        if (data_list == null || data_list.isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try{
            db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            // Nothing in the loop is committed until setTransactionSuccessful. An exception that
            // escapes the loop skips that call, so endTransaction in finally rolls the whole batch
            // back.
            db.beginTransaction();
            stmt = db.compileStatement("INSERT OR REPLACE INTO personal_activities( " +
                    "activity_id, " +
                    "activity_event_id, " +
                    "activity_start_ts, " +
                    "activity_end_ts, " +
                    "activity_start_unix, " +
                    "activity_end_unix, " +
                    "activity_title, " +
                    "activity_detail, " +
                    "activity_location" +
                    ") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");

            for (PersonalActivity item : data_list) {
                // Items with an empty activity or event id are skipped silently. A null id throws
                // instead, which is caught below and rolls the batch back.
                if (item.getActivityID().isEmpty() || item.getEventID().isEmpty()) {
                    continue;
                }
                // An existing row under the same event is updated in place rather than replaced, so
                // columns outside this statement such as phone_event_id keep their value; INSERT OR
                // REPLACE would delete the old row and lose them. The helper counts connections, so
                // get's close inside this transaction does not close the database.
                PersonalActivity old_item = get(item.getActivityID());
                // A row that exists under a different event, or no row at all, falls through to
                // the compiled insert below.
                if(old_item != null && old_item.getEventID().equals(item.getEventID())){
                    ContentValues cv = new ContentValues();
                    cv.put("activity_event_id", item.getEventID());
                    cv.put("activity_start_ts", item.getStartTs());
                    cv.put("activity_end_ts", item.getEndTs());
                    cv.put("activity_start_unix", item.getStartUnix());
                    cv.put("activity_end_unix", item.getEndUnix());
                    cv.put("activity_title", item.getTitle());
                    cv.put("activity_detail", item.getDetail());
                    cv.put("activity_location", item.getLocation());
                    // The update matches on both event and activity id, the same ids checked above.
                    db.update("personal_activities", cv, "activity_event_id=? AND activity_id=?", new String[]{item.getEventID(), item.getActivityID()});
                }
                else {
                    // The one compiled statement is reused for each item, so old bindings are
                    // cleared first. All nine values, including the unix times, are bound as
                    // strings.
                    stmt.clearBindings();
                    stmt.bindString(1, item.getActivityID());
                    stmt.bindString(2, item.getEventID());
                    stmt.bindString(3, item.getStartTs());
                    stmt.bindString(4, item.getEndTs());
                    stmt.bindString(5, item.getStartUnix());
                    stmt.bindString(6, item.getEndUnix());
                    stmt.bindString(7, item.getTitle());
                    stmt.bindString(8, item.getDetail());
                    stmt.bindString(9, item.getLocation());
                    try {
                        stmt.execute();
                    }catch (SQLiteConstraintException e){
                        e.printStackTrace();
                    }
                }
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if(stmt!=null) stmt.close();
            // The inTransaction check limits endTransaction to a database where beginTransaction
            // actually ran.
            if(db!=null && db.inTransaction()) db.endTransaction();
            helper.close();
        }
    }


    /**
     * Removes only the row matching both ids. A null or empty id returns without touching the
     * database.
     */
    public synchronized void delete(String activityID, String eventID) {
        if (activityID == null || activityID.isEmpty() || eventID == null || eventID.isEmpty()) {
            return;
        }
        try{
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return;
            }
            db.delete("personal_activities", "activity_id=? AND activity_event_id=?", new String[]{activityID, eventID});
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            helper.close();
        }
    }

    /**
     * A null where clause deletes every row in the table, regardless of event.
     */
    public synchronized void deleteAll(){
        try{
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return;
            }
            db.delete("personal_activities", null, null);
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            helper.close();
        }
    }
    /**
     * Stores the given id in the phone_event_id column of the row matching both ids. This method
     * is not synchronized itself, but the update it delegates to is. Note the argument order is
     * eventID first, then activityID.
     */
    public void changePhoneEventID(String eventID, String activityID, long id) {
        ContentValues cv=new ContentValues();
        cv.put("phone_event_id", id);
        alterColumnValue(eventID, activityID, cv);
    }

    /**
     * Applies any set of column values to the single row matching event and activity id. The
     * number of rows changed is discarded, so a missing row goes unnoticed.
     */
    private synchronized void alterColumnValue(String eventID, String activityID, ContentValues cv){
        if (eventID == null || eventID.isEmpty() || activityID == null || activityID.isEmpty()) {
            return;
        }
        try{
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }
            List<String> arrayList = new ArrayList<>();
            arrayList.add(eventID);
            arrayList.add(activityID);

            db.update("personal_activities", cv, "activity_event_id=? AND activity_id=?", arrayList.toArray(new String[arrayList.size()]));
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            helper.close();
        }
    }

}
