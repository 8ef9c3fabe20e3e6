// Stands in for Firebase Crashlytics' CustomKeysAndValues: the keys attached to one recorded exception.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomKeysAndValues {
    final Map<String, String> keysAndValues;

    CustomKeysAndValues(Builder builder) {
        keysAndValues = Collections.unmodifiableMap(new LinkedHashMap<>(builder.keysAndValues));
    }

    /**
     * Only string, boolean and int values can be put here; the Crashlytics builder also takes
     * long, float and double values.
     */
    public static class Builder {
        private final Map<String, String> keysAndValues = new LinkedHashMap<>();

        public Builder putString(String key, String value) {
            keysAndValues.put(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            return putString(key, Boolean.toString(value));
        }

        public Builder putInt(String key, int value) {
            return putString(key, Integer.toString(value));
        }

        public CustomKeysAndValues build() {
            return new CustomKeysAndValues(this);
        }
    }
}
