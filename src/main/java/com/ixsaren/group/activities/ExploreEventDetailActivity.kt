/*
 * Loads one explore event's detail from the backend and shows it as a list of typed adapter items,
 * with a bottom bar of buttons. onCreate reads the event ID, wires pull-to-refresh, retry and the
 * buttons, and starts fetch(). A success replaces detail and calls show(); a failure shows the
 * empty view with its retry. The buttons and adapter callbacks all read the current detail, which
 * is an empty EventDetail until the first success. Joining goes through login when signed out, or
 * otherwise through VerifyJoinEventTask, whose callbacks lead either to the event's tabs or to
 * entering an event code.
 */
package com.ixsaren.group.activities

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExploreEventDetailBinding
import com.ixsaren.event.feeds.ActivityAction
import com.ixsaren.event.join.VerifyJoinEventTask
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.group.lists.ExploreEventDetailAdapter
import com.ixsaren.group.lists.ExploreEventDetailAdapterItem
import com.ixsaren.group.lists.ExploreEventDetailAdapterItem.Type
import com.ixsaren.group.models.EventDetail
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.signin.IxsarenLoginActivity
import com.ixsaren.util.EventUtil

/**
 * An event found in explore events: banner, header, summary, description, video, tags, session
 * and speaker highlights, with buttons to join, open or register for the event.
 */
class ExploreEventDetailActivity : BoostActivity(), ExploreEventDetailAdapter.InteractionHandler,
    VerifyJoinEventTask.Callback {

    companion object {
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, ExploreEventDetailActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityExploreEventDetailBinding
    /**
     * Stays empty when the extra is missing; fetch still sends that empty ID.
     */
    private var eventID = ""
    private var detail = EventDetail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExploreEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        binding.swipeRefreshLayout.setOnRefreshListener { fetch() }
        binding.tvRetry.setOnClickListener { fetch() }
        binding.btnJoin.setOnClickListener { join() }
        binding.btnGoToEvent.setOnClickListener { ActivityAction.goToMainTabsActivity(this, eventID) }
        binding.btnRegister.setOnClickListener { open(detail.registLink) }
        // The bar stays hidden until show() has run, so no button appears before a detail has
        // loaded, and after a failed first load it stays hidden.
        binding.bottomButtonsComponent.visibility = View.GONE
        fetch()
    }

    /**
     * Each call hides the empty view and shows the spinner. Both callbacks return early once the
     * activity is finishing, so they never touch the views of a closing screen.
     */
    private fun fetch() {
        binding.llEmpty.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().getExploreEventDetail(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    if (isFinishing) return
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    detail = EventDetail().apply { deserializeRequest(response) }
                    // When the response carries no event ID, the requested one is used, so the
                    // detail handed to the adapter always has an ID.
                    if (detail.eventID.isEmpty()) detail.eventID = eventID
                    show()
                }

                override fun onFailure() {
                    if (isFinishing) return
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.llEmpty.visibility = View.VISIBLE
                    // Reports the server error message and type that the response handler holds.
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * The order of additions is the display order. The banner and header are always present, each
     * section appears only when its data is non-empty, there is one item per session and per
     * speaker, and the register link comes last. For example, a detail with a summary, two
     * sessions and nothing else gives TopBanner, EventHeader, Summary and two SessionHighlight
     * items.
     */
    private fun show() {
        setPageTitle(detail.name)
        val items = ArrayList<ExploreEventDetailAdapterItem>()
        items.add(ExploreEventDetailAdapterItem(Type.TopBanner))
        items.add(ExploreEventDetailAdapterItem(Type.EventHeader))
        if (detail.summary.isNotEmpty()) items.add(ExploreEventDetailAdapterItem(Type.Summary))
        if (detail.description.isNotEmpty() || detail.descriptionHtmlUrl.isNotEmpty() || detail.eventWebsiteUrl.isNotEmpty())
            items.add(ExploreEventDetailAdapterItem(Type.AboutEvent))
        if (detail.videoUrl.isNotEmpty()) items.add(ExploreEventDetailAdapterItem(Type.Video, detail.videoUrl))
        if (detail.tags.isNotEmpty()) items.add(ExploreEventDetailAdapterItem(Type.Tags))
        detail.sessionsList.forEach { items.add(ExploreEventDetailAdapterItem(Type.SessionHighlight, it)) }
        detail.speakersList.forEach { items.add(ExploreEventDetailAdapterItem(it)) }
        if (detail.registLink.isNotEmpty()) items.add(ExploreEventDetailAdapterItem(Type.RegisterLink))
        // A new adapter is set on every show(), so a refresh rebuilds the whole list from the new
        // detail.
        binding.rvItems.adapter = ExploreEventDetailAdapter(this, items, this, detail, eventID)

        binding.bottomButtonsComponent.visibility = View.VISIBLE
        // A joined event shows only Go to event. An event not yet joined shows Join when allowJoin
        // is set and Register when registLink is non-empty, so it can show both buttons or
        // neither.
        binding.btnGoToEvent.visibility = if (detail.joined) View.VISIBLE else View.GONE
        binding.btnJoin.visibility = if (!detail.joined && detail.allowJoin) View.VISIBLE else View.GONE
        binding.btnRegister.visibility = if (!detail.joined && detail.registLink.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * When signed out, the event is stored as the pre-signup selection and login opens, with the
     * event ID only when registration codes are allowed. When signed in, the verify task runs on
     * the thread-pool executor instead of AsyncTask's default serial one.
     */
    private fun join() {
        if (!EventUtil.isSignedIn()) {
            EventUtil.setPresignupSelectedEventID(eventID)
            startActivity(if (detail.regiCodeAllowed) IxsarenLoginActivity.build(this, eventID) else IxsarenLoginActivity.build(this))
            return
        }
        VerifyJoinEventTask(this, this, eventID, detail.regiCodeAllowed).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onSuccess(result: Map<String, Any>, eventID: String, regiAllowed: Boolean) {
        // The "result" value is compared without regard to case. A missing or non-string value
        // counts as a failure and leads to event-code input with the same regiAllowed flag.
        if ("success".equals(result["result"] as? String, ignoreCase = true)) {
            ActivityAction.goToMainTabsActivity(this, eventID)
        } else {
            ActivityAction.goToInputEventCode(this, eventID, regiAllowed)
        }
    }

    override fun onFail() {
        ToastUtil.showLongToastUpper(this, R.string.network_failed_msg)
    }

    /**
     * A null or empty URL does nothing, so a tap on a link the detail lacks has no effect.
     */
    private fun open(url: String?) {
        if (!url.isNullOrEmpty()) startActivity(WebViewActivity.build(this, url))
    }

    /**
     * Each handler opens, in WebViewActivity, a URL taken from the current detail at the moment of
     * the tap.
     */
    override fun onRegisterForEventOnDesktopClicked() = open(detail.registLink)
    override fun onSeeMoreBtnClicked(item: ExploreEventDetailAdapterItem) = open(detail.descriptionHtmlUrl)
    override fun onFacebookBtnClicked(item: ExploreEventDetailAdapterItem) = open(detail.facebookUrl)
    override fun onLinkedInBtnClicked(item: ExploreEventDetailAdapterItem) = open(detail.linkedinUrl)
    override fun onTwitterBtnClicked(item: ExploreEventDetailAdapterItem) = open(detail.twitterUrl)
    override fun onInstagramBtnClicked(item: ExploreEventDetailAdapterItem) = open(detail.instagramUrl)
    override fun onEventWebsiteLinkClicked() = open(detail.eventWebsiteUrl)
    override fun onLinkClicked(url: String?) = open(url)
}
