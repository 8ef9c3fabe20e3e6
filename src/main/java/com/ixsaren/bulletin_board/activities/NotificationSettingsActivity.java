/*
 * Shows and edits an event's notification settings as one list of toggles. onCreate reads the
 * intent and cached settings, builds the list, then asks the server for the board settings and the
 * account-level setting, and rebuilds or resubmits the list when each reply comes back. Switching
 * a toggle goes through onNotificationUpdated. Turning off an essential notification first opens a
 * confirmation sheet, and the chosen notification waits in mNotificationToDisable until a sheet
 * button or dismissal clears it. A banner asks for the notification permission while it is denied
 * and has not been dismissed for this event.
 */
package com.ixsaren.bulletin_board.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bulletin_board.lists.NotifAdapter;
import com.ixsaren.bulletin_board.lists.NotifAdapterItem;
import com.ixsaren.bulletin_board.models.topic.EbbNotificationSettings;
import com.ixsaren.bulletin_board.models.topic.Notification;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.tasks.AccountSettingsTask;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PermissionsUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationSettingsActivity  extends BoostActivity implements NotifAdapter.InteractionHandler, IxsarenBottomSheet.IxsarenBottomSheetHandler {

    // Intent data keys
    public static final String EVENT_ID = "event_id";
    /**
     * Bundle key for the notification waiting on confirmation, so the pending choice survives
     * activity recreation.
     */
    private static final String NOTIFICATION_TO_DISABLE = "notification_to_disable";

    // Data members
    @NonNull private String mEventID = "";
    /**
     * Filled from the per-event cache in initData and replaced by the server reply, so the screen
     * can render before the network answers.
     */
    @NonNull private EbbNotificationSettings mEbbSettings = new EbbNotificationSettings();
    /**
     * The one account-wide toggle; it is found by identity (==), not by type, so the same instance
     * must stay in mItems.
     */
    @NonNull private Notification mGeneralSetting = new Notification();
    /**
     * Value of "activity" under "notif_option", sent back unchanged with every change to the
     * general setting.
     */
    @NonNull private String mActivitySetting = "";
    /**
     * Set only while the confirmation sheet is open, and cleared by the positive button, the
     * negative button and onDismiss.
     */
    @Nullable private Notification mNotificationToDisable = null;
    @Nullable private NotifAdapter mAdapter;
    /**
     * Rows built by reloadUI; the row objects share the Notification instances held here and in
     * mEbbSettings, so flipping a model flag and resubmitting this list updates the screen.
     */
    @NonNull private List<NotifAdapterItem> mItems = new ArrayList<>();

    // UI references
    private View mProgressBar;
    private IxsarenBanner mNotificationBanner;

    /**
     * Only entry point that sets EVENT_ID; an intent without it leaves mEventID empty, and every
     * board section and request is then skipped.
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID) {
        Intent intent = new Intent(context, NotificationSettingsActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @Override
    protected void onStart() {
        super.onStart();

        Tracking.trackScreenView("Ebb Setting View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topics_settings);
        setTitle(R.string.notification_settings);

        // initData must come first because initUI's reloadUI reads mEventID and the cached
        // settings; initUI must come before the sync calls because the board sync uses
        // mProgressBar.
        initData();
        initUI();
        syncEbbNotificationsWithServer();
        syncGeneralNotifWithServer();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is written when no confirmation is pending, so onRestoreInstanceState finds no
        // key and leaves the field null.
        if (mNotificationToDisable != null) {
            outState.putString(NOTIFICATION_TO_DISABLE, JSONUtil.stringFromObject(mNotificationToDisable.serialize()));
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The restored value is built from the serialized form, then swapped for the matching
        // instance held in mItems, so the identity and type checks see the shown setting.
        if (savedInstanceState.containsKey(NOTIFICATION_TO_DISABLE)) {
            // The lifecycle calls this after onStart, so mItems was already built by onCreate from
            // cached data and can be searched here.
            mNotificationToDisable = new Notification();
            mNotificationToDisable.deserialize(JSONUtil.mapFromJson(savedInstanceState.getString(NOTIFICATION_TO_DISABLE)));
            for (NotifAdapterItem item : mItems) {
                Notification shown = item.getNotification();
                // A row matches only if topic ID, topic type and title are all equal; if none
                // matches, the deserialized copy stays in place.
                if (shown != null && shown.getTopicID().equals(mNotificationToDisable.getTopicID())
                        && shown.getTopicType().equals(mNotificationToDisable.getTopicType())
                        && shown.geTitle().equals(mNotificationToDisable.geTitle())) {
                    mNotificationToDisable = shown;
                    break;
                }
            }
        }
    }

    /**
     * Refreshes the account-level toggle from the server without rebuilding rows, because
     * mGeneralSetting is the same instance already in mItems.
     */
    private void syncGeneralNotifWithServer() {
        AccountSettingsTask.INSTANCE.getAccountSettings(new AccountSettingsTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> accountSettings) {
                Map<String, Object> notifOption = ParsingUtil.safeGetMap((Map<String, Object>) accountSettings, "notif_option", null);

                // A missing "update" entry defaults to "yes", the same default initData uses for
                // the cached value.
                boolean isEnabled = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(notifOption, "update", "yes"));
                mActivitySetting = ParsingUtil.safeGetStr(notifOption, "activity", "");
                mGeneralSetting.setIsEnabled(isEnabled);

                if (mAdapter != null) {
                    // mAdapter is null only before initUI, which onCreate always runs before this
                    // request is sent.
                    mAdapter.submitList(mItems);
                }
            }

            @Override
            public void onFailure(String errorMessage, String errorType) {
                broadcastBackendFailure(errorMessage, errorType);
            }
        });
    }

    private void syncEbbNotificationsWithServer() {
        // Without an event there is no board to fetch, and the screen keeps only the general rows.
        if (mEventID.isEmpty()) {
            return;
        }
        // The spinner shows only when no cached copy was loaded successfully; with a cache, the
        // list stays usable while it refreshes.
        if (!mEbbSettings.getSuccessfullyLoaded()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        RetrofitService.getInterface()
                .getEbbSettings(mEventID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> obj) {
                        mProgressBar.setVisibility(View.GONE);
                        if (obj.containsKey("notifications")) {
                            // If the reply has no "notifications" key, the cached settings are
                            // kept and still saved and redrawn below.
                            mEbbSettings = EbbNotificationSettings.deserializeRequest(ParsingUtil.safeGetMap(obj, "notifications", new HashMap<>()));
                        }
                        // Saving here is what lets EbbNotificationSettings.all in initData show
                        // fresh data on the next visit.
                        EbbNotificationSettings.saveAll(mEventID, mEbbSettings);
                        // A full rebuild is needed because the settings object may have been
                        // replaced, leaving the old rows pointing at stale instances.
                        reloadUI();
                    }

                    @Override
                    public void onFailure() {
                        mProgressBar.setVisibility(View.GONE);
                        BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                    }
                });
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(EVENT_ID)) {
            mEventID = intent.getStringExtra(EVENT_ID);
        }

        // The account settings come from the locally stored JSON, so the general toggle has a
        // value before syncGeneralNotifWithServer replies.
        Map<String, Object> userToken = ParsingUtil.safeGet(JSONUtil.mapFromJson(EventUtil.getUserAccountSetting()), null);
        Map<String, Object> notifOption = ParsingUtil.safeGetMap(userToken, "notif_option", null);

        boolean isEnabled = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(notifOption, "update", "yes"));
        mActivitySetting = ParsingUtil.safeGetStr(notifOption, "activity", "");
        mGeneralSetting.setIsEnabled(isEnabled);
        // The title and explanation are local strings because mGeneralSetting is built here rather
        // than parsed from the server.
        mGeneralSetting.setTitle(getString(R.string.notificationSettings_agendaUpdates_title));
        mGeneralSetting.setExplanation(getString(R.string.notificationSettings_agendaUpdates_description));

        if (!mEventID.isEmpty()) {
            mEbbSettings = EbbNotificationSettings.all(mEventID);
        }
    }

    private void initUI() {
        mProgressBar = findViewById(R.id.progress_bar);
        // Hidden at first; syncEbbNotificationsWithServer decides whether to show it.
        mProgressBar.setVisibility(View.GONE);

        mNotificationBanner = findViewById(R.id.wb_notification_banner);
        updateNotificationBanner();

        mAdapter = new NotifAdapter(this, this);
        RecyclerView recyclerView = findViewById(R.id.settingsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Disable change animation so that the toggle will not play a change animation
        if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // First build uses cached data only; the server replies rebuild or resubmit later.
        reloadUI();
    }

    private void updateNotificationBanner() {
        // Guards calls made before initUI has looked up the banner.
        if (mNotificationBanner == null) {
            return;
        }

        // We only display a notification permission banner if
        // 1. User has not dismissed the banner before
        // 2. The current permission is denied
        if (EventUtil.getHaveDismissedNotificationSettingsPushNotificationPermissionBanner(mEventID) ||
                PermissionsUtil.INSTANCE.isNotificationPermissionGranted(this)) {
            mNotificationBanner.setVisibility(View.GONE);
            return;
        }

        mNotificationBanner.setVisibility(View.VISIBLE);
        // Logged each time the banner is made visible, including re-checks.
        Tracking.GATrackCustomNotificationScreen("notif_banner_view_notification", mEventID);

        // Button click listener
        mNotificationBanner.getAccessor().setBtnClickListener(banner -> {
            PermissionsUtil.INSTANCE.askNotificationPermission(this);
            Tracking.GATrackCustomNotificationScreen("notif_banner_click_notification", mEventID);
        });

        // Close click listener
        mNotificationBanner.getAccessor().setCloseClickListener(banner -> {
            // The dismissal is stored per event, so the banner stays hidden for this event on
            // later visits but can still show for other events.
            EventUtil.setHaveDismissedNotificationSettingsPushNotificationPermissionBanner(mEventID);
            mNotificationBanner.setVisibility(View.GONE);
            Tracking.GATrackCustomNotificationScreen("notif_banner_close_notification", mEventID);
        });
    }

    // Callback from the notification permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a request with code 5 and exactly one granted result hides the banner; any other
        // result keeps it visible and opens the denied-permission dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If permission is denied, the banner will stay visible. Otherwise, banner should disappear
        if (requestCode == 5 &&
                mNotificationBanner != null) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mNotificationBanner.setVisibility(View.GONE);
                Tracking.GATrackCustomNotificationScreen("notif_allow_native", mEventID);
            } else {
                mNotificationBanner.setVisibility(View.VISIBLE);
                PermissionsUtil.INSTANCE.showYouDeniedPermissionsDialog(
                        this,
                        "android.permission.POST_NOTIFICATIONS",
                        getString(R.string.generic_notifications),
                        getString(R.string.generic_notifications),
                        null
                );
            }
        }
    }

    // Callback from the system setting page
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Re-checks the real permission state after returning from the system page, since the
        // result code does not say whether it was granted.
        if (requestCode == PermissionsUtil.REQUEST_CODE_NOTIFICATION_PERMISSION &&
                mNotificationBanner != null) {
            if (PermissionsUtil.INSTANCE.isNotificationPermissionGranted(this)) {
                mNotificationBanner.setVisibility(View.GONE);
            } else {
                mNotificationBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clearing first makes the rebuild idempotent; each call produces the full list from the
     * current models in a fixed order: essentials, main topics, user topics, others.
     */
    private void reloadUI() {
        mItems.clear();
        addGeneralSettings();
        addEbbSettings();
        if (mAdapter != null) {
            mAdapter.submitList(mItems);
        }
    }

    /**
     * Header, general toggle, at most one announcement row, then the community digest row when an
     * event is set.
     */
    private void addGeneralSettings() {
        mItems.add(new NotifAdapterItem(getString(R.string.notificationSettings_essentialNotifications_section_title)));
        mItems.add(new NotifAdapterItem(mGeneralSetting));
        for (Notification notif : mEbbSettings.getMain()) {
            // Only the first announcement topic is shown, with local title text, and
            // addEbbSettings skips announcements so the row does not appear twice.
            if (notif.getTopicType().equals("announcement")) {
                notif.setTitle(getString(R.string.notificationSettings_organizerAnnouncements_title));
                notif.setExplanation(getString(R.string.notificationSettings_organizerAnnouncements_description));
                mItems.add(new NotifAdapterItem(notif));
                break;
            }
        }
        if (!mEventID.isEmpty()) {
            mEbbSettings.getCommunityUpdates().setTitle(getString(R.string.notificationSettings_communityDigest_title));
            mEbbSettings.getCommunityUpdates().setExplanation(getString(R.string.notificationSettings_communityDigest_description));
            mItems.add(new NotifAdapterItem(mEbbSettings.getCommunityUpdates()));
        }
    }

    private void addEbbSettings() {
        // An empty event ID means no board settings exist, so none of these sections are added.
        if (mEventID.isEmpty()) {
            return;
        }

        // Main topic sections
        mItems.add(new NotifAdapterItem(getString(R.string.notificationSettings_communityBoardMainTopics_section_title)));
        // A main list holding only one announcement counts as empty, because that topic already
        // appears under essentials. Example: main = [announcement] gives size 1, and the
        // placeholder row is shown.
        if (mEbbSettings.getMain().isEmpty() ||
                (mEbbSettings.getMain().size() == 1 &&
                        mEbbSettings.getMain().get(0).getTopicType().equals("announcement"))) {
            mItems.add(new NotifAdapterItem(getString(R.string.notificationSettings_communityBoardMainTopics_section_title), getString(R.string.no_main_topics)));
        } else {

            for (Notification setting : mEbbSettings.getMain()) {
                if (setting.getTopicType().equals("announcement")) {
                    continue;
                }
                mItems.add(new NotifAdapterItem(setting));
            }
        }

        // User topic section
        mItems.add(new NotifAdapterItem(getString(R.string.topics_created_or_replied)));
        if (mEbbSettings.getMine().isEmpty()) {
            // The two-string constructor gives the empty-state row for this section, the same
            // pattern used for main topics.
            mItems.add(new NotifAdapterItem(getString(R.string.topics_created_or_replied), getString(R.string.no_topics_created_or_replied)));
        } else {
            for (Notification setting : mEbbSettings.getMine()) {
                mItems.add(new NotifAdapterItem(setting));
            }
        }

        // Other topic sections
        mEbbSettings.getOther().setTitle(getString(R.string.all_other_topics));
        mItems.add(new NotifAdapterItem(getString(R.string.allow_notifications)));
        mItems.add(new NotifAdapterItem(mEbbSettings.getOther()));
    }

    @Override
    public void onNotificationUpdated(Notification notification, boolean isEnabled) {
        // If the user wants to disable essential notification, we must have user confirmation first
        if (!isEnabled &&
                (notification == mGeneralSetting ||
                        notification.getType() == Notification.Type.CommunityUpdates ||
                        notification.getTopicType().equals("announcement"))) {
            // The model is not changed here, so after confirmation toggleNotification still
            // receives the original instance.
            showDisableEssentialNotificationConfirmationPopup(notification);
            if (mAdapter != null) {
                // mItems is resubmitted while the notification still holds its old enabled value.
                mAdapter.submitList(mItems);
            }
            return;
        }

        toggleNotification(notification, isEnabled);
    }

    private void toggleNotification(Notification notification, boolean isEnabled) {
        // Identity decides the route: the general toggle uses the account endpoint, and every
        // other row uses the board endpoint.
        if (notification == mGeneralSetting) {
            onGeneralNotifUpdated(isEnabled);
        } else {
            onEbbNotifUpdated(notification, isEnabled);
        }
    }

    private void onEbbNotifUpdated(Notification notif, boolean isEnabled) {
        if (mEventID.isEmpty()) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // Maps the row to the server's key. A Topic row sends its topic ID, CommunityUpdates sends
        // "community_updates", and any other type, such as the "other" setting, sends "other".
        String type;
        switch (notif.getType()) {
            case Topic: type = notif.getTopicID();break;
            case CommunityUpdates: type = "community_updates"; break;
            default: type = "other"; break;
        }

        RetrofitService.getInterface()
                .setEbbNotification(mEventID, type, ParsingUtil.boolToString(isEnabled), RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> obj) {
                        mProgressBar.setVisibility(View.GONE);
                        // The flag changes only after the server accepts it; on failure the model
                        // is untouched, and resubmitting restores the previous state.
                        notif.setIsEnabled(isEnabled);
                        // Saves the whole settings object, because notif is one of its own
                        // instances.
                        EbbNotificationSettings.saveAll(mEventID, mEbbSettings);
                        if (mAdapter != null) {
                            mAdapter.submitList(mItems);
                        }
                    }

                    @Override
                    public void onFailure() {
                        mProgressBar.setVisibility(View.GONE);
                        BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                        if (mAdapter != null) {
                            mAdapter.submitList(mItems);
                        }
                    }
                });

        // Logged as soon as the request is queued, so it records the requested value whatever the
        // server answers.
        Tracking.GATrackMessage("topic_notification_set_change", String.valueOf(isEnabled));
    }

    private void onGeneralNotifUpdated(boolean isEnabled) {
        mProgressBar.setVisibility(View.VISIBLE);

        RetrofitService.getInterface()
                .setPushNotificationSetting(mActivitySetting, ParsingUtil.boolToString(isEnabled), RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> obj) {
                        mGeneralSetting.setIsEnabled(isEnabled);
                        mProgressBar.setVisibility(View.GONE);

                        // The stored account JSON is updated too, so initData reads the new value
                        // the next time the screen opens.
                        Map<String, Object> userToken = ParsingUtil.safeGet(JSONUtil.mapFromJson(EventUtil.getUserAccountSetting()), new HashMap<>());
                        Map<String, Object> notifOption = ParsingUtil.safeGetMap(userToken, "notif_option", new HashMap<>());
                        notifOption.put("update", ParsingUtil.boolToString(isEnabled));
                        userToken.put("notif_option", notifOption);
                        EventUtil.setUserAccountSetting(JSONUtil.stringFromObject(userToken));

                        if (mAdapter != null) {
                            mAdapter.submitList(mItems);
                        }
                    }

                    @Override
                    public void onFailure() {
                        mProgressBar.setVisibility(View.GONE);
                        BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                        if (mAdapter != null) {
                            mAdapter.submitList(mItems);
                        }
                    }
                });
    }

    /**
     *  DISABLE ESSENTIAL NOTIFICATION
     */

    private void showDisableEssentialNotificationConfirmationPopup(Notification notification) {
        // Kept so that onPositiveBtnClicked knows which notification to turn off after the sheet
        // closes.
        mNotificationToDisable = notification;

        CharSequence title = "";
        String caption = "";
        // Checks run in order: the general toggle by identity, then announcement topic type, then
        // community digest type; any other notification keeps empty texts.
        if (notification == mGeneralSetting) {
            title = getText(R.string.notificationSettings_agendaUpdates_disable_confirmation);
            caption = getString(R.string.speakerMeetup_replaceDescription_warning_content);
        } else if (notification.getTopicType().equals("announcement")) {
            title = getText(R.string.notificationSettings_organizerAnnouncements_disable_confirmation);
            caption = getString(R.string.speakerMeetup_replaceDescription_warning_content);
        } else if (notification.getType() == Notification.Type.CommunityUpdates) {
            title = getText(R.string.notificationSettings_communityDigest_disable_confirmation);
            caption = getString(R.string.notificationSettings_communityDigest_disable_confirmation_description);
        }

        IxsarenBottomSheet confirmBottomSheet = IxsarenBottomSheet.Companion.build(
                IxsarenBottomSheet.Type.DisableEssentialNotificationConfirmation,
                "", false,
                "", Gravity.CENTER,
                "", Gravity.CENTER,
                R.drawable.ic_warning_yellow,
                UIUtil.dpToPixel(this, 64), UIUtil.dpToPixel(this, 64),
                title,
                caption,
                Gravity.CENTER,
                0,
                "", getString(R.string.notificationSettings_essential_disable_confirmation_button),
                getString(R.string.generic_cancel),
                null, null, null, null,
                false, false, true, true
        );
        // commitAllowingStateLoss lets the sheet open even when the toggle fires after state has
        // been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(confirmBottomSheet, "IxsarenBottomSheet_disable_essential_notification_confirmation")
                .commitAllowingStateLoss();
    }

    @Override
    public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton selfBtn, @NonNull IxsarenBottomSheet selfSheet) {
        // Goes to toggleNotification, not onNotificationUpdated, so the confirmation check does
        // not run again.
        toggleNotification(mNotificationToDisable, false);
        // Cleared before dismissing so that the pending value cannot be reused.
        mNotificationToDisable = null;
        selfSheet.dismissAllowingStateLoss();
    }

    @Override
    public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton selfBtn, @NonNull IxsarenBottomSheet selfSheet) {
        mNotificationToDisable = null;
        selfSheet.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenBottomSheet selfSheet) {
        // Also covers closing the sheet without pressing a button, so a later sheet never acts on
        // an old choice.
        mNotificationToDisable = null;
    }
}
