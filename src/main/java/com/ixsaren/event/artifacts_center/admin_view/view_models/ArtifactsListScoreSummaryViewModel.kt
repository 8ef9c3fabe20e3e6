/*
 * Builds the per-artifact score summary for an event's competition, led by a header row that shows
 * whether winners have been selected. loadLocalData reads the judging type, the artifact summaries
 * and the winner flag through EventUtil. buildAdapterItems then sorts the summaries and turns them
 * into rows posted through adapterItemsList. initialize shows this local state first and then
 * requests the summary from the server; success repeats the local read, and both outcomes post a
 * result map on fetchContestSummaryAPICallback. The sort reads mCompetitionType, so it depends on
 * the type being loaded first.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.artifacts_center.admin_view.lists.ArtifactsListScoreSummaryAdapterItem
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem
import com.ixsaren.event.artifacts_center.network.ArtifactAdminToolsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.NumberUtil
import com.ixsaren.util.ParsingUtil
import java.util.Locale

class ArtifactsListScoreSummaryViewModel(var eventID: String): ViewModel() {

    /**
     * Chooses which header row opens the list; refreshed on every loadLocalData.
     */
    private var mHasWinner = false

    /// Publicly available variables
    // Is page being loading (from API)
    private val _isSyncing = MutableLiveData<Boolean>(false)
    val isSyncing : MutableLiveData<Boolean> get() = _isSyncing

    // List of items
    private val _adapterItemsList = MutableLiveData<List<ArtifactsListScoreSummaryAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<ArtifactsListScoreSummaryAdapterItem>> get() = _adapterItemsList

    // API calls
    private val _fetchContestSummaryAPICallback = MutableLiveData<Map<String, Any>>()
    /**
     * Each sync posts a new map: "succeed" always, plus "errorMsg" and "errorType" on failure,
     * with nulls replaced by empty strings.
     */
    val fetchContestSummaryAPICallback: MutableLiveData<Map<String, Any>> get() = _fetchContestSummaryAPICallback


    /// Private variables
    private var mContestSummary = listOf<Map<String, Any>>()
    /**
     * Vote until loaded; only "rate" from EventUtil switches it to Rating.
     */
    private var mCompetitionType = JudgeListAdapterItem.CompetitionType.Vote

    // Items
    val mItems = ArrayList<ArtifactsListScoreSummaryAdapterItem>()

    /// Method
    fun initialize() {
        // Local data first so the list appears before the server replies.
        loadLocalData()
        syncWithServer()
    }

    fun syncWithServer(){
        _isSyncing.value = true
        val callbackMap = HashMap<String, Any>()
        ArtifactAdminToolsTask.getCompetitionSummary(eventID, object: ArtifactAdminToolsTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                // The response is not read; loadLocalData rebuilds from what EventUtil now
                // returns.
                loadLocalData()
                callbackMap["succeed"] = true
                _fetchContestSummaryAPICallback.value = callbackMap
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _fetchContestSummaryAPICallback.value = callbackMap
            }

        })
    }

    private fun loadLocalData() {
        // Event state
        mCompetitionType = if (EventUtil.getArtifactCompetitionJudgingType(eventID) == "rate"){
            JudgeListAdapterItem.CompetitionType.Rating
        }else{
            JudgeListAdapterItem.CompetitionType.Vote
        }

        // Data
        mContestSummary = EventUtil.getAllArtifactsJudgementSummary(eventID)
        // Read before building because it decides the header row.
        mHasWinner = EventUtil.haveArtifactWinnersBeenSelected(eventID)
        buildAdapterItems()
    }

    private fun buildAdapterItems() {
        mItems.clear()
        if (mHasWinner){
            // The header always sits at index 0, so artifact rows start at index 1.
            mItems.add(ArtifactsListScoreSummaryAdapterItem(ArtifactsListScoreSummaryAdapterItem.Type.WinnerHeader))
        }else{
            mItems.add(ArtifactsListScoreSummaryAdapterItem(ArtifactsListScoreSummaryAdapterItem.Type.NoWinnerHeader))
        }
        // Sorting reassigns mContestSummary, so the sorted order is kept for later rebuilds too.
        sortContestSummaryItems()
        for (map in mContestSummary) {
            val id = ParsingUtil.safeGetStr(map, "id", "")
            val name = ParsingUtil.safeGetStr(map, "title", "")
            val voteStr = ParsingUtil.safeGetStr(map, "count", "0")
            // Every row parses the count even in rating mode; a non-numeric value throws
            // NumberFormatException.
            val voteInt = voteStr.toInt()
            val rankStr = ParsingUtil.safeGetStr(map, "rank", "")
            val rankStrFormatted = convertRankToStr(rankStr)
            if (mCompetitionType == JudgeListAdapterItem.CompetitionType.Rating){
                // A missing rating falls back to "0.0", which parses to 0.0.
                val rateStr = ParsingUtil.safeGetStr(map, "rating", "0.0")
                val rate = rateStr.toDouble()
                mItems.add(ArtifactsListScoreSummaryAdapterItem(id, name, voteInt, rate, rankStrFormatted))
            }else{
                mItems.add(ArtifactsListScoreSummaryAdapterItem(id, name, voteInt, rankStrFormatted))
            }
        }
        // The same mItems instance is posted each time, so observers see it cleared and refilled
        // on the next build.
        _adapterItemsList.value = mItems
    }

    /**
     * An empty rank gives an empty label; a numeric rank goes through NumberUtil.toOrdinalString,
     * and other text gets the suffix, so "x" becomes "xth".
     */
    private fun convertRankToStr(rankStr: String) : String {
        if (rankStr.isEmpty()){
            return ""
        }
        // A rank that is not a number keeps the "th" suffix.
        return rankStr.toIntOrNull()?.let { NumberUtil.toOrdinalString(it) } ?: "${rankStr}th"
    }

    /**
     * Ranked rows come first in ascending rank; unranked rows follow, highest score first; equal
     * scores fall back to a case-insensitive title order. sortedWith is stable, so rows the
     * comparator calls equal keep their incoming order.
     */
    private fun sortContestSummaryItems() {
        val comparator = Comparator<Map<String, Any>> { o1, o2 ->
            val rank1 = ParsingUtil.safeGetStr(o1, "rank", "")
            val rank2 = ParsingUtil.safeGetStr(o2, "rank", "")

            // Place empty at last.
            if (rank1.isEmpty() && rank2.isNotEmpty()){
                return@Comparator 1
            }else if (rank1.isNotEmpty() && rank2.isEmpty()){
                return@Comparator -1
            }else if (rank1.isNotEmpty() && rank2.isNotEmpty()) {
                // Two ranked rows compare by rank alone, so equal ranks return 0 and never reach
                // the title comparison; ranks "1" and "3" give -2, putting rank 1 first.
                return@Comparator rank1.toInt() - rank2.toInt()
            }else {
                // For competitions without winner
                if (mCompetitionType == JudgeListAdapterItem.CompetitionType.Rating){
                    var rate1Str = ParsingUtil.safeGetStr(o1, "rating", "")
                    var rate2Str = ParsingUtil.safeGetStr(o2, "rating", "")
                    // An empty rating becomes Double.MIN_VALUE, the smallest positive double, so
                    // it sorts after any positive rating.
                    val rate1 = if (rate1Str.isEmpty()){ Double.MIN_VALUE }else{ rate1Str.toDouble() }
                    val rate2 = if (rate2Str.isEmpty()){ Double.MIN_VALUE }else{ rate2Str.toDouble() }
                    // Subtracting rate1 from rate2 sorts descending: ratings 4.5 and 3.0 give
                    // -1.5, so the 4.5 row comes first.
                    val diff = rate2 - rate1
                    if (diff < 0){
                        return@Comparator -1
                    }else if(diff > 0){
                        return@Comparator 1
                    }
                }else{
                    var vote1Str = ParsingUtil.safeGetStr(o1, "count", "0")
                    val vote1 = vote1Str.toInt()

                    var vote2Str = ParsingUtil.safeGetStr(o2, "count", "0")
                    val vote2 = vote2Str.toInt()

                    // The same descending rule for votes: counts 5 and 7 give 2, which returns 1,
                    // so the row with 7 comes first.
                    val diff = vote2 - vote1
                    if (diff < 0){
                        return@Comparator -1
                    }else if(diff > 0){
                        return@Comparator 1
                    }
                }
            }

            // Reached only when both rows are unranked and their scores are equal.
            val title1 = ParsingUtil.safeGetStr(o1, "title", "")
            val title2 = ParsingUtil.safeGetStr(o2, "title", "")
            // Both titles are lowercased with the default locale, so "apple" and "Apple" compare
            // equal and keep their order.
            title1.lowercase(Locale.getDefault()).compareTo(title2.lowercase(Locale.getDefault()))
        }
        mContestSummary = mContestSummary.sortedWith(comparator)
    }
}
