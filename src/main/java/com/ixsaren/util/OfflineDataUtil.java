/*
 * Queues note posts as records in OfflineDataDAO, each holding a record ID, an event ID, a server
 * path and a JSON body. Record IDs join a fixed numeric prefix per note kind with the source or
 * card ID, so the add and check methods for one kind build the same ID for the same item.
 */
package com.ixsaren.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.model.db.OfflineDataDAO;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineDataUtil {
    //*******************************************  delete  *****************************************************
    public static void removeRecord(@NonNull String analyzedRecordID) {
        OfflineDataDAO.getInstance().removeRecord(analyzedRecordID);
    }

    //*******************************************  add ********************************************************
    private static void addRecord(@NonNull String analyzedRecordID, @NonNull String eventID, @NonNull String postURL, @NonNull String postData) {
        OfflineDataDAO.getInstance().insertOrUpdate(analyzedRecordID, eventID, postURL, postData);
    }

    //for schedule
    private static final String POST_NOTE_URL = "/event/note/add/";
    public static void addPostNoteRecord(@NonNull String sourceID, @NonNull String eventID, @Nullable String source, @NonNull String noteText){
        // This prefix starts with a digit and the card prefix with a minus sign, so schedule and
        // card record IDs never collide.
        String noteRecordID = "439443047" + sourceID;
        try{
            JSONObject data = new JSONObject();
            data.put("source_id", sourceID);
            // A null source is stored as an empty string; if a JSONException is thrown, nothing is
            // queued.
            data.put("source", ParsingUtil.safeGet(source,""));
            data.put("note", noteText);
            addRecord(noteRecordID, eventID, POST_NOTE_URL, data.toString());
        } catch (JSONException e) {

        }
    }

    public static void checkExistingPostNoteRecord(@NonNull String sourceID){
        String noteRecordID = "439443047" + sourceID;
        OfflineDataDAO dao = OfflineDataDAO.getInstance();
        // Removes the queued note for this source if one exists; otherwise does nothing.
        if(dao.hasRecord(noteRecordID)){
            removeRecord(noteRecordID);
        }
    }

    //BZ card
    private static final String POST_BZ_CARD_NOTE_URL = "/bizcard/note/";
    public static void addPostBZCardNoteRecord(@NonNull String card_id, @Nullable String source, @NonNull String noteText){
        String noteRecordID = "-876967870" + card_id;
        try{
            JSONObject data = new JSONObject();
            data.put("id", card_id);
            // Here source goes in as-is; org.json removes the key when the value is null.
            data.put("source", source);
            data.put("note", noteText);
            // Card notes are queued with an empty event ID.
            addRecord(noteRecordID, "", POST_BZ_CARD_NOTE_URL, data.toString());
        } catch (JSONException e) {

        }
    }

    public static void checkExistingPostBZCardNoteRecord(@NonNull String card_id){
        String noteRecordID = "-876967870" + card_id;
        OfflineDataDAO dao = OfflineDataDAO.getInstance();
        if(dao.hasRecord(noteRecordID)){
            removeRecord(noteRecordID);
        }
    }
}
