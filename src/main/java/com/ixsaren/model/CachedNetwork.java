/*
 * Holds string key prefixes for cached network data; sign-out clears the files stored under the
 * check-in prefix.
 */
package com.ixsaren.model;

public class CachedNetwork {

    public static final String ATTENDEES_CHECKIN_PREFIX = "checkin_list_";
    public static final String ATTENDEES_SESSION_CHECKIN_PREFIX = "session_checkin_list_";
    public static final String APP_REQUESTS_PREFIX = "app_requests_list_";
    public static final String NOTES_PREFIX = "event_notes";
}
