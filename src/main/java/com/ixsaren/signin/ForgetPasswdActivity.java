/*
 * Second step of the forgot-password flow: takes the email from the intent, sends a verification
 * code on first creation, lets the user resend it, and submits the typed code. A successful
 * verification stores the returned token info, the whole response as profile detail JSON and the
 * QR string, then opens SetPasswdActivity with the same email. initData fills inputEmail before
 * initUI and the automatic request use it. The typed code is saved and restored across recreation.
 */
package com.ixsaren.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.misc.OAuthHandler;
import com.ixsaren.signin.network.ResetPasswordTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TextUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Map;

/**
 * This is the 2nd step for login with forgot password.
 * - send the verification code email<br/>
 * - verify the verification code<br/>
 *    - if email code is incorrect, show error; <br/>
 *    - if success save the token info and continue to reset password page (i.e. step 3)<br/>
 */

public class ForgetPasswdActivity extends BoostActivity {

    /**
     * Intent extra key written by build and read back by initData.
     */
    public static final String LOGIN_EMAIL = "ForgetPasswdFragment.login_email";
    private static final String VERIFICATION_CODE = "verification_code";

    /**
     * Defaults to an empty string when the extra is absent, so the description and requests never
     * get null.
     */
    @NonNull
    private String inputEmail = "";

    private IxsarenInputText verificationCodeInput = null;
    private IxsarenButton continueBtn = null;
    private IxsarenButton resendBtn = null;

    /**
     * Creates the intent for this screen with the email stored under LOGIN_EMAIL.
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String email) {
        Intent intent  = new Intent(context, ForgetPasswdActivity.class);
        intent.putExtra(LOGIN_EMAIL, email);
        return intent;
    }

    //<editor-fold desc="Override">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_forget_passwd);
        hideToolbar();

        initData();
        // The code request below runs only when savedInstanceState is null, so recreating the
        // screen does not send another email.
        initUI();
        //Automatically send verification code
        if (savedInstanceState == null) ResetPasswordTask.INSTANCE.sendVerificationCode(inputEmail, new ResetPasswordTask.Callback() {
            // Success of the automatic send is ignored; only failures are reported.
            @Override
            public void onSuccess(@NonNull Map<String, Object> result) {

            }

            @Override
            public void onFailure(@Nullable String msg, @Nullable String backendCode) {
                broadcastBackendFailure(msg, backendCode);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the typed code so it can be put back after recreation.
        outState.putString(VERIFICATION_CODE, verificationCodeInput.getAccessor().getText());
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty string when no code was saved.
        String verificationCode = ParsingUtil.safeGet(savedInstanceState.getString(VERIFICATION_CODE), "");
        verificationCodeInput.getAccessor().setText(verificationCode);
    }
    //</editor-fold>

    //<editor-fold desc="Utility Methods">
    private void initData() {
        //Set Intent
        Intent fragmentIntent = getIntent();
        // Without the extra, inputEmail keeps its empty-string default.
        if (fragmentIntent != null && fragmentIntent.hasExtra(LOGIN_EMAIL)){
            inputEmail = ParsingUtil.safeGet(fragmentIntent.getStringExtra(LOGIN_EMAIL), "");
        }
    }

    private void initUI(){
        TextView description = findViewById(R.id.description);
        verificationCodeInput = findViewById(R.id.verification_code_input);
        resendBtn = findViewById(R.id.btn_resend);
        continueBtn = findViewById(R.id.btn_continue);

        //Set description
        description.setText(TextUtil.INSTANCE.getText(this, R.string.please_check_verification_code, inputEmail));

        //Verification code input
        verificationCodeInput.getAccessor().setTextChangedListener(ixsarenInputText -> {
            //Show an error if verification code is empty
            if (ixsarenInputText.getAccessor().getText().isEmpty()) {
                // Only sets an error when the field becomes empty; typing text does not clear it
                // here.
                ixsarenInputText.getAccessor().setErrorText(getString(R.string.signup_regi_id_verification_code_prompt));
            }
        });

        //Buttons
        continueBtn.setOnClickListener(v -> onContinueBtnClicked());
        resendBtn.setOnClickListener(v -> onResendBtnClicked());
    }

    private void onContinueBtnClicked(){
        String code = verificationCodeInput.getAccessor().getText();
        // Validation runs before the empty check, so field errors are shown even when the method
        // returns early.
        verificationCodeInput.getAccessor().validate();

        // An empty code sends no request.
        if(code.isEmpty()){
            return;
        }

        continueBtn.setIsUpdating(true);
        ResetPasswordTask.INSTANCE.verifyCode(code, inputEmail, new ResetPasswordTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> result) {
                continueBtn.setIsUpdating(false);
                // Token info is stored under the email, the full response is saved as profile
                // detail JSON, and a missing "qrcode_str" is stored as an empty string.
                OAuthHandler.setTokenInfo(inputEmail, result);
                EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(result));
                EventUtil.setEncryptedQRCode(ParsingUtil.safeGetStr(result, "qrcode_str", ""));

                // This activity is not finished, so it stays on the back stack beneath the
                // password screen.
                KeyboardUtil.hideKeyboard(ForgetPasswdActivity.this);
                Intent intent = SetPasswdActivity.build(ForgetPasswdActivity.this, inputEmail);
                startActivity(intent);
            }

            @Override
            public void onFailure(@Nullable String msg, @Nullable String backendCode) {
                continueBtn.setIsUpdating(false);
                // A non-null message is treated as a rejected code and shown on the field; a null
                // message is treated as a network failure and shown as a toast.
                if (msg != null){
                    verificationCodeInput.getAccessor().setStatus(IxsarenInputText.Status.Error);
                    verificationCodeInput.getAccessor().setErrorText(msg);
                } else {
                    ToastUtil.showShortToast(ForgetPasswdActivity.this, R.string.network_failure);
                }
            }
        });
    }

    private void onResendBtnClicked(){
        resendBtn.setIsUpdating(true);
        ResetPasswordTask.INSTANCE.sendVerificationCode(inputEmail, new ResetPasswordTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> result) {
                resendBtn.setIsUpdating(false);
                // Shows the server's "msg" when present, otherwise the default sent-successfully
                // text.
                String defaultMsg = getString(R.string.verification_code_sent_successfully);
                String msg = ParsingUtil.safeGetStr(result, "msg", defaultMsg);
                ToastUtil.showLongToast(ForgetPasswdActivity.this, msg);
            }

            @Override
            public void onFailure(@Nullable String msg, @Nullable String backendCode) {
                resendBtn.setIsUpdating(false);
                broadcastBackendFailure(msg, backendCode);
            }
        });
    }
    //</editor-fold>
}
