/*
 * Shows a day-by-day grid of meeting-space time slots and lets the user reserve or open one.
 * Arguments supply an event id and source, which select an activity-scoped MeetingSpacesViewModel;
 * the view model's per-block adapter item maps feed the date picker and the slot grid, and
 * LiveData observers keep banners, days and items current. Tapping a free slot stores it and shows
 * a confirmation sheet; confirming checks the reservation limit, creates a draft reservation on
 * the server and opens CreateViewReservationActivity. Tapping a reserved slot fetches its details
 * and opens the same activity. The result from that activity is written back into the view model,
 * which then updates the grid and counters.
 */
package com.ixsaren.event.meeting_spaces.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.fragments.DatePickerFragment
import com.ixsaren.event.R
import com.ixsaren.event.admin.activities.AnnouncementsAndRemindersActivity
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesTimeSlotsAdapter
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesTimeSlotsAdapterItem
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModel
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel.Source
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModelFactory
import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet.Type
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet.IxsarenBottomSheetHandler
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the date picker's listener, the confirmation sheet's button handler and the slot
 * adapter's click handler, so all user input funnels back into this class.
 */
@StabilityInferred(parameters = 0)
class FindASpaceFragment : Fragment(), DatePickerFragment.DatePickerListener, IxsarenBottomSheetHandler,
        MeetingSpacesTimeSlotsAdapter.InteractionHandler {

    /**
     * Optional callback implemented by the host activity, used only after a reservation is created
     * so the user lands on their reservations.
     */
    interface FindASpaceTabSwitchHandler {
        fun switchToMyReservationsTab()
    }

    /**
     * Set in initData and read by almost every other method, so initData must run before initUI
     * and setupObservers.
     */
    private lateinit var viewModel: MeetingSpacesViewModel
    /**
     * Registered in onCreateView and shared by both ways of opening CreateViewReservationActivity,
     * so one result handler covers created, accepted, declined and cancelled reservations.
     */
    private lateinit var createViewReservationLauncher: ActivityResultLauncher<Intent>
    private var tvReservationLimit: TextView? = null
    private var wbReservationLimit: IxsarenBanner? = null
    private var wbAllSpacesReserved: IxsarenBanner? = null
    private var wbAdminBanner: IxsarenBanner? = null
    private var rvTimeSlots: RecyclerView? = null
    private var adapter: MeetingSpacesTimeSlotsAdapter? = null
    /**
     * The default instance is only a placeholder; initUI replaces it with the child fragment
     * hosted at R.id.date_picker.
     */
    private var datePickerFragment = DatePickerFragment()
    /**
     * Stays null unless the host activity implements FindASpaceTabSwitchHandler; the tab switch
     * after creation is then skipped.
     */
    private var tabSwitchHandler: FindASpaceTabSwitchHandler? = null

    /**
     * Time slot waiting for confirmation in the bottom sheet
     */
    private var selectedTimeSlot: MeetingSpacesTimeSlot? = null

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"

        /**
         * Stores the source as its string form; initData turns it back into a Source with
         * Source.fromString.
         */
        fun build(eventID: String,
                  source: Source): FindASpaceFragment {
            val fragment = FindASpaceFragment()
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(SOURCE, source.toString())
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only an activity that implements the interface is kept; any other host leaves
        // tabSwitchHandler null.
        if (activity is FindASpaceTabSwitchHandler) {
            setListener(activity as FindASpaceTabSwitchHandler)
        }
    }

    private fun setListener(listener: FindASpaceTabSwitchHandler) {
        tabSwitchHandler = listener
    }

    /**
     * The call order matters: initData creates the view model that initUI and setupObservers read,
     * and the launcher is registered here before any click can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_find_a_space, container, false) ?: return null

        initData()
        initUI(root)
        setupObservers()
        registerCreateViewReservationLauncher()

        return root
    }

    override fun onStart() {
        super.onStart()

        // Sends a view event on every start, tagged with the source the fragment was built with.
        val info = hashMapOf("source" to viewModel.source.toString())
        Tracking.GATrackWithJsonCategory(
            info, "meeting_spaces_find_space_view", viewModel.eventId
        )
    }

    private fun initData() {
        val bundle = arguments ?: return
        val activity = activity ?: return

        // Missing arguments fall back to empty strings rather than failing here.
        val eventID: String = bundle.getString(EVENT_ID, "")
        val sourceStr: String = bundle.getString(SOURCE, "")
        val source: Source = Source.fromString(sourceStr)

        val factory = MeetingSpacesViewModelFactory(eventID, source)
        // Scoping to the activity lets this fragment share one view model instance with whatever
        // else the activity hosts; the factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(activity, factory)[MeetingSpacesViewModel::class.java]
    }

    private fun initUI(root: View) {
        val context = context ?: return

        tvReservationLimit = root.findViewById(R.id.tv_limit)
        wbReservationLimit = root.findViewById(R.id.wb_reservation_limit)
        wbAllSpacesReserved = root.findViewById(R.id.wb_all_spaces_reserved)
        wbAdminBanner = root.findViewById(R.id.wb_admin_low_usage)
        rvTimeSlots = root.findViewById(R.id.rv_time_slots)

        // Reusing an existing child fragment after recreation avoids stacking a second date picker
        // in the same container; the add transaction is committed asynchronously.
        datePickerFragment = childFragmentManager.findFragmentById(R.id.date_picker) as? DatePickerFragment
            ?: DatePickerFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.date_picker, it).commit()
            }
        datePickerFragment.setListener(this)
        datePickerFragment.setBackgroundColor(EventUtil.getEventHeaderColor(viewModel.eventId))

        // Day index 0 decides the first items shown; if that block has no entry the grid starts
        // empty until a day is selected.
        val firstBlock = viewModel.indexToBlockIdMap[0]
        val adapterItems = viewModel.allBlockTimeSlotAdapterItems[firstBlock] ?: emptyList()
        adapter = MeetingSpacesTimeSlotsAdapter(context, viewModel.eventId, this, adapterItems)
        rvTimeSlots?.adapter = adapter

        // Two columns: section headers span both, time slots take one each. For example header,
        // slot, slot, slot lays out as a full-width header, a row of two slots, then one slot
        // alone.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The adapter is assigned just above, before the layout manager is attached, so it
                // is set whenever spans are queried.
                return when (MeetingSpacesTimeSlotsAdapterItem.Type.fromValue(adapter!!.getItemViewType(position))) {
                    MeetingSpacesTimeSlotsAdapterItem.Type.SECTION_HEADER -> 2
                    MeetingSpacesTimeSlotsAdapterItem.Type.TIME_SLOT -> 1
                }
            }
        }
        rvTimeSlots?.layoutManager = layoutManager

        setupClickListener()

        loadBanners()
        loadDatePicker()
    }

    /**
     * Seeds banner visibility from the view model's current values; the observers registered in
     * setupObservers apply later changes.
     */
    private fun loadBanners() {
        if (wbReservationLimit != null) {
            val shouldShown = viewModel.reservationLimitReached.value ?: false
            wbReservationLimit!!.visibility = if (shouldShown) View.VISIBLE else View.GONE
        }

        if (wbAllSpacesReserved != null) {
            // The all-reserved banner stays hidden once the user has dismissed it for this event,
            // even while the condition still holds.
            var shouldShow = viewModel.allSpacesReserved.value ?: false
            if (shouldShow) {
                shouldShow = !EventUtil.getHasDismissedAllMeetingSpacesReservedBanner(viewModel.eventId)
            }
            wbAllSpacesReserved!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        if (wbAllSpacesReserved?.accessor != null) {
            // Closing hides the banner and persists the dismissal, so both this method and the
            // allSpacesReserved observer keep it hidden afterwards.
            wbAllSpacesReserved!!.accessor!!.closeClickListener = IxsarenBanner.OnClickListener { wbAllSpacesReserved?.visibility = View.GONE
                EventUtil.setHasDismissedAllMeetingSpacesReservedBanner(viewModel.eventId, true)
            }
        }
    }

    private fun setupClickListener() {
        // The event name is read from the database on the IO dispatcher, then the announcements
        // screen is started on the main thread; the view lifecycle scope cancels the work if the
        // view is destroyed first.
        wbAdminBanner?.accessor?.setBtnClickListener {
            val context = context ?: return@setBtnClickListener

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val eventName = EventInfoDAO.getInstance().getEventNameByID(viewModel.eventId)
                withContext(Dispatchers.Main) {
                    val intent = AnnouncementsAndRemindersActivity.build(context, viewModel.eventId, eventName,
                            EventUtil.getAnnouncementsFeatureName(viewModel.eventId))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * All observers use the view lifecycle, so they stop when the view is destroyed and are
     * registered again with the next view.
     */
    private fun setupObservers() {
        viewModel.allSpacesReserved.observe(viewLifecycleOwner) { allSpacesReserved ->
            wbAllSpacesReserved?.let {
                // Applies the same dismissal rule as loadBanners.
                var shouldShow = allSpacesReserved
                if (shouldShow) {
                    shouldShow = !EventUtil.getHasDismissedAllMeetingSpacesReservedBanner(viewModel.eventId)
                }
                it.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
        }

        // Skips the update when detached, since getString needs a context.
        viewModel.reservationLimit.observe(viewLifecycleOwner) { limit ->
            if (context == null) return@observe

            tvReservationLimit?.text =
                getString(R.string.meetingSpaces_mainPage_limitText, limit.toString())
        }

        viewModel.calendarDays.observe(viewLifecycleOwner) {
            datePickerFragment.updateCalendarDays(it)
        }

        // A new categorization of slots resets the picker to the first available day and reloads
        // that day's grid; the date argument is null because onDateSelected only uses the index.
        viewModel.categorizedSlots.observe(viewLifecycleOwner) {
            datePickerFragment.setDaySelection(viewModel.getFirstAvailableDay())
            onDateSelected(viewModel.getFirstAvailableDay(), null)
        }

        viewModel.reservationLimitReached.observe(viewLifecycleOwner) { shouldShow ->
            wbReservationLimit?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        viewModel.shouldShowReminderBanner.observe(viewLifecycleOwner) { shouldShow ->
            wbAdminBanner?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        viewModel.timeSlotsAdapterItemList.observe(viewLifecycleOwner) {
            adapter?.updateItems(it)
        }

        // The block id arrives in a non-string form and is converted to a string to match the keys
        // of allBlockTimeSlotAdapterItems; ids with no entry are ignored.
        viewModel.updatedTimeSlotsAdapterBlockID.observe(viewLifecycleOwner) { observedBlockID ->
            if (observedBlockID == null) return@observe

            val adapterItemList = viewModel.allBlockTimeSlotAdapterItems[observedBlockID.toString()]
                ?: return@observe

            adapter?.updateItems(adapterItemList)
        }
    }

    /**
     * Fills the picker with the days already known and preselects the first available one; later
     * day lists arrive through the calendarDays observer.
     */
    private fun loadDatePicker() {
        val calendarDayList = viewModel.calendarDays.value
        datePickerFragment.updateCalendarDays(calendarDayList ?: emptyList())
        datePickerFragment.setDaySelection(viewModel.getFirstAvailableDay())
    }

    /**
     * Maps the picked day index to a block id, then to that block's items; if either lookup fails
     * the grid keeps its previous items.
     */
    override fun onDateSelected(index: Int, date: Calendar?) {
        val blockID = viewModel.indexToBlockIdMap[index] ?: return

        val adapterItems = viewModel.allBlockTimeSlotAdapterItems[blockID] ?: return
        adapter?.updateItems(adapterItems)
        scrollToFirstAvailableTimeSlot(blockID)

        Tracking.GATrackWithoutCategory("meeting_spaces_find_space_choose_date", viewModel.eventId)
    }

    /**
     * The grid sits inside a NestedScrollView owned by the activity, so scrolling moves that outer
     * container to the first available slot's top rather than scrolling the RecyclerView.
     */
    private fun scrollToFirstAvailableTimeSlot(blockID: String) {
        val adapterItems = viewModel.allBlockTimeSlotAdapterItems[blockID] ?: return
        // Headers and unavailable slots are skipped; with no available slot, nothing scrolls.
        val firstAvailableIndex = adapterItems
            .indexOfFirst { it.slot.calculateSlotStatus() == MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus.AVAILABLE }
        if (firstAvailableIndex == -1) return

        // requireActivity throws if the fragment is detached.
        val nsvContainer = requireActivity().findViewById<NestedScrollView>(R.id.nsvFrameContainer)

        // Posting waits for the layout that follows updateItems, so the view holder can exist by
        // the time it is looked up.
        rvTimeSlots?.post {
            val firstAvailableViewHolder = rvTimeSlots?.
                findViewHolderForAdapterPosition(firstAvailableIndex)
            if (firstAvailableViewHolder != null) {
                nsvContainer.smoothScrollTo(0, firstAvailableViewHolder.itemView.top)
            } else {
                // When the slot is not laid out yet, scrollToPosition forces it into layout and a
                // second post retries; if it is still missing, no scroll happens.
                rvTimeSlots?.scrollToPosition(firstAvailableIndex)
                rvTimeSlots?.post {
                    val vh = rvTimeSlots?.findViewHolderForAdapterPosition(firstAvailableIndex)
                    if (vh != null) {
                        nsvContainer.smoothScrollTo(0, vh.itemView.top)
                    }
                }
            }
        }
    }

    /**
     * Creates the draft on the server from the slot's block id and index, then opens the
     * reservation screen with the parsed draft.
     */
    private fun createDraftReservation(timeSlot: MeetingSpacesTimeSlot) {
        MeetingSpacesTask.createDraftReservation(viewModel.eventId, timeSlot.blockID,
                timeSlot.index,
                object :  MeetingSpacesTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        // A response without a "reservation" map deserializes from an empty map
                        // instead of failing.
                        val reservationMap = ParsingUtil.safeGetMap(response, "reservation",
                                HashMap())
                        val reservation = MeetingSpacesReservation()
                        reservation.deserializeResponse(viewModel.eventId, reservationMap)

                        // If the fragment was detached while the request ran, the screen is not
                        // opened.
                        val context = context ?: return
                        val intent = CreateViewReservationActivity.build(context, viewModel.eventId,
                                reservation, CreateViewReservationViewModel.ResDetailsSource.TimeSlot)
                        createViewReservationLauncher.launch(intent)
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        // Failures are reported through BoostActivity's backend failure broadcast.
                        BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                    }
                }
        )
    }

    private fun registerCreateViewReservationLauncher() {
        createViewReservationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                // Anything other than RESULT_OK with an intent, such as backing out, leaves all
                // state unchanged.
                if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult

                val resultTypeStr = data.getStringExtra("result_type")
                // A missing result_type gives null, which falls into the else branch; the slot
                // update and banner reload below still run.
                val resultType =
                    resultTypeStr?.let { CreateViewReservationActivity.ResultType.valueOf(it) }

                // The slot returned by the activity replaces the stored one for every result type
                // before the reservation-specific handling.
                val modifiedSlot = MeetingSpacesTimeSlot()
                modifiedSlot.deserializeFromString(
                    viewModel.eventId,
                    data.getStringExtra("result_slot") ?: ""
                )
                viewModel.updateTimeSlot(modifiedSlot)

                val reservation = MeetingSpacesReservation()
                reservation.deserializeFromString(
                    data.getStringExtra("result_reservation") ?: ""
                )

                when (resultType) {
                    // Creation raises the user's count, adds the reservation to the adapter data
                    // and switches to the reservations tab if the host supports it.
                    CreateViewReservationActivity.ResultType.CREATED -> {
                        viewModel.incrementMyReservationCount()
                        viewModel.addReservationAndRebuildAdapterItems(reservation)
                        tabSwitchHandler?.switchToMyReservationsTab()
                    }

                    // Accepted, declined and cancelled results each need the reservation's current
                    // adapter position; if it is not found (-1), the handler returns before the
                    // banner reload at the end.
                    CreateViewReservationActivity.ResultType.ACCEPTED -> {
                        val position = viewModel.findAdapterItemPosition(reservation)
                        if (position == -1) return@registerForActivityResult
                        viewModel.updateAdapterItem(position, reservation)
                    }

                    CreateViewReservationActivity.ResultType.DECLINED -> {
                        val position = viewModel.findAdapterItemPosition(reservation)
                        if (position == -1) return@registerForActivityResult
                        viewModel.removeReservation(reservation, position)
                    }

                    CreateViewReservationActivity.ResultType.CANCELLED -> {
                        val position = viewModel.findAdapterItemPosition(reservation)
                        if (position == -1) return@registerForActivityResult
                        viewModel.removeReservation(reservation, position)

                        // The count is lowered unless the activity explicitly passes false; an
                        // absent extra counts as true.
                        val shouldDecrementReservationCount = data.getBooleanExtra("decrement_reservation_count", true)
                        if (shouldDecrementReservationCount) {
                            viewModel.decrementMyReservationCount()
                        }
                    }

                    else -> {}
                }

                // Runs after every handled OK result so the happening now and soon banners reflect
                // the change.
                viewModel.setLoadHappeningNowSoonBanners(true)
            }
    }

    //////////////////////////////////////////////////////////////
    // Click Handlers
    //////////////////////////////////////////////////////////////
    override fun onPositiveBtnClicked(type: Type, btn: IxsarenButton, sheet: IxsarenBottomSheet) {
        // Nothing happens if no slot is waiting for confirmation.
        val selectedTimeSlot = selectedTimeSlot ?: return

        Tracking.GATrackWithoutCategory("meeting_spaces_find_space_initial_confirm", viewModel.eventId)

        val currentReservationCount = viewModel.myReservationCount.value
        val reservationLimit = viewModel.reservationLimit.value
        // An unknown count or limit lets the request through. For example, count 2 with limit 3
        // creates the draft, while count 3 with limit 3 shows the limit toast. The sheet is
        // dismissed in both branches.
        if (currentReservationCount == null || reservationLimit == null || currentReservationCount < reservationLimit) {
            createDraftReservation(selectedTimeSlot)
            sheet.dismissAllowingStateLoss()
        } else {
            val context = context ?: return
            ToastUtil.showShortToast(context, context.getString(R.string.meetingSpaces_banner_reservationLimitBody))
            sheet.dismissAllowingStateLoss()
        }
    }

    /**
     * Clearing the selection keeps a later positive click from acting on this slot.
     */
    override fun onNegativeBtnClicked(type: Type, btn: IxsarenButton, sheet: IxsarenBottomSheet) {
        selectedTimeSlot = null
        sheet.dismissAllowingStateLoss()
    }

    override fun onDismiss(type: Type, sheet: IxsarenBottomSheet) {
    }

    //////////////////////////////////////////////////////////////
    // RecyclerView Interaction Handler
    //////////////////////////////////////////////////////////////
    override fun onReservedTimeSlotClicked(slot: MeetingSpacesTimeSlot, position: Int) {
        // The context is captured before the request; the callback opens nothing if the fragment
        // is no longer added by then.
        val context = context ?: return
        // Loads the full reservation for the tapped slot's reservation id before opening it in the
        // shared launcher.
        MeetingSpacesTask.getReservationDetails(viewModel.eventId, slot.reservationID,
                object : MeetingSpacesTask.Callback {

            override fun onSuccess(response: Map<String, Any>) {
                if (!isAdded) return
                val reservation = MeetingSpacesReservation()
                reservation.deserializeResponse(viewModel.eventId,
                    ParsingUtil.safeGetMap(response, "reservation", HashMap())
                )

                val intent = CreateViewReservationActivity.build(context, viewModel.eventId,
                    reservation, CreateViewReservationViewModel.ResDetailsSource.TimeSlot)

                createViewReservationLauncher.launch(intent)
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * The slot is stored first because the positive button handler reads it once the user
     * confirms.
     */
    override fun onAvailableTimeSlotClicked(slot: MeetingSpacesTimeSlot, position: Int) {
        selectedTimeSlot = slot

        // The sheet title shows the slot's start time converted for this event's timezone.
        val timeStr = TimezoneConversionUtil.getReadableTimestamp(slot.startTs, viewModel.eventId)
        val title = getString(R.string.meetingSpaces_confirmToGrab_title, timeStr)
        val confirmBtnText = getString(R.string.meetingSpaces_confirmToGrab_yesButton)
        val dismissBtnText = getString(R.string.meetingSpaces_confirmToGrab_noButton)
        val bottomSheet = IxsarenBottomSheet.build(Type.TimeSlotConfirmation, null, false, null, 0, null, 0,
            R.drawable.purple_info_circle, -1,
            ViewGroup.LayoutParams.WRAP_CONTENT, title, null, 0, 0, null, confirmBtnText, dismissBtnText,
            null, null, null, null, false, true, true, true)

        // State loss is allowed so a tap arriving after state is saved still shows the sheet
        // instead of throwing.
        childFragmentManager.beginTransaction().add(bottomSheet, "IxsarenBottomSheet_meeting_spaces_time_slot_confirmation").commitAllowingStateLoss()

        Tracking.GATrackWithoutCategory("meeting_spaces_find_space_choose_time", viewModel.eventId)
    }

    override fun onDestroy() {
        // The launcher is assigned only in onCreateView, so the check avoids touching an
        // uninitialized lateinit when no view was ever created.
        if (::createViewReservationLauncher.isInitialized)
            createViewReservationLauncher.unregister()
        super.onDestroy()
    }
}
