/*
 * Runs the first step of sign-in: the user enters an email, and the server says whether it belongs
 * to a new or an existing account. initData reads the launch extras into fields, and initUI then
 * uses those fields to choose the explanation text, the email prefill and whether the registration
 * ID option shows, so initData must run first. Submitting calls RegisterCheckTask.getAccount. Its
 * callback sends the user to the sign-up screen or the password screen, or shows an error on the
 * email field.
 */
package com.ixsaren.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.signin.network.RegisterCheckTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.Map;

public class IxsarenLoginActivity extends BoostActivity {
    // Key to pass target event of the context that brought the user to the screen.
    public static final String REGI_CODE_TARGET_EVENT = "regi_code_target_event";
    // Key to pass the source context of the context that brought the user to the screen.
    public static final String SOURCE_CONTEXT = "source_context";
    // Key for passing whether or not to prefill email.
    public static final String SHOULD_PREFILL_EMAIL = "should_prefill_email";

    /**
     * The SOURCE_CONTEXT extra is turned back into a constant with valueOf, so the string passed
     * to build must match a constant name exactly; a string like "demo" would throw
     * IllegalArgumentException in initData.
     */
    public enum SourceContext {
        DEMO,
        BZCARD,
        DEFAULT
    }

    private SourceContext mSourceContext = SourceContext.DEFAULT;
    /**
     * An empty string stands for "no target event"; initData falls back to "" so later isEmpty
     * checks never see null.
     */
    @NonNull private String mRegiCodeTargetEvent = "";
    private boolean shouldPrefillEmail = false;
    // Views
    private IxsarenButton mSubmitBtn = null;
    private IxsarenInputText mInputEmail = null;
    private LinearLayout mLlSocialSignIn = null;
    private TextView mTvRegiCode = null;

    @NonNull
    public static Intent build(@NonNull Context context) {
        return new Intent(context, IxsarenLoginActivity.class);
    }

    @NonNull
    public static Intent buildForDeepLink(@NonNull Context context) {
        Intent it = new Intent(context, IxsarenLoginActivity.class);
        // NEW_TASK lets a non-activity context such as a deep-link handler start this screen;
        // CLEAR_TOP reuses an existing instance in the task and removes the screens above it.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }

    /**
     * sourceContext must be one of the SourceContext names; the extra is parsed with valueOf on
     * launch.
     */
    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String sourceContext,
                               boolean shouldPrefillEmail) {
        Intent intent = new Intent(context, IxsarenLoginActivity.class);
        intent.putExtra(SOURCE_CONTEXT, sourceContext);
        intent.putExtra(IxsarenLoginActivity.SHOULD_PREFILL_EMAIL, shouldPrefillEmail);
        return intent;
    }

    /**
     * Landing screen slightly differs when a target event is given:
     * the "Use registration ID" option appears.
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String regiCodeTargetEvent) {
        Intent intent = new Intent(context, IxsarenLoginActivity.class);
        intent.putExtra(REGI_CODE_TARGET_EVENT, regiCodeTargetEvent);
        return intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning from the sign-up or password screen logs
        // another screen view.
        Tracking.trackScreenView("Signup Option View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If inflating the layout throws, the user is sent to the reinstall screen and onCreate
        // returns before initUI, which would otherwise look up views that don't exist.
        try {
            setContentView(R.layout.login_basement);
        } catch (Exception ignored) {
            startActivity(ReInstallFromGooglePlayActivity.Companion.build(this));
            return;
        }
        hideToolbar();

        // Fetch parameters
        initData();

        // Init UIs
        initUI();

        // If this is the first time we see an activity, then track GA.
        if (savedInstanceState == null) {
            // savedInstanceState is null only on the first creation, so a rotation or process
            // restore doesn't log this view again.
            if (!mRegiCodeTargetEvent.isEmpty())
                Tracking.GATrackRegiIDSignedOut("view_sign_in_registration_id", mRegiCodeTargetEvent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on resume so that the stored hide flag, if it changed while another screen
        // was on top, is applied on return; the method only hides the row and never shows it
        // again.
        toggleSocialSignIn();
    }

    // HELPER METHODS
    private void initData() {
        Intent intent = getIntent();

        // With no intent, all three fields keep their defaults: DEFAULT context, empty target
        // event and no prefill.
        if (intent == null) return;
        if (intent.hasExtra(SOURCE_CONTEXT))
            mSourceContext = SourceContext.valueOf(intent.getStringExtra(SOURCE_CONTEXT));
        if (intent.hasExtra(REGI_CODE_TARGET_EVENT))
            mRegiCodeTargetEvent = ParsingUtil.safeGet(intent.getStringExtra(REGI_CODE_TARGET_EVENT), "");
        if (intent.hasExtra(SHOULD_PREFILL_EMAIL))
            shouldPrefillEmail = intent.getBooleanExtra(SHOULD_PREFILL_EMAIL, false);
    }

    /**
     * The view fields are assigned here before anything else, because toggleSocialSignIn and
     * toggleRegiCode return early while they are still null.
     */
    private void initUI() {
        TextView termsTv = findViewById(R.id.text_privacy_term);
        mSubmitBtn = findViewById(R.id.text_continue_btn);
        mInputEmail = findViewById(R.id.wit_email);
        mLlSocialSignIn = findViewById(R.id.ll_social_signin);
        mTvRegiCode = findViewById(R.id.tv_use_registration_id);

        // Html.fromHtml turns the markup in the string resource into spans, and LinkMovementMethod
        // makes their links respond to taps.
        termsTv.setText(Html.fromHtml(getString(R.string.by_using_ixsaren)));
        termsTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Get the stored signup prefill email.
        String prefillEmail = EventUtil.getSignupPrefillEmail();
        // The stored email is used only when the caller asked for it and one is stored; otherwise
        // the field starts empty.
        if (shouldPrefillEmail && !prefillEmail.isEmpty()) {
            mInputEmail.getAccessor().setText(prefillEmail);
        }
        mInputEmail.getAccessor().setAutofillHint("username");

        mTvRegiCode.setOnClickListener(clickedView -> {
            startActivity(EnterRegistrationIDActivity.Companion.build(this, mRegiCodeTargetEvent));
            Tracking.GATrackRegiIDSignedOut("enter_registration_id_click", mRegiCodeTargetEvent);
        });

        mSubmitBtn.setOnClickListener(clickedView -> {
            handleInputEmailAddr();
            Tracking.GATrackOnboard("signup_btn_click", "email");
        });

        // Update explanation text based on the source context.
        TextView explanationTv = findViewById(R.id.explanation_text);
        // Only DEMO and BZCARD have their own text; DEFAULT, and any constant added later, falls
        // to the generic registration reason.
        switch (mSourceContext) {
            case DEMO:
                explanationTv.setText(R.string.sign_up_for_demo);
                break;
            case BZCARD:
                explanationTv.setText(R.string.sign_up_for_bizcard);
                break;
            default:
                explanationTv.setText(R.string.registration_reason);
        }

        // Hide the keyboard if it was shown.
        KeyboardUtil.hideKeyboard(this);
        toggleSocialSignIn();
        toggleRegiCode();
    }

