/*
 * Fetches an event's user guides and lists them; a tap tracks the click and opens the guide's url
 * in a custom tab. The adapter shares the items list, which onSuccess replaces before refreshing.
 * The progress bar shows from onCreate until either callback runs.
 */
package com.ixsaren.event.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityStepByStepGuidesBinding
import com.ixsaren.event.lists.StepByStepGuidesAdapter
import com.ixsaren.event.lists.StepByStepGuidesAdapterItem
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.util.UrlUtil

/**
 * The step-by-step user guides of the event; a tap opens the guide page.
 */
class IxsarenGuideActivity : BoostActivity(), StepByStepGuidesAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context?, eventID: String): Intent =
            Intent(context, IxsarenGuideActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityStepByStepGuidesBinding
    private val items = ArrayList<StepByStepGuidesAdapterItem>()
    private var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStepByStepGuidesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("User Guides")
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        // The adapter holds this same list, so clearing and refilling it followed by a notify is
        // enough to refresh.
        binding.rvItems.adapter = StepByStepGuidesAdapter(this, items, this)
        binding.progressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().getUserGuides(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                @Suppress("NotifyDataSetChanged")
                override fun onSuccess(response: Map<String, Any>) {
                    binding.progressBar.visibility = View.GONE
                    items.clear()
                    // A response without "guides" gives an empty list. Each guide's missing title
                    // or url becomes "".
                    for (guide in ParsingUtil.safeGetArrayMap(response, "guides", ArrayList())) {
                        items.add(StepByStepGuidesAdapterItem(ParsingUtil.safeGetStr(guide, "title", ""),
                            ParsingUtil.safeGetStr(guide, "url", "")))
                    }
                    binding.rvItems.adapter?.notifyDataSetChanged()
                }

                override fun onFailure() {
                    // On failure the list stays empty and only the error broadcast shows.
                    binding.progressBar.visibility = View.GONE
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("User Guides View")
    }

    override fun onGuideItemClicked(item: StepByStepGuidesAdapterItem) {
        Tracking.GATrackWithoutCategory("user_guide_click", eventID)
        // The url may be "" when the guide had none.
        UrlUtil.openUrlUsingCustomTabs(this, item.itemUrl)
    }
}
