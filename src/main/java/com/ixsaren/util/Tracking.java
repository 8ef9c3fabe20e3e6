/*
 * Sends app analytics events to both a Google Analytics tracker and Firebase Analytics through
 * static methods, after initialize has stored both clients from a Context. Each public GATrack
 * method fixes a category and passes action and label to the three-argument trackEvent, which also
 * writes a timestamped copy through EventUtil.addTrackingLog. The older two-argument trackEvent
 * uses the fixed category "General" and skips that local log. Every Firebase hit first sets the
 * user ID, which is read from EventUtil once and cached unless setUserID replaces it. Exceptions
 * thrown by either analytics client are caught and printed, so callers never see them.
 */
package com.ixsaren.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixsaren.event.admin.models.Volunteer;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class Tracking {
    private static final String mTrackingID = "UA-XXXXXXXX-X";
    /**
     * Stays null until initialize runs. The three-argument trackEvent checks it and drops the hit,
     * while the other send paths rely on their catch blocks.
     */
    private static Tracker mTracker = null;

    //----------------Region: User Segmentation Logic-----------------//
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Empty means not loaded yet. getUserID fills it from EventUtil on first use, and setUserID
     * overwrites it directly.
     */
    @NonNull
    private static String mUserID = "";

    /**
     * Must run before any tracking call. Calling it again builds a fresh tracker for the same ID
     * and replaces the stored one.
     */
    public static void initialize(Context context) {
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        mTracker = googleAnalytics.newTracker(mTrackingID);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @NonNull
    private static String getUserID() {
        // If EventUtil also yields an empty ID, nothing is cached and the lookup repeats on the
        // next hit.
        if (mUserID.isEmpty()) {
            mUserID = EventUtil.getUserID();
        }
        return mUserID;
    }

    public static void setUserID(@NonNull String userID) {
        Tracking.mUserID = userID;
    }

    /**
     * Legacy path whose category is always "General" with a capital G, unlike the "general" used
     * by GATrackGeneral, and which writes no local log entry. A null mTracker here throws inside
     * the try and is only printed.
     */
    private static void trackEvent(String action, String label) {
        try {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("General")
                    .setAction(action)
                    .setLabel(label)
                    .build());

            //Firebase logic
            mFirebaseAnalytics.setUserId(getUserID());
            Bundle bundle = new Bundle();
            bundle.putString("category", "General");
            bundle.putString("action", action);
            bundle.putString("label",label);
            // Both trackEvent overloads log under the Firebase "select_content" event, carrying
            // category, action and label as bundle strings.
            mFirebaseAnalytics.logEvent("select_content", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void trackEvent(String category, String action, String label) {
        // A null action, or a tracker not yet set up by initialize, drops the event silently, so
        // no local log entry is written either.
        if (action == null || mTracker == null) {
            return;
        }
        // Null labels become empty, so the local map and both analytics hits always carry a label
        // string.
        if (label == null) {
            label = "";
        }
        // This runs outside the try, so an exception from EventUtil.addTrackingLog reaches the
        // caller and no remote hit is sent.
        logTrackingLocal(category, action, label);
        try {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());

            //Firebase logic.
            mFirebaseAnalytics.setUserId(getUserID());
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("action", action);
            bundle.putString("label",label);
            mFirebaseAnalytics.logEvent("select_content", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips null or empty names. setScreenName stays on the tracker, so later Google Analytics
     * hits from this tracker also carry this screen name.
     */
    public static void trackScreenView(String screenName) {
        try {
            if (screenName == null || screenName.length() == 0) {
                return;
            }
            mTracker.setScreenName(screenName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

            //Firebase Logic
            mFirebaseAnalytics.setUserId(getUserID());
            Bundle bundle = new Bundle();
            bundle.putString("item_category", "screen");
            bundle.putString("item_name", screenName);
            // Firebase gets a "view_item" event with item_category "screen" rather than a
            // dedicated screen-view event.
            mFirebaseAnalytics.logEvent("view_item", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors each three-argument event into the app's own log as a map of category, action, label
     * and a local-time timestamp.
     */
    private static void logTrackingLocal(String category, String action, String label) {
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("action", action);
        map.put("label", label);
        // The "HH" pattern is a 24-hour clock, so 01:00 and 13:00 format differently. "SS" keeps
        // two fraction digits.
        map.put("timestamp", new LocalDateTime().toString("yyyy-MM-dd HH:mm:ss.SS"));
        EventUtil.addTrackingLog(map);
    }
    //---------------EndRegion------------------------------------//

    //--------------Region: Ixsaren Tracking implementation----------//
    private static String getDeviceIDHash(){
        String deviceID = Util.getDeviceID();
        // String.hashCode can be negative, so the label may start with a minus sign; for a device
        // ID of "ab" it is 97*31+98, giving "3105".
        int hash = deviceID.hashCode();
        return String.valueOf(hash);
    }

    /**
     * Goes through the legacy two-argument path, so the hit has category "General", action
     * "launch" and the hashed device ID as its label.
     */
    public static void trackLaunch() {
        trackEvent("launch", getDeviceIDHash());
    }

    public static void trackEventDetailClick(String label) {
        trackEvent("event_detail_click", label);
    }

    public static void trackEventSearchBtnClick() {
        trackEvent("event_list_findevent_click", "");
    }

    /**
     * Unlike its neighbours, this goes through GATrackGeneral, so it gets the category "general"
     * and a local log entry.
     */
    public static void trackEventUserBehaviorGeneral(String action, String label) {
        GATrackGeneral(action, label);
    }

    public static void trackEventAttendeeCategoryClick(String label) {
        trackEvent("event_attendee_category_click", label);
    }

    /**
     * Each GATrack method below only fixes the category string, and action and label pass through
     * unchanged to the three-argument trackEvent.
     */
    public static void GATrackOnboard(String action, String label) {
        trackEvent("SigninSignup", action, label);
    }

    public static void GATrackEventHome(String action, String label) {
        trackEvent("eventhome", action, label);
    }

    public static void GATrackIxsarenSurvey(String action, String label) {
        trackEvent("IxsarenSurvey", action, label);
    }

    public static void GATrackAgenda(String action, String label) {
        trackEvent("agenda", action, label);
    }

    public static void GATrackMyAgenda(String action, String label) {
        trackEvent("my_agenda", action, label);
    }

    public static void GATrackAttendee(String action, String label) {
        trackEvent("attendee", action, label);
    }

    public static void GATrackEbb(String action, String label) {
        trackEvent("ebb", action, label);
    }

    public static void GATrackMessage(String action, String label) {
        trackEvent("message", action, label);
    }

    public static void GATrackProfile(String action, String label) {
        trackEvent("profile", action, label);
    }

    public static void GATrackExpo(String action, String label) {
        trackEvent("expo", action, label);
    }

    public static void GATrackGeneral(String action, String label) {
        trackEvent("general", action, label);
    }

    public static void GATrackSideMenu(String action, String label) {
        trackEvent("sidemenu", action, label);
    }

    public static void GATrackLeaderboard(String action, String label) {
        trackEvent("leaderboard", action, label);
    }

    public static void GATrackIceBreaker(String action, String label) {
        trackEvent("icebreaker", action, label);
    }

    public static void GATrackPhoto(String action, String label) {
        trackEvent("photo", action, label);
    }

    public static void GATrackRecommendation(String action, String label) {
        trackEvent("recommendation", action, label);
    }

    public static void GATrackTopicDetail(String action, String label) {
        trackEvent("topic_detail", action, label);
    }

    public static void GATrackTopicList(String action, String label) {
        trackEvent("topic_list", action, label);
    }

    public static void GATrackSpeaker(String action, String label) {
        trackEvent("speaker", action, label);
    }

    public static void GATrackExhibitorHub(String action, String label) {
        trackEvent("exhibitor_hub", action, label);
    }

    public static void GATrackExhibitorDetail(String action, String label) {
        trackEvent("exhibitor_detail", action, label);
    }

    public static void GATrackAdmin(String action, String label) {
        trackEvent("admin", action, label);
    }

    public static void GATrackPassportContestCongrat(String action, String label) {
        trackEvent("passport_contest_congrat", action, label);
    }

    public static void GATrackPassportContestList(String action, String label) {
        trackEvent("passport_contest_list", action, label);
    }

    public static void GATrackDeeplink(String action, String label) {
        trackEvent("deeplink", action, label);
    }

    public static void GATrackAddframe(String action, String label) {
        trackEvent("AddFrame", action, label);
    }

    public static void GATrackOutreachCampaign(@NonNull String action, @NonNull String label) {
        trackEvent("outreach_campaign", action, label);
    }

    public static void GATrackCustomNotificationScreen(@NonNull String action, @NonNull String label) {
        trackEvent("custom_notification_screen", action, label);
    }

    public static void GATrackRegiIDSignedIn(@NonNull String action, @NonNull String label) {
        trackEvent("signed_in", action, label);
    }
    public static void GATrackRegiIDSignedOut(@NonNull String action, @NonNull String label) {
        trackEvent("signed_out", action, label);
    }

    /**
     * Only three roles map to categories, so a null role or any other role sends nothing.
     * CHECKIN_STAFF shares the "checkin" category with GATrackCheckin.
     */
    public static void GATrackAddVolunteerRole(@NonNull String action, @NonNull String label,
                                               @Nullable Volunteer.Role role) {
        if (role == null) return;
        switch (role) {
            case CHECKIN_STAFF:
                trackEvent("checkin", action, label);
                break;
            case COMMUNITY_MOD:
                trackEvent("community", action, label);
                break;
            case SESSION_MOD:
                trackEvent("session", action, label);
                break;
            default:
                break;
        }
    }

    public static void GATrackCheckin(@NonNull String action, @NonNull String label) {
        trackEvent("checkin", action, label);
    }

    public static void GATrackRecordHolder(@NonNull String action, @NonNull String label) {
        trackEvent("record_holder", action, label);
    }

    public static void GATrackExhibitorTrivia(@NonNull String action, @NonNull String label) {
        trackEvent("exhibitor_trivia", action, label);
    }

    /**
     * Uses the literal category "NA".
     */
    public static void GATrackWithoutCategory(@NonNull String action, @NonNull String label) {
        trackEvent("NA", action, label);
    }
    public static void GATrackWithCustomCategory(@NonNull String category,
                                                 @NonNull String action, @NonNull String label) {
        trackEvent(category, action, label);
    }
    /**
     * The category is the object's JSON text from JSONUtil, so objects with different field values
     * produce different categories.
     */
    public static void GATrackWithJsonCategory(@NonNull Object object,
                                               @NonNull String action, @NonNull String label) {
        trackEvent(JSONUtil.stringFromObject(object), action, label);
    }

    /**
     * Each constant's toString yields a prefix ending in an underscore.
     */
    public enum ExhibitorNearLimitShareIxsarenTrackingBase {
        POPUP_MESSAGE_ATTENDEES, POPUP_SAY_HI, BANNER;
        @NonNull
        @Override
        public String toString() {
            switch (this) {
                case BANNER: return "banner_";
                case POPUP_MESSAGE_ATTENDEES: return "msgattendee_popup_";
                case POPUP_SAY_HI: return "sayhi_popup_";
            }
            // Reached only if a constant is added without a matching case above.
            throw new IncompatibleClassChangeError();
        }
    }
}
//---------------EndRegion------------------------------------//
