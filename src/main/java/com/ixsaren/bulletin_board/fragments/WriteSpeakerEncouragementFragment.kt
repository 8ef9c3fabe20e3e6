/*
 * Shows a one-field form for writing a new speaker encouragement message or editing an existing
 * one, and sends the result through a view model. Arguments packed by build are read in initData
 * to create the view model, whose edit flag picks the create or edit layout of the form and the
 * page title. Form callbacks start a post, edit or delete on the view model, and one apiCallback
 * observer either restores the buttons after a failure or hands control back. initData must run
 * before initUI and the title update, since both read mViewModel.
 */
package com.ixsaren.bulletin_board.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.view_models.WriteSpeakerEncouragementViewModel
import com.ixsaren.bulletin_board.view_models.WriteSpeakerEncouragementViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_form.FieldValue
import com.ixsaren.ixsaren_form.Form
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil

class WriteSpeakerEncouragementFragment(): Fragment(), Form.FormInteractionHandler {
    private lateinit var mViewModel: WriteSpeakerEncouragementViewModel
    /**
     * Set when the host activity implements Handler, and used only to set the page title.
     */
    private var mHandler: Handler? = null
    private val mForm: Form = Form(this)
    /**
     * Set only when the activity is not a Handler and the parent fragment is a
     * VirtualAccessHandler; when set, success notifies it instead of finishing the activity.
     */
    private var mVirtualAccessHandler: VirtualAccessHandler? = null

    interface Handler {
        fun updatePageTitle(title: String)
    }

    interface VirtualAccessHandler {
        fun onEncouragementWordSubmitted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two handlers exclude each other: if the activity is a Handler, a parent
        // VirtualAccessHandler is never registered, so a successful call then finishes the
        // activity.
        if (context is Handler) {
            setListener(context)
        } else if (parentFragment is VirtualAccessHandler) {
            setVirtualAccessHandler(parentFragment as VirtualAccessHandler)
        }
    }

    fun setListener(handler: Handler) {
        mHandler = handler
    }

    private fun setVirtualAccessHandler(virtualAccessHandler: VirtualAccessHandler) {
        mVirtualAccessHandler = virtualAccessHandler
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.write_speaker_encouragement_activity, container, false)

