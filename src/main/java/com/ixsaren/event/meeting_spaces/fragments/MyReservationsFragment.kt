package com.ixsaren.event.meeting_spaces.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity.ResultType
import com.ixsaren.event.meeting_spaces.lists.MyReservationsAdapter
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModel.ResDetailsSource
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModelFactory
import com.ixsaren.misc.DividerItemDecoration
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState

class MyReservationsFragment : Fragment(), MyReservationsAdapter.InteractionHandler {

    // UI controls
    private var tvMyResCount: TextView? = null
    private var rvMyReservations: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var wesNoReservations: IxsarenEmptyState? = null

    // Adapter
    private var adapter: MyReservationsAdapter? = null

    // ViewModel
    private lateinit var viewModel: MeetingSpacesViewModel

    // Cross-fragment communication
    private var tabSwitchHandler: MyReservationsTabSwitchHandler? = null

    // Launcher for CreateViewReservationActivity that receives its result
    private lateinit var createViewReservationLauncher: ActivityResultLauncher<Intent>

    /*
     **************************************
     *
     * Lifecycle
     *
     **************************************
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity is only used if it implements the handler; otherwise the empty-state
        // button does nothing.
        if (activity is MyReservationsTabSwitchHandler)
            setListener(activity as MyReservationsTabSwitchHandler)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_my_reservations, container, false)
            ?: return null

        // initData must run first: initUI and setupObservers both read viewModel, which is
        // lateinit and set only there.
        initData()
        initUI(v)
        setupObservers()

        // Registration happens on every onCreateView, before the view is returned, because the
        // launcher must exist before onReservationClicked can run; onDestroy unregisters it.
        registerCreateViewReservationLauncher()

        return v
    }

    /*
     **************************************
     *
     * UI Init
     *
     **************************************
     */

    /**
     * Initialize data variables required for setting up the UI.
     */
    private fun initData() {
        // Without arguments or a host activity viewModel stays uninitialised, and the later
        // accesses in initUI throw.
        val args = arguments ?: return
        val activity = activity ?: return

        // Read from args
        val eventID = args.getString(EVENT_ID) ?: ""
        val source = MeetingSpacesViewModel.Source
            .fromString(args.getString(SOURCE) ?: "")

        // Init view models
        viewModel = ViewModelProvider(
            activity, MeetingSpacesViewModelFactory(eventID, source)
        )[MeetingSpacesViewModel::class.java]
    }

    /**
     * Initialize UI.
     *
     * @param v View containing UI controls.
     */
    private fun initUI(v: View) {
        val context = context ?: return

        tvMyResCount = v.findViewById(R.id.tv_count)
        rvMyReservations = v.findViewById(R.id.rv_my_reservations)
        swipeRefresh = v.findViewById(R.id.swipe_refresh)
        wesNoReservations = v.findViewById(R.id.empty_state)

        adapter = MyReservationsAdapter(
            context, viewModel.eventId, this, viewModel.myReservationsAdapterItems
        )
        rvMyReservations?.adapter = adapter
        rvMyReservations?.layoutManager = LinearLayoutManager(context)
        rvMyReservations?.addItemDecoration(DividerItemDecoration(context,
            R.color.neutral_70))

        // Show the empty state if needed
        toggleEmptyState()

        setupListeners()
    }

    /**
     * Add listeners to controls.
     */
    private fun setupListeners() {
        // Button within the empty state
        wesNoReservations?.setBtnClickListener {
            if (tabSwitchHandler != null)
                tabSwitchHandler!!.switchToFindASpaceTab()
        }
        // Swipe refresh
        swipeRefresh?.setOnRefreshListener {
            viewModel.syncWithServer()
            // The spinner is hidden at once instead of when the sync finishes, so it does not wait
            // for the server; list updates arrive later through the observers.
            swipeRefresh?.isRefreshing = false
        }
    }

