/*
 * Shows a bottom sheet that reminds the user about an event survey, with an optional message.
 * build stores the event id and the message in the fragment arguments, and initData reads them
 * back when the view is created. initUI then fills in the text and wires the two buttons. The
 * positive button opens the event's survey page and closes the sheet, while the close button only
 * closes it. Each button action, and each showing of the sheet, is tracked under the event id.
 */
package com.ixsaren.event.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.Constants
import com.ixsaren.event.R
import com.ixsaren.event.web.SurveyWebViewActivity
import com.ixsaren.util.Tracking

class SurveyReminderBottomSheet: BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SurveyReminderBottomSheet"
        private const val KEY_EVENT_ID = "survey_reminder_key_event_id"
        private const val KEY_MESSAGE = "survey_reminder_key_message"

        fun build(eventID: String, message: String): SurveyReminderBottomSheet {
            return SurveyReminderBottomSheet().apply {
                // Kept in arguments so the values survive the fragment being recreated.
                arguments = Bundle().apply {
                    putString(KEY_EVENT_ID, eventID)
                    putString(KEY_MESSAGE, message)
                }
            }
        }
    }

    private var eventID: String = ""
    private var message: String = ""

    private var tvDesc: TextView? = null
    private var btnPositive: View? = null
    private var btnClose: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_survey_reminder, container, false)
        initData()
        initUI(view)
        // Opens the sheet fully expanded rather than at its peek height. This step is skipped when
        // no dialog exists yet.
        getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)

        return view
    }

    private fun initData() {
        val b = arguments ?: return
        // Missing keys fall back to empty strings, and an empty message hides the text view.
        eventID = b.getString(KEY_EVENT_ID, "")
        message = b.getString(KEY_MESSAGE, "")
    }

    private fun initUI(v: View) {
        tvDesc = v.findViewById(R.id.tv_desc)
        btnPositive = v.findViewById(R.id.btn_positive)
        btnClose = v.findViewById(R.id.btn_close)


        if(message.isNotEmpty()) {
            tvDesc?.visibility = View.VISIBLE
            tvDesc?.text = message
        } else {
            tvDesc?.visibility = View.GONE
        }

        btnPositive?.setOnClickListener {
            context ?: return@setOnClickListener

            val url = "${Constants.getIxsarenHost()}/event/survey/?event=$eventID"
            startActivity(SurveyWebViewActivity.build(requireContext(), url, eventID))
            // dismissAllowingStateLoss does not throw if the host's state was already saved.
            dismissAllowingStateLoss()

            Tracking.GATrackWithoutCategory("survey_inapp_reminder_click", eventID)
        }
        btnClose?.setOnClickListener {
            dismissAllowingStateLoss()

            Tracking.GATrackWithoutCategory("survey_inapp_reminder_close", eventID)
        }

    }

    override fun onStart() {
        super.onStart()
        // onStart runs again whenever the sheet becomes visible after being stopped, so one sheet
        // may report several views.
        Tracking.GATrackWithoutCategory("survey_inapp_reminder_view", eventID)
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        // The cast assumes the fragment's dialog is a BottomSheetDialog.
        val dialog = (dialog ?: return null) as BottomSheetDialog
        return dialog.behavior
    }
}
