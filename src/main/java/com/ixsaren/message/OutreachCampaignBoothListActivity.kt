/*
 * Lists the booths that sent outreach campaigns for one event and type, through
 * OutreachCampaignBoothListViewModel; tapping a row opens OutreachCampaignActivity for that booth
 * with the same event, type and thread. Each emission of the view model's items replaces a local
 * list, which the inner adapter reads directly. A local broadcast receiver registered in onCreate
 * and removed in onDestroy ends the syncing state when an exhibitor list, sponsor list or private
 * message fetch reports back. It reloads local data only for the private message result.
 */
package com.ixsaren.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask
import com.ixsaren.event.R
import com.ixsaren.event.expo.util.FetchExhibitorsListTask
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.event.sponsor.network.SponsorListTask
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.message.lists.OutreachCampaignBoothListAdapterItem
import com.ixsaren.message.lists.ViewHolderExhibitorOutreachCampaignMessageListExhibitor
import com.ixsaren.message.util.LibUtil
import com.ixsaren.message.view_models.OutreachCampaignBoothListViewModel
import com.ixsaren.message.view_models.OutreachCampaignBoothListViewModelFactory

/**
 * The exhibitor (or sponsor) booths that sent me outreach campaigns, newest first; a booth opens
 * its campaign messages. No layout exists for it, so the list is built in code.
 */
class OutreachCampaignBoothListActivity : BoostActivity() {
    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"
        private const val THREAD_ID = "thread_id"

        fun build(context: Context, eventID: String, type: OutreachCampaignHomeViewModel.Type, threadID: String): Intent =
            Intent(context, OutreachCampaignBoothListActivity::class.java)
                .putExtra(EVENT_ID, eventID)
                .putExtra(TYPE, type.name)
                .putExtra(THREAD_ID, threadID)
    }

    private lateinit var viewModel: OutreachCampaignBoothListViewModel
    /**
     * The BoothAdapter reads this list directly, and each emission of adapterItems replaces its
     * whole contents.
     */
    private val items = mutableListOf<OutreachCampaignBoothListAdapterItem>()

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a new private-message result changes the stored messages, so only that action
            // reloads local data.
            if (intent.action == GetPrivateMessageTask.GET_PRIVATE_MESSAGE_TASK_RESULT) viewModel.loadLocalData()
            // Any of the three registered results ends the refresh indicator.
            viewModel.updateIsSyncing(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = OutreachCampaignHomeViewModel.Type.entries.firstOrNull { it.name == intent.getStringExtra(TYPE) }
            ?: OutreachCampaignHomeViewModel.Type.Exhibitor
        viewModel = ViewModelProvider(this, OutreachCampaignBoothListViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "", type,
            intent.getStringExtra(THREAD_ID) ?: ""))[OutreachCampaignBoothListViewModel::class.java]

        val adapter = BoothAdapter()
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val swipeRefresh = SwipeRefreshLayout(this)
        swipeRefresh.addView(recyclerView)
        swipeRefresh.setOnRefreshListener { viewModel.syncWithServer(true) }
        setContentView(swipeRefresh)

        viewModel.adapterItems.observe(this) {
            items.clear()
            items.addAll(it)
            // The list is replaced wholesale, so every row is rebound rather than diffed.
            adapter.notifyDataSetChanged()
        }
        // When the flag turns true, the items are rebuilt from the view model's
        // messagesFromBooths.
        viewModel.shouldSearchByKeyword.observe(this) { if (it) viewModel.buildAdapterItems(viewModel.messagesFromBooths) }
        viewModel.syncing.observe(this) { swipeRefresh.isRefreshing = it }
        viewModel.pageTitle.observe(this) { setPageTitle(it) }

        val filter = IntentFilter().apply {
            addAction(FetchExhibitorsListTask.FETCH_EXHIBITORS_LIST_TASK_RESULT)
            addAction(SponsorListTask.FETCH_SPONSORS_LIST_TASK_RESULT)
            addAction(GetPrivateMessageTask.GET_PRIVATE_MESSAGE_TASK_RESULT)
        }
        // viewModel is assigned before the receiver is registered, so onReceive never reaches the
        // lateinit field before it is set.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter)
        viewModel.initialize()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops broadcasts from reaching a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver)
        super.onDestroy()
    }

    private inner class BoothAdapter : RecyclerView.Adapter<ViewHolderExhibitorOutreachCampaignMessageListExhibitor>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolderExhibitorOutreachCampaignMessageListExhibitor(
            LayoutInflater.from(parent.context).inflate(R.layout.outreach_campaign_message_list_booth_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolderExhibitorOutreachCampaignMessageListExhibitor, position: Int) {
            val booth = items[position].outreachCampaignMessages
            val context = holder.itemView.context
            UIUtil.setImageView(context, booth.boothLogo, R.drawable.exhibitor_logo_default, holder.ivLogo,
                booth.mostRecentMessage.messageServerThreadId)
            holder.tvName.text = booth.boothName
            // A booth with unread messages is shown with its name in bold.
            holder.tvName.setTypeface(null, if (booth.hasUnread()) Typeface.BOLD else Typeface.NORMAL)
            holder.tvMessage.text = booth.getMostRecentMessageText()
            val time = LibUtil.getTimeDifference(LibUtil.convertTimeStampToDate(booth.mostRecentMessage.messageDate))
            // With 3 messages, the row shows the elapsed time followed by ", 3" and the messages
            // label; with a single message, only the time is shown.
            holder.tvTimeAndCount.text = if (booth.messages.size > 1)
                time + ", " + booth.messages.size + " " + context.getString(R.string.generic_messages) else time
            holder.llRoot.setOnClickListener {
                // The row passes on the list's own event, type and thread ID, adding the booth ID
                // of the row that was tapped.
                startActivity(OutreachCampaignActivity.build(context, viewModel.eventID, booth.boothID, viewModel.type, viewModel.threadID))
            }
        }
    }
}