    public void toggleSocialSignIn() {
        // While the stored flag is set, the social sign-in row stays hidden; the null check covers
        // calls made before initUI assigns the view.
        if (EventUtil.getInviteCodeWarningHideSocialSignIn()) {
            if (mLlSocialSignIn != null) {
                mLlSocialSignIn.setVisibility(View.GONE);
            }
        }
    }

    // The registration ID option is hidden when no target event is provided.
    public void toggleRegiCode() {
        if (mTvRegiCode == null || mSubmitBtn == null) return;
        String accId = mRegiCodeTargetEvent;  // A temp variable to make code more readable.
        // For example, with a target event the submit button gets 16dp on top and 0 on the bottom,
        // because the registration ID link sits below it; without one it gets 16dp on top and 14dp
        // on the bottom.
        if (!accId.isEmpty()) {
            mTvRegiCode.setVisibility(View.VISIBLE);

            // More gap is needed between "submit" and "register ID" elements.
            UIUtil.setMargin(mSubmitBtn, 0, UIUtil.dpToPixel(this, 16),
                    0, 0);
        } else {
            mTvRegiCode.setVisibility(View.GONE);

            // The submit button is the last element at this scenario, so bottom margin is needed.
            UIUtil.setMargin(mSubmitBtn, 0, UIUtil.dpToPixel(this, 16),
                    0, UIUtil.dpToPixel(this, 14));
        }
    }

    public void handleInputEmailAddr() {
        // The email is trimmed, so input of only spaces counts as empty and shows the error
        // without any network call.
        final String inputEmail = mInputEmail.getAccessor().getText().trim();

        if (inputEmail.isEmpty()) {
            mInputEmail.getAccessor().setStatus(IxsarenInputText.Status.Error);
            mInputEmail.getAccessor().setErrorText(getString(R.string.please_input_email));
            return;
        }

        //check mail
        mSubmitBtn.setIsUpdating(true);
        // The button is set to its updating state before the request, and each callback result
        // clears it first.
        RegisterCheckTask.INSTANCE.getAccount(inputEmail, new RegisterCheckTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> data) {
                mSubmitBtn.setIsUpdating(false);

                // A missing status becomes "", which matches no case; then the button only stops
                // updating and the screen stays as it is.
                String status = ParsingUtil.safeGetStr(data, "status", "");
                switch (status) {
                    case "new":
                        Intent i = new Intent(IxsarenLoginActivity.this, IxsarenSignupActivity.class);
                        // The new-account screen reads the email under this literal key, not under
                        // IxsarenSigninActivity.LOGIN_EMAIL.
                        i.putExtra("com.ixsaren.signin.SignUpFragment.login_email", inputEmail);
                        startActivity(i);
                        break;
                    case "registered":
                        i = new Intent(IxsarenLoginActivity.this, IxsarenSigninActivity.class);
                        i.putExtra(IxsarenSigninActivity.LOGIN_EMAIL, inputEmail);
                        startActivity(i);
                        break;
                }
            }

            @Override
            public void onFailure(@Nullable String message, @Nullable String value) {
                mSubmitBtn.setIsUpdating(false);
                // The server message is shown when present; a null message falls back to the
                // generic verification failure text.
                String errorMsg = ParsingUtil.safeGet(message, getString(R.string.failed_to_verify_email));
                mInputEmail.getAccessor().setStatus(IxsarenInputText.Status.Error);
                mInputEmail.getAccessor().setErrorText(errorMsg);
            }
        });
    }
}
