/*
 * A base activity that gives subclasses a shared shell of toolbar, side navigation drawer and
 * status banners, with their own layouts placed inside a container frame. onCreate inflates the
 * drawer layout and then binds the toolbar, the content views and the drawer before it attaches
 * window-inset listeners, because those listeners need views from all three steps. It then starts
 * the messaging server and registers two local broadcast receivers. onDestroy unregisters both
 * receivers. Profile name and picture come from EventUtil on every resume and again after a server
 * fetch succeeds. The event ID that subclasses set selects the toolbar color and is passed along
 * with navigation and tracking calls.
 */
package com.ixsaren.group.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bulletin_board.activities.NotificationSettingsActivity;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenAppLifeCycleHandler;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.leaderboard.activities.LeaderboardActivity;
import com.ixsaren.me_tab.tasks.MyProfileTask;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PermissionsUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.transformations.CircleTransform;
import com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the drawer item callback, the toolbar accessor contract used by content code, and the
 * bottom-sheet button callbacks for the customize-notifications popup.
 */
@SuppressLint("Registered")
// A base activity that contains side navigation drawer.
// This class provides an activity in Ixsaren App including its toolbar area and the UI inside the
// drawer. All other activities that needs a side drawer menu to access could inherit from this
// class.
public class NavigationDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ToolbarActivity, IxsarenBottomSheet.IxsarenBottomSheetHandler {

    /**
     * An empty value means no event context, so reloadToolBarColor uses the default blue.
     * setEventID changes it, but the toolbar color changes only when reloadToolBarColor runs
     * again.
     */
    @NonNull private String mEventID = "";

    /**
     * The toggle is created in initNavigationDrawer and used by onPostCreate and
     * onConfigurationChanged, so it must exist before either of them runs.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;

    @Nullable private Target mTarget = null;

    /**
     * Bound in initToolbar and returned through the ToolbarActivity getters.
     */
    AppBarLayout mAppBar;
    Toolbar mToolbar;
    AppCompatSpinner mToolbarSpinner;
    /**
     * Header picture and name are bound in initNavigationDrawer from the drawer's header view, and
     * are written by refreshProfile.
     */
    ImageView mHeaderPic;
    TextView mHeaderName;

    /**
     * These are nullable because findViewById returns null when the inflated layout lacks the id,
     * and each use checks them first.
     */
    @Nullable ImageView mIvNavigationProfilePic;
    @Nullable View mBtnNavigation;
    @Nullable LinearLayout mLlToolbarIconTitle;
    @Nullable ImageView mIvIconToolbarIcon;
    @Nullable TextView mTvIconToolbarTitle;

    /**
     * Holds the drawer item padding as it was before any insets were applied. The inset listener
     * adds insets.left to this stored value, so repeated inset passes do not keep growing the
     * padding.
     */
    private int mNavigationViewDefaultItemPaddingHorizontal = 0;
    /**
     * Root and content container are bound in initUI. Challenge banners go into the root and info
     * banners into the container.
     */
    @Nullable private ViewGroup mRoot;
    @Nullable private ViewGroup mContentContainer;
    /**
     * Set by enableEdgeToEdge. Banners built after that point also pad themselves by the
     * horizontal system-bar insets.
     */
    private boolean enabledEdgeToEdge = false;
    private View mNotifBadge;

