/*
 * Shows the staff of the exhibitor's booth in a list that ExhibitingStaffViewModel fills, and
 * turns row actions into other screens or view-model calls. The view model signals actions through
 * notifier LiveData that carry a pid (remove, view leads, edit permission), and this activity
 * answers each one by calling back into the view model or launching a screen. API result LiveData
 * report failures. The broadcast from GetExhibitingStaffTask passes success or failure to the view
 * model. updateStateViews derives the progress bars and the error banner from isSyncing,
 * isDataAvailable() and the last fetch's outcome.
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
import com.ixsaren.activity.DetailActivity
import com.ixsaren.event.databinding.ActivityExhibitingStaffBinding
import com.ixsaren.event.expo.lists.ExhibitingStaffAdapter
import com.ixsaren.event.expo.lists.ExhibitingStaffAdapterItem
import com.ixsaren.event.expo.tasks.GetExhibitingStaffTask
import com.ixsaren.event.expo.view_models.ExhibitingStaffViewModel
import com.ixsaren.event.expo.view_models.ExhibitingStaffViewModelFactory

/** The staff of the exhibitor's booth: join requests, sent invitations and members. */
class ExhibitingStaffActivity : BoostActivity(), ExhibitingStaffAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent {
            val intent = Intent(context, ExhibitingStaffActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            return intent
        }
    }

    private lateinit var binding: ActivityExhibitingStaffBinding
    private lateinit var adapter: ExhibitingStaffAdapter
    /**
     * Shared with the adapter by reference and updated in place by the adapterItemsList observer.
     */
    private val mItems = ArrayList<ExhibitingStaffAdapterItem>()
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitingStaffViewModel by viewModels { ExhibitingStaffViewModelFactory(eventID) }

    /**
     * The view model reads the chosen option out of the returned data. Cancelled picks and results
     * without data are ignored.
     */
    private val optionsPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) viewModel.handleMenuPickerData(data)
    }

    // An invitation, a changed permission or a removal is stored with the staff list the server answers.
    private val reloadOnResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.reload()
    }

    /**
     * Runs whenever data comes back, whatever the result code. Missing extras become empty strings
     * before being handed to updateLeadsCount.
     */
    private val staffLeads = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        viewModel.updateLeadsCount(data.getStringExtra(ViewStaffLeadsActivity.RESULT_PID) ?: "",
            data.getStringExtra(ViewStaffLeadsActivity.RESULT_LEADS_COUNT) ?: "")
    }

    /**
     * The view model hears every outcome, and a missing SUCCESS extra counts as a failure. The
     * state views are redrawn after the error is reported.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val success = intent.getBooleanExtra(GetExhibitingStaffTask.SUCCESS, false)
            viewModel.onStaffsListReceived(success)
            if (!success) {
                broadcastBackendFailure(intent.getStringExtra(GetExhibitingStaffTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(GetExhibitingStaffTask.RESULT_BE_ERROR_TYPE))
            }
            updateStateViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitingStaffBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter also gets the view model, which is where the notifiers below are raised.
        adapter = ExhibitingStaffAdapter(this, mItems, viewModel, this)
        binding.rvStaffsList.layoutManager = LinearLayoutManager(this)
        binding.rvStaffsList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }
        binding.retryBtn.setOnClickListener { viewModel.syncWithServer() }
        // An invitation screen that returns RESULT_OK makes the list reload through
        // reloadOnResult.
        binding.inviteBtn.setOnClickListener { reloadOnResult.launch(InviteBoothStaffActivity.build(this, eventID)) }

        // The identity check keeps clear() from emptying the very list being copied when the view
        // model emits mItems itself.
        viewModel.adapterItemsList.observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
            updateStateViews()
        }
        viewModel.isSyncing.observe(this) { updateStateViews() }
        // Empty pids are skipped, so an empty value on the notifier starts no removal.
        viewModel.removeStaffNotifier.observe(this) { pid -> if (pid.isNotEmpty()) viewModel.removeStaff(pid) }
        viewModel.viewLeadsNotifier.observe(this) { pid ->
            if (pid.isNotEmpty()) staffLeads.launch(ViewStaffLeadsActivity.build(this, eventID, pid))
        }
        viewModel.editPermissionNotifier.observe(this) { pid ->
            if (pid.isNotEmpty()) reloadOnResult.launch(EditPermissionActivity.build(this, eventID, pid))
        }
        // Only an explicit false reports an error, so a result without a "succeed" key stays
        // silent.
        val onApiResult = { result: Map<String, Any> ->
            if (result["succeed"] == false) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        // A removal reloads the list only after the server confirms it.
        viewModel.removeApiCallBack.observe(this) { result ->
            onApiResult(result)
            if (result["succeed"] == true) viewModel.reload()
        }
        viewModel.resendApiCallBack.observe(this, onApiResult)
        viewModel.cancelApiCallBack.observe(this, onApiResult)
        viewModel.approveApiCallback.observe(this, onApiResult)
        viewModel.ignoreApiCallback.observe(this, onApiResult)

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetExhibitingStaffTask.GET_EXHIBITING_STAFF_TASK_RESULT))
        // Called after the receiver is registered, so a fetch result it leads to is not missed.
        viewModel.initialize()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * While syncing, a thin bar shows if rows exist and a centered spinner shows if not. When idle
     * with no rows, the banner shows only after a failed fetch, and otherwise all three stay
     * hidden.
     */
    private fun updateStateViews() {
        val syncing = viewModel.isSyncing.value == true
        val hasData = viewModel.isDataAvailable()
        binding.progressBarHorizontal.visibility = if (syncing && hasData) View.VISIBLE else View.GONE
        binding.centeredProgressBar.visibility = if (syncing && !hasData) View.VISIBLE else View.GONE
        binding.networkErrorBanner.visibility =
            if (!syncing && !hasData && viewModel.didFetchExhibitingStaffApiCallFail) View.VISIBLE else View.GONE
    }

    override fun onOptionsBtnClicked(item: ExhibitingStaffAdapterItem) {
        // The staff pid goes to the picker so its result can name the person acted on.
        optionsPicker.launch(BoothStaffManagementOptionsPickerActivity.build(this, item.exhibitingStaff.pid))
    }

    override fun onStaffItemClicked(item: ExhibitingStaffAdapterItem) {
        val pid = item.exhibitingStaff.pid
        // An empty pid opens nothing.
        if (pid.isNotEmpty()) startActivity(DetailActivity.build(this, eventID, pid))
    }
}
