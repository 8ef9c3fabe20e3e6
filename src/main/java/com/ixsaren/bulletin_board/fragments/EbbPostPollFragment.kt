/*
 * Shows an editable poll form as a RecyclerView list and forwards the cancel, post and
 * view-example actions to a handler. The poll state (question, options, help text) and the built
 * list items live in an EbbPollsViewModel scoped to the grandparent fragment, and the adapter
 * callbacks write straight into it. Adding or removing an option changes the options list,
 * rebuilds the items, then refreshes the adapter while keeping the scroll offset. initData must
 * run before initUI, because initUI reads the view model that initData assigns.
 */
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
import com.ixsaren.bulletin_board.lists.EbbPostPollAdapter
import com.ixsaren.bulletin_board.view_models.EbbPollsViewModel
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * The fragment that contains EbbPostPollAdapter and the cancel and post buttons, and binds them to
 * the View Model data.
 */
class EbbPostPollFragment : Fragment(), EbbPostPollAdapter.InteractionHandler {

    /**
     * Receives this fragment's button actions; onViewExampleClicked is also forwarded here from
     * the adapter.
     */
    interface EbbPostPollFragmentHandler {
        /**
         * Called when user clicks view example button.
         */
        fun onViewExampleClicked()

        /**
         * Called when user clicks the post button.
         */
        fun onPostButtonClicked(submitBtn: IxsarenButton?)

        /**
         * Called when user clicks the cancel button.
         */
        fun onCancelButtonClicked()
    }

    /**
     * Stays null unless the parent fragment implements the handler or setListener is called; while
     * null, the button clicks do nothing.
     */
    private var mFragmentHandler: EbbPostPollFragmentHandler? = null

    /**
     * Read from the arguments in initData and passed to every buildAdapterItems call.
     */
    var pageNumber: Int = 0
    /**
     * Assigned only in initData when arguments and an activity are present, so the fragment must
     * be created through build for initUI to find it set.
     */
    private lateinit var mViewModel: EbbPollsViewModel
    private var mBtnSubmit: IxsarenButton? = null
    private var mBtnSkip: IxsarenButton? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: EbbPostPollAdapter? = null

    companion object {
        const val MIN_NUMBER_OF_OPTIONS = 3
        private const val PAGE_NUMBER = "page_number"

        /**
         * Stores the page number in the arguments Bundle, which the framework restores when it
         * recreates the fragment, unlike a plain field.
         */
        fun build(pageNumber: Int) : EbbPostPollFragment {
            val args = Bundle()
            args.putInt(PAGE_NUMBER, pageNumber)
            val fragment = EbbPostPollFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that does not implement the handler leaves the listener to be set
        // explicitly through setListener.
        if (parentFragment is EbbPostPollFragmentHandler) {
            setListener(parentFragment as EbbPostPollFragmentHandler)
        }
    }

    fun setListener(handler: EbbPostPollFragmentHandler) {
        mFragmentHandler = handler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_ebb_poll_component, container, false)
        // Called before initUI, which reads mViewModel.postPollAdapterItems.
        initData()
        initUI(view)
        return view
    }

    private fun initData() {
        arguments?.let {
            pageNumber = it.getInt(PAGE_NUMBER)
            activity?.let { ctx ->
                mViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(EbbPollsViewModel::class.java)
                // The view model is scoped to the sheet that holds this page, so items built
                // earlier survive recreating this fragment and are rebuilt only when empty.
                if (mViewModel.postPollAdapterItems.isEmpty()) {
                    mViewModel.buildAdapterItems(pageNumber, EbbPollsViewModel.Type.PostPoll)
                }
            }
        }
    }

