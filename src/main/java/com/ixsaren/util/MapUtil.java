/*
 * Stores and reads per-event floor map data. Map lists are saved in shared preferences under a key
 * made of a fixed prefix plus the event id, while meeting-space map lists and map tracking data go
 * through EventUtil. Saving either list also starts an image download for each usable map entry.
 * loadLocationInformation reads the saved map list back and searches it by map id and then by
 * location id.
 */
package com.ixsaren.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.SharedPrefs;
import com.ixsaren.misc.FetchMapTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapUtil {
    // Map info key prefix. Must also include
    // event_id after this prefix.
    private static final String EVENT_MAP_INFO_KEY_PREFIX = "event_map_info_key_";

    public static void saveMapInformation(@NonNull String eventId,
                                          @Nullable List<Map<String, Object>> maps) {
        // A null list is ignored, leaving any earlier saved list in place and starting no
        // downloads.
        if (maps == null) {
            return;
        }
        // For event id "42" the key is "event_map_info_key_42"; loadMapInformation must build the
        // same key to read it back.
        SharedPrefs.setMapList(EVENT_MAP_INFO_KEY_PREFIX + eventId, maps);

        downloadMapImages(maps);
    }

    @Nullable
    public static List<Map<String, Object>> loadMapInformation(@NonNull String eventId) {
        return SharedPrefs.getMapList(EVENT_MAP_INFO_KEY_PREFIX + eventId, null);
    }



    // Meeting spaces
    public static void saveMeetingSpacesMapInformation(@NonNull String eventId,
                                          @Nullable List<Map<String, Object>> maps) {
        if (maps == null) {
            return;
        }
        EventUtil.setMeetingSpacesFloorMapInfo(eventId, maps);

        downloadMapImages(maps);
    }



    //Map Tracking
    public static void saveMapTrackingInformation(@NonNull String eventId,
                                                       @Nullable Map<String, Object> mapTrackingInformation) {
        // Null tracking data is ignored rather than clearing what is already stored.
        if (mapTrackingInformation == null) {
            return;
        }
        EventUtil.setFloormapTracking(eventId, mapTrackingInformation);

    }

    @Nullable
    public static Map<String, Object> loadMapTrackingInformation(@NonNull String eventId){
        return EventUtil.getFloormapTracking(eventId);
    }

    private static void downloadMapImages(@NonNull List<Map<String, Object>> mapInfo) {
        // Download image
        for (Map<String, Object> map : mapInfo) {
            // Entries missing either key are skipped; each remaining entry starts its own
            // FetchMapTask, with no callback.
            if (map.containsKey("map_id") && map.containsKey("url")) {
                String mapID = ParsingUtil.safeGetStr(map, "map_id", "");
                String imgURL = ParsingUtil.safeGetStr(map, "url", "");
                FetchMapTask fetchMapImage = new FetchMapTask(mapID, imgURL, null);
                fetchMapImage.execute();
            }
        }
    }

    @Nullable
    public static Map<String, Object> loadLocationInformation(@NonNull String eventId,
                                                              @NonNull String mapId,
                                                              @NonNull String locationId) {
        List<Map<String, Object>> maps = MapUtil.loadMapInformation(eventId);
        if (maps == null) {
            return null;
        }

        List<Map<String, Object>> locations;
        Map<String, Object> location;
        for (Map<String, Object> map: maps) {
            String localFloorMapID = ParsingUtil.safeGetStr(map,
                    "map_id", "");
            // Maps with a different id are skipped; a map with no map_id reads as an empty string.
            if (!localFloorMapID.equals(mapId)) {
                continue;
            }
            locations = ParsingUtil.safeGetArrayMap(map,
                    "locations", new ArrayList<>());
            // The first location with a matching id in the first matching map is returned; if no
            // map holds one, the method falls through to return null.
            for (Map<String, Object> locationTmp: locations) {
                String localFloorMapLocationID = ParsingUtil.safeGetStr(locationTmp, "id", "");
                if (localFloorMapLocationID.equals(locationId)) {
                    location = locationTmp;
                    return location;
                }
            }
        }
        return null;
    }

}
