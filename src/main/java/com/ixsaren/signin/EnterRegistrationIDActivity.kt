/*
 * Takes a registration ID typed by the user, submits it with the event ID through RegistrationID,
 * and on success opens RegistrationIDVerificationActivity with the email found in the response.
 * The Continue button is enabled only while the field holds non-blank text. The horizontal
 * progress bar also serves as the in-flight flag that submit checks. When the verification screen
 * returns RESULT_OK, this screen finishes too, so both leave the back stack together.
 */
package com.ixsaren.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityEnterRegistrationIdBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.signin.network.RegistrationID
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Entry of an event registration ID; the backend sends a verification code to the email of that
 * registration, which is then entered on RegistrationIDVerificationActivity.
 */
class EnterRegistrationIDActivity : BoostActivity() {
    companion object {
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, EnterRegistrationIDActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityEnterRegistrationIdBinding
    private var eventID = ""

    /**
     * Registered at construction, as the Activity Result API requires. Any result other than
     * RESULT_OK, such as backing out of verification, keeps this screen open so the ID can be
     * edited.
     */
    private val verificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnterRegistrationIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        binding.witRegiId.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) {
                binding.wbContinue.setIsEnabled(inputText.accessor.text.isNotBlank())
            }
        }
        // The listener covers edits; this line sets the button for the text present at creation.
        binding.wbContinue.setIsEnabled(binding.witRegiId.accessor.text.isNotBlank())
        binding.wbContinue.setOnClickListener { submit() }
    }

    private fun submit() {
        val regiID = binding.witRegiId.accessor.text.trim()
        // Input that is blank after trimming is ignored. A visible progress bar means a request is
        // already running, so repeated taps send only one request.
        if (regiID.isEmpty() || binding.progressBarHorizontal.visibility == View.VISIBLE) return
        setSyncing(true)
        RegistrationID.submitRegistrationID(eventID, regiID, object : RegistrationID.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // The callback can arrive after the user has left; a finishing activity gets no UI
                // updates or navigation.
                if (isFinishing) return
                setSyncing(false)
                verificationLauncher.launch(RegistrationIDVerificationActivity.build(this@EnterRegistrationIDActivity,
                    eventID, regiID, ParsingUtil.safeGetStr(response, "email", ""), EventUtil.isSignedIn()))
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                if (isFinishing) return
                setSyncing(false)
                binding.witRegiId.accessor.status = IxsarenInputText.Status.Error
                binding.witRegiId.accessor.errorText = errorMsg ?: getString(R.string.network_failure)
            }
        })
    }

    private fun setSyncing(syncing: Boolean) {
        binding.progressBarHorizontal.visibility = if (syncing) View.VISIBLE else View.GONE
        binding.wbContinue.setIsUpdating(syncing)
    }
}