    private fun initUI(view: View) {
        context?.let {

            mBtnSubmit = view.findViewById(R.id.btn_submit)
            mBtnSkip = view.findViewById(R.id.btn_skip)
            mRecyclerView = view.findViewById(R.id.rv_list)

            val items = mViewModel.postPollAdapterItems
            mAdapter = EbbPostPollAdapter(requireContext(), items, this)

            mRecyclerView?.adapter = mAdapter
            mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

            mBtnSkip?.setLabel(requireContext().getString(R.string.generic_cancel))
            mBtnSubmit?.setLabel(requireContext().getString(R.string.generic_post))

            mBtnSkip?.setIsEnabled(true)
            mBtnSkip?.setOnClickListener {
                mFragmentHandler?.onCancelButtonClicked()
            }

            // For a non-empty threadID without an RSVP, submit is disabled and its listener
            // removed, so posting is unavailable.
            if (mViewModel.threadID.isNotEmpty() && !mViewModel.hasRSVPd) {
                mBtnSubmit?.setIsEnabled(false)
                mBtnSubmit?.setOnClickListener(null)

            } else {
                mBtnSubmit?.setIsEnabled(true)
                // Restores full opacity in case the button was dimmed while disabled.
                mBtnSubmit?.alpha = 1f
                mBtnSubmit?.setOnClickListener {
                    var isValidPoll = true
                    // A poll is valid only when the question and every option are non-blank after
                    // trimming. For example, question "Lunch?" with options ["Pizza", "  "] fails
                    // at the second option and the loop stops there.
                    if (mViewModel.postPollQuestion.trim().isEmpty()) {
                        isValidPoll = false
                    } else {
                        for (option in mViewModel.postPollOptions) {
                            if (option.trim().isEmpty()) {
                                isValidPoll = false
                                break
                            }
                        }
                    }

                    if (!isValidPoll) {
                        // Call the notifyDataSetChanged() to display error message
                        mViewModel.buildAdapterItems(pageNumber, EbbPollsViewModel.Type.PostPoll, true)
                        mAdapter?.notifyDataSetChanged()

                    } else {
                        mFragmentHandler?.onPostButtonClicked(mBtnSubmit)
                    }
                }
            }
        }
    }

    override fun onQuestionChanged(text: String) {
        mViewModel.postPollQuestion = text
    }

    override fun onOptionChanged(text: String, pos: Int) {
        // Positions from stale view holders can fall outside the options list, so those updates
        // are ignored.
        if (pos >= 0 && pos < mViewModel.postPollOptions.size) {
            mViewModel.postPollOptions[pos] = text
        }
    }

    override fun onHelpTextChanged(text: String) {
        mViewModel.postPollHelpText = text
    }

    override fun onAddOptionClicked() {
        // Add a new item at the end of the adapter list and refresh it.
        mViewModel.postPollOptions.add("")
        // Rebuilds the items from the options, so the new empty option gets its own row.
        mViewModel.buildAdapterItems(pageNumber, EbbPollsViewModel.Type.PostPoll)

        // Keep the current scroll position after the adapter list is rebuilt.
        val scrollDy = mRecyclerView?.computeVerticalScrollOffset()
        mAdapter?.notifyDataSetChanged()
        // The scroll is posted so it runs after the full rebind has laid out, moving only by
        // any difference from the old offset.
        mRecyclerView?.post {
            // Scrolls by the old offset minus the new one. For example, an offset of 400 before
            // the refresh and 250 after gives scrollBy(0, 150). When the new offset is
            // unavailable, the fallback to distance makes the scroll zero.
            scrollDy?.let { distance ->
                mRecyclerView?.scrollBy(0, distance - (mRecyclerView?.computeVerticalScrollOffset() ?: distance))
            }
        }
    }

    override fun onRemoveClicked(pos: Int) {
        // An out-of-range position returns early, leaving the options and the adapter unchanged.
        if (pos < 0 || pos >= mViewModel.postPollOptions.size) {
            return
        }

        mViewModel.postPollOptions.removeAt(pos)
        mViewModel.buildAdapterItems(pageNumber, EbbPollsViewModel.Type.PostPoll)

        // Keep the current scroll position after the adapter list is rebuilt.
        val scrollDy = mRecyclerView?.computeVerticalScrollOffset()
        mAdapter?.notifyDataSetChanged()
        // Posted for the same reason as in onAddOptionClicked, so the offset is measured after the
        // rebound list is laid out.
        mRecyclerView?.post {
            scrollDy?.let { distance ->
                mRecyclerView?.scrollBy(0, distance - (mRecyclerView?.computeVerticalScrollOffset() ?: distance))
            }
        }
    }

    /**
     * Forwards the adapter's example request to the fragment handler, if one is set.
     */
    override fun onViewExampleClicked() {
        mFragmentHandler?.onViewExampleClicked()
    }
}
