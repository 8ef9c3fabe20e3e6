package com.ixsaren.bulletin_board.lists;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Airports offered by the airport ride share form: a built-in list of codes, and the full list
 * ("CODE,Name" lines of the asset airports.csv) mapping each code to its "CODE - Name" label.
 */
public class Airports {
    private static final String ASSET = "airports.csv";
    private static final List<String> CODES = Arrays.asList(
            "ATL", "AUS", "BOS", "BWI", "CLT", "DCA", "DEN", "DFW", "DTW", "EWR", "FLL", "HNL", "IAD",
            "IAH", "JFK", "LAS", "LAX", "LGA", "MCO", "MDW", "MIA", "MSP", "OAK", "ORD", "PDX", "PHL",
            "PHX", "SAN", "SEA", "SFO", "SJC", "SLC", "TPA", "YVR", "YYZ", "LHR", "CDG", "FRA", "AMS",
            "NRT", "HND", "ICN", "HKG", "SIN", "SYD");

    @NonNull
    public static List<String> getAirportsCodes() {
        return CODES;
    }

    /** Reads the full list; an absent or unreadable asset gives an empty map. */
    @NonNull
    public static Map<String, String> loadAirportsList(@NonNull Context context) {
        Map<String, String> airports = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",", 2);
                if (parts.length == 2 && !parts[0].trim().isEmpty()) {
                    String code = parts[0].trim().toUpperCase();
                    airports.put(code, code + " - " + parts[1].trim());
                }
            }
        } catch (Exception e) {
            airports.clear();
        }
        return airports;
    }
}
