/*
 * Gives subclass screens a shared frame. onCreate inflates a layout with an app bar and makes its
 * toolbar the support action bar with an up arrow; the setContentView overrides then put subclass
 * content into the container beneath it. While the screen is resumed, it listens on
 * LocalBroadcastManager for three actions: info banners, force-upgrade prompts and
 * notification-customizing prompts. The static broadcastUpdate and broadcastBackendFailure send
 * banner intents from anywhere in the process. onInfoUpdatesReceived turns each one into a colored
 * banner above the content and slides it out after three or six seconds. The receiver is
 * registered only between onResume and onPause, so a banner sent while no screen is resumed
 * reaches none.
 */
package com.ixsaren.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.event.IxsarenAppLifeCycleHandler;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityBoostBinding;
import com.ixsaren.group.activities.ToolbarActivity;
import com.ixsaren.util.PermissionsUtil;

/**
 * Base of the app's plain screens: a toolbar (the support action bar, with up navigation) above a
 * container that setContentView fills, and the info banners sent by broadcastUpdate and
 * broadcastBackendFailure while the screen is in front.
 */
public class BoostActivity extends AppCompatActivity implements ToolbarActivity {
    /**
     * Intent action and extra keys of banner broadcasts. Type and time travel as enum names and
     * are parsed back with valueOf.
     */
    private static final String INFO_UPDATES_ACTION = "info_updates_action";
    private static final String INFO_UPDATE_TXT = "info_update_txt";
    private static final String INFO_UPDATE_TYPE = "info_update_type";
    private static final String INFO_UPDATE_TIME = "info_update_time";

    public enum UpdateType { Warning, Success }

    /** Short banners stay 3 seconds, long ones 6. */
    public enum UpdateTime { Short, Long }

    private ActivityBoostBinding mBinding;

