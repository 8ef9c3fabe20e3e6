/*
 * Lists every judgement recorded for one artifact as a summary item, a section header and one row
 * per judgement, newest first. initialize reads the judging mode and stored judgements through
 * EventUtil, builds the items, then requests fresh judgements from the server; a successful
 * response triggers the same local load again. Vote and rating modes differ in the summary item,
 * the header string and whether each row carries a rating. The overall rating and artifact name
 * come from the constructor and are only displayed.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem.CompetitionType
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgementsForArtifactAdapterItem
import com.ixsaren.event.artifacts_center.network.ArtifactAdminToolsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

//////////////////////////////////////////////////////////////////////////////////////////////////////// JudgementsForArtifactViewModel


class JudgementsForArtifactViewModel(
        // Params.
        private var mEventID: String,
        private var mOverallRating: String,
        private var mArtifactID: String,
        private var mArtifactName: String) : ViewModel() {
    // -------------------------------------------------------------------------- Interfaces
    val isSyncing = MutableLiveData<Boolean>(false)
    /**
     * Always holds at least the summary item and header, even when no judgement is stored.
     */
    val adapterItemsList = MutableLiveData<List<JudgementsForArtifactAdapterItem>>()
    /**
     * Holds succeed after each sync, plus errorMsg and errorType on failure.
     */
    val fetchJudgementsAPICallback = MutableLiveData<Map<String, Any>>()

    /**
     * Reassigned on each local load and again when sorted by time.
     */
    private var mJudgements = listOf<Map<String, Any>>()
    /**
     * Recomputed by every local load, so it tracks the event's current judging type.
     */
    var competitionType = CompetitionType.Vote // Default type is vote.
    // Interfaces -------------------------------------------------------------------------- Interfaces

    // Items
    val mItems = ArrayList<JudgementsForArtifactAdapterItem>()

    // -------------------------------------------------------------------------- Lifecycle
    fun initialize() {
        // Local data is shown before the network request starts.
        loadLocalData()
        syncWithServer()
    }
    // Lifecycle -------------------------------------------------------------------------- Lifecycle

    private fun loadLocalData() {
        // Determine the competition type.
        competitionType = if (EventUtil.getArtifactCompetitionJudgingType(mEventID) == "rate") {
            CompetitionType.Rating
        } else {
            CompetitionType.Vote
        }

        // Judgements are looked up by artifact ID alone; the event ID is not passed.
        mJudgements = EventUtil.getArtifactJudgements(mArtifactID)
        buildAdapterItems()
    }

    fun syncWithServer() {
        isSyncing.value = true
        // A fresh map per sync, so a success never carries error keys from an earlier failure.
        val callbackMap = HashMap<String, Any>()
        // On success the response body is not read; only the reload from EventUtil updates the
        // list.
        ArtifactAdminToolsTask.getArtifactJudgements(mEventID, mArtifactID, object : ArtifactAdminToolsTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                isSyncing.value = false

                // Refresh the page.
                loadLocalData()

                callbackMap["succeed"] = true
                fetchJudgementsAPICallback.value = callbackMap
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                isSyncing.value = false

                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                fetchJudgementsAPICallback.value = callbackMap
            }
        })
    }


    private fun buildAdapterItems() {
        // Clear the adapter items.
        mItems.clear()

        // Judgements count.
        val judgementCount = mJudgements.size

        // Title.
        if (competitionType == CompetitionType.Vote) {
            // The vote summary holds the count and name; with three judgements the list ends with
            // five items.
            mItems.add(JudgementsForArtifactAdapterItem(judgementCount, mArtifactName))

            mItems.add(JudgementsForArtifactAdapterItem(R.string.home_artifactCenter_myVotes_listHeader))
        } else {
            // The overall rating shown is the constructor value, not one derived from the loaded
            // judgements.
            mItems.add(JudgementsForArtifactAdapterItem(mOverallRating, judgementCount, mArtifactName))

            mItems.add(JudgementsForArtifactAdapterItem(R.string.home_artifactCenter_myRatings_listHeader))
        }

        // Show judgements.
        // Sort by submission time, newest first.

        mJudgements = mJudgements.sortedByDescending{ ParsingUtil.stringToLong(ParsingUtil.safeGetStr(it, "ts_unix", "0")) }

        // A missing ts_unix counts as 0 in the sort, placing such entries last; ties keep stored
        // order.
        for (judgement in mJudgements) {
            val comment = ParsingUtil.safeGetStr(judgement, "comment", "")
            val judgeName = ParsingUtil.safeGetStr(judgement, "name", "")
            // Here a missing ts_unix defaults to empty, which convertTsUnixToStr turns into an
            // empty time text.
            val tsUnixStr = ParsingUtil.safeGetStr(judgement, "ts_unix", "")
            val tsStr = convertTsUnixToStr(tsUnixStr)

            if (competitionType == CompetitionType.Vote) {
                // Vote items.
                mItems.add(JudgementsForArtifactAdapterItem(tsStr, comment, judgeName))
            } else {
                // Rating items.
                val rating = ParsingUtil.safeGetStr(judgement, "rating", "")
                // The rating is passed as the raw string, empty when absent.
                mItems.add(JudgementsForArtifactAdapterItem(tsStr, rating, comment, judgeName))
            }
        }

        // The same ArrayList instance is set on every rebuild.
        adapterItemsList.value = mItems
    }

    private fun convertTsUnixToStr(tsUnix: String): String {
        if (tsUnix.isEmpty()) return ""

        // ts_unix holds seconds; 1700000000 becomes 1700000000000 milliseconds.
        val tsUnixLong = ParsingUtil.stringToLong(tsUnix)
        val timestamp = Date(tsUnixLong * 1000 /* Seconds to milliseconds */)
        // Formats in the device's default time zone, with a zero-padded 12-hour hour and US
        // English month and AM/PM text.
        val timeFormat: DateFormat = SimpleDateFormat("MMM d 'at' hh:mm a", Locale.US)
        return timeFormat.format(timestamp)
    }
}
//////////////////////////////////////////////////////////////////////////////////////////////////////// JudgementsForArtifactViewModel
