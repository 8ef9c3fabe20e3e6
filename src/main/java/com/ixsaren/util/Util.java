package com.ixsaren.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StatFs;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.agenda.models.database.PersonalActivityDAO;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.models.AttendeeDetailsDAO;
import com.ixsaren.attendees.models.AttendeeListingDAO;
import com.ixsaren.attendees.models.AttendeeRecommendDAO;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicInteractionsDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bzcard.BizcardRequestDAO;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.event.RoomDBHelpers;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.admin.models.AttendeeCheckInDAO;
import com.ixsaren.event.session_poll.models.SessionPollDAO;
import com.ixsaren.event.speaker_hub.models.database.SpeakerResourceDAO;
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO;
import com.ixsaren.misc.UBAModel;
import com.ixsaren.model.db.BZCardDetailDAO;
import com.ixsaren.model.db.BackendTrackingDAO;
import com.ixsaren.model.db.CustomResourceDAO;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.GeneralSettingDAO;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.model.db.TagsDAO;
import com.ixsaren.model.db.TrackDAO;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDateTime;

/**
 * Framework utility methods
 */

public class Util {

    /**
     * app version
     *
     * @return A string representing the app version
     */
    public static String getVersion() {
        try {
            Context context = IxsarenApplication.getAppContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "Unknown Version";
        }
    }

