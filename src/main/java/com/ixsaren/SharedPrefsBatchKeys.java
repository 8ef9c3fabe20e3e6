package com.ixsaren;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * Thin wrappers over the batch SharedPreferences file; every one-argument-less overload reads from
 * or writes to IxsarenApplication.getBatchSharedPreferences(), while the overloads taking a prefs
 * object let callers use another file with the same encoding rules.
 */
public class SharedPrefsBatchKeys {
    // -----------------------------------------------------------
    // Basics - Get methods
    // -----------------------------------------------------------
    public static boolean getBool(@NonNull String key, boolean defaultValue) {
        return getBool(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    public static boolean getBool(@NonNull SharedPreferences prefs, @NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
    @Nullable
    public static String getString(@NonNull String key, @Nullable String defaultValue) {
        return getString(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    @Nullable
    public static String getString(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
    /**
     * Get a string-list from the shared preferences. The list is stored as a JSON string underneath.
     * @param key   preferences key
     * @param defaultValue  default value if the key doesn't exist
     * @return list of strings for this key
     */
    @Nullable
    public static List<String> getStringArray(@NonNull String key, @Nullable List<String> defaultValue) {
        return getStringArray(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    /**
     * Get a string-list from the shared preferences. The list is stored as a JSON string underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param defaultValue  default value if the key doesn't exist
     * @return list of strings for this key
     */
    @Nullable
    public static List<String> getStringArray(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable List<String> defaultValue) {
        // A missing key yields null here, and whatever JSONUtil returns for null or unparsable
        // text is replaced by defaultValue through ParsingUtil.safeGet.
        String value = prefs.getString(key, null);
        List<String> list = JSONUtil.stringListFromJson(value);
        return ParsingUtil.safeGet(list, defaultValue);
    }
    public static int getInt(@NonNull String key, int defaultValue) {
        return getInt(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    public static int getInt(@NonNull SharedPreferences prefs, @NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
    public static long getLong(@NonNull String key, long defaultValue) {
        return getLong(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    public static long getLong(@NonNull SharedPreferences prefs, @NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
    /**
     * Get a map from the shared preferences. The map is stored as a JSON string underneath.
     * @param key   preferences key
     * @param defaultValue  default value if the key doesn't exist
     * @return map for this key
     */
    @Nullable
    public static Map<String, Object> getMap(@NonNull String key, @Nullable Map<String, Object> defaultValue) {
        return getMap(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    /**
     * Get a map from the shared preferences. The map is stored as a JSON string underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param defaultValue  default value if the key doesn't exist
     * @return map for this key
     */
    @Nullable
    public static Map<String, Object> getMap(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable Map<String, Object> defaultValue) {
        // Reads with a null default so a missing key and a stored value that fails to parse both
        // end in defaultValue rather than in a partly built map.
        String value = getString(prefs, key, null);
        Map<String, Object> map = JSONUtil.mapFromJson(value);
        return ParsingUtil.safeGet(map, defaultValue);
    }
    /**
     * Get a map list from the shared preferences. The map list is stored as a JSON string underneath.
     * @param key   preferences key
     * @param defaultValue  default value if the key doesn't exist
     * @return map list for this key
     */
    @Nullable
    public static List<Map<String, Object>> getMapList(@NonNull String key, @Nullable List<Map<String, Object>> defaultValue) {
        return getMapList(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    /**
     * Get a map list from the shared preferences. The map list is stored as a JSON string underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param defaultValue  default value if the key doesn't exist
     * @return map list for this key
     */
    @Nullable
    public static List<Map<String, Object>> getMapList(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable List<Map<String, Object>> defaultValue) {
        String value = getString(prefs, key, null);
        List<Map<String, Object>> list = JSONUtil.mapListFromJson(value);
        return ParsingUtil.safeGet(list, defaultValue);
    }
    /**
     * Get a date from the shared preference. The date is stored as a string in "yyyy-MM-dd" format underneath.
     * @param key   preferences key
     * @param defaultValue  default LocalDateTime value if the key doesn't exist
     * @return the LocalDateTime value stored as the key
     */
    @Nullable
    public static LocalDateTime getDate(@NonNull String key, @Nullable LocalDateTime defaultValue) {
        return getDate(IxsarenApplication.getBatchSharedPreferences(), key, defaultValue);
    }
    /**
     * Get a date from the shared preference. The date is stored as a string in "yyyy-MM-dd" format underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param defaultValue  default LocalDateTime value if the key doesn't exist
     * @return the LocalDateTime value stored as the key
     */
    @Nullable
    public static LocalDateTime getDate(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable LocalDateTime defaultValue) {
        // Starting from defaultValue means a missing key, a null string or a parse failure all
        // return the caller's default.
        LocalDateTime date = defaultValue;
        try {
            String dateStr = prefs.getString(key, null);
            if (dateStr != null) {
                // Only the date part is stored, so any time of day is lost on the round trip; a
                // value saved at 15:30 on 2020-03-04 reads back with the time that
                // LocalDateTimeUtil.parse gives to "2020-03-04".
                date = LocalDateTimeUtil.parse(dateStr, "yyyy-MM-dd");
            }
        } catch (Exception ignored) { }
        return date;
    }



    // -----------------------------------------------------------
    // Basics - Set methods
    // -----------------------------------------------------------
    public static void setBool(@NonNull String key, boolean value) {
        setBool(IxsarenApplication.getBatchSharedPreferences(), key, value);
    }
    public static void setBool(@NonNull SharedPreferences prefs, @NonNull String key, boolean value) {
        // apply() commits asynchronously, so a read right after returns the new value in memory,
        // but the disk write may not have finished if the process dies.
        prefs.edit().putBoolean(key, value).apply();
    }
    public static void setString(@NonNull String key, @Nullable String value) {
        setString(IxsarenApplication.getBatchSharedPreferences(), key, value);
    }
    public static void setString(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable String value) {
        prefs.edit().putString(key, value).apply();
    }
    /**
     * Set a string-list into the shared preferences. The list is stored as a JSON string underneath.
     * @param key   preferences key
     * @param values    list of strings for this key
     */
    public static void setStringArray(@NonNull String key, @Nullable List<String> values) {
        setStringArray(IxsarenApplication.getBatchSharedPreferences(), key, values);
    }
    /**
     * Set a string-list into the shared preferences. The list is stored as a JSON string underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param values    list of strings for this key
     */
    public static void setStringArray(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable List<String> values) {
        // The list is serialized to JSON text and stored as a string, which getStringArray must
        // decode with the same JSONUtil format.
        String value = JSONUtil.stringFromObject(values);
        prefs.edit().putString(key, value).apply();
    }
    public static void setInt(@NonNull String key, int value) {
        setInt(IxsarenApplication.getBatchSharedPreferences(), key, value);
    }
    public static void setInt(@NonNull SharedPreferences prefs, @NonNull String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
    public static void setLong(@NonNull String key, long value) {
        setLong(IxsarenApplication.getBatchSharedPreferences(), key, value);
    }
    public static void setLong(@NonNull SharedPreferences prefs, @NonNull String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
    /**
     * Set a map into the shared preferences. The map is stored as a JSON string underneath.
     * @param key   preferences key
     * @param value    map for this key
     */
    public static void setMap(@NonNull String key, @Nullable Map<String, Object> value) {
        setMap(IxsarenApplication.getBatchSharedPreferences(), key, value);
    }
    /**
     * Set a map into the shared preferences. The map is stored as a JSON string underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param value    map for this key
     */
    public static void setMap(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable Map<String, Object> value) {
        // Written through setString, so the value lands as plain JSON text that getMap reads back.
        String jsonStr = JSONUtil.stringFromObject(value);
        setString(prefs, key, jsonStr);
    }
    /**
     * Set a map list into the shared preferences. The map list is stored as a JSON string underneath.
     * @param key   preferences key
     * @param value    list of String Map for this key
     */
    public static void setMapList(@NonNull String key, @Nullable List<Map<String, Object>> value) {
        setMapList(IxsarenApplication.getBatchSharedPreferences(), key, value);
    }
    /**
     * Set a map list into the shared preferences. The map list is stored as a JSON string underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param value    list of String Map for this key
     */
    public static void setMapList(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable List<Map<String, Object>> value) {
        String jsonStr = JSONUtil.stringFromObject(value);
        setString(prefs, key, jsonStr);
    }
    /**
     * Set a LocalDateTime DateTime into the shared preferences. The date is stored as a string in "yyyy-MM-dd" format underneath.
     * @param key   preferences key
     * @param date  LocalDateTime date to be stored
     */
    public static void setDate(@NonNull String key, @NonNull LocalDateTime date) {
        setDate(IxsarenApplication.getBatchSharedPreferences(), key, date);
    }
    /**
     * Set a LocalDateTime DateTime into the shared preferences. The date is stored as a string in "yyyy-MM-dd" format underneath.
     * @param prefs saved shared preferences object
     * @param key   preferences key
     * @param date  LocalDateTime date to be stored
     */
    public static void setDate(@NonNull SharedPreferences prefs, @NonNull String key, @NonNull LocalDateTime date) {
        // Formatting failures are swallowed, leaving any earlier value under the key unchanged.
        try {
            // Must use the same "yyyy-MM-dd" pattern as getDate, or saved values will no longer
            // parse.
            String dateStr = LocalDateTimeUtil.format(date, "yyyy-MM-dd");
            prefs.edit().putString(key, dateStr).apply();
        } catch (Exception ignored) { }
    }



    // -----------------------------------------------------------
    // Basics - Others
    // -----------------------------------------------------------
    /**
     * Sets the given value for all the keys that contains one of the given key fragments in their key name.
     * The old values will be overwritten and updated based on the given value. Supported value types are
     * String, and Boolean, and if not supported, nothing will happen.
     */
    public static void resetKeysMatching(@NonNull List<String> keyFragments, @Nullable Object value) {
        resetKeysMatching(IxsarenApplication.getBatchSharedPreferences(), keyFragments, value);
    }
    /**
     * Only String and Boolean values are written; any other type, including null, leaves every
     * matching key untouched.
     */
    public static void resetKeysMatching(@NonNull SharedPreferences prefs, @NonNull List<String> keyFragments, @Nullable Object value) {
        // getAll() is a snapshot, so writing matching keys inside the loop does not disturb the
        // iteration.
        Map<String, ?> map = prefs.getAll();
        if (map == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            // A null key is skipped, and the scan goes on with the entries after it.
            if(key == null) {
                continue;
            }
            // A key matching several fragments is written once per match with the same value, so
            // the result equals a single write.
            for (String keyFragment : keyFragments) {
                if (!key.contains(keyFragment)) {
                    continue;
                }
                if (value instanceof String) {
                    setString(prefs, key, (String) value);
                } else if (value instanceof Boolean) {
                    setBool(prefs, key, (Boolean) value);
                }
            }
        }
    }
    /**
     * Delete the given key from the batch shared preferences.
     * @param key The key to be removed. Its value will also be removed.
     */
    public static void delete(@NonNull String key) {
        // Always targets the batch preferences file; there is no overload for another prefs
        // object.
        IxsarenApplication.getBatchSharedPreferences().edit().remove(key).apply();
    }
}
