/*
 * Lists raffle winners fetched through SessionGamificationTask for the event (empty session ID) or
 * for one session. From the list the user can send congratulations or open a winner's profile. The
 * items list is shared by reference with the adapter: every change clears and refills it or
 * mutates an item, then calls notifyDataSetChanged. Congratulations go to one of two endpoints,
 * chosen by whether the session ID is empty. On success the item's winner map is replaced by a
 * copy marked congratulated, with its count raised by one.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.lists.list.SessionGamificationWinnersAdapter
import com.ixsaren.agenda.lists.list.SessionGamificationWinnersAdapterItem
import com.ixsaren.agenda.tasks.SessionGamificationTask
import com.ixsaren.event.databinding.ActivitySessionGamificationWinnersBinding
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.ParsingUtil

/**
 * Winners of the session attendance raffle, or of one networking / round table session's raffle.
 */
class SessionGamificationWinnersActivity : BoostActivity(), SessionGamificationWinnersAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val TYPE = "type"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, SessionGamificationWinnersActivity::class.java).putExtra(EVENT_ID, eventID)

        /**
         * Chains onto the event build, so the event ID is always present next to the session ID
         * and type.
         */
        fun build(context: Context, eventID: String, sessionID: String, type: SessionGamificationCoachmarkActivity.Type): Intent =
            build(context, eventID).putExtra(SESSION_ID, sessionID).putExtra(TYPE, type.name)

        /** True when [myPid] is the "pid" of one of the [winners]. */
        fun isUserWinner(myPid: String, winners: List<Map<String, *>>): Boolean =
            myPid.isNotEmpty() && winners.any { ParsingUtil.safeGetStr(it, "pid", "") == myPid }
    }

    private lateinit var binding: ActivitySessionGamificationWinnersBinding
    private lateinit var adapter: SessionGamificationWinnersAdapter
    /**
     * Owned here and handed to the adapter, which displays this same list, so changes show only
     * after a notify call.
     */
    private val items = ArrayList<SessionGamificationWinnersAdapterItem>()
    private var eventID = ""
    /**
     * Empty means the event attendance raffle; this value also picks the congratulations endpoint.
     */
    private var sessionID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionGamificationWinnersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        adapter = SessionGamificationWinnersAdapter(this, items, this, eventID)
        binding.rvWinners.layoutManager = LinearLayoutManager(this)
        binding.rvWinners.adapter = adapter
        binding.btnDone.setOnClickListener { finish() }
        fetchWinners()
    }

    private fun fetchWinners() {
        binding.progressBar.visibility = View.VISIBLE
        SessionGamificationTask.getSessionGamificationWinners(eventID, sessionID, object : SessionGamificationTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                binding.progressBar.visibility = View.GONE
                // Cleared before refilling so a repeated fetch does not append duplicates. A
                // response without "winners" gives an empty list.
                items.clear()
                ParsingUtil.safeGetArrayMap(response, "winners", ArrayList())
                    .forEach { items.add(SessionGamificationWinnersAdapterItem(it)) }
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onCongratsClicked(item: SessionGamificationWinnersAdapterItem) {
        val targetID = ParsingUtil.safeGetStr(item.winner, "pid", "")
        // The isUpdating flag stops a second tap on the same winner while its request runs. A
        // winner with no pid has no target to congratulate.
        if (targetID.isEmpty() || item.isUpdating) return
        // Set and redrawn before the request so the adapter can show the item as busy.
        item.isUpdating = true
        adapter.notifyDataSetChanged()
        val params = RetrofitService.composeRequestParams()
        val call = if (sessionID.isEmpty()) RetrofitService.getInterface().sendSessionGamificationCongrats(eventID, targetID, params)
                   else RetrofitService.getInterface().sendNetworkingGamificationCongrats(eventID, sessionID, targetID, params)
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                item.isUpdating = false
                // Builds a new map from the old one and swaps it into the item, rather than
                // writing into item.winner.
                val winner = LinkedHashMap(item.winner)
                winner["congratulated"] = "yes"
                // For example, "3" becomes "4", and a missing count reads as "0" and becomes "1".
                winner["num_congrats"] = (ParsingUtil.stringToInt(ParsingUtil.safeGetStr(item.winner, "num_congrats", "0")) + 1).toString()
                item.winner = winner
                adapter.notifyDataSetChanged()
            }

            // Only the busy flag is cleared, so the winner's congratulated state stays as it was.
            // The error text comes from the handler's server error fields.
            override fun onFailure() {
                item.isUpdating = false
                adapter.notifyDataSetChanged()
                broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    override fun onWinnerClicked(item: SessionGamificationWinnersAdapterItem) {
        val pid = ParsingUtil.safeGetStr(item.winner, "pid", "")
        if (pid.isEmpty()) return
        // Only the ID and event ID are set; the detail screen receives this minimal attendee in
        // serialized form under that extra key.
        val attendee = com.ixsaren.attendees.models.Attendee()
        attendee.setID(pid)
        attendee.setEventID(eventID)
        startActivity(Intent(this, DetailActivity::class.java)
            .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize()))
    }
}
