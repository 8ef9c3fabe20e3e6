/*
 * Holds a city's name, first-level administrative area and country as non-null strings, converts
 * them to and from a string-keyed map through JSONSerializable, and joins area and country for
 * display.
 */
package com.ixsaren.me_tab.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/** A city suggested by the cities autocompletion, or the user's stored location details. */
public class City implements JSONSerializable {
    @NonNull private String mName = "";
    @NonNull private String mAdminArea = "";
    @NonNull private String mCountry = "";

    @NonNull public String getName() { return mName; }
    @NonNull public String getAdminArea() { return mAdminArea; }
    @NonNull public String getcountry() { return mCountry; }

    /** "admin area, country", leaving out empty parts. */
    @NonNull
    public String getPrintableLocation() {
        // Empty parts are dropped without a stray comma: area "Ontario" with an empty country
        // gives "Ontario", and both empty gives an empty string.
        if (mAdminArea.isEmpty()) return mCountry;
        return mCountry.isEmpty() ? mAdminArea : mAdminArea + ", " + mCountry;
    }

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mName);
        // The area goes under the key admin_area_level_1, so deserialize must read that same key
        // for a round trip to keep it.
        map.put("admin_area_level_1", mAdminArea);
        map.put("country", mCountry);
        return map;
    }

    @Override
    public void deserialize(@Nullable Map<String, Object> data) {
        // Every field is overwritten on each call, with an empty string passed as the fallback for
        // each key.
        mName = ParsingUtil.safeGetStr(data, "name", "");
        mAdminArea = ParsingUtil.safeGetStr(data, "admin_area_level_1", "");
        mCountry = ParsingUtil.safeGetStr(data, "country", "");
    }
}
