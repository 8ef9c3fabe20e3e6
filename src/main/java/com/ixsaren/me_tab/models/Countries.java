package com.ixsaren.me_tab.models;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** The list of countries offered by the location form. */
public final class Countries {
    private Countries() {}

    /** ISO 3166 country code to its English name. */
    @NonNull
    public static Map<String, String> loadCountriesList(@Nullable Context context) {
        Map<String, String> countries = new TreeMap<>();
        for (String code : Locale.getISOCountries()) {
            countries.put(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        return countries;
    }
}
