/*
 * Shows the leads captured by one booth staff member, loaded by ViewStaffLeadsViewModel. The leads
 * arrive through GetStaffLeadsTask, whose result comes back as a local broadcast. The adapter
 * shares mItems and calls the view model directly. A chosen lead surfaces as leadItem, which opens
 * the manual lead form, and a saved edit triggers a new server sync. Each list update rewrites the
 * activity result, so the caller always receives the current staff pid and lead count.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityStaffLeadsBinding
import com.ixsaren.event.expo.lists.ViewStaffLeadsAdapter
import com.ixsaren.event.expo.lists.ViewStaffLeadsAdapterItem
import com.ixsaren.event.expo.tasks.GetStaffLeadsTask
import com.ixsaren.event.expo.view_models.ViewStaffLeadsViewModel
import com.ixsaren.event.expo.view_models.ViewStaffLeadsViewModelFactory

/**
 * One booth staff member and the leads they captured; a lead opens in the lead form. Its result carries the staff
 * member's pid and leads count ("result_staff_pid", "result_leads_count").
 */
class ViewStaffLeadsActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val STAFF_PID = "staff_pid"
        const val RESULT_PID = "result_staff_pid"
        const val RESULT_LEADS_COUNT = "result_leads_count"

        fun build(context: Context, eventID: String, pid: String): Intent =
            Intent(context, ViewStaffLeadsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(STAFF_PID, pid)
    }

    private lateinit var binding: ActivityStaffLeadsBinding
    private val mItems = ArrayList<ViewStaffLeadsAdapterItem>()
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val pid by lazy { intent.getStringExtra(STAFF_PID) ?: "" }
    private val viewModel: ViewStaffLeadsViewModel by viewModels { ViewStaffLeadsViewModelFactory(eventID, pid) }

    /**
     * Only RESULT_OK syncs again; a cancelled edit leaves the list as it is.
     */
    private val editLead = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.syncWithServer()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val success = intent.getBooleanExtra(GetStaffLeadsTask.SUCCESS, false)
            // The view model is told the outcome in both cases; a failure is also broadcast with
            // the task's error message and type.
            viewModel.onLeadsListReceived(success)
            if (!success) {
                broadcastBackendFailure(intent.getStringExtra(GetStaffLeadsTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(GetStaffLeadsTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStaffLeadsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model itself is the adapter's handler, so a lead tap reaches leadItem without
        // passing through the activity.
        val adapter = ViewStaffLeadsAdapter(this, mItems, viewModel)
        binding.rvLeadsList.layoutManager = LinearLayoutManager(this)
        binding.rvLeadsList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }
        viewModel.adapterItemsList.observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
            // The count comes from viewModel.leadsList and is sent as a String; for example, 3
            // leads give "3". The result is refreshed on every emission, so the last emission
            // before the screen closes is the one the caller sees.
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_PID, pid)
                .putExtra(RESULT_LEADS_COUNT, viewModel.leadsList.size.toString()))
        }
        viewModel.isSyncing.observe(this) { binding.progressBarHorizontal.visibility = if (it) View.VISIBLE else View.GONE }
        // The form is launched through editLead, so a save that returns RESULT_OK re-syncs the
        // list.
        viewModel.leadItem.observe(this) { item -> editLead.launch(AddLeadManualActivity.build(this, eventID, 1, item.lead)) }

        // Registered before initialize, so a task result broadcast during that call is not missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetStaffLeadsTask.GET_STAFF_LEADS_TASK_RESULT))
        viewModel.initialize()
    }

    override fun onDestroy() {
        // This unregisters the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }
}
