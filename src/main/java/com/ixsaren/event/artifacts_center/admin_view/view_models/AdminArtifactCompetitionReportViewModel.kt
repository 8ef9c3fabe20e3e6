/*
 * Prepares an admin report on an event's artifact competition: judging progress, a pie chart of
 * judges who have and have not judged, and artifact rows with their vote count or rating.
 * initialize reads the current state through EventUtil, builds the rows and then asks the server
 * for the report. A successful reply does not feed its payload in; it triggers the same reread
 * through EventUtil. The progress getters and the chart read mJudgeSummary, while the rows and the
 * submitted-vote total read mJudgements, so loadLocalData refreshes both together.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixsaren.event.artifacts_center.admin_view.lists.AdminCompetitionReportTopArtifactAdapterItem
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem
import com.ixsaren.event.artifacts_center.network.ArtifactAdminToolsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class AdminArtifactCompetitionReportViewModel(var mEventID: String ):
    ViewModel() {

    /// Publicly available variables
    // Is page being loading (from API)
    private val _isSyncing = MutableLiveData<Boolean>(false)
    /**
     * True from the start of syncWithServer until either callback runs.
     */
    val isSyncing : MutableLiveData<Boolean> get() = _isSyncing

    // List of items
    private val _adapterItemsList = MutableLiveData<List<AdminCompetitionReportTopArtifactAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<AdminCompetitionReportTopArtifactAdapterItem>> get() = _adapterItemsList

    // API calls
    private val _fetchCompetitionReportAPICallback = MutableLiveData<Map<String, Any>>()
    /**
     * Receives a fresh map on each sync: "succeed" is always set, and "errorMsg" and "errorType"
     * are added only on failure.
     */
    val fetchCompetitionReportAPICallback: MutableLiveData<Map<String, Any>> get() = _fetchCompetitionReportAPICallback


    /// State variables
    val mItems = ArrayList<AdminCompetitionReportTopArtifactAdapterItem>()
    /**
     * Decides both which field a row is read from and how its score is typed; stays Vote until
     * loadLocalData runs.
     */
    var competitionType = JudgeListAdapterItem.CompetitionType.Vote

    // Raw data
    private var mJudgeSummary: Map<String, Any> = mutableMapOf()
    /**
     * Both maps start empty, so getters called before initialize fall back to their "0" defaults
     * and return 0.
     */
    private var mJudgements: Map<String, Any> = mutableMapOf()

    /// Method
    fun initialize() {
        // Local data comes first so the screen has content while the server request is in flight.
        loadLocalData()
        syncWithServer()
    }

    private fun loadLocalData() {
        // Event state
        competitionType = if (EventUtil.getArtifactCompetitionJudgingType(mEventID) == "rate"){
            JudgeListAdapterItem.CompetitionType.Rating
        }else{
            JudgeListAdapterItem.CompetitionType.Vote
        }

        // Data
        // Judge summary
        mJudgeSummary = EventUtil.getArtifactJudgeSummary(mEventID)
        mJudgements = EventUtil.getArtifactJudgementsReport(mEventID)
        // Built last because the row format depends on the competitionType set above.
        buildAdapterItems()
    }

    fun syncWithServer(){
        _isSyncing.value = true
        // A new map per sync, so a later request never changes a result that was already posted.
        val callbackMap = HashMap<String, Any>()
        ArtifactAdminToolsTask.getCompetitionReport(mEventID, object: ArtifactAdminToolsTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                // setValue is used, so these callbacks have to run on the main thread or LiveData
                // throws.
                _isSyncing.value = false
                // The response map is ignored here; fresh values are read back through EventUtil.
                loadLocalData()
                callbackMap["succeed"] = true
                _fetchCompetitionReportAPICallback.value = callbackMap
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                callbackMap["succeed"] = false
                // Null messages become empty strings so the map holds only non-null values.
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _fetchCompetitionReportAPICallback.value = callbackMap
            }

        })
    }

    private fun buildAdapterItems() {
        mItems.clear()
        // Rows keep the order of the "list" array as given; nothing here sorts them.
        val judgements = ParsingUtil.safeGetArrayMap(mJudgements, "list", ArrayList())
        for (map in judgements) {
            val title = ParsingUtil.safeGetStr(map, "title", "")
            if (competitionType == JudgeListAdapterItem.CompetitionType.Vote) {
                val scoreStr = ParsingUtil.safeGetStr(map, "count", "0")
                // A non-numeric count throws NumberFormatException here.
                val scoreInt = scoreStr.toInt()
                mItems.add(AdminCompetitionReportTopArtifactAdapterItem(title, scoreInt))
            } else {
                // Ratings are passed on as text without parsing.
                val scoreStr = ParsingUtil.safeGetStr(map, "rating", "")
                mItems.add(AdminCompetitionReportTopArtifactAdapterItem(title, scoreStr))
            }
        }
        // Posts the mItems instance itself, so observers see that list cleared and refilled on the
        // next build.
        _adapterItemsList.value = mItems
    }

    fun getHaveVotedJudgesCount(): Int {
        val numJudgesVotedStr = ParsingUtil.safeGetStr(mJudgeSummary, "voted", "0")
        return numJudgesVotedStr.toInt()
    }

    fun getTotalJudgesCount(): Int {
        val numTotalJudgesStr = ParsingUtil.safeGetStr(mJudgeSummary, "total", "0")
        return numTotalJudgesStr.toInt()
    }

    /**
     * For example, 3 of 4 judges voted gives 3f / 4 * 100 = 75f; with 0 judges in total it returns
     * 0f instead of dividing by zero.
     */
    fun getPercentVoted(): Float {
        val numJudgesVotedStr = ParsingUtil.safeGetStr(mJudgeSummary, "voted", "0")
        val numJudgesVoted = numJudgesVotedStr.toInt()
        val numTotalJudgesStr = ParsingUtil.safeGetStr(mJudgeSummary, "total", "0")
        val numTotalJudges = numTotalJudgesStr.toInt()
        if (numTotalJudges == 0){
            return 0f
        }
        return numJudgesVoted.toFloat() / numTotalJudges * 100
    }

    fun getPercentNotVoted(): Float {
        val numJudgesVotedStr = ParsingUtil.safeGetStr(mJudgeSummary, "voted", "0")
        val numJudgesVoted = numJudgesVotedStr.toInt()
        val numTotalJudgesStr = ParsingUtil.safeGetStr(mJudgeSummary, "total", "0")
        val numTotalJudges = numTotalJudgesStr.toInt()
        if (numTotalJudges == 0){
            return 0f
        }
        // With 3 of 4 voted this gives (4 - 3) / 4 * 100 = 25f, the complement of getPercentVoted.
        return (numTotalJudges - numJudgesVoted).toFloat() / numTotalJudges * 100
    }

    fun createPieChartDataSet(): PieDataSet {
        // Data for Chart data.
        val dataValues = ArrayList<PieEntry>()
        val numJudgesVoted = getHaveVotedJudgesCount()
        val numTotalJudges = getTotalJudgesCount()
        val temp = numTotalJudges - numJudgesVoted
        // Zero-sized slices are left out: with 3 voted of 5 the set holds slices 3 and 2, and with
        // no judges it is empty.
        if (numJudgesVoted > 0) {
            dataValues.add(PieEntry(numJudgesVoted.toFloat(), numJudgesVoted.toString()))
        }
        if (temp > 0) {
            dataValues.add(PieEntry(temp.toFloat(), temp.toString()))
        }
        return PieDataSet(dataValues, "")
    }

    fun getTotalVotesSubmitted(): Int {
        // This "total" comes from the judgements report, not from the judge summary that
        // getTotalJudgesCount reads.
        val totalStr = ParsingUtil.safeGetStr(mJudgements, "total", "0")
        return totalStr.toInt()
    }

    fun getArtifactName(): String {
        return EventUtil.getArtifactItemName(mEventID)
    }
}
