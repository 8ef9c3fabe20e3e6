/*
 * Shows the judges of one event who have, or have not yet, voted or rated, as a count header
 * followed by one row per judge for an adapter. initialize fixes the vote-or-rating mode, fills
 * the list from EventUtil's stored judges and then asks the server to refresh. The server callback
 * reloads from the same local store and publishes the outcome. mJudges, sorted by name, feeds both
 * the adapter items and the pid list used for reminders, so both reflect the last load. LiveData
 * values are set with value, so these methods and callbacks must run on the main thread.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem.CompetitionType
import com.ixsaren.event.artifacts_center.network.ArtifactAdminToolsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

//////////////////////////////////////////////////////////////////////////////////////////////////////// JudgeListViewModel::Have Voted / Have Not Voted

class JudgeListViewModel(var eventID: String, var type: Type) : ViewModel() {
    // -------------------------------------------------------------------------- Interfaces
    // ------------------------------------------- Judge List View
    val isSyncing = MutableLiveData<Boolean>(false)
    /**
     * Rebuilt by buildAdapterItems on each local load; an empty judge list yields an empty list
     * with no header.
     */
    val adapterItemsList = MutableLiveData<List<JudgeListAdapterItem>>()
    /**
     * Carries succeed after each server sync, plus errorMsg and errorType on failure.
     */
    val fetchJudgingInfoAPICallback = MutableLiveData<Map<String, Any>>()

    /**
     * Raw judge maps from EventUtil for the chosen Type, replaced on each local load and sorted in
     * place by name.
     */
    private var mJudges = mutableListOf<Map<String, Any>>()
    /**
     * Set only in initialize, from the event's judging type.
     */
    private var mCompetitionType = CompetitionType.Vote // Default type is vote.

    /**
     * Chooses both the server request in syncWithServer and the stored list read in
     * loadJudgeInfoFromLocal.
     */
    enum class Type {
        HaveVoted,
        HaveNotVoted
    }
    val competitionType: CompetitionType
        get() = mCompetitionType

    // Items
    val mItems = ArrayList<JudgeListAdapterItem>()
    // Interfaces -------------------------------------------------------------------------- Interfaces
// -------------------------------------------------------------------------- Callback objects
    private val fetchJudgeInfoCallbackObj = object : ArtifactAdminToolsTask.Callback {
        // One map instance is reused for every response and set as the LiveData value each time.
        val callbackMap = HashMap<String, Any>()

        override fun onSuccess(response: Map<String, Any>) {
            isSyncing.value = false

            // Refresh the page.
            loadJudgeInfoFromLocal()

            // The response map itself is not read; success only triggers the local reload above.
            callbackMap["succeed"] = true
            fetchJudgingInfoAPICallback.value = callbackMap
        }

        override fun onFailure(errorMsg: String?, errorType: String?) {
            isSyncing.value = false

            callbackMap["succeed"] = false
            // Null messages become empty strings so observers can read both keys as non-null.
            callbackMap["errorMsg"] = errorMsg ?: ""
            callbackMap["errorType"] = errorType ?: ""
            fetchJudgingInfoAPICallback.value = callbackMap
        }
    }
// Callback objects -------------------------------------------------------------------------- Callback objects
// -------------------------------------------------------------------------- Lifecycle
    fun initialize() {
        // Determine the competition type.
        mCompetitionType = if (EventUtil.getArtifactCompetitionJudgingType(eventID) == "rate") {
            // Any judging type other than "rate", including an unset one, falls back to Vote.
            CompetitionType.Rating
        } else {
            CompetitionType.Vote
        }

        loadJudgeInfoFromLocal()
        // The stored list is shown first, so the screen has content while the request is in
        // flight.
        syncWithServer()
    }
    // Lifecycle -------------------------------------------------------------------------- Lifecycle
