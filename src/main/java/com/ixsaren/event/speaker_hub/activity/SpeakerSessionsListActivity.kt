/*
 * Lists the user's speaker sessions from SpeakerSessionsDAO and refreshes them through
 * GetSpeakerSessionsTask, which reports back by local broadcast. onCreate registers the receiver
 * before starting the task so its result is not missed, draws the stored rows, then starts the
 * task. A successful broadcast redraws from the database. The Type extra chooses both the title
 * and which rows loadLocalData builds. A tapped row opens the session's poll list or its speaker
 * session detail, and onDestroy unregisters the receiver that onCreate registered.
 */
package com.ixsaren.event.speaker_hub.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.SessionDetailActivity
import com.ixsaren.event.databinding.ActivitySpeakerSessionsListBinding
import com.ixsaren.event.session_poll.activities.SessionPollsListActivity
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.speaker_hub.lists.SpeakerSessionsListAdapter
import com.ixsaren.event.speaker_hub.lists.SpeakerSessionsListAdapterItem
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO
import com.ixsaren.event.speaker_hub.tasks.GetSpeakerSessionsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.Tracking

/**
 * Speaker hub list of the user's own sessions, either with their new-activity counts (SESSION) or
 * with their poll counts (SESSIONPOLLS).
 */
class SpeakerSessionsListActivity : BoostActivity(), SpeakerSessionsListAdapter.InteractionHandler {

    enum class Type { SESSION, SESSIONPOLLS }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"

        fun build(context: Context, eventID: String, type: Type): Intent =
            Intent(context, SpeakerSessionsListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(TYPE, type.name)
    }

    private lateinit var binding: ActivitySpeakerSessionsListBinding
    private var eventID = ""
    private var type = Type.SESSION
    private val items = ArrayList<SpeakerSessionsListAdapterItem>()

    /**
     * Any result stops both spinners, but only a success reloads; on failure the current rows
     * stay.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.progressBar.visibility = View.GONE
            if (intent.getBooleanExtra(GetSpeakerSessionsTask.SUCCESS, false)) loadLocalData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakerSessionsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // valueOf throws for a missing or unknown name, so e.g. "" or "OTHER" falls back to
        // SESSION.
        type = runCatching { Type.valueOf(intent.getStringExtra(TYPE) ?: "") }.getOrDefault(Type.SESSION)
        setPageTitle(if (type == Type.SESSION) "My Sessions" else "Session Polls")
        binding.shimmerRvList.visibility = View.GONE
        binding.lvItems.layoutManager = LinearLayoutManager(this)
        binding.lvItems.adapter = SpeakerSessionsListAdapter(this, items, this)
        // A pull re-runs the task; the spinner stops only when the receiver gets the result.
        binding.swipeRefreshLayout.setOnRefreshListener { GetSpeakerSessionsTask.execute(eventID) }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetSpeakerSessionsTask.GET_SPEAKER_SESSIONS_UPDATES_RESULT))
        loadLocalData()
        // The progress bar stays visible until the task's broadcast arrives.
        binding.progressBar.visibility = View.VISIBLE
        GetSpeakerSessionsTask.execute(eventID)
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView(if (type == Type.SESSION) "Speaker Sessions List View" else "Speaker Session Polls List View")
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the database each time the screen returns to the front, so rows written
        // while another screen was on top show up.
        loadLocalData()
    }

    @Suppress("NotifyDataSetChanged")
    private fun loadLocalData() {
        items.clear()
        // The first item is a header carrying the event's local-time flag; it is added even when
        // there are no sessions.
        items.add(SpeakerSessionsListAdapterItem(EventUtil.shouldUseLocalTime(eventID)))
        if (type == Type.SESSION) {
            // SESSION rows pair each session with its update count from the DAO.
            for ((session, count) in SpeakerSessionsDAO.instance.selectSessionsWithUpdates(eventID)) {
                items.add(SpeakerSessionsListAdapterItem(session, count))
            }
        } else {
            // Poll response counts are keyed by session ID; a session missing from the map gets 0,
            // and its poll count comes from SessionPollDAO.
            val responses = SpeakerSessionsDAO.instance.getSessionPollResponsesMap(eventID)
            for (session in SpeakerSessionsDAO.instance.getSpeakerSessions(eventID)) {
                items.add(SpeakerSessionsListAdapterItem(session, responses[session.getID()] ?: 0,
                    SessionPollDAO.instance.getPollCountForSession(eventID, session.getID())))
            }
        }
        binding.lvItems.adapter?.notifyDataSetChanged()
    }

    override fun onSessionClicked(item: SpeakerSessionsListAdapterItem) {
        val sessionID = item.session.getID()
        // The target depends on the tapped item's type rather than the activity's type field.
        if (item.type == SpeakerSessionsListAdapterItem.Type.SESSIONPOLLS) {
            startActivity(SessionPollsListActivity.build(this, eventID, sessionID, SessionPollsListFragment.Type.SpeakerHubPolls))
        } else {
            startActivity(SessionDetailActivity.build(this, eventID, sessionID, SessionDetailActivity.SessionType.Speaker))
        }
    }
}
