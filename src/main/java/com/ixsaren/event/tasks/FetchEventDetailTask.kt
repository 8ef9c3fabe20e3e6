/*
 * Loads an event's detail from the server. On a response not marked as cached, it spreads the
 * fields across per-event settings, a database copy and a series of follow-up fetches, one for
 * each role hub the user has. execute is the entry point and uses isExecutingForEvent to keep at
 * most one request in flight per event ID. The handler callbacks in fetch clear that flag, and
 * every outcome except a silent failure is announced as a local broadcast with the
 * FETCH_EVENT_DETAIL_TASK_RESULT action and extras under the constants' keys. processResponse is
 * public, so it can also be run on a response map without a request.
 */
package com.ixsaren.event.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.artifacts_center.network.ArtifactResultsTask
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.event.expo.network.ExhibitorChatroomTask
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.event.expo.tasks.LeadGenTask
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import com.ixsaren.event.network.BlockUsers
import com.ixsaren.event.speaker_hub.tasks.GetSpeakerSessionsTask
import com.ixsaren.event.sponsor.network.MySponsorTask
import com.ixsaren.message.tasks.MessageTemplatesTask
import com.ixsaren.model.db.EventDetailDAO
import com.ixsaren.model.db.EventDetailRecord
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

object FetchEventDetailTask {
    const val FETCH_EVENT_DETAIL_TASK_RESULT = "fetch_event_detail_task_result"
    const val SUCCESS = "success"
    const val RESPONSE = "response"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    /**
     * This flag is true from execute until one of the three handler callbacks clears it. If none
     * of them runs, it stays true and later execute calls for that event return early.
     */
    val isExecutingForEvent : MutableMap<String, Boolean> = HashMap()

    const val BROADCAST_NO_EXHIBITOR_POPUP = "broadcast_no_exhibitor_popup"

    fun execute(eventID: String) {
        // With an empty ID nothing is sent and nothing is broadcast, so listeners hear nothing.
        if (eventID.isEmpty()) return
        // A repeat call while a request for the same event is pending is dropped without any
        // broadcast. Listeners get one result for both calls.
        if (isExecutingForEvent[eventID] == true) return
        isExecutingForEvent[eventID] = true
        fetch(eventID)
    }

