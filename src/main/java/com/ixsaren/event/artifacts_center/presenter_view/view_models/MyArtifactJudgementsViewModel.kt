/*
 * Builds the list of judgements one artifact received, from locally stored event data, and
 * refreshes that data from the server. initialize reads local data first so a list can be shown at
 * once, then starts a server fetch. On success, local data is read again and the list rebuilt;
 * either outcome is then published through fetchJudgementsAPICallback. loadLocalData picks vote or
 * rating mode, and buildAdapterItems uses that mode to choose the banner, header and row shapes.
 * Every update uses LiveData setValue, so these calls must run on the main thread.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgementsForArtifactAdapterItem
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

//region Callback Types
private typealias FetchJudgementsAPICallback = Map<String, Any> /* Keys:
 * - "succeed": Boolean
 * - "errorMsg": String (optional)
 * - "errorType": String (optional)
 */
//endregion

class MyArtifactJudgementsViewModel(
    var mEventID: String,
    var mArtifactID: String,
): ViewModel() {
    //region Properties
    // LiveData
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: MutableLiveData<Boolean> = _isSyncing

    private val _adapterItemsList = MutableLiveData<List<JudgementsForArtifactAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<JudgementsForArtifactAdapterItem>> = _adapterItemsList

    private val _fetchJudgementsAPICallback = MutableLiveData<FetchJudgementsAPICallback>()
    val fetchJudgementsAPICallback: MutableLiveData<FetchJudgementsAPICallback> = _fetchJudgementsAPICallback

    // Variables
    private var mJudgements = listOf<Map<String, Any>>()
    var competitionType: JudgeListAdapterItem.CompetitionType = JudgeListAdapterItem.CompetitionType.Vote
    val mItems = ArrayList<JudgementsForArtifactAdapterItem>()
    //endregion

    //region Public Methods
    fun initialize() {
        loadLocalData()
        syncWithServer()
    }

    fun syncWithServer() {
        // Set true before the request; both callbacks reset it to false before publishing the
        // result.
        _isSyncing.value = true
        // One map per request, filled by whichever callback runs and published once.
        val apiCallback = HashMap<String, Any>()

        MyArtifactsTask.getArtifactJudgements(mEventID, mArtifactID, object : MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                // Local data is re-read before success is reported, so the list is rebuilt before
                // observers see succeed = true.
                loadLocalData()
                apiCallback["succeed"] = true
                _fetchJudgementsAPICallback.value = apiCallback
            }

            override fun onFailure(
                errorMsg: String?,
                errorType: String?,
                errorMap: Map<String, Any>?
            ) {
                _isSyncing.value = false
                apiCallback["succeed"] = false
                // Null error values become empty strings, so observers can read both keys without
                // null checks.
                apiCallback["errorMsg"] = errorMsg ?: ""
                apiCallback["errorType"] = errorType ?: ""
                _fetchJudgementsAPICallback.value = apiCallback
            }
        })
    }
    //endregion

    //region Private Methods
    private fun loadLocalData() {
        // Any judging type other than "rate", including none, falls back to Vote.
        competitionType = if (EventUtil.getArtifactCompetitionJudgingType(mEventID) == "rate") {
            JudgeListAdapterItem.CompetitionType.Rating
        } else {
            JudgeListAdapterItem.CompetitionType.Vote
        }

        // Replaces the held judgements entirely; buildAdapterItems later swaps this list for a
        // sorted copy.
        mJudgements = EventUtil.getMyArtifactReceivedJudgements(mArtifactID)
        buildAdapterItems()
    }

    // Averages the star part of each non-empty rating, e.g. "4/5" and "3/5" give 7.0 / 2 = 3.5,
    // returned as "3.5". Entries without a rating are skipped rather than counted as zero, and if
    // none has one the result is "0".
    private fun calculateAverageRating(): String {
        var sum = 0.0
        var count = 0
        for (judgement in mJudgements) {
            val curStr = ParsingUtil.safeGetStr(judgement, "rating", "")
            if (curStr.isEmpty()) {
                continue
            }
            // Ratings are stored as "stars/max"
            val allStars = curStr.split("/")[0]
            sum += ParsingUtil.stringToFloat(allStars)
            count++
        }
        if (count == 0) {
            return "0"
        }
        val averageRating = sum / count
        return averageRating.toString()
    }

    private fun buildAdapterItems() {
        // mItems is cleared and reused, so each build publishes the same list instance.
        mItems.clear()
        val numAllJudgements = mJudgements.size
        if (numAllJudgements == 0) {
            // No judgements publishes an empty list, with no banner or header.
            _adapterItemsList.value = mItems
            return
        }
        // Banner
        if (competitionType == JudgeListAdapterItem.CompetitionType.Vote) {
            mItems.add(JudgementsForArtifactAdapterItem(
                numAllJudgements, JudgementsForArtifactAdapterItem.Type.Banner))
            mItems.add(JudgementsForArtifactAdapterItem(
                R.string.home_artifactCenter_myVotes_listHeader))
        } else {
            val averageRating = calculateAverageRating()
            mItems.add(JudgementsForArtifactAdapterItem(averageRating, numAllJudgements))
            mItems.add(JudgementsForArtifactAdapterItem(
                R.string.home_artifactCenter_myRatings_listHeader))
        }

        // List

        mJudgements = mJudgements.sortedByDescending {
            ParsingUtil.stringToLong(ParsingUtil.safeGetStr(it, "ts_unix", "0"))
        }

        for (judgement in mJudgements) {
            val comment = ParsingUtil.safeGetStr(judgement, "comment", "")
            // Defaults to empty here, unlike the sort key, so a missing timestamp shows as blank
            // text instead of a 1970 date.
            val tsUnix = ParsingUtil.safeGetStr(judgement, "ts_unix", "")
            val ts = convertTsUnixToStr(tsUnix)
            if (competitionType == JudgeListAdapterItem.CompetitionType.Vote) {
                mItems.add(JudgementsForArtifactAdapterItem(ts, comment, ""))
            } else {
                val rating = ParsingUtil.safeGetStr(judgement, "rating", "")
                // Rating rows carry the raw "stars/max" string beside the comment.
                mItems.add(JudgementsForArtifactAdapterItem(ts, rating, comment, ""))
            }
        }
        _adapterItemsList.value = mItems
    }

    private fun convertTsUnixToStr(tsUnix: String) : String {
        if (tsUnix.isEmpty()) {
            return ""
        }
        val tsUnixLong = ParsingUtil.stringToLong(tsUnix)
        // ts_unix is in seconds; multiplying by 1000 gives the milliseconds Date expects, e.g. 60
        // becomes 60000.
        val date = Date(tsUnixLong * 1000)
        // Locale.US keeps month names and AM/PM in English whatever the device locale, giving text
        // like "Mar 5 at 02:07 PM".
        val dateFormat = SimpleDateFormat("MMM d 'at' hh:mm a", Locale.US);
        return dateFormat.format(date);
    }
    //endregion
}
