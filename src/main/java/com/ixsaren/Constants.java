package com.ixsaren;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Constants {
    /**
     * SQLite's default limit of bound variables in one statement; IN lists are chunked to this.
     */
    public static final int MAX_VARIABLES_IN_SQL_QUERY = 999;

    public static final String APP_STORE_TYPE = "google_play";

    /**
     * ISO 3166 codes of the EU member countries, upper case.
     */
    public static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    /**
     * Key of the host chosen on the debug host-switch screen, in the default shared preferences.
     */
    public static final String HOST_PREF_KEY = "ixsaren_host";
    /**
     * Java system property that points a run or a test at another server, e.g.
     * -Dixsaren.host=http://127.0.0.1:8080
     */
    public static final String HOST_PROPERTY = "ixsaren.host";
    private static final String DEFAULT_HOST = "https://app.example";

    // Service settings read from system properties; empty or zero when not set.
    public static final String s3ImageDecryptionIV = System.getProperty("ixsaren.s3_iv", "00000000000000000000000000000000");
    public static final int kalturaPartnerID = Integer.getInteger("ixsaren.kaltura_partner_id", 0);
    public static final String kalturaBaseUrl = System.getProperty("ixsaren.kaltura_url", "");

    /**
     * Server base URL, without a trailing slash. The host picked on the host-switch screen wins,
     * then the ixsaren.host system property, then the default.
     */
    @NonNull
    public static String getIxsarenHost() {
        String host = null;
        try {
            host = SharedPrefs.getString(HOST_PREF_KEY, null);
        } catch (Exception ignored) { }
        if (host == null || host.isEmpty()) {
            host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
        }
        while (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        return host;
    }

    /**
     * Stores the host chosen on the host-switch screen; null or empty goes back to the default.
     */
    public static void setIxsarenHost(@Nullable String host) {
        SharedPrefs.setString(HOST_PREF_KEY, host == null || host.isEmpty() ? null : host);
    }

    public static int getKalturaPartnerID() {
        return kalturaPartnerID;
    }

    @NonNull
    public static String getKalturaBaseUrl() {
        return kalturaBaseUrl;
    }

    @NonNull
    public static String getAgoraSDKAppID() {
        return System.getProperty("ixsaren.agora_app_id", "");
    }
}
