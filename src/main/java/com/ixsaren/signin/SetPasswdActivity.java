/*
 * Third step of the forgot-password flow: shows the email prefilled and takes a new password
 * twice. The password is validated against the input's requirements and checked for a match before
 * it is sent with the email from the intent. On success the screen finishes and the events list
 * opens; the profile is then requested and the returned QR string stored. On failure a message is
 * shown and the submit button is released.
 */
package com.ixsaren.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.event.R;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.me_tab.tasks.MyProfileTask;
import com.ixsaren.signin.network.SetPasswordTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 *
 * This is the 3rd step for login with forgot password.
 * - first input email with warning; <br/>
 * - checks for invalid password warnings; <br/>
 * - checks for retype password does not match <br/>
 * - if password is correctly inputted, it will redirect to event page. <br/>
 */
public class SetPasswdActivity extends BoostActivity {

    /**
     * Saved-state keys for the email and both password fields.
     */
    private static final String EMAIL = "email";
    private static final String NEW_PASSWORD = "new_password";
    private static final String RETYPE_PASSWORD = "retype_password";

    /**
     * Intent extra key written by build and read by initData.
     */
    public static final String LOGIN_EMAIL = "com.ixsaren.signin.SetPasswdFragment.login_email";

    /**
     * Stays null when the extra is absent; the value is passed as-is to the email field and to
     * setPassword.
     */
    private String inputEmail = null;

    private IxsarenInputText emailInput= null;
    private IxsarenPasswordInputText newPasswordInput = null;
    private IxsarenPasswordInputText retypePasswordInput = null;
    private IxsarenButton submitBtn = null;

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String email) {
        Intent intent = new Intent(context, SetPasswdActivity.class);
        intent.putExtra(LOGIN_EMAIL, email);
        return intent;
    }

    //<editor-fold desc="Override">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_reset_passwd);
        hideToolbar();

        initData();
        initUI();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passwords are saved empty, so a recreated screen keeps only the typed email.
        outState.putString(EMAIL, emailInput.getAccessor().getText());
        outState.putString(NEW_PASSWORD, "");
        outState.putString(RETYPE_PASSWORD, "");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        emailInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(EMAIL), ""));
        newPasswordInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(NEW_PASSWORD), ""));
        retypePasswordInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(RETYPE_PASSWORD), ""));
    }
    //</editor-fold>

    //<editor-fold desc="Utility Methods">
    private void initData() {
        //Set Intent
        Intent fragmentIntent = getIntent();
        if (fragmentIntent != null && fragmentIntent.hasExtra(LOGIN_EMAIL)) {
            inputEmail = fragmentIntent.getStringExtra(LOGIN_EMAIL);
        }
    }

    private void initUI() {
        emailInput = findViewById(R.id.email_input);
        newPasswordInput = findViewById(R.id.new_password_input);
        retypePasswordInput = findViewById(R.id.retype_password_input);
        submitBtn = findViewById(R.id.submit_btn);

        //Email is prefilled
        emailInput.getAccessor().setAutofillHint("username");
        // The field is prefilled, but setPassword later uses inputEmail rather than this field's
        // text.
        emailInput.getAccessor().setText(inputEmail);

        newPasswordInput.getAccessor().setImeOption(EditorInfo.IME_ACTION_NEXT);
        newPasswordInput.getAccessor().setAutofillHint("newPassword");
        newPasswordInput.getAccessor().setDefaultRequirements();
        // Re-checks the retype field whenever the new password changes, but only once it has text,
        // so an untouched retype field shows no mismatch error.
        newPasswordInput.getAccessor().setTextChangedListener(ixsarenInputText -> {
            if (!retypePasswordInput.getAccessor().getText().isEmpty()) {
                retypePasswordInput.getAccessor().validate();
            }
        });
        retypePasswordInput.getAccessor().setAutofillHint("newPassword");

        submitBtn.setOnClickListener(v -> onSubmitBtnClicked());
    }

    private void onSubmitBtnClicked() {
        String passwd = newPasswordInput.getAccessor().getText();
        String retypePasswd = retypePasswordInput.getAccessor().getText();

        // Set the extra validation for `retypePassword`
        retypePasswordInput.getAccessor().setExtraValidation(ixsarenPasswordInputText -> {
            // The validator is installed on each submit click; it returns the mismatch text for an
            // error or null for a match.
            if (!retypePasswordInput.getAccessor().getText().equals(newPasswordInput.getAccessor().getText())) {
                return getString(R.string.securePassword_passwordsDoNotMatch);
            }
            return null;
        });

        // Both fields are validated so their errors show before the checks below decide whether to
        // send.
        retypePasswordInput.getAccessor().validate();
        newPasswordInput.getAccessor().validate();

        // Check errors from `newPasswd`
        boolean newPassHasError = !newPasswordInput.getAccessor().hasAllValidRequirements();

        // Make sure the requirements are met and `passwd` matches `retypePasswd`
        if (newPassHasError || !passwd.equals(retypePasswd)) {
            // Do nothing
            return;
        }

        // The busy state is shown only after both checks pass.
        submitBtn.setIsUpdating(true);

        SetPasswordTask.INSTANCE.setPassword(inputEmail, passwd, new SetPasswordTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> result) {
                // After login, close the login screens and enter the Event screen
                finish();
                // Finishes this screen, then opens the events list with a map whose
                // "from_signin_flow" entry is true.
                ActivityAction.goToMyEventsList(SetPasswdActivity.this, true, new HashMap<String, Object>(){{
                    put("from_signin_flow", true);
                }});
                // The profile request runs after navigation; its response is deserialized into an
                // Attendee with DETAILS info.
                MyProfileTask.INSTANCE.getMyProfile("", new MyProfileTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> responses) {
                        Attendee attendee = new Attendee();
                        attendee.deserializeRequest(responses, null, Attendee.AdditionalInfo.DETAILS);
                    }

                    @Override
                    public void onFailure(@Nullable String msg, @Nullable String backendCode) {
                        ToastUtil.showShortToast(SetPasswdActivity.this, msg);
                        submitBtn.setIsUpdating(false);
                    }
                });

                // Stored right after the profile request is started, without waiting for it; a
                // missing "qrcode_str" is stored as an empty string.
                EventUtil.setEncryptedQRCode(ParsingUtil.safeGetStr(result, "qrcode_str", ""));
            }

            @Override
            public void onFailure(@Nullable String msg, @Nullable String backendCode) {
                // A null or empty message falls back to the generic backend failure text.
                String defaultErrorMessageForBackendCode = (msg == null || msg.isEmpty()) ? getString(R.string.backend_failed_msg) : msg;
                ToastUtil.showShortToast(SetPasswdActivity.this, defaultErrorMessageForBackendCode);
                submitBtn.setIsUpdating(false);
            }
        });
    }
    //</editor-fold>
}
