/*
 * Shows a trivia event's rankings in a swipe-to-refresh list and, once a winner is chosen, a
 * button that opens the results page. build stores the event ID and two flags as arguments, and
 * onCreateView turns them into a view model before it wires views and observers, because both of
 * those steps read viewModel. The list is redrawn in full whenever the view model's adapterItems
 * emits. Refreshing is passed to the host activity when it implements Handler, and share taps from
 * the adapter open the image-sharing popup.
 */
package com.ixsaren.event.trivia.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.event.R
import com.ixsaren.event.trivia.activities.TriviaResultActivity
import com.ixsaren.event.trivia.lists.TriviaRankingsAdapter
import com.ixsaren.event.trivia.view_models.TriviaRankingsViewModel
import com.ixsaren.event.trivia.view_models.TriviaRankingsViewModelFactory
import com.ixsaren.util.Tracking
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import service.ImageSharingCoachmarkService

/**
 * Implementing the adapter's Handler lets share taps on a row reach onShareBtnClicked.
 */
class TriviaRankingsFragment: Fragment(), TriviaRankingsAdapter.Handler {
    /**
     * The host activity implements this to reload the data, because the fragment does no fetching
     * of its own.
     */
    interface Handler {
        fun onRefresh()
    }
    companion object {
        // Arguments:
        private const val EVENT_ID = "event_id"
        private const val IS_WINNER_SELECTED = "is_winner_selected"
        private const val HAS_USER_PARTICIPATED = "has_user_participated"

        /**
         * All three values go into the arguments bundle, which the framework restores when it
         * recreates the fragment. Creating the fragment without build leaves initData with nothing
         * to read.
         */
        fun build(eventID: String,
                  isWinnerSelected: Boolean,
                  hasUserParticipated: Boolean): TriviaRankingsFragment {
            val arguments = Bundle()
            arguments.putString(EVENT_ID, eventID)
            arguments.putBoolean(IS_WINNER_SELECTED, isWinnerSelected)
            arguments.putBoolean(HAS_USER_PARTICIPATED, hasUserParticipated)

            val fragment = TriviaRankingsFragment()
            fragment.arguments = arguments

            return fragment
        }
    }

    // Handlers:
    private var handler: Handler? = null

    // Views:
    private var srlRoot: SwipeRefreshLayout? = null
    private var rvList: RecyclerView? = null
    private var cvButtons: CardView? = null
    private var tvViewResult: TextView? = null
    private var btnPrimary: IxsarenButton? = null

    private var adapter: TriviaRankingsAdapter? = null

    // MVVM:
    private lateinit var viewModel: TriviaRankingsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity = this.activity
        // Only the activity is checked, not a parent fragment. If the activity does not implement
        // Handler, a swipe just stops the spinner.
        if (activity is Handler) {
            handler = activity
        }
    }

    /**onCreate**************************************************************************************/
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val result = inflater.inflate(R.layout.fragment_trivia_rankings, container, false) ?: return null

        // The order matters: viewModel is lateinit, and initUI, setupObservers and the tracking
        // below all read it. Arguments must be present, or initData returns before viewModel is
        // assigned.
        initData()
        initUI(result)
        setupObservers()

        // Track that user views trivia's winners:
        if (viewModel.isWinnerSelected) {
            // This runs on every view creation, so coming back from the back stack logs the view
            // again.
            Tracking.GATrackWithoutCategory("trivia_view_winners", viewModel.eventID)
        }

        return result
    }

    /**Init*******************************************************************************************/
    private fun initData() {
        val arguments = this.arguments ?: return

        // A missing ID falls back to an empty string, so the !! only asserts the non-null default.
        val eventID = arguments.getString(EVENT_ID, "")!!
        val isWinnerSelected = arguments.getBoolean(IS_WINNER_SELECTED, false)
        val hasUserParticipated = arguments.getBoolean(HAS_USER_PARTICIPATED, false)

        val factory = TriviaRankingsViewModelFactory(eventID,
                                                     isWinnerSelected,
                                                     hasUserParticipated)
        // Scoped to this fragment, the provider hands back an existing instance after a
        // configuration change and uses the factory only the first time. initialize() still runs
        // on every view creation.
        viewModel = ViewModelProvider(this, factory)[TriviaRankingsViewModel::class.java]
        viewModel.initialize()
    }

    private fun initUI(root: View) {
        val context = this.context ?: return

        srlRoot = root.findViewById(R.id.srl_root)
        rvList = root.findViewById(R.id.rv_list)
        cvButtons = root.findViewById(R.id.cv_buttons)
        tvViewResult = root.findViewById(R.id.tv_view_result)
        btnPrimary = root.findViewById(R.id.button_primary)

        /*** rv ***/
        adapter = TriviaRankingsAdapter(context,
                                        viewModel.items,
                                        this,
                                        viewModel.eventID)
        // The observer below only calls notifyDataSetChanged and passes no new list, so the rows
        // come from the items given to the adapter here.
        rvList?.adapter = adapter
        rvList?.layoutManager = LinearLayoutManager(context)

        /*** cv ***/
        if (!viewModel.isWinnerSelected) {
            // Hide the buttons and change the background color:
            cvButtons?.visibility = View.GONE
            // With no winner, the button card is hidden and the list gets a white background. With
            // a winner, the card shows and the list uses the platform background.
            rvList?.background = AppCompatResources.getDrawable(context, R.color.white)
        }
        // To view the winner, buttons should be displayed:
        else {
            // Show buttons and change the background color:
            cvButtons?.visibility = View.VISIBLE
            rvList?.background = AppCompatResources.getDrawable(context, R.color.platform_bg)

            // If a user has participate trivia and the winner is selected, show the button of
            // "view my results" after quiz button to show my results:
            if (viewModel.hasUserParticipated) {
                tvViewResult?.visibility = View.VISIBLE
                btnPrimary?.setLabel(getString(R.string.trivia_viewMyResults))
            }
            // If a user hasn't participated, only show view correct answers button:
            else {
                tvViewResult?.visibility = View.GONE
                btnPrimary?.setLabel(getString(R.string.trivia_viewCorrectAnswers))
            }
        }

        // Button to jump to trivia result page:
        btnPrimary?.setOnClickListener {
            startActivity(TriviaResultActivity.build(context, viewModel.eventID))

            // Track events on GA:
            if (viewModel.hasUserParticipated) {
                Tracking.GATrackWithCustomCategory("my_results",
                    "trivia_view_answers",
                    viewModel.eventID)
            } else {
                Tracking.GATrackWithCustomCategory("correct_answers",
                    "trivia_view_answers",
                    viewModel.eventID)
            }
        }

        // Swipe refresh listener:
        srlRoot?.setOnRefreshListener {
            handler?.onRefresh()

            // Stop the loading animation right after asking the parent to refresh:
            srlRoot?.isRefreshing = false
        }
    }

    /**
     * Each emission redraws every row rather than only the changed ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservers() {
        // adapterItems:
        viewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**Handler of adapter*****************************************************************************/
    override fun onShareBtnClicked() {
        // A detached fragment has no activity to host the popup, so the tap is ignored.
        val activity = this.activity ?: return

        // There are 1) rankings 2) winners pages for sharing image:
        val page = if (viewModel.isWinnerSelected) "winners" else "rankings"

        ImageSharingCoachmarkService.showPopupPageForTrivia(activity,
                                                            true,
                                                            ImageSharingCoachmarkViewModel.Type.TriviaGamification,
                                                            viewModel.eventID,
                                                            page)
    }
}
