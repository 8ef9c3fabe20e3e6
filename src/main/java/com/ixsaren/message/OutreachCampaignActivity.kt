/*
 * Shows one booth's outreach campaign messages in a RecyclerView wrapped in a SwipeRefreshLayout,
 * driven by an OutreachCampaignViewModel built from the intent's event, booth, type and thread
 * IDs. The activity renders the view model's LiveData and forwards adapter clicks. Visit and reply
 * first report a campaign action and then open the booth detail screen or the chat thread. A
 * successful interested or like action reloads the view model's data, while a failure shows a
 * warning through broadcastUpdate. Pulling down asks the view model to sync with the server.
 */
package com.ixsaren.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.expo.ExhibitorDetailActivity
import com.ixsaren.event.expo.ExhibitorDetailFragment
import com.ixsaren.event.expo.network.ExhibitorActions
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.sponsor.activities.SponsorDetailsActivity
import com.ixsaren.event.sponsor.network.SponsorCampaignActionsTask
import com.ixsaren.message.lists.OutreachCampaignAdapter
import com.ixsaren.message.lists.OutreachCampaignAdapterItem
import com.ixsaren.message.model.Message
import com.ixsaren.message.view_models.OutreachCampaignViewModel
import com.ixsaren.message.view_models.OutreachCampaignViewModelFactory

/**
 * The outreach campaign messages one exhibitor or sponsor booth sent to me, with visit, reply and
 * interested/like actions. No layout exists for it, so the list is built in code.
 */
class OutreachCampaignActivity : BoostActivity(), OutreachCampaignAdapter.InteractionHandler {
    companion object {
        private const val EVENT_ID = "event_id"
        private const val BOOTH_ID = "booth_id"
        private const val TYPE = "type"
        private const val THREAD_ID = "thread_id"

        /**
         * The type travels as its enum name, and onCreate matches that name against Type.entries.
         */
        fun build(context: Context, eventID: String, boothID: String, type: OutreachCampaignHomeViewModel.Type, threadID: String): Intent =
            Intent(context, OutreachCampaignActivity::class.java)
                .putExtra(EVENT_ID, eventID)
                .putExtra(BOOTH_ID, boothID)
                .putExtra(TYPE, type.name)
                .putExtra(THREAD_ID, threadID)
    }

    private lateinit var viewModel: OutreachCampaignViewModel
    private lateinit var adapter: OutreachCampaignAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val boothID = intent.getStringExtra(BOOTH_ID) ?: ""
        // A missing or unknown type name falls back to Exhibitor.
        val type = OutreachCampaignHomeViewModel.Type.entries.firstOrNull { it.name == intent.getStringExtra(TYPE) }
            ?: OutreachCampaignHomeViewModel.Type.Exhibitor
        // ViewModelProvider keeps the view model across configuration changes, so the factory's
        // arguments are used only when it is first created.
        viewModel = ViewModelProvider(this, OutreachCampaignViewModelFactory(eventID, boothID, type,
            intent.getStringExtra(THREAD_ID) ?: ""))[OutreachCampaignViewModel::class.java]

        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OutreachCampaignAdapter(this, type, this)
        recyclerView.adapter = adapter
        val swipeRefresh = SwipeRefreshLayout(this)
        swipeRefresh.addView(recyclerView)
        swipeRefresh.setOnRefreshListener { viewModel.syncWithServer(true) }
        setContentView(swipeRefresh)

        // A copy of the emitted list is passed to the adapter rather than the LiveData's own
        // instance.
        viewModel.adapterItems.observe(this) { adapter.submitList(it.toList()) }
        viewModel.syncing.observe(this) { swipeRefresh.isRefreshing = it }
        viewModel.pageTitle.observe(this) { setPageTitle(it) }
        viewModel.errorMap.observe(this) {
            // The server's error_msg is shown when present; otherwise a generic network failure
            // text is shown.
            broadcastUpdate(it["error_msg"] ?: getString(R.string.network_failed_msg), UpdateType.Warning)
        }
    }

    override fun onVisitBoothClicked() {
        // In both branches, the tracking call starts with a null callback so its result is
        // ignored, and then the detail screen opens without waiting for it.
        startActivity(when (viewModel.type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                ExhibitorActions.trackCampaignAction(viewModel.eventID, viewModel.boothID, ExhibitorActions.CampaignAction.Visit, null)
                ExhibitorDetailActivity.build(this, viewModel.eventID, viewModel.boothID, ExhibitorDetailActivity.DisplayType.Single)
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                SponsorCampaignActionsTask.trackCampaignAction(viewModel.eventID, viewModel.boothID, SponsorCampaignActionsTask.CampaignAction.Visit, null)
                SponsorDetailsActivity.build(this, viewModel.eventID, viewModel.boothID, SponsorDetailsActivity.DisplayType.Single)
            }
        })
    }

    /**
     * The chat type chosen here tells ActivityChatThread whether this is an exhibitor or a sponsor
     * inquiry, and it is reported as an Inquiry action before the chat opens.
     */
    override fun onReplyClicked() {
        val chatType = when (viewModel.type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                ExhibitorActions.trackCampaignAction(viewModel.eventID, viewModel.boothID, ExhibitorActions.CampaignAction.Inquiry, null)
                ActivityChatThread.Type.ExhibitorInquiry
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                SponsorCampaignActionsTask.trackCampaignAction(viewModel.eventID, viewModel.boothID, SponsorCampaignActionsTask.CampaignAction.Inquiry, null)
                ActivityChatThread.Type.SponsorInquiry
            }
        }
        startActivity(ActivityChatThread.build(this, viewModel.threadID, viewModel.boothID, null, viewModel.eventID, chatType))
    }

    override fun onImInterestedClicked() {
        ExhibitorDetailFragment.showSendContactInfoDialog(this, viewModel.eventID, viewModel.boothID, false,
            ExhibitorActions.SendContactSource.OutreachCampaign, object : ExhibitorActions.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // On success, both the data and the adapter items are reloaded from the view
                    // model.
                    viewModel.reloadDataAndAdapterItems()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    broadcastUpdate(errorMsg ?: getString(R.string.network_failed_msg), UpdateType.Warning)
                }
            })
    }

    override fun onSeeMoreLessButtonClicked(message: Message) {
        viewModel.toggleSeeMoreLessForCampaign(message)
    }

    override fun onLikeClicked(item: OutreachCampaignAdapterItem) {
        // amLiking stops repeated taps from starting a second request while one is pending; both
        // callbacks clear it, so the button works again after either result.
        if (item.amLiking) return
        item.amLiking = true
        SponsorCampaignActionsTask.trackCampaignAction(viewModel.eventID, viewModel.boothID, SponsorCampaignActionsTask.CampaignAction.Like,
            object : SponsorCampaignActionsTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    item.amLiking = false
                    viewModel.reloadDataAndAdapterItems()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    item.amLiking = false
                    broadcastUpdate(errorMsg ?: getString(R.string.network_failed_msg), UpdateType.Warning)
                }
            })
    }

    override fun onViewHtmlClicked(htmlString: String) {
        val webView = WebView(this)
        // A null base URL loads the HTML string as content without a page address; the dialog only
        // offers an OK button to close it.
        webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)
        AlertDialog.Builder(this).setView(webView).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onImageClicked(url: String) {
        // The image opens in the basic photo viewer, together with the event ID.
        startActivity(PhotoUIActivity.buildForBasic(this, url, viewModel.eventID))
    }
}
