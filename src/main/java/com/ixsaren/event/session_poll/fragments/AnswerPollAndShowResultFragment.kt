/*
 * Hosts either an answer screen or a results screen for a session poll in one child container,
 * choosing between them from the display type and the view model's answered and open state. The
 * arguments written by build are read in onCreateView to create the view model, which must be
 * assigned before initUI, loadFragment and setUpObservers run, since all three read it. Child
 * screens report back through the two handler interfaces: submitting an answer swaps in the
 * results, and in Prompt mode the results' submit advances an index into the view model's poll
 * list until the last poll, then notifies the host.
 */
package com.ixsaren.event.session_poll.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.view_model.AnswerPollAndShowResultViewModel
import com.ixsaren.event.session_poll.view_model.AnswerPollAndShowResultViewModelFactory

class AnswerPollAndShowResultFragment : Fragment(), AnswerPollFragment.FragmentHandler,
    ShowPollResultFragment.ResultFragmentHandler {

    /**
     * Stored in the arguments by name and restored with valueOf, so renaming a constant breaks
     * fragments recreated from saved arguments.
     */
    enum class DisplayType { Normal, Prompt, Embedding  }

    /**
     * Host callbacks; in Prompt mode the submit call arrives only after the last poll's results.
     */
    interface FragmentHandler {
        fun onSubmitButtonClicked()
        fun onSkipButtonClicked()
    }

    /**
     * Told only about answer submissions, just before the results screen loads.
     */
    interface VirtualAccessHandler {
        fun onSubmitButtonClicked()
    }

    companion object {
        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val POLL_ID = "poll_id"
        const val DISPLAY_TYPE = "display_type"
        const val SHOW_RESULTS = "show_results"

        fun build(eventID: String, sessionID: String, pollID: String, displayType: DisplayType, showResults: Boolean): Fragment {
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(SESSION_ID, sessionID)
            args.putString(POLL_ID, pollID)
            args.putString(DISPLAY_TYPE, displayType.name)
            args.putBoolean(SHOW_RESULTS, showResults)
            val fragment = AnswerPollAndShowResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mViewModel: AnswerPollAndShowResultViewModel
    private var mFragmentHandler: FragmentHandler? = null
    private var mVirtualAccessHandler: VirtualAccessHandler? = null

    // Progress Bar
    private var mProgressBar: View? = null
    private var mCloseBtn: View? = null
    private var mPollTitle: TextView? = null
    private var mTitleLayout: LinearLayout? = null

    /**
     * At most one handler is set: an activity implementing FragmentHandler takes precedence, and a
     * parent fragment implementing both interfaces is treated only as a VirtualAccessHandler, so
     * its skip callbacks are never called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentHandler) {
            setListener(context)
        } else if (parentFragment is VirtualAccessHandler) {
            setVirtualAccessListener(parentFragment as VirtualAccessHandler)
        } else if (parentFragment is FragmentHandler) {
            setListener(parentFragment as FragmentHandler)
        }

    }

    fun setListener(handler: FragmentHandler) {
        mFragmentHandler = handler
    }

    fun setVirtualAccessListener(handler: VirtualAccessHandler) {
        mVirtualAccessHandler = handler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_answer_poll_and_show_result, container, false)
        // The view model must exist before the views, the child screen and the observers are set
        // up, since each of them reads it.
        initData()
        initUI(view)
        loadFragment()
        setUpObservers()
        return view
    }

    private fun initData() {
        arguments?.let {
            val eventID = it.getString(EVENT_ID).orEmpty()
            val sessionID = it.getString(SESSION_ID).orEmpty()
            val pollID = it.getString(POLL_ID).orEmpty()
            // A missing display type falls back to Prompt.
            val type = DisplayType.valueOf(it.getString(DISPLAY_TYPE) ?: DisplayType.Prompt.name)
            val factory = AnswerPollAndShowResultViewModelFactory(eventID, sessionID, pollID, type)
            val viewModel = ViewModelProvider(this, factory)[AnswerPollAndShowResultViewModel::class.java]
            mViewModel = viewModel
            viewModel.initialize()
        }
    }

    private fun initUI(view: View) {
        // Without a context the views stay null and the close button gets no listener.
        context ?: return
        mProgressBar = view.findViewById(R.id.horizontal_progress_bar)
        mCloseBtn = view.findViewById(R.id.iv_close)
        mPollTitle = view.findViewById(R.id.tv_title)
        mTitleLayout = view.findViewById(R.id.ll_poll_title)

        mCloseBtn?.setOnClickListener {
            onSkipButtonClicked()
        }

        if (mViewModel.displayType == DisplayType.Prompt) {
            mTitleLayout?.visibility = View.VISIBLE
            reloadTitle()
        } else {
            mTitleLayout?.visibility = View.GONE
        }
    }

    private fun reloadTitle() {
        mPollTitle?.let {
            // The index is zero-based but shown one-based: index 0 of 3 polls gives the values 1
            // and 3.
            val index = mViewModel.mPollsListIndex + 1
            val count = mViewModel.mPollsList.size
            it.text = getString(R.string.sessionPoll_prompt_title, index, count)
        }
    }

    private fun setUpObservers() {
        mViewModel.isSyncing.observe(viewLifecycleOwner) {
            if (it) {
                mProgressBar?.visibility = View.VISIBLE
            } else {
                mProgressBar?.visibility = View.GONE
            }
        }
    }

    private fun loadFragment() {

        val showResults = arguments?.getBoolean(SHOW_RESULTS) ?: false
        when (mViewModel.displayType) {
            DisplayType.Normal, DisplayType.Embedding -> {
                // Results win if the poll is answered, neither open nor scheduled, or forced by
                // the caller; an open, unanswered poll with showResults false gets the answer
                // screen.
                if (mViewModel.getIsAnswered() || !mViewModel.getIsPollOpenedOrScheduled() || showResults) {
                    loadShowPollResultFragment()
                } else {
                    loadAnswerPollFragment()
                }
            }
            // Prompt always starts on the answer screen and ignores showResults.
            DisplayType.Prompt -> {
                loadAnswerPollFragment()
            }
        }
    }

    private fun loadAnswerPollFragment() {
        val fragment = AnswerPollFragment.build(mViewModel.eventID, mViewModel.sessionID, mViewModel.getPollId(), mViewModel.displayType)
        // Replacing the container keeps one child at a time; commitAllowingStateLoss lets the swap
        // run even after state is saved, at the cost of the change being lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    private fun loadShowPollResultFragment() {
        // Computed from the current index each time results load.
        val isLastPollOfPrompt = mViewModel.getIsLastPollOfPrompt()
        val fragment = ShowPollResultFragment.build(mViewModel.eventID, mViewModel.getPollId(), mViewModel.displayType, isLastPollOfPrompt)
        childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onSubmitButtonClicked() {
        mVirtualAccessHandler?.onSubmitButtonClicked()
        // The virtual-access host is notified before the results screen replaces the answer
        // screen.
        loadShowPollResultFragment()
    }

    /**
     * Reached both from the close button and from the answer screen's skip.
     */
    override fun onSkipButtonClicked() {
        mFragmentHandler?.onSkipButtonClicked()
    }

    override fun onResultSubmitButtonClicked() {
        if (mViewModel.displayType == DisplayType.Prompt) {
            // With 3 polls at index 1, 2 < 3 so the index moves to 2 and the third poll loads; at
            // index 2, 3 < 3 fails and the host gets the submit. Outside Prompt the call does
            // nothing.
            if (mViewModel.mPollsListIndex + 1 < mViewModel.mPollsList.size) {
                // Advanced before reloading so the title reads the new index.
                mViewModel.mPollsListIndex += 1
                loadAnswerPollFragment()
                reloadTitle()
            } else {
                mFragmentHandler?.onSubmitButtonClicked()
            }
        }
    }

    override fun onResultSkipButtonClicked() {
        // Result skips are forwarded only in Prompt mode.
        if (mViewModel.displayType == DisplayType.Prompt) {
            mFragmentHandler?.onSkipButtonClicked()
        }
    }
}
