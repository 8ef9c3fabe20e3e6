/*
 * Represents an agenda track (id, event id, name, color and a local selection marker for the
 * filter page) and moves it between database rows, maps, JSON strings and the TrackDAO singleton.
 * A static factory builds the client-side "No Track" option with a fixed id. The map form carries
 * id, name, color and selection but not the event id, which comes only from a row, the
 * four-argument constructor or deserializeRequest.
 */
package com.ixsaren.agenda.models.sessions;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;
import com.ixsaren.model.db.TrackDAO;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

public class Track implements JSONSerializable {

    /**
     * A client side generated ID used for "No Track" filter option.
     */
    public static final String ID_FOR_NO_TRACK_FILTER_OPTION = "no_track_filter_option";

    @Nullable private String mID;
    @Nullable private String mEventID;
    @Nullable private String mName;
    @Nullable private String mColor;
    private boolean          mIsSelected = false; // local selection marker for filter page.

    public Track() {}
    /**
     * Reads five fixed columns from index 0: id, event id, name, color, and the selection flag
     * stored as a string.
     */
    public Track(Cursor cursor) {
        mID = cursor.getString(0);
        mEventID = cursor.getString(1);
        mName = cursor.getString(2);
        mColor = cursor.getString(3);
        mIsSelected = ParsingUtil.stringToBool(cursor.getString(4));
    }

    public Track(@Nullable String ID, @Nullable String eventID, @Nullable String name, @Nullable String color) {
        mID = ID;
        mEventID = eventID;
        mName = name;
        mColor = color;
    }

    /**
     * Creates and returns a track representing the "No Track" filter option
     *
     * @param context         The application context
     * @param eventID         The event ID of the current app
     * @param shouldSetSelect If true then this option is preselected
     * @return a track representing the "No Track" filter option
     */
    @NonNull
    public static Track createNoTrackFilterOption(@NonNull Context context, @NonNull String eventID, boolean shouldSetSelect) {
        // The fixed id marks this as the client-side option; color is null, so getColor falls back
        // to its "" default.
        Track t = new Track(
                ID_FOR_NO_TRACK_FILTER_OPTION,
                eventID,
                context.getString(R.string.agenda_filters_noTracks),
                null);
        t.setIsSelected(shouldSetSelect);
        return t;
    }

    /**
     * Accessors
     */
    @NonNull
    public String getID() { return ParsingUtil.safeGet(mID, ""); }
    public void   setID(@Nullable String ID) { mID = ID; }
    @NonNull
    public String getEventID() { return ParsingUtil.safeGet(mEventID, ""); }
    public void   setEventID(@Nullable String eventID) { mEventID = eventID; }

    @NonNull
    public String getName() { return ParsingUtil.safeGet(mName, ""); }
    public void   setName(@Nullable String name) { mName = name; }
    @NonNull
    public String getColor() { return ParsingUtil.safeGet(mColor, ""); }
    public void   setColor(@Nullable String color) { mColor = color; }
    public boolean getIsSelected() { return mIsSelected; }
    public void setIsSelected(boolean mIsSelected) { this.mIsSelected = mIsSelected; }


    public void save() { TrackDAO.getInstance().insertOrReplace(this, false); }

    /**
     * Goes through the getters, so a null id or event id is passed as "", whereas delete passes
     * the raw fields.
     */
    public void saveSelection() { TrackDAO.getInstance().updateSelection(getEventID(), getID(), getIsSelected()); }

    public void delete() { TrackDAO.getInstance().delete(mID, mEventID);   }

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        // selected is stored as a Boolean rather than a string and is read back with safeGetBool;
        // the event id is not written.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mID);
        map.put("name", mName);
        map.put("color", mColor);
        map.put("selected", mIsSelected);
        return map;
    }

    @NonNull
    public String serializeToString() {
        return JSONUtil.stringFromObject(serialize());
    }

    /**
     * Null input leaves the track unchanged; otherwise the JSON is parsed and applied through the
     * map form.
     */
    public void deserialize(@Nullable String jsonStr) {
        if (jsonStr == null) {
            return;
        }
        Map<String, Object> objMap = JSONUtil.mapFromJson(jsonStr);
        deserialize(objMap);
    }

    @Override
    public void deserialize(@Nullable Map<String, Object> objMap) {
        // Leaves mEventID as it was, since maps carry no event id; missing keys become "" or
        // false.
        if (objMap == null) {
            return;
        }
        mID = ParsingUtil.safeGetStr(objMap, "id", "");
        mName = ParsingUtil.safeGetStr(objMap, "name", "");
        mColor = ParsingUtil.safeGetStr(objMap, "color", "");
        mIsSelected = ParsingUtil.safeGetBool(objMap, "selected", false);
    }

    /**
     * Returns before setting anything when the map is null. Otherwise it takes the event id from
     * the caller and reads id, name and color, but leaves mIsSelected unchanged.
     */
    public void deserializeRequest(@Nullable Map<String, Object> objMap, @Nullable String eventId) {
        if (objMap == null) {
            return;
        }
        mEventID = eventId;
        mID = ParsingUtil.safeGetStr(objMap, "id", "");
        mName = ParsingUtil.safeGetStr(objMap, "name", "");
        mColor = ParsingUtil.safeGetStr(objMap, "color", "");
    }

}