        // Order matters: initUI and the title choice both need the view model that initData
        // creates.
        initData()
        initUI(view)
        if (!mViewModel.isEdit) {
            mHandler?.updatePageTitle(getString(R.string.generic_write_message))
        } else {
            mHandler?.updatePageTitle(getString(R.string.generic_edit_message))
        }
        setUpObservers()
        return view
    }

    private fun initData() {
        val args = arguments ?: return

        // Missing string arguments become empty strings and a missing IS_EDIT becomes false; the
        // factory is used only when no view model exists yet for this fragment, as
        // ViewModelProvider returns the existing one otherwise.
        mViewModel = ViewModelProvider(this,
            WriteSpeakerEncouragementViewModelFactory(args.getString(EVENT_ID)?: "",
                                                      args.getString(SESSION_ID)?: "",
                                                      args.getString(TOPIC_ID)?: "",
                                                      args.getBoolean(IS_EDIT, false))
        ).get(WriteSpeakerEncouragementViewModel::class.java)
        // Assigned on every view creation, so these values overwrite whatever the view model held
        // before.
        mViewModel.defaultIntro = args.getString(DEFAULT_INTRO)?: ""
        mViewModel.msgID = args.getString(MESSAGE_ID) ?: ""
    }

    private fun initUI(view: View) {
        if (!mViewModel.isEdit) {
            initUIForCreateIntro()
        } else {
            initUIForEditIntro()
        }

        // The form is attached only while the fragment has an activity, because it needs that
        // activity's fragment manager.
        activity?.let {
            mForm.attach(view.findViewById(R.id.form_container),
                layoutInflater,
                requireActivity().supportFragmentManager)
        }

        val scrollView = view.findViewById<View>(R.id.scroll)
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls after the
        // keyboard is hidden.
        scrollView.setOnTouchListener { _: View?, _: MotionEvent? ->
            // hide keyboard when the scroll area is touched
            activity?.let {
                KeyboardUtil.hideKeyboard(it)
            }

            false
        }
    }

    private fun initUIForCreateIntro() {
        // Create mode: the mandatory field starts empty and no delete button text is set.
        mForm.addTextAreaField("intro")
            .setIsMandatory(true)
            .setPlaceholder(getString(R.string.home_sessionQA_speaker_writeMessage_placeholder))
            .setLabel(getString(R.string.home_sessionQA_speaker_writeMessage_title))
        mForm.setSubmitButtonText(getString(R.string.generic_post))
    }

    private fun initUIForEditIntro() {
        // Edit mode: the field is prefilled with the DEFAULT_INTRO argument, and a delete button
        // is labelled.
        mForm.addTextAreaField("intro")
            .setIsMandatory(true)
            .setPlaceholder(getString(R.string.home_sessionQA_speaker_writeMessage_placeholder))
            .setDefaultValue(mViewModel.defaultIntro)
            .setLabel(getString(R.string.home_sessionQA_speaker_writeMessage_title))

        mForm.setSubmitButtonText(getString(R.string.generic_save))
        mForm.setDeleteButtonText(getString(R.string.generic_delete))
    }

    private fun setUpObservers() {
        // Both submit and delete report through this one callback. On failure the submit button
        // is re-enabled, and in edit mode the delete button is re-enabled too.
        mViewModel.apiCallback.observe(viewLifecycleOwner) { result: Map<String, Any> ->
            val isSucc = result["succeed"] as Boolean
            if (!isSucc) {
                // Missing error keys fall back to empty strings before the failure is broadcast.
                val errorMessage = ParsingUtil.safeGetStr(result, "errorMsg", "")
                val errorType = ParsingUtil.safeGetStr(result, "errorType", "")
                BoostActivity.broadcastBackendFailure(errorMessage, errorType)
                mForm.enableSubmitBtn()
                mForm.toggleSubmitBtnProgressBar(false)
                // The delete button is only restored in edit mode, the only mode that gives it a
                // label.
                if (mViewModel.isEdit) {
                    mForm.enableDeleteButton()
                    mForm.toggleDeleteBtnProgressBar(false)
                }
            } else {
                setResultAndFinish()
            }
        }
    }

    override fun onFormSuccessfulSubmission(values: Map<String, FieldValue>) {
        // Without a context, getString and requireContext below would throw, so the submission is
        // ignored.
        if (context == null) return
        mForm.disableSubmitBtn()
        mForm.toggleSubmitBtnProgressBar(true)
        // An exception thrown while starting the request is handled here, so the submit button is
        // restored directly rather than by the apiCallback observer.
        try {
            if (!mViewModel.isEdit) {
                mViewModel.postIntroMsg(requireContext(), mViewModel.getIntroMsg(values))
            } else {
                mViewModel.editIntroMsg(mViewModel.getIntroMsg(values))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BoostActivity.broadcastUpdate(getString(R.string.something_went_wrong), BoostActivity.UpdateType.Warning)
            mForm.enableSubmitBtn()
            mForm.toggleSubmitBtnProgressBar(false)
        }
    }

    /**
     * The delete outcome arrives through apiCallback, which re-enables this button on failure.
     */
    override fun onDeleteButtonClicked(values: Map<String, FieldValue>) {
        mForm.disableDeleteButton()
        mForm.toggleDeleteBtnProgressBar(true)
        mViewModel.deleteIntroMsg()
    }

    /**
     * On success either the parent fragment is told, or the activity ends with RESULT_OK.
     */
    private fun setResultAndFinish() {
        mVirtualAccessHandler?.let {
            it.onEncouragementWordSubmitted()
        } ?: run {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    companion object {
        /**
         * Every value goes into the arguments bundle, where initData reads it back under the same
         * keys.
         */
        fun build(eventID: String,
                  sessionID: String,
                  topicID: String,
                  isEdit: Boolean,
                  defaultIntro: String,
                  messageID: String): Fragment {
            val bundle = Bundle().apply {
                putString(EVENT_ID, eventID)
                putString(SESSION_ID, sessionID)
                putString(TOPIC_ID, topicID)
                putString(MESSAGE_ID, messageID)
                putBoolean(IS_EDIT, isEdit)
                putString(DEFAULT_INTRO, defaultIntro)
            }
            val instance = WriteSpeakerEncouragementFragment()
            instance.setArguments(bundle)
            return instance
        }

        /**
         * Bundle keys shared by build and initData.
         */
        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val TOPIC_ID = "topic_id"
        const val MESSAGE_ID = "message_id"
        const val IS_EDIT = "is_edit"
        const val DEFAULT_INTRO = "default_intro"
    }
}
