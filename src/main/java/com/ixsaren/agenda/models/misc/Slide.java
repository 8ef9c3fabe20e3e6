/*
 * Describes one slide file (title, size, URL, file id and a Document.Type) and converts it to and
 * from a string-keyed map. The type goes into the map as its string value and is turned back into
 * a Document.Type on deserialize. PDF is the default both for a new object and for a map with no
 * "type" key. The map constructor hands off to deserialize.
 */
package com.ixsaren.agenda.models.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.document.models.Document;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

public class Slide implements JSONSerializable {
    @Nullable private String mTitle;
    @Nullable private String mSize;
    @Nullable private String mURL;
    @Nullable private String mID;
    /**
     * Starts as PDF, so getType never returns null, even when no map was read.
     */
    @NonNull private Document.Type mType = Document.Type.PDF;

    public Slide() {
        super();
    }

    public Slide(@Nullable Map<String, Object> map) {
        deserialize(map);
    }

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", mTitle);
        map.put("size", mSize);
        map.put("url", mURL);
        // Writes the type as its string value, so deserialize can convert it back with fromValue.
        map.put("type", mType.getValue());
        // mID is written under the key file_id, not id.
        map.put("file_id", mID);
        return map;
    }

    @Override
    public void deserialize(@Nullable Map<String, Object> map) {
        // A null map keeps the PDF type and leaves the strings null; their getters then return "".
        if (map == null) return;
        mTitle = ParsingUtil.safeGetStr(map, "title", "");
        mSize = ParsingUtil.safeGetStr(map, "size", "");
        mURL = ParsingUtil.safeGetStr(map, "url", "");
        mType = Document.Type.Companion.fromValue(
                ParsingUtil.safeGetStr(map, "type", Document.Type.PDF.getValue())
        );
        mID = ParsingUtil.safeGetStr(map, "file_id", "");
    }

    @NonNull
    public String getTitle() {
        return ParsingUtil.safeGet(mTitle, "");
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
    }

    @NonNull
    public String getSize() {
        return ParsingUtil.safeGet(mSize, "");
    }

    public void setSize(@Nullable String size) {
        mSize = size;
    }

    @NonNull
    public String getUrl() {
        return ParsingUtil.safeGet(mURL, "");
    }

    public void setUrl(@Nullable String URL) {
        mURL = URL;
    }

    @NonNull
    public Document.Type getType() {
        return mType;
    }

    public void setType(@NonNull Document.Type type) {
        mType = type;
    }

    @NonNull
    public String getID() {
        return ParsingUtil.safeGet(mID, "");
    }

    public void setID(@Nullable String ID) {
        mID = ID;
    }


}
