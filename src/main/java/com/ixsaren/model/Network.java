package com.ixsaren.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Network {
    /**
     * URL-encodes a query value as UTF-8; null gives "".
     */
    @NonNull
    public static String encodeURL(@Nullable String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * App version name sent with every request.
     */
    @NonNull
    public static String getVersion() {
        String version = Util.getVersion();
        return version == null ? "" : version;
    }
}
