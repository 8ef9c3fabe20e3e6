/*
 * Presents the admin's check-in choices. The three event-level types open CheckInActivity with a
 * CheckInType, day check-in opens the day list, and session check-in goes through a day picker and
 * then a session picker. Results of GetCheckInAttendeesTask and GetCheckInPreviewTask arrive as
 * local broadcasts, which the receiver routes to the view model's success or failure callbacks.
 * The receiver is registered in onCreate just before loadData and unregistered in onDestroy. The
 * event check-in count string drives both a label and a progress bar.
 */
package com.ixsaren.event.admin.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.containers.AgendaDay
import com.ixsaren.event.R
import com.ixsaren.event.admin.tasks.GetCheckInAttendeesTask
import com.ixsaren.event.admin.tasks.GetCheckInPreviewTask
import com.ixsaren.event.admin.view_models.AllCheckInTypesListViewModel
import com.ixsaren.event.admin.view_models.AllCheckInTypesListViewModelFactory
import com.ixsaren.event.databinding.ActivityAllCheckinTypesListBinding

// The admin's check-in menu: event, speaker, exhibitor, day and session check-in
class AllCheckInTypesListActivity : BoostActivity() {

    private lateinit var binding: ActivityAllCheckinTypesListBinding
    private lateinit var viewModel: AllCheckInTypesListViewModel

    /**
     * Dispatches on the intent's action; a missing SUCCESS extra reads as false and is treated as
     * a failure.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val success = intent.getBooleanExtra(GetCheckInAttendeesTask.SUCCESS, false)
            when (intent.action) {
                GetCheckInAttendeesTask.GET_CHECK_IN_ATTENDEE_TASK_RESULT ->
                    if (success) viewModel.onFetchAttendeesFromServerSucceed() else viewModel.onFetchAttendeesFromServerFailed()
                GetCheckInPreviewTask.GET_CHECK_IN_PREVIEW_TASK_RESULT ->
                    if (success) viewModel.onFetchPreviewFromServerSucceed() else viewModel.onFetchPreviewFromServerFailed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllCheckinTypesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.generic_checkIn))
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, AllCheckInTypesListViewModelFactory(eventID))[AllCheckInTypesListViewModel::class.java]

        binding.eventCheckinRoot.setOnClickListener { startActivity(CheckInActivity.build(this, eventID, CheckInActivity.CheckInType.EVENT)) }
        binding.speakerEventCheckinRoot.setOnClickListener { startActivity(CheckInActivity.build(this, eventID, CheckInActivity.CheckInType.EVENT_SPEAKER)) }
        binding.exhibitorEventCheckinRoot.setOnClickListener { startActivity(CheckInActivity.build(this, eventID, CheckInActivity.CheckInType.EVENT_EXHIBITOR)) }
        binding.dayCheckinRoot.setOnClickListener { startActivity(CheckInDaysListActivity.build(this, eventID)) }
        binding.sessionCheckinRoot.setOnClickListener {
            // Day first, then a dialog of that day's session titles; the tapped index picks the
            // session passed to CheckInActivity.
            chooseDay { day ->
                val sessions = day.sessions
                AlertDialog.Builder(this)
                    .setItems(sessions.map { it.title }.toTypedArray()) { _, which ->
                        startActivity(CheckInActivity.build(this, eventID, sessions[which]))
                    }
                    .show()
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.eventCheckInCount.observe(this) {
            // An empty count string hides the whole count component.
            binding.eventCheckinCountComponent.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.eventCheckinCount.text = it
            // Expects "checked/total". For example, "12/40" splits into ["12","40"], giving max 40
            // and progress 12. A part that is not a number becomes 0, and a string without exactly
            // one slash leaves the bar unchanged.
            val parts = it.split("/")
            if (parts.size == 2) {
                // Max is set before progress because ProgressBar clamps progress to the current
                // max.
                binding.eventCheckinProgressBar.max = parts[1].toIntOrNull() ?: 0
                binding.eventCheckinProgressBar.progress = parts[0].toIntOrNull() ?: 0
            }
        }
        val filter = IntentFilter(GetCheckInAttendeesTask.GET_CHECK_IN_ATTENDEE_TASK_RESULT)
        filter.addAction(GetCheckInPreviewTask.GET_CHECK_IN_PREVIEW_TASK_RESULT)
        // Registered before viewModel.loadData() runs and kept until onDestroy, so task results
        // reach the view model even while the activity is stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
        viewModel.loadData()
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate. Without it, LocalBroadcastManager would keep
        // holding the receiver and, through it, this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * With exactly one day the picker is skipped and that day is used at once. With several days a
     * dialog lists their dateStr values. With zero days an empty dialog is shown and nothing is
     * chosen.
     */
    private fun chooseDay(onChosen: (AgendaDay) -> Unit) {
        val days = viewModel.mAgenda.days
        if (days.size == 1) {
            onChosen(days[0])
            return
        }
        AlertDialog.Builder(this)
            .setItems(days.map { it.dateStr }.toTypedArray()) { _, which -> onChosen(days[which]) }
            .show()
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, AllCheckInTypesListActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