    /**
     * app version code
     *
     * @return An integer representing the app version code
     */
    public static int getVersionCode() {

        // The value stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            Context context = IxsarenApplication.getAppContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    /**
     * get Android OS version
     *
     * @return A String representing the Android OS version
     */
    public static String getAndroidOSName() {
        try {
            // Produces a string such as "android_13".
            return "android_" + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get device name
     *
     * @return A String representing the device name
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer when the model string already starts with it. The
        // comparison is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return StringUtils.capitalize(model);
        } else {
            return StringUtils.capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * @return A String representing the Device Unique ID
     */
    @NonNull
    public static String getDeviceID() {
        // The return value is marked non-null, which relies on EventUtil.getDeviceUniqueFID.
        return EventUtil.getDeviceUniqueFID();
    }

    /**
     * get the icon url for the website.
     *
     * @param site String representing the website url
     * @return A String representing the website icon url
     */
    @Nullable
    public static String getWebsiteIconURL(@Nullable String site) {
        if (site == null) {
            return null;
        }
        String[] secs = StringUtils.split(site, "/");
        if (secs.length >= 2) {
            String[] parts = StringUtils.split(secs[1], ".");
            if (parts.length >= 2) {
                return String.format("http://www.google.com/s2/favicons?domain=www.%1$s.%2$s", parts[parts.length-2], parts[parts.length-1]);
            }
        }
        return null;
    }

    /**
     * The timestamp must be a non-null String, Integer or Long in seconds. Any other type fails
     * the cast, and null fails when it is unboxed.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getFormattedDateString(Object timestamp) {
        //Needs to check value is String, Integer or Long
        Long ts;
        if (timestamp instanceof String) {
            ts = Long.parseLong((String) timestamp);
        } else if (timestamp instanceof Integer) {
            ts = Long.valueOf(((Integer) timestamp).longValue());
        } else {
            ts = (Long) timestamp;
        }
        // Converts seconds to milliseconds. The multiplication is on a long, so it does not
        // overflow for real dates.
        LocalDateTime dateTime = new LocalDateTime(ts * 1000);
        return LocalDateTimeUtil.format(dateTime, "MMM dd, yyyy hh:mm a");
    }

    /**
     * Get query map
     *
     * @param url String url
     * @return A Map  Map of parameter: value
     */
    public static Map<String, String> getQueryMap(@NonNull String url) {
        // Everything after the first "?" is parsed. Pairs without "=" or with an empty value are
        // skipped, a value that itself holds "=" keeps only its text before the second "=", and a
        // repeated key keeps its last value. Keys and values are not URL-decoded.
        String[] urlParts = url.split("\\?");
        Map<String, String> queries = new HashMap<>();
        if (urlParts.length <=1){
            return queries;
        }
        String queryString = urlParts[1];
        String[] queryElementsArray = queryString.split("&");
        for (String queryElement : queryElementsArray) {
            String[] queryKayValueArray = queryElement.split("=");
            if (queryKayValueArray.length > 1) {
                String key = queryKayValueArray[0];
                String value = queryKayValueArray[1];
                queries.put(key, value);
            }
        }
        return queries;
    }



    /**
     * Get current timestamp
     *
     * @return A String representing the current time stamp
     */
    @Deprecated
    public static String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Transform Month integer to corresponding String
     *
     * @param ctx Context
     * @param s   month numeric
     * @return A String representing the name of the month
     */
    @Nullable
    public static String randomStringToMonthName(@Nullable Context ctx, @Nullable String s) {
        String monthName = "";
        // A null context returns "" even when s is null, because this check runs before the null
        // check on s.
        if (ctx==null){
            return monthName;
        }
        if (s == null || s.isEmpty()) {
            return s;
        } else {
            try {
                // The month string is 1-based, so "1" maps to index 0. Out-of-range or non-numeric
                // input is caught and the original string is returned unchanged.
                int m = Integer.valueOf(s);
                String[] monthArray = ctx.getResources().getStringArray(R.array.months_short);
                monthName = monthArray[m - 1];
            } catch (Exception e) {
                e.printStackTrace();
                monthName = s;
            }
            return monthName;
        }
    }

    /**
     * Translate month number to string
     *
     * @param ctx Context
     * @param s   Month numeric {1-12}
     * @return A String representing the full name of the Month
     */
    @Nullable
    public static String getMonthFullNameFromNumberString(@Nullable Context ctx, @Nullable String s) {
        String monthName = "";
        if (ctx==null){
            return monthName;
        }
        if (s == null || s.isEmpty()) {
            return s;
        } else {
            try {
                // Same 1-based lookup and fallback as the short-name version, using the full month
                // names array.
                int m = Integer.valueOf(s);
                String[] monthArray = ctx.getResources().getStringArray(R.array.months_full);
                monthName = monthArray[m - 1];
            } catch (Exception e) {
                e.printStackTrace();
                monthName = s;
            }
            return monthName;
        }
    }

    /**
     * Format random string
     *
     * @param ctx Context
     * @param str Date string
     * @return A String representing the formated string
     */
    @Nullable
    public static String formatRandomTimeString(@Nullable Context ctx, @Nullable String str) {

        // Input is expected as "day-month", for example "12-3", which gives the short month name,
        // a comma, then "12". Only the first two dash-separated fields are read.
        if (str == null || str.isEmpty() || !str.contains("-")) {
            return str;
        } else {
            String day = str.split("-")[0];
            String month = randomStringToMonthName(ctx, str.split("-")[1]);
            return month + ", " + day;
        }
    }

    /**
     * Format random Time string, REMOVING the comma
     *
     * @param ctx Context
     * @param str Date string
     * @return A String representing the formated string
     */
    @Nullable
    public static String formatRandomTimeStringNoComma(@Nullable Context ctx, @Nullable String str) {

        // Same "day-month" parsing as formatRandomTimeString, joined by a space instead of a
        // comma.
        if (str == null || str.isEmpty() || !str.contains("-")) {
            return str;
        } else {
            String day = str.split("-")[0];
            String month = randomStringToMonthName(ctx, str.split("-")[1]);
            return month + " " + day;
        }
    }


    /**
     * get the full month name and year from a "year-month" date String;
     *
     * @param ctx context
     * @param str date string in the form year-month
     * @return A String representing the full month name and year
     */
    @Nullable
    public static String getFullMonthYearFromYearMonthString(@Nullable Context ctx, @Nullable String str) {
        // Input is "year-month", for example "2020-7", which gives the full month name followed by
        // the year.
        if (str == null || str.isEmpty() || !str.contains("-")) {
            return str;
        } else {
            String year = str.split("-")[0];
            String month = getMonthFullNameFromNumberString(ctx, str.split("-")[1]);
            return month + " " + year;
        }
    }


    /**
     * decide if current user is superuser based on the locally stored user email;
     *
     * @return A boolean representing if the user is super user
     */
    public static boolean amISuperUser() {
        // The check is on the email suffix after lowercasing and trimming.
        String email = EventUtil.getEmail().toLowerCase().trim();
        return email.endsWith("@app-vendor.example");
    }

    /**
     * Checks if the given String is a valid URL.
     *
     * @param url
     * @return TRUE if validURL, FALSE otherwise
     */
    public static boolean isValidURL(@Nullable String url) {
        return null != url && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * get time delta string since time t
     *
     * @param ctx    context
     * @param tsStr  time str
     * @return A String representing the timedelta string since the time t
     */
    public static String getTimeAgo(@NonNull Context ctx, String tsStr) {
        // tsStr is in seconds. A decimal string such as "1700000000.5" fails the long parse and is
        // truncated through the double parse. A null or non-numeric string throws out of this
        // method.
        long cl = System.currentTimeMillis();
        long ts;
        try {
            ts = Long.parseLong(tsStr);
        } catch (Exception e) {
            ts = (long) Double.parseDouble(tsStr);
        }
        ts = ts * 1000;
        // Zero or negative timestamps give an empty string rather than a relative time.
        if (ts <= 0) {
            return "";
        }

        long diff = cl - ts;

        // The bands are under a minute, under an hour, under a day, under two days, then under 30
        // days. Anything older, and any future timestamp beyond the first band's range, falls
        // through to the absolute date below. The 30-day bound uses a long literal because 30 days
        // in milliseconds exceeds the int range.
        if (diff < 60 * 1000) {
            return ctx.getResources().getString(R.string.generic_justNow);
        } else if (diff < 60 * 60 * 1000) {
            long td = diff / (60 * 1000);
            return ctx.getResources().getString(R.string.relative_minutes_ago, td);
        } else if (diff < 24 * 60 * 60 * 1000) {
            long th = diff / (60 * 60 * 1000);
            return ctx.getResources().getString(R.string.relative_hours_ago, th);
        } else if (diff < 48 * 60 * 60 * 1000) {
            // Unlike the other bands, this text is a fixed English string, not a string resource.
            return "yesterday";
        } else if (diff < 30L * 24 * 60 * 60 * 1000) {
            long td = diff / (24 * 60 * 60 * 1000);
            return ctx.getResources().getString(R.string.relative_days_ago, td);
        }

        Date d = new Date(ts);
        return ParsingUtil.safeGet(LocalDateTimeUtil.format(d, "MMM d, yyyy"), "");
    }

    /**
     * Log user behaviors within an event
     *
     * @param actionType    LocallyEventUser Action Type
     * @param reference_ID LocallyEventUser Action reference ID,
     **/

    public static void trackUserBehaviorWithinEvent(String actionType, String reference_ID,String eventID, String context) {
        UBAModel.BEUserActionFullTracking(actionType, reference_ID,eventID, context);
    }


    /**
     * Constructs the thread id for the event bulletin board thread.
     *
     * @param eventFid Event FID
     */
    public static String composeEventBulletinBoardThreadID(@Nullable String eventFid) {
        // Null yields an empty id rather than a malformed thread id.
        if (eventFid == null) {
            return "";
        }
        return "forum_" + eventFid + "@group.app-vendor.example";
    }

    /**
     * This is the inverse check of composeEventBulletinBoardThreadID, matching only the fixed
     * prefix and suffix, so any middle part passes.
     */
    public static boolean checkIsEventBulletinBoardThreadID(@Nullable String threadID) {
        return (threadID != null && threadID.startsWith("forum_") && threadID.endsWith("@group.app-vendor.example"));
    }

    /**
     * Making your Joined events all Visible
     */

    public static void EventsGoVisible(){
        // Runs on a new thread each call, so the setting may not be saved yet when this method
        // returns. Concurrent calls may interleave.
        new Thread(new Runnable() {
            public void run() {
                Map<String,Object> map = EventUtil.getVisibleEventsSetting();
                if (map != null) {
                    for (String eid : map.keySet()) {
                        // Replacing values of existing keys does not structurally modify the map,
                        // so iterating keySet while calling put is allowed here.
                        map.put(eid,"yes");
                    }
                    EventUtil.setVisibleEventsSetting(JSONUtil.stringFromObject(map));
                }
            }
        }).start();
    }

    /**
     * Remove all data from database
     */
    public static void clearAllDB() {
        // A single try covers every delete, so the first exception skips all later tables,
        // including the Room databases. The exception is printed and not rethrown.
        try {
            SessionsDAO.getInstance().deleteAll();
            SessionInteractionsDAO.getInstance().deleteAll();
            SpeakerSessionsDAO.Companion.getInstance().deleteAll();
            SpeakerResourceDAO.Companion.getInstance().deleteAll();
            AttendeeCheckInDAO.Companion.getInstance().deleteAll();
            MeetingRequestDAO.getInstance().deleteAll();
            PersonalActivityDAO.getInstance().deleteAll();
            TagsDAO.Companion.getInstance().deleteAll();
            TrackDAO.getInstance().deleteAll();
            AttendeeDAO.getInstance().deleteAll();
            AttendeeDetailsDAO.getInstance().deleteAll();
            AttendeeListingDAO.getInstance().deleteAll();
            AttendeeRecommendDAO.getInstance().deleteAll();
            BizcardDAO.getInstance().deleteAll();
            BizcardRequestDAO.getInstance().deleteAll();
            BZCardDetailDAO.getInstance().removeAll();
            BackendTrackingDAO.getInstance().removeAll();
            GeneralSettingDAO.getInstance().removeAll();
            CustomResourceDAO.getInstance().deleteAll();
            EventDetailDAO.getInstance().removeAll();
            EventInfoDAO.Companion.getInstance().removeAll();
            TopicDAO.getInstance().deleteAll();
            TopicInteractionsDAO.getInstance().deleteAll();
            TopicMessageDAO.getInstance().deleteAll();
            TopicMessageInteractionsDAO.getInstance().deleteAll();
            SessionPollDAO.Companion.getInstance().deleteAll();

            RoomDBHelpers.INSTANCE.clearDBs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check whether ThirdPartyApp is installed from the the  device.
     *
     * @param packagename packagename
     * @return Returns true if ThirdParty app is installed.
     */
    public static boolean isThirdPartyAppInstalled(@NonNull Context context, @NonNull String packagename) {
        try {
            // Any failure to look the package up is treated as not installed, not only
            // NameNotFoundException.
            context.getPackageManager().getApplicationInfo(packagename, 0);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private static final String PICASSO_CACHE = "picasso-cache";

    public static File createDefaultCacheDir(Context context) {
        // The application context is used so that passing an Activity does not tie the directory
        // lookup to it. The return value of mkdirs is not checked, so the returned directory may
        // not exist.
        File cache = new File (context.getApplicationContext().getCacheDir(),PICASSO_CACHE);
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024; // 5MB
    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB

    /**
     * Returns a size in bytes, clamped to 5MB to 50MB. With 16GB total, 2% is about 343MB, so 50MB
     * is returned; with 200MB total, 2% is 4MB, so 5MB is returned. If StatFs rejects the path,
     * the 5MB starting value is used.
     */
    public static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;

        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Total space rather than free space is the base, and dividing by 50 gives the 2%
            // target.
            long available = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
            // Target 2% of the total space.
            size = available;
        } catch (IllegalArgumentException ignored) {
            FirebaseCrashlytics.getInstance().recordException(ignored);
        }
        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }
}
