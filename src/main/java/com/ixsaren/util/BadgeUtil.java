package com.ixsaren.util;

import androidx.annotation.NonNull;

import com.ixsaren.SharedPrefs;

import java.util.List;
import java.util.Map;

public class BadgeUtil {

    /**
     * Return shared preference key for getting the value of notification badge count.
     * @param event_id, event id
     * @param feature, feature of the notification badge
     * @return the shared preference key
     */
    private static String getBadgeCountKey(@NonNull String event_id, @NonNull String feature) {
        return "badge_count_prefix_" + event_id + "_" + feature;
    }

    /**
     * Save notification badge counts and notification to shared preference.
     * @param event_id, event id
     * @param notis_badges, notification badge counts to be saved
     */
    public static void save(@NonNull String event_id, @NonNull List<Map<String, Object>> notis_badges) {
        for (Map<String, Object> item: notis_badges) {
            try {
                String feature = ParsingUtil.safeGetStr(item, "feature", "");
                int count = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(item, "count", "0"));
                String key = getBadgeCountKey(event_id, feature);
                SharedPrefs.setInt(key, SharedPrefs.getInt(key, 0) + count);

                if ("floormap".equals(feature)) {
                    EventUtil.setFloormapUpdated(event_id, true);
                }

                if ("direction".equals(feature)) {
                    EventUtil.setLogisticsUpdated(event_id, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get notification badge count by feature.
     * @param event_id, event id
     * @param feature, feature of the notification badge
     * @return the stored badge count
     */
    public static int get(@NonNull String event_id, @NonNull String feature) {
        return SharedPrefs.getInt(getBadgeCountKey(event_id, feature), 0);
    }

    /**
     * Reset the badge count of specific feature
     * @param event_id, event id
     * @param feature, the notification badge feature to clear
     */
    public static void clear(String event_id, String feature) {
        SharedPrefs.setInt(getBadgeCountKey(event_id, feature), 0);
    }

}
