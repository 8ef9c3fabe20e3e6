/*
 * Shows a raffle's prize, its requirement and the user's progress, as text and as a progress bar.
 * The mode depends on whether a session ID extra is present. Without it, the event's attendance
 * raffle info supplies the prize and the required stamp count, and progress is the number of
 * collected stamps. With it, the stored session supplies the prize and requirement, and progress
 * is read from the stored networking or round table progress map for that session. Both modes cap
 * the bar the same way, so the text can show more progress than the bar.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivitySessionGamificationContestRulesBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Prize and requirements of the session attendance raffle (by event), or of a networking / round
 * table session's raffle (by session), with the user's progress.
 */
class SessionGamificationContestRulesActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val TYPE = "type"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, SessionGamificationContestRulesActivity::class.java).putExtra(EVENT_ID, eventID)

        /**
         * No event ID is put here; the session branch takes it from the stored session instead.
         */
        fun build(context: Context, sessionID: String, type: SessionGamificationCoachmarkActivity.Type): Intent =
            Intent(context, SessionGamificationContestRulesActivity::class.java)
                .putExtra(SESSION_ID, sessionID).putExtra(TYPE, type.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySessionGamificationContestRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnDone.setOnClickListener { finish() }

        val sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        // An empty or missing session ID selects the event raffle, so the event build must be used
        // for that case.
        if (sessionID.isEmpty()) {
            // Session attendance raffle: one stamp per attended session
            val eventID = intent.getStringExtra(EVENT_ID) ?: ""
            val info = EventUtil.getSessionAttendanceGamificationInfo(eventID)
            // A missing "min_progress" is read as "0".
            val needed = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(info, "min_progress", "0"))
            // Progress here is the size of the collected stamps list, not a stored number.
            val collected = EventUtil.getSessionGamificationStampsCollected(eventID).size
            binding.tvPrize.text = ParsingUtil.safeGetStr(info, "prize_description", "")
            binding.tvStampsNeeded.text = needed.toString()
            binding.tvTimeNeeded.visibility = View.GONE
            binding.llSessionAttendanceHowToParticipate.visibility = View.VISIBLE
            binding.tvMyCompleted.text = getString(R.string.sessionGamification_stampsCollectedFraction, collected, needed)
            // The max is kept at least 1. For example, needed 5 and collected 7 give max 5 and
            // progress 5, a full bar, while the text still gets 7 and 5. With needed 0, the max is
            // 1 and the progress is minOf(collected, 0) = 0.
            binding.gamificationProgressBar.max = maxOf(needed, 1)
            binding.gamificationProgressBar.progress = minOf(collected, needed)
            return
        }

        // If the session is not stored, the screen keeps its layout defaults, and only the Done
        // button is wired.
        val session = SessionsDAO.getInstance().get(sessionID) ?: return
        // valueOf throws for an empty or unknown name, and that case falls back to
        // SpeedNetworking.
        val type = try {
            SessionGamificationCoachmarkActivity.Type.valueOf(intent.getStringExtra(TYPE) ?: "")
        } catch (e: IllegalArgumentException) {
            SessionGamificationCoachmarkActivity.Type.SpeedNetworking
        }
        val needed = session.gamificationTotalRequirement
        val progress = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(
            EventUtil.getNetworkingAndRoundTableGamificationProgress(session.eventID, sessionID), "user_progress", "0"))
        binding.tvPrize.text = session.gamificationPrizeDescription
        binding.llSessionAttendanceHowToParticipate.visibility = View.GONE
        binding.tvStampsNeeded.visibility = View.GONE
        // The same needed and progress numbers fill minute-based strings for speed networking and
        // table-based plurals for round tables.
        if (type == SessionGamificationCoachmarkActivity.Type.SpeedNetworking) {
            binding.tvTimeNeeded.text = resources.getQuantityString(R.plurals.networking_gamification_details_stayMinutes, needed, needed)
            binding.tvMyCompleted.text = getString(R.string.networking_gamification_minStayed, progress)
        } else {
            binding.tvTimeNeeded.text = resources.getQuantityString(R.plurals.roundTable_gamification_tableList_visitTables, needed, needed)
            binding.tvMyCompleted.text = resources.getQuantityString(R.plurals.roundTable_gamification_tablesVisited, progress, progress)
        }
        binding.gamificationProgressBar.max = maxOf(needed, 1)
        // Capped the same way as the event branch, so progress past the requirement shows a full
        // bar.
        binding.gamificationProgressBar.progress = minOf(progress, needed)
    }
}
