/*
 * Builds the sign-up form: initData reads the prefilled email, names and two-factor code through
 * EventUtil and works out from the network country whether the consent checkbox is required, then
 * initUI binds the views and fills them from that data. The consent flag mIsUnderGdpr is shared by
 * initUI and toggleSubmitButton, which swaps the submit button's click handler to match the
 * checkbox. handleSignupEvent checks the form and calls SignUpTask. When the server sends a code
 * it opens the verification screen; otherwise it passes the response back to SignUpTask. A
 * rejected two-factor code is cleared and the request is sent once more without it.
 */
package com.ixsaren.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.signin.network.SignUpTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class IxsarenSignupActivity extends BoostActivity {

    // Data
    private String inputEmail = null;
    private boolean mIsUnderGdpr = true;  // defaults to true so the consent checkbox is shown unless the country is known
    /**
     * Upper-case country code used for the consent check; it stays empty when the telephony
     * service is missing, and the network may also report an empty code.
     */
    private String mCountry = "";
    /**
     * Matched exactly against mCountry, so entries must be upper-case two-letter codes; any code
     * listed here makes the consent checkbox mandatory.
     */
    private final String[] euCountries = {
            "AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE",
            "ES", "FI", "FR", "GB", "GR", "HR", "HU", "IE", "IT",
            "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE",
            "SI", "SK", "UK",
    };
    @NonNull
    private String prefillFirstName = "";
    @NonNull
    private String prefillLastName = "";
    @NonNull
    private String tfaCode = "";
    /**
     * Intent extra key for the email; when the extra is absent, initData treats the screen as
     * opened from the registration id flow.
     */
    public static final String LOGIN_EMAIL = "com.ixsaren.signin.SignUpFragment.login_email";
    /**
     * Set in initData when no email extra was passed; it shows the registration id banner and is
     * passed on to handleSignUpResponse.
     */
    private boolean mIsFromRegiID = false;
    /**
     * When non-null, initData uses this instead of the network country (upper-cased), so it
     * decides mIsUnderGdpr.
     */
    @Nullable private String mOverrideCarrier = null;

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; each field is written
     * and read under the same key.
     */
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String RETYPE_PASSWORD = "retype_password";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String AFFILIATION = "affiliation";
    private static final String GDPR = "gdpr";

    // UIs
    private IxsarenInputText emailInput = null;
    private IxsarenPasswordInputText passwordInput = null;
    private IxsarenPasswordInputText retypePasswordInput = null;
    private IxsarenInputText firstNameInput = null;
    private IxsarenInputText lastNameInput = null;
    private IxsarenInputText affiliationInput = null;
    private IxsarenCheckbox gdprCheckbox = null;
    /**
     * Never disabled; toggleSubmitButton swaps its click listener and alpha instead.
     */
    private IxsarenButton submitBtn = null;

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Signup Info View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initUI, because initUI reads mIsUnderGdpr, inputEmail and the
        // prefill names when it fills the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_signup);

        hideToolbar();

        initData();
        initUI();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passwords are saved empty in the bundle, so a configuration change keeps the other fields
        // the user has typed.
        outState.putString(EMAIL, emailInput.getAccessor().getText());
        outState.putString(PASSWORD, "");
        outState.putString(RETYPE_PASSWORD, "");
        outState.putString(FIRST_NAME, firstNameInput.getAccessor().getText());
        outState.putString(LAST_NAME, lastNameInput.getAccessor().getText());
        outState.putString(AFFILIATION, affiliationInput.getAccessor().getText());
        outState.putBoolean(GDPR, gdprCheckbox.getAccessor().getChecked());
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each field falls back to an empty string, so a missing key clears the field. The two
        // password keys are always saved empty, so the user retypes both passwords after a
        // restore.
        emailInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(EMAIL), ""));
        passwordInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(PASSWORD), ""));
        retypePasswordInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(RETYPE_PASSWORD), ""));
        firstNameInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(FIRST_NAME), ""));
        lastNameInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(LAST_NAME), ""));
        affiliationInput.getAccessor().setText(ParsingUtil.safeGet(savedInstanceState.getString(AFFILIATION), ""));
        // A missing key reads as false, which leaves the consent box unchecked.
        gdprCheckbox.getAccessor().setChecked(savedInstanceState.getBoolean(GDPR));
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra wins over the stored prefill; EventUtil's prefill email is read only when
            // the extra is null.
            inputEmail = intent.getStringExtra(LOGIN_EMAIL);
            // mIsFromRegiID set true if the input email is from registration id flow
            if (inputEmail == null) {
                mIsFromRegiID = true;
                inputEmail = EventUtil.getSignupPrefillEmail();
            }
            prefillFirstName = EventUtil.getSignupPrefillFirstName();
            prefillLastName = EventUtil.getSignupPrefillLastName();
            tfaCode = EventUtil.getSignupTFACode();

            // For signup with GDPR feature, we need to know user's country code
            TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // With no telephony service, mIsUnderGdpr keeps its default of true, so the consent
            // checkbox is still shown.
            if (telManager != null) {
                if (mOverrideCarrier != null) {
                    mCountry = mOverrideCarrier.toUpperCase();
                } else {
                    // The network ISO code is lower-case, for example "fr", and upper-casing it
                    // gives "FR", which matches the list.
                    mCountry = ParsingUtil.safeGet(telManager.getNetworkCountryIso(), "").toUpperCase();
                }
                // Example: "FR" gives true and the consent checkbox is shown. An empty code or
                // "US" gives false, so only the terms text is shown.
                mIsUnderGdpr = Arrays.asList(euCountries).contains(mCountry);
            }

            // This runs when the country is listed and also when telephony was unavailable and the
            // default of true was kept.
            if (mIsUnderGdpr) {
                Tracking.GATrackOnboard("gdpr_shown", mCountry);
            }
        }
    }

    private void initUI() {
        View rootLayout = findViewById(R.id.root_layout);
        IxsarenBanner registrationIdBanner = findViewById(R.id.wb_regi_id);
        TextView termsAndPrivacyText = findViewById(R.id.terms_and_privacy);
        TextView gdprText = findViewById(R.id.gdpr_text);
        View gdprComponent = findViewById(R.id.gdpr_component);
        LinearLayout gdprDebugComponent = findViewById(R.id.gdpr_debug_component);
        IxsarenInputText gdprDebugInput = findViewById(R.id.gdpr_debug_input);
        IxsarenButton gdprDebugApplyBtn = findViewById(R.id.gdpr_debug_apply_btn);
        emailInput = findViewById(R.id.email_input);
        passwordInput = findViewById(R.id.password_input);
        retypePasswordInput = findViewById(R.id.retype_password_input);
        firstNameInput = findViewById(R.id.first_name_input);
        lastNameInput = findViewById(R.id.last_name_input);
        affiliationInput = findViewById(R.id.affiliation_input);
        gdprCheckbox = findViewById(R.id.gdpr_checkbox);
        submitBtn = findViewById(R.id.text_submit_btn);

        if (mIsFromRegiID) {
            registrationIdBanner.setVisibility(View.VISIBLE);
        } else {
            registrationIdBanner.setVisibility(View.GONE);
        }

        // Set prefill fields
        emailInput.getAccessor().setAutofillHint("newUsername");
        emailInput.getAccessor().setText(inputEmail);
        passwordInput.getAccessor().setImeOption(EditorInfo.IME_ACTION_NEXT);
        passwordInput.getAccessor().setAutofillHint("newPassword");
        passwordInput.getAccessor().setDefaultRequirements();
        // Revalidates the retype field as the password changes, so a mismatch error shows or
        // clears at once, but leaves an empty retype field alone so it is not flagged before the
        // user reaches it.
        passwordInput.getAccessor().setTextChangedListener(input -> {
            if (!retypePasswordInput.getAccessor().getText().isEmpty()) {
                retypePasswordInput.getAccessor().validate();
            }
        });
        retypePasswordInput.getAccessor().setImeOption(EditorInfo.IME_ACTION_NEXT);
        retypePasswordInput.getAccessor().setAutofillHint("newPassword");
        firstNameInput.getAccessor().setImeOption(EditorInfo.IME_ACTION_NEXT);
        firstNameInput.getAccessor().setAutofillHint("personGivenName");
        // StringUtils.capitalize upper-cases only the first letter, so "smith" becomes "Smith" and
        // "van dyke" becomes "Van dyke".
        if (!prefillLastName.isEmpty()) {
            lastNameInput.getAccessor().setText(StringUtils.capitalize(prefillLastName));
        }
        lastNameInput.getAccessor().setImeOption(EditorInfo.IME_ACTION_NEXT);
        lastNameInput.getAccessor().setAutofillHint("personFamilyName");
        if (!prefillFirstName.isEmpty()) {
            firstNameInput.getAccessor().setText(StringUtils.capitalize(prefillFirstName));
        }

        // Other UIs
        termsAndPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        gdprText.setText(Html.fromHtml(getString(R.string.i_have_agree_to_cgu)));
        gdprText.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the row, text included, toggles the box. The listener is then called by hand so
        // the submit button follows the new state. Outside the consent case no listener is set,
        // and the null check skips the call.
        gdprComponent.setOnClickListener(v -> {
            // toggle checkbox.
            gdprCheckbox.getAccessor().setChecked(!gdprCheckbox.getAccessor().getChecked());
            // invoke checkbox's listener
            if (gdprCheckbox.getAccessor().getOnCheckedChange() != null) {
                gdprCheckbox.getAccessor().getOnCheckedChange()
                        .onCheckedChanged(gdprCheckbox, gdprCheckbox.getAccessor().getChecked());
            }
        });

        // Outside the listed countries consent is implied: the box is checked and hidden, so
        // toggleSubmitButton enables submit.
        if (!mIsUnderGdpr) {
            // Non-EU users only see terms and privacy text.
            termsAndPrivacyText.setVisibility(View.VISIBLE);
            gdprComponent.setVisibility(View.GONE);
            gdprCheckbox.getAccessor().setChecked(true);
        } else {
            // EU users only see GDPR comp.
            termsAndPrivacyText.setVisibility(View.GONE);
            gdprComponent.setVisibility(View.VISIBLE);
            // Cleared before the listener is attached, so an EU user always starts unchecked, even
            // if a value was restored earlier.
            gdprCheckbox.getAccessor().setChecked(false);
            gdprCheckbox.getAccessor().setOnCheckedChange(new IxsarenCheckbox.OnCheckChangedListener() {
                @Override
                public void onCheckedChanged(@NotNull IxsarenCheckbox view, boolean checked) {
                    toggleSubmitButton(checked);
                }
                @Override
                public boolean beforeCheckedChanged(@NotNull IxsarenCheckbox checkbox, boolean currentChecked) {
                    return false;
                }
            });
        }
        // Sets the first state of the button from the checkbox, because setChecked above runs
        // before or without a listener, so nothing else has set the submit handler yet.
        toggleSubmitButton(gdprCheckbox.getAccessor().getChecked());
        // DEBUG banner
        gdprDebugComponent.setVisibility(View.GONE);

        // Returning false leaves the touch unconsumed, so the keyboard is hidden while the touch
        // is still handled as normal.
        rootLayout.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideKeyboard(IxsarenSignupActivity.this);  //hide keyboard when user touches the layout
            return false;
        });

        // Show keyboard
        KeyboardUtil.showKeyboardForced(this);
    }

    private void applyDebugCarrier(IxsarenInputText gdprDebugInput, View v) {
        mOverrideCarrier = gdprDebugInput.getAccessor().getText().trim();
        initData();
        initUI();
    }

    /**
     * This function is invoked when initUI and when gdpr checkbox is checked or unchecked
     * @param checked is checked
     */
    private void toggleSubmitButton(boolean checked) {
        // Submits when consent is not required or has been given. For example, an EU user who has
        // not ticked the box gets the dimmed branch.
        if (!mIsUnderGdpr || checked) {
            submitBtn.setAlpha(1.0f);
            submitBtn.setOnClickListener(v -> {
                handleSignupEvent();
                Tracking.GATrackOnboard("submit_signup_info_btn_click", "");
            });
        } else {
            // When user has not checked the checkbox
            submitBtn.setAlpha(0.5f);
            // The dimmed button stays clickable; a tap shows the terms error toast and sends no
            // request.
            submitBtn.setOnClickListener(v -> ToastUtil.showLongToast(IxsarenSignupActivity.this, getString(R.string.signUp_terms_and_conditions_error)));
        }
    }

    /**
     * Runs only from the active submit listener. It validates the password and name fields to show
     * their errors, then sends the request only if its own check passes. The email sent is
     * inputEmail from initData, not the text in the email field.
     */
    private void handleSignupEvent() {
        // Get inputs
        String firstName = firstNameInput.getAccessor().getText().trim();
        String lastName = lastNameInput.getAccessor().getText().trim();
        String affiliation = affiliationInput.getAccessor().getText().trim();
        String password = passwordInput.getAccessor().getText();
        String retypedPassword = retypePasswordInput.getAccessor().getText();

        // Validate fields
        retypePasswordInput.getAccessor().setExtraValidation(text -> {
            // Check password retyped is same as password
            if (!retypePasswordInput.getAccessor().getText().equals(passwordInput.getAccessor().getText())) {
                return getString(R.string.securePassword_passwordsDoNotMatch);
            }
            return null;
        });
        // These calls only show field errors; whether to send is decided by the condition below,
        // which checks the same rules again from the captured values.
        passwordInput.getAccessor().validate();
        retypePasswordInput.getAccessor().validate();
        firstNameInput.getAccessor().validate();
        lastNameInput.getAccessor().validate();
        // Names are trimmed, so a name of only spaces is empty and blocks the request, while
        // passwords are compared untrimmed.
        if (passwordInput.getAccessor().hasAllValidRequirements() && password.equals(retypedPassword) && !firstName.isEmpty() && !lastName.isEmpty()) {
            // All validations passed
            // Send server request and show loading indicator
            submitBtn.setIsUpdating(true);
            // The loading state started above stays on until a callback ends it, and through the
            // retry below.
            SignUpTask.INSTANCE.signUp(inputEmail, firstName, lastName, affiliation, password, tfaCode, null, new SignUpTask.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, ?> response) {
                    submitBtn.setIsUpdating(false);
                    // A missing flag counts as "no", so a response without it is passed to
                    // handleSignUpResponse.
                    String sentTFACode = ParsingUtil.safeGetStr((Map) response, "sent_tfa_code", "no");
                    if (ParsingUtil.stringToBool(sentTFACode)) {
                        boolean isAllowToPrefillTfaCode =
                                ParsingUtil.stringToBool(ParsingUtil.safeGetStr((Map) response, "allowed_temporary_tfa_code", "no"));
                        // The password and names are passed on so the verification screen can
                        // finish sign-up after the code is entered.
                        startActivity(VerificationCodeActivity.Companion.buildForSignUp(
                                IxsarenSignupActivity.this, inputEmail, password, firstName, lastName, affiliation, isAllowToPrefillTfaCode));
                    } else {
                        SignUpTask.INSTANCE.handleSignUpResponse(IxsarenSignupActivity.this, response, inputEmail, mIsFromRegiID, false);
                    }
                    KeyboardUtil.hideKeyboard(IxsarenSignupActivity.this);
                }

                @Override
                public void onFailure(@Nullable String errorDetail, @Nullable String errorMessage, @Nullable String action, @Nullable Map<String, ?> response) {
                    // Only these two actions trigger the retry. Any other failure, or a null
                    // action, goes straight to the error toast.
                    if (action != null && (action.equals("over_tfa_limit") || action.equals("tfa_invalid"))){
                        // Clean up this tfa code
                        tfaCode = "";
                        EventUtil.setSignupTFACode("");
                        // The stored code is cleared above before the retry, so a later attempt
                        // does not send it again. The retry has its own handlers that do not
                        // retry, so one submit makes at most two requests.
                        SignUpTask.INSTANCE.signUp(inputEmail, firstName, lastName, affiliation, password, null, null, new SignUpTask.Callback() {
                            @Override
                            public void onSuccess(@NonNull Map<String, ?> response) {
                                submitBtn.setIsUpdating(false);
                                String sentTFACode = ParsingUtil.safeGetStr((Map) response, "sent_tfa_code", "no");
                                if (ParsingUtil.stringToBool(sentTFACode)) {
                                    boolean isAllowToPrefillTfaCode =
                                            ParsingUtil.stringToBool(ParsingUtil.safeGetStr((Map) response, "allowed_temporary_tfa_code", "no"));
                                    startActivity(VerificationCodeActivity.Companion.buildForSignUp(
                                            IxsarenSignupActivity.this, inputEmail, password, firstName, lastName, affiliation, isAllowToPrefillTfaCode));
                                } else {
                                    SignUpTask.INSTANCE.handleSignUpResponse(IxsarenSignupActivity.this, response, inputEmail, mIsFromRegiID, false);
                                }
                            }

                            @Override
                            public void onFailure(@Nullable String errorDetail, @Nullable String errorMessage, @Nullable String action, @Nullable Map<String, ?> response) {
                                // Ends the loading state that was kept on through the first
                                // failure, then shows the server detail or the generic network
                                // message.
                                submitBtn.setIsUpdating(false);
                                ToastUtil.showShortToast(IxsarenSignupActivity.this, ParsingUtil.safeGet(errorDetail, getString(R.string.network_failure)));
                            }
                        });
                    } else {
                        // The detail text is shown when present; otherwise the generic network
                        // failure string is used.
                        submitBtn.setIsUpdating(false);
                        ToastUtil.showShortToast(IxsarenSignupActivity.this, ParsingUtil.safeGet(errorDetail, getString(R.string.network_failure)));
                    }
                }
            });
        }
    }
}
