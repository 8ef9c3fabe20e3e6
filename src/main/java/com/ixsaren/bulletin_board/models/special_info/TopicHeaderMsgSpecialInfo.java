/*
 * Holds a topic header's title and description and converts them to and from a map. Both
 * constructors funnel into deserialize, and serialize writes the same two keys back.
 */
package com.ixsaren.bulletin_board.models.special_info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * It is the header special info in topic messages.
 *  eg:
 *      {"title": "Network \n Immigration Lawyer", "desc": "Networking for Immigration lawyers"}
 *  */
public class TopicHeaderMsgSpecialInfo {
    // ========================================= Constructors ======================================
    //
    // constructor
    //
    public TopicHeaderMsgSpecialInfo() {
    }

    /**
     * A JSON string that JSONUtil.mapFromJson turns into null leaves both fields null, so both
     * getters return "".
     */
    public TopicHeaderMsgSpecialInfo(@Nullable String jsonStr) {
        this(JSONUtil.mapFromJson(jsonStr));
    }

    public TopicHeaderMsgSpecialInfo(@Nullable Map<String, Object> map) {
        deserialize(map);
    }

    // ========================================= Data ======================================
    @Nullable
    private String mTitle;
    @Nullable
    private String mDesc;

    // ========================================= Getters ======================================
    //
    // getTitle
    //
    @NonNull
    public String getTitle() {
        return ParsingUtil.safeGet(mTitle, "");
    }

    //
    // getDesc
    //
    @NonNull
    public String getDesc() {
        return ParsingUtil.safeGet(mDesc, "");
    }

    // ========================================= Deserialize & Serialize ======================================
    //
    // deserialize
    //
    public void deserialize(@Nullable Map<String, Object> map) {
        // A null map leaves existing values unchanged, and missing keys become empty strings.
        if (map == null) {
            return;
        }
        mTitle = ParsingUtil.safeGetStr(map,"title", "");
        mDesc = ParsingUtil.safeGetStr(map,"desc", "");
    }

    //
    // serialize
    //
    @NonNull
    public Map<String, Object> serialize() {
        // Returns the map itself, and unset fields appear as null values.
        Map<String, Object> map =  new HashMap<>();
        map.put("title", mTitle);
        map.put("desc", mDesc);
        return map;
    }

}
