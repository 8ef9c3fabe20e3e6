/*
 * Serves as the landing screen. On creation it first tries to route an incoming deep link or
 * notification-settings launch and closes if that succeeds, then closes unless it is the task root
 * or FORCE_ROOT is set. Otherwise it stops the XMPP server, tags Crashlytics, inflates the layout,
 * wires the onboarding buttons to the login or signup flow, and records device metrics. Intent
 * extras can jump straight to login or signup, and each resume sends a signed-in user on to the
 * main screens.
 */
package com.ixsaren.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.splashscreen.SplashScreen;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.ixsaren.Constants;
import com.ixsaren.event.R;
import com.ixsaren.event.fcm.DeepLinkHandler;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.signin.IxsarenLoginActivity;
import com.ixsaren.signin.IxsarenSignupActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FirebaseCrashlyticsUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.Tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntroPageSwipeActivity extends BoostActivity {
    /**
     * These are boolean intent extras read in onCreate, each defaulting to false and checked
     * independently, so setting both GO_TO_LOGIN and GO_TO_SIGNUP starts login and then the signup
     * stack.
     */
    public static final String GO_TO_LOGIN = "go_to_login";
    public static final String GO_TO_SIGNUP = "go_to_signup";
    /**
     * Lets the screen stay open when it is launched on top of an existing task, where the
     * isTaskRoot check would otherwise finish it at once.
     */
    public static final String FORCE_ROOT = "force_root";

    // UI Vars
    TextView hostEt;

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Landing Page View");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not only the first, so a user who signs in from the screens
        // opened here is sent on when they come back.
        if (EventUtil.isSignedIn()) {
            // Already signed in: restore the main screens and close this page shortly after
            ActivityAction.restoreEventsListOrMainTabs(this);
            (new Handler()).postDelayed(this::finish, 5000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The splash screen library requires installSplashScreen to be called before
        // super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Deep links are handled before the task-root check, so a link reaching a non-root
        // instance is still routed, and on success the page finishes without inflating its layout.
        if (processDeepLink()) {
            finish();
            return;
        }

        // Only stay open as the task root, unless explicitly forced
        if (!isTaskRoot() && !intent.getBooleanExtra(FORCE_ROOT, false)) {
            finish();
            return;
        }

        // This runs only after both early exits, so routed deep links and non-root launches leave
        // the XMPP server as it was.
        MsgUtil.stopXMPPServer(this);

        // App Crashlytics
        FirebaseCrashlyticsUtil util = FirebaseCrashlyticsUtil.INSTANCE;
        util.setUserId(EventUtil.getEmail());
        // Custom keys are stored as JSON text, so the boolean false is written as the string
        // false.
        util.setCustomKey("is_dev", JSONUtil.stringFromObject(Boolean.FALSE));
        util.setCustomKey("app_store_type", JSONUtil.stringFromObject(Constants.APP_STORE_TYPE));

        setContentView(R.layout.activity_intro_page);
        hideToolbar();
        initUI();
        initUIDebug();
        FirebaseInstallations mInstallations = FirebaseInstallations.getInstance();
        // The installation id arrives asynchronously and may come after onCreate has returned, and
        // on a failed task the stored device id is left unchanged.
        mInstallations.getId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String installationId = task.getResult();
                EventUtil.setDeviceUniqueFID(installationId );
            }
        });
        trackFontSizeAndDeviceDimen();

        if (intent.getBooleanExtra(GO_TO_LOGIN, false)) {
            openIxsarenLoginActivity(IxsarenLoginActivity.SourceContext.DEFAULT.name());
        }
        if (intent.getBooleanExtra(GO_TO_SIGNUP, false)) {
            openIxsarenSignupActivity(IxsarenLoginActivity.SourceContext.DEFAULT.name());
        }



    }

    // -----------------------------------------------------------
    // UI
    // -----------------------------------------------------------
    private void initUIDebug() {
        // The host-change container is always hidden; the lookups only keep a reference to the
        // host text view for the port-selection result.
        View changeHostLl = findViewById(R.id.changeHostLl);
        findViewById(R.id.changeHostIxsarenNetBtn);
        hostEt = findViewById(R.id.changeHostIxsarenNetTv);
        changeHostLl.setVisibility(View.GONE);
    }

    private void openPortSelectionActivity(View view) {
        Intent intent = PortSelectionActivity.Companion.build(this);
        portSelectionActivityResultLauncher.launch(intent);
    }

    /**
     * Registering in a field initializer happens during construction, before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> portSelectionActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // hostEt is assigned in initUIDebug during onCreate; the check keeps a result
                    // delivered without it from throwing.
                    if (hostEt != null) {
                        hostEt.setText(Constants.getIxsarenHost());
                        FirebaseCrashlyticsUtil.INSTANCE.setCustomKey("host", Constants.getIxsarenHost());
                    }
                }
            }
    );

    private void initUI() {
        // Each button is wired only if the inflated layout contains its id, so a layout lacking
        // some of these buttons still works.
        if (findViewById(R.id.btn_signup) != null) {
            findViewById(R.id.btn_signup).setOnClickListener((view) -> {
                openIxsarenLoginActivity(IxsarenLoginActivity.SourceContext.DEFAULT.name());
                Tracking.GATrackOnboard("signup_btn", "landing");
            });
        }
        if (findViewById(R.id.btn_scan_bizcard) != null) {
            findViewById(R.id.btn_scan_bizcard).setOnClickListener((view) -> {
                openIxsarenLoginActivity(IxsarenLoginActivity.SourceContext.BZCARD.name());
                Tracking.GATrackOnboard("business_card_btn", "landing");
            });
        }
        if (findViewById(R.id.btn_see_demo) != null) {
            findViewById(R.id.btn_see_demo).setOnClickListener((view) -> openDemoEvents());
        }
        if (findViewById(R.id.btn_see_virtual_demo) != null) {
            findViewById(R.id.btn_see_virtual_demo).setOnClickListener((view) -> openDemoEvents());
        }

        // The button group is hidden for signed-in users; this is decided once in onCreate, not
        // again on resume.
        if (findViewById(R.id.component_buttons) != null) {

            if (EventUtil.isSignedIn()) {
                findViewById(R.id.component_buttons).setVisibility(View.GONE);
            } else {
                findViewById(R.id.component_buttons).setVisibility(View.VISIBLE);
            }
        }

    }

    // -----------------------------------------------------------
    // UI triggered actions
    // -----------------------------------------------------------
    private void openDemoEvents() {
        openIxsarenLoginActivity(IxsarenLoginActivity.SourceContext.DEMO.name());
        Tracking.GATrackOnboard("see_demo_event_btn", "landing");
    }

    private void openIxsarenLoginActivity(@NonNull String source) {
        Intent intent = new Intent(this, IxsarenLoginActivity.class);
        // The entry point is passed as the name of a SourceContext constant, for example DEMO from
        // both demo buttons.
        intent.putExtra("source_context", source);
        startActivity(intent);
    }

    private void openIxsarenSignupActivity(@NonNull String source) {
        // startActivities stacks the signup screen on top of the login screen, so leaving signup
        // falls back to login rather than to this page.
        List<Intent> intents = new ArrayList<>();
        intents.add(IxsarenLoginActivity.build(this, source, true));
        intents.add(new Intent(this, IxsarenSignupActivity.class));
        startActivities(intents.toArray(new Intent[]{}));
    }

    // -----------------------------------------------------------
    // Deep links
    // -----------------------------------------------------------
    private boolean processDeepLink() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // A launch from the system's notification-settings entry replaces any intent data with the
        // notifications-settings deep link, and a last accessed event such as 42 adds event_id=42
        // as a query parameter.
        if (intent.hasCategory(android.app.Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
            data = Uri.parse("whovaevent://home/settings/notifications/");
            String lastAccessedEvent = EventUtil.getLastAccessedEvent();
            if (!lastAccessedEvent.isEmpty()) {
                data = data.buildUpon().appendQueryParameter("event_id", lastAccessedEvent).build();
            }
        }
        if (data == null) {
            return false;
        }

        List<Intent> intents = DeepLinkHandler.processDeepLink(this, data);
        // An empty list is treated like having no link, so onCreate continues with normal startup.
        if (intents.isEmpty()) {
            return false;
        }
        startActivities(intents.toArray(new Intent[intents.size()]));
        return true;
    }

    // -----------------------------------------------------------
    // Device tracking
    // -----------------------------------------------------------
    private void trackFontSizeAndDeviceDimen() {
        // Any failure here is only reported to Crashlytics, so collecting metrics cannot stop the
        // launch.
        try {
            Configuration config = getResources().getConfiguration();
            int height, width;
            // The bounds are the current window's size in pixels, which can be smaller than the
            // physical screen in split-screen or freeform mode.
            WindowMetrics metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this);
            height = metrics.getBounds().height();
            width = metrics.getBounds().width();

            Map<String, Object> map = new HashMap<>();
            map.put("font_size", config.fontScale);
            map.put("device_height", height);
            map.put("device_width", width);
            map.put("device_model", Build.MODEL);
            // The last accessed event is sent as the label and may be an empty string.
            Tracking.GATrackWithJsonCategory(map, "launch_mobile_app", EventUtil.getLastAccessedEvent());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



}
