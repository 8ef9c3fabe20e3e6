/*
 * Binds three password inputs to a view model so typed text survives recreation, and submits the
 * change through ChangePasswordTask. initUI seeds each input from the view model, sets autofill
 * hints and IME actions, and attaches listeners that copy the text back. The retype input carries
 * an extra check against the new password. onSubmitBtnClicked runs all three validations and sends
 * only when the current password is non-empty, the new one meets every requirement and both copies
 * match. It finishes on success and shows a toast on failure.
 */
package com.ixsaren.me_tab.activities

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityChangePasswordBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.me_tab.tasks.ChangePasswordTask
import com.ixsaren.me_tab.view_models.ChangePasswordViewModel

/**
 * Changes the signed-in user's password: current password, new password meeting the secure password
 * requirements, and the new one retyped.
 */
class ChangePasswordActivity : BoostActivity() {
    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.mySetting_changePassword))
        // Default provider without a factory; the view model holds the three strings across
        // configuration changes.
        viewModel = ViewModelProvider(this)[ChangePasswordViewModel::class.java]
        initUI()
    }

    private fun initUI() {
        val current = binding.currentPasswordInput.accessor
        val new = binding.newPasswordInput.accessor
        val retype = binding.retypePasswordInput.accessor
        // Each input is seeded from the view model before its text listener is attached.
        current.text = viewModel.currentPassword
        current.autofillHint = "password"
        current.imeOption = EditorInfo.IME_ACTION_NEXT
        current.textChangedListener = textListener { viewModel.currentPassword = it }
        new.text = viewModel.newPassword
        new.autofillHint = "newPassword"
        new.imeOption = EditorInfo.IME_ACTION_NEXT
        // Installs the default requirement set on the new-password input; submit later requires
        // hasAllValidRequirements() on it.
        new.setDefaultRequirements()
        new.textChangedListener = textListener {
            viewModel.newPassword = it
            // Re-checks the retype field whenever the new password changes, so a mismatch message
            // appears or clears at once. This is skipped while retype is empty, so no error shows
            // before the user has typed there.
            if (retype.text.isNotEmpty()) retype.validate()
        }
        retype.text = viewModel.retypePassword
        retype.autofillHint = "newPassword"
        retype.textChangedListener = textListener { viewModel.retypePassword = it }
        // Returns an error string on mismatch and null when the check passes. It compares the live
        // input texts, not the view model copies.
        retype.extraValidation = object : IxsarenPasswordInputText.ValidationCallback {
            override fun extraValidate(inputText: IxsarenPasswordInputText): String? =
                if (retype.text != new.text) getString(R.string.securePassword_passwordsDoNotMatch) else null
        }
        binding.submitBtn.setOnClickListener { onSubmitBtnClicked() }
    }

    private fun textListener(onText: (String) -> Unit) = object : IxsarenPasswordInputText.TextChangedListener {
        override fun onTextChanged(inputText: IxsarenPasswordInputText) = onText(inputText.accessor.text)
    }

    private fun onSubmitBtnClicked() {
        val current = binding.currentPasswordInput.accessor
        val new = binding.newPasswordInput.accessor
        val retype = binding.retypePasswordInput.accessor
        // All three validate() calls run before the guard, so every field shows its state on a
        // single tap instead of stopping at the first failure.
        current.validate()
        new.validate()
        retype.validate()
        // The guard repeats the checks on plain values. For example, a non-empty current password
        // and a valid new one, with a retype that differs by one character, still return here and
        // no request is sent.
        if (current.text.isEmpty() || !new.hasAllValidRequirements() || new.text != retype.text) return
        // The button stays in its updating state until the callback clears it in either branch.
        binding.submitBtn.setIsUpdating(true)
        ChangePasswordTask.changePassword(current.text, new.text, object : ChangePasswordTask.Callback {
            override fun onSuccess(resultMap: Map<String, Any>) {
                binding.submitBtn.setIsUpdating(false)
                finish()
            }

            override fun onFailure(error_msg: String?, error_type: String?) {
                binding.submitBtn.setIsUpdating(false)
                // Falls back to the generic backend message when the server sends a null or empty
                // error.
                ToastUtil.showShortToast(this@ChangePasswordActivity,
                    if (error_msg.isNullOrEmpty()) getString(R.string.backend_failed_msg) else error_msg)
            }
        })
    }
}
