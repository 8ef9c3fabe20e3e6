/*
 * Shows one event's speaker resources from the local SpeakerResourceDAO table and refreshes that
 * table from the server. onCreate draws the stored rows first, then calls syncWithServer. On
 * success the server list replaces the event's rows and loadLocalData redraws, so the list on
 * screen always comes from the database. Pull-to-refresh and the retry button run the same sync,
 * and a failure shows the network error view only when nothing is stored.
 */
package com.ixsaren.event.speaker_hub.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityResourcesListBinding
import com.ixsaren.event.speaker_hub.lists.SpeakerResourcesListAdapter
import com.ixsaren.event.speaker_hub.models.SpeakerResource
import com.ixsaren.event.speaker_hub.models.database.SpeakerResourceDAO
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.util.UrlUtil

/**
 * Speaker hub list of the resources the organizer shares with speakers; a tap opens the link.
 */
class SpeakerResourcesListActivity : BoostActivity(), SpeakerResourcesListAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, SpeakerResourcesListActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityResourcesListBinding
    private var eventID = ""
    /**
     * The adapter holds this same list, so loadLocalData refills it in place rather than replacing
     * it.
     */
    private val items = ArrayList<SpeakerResource>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourcesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("Speaker Resources")
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // Hides the buttons and status views of this layout that the screen does not use; the
        // error view returns only in onFailure.
        listOf(binding.btnAskCommunity, binding.btnEmailSetupLink, binding.btnHome, binding.tvAdminView,
            binding.networkFailure, binding.centralProgressBar).forEach { it.visibility = View.GONE }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = SpeakerResourcesListAdapter(this, items, this)
        binding.swipeRefreshLayout.setOnRefreshListener { syncWithServer() }
        binding.tvRetry.setOnClickListener { syncWithServer() }
        loadLocalData()
        syncWithServer()
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Speaker Resources List View")
    }

    @Suppress("NotifyDataSetChanged")
    private fun loadLocalData() {
        items.clear()
        // Rows are sorted by order, the index each resource had in the server list, so the
        // server's order is kept.
        items.addAll(SpeakerResourceDAO.instance.select(eventID).sortedBy { it.order })
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun syncWithServer() {
        binding.topProgressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().getSpeakerResources(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    binding.topProgressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.networkFailure.visibility = View.GONE
                    // When the response is marked cache "yes", the stored rows are kept and only
                    // redrawn.
                    if (response["cache"] != "yes") {
                        val list = ParsingUtil.safeGetArrayMap(response, "resources", ArrayList())
                        // Deleting the event's rows before inserting makes resources dropped on
                        // the server vanish locally; an empty server list leaves the table empty.
                        SpeakerResourceDAO.instance.delete(eventID)
                        SpeakerResourceDAO.instance.insertOrReplace(
                            list.mapIndexed { i, map -> SpeakerResource(map, eventID, i) }.toMutableList())
                    }
                    loadLocalData()
                }

                override fun onFailure() {
                    binding.topProgressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    // With stored items on screen a failure shows no error and keeps the current
                    // list.
                    if (items.isEmpty()) binding.networkFailure.visibility = View.VISIBLE
                }
            })
    }

    override fun onSpeakerResourceClicked(item: SpeakerResource) {
        // The tapped resource's URL opens in a Custom Tab.
        UrlUtil.openUrlUsingCustomTabs(this, item.url)
    }
}