    // Receivers to receive updates
    private boolean mDrawerOpenFromMenuIcon = false;
    /**
     * Hands every intent that matches the filter built in subForUpdates to processUpdate. It is
     * registered with LocalBroadcastManager, so it receives only in-process broadcasts.
     */
    private final BroadcastReceiver updatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            processUpdate(intent);
        }
    };
    /**
     * Dispatches on the action string, which safeGet defaults to an empty string. An action that
     * matches none of the four cases is ignored. The method is synchronized on the activity, like
     * the two banner handlers it calls.
     */
    private synchronized void processUpdate(@NonNull Intent intent) {
        String action = ParsingUtil.safeGet(intent.getAction(), "");
        switch (action) {
            case "challenges_updates_action":
                onChallengesUpdatesReceived(intent);
                break;
            case "info_updates_action":
                onInfoUpdatesReceived(intent);
                break;
            case "force_upgrade_action":
                IxsarenAppLifeCycleHandler.showForceUpgradePopupIfNeeded(this);
                break;
            case "customize_notifications_action":
                PermissionsUtil.INSTANCE.showCustomizeNotificationsPopupIfPossible(this, false);
                break;
        }
    }

    /**
     * The order in onCreate matters. The drawer shell has to be inflated before any findViewById.
     * applyInsets has to run after initUI, initToolbar and initNavigationDrawer, because it skips
     * any view that is still null and that view would then get no inset handling.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the drawer layout for the activity.
        super.setContentView(R.layout.activity_navigation_drawer);

        // Show the current version of Ixsaren App in the menu.
        Menu menu = ((NavigationView) findViewById(R.id.navigation)).getMenu();
        // Sets the version item title to the sideDrawerVersion label, a space and the package
        // versionName, with the whole text colored neutral grey.
        MenuItem menuItem = menu.findItem(R.id.current_version);
        // getPackageInfo can throw for the package lookup. Any exception here leaves the menu
        // item's default title unchanged.
        try {
            SpannableString sString = new SpannableString(
                    getString(R.string.sideDrawerVersion) + " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            sString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neutral_50, null)), 0, sString.length(), 0);
            menuItem.setTitle(sString);
        } catch (Exception ignore) { }

        // Hide the tracking logs option
        menu.findItem(R.id.tracking_logs).setVisible(false);

        // initToolbar comes first because reloadToolBarColor inside it needs mAppBar.
        // initNavigationDrawer binds mNotifBadge and mNavigationView, which onResume later uses
        // through refreshNotifs.
        initToolbar();
        initUI();
        initNavigationDrawer();
        applyInsets();

        // Messaging starts before the receivers are registered. Broadcasts sent before
        // subContactsUpdates and subForUpdates finish are not received by this activity.
        MsgUtil.startXMPPServer(this);
        subContactsUpdates();
        subForUpdates();
    }

    /**
     * Requests the private message list only when BatchUtil reports that it has not been loaded.
     * It is called from the success path of fetchProfileFromServer.
     */
    private void fetchPrivateMessagesIfNeeded() {
        if (!BatchUtil.hasUserLoadMsgList()) {
            // Starts the PM list server request.
            GetPrivateMessageTask.execute();
        }
    }

    /**
     * Chooses the app bar background. With no event ID, or an event whose header color is empty,
     * it uses new_ixsaren_blue. Otherwise it parses the event's hex string, for example "#RRGGBB",
     * with Color.parseColor. A string that cannot be parsed throws, the exception is caught, and
     * the previous background stays.
     */
    public void reloadToolBarColor() {
        if (mEventID.isEmpty()) {
            mAppBar.setBackgroundColor(getResources().getColor(R.color.new_ixsaren_blue, null));
        } else {
            String color_hex = EventUtil.getEventHeaderColor(mEventID);
            try {
                if (color_hex.isEmpty()) {
                    mAppBar.setBackgroundColor(getResources().getColor(R.color.new_ixsaren_blue, null));
                } else {
                    mAppBar.setBackground(new ColorDrawable(Color.parseColor(color_hex)));
                }
            } catch (Exception ignore) { }
        }
    }

    /**
     * Either view can be null if the subclass layout setup lacks the id. The banner and inset code
     * check for that before using them.
     */
    private void initUI() {
        mRoot = findViewById(R.id.main_content);
        mContentContainer = findViewById(R.id.__content_container);
    }

    /**
     * Refreshes the header from locally held profile data and recomputes the red dots each time
     * the activity comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshProfile();
        refreshNotifs();
    }

    /**
     * The contacts dot shows when the contacts tab has never been tapped or when there are new
     * contact updates. For example, tapped=true with no new updates hides it, and tapped=false
     * shows it whatever the update flag says. The same value drives the toolbar badge.
     */
    private void refreshNotifs() {
        // Reddot on my contacts
        boolean displayContactsReddot = (!EventUtil.getHasTappedContactsTab() || EventUtil.getHasNewContactsUpdates());
        toggleReddot(R.id.my_contacts, displayContactsReddot);
        // Reddot on the main navigation drawer icon.
        toggleNavigationDrawerIconReddot(displayContactsReddot);

        // Show the right arrow on my events
        toggleRightArrow(R.id.my_events, true);
    }


    // Fetches my profile detail from the server.
    protected void fetchProfileFromServer() {
        // On success it refreshes the drawer header and the toolbar avatar from the updated local
        // profile, then requests private messages if needed. changeMap is not read. On failure
        // nothing happens, so the views keep their cached values.
        MyProfileTask.INSTANCE.getMyProfile(mEventID, new MyProfileTask.Callback() {
            @Override
            public void onSuccess(@NonNull @NotNull Map<String, Object> changeMap) {
                // Refreshes the profile image and name on the Drawer Layout.
                refreshProfile();

                // Set profile pic on the toolbar avatar button
                refreshOptionsMenuProfileImage();

                // Starts the PM list server request.
                fetchPrivateMessagesIfNeeded();
            }

            @Override
            public void onFailure(@Nullable @org.jetbrains.annotations.Nullable String errorType, @Nullable @org.jetbrains.annotations.Nullable String errorMsg) { }
        });
    }

    /**
     * Loads the toolbar avatar when the view exists. An empty profile URL loads the bundled
     * default drawable instead. Because placeholder and error use the same drawable, a slow or
     * failed URL also shows the default. The result is cropped to a circle and resized to
     * navigation_icon_size on both sides.
     */
    private void refreshOptionsMenuProfileImage() {
        if (mIvNavigationProfilePic == null)
            return;

        // Load the default image as a fallback if none is set.
        String url_default_image = EventUtil.getUserPicFromProfileDetail();
        RequestCreator request = (url_default_image.isEmpty()) ?
                Picasso.get().load(R.drawable.ic_profile_action_bar_default) :
                Picasso.get().load(url_default_image);

        request.placeholder(R.drawable.ic_profile_action_bar_default)
                .error(R.drawable.ic_profile_action_bar_default)
                .transform(new CircleTransform())
                .resizeDimen(R.dimen.navigation_icon_size, R.dimen.navigation_icon_size)
                .into(mIvNavigationProfilePic);

    }

    // Refreshes the profile image in the Drawer Layout.
    private void refreshProfile() {
        // Refresh the profile
        String url = EventUtil.getUserPicFromProfileDetail();
        // Both values are read from the locally held profile detail, not the server. The event ID
        // is passed through to UIUtil together with the image view.
        String nickname = EventUtil.getUserNameFromProfileDetail();
        UIUtil.setProfileImageView(NavigationDrawerActivity.this, url, mHeaderPic, mEventID);
        mHeaderName.setText(nickname);
    }

