/*
 * Collects a six-character two-factor code and repeats the sign in or sign up it came from, using
 * credentials carried in the intent and kept in VerificationCodeViewModel. The code is submitted
 * when the input fills or Verify is tapped. The response then goes to
 * SignInTask.handleSignInResponse or SignUpTask.handleSignUpResponse, depending on Source. A
 * second layout, inflated on first use, takes a temporary code behind a confidentiality checkbox.
 * showingTemporary decides which layout back presses and error messages apply to, and resend state
 * comes from view model LiveData.
 */
package com.ixsaren.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityTemporaryVerificationCodeBinding
import com.ixsaren.event.databinding.ActivityVerificationCodeBinding
import com.ixsaren.ixsaren_ui.atoms.CheckboxBoxData
import com.ixsaren.ixsaren_ui.atoms.IxsarenVerificationCodeInputText
import com.ixsaren.signin.network.SignInTask
import com.ixsaren.signin.network.SignUpTask
import com.ixsaren.signin.view_models.TemporaryVerificationCodeViewModel
import com.ixsaren.signin.view_models.TemporaryVerificationCodeViewModelFactory
import com.ixsaren.signin.view_models.VerificationCodeViewModel
import com.ixsaren.signin.view_models.VerificationCodeViewModelFactory
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * Two-factor code entry after sign in or sign up; repeats the request with the code. When the
 * backend allows it, a temporary code from the organizer can be entered instead.
 */
class VerificationCodeActivity : BoostActivity() {
    /**
     * Stored in the intent by name and parsed back with valueOf in onCreate.
     */
    enum class Source { SignIn, SignUp }

    companion object {
        private const val EMAIL = "email"
        private const val PASSWORD = "password"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val AFFILIATION = "affiliation"
        private const val SOURCE = "source"
        private const val ALLOWED_TEMPORARY_TFA = "allowed_temporary_tfa"

        @JvmStatic
        fun buildForSignIn(context: Context, email: String, password: String, allowedTemporaryTfa: Boolean): Intent =
            Intent(context, VerificationCodeActivity::class.java)
                .putExtra(EMAIL, email).putExtra(PASSWORD, password)
                .putExtra(SOURCE, Source.SignIn.name).putExtra(ALLOWED_TEMPORARY_TFA, allowedTemporaryTfa)

        @JvmStatic
        fun buildForSignUp(context: Context, email: String, password: String, firstName: String, lastName: String,
                           affiliation: String, allowedTemporaryTfa: Boolean): Intent =
            Intent(context, VerificationCodeActivity::class.java)
                .putExtra(EMAIL, email).putExtra(PASSWORD, password)
                .putExtra(FIRST_NAME, firstName).putExtra(LAST_NAME, lastName).putExtra(AFFILIATION, affiliation)
                .putExtra(SOURCE, Source.SignUp.name).putExtra(ALLOWED_TEMPORARY_TFA, allowedTemporaryTfa)
    }

    private lateinit var binding: ActivityVerificationCodeBinding
    private lateinit var viewModel: VerificationCodeViewModel
    /**
     * Inflated the first time the temporary entry is opened and reused afterwards; null until
     * then.
     */
    private var temporaryBinding: ActivityTemporaryVerificationCodeBinding? = null
    /**
     * True while the temporary layout is active; it selects the back behaviour and which input
     * shows a failure.
     */
    private var showingTemporary = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to SignIn; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        val source = Source.valueOf(intent.getStringExtra(SOURCE) ?: Source.SignIn.name)
        viewModel = ViewModelProvider(this, VerificationCodeViewModelFactory(
            str(EMAIL), str(PASSWORD), str(FIRST_NAME), str(LAST_NAME), str(AFFILIATION), source,
            intent.getBooleanExtra(ALLOWED_TEMPORARY_TFA, false)))[VerificationCodeViewModel::class.java]
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.setText(R.string.signup_regi_id_verification_code_prompt)
        binding.tvDescription.text = getString(R.string.please_check_verification_code, str(EMAIL))
        initCodeEntry()

