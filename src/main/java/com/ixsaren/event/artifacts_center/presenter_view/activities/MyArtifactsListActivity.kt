/*
 * One list screen serves three purposes, chosen by the Type in the intent: MyArtifacts, Presenters
 * and Ratings. The view model supplies the same artifact items for each, and only the tap handler
 * differs. It routes the chosen artifact to its own screen, its presenters list or its judgements.
 * Observers replace the shared items list, drive the progress indicators and broadcast errors, and
 * all are attached before initialize().
 */
package com.ixsaren.event.artifacts_center.presenter_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactsListAdapter
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactsListAdapterItem
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactsListViewModel
import com.ixsaren.event.databinding.ActivityMyArtifactsListBinding
import com.ixsaren.util.ParsingUtil

// The artifacts the user presents; picking one opens the artifact, its presenters or its ratings
class MyArtifactsListActivity : BoostActivity(), MyArtifactsListAdapter.InteractionHandler {

    private lateinit var binding: ActivityMyArtifactsListBinding
    private lateinit var viewModel: MyArtifactsListViewModel
    /**
     * Shared with the adapter; the adapterItems observer replaces its contents and redraws.
     */
    private val items = ArrayList<MyArtifactsListAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyArtifactsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // The type travels as its enum name; a missing extra means MyArtifacts, and an unknown
        // name makes valueOf throw.
        val type = MyArtifactsListViewModel.Type.valueOf(intent.getStringExtra(TYPE) ?: MyArtifactsListViewModel.Type.MyArtifacts.name)
        viewModel = ViewModelProvider(this, MyArtifactsListViewModel.Factory(eventID, type))[MyArtifactsListViewModel::class.java]

        val adapter = MyArtifactsListAdapter(this, items, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        viewModel.adapterItems.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.errorMessages.observe(this) {
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        viewModel.initialize()
    }

    override fun onArtifactSelected(item: MyArtifactsListAdapterItem) {
        // The when covers every Type and is used as an expression, so adding a Type will not
        // compile until a branch is added here. Each branch passes the view model's eventID and
        // the item's artifactID.
        startActivity(when (viewModel.type) {
            MyArtifactsListViewModel.Type.MyArtifacts -> MyArtifactActivity.build(this, viewModel.eventID, item.artifactID)
            MyArtifactsListViewModel.Type.Presenters -> ArtifactPresentersListActivity.build(this, viewModel.eventID, item.artifactID)
            MyArtifactsListViewModel.Type.Ratings -> MyArtifactJudgementsActivity.build(this, viewModel.eventID, item.artifactID)
        })
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"

        /**
         * Stores the type by name so onCreate can rebuild it with valueOf.
         */
        fun build(context: Context, eventID: String, type: MyArtifactsListViewModel.Type): Intent =
            Intent(context, MyArtifactsListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(TYPE, type.name)
    }
}
