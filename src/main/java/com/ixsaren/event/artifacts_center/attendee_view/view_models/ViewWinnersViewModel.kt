/*
 * Prepares the ranked winners list of an event's artifact competition for display. initialize
 * reads locally stored winners and artifacts, builds the adapter rows, then asks the server for
 * winners. On success it repeats the local read and rebuild. loadLocalData fills the rank map and
 * judging flags that buildAdapterItems reads, so it must run first for the rows to be current.
 * Rows, the syncing flag and errors reach the view only through LiveData.
 */
package com.ixsaren.event.artifacts_center.attendee_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.artifacts_center.attendee_view.activities.JudgeArtifactPopupActivity
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactsListAdapterItem
import com.ixsaren.event.artifacts_center.models.ArtifactDAO
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions
import com.ixsaren.event.artifacts_center.network.ArtifactResultsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

internal class ViewWinnersViewModel(
    var eventID: String,
    private var artifactDAO: ArtifactDAO
) : ViewModel() {
    
    companion object {
        const val EVENT_ID = "event_id"
    }

    // data for winner results
    private var mWinnerArtifactsMap: MutableMap<Int, ArtifactWithInteractions?> = mutableMapOf()
    // data for how to display the results
    private var mIsCompetitionStarted = false
    private var mIsCompetitionEnded = false
    private var mIsUserAJudge = false
    private var mVoteLimit = 0
    /**
     * Equals the vote limit minus the number of judgements already given, e.g. limit 3 with 1
     * given leaves 2.
     */
    private var mNumOfVotesRemaining = 0
    /**
     * Default used until loadJudgingInfo reads the competition's "type".
     */
    private var mJudgingType = JudgeArtifactPopupActivity.JudgingType.vote
    // data for judging
    private var mHasVotedArtifactsIDsSet: Set<String> = mutableSetOf()

    // output to the view
    private val _adapterItemsList = MutableLiveData<List<ArtifactsListAdapterItem>>()
    val adapterItemsList: LiveData<List<ArtifactsListAdapterItem>> = _adapterItemsList
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _errorMessages = MutableLiveData<MutableMap<String, Any>>()
    val errorMessages: LiveData<MutableMap<String, Any>> = _errorMessages
    /**
     * The same list instance is cleared, refilled and republished on every rebuild.
     */
    val mItems: ArrayList<ArtifactsListAdapterItem> = arrayListOf()

    /**
     * Local data is shown before the sync, so cached winners appear while the request runs.
     */
    fun initialize(){
        loadLocalData()
        buildAdapterItems()
        syncWithServer()
    }

    fun loadLocalData(){
        val artifacts = artifactDAO.getArtifactsIDsMapWithInteractionForEvent(eventID)
        val aws = EventUtil.getArtifactWinners(eventID)
        // Cleared first so ranks missing from the latest winners list do not remain.
        mWinnerArtifactsMap.clear()
        for (aw in aws) {
            // The parsed rank is the key, so a duplicate rank overwrites the earlier entry. A
            // winner whose id has no local artifact still gets a row through an empty placeholder.
            mWinnerArtifactsMap[ParsingUtil.stringToInt(ParsingUtil.safeGetStr(aw, "rank", ""))] =
                artifacts?.get(ParsingUtil.safeGetStr(aw, "id", ""))
                    ?:ArtifactWithInteractions()
        }
        loadJudgingInfo()
    }

    private fun loadJudgingInfo(){
        val competitionInfo = EventUtil.getArtifactCompetitionDetails(eventID)

        // judge information
        val judgeInfo = EventUtil.getArtifactJudgingDetails(eventID)
        // Throws if no judging details exist.
        judgeInfo!!
        // Any non-empty judging details mark the user as a judge.
        mIsUserAJudge = !judgeInfo.isEmpty()
        mVoteLimit = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(judgeInfo, "vote_limit", "0"))
        // valueOf throws if the stored type is not a JudgingType constant name.
        mJudgingType = JudgeArtifactPopupActivity.JudgingType.valueOf(ParsingUtil.safeGetStr(competitionInfo, "type", "vote"))

        // information about past judgment.
        val votes = EventUtil.getArtifactGivenJudgements(eventID)
        mNumOfVotesRemaining = mVoteLimit - votes.size
        // These keys are matched against artifact ids to flag already-voted rows.
        mHasVotedArtifactsIDsSet = votes.keys
        // data about competition
        mIsCompetitionStarted = EventUtil.isArtifactCompetitionStarted(eventID)
        mIsCompetitionEnded = EventUtil.isArtifactCompetitionOver(eventID)
    }

    fun syncWithServer(){
        // LiveData value assignment must happen on the main thread, and both callbacks also assign
        // values.
        _isSyncing.value = true
        ArtifactResultsTask.getArtifactWinners(
            eventID,
            object: ArtifactResultsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    _isSyncing.value = false
                    // The response is not read. Winners are re-read from local storage and the
                    // rows are rebuilt.
                    loadLocalData()
                    buildAdapterItems()
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _isSyncing.value = false
                    // Null messages become empty strings, so observers always find both keys.
                    val errorMsgs = mutableMapOf<String, Any>(
                        "errorMsg" to (errorMsg ?: ""),
                        "errorType" to (errorType ?: "")
                    )
                    _errorMessages.value = errorMsgs
                }
            }
        )
    }

    // Use `mWinnerArtifactsMap` to build `mItems`
    fun buildAdapterItems(){
        buildAdapterItems(mWinnerArtifactsMap)
    }
    private fun buildAdapterItems(winnerArtifactMap: MutableMap<Int, ArtifactWithInteractions?>) {
        mItems.clear()
        mItems.add(ArtifactsListAdapterItem(ArtifactsListAdapterItem.Type.ViewWinnersHeader))
        // Ranks are sorted ascending, so ranks {3,1,2} give header, 1, 2, 3.
        val keys = winnerArtifactMap.keys.toIntArray()
        keys.sort()
        val isAbsoluteTimezone = EventUtil.shouldUseLocalTime(eventID)
        for (key in keys) {
            // A null map entry still gets a row through an empty placeholder.
            val artifact = winnerArtifactMap[key] ?: ArtifactWithInteractions()
            mItems.add(ArtifactsListAdapterItem(
                key, artifact, mIsUserAJudge, mIsCompetitionStarted, mIsCompetitionEnded,
                mJudgingType, mHasVotedArtifactsIDsSet.contains(artifact.artifact.id),
                mNumOfVotesRemaining, isAbsoluteTimezone))
        }
        _adapterItemsList.value = mItems
    }
}
