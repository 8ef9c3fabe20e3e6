/*
 * Shows an invitation screen, or goes straight to the form when started with added set. The form
 * has two text inputs that post location and topics for the event. Opening the screen records
 * through DistinguishedSpeakerListUtil that the invitation was shown for this event, whichever
 * path is taken. The done button shows progress while the post runs. On success it closes the
 * screen; on failure it stops the progress and broadcasts the server error.
 */
package com.ixsaren.distinguished_speaker_list.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.distinguished_speaker_list.utils.DistinguishedSpeakerListUtil
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityDistinguishedSpeakerFormBinding
import com.ixsaren.event.databinding.ActivityDistinguishedSpeakerPopupBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService

/**
 * Invites a distinguished speaker to the distinguished speaker list; "add me" asks for the
 * locations and topics they speak on and sends them.
 */
class DistinguishedSpeakerPopup : BoostActivity() {
    companion object {
        private const val EVENT_ID = "event_id"
        private const val ADDED = "added"

        /** The invitation's question (as the agenda asks it), or its form at once where I have said yes (added). */
        @JvmStatic
        @JvmOverloads
        fun build(context: Context, eventID: String, added: Boolean = false): Intent =
            Intent(context, DistinguishedSpeakerPopup::class.java).putExtra(EVENT_ID, eventID).putExtra(ADDED, added)
    }

    /**
     * Set from the intent in onCreate; an intent without the extra gives an empty id.
     */
    private var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // Marked before any choice, so leaving with no thanks or back also counts as shown, and
        // shouldShowDSLPopup returns false for this event afterwards.
        DistinguishedSpeakerListUtil.setHasShownDSLPopup(eventID)
        if (intent.getBooleanExtra(ADDED, false)) {
            // The return skips inflating the invitation layout.
            showForm()
            return
        }
        val popup = ActivityDistinguishedSpeakerPopupBinding.inflate(layoutInflater)
        setContentView(popup.root)
        popup.noThanks.setOnClickListener { finish() }
        popup.btnAddMe.setOnClickListener {
            // Hidden just before showForm replaces the content view with the form layout.
            popup.root.visibility = android.view.View.GONE
            showForm()
        }
    }

    private fun showForm() {
        val form = ActivityDistinguishedSpeakerFormBinding.inflate(layoutInflater)
        setContentView(form.root)
        // Both inputs are built in code and added to formContainer, so the order of the addView
        // calls is their order on screen: location above topics.
        val locations = IxsarenInputText(this).apply { accessor.label = getString(R.string.generic_location) }
        val topics = IxsarenInputText(this).apply { accessor.label = getString(R.string.distinguishedSpeaker_form_topics) }
        form.formContainer.addView(locations)
        form.formContainer.addView(topics)
        form.btnBack.setOnClickListener { finish() }
        form.btnDone.setOnClickListener {
            form.btnDone.setIsUpdating(true)
            // Both values are trimmed before sending; no check is made here, so empty inputs go
            // out as empty strings.
            RetrofitService.getInterface().postDistinguishedSpeaker(eventID, locations.accessor.text.trim(),
                topics.accessor.text.trim(), RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        finish()
                    }

                    override fun onFailure() {
                        // Progress is turned off so the user can tap done again with the same
                        // inputs.
                        form.btnDone.setIsUpdating(false)
                        broadcastBackendFailure(serverErrorMsg, serverErrorType)
                    }
                })
        }
    }
}
