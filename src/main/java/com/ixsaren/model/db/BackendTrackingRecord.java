/*
 * Carries one tracked user action, with its event, label, extra text and datetime, together with
 * the column names used to store it and a JSON form for sending. Null constructor arguments become
 * empty strings, so the stored fields are never null.
 */
package com.ixsaren.model.db;

import androidx.annotation.NonNull;

import com.ixsaren.util.ParsingUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record of a user interaction tracked for the backend
 */

public class BackendTrackingRecord {

    public static final String TABLENAME			= "backend_tracking";

    public static final String _TRACK_ID           = "track_id";
    public static final String ACTION             = "action";
    public static final String EVENT               = "event";
    public static final String LABEL               = "label";
    public static final String EXTRA               = "extra";
    public static final String DATETIME             = "datetime";

    final String action;
    final String event;
    final String label;
    final String extra;
    final String datetime;
    /**
     * Never read from or written to the database; it stays 0 unless a caller sets it.
     */
    public int count;            //The number of time the action was performed
    //NOTE: count is not saved to the database

    //Constructors
    public BackendTrackingRecord(String action, String label, String extra, String datetime, String event) {
        // The parameter order differs from the field order: event comes last.
        this.event = event == null? "": event;
        this.action = action == null ? "" : action;
        this.label = label == null ? "" : label;
        this.extra = extra == null ? "" : extra;
        this.datetime = datetime == null ? "" : datetime;
        this.count = 0;
    }

    public JSONObject getJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("event", event);
            object.put("action", action);
            object.put("label", label);
            object.put("extra", extra);
            object.put("datetime", datetime);
            // count is sent as a string, so 3 becomes "3".
            object.put("count", String.valueOf(count));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @NonNull
    public String getAction() {
        return ParsingUtil.safeGet(action, "");
    }

    @NonNull
    public String getLabel() {
        return ParsingUtil.safeGet(label, "");
    }


}