    /**
     * Observe changes done to the reservations in the view model.
     */
    private fun setupObservers() {
        val context = context ?: return

        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed and
        // are not duplicated when the view is recreated.
        viewModel.myReservationCount.observe(viewLifecycleOwner) {
            tvMyResCount?.text =
                context.getString(R.string.myReservations_myReservationCount_withRatio,
                                  it.toString(),
                                  EventUtil.getMaxMeetingSpacesReservations(viewModel.eventId).toString())
        }
        viewModel.adapterItemsList.observe(viewLifecycleOwner) { list ->
            adapter?.notifyDataSetChanged()
            toggleEmptyState()
        }
        viewModel.updatedAdapterItemPosition.observe(viewLifecycleOwner) {
            // Positions are checked against the current list size because a value observed after
            // the list has shrunk could otherwise point past its end and crash notifyItemChanged.
            if (it == null || it < 0 || it >= viewModel.myReservationsAdapterItems.size)
                return@observe

            adapter?.notifyItemChanged(it)
        }
        viewModel.removedAdapterItemPosition.observe(viewLifecycleOwner) {
            if (it == null || it < 0 || it > viewModel.myReservationsAdapterItems.size)
                return@observe

            adapter?.notifyItemRemoved(it)
            // Items after the removed one shift down by one, so their bound positions are
            // refreshed too; without this, later clicks could report stale positions to the view
            // model.
            adapter?.notifyItemRangeChanged(it, viewModel.myReservationsAdapterItems.size)
            toggleEmptyState()
        }
    }

    /**
     * Check if the empty state needs to be shown.
     */
    private fun toggleEmptyState() {
        // Emptiness is taken from myReservations, not from the adapter items list, so the two must
        // be kept consistent by the view model.
        wesNoReservations?.visibility = if (viewModel.myReservations.isEmpty())
            VISIBLE
        else
            GONE
    }

    /*
     **************************************
     *
     * Interactions with Adapter
     *
     **************************************
     */

