/*
 * Shows one page of a poll pager. From the poll that the parent-scoped view model holds at this
 * page's index, it picks one of three child screens, a post-poll form, an answer form or a result
 * view, and sets a matching title. The child screens report taps through their handler interfaces.
 * This fragment makes the network calls through EbbPollsTask and forwards the outcomes to the
 * parent fragment's EbbPollFragmentHandler. It must be created through build so its arguments
 * carry the page index, and it must be nested in a parent fragment that implements the handler.
 */
package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.tasks.EbbPollsTask
import com.ixsaren.bulletin_board.view_models.EbbPollsViewModel
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import service.ImageSharingCoachmarkService

/**
 * Implements all three child handler interfaces, so every child screen calls back into this page
 * rather than into the pager directly.
 */
class EbbPollFragment : Fragment(),
        EbbAnswerPollFragment.EbbAnswerPollFragmentHandler,
        EbbShowPollResultFragment.EbbShowPollResultFragmentHandler,
        EbbPostPollFragment.EbbPostPollFragmentHandler  {

    /**
     * Set in onAttach to the parent fragment; every navigation and result event goes out through
     * it.
     */
    private var mFragmentHandler: EbbPollFragmentHandler? = null
    private var mCloseBtn: View? = null
    private var mPollTitle: TextView? = null
    private var mProgressBar: View? = null

    /**
     * Zero-based index into the view model's polls. It is also used as the index into
     * answerPollCommentList and shows as pageNumber + 1 in titles.
     */
    var pageNumber: Int = 0
    /**
     * Assigned only in initData when arguments and an activity are present; any later use before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: EbbPollsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or the parent does not implement
        // EbbPollFragmentHandler.
        val fragmentHandler = parentFragment as EbbPollFragmentHandler
        setListener(fragmentHandler)
    }

    fun setListener(handler: EbbPollFragmentHandler) {
        mFragmentHandler = handler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_answer_poll_and_show_result, container, false) ?: return null
        // initData must run before loadFragmentAndReloadTitleText, which reads mViewModel; initUI
        // must run first too, so the title view exists when its text is set.
        initData()
        initUI(view)
        loadFragmentAndReloadTitleText()

        return view
    }

    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so a fragment built without the key
            // behaves as page 0.
            pageNumber = bundle.getInt(PAGE_NUMBER)
            if (activity == null) {
                return
            }
            // The ViewModel is scoped to the parent sheet, so every page and its child fragments
            // read and write the same polls, selections and comments.
            mViewModel = ViewModelProvider(requireParentFragment())
                    .get(EbbPollsViewModel::class.java)
        }
    }

    private fun initUI(view: View) {
        mProgressBar = view.findViewById(R.id.horizontal_progress_bar)
        mCloseBtn = view.findViewById(R.id.iv_close)
        mPollTitle = view.findViewById(R.id.tv_title)

        mCloseBtn?.setOnClickListener { mFragmentHandler?.onCloseBtnClicked() }
    }

    private fun loadFragmentAndReloadTitleText() {
        // This method is also called from network callbacks, so it bails out once the fragment is
        // detached, before getString or childFragmentManager are touched.
        if (context == null) return

        val poll = mViewModel.getPoll(pageNumber)
        if (poll == null) {
            // The user tap on "create a poll" box
            mPollTitle?.text = getString(R.string.ebb_poll_form_title)
            loadPostPollFragment()
            return
        } 

        if (!poll.shouldShowResult) {
            // The current poll should show the user to answer it
            mPollTitle?.text = getString(R.string.sessionPoll_prompt_title, (pageNumber + 1), mViewModel.pollsList.size)
            loadAnswerPollFragment()
        } else {
            // Else, the poll should show the result
            mPollTitle?.text = getString(R.string.ebb_poll_result_title, (pageNumber + 1), mViewModel.pollsList.size)
            loadShowResultFragment()
        }
    }

    private fun loadAnswerPollFragment() {
        val fragment = EbbAnswerPollFragment.build(pageNumber)
        // replace keeps only one child in the container. commitAllowingStateLoss lets this run
        // from async callbacks after the state has been saved, but the transaction is not restored
        // if the state is later restored.
        childFragmentManager.beginTransaction().replace(R.id.child_fragment_container, fragment).commitAllowingStateLoss()
    }

    private fun loadShowResultFragment() {
        val fragment = EbbShowPollResultFragment.build(pageNumber)
        childFragmentManager.beginTransaction().replace(R.id.child_fragment_container, fragment).commitAllowingStateLoss()
    }

    private fun loadPostPollFragment() {
        val fragment = EbbPostPollFragment.build(pageNumber)
        childFragmentManager.beginTransaction().replace(R.id.child_fragment_container, fragment).commitAllowingStateLoss()
    }

    /**
     * Does nothing, and leaves the button and progress bar as they are, unless the page has a
     * poll, an option is selected for its ID, and pageNumber is a valid index into the comment
     * list.
     */
    override fun onSubmitButtonClicked(submitBtn: IxsarenButton?) {
        val poll = mViewModel.getPoll(pageNumber) ?: return
        val selectedOption = mViewModel.pollIDToOptionSelectedMap[poll.pollID] ?: return
        if (pageNumber < 0 || pageNumber >= mViewModel.answerPollCommentList.size) return
        submitBtn?.setIsUpdating(true)
        mProgressBar?.visibility = View.VISIBLE

        // Answer a poll
        if (mViewModel.topicID.isNotEmpty()) {
            EbbPollsTask.answerEbbPoll(mViewModel.eventID, poll.pollID, selectedOption, mViewModel.topicID, mViewModel.answerPollCommentList[pageNumber].trim(), object : EbbPollsTask.Callback {
                override fun onFailure(errorMessage: String?, errorType: String?) {
                    // The request may finish after the fragment has detached, so UI work is
                    // skipped in that case.
                    if (context == null) return
                    submitBtn?.setIsUpdating(false)
                    mProgressBar?.visibility = View.GONE
                    ToastUtil.showShortToast(activity, errorMessage ?: getString(R.string.generic_network_failure))
                }

                override fun onSuccess(response: Map<String, Any>) {
                    if (context == null) return
                    submitBtn?.setIsUpdating(false)
                    mProgressBar?.visibility = View.GONE
                    // Updates the poll from the server response. The reload that follows then
                    // chooses the child screen and title again from the poll's new state.
                    poll.deserializeRequestForResponding(response)
                    loadFragmentAndReloadTitleText()
                    // The parent is told only after this page has refreshed itself.
                    mFragmentHandler?.onPollAnswered(poll.pollID, response)

                    if (mViewModel.shouldEarnLeaderboardPoints) {
                        ToastUtil.showShortToast(activity, getString(R.string.ebb_poll_answer_toast))
                    }
                }
            })
        } else if (mViewModel.threadID.isNotEmpty()) {
            // Mirrors the topic branch above. Only the request method and the thread ID it sends
            // differ.
            EbbPollsTask.answerEbbPollForThread(mViewModel.eventID, poll.pollID, selectedOption, mViewModel.threadID, mViewModel.answerPollCommentList[pageNumber].trim(), object : EbbPollsTask.Callback {
                override fun onFailure(errorMessage: String?, errorType: String?) {
                    if (context == null) return
                    submitBtn?.setIsUpdating(false)
                    mProgressBar?.visibility = View.GONE
                    ToastUtil.showShortToast(activity, errorMessage ?: getString(R.string.generic_network_failure))
                }

                override fun onSuccess(response: Map<String, Any>) {
                    if (context == null) return
                    submitBtn?.setIsUpdating(false)
                    mProgressBar?.visibility = View.GONE
                    poll.deserializeRequestForResponding(response)
                    loadFragmentAndReloadTitleText()
                    mFragmentHandler?.onPollAnswered(poll.pollID, response)

                    if (mViewModel.shouldEarnLeaderboardPoints) {
                        ToastUtil.showShortToast(activity, getString(R.string.ebb_poll_answer_toast))
                    }
                }
            })
        }
    }

    /**
     * Skip, Next and View example all advance the pager the same way.
     */
    override fun onSkipButtonClicked() {
        mFragmentHandler?.goToNextPage()
    }

    override fun onNextButtonClicked() {
        mFragmentHandler?.goToNextPage()
    }

    override fun onPostButtonClicked(submitBtn: IxsarenButton?) {
        submitBtn?.setIsUpdating(true)
        mProgressBar?.visibility = View.VISIBLE
        // Options are trimmed into a new list, so the view model's postPollOptions keep the user's
        // raw text. The question, options and help text are sent without any emptiness check here.
        val pollOptions: ArrayList<String> = ArrayList()
        for (option in mViewModel.postPollOptions) {
            pollOptions.add(option.trim())
        }

        // Post a new poll on ebb board
        if (mViewModel.topicID.isNotEmpty()) {
            EbbPollsTask.postEbbPoll(mViewModel.eventID, mViewModel.postPollQuestion.trim(), pollOptions, mViewModel.topicID, mViewModel.postPollHelpText.trim(), object : EbbPollsTask.Callback {
                override fun onFailure(errorMessage: String?, errorType: String?) {
                    // Failures go to onPostPollFailure, which gives posting-limit errors their own
                    // toast.
                    onPostPollFailure(submitBtn, errorMessage, errorType)
                }
    
                override fun onSuccess(response: Map<String, Any>) {
                    if (context == null) return
                    submitBtn?.setIsUpdating(false)
                    mProgressBar?.visibility = View.GONE
                    // The parent gets the creation response before the toast appears. The toast
                    // text depends on whether leaderboard points apply.
                    mFragmentHandler?.onPollCreated(response)
    
                    if (mViewModel.shouldEarnLeaderboardPoints) {
                        ToastUtil.showShortToast(activity, getString(R.string.ebb_poll_post_toast))
                    } else {
                        ToastUtil.showShortToast(activity, getString(R.string.ebb_poll_post_toast_no_points))
                    }
                }
            })
        } else if (mViewModel.threadID.isNotEmpty()) {
            EbbPollsTask.postEbbPollForThread(mViewModel.eventID, mViewModel.postPollQuestion.trim(), pollOptions, mViewModel.threadID, mViewModel.postPollHelpText.trim(), object : EbbPollsTask.Callback {
                override fun onFailure(errorMessage: String?, errorType: String?) {
                    onPostPollFailure(submitBtn, errorMessage, errorType)
                }

                override fun onSuccess(response: Map<String, Any>) {
                    if (context == null) return
                    submitBtn?.setIsUpdating(false)
                    mProgressBar?.visibility = View.GONE
                    mFragmentHandler?.onPollCreated(response)
    
                    if (mViewModel.shouldEarnLeaderboardPoints) {
                        ToastUtil.showShortToast(activity, getString(R.string.ebb_poll_post_toast))
                    } else {
                        ToastUtil.showShortToast(activity, getString(R.string.ebb_poll_post_toast_no_points))
                    }
                }
            })
        }
    }

    override fun onCancelButtonClicked() {
        mFragmentHandler?.onCloseBtnClicked()
    }

    override fun onShareBtnClicked() {
        // The range check comes before the !! on getPoll below. The topic and thread IDs are both
        // passed whether or not they are empty.
        if (activity == null || pageNumber < 0 || pageNumber >= mViewModel.pollsList.size) return
        ImageSharingCoachmarkService.showPopupPageForEbbPoll(
                                requireActivity(), 
                                mViewModel.eventID, 
                                mViewModel.getPoll(pageNumber)!!.pollID, 
                                mViewModel.topicID, 
                                mViewModel.threadID)
    }

    override fun onDeleteClicked() {
        if (pageNumber < 0 || pageNumber >= mViewModel.pollsList.size) return
        mProgressBar?.visibility = View.VISIBLE
        // Deletion sends only the event and poll IDs, with no topic or thread ID.
        EbbPollsTask.deleteEbbPoll(mViewModel.eventID, mViewModel.getPoll(pageNumber)!!.pollID, object : EbbPollsTask.Callback {
            override fun onFailure(errorMessage: String?, errorType: String?) {
                if (context == null) return
                mProgressBar?.visibility = View.GONE
                ToastUtil.showShortToast(activity, errorMessage ?: getString(R.string.generic_network_failure))
            }

            override fun onSuccess(response: Map<String, Any>) {
                // The progress bar is hidden and the response is handed to the parent, which
                // decides what happens to the deleted page.
                mProgressBar?.visibility = View.GONE
                mFragmentHandler?.onPollDeleted(response)
            }
        })
    }

    override fun onCloseBtnClicked() {
        mFragmentHandler?.onCloseBtnClicked()
    }

    /**
     * Shared failure handler for both post branches: it restores the button and progress bar, then
     * picks the kind of toast.
     */
    fun onPostPollFailure(submitBtn: IxsarenButton?, errorMessage: String?, errorType: String?) {
        if (context == null) return
        submitBtn?.setIsUpdating(false)
        mProgressBar?.visibility = View.GONE
        // Only a non-null message whose errorType matches "limit_reached_user" or
        // "limit_reached_event", ignoring case, gets the custom toast in the alert colour. Every
        // other failure shows the message, or the generic network text when the message is null.
        if (errorMessage != null &&
            activity != null &&
            errorType != null &&
            (errorType.equals("limit_reached_user", true) || 
            errorType.equals("limit_reached_event", true))) {
            ToastUtil.showCustomToast(activity, 
                errorMessage, 
                null, 
                requireActivity().getColor(R.color.alert_50))
        } else {
            ToastUtil.showShortToast(activity, errorMessage ?: getString(R.string.generic_network_failure))
        }
    }

    override fun onViewExampleClicked() {
        mFragmentHandler?.goToNextPage()
    }

    /**
     * Implemented by the parent fragment, which receives every outcome from this page.
     */
    interface EbbPollFragmentHandler {
        fun onCloseBtnClicked()
        fun goToNextPage()
        fun onPollDeleted(response: Map<String, Any>)
        fun onPollCreated(response: Map<String, Any>)
        fun onPollAnswered(pollID: String, response: Map<String, Any>)
    }

    companion object {
        /**
         * Must match the literal key that build writes, or initData reads the default of 0.
         */
        private const val PAGE_NUMBER = "page_number"

        /**
         * Creates the page with its index stored in the arguments. The arguments survive
         * recreation, unlike a constructor parameter.
         */
        fun build(pageNumber: Int): EbbPollFragment {
            val bundle = Bundle()
            bundle.putInt("page_number", pageNumber)
            val fragment = EbbPollFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
