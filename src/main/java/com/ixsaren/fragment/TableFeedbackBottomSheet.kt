/*
 * Shows a bottom sheet that asks the user to rate and optionally comment on a speed networking
 * table, round table, livestream or virtual meetup, then sends the feedback through the task that
 * matches that type. The companion's build packs the type, event ID, session ID and finish flag
 * into the fragment arguments. onCreateView reads them back in initData before initUI, so the
 * title, description and listeners see the parsed values. The send, skip and close buttons all end
 * in dismissBottomSheet, which either finishes the host activity or only dismisses the sheet,
 * depending on the flag.
 */
package com.ixsaren.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.agenda.network.NetworkTable
import com.ixsaren.agenda.network.RoundTableTask
import com.ixsaren.bulletin_board.network.AgoraMeetup
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.network.AgoraLivestreamTask
import com.ixsaren.util.EventUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * The class to display rate table bottom sheet
 */
class TableFeedbackBottomSheet : BottomSheetDialogFragment() {
    /** The popup type */
    private var popupType: RateTablePopupType? = null
    /** The event's id */
    private var mEventID: String = ""
    /** The session's id */
    private var mSessionID: String = ""
    /** Whether the host activity is finished instead of only dismissing this sheet */
    private var mFinishActivity: Boolean = false
    /** The components on screen */
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var ratingBar: RatingBar? = null
    private var etFeedback: EditText? = null
    private var btnSend: View? = null
    private var btnSkip: View? = null
    private var btnClose: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is not used; the inflated feedback layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.bottom_sheet_table_feedback, container, false)
        // initData must run before initUI, because setTitleDesc and the send listener read
        // popupType and the IDs it fills.
        initData()
        initUI(view)
        // The null-safe calls skip these dialog settings when no dialog is attached. Resizing for
        // the keyboard keeps the feedback field visible while typing.
        getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The sheet opens fully expanded, and turning off dragging stops it from being collapsed
        // or swiped away, so it closes only through the buttons.
        getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
        getBehavior()?.isDraggable = false

        return view
    }

    /**
     * Init data
     */
    private fun initData() {
        // Without arguments, popupType stays null and the IDs stay empty, so no title is set and
        // sending only dismisses the sheet.
        val bundle = arguments ?: return

        //Get the rate type
        popupType = bundle.getSerializable(KEY_TYPE) as RateTablePopupType?

        //Get the data from the arguments
        mEventID = bundle.getString(KEY_EVENT_ID, "")
        mSessionID = bundle.getString(KEY_SESSION_ID, "")
        mFinishActivity = bundle.getBoolean(KEY_FINISH_ACTIVITY, false)
    }

    /**
     * Init the UI
     */
    private fun initUI(view: View) {
        //Get the components on screen
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        ratingBar = view.findViewById(R.id.ratingbar)
        etFeedback = view.findViewById(R.id.et_feedback)
        btnSend = view.findViewById(R.id.btn_send)
        btnSkip = view.findViewById(R.id.btn_skip)
        btnClose = view.findViewById(R.id.iv_close)

        //Set the UI behaviors
        setTitleDesc()
        setSendBtnListener()
        setDismissBtnListener()
    }

    /**
     * Set the title and description on this bottom sheet
     */
    private fun setTitleDesc() {
        // With no context attached, the layout's own text is kept.
        val context = context ?: return
        when (popupType) {
            RateTablePopupType.SpeedNetworking -> {
                //Speed Networking
                tvTitle?.setText(R.string.home_networkTable_rate_title)
                tvDesc?.setText(R.string.home_networkTable_rate_description)
            }
            RateTablePopupType.RoundTable -> {
                //Round Tables
                var roundTableName = ""
                // The name lookup is skipped for an empty event ID, so the string is formatted
                // with an empty name.
                if (mEventID.isNotEmpty()) {
                    roundTableName = EventUtil.getRoundTableName(mEventID)
                }
                tvTitle?.text = context.getString(R.string.home_roundTable_rate_title, roundTableName)
                tvDesc?.text = context.getString(R.string.home_roundTable_rate_description, roundTableName)
            }
            RateTablePopupType.IxsarenLivestream -> {
                //Ixsaren Livestream
                var livestreamName = ""
                if (mEventID.isNotEmpty()) {
                    livestreamName = EventUtil.getArtifactItemName(mEventID)
                }
                tvTitle?.text = context.getString(R.string.home_artifactCenter_ixsarenLivestream_rate_title, livestreamName)
                tvDesc?.text = context.getString(R.string.home_artifactCenter_ixsarenLivestream_rate_desc, livestreamName)
            }
            RateTablePopupType.VirtualMeetup -> {
                //Virtual Meetup
                tvTitle?.text = context.getString(R.string.ixsarenMeetingRoom_feedbackTitle_v2)
                tvDesc?.text = context.getString(R.string.ixsarenMeetingRoom_feedbackText)
            }
            else -> {}
        }
    }

    /**
     * Set the click behavior to the "send feedback" button
     */
    private fun setSendBtnListener() {
        // When there is no context, no listener is set, so tapping send does nothing.
        val context = context ?: return
        btnSend?.setOnClickListener {
            // Get data
            val rating = ratingBar?.rating?.toInt()
            val feedbackText = etFeedback?.text.toString()

            // Validate rating
            if (rating == null || rating == 0) {
                ToastUtil.showShortToast(context, context.getString(R.string.home_networkTable_feedback_errorMessage))
                return@setOnClickListener
            }

            // Submit API and dismiss the bottom sheet
            when (popupType) {
                RateTablePopupType.SpeedNetworking -> {
                    // Speed networking takes the rating as an Int, while the other types take it
                    // as a String. The livestream call takes no session ID.
                    NetworkTable.sendNetworkTableFeedback(context, mEventID, mSessionID, rating, feedbackText)
                }
                RateTablePopupType.RoundTable -> {
                    RoundTableTask.sendRoundTableFeedback(context, mEventID, mSessionID, rating.toString(), feedbackText)
                }
                RateTablePopupType.IxsarenLivestream -> {
                    AgoraLivestreamTask.sendIxsarenLivestreamFeedback(context, mEventID, rating.toString(), feedbackText)
                }
                RateTablePopupType.VirtualMeetup -> {
                    AgoraMeetup.sendAgoraMeetupFeedback(context, mEventID, mSessionID, rating.toString(), feedbackText, null)
                }
                else -> {}
            }
            // Dismissal runs right after the send call returns. The shown code does not wait for
            // or check the outcome of the send.
            dismissBottomSheet()
        }
    }

    /**
     * Set the dismiss button behavior to the dismiss button
     */
    private fun setDismissBtnListener() {
        btnSkip?.setOnClickListener { dismissBottomSheet() }
        btnClose?.setOnClickListener { dismissBottomSheet() }
    }

    /**
     * Dismiss the bottom sheet
     */
    private fun dismissBottomSheet() {
        //Finish the host activity when requested, otherwise only dismiss this sheet
        if (mFinishActivity && activity != null) {
            // Finishing the host activity also removes this sheet. The activity check keeps
            // requireActivity from throwing once the fragment is detached.
            requireActivity().finish()
        } else {
            dismiss()
        }
    }

    /**
     * Get TableFeedbackBottomSheet Behaviour
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog by default.
        // Any other dialog type would throw a ClassCastException here.
        return (dialog as BottomSheetDialog).behavior
    }

    /**
     * Get the dialog window
     */
    private fun getWindow(): Window? {
        val dialog = dialog ?: return null
        return (dialog as BottomSheetDialog).window
    }

    enum class RateTablePopupType {
        SpeedNetworking,
        RoundTable,
        IxsarenLivestream,
        VirtualMeetup
    }

    companion object {
        /** The argument keys */
        private const val KEY_TYPE = "type"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_FINISH_ACTIVITY = "finish_activity"

        /** Constant for this class name */
        const val TAG = "TableFeedbackBottomSheet"

        /**
         * Helper to build and set up the class
         */
        fun build(
            type: RateTablePopupType,
            eventID: String,
            sessionID: String?,
            finishActivity: Boolean?): TableFeedbackBottomSheet {
            // This is the fragment itself, not a Dialog. Its arguments survive recreation, which
            // is why the values go through a Bundle.
            val dialog = TableFeedbackBottomSheet()
            val args = Bundle()
            args.putSerializable(KEY_TYPE, type)
            args.putString(KEY_EVENT_ID, eventID)
            // A null session ID is stored as "", matching the default initData reads back, so the
            // session ID passed to the feedback tasks is never null.
            args.putString(KEY_SESSION_ID, sessionID ?: "")
            args.putBoolean(KEY_FINISH_ACTIVITY, finishActivity ?: false)
            dialog.arguments = args
            return dialog
        }
    }
}
