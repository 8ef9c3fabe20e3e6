/*
 * Loads an event's exhibitors from the local database, sorts them by the organizer's tier order
 * and then by name, and publishes a flat list of adapter items (tier headers, exhibitor rows, or a
 * single empty or no-result row) through LiveData. initialize reads local data, builds items from
 * the full list, then starts the server syncs. The misc-info callback and a successful RSVP both
 * rebuild the list: by keyword search when a keyword is set, otherwise by the selected filter
 * tags. The loaded exhibitor list, the filter tags and the search keyword are shared state that
 * every rebuild reads.
 */
package com.ixsaren.event.expo.view_models

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterDropDownMenuAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterTag
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapter
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.GetPassportContestInfoTask
import com.ixsaren.event.expo.models.ExhibitorWithInteractions
import com.ixsaren.event.expo.util.FetchExhibitorsListTask
import com.ixsaren.misc.EventMiscInfoTask
import com.ixsaren.misc.EventMiscInfoTaskCallBack
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.util.Locale

class ExhibitorGalleryViewModel(var eventID:String, private var exhibitorDAO: ExhibitorDAO) : ViewModel(),
    EventMiscInfoTaskCallBack {
    /**
     * Observers receive the mItems list itself, which is cleared and refilled on every rebuild.
     */
    private val _adapterItemsList = MutableLiveData<List<ExhibitorGalleryAdapterItem>>()
    val adapterItemsList: LiveData<List<ExhibitorGalleryAdapterItem>> get() = _adapterItemsList
    private val _errorMessages = MutableLiveData<Map<String, Any?>>()
    val errorMessages: LiveData<Map<String, Any?>> get() = _errorMessages
    /**
     * Starts true. A rebuild with exhibitors, or a search with no hits, sets it false. An empty
     * result with no keyword sets it true.
     */
    private val _shouldHideSearch = MutableLiveData(true)
    val shouldHideSearch: MutableLiveData<Boolean> get() = _shouldHideSearch

    private var exhibitorsWithInteractions = mutableListOf<ExhibitorWithInteractions>()
    /**
     * Keyed by exhibitor id. If two games share an id, associateBy keeps the last one.
     */
    private var exhibitorIdToTriviaGame: Map<String, ExhibitorTriviaGame> = emptyMap()
    /**
     * Selection survives a reload because loadAllFilterTags copies isSelected across by exact tag
     * name.
     */
    internal var filterTagsList = mutableListOf<FilterTag>()
    var displayType = ExhibitorGalleryAdapter.Type.GALLERY
    internal var filterTagsAdapter: FilterDropDownMenuAdapter? = null
    var passportContestProgress = ""
    var passportContestMax = ""
    var isPassportContestEnabled = false
    var shouldShowWinAPrizeLabel = false
    /**
     * True when at least one loaded exhibitor has a non-empty tier other than "no tier assigned".
     * Tier headers are added only when it is true.
     */
    private var mHasExhibitorWithTier = false
    var searchKeyword = ""
    var isSearchMode = false
    val mItems = ArrayList<ExhibitorGalleryAdapterItem>()

    /**
     * This first build uses the whole exhibitor list and ignores any selected tags or keyword.
     */
    fun initialize(){
        loadLocalData()
        buildAdapterItems()
        syncWithServer()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadLocalData() {
        exhibitorsWithInteractions = exhibitorDAO.getExhibitorsWithInteractionForEvent(eventID) as MutableList<ExhibitorWithInteractions>
        mHasExhibitorWithTier = false
        for (exhibitorWithInteractions in exhibitorsWithInteractions){
            // The check stops at the first exhibitor with a real tier. The flag is reset to false
            // before the check, so after a reload it follows the current tiers.
            if (exhibitorWithInteractions.exhibitor.tier.isNotEmpty() &&
                !exhibitorWithInteractions.exhibitor.tier.equals("no tier assigned", ignoreCase = true)){
                mHasExhibitorWithTier = true
                break
            }
        }

        // Only the layout value "list" selects LIST. Any other value gives GALLERY.
        displayType = if(EventUtil.getExhibitorLayout(eventID) == "list"){
            ExhibitorGalleryAdapter.Type.LIST
        } else {
            ExhibitorGalleryAdapter.Type.GALLERY
        }
        // passport contest info in event info
        val passportInfo = EventUtil.getPassportContestPreviewInfo(eventID)
        // With the defaults, a missing "enabled" disables the contest and a missing "status" hides
        // the label. For example, enabled "yes" with status "closed" enables the contest but hides
        // the win-a-prize label.
        val enable =  ParsingUtil.safeGetStr(passportInfo, "enabled", "no")
        val status =  ParsingUtil.safeGetStr(passportInfo, "status", "closed")
        isPassportContestEnabled = (enable == "yes")
        shouldShowWinAPrizeLabel = (enable == "yes" && status == "open")
        // Progress and maximum are kept as the stored strings, each defaulting to "0".
        passportContestProgress =  ParsingUtil.safeGetStr(passportInfo, "progress", "0")
        passportContestMax =  ParsingUtil.safeGetStr(passportInfo, "max_progress", "0")
        //Get exhibitor trivia game
        exhibitorIdToTriviaGame = ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO()
            .select(eventID).associateBy { it.exhibitorId }
        loadAllFilterTags()
    }

    /**
     * Rebuilds the tags from the event categories, skipping empty names and "all exhibitors" in
     * any case. A category that no longer exists loses its tag and its selection. With more than
     * one tag, they are sorted by lowercase name, and the attached dropdown adapter, if any, is
     * notified.
     */
    private fun loadAllFilterTags() {
        val allTags = EventUtil.getExhibitorCategories(eventID)
        // The copy is needed because clear() empties the list that the old selections are read
        // from.
        val backupList = ArrayList(filterTagsList)
        filterTagsList.clear()
        for (tag in allTags) {
            if (tag.isNotEmpty() && !tag.equals("all exhibitors", ignoreCase = true)) {
                val filterTag = FilterTag(tag)
                for (backupTag in backupList) {
                    if (backupTag.name == tag) {
                        filterTag.isSelected = backupTag.isSelected
                        break
                    }
                }
                filterTagsList.add(filterTag)
            }
        }
        if(filterTagsList.size>1){
            filterTagsList.sortBy { it.name.lowercase() }
        }
        filterTagsAdapter?.notifyDataSetChanged()
    }

    /**
     * Sorts the given exhibitors, then either emits one placeholder row or groups the rows by
     * tier. The result is posted and the search visibility is updated.
     */
    private fun buildAdapterItems(exhibitorsWithInteractionsList:List<ExhibitorWithInteractions>){
        mItems.clear()
        val mTiers = EventUtil.getExhibitorTiers(eventID)
        val sortedArray = sortExhibitorWithInteractionsList(eventID, exhibitorsWithInteractionsList)
        if(sortedArray.isEmpty()){
            // An empty result while searching gives a default-constructed item and keeps search
            // visible. With no keyword, EMPTY_STATE is shown and search is hidden. For example,
            // selecting a tag that no exhibitor has, with no keyword, gives EMPTY_STATE.
            if(searchKeyword.isNotEmpty()){
                mItems.add(ExhibitorGalleryAdapterItem())
                if(_shouldHideSearch.value == true){
                    _shouldHideSearch.value = false
                }
            } else {
                mItems.add(ExhibitorGalleryAdapterItem(ExhibitorGalleryAdapterItem.Type.EMPTY_STATE))
                //If it's filtered or there's just no exhibitor added, create empty display depending on whether search is visible
                if(_shouldHideSearch.value == false){
                    _shouldHideSearch.value = true
                }
            }
            _adapterItemsList.value = mItems
            return
        }

        // With zero or one organizer tier there are no headers, only the rows in sort order.
        if(mTiers.size<=1){
            for (e in sortedArray) {
                mItems.add(ExhibitorGalleryAdapterItem(e, exhibitorIdToTriviaGame[e.exhibitor.id], isRsvpd(e.exhibitor)))
            }
        }
        else {
            // 同一个tier放到一个block里, 并插入一个tier标题
            var index = 0
            // A single index walks the sorted array across all tiers. This works because sorting
            // puts each tier's exhibitors together in the order of mTiers. For example, with tiers
            // [Gold, Silver] and sorted [Gold A, Gold B, Silver C, D with no tier], the items are
            // Gold header, A, B, Silver header, C; D is appended by the pass below.
            for (t in mTiers) {
                // Exhibitors whose tier is not in the organizer's tier list sort to the end (they
                // share the worst ranking), so this skip lets them reach the end; they are added
                // after all tiers in tiered mode.
                while (index < sortedArray.size && sortedArray[index].exhibitor.tier !in mTiers) { index++ }
                var hasTierHeader = false // 用于记录是否显示当前tier的所有的label以减少重复显示
                while (index < sortedArray.size && sortedArray[index].exhibitor.tier == t) {
                    // 一个tier只有一个tier header
                    if (!hasTierHeader && mHasExhibitorWithTier) {
                        mItems.add(ExhibitorGalleryAdapterItem(t))
                        hasTierHeader = true
                    }
                    mItems.add(ExhibitorGalleryAdapterItem(sortedArray[index], exhibitorIdToTriviaGame[sortedArray[index].exhibitor.id], isRsvpd(sortedArray[index].exhibitor)))
                    index++
                }
            }
            // Appends exhibitors whose tier is not in mTiers, in sort order. They all share the
            // worst ranking, so among themselves they are ordered by name.
            for (e in sortedArray) {
                if (e.exhibitor.tier !in mTiers) {
                    mItems.add(ExhibitorGalleryAdapterItem(e, exhibitorIdToTriviaGame[e.exhibitor.id], isRsvpd(e.exhibitor)))
                }
            }
        }

        _adapterItemsList.value = mItems
        if(_shouldHideSearch.value == true){
            _shouldHideSearch.value = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun eventMiscInfoTaskCallBackFunc(result: MutableMap<String, Any>?) {
        loadLocalData()
        if (searchKeyword.isNotEmpty()) { searchByKeyword() }
        else { applyFiltering() }
    }

    private fun buildAdapterItems(){
        buildAdapterItems(exhibitorsWithInteractions)
    }

    /**
     * Keeps an exhibitor if any one of its categories is selected (OR across tags). The break adds
     * each exhibitor at most once. For example, with {Food, Tech} selected, an exhibitor with
     * [Tech, Toys] is kept. No selection shows everyone. The search keyword is not applied here.
     */
    fun applyFiltering() {
        val selectedCategories = mutableSetOf<String>()
        for (filterTag in filterTagsList) {
            if (filterTag.isSelected) {
                selectedCategories.add(filterTag.name)
            }
        }
        if (selectedCategories.isEmpty()) { buildAdapterItems(exhibitorsWithInteractions) }
        else {
            val filteredExhibitorsList = ArrayList<ExhibitorWithInteractions>()
            for (exhibitor in exhibitorsWithInteractions) {
                for (category in exhibitor.exhibitor.categories) {
                    if (category in selectedCategories) {
                        filteredExhibitorsList.add(exhibitor)
                        break
                    }
                }
            }
            buildAdapterItems(filteredExhibitorsList)
        }
    }

    /**
     * Selected tags in list order, for example "#Food, #Tech". The result is an empty string when
     * none are selected.
     */
    fun getSelectedFilterTagsNamesStr(): String {
        var selectedFilterTagsStr = ""
        for (filterTag in filterTagsList) {
            if (!filterTag.isSelected){ continue }
            selectedFilterTagsStr += "#"+filterTag.name+", "
        }
        if(selectedFilterTagsStr.isNotEmpty()){
            selectedFilterTagsStr = selectedFilterTagsStr.removeSuffix(", ")
        }
        return selectedFilterTagsStr
    }

    /**
     * Starts three tasks without waiting for them. Of the three, only EventMiscInfoTask is given
     * this view model as its callback, which is what triggers the rebuild.
     */
    fun syncWithServer(){
        FetchExhibitorsListTask.executeForEvent(eventID)
        EventMiscInfoTask.execute(eventID, this, false)
        // The passport button reads the contest preview info that this task stores.
        GetPassportContestInfoTask.execute(eventID)
    }

    /**
     * Case-insensitive substring match over the name, location and serialized promotion, joined by
     * spaces, so a keyword can span fields. For example, "acme booth" matches name "Acme" with
     * location "Booth 12". Filter tags are ignored, and an empty keyword returns everyone.
     */
    fun searchByKeyword() {
        val searchedExhibitorsList = ArrayList<ExhibitorWithInteractions>()
        if (searchKeyword.isEmpty()) {
            searchedExhibitorsList.addAll(exhibitorsWithInteractions)
        } else {
            for (exhibitor in exhibitorsWithInteractions) {
                val checkStr =
                    (exhibitor.exhibitor.name + " " + exhibitor.exhibitor.location + " " + JSONUtil.stringFromObject(exhibitor.exhibitor.promotion.serialize())).lowercase(
                        Locale.getDefault()
                    )
                if (checkStr.contains(
                        searchKeyword.lowercase(
                            Locale.getDefault()
                        )
                    )
                ) {
                    searchedExhibitorsList.add(exhibitor)
                }
            }
        }
        buildAdapterItems(searchedExhibitorsList)
    }

    /**
     * Selects an existing tag with this exact name and never creates one. If no tag matches,
     * filtering still reruns with the current selection.
     */
    fun addNewFilterTag(newTag:String) {
        for (t in filterTagsList) {
            if (t.name == newTag) {
                t.isSelected = true
                break
            }
        }
        applyFiltering()
    }

    /**
     * Only the first live stream is considered. If the cached interactions have no "going" entry,
     * the status comes from a default NamedInteraction.
     */
    private fun isRsvpd(exhibitor:Exhibitor):Boolean{
        if(exhibitor.liveStreams.isEmpty()){
            return false
        }
        val tmi = TopicMessageInteractionsDAO.getInstance().get(exhibitor.liveStreams[0].ebbMsgId)
        val goingInteraction = ParsingUtil.safeGet(tmi.namedInteractions["going"], NamedInteraction())
        return goingInteraction.myselfStatus
    }

    fun onRsvpClicked(exhibitor:Exhibitor){
        // isRsvpd runs first but returns before indexing when there are no live streams, so
        // liveStreams[0] is reached only when a stream exists.
        if(isRsvpd(exhibitor) || exhibitor.liveStreams.isEmpty() || exhibitor.liveStreams[0].ebbMsgId.isEmpty()){
            return
        }
        val rawParams = RetrofitService.composeRequestParams()
        val call = RetrofitService.getInterface().doThreadInteraction(eventID, exhibitor.liveStreams[0].ebbMsgId, "going", rawParams)
        call.enqueue(object:IxsarenApiResponseHandler(null){
            override fun onSuccess(params:Map<String, Any>) {
                // Saves the returned interactions for this message id, so the rebuild below reads
                // the new RSVP state through isRsvpd. The rebuild runs even when the key is
                // absent.
                if(params.containsKey("messages_interactions")){
                    val interactionJSON = ParsingUtil.safeGetMap(params, "messages_interactions", HashMap<String, Any>())
                        val tmi = TopicMessageInteractions()
                        tmi.deserializeRequest(exhibitor.liveStreams[0].ebbMsgId, ParsingUtil.safeGetMap(interactionJSON, exhibitor.liveStreams[0].ebbMsgId, HashMap()))
                        tmi.save()
                }
                if (searchKeyword.isNotEmpty()) { searchByKeyword() }
                else { applyFiltering() }
            }


            // Posts the server's message and type, replacing null with an empty string.
            override fun onFailure() {
                val errorMessage: MutableMap<String, String> = HashMap()
                errorMessage["errorMsg"] = serverErrorMsg ?: ""
                errorMessage["errorType"] = serverErrorType ?: ""
                _errorMessages.value = errorMessage
            }
        })
    }
    companion object{
        /**
         * Sorts a copy, leaving the input list in its original order. sortedWith is stable, so
         * exhibitors that compare equal keep their input order.
         */
        fun sortExhibitorWithInteractionsList(
            eventID: String,
            exhibitorsWithInteractionsList: List<ExhibitorWithInteractions>
        ): List<ExhibitorWithInteractions> {
            val tierRankingMap: Map<String, Int> = createTierRankingMap(eventID)
            return exhibitorsWithInteractionsList.toList().sortedWith { e1, e2 ->
                compareTwoExhibitors(e1.exhibitor, e2.exhibitor, tierRankingMap)
            }
        }

        fun sortExhibitorsList(eventID: String, exhibitorsList: List<Exhibitor>): List<Exhibitor> {
            val tierRankingMap: Map<String, Int> = createTierRankingMap(eventID)
            return exhibitorsList.toList().sortedWith { e1, e2 ->
                compareTwoExhibitors(e1, e2, tierRankingMap)
            }
        }

        // A bigger ranking will place the exhibitor lower
        // 1. Sort exhibitors by tier (in ascending order specified by organizer).
        //    For a given tier, exhibitors with no tier assigned are placed at the end.
        // 2. After sorting by tier, if they are still tied, order by name_sort ignoring case.
        private fun compareTwoExhibitors(
            e1: Exhibitor,
            e2: Exhibitor,
            tierRankingMap: Map<String, Int>
        ): Int {
            // One past the last rank, so unknown or empty tiers sort after every listed tier. For
            // example, with tiers [Gold, Silver], Gold is 0, Silver is 1 and anything else is 2.
            val worstRanking = tierRankingMap.size
            // Two different unlisted tiers both get worstRanking, so their difference is 0 and the
            // comparison falls through to the names.
            if (e1.tier != e2.tier) {
                val rankingDiff = (tierRankingMap[e1.tier] ?: worstRanking) - (tierRankingMap[e2.tier] ?: worstRanking)
                if(rankingDiff != 0){
                    return rankingDiff
                }
            }
            // Compares nameSort lowercased with the default locale, so ordering can differ between
            // device locales.
            return e1.nameSort.lowercase(Locale.getDefault()).compareTo(e2.nameSort.lowercase(Locale.getDefault()))
        }

        /**
         * Ranks the tiers from 0 in the order EventUtil returns them. A tier listed twice keeps
         * its later rank, because the map entry is overwritten.
         */
        private fun createTierRankingMap(eventID:String): Map<String, Int>{
            val tierRankingMap = LinkedHashMap<String, Int>()
            var ranking = 0
            for (tier in EventUtil.getExhibitorTiers(eventID)){
                tierRankingMap[tier] = ranking++
            }
            return tierRankingMap
        }
    }
}
