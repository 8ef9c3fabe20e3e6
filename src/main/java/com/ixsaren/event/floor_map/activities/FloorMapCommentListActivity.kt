/*
 * Shows one map's comments and lets the user post a new one, with all loading and posting done by
 * the view model that the activity wires up. onCreate reads the event and map ids from the intent
 * made by build and passes them to the view model factory. It then binds the list, the refresh
 * gesture and the Post button, and observes the view model's live data. A successful post clears
 * the input, reloads the list and sets RESULT_OK, while a failed sync or post is reported through
 * broadcastBackendFailure with the response's errorMsg and errorType.
 */
package com.ixsaren.event.floor_map.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.event.databinding.ActivityFloormapCommentListBinding
import com.ixsaren.event.floor_map.lists.FloorMapCommentListAdapter
import com.ixsaren.event.floor_map.view_models.FloorMapCommentListViewModel
import com.ixsaren.event.floor_map.view_models.FloorMapCommentListViewModelFactory
import com.ixsaren.util.ParsingUtil

/**
 * The comments on an attendee's floor map, newest first, with the field to post one; a comment's author opens their
 * profile.
 */
class FloorMapCommentListActivity : BoostActivity(), FloorMapCommentListAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val MAP_ID = "map_id"

        /**
         * The intent carries only the two ids, which onCreate reads back under the same keys; a
         * missing extra becomes an empty string there rather than an error.
         */
        fun build(context: Context, eventID: String, mapID: String): Intent =
            Intent(context, FloorMapCommentListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(MAP_ID, mapID)
    }

    private lateinit var binding: ActivityFloormapCommentListBinding
    private lateinit var viewModel: FloorMapCommentListViewModel
    /**
     * Kept past onCreate because onAttendeeClicked needs it to open an author's profile within the
     * same event.
     */
    private var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFloormapCommentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("Comments")
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // ViewModelProvider keeps the same view model across configuration changes, so the
        // factory's ids take effect only when it is first created.
        viewModel = ViewModelProvider(this, FloorMapCommentListViewModelFactory(eventID, intent.getStringExtra(MAP_ID) ?: ""))[FloorMapCommentListViewModel::class.java]
        val adapter = FloorMapCommentListAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The empty state starts hidden and is shown only when showEmptyState emits true.
        binding.emptyState.visibility = View.GONE
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        binding.btnPost.setOnClickListener {
            // The text is copied into the view model at tap time, so postComment sends whatever
            // the field holds at that moment.
            viewModel.message = binding.witComment.accessor.text
            viewModel.postComment()
        }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.showEmptyState.observe(this) { binding.emptyState.visibility = if (it) View.VISIBLE else View.GONE }
        // Every sync result, good or bad, ends both the progress bar and the pull-to-refresh
        // spinner; only a response whose succeed is not exactly true counts as a failure, so a
        // missing key is reported too.
        viewModel.syncWithServerCallback.observe(this) {
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            if (it["succeed"] != true) broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        viewModel.addCommentCallback.observe(this) {
            if (it["succeed"] == true) {
                binding.witComment.accessor.text = ""
                // RESULT_OK tells the opening screen that at least one comment was posted, even if
                // the user later leaves with back.
                setResult(Activity.RESULT_OK)
                viewModel.reloadDataAndAdapterItems()
            } else {
                broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }
    }

    override fun onAttendeeClicked(authorPid: String) {
        startActivity(DetailActivity.build(this, eventID, authorPid))
    }
}