// -------------------------------------------------------------------------- Helper functions
    fun syncWithServer() {
        // Stays true until either callback clears it.
        isSyncing.value = true
        if (type == Type.HaveVoted) {
            // Synchronize judges who have voted (or have rated).
            ArtifactAdminToolsTask.getJudgesJudged(eventID, fetchJudgeInfoCallbackObj)
        } else {
            // Synchronize judges who have not voted yet.
            ArtifactAdminToolsTask.getJudgesNotJudged(eventID, fetchJudgeInfoCallbackObj)
        }
    }

    private fun loadJudgeInfoFromLocal() {
        // The !! makes a missing stored list throw rather than show an empty screen.
        mJudges = if (type == Type.HaveVoted) {
            // Have voted / rated.
            EventUtil.getArtifactJudgesVoted(eventID)!!
        } else {
            // Have not voted / rated yet.
            EventUtil.getArtifactJudgesNotVoted(eventID)!!
        }
        buildAdapterItems()
    }

    private fun buildAdapterItems() {
        // Clear the adapter items.
        mItems.clear()

        // Sort the judge lists by name.
        sortJudgeLists()

        // With no judges nothing is added, not even the count header.
        if (mJudges.isNotEmpty()) {
            val judgeNum = mJudges.size
            // The count header comes first, so three judges give four items.
            mItems.add(JudgeListAdapterItem(judgeNum))

            for (judgeObj in mJudges) {
                val name = ParsingUtil.safeGetStr(judgeObj, "name", "")
                val count = ParsingUtil.safeGetStr(judgeObj, "count", "0")
                // A count that is not an integer string makes toInt throw NumberFormatException.
                val number = count.toInt()
                val id = ParsingUtil.safeGetStr(judgeObj, "pid", "")
                val title = ParsingUtil.safeGetStr(judgeObj, "title", "")
                val aff = ParsingUtil.safeGetStr(judgeObj, "aff", "")
                val pic = ParsingUtil.safeGetStr(judgeObj, "pic", "")

                mItems.add(JudgeListAdapterItem(name, number, id, title, aff, pic, mCompetitionType))
            }
        }
        // The same ArrayList instance is set on every rebuild.
        adapterItemsList.value = mItems
    }

    fun getLastReminderTimeString(): String {

        val reminderTime = EventUtil.getArtifactLastJudgeReminderSentTime(eventID)
        // Both "0" and an empty value mean no reminder has been sent, giving an empty string.
        if (reminderTime == "0" || reminderTime.isEmpty()) {
            return ""
        }
        val lastRemindTimeLong = ParsingUtil.stringToLong(reminderTime)
        // The stored value is in seconds; 1700000000 becomes 1700000000000 milliseconds for Date.
        val timestamp = Date(lastRemindTimeLong * 1000 /* Seconds to milliseconds */)
        // Locale.US keeps English month abbreviations and AM/PM markers whatever the device
        // language; hours are 12-hour without padding.
        val timeFormat: DateFormat =
            SimpleDateFormat("MMM, d, y 'at' h:mm a", Locale.US)
        // Renders the time in the device's current time zone.
        timeFormat.timeZone = TimeZone.getDefault()
        return timeFormat.format(timestamp)
    }

    private fun sortJudgeLists() {
        // Lists of zero or one entries need no sort.
        if (mJudges.size > 1) {
            // String ordering is case-sensitive, so uppercase names sort before lowercase ones,
            // and missing names sort first as empty strings.
            mJudges.sortBy { ParsingUtil.safeGetStr(it, "name", "") }
        }
    }

    /**
     * Returns pids in the current name order for whichever list Type loaded; entries without a pid
     * contribute an empty string.
     */
    fun getJudgePidListForReminder(): ArrayList<String> {
        val idList = ArrayList<String>()
        for (judgeObj in mJudges) {
            idList.add(ParsingUtil.safeGetStr(judgeObj, "pid", ""))
        }
        return idList
    }
    // Helper functions -------------------------------------------------------------------------- Helper functions
}
//////////////////////////////////////////////////////////////////////////////////////////////////////// JudgeListViewModel::Have Voted / Have Not Voted
