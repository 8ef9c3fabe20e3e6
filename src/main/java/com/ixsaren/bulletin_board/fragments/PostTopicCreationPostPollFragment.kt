package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.bulletin_board.lists.EbbPostPollAdapter
import com.ixsaren.bulletin_board.tasks.EbbPollsTask
import com.ixsaren.bulletin_board.view_models.TopicCreatedPollViewModel
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * Poll-composer step shown after a topic is created. It edits the poll in the sheet-scoped
 * TopicCreatedPollViewModel and reports results to two separate listeners: the sheet handler gets
 * the created poll, and the parent Handler dismisses the sheet.
 */
class PostTopicCreationPostPollFragment: Fragment(), EbbPostPollAdapter.InteractionHandler {
    /**
     * Callbacks the parent fragment must implement to receive close and example requests; it is
     * picked up in onAttach only when the parent fragment implements it.
     */
    interface Handler {
        fun dismissSheet()
        fun onViewExampleClicked()
    }

    /**
     * Assigned in initData, which onCreateView runs before initUI and setupObservers, because both
     * of those read it and a lateinit read before assignment throws.
     */
    private lateinit var mViewModel: TopicCreatedPollViewModel

    var progressBar: View?              = null
    private var mRecyclerView: RecyclerView?           = null
    private var mIvClose: ImageView?                   = null
    private var mAdapter: EbbPostPollAdapter?          = null
    var mBtnSubmit: IxsarenButton?            = null
    private var mBtnSkip: IxsarenButton?                 = null

