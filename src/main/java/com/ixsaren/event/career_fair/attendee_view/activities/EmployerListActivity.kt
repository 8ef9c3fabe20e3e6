/*
 * Lists a career fair's employers in a pull-to-refresh RecyclerView backed by
 * EmployerListViewModel, and lets other screens upload resume or fair files through the companion.
 * onCreate binds the adapter to mItems, which each adapterItems emission refills. It then starts
 * the database read and the view model's initialization, and listens for the FETCH_EMPLOYERS_LIST
 * local broadcast so that the progress bar and fair settings follow EmployerListTask. Row buttons
 * reach the InteractionHandler methods, which open the application form or the employer page, or
 * pass RSVPs to the view model.
 */
package com.ixsaren.event.career_fair.attendee_view.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerListAdapter
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerListAdapterItem
import com.ixsaren.event.career_fair.attendee_view.view_models.EmployerListViewModel
import com.ixsaren.event.career_fair.attendee_view.view_models.EmployerListViewModelFactory
import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModel
import com.ixsaren.event.career_fair.network.EmployerListTask
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.event.databinding.ActivityEmployerListBinding
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.launch

/** The employers of a career fair. */
class EmployerListActivity : BoostActivity(), EmployerListAdapter.InteractionHandler {

    /** Result of uploadFileToServer: the toast and log messages and the server's error map. */
    interface CallbackWithErrorMap {
        fun onSuccess(json: Map<String, @JvmSuppressWildcards Any>)
        /**
         * failureToastMsg and failureLogMsg receive EmployerTask's errorMsg and errorType, in that
         * order. All three arguments are null when the file category cannot be uploaded.
         */
        fun onFailure(failureToastMsg: String?, failureLogMsg: String?, errorMap: Map<String, *>?)
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, EmployerListActivity::class.java).putExtra(EVENT_ID, eventID)

        /**
         * Uploads a picked file (fileMap "url" is its content uri, "public" yes/no) as the user's
         * resume or fair file.
         */
        fun uploadFileToServer(context: Context, eventID: String, fileMap: Map<String, Any>,
                               category: FilesUtil.FileCategory, callback: CallbackWithErrorMap) {
            // An absent url becomes an empty string. An absent "public" entry is handed to
            // stringToBool as "no".
            val url = ParsingUtil.safeGetStr(fileMap, "url", "")
            val isPublic = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(fileMap, "public", "no"))
            // Adapts EmployerTask's callback to the caller's interface, passing each argument
            // through unchanged.
            val taskCallback = object : EmployerTask.CallbackWithErrorMap {
                override fun onSuccess(response: Map<String, Any>) = callback.onSuccess(response)
                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) =
                    callback.onFailure(errorMsg, errorType, errorMap)
            }
            // Only RESUME and FAIR_FILE reach the server. OTHER fails at once with no messages and
            // no error map, so callers must handle failures whose arguments are all null.
            when (category) {
                FilesUtil.FileCategory.RESUME -> EmployerTask.uploadResume(eventID, isPublic, url, taskCallback)
                FilesUtil.FileCategory.FAIR_FILE -> EmployerTask.uploadFairFile(eventID, isPublic, url, taskCallback)
                FilesUtil.FileCategory.OTHER -> callback.onFailure(null, null, null)
            }
        }
    }

    private lateinit var binding: ActivityEmployerListBinding
    private lateinit var adapter: EmployerListAdapter
    /**
     * The adapter holds a reference to this very list, so it is refilled in place and never
     * reassigned.
     */
    private val mItems = ArrayList<EmployerListAdapterItem>()
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * The factory receives the lazily read eventID, which scopes the view model to this event. The
     * lambda runs on first access, inside onCreate, after the intent is available.
     */
    private val viewModel: EmployerListViewModel by viewModels { EmployerListViewModelFactory(eventID) }
    // The list task's settings (the Apply buttons' word) arrive after initialize read the stored ones
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Settings are reloaded only when the task flags a change. Progress is recomputed on
            // every broadcast, because the task may have just finished.
            if (intent.getBooleanExtra(EmployerListTask.IS_FAIR_SETTINGS_UPDATED, false)) viewModel.loadFairSettings()
            updateProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmployerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = EmployerListAdapter(this, mItems, this)
        binding.rvEmployerList.layoutManager = LinearLayoutManager(this)
        binding.rvEmployerList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is dismissed at once; the separate progressBar, driven by
            // updateProgress, shows while the sync runs.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
            updateProgress()
        }

        viewModel.adapterItems.observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
            updateProgress()
        }
        viewModel.shouldSearchByKeyword.observe(this) { should ->
            if (should) viewModel.buildAdapterItems(viewModel.employersWithInteractions, "")
        }
        viewModel.errorMessages.observe(this) { err ->
            broadcastBackendFailure(err["errorMsg"] as String?, err["errorType"] as String?)
        }

        // Registered before the loads below start, and paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(EmployerListTask.FETCH_EMPLOYERS_LIST))
        // The database read runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { viewModel.getEmployersFromDB() }
        viewModel.initialize()
        // Shows the bar at once if a list task is already running for this event when the screen
        // opens.
        updateProgress()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun updateProgress() {
        binding.progressBar.visibility = if (EmployerListTask.isExecutingForEvent(eventID)) View.VISIBLE else View.GONE
    }

    override fun onApplyClicked(item: EmployerListAdapterItem) {
        val employer = item.employerWithInteractions.employer
        // An empty job id with the General type opens the employer's general application rather
        // than one for a specific job. The event id comes from the employer record, not from this
        // screen's extra.
        startActivity(JobApplicationActivity.build(this, employer.eventID, employer.id, "",
            JobApplicationViewModel.Type.General))
    }

    override fun onEnterClicked(item: EmployerListAdapterItem) {
        // Rows carry only the employer, so the event id comes from this screen's extra.
        startActivity(EmployerDetailsActivity.build(this, eventID, item.employerWithInteractions.employer.id))
    }

    override fun onRsvpClicked(item: EmployerListAdapterItem) {
        viewModel.onRsvpClicked(item.employerWithInteractions)
    }
}
