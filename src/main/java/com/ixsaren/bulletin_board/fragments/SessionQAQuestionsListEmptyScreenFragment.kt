/*
 * Shows a placeholder screen for a session's Q&A question list, picking one of three panels from
 * the arguments that the companion's build packs into a Bundle. In onCreateView, initData reads
 * those arguments into a view model and sets the host's page title, initUI binds views and shows
 * the chosen panel, and setUpObservers then reacts to the view model's send result and busy flag.
 * Attendees can post a first question, speakers can write an encouragement message or skip, and
 * admins or moderators see a static panel. Leaving the screen goes through a parent
 * VirtualAccessHandler if one was found, otherwise through an activity result and finish().
 */
package com.ixsaren.bulletin_board.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.activities.WriteSpeakerEncouragementActivity
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.view_models.SessionQAQuestionsListEmptyScreenViewModel
import com.ixsaren.bulletin_board.view_models.SessionQAQuestionsListEmptyScreenViewModelFactory
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class SessionQAQuestionsListEmptyScreenFragment: Fragment() {
    /**
     * Set only when the hosting activity implements Handler; when it is null, title updates are
     * silently skipped.
     */
    private var mHandler: Handler?= null
    /**
     * Set only when the activity is not a Handler and the parent fragment implements
     * VirtualAccessHandler; when it is non-null, it takes over every exit path in place of
     * finishing the activity.
     */
    private var mVirtualAccessHandler: VirtualAccessHandler?= null
    private var mEmptyScreenForAttendee: View?= null
    private var mProfilePic: ImageView?= null
    private var mIntroMsg: TextView?= null
    private var mNameComponent: View?= null
    private var mTvUserName: TextView?= null
    private var mEtInputBox: EditText?= null
    private var mSendBtn: View?= null
    private var mPbSend: View?= null

    private var mEmptyScreenForSpeaker: View?= null
    private var mBtnSpeakerWriteMsg: View?= null
    private var mBtnSpeakerSkip: View?= null

    private var mEmptyScreenForAdminModerator: View?= null

    private lateinit var mViewModel: SessionQAQuestionsListEmptyScreenViewModel

    override fun onAttach (context:Context) {
        super.onAttach(context)
        // The two listeners are exclusive here: an activity that is a Handler stops the parent
        // fragment from being checked.
        if (context is Handler) {
            setListener(context)
        } else {
            parentFragment.let {parentFragment ->
                (parentFragment as? VirtualAccessHandler)?.let {
                    setVirtualAccessListener(it)
                }
            }
        }
    }

    public fun setListener (handler: Handler) {
        this.mHandler = handler
    }

    private fun setVirtualAccessListener (handler: VirtualAccessHandler) {
        this.mVirtualAccessHandler = handler
    }

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.session_qa_questions_list_empty_screen, container, false)

        initData()
        initUI(view)
        setUpObservers()
        return view
    }

    /**
     * Must run before initUI and setUpObservers, since both read the lateinit mViewModel assigned
     * here.
     */
    private fun initData () {
        arguments?.let {
            val eventID = it.getString(EVENT_ID)?:""
            val sessionID = it.getString(SESSION_ID)?:""
            val topicID = it.getString(TOPIC_ID)?:""
            val sessionQAUserType = JSONUtil.stringListFromJson(it.getString(SESSION_QA_USER_TYPE)?:"")?:ArrayList()
            // Defaults to true, so a missing flag keeps the speaker's skip button visible.
            val hasQuestion = it.getBoolean(HAS_QUESTION, true)
            // valueOf needs the exact enum constant name, which build stores through
            // entryPoint.name.
            val entryPoint = SessionQASessionsListViewModel.Type.valueOf(it.getString(ENTRY_POINT)?:"")

            mViewModel = ViewModelProvider(this, SessionQAQuestionsListEmptyScreenViewModelFactory(eventID, sessionID, topicID, sessionQAUserType, hasQuestion, entryPoint)).get(
                SessionQAQuestionsListEmptyScreenViewModel::class.java)

            // These fields are assigned before initialize() so it can see them; sessionName is
            // read only after that call.
            mViewModel.introMsg = it.getString(INTRO_MSG) ?: getString(R.string.ebb_sessionQA_encouragementMessage_default)
            mViewModel.speakerName = it.getString(SPEAKER_NAME)?:""
            mViewModel.speakerPic = it.getString(SPEAKER_PIC)?:""
            mViewModel.initialize()

            if (mViewModel.sessionName.length > 0) {
                this.mHandler?.updatePageTitle(getString(R.string.home_sessionQA_list_title, mViewModel.sessionName))
            } else {
                this.mHandler?.updatePageTitle(getString(R.string.home_sessionQA_title))
            }
        }
    }

    private fun initUI (content: View){
        mEmptyScreenForAttendee = content.findViewById(R.id.empty_screen_for_attendee)
        mProfilePic = content.findViewById(R.id.ivProfilePic)
        mIntroMsg = content.findViewById(R.id.tvSharedText)
        mNameComponent = content.findViewById(R.id.name_component)
        mTvUserName = content.findViewById(R.id.tvUserName)
        mEtInputBox = content.findViewById(R.id.etMessageToSend)
        mSendBtn = content.findViewById(R.id.tvSendMessage)
        mPbSend = content.findViewById(R.id.pb_send)

        mEmptyScreenForSpeaker = content.findViewById(R.id.empty_screen_for_speaker)
        mBtnSpeakerWriteMsg = content.findViewById(R.id.btn_write_msg)
        mBtnSpeakerSkip = content.findViewById(R.id.btn_skip)

        mEmptyScreenForAdminModerator = content.findViewById(R.id.empty_screen_for_adminmoderator)

        // All three panels start hidden so that exactly one is made visible below.
        mEmptyScreenForAttendee?.visibility = View.GONE
        mEmptyScreenForSpeaker?.visibility = View.GONE
        mEmptyScreenForAdminModerator?.visibility = View.GONE

        // Dismiss keyboard
        activity?.run { KeyboardUtil.hideKeyboard(this) }

        // Admin and moderator entry wins over user type, and the early return skips all speaker
        // and attendee setup.
        if ((mViewModel.entryPoint == SessionQASessionsListViewModel.Type.Admin) ||
                (mViewModel.entryPoint == SessionQASessionsListViewModel.Type.Moderator)) {
            mEmptyScreenForAdminModerator?.visibility = View.VISIBLE
            return
        }

        // User types come back from JSON as plain strings, so the check compares against the
        // literal "Speaker"; for example, a list holding "Speaker" shows the speaker panel even
        // from an attendee entry point.
        if ((mViewModel.entryPoint == SessionQASessionsListViewModel.Type.SpeakerHub) || mViewModel.sessionQAUserType.contains("Speaker")) {
            mEmptyScreenForSpeaker?.visibility = View.VISIBLE
            initUIForSpeaker()

            // Records for this event and session that the speaker encouragement screen has been
            // shown.
            EventUtil.setHasShownSpeakerEncouragementPopup(mViewModel.eventID, mViewModel.sessionID, true)
        }
        else {
            mEmptyScreenForAttendee?.visibility = View.VISIBLE
            initUIForAttendee()
        }
    }

    private fun initUIForAttendee () {
        // Without a context no click listener is attached, leaving the send button inert.
        val content = this.context?: return
        mProfilePic?.let {
            // An empty picture URL leaves the image view with its layout default.
            if (mViewModel.speakerPic.length > 0) {
                UIUtil.setProfileImageView(content, mViewModel.speakerPic, it, mViewModel.eventID)
            }
        }
        if (mViewModel.speakerName.length > 0) {
            mNameComponent?.visibility = View.VISIBLE
            mTvUserName?.text = mViewModel.speakerName
        } else {
            mNameComponent?.visibility = View.GONE
        }

        mIntroMsg?.text = mViewModel.introMsg
        mSendBtn?.setOnClickListener {
            // The trimmed text goes to the view model; the outcome arrives through
            // sendApiCallback, not as a return value.
            mViewModel.postQuestion(content, mEtInputBox?.text.toString().trim())
        }
    }

    private fun initUIForSpeaker () {
        val content = this.context?: return
        mBtnSpeakerWriteMsg?.setOnClickListener {
            if (mVirtualAccessHandler != null) {
                mVirtualAccessHandler?.openSpeakerIntroMsgPage()
            } else {
                startActivityForResult(WriteSpeakerEncouragementActivity.build(content, mViewModel.eventID, mViewModel.sessionID, mViewModel.topicID, false, "", ""), REQUEST_CODE_WRITE_ENCOURAGEMENT_ACTIVITY)
            }
        }

        // Skip is offered only when the session already has questions; the listener below is
        // attached either way.
        if (mViewModel.hasQuestion) {
            mBtnSpeakerSkip?.visibility = View.VISIBLE
        } else {
            mBtnSpeakerSkip?.visibility = View.GONE
        }
        mBtnSpeakerSkip?.setOnClickListener {
            if (mVirtualAccessHandler != null) {
                mVirtualAccessHandler?.closeEmptyScreenPage()
            } else {
                setResultAndFinish()
            }
        }
    }

    private fun setUpObservers () {
        // Send btn api callback.
        mViewModel.sendApiCallback.observe(viewLifecycleOwner) {
            // The callback map is expected to carry a Boolean "succeed", plus String "errorMsg"
            // and "errorType" on failure; the casts fail if those types differ.
            val success = it["succeed"] as Boolean
            if (success) {
                if (mVirtualAccessHandler != null) {
                    mVirtualAccessHandler?.closeEmptyScreenPage()
                } else {
                    // A successful first question finishes with the agenda flag set, unlike the
                    // speaker exits.
                    setResultAndFinish(true)
                }
            } else {
                val errMsg = it["errorMsg"] as String
                val errorCode = it["errorType"] as String
                // Errors are handed to BoostActivity's backend-failure broadcast rather than shown
                // here.
                BoostActivity.broadcastBackendFailure(errMsg, errorCode)
            }
        }

        // Toggle send btn and its progress indicator
        mViewModel.isSyncSendBtn.observe(viewLifecycleOwner) {
            if (it == true) {
                mPbSend?.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the button's space so the layout does not shift
                // while the spinner shows.
                mSendBtn?.visibility = View.INVISIBLE
            } else {
                mPbSend?.visibility = View.INVISIBLE
                mSendBtn?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used by the speaker skip and by a returned encouragement activity, both of which do not ask
     * about the agenda.
     */
    private fun setResultAndFinish() {
        setResultAndFinish(false)
    }

    private fun setResultAndFinish(shouldAskToAddToMyAgenda: Boolean) {
        if (activity == null) return

        val returnIntent = Intent()
        // Always true, telling the caller to stay in the questions list.
        returnIntent.putExtra(RESULT_STAY_IN_QUESTIONS_LIST, true)

        // The agenda extra is written only when true, so readers must treat its absence as false.
        if (shouldAskToAddToMyAgenda) {
            returnIntent.putExtra(RESULT_SHOULD_ASK_TO_ADD_TO_MY_AGENDA, shouldAskToAddToMyAgenda)
        }

        this.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        this.requireActivity().finish()
    }

    /**
     * Implemented by the hosting activity to receive the page title computed in initData.
     */
    interface Handler {
        fun updatePageTitle (title: String)
    }

    /**
     * Implemented by a parent fragment that hosts this screen inline, replacing activity results
     * with direct navigation.
     */
    interface VirtualAccessHandler {
        fun closeEmptyScreenPage()
        fun openSpeakerIntroMsgPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed encouragement activity leaves the empty screen open.
        if ((requestCode == REQUEST_CODE_WRITE_ENCOURAGEMENT_ACTIVITY) && (resultCode == Activity.RESULT_OK)) {
            setResultAndFinish()
        }
    }

    companion object {
        /**
         * Request code used only for WriteSpeakerEncouragementActivity and checked in
         * onActivityResult.
         */
        private const val REQUEST_CODE_WRITE_ENCOURAGEMENT_ACTIVITY = 31
        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val TOPIC_ID = "topic_id"
        const val SESSION_QA_USER_TYPE = "session_qa_user_type"
        const val INTRO_MSG = "intro_msg"
        const val SPEAKER_NAME = "speaker_name"
        const val SPEAKER_PIC = "speaker_pic"
        const val HAS_QUESTION = "has_question"
        const val ENTRY_POINT = "entry_point"

        /**
         * Result extras read by whoever started the hosting activity for a result.
         */
        const val RESULT_STAY_IN_QUESTIONS_LIST = "result_stay_in_questions_list"
        const val RESULT_SHOULD_ASK_TO_ADD_TO_MY_AGENDA = "result_should_ask_to_add_to_my_agenda"

        fun build (
            eventID: String,
            sessionID: String,
            introMsg: String,
            speakerName: String,
            speakerPic: String,
            topicID: String,
            sessionQAUserType: List<MessageListAdapterItem.SessionQAUserType>,
            hasQuestion: Boolean,
            entryPoint: SessionQASessionsListViewModel.Type
        ) : Fragment {
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(SESSION_ID, sessionID)
            bundle.putString(INTRO_MSG, introMsg)
            bundle.putString(SPEAKER_NAME, speakerName)
            bundle.putString(SPEAKER_PIC, speakerPic)
            bundle.putString(TOPIC_ID, topicID)
            // The user-type list is serialized to a JSON string, which initData reads back as a
            // list of strings.
            bundle.putString(SESSION_QA_USER_TYPE, JSONUtil.stringFromObject(sessionQAUserType))
            bundle.putBoolean(HAS_QUESTION, hasQuestion)
            bundle.putString(ENTRY_POINT, entryPoint.name)

            val fragment = SessionQAQuestionsListEmptyScreenFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
