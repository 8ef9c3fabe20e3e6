/*
 * Shows the account settings screen: a visibility checkbox, a change-password row, LinkedIn
 * connect and disconnect, a Twitter status label, sign-out, notification settings and account
 * management. initData fills mSettingObj from the locally stored settings JSON, so the refreshUI
 * call at the end of initUI can draw at once. AccountSettingsTask then fetches fresh settings,
 * replaces mSettingObj and runs refreshUI again. Visibility saves and LinkedIn disconnects go
 * through tasks whose callbacks restore the controls. LinkedIn connect goes through
 * linkedinAuthLauncher, which relabels the button held in mSocialAuthTextView. onCreate must call
 * initData before initUI, because refreshUI reads mSettingObj.
 */
package com.ixsaren.me_tab.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bulletin_board.activities.NotificationSettingsActivity;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.tasks.AccountSettingsTask;
import com.ixsaren.misc.DisconnectSocialAuthTask;
import com.ixsaren.misc.SaveVisibilitySettingTask;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.social_networks.activities.ConnectLinkedInActivity;
import com.ixsaren.social_networks.models.TwitterInfo;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import java.util.Map;

/** This activity display the user setting. */
public class MySettingActivity extends BoostActivity {

    /**
     * The empty default stands when the extra is missing; the value is only passed on to
     * NotificationSettingsActivity.
     */
    @NonNull private String mEventID = "";
    /**
     * The extra key written by build and read back by initData.
     */
    @NonNull private static final String EVENT_ID = "event_id";

    /**
     * Holds the settings read by refreshUI under the keys "visible" and "password_set". It starts
     * as the cached copy, is replaced by the server result, and setVisibilitySetting writes
     * "visible" into it after a save.
     */
    private Map<String, Object> mSettingObj;

    private RelativeLayout passwdComponent;
    /**
     * Set by toggleConnectStatus and read later by the disconnect callbacks and the LinkedIn
     * result handler, which change its label.
     */
    private IxsarenButton mSocialAuthTextView; // the social network button being connected or disconnected
    private CheckBox visibilityCheckBox;

    private IxsarenButton socialLNTextView;
    /**
     * Stays false until the settings fetch succeeds, so the first refreshUI always labels LinkedIn
     * "Connect".
     */
    private boolean isLinkedInConnected = false;

    private IxsarenButton socialTWTextView;
    private View btnManageAccount;

    /**
     * Shown in place of the checkbox while a visibility save is running.
     */
    private ProgressBar visibilityCheckBoxPb;

    /**
     * Build the intent to start this activity.
     * @param context The application context.
     * @return The intent.
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID){
        // The event ID travels as an extra under EVENT_ID and is recovered in initData.
        Intent intent = new Intent(context, MySettingActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_setting);
        initData();
        initActionBar();
        initUI();
    }

    /**
     * Get the event ID from the intent.
     * Get the account settings from the local cache.
     */
    private void initData(){
        // A missing extra becomes an empty string, keeping mEventID non-null.
        mEventID = ParsingUtil.safeGet(getIntent().getStringExtra(EVENT_ID), "");
        String settingsJSON = EventUtil.getUserAccountSetting();
        // Parsing the cached copy lets the screen show settings before the network fetch returns.
        mSettingObj = JSONUtil.mapFromJson(settingsJSON);
    }

