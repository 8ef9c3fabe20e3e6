/*
 * Shows the event's days from CheckInDaysListViewModel and sends a tapped day through a
 * confirmation dialog into CheckInActivity with DAY scope. The adapter reports taps to the view
 * model, which publishes the tapped item on currentClickedAdapterItem. The dialog's title and
 * message resources also come from the view model. The opened day is kept in openedDay, so when
 * the check-in screen returns only that day's count is refreshed, from locally stored pids.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.CheckInDaysListAdapter
import com.ixsaren.event.admin.lists.CheckInDaysListAdapterItem
import com.ixsaren.event.admin.view_models.CheckInDaysListViewModel
import com.ixsaren.event.admin.view_models.CheckInDaysListViewModelFactory
import com.ixsaren.event.databinding.ActivityCheckinDaysListBinding
import com.ixsaren.util.EventUtil

// The event's days, each with its check-in count; a day opens its check-in list after a word on how it checks in
class CheckInDaysListActivity : BoostActivity() {

    private lateinit var viewModel: CheckInDaysListViewModel
    /**
     * Set when Continue is pressed and read by dayLauncher's callback. Null means no day has been
     * opened. It is not kept across recreation.
     */
    private var openedDay: CheckInDaysListAdapterItem? = null

    // Back from a day's check-in: its count is the day's checked-in attendees as that list stored them
    private val dayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs for any result code, including a back press.
        openedDay?.let { viewModel.updatePreviewCountOfADay(EventUtil.getPidsListOfDayCheckedIn(viewModel.eventID, it.dateStr).size, it.date) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCheckinDaysListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.generic_checkIn))
        viewModel = ViewModelProvider(this, CheckInDaysListViewModelFactory(intent.getStringExtra(EVENT_ID) ?: ""))[CheckInDaysListViewModel::class.java]
        binding.rvCheckinDaysList.layoutManager = LinearLayoutManager(this)
        viewModel.adapterItemsList.observe(this) {
            // A new adapter is built on each emission. It reads viewModel.mItems directly, not the
            // emitted value.
            binding.rvCheckinDaysList.adapter = CheckInDaysListAdapter(this, viewModel.mItems, viewModel)
            binding.emptyScreen.visibility = if (viewModel.shouldShowEmptyScreen()) View.VISIBLE else View.GONE
        }
        // Being LiveData, this redelivers its last value to a new observer, so after recreation
        // the dialog is shown again if a day had been tapped.
        viewModel.currentClickedAdapterItem.observe(this) { day ->
            AlertDialog.Builder(this)
                .setTitle(viewModel.getDialogTitleID(day))
                .setMessage(viewModel.getDialogMsgID(day))
                .setPositiveButton(R.string.generic_continue) { _, _ ->
                    openedDay = day
                    dayLauncher.launch(CheckInActivity.build(this, viewModel.eventID, CheckInActivity.CheckInType.DAY, day.date))
                }
                .setNegativeButton(R.string.generic_cancel, null)
                .show()
        }
        // initialize runs on every creation, rotation included.
        viewModel.initialize()
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, CheckInDaysListActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
