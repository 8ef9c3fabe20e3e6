/*
 * Holds a school's name, location and country as non-null strings, maps them to and from
 * string-keyed maps through JSONSerializable, and joins location and country for display.
 */
package com.ixsaren.me_tab.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/** A school suggested by the universities autocompletion, or an education entry of the profile. */
public class University implements JSONSerializable {
    @NonNull private String mName = "";
    @NonNull private String mLocation = "";
    @NonNull private String mCountry = "";

    @NonNull public String getName() { return mName; }
    @NonNull public String getLocation() { return mLocation; }
    @NonNull public String getcountry() { return mCountry; }

    /** "location, country", leaving out empty parts. */
    @NonNull
    public String getPrintableLocation() {
        // Empty parts are skipped: location "Lyon" with an empty country gives "Lyon", and both
        // filled give "Lyon, France".
        if (mLocation.isEmpty()) return mCountry;
        return mCountry.isEmpty() ? mLocation : mLocation + ", " + mCountry;
    }

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mName);
        map.put("location", mLocation);
        map.put("country", mCountry);
        return map;
    }

    @Override
    public void deserialize(@Nullable Map<String, Object> data) {
        // Every field is reassigned on each call, with an empty string passed as the fallback for
        // each key.
        mName = ParsingUtil.safeGetStr(data, "name", "");
        mLocation = ParsingUtil.safeGetStr(data, "location", "");
        mCountry = ParsingUtil.safeGetStr(data, "country", "");
    }
}