    private fun fetch(eventID: String) {
        RetrofitService.getInterface().getEventDetail(eventID, RetrofitService.composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    // The flag is cleared before any processing, so processResponse failing does
                    // not leave the event locked.
                    isExecutingForEvent[eventID] = false

                    // Cached event detail response? Skip processing.
                    if (response.containsKey("cache") &&
                        "yes" == response["cache"]) {
                        // Do nothing!
                    } else {
                        processResponse(eventID, response)
                    }
                    broadcast(response, true, null, null)
                }

                override fun onFailure() {
                    isExecutingForEvent[eventID] = false
                    // On failure the broadcast carries a null response along with the handler's
                    // server error message and type.
                    broadcast(null, false, serverErrorMsg, serverErrorType)
                }

                // No need to broadcast.
                override fun onSilentFailure() {
                    // A silent failure sends no broadcast, so a screen waiting for the result is
                    // not told that the request ended.
                    isExecutingForEvent[eventID] = false
                }
            }
        )
    }

    fun processResponse(eventID: String, response: Map<String, Any>) {
        // Parse info dictionary
        val info = ParsingUtil.safeGetMap(response, "info", HashMap())

        // Additional resources layout mode (grid or list view)
        val viewType = ParsingUtil.safeGetStr(info, "resources_layout", "grid")
        // Any other value is ignored, for example "table", and the previously stored layout is
        // kept.
        if (viewType == "grid" || viewType == "list") {
            EventUtil.setAdditionalResourcesViewType(eventID, viewType)
        }

        // Event logo image URL
        EventUtil.setEventLogoUrl(eventID, ParsingUtil.safeGetStr(info, "icon_url",""))

        // The artifact center's name and what its items are called (e.g. "poster")
        EventUtil.setArtifactCenterName(eventID, ParsingUtil.safeGetStr(info, "artifact_center_name", ""))
        EventUtil.setArtifactItemName(eventID, ParsingUtil.safeGetStr(info, "artifact_item_name", ""))
        // What the event calls its round tables (their Program rows' label)
        EventUtil.setRoundTableName(eventID, ParsingUtil.safeGetStr(info, "round_table_name", ""))

        // Is user a distinguished speaker
         EventUtil.setIsDistinguishedSpeaker(
             eventID,
             ParsingUtil.stringToBool(ParsingUtil.safeGetStr(
                 info,
                 "is_distinguished_speaker",
                 ParsingUtil.boolToString(EventUtil.getIsDistinguishedSpeaker(eventID)))
             )
         )

        // Backup the whole response to db
        val eventDetailRecord = EventDetailRecord(eventID, JSONUtil.stringFromObject(response))
        // The whole response, hubs included, is stored as JSON keyed by event ID. This happens
        // before the basics from info are saved.
        EventDetailDAO.getInstance().add(eventDetailRecord)
        EventUtil.saveEventBasics(eventID, info)

        // Header background color
        EventUtil.setEventHeaderColor(eventID, ParsingUtil.safeGetStr(info, "brand_header", ""))

        // Share message
        EventUtil.setEventShareMsg(eventID, ParsingUtil.safeGetStr(info, "share_msg", ""))

        // Start/end date of the event
        EventUtil.setEventStartDate(eventID, ParsingUtil.safeGetStr(info, "start_date", ""))
        EventUtil.setEventEndDate(eventID, ParsingUtil.safeGetStr(info,"end_date", ""))

        // EBB
        GetAllEbbMessageTask.executeForEvent(eventID)

        // Attendee list
        GetAttendeeListTask.executeForEvent(eventID)

        // Agenda
        GetSessionsTask.executeForEvent(eventID,EventUtil.getAgendaDays(eventID) == null)

        // Blocked user IDs
        BlockUsers.getBlockedUsers(eventID, null)

        // Message templates
        MessageTemplatesTask.getMessageTemplates(eventID, null)

        // Agenda speaker/presenter
        val speakerHub = ParsingUtil.safeGetArrayMap(response, "speaker_hub", emptyList())
        // A non-empty hub marks the user as a speaker and fetches their sessions. An empty or
        // missing hub writes false, so a stale true is cleared.
        if (!speakerHub.isEmpty()) {
            GetSpeakerSessionsTask.execute(eventID)
            EventUtil.setIsSpeaker(eventID, true)
        }
        else {
            EventUtil.setIsSpeaker(eventID, false)
        }

        // Session moderator
        if (response.containsKey("volunteer_hub")) {
            val volunteerHub = ParsingUtil.safeGetArrayMap(response, "volunteer_hub", emptyList())
            // One item with type "session_moderation" is enough, and the loop still visits every
            // item. No flag is stored for this role.
            var isSessionModerator = false
            for (item in volunteerHub) {
                val type = ParsingUtil.safeGetStr(item, "type", "")
                if (type == "session_moderation") {
                    isSessionModerator = true
                }
            }

            // This only triggers a fetch. Unlike the speaker role, nothing is written when the
            // user is not a moderator.
            if (isSessionModerator) {
                GetSessionModeratorSessionsTask.execute(eventID)
            }
        }

        // Exhibitor
        var isExhibitor = false
        var isSponsor = false
        var showsIxsarenAcademy = false
        if (response.containsKey("exhibitor_hub")) {
            val exhibitorHub = ParsingUtil.safeGetArrayMap(response, "exhibitor_hub", emptyList())
            for (item in exhibitorHub) {
                // Every hub entry has its own "items" list, and the flags are set from any
                // sub-item across all entries.
                val subItems = ParsingUtil.safeGetArrayMap(item, "items", ArrayList())
                for (subItem in subItems) {
                    val subItemString = ParsingUtil.safeGet(subItem, "item", "")
                    // "exhibitor_promote" sets both flags, so isSponsor implies isExhibitor. For
                    // example, items [exhibitor_staff] make an exhibitor only, while
                    // [exhibitor_promote] makes both.
                    if (subItemString in listOf("exhibitor_profile", "exhibitor_offers", "exhibitor_staff",
                            "exhibitor_promote", "exhibitor_showcase", "exhibitor_campaign", "exhibitor_trivia")) {
                        isExhibitor = true
                        if (subItemString == "exhibitor_promote") {
                            isSponsor = true
                        }
                    }
                    // This runs once per matching sub-item, so two chatroom entries send two
                    // requests.
                    if (subItemString == "exhibitor_chatroom") {
                        // get exhibitor chatroom
                        ExhibitorChatroomTask.getExhibitorChatroomInfo(eventID, null)
                    }
                    // The academy is no row of its own: the hub's header shows its button.
                    if (subItemString == "exhibitor_ixsaren_academy") {
                        showsIxsarenAcademy = true
                    }
                }
            }
        }
        // The flag is written on every processed response, so a missing academy item resets it to
        // false.
        EventUtil.setExhibitorHubShouldShowIxsarenAcademy(eventID, showsIxsarenAcademy)
        if (isExhibitor) {
            GetMyBoothProfileTask.execute(eventID)
            if (isSponsor) {
                LeadGenTask.getFullLeadList(eventID, null)
            }
        }
        else {
            // Without any exhibitor item, each processed (non-cached) response sends this popup
            // broadcast again.
            broadcastNoExhibitorPopup()
        }

        // Artifact
        if (response.containsKey("artifact_hub")) {
            val artifactHubArray = ParsingUtil.safeGetArrayMap(response, "artifact_hub", emptyList())
            if (!artifactHubArray.isEmpty()) {
                // The presenter flag is true only when artifact_hub is present and non-empty. Both
                // other branches write false.
                EventUtil.setAmArtifactPresenter(eventID, true)
                EventUtil.setArtifactHubItems(eventID, artifactHubArray)
                // Get my artifacts and result
                MyArtifactsTask.getMyArtifacts(eventID)
                ArtifactResultsTask.getArtifactWinners(eventID)
            }
            else {
                EventUtil.setAmArtifactPresenter(eventID, false)
            }
        }
        else {
            EventUtil.setAmArtifactPresenter(eventID, false)
        }

        // One to One (Meeting scheduler host)
        val oneToOneHubArray = ParsingUtil.safeGetArrayMap(response, "one_to_one_hub", emptyList())
        // Like the speaker role, the host flag is always written, and a summary is fetched only
        // when the hub is non-empty.
        if (!oneToOneHubArray.isEmpty()) {
            EventUtil.setAmMeetingSchedulerHost(eventID, true)
            MeetingSchedulerHostTask.getSummary(eventID, null)
        }
        else {
            EventUtil.setAmMeetingSchedulerHost(eventID, false)
        }

        // Sponsor booth
        val sponsorHub = ParsingUtil.safeGetArrayMap(response, "sponsor_hub", emptyList())
        // This hub is checked separately from the "exhibitor_promote" sponsor flag above. It only
        // triggers a fetch and stores no flag.
        if (!sponsorHub.isEmpty()) {
            MySponsorTask.getMySponsorBooth(eventID, null)
        }

        // Encrypted event id
        val encryptedEventId = ParsingUtil.safeGetStr(info, "encrypted_event_id", "")
        // Maps the encrypted ID back to this event ID. When the ID is empty no mapping is written,
        // and any earlier mapping is left in place.
        if (encryptedEventId.isNotEmpty()) {
            EventUtil.setEncryptedEventIdMapping(encryptedEventId, eventID)
        }
    }

    /**
     * Send local broadcast with the result of the event detail fetch.
     */
    fun broadcast(response: Map<String, Any>?,
                  success: Boolean,
                  serverErrorMsg: String?,
                  serverErrorType: String?) {
        val intent = Intent(FETCH_EVENT_DETAIL_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        // The response goes out as a JSON string. On failure, null is what gets passed in here.
        intent.putExtra(RESPONSE, JSONUtil.stringFromObject(response))
        intent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        intent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }

    /**
     * Carries only the action, with no extras.
     */
    private fun broadcastNoExhibitorPopup() {
        val intent = Intent(BROADCAST_NO_EXHIBITOR_POPUP)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
