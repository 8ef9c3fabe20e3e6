/*
 * Runs the password step of sign-in for an email usually passed in by the email screen. initData
 * reads that email, and initUI prefills it, so initData must run first; initUI also wires the
 * keyboard action, the submit button and the forgot-password link. Submitting calls
 * SignInTask.signIn. If the response reports a sent two-factor code, the user goes to the
 * verification screen; otherwise SignInTask.handleSignInResponse takes over. Saved state keeps the
 * typed email across recreation.
 */
package com.ixsaren.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.signin.network.SignInTask;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Map;

public class IxsarenSigninActivity extends BoostActivity {
    /**
     * Callers put the email under this key; initData reads it with the same constant.
     */
    public static final String LOGIN_EMAIL = "com.ixsaren.signin.IxsarenSigninSignupActivity.login_email";
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private IxsarenInputText emailInput = null;
    private IxsarenPasswordInputText passwordInput = null;
    private IxsarenButton submitBtn = null;
    /**
     * Null when no email extra was sent, in which case the email field starts empty.
     */
    @Nullable private String inputEmail = null;

    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("Signin Page View");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_signin);
        hideToolbar();

        initData();
        initUI();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save user inputs in case the activity is destroyed while it's still active; the password is saved empty.
        outState.putString(EMAIL, emailInput.getAccessor().getText());
        outState.putString(PASSWORD, "");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // This runs after onCreate, so the views exist, and the saved text replaces any email
        // prefilled from the intent.
        super.onRestoreInstanceState(savedInstanceState);

        // Restore inputs for a destroyed activity.
        emailInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(EMAIL), ""));
        passwordInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(PASSWORD), ""));
    }

    // Helper methods
    private void initUI() {
        emailInput = findViewById(R.id.edit_email);
        passwordInput = findViewById(R.id.edit_passwd);
        submitBtn = findViewById(R.id.text_continue);
        View forgetPasswdLink = findViewById(R.id.text_forget_passwd);

        // Focus starts on the password field, since the email normally arrives prefilled.
        passwordInput.requestFocus();
        KeyboardUtil.showKeyboardForced(this);

        emailInput.getAccessor().setAutofillHint("username");

        // Prefill email if it is passed from the activity that might navigate here.
        if (inputEmail != null)
            emailInput.getAccessor().setText(inputEmail);

        // Submit from the keyboard action
        passwordInput.getAccessor().setImeOption(EditorInfo.IME_ACTION_GO);
        passwordInput.getAccessor().setAutofillHint("password");
        // The keyboard's Go action clicks the button instead of calling the handler directly, so
        // it goes through the same isFinishing check and tracking.
        passwordInput.getAccessor().setImeOptionCallback(() -> {
            submitBtn.performClick();
            KeyboardUtil.hideKeyboard(this);
        });

        submitBtn.setOnClickListener(view -> {
            if (isFinishing()) return;
            passwdSubmitHandler(passwordInput);
            Tracking.GATrackOnboard("signin_btn_click", "");
        });

        // Forget password link only passes the email to the next page.
        forgetPasswdLink.setOnClickListener(clickedView -> {
            // The link uses the email currently typed in the field.
            String email = emailInput.getAccessor().getText();
            // Uses the text typed in the field at click time, not the email from the intent; a
            // null value blocks navigation.
            if (isFinishing() || email == null) return;
            startActivity(ForgetPasswdActivity.build(this, email.trim()));
            Tracking.GATrackOnboard("forgot_passwd_click", "");
        });
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) return;

        // getStringExtra gives null when the key is missing, which leaves the field unfilled.
        inputEmail = intent.getStringExtra(LOGIN_EMAIL);
    }

    /**
     * The parameter shadows the field of the same name; initUI passes in that same view.
     */
    public void passwdSubmitHandler(IxsarenPasswordInputText passwordInput) {
        String password = passwordInput.getAccessor().getText();
        // The email is sent as typed, without trimming, unlike the forgot-password link, which
        // trims it.
        final String email = emailInput.getAccessor().getText();

        // Call Sign-in API
        submitBtn.setIsUpdating(true);
        // Sign-in uses the text currently in the email field.
        SignInTask.INSTANCE.signIn(email, password, null, null, new SignInTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> data) {
                // When the activity is closing, nothing else happens: the button keeps its
                // updating state and there is no navigation.
                if (isFinishing()) return;
                submitBtn.setIsUpdating(false);
                // Sign-in was successful.
                // However, the backend decided this login requires TFA.
                if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr((Map) data, "sent_tfa_code", "no"))) {
                    // Passed on to the verification screen together with the email and password,
                    // so that screen can repeat the sign-in with the code.
                    final boolean allowedTemporary = ParsingUtil.stringToBool(ParsingUtil.safeGetStr((Map) data, "allowed_temporary_tfa_code", "no"));
                    startActivity(VerificationCodeActivity.Companion.buildForSignIn(IxsarenSigninActivity.this, email, password, allowedTemporary));

                // The backend did not decide this is a TFA login.
                } else {
                    SignInTask.INSTANCE.handleSignInResponse(IxsarenSigninActivity.this, data, email, null, false);
                }
                KeyboardUtil.hideKeyboard(IxsarenSigninActivity.this);
            }

            @Override
            public void onFailure(@Nullable String errorMsg, @Nullable String title, @Nullable String failureStatus, @Nullable Map<String, ?> failureData) {
                if (isFinishing()) return;
                submitBtn.setIsUpdating(false);
                // A server message marks the password field; with no message, the failure is
                // treated as a network problem and a toast is shown.
                if (errorMsg != null) {
                    passwordInput.getAccessor().setStatus(IxsarenPasswordInputText.Status.Error);
                    passwordInput.getAccessor().setErrorText(errorMsg);
                } else {
                    ToastUtil.showShortToast(IxsarenSigninActivity.this, R.string.network_failure);
                }
            }
        });
    }
}
