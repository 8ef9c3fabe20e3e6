/*
 * Loads, holds and saves an event's notification settings. These are two lists of per-topic
 * Notification entries ("main" and "mine") plus two global on/off switches. all reads the event's
 * stored JSON through EventUtil, and buildSettings turns that map into an object. saveAll reverses
 * this, writing the lists as maps and the switches as boolean strings. Keys absent from the map
 * keep their defaults: empty lists and switches whose enabled flag is false. The getters return
 * the live lists and objects, so edits made through them are what saveAll stores.
 */
package com.ixsaren.bulletin_board.models.topic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the EBB notification settings.
 *  eg:
 *      "notification_settings"    : {
 *          "main"        : [{
 *              "topic_id"    : "2",
 *              "type"        : "general",
 *              "title"        : "HornBill fly to airport",
 *              "enabled"    : "true"
 *          }, {
 *              "topic_id"    : "3",
 *              "type"        : "secret",
 *              "title"        : "General Chat",
 *              "enabled"    : "true"
 *          }],
 *          "mine"        : [{
 *              "topic_id"    : "6",
 *              "type"        : "general",
 *              "title"        : "Ixsaren AMA",
 *              "enabled"    : "true"
 *          }],
 *          "community_updates"    : "true",
 *          "other"                : "true"
 *      }
 *  */

public class EbbNotificationSettings {

    // ========================================= Notification Settings ======================================
    //
    // Constructor
    //
    public EbbNotificationSettings() {
    }

    //
    // getters
    //
    private boolean mSuccessfullyLoaded = true; // indicates if successfully loaded
    /**
     * True for settings made by the constructor or built from a non-null map. It is false only
     * when buildSettings received a null map.
     */
    public boolean getSuccessfullyLoaded() {
        return mSuccessfullyLoaded;
    }

    /**
     * Replaced wholesale by buildSettings when "main" is present, so a list held from an earlier
     * getMain call is not updated.
     */
    @NonNull
    private List<Notification> mMain = new ArrayList<>();
    @NonNull
    public List<Notification> getMain() {
        return mMain;
    }

    @NonNull
    private List<Notification> mMine = new ArrayList<>();
    @NonNull
    public List<Notification> getMine() {
        return mMine;
    }

    /**
     * Its Type is fixed at creation, and only its enabled flag is read from or written to storage.
     */
    @NonNull
    private Notification mCommunityUpdates = new Notification(Notification.Type.CommunityUpdates);
    @NonNull
    public Notification getCommunityUpdates() {
        return mCommunityUpdates;
    }

    @NonNull
    private Notification mOther = new Notification(Notification.Type.Other);
    @NonNull
    public Notification getOther() {
        return mOther;
    }

    // ========================================= Get & Save & Deserialize notif settings ======================================
    //
    // all
    //
    @NonNull
    public static EbbNotificationSettings all(@NonNull String mEventID) {
        // If JSONUtil.mapFromJson yields null for the stored string, the result is default
        // settings with getSuccessfullyLoaded false.
        return buildSettings(JSONUtil.mapFromJson(EventUtil.getEbbNotifSettings(mEventID)));
    }

    //
    // save
    //
    public static void saveAll(@NonNull String mEventID, @Nullable EbbNotificationSettings settings) {
        // A null argument writes nothing, so the stored value stays as it was.
        if (settings == null) {
            return;
        }
        List<Map<String, Object>> mainList = serialize(settings.mMain);
        List<Map<String, Object>> mineList = serialize(settings.mMine);

        Map<String, Object> map = new HashMap<>();
        map.put("main", mainList);
        map.put("mine", mineList);
        // Only the enabled flag of each global switch is persisted, as a string through
        // ParsingUtil.boolToString.
        map.put("community_updates", ParsingUtil.boolToString(settings.mCommunityUpdates.getIsEnabled()));
        map.put("other", ParsingUtil.boolToString(settings.mOther.getIsEnabled()));

        // Stores the whole object as one JSON string, replacing the event's previous settings.
        EventUtil.setEbbNotifSettings(mEventID, JSONUtil.stringFromObject(map));
    }

    //
    // buildSettings
    //
    private static EbbNotificationSettings buildSettings(Map<String, Object> map) {
        EbbNotificationSettings settings = new EbbNotificationSettings();
        if (map == null) {
            settings.mSuccessfullyLoaded = false;
            return settings;
        }

        // The key check keeps the default list when "main" is absent. When the key is present, its
        // value goes through safeGetArrayMap with an empty list as the fallback.
        if (map.containsKey("main")) {
            settings.mMain = deserialize(ParsingUtil.safeGetArrayMap(map,"main", new ArrayList<>()));
        }
        if (map.containsKey("mine")) {
            settings.mMine = deserialize(ParsingUtil.safeGetArrayMap(map,"mine", new ArrayList<>()));
        }
        if (map.containsKey("community_updates")) {
            // For example, "community_updates": "true" is read as a string and then converted to a
            // boolean for the switch.
            settings.mCommunityUpdates.setIsEnabled(ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map,"community_updates", "")));
        }
        if (map.containsKey("other")) {
            settings.mOther.setIsEnabled(ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map,"other", "")));
        }
        return settings;
    }

    //
    // deserializeRequest
    //
    public static EbbNotificationSettings deserializeRequest(Map<String, Object> map) {
        // Same path as all, for a map the caller has already parsed.
        return buildSettings(map);
    }

    //
    // deserialize
    //
    private static List<Notification> deserialize(List<Map<String, Object>> input) {
        // Preserves input order, and each entry gets the default Type.Topic because the
        // no-argument constructor is used.
        List<Notification> mNotifications = new ArrayList<>();
        for (Map<String, Object> map : input) {
            Notification mTopicNotif = new Notification();
            mTopicNotif.deserialize(map);
            mNotifications.add(mTopicNotif);
        }
        return mNotifications;
    }

    //
    // serialize
    //
    private static List<Map<String, Object>> serialize(List<Notification> input) {
        // Output order matches the list order, one map per Notification.
        List<Map<String, Object>> mNotificationList = new ArrayList<>();
        for (Notification mTopicNotif : input) {
            mNotificationList.add(mTopicNotif.serialize());
        }
        return mNotificationList;
    }

}
