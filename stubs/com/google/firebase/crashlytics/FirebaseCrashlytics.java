// Stands in for Firebase Crashlytics: keeps the user id, custom keys and recorded (non-fatal) exceptions in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private final List<Map<String, String>> recordedKeys = new ArrayList<>();
    private String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recordException(throwable, null);
    }

    public synchronized void recordException(Throwable throwable, CustomKeysAndValues keysAndValues) {
        if (throwable == null) {
            return;
        }
        Map<String, String> keys = new LinkedHashMap<>(customKeys);
        if (keysAndValues != null) {
            keys.putAll(keysAndValues.keysAndValues);
        }
        // Each call only appends to these in-memory lists, which are never trimmed or sent
        // anywhere; Crashlytics writes non-fatal events to disk and uploads them with a later
        // report.
        recordedExceptions.add(throwable);
        recordedKeys.add(keys);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
