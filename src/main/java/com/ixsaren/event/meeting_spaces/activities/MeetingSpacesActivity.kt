/*
 * Hosts the meeting spaces screen: a tab bar swaps FindASpaceFragment or MyReservationsFragment
 * into one container, and banners show the user's ongoing reservation or the next one starting
 * within 30 minutes. MeetingSpacesViewModel is keyed by the intent's event ID and source. It
 * drives the spinner, signals when banners can be computed from its myReservations, and signals
 * when the stored draft reservation should be reopened. The draft opens
 * CreateViewReservationActivity through draftLauncher, and a RESULT_OK from it makes the view
 * model sync with the server. The fragments switch tabs through the two handler interfaces.
 */
package com.ixsaren.event.meeting_spaces.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityMeetingSpacesBinding
import com.ixsaren.event.meeting_spaces.fragments.FindASpaceFragment
import com.ixsaren.event.meeting_spaces.fragments.MyReservationsFragment
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModel.ResDetailsSource
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil

/** Meeting spaces: "Find a space" and "My reservations" tabs, with banners for a meeting happening now or soon. */
class MeetingSpacesActivity : BoostActivity(), FindASpaceFragment.FindASpaceTabSwitchHandler,
    MyReservationsFragment.MyReservationsTabSwitchHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"
        private const val SHOW_MY_RESERVATIONS = "show_my_reservations"
        /**
         * 30 * 60 = 1800, the window for the happening-soon banner, in the same units as the
         * timestamps it is added to.
         */
        private const val SOON_SECONDS = 30 * 60L

        @JvmStatic
        fun build(context: Context, eventID: String, source: MeetingSpacesViewModel.Source): Intent =
            Intent(context, MeetingSpacesActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(SOURCE, source.toString())

        /**
         * Same as build with the MyAgenda source, plus a flag that makes onCreate open on the My
         * reservations tab.
         */
        @JvmStatic
        fun buildForMyReservations(context: Context, eventID: String): Intent =
            build(context, eventID, MeetingSpacesViewModel.Source.MyAgenda).putExtra(SHOW_MY_RESERVATIONS, true)
    }

    // a held draft reserved from here: the tabs read the reservation made
    private val draftLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result leaves the view model's data as it is.
        if (it.resultCode == RESULT_OK) viewModel.syncWithServer()
    }
    private lateinit var binding: ActivityMeetingSpacesBinding
    private lateinit var viewModel: MeetingSpacesViewModel
    /**
     * Read once in onCreate; showTab and open pass it on to fragments and reservation screens.
     */
    private var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeetingSpacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val source = MeetingSpacesViewModel.Source.fromString(intent.getStringExtra(SOURCE) ?: "")
        viewModel = ViewModelProvider(this, MeetingSpacesViewModelFactory(eventID, source))[MeetingSpacesViewModel::class.java]
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Banners are recomputed only on a true signal.
        viewModel.loadHappeningNowSoonBanners.observe(this) { if (it) updateBanners() }
        // Rebuilds the draft from the event's stored draft response and opens it with the OTHER
        // source, so its result comes back to draftLauncher.
        viewModel.loadDraftReservation.observe(this) {
            if (!it) return@observe
            val draft = MeetingSpacesReservation()
            draft.deserializeResponse(eventID, EventUtil.getDraftReservation(eventID))
            draftLauncher.launch(CreateViewReservationActivity.build(this, eventID, draft, ResDetailsSource.OTHER))
        }
        binding.findASpaceTab.setOnClickListener { showTab(false) }
        binding.myReservationsTab.setOnClickListener { showTab(true) }
        // Only a fresh start picks the initial tab; after recreation the fragment manager restores
        // the fragment already in the container.
        if (savedInstanceState == null) showTab(intent.getBooleanExtra(SHOW_MY_RESERVATIONS, false))
    }

    override fun switchToMyReservationsTab() = showTab(true)

    override fun switchToFindASpaceTab() = showTab(false)

    /**
     * A new fragment is built on every call, even when that tab is already showing, and it
     * replaces whatever the container holds.
     */
    private fun showTab(myReservations: Boolean) {
        binding.findASpaceTab.isSelected = !myReservations
        binding.myReservationsTab.isSelected = myReservations
        val fragment: Fragment = if (myReservations) MyReservationsFragment.build(eventID, MeetingSpacesViewModel.Source.MyReservations)
            else FindASpaceFragment.build(eventID, MeetingSpacesViewModel.Source.FindASpace)
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
    }

    /**
     * Keeps the reservations that have not ended yet, ordered by start. For example, with now =
     * 1000 a reservation from 900 to 1200 is happening now, one starting at 2500 is soon (the
     * limit is 2800), and one starting at 3000 is neither. The soon banner stays hidden while a
     * now banner is shown.
     */
    private fun updateBanners() {
        val now = TimezoneConversionUtil.getCurrentUnixTs()
        val upcoming = viewModel.myReservations.filter { ParsingUtil.stringToLong(it.endTs) > now }
            .sortedBy { ParsingUtil.stringToLong(it.startTS) }
        val happeningNow = upcoming.firstOrNull { ParsingUtil.stringToLong(it.startTS) <= now }
        // The range starts at now + 1, so a reservation starting exactly now counts only as
        // happening now.
        val happeningSoon = upcoming.firstOrNull { ParsingUtil.stringToLong(it.startTS) in (now + 1)..(now + SOON_SECONDS) }
        binding.cvHappeningNowBanner.visibility = if (happeningNow != null) View.VISIBLE else View.GONE
        binding.cvHappeningSoonBanner.visibility = if (happeningSoon != null && happeningNow == null) View.VISIBLE else View.GONE
        // The click listener is set again on every update, so it opens the reservation found this
        // time.
        happeningNow?.let { res ->
            binding.tvHappeningNowMeetingName.text = res.meetingName
            binding.tvHappeningNowDesc.text = res.tableName
            binding.btnHappeningNowViewMeeting.setOnClickListener { open(res, ResDetailsSource.OngoingBanner) }
        }
        happeningSoon?.let { res ->
            binding.tvHappeningSoonMeetingName.text = res.meetingName
            binding.tvHappeningSoonDesc.text = res.tableName
            binding.btnHappeningSoonViewMeeting.setOnClickListener { open(res, ResDetailsSource.UpcomingBanner) }
        }
    }

    private fun open(reservation: MeetingSpacesReservation, source: ResDetailsSource) =
        startActivity(CreateViewReservationActivity.build(this, eventID, reservation, source))
}