        // Resend is enabled only when the countdown reaches zero.
        viewModel.numSecondsToEnableResend.observe(this) { binding.btnResendCode.setIsEnabled(it == 0) }
        viewModel.isResendingCode.observe(this) { binding.btnResendCode.setIsUpdating(it) }
        viewModel.shouldShowSuccessToast.observe(this) {
            if (it) {
                ToastUtil.showShortToast(this, R.string.verification_code_sent_successfully)
                // LiveData redelivers its last value to a new observer, so the flag is reset after
                // the toast shows, keeping it from reappearing after recreation.
                viewModel.resetShouldShowSuccessToast()
            }
        }
    }

    private fun str(key: String) = intent.getStringExtra(key) ?: ""

    private fun showCodeEntry() {
        showingTemporary = false
        temporaryBinding?.root?.visibility = android.view.View.GONE
        binding.root.visibility = android.view.View.VISIBLE
    }

    private fun initCodeEntry() {
        binding.btnTemporaryCode.visibility = if (viewModel.allowedTemporaryTfa) android.view.View.VISIBLE else android.view.View.GONE
        // Restores the code kept in the view model, so a recreated activity shows what was typed.
        binding.verificationCodeInput.accessor.text = viewModel.verificationCode
        binding.verificationCodeInput.accessor.textChangedListener = object : IxsarenVerificationCodeInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenVerificationCodeInputText) {
                viewModel.verificationCode = inputText.accessor.text
            }
        }
        binding.verificationCodeInput.accessor.inputFilledListener = object : IxsarenVerificationCodeInputText.InputFilledListener {
            // Filling the last character submits at once, through the same checks as the Verify
            // button.
            override fun onInputFilled() = verify()
        }
        binding.btnVerify.setOnClickListener { verify() }
        binding.btnResendCode.setOnClickListener { viewModel.resendVerificationCode() }
        binding.btnOpenMailApp.setOnClickListener {
            try {
                // Opens the main screen of a mail app in its own task. If none exists, a toast
                // with the network_failure string is shown.
                startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: android.content.ActivityNotFoundException) {
                ToastUtil.showShortToast(this, R.string.network_failure)
            }
        }
        binding.btnTemporaryCode.setOnClickListener { showTemporaryCodeEntry() }
    }

    private fun showTemporaryCodeEntry() {
        // ViewModelProvider returns the instance it already holds for this activity on later
        // calls. The factory's values therefore apply only on first creation, and the code and
        // checkbox state persist across openings.
        val vm = ViewModelProvider(this, TemporaryVerificationCodeViewModelFactory(viewModel.userEmail, viewModel.password,
            viewModel.firstName, viewModel.lastName, viewModel.affiliation, viewModel.source))[TemporaryVerificationCodeViewModel::class.java]
        showingTemporary = true
        binding.root.visibility = android.view.View.GONE
        // After the first time, only the visibility flips and the function returns here, skipping
        // the setup below.
        temporaryBinding?.let { it.root.visibility = android.view.View.VISIBLE; return }
        val tb = ActivityTemporaryVerificationCodeBinding.inflate(layoutInflater)
        temporaryBinding = tb
        setContentView(tb.root)
        tb.verificationCodeInput.accessor.text = vm.temporaryVerificationCode
        tb.verificationCodeInput.accessor.textChangedListener = object : IxsarenVerificationCodeInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenVerificationCodeInputText) {
                vm.temporaryVerificationCode = inputText.accessor.text
                // Verify is enabled only with the checkbox ticked and exactly six characters; for
                // example, "12345" with the box ticked stays disabled. The same test runs on
                // checkbox changes, on setup and again on click.
                tb.btnVerify.setIsEnabled(vm.codeConfidentialAcknowledgementChecked && vm.temporaryVerificationCode.length == 6)
            }
        }
        tb.checkboxUnderstand.accessor.checkboxBoxDataList = listOf(CheckboxBoxData(
            checked = vm.codeConfidentialAcknowledgementChecked,
            onCheckedChange = { _, checked ->
                vm.codeConfidentialAcknowledgementChecked = checked
                tb.btnVerify.setIsEnabled(checked && vm.temporaryVerificationCode.length == 6)
            }))
        tb.btnVerify.setIsEnabled(vm.codeConfidentialAcknowledgementChecked && vm.temporaryVerificationCode.length == 6)
        tb.btnVerify.setOnClickListener {
            if (vm.codeConfidentialAcknowledgementChecked && vm.temporaryVerificationCode.length == 6) {
                // tfaCode is null here, so the request carries only the temporary code.
                submit(null, vm.temporaryVerificationCode, tb.btnVerify)
            }
        }
        tb.btnCancel.setOnClickListener { showCodeEntry() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from the temporary layout returns to normal entry instead of leaving the screen.
        if (showingTemporary) showCodeEntry() else super.onBackPressed()
    }

    private fun verify() {
        // Requires the input's own validation to pass and at least six characters.
        if (!binding.verificationCodeInput.accessor.validate() || viewModel.verificationCode.length < 6) return
        submit(viewModel.verificationCode, null, binding.btnVerify)
    }

    /** Repeats the sign in or sign up with the entered code (or the temporary one). */
    private fun submit(tfaCode: String?, temporaryCode: String?, button: com.ixsaren.ixsaren_ui.atoms.IxsarenButton) {
        // The button's updating state is the in-flight guard, so a second tap or an input-filled
        // event during a request is ignored.
        if (button.getIsUpdating()) return
        button.setIsUpdating(true)
        val email = viewModel.userEmail
        // Exactly one of tfaCode and temporaryCode is non-null; usedTemporary records which one so
        // the response handlers receive it.
        val usedTemporary = temporaryCode != null
        if (viewModel.source == Source.SignIn) {
            SignInTask.signIn(email, viewModel.password, tfaCode, temporaryCode, object : SignInTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // A callback arriving after the activity finishes is ignored. Otherwise the
                    // response goes to SignInTask.handleSignInResponse with this activity, the
                    // email and usedTemporary.
                    if (isFinishing) return
                    button.setIsUpdating(false)
                    SignInTask.handleSignInResponse(this@VerificationCodeActivity, response, email, null, usedTemporary)
                }
                override fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?) =
                    onCodeFailure(errorMsg, button)
            })
        } else {
            SignUpTask.signUp(email, viewModel.firstName, viewModel.lastName, viewModel.affiliation, viewModel.password,
                tfaCode, temporaryCode, object : SignUpTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        if (isFinishing) return
                        button.setIsUpdating(false)
                        SignUpTask.handleSignUpResponse(this@VerificationCodeActivity, response, email, false, usedTemporary)
                    }
                    override fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?) =
                        onCodeFailure(errorMsg, button)
                })
        }
    }

    private fun onCodeFailure(errorMsg: String?, button: com.ixsaren.ixsaren_ui.atoms.IxsarenButton) {
        if (isFinishing) return
        button.setIsUpdating(false)
        // Errors go to whichever input is on screen: the temporary one while showingTemporary is
        // true.
        val input = if (showingTemporary) temporaryBinding!!.verificationCodeInput else binding.verificationCodeInput
        // A server message marks the input as errored with that text. No message is treated as a
        // network failure and shown as a toast.
        if (errorMsg != null) {
            input.accessor.status = IxsarenVerificationCodeInputText.Status.Error
            input.accessor.errorText = errorMsg
        } else {
            ToastUtil.showShortToast(this, R.string.network_failure)
        }
    }
}
