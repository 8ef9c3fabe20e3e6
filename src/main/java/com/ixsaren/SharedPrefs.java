/*
 * Reads and writes single values in the app's default SharedPreferences, which IxsarenApplication
 * hands out on each call. Typed getters return the caller's default when the key is absent.
 * Setters queue the write with apply, so the change is visible in memory at once while the disk
 * write happens in the background. Maps and map lists pass through JSONUtil as strings, so getMap
 * and getMapList decode what setMap and setMapList stored under the same key.
 */
package com.ixsaren;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.List;
import java.util.Map;

/**
 * Thin wrappers over the app's default SharedPreferences; maps and map lists are stored as JSON
 * strings, the same encoding SharedPrefsBatchKeys uses for the batch file.
 */
public class SharedPrefs {
    public static boolean getBool(@NonNull String key, boolean defaultValue) {
        return IxsarenApplication.getDefaultSharedPreferences().getBoolean(key, defaultValue);
    }
    @Nullable
    public static String getString(@NonNull String key, @Nullable String defaultValue) {
        return IxsarenApplication.getDefaultSharedPreferences().getString(key, defaultValue);
    }
    public static int getInt(@NonNull String key, int defaultValue) {
        return IxsarenApplication.getDefaultSharedPreferences().getInt(key, defaultValue);
    }
    public static long getLong(@NonNull String key, long defaultValue) {
        return IxsarenApplication.getDefaultSharedPreferences().getLong(key, defaultValue);
    }
    /**
     * Reads the raw JSON string, which is null when the key is unset, and hands the decoded map
     * and the caller's default to ParsingUtil.safeGet.
     */
    public static Map<String, Object> getMap(@NonNull String key, @Nullable Map<String, Object> defaultValue) {
        return ParsingUtil.safeGet(JSONUtil.mapFromJson(getString(key, null)), defaultValue);
    }
    @Nullable
    public static List<Map<String, Object>> getMapList(@NonNull String key, @Nullable List<Map<String, Object>> defaultValue) {
        return ParsingUtil.safeGet(JSONUtil.mapListFromJson(getString(key, null)), defaultValue);
    }

    public static void setBool(@NonNull String key, boolean value) {
        IxsarenApplication.getDefaultSharedPreferences().edit().putBoolean(key, value).apply();
    }
    /**
     * Passing null to putString removes the key. Constants.setIxsarenHost relies on this to clear
     * the chosen host.
     */
    public static void setString(@NonNull String key, @Nullable String value) {
        IxsarenApplication.getDefaultSharedPreferences().edit().putString(key, value).apply();
    }
    public static void setInt(@NonNull String key, int value) {
        IxsarenApplication.getDefaultSharedPreferences().edit().putInt(key, value).apply();
    }
    public static void setMap(@NonNull String key, @Nullable Map<String, ?> value) {
        setString(key, JSONUtil.stringFromObject(value));
    }
    public static void setMapList(@NonNull String key, @Nullable List<Map<String, Object>> value) {
        setString(key, JSONUtil.stringFromObject(value));
    }
}
