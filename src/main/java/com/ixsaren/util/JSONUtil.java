package com.ixsaren.util;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * JSON text to and from maps and lists. Numbers come back as Integer, Long or Double, objects as
 * maps and arrays as lists. Unparsable or null input gives null.
 */
public class JSONUtil {
    public static final ObjectMapper objectMapper = new ObjectMapper();

    @Nullable
    public static Map<String, Object> mapFromJson(@Nullable String json) {
        return read(json, new TypeReference<Map<String, Object>>() {});
    }

    @Nullable
    public static Map<String, Object> mapFromJsonObject(@Nullable JSONObject jsonObject) {
        return jsonObject == null ? null : mapFromJson(jsonObject.toString());
    }

    @Nullable
    public static List<Map<String, Object>> mapListFromJson(@Nullable String json) {
        return read(json, new TypeReference<List<Map<String, Object>>>() {});
    }

    @Nullable
    public static List<String> stringListFromJson(@Nullable String json) {
        return read(json, new TypeReference<List<String>>() {});
    }

    /**
     * Reads a JSON string value, e.g. "\"abc\"" gives "abc".
     */
    @Nullable
    public static String stringFromJson(@Nullable String json) {
        return read(json, new TypeReference<String>() {});
    }

    /**
     * Writes any map, list or value as JSON text; a failure gives "".
     */
    public static <T> String stringFromObject(@Nullable T object) {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (Exception e) {
            IxsarenLog.w("JSONUtil", "stringFromObject failed", e);
            return "";
        }
    }

    @Nullable
    private static <T> T read(@Nullable String json, TypeReference<T> type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return objectMapper.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
