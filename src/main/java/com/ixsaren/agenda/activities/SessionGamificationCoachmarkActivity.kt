/*
 * Shows a one-screen raffle introduction whose text comes either from the event's session
 * attendance raffle info or from a stored session's raffle fields. Which source is used depends on
 * whether both a valid type and a found session are present. The build overloads write the extras
 * that onCreate reads back; the second overload adds the type and session ID so the screen
 * switches to that session's raffle. The prize button opens the contest rules screen through the
 * build overload that matches the same choice, so both screens describe the same raffle.
 */
package com.ixsaren.agenda.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityNetworkAndRoundTableGamificationCoachmarkBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Introduces a raffle: the session attendance one (by event) or a networking / round table
 * session's one. Dismissing with the main button returns RESULT_OK.
 */
class SessionGamificationCoachmarkActivity : AppCompatActivity() {

    /**
     * Sent in the intent by name; onCreate turns an unknown or missing name into null, which makes
     * the screen fall back to the event raffle.
     */
    enum class Type { SpeedNetworking, RoundTable }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val TYPE = "type"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, SessionGamificationCoachmarkActivity::class.java).putExtra(EVENT_ID, eventID)

        /**
         * Chains onto the event-only build, so this intent carries all three extras.
         */
        fun build(context: Context, eventID: String, type: Type, sessionID: String): Intent =
            build(context, eventID).putExtra(TYPE, type.name).putExtra(SESSION_ID, sessionID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNetworkAndRoundTableGamificationCoachmarkBinding.inflate(layoutInflater)
        // The binding's field root is the layout's inner ScrollView (id root); the screen is getRoot(), the layout's own root.
        setContentView(binding.getRoot())
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        // Matching is exact: "RoundTable" gives Type.RoundTable, while "roundtable" or a missing
        // extra gives null.
        val type = intent.getStringExtra(TYPE)?.let { name -> Type.values().firstOrNull { it.name == name } }
        // Null when no session ID was passed or the DAO's get returns null; either case selects
        // the event raffle below.
        val session = if (sessionID.isEmpty()) null else SessionsDAO.getInstance().get(sessionID)
        // A table session's coachmark shows once: its list screens read this before opening it.
        if (sessionID.isNotEmpty()) EventUtil.setHaveShownNetworkAndRoundTableGamificationCoachmark(eventID, sessionID, true)

        binding.btnAddToAgenda.visibility = View.GONE
        binding.btnJoin.setLabel(getString(R.string.generic_gotIt))
        binding.btnJoin.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.btnViewPrize.setLabel(getString(R.string.networkingRound_gamification_inTable_viewPrizeBtn))
        binding.btnViewPrize.setOnClickListener {
            // Uses the same null test as the text below. The session overload passes the session
            // ID and type but no event ID.
            startActivity(if (type == null || session == null) SessionGamificationContestRulesActivity.build(this, eventID)
                          else SessionGamificationContestRulesActivity.build(this, sessionID, type))
        }

        // The early return keeps the session-based text below from running.
        if (type == null || session == null) {
            val info = EventUtil.getSessionAttendanceGamificationInfo(eventID)
            binding.tvTitle.text = getString(R.string.home_agenda_gamification_winPrize)
            binding.tvContent.text = ParsingUtil.safeGetStr(info, "prize_description", "")
            return
        }
        // In the example where needed is 3, the title reads the speed networking string formatted
        // with 3, or the round table plural chosen for 3 and formatted with 3.
        val needed = session.gamificationTotalRequirement
        binding.tvTitle.text = if (type == Type.SpeedNetworking)
            getString(R.string.networking_gamification_sessionList_win, needed)
        else resources.getQuantityString(R.plurals.roundTable_gamification_sessionList_win, needed, needed)
        binding.tvContent.text = session.gamificationPrizeDescription
    }
}
