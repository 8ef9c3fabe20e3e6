/*
 * Shows the ranked icebreaker contest entries for one event, with pull-to-refresh, a progress bar
 * while syncing and an empty state. The build method packs the event ID, the user's own icebreaker
 * message ID and a serialized topic into arguments. onCreateView must run initData before initUI
 * and setUpObservers, because both of them read the lateinit view model that initData creates. The
 * adapter gets the view model's item list and calls back into this fragment for view, share and
 * view-winners taps. Those taps go to the hosting activity, a sharing popup, or a winners bottom
 * sheet shown after a server call.
 */
package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.activities.IcebreakerContestRankingsAndDetailsActivity
import com.ixsaren.bulletin_board.lists.IcebreakerContestRankingsAdapter
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.tasks.IcebreakerContestTask
import com.ixsaren.bulletin_board.view_models.IcebreakerContestRankingsViewModel
import com.ixsaren.bulletin_board.view_models.IcebreakerContestRankingsViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar

import service.ImageSharingCoachmarkService

class IcebreakerContestRankingsFragment : Fragment(), IcebreakerContestRankingsAdapter.InteractionHandler {

    interface InteractionHandler {
        fun openIcebreakerPage(eventID: String, msgID: String)
    }

    /**
     * Set only when the attached context is IcebreakerContestRankingsAndDetailsActivity; otherwise
     * it stays null and view taps do nothing.
     */
    private var handler: InteractionHandler? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var progressBar: IxsarenHorizontalProgressBar? = null
    private var rvItems: RecyclerView? = null
    private var adapter: IcebreakerContestRankingsAdapter? = null
    private var emptyState: IxsarenEmptyState? = null
    /**
     * Empty means the user has no icebreaker of their own; this decides which empty-state button
     * is shown.
     */
    private var myIcebreakerMsgID: String = ""
    /**
     * Filled from the serialized argument in initData, then passed to the form sheet when the user
     * joins the contest.
     */
    private var topic: Topic = Topic()
    private lateinit var viewModel: IcebreakerContestRankingsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IcebreakerContestRankingsAndDetailsActivity) {
            handler = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.fragment_icebreaker_contest_rankings, container, false)
        initData()
        initUI(view)
        setUpObservers()
        return view
    }

    private fun initData() {
        if (activity == null) return
        // viewModel is assigned only inside this block, so it is set only when an activity and
        // arguments are both present.
        arguments?.let {
            val eventID = it.getString(EVENT_ID, "")
            myIcebreakerMsgID = it.getString(MY_ICEBREAKER_MSG_ID, "")
            topic.deserialize(it.getString(TOPIC_SERIALIZED, ""))
            val factory = IcebreakerContestRankingsViewModelFactory(eventID)
            // A provider scoped to this fragment returns the same instance across configuration
            // changes, so the factory's event ID only matters the first time it is created.
            viewModel = ViewModelProvider(this, factory).get(IcebreakerContestRankingsViewModel::class.java)
            viewModel.initialize()
        }
    }

    private fun initUI(view: View) {
        val context = context ?: return
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        rvItems = view.findViewById(R.id.rv_items)
        emptyState = view.findViewById(R.id.empty_state)

        // The adapter holds the view model's items list directly, so it sees changes only through
        // the notifyDataSetChanged call in the adapterItems observer.
        adapter = IcebreakerContestRankingsAdapter(context,
            this,
            viewModel.items,
            viewModel.eventID)
        rvItems?.adapter = adapter
        rvItems?.layoutManager = LinearLayoutManager(context)
        swipeRefresh?.setOnRefreshListener {
            viewModel.syncWithServer()
            // The swipe spinner is cleared at once, and the progress bar driven by isSyncing shows
            // the sync instead.
            swipeRefresh?.isRefreshing = false
        }
    }

    private fun setUpObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so stale
        // views held in the fields are not touched.
        viewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(viewLifecycleOwner) {
            if (it) {
                progressBar?.visibility = View.VISIBLE
            } else {
                progressBar?.visibility = View.GONE
            }
        }
        viewModel.shouldShowEmptyState.observe(viewLifecycleOwner) {
            if (it) {
                emptyState?.visibility = View.VISIBLE
                rvItems?.visibility = View.GONE
                // The button is chosen again on every emission; for example, with message ID "m1"
                // it opens that message, and with "" it opens the join form.
                if (myIcebreakerMsgID.isNotEmpty()) {
                    emptyState?.setBtnText(getString(R.string.ebb_icebreaker_viewMy))
                    emptyState?.setBtnClickListener { v ->
                        onViewIcebreakerBtnClicked(myIcebreakerMsgID)
                    }
                } else {
                    emptyState?.setBtnText(getString(R.string.generic_joinTheContest))
                    emptyState?.setBtnClickListener { v ->
                        onJoinTheContestBtnClicked()
                    }
                }
            } else {
                emptyState?.visibility = View.GONE
                rvItems?.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewIcebreakerBtnClicked(msgID: String) {
        handler?.openIcebreakerPage(viewModel.eventID, msgID)
    }

    override fun onShareMyIcebreakerBtnClicked(msgID: String, rank: Int) {
        // Returning early keeps requireActivity below from throwing when the fragment is detached.
        activity ?: return
        EventUtil.setIsViralSharingTopIcebreakerPopupFromBtnClick(viewModel.eventID, true)
        ImageSharingCoachmarkService.showPopupPageForTopIcebreaker(requireActivity(),
            true,
            viewModel.eventID, rank, msgID)
    }

    override fun onViewWinnersBtnClicked() {
        IcebreakerContestTask.getIcebreakerContestWinners(
            viewModel.eventID,
            object : IcebreakerContestTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The server reply can arrive after the fragment has detached, so the sheet is
                    // added only while an activity is still present.
                    if (activity == null) {
                        return
                    }
                    val sheet = IcebreakerContestWinnersBottomSheet.build(viewModel.eventID)
                    activity!!.supportFragmentManager.beginTransaction()
                        .add(sheet, "IcebreakerContestWinnersBottomSheet")
                        .commitAllowingStateLoss()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // On failure no sheet is shown; the error is only broadcast.
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    private fun onJoinTheContestBtnClicked() {
        activity ?: return
        val sheet = IcebreakerFormBottomSheet.build(IcebreakerFormBottomSheet.Type.Default, viewModel.eventID, topic)
        requireActivity().supportFragmentManager.beginTransaction()
            .add(sheet, "IcebreakerContestFormBottomSheet")
            .commitAllowingStateLoss()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val MY_ICEBREAKER_MSG_ID = "my_icebreaker_msg_id"
        private const val TOPIC_SERIALIZED = "topic_serialized"

        /**
         * Arguments survive fragment recreation, unlike constructor parameters, and the topic
         * travels as its serialized string form.
         */
        fun build(eventID: String, myIcebreakerMsgID: String, topic: Topic): IcebreakerContestRankingsFragment {
            val frag = IcebreakerContestRankingsFragment()
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(MY_ICEBREAKER_MSG_ID, myIcebreakerMsgID)
            args.putString(TOPIC_SERIALIZED, topic.serialize())
            frag.arguments = args
            return frag
        }
    }
}