    /**
     * Handles the user clicking on a reservation, which opens up CreateViewReservationActivity.
     * @param eventID The unique ID of the event that a reservation is for.
     * @param reservation The object representing the reservation.
     */
    override fun onReservationClicked(eventID: String, reservation: MeetingSpacesReservation) {
        val context = context ?: return

        // First need to call getReservationDetails so we can show all details
        MeetingSpacesTask.getReservationDetails(eventID,
                                                reservation.reservationID,
                                                object : MeetingSpacesTask.Callback {
            // The clicked item is only a summary; the full details are fetched before opening the
            // activity, and on failure the activity is never opened.
            override fun onSuccess(response: Map<String, Any>) {
                if (!isAdded) return
                val reservation = MeetingSpacesReservation()
                reservation.deserializeResponse(eventID, ParsingUtil.safeGetMap(response, "reservation", HashMap()))
                val intent = CreateViewReservationActivity.build(context, eventID, reservation, ResDetailsSource.List)
                createViewReservationLauncher.launch(intent)
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * Helper function to register the launcher for "createViewReservationLauncher".
     * "createViewReservationLauncher" is called from onReservationClicked.
     * "createViewReservationLauncher" will help identify the the result type from
     * CreateViewReservationActivity.
     */
    private fun registerCreateViewReservationLauncher() {
        // The callback ignores any result that is not RESULT_OK or carries no data.
        createViewReservationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Return if the data is invalid
            if (it.resultCode != Activity.RESULT_OK || it.data == null) return@registerForActivityResult

            // Get the type of the processed reservation (accepted / declined / cancelled)
            val returnType = it.data!!.getStringExtra("result_type")?.let { type ->
                ResultType.valueOf(type)
            }

            // Update the time slot list and the reservation list
            val timeSlot = MeetingSpacesTimeSlot()
            // A missing "result_slot" extra is deserialized from an empty string rather than
            // skipped, so updateTimeSlot is always called once the result is RESULT_OK with data.
            timeSlot.deserializeFromString(viewModel.eventId, it.data!!.getStringExtra("result_slot") ?: "")
            viewModel.updateTimeSlot(timeSlot)

            // Update the reservation list
            val reservation = MeetingSpacesReservation()
            reservation.deserializeFromString(it.data!!.getStringExtra("result_reservation") ?: "")
            // A result for a reservation no longer in the list yields -1, in which case nothing is
            // updated and the banners are not reloaded.
            val resIndex = viewModel.findAdapterItemPosition(reservation)
            if (resIndex != -1) {
                // A null or unlisted result_type matches no branch, so the item stays as it was,
                // but the banners below are still reloaded.
                if (returnType == ResultType.ACCEPTED) { // Accepted
                    viewModel.updateAdapterItem(resIndex, reservation)
                } else if (returnType == ResultType.DECLINED) { // Declined
                    viewModel.removeReservation(reservation, resIndex)
                } else if (returnType == ResultType.CANCELLED) { // Cancelled
                    viewModel.removeReservation(reservation, resIndex)
                    // The count is decremented when the extra is absent, because the default
                    // passed here is true; only an explicit false keeps the count unchanged.
                    if (it.data!!.getBooleanExtra("decrement_reservation_count", true))
                        viewModel.decrementMyReservationCount()
                }
                // Reload the Happening Now and Starting Soon banners
                viewModel.setLoadHappeningNowSoonBanners(true)
            }
        }
    }

    /**
     * Handles the user clicking on the "Accept Invitation" button in a reservation in the My
     * Reservations tab; server is updated.
     * @param eventID The unique ID of the event that a reservation is for.
     * @param reservation The reservation to be accepted.
     * @param btnAcceptInvitation The button that was clicked (will be toggled to the loading state).
     * @param position The position of the reservation in the adapter.
     */
    override fun onAcceptReservationClicked(eventID: String,
                                            reservation: MeetingSpacesReservation,
                                            btnAcceptInvitation: IxsarenButton,
                                            position: Int) {
        val context = context ?: return

        // The button stays in its loading state until either callback runs, which blocks repeated
        // taps while the request is pending.
        btnAcceptInvitation.setIsUpdating(true)
        MeetingSpacesTask.acceptMeetingSpacesInvitation(eventID, reservation.reservationID, object : MeetingSpacesTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                btnAcceptInvitation.setIsUpdating(false)

                // Launch CreateViewReservationActivity and update reservation data
                val updatedReservation = MeetingSpacesReservation()
                updatedReservation.deserializeResponse(eventID, ParsingUtil.safeGetMap(response, "reservation", HashMap()))
                // This launch goes through startActivity, not the launcher, so the activity's
                // result is not delivered back to this fragment.
                if (isAdded)
                    startActivity(CreateViewReservationActivity.build(context, eventID, updatedReservation, ResDetailsSource.List))
                // The position is looked up again, because the list may have changed while the
                // request was pending.
                val resIndex = viewModel.findAdapterItemPosition(updatedReservation)
                if (resIndex != -1)
                    viewModel.updateAdapterItem(resIndex, updatedReservation)

                Tracking.GATrackWithJsonCategory(hashMapOf(
                    "meeting_space_id" to reservation.reservationID,
                    "source" to "card"
                ), "meeting_spaces_accept_invitation", eventID)
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                btnAcceptInvitation.setIsUpdating(false)
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /*
     **************************************
     *
     * Miscellaneous
     *
     **************************************
     */

    override fun onDestroy() {
        if (::createViewReservationLauncher.isInitialized)
            createViewReservationLauncher.unregister()
        super.onDestroy()
    }

    /*
     **************************************
     *
     * Communication with other fragments
     *
     **************************************
     */

    //interface listen to tab click in order to switch to other tab
    interface MyReservationsTabSwitchHandler {
        fun switchToFindASpaceTab()
    }

    private fun setListener(tabSwitchHandler: MyReservationsTabSwitchHandler) {
        this.tabSwitchHandler = tabSwitchHandler
    }

    /*
     **************************************
     *
     * Companion Static Method(s)
     *
     **************************************
     */
    companion object {

        // Argument keys
        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"

        /**
         * Use when creating the fragment from a parent fragment or activity.
         * @param eventID The unique ID of the event that the fragment needs to work with.
         * @param source The source that triggered opening up a meeting space page.
         * @return Instance of the fragment.
         */
        fun build(eventID: String,
                  source: MeetingSpacesViewModel.Source): MyReservationsFragment {
            val returnFragment = MyReservationsFragment()

            // Save data into the fragment
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            // The source is stored by its string form and read back with Source.fromString in
            // initData.
            args.putString(SOURCE, source.toString())
            returnFragment.arguments = args

            return returnFragment
        }
    }
}
