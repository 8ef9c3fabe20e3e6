/*
 * Shows connect, disconnect or import labels for LinkedIn and Twitter, and lets the user link or
 * unlink LinkedIn. onCreate reads the page source, seeds the LinkedIn state from EventUtil, draws
 * the labels with refreshUI and asks the server for account settings, redrawing when they arrive.
 * A LinkedIn tap chooses its action from the label's current text. Connect or Import launches the
 * LinkedIn connect screen through linkedinAuthLauncher, and Disconnect asks for confirmation
 * before calling the disconnect task. Each tap sets mSocialAuthTextView and mSocialAuthType, which
 * the dialog and the disconnect callback read later.
 */
package com.ixsaren.me_tab.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.tasks.AccountSettingsTask;
import com.ixsaren.misc.DisconnectSocialAuthTask;
import com.ixsaren.social_networks.activities.ConnectLinkedInActivity;
import com.ixsaren.social_networks.models.TwitterInfo;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ImportSocialMediaActivity extends BoostActivity {

    /**
     * Intent extra naming the screen that opened this one. When its value equals
     * PAGE_SRC_TRACK_PROF_IMG, the labels switch to Import and Imported.
     */
    public static final String PAGE_SRC_TRACK = "com.ixsaren.me_tab.activities.ImportSocialMediaActivity.page_src_track";
    public static final String PAGE_SRC_TRACK_PROF_IMG = "page_src_track_prof_img";

    private String mPageSrcTrack = null;


    /**
     * Starts from the value cached by EventUtil and is read again after the account settings fetch
     * succeeds.
     */
    private boolean isLinkedInConnected = false;
    private String   mSocialAuthType = null;
    private TextView mSocialAuthTextView = null;

    private TextView socialLNTextView = null;
    private TextView socialTWTextView = null;
    private View     progressBar = null;


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen logs another view.
        Tracking.trackScreenView("Import Social Media View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_social_media);
        setPageTitle("Import");

        mPageSrcTrack = this.getIntent().getStringExtra(PAGE_SRC_TRACK);

        isLinkedInConnected = EventUtil.getIsLinkedinConnected();

        progressBar = findViewById(R.id.progress_bar);
        socialLNTextView = findViewById(R.id.social_text_ln);
        socialTWTextView = findViewById(R.id.social_text_tw);

        refreshUI();

        socialLNTextView.setOnClickListener(view -> {
            mSocialAuthTextView = socialLNTextView;
            mSocialAuthType = "linkedin";
            String btnText = mSocialAuthTextView.getText().toString().trim();
            // Matching on the visible label ties the action to the wording from
            // getSocialMediaTextOption. An Imported label matches no branch, so the tap does
            // nothing.
            if ("Connect".equalsIgnoreCase(btnText) || "Import".equalsIgnoreCase(btnText)) {
                Intent intent = ConnectLinkedInActivity.Companion.build(ImportSocialMediaActivity.this);
                linkedinAuthLauncher.launch(intent);
            }
            else if ("Disconnect".equalsIgnoreCase(btnText)) {
                showWarningPopupDialog("linkedin");
            }
        });

        fetchAccountSettingFromServer();

    }

    private void refreshUI() {
        // LinkedIn
        String text = getSocialMediaTextOption(isLinkedInConnected, false);
        socialLNTextView.setText(text);

        // Twitter
        TwitterInfo twitterInfo = new TwitterInfo();
        // Twitter state is read from a new TwitterInfo on each refresh. justConnected is false for
        // both labels, so a refresh never shows Imported.
        socialTWTextView.setText(getSocialMediaTextOption(twitterInfo.isAuthed(), false));
    }

    private void fetchAccountSettingFromServer() {
        progressBar.setVisibility(View.VISIBLE);

        AccountSettingsTask.INSTANCE.getAccountSettings(new AccountSettingsTask.Callback() {
            @Override
            public void onSuccess(@NotNull Map<String, ?> data) {
                progressBar.setVisibility(View.GONE);
                // The returned map is not read; the LinkedIn state is taken again from EventUtil
                // before the labels are redrawn.
                isLinkedInConnected = EventUtil.getIsLinkedinConnected();
                refreshUI();
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                progressBar.setVisibility(View.GONE);
                broadcastBackendFailure(errorCode, errorMsg);
            }
        });

    }


    /**
     * In profile-image mode the label is Imported only right after a successful connect, and
     * Import otherwise. Elsewhere it mirrors the state: isConnected true gives Disconnect, and
     * false gives Connect.
     */
    private String getSocialMediaTextOption(boolean isConnected, boolean justConnected) {
        String text = "";
        if (ImportSocialMediaActivity.PAGE_SRC_TRACK_PROF_IMG.equalsIgnoreCase(mPageSrcTrack)) {
            if (isConnected && justConnected) {
                text = "Imported";
            } else {
                text = "Import";
            }
        } else {
            text = isConnected ? "Disconnect" : "Connect";
        }
        return text;
    }

    private void showWarningPopupDialog(String socialType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is formatted with mSocialAuthType from the last tap, while the disconnect
        // call uses the socialType argument.
        String errMsg = getString(R.string.confirm_unlink, mSocialAuthType);
        builder.setMessage(errMsg)
                .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                    // disconnect
                    ProgressDialog progressDlg = new ProgressDialog(ImportSocialMediaActivity.this);
                    // The spinner is cancelable, so the user can dismiss it while the request is
                    // still running; both callbacks dismiss it through PopupUtil.
                    progressDlg.setCancelable(true);
                    progressDlg.setMessage("Disconnecting ...");
                    progressDlg.show();

                    DisconnectSocialAuthTask.INSTANCE.disconnectSocialAuth(socialType, new DisconnectSocialAuthTask.Callback() {
                        @Override
                        public void onSuccess(@NonNull Map<String, Object> data) {
                            PopupUtil.dismissDialog(progressDlg);
                            ToastUtil.showShortToast(ImportSocialMediaActivity.this, "Changed Successfully");
                            // On success the tapped label is set to Connect directly rather than
                            // redrawn through refreshUI.
                            if (mSocialAuthTextView != null) {
                                mSocialAuthTextView.setText("Connect");
                            }
                        }

                        @Override
                        public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                            PopupUtil.dismissDialog(progressDlg);
                            broadcastBackendFailure(errorCode, errorMsg);
                        }
                    });
                    // The confirmation dialog closes at once, and the progress dialog covers the
                    // wait for the request.
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                    // User cancelled the dialog
                    dialog.dismiss();
                });
        // Create and show the AlertDialog
        builder.create().show();
    }

    private void showLinkedinAPIWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_linkedin_auth_api_warning))
                .setPositiveButton(getString(R.string.ok),
                        (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> linkedinAuthLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK
                    ) {
                    //update UI
                    socialLNTextView.setText(getSocialMediaTextOption(true, true));
                    // The warning is skipped when the activity is finishing, so no dialog opens on
                    // a closing screen.
                    if (!ImportSocialMediaActivity.this.isFinishing()) {
                        showLinkedinAPIWarning();
                    }
                }
            });

}