/**
 * Unregisters both receivers that onCreate registered, before calling super.
 */
@Override
    protected void onDestroy() {
        unsubContactsUpdates();
        unsubForUpdates();
        super.onDestroy();
    }

    private void unsubForUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updatesReceiver);
    }

    /**
     * These action strings must match the case labels in processUpdate exactly, otherwise a
     * broadcast is delivered but then ignored.
     */
    private void subForUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("challenges_updates_action");
        filter.addAction("info_updates_action");
        filter.addAction("force_upgrade_action");
        filter.addAction("customize_notifications_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(updatesReceiver, filter);
    }


    /* ------------------- Contacts Updates ----------------------- */
    private void subContactsUpdates() {
        // A separate registration for the contact-list action, unregistered in
        // unsubContactsUpdates.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_update_contact_list");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * Handles only the contact-list action and shows the contacts dot and toolbar badge whenever
     * it fires.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("broadcast_update_contact_list".equals(action)) {
                onContactsUpdates();
            }
        }
    };

    private void unsubContactsUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Binds the custom toolbar views, installs the toolbar as the support action bar with its
     * built-in home icon and title hidden, and connects the navigation button to toggleDrawer.
     */
    private void initToolbar() {
        mAppBar = findViewById(R.id.appbar);
        mToolbar = findViewById(R.id.toolbar);
        mToolbarSpinner = findViewById(R.id.toolbar_spinner);
        mBtnNavigation = findViewById(R.id.btn_navigation);
        mIvNavigationProfilePic = findViewById(R.id.iv_navigation_profile_pic);
        mLlToolbarIconTitle = findViewById(R.id.ll_toolbar_icon_title);
        mIvIconToolbarIcon = findViewById(R.id.iv_icon_toolbar_icon);
        mTvIconToolbarTitle = findViewById(R.id.tv_icon_toolbar_title);

        // setSupportActionBar has to come before the getSupportActionBar calls, or they would not
        // refer to this toolbar.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // onClick
        if (mBtnNavigation != null) {
            // Clips the button's content to its outline shape.
            mBtnNavigation.setClipToOutline(true);
            mBtnNavigation.setOnClickListener(v -> toggleDrawer());
        }

        reloadToolBarColor();
    }

    /**
     * Shows both indicators whatever the tapped flag is. The next refreshNotifs, on resume or on a
     * configuration change, recomputes them from the EventUtil flags and may hide them again.
     */
    private void onContactsUpdates() {
        toggleReddot(R.id.my_contacts, true);
        toggleNavigationDrawerIconReddot(true);
    }

    /**
     * Subclass layouts are inflated into the container frame inside the drawer shell instead of
     * replacing it. Passing the container as the root attaches the inflated views to it.
     */
    @Override
    public void setContentView(@IdRes int layoutResID) {
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.container));
    }

    /**
     * Adds the view to the same container, using the view's own layout params or FrameLayout
     * defaults when it has none.
     */
    @Override
    public void setContentView(View view) {
        ((FrameLayout) findViewById(R.id.container)).addView(view);
    }


    // Toggles the arrow image view at right of some menu item.
    // When setting visible, it indicates the menu item leads to another activity.
    private void toggleRightArrow(@IdRes int id, boolean show) {
        // The menu item's action view must contain a right_arrow view. It is hidden with GONE, not
        // INVISIBLE, so it takes up no space when off.
        ImageView mRightArrow = mNavigationView.getMenu().findItem(id).getActionView().findViewById(R.id.right_arrow);
        if (show) {
            mRightArrow.setVisibility(View.VISIBLE);
        } else {
            mRightArrow.setVisibility(View.GONE);
        }
    }

    // Toggles the reddot displaying an empty image or not.
    private void toggleReddot(@IdRes int id, boolean show) {
        // The counter badge is hidden in both branches. show only switches the plain empty dot on
        // or off.
        TextView mCounterReddot = mNavigationView.getMenu().findItem(id).getActionView().findViewById(R.id.counter_reddot);
        ImageView mEmptyReddot = mNavigationView.getMenu().findItem(id).getActionView().findViewById(R.id.empty_reddot);
        if (show) {
            mCounterReddot.setVisibility(View.GONE);
            mEmptyReddot.setVisibility(View.VISIBLE);
        } else {
            mCounterReddot.setVisibility(View.GONE);
            mEmptyReddot.setVisibility(View.GONE);
        }
    }

    // Toggles the reddot displaying a number or not.
    private void toggleReddotWithCount(@IdRes int id, int count) {
        // A positive count shows the number, so 5 displays "5". Zero or a negative count shows the
        // empty dot instead of hiding both badges.
        TextView mCounterReddot = mNavigationView.getMenu().findItem(id).getActionView().findViewById(R.id.counter_reddot);
        ImageView mEmptyReddot = mNavigationView.getMenu().findItem(id).getActionView().findViewById(R.id.empty_reddot);
        if (count > 0) {
            mEmptyReddot.setVisibility(View.GONE);
            mCounterReddot.setVisibility(View.VISIBLE);
            mCounterReddot.setText(String.valueOf(count));
        } else {
            mEmptyReddot.setVisibility(View.VISIBLE);
            mCounterReddot.setVisibility(View.GONE);
        }
    }

    // Toggles the badge on the navigation drawer button in the activity toolbar
    private void toggleNavigationDrawerIconReddot(boolean show) {
        // Also reloads the toolbar avatar, so every badge change runs the Picasso request again.
        refreshOptionsMenuProfileImage();
        if (show) {
            mNotifBadge.setVisibility(View.VISIBLE);
        } else {
            mNotifBadge.setVisibility(View.GONE);
        }
    }

    private void initNavigationDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // When the drawer settles open, the tracking label is "icon" if toggleDrawer opened it and
        // "sliding" otherwise. The flag is then reset, so a later swipe is not logged as an icon
        // tap.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            // Called when a drawer has settled in a completely closed state.
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            // Called when a drawer has settled in a completely open state.
            public void onDrawerOpened(View drawerView) {
                Tracking.GATrackEventHome("open_sliding_menu", mDrawerOpenFromMenuIcon ? "icon" : "sliding");
                mDrawerOpenFromMenuIcon = false;
                super.onDrawerOpened(drawerView);
            }
        };
        // The badge is bound here, and refreshNotifs and onContactsUpdates write to it later.
        mNotifBadge = findViewById(R.id.notif_badge);
        // framework options menu updates through this listener
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // The item listener routes menu taps to onNavigationItemSelected.
        mNavigationView = (NavigationView) findViewById(R.id.navigation);
        View headerView = mNavigationView.getHeaderView(0);
        mNavigationView.setNavigationItemSelectedListener(this);
        // Must be captured before applyInsets adds its listener, which changes the item padding.
        mNavigationViewDefaultItemPaddingHorizontal = mNavigationView.getItemHorizontalPadding();

        // Handles onClick of header
        headerView.setOnClickListener(v -> {
            // Tapping the header opens the profile editor for the current event, closes the drawer
            // and logs the tap.
            ActivityAction.gotoEditMyProfile(NavigationDrawerActivity.this, mEventID);
            mDrawerLayout.closeDrawer(GravityCompat.START);
            // tracking
            Tracking.GATrackSideMenu("edit_my_profile", mEventID);
        });
        // Initialize the reference of the profile image and name
        mHeaderPic = (ImageView) headerView.findViewById(R.id.header_pic);
        // Header views come from header index 0, the same header that the inset listener pads
        // later.
        mHeaderName = (TextView) headerView.findViewById(R.id.header_name);

        // Hide "My Events" in the side drawer when logged in with a temporary passcode.
        mNavigationView.getMenu().findItem(R.id.my_events).setVisible(!EventUtil.getUsedTemporaryTfaCode());
    }

    /**
     * The root is padded on the left, right and bottom by system bars and cutout, plus the
     * keyboard unless the window uses adjustPan, where the system moves the window itself. Top
     * padding is zero because the app bar takes the top inset. The root returns the insets
     * unconsumed so its children still receive them, while the app bar and drawer listeners
     * consume theirs.
     */
    private void applyInsets() {
        if (mRoot != null) {
            EdgeToEdgeUtil.setOnApplyWindowInsetsListener(mRoot, (v, windowInsets, initialPadding, initialFragmentPadding) -> {
                // The mask keeps only the adjust bits of softInputMode so they can be compared
                // with SOFT_INPUT_ADJUST_PAN.
                int softInputMode = getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
                Insets insets;
                if (getWindow() != null && softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                    insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                } else {
                    insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                }
                // When several inset types are combined, each side takes the largest of them. For
                // example, a 48px navigation bar with a 300px keyboard gives a bottom padding of
                // 300, not 348.
                v.setPadding(insets.left, 0, insets.right, insets.bottom);
                return windowInsets;
            });
        }
        if (mAppBar != null) {
            // The app bar pads only its top edge by the status bar and cutout, then consumes the
            // insets.
            EdgeToEdgeUtil.setOnApplyWindowInsetsListener(mAppBar, (v, windowInsets, initialPadding, initialFragmentPadding) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(0, insets.top, 0, 0);
                return WindowInsetsCompat.CONSUMED;
            });
        }
        if (mNavigationView != null) {
            // Moves the drawer dividers and items right by the left inset, added to the stored
            // default padding. The header gets 20dp on every side plus the left, top and right
            // insets. For example, with a 0 left inset the item padding equals the captured
            // default.
            EdgeToEdgeUtil.setOnApplyWindowInsetsListener(mNavigationView, (v, windowInsets, initialPadding, initialFragmentPadding) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                ((NavigationView) v).setDividerInsetStart(insets.left);
                ((NavigationView) v).setItemHorizontalPadding(mNavigationViewDefaultItemPaddingHorizontal + insets.left);
                ((NavigationView) v).getHeaderView(0).setPadding(UIUtil.dpToPixel(this, 20) + insets.left, UIUtil.dpToPixel(this, 20) + insets.top,
                        UIUtil.dpToPixel(this, 20) + insets.right, UIUtil.dpToPixel(this, 20));
                return WindowInsetsCompat.CONSUMED;
            });
        }
        // On API 29 and later this turns off the contrast scrim the system would draw behind the
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Replaces the root and app bar inset listeners set in applyInsets. The drawer listener stays.
     * The root now pads only for the keyboard, and not at all in adjustPan mode, so content draws
     * under the system bars. The app bar also pads left and right. Banners created before this
     * call keep the listeners they were given.
     */
    public void enableEdgeToEdge() {
        enabledEdgeToEdge = true;
        if (mRoot != null) {
            EdgeToEdgeUtil.setOnApplyWindowInsetsListener(mRoot, (v, windowInsets, initialPadding, initialFragmentPadding) -> {
                Insets insets;
                if (getWindow() != null && (getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                    insets = Insets.NONE;
                } else {
                    insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
                }
                v.setPadding(insets.left, 0, insets.right, insets.bottom);
                return windowInsets;
            });
        }
        if (mAppBar != null) {
            EdgeToEdgeUtil.setOnApplyWindowInsetsListener(mAppBar, (v, windowInsets, initialPadding, initialFragmentPadding) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, 0);
                return WindowInsetsCompat.CONSUMED;
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turns the navigation bar contrast scrim back on for the edge-to-edge layout.
            getWindow().setNavigationBarContrastEnforced(true);
        }
    }


    // Synchronizes the drawer toggle state once the activity has been created.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Aligns the toggle's indicator with the drawer state that was restored after creation.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle is told about the new configuration, and the dots are recomputed from the
        // current flags.
        mDrawerToggle.onConfigurationChanged(newConfig);
        refreshNotifs();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each case opens its screen and logs a tracking label. Tapping the version item returns
        // early, so the drawer stays open. Ids not listed fall through to closing the drawer. The
        // method returns true in every case, which marks the item as handled.
        switch (item.getItemId()) {
            case R.id.my_events:
                ActivityAction.goToMyEventsList(this, false);
                userBehaviorTracking("go_all_events");
                break;
            case R.id.my_contact_info:
                ActivityAction.goToMyContactInfo(this, mEventID);
                userBehaviorTracking("contact_info");
                break;
            case R.id.settings:
                ActivityAction.goToSettings(this, mEventID);
                userBehaviorTracking("settings");
                Tracking.GATrackSideMenu("click_settings", "");
                break;
            case R.id.join_ixsaren:
                ActivityAction.goToJoinIxsaren(this);
                userBehaviorTracking("join");
                break;
            case R.id.feedback:
                ActivityAction.goToFeedback(this);
                userBehaviorTracking("feedback");
                break;
            case R.id.organizer_tips:
                ActivityAction.goToOrganizerTips(this);
                Tracking.GATrackSideMenu("menu_organizer_tips", mEventID);
                break;
            case R.id.faq:
                ActivityAction.goToFAQ(this);
                userBehaviorTracking("faq");
                break;
            case R.id.use_ixsaren:
                ActivityAction.goToUseIxsaren(this, ActivityAction.UseIxsarenSource.SideMenu);
                userBehaviorTracking("refer");
                break;
            case R.id.about_ixsaren:
                ActivityAction.goToAboutIxsaren(this);
                userBehaviorTracking("about_ixsaren");
                break;
            case R.id.my_contacts:
                ActivityAction.goToMyContacts(this, mEventID);
                userBehaviorTracking("contacts");
                break;
            case R.id.my_notes:
                ActivityAction.goToMyNotes(this, mEventID);
                userBehaviorTracking("notes");
                break;
            // onCreate hides this item, so it does not appear in the drawer.
            case R.id.tracking_logs:
                ActivityAction.goToTrackingLogs(this);
                break;
            case R.id.current_version:
                return true;
        }

        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Logs every drawer option under one event name, using the label to tell them apart.
     */
    private static void userBehaviorTracking(String label) {
        Tracking.GATrackEventHome("click_sliding_menu_option", label);
    }

    /**
     * isDrawerVisible is also true while the drawer is partly open, so a tap during a slide closes
     * it. The flag is set before opening so that onDrawerOpened logs the "icon" label.
     */
    public void toggleDrawer() {
        if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerOpenFromMenuIcon = true;
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    // ToolbarActivity
    @NonNull
    @Override
    public String getPageTitle() {
        // Returns an empty string when there is no title view or it has no text.
        if (mTvIconToolbarTitle != null && mTvIconToolbarTitle.getText() != null) {
            return mTvIconToolbarTitle.getText().toString();
        }
        return "";
    }
    @Override
    public void setPageTitle(@Nullable String title) {
        // A null title hides the view, and any other string, including an empty one, shows it.
        if (mTvIconToolbarTitle == null) {
            return;
        }
        if (title == null) {
            mTvIconToolbarTitle.setVisibility(View.GONE);
        } else {
            mTvIconToolbarTitle.setVisibility(View.VISIBLE);
            mTvIconToolbarTitle.setText(title);
        }
    }
    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
    @Override
    public AppCompatSpinner getToolbarSpinner() {
        return mToolbarSpinner;
    }
    @Nullable
    @Override
    public LinearLayout getIconTitleLayout() {
        return mLlToolbarIconTitle;
    }
    @Nullable
    @Override
    public TextView getIconTitleTextView() {
        return mTvIconToolbarTitle;
    }
    @Nullable
    @Override
    public ImageView getIconTitleImageView() {
        return mIvIconToolbarIcon;
    }


    // Sets the event ID when performing activity action.
    protected void setEventID(@NonNull String eventID) {
        // Stores the ID used by later profile fetches, navigation and tracking. It does not
        // refresh the views itself.
        mEventID = eventID;
    }

    /**
     * Reads the banner type, duration and text from the extras. It returns without showing
     * anything when the text is missing or empty or there is no content container. Warning and
     * Success set their own background color, and any other type keeps the layout's background.
     * The banner stays for 3000 ms when the time is Short and 6000 ms otherwise, then slides out
     * and is removed.
     */
    public synchronized void onInfoUpdatesReceived(Intent intent) {
        BoostActivity.UpdateType updateTypeIndicator = BoostActivity.UpdateType.valueOf(intent.getStringExtra("info_update_type"));
        BoostActivity.UpdateTime updateTimeIndicator = BoostActivity.UpdateTime.valueOf(intent.getStringExtra("info_update_time"));
        String updateText = intent.getStringExtra("info_update_txt");

        if (updateText == null || updateText.isEmpty() || mContentContainer == null) {
            return;
        }

        // Inflated against the container so it gets matching layout params, but with attachToRoot
        // false, because it is added explicitly below.
        final View banner = getLayoutInflater().inflate(R.layout.information_banner, mContentContainer, false);
        TextView textView = banner.findViewById(R.id.info_banner);

        switch (updateTypeIndicator) {
            case Warning:
                textView.setBackgroundColor(getResources().getColor(R.color.ixsaren_warning));
                break;
            case Success:
                textView.setBackgroundColor(getResources().getColor(R.color.ixsaren_success));
                break;
        }
        textView.setText(updateText);
        if (enabledEdgeToEdge) {
            // In edge-to-edge mode the content is no longer padded for the system bars, so the
            // banner adds the left and right insets to its own original padding.
            EdgeToEdgeUtil.setOnApplyWindowInsetsListener(textView, (v, windowInsets, initialPadding, initialFragmentPadding) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(initialPadding.getLeft() + insets.left, initialPadding.getTop(), initialPadding.getRight() + insets.right, initialPadding.getBottom());
                return WindowInsetsCompat.CONSUMED;
            });
        }
        // To show the banner, add it to the content container (inside container)
        mContentContainer.addView(banner);
        int delay;
        if (updateTimeIndicator == BoostActivity.UpdateTime.Short) {
            delay = 3000;
        } else {
            delay = 6000;
        }
        // The delay counts from when the banner is added. The view is removed only when the
        // slide-out animation ends, so the animation finishes before the view disappears.
        banner.postDelayed(() -> {
            // slide the banner out and remove it
            Animation animation = AnimationUtils.loadAnimation(NavigationDrawerActivity.this, R.anim.slide_out_to_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    banner.setVisibility(View.GONE);
                    mContentContainer.removeView(banner);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            banner.startAnimation(animation);
        }, delay);

    }


    // Shows a banner indicating the user has received points to the challenge.
    public synchronized void onChallengesUpdatesReceived(Intent intent) {
        // Requires a non-empty event ID, a non-empty points value and the root view. The banner
        // goes into the root, not the content container, and tapping it opens the leaderboard for
        // the event ID from the intent rather than mEventID.
        String eventID = intent.getStringExtra("challenges_updates_event_id");
        String points = intent.getStringExtra("challenges_updates_points");

        if (points == null || points.isEmpty() || eventID == null || eventID.isEmpty() || mRoot == null) {
            return;
        }

        final View banner = getLayoutInflater().inflate(R.layout.banner_challenge_completed, mRoot, false);
        View textView = banner.findViewById(R.id.challenge_completed_banner);
        TextView bannerTxt = banner.findViewById(R.id.challenge_completed_banner_text);

        // The points string fills the you_earned_points placeholder, so "20" is inserted as it
        // arrives.
        bannerTxt.setText(getString(R.string.you_earned_points, points));
        textView.setOnClickListener(v -> startActivity(LeaderboardActivity.build(NavigationDrawerActivity.this, eventID)));
        // The top padding always includes the status bar and cutout inset because the banner sits
        // in the root. Left and right insets are added only in edge-to-edge mode.
        EdgeToEdgeUtil.setOnApplyWindowInsetsListener(textView, (v, windowInsets, initialPadding, initialFragmentPadding) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (enabledEdgeToEdge) {
                v.setPadding(initialPadding.getLeft() + insets.left, initialPadding.getTop() + insets.top,
                        initialPadding.getRight() + insets.right, initialPadding.getBottom());
            } else {
                v.setPadding(initialPadding.getLeft(), initialPadding.getTop() + insets.top,
                        initialPadding.getRight(), initialPadding.getBottom());
            }
            return WindowInsetsCompat.CONSUMED;
        });

        // To show the banner, add it to the root layout
        mRoot.addView(banner);
        // Challenge banners use a fixed 3000 ms delay before the same slide-out and removal
        // sequence that info banners use.
        banner.postDelayed(() -> {
            // slide the banner out and remove it
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    banner.setVisibility(View.GONE);
                    mRoot.removeView(banner);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            banner.startAnimation(animation);
        }, 3000);

    }

    /**
     * For the customize-notifications popup, this opens notification settings for the last
     * accessed event, dismisses the sheet and logs "turn_on". dismissAllowingStateLoss also works
     * after the state has been saved. Other popup types are ignored.
     */
    @Override
    public void onPositiveBtnClicked(IxsarenBottomSheet.Type popupType, @NotNull IxsarenButton button, @NotNull IxsarenBottomSheet bottomSheet) {
        switch (popupType) {
            case CustomizeNotifications:
                startActivity(NotificationSettingsActivity.build(this, EventUtil.getLastAccessedEvent()));
                bottomSheet.dismissAllowingStateLoss();
                Tracking.GATrackWithoutCategory("customize_notification", "turn_on");
                break;
        }
    }

    /**
     * For the customize-notifications popup, this only dismisses the sheet, without navigating or
     * logging anything.
     */
    @Override
    public void onNegativeBtnClicked(IxsarenBottomSheet.Type popupType, @NotNull IxsarenButton button, @NotNull IxsarenBottomSheet bottomSheet) {
        switch (popupType) {
            case CustomizeNotifications:
                bottomSheet.dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Dismissing a sheet has no effect here.
     */
    @Override
    public void onDismiss(IxsarenBottomSheet.Type popupType, @NotNull IxsarenBottomSheet bottomSheet) {

    }
}
