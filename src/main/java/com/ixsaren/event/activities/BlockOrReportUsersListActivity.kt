/*
 * Lists the event's attendees, other than the user, with block, unblock or report actions
 * depending on the type extra. onCreate builds the list from local stores first, then asks
 * BlockUsers for the blocked users. Each success rebuilds the list from local data through
 * loadLocalData. Block and unblock taps go to BlockUsers with the same callback; report taps open
 * BlockOrReportActivity.
 */
package com.ixsaren.event.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.lists.BlockUsersAdapter
import com.ixsaren.event.lists.BlockUsersAdapterItem
import com.ixsaren.event.network.BlockUsers
import com.ixsaren.util.EventUtil

/**
 * Attendees of the event with a Block/Unblock button (Block) or a Report button (Report).
 */
class BlockOrReportUsersListActivity : BoostActivity(), BlockUsersAdapter.InteractionHandler {

    enum class Type { Block, Report }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"

        fun build(context: Context, eventID: String, type: Type): Intent =
            Intent(context, BlockOrReportUsersListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(TYPE, type.name)
    }

    private lateinit var recyclerView: RecyclerView
    private val items = ArrayList<BlockUsersAdapterItem>()
    private var eventID = ""
    private var type = Type.Block

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // A missing or unknown type name makes valueOf throw, and runCatching turns that into
        // Block.
        type = runCatching { Type.valueOf(intent.getStringExtra(TYPE) ?: "") }.getOrDefault(Type.Block)
        recyclerView = RecyclerView(this)
        setContentView(recyclerView)
        setPageTitle(if (type == Type.Block) "Block Users" else "Report Users")
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = BlockUsersAdapter(this, items, this, type)
        // Local data shows immediately, and the server response only triggers another local
        // rebuild.
        loadLocalData()
        BlockUsers.getBlockedUsers(eventID, callback())
    }

    @Suppress("NotifyDataSetChanged")
    private fun loadLocalData() {
        // A set makes the per-attendee blocked check a lookup.
        val blocked = EventUtil.getBlockedPids(eventID).toSet()
        val myPid = AttendeeDAO.getInstance().getMyPid(eventID)
        items.clear()
        for (attendee in AttendeeDAO.getInstance().selectWithListing(eventID)) {
            // The user's own pid is skipped, so the user can't act on themselves.
            if (attendee.getID() == myPid) continue
            // Each item records whether the attendee is blocked, plus the action type of this
            // screen.
            items.add(BlockUsersAdapterItem(attendee, blocked.contains(attendee.getID())).also { it.actionType = type })
        }
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * A new callback is made per request. Success reads nothing from the response and just
     * rebuilds from local data.
     */
    private fun callback() = object : BlockUsers.Callback {
        override fun onSuccess(response: Map<String, Any>) = loadLocalData()
        override fun onFailure(errorMsg: String?, errorType: String?) = broadcastBackendFailure(errorMsg, errorType)
    }

    override fun onReportClicked(item: BlockUsersAdapterItem) {
        // The report form opens with the attendee's name prefilled.
        startActivity(BlockOrReportActivity.build(this, eventID, BlockOrReportActivity.Type.ReportContent, item.attendee.getName()))
    }

    override fun onBlockClicked(item: BlockUsersAdapterItem) = BlockUsers.blockUser(eventID, item.attendee.getID(), callback())

    override fun onUnblockClicked(item: BlockUsersAdapterItem) = BlockUsers.unblockUser(eventID, item.attendee.getID(), callback())
}
