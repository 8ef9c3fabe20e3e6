package com.ixsaren.event.session_poll.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.activities.AddPollFormActivity
import com.ixsaren.event.session_poll.lists.AnswerPollAdapter
import com.ixsaren.event.session_poll.lists.AnswerPollAdapterItem
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.view_model.AnswerPollViewModel
import com.ixsaren.event.session_poll.view_model.AnswerPollViewModelFactory
import com.ixsaren.util.PopupUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * Fragment used to display and answer a poll.
 * Its parent fragment must implement FragmentHandler.
 */
class AnswerPollFragment : Fragment(), AnswerPollAdapter.InteractionHandler {
    /* Constants */
    companion object {
        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val POLL_ID = "poll_id"
        const val DISPLAY_TYPE = "display_type"

        /**
         * Create a fragment to display the form to answer poll
         */
        fun build(eventID: String,
                  sessionID: String,
                  pollID: String,
                  displayType: AnswerPollAndShowResultFragment.DisplayType): Fragment {
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(SESSION_ID, sessionID)
            bundle.putString(POLL_ID, pollID)
            bundle.putString(DISPLAY_TYPE, displayType.name)

            val fragment = AnswerPollFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /* Parent handler */
    private var mFragmentHandler: FragmentHandler? = null // Used to interact with parent

    /* Default UI variables */
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: AnswerPollAdapter? = null

    /* Objects */
    private lateinit var mViewModel: AnswerPollViewModel

    /* Activity Result API initializations */
    private val addPollFormActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val data = result.data ?: return@registerForActivityResult
        // The result Intent is only read when resultCode is RESULT_OK and it has data; a cancelled
        // form or a result without data changes nothing here.
        val shouldCloseParent = data.getBooleanExtra("should_close_parent_activity", false)
        if (!shouldCloseParent) {
            // Reload the poll data
            mViewModel.loadLocalData()
        } else {
            // The form asked to close the parent, so move to the next poll
            mFragmentHandler?.onSkipButtonClicked()
        }
    }

    /**********************************************************************************************/
    /* Parent handler + override methods                                                          */
    /**********************************************************************************************/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement FragmentHandler
        setListener(parentFragment as FragmentHandler)
    }

    /**
     * Method used to set up the interaction handler
     *
     * @param handler   Handler of the parent.
     */
    fun setListener(handler: FragmentHandler) {
        mFragmentHandler = handler
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // View
        val view = inflater.inflate(R.layout.fragment_answer_poll, container, false)

        // Retrieve arguments and initialize view model
        initData()

        initUI(view)
        setUpObservers()

        return view
    }

    /**********************************************************************************************/
    /* Initialization                                                                             */
    /**********************************************************************************************/
    /**
     * Extract data from arguments and initialize the view model
     */
    private fun initData() {
        // Retrieve event and session ID from arguments
        val bundle = arguments ?: return
        val eventID = bundle.getString(EVENT_ID) ?: ""
        val sessionID = bundle.getString(SESSION_ID) ?: ""
        val pollID = bundle.getString(POLL_ID) ?: ""
        // valueOf throws IllegalArgumentException if the stored name matches no DisplayType
        // constant; build always stores displayType.name, so only a bundle written elsewhere can
        // reach that, and "Prompt" covers only a missing key.
        val displayType = AnswerPollAndShowResultFragment.DisplayType.valueOf(
            bundle.getString(DISPLAY_TYPE) ?: "Prompt")

        // Create and initialize view model
        mViewModel = ViewModelProvider(
            this, AnswerPollViewModelFactory(eventID, sessionID, pollID, displayType)
        )[AnswerPollViewModel::class.java]
        // ViewModelProvider returns the same instance across configuration changes, so
        // initialize() runs again each time the view is recreated.
        mViewModel.initialize()
    }

