/*
 * Moves a viewer from one agenda session to the next in the virtual access flow, builds the "next
 * session" banner text, and shows a session poll prompt. getNextSessions picks and orders the
 * candidate sessions, getBannerText turns the head of that list into text, and
 * getBannerTextUpdateHandler redraws that text every second. goToNextSession opens the screen that
 * fits the chosen session, then sends an in-process broadcast that carries the old session ID.
 * openSessionPollPrompt shows a poll sheet once per session, only inside a time window, and
 * records that it was shown.
 */
package com.ixsaren.agenda.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixsaren.agenda.activities.NetworkTableDetailActivity
import com.ixsaren.agenda.activities.RoundTableListActivity
import com.ixsaren.agenda.activities.SessionDetailActivity
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.bulletin_board.activities.VirtualAccessActivity
import com.ixsaren.bulletin_board.models.database.TopicDAO
import com.ixsaren.event.R
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultBottomSheet
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking

/**
 * All members sit in the companion object, so callers use them without creating an instance.
 */
class VirtualAccessHelper {

    companion object {

        const val REQUEST_CODE_SESSION_POLL_PROMPT = 101

        /**
         * Returns silently when the session ID is not in the DAO. The branch order matters:
         * networking and round table sessions go to their own screens even if they have video. The
         * video screen is used only when an embed URL exists, and every other case opens the plain
         * detail screen. Each branch starts the new screen first and then broadcasts the finish
         * action for oldSessionID.
         */
        fun goToNextSession(context: Context, activity: Activity, sessionID: String, oldSessionID: String) {
            val session = SessionsDAO.getInstance().get(sessionID) ?: return

            Tracking.GATrackAgenda("join_next_session", session.eventID)

            val topicID = TopicDAO
                    .getInstance()
                    .getTopicIDFromType(session.eventID, "session_qa")

            // Any non-empty live stream URL makes this true, which then picks both the embed URL
            // and the video service. A session with a live URL but an empty live embed URL falls
            // to the plain detail branch, even if a recorded embed exists.
            var isLiveStream = false
            if (session.liveStreamUrl.isNotEmpty()) {
                isLiveStream = true
            }

            when {
                session.sessionType =="networking" -> {
                    activity.startActivity(NetworkTableDetailActivity.build(context,session.eventID ,session.id))
                    broadcastToDestroyOldSessionDetailActivity(oldSessionID)
                }
                session.sessionType =="round_table" -> {
                    activity.startActivity(RoundTableListActivity.build(context,session.eventID ,session.id))
                    broadcastToDestroyOldSessionDetailActivity(oldSessionID)
                }
                getEmbeddedUrl(session, isLiveStream).isNotEmpty() -> {
                    // The list is started as a back stack with the detail screen first and the
                    // video screen on top, so Back from the video lands on a detail screen built
                    // without the poll prompt.
                    val intentList = mutableListOf<Intent>()
                    intentList.add(SessionDetailActivity.buildWithoutSessionPollPrompt(activity, session.eventID, session.id))
                    val videoService = if (isLiveStream) session.liveStreamVideoService else session.recordedVideoService
                    val intent =
                        if (session.isSimuliveOnly && isLiveStream) {
                            VirtualAccessActivity.buildFromAgendaSimuliveOnly(
                                context,
                                session.eventID,
                                topicID,
                                session.id,
                                session.simuliveUrlOrID,
                                session.title,
                                session.isSessionQAEnabled,
                                session.simuliveService,
                                ParsingUtil.stringToLong(session.startUnixTs)
                            )
                        } else {
                            VirtualAccessActivity.buildFromAgenda(
                                context, session.eventID,
                                topicID, session.id,
                                session.getEmbeddedUrlOrId(isLiveStream),
                                session.title,
                                session.isSessionQAEnabled,
                                isLiveStream,
                                EmbeddedVideoHelpers.VideoService.fromString(videoService))
                        }
                    intentList.add(intent)
                    activity.startActivities(intentList.toTypedArray())
                    broadcastToDestroyOldSessionDetailActivity(oldSessionID)
                }
                else -> {
                    val intent = SessionDetailActivity.build(context, session.eventID, session.id)
                    context.startActivity(intent)
                    broadcastToDestroyOldSessionDetailActivity(oldSessionID)
                }
            }
        }

        /**
         * Returns nothing unless the event's hybrid add-on is paid. From the DAO rows it drops the
         * current session's parent. It also drops sessions with no virtual meeting, unless they
         * are networking or round table. It then puts sessions that start before the current one
         * ends ahead of the rest. DAO order is kept inside each group.
         */
        fun getNextSessions(eventID: String, currentSession: Session): List<Session> {
            if (!EventUtil.getIsVirtualHybridAddonPaid(eventID)) {
                return emptyList()
            }
            val currentEndUnixTsStr = currentSession.endUnixTs
            val sessionsList = SessionsDAO.getInstance().getNextVirtualAccessSessionsList(eventID, currentEndUnixTsStr)
            val sessionsDuringCurrentSession = mutableListOf<Session>()
            val sessionsAfterCurrentSession = mutableListOf<Session>()

            for (s in sessionsList) {
                if (s.id == currentSession.parentID) continue
                if (s.virtualMeeting.isEmpty() && s.sessionType != "networking" && s.sessionType != "round_table") continue
                // The comparison is strict. With a current end of 1000, a session starting at 900
                // counts as during, and one starting at exactly 1000 counts as after.
                if (ParsingUtil.stringToLong(s.startUnixTs) < ParsingUtil.stringToLong(currentEndUnixTsStr)) {
                    sessionsDuringCurrentSession.add(s)
                } else {
                    sessionsAfterCurrentSession.add(s)
                }
            }
            return (sessionsDuringCurrentSession + sessionsAfterCurrentSession).toMutableList()
        }

        /**
         * Returns "" for an empty list. One session gives a type-specific sentence with its title.
         * Several sessions give a generic sentence. In both cases only the first element's start
         * time sets the minute count.
         */
        fun getBannerText(context: Context, nextSessions: List<Session>, eventID: String): String {
            if (nextSessions.isEmpty()) {
                return ""
            }
            // Converted to seconds so it compares directly with the Unix-second timestamp strings.
            val currentTime = System.currentTimeMillis() / 1000
            if (nextSessions.size == 1) {
                val firstSessionInList = nextSessions[0]
                if (ParsingUtil.stringToLong(firstSessionInList.startUnixTs) > currentTime) {
                    // Integer division truncates: a start 250 seconds away gives 4 minutes, and
                    // anything under 60 seconds gives 0.
                    val timeGap = ((ParsingUtil.stringToLong(firstSessionInList.startUnixTs) - currentTime) / 60).toInt()
                    if (firstSessionInList.sessionType == "networking") {
                        var bannerTextTheNextEvent = context.resources.getString(R.string.nextSession_banner_theNetworkingSession,
                            firstSessionInList.title)
                        bannerTextTheNextEvent += " " + context.resources.getQuantityString(R.plurals.nextSession_banner_gap, timeGap, timeGap)
                        return bannerTextTheNextEvent
                    } else if (firstSessionInList.sessionType == "round_table") {
                        // Round table text also includes the event's round table name, ahead of
                        // the session title.
                        var bannerTextTheNextEvent = context.resources.getString(R.string.nextSession_banner_theRoundTableSession,
                            EventUtil.getRoundTableName(eventID),
                            firstSessionInList.title)
                        bannerTextTheNextEvent += " " + context.resources.getQuantityString(R.plurals.nextSession_banner_gap, timeGap, timeGap)
                        return bannerTextTheNextEvent
                    } else {
                        var bannerTextTheNextEvent = context.resources.getString(R.string.nextSession_banner_theNextSession, firstSessionInList.title)
                        bannerTextTheNextEvent += " " + context.resources.getQuantityString(R.plurals.nextSession_banner_gap, timeGap, timeGap)
                        return bannerTextTheNextEvent
                    }
                } else {
                    // Elapsed whole minutes since the start: 130 seconds after the start gives 2.
                    val timeGap = ((currentTime - ParsingUtil.stringToLong(firstSessionInList.startUnixTs)) / 60).toInt()
                    if (firstSessionInList.sessionType == "networking") {
                        var bannerTextTheNextEvent = context.resources.getString(R.string.nextSession_banner_theNetworkingSession,
                            firstSessionInList.title)
                        bannerTextTheNextEvent += " " + context.resources.getQuantityString(R.plurals.nextSession_banner_alreadyStarted, timeGap, timeGap)
                        return bannerTextTheNextEvent
                    } else if (firstSessionInList.sessionType == "round_table") {
                        var bannerTextTheNextEvent = context.resources.getString(R.string.nextSession_banner_theRoundTableSession,
                            EventUtil.getRoundTableName(eventID),
                            firstSessionInList.title)
                        bannerTextTheNextEvent += " " + context.resources.getQuantityString(R.plurals.nextSession_banner_alreadyStarted, timeGap, timeGap)
                        return bannerTextTheNextEvent
                    } else {
                        var bannerTextTheNextEvent = context.resources.getString(R.string.nextSession_banner_theNextSession, firstSessionInList.title)
                        bannerTextTheNextEvent += " " + context.resources.getQuantityString(R.plurals.nextSession_banner_alreadyStarted, timeGap, timeGap)
                        return bannerTextTheNextEvent
                    }
                }
            } else if (nextSessions.size > 1) {
                // The first element may be an overlapping session rather than the earliest one,
                // because getNextSessions orders by group, not by start time.
                val firstSessionInList = nextSessions[0]
                if (ParsingUtil.stringToLong(firstSessionInList.startUnixTs) > currentTime) {
                    val timeGap = ((ParsingUtil.stringToLong(firstSessionInList.startUnixTs) - currentTime) / 60).toInt()
                    var bannerTextTheNextEvent = context.resources.getQuantityString(R.plurals.nextSession_banner_multipleSessionsGap,
                        timeGap, timeGap)
                    return bannerTextTheNextEvent
                } else {
                    val timeGap = ((currentTime - ParsingUtil.stringToLong(firstSessionInList.startUnixTs)) / 60).toInt()
                    var bannerTextTheNextEvent = context.resources.getQuantityString(R.plurals.nextSession_banner_multipleSessionsAlreadyStarted,
                        timeGap, timeGap)
                    return bannerTextTheNextEvent
                }
            }
            return ""
        }

        /**
         * The no-argument Handler binds to the calling thread's Looper, so this must be called on
         * a thread that has one, normally the main thread. The first update comes after one
         * second, so the TextView keeps its old text until then. The runnable then reposts itself
         * every second and never stops by itself. The caller removes its callbacks through the
         * returned handler. nextSessions is captured once, so only the time part of the text
         * changes.
         */
        fun getBannerTextUpdateHandler(context: Context, tvBanner: TextView, nextSessions: List<Session>, eventID: String): Handler {
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    tvBanner.text = getBannerText(context, nextSessions, eventID)
                    handler.postDelayed(this, 1000)
                }
            }, 1000)
            return handler
        }

        /**
         * Keeps list order and duplicates, one ID per session.
         */
        fun getIDsListFromSessionsList(sessionsList: List<Session>): List<String> {
            val IDsList = mutableListOf<String>()
            for (session in sessionsList) {
                IDsList.add(session.id)
            }
            return IDsList
        }

        /**
         * Uses the application context instead of a caller's context. LocalBroadcastManager
         * delivers only inside this process, to receivers registered for the same action string.
         */
        private fun broadcastToDestroyOldSessionDetailActivity(oldSessionID: String) {
            val intent = Intent(BROADCAST_ACTION_FINISH_SESSION_DETAIL_ACTIVITY)
            intent.putExtra(BROADCAST_SESSION_ID, oldSessionID)
            LocalBroadcastManager
                .getInstance(IxsarenApplication.getAppContext())
                .sendBroadcast(intent)
        }

        /**
         * Recorded sessions use the recorded embed URL, so an empty string here means no video to
         * embed for that mode.
         */
        private fun getEmbeddedUrl(session: Session, isLiveStream: Boolean): String {
            return if (isLiveStream) session.liveStreamEmbededUrl else session.recordedVideoEmbededUrl
        }

        /**
         * Exits early if the prompt was already recorded for this event and session pair.
         */
        fun openSessionPollPrompt(activity: Activity, session: Session) {
            if (EventUtil.hasShownSessionPollPrompt(session.eventID, session.id)) return

            val startTs = ParsingUtil.stringToLong(session.startUnixTs)
            val endTs = ParsingUtil.stringToLong(session.endUnixTs)
            val currentTs = System.currentTimeMillis() / 1000
            // only prompt from 15 minutes before the start until 15 minutes after the end
            if (currentTs < startTs - 900 || currentTs > endTs + 900) {
                return
            }

            val sessionPollList = SessionPollDAO
                .getInstance()
                .selectFromSession(session.eventID, session.id)
            if (sessionPollList.isEmpty()) {
                return
            }

            // Only whether such a poll exists matters; the matched poll itself is not used, and
            // the sheet loads by event and session ID.
            sessionPollList.find {
                !it.answered && it.shouldPrompt
            } ?: return
            val promptSheet = AnswerPollAndShowResultBottomSheet.build(session.eventID, session.id)
            // Only AppCompatActivity can host the sheet. For other activities nothing is shown or
            // recorded, so a later call can try again.
            if (activity is AppCompatActivity) {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(promptSheet, "AnswerPollAndShowResultBottomSheet")
                    .commitAllowingStateLoss()
                // Set only after the sheet is added, so failing earlier checks never mark the
                // prompt as shown.
                EventUtil.setHasShownSessionPollPrompt(session.eventID, session.id, true)
            }
        }

        /**
         * Receivers must match these exact action and extra-key strings to find the session ID in
         * the broadcast.
         */
        const val BROADCAST_ACTION_FINISH_SESSION_DETAIL_ACTIVITY = "finish_session_detail_activity"
        const val BROADCAST_SESSION_ID = "broadcast_session_id"

    }
}