    /**
     * Receives the created poll on success. It is set in onAttach only when the activity's
     * fragment tagged "topic_activity_child" is a TopicMessagesViewFragment, so otherwise it stays
     * null and the success result is not forwarded.
     */
    var ebbPollSheetHandler : EbbPollsBottomSheet.EbbPollBottomSheetHandler? = null
    var handler: Handler?                                                   = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handlers are resolved once per attach, so a parent or tagged fragment that changes
        // later is not picked up.
        if (activity != null) {
            // The TopicMessagesViewFragment is looked up in the activity's fragment manager
            val parentActivity = requireActivity()
            val fragmentManager = parentActivity.supportFragmentManager
            val topicMessageActivityFragment = fragmentManager.findFragmentByTag("topic_activity_child")
            if (topicMessageActivityFragment is TopicMessagesViewFragment) {
                ebbPollSheetHandler = topicMessageActivityFragment
            }
            val parentFragment = parentFragment
            if (parentFragment is Handler) {
                handler = parentFragment
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val parentView = inflater.inflate(R.layout.fragment_post_topic_creation_post_poll, container, false)
        initData()
        initUI(parentView)
        setupObservers()
        return parentView
    }

    //region initializers
    private fun initData() {
        if (activity == null) {
            return
        }

        // Scoped to the parent sheet, so the question, options and help text survive this
        // fragment's view being recreated and are shared with the sheet that made the view model.
        mViewModel = ViewModelProvider(requireParentFragment()).get(TopicCreatedPollViewModel::class.java)
    }

    /**
     * Wires the list and buttons; the submit path validates, trims, posts through EbbPollsTask and
     * then reports through the two handlers.
     */
    private fun initUI(parentView: View) {
        context ?: return

        progressBar = parentView.findViewById(R.id.progress_bar)

        mBtnSubmit = parentView.findViewById(R.id.btn_submit)
        mBtnSkip = parentView.findViewById(R.id.btn_skip)
        mRecyclerView = parentView.findViewById(R.id.rv_list)
        mIvClose = parentView.findViewById(R.id.iv_close)

        // Setup the recycler view
        mAdapter = EbbPostPollAdapter(requireContext(), mViewModel.mItems, this)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // Skip and close both dismiss through the parent Handler without posting anything; if no
        // parent Handler was found, these clicks do nothing.
        mBtnSkip?.setOnClickListener { handler?.dismissSheet() }
        mIvClose?.setOnClickListener { handler?.dismissSheet() }

        mBtnSubmit?.label = requireContext().getString(R.string.generic_post)


        // A question or option counts as empty after trimming, so ["Yes", "  "] blocks the post
        // because "  " trims to "". The help text is not validated and may be empty.
        mBtnSubmit?.setOnClickListener {
            // Input validation
            val hasBlankOrEmptyOption =
                    mViewModel.postPollOptions.any { it.trim().isEmpty() }
            if (mViewModel.postPollQuestion.trim().isEmpty() || hasBlankOrEmptyOption) {
                // Rebuilding with true instead of sending the request is the only response to
                // invalid input; the observer then redraws the list.
                mViewModel.buildAdapterItems(true)
                return@setOnClickListener
            }

            // The busy state is turned on here and cleared in both callbacks, so each outcome must
            // reset it.
            mBtnSubmit?.isUpdating = true
            progressBar?.visibility = View.VISIBLE

            // Options are trimmed one by one in their current order, so " No " is sent as "No".
            val options = ArrayList<String>()
            for (item in mViewModel.postPollOptions) {
                options.add(item.trim())
            }

            EbbPollsTask.postEbbPoll(
                    mViewModel.eventID,
                    mViewModel.postPollQuestion.trim(),
                    options,
                    mViewModel.topicID,
                    mViewModel.postPollHelpText.trim(),
                    object : EbbPollsTask.Callback{
                        override fun onFailure(errorMsg: String?, errorType: String?) {
                            // The request may finish after the fragment is detached, and getString
                            // or getColor would then fail, so the callback stops early.
                            context ?: return
                            mBtnSubmit?.isUpdating = false
                            progressBar?.visibility = View.GONE

                            // The alert-coloured custom toast is used only when a message exists
                            // and the error type matches either limit code, ignoring case, so
                            // "LIMIT_REACHED_USER" qualifies. Every other failure shows a short
                            // toast with the message or the generic network text.
                            if ((errorMsg != null) && (activity != null) && (errorType != null)
                                && (errorType.equals("limit_reached_user", true)
                                    || errorType.equals("limit_reached_event", true))) {
                                ToastUtil.showCustomToast(activity, errorMsg, null, activity!!.getColor(R.color.alert_50))
                            }
                            else {
                                ToastUtil.showShortToast(activity, errorMsg ?: getString(R.string.generic_network_failure))
                            }
                        }

                        override fun onSuccess(response: Map<String, Any>) {
                            if (context == null) {
                                return // The callback may arrive after the fragment is detached
                            }
                            mBtnSubmit?.isUpdating = false
                            progressBar?.visibility = View.GONE

                            // Notify the sheet handler about the created poll
                            val postedEbbThreadInfo = ParsingUtil.safeGetMap(response, "thread_message", LinkedHashMap())
                            // Missing keys fall back to empty maps, which are then turned into
                            // null for the reply and the topic; the interactions map is passed on
                            // even when empty.
                            val topicInfo = ParsingUtil.safeGetMap(response, "message", LinkedHashMap())
                            val topicInteractionsMap = ParsingUtil.safeGetMap(response, "topics_interactions", HashMap())

                            ebbPollSheetHandler?.let { handler ->
                                val reply = if (postedEbbThreadInfo.isEmpty()) null else postedEbbThreadInfo
                                val topic = if (topicInfo.isEmpty()) null else topicInfo
                                handler.onPollCreated(reply, topic, topicInteractionsMap)
                            }

                            ToastUtil.showShortToast(activity, getString(R.string.ebb_poll_post_toast))
                            // The label selects the fragment's Handler field rather than the
                            // lambda parameter also named handler. Dismissal comes after the poll
                            // has been forwarded and the toast shown.
                            this@PostTopicCreationPostPollFragment.handler?.dismissSheet()
                        }
                    }
            )
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view does not keep a second observer.
        mViewModel.adapterItems.observe(viewLifecycleOwner) { _ ->
                // Update adapter and recycler view
                mAdapter?.notifyDataSetChanged()
            }
    }
    //endregion

    //region EbbPostPollAdapter Interaction Handler
    override fun onQuestionChanged(text: String) {
        mViewModel.postPollQuestion = text
    }

    override fun onOptionChanged(text: String, pos: Int) {
        // Positions outside the current options list are ignored, so a stale position after a
        // removal cannot throw IndexOutOfBoundsException.
        if (pos < 0 || pos >= mViewModel.postPollOptions.size) {
            return
        }

        mViewModel.postPollOptions[pos] = text
    }

    override fun onHelpTextChanged(text: String) {
        mViewModel.postPollHelpText = text
    }

    override fun onAddOptionClicked() {
        // The new option starts as an empty string, so submit stays blocked until it is filled or
        // removed.
        mViewModel.postPollOptions.add("")
        // Get the current y scroll position
        val currScrollPos: Int? = mRecyclerView?.computeVerticalScrollOffset()

        // Refresh to re-render recyclerview
        mViewModel.buildAdapterItems(false)

        // Scroll back to the initial position
        mRecyclerView?.post{
            currScrollPos?.let {
                // scrollBy is relative, so an old offset of 240 px moves the list 240 px down from
                // wherever it sits after the rebuild. Posting delays this until the list has laid
                // out the new items.
                mRecyclerView?.scrollBy(0, it)
            }
        }
    }

    override fun onRemoveClicked(pos: Int) {
        if (pos < 0 || pos >= mViewModel.postPollOptions.size) {
            return
        }
        // Removing shifts every later option down by one, so the adapter's positions depend on the
        // rebuild that follows.
        mViewModel.postPollOptions.removeAt(pos)

        // Get the current y scroll position
        val currScrollPos: Int? = mRecyclerView?.computeVerticalScrollOffset()

        // Refresh to re-render recyclerview
        mViewModel.buildAdapterItems(false)

        // Scroll back to the initial position
        mRecyclerView?.post{
            currScrollPos?.let {
                mRecyclerView?.scrollBy(0, it)
            }
        }
    }

    override fun onViewExampleClicked() {
        // The example request is passed straight to the parent Handler and dropped if there is
        // none.
        handler?.onViewExampleClicked()
    }
}
