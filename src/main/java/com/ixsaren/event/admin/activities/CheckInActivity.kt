/*
 * Runs staff check-in for one scope chosen by CheckInType: the whole event (plus its speaker and
 * exhibitor variants), one day, or one session. The build functions encode the scope into extras,
 * and onCreate decodes them into the CheckInViewModel factory. The view model loads attendees and
 * publishes list items, a syncing flag and an empty-state kind. A tap on a row's button or a
 * successful QR scan ends in setCheckedIn, which picks the API call for the scope and, on success,
 * calls viewModel.initialize again so the list reflects the server. Waiver taps only open other
 * screens or popups.
 */
package com.ixsaren.event.admin.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.CheckInListAdapter
import com.ixsaren.event.admin.lists.CheckInListAdapterItem
import com.ixsaren.event.admin.view_models.CheckInViewModel
import com.ixsaren.event.admin.view_models.CheckInViewModelFactory
import com.ixsaren.event.databinding.ActivityEventCheckinBinding
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.PopupUtil
import okhttp3.ResponseBody
import org.joda.time.LocalDateTime
import retrofit2.Call

// Lists the attendees of an event, day or session and checks them in or out, by tap or QR scan
class CheckInActivity : BoostActivity(), CheckInListAdapter.InteractionHandler {

    /**
     * The scope's name travels through the Intent and is parsed back with valueOf.
     */
    enum class CheckInType {
        EVENT, EVENT_SPEAKER, EVENT_EXHIBITOR, DAY, SESSION;

        companion object {
            /**
             * In setCheckedIn all three event variants fall into the else branch and use the
             * event-wide endpoints.
             */
            fun isEventCheckIn(type: CheckInType) = type == EVENT || type == EVENT_SPEAKER || type == EVENT_EXHIBITOR
        }
    }

    private lateinit var binding: ActivityEventCheckinBinding
    private lateinit var viewModel: CheckInViewModel
    /**
     * The adapter holds this same list, and the adapterItems observer refills it in place.
     */
    private val items = ArrayList<CheckInListAdapterItem>()
    private lateinit var adapter: CheckInListAdapter