    /**
     * Dispatches by action; a null action becomes an empty string and matches no case. The
     * force-upgrade and notification prompts get this activity as their host.
     */
    private final BroadcastReceiver mUpdatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction() == null ? "" : intent.getAction();
            switch (action) {
                case INFO_UPDATES_ACTION:
                    onInfoUpdatesReceived(intent);
                    break;
                case IxsarenApplication.FORCE_UPGRADE_ACTION:
                    IxsarenAppLifeCycleHandler.showForceUpgradePopupIfNeeded(BoostActivity.this);
                    break;
                case IxsarenApplication.CUSTOMIZE_NOTIFICATIONS_ACTION:
                    PermissionsUtil.INSTANCE.showCustomizeNotificationsPopupIfPossible(BoostActivity.this, false);
                    break;
            }
        }
    };

    protected ActionBar mActionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBoostBinding.inflate(getLayoutInflater());
        // Calls super.setContentView directly, because this class's own overrides route views into
        // the container, and the container exists only once this root is set.
        super.setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.Toolbar);
        // Also kept in mActionBar for subclasses. The action bar may be null, so the settings
        // below are guarded.
        ActionBar actionBar = mActionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(INFO_UPDATES_ACTION);
        filter.addAction(IxsarenApplication.FORCE_UPGRADE_ACTION);
        filter.addAction(IxsarenApplication.CUSTOMIZE_NOTIFICATIONS_ACTION);
        // Registered here and unregistered in onPause, so only the screen in front shows banners
        // or prompts. A broadcast reaches just the screen resumed at that moment.
        LocalBroadcastManager.getInstance(this).registerReceiver(mUpdatesReceiver, filter);
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdatesReceiver);
        super.onPause();
    }

    /** Subclass layouts go into the container below the toolbar. */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates with attachToRoot set to true, so the layout is added into the container
        // instead of replacing the window content.
        LayoutInflater.from(this).inflate(layoutResID, mBinding.Container, true);
    }

    @Override
    public void setContentView(View view) {
        mBinding.Container.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mBinding.Container.addView(view, params);
    }

    /** The up arrow acts as back unless a subclass handles it. */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes through the back dispatcher, so any registered back callbacks run as they would
            // for the system back key.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // -----------------------------------------------------------
    // Toolbar
    // -----------------------------------------------------------
    public void hideToolbar() {
        // Sets the app bar view to GONE, so it takes no space in the layout.
        mBinding.appbar.setVisibility(View.GONE);
    }

    @NonNull
    public String getPageTitle() {
        ActionBar actionBar = getSupportActionBar();
        // A missing action bar and a null title both give an empty string, so the result is never
        // null.
        CharSequence title = actionBar == null ? null : actionBar.getTitle();
        return title == null ? "" : title.toString();
    }

    public void setPageTitle(@Nullable String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public Toolbar getToolbar() {
        return mBinding.Toolbar;
    }

    public AppCompatSpinner getToolbarSpinner() {
        return mBinding.ToolbarSpinner;
    }

    @Nullable
    public LinearLayout getIconTitleLayout() {
        return mBinding.llToolbarIconTitle;
    }

    @Nullable
    public TextView getIconTitleTextView() {
        return mBinding.tvIconToolbarTitle;
    }

    @Nullable
    public ImageView getIconTitleImageView() {
        return mBinding.ivIconToolbarIcon;
    }

    // -----------------------------------------------------------
    // Info banners
    // -----------------------------------------------------------
    public static void broadcastUpdate(@Nullable String text, @NonNull UpdateType type) {
        // Short is the default duration: three seconds, as applied in onInfoUpdatesReceived.
        broadcastUpdate(text, type, UpdateTime.Short);
    }

    /**
     * Shows text in a banner on the screen in front, e.g. a success or a warning.
     */
    public static void broadcastUpdate(@Nullable String text, @NonNull UpdateType type, @NonNull UpdateTime time) {
        // Uses the application context, so callers need no activity. LocalBroadcastManager
        // delivers the intent to whichever BoostActivity is resumed, or to none.
        Intent intent = new Intent(INFO_UPDATES_ACTION);
        intent.putExtra(INFO_UPDATE_TXT, text);
        intent.putExtra(INFO_UPDATE_TYPE, type.name());
        intent.putExtra(INFO_UPDATE_TIME, time.name());
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Shows the server's error message as a warning banner, or the generic network failure text
     * when there is none; a flagged attendee's warning stays longer.
     */
    public static void broadcastBackendFailure(@Nullable String errorMsg, @Nullable String errorType) {
        // Example: a null errorMsg with errorType "flagged_attendee" shows the network_failure
        // string as a Warning for six seconds. An errorMsg of "Closed" with any other type shows
        // "Closed" for three seconds.
        String text = errorMsg;
        if (text == null || text.isEmpty()) {
            text = IxsarenApplication.getAppContext().getString(R.string.network_failure);
        }
        broadcastUpdate(text, UpdateType.Warning,
                "flagged_attendee".equals(errorType) ? UpdateTime.Long : UpdateTime.Short);
    }

    private void onInfoUpdatesReceived(@NonNull Intent intent) {
        String text = intent.getStringExtra(INFO_UPDATE_TXT);
        // Empty text gives no banner. A missing binding means onCreate has not run, so there is
        // nowhere to place a banner.
        if (text == null || text.isEmpty() || mBinding == null) {
            return;
        }
        // valueOf expects the exact enum names that broadcastUpdate writes. The type picks the
        // warning or the success color.
        UpdateType type = UpdateType.valueOf(intent.getStringExtra(INFO_UPDATE_TYPE));
        UpdateTime time = UpdateTime.valueOf(intent.getStringExtra(INFO_UPDATE_TIME));

        final ViewGroup container = mBinding.ContentContainer;
        // Inflated with ContentContainer as parent so that its layout params fit that view group,
        // but not attached until addView below.
        final View banner = getLayoutInflater().inflate(R.layout.information_banner, container, false);
        TextView textView = banner.findViewById(R.id.info_banner);
        // The two-argument getColor with a null theme reads the plain color resource.
        textView.setBackgroundColor(getResources().getColor(
                type == UpdateType.Warning ? R.color.ixsaren_warning : R.color.ixsaren_success, null));
        textView.setText(text);
        // The screen stands below the banner while it shows, so that it covers no field (such as the one it tells of);
        // once the banner is removed, the rule names no view and the screen is back at the top.
        banner.setId(View.generateViewId());
        ((RelativeLayout.LayoutParams) mBinding.Container.getLayoutParams()).addRule(RelativeLayout.BELOW, banner.getId());
        container.addView(banner);
        // The delay counts from posting: 3000 ms for Short and 6000 ms for Long. After it, the
        // slide-out animation starts.
        banner.postDelayed(() -> {
            Animation animation = AnimationUtils.loadAnimation(BoostActivity.this, R.anim.slide_out_to_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                // Removal waits for the animation's end, so the banner stays in view while it
                // slides out.
                @Override public void onAnimationEnd(Animation animation) {
                    banner.setVisibility(View.GONE);
                    container.removeView(banner);
                }
            });
            banner.startAnimation(animation);
        }, time == UpdateTime.Short ? 3000 : 6000);
    }
}