    /**
     * Initialize all the views displayed in this fragment
     */
    private fun initUI(view: View) {
        // Without a context the adapter is never created, and mAdapter stays null, so the
        // observer's notifyDataSetChanged call does nothing.
        context ?: return

        // RecyclerView
        mRecyclerView = view.findViewById(R.id.rv_list)
        // Adapter
        mAdapter = AnswerPollAdapter(
            requireContext(), mViewModel.mItems, this)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Set up the LiveData observers
     */
    private fun setUpObservers() {
        // Update the list when there are updates
        mViewModel.adapterItemsList.observe(viewLifecycleOwner) {
            val activity = activity ?: return@observe

            // runOnUiThread puts the refresh on the main thread, as RecyclerView requires.
            activity.runOnUiThread {
                try{
                    mAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                // Failures while refreshing the list are ignored
            }
            }
        }
        // Handle results from response API
        mViewModel.sendResponseAPICallback.observe(viewLifecycleOwner) {
            // The callback map must carry "succeed" as a Boolean; a missing or differently typed
            // value makes this cast throw. On failure, "errorMsg" and "errorType" must both be
            // Strings for the same reason.
            val succeed = it["succeed"] as Boolean
            if (succeed) {
                mFragmentHandler?.onSubmitButtonClicked()
            } else {
                // Backend results
                val errorMsg = it["errorMsg"] as String
                val errorType = it["errorType"] as String
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        }
    }

    /**********************************************************************************************/
    /* Implementations of AnswerPollAdapter.InteractionHandler                                    */
    /**********************************************************************************************/
    /**
     * AnswerPollAdapter reports click events of "Edit Poll" button.
     * Opens the poll form, or offers to create a copy if the poll can't be edited
     */
    override fun onEditPollBtnClicked(item: AnswerPollAdapterItem) {
        val context = context ?: return
            // Any category other than General opens the SESSION form.
            val formType = if (item.sessionPoll.pollCategory == SessionPoll.PollCategory.General) {
                AddPollFormFragment.FormType.GENERAL
            } else {
                AddPollFormFragment.FormType.SESSION
            }
        // Allow editing if the user can edit the poll
        if (item.sessionPoll.canEditOrDelete()) {
            // Passing the existing pollID opens the form to edit that poll in place.
            addPollFormActivityLauncher.launch(AddPollFormActivity.build(context,
                item.sessionPoll.eventID, item.sessionPoll.sessionID,
                formType, item.sessionPoll.pollID))
        } else {
            // Otherwise offer to create a copy
            PopupUtil.showTwoVerticalButtonDialog(
                context, layoutInflater,
                context.getString(R.string.sessionPoll_createCopy_popupTitle),
                context.getString(R.string.sessionPoll_createCopy_popupContent),
                context.getString(R.string.sessionPoll_createNewCopy),
                context.getString(R.string.generic_cancel),
                object : PopupUtil.TwoVerticalButtonDialogCallback {
                    override fun onTopButtonClicked() {
                        // Here the whole SessionPoll is passed, not its pollID, so the form works
                        // on a new copy and the original stays unchanged.
                        addPollFormActivityLauncher.launch(AddPollFormActivity.build(context,
                            item.sessionPoll.eventID, item.sessionPoll.sessionID,
                            formType, AddPollFormFragment.Origin.HOME,
                            item.sessionPoll))
                    }
                    // Dismissing the dialog and pressing cancel both just close it without opening
                    // the form.
                    override fun onBackgroundClicked() {}
                    override fun onBottomButtonClicked() {}
                })
        }
    }

    /**
     * AnswerPollAdapter reports the click event of Submit button
     */
    override fun onSubmitBtnClicked(item: AnswerPollAdapterItem, isAnonymous: Boolean) {
        val context = context ?: return

        // Check that answer string is not empty
        var validInput = true
        if (mViewModel.answersList.isEmpty()) {
            validInput = false
        } else {
            // Only the first entry of answersList is checked, and it is cast to String, so this
            // validation assumes that entry holds the typed text; any other type there throws a
            // ClassCastException instead of showing the toast.
            val userInput = mViewModel.answersList[0] as String
            if (userInput.trim().isEmpty()) validInput = false
        }
        if (!validInput) {
            ToastUtil.showShortToast(context, R.string.generic_field_required)
            return
        }
        // All valid inputs
        mViewModel.sendPollResponse(item, isAnonymous)
    }

    /**
     * AnswerPollAdapter reports the click event of Skip button
     */
    override fun onSkipBtnClicked(item: AnswerPollAdapterItem) {
        mFragmentHandler?.onSkipButtonClicked()
    }

    /**
     * AnswerPollAdapter reports the click event of answer button for multiple_choice
     */
    override fun onMultipleChoiceBtnClicked(item: AnswerPollAdapterItem) {
        // Update answers
        mViewModel.updateMultipleChoiceAnswer(item)

        // Update list
        mViewModel.reload()
    }

    /**
     * AnswerPollAdapter reports the click event of answer button for checkbox
     */
    override fun onCheckBoxClicked(item: AnswerPollAdapterItem) {
        // Update answers
        mViewModel.updateCheckBoxAnswer(item)
    }

    /**
     * AnswerPollAdapter reports the text change event for short_answer
     */
    override fun onShortAnswerTextChanged(answerStr: String) {
        // Update input
        mViewModel.updateShortAnswerString(answerStr)
    }

    /**
     * AnswerPollAdapter reports the rating change event for star_rating
     * @param rating
     */
    override fun onRatingChanged(rating: Float) {
        // Update input
        mViewModel.updateRating(rating)
    }

    /**
     * AnswerPollAdapter reports the text change event for word_cloud
     */

    override fun onWordCloudTextChanged(answerStr: String) {
        // Word cloud text goes into the same short-answer field, so the empty-answer check in
        // onSubmitBtnClicked applies to it as well.
        mViewModel.updateShortAnswerString(answerStr)
    }

    /**
     * Interface used by the fragment to communicate with its parent
     */
    interface FragmentHandler {
        // Triggered when user clicked on the "Skip" button
        fun onSkipButtonClicked()
        // Triggered when user clicked on the "Submit" button
        fun onSubmitButtonClicked()
    }
}
