/*
 * Shows a bottom sheet where the user writes a message of up to 1000 characters and hands it back
 * to whoever opened it. The companion build functions put a SendMessageSheetType and an optional
 * countdown string into the arguments. onCreateView reads them back in initData, and initUI then
 * chooses the title, description and prefilled text from the type. Each text change refreshes a
 * character counter. Validation happens only on a Send tap: a valid message is posted as a
 * fragment result under REQUEST_KEY with key KEY_MESSAGE, and the sheet then dismisses itself.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil

class SendMessageBottomSheet: BottomSheetDialogFragment() {

    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var tvWarning: TextView? = null
    private var tvWordCount: TextView? = null
    private var etMessage: EditText? = null
    private var btnSendMessage: View? = null
    private var btnSkip: View? = null
    private var btnClose: View? = null

    /**
     * Stays null when the arguments lack a type, and then setTitleDesc leaves the title,
     * description and message empty.
     */
    private var sheetType: SendMessageSheetType? = null
    /**
     * Used only as the format argument of the CreatorUpcomingNotif title; it defaults to an empty
     * string when build was called without a countdown.
     */
    private var countDownText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_send_message, container, false)

        // initData must run before initUI, because setTitleDesc reads sheetType and countDownText.
        initData()
        initUI(view)
        // A DialogFragment creates its dialog before it calls onCreateView, so the window and
        // behavior getters already have a dialog here; ADJUST_RESIZE lets the sheet shrink above
        // the keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging is turned off, so the sheet closes only through Skip, Close, a successful send
        // or the dialog's own cancel handling.
        behavior?.isDraggable = false

        return view
    }

    /* Init Methods */

    private fun initData() {
        val data = arguments ?: return
        sheetType = data.getSerializable(KEY_TYPE) as SendMessageSheetType?
        countDownText = data.getString(KEY_COUNTDOWN, "")
    }

    private fun initUI(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvWarning = view.findViewById(R.id.tv_warning)
        tvWordCount = view.findViewById(R.id.tv_word_count)
        etMessage = view.findViewById(R.id.et_message)
        btnSendMessage = view.findViewById(R.id.btn_send)
        btnSkip = view.findViewById(R.id.btn_skip)
        btnClose = view.findViewById(R.id.iv_close)

        // setTitleDesc has to come before setEditTextListener: its setText calls then run before
        // the TextWatcher exists, which is why it calls the two validate methods itself.
        setTitleDesc()
        setEditTextListener()
        setDismissBtnListener()
    }

    private fun setTitleDesc() {
        context ?: return
        when(sheetType) {
            SendMessageSheetType.AttendeeRSVP -> {
                tvTitle?.text = context?.getString(R.string.ixsarenMeetingRoom_introduceYourself_title)
                tvDesc?.text = context?.getString(R.string.ixsarenMeetingRoom_introduceYourself_message)
                etMessage?.setText(context?.getString(R.string.ixsarenMeetingRoom_introduceYourself_defaultText))
            }
            // Both creator types that have no message yet share the same welcome texts.
            SendMessageSheetType.CreatorNoMessage,
            SendMessageSheetType.CreatorNoMessageNotif -> {
                tvTitle?.text = context?.getString(R.string.ixsarenMeetingRoom_sendAWarmWelcome_title)
                tvDesc?.text = context?.getString(R.string.ixsarenMeetingRoom_sendAWarmWelcome_message)
                etMessage?.setText(context?.getString(R.string.ixsarenMeetingRoom_sendAWarmWelcome_defaultText))
            }
            SendMessageSheetType.CreatorUpcomingNotif -> {
                tvTitle?.text = context?.getString(R.string.ixsarenMeetingRoom_meetupStartsSoon_title, countDownText)
                tvDesc?.text = context?.getString(R.string.ixsarenMeetingRoom_meetupStartsSoon_message)
                etMessage?.setText(context?.getString(R.string.ixsarenMeetingRoom_meetupStartsSoon_defaultText))
            }
            else -> { }
        }

        // The counter and send button are refreshed even in the else branch, so an empty field
        // shows 0/1000.
        validateWordCount()
        validateSendBtn()
    }

    private fun setDismissBtnListener() {
        btnSkip?.setOnClickListener {
            dismiss()
        }

        btnClose?.setOnClickListener {
            dismiss()
        }
    }

    private fun setEditTextListener() {
        etMessage?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etMessage?.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.thin_border_round_rectangle_input_box,
                    null
                )
                tvWarning?.visibility = View.GONE
            }
        }

        etMessage?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) { }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateWordCount()
                validateSendBtn()
            }
        })
    }

    private fun validateWordCount() {
        // Runs after the current message-queue work. The fragment may be detached by then, and
        // resources would throw, so the context check sits inside the runnable.
        etMessage?.post {
            // The counter shows the raw length, spaces included.
            tvWordCount?.text = "${etMessage?.text}".length.toString() + "/1000"
            context ?: return@post

            // The colour check trims first, so 1001 non-space characters give "1001/1000" in red,
            // while 1000 characters plus one trailing space give "1001/1000" in the normal colour.
            if ("${etMessage?.text}".trim().length > 1000) {
                tvWordCount?.setTextColor(resources.getColor(R.color.cherry_red, null))
            }
            else {
                tvWordCount?.setTextColor(resources.getColor(R.color.on_surface_60, null))
            }
        }
    }

    private fun validateSendBtn() {
        // Every call enables the button and sets the listener again, without looking at the text;
        // the real checks happen in onSendBtnClicked.
        btnSendMessage?.isEnabled = true
        btnSendMessage?.isClickable = true
        btnSendMessage?.setOnClickListener { onSendBtnClicked() }
    }

    private fun onSendBtnClicked() {
        KeyboardUtil.hideKeyboard(activity, view)
        btnSendMessage?.requestFocus()

        // An empty or whitespace-only message is rejected with a "required" warning, and the
        // length check only runs when the trimmed text is non-empty.
        if ("${etMessage?.text}".trim().isEmpty()) {
            etMessage?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.shape_thin_border_round_rectangle_red,
                null
            )
            tvWarning?.visibility = View.VISIBLE
            tvWarning?.text = resources.getText(R.string.generic_field_required)
        }
        else if ("${etMessage?.text}".trim().length > 1000) {
            etMessage?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.shape_thin_border_round_rectangle_red,
                null
            )
            tvWarning?.visibility = View.VISIBLE
            tvWarning?.text = resources.getText(R.string.generic_character_limit_surpassed)
        }
        else {
            etMessage?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.thin_border_round_rectangle_input_box,
                null
            )
            tvWarning?.visibility = View.GONE

            // pass message back to parent fragment and close this sheet
            val result = Bundle()
            // The untrimmed text is sent back, so leading and trailing spaces reach the receiver.
            result.putString(KEY_MESSAGE, "${etMessage?.text}")
            // Only a listener registered on this sheet's parentFragmentManager under REQUEST_KEY
            // receives the bundle.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    /* Get Info Methods */

    private val behavior: BottomSheetBehavior<FrameLayout>?
        get() = (dialog as BottomSheetDialog?)?.behavior
    private val window: Window?
        get() = (dialog as BottomSheetDialog?)?.window

    companion object {
        const val TAG = "SendMessageBottomSheet"

        // fragment result keys
        const val REQUEST_KEY = "SendMessageBottomSheetFragment"
        const val KEY_MESSAGE = "message"

        private const val KEY_TYPE = "meetup_reminder_key_type"
        private const val KEY_COUNTDOWN = "meetup_reminder_key_countdown"

        fun build(type: SendMessageSheetType) =
            SendMessageBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TYPE, type)
                }
            }

        /**
         * Use this overload for CreatorUpcomingNotif, since the other one leaves the countdown
         * empty and the title gets an empty string in its place.
         */
        fun build(type: SendMessageSheetType, countDownText: String) =
            SendMessageBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TYPE, type)
                    putString(KEY_COUNTDOWN, countDownText)
                }
            }
    }

    enum class SendMessageSheetType {
        AttendeeRSVP,
        CreatorNoMessage,
        CreatorNoMessageNotif,
        CreatorUpcomingNotif,
    }

}
