/*
 * Holds an indoor-map reference: an id, a map id and a coordinates map, which is stored under the
 * key "coordination". An instance can be built from a map through the constructor, which hands off
 * to deserialize, or filled through the setters. serialize writes the same three keys back.
 */
package com.ixsaren.agenda.models.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

public class IndoorMap implements JSONSerializable {

    @Nullable private String mID;
    @Nullable private String mMapID;
    @Nullable private Map<String, Object> mCoordinates;

    public IndoorMap() {
        super();
    }

    public IndoorMap(@Nullable Map<String, Object> map) {
        deserialize(map);
    }

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mID);
        map.put("map_id", mMapID);
        map.put("coordination", mCoordinates);
        return map;
    }

    @Override
    public void deserialize(@Nullable Map<String, Object> map) {
        // A null map leaves all fields null; the getters then return "" or a new empty map.
        if (map == null) return;
        mID = ParsingUtil.safeGetStr(map, "id", "");
        mMapID = ParsingUtil.safeGetStr(map, "map_id", "");
        mCoordinates = ParsingUtil.safeGetMap(map, "coordination", new HashMap<>());
    }

    @NonNull
    public String getID() {
        return ParsingUtil.safeGet(mID, "");
    }

    public void setID(@Nullable String ID) {
        mID = ID;
    }

    @NonNull
    public String getMapID() {
        return ParsingUtil.safeGet(mMapID, "");
    }

    public void setMapID(@Nullable String mapID) {
        mMapID = mapID;
    }

    @NonNull
    public Map<String, Object> getCoordinates() {
        // When the field is null, the fallback map is not stored, so entries put into it are lost;
        // call setCoordinates to keep them.
        return ParsingUtil.safeGet(mCoordinates, new HashMap<>());
    }

    public void setCoordinates(@Nullable Map<String, Object> coordinates) {
        mCoordinates = coordinates;
    }


}
