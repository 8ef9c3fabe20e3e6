package com.ixsaren.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.LocalDateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class ParsingUtil {
    // Get value from String methods.

    /**
     * Use this to get integer values from Strings. If the String is not a valid integer, this method
     * will return 0.
     */
    public static int stringToInt(@Nullable String string) {
        if (string == null) return 0;
        try {return Integer.parseInt(string);}  // If the string is not a valid integer, this will throw an exception, so we use try catch to handle it.
        catch (Exception ignored) {return 0;}
    }

    public static long stringToLong(@Nullable String string) {
        if (string == null) return 0L;
        try {return Long.parseLong(string);}
        catch (Exception ignored) {return 0L;}
    }

    public static float stringToFloat(@Nullable String string) {
        if (string == null) return 0;
        try {return Float.parseFloat(string);}
        catch (Exception ignored) {return 0f;}
    }

    public static double stringToDouble(@Nullable String string) {
        if (string == null) return 0.0;
        try {return Double.parseDouble(string);}
        catch (Exception ignored) {return 0.0;}
    }

    /**
     * Use this to get color values from color string.
     */
    @ColorInt
    public static int stringToColorInt(@Nullable String colorString) {
        if (colorString == null) return 0;
        try {return Color.parseColor(colorString);}
        catch (Exception ignored) {return 0;}
    }

    /**
     * Use the following two methods to convert between string timestamp and LocalDateTime objects.
     * It converts the timestamp of seconds to timestamp of milliseconds when needed.
     *
     * If there is an exception, it will return current time because Joda does not have default time.
     */
    @NonNull public static LocalDateTime stringTsToTime(@Nullable String timestampInSeconds) {
        try {
            // Seconds may be fractional, e.g. "1.5" becomes 1500 ms. A null or unparsable string
            // throws and falls back to the current time, not to epoch zero.
            long timestampInMillis = Double.valueOf(Double.valueOf(timestampInSeconds) * 1000).longValue();
            return new LocalDateTime(timestampInMillis);
        }
        catch (Exception e) {
            e.printStackTrace();
            return new LocalDateTime();
        }
    }
    @NonNull public static LocalDateTime tsToTime(long timestampInSeconds) {
        try {
            // The multiplication is done in double so a large seconds value does not overflow long
            // during it.
            long timestampInMillis = Double.valueOf(timestampInSeconds * 1000.0).longValue();
            return new LocalDateTime(timestampInMillis);
        }
        catch (Exception e) {
            e.printStackTrace();
            return new LocalDateTime();
        }
    }

    /**
     * This method converts a datetime string with pattern yyyy-MM-dd HH:mm:ss.SSS to LocalDateTime.
     * If needed, you can use a customized pattern by calling stringToTime(s, pattern) instead.
     *
     * Note that this method assumes the datetime that you are parsing is the user's local time.
     * Everywhere in Ixsaren app, DO NOT pass in any datetime of other timezones.
     */
    public static LocalDateTime stringToTime(String s) {
        return stringToTime(s, "yyyy-MM-dd HH:mm:ss.SSS");
    }
    public static LocalDateTime stringToTime(String s, String pattern) {
        return LocalDateTimeUtil.parse(s, pattern);
    }
    public static String timeToString(@Nullable LocalDateTime instance) {
        return timeToString(instance, "yyyy-MM-dd HH:mm:ss.SSS");
    }
    public static String timeToString(@Nullable LocalDateTime instance, @NonNull String pattern) {
        return LocalDateTimeUtil.format(instance, pattern);
    }

    /**
     * This method converts Unix timestamp (in seconds) to a readable time string in a specified time zone.
     */
    @NonNull
    public static String getDateTimeStringWithTimezone(@NonNull String timestampInSeconds, @NonNull String pattern, @NonNull String timezoneID) {
        String result = "";
        if (!timestampInSeconds.isEmpty() && !pattern.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            // Any unparsable timestamp throws out of this method; nothing here catches it.
            long timestampInMilli = Double.valueOf(Double.valueOf(timestampInSeconds) * 1000).longValue();
            calendar.setTime(new Date(timestampInMilli));
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            // An empty timezone ID means the device's default zone.
            final String timezoneToDisplay = timezoneID.isEmpty() ? TimeZone.getDefault().getID() : timezoneID;
            sdf.setTimeZone(TimeZone.getTimeZone(timezoneToDisplay));
            result = sdf.format(calendar.getTime());
        }
        return result;
    }

    /**
     * This method changes string date format to another format
     * Ex: From 2020-01-01 -> 01-01-2020
     */
    @NonNull
    public static String changeDateFormat(String inputDate, String inputFormat, String outputFormat) {
        try {
            Date date = new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(inputDate);
            return new SimpleDateFormat(outputFormat, Locale.getDefault()).format(date);
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * These two methods convert between yes/no string and boolean.
     */
    public static String boolToString(boolean value) {
        return value ? "yes" : "no";
    }
    public static String nullableBoolToString(@Nullable Boolean value) {
        if (value == null) return "";
        return value ? "yes" : "no";
    }

    /**
     * For methods that parse from string to boolean, by default if the value is null or
     * not recognized, they return false, except for stringToBoolTrueByDefault.
     * If used in new code, make sure it is clear which default applies.
     */
    public static boolean stringToBool(String value) {
        return value != null && value.equalsIgnoreCase("yes");
    }
    public static boolean stringToBoolTrueByDefault(String value) {
        // Anything other than "no", including null, counts as true.
        return !(value != null && value.equalsIgnoreCase("no"));
    }
    /**
     * For methods that parse from string to boolean, this method does not return false by default
     * if the value is neither yes nor no. Instead, it will return null.
     */
    @Nullable
    public static Boolean stringToBoolNullByDefault(String value) {
        // A null value throws NullPointerException here; it is not mapped to null.
        if (value.equalsIgnoreCase("yes"))
            return true;
        else if (value.equalsIgnoreCase("no"))
            return false;
        else
            return null;
    }

    // Get value from JSONObject methods.

    /**
     * These are two generic methods that get value from maps and JSONObjects.
     * If the key exists, we get the value.
     * If the value is missing or there is an exception, the method returns the given default value.
     */
    @SuppressWarnings("unchecked")
    public static <T, U> T safeGet(Map<String, U> map, @NonNull String key, T placeHolderValue) {
        if (map == null) return placeHolderValue;
        T result = null;
        if (map.containsKey(key)) {
            // is there any stricter way to check object type? Or why does it not throw exception when not match
            try {result = (T) map.get(key);
            } catch (ClassCastException ignored) {}
        }
        return safeGet(result, placeHolderValue);
    }
    private static <T> T safeGet(JSONObject jsonData, @NonNull String key, T placeHolderValue) {
        T result = null;
        if (jsonData.has(key)) {
            // As in the map version, a mismatched type slips past this cast and is caught by the
            // typed safeGetX wrapper.
            try {result = (T) jsonData.get(key);
            } catch (Exception ignored) {}
        }
        return safeGet(result, placeHolderValue);
    }

    /**
     * These return the given placeholder if the value is missing or cannot be read as the requested type.
     */
    public static String safeGetStr(Map<String, ?> hashmap, String key, String placeHolder) {
        String returnString;
        try {returnString = safeGet(hashmap, key, placeHolder);}
        catch (Exception ignored) {returnString = placeHolder;}
        return returnString;
    }
    public static String safeGetStr(JSONObject jsonData, String key, String placeHolder) {
        String returnString;
        try {returnString = safeGet(jsonData, key, placeHolder);}
        catch (Exception ignored) {returnString = placeHolder;}
        return returnString;
    }
    public static <T extends String> List<T> safeGetArray(Map<String, ?> hashmap, @NonNull String key, List<T> placeHolder) {
        try {return safeGet(hashmap, key, placeHolder);}
        catch (Exception ignored) {return placeHolder;}
    }

    /**
     * same as previous one, but with jsonArray.
     */
    public static JSONArray safeGetArray(JSONObject jsonData, String key, JSONArray placeHolder) {
        JSONArray returnArray;
        try {returnArray = safeGet(jsonData, key, placeHolder);}
        catch (Exception ignored) {returnArray = placeHolder;}
        return returnArray;
    }

    public static List<Map<String, Object>> safeGetArrayMap(Map<String, ?> hashmap, @NonNull String key, List<Map<String, Object>> placeHolder) {
        List<Map<String, Object>> returnArrayMap;
        try {returnArrayMap = safeGet(hashmap, key, placeHolder);}
        catch (Exception ignored) {returnArrayMap = placeHolder;}
        return returnArrayMap;
    }

    /**
    this method will get you map from a hashmap, it is used to generate map within an arrayMap.
    The map comes back as Map<String, Object>, as one doesn't know what is within map.
     */
    public static Map<String, Object> safeGetMap(Map<String, ?> hashmap, String key, Map<String, Object> placeHolder) {
        Map<String, Object> returnMap;
        try {returnMap = safeGet(hashmap, key, placeHolder);}
        catch (Exception ignored) {returnMap = placeHolder;}
        return returnMap;
    }

    /**
     little bit redundant, but work with jsonObjects.
     */
    public static JSONObject safeGetMap(JSONObject jsonData, String key, JSONObject placeHolder) {
        JSONObject returnMap;
        try {returnMap = safeGet(jsonData, key, placeHolder);}
        catch (Exception ignored) {returnMap = placeHolder;}
        return returnMap;
    }

    public static Integer safeGetInt(Map<String, ?> hashmap, String key, Integer placeHolder) {
        Integer returnInt;
        try {returnInt = safeGet(hashmap, key, placeHolder);}
        catch (Exception ignored) {returnInt = placeHolder;}
        return returnInt;
    }

    /**
     * little bit redundant, but work with jsonObjects.
     */
    public static Integer safeGetInt(JSONObject jsonData, String key, Integer placeHolders) {
        Integer returnInt;
        try {returnInt = safeGet(jsonData, key, placeHolders);}
        catch (Exception ignored) {returnInt = placeHolders;}
        return returnInt;
    }

    public static Long safeGetLong(Map<String, ?> hashmap, String key, Long placeHolder){
        Long returnInt;
        try {returnInt = safeGet(hashmap, key, placeHolder);}
        catch (Exception ignored) {returnInt = placeHolder;}
        return returnInt;
    }

    public static Boolean safeGetBool(Map<String, ?> hashmap, String key, Boolean placeHolder) {
        Boolean returnBoolean;
        try {returnBoolean = safeGet(hashmap, key, placeHolder);}
        catch (Exception ignored) {returnBoolean = placeHolder;}
        return returnBoolean;
    }

    public static Boolean safeGetBoolFromBoolMap(Map<String, Boolean> hashmap, String key, Boolean placeHolder){
        Boolean returnBoolean;
        try {returnBoolean = safeGet(hashmap, key, placeHolder);}
        catch (Exception e) {returnBoolean = placeHolder;}
        return returnBoolean;
    }

    public static String safeGetPreventingTypeInconsistencies(Map<String, ?> hashmap, String key, String placeHolder) {
        String returnString = safeGetStr(hashmap, key, placeHolder);
        // Compares references, not contents: the fallback runs only when safeGetStr handed back
        // this exact placeholder object. An equal string read from the map does not trigger it,
        // unlike the JSONObject overload below, which uses equals().
        if (returnString == placeHolder) { // if that is not proper, try converting from integer if it has one
            int integer = safeGetInt(hashmap, key, 0);
            // A stored 0 cannot be told apart from a missing key here, so a numeric 0 never
            // becomes "0" and the placeholder is kept.
            if (integer != 0) {
                returnString = String.valueOf(integer);
            }
        }
        return returnString;
    }
    public static String safeGetPreventingTypeInconsistencies(JSONObject hashmap, String key, String placeHolder) {
        String returnString = safeGetStr(hashmap, key, placeHolder);
        if (returnString.equals(placeHolder)) { // if that is not proper, try converting from integer if it has one
            int integer = safeGetInt(hashmap, key, 0);
            if (integer != 0) {
                returnString = String.valueOf(integer);
            }
        }
        return returnString;
    }

    public static <T extends JSONSerializable> List<T> safeDeserializeArray(Map<String, Object> hashmap, String key, Class<T> Info) {
        // A missing or wrongly typed key gives null, which becomes an empty list.
        return safeDeserializeArray(safeGetArrayMap(hashmap, key, null), Info);
    }
    public static <T extends JSONSerializable> List<T> safeDeserializeArray(List<Map<String, Object>> arrayMap, Class<T> Info) {
        List<T> result = new ArrayList<>();
        if (arrayMap != null) {
            for (Map<String, Object> i : arrayMap) {
                try {
                    // Needs a public no-arg constructor; a class without one yields no items and
                    // no error.
                    T item = Info.newInstance();
                    item.deserialize(i);
                    result.add(item);
                }
                catch (Exception ignored) {}
            }
        }
        return result;
    }

    public static <T extends JSONSerializable> List<Map<String, Object>> safeSerializeArray(@Nullable List<T> ArrayList) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (ArrayList != null) {
            for (T i : ArrayList) {
                // A null element throws NullPointerException; there is no per-item guard.
                result.add(i.serialize());
            }
        }
        return result;
    }

    public static <T extends JSONSerializable> Map<String, T> safeDeserializeMap(Map<String, Object> hashmap, Class<T> Info) {
        Map<String, T> result = new HashMap<>();
        if (hashmap != null) {
            // Each value is read back through safeGetMap. A value that is not a map deserializes
            // from an empty HashMap instead of being skipped. An entry is dropped only if
            // instantiation or deserialize throws.
            for (Map.Entry i : hashmap.entrySet()) {
                try {
                    T item = Info.newInstance();
                    item.deserialize(safeGetMap(hashmap, (String)i.getKey(), new HashMap<>()));
                    result.put((String)i.getKey(), item);
                }
                catch (Exception e) {e.printStackTrace();}
            }
        }
        return result;
    }

    public static <T extends JSONSerializable> Map<String, Object> safeSerializeMap(@Nullable Map<String, T> hashmap) {
        Map<String, Object> result = new HashMap<>();
        if (hashmap != null) {
            for (Map.Entry<String, T> i : hashmap.entrySet()) {
                // A null value throws NullPointerException.
                result.put(i.getKey(), i.getValue().serialize());
            }
        }
        return result;
    }

    public static <T, E> T getFirstKeyByValue(@NonNull Map<T, E> map, @NonNull E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            // Map iteration order decides which key is "first" when several keys hold the value.
            // Returns null if no entry matches.
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static boolean getIsOnTheSameDay(@NonNull String timeInSecStr1, @NonNull String timeInSecStr2, @NonNull String timezoneID) {
        boolean result = false;
        try {
            final String timezoneToDisplay = timezoneID.isEmpty() ? TimeZone.getDefault().getID() : timezoneID;
            // Integer seconds only. "1.5" fails parseLong and the method returns false. The times
            // * 1000 is long math.
            Date date1 = new Date(Long.parseLong(timeInSecStr1) * 1000);
            Date date2 = new Date(Long.parseLong(timeInSecStr2) * 1000);
            // Two instants fall on the same day when their yyyyMMdd strings match in the display
            // zone, so the result depends on the zone given.
            DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone(timezoneToDisplay));
            String day1Str = format.format(date1);
            String day2Str = format.format(date2);
            result = day1Str.equals(day2Str);
        }
        catch (Exception ignored) {}
        return result;
    }

    @NonNull
    public static JSONObject safeGetJSONObjWithIndex(@NonNull JSONArray jsonArray, int index, @NonNull JSONObject defaultValue) {
        JSONObject result;
        try {
            result = jsonArray.getJSONObject(index);
        }
        catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }

    @NonNull
    public static String timeInSecondsToIntuitiveTimeStr(@NonNull Context context, long timeInSeconds) {
        String result = "";
        try {
            // All three units are truncated from the same total. The largest nonzero unit wins,
            // e.g. 7200 s is "2 hours" and 90000 s is "1 day".
            long minutes = timeInSeconds / 60;
            long hours = timeInSeconds / (60 * 60);
            long days = timeInSeconds / (60 * 60 * 24);
            if (days > 0) {
                result = String.format(
                        context.getResources().getQuantityString(R.plurals.home_networkTable_day, (int)days),
                        (int)days);
            }
            else if (hours > 0) {
                result = String.format(
                        context.getResources().getQuantityString(R.plurals.home_networkTable_hour, (int)hours),
                        (int)hours);
            }
            else if (minutes > 0) {
                // Unlike the other branches, this uses a single string, not a plural, and passes
                // the long directly.
                result = context.getResources().getString(R.string.home_networkTable_min, minutes);
            }
            else {
                result = String.format(
                        context.getResources().getQuantityString(R.plurals.home_networkTable_second, (int)timeInSeconds),
                        (int)timeInSeconds);
            }
        }
        catch (Exception ignored) {}
        return result;
    }

    /**
     * This method converts pixel number to Dp number according to current screen pixel density.
     */
    public static int pxToDp(@NonNull Context context, int px) {
        // Truncates toward zero, e.g. 5 px at density 2.0 gives 2 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }
    public static int dpToPx(@NonNull Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    public static String rankNumToRankStr(int rankNum) {
        // Zero and negatives yield an empty string. Other ranks get their English ordinal suffix,
        // so 11 is "11th" and 21 is "21st".
        return rankNum > 0 ? NumberUtil.INSTANCE.toOrdinalString(rankNum) : "";
    }

    public static int rankStrToRankNum(@NonNull String rankStr) {
        int result = 0;
        // Strips the last two characters as a suffix, e.g. "12th" gives 12. Shorter strings, or a
        // non-numeric rest, give 0.
        if (rankStr.length() >= 3) {
            result = stringToInt(rankStr.substring( 0, rankStr.length() - 2));
        }
        return result;
    }

    public static String getFormattedDay(final String timestampStr, final String eventTimezone) {
        final String timezoneID = getTimezoneID(eventTimezone);
        return getDateTimeStringWithTimezone(timestampStr, "EEEE, MMMM d", timezoneID);
    }

    public static String getFormattedDayWithYear(final String timestampStr, final String eventTimezone) {
        final String timezoneID = getTimezoneID(eventTimezone);
        return getDateTimeStringWithTimezone(timestampStr, "EEEE, MMMM d, yyyy", timezoneID);
    }

    public static String getFormattedTimeWithTimeZone(final String timestampStr, final String eventTimezone) {
        final String timezoneID = getTimezoneID(eventTimezone);
        return getDateTimeStringWithTimezone(timestampStr, "hh:mm a z", timezoneID);
    }

    public static String getDateString(final String timestampStr, final String eventTimezone) {
        final String timezoneID = getTimezoneID(eventTimezone);
        return getDateTimeStringWithTimezone(timestampStr, "yyyy-MM-dd", timezoneID);
    }

    public static String getTimezoneID(final String imeventTimezoneStr) {
        // Falls back to the device zone when EventUtil says the event uses local time.
        return EventUtil.shouldUseLocalTime(imeventTimezoneStr)  ? TimeZone.getDefault().getID() : EventUtil.getTimezone(imeventTimezoneStr);
    }

    public static String getOutputWithSpecifiedFormat(final String timestampStr, final String eventTimezone, String format) {
        final String timezoneID = getTimezoneID(eventTimezone);
        return getDateTimeStringWithTimezone(timestampStr, format, timezoneID);
    }

    public static int boolToInt(boolean bool){
        return bool ? 1 : 0;
    }

    /**
     * Returns the placeholder only for null, never for other empty values.
     */
    @org.jetbrains.annotations.NotNull public static<T> T safeGet(@org.jetbrains.annotations.Nullable T t, @org.jetbrains.annotations.NotNull T placeholder) {
        return t != null ? t : placeholder;
    }
}
