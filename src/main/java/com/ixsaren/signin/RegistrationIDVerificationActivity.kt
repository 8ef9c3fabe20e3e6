/*
 * Six single-character EditText boxes collect the code. Each box is mirrored into the view model's
 * verificationCode array, so the digits survive configuration changes. Typing advances focus,
 * delete in an empty box steps back, and Continue turns on only when all six leading slots are
 * filled. Submitting sends the event ID, code and registration ID through RegistrationID. On
 * success, the signed-out case is first handed to sign up; then the screen sets RESULT_OK and
 * finishes, and the launching registration ID screen finishes in turn.
 */
package com.ixsaren.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityRegistrationIdVerificationBinding
import com.ixsaren.signin.network.RegistrationID
import com.ixsaren.signin.view_models.RegistrationIDVerificationViewModel
import com.ixsaren.signin.view_models.RegistrationIDVerificationViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Entry of the six-digit code sent for a registration ID. Signed in, a verified code ends the flow;
 * signed out, it continues to sign up with the registration's details prefilled.
 */
class RegistrationIDVerificationActivity : BoostActivity() {
    companion object {
        private const val EVENT_ID = "event_id"
        private const val REGI_ID = "regi_id"
        private const val EMAIL = "email"
        private const val IS_SIGNED_IN = "is_signed_in"

        @JvmStatic
        fun build(context: Context, eventID: String, regiID: String, email: String, isSignedIn: Boolean): Intent =
            Intent(context, RegistrationIDVerificationActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(REGI_ID, regiID).putExtra(EMAIL, email).putExtra(IS_SIGNED_IN, isSignedIn)
    }

    private lateinit var binding: ActivityRegistrationIdVerificationBinding
    private lateinit var viewModel: RegistrationIDVerificationViewModel
    /**
     * Order matters: index i in this list matches index i in viewModel.verificationCode.
     */
    private lateinit var boxes: List<EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, RegistrationIDVerificationViewModelFactory(
            intent.getStringExtra(EVENT_ID) ?: "", intent.getStringExtra(REGI_ID) ?: "",
            intent.getStringExtra(EMAIL) ?: "", intent.getBooleanExtra(IS_SIGNED_IN, false)))[RegistrationIDVerificationViewModel::class.java]
        binding = ActivityRegistrationIdVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        boxes = listOf(binding.etCode1, binding.etCode2, binding.etCode3, binding.etCode4, binding.etCode5, binding.etCode6)
        boxes.forEachIndexed { i, box ->
            val c = viewModel.verificationCode[i]
            // The null character marks an empty slot. Text is restored before the watcher is
            // attached, so restoring does not move focus or hide the error.
            box.setText(if (c == '\u0000') "" else c.toString())
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only the first character of a box is kept; clearing a box writes the empty
                    // marker back into its slot.
                    viewModel.verificationCode[i] = s?.firstOrNull() ?: '\u0000'
                    // Focus moves on only after a character is entered, and never past the sixth
                    // box.
                    if (!s.isNullOrEmpty() && i < boxes.size - 1) boxes[i + 1].requestFocus()
                    binding.llError.visibility = View.GONE
                    updateContinue()
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && box.text.isEmpty() && i > 0) {
                    boxes[i - 1].setText("")
                    boxes[i - 1].requestFocus()
                    true
                } else false
            }
        }
        binding.llError.visibility = View.GONE
        binding.wbContinue.setOnClickListener { submit() }
        updateContinue()
    }

    /**
     * Reads slots up to the first empty one, so a gap cuts the code short. For example, slots 1,
     * 2, empty, 4, 5, 6 give "12", length 2, and Continue stays disabled.
     */
    private fun code(): String = String(viewModel.verificationCode).takeWhile { it != '\u0000' }

    private fun updateContinue() = binding.wbContinue.setIsEnabled(code().length == boxes.size)

    private fun submit() {
        val code = code()
        // Repeats the length check and uses the visible progress bar as the in-flight guard
        // against double submits.
        if (code.length < boxes.size || binding.progressBarHorizontal.visibility == View.VISIBLE) return
        setSyncing(true)
        RegistrationID.submitVerificationCode(viewModel.eventID, code, viewModel.regiID, object : RegistrationID.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                if (isFinishing) return
                setSyncing(false)
                if (!viewModel.isSignedIn) {
                    // Sign up reads these and, without a login email extra, treats itself as the
                    // registration ID flow.
                    EventUtil.setSignupPrefillEmail(ParsingUtil.safeGetStr(response, "email", viewModel.email))
                    EventUtil.setSignupPrefillFirstName(ParsingUtil.safeGetStr(response, "first_name", ""))
                    EventUtil.setSignupPrefillLastName(ParsingUtil.safeGetStr(response, "last_name", ""))
                    EventUtil.setSignupTFACode(code)
                    EventUtil.setRegiIDIsSignedIn(false)
                    EventUtil.setRegiIDTargetEvent(viewModel.eventID)
                    startActivity(Intent(this@RegistrationIDVerificationActivity, IxsarenSignupActivity::class.java))
                }
                // Reached in both cases; RESULT_OK is what makes the launching registration ID
                // screen finish as well.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                if (isFinishing) return
                setSyncing(false)
                // The error stays visible until the next edit in any box hides it.
                binding.tvError.text = errorMsg ?: getString(R.string.network_failure)
                binding.llError.visibility = View.VISIBLE
            }
        })
    }

    private fun setSyncing(syncing: Boolean) {
        binding.progressBarHorizontal.visibility = if (syncing) View.VISIBLE else View.GONE
        binding.wbContinue.setIsUpdating(syncing)
    }
}
