package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.bulletin_board.lists.EbbAnswerPollAdapter
import com.ixsaren.bulletin_board.lists.EbbAnswerPollAdapterItem
import com.ixsaren.bulletin_board.view_models.EbbPollsViewModel
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class EbbAnswerPollFragment : Fragment(), EbbAnswerPollAdapter.Handler {
    interface EbbAnswerPollFragmentHandler {
        fun onSkipButtonClicked()
        fun onSubmitButtonClicked(submitBtn: IxsarenButton?)
    }

    /**
     * Set from onAttach only when the parent fragment implements the handler; otherwise both
     * button taps do nothing until setListener is called.
     */
    private var mFragmentHandler: EbbAnswerPollFragmentHandler? = null
    private var mBtnSubmit: IxsarenButton? = null
    private var mBtnSkip: IxsarenButton? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: EbbAnswerPollAdapter? = null
    var pageNumber = 0
    /**
     * Only set in initData when arguments and an activity exist; the view model is scoped to the
     * sheet that holds this page, so all poll pages share one instance.
     */
    private lateinit var mViewModel: EbbPollsViewModel

    companion object {
        // Minimum response count to display
        const val MIN_RESPONSE_COUNT_FOR_DISPLAY = 5

        private const val PAGE_NUMBER = "page_number"

        fun build(pageNumber: Int): EbbAnswerPollFragment {
            val arguments = Bundle().apply {
                putInt(PAGE_NUMBER, pageNumber)
            }
            val fragment = EbbAnswerPollFragment()
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            if (it is EbbAnswerPollFragmentHandler) {
                setListener(it)
            }
        }
    }

    fun setListener(handler: EbbAnswerPollFragmentHandler) {
        this.mFragmentHandler = handler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_ebb_poll_component, container, false)

        initData()
        initUI(view)
        return view
    }


    // Initialize Functions ////////////////////////////////////////////////////////////
    //Prepare data of this fragment
    private fun initData() {
        arguments?.let {
            pageNumber = it.getInt(PAGE_NUMBER)

            activity?.let { parentActivity ->
                mViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(EbbPollsViewModel::class.java)

                if (pageNumber >= 0 && pageNumber < mViewModel.answerPollAdapterItemsList.size) {
                    // Pages are filled lazily: an empty list means this page has not been built
                    // yet, and building it is left to buildAdapterItems.
                    val adapterItem = mViewModel.answerPollAdapterItemsList[pageNumber] as ArrayList<Any>
                    if (adapterItem.isEmpty()) {
                        //Build this page's items if they are not built yet
                        mViewModel.buildAdapterItems(pageNumber, EbbPollsViewModel.Type.AnswerPoll)
                    }
                }
            }
        }
    }

    // Initialize UI, assign data adapter to RecyclerView and set onClickListeners
    private fun initUI(view: View) {
        // Returning here leaves the buttons without listeners and the list without an adapter.
        if(context == null) return

        mBtnSubmit = view.findViewById(R.id.btn_submit)
        mBtnSkip = view.findViewById(R.id.btn_skip)
        mRecyclerView = view.findViewById(R.id.rv_list)
        // An out-of-range page gets an empty list, so the list shows nothing instead of throwing.
        mAdapter = EbbAnswerPollAdapter(requireContext(), if (pageNumber in 0 until mViewModel.answerPollAdapterItemsList.size)
            mViewModel.answerPollAdapterItemsList[pageNumber] as ArrayList<EbbAnswerPollAdapterItem> else ArrayList(), this)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // Setting click handlers for buttons
        mBtnSkip?.setIsEnabled(true)
        mBtnSkip?.setOnClickListener {
            mFragmentHandler?.onSkipButtonClicked()
        }

        // Skip button reads "Skip this poll", except on the last poll where it offers posting a new poll;
        // there it is disabled when in a thread and the current user has not RSVP'd.
        if (pageNumber != mViewModel.pollsList.size - 1) {
            mBtnSkip?.label = getString(R.string.ebb_poll_skip_this_poll)
        } else {
            mBtnSkip?.label = getString(R.string.ebb_poll_post_new_poll)
            // Case: in a thread & user has not RSVP'd. Block this action
            if (mViewModel.threadID.isNotEmpty() && !mViewModel.hasRSVPd) {
                mBtnSkip?.setIsEnabled(false)
                // Clearing the listener as well as disabling keeps a tap from reaching
                // onSkipButtonClicked.
                mBtnSkip?.setOnClickListener(null)
            }
        }

        // Submit button is disabled when in a thread and the current user has not RSVP'd
        mBtnSubmit?.label = getString(R.string.ebb_poll_submit_and_see_result)
        // Same RSVP gate as the skip button; returning early leaves the submit button with no
        // listener.
        if (mViewModel.threadID.isNotEmpty() && !mViewModel.hasRSVPd) {
            mBtnSubmit?.setIsEnabled(false)
            mBtnSubmit?.setOnClickListener(null)
            return
        }
        mBtnSubmit?.setIsEnabled(true)
        mBtnSubmit?.setOnClickListener {
            // A null poll for this page makes the tap do nothing.
            val poll = mViewModel.getPoll(pageNumber) ?: return@setOnClickListener

            // Case: User selected nothing. Rebuild the items with the flag set instead of submitting
            if (mViewModel.pollIDToOptionSelectedMap[poll.pollID] == null) {
                mViewModel.buildAdapterItems(pageNumber, EbbPollsViewModel.Type.AnswerPoll, true)
                // Only a full refresh is sent, since the rebuild may change any row of this page.
                mAdapter?.notifyDataSetChanged()
                return@setOnClickListener
            }

            mFragmentHandler?.onSubmitButtonClicked(mBtnSubmit)
        }
    }

    // Methods ////////////////////////////////////////////////////////////////////////
    override fun onOptionSelected(key: String) {
        // The latest selection overwrites any earlier one for the same poll ID.
        val poll = mViewModel.getPoll(pageNumber) ?: return

        mViewModel.pollIDToOptionSelectedMap[poll.pollID] = key
    }

    override fun onCommentChanged(comment: String) {
        // Comments are kept by page index; a page outside the list drops the comment.
        if (pageNumber in 0 until mViewModel.answerPollCommentList.size) {
            mViewModel.answerPollCommentList[pageNumber] = comment
        }
    }
}
