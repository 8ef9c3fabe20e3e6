/*
 * Holds one emoji's slug, characters and label as non-null strings and converts it to and from a
 * string-keyed map.
 */
package com.ixsaren.emojis.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * An emoji: its slug (the reaction key), the emoji character(s) and a readable label.
 */
public class Emoji implements JSONSerializable {
    /**
     * Every field starts as an empty string, so the getters never return null, even before
     * deserialize runs.
     */
    @NonNull private String mSlug = "";
    @NonNull private String mUnicode = "";
    @NonNull private String mLabel = "";

    @NonNull public String getSlug() { return mSlug; }
    @NonNull public String getUnicode() { return mUnicode; }
    @NonNull public String getLabel() { return mLabel; }

    /**
     * Builds a new map each call with exactly three keys. Any group value in the data the emoji
     * was read from is not kept.
     */
    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("slug", mSlug);
        map.put("unicode", mUnicode);
        map.put("label", mLabel);
        return map;
    }

    /**
     * Null data leaves all three fields as they were. Otherwise each field is overwritten, with ""
     * passed to safeGetStr as the fallback.
     */
    @Override
    public void deserialize(@Nullable Map<String, Object> data) {
        if (data == null) return;
        mSlug = ParsingUtil.safeGetStr(data, "slug", "");
        mUnicode = ParsingUtil.safeGetStr(data, "unicode", "");
        mLabel = ParsingUtil.safeGetStr(data, "label", "");
    }
}
