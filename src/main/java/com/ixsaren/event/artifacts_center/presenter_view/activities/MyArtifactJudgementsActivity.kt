/*
 * Shows the judgements for one artifact, reusing the admin-view judgements adapter in its
 * MyArtifactJudgements mode. onCreate builds the view model from the intent IDs and keeps the item
 * list as a local shared with the adapter. Observers refresh the list and the empty screen, drive
 * the progress indicators and broadcast fetch failures. initialize() is called last so the
 * observers see its first results.
 */
package com.ixsaren.event.artifacts_center.presenter_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgementsForArtifactAdapter
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgementsForArtifactAdapterItem
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactJudgementsViewModel
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactJudgementsViewModelFactory
import com.ixsaren.event.databinding.ActivityJudgementsForArtifactBinding
import com.ixsaren.util.ParsingUtil

// The judgements the presenter's artifact received
class MyArtifactJudgementsActivity : BoostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJudgementsForArtifactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModel = ViewModelProvider(this, MyArtifactJudgementsViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(ARTIFACT_ID) ?: ""))[MyArtifactJudgementsViewModel::class.java]

        // Local rather than a field, because only the adapter and the observer below use it.
        val items = mutableListOf<JudgementsForArtifactAdapterItem>()
        val adapter = JudgementsForArtifactAdapter(this, items, JudgementsForArtifactAdapter.Type.MyArtifactJudgements)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
            // The empty placeholder follows each emitted list, so it shows whenever the view model
            // delivers no judgements.
            binding.llEmptyScreen.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // Only the end of a sync stops the pull-to-refresh spinner.
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.fetchJudgementsAPICallback.observe(this) {
            // Anything but a Boolean true is treated as a failure and broadcast with empty-string
            // defaults.
            if (it["succeed"] != true) {
                broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }
        viewModel.initialize()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val ARTIFACT_ID = "artifact_id"

        fun build(context: Context, eventID: String, artifactID: String): Intent =
            Intent(context, MyArtifactJudgementsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(ARTIFACT_ID, artifactID)
    }
}
