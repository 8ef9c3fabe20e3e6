/*
 * Holds one custom resource (event ID, parent ID, title and URL), filled from a database cursor
 * row, from a map of server data or through setters. Every field may be null, but each getter
 * returns "" in its place.
 */
package com.ixsaren.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.Map;

public class CustomResource {
    @Nullable private String mEventID;
    @Nullable private String mParentID;
    @Nullable private String mTitle;
    @Nullable private String mURL;

    /**
     * Constructors
     */
    public CustomResource() {}
    /**
     * Reads columns 1 to 4 in that fixed order and skips column 0, so the query that feeds this
     * must keep that column layout.
     */
    public CustomResource(@NonNull Cursor cResource) {
        mEventID = cResource.getString(1);
        mParentID = cResource.getString(2);
        mTitle = cResource.getString(3);
        mURL = cResource.getString(4);
    }

    /**
     * Getter/Setter of mCustom Event ID
     */
    @NonNull
    public String getEventID() {
        // A null field is returned as "", so callers never get null.
        return ParsingUtil.safeGet(mEventID, "");
    }
    public void setEventID(@Nullable String eventID) {
        mEventID = eventID;
    }

    /**
     * Getter/Setter of mCustom Parent ID
     */
    @NonNull
    public String getParentID() {
        return ParsingUtil.safeGet(mParentID, "");
    }
    public void setParentID(@Nullable String parentID) {
        mParentID = parentID;
    }

    /**
     * Getter/Setter of mCustom Title
     */
    @NonNull
    public String getTitle() {
        return ParsingUtil.safeGet(mTitle, "");
    }
    public void setTitle(@Nullable String title) {
        mTitle = title;
    }

    /**
     * Getter/Setter of mCustom URL
     */
    @NonNull
    public String getURL() {
        return ParsingUtil.safeGet(mURL, "");
    }
    public void setURL(@Nullable String url) {
        mURL = url;
    }


    /**
     * Fill this custom resource with the given parent and event IDs and the
     * URL and title from the given map.
     */
    public void deserializedRequest(@Nullable Map<String, Object> customResource,
                                    @Nullable String parentId,
                                    @Nullable String eventId) {
        // The IDs are stored as passed, even if null. The URL is read from the "value" key and the
        // title from "title", with "" when a key is absent.
        mParentID = parentId;
        mEventID = eventId;
        mURL = ParsingUtil.safeGetStr(customResource, "value", "");
        mTitle = ParsingUtil.safeGetStr(customResource, "title", "");
    }
}
