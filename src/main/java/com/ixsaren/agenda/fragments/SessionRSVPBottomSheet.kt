/*
 * Shows a fixed bottom sheet inflated from its guide layout. Its close icon and its main button
 * both only dismiss the sheet, and build stores the event ID in the fragment's arguments.
 */
package com.ixsaren.agenda.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.databinding.BottomSheetSessionRsvpGuideBinding

/** Explains session RSVP (grabbing a spot in a session) the first time the agenda shows RSVP sessions. */
class SessionRSVPBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun build(eventID: String): SessionRSVPBottomSheet =
            SessionRSVPBottomSheet().apply { arguments = Bundle().apply { putString(EVENT_ID, eventID) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetSessionRsvpGuideBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        // This button only closes the sheet; nothing in this code reserves a spot.
        binding.btnGrabSpot.setOnClickListener { dismiss() }
        return binding.root
    }
}
