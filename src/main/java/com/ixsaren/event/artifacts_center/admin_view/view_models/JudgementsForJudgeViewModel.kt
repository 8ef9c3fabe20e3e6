/*
 * Turns one judge's judgements for an event into list rows, with a header row chosen by the
 * event's judging type. initialize first reads the locally held judgements through EventUtil and
 * builds the rows, then starts a server sync. On success, the same local read and row build run
 * again, so the list refreshes from EventUtil rather than from the response. The sync's progress
 * goes out through isSyncing and its outcome through fetchJudgementsAPICallback, as a map keyed by
 * succeed, errorMsg and errorType. buildAdapterItems depends on loadLocalData having set
 * competitionType and mJudgements first.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem.CompetitionType.Rating
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem.CompetitionType.Vote
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgementsForArtifactAdapterItem
import com.ixsaren.event.artifacts_center.network.ArtifactAdminToolsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class JudgementsForJudgeViewModel(private val mEventID: String,
                                  private val mJudgePID: String): ViewModel() {

    // Outputs
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: MutableLiveData<Boolean> = _isSyncing
    private val _adapterItemsList = MutableLiveData<List<JudgementsForArtifactAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<JudgementsForArtifactAdapterItem>> = _adapterItemsList
    private val _fetchJudgementsAPICallback = MutableLiveData<Map<String, Any>>()
    val fetchJudgementsAPICallback: MutableLiveData<Map<String, Any>> = _fetchJudgementsAPICallback

    // Private attributes
    private var mJudgements: List<Map<String, Any>> = emptyList()
    /**
     * Stays Vote until loadLocalData runs; only a judging type of exactly "rate" switches it to
     * Rating.
     */
    var competitionType: JudgeListAdapterItem.CompetitionType = Vote
    fun initialize() {
        loadLocalData()
        syncWithServer()
    }

    private fun loadLocalData() {
        competitionType = if((EventUtil.getArtifactCompetitionJudgingType(mEventID) == "rate")) Rating else Vote
        mJudgements = EventUtil.getArtifactJudgementsForJudge(mEventID, mJudgePID)
        buildAdapterItems()
    }

    /**
     * Sets isSyncing to true, and both callbacks set it back to false. A new callbackMap for each
     * call keeps one sync's keys out of the next sync's result.
     */
    fun syncWithServer() {
        _isSyncing.value = true
        val callbackMap: MutableMap<String, Any> = HashMap()
        ArtifactAdminToolsTask.getArtifactJudgementsForJudge(mJudgePID, mEventID, object : ArtifactAdminToolsTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                loadLocalData()
                callbackMap["succeed"] = true
                _fetchJudgementsAPICallback.value = callbackMap
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                callbackMap["succeed"] = false
                // Null error details are stored as empty strings, so observers can read every key
                // as a String.
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _fetchJudgementsAPICallback.value = callbackMap
            }
        })
    }

    /**
     * Reused across builds by clearing and refilling it. This same instance is what
     * adapterItemsList holds, so observers see it change on the next build.
     */
    val mItems: ArrayList<JudgementsForArtifactAdapterItem> = ArrayList()

    private fun buildAdapterItems() {
        mItems.clear()
        // Create a list header
        if (competitionType == Vote) {
            // The header row always sits at index 0, ahead of the judgement rows.
            mItems.add(JudgementsForArtifactAdapterItem(R.string.home_artifactCenter_myVotes_listHeader))
        } else {
            mItems.add(JudgementsForArtifactAdapterItem(R.string.home_artifactCenter_myRatings_listHeader))
        }
        // Sort judgements by timestamp descending
        mJudgements = mJudgements.sortedByDescending {
            ParsingUtil.stringToLong(ParsingUtil.safeGetStr(it, "ts_unix", "0"))
        }
        // Create judgement items
        for (judgementMap in mJudgements) {
            val judgement = ParsingUtil.safeGetStr(judgementMap, "comment", "")
            val judgedArtifactName = ParsingUtil.safeGetStr(judgementMap, "name", "")
            val timestamp = ParsingUtil.safeGetStr(judgementMap, "ts_unix", "")
            val formattedDate = convertTsUnixToStr(timestamp)
            // The artifact ID is read from the "title" key.
            val judgedArtifactID = ParsingUtil.safeGetStr(judgementMap, "title", "")
            if (competitionType == Vote) {
                mItems.add(JudgementsForArtifactAdapterItem(formattedDate, judgement, judgedArtifactName, judgedArtifactID, true))
            } else {
                // Only Rating rows carry a rating; Vote rows use the constructor without one.
                val rating = ParsingUtil.safeGetStr(judgementMap, "rating", "")
                mItems.add(JudgementsForArtifactAdapterItem(formattedDate, judgement, judgedArtifactName, judgedArtifactID, rating, true))
            }
        }
        _adapterItemsList.value = mItems
    }

    // ----------
    // Util
    // -----------

    // Convert tsUnix to a readable string
    private fun convertTsUnixToStr(tsUnix: String): String {
        // An absent timestamp yields an empty string instead of a formatted epoch date.
        if (tsUnix.isEmpty()) return ""
        // ts_unix is in seconds, so 1700000000 becomes 1700000000000 milliseconds for Date.
        val date = Date(ParsingUtil.stringToLong(tsUnix) * 1000L)
        // Locale.US keeps month names and the AM/PM marker in English whatever the device locale;
        // hh gives a 12-hour clock.
        val formatter = SimpleDateFormat("MMM d 'at' hh:mm a", Locale.US)
        return formatter.format(date)
    }
}
