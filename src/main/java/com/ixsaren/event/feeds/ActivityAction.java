package com.ixsaren.event.feeds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.activity.AboutIxsarenActivity;
import com.ixsaren.event.join.RequestAccessFromOrganizerActivity;
import com.ixsaren.event.join.RequestJoinEventActivity;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.BizcardContactsActivity;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.group.activities.MessagesActivity;
import com.ixsaren.group.activities.MyEventsListActivity;
import com.ixsaren.me_tab.activities.EditProfileActivity;
import com.ixsaren.me_tab.activities.IxsarenFeedbackActivity;
import com.ixsaren.me_tab.activities.MyProfileContactInfoActivity;
import com.ixsaren.me_tab.activities.MySettingActivity;
import com.ixsaren.me_tab.activities.NotesListActivity;
import com.ixsaren.tracking_logs.TrackingLogsActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Navigation between the app's main screens.
 */
public class ActivityAction {
    /** Where the "use Ixsaren" page was opened from; sent as its source parameter. */
    public enum UseIxsarenSource {
        SideMenu("side_menu"), PMBanner("pm_banner"), RelConf("rel_conf"),
        ExhibitorLeads("exhibitor_leads"), ExhibitorPromote("exhibitor_promote");

        @NonNull public final String param;

        UseIxsarenSource(@NonNull String param) {
            this.param = param;
        }
    }

    /**
     * Signed-in start: back to the event's tabs when they were the last root screen (above the
     * events list, unless the user signed in with a temporary code), otherwise the events list,
     * which then joins any event waiting to be joined.
     */
    public static void restoreEventsListOrMainTabs(@NonNull Activity activity) {
        String eventID = EventUtil.getLastAccessedEvent();
        boolean toTabs = !eventID.isEmpty()
                && EventUtil.getLastNavigationRootActivity() == Navigation.NavigationRootActivity.TabsActivity;
        List<Intent> intents = new ArrayList<>();
        if (!toTabs || !EventUtil.getUsedTemporaryTfaCode()) {
            Intent list = MyEventsListActivity.Companion.build(activity, MyEventsListActivity.EventsListType.MyEventsList);
            list.putExtra(MyEventsListActivity.SHOULD_TRY_TO_JOIN_EVENT, !toTabs);
            intents.add(list);
        }
        if (toTabs) {
            intents.add(MainTabsActivity.build(activity, eventID));
        }
        activity.startActivities(intents.toArray(new Intent[0]));
    }

    public static void goToMyEventsList(@NonNull Context context) {
        goToMyEventsList(context, false);
    }

    public static void goToMyEventsList(@NonNull Context context, boolean clearStack) {
        goToMyEventsList(context, clearStack, null);
    }

    /**
     * @param clearStack  start a fresh task, e.g. after sign in, so the sign-in screens are gone
     * @param extraData   read by the list screen, e.g. "from_signin_flow", "event_id_param"
     */
    public static void goToMyEventsList(@NonNull Context context, boolean clearStack, @Nullable Map<String, Object> extraData) {
        Intent intent = MyEventsListActivity.Companion.build(context, MyEventsListActivity.EventsListType.MyEventsList);
        if (extraData != null) {
            intent.putExtra("go_to_events_list_extra_data", JSONUtil.stringFromObject(extraData));
        }
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        start(context, intent);
    }

    public static void goToMainTabsActivity(@NonNull Context context, @NonNull String eventID) {
        goToMainTabsActivity(context, eventID, false);
    }

    /**
     * @param usedTemporaryTfaCode the user signed in with a temporary code and may only see this
     *                             event, so the tabs start a fresh task without the events list
     */
    public static void goToMainTabsActivity(@NonNull Context context, @NonNull String eventID, boolean usedTemporaryTfaCode) {
        Intent intent = MainTabsActivity.build(context, eventID);
        if (usedTemporaryTfaCode) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        start(context, intent);
    }

    /**
     * Code entry when the event takes registration codes, otherwise the request to the organizer.
     */
    public static void goToInputEventCode(@NonNull Context context, @NonNull String eventID, boolean codeAllowed) {
        Intent intent;
        if (codeAllowed) {
            intent = new Intent(context, RequestJoinEventActivity.class);
            intent.putExtra(RequestJoinEventActivity.EVENT_ID, eventID);
        } else {
            intent = RequestAccessFromOrganizerActivity.build(context, eventID);
        }
        start(context, intent);
    }

    public static void gotoEditMyProfile(@NonNull Context context, @NonNull String eventID) {
        start(context, EditProfileActivity.build(context, eventID, EditProfileActivity.DisplayMode.STANDARD));
    }

    public static void goToMyContactInfo(@NonNull Context context, @NonNull String eventID) {
        start(context, MyProfileContactInfoActivity.build(context, eventID, "my_card_src_me_tab"));
    }

    public static void goToSettings(@NonNull Context context, @NonNull String eventID) {
        start(context, MySettingActivity.build(context, eventID));
    }

    public static void goToMyContacts(@NonNull Context context, @NonNull String eventID) {
        Intent intent = new Intent(context, BizcardContactsActivity.class);
        intent.putExtra("event_id", eventID);
        start(context, intent);
    }

    public static void goToMyNotes(@NonNull Context context, @NonNull String eventID) {
        start(context, NotesListActivity.Companion.build(context, eventID));
    }

    public static void goToMyMessages(@NonNull Context context) {
        start(context, MessagesActivity.build(context));
    }

    public static void goToFeedback(@NonNull Context context) {
        start(context, new Intent(context, IxsarenFeedbackActivity.class));
    }

    public static void goToAboutIxsaren(@NonNull Context context) {
        start(context, AboutIxsarenActivity.build(context));
    }

    public static void goToTrackingLogs(@NonNull Context context) {
        start(context, new Intent(context, TrackingLogsActivity.class));
    }

    public static void goToFAQ(@NonNull Context context) {
        openWebPage(context, "/faq/", null);
    }

    public static void goToJoinIxsaren(@NonNull Context context) {
        openWebPage(context, "/join/", null);
    }

    public static void goToOrganizerTips(@NonNull Context context) {
        openWebPage(context, "/portal/organizer_tips/", "app");
    }

    public static void goToUseIxsaren(@NonNull Context context, @NonNull UseIxsarenSource source) {
        openWebPage(context, "/use_ixsaren/", source.param);
    }

    /**
     * Opens the app's store page, or its web page when no store app is installed.
     */
    public static void gotoAppStore(@NonNull Context context) {
        String packageName = context.getPackageName();
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** A page on the app's server, with the user's email, the app version and the source. */
    private static void openWebPage(@NonNull Context context, @NonNull String path, @Nullable String source) {
        String url = UrlUtil.INSTANCE.getUrlWithParameters(Constants.getIxsarenHost() + path, true, true, source);
        start(context, WebViewActivity.Companion.build(context, url));
    }

    private static void start(@NonNull Context context, @NonNull Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
