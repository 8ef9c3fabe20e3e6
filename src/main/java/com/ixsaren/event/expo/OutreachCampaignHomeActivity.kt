/*
 * Shows the outreach campaign summary for one event, for either an exhibitor or a sponsor
 * depending on the type extra. OutreachCampaignHomeViewModel holds the data. Its LiveData feed the
 * adapter's items and outreach thread ID, the progress bar, and the error reporting. The adapter
 * reports taps through InteractionHandler. Each tap either opens another screen (leads, sponsor
 * likes, photo, HTML dialog) or is passed to the view model (send the portal link, expand or
 * collapse a campaign). The send-portal-link result is consumed and reset once it is handled.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.SimpleAttendeesListActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExhibitorOutreachCampaignHomeBinding
import com.ixsaren.event.expo.lists.OutreachCampaignHomeAdapter
import com.ixsaren.event.expo.models.OutreachCampaignSummary
import com.ixsaren.event.expo.view_models.LeadListViewModel
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModelFactory
import com.ixsaren.event.photo.PhotoUIActivity

/** Summary of the exhibitor's or sponsor's outreach campaigns: stats, sent messages, portal link. */
class OutreachCampaignHomeActivity : BoostActivity(), OutreachCampaignHomeAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"

        /**
         * The type is stored by its enum name, so it can be turned back with valueOf.
         */
        fun build(context: Context, eventID: String, type: OutreachCampaignHomeViewModel.Type): Intent =
            Intent(context, OutreachCampaignHomeActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(TYPE, type.name)
    }

    private lateinit var binding: ActivityExhibitorOutreachCampaignHomeBinding
    private lateinit var adapter: OutreachCampaignHomeAdapter
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * A missing extra falls back to Exhibitor. Because valueOf needs an exact constant name, build
     * writes type.name; for example, Type.Sponsor travels as "Sponsor" and is read back as
     * Type.Sponsor.
     */
    private val type by lazy {
        OutreachCampaignHomeViewModel.Type.valueOf(intent.getStringExtra(TYPE) ?: OutreachCampaignHomeViewModel.Type.Exhibitor.name)
    }
    private val viewModel: OutreachCampaignHomeViewModel by viewModels { OutreachCampaignHomeViewModelFactory(eventID, type) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorOutreachCampaignHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.exhibitorOutreach_summary_title))
        setResult(Activity.RESULT_OK)

        // The adapter starts with the view model's current thread ID, and the threadID observer
        // below replaces it whenever it changes.
        adapter = OutreachCampaignHomeAdapter(this, eventID, type, this, viewModel.myBoothOutreachThreadID)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.threadID.observe(this) { adapter.threadID = it }
        viewModel.syncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Each emitted error map is broadcast as it is. Unlike the portal-link result, it is not
        // checked for "succeed".
        viewModel.errorMessages.observe(this) { err ->
            broadcastBackendFailure(err["errorMsg"] as String?, err["errorType"] as String?)
        }
        // Only a Failure is reported here; any other result needs no UI. A non-null result is
        // reset after handling, so it is acted on once, and a cleared (null) value does nothing.
        viewModel.sendPortalLinkResult.observe(this) { result ->
            when (result) {
                is OutreachCampaignHomeViewModel.SendPortalLinkResult.Failure ->
                    broadcastBackendFailure(result.errorMsg, result.errorType)
                else -> {}
            }
            if (result != null) viewModel.resetSendPortalLinkResult()
        }
    }

    override fun onViewLeadsClicked() {
        startActivity(LeadListActivity.build(this, eventID, LeadListViewModel.Source.OUTREACH))
    }

    override fun onViewLikesClicked() {
        // The likes list is only available for sponsors whose booth ID is known; in every other
        // case the tap does nothing.
        if (type == OutreachCampaignHomeViewModel.Type.Sponsor && viewModel.myBoothID.isNotEmpty()) {
            startActivity(SimpleAttendeesListActivity.buildForMySponsorLikes(this, eventID, viewModel.myBoothID))
        }
    }

    override fun onSendMyselfTheLinkButtonClicked() {
        viewModel.sendPortalLink()
    }

    override fun onSeeMoreLessButtonClicked(outreachSummary: OutreachCampaignSummary) {
        viewModel.toggleSeeMoreLessForCampaign(outreachSummary)
    }

    override fun onViewHtmlClicked(htmlString: String) {
        // The HTML is shown in a WebView created for this dialog only. It uses no base URL, so
        // relative links in the HTML have nothing to resolve against. The OK button just dismisses
        // the dialog.
        val webView = WebView(this)
        webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)
        AlertDialog.Builder(this).setView(webView).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onImageClicked(url: String) {
        startActivity(PhotoUIActivity.buildForBasic(this, url, eventID))
    }
}
