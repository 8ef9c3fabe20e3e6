package com.ixsaren.agenda.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.agenda.fragments.FragmentAgenda
import com.ixsaren.agenda.lists.list.SessionListAdapter
import com.ixsaren.agenda.lists.list.SessionListAdapterItem
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation
import com.ixsaren.agenda.models.sessions.OneToOneMeeting
import com.ixsaren.agenda.models.sessions.PersonalActivity
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.attendees.activities.AttendeeListActivity
import com.ixsaren.event.databinding.ActivityJoinNextSessionsListBinding
import com.ixsaren.meeting_scheduler.MeetingRequest
import com.ixsaren.model.db.TrackDAO

/**
 * Lists the sessions the user can join next from a video session; the chosen one goes back as
 * "result_session_id".
 */
class JoinNextSessionsListActivity : AppCompatActivity(), SessionListAdapter.UserInteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_IDS = "session_ids"
        private const val RESULT_SESSION_ID = "result_session_id"

        fun build(context: Context, eventID: String, sessionIDs: List<String>): Intent =
            Intent(context, JoinNextSessionsListActivity::class.java)
                .putExtra(EVENT_ID, eventID)
                .putStringArrayListExtra(SESSION_IDS, ArrayList(sessionIDs))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJoinNextSessionsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val ids = intent.getStringArrayListExtra(SESSION_IDS) ?: arrayListOf()
        val sessions = SessionsDAO.getInstance().getSessionsFromIdList(ids).sortedBy { ids.indexOf(it.id) }
        val items = sessions.map { s ->
            SessionListAdapterItem().apply {
                type = 2
                session = s
                withJoinNextSessionButton = true
            }
        }
        binding.lvSession.layoutManager = LinearLayoutManager(this)
        binding.lvSession.adapter = SessionListAdapter(this, items, this, eventID,
                TrackDAO.getInstance().select(eventID), FragmentAgenda.BrowsingContext.SESSION_DETAILS)
    }

    override fun onJoinSessionButtonClicked(item: SessionListAdapterItem) {
        val session = item.session ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_SESSION_ID, session.id))
        finish()
    }

    override fun onSessionClicked(item: SessionListAdapterItem) = onJoinSessionButtonClicked(item)

    // The rows here are session rows only (type 2); their join button replaces the add-to-agenda area.
    override fun onAddToMyAgendaClicked(item: SessionListAdapterItem) {} // not offered: the join-next button hides the add area
    override fun onMeetingClicked(meetingRequest: MeetingRequest?) {} // not offered: no meeting request rows here
    override fun onAddMeetingClicked() {} // not offered: no add-meeting row here
    override fun onPersonalMeetingClicked(activity: PersonalActivity?) {} // not offered: no personal meeting rows here
    // A networking session's lunch-mate button opens its attendees, as the agenda does.
    override fun onPreEventClicked(session: Session?) {
        session?.let { startActivity(AttendeeListActivity.build(this, it.eventID, it)) }
    }
    override fun onToggleTimezoneClicked() {} // not offered: no timezone header row here
    override fun onViewPrizeAndRulesClicked() {} // not offered: no gamification rows here
    override fun onViewWinnersClicked() {} // not offered: no gamification rows here
    override fun onShareMyAchievementClicked(item: SessionListAdapterItem) {} // not offered: no gamification rows here
    override fun onMeetingSchedulerMeetingClicked(meeting: OneToOneMeeting) {} // not offered: no meeting scheduler rows here
    override fun onMeetingSchedulerBlockClicked(block: AgendaMeetingSchedulerBlock) {} // not offered: no meeting scheduler rows here
    override fun onMeetingSpacesReservationClicked(reservation: AgendaMeetingSpacesReservation) {} // not offered: no reservation rows here
    override fun onAddNotesClicked(session: Session) {} // not offered: the rows aren't marked as in my agenda, so notes stay hidden
}