    /** Initialize the action bar. */
    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.more_tab_settings));
        }
    }

    /** Initialize the UI. */
    private void initUI(){
        visibilityCheckBox = findViewById(R.id.check_box_change_visibility);
        visibilityCheckBoxPb = findViewById(R.id.check_box_change_visibility_pb);
        passwdComponent = findViewById(R.id.account_passwd);
        socialLNTextView = findViewById(R.id.social_text_ln);
        socialTWTextView = findViewById(R.id.social_text_tw);
        btnManageAccount = findViewById(R.id.rl_manage_account);

        // This is the same view as passwdComponent, which refreshUI hides when "password_set" is
        // false.
        findViewById(R.id.account_passwd).setOnClickListener(v -> {
            Intent intent = new Intent(MySettingActivity.this, ChangePasswordActivity.class);
            startActivity(intent);
        });

        // Sign-out runs only after the user confirms in a dialog that shows their email.
        findViewById(R.id.account_signout).setOnClickListener((View view) -> {
            AlertDialog.Builder builder =  new AlertDialog.Builder(this);
            builder.setTitle(R.string.slide_menu_title_log_out)
                    .setMessage(getString(R.string.confirm_signout,EventUtil.getEmail()))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) ->
                            SignoutTask.signOut(MySettingActivity.this, true))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });

        // Only the LinkedIn button gets a click listener; the Twitter button's label is set in
        // refreshUI but tapping it does nothing here.
        socialLNTextView.setOnClickListener((View v) -> toggleConnectStatus(socialLNTextView));

        visibilityCheckBox.setOnClickListener((View view) -> {
            // The CheckBox has already toggled itself before this listener runs, so this undoes
            // the tap; the box changes only once a save succeeds. For example, a checked (visible)
            // box is tapped, turns unchecked, and is set back to checked here, so the branch below
            // shows the invisible warning.
            visibilityCheckBox.setChecked(!visibilityCheckBox.isChecked());
            // Skips the check animation, so the undo does not flicker on screen.
            visibilityCheckBox.jumpDrawablesToCurrentState();
            if(visibilityCheckBox.isChecked()){
                showInvisibleWarningPopupDialog();
            }else{
                // The checkbox is swapped for its spinner while saving, which also blocks further
                // taps until the callback returns.
                visibilityCheckBox.setVisibility(View.INVISIBLE);
                visibilityCheckBoxPb.setVisibility(View.VISIBLE);
                setVisibilitySetting("yes");
            }
        });
        // This progress bar covers only the settings fetch and is hidden in both callbacks.
        View progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        AccountSettingsTask.INSTANCE.getAccountSettings(new AccountSettingsTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> result) {
                progressBar.setVisibility(View.GONE);
                mSettingObj = (Map<String, Object>) result;
                // The LinkedIn state comes from EventUtil rather than from the result map.
                isLinkedInConnected = EventUtil.getIsLinkedinConnected();
                refreshUI();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                progressBar.setVisibility(View.GONE);
                // On failure the cached settings shown by the earlier refreshUI stay on screen.
                broadcastBackendFailure(errorCode, errorMessage);
            }
        });
        findViewById(R.id.notification_settings).setOnClickListener(view -> {
            startActivity(NotificationSettingsActivity.build(
                    this, mEventID));
            Tracking.GATrackSideMenu("click_notification_settings", "");
        });

        btnManageAccount.setOnClickListener(v -> {
            Intent intent = ManageAccountActivity.Companion.build(MySettingActivity.this);
            startActivity(intent);
        });
        // Draws the screen from the cached settings at once; the fetch above draws it again when
        // it succeeds.
        refreshUI();

    }

    /**
     * Starts the LinkedIn connect flow if the button shows "Connect",
     * or asks to disconnect if it shows "Disconnect".
     */
    private void toggleConnectStatus(IxsarenButton authView){
        // The decision is driven by the button label, which is set by refreshUI, the disconnect
        // callback and the LinkedIn result handler. Any other label does nothing.
        String status = authView.getLabel();
        mSocialAuthTextView = authView;
        if("Connect".equalsIgnoreCase(status)){
            Intent intent = ConnectLinkedInActivity.Companion.build(this);
            linkedinAuthLauncher.launch(intent);
        }else if ("Disconnect".equalsIgnoreCase(status)){
            showDisconnectWarningPopupDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("Settings View");
    }

    /**
     * This method is to show a warning dialog when linkedin callback returns.
     */
    private void showLinkedinAPIWarning() {
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_linkedin_auth_api_warning))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * This method show a warning to user when disconnect is clicked.
     */
    private void showDisconnectWarningPopupDialog(){
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_unlink, "Linkedin"))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    // The button shows its updating state until either disconnect callback clears
                    // it.
                    mSocialAuthTextView.setIsUpdating(true);
                    DisconnectSocialAuthTask.INSTANCE.disconnectSocialAuth("linkedin", new DisconnectSocialAuthTask.Callback() {
                        @Override
                        public void onSuccess(@NonNull Map<String, Object> result) {
                            mSocialAuthTextView.setIsUpdating(false);
                            if (mSocialAuthTextView != null){
                                // The label goes back to "Connect", so the next tap starts the
                                // connect flow.
                                mSocialAuthTextView.setLabel("Connect");
                            }
                        }

                        @Override
                        public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                            mSocialAuthTextView.setIsUpdating(false);
                            broadcastBackendFailure(errorCode, errorMessage);
                        }
                    });
                    dialog.dismiss();
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void showInvisibleWarningPopupDialog() {
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_invisible))
                .setPositiveButton(getString(R.string.yes),(dialog, which) -> {
                    visibilityCheckBox.setVisibility(View.INVISIBLE);
                    visibilityCheckBoxPb.setVisibility(View.VISIBLE);
                    // "no" makes the user invisible; "yes" is sent from the checkbox listener for
                    // the opposite change.
                    setVisibilitySetting("no");
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * This method will set the visibility for the current user.
     */
    private void setVisibilitySetting(String visibilitySettingStr) {
        SaveVisibilitySettingTask.INSTANCE.setVisibilitySetting(
                visibilitySettingStr,
                new SaveVisibilitySettingTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String,?> result) {
                        visibilityCheckBox.setVisibility(View.VISIBLE);
                        visibilityCheckBoxPb.setVisibility(View.GONE);
                        // Keeps the map in step with the server, so a later refreshUI shows the
                        // saved value and not the old one.
                        if(mSettingObj != null) mSettingObj.put("visible",visibilitySettingStr);
                        // Uses the same string-to-boolean conversion as refreshUI, so "yes" leaves
                        // the box checked.
                        visibilityCheckBox.setChecked(ParsingUtil.stringToBool(visibilitySettingStr));
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                        // On failure the checkbox keeps the state it had before the tap.
                        visibilityCheckBox.setVisibility(View.VISIBLE);
                        visibilityCheckBoxPb.setVisibility(View.GONE);
                        broadcastBackendFailure(errorCode, errorMessage);
                    }
                }
        );
    }

    /**
     * Implements the ActionBar navigation.
     * @param item The item that be clicked.
     * @return Whether the item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Refresh the view for the UI visibility and listener
     */
    private void refreshUI(){

        // setVisibilityCheckBox
        visibilityCheckBox.setChecked(ParsingUtil.stringToBool(
                ParsingUtil.safeGetStr(mSettingObj,"visible","yes")));
        // A missing "visible" key defaults to "yes", so the box shows checked. Jumping the
        // drawables avoids animating the change.
        visibilityCheckBox.jumpDrawablesToCurrentState();

        // setPasswdComponent
        if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(mSettingObj,"password_set","yes"))) {
            // The password row is shown when "password_set" is true or missing.
            passwdComponent.setVisibility(View.VISIBLE);
        }else{
            passwdComponent.setVisibility(View.GONE);
        }

        // setLinkedinListener
        if(isLinkedInConnected){
            socialLNTextView.setLabel("Disconnect");
        }else{
            socialLNTextView.setLabel("Connect");
        }

        // setTwitterListener
        TwitterInfo twitterInfo = new TwitterInfo();
        // Twitter state comes from a new TwitterInfo on every refresh, not from mSettingObj.
        if(twitterInfo.isAuthed()){
            socialTWTextView.setLabel("Disconnect");
        }else{
            socialTWTextView.setLabel("Connect");
        }
    }

    //region linkedin callback
    private final ActivityResultLauncher<Intent> linkedinAuthLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled or failed LinkedIn flow leaves the label unchanged. The launcher is
                // registered as a field initializer because the Activity Result API requires
                // registration before the activity is started.
                if (result.getResultCode() != Activity.RESULT_OK) return;
                if (mSocialAuthTextView != null) mSocialAuthTextView.setLabel("Disconnect");
                showLinkedinAPIWarning();
            });
    //endregion
}