    /**
     * Registered as a field initializer because result launchers have to be registered before the
     * activity is started.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val pid = result.data?.getStringExtra(QRScanActivity.EXTRA_PID)
        // A scan only ever checks in, never out. It is ignored when the scanner is cancelled or
        // returns no pid.
        if (result.resultCode == Activity.RESULT_OK && !pid.isNullOrEmpty()) {
            setCheckedIn(pid, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventCheckinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        // A missing type defaults to EVENT. An unrecognised name makes valueOf throw
        // IllegalArgumentException.
        val type = CheckInType.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: CheckInType.EVENT.name)
        // For non-session scopes this stays a default Session, and its id is still passed to the
        // scanner.
        val session = Session()
        intent.getStringExtra(EXTRA_SESSION)?.let { session.deserialize(JSONUtil.mapFromJson(it)) }
        val dayStr = intent.getStringExtra(EXTRA_DAY) ?: ""
        // An empty string means no day. Otherwise the value is the LocalDateTime.toString form
        // that build writes.
        val day = if (dayStr.isEmpty()) null else LocalDateTime.parse(dayStr)
        viewModel = ViewModelProvider(this, CheckInViewModelFactory(eventID, type, day, session))[CheckInViewModel::class.java]

        // The session scope shows the session's title. Every other scope shows the generic
        // check-in title.
        setPageTitle(if (type == CheckInType.SESSION) session.title else getString(R.string.generic_checkIn))
        adapter = CheckInListAdapter(this, items, type, this)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        binding.listView.addItemDecoration(HeaderItemDecoration(binding.listView, adapter))
        binding.qrScanBtn.setOnClickListener {
            // The day is sent as yyyy-MM-dd, or as an empty string when there is none, the same
            // form setCheckedIn uses.
            scanLauncher.launch(QRScanActivity.buildForStaffCheckIn(this, eventID, type,
                session.id, LocalDateTimeUtil.format(day, "yyyy-MM-dd") ?: ""))
        }

        viewModel.adapterItems.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) { binding.topProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.emptyStateType.observe(this) {
            binding.emptyScreen.visibility = if (it == null) View.GONE else View.VISIBLE
            binding.emptyScreenNoAttendeeComponent.visibility = if (it == CheckInViewModel.EmptyStateType.NO_ATTENDEES) View.VISIBLE else View.GONE
            binding.emptyScreenNoFilteredAttendeeComponent.visibility = if (it == CheckInViewModel.EmptyStateType.NO_FILTERED_ATTENDEES) View.VISIBLE else View.GONE
            binding.emptyScreenNoSearchResultComponent.visibility = if (it == CheckInViewModel.EmptyStateType.NO_SEARCH_RESULTS) View.VISIBLE else View.GONE
        }
        // filteredAttendees is stored first, and the items are then built from that fresh list.
        viewModel.shouldReapplySearchResult.observe(this) {
            if (it) {
                viewModel.filteredAttendees = viewModel.filterCheckInAttendees()
                viewModel.buildAdapterItems(viewModel.filteredAttendees)
            }
        }
        // Unlike the session picker, initialize runs on every creation, so the list reloads after
        // rotation as well.
        viewModel.initialize()
    }

    // Checks the attendee in, or out when already checked in; the list is refetched afterwards
    private fun setCheckedIn(pid: String, checkIn: Boolean) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        val eventID = viewModel.eventID
        val day = LocalDateTimeUtil.format(viewModel.day, "yyyy-MM-dd") ?: ""
        // The endpoint follows the scope. Session calls take the session id, day calls take the
        // yyyy-MM-dd day, and the rest take the event id alone. Every check-in call passes the
        // literal "no" as its fourth argument.
        val call: Call<ResponseBody> = when (viewModel.checkInType) {
            CheckInType.SESSION -> if (checkIn) api.sessionCheckIn(eventID, viewModel.session.id, pid, "no", params)
                else api.sessionUnCheckIn(eventID, viewModel.session.id, pid, params)
            CheckInType.DAY -> if (checkIn) api.dayCheckIn(eventID, day, pid, "no", params)
                else api.dayUnCheckIn(eventID, day, pid, params)
            else -> if (checkIn) api.eventCheckIn(eventID, pid, "no", params) else api.eventUnCheckIn(eventID, pid, params)
        }
        // The progress flag is set before the call is queued and cleared on both outcomes.
        viewModel.setIsSyncing(true)
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                viewModel.setIsSyncing(false)
                // A success reloads everything through initialize rather than updating the one
                // row.
                viewModel.initialize()
            }

            override fun onFailure() {
                viewModel.setIsSyncing(false)
                // serverErrorMsg and serverErrorType are read from the response handler object.
                broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    override fun onHeaderBypassWaiverClicked() {
        // The page title is formatted with the view model's waiver name, and the steps come from
        // waiverBypassInstructions.
        startActivity(BypassWaiverInstructionsActivity.build(this,
            getString(R.string.home_checkIn_waiverNote_bypassLink, viewModel.waiverName), viewModel.waiverBypassInstructions))
    }

    override fun onCheckInButtonClicked(item: CheckInListAdapterItem) {
        val pid = item.attendee.pid
        // The direction comes from checkedInPids: a pid already in it is checked out, and any
        // other pid is checked in.
        val checkIn = !viewModel.checkedInPids.contains(pid)
        // An attendee who hasn't submitted the event's waiver is checked in past a warning only
        if (checkIn && item.eventHasWaiver && item.attendee.status == "missing" && !EventUtil.getWaiverSkipNoWaiverWarning(viewModel.eventID)) {
            // Only the popup's force button checks the attendee in. The return stops the normal
            // path from also running.
            PopupUtil.showCheckInWaiverPopup(this, layoutInflater, viewModel.eventID, item.attendee.name, item.attendee,
                object : PopupUtil.EventCheckInPopupCallback {
                    override fun onForceCheckInClicked() = setCheckedIn(pid, true)
                    override fun onDontCheckInClicked() {} // the popup closes itself and the attendee stays out
                })
            return
        }
        setCheckedIn(pid, checkIn)
    }

    override fun onWaiverStatusClicked(item: CheckInListAdapterItem) {
        // The title joins the waiver name and the attendee's name through a two-string format
        // resource.
        startActivity(WaiverItemsActivity.build(this, viewModel.eventID, item.attendee.pid,
            getString(R.string.generic_list_two_strings, viewModel.waiverName, item.attendee.name)))
    }

    override fun onEmailAttendeeClicked(item: CheckInListAdapterItem) {
        // The address is masked: the server sends the waiver reminder
        PopupUtil.showSendWaiverEmailPopup(this, item.attendee, viewModel.eventID, item.attendee.name)
    }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TYPE = "check_in_type"
        private const val EXTRA_SESSION = "session"
        private const val EXTRA_DAY = "day"

        /**
         * Session scope. The whole session is serialized to JSON so onCreate can rebuild it, title
         * included.
         */
        fun build(context: Context, eventID: String, session: Session): Intent =
            Intent(context, CheckInActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TYPE, CheckInType.SESSION.name)
                .putExtra(EXTRA_SESSION, JSONUtil.stringFromObject(session.serialize()))

        /**
         * Non-session scopes. day only matters for DAY, and a null day is written as an empty
         * string, which onCreate reads as no day.
         */
        fun build(context: Context, eventID: String, type: CheckInType, day: LocalDateTime? = null): Intent =
            Intent(context, CheckInActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(EXTRA_DAY, day?.toString() ?: "")
    }
}
