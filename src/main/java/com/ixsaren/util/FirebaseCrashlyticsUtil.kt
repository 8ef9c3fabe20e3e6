/*
 * Sets the Crashlytics user ID and custom keys and also stores them in SharedPrefs, so that
 * restoreUserId and restoreCustomKeys can apply them again later. Without a stored ID the restore
 * sets an empty ID.
 */
package com.ixsaren.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.SharedPrefs
import java.util.HashMap

/**
 * This util handles firebase crashlytics functions
 */
object FirebaseCrashlyticsUtil {

    private const val CRASHLYTICS_USER_ID = "crashlytics_user_id"
    private const val CRASHLYTICS_CUSTOM_KEYS = "crashlytics_custom_keys"

    fun setUserId(identifier: String) {
        FirebaseCrashlytics.getInstance().setUserId(identifier)
        SharedPrefs.setString(CRASHLYTICS_USER_ID, identifier)
    }

    fun restoreUserId() {
        FirebaseCrashlytics.getInstance().setUserId(
            SharedPrefs.getString(CRASHLYTICS_USER_ID, ""))
    }

    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)

        // Reads the whole stored map, adds or overwrites this key, and writes the map back, so
        // setting the same key twice keeps only the latest value.
        val customKeysMap: MutableMap<String, Any> = SharedPrefs.getMap(
            CRASHLYTICS_CUSTOM_KEYS, HashMap())
        customKeysMap[key] = value
        SharedPrefs.setMap(CRASHLYTICS_CUSTOM_KEYS, customKeysMap)
    }

    fun restoreCustomKeys() {
        val customKeysMap = SharedPrefs.getMap(CRASHLYTICS_CUSTOM_KEYS, HashMap<String, Any>())
        for (entry in customKeysMap) {
            // Stored values are converted with toString, since Crashlytics gets them as strings
            // here.
            FirebaseCrashlytics.getInstance().setCustomKey(entry.key, entry.value.toString())
        }
    }
}
