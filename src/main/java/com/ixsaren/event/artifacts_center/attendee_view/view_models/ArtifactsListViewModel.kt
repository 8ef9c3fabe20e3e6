/*
 * Builds the rows of an event's artifact list, either for every artifact or only for those
 * streamed in one session, and publishes them as LiveData for a list adapter. initialize reads
 * artifacts, judging state, filter tags and the user's own artifact IDs from local storage, builds
 * the rows once, then starts server requests. The contest-info and given-judgement callbacks
 * reload judging state and rebuild through searchByKeyword when a keyword is set, otherwise
 * through applyFiltering. Live-now and upcoming session counts are computed on a background thread
 * and posted on the main thread. Every rebuild refills the shared mItems list and posts it.
 */
package com.ixsaren.event.artifacts_center.attendee_view.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.activities.JudgeArtifactPopupActivity
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactsListAdapterItem
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterDropDownMenuAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterTag
import com.ixsaren.event.artifacts_center.models.ArtifactDAO
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions
import com.ixsaren.event.artifacts_center.network.ArtifactResultsTask
import com.ixsaren.event.artifacts_center.network.FetchArtifactInteractionsListTask
import com.ixsaren.event.artifacts_center.network.FetchArtifactListTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * eventID and type pick which artifacts are loaded, sessionID is used only in ArtifactSession
 * mode, and the two DAOs are the only local data sources this class queries directly.
 */
class ArtifactsListViewModel(
    var eventID: String,
    var sessionID: String,
    var type: Type,
    private var artifactDAO: ArtifactDAO,
    private var sessionsDAO: SessionsDAO
) : ViewModel() {

    //==============================================================================================
    //======================================= Initialization  ======================================
    //==============================================================================================

    enum class Type {
        /**
         * AllArtifact lists the whole event with an upcoming-session row and a competition banner;
         * ArtifactSession lists only artifacts having a live stream in sessionID, under one
         * session header row.
         */
        AllArtifact, ArtifactSession
    }

    companion object {
        const val EVENT_ID = "event_id"

        /**
         * Artifacts with a number come first and empty numbers go last, ordered by lowercase
         * title. For numbers "10", "2", "B7" and "" the order is "2", "10", "B7", then the
         * unnumbered one. sortedWith leaves the input untouched and a new mutable list is
         * returned.
         */
        fun sortArtifactsList(artifactsList: List<ArtifactWithInteractions>): MutableList<ArtifactWithInteractions> {
            return artifactsList.sortedWith(Comparator { lhs, rhs ->
                if (lhs.artifact.number.isEmpty() && rhs.artifact.number.isNotEmpty()) {
                    return@Comparator 1
                }
                if (lhs.artifact.number.isNotEmpty() && rhs.artifact.number.isEmpty()) {
                    return@Comparator -1
                }
                if (lhs.artifact.number.isNotEmpty() && rhs.artifact.number.isNotEmpty()) {
                    // Numeric numbers are compared as values, so "2" sorts before "10", unlike a
                    // string comparison. Numeric ones come before non-numeric ones, which are
                    // compared as strings.
                    val lhsNumber = lhs.artifact.number.toIntOrNull()
                    val rhsNumber = rhs.artifact.number.toIntOrNull()
                    if (lhsNumber != null && rhsNumber != null) {
                        return@Comparator lhsNumber.compareTo(rhsNumber)
                    }
                    if (lhsNumber != null) return@Comparator -1
                    if (rhsNumber != null) return@Comparator 1
                    return@Comparator lhs.artifact.number.compareTo(rhs.artifact.number)
                }
                // Reached only when both numbers are empty; titles are compared after lowercasing
                // in the default locale.
                return@Comparator lhs.artifact.title.lowercase(Locale.getDefault()).compareTo(rhs.artifact.title.lowercase(Locale.getDefault()))
            }).toMutableList()
        }

        fun getArtifactsPageTitle(eventID: String): String {
            return EventUtil.getArtifactCenterName(eventID)
        }
    }

    var addToMyAgendaService: AddToMyAgendaService? = null
    internal var filterTagsAdapter: FilterDropDownMenuAdapter? = null
    /**
     * Parsed from the judging details' "vote_limit"; a missing key gives "0", so the limit is 0.
     */
    var mVoteLimit: Int = 0
    var hasTopBanner = false
    var isSearchMode = false
    var isMyBoothInLiveNowSession = false
    var isMyBoothInUpcomingSession = false
    /**
     * Replaced by the DAO lookup in ArtifactSession mode; the declared type lets that lookup leave
     * it null.
     */
    var session: Session? = Session()
    private var mIsUserAJudge = false
    private var mIsCompetitionStarted = false
    private var mIsCompetitionEnded = false
    /**
     * Vote limit minus given judgements, e.g. limit 5 with 2 judgements gives 3; more judgements
     * than the limit makes it negative.
     */
    private var mNumOfVotesRemaining = 0
    private var mJudgingType: JudgeArtifactPopupActivity.JudgingType = JudgeArtifactPopupActivity.JudgingType.vote

    var myArtifactsIDs = mutableListOf<String>()

    /**
     * Keys of the given-judgement map; each artifact row is marked voted when its ID is in this
     * set.
     */
    private var mHasVotedArtifactsIDsSet: Set<String> = mutableSetOf()
    /**
     * Full list for the current type; search and filtering only read it and pass a subset to
     * buildAdapterItems.
     */
    private var mArtifactsWithInteractions = mutableListOf<ArtifactWithInteractions>()

    //==============================================================================================
    //===================================== Observables/Interfaces =================================
    //==============================================================================================

    // Observables
    private val _adapterItemsList = MutableLiveData<List<ArtifactsListAdapterItem>>()
    val adapterItemsList: LiveData<List<ArtifactsListAdapterItem>> = _adapterItemsList

    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>> = _errorMessages

    /**
     * Written only from loadArtifactSessionInfo via a main-thread coroutine; buildAdapterItems
     * reads the upcoming value directly.
     */
    internal val _liveNowArtifactSessionWithCount = MutableLiveData<Pair<Session?, Int>>()
    val liveNowArtifactSessionWithCount: LiveData<Pair<Session?, Int>> = _liveNowArtifactSessionWithCount

    internal val _upcomingArtifactSessionWithCount = MutableLiveData<Pair<Session?, Int>>()
    val upcomingArtifactSessionWithCount: LiveData<Pair<Session?, Int>> = _upcomingArtifactSessionWithCount

    /**
     * Rebuilt on each loadLocalData call, with each tag's selection carried over by matching name.
     */
    internal var filterTagsList = mutableListOf<FilterTag>()

    /**
     * A non-empty keyword makes the server callbacks rebuild through searchByKeyword, which
     * ignores selected tags.
     */
    var searchKeyword = ""
    /**
     * The same ArrayList is cleared, refilled and posted on every build, so observers always
     * receive this one list object.
     */
    val mItems = ArrayList<ArtifactsListAdapterItem>()

    /**
     * Three bold resource headings, each followed by the competition's "rules", "evaluation" or
     * "prize" value; a missing key leaves an empty section, and line breaks are HTML tags.
     */
    fun getCompetitionRulesHTMLStr(context: Context): String {
        var info = ""
        val competitionDetails = EventUtil.getArtifactCompetitionDetails(eventID)
        info += "<b>" + context.resources.getString(R.string.home_artifactCenter_rules_competitionRules) + "</b>" + "<br/>"
        info += ParsingUtil.safeGetStr(competitionDetails, "rules", "") + "<br/><br/>"
        info += "<b>" + context.resources.getString(R.string.home_artifactCenter_rules_evaluation) + "</b>" + "<br/>"
        info += ParsingUtil.safeGetStr(competitionDetails, "evaluation", "") + "<br/><br/>"
        info += "<b>" + context.resources.getString(R.string.generic_prize) + "</b>" + "<br/>"
        info += ParsingUtil.safeGetStr(competitionDetails, "prize", "")
        return info
    }

    /**
     * Local data is built first so rows appear before any server reply; the server callbacks then
     * rebuild over it.
     */
    fun initialize() {
        loadLocalData()
        buildAdapterItems()
        syncWithServer()
    }

    fun loadLocalData() {
        // Read before the type switch so both modes start from every artifact of the event.
        val artifactsWithInteractions = artifactDAO.getArtifactsWithInteractionForEvent(eventID)
        loadJudgingInfo()

        when (type) {
            Type.AllArtifact -> {
                mArtifactsWithInteractions = artifactsWithInteractions.toMutableList()
            }
            Type.ArtifactSession -> {
                // Cleared because this list is reused across calls; the break adds an artifact
                // once even if several of its streams are in the session.
                mArtifactsWithInteractions.clear()
                for (interactions in artifactsWithInteractions) {
                    for (liveStream in interactions.artifact.liveStreams) {
                        if (liveStream.sessionID == sessionID) {
                            mArtifactsWithInteractions.add(interactions)
                            break
                        }
                    }
                }
                session = sessionsDAO.getWithInteractions(sessionID)
            }
        }
        // Session mode offers only categories found on its own artifacts, while the event mode
        // offers the event's full category list.
        if (type == Type.ArtifactSession) {
            loadAvailableFilterTags()
        } else {
            loadAllFilterTags()
        }
        // Must run before loadArtifactSessionInfo, whose thread checks these IDs to set the
        // my-booth flags.
        loadMyArtifactsIDs()
        loadArtifactSessionInfo()
    }

    private fun loadMyArtifactsIDs() {
        myArtifactsIDs.clear()
        for (artifactPreview in EventUtil.getMyArtifactsPreview(eventID)) {
            // An entry without "id" adds an empty string to the list.
            myArtifactsIDs.add(ParsingUtil.safeGetStr(artifactPreview, "id", ""))
        }
    }

    private fun loadArtifactSessionInfo() {
        // The DAO queries run on a plain thread, and the LiveData values are set in a main-thread
        // coroutine because value may only be set on the main thread. The my-booth flags are
        // written from this background thread.
        Thread {
            val liveNowSession = sessionsDAO.getLiveNowArtifactSession(eventID)
            val upcomingSession = sessionsDAO.getUpcomingArtifactSession(eventID)
            var countLiveNow = 0
            var countUpcoming = 0
            isMyBoothInLiveNowSession = false
            isMyBoothInUpcomingSession = false

            // If neither session exists, both counts stay 0 and pairs with a null session are
            // still posted.
            if (liveNowSession != null || upcomingSession != null) {
                for (artifactWithInteraction in mArtifactsWithInteractions) {
                    val liveStreams = artifactWithInteraction.artifact.liveStreams
                    // One artifact with several live streams in the same session is counted once
                    // per artifact.
                    if (liveNowSession != null && liveStreams.any { it.sessionID == liveNowSession.id }) {
                        countLiveNow++
                        if (myArtifactsIDs.contains(artifactWithInteraction.artifact.id)) {
                            isMyBoothInLiveNowSession = true
                        }
                    }
                    if (upcomingSession != null && liveStreams.any { it.sessionID == upcomingSession.id }) {
                        countUpcoming++
                        if (myArtifactsIDs.contains(artifactWithInteraction.artifact.id)) {
                            isMyBoothInUpcomingSession = true
                        }
                    }
                }
            }
            CoroutineScope(Dispatchers.Main).launch {
                _liveNowArtifactSessionWithCount.value = Pair(liveNowSession, countLiveNow)
                _upcomingArtifactSessionWithCount.value = Pair(upcomingSession, countUpcoming)
            }
        }.start()
    }

    private fun loadJudgingInfo() {
        val competitionInfo = EventUtil.getArtifactCompetitionDetails(eventID)
        val judgingInfo = EventUtil.getArtifactJudgingDetails(eventID)
        // Any non-empty judging details make the user a judge.
        mIsUserAJudge = judgingInfo.isNotEmpty()
        mVoteLimit = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(judgingInfo, "vote_limit", "0"))
        val judgingTypeStr = ParsingUtil.safeGetStr(competitionInfo, "type", "vote")
        // valueOf throws IllegalArgumentException when the "type" string matches no JudgingType
        // constant name; a missing key defaults to "vote".
        mJudgingType = JudgeArtifactPopupActivity.JudgingType.valueOf(judgingTypeStr)
        val myJudgements = EventUtil.getArtifactGivenJudgements(eventID)
        val numOfVotes = myJudgements.size
        mNumOfVotesRemaining = mVoteLimit - numOfVotes
        mHasVotedArtifactsIDsSet = myJudgements.keys
        mIsCompetitionStarted = EventUtil.isArtifactCompetitionStarted(eventID)
        mIsCompetitionEnded = EventUtil.isArtifactCompetitionOver(eventID)
    }

    fun syncWithServer() {
        // Fetch from Server
        FetchArtifactListTask.executeForEvent(eventID)
        FetchArtifactInteractionsListTask.executeForEvent(eventID)   // their likes, comments and visits, which the details read
        // Only this callback and the judgement one rebuild the rows here; a failure is posted as a
        // map with empty strings in place of null values.
        ArtifactResultsTask.getArtifactContestInfo(eventID, object : ArtifactResultsTask.Callback{
            override fun onSuccess(response: MutableMap<String, Any>) {
                loadJudgingInfo()
                if (searchKeyword.isNotEmpty()) {
                    searchByKeyword()
                } else {
                    applyFiltering()
                }
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                val message = HashMap<String, Any>().apply {
                    put("errorMsg", errorMsg ?: "")
                    put("errorType", errorType ?: "")
                }
                _errorMessages.value = message
            }
        })
        fetchMyJudgementsFromServer()
        fetchAgendaFromServerIfNecessary()
    }

    private fun fetchAgendaFromServerIfNecessary() {
        // The "!= true" test covers a null session, a null ID and an empty ID, so the agenda is
        // fetched in session mode whenever the session is not known locally.
        if (type == Type.ArtifactSession && session?.id?.isNotEmpty() != true) {
            GetSessionsTask.executeForEvent(eventID, true)
        }
    }

    fun fetchMyJudgementsFromServer() {
        ArtifactResultsTask.getArtifactGivenJudgements(eventID, object : ArtifactResultsTask.Callback{
            override fun onSuccess(response: MutableMap<String, Any>) {
                loadJudgingInfo()
                if (searchKeyword.isNotEmpty()) {
                    searchByKeyword()
                } else {
                    applyFiltering()
                }
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Nothing to do.
            }
        })
    }

    //==============================================================================================
    //================================== UI Adapters ===============================================
    //==============================================================================================

    fun buildAdapterItems() {
        // Rebuilds from the whole list, applying neither search nor tag filter.
        buildAdapterItems(mArtifactsWithInteractions)
    }

    /**
     * Rows go in a fixed order: header rows for the mode, sorted artifacts, then an empty-search
     * row when one applies.
     */
    private fun buildAdapterItems(artifactsList: List<ArtifactWithInteractions>) {
        mItems.clear()
        if (type == Type.AllArtifact) {
            // Uses the last posted upcoming pair; until the background thread posts one the value
            // is null and no upcoming row is added.
            val upcomingSession = _upcomingArtifactSessionWithCount.value?.first
            val upcomingCount = _upcomingArtifactSessionWithCount.value?.second
            if (upcomingSession != null && upcomingCount != null) {
                mItems.add(ArtifactsListAdapterItem(upcomingSession, upcomingCount, isMyBoothInUpcomingSession))
            }
            val competitionInfo = EventUtil.getArtifactCompetitionDetails(eventID)
            if (competitionInfo.isNotEmpty()) {
                hasTopBanner = true
                // A true "closed" flag shows the winners banner, otherwise the rules banner;
                // hasTopBanner is set here but never cleared.
                if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(competitionInfo, "closed", "no"))) {
                    mItems.add(ArtifactsListAdapterItem(ArtifactsListAdapterItem.Type.BANNER_VIEW_WINNERS))
                } else {
                    mItems.add(ArtifactsListAdapterItem(ArtifactsListAdapterItem.Type.BANNER_VIEW_RULES))
                }
            }
        } else if (type == Type.ArtifactSession) {
            // The header count is the size of the whole session list, not of the filtered list
            // passed in.
            mItems.add(ArtifactsListAdapterItem(session, mArtifactsWithInteractions.size))
        }

        // Sorting the artifactsList by artifact number
        val sortedArtifactList = sortArtifactsList(artifactsList)
        val shouldUseLocalTime = EventUtil.shouldUseLocalTime(eventID)
        for (interactions in sortedArtifactList) {
            mItems.add(ArtifactsListAdapterItem(interactions, mIsUserAJudge, mIsCompetitionStarted, mIsCompetitionEnded, mJudgingType, mHasVotedArtifactsIDsSet.contains(interactions.artifact.id), mNumOfVotesRemaining, shouldUseLocalTime))
        }
        // The empty-search row needs a keyword; an empty result from tag filtering alone adds no
        // row.
        if (sortedArtifactList.isEmpty() && searchKeyword.isNotEmpty()) {
            mItems.add(ArtifactsListAdapterItem(ArtifactsListAdapterItem.Type.EMPTY_SEARCH))
        }
        _adapterItemsList.value = mItems
    }

    //==============================================================================================
    //======================================= Search & Filter ======================================
    //==============================================================================================

    fun searchByKeyword() {
        // Each artifact's text is "title number name1, name2, " in lowercase, searched for the
        // lowercased keyword as a substring. Title "Solar Car", number "12" and presenter "Ann"
        // give "solar car 12 ann, ", so "car 1" matches.
        val filteredList = mutableListOf<ArtifactWithInteractions>()
        if (searchKeyword.isEmpty()) {
            filteredList.addAll(mArtifactsWithInteractions)
        } else {
            for (artifactsWithInteractions in mArtifactsWithInteractions) {
                // title
                var wholeTextToSearch = artifactsWithInteractions.artifact.title
                // number
                wholeTextToSearch += " " + artifactsWithInteractions.artifact.number
                // presenter names
                var presentersNames = ""
                for (presenter in artifactsWithInteractions.artifact.presenters) {
                    presentersNames += presenter.name + ", "
                }
                wholeTextToSearch += " $presentersNames"
                wholeTextToSearch = wholeTextToSearch.lowercase(Locale.getDefault())
                val searchFor = searchKeyword.lowercase(Locale.getDefault())
                if (wholeTextToSearch.contains(searchFor)) {
                    filteredList.add(artifactsWithInteractions)
                }
            }
        }
        buildAdapterItems(filteredList)
    }

    private fun loadAvailableFilterTags() {
        // The old list is copied before clearing so selections can be restored by name. HashSet
        // order is unspecified, so tag order may change between loads.
        val oldList = ArrayList(filterTagsList)
        filterTagsList.clear()
        val selectedNamesSet = HashSet<String>()
        for (artifactsWithInteractions in mArtifactsWithInteractions) {
            for (name in artifactsWithInteractions.artifact.categories) {
                selectedNamesSet.add(name)
            }
        }
        for (name in selectedNamesSet) {
            val newTag = FilterTag(name)
            for (oldTag in oldList) {
                if(oldTag.name == name){
                    newTag.isSelected = oldTag.isSelected
                    break
                }
            }
            filterTagsList.add(newTag)
        }
        // The adapter is told after the list is replaced in place, since it shares this list
        // object.
        filterTagsAdapter?.notifyDataSetChanged()
    }

    private fun loadAllFilterTags() {
        val categories = EventUtil.getArtifactCategories(eventID)
        // Tags follow the order returned by getArtifactCategories.
        val oldList = ArrayList(filterTagsList)
        filterTagsList.clear()
        for (name in categories) {
            val newTag = FilterTag(name)
            for (oldTag in oldList) {
                if(oldTag.name == name){
                    newTag.isSelected = oldTag.isSelected
                    break
                }
            }
            filterTagsList.add(newTag)
        }
        filterTagsAdapter?.notifyDataSetChanged()
    }

    /**
     * Selected tags "AI" and "IoT" give "#AI, #IoT"; with none selected the result is an empty
     * string.
     */
    fun getSelectedFilterTagsNamesStr(): String {
        var selectedTagsNamesStr = ""
        for (tag in filterTagsList) {
            if (!tag.isSelected) continue
            selectedTagsNamesStr += "#" + tag.name + ", "
        }
        return if (selectedTagsNamesStr.isNotEmpty()) {
            selectedTagsNamesStr.removeSuffix(", ")
        } else {
            selectedTagsNamesStr
        }
    }

    /**
     * An unknown name changes no selection, but the list is still re-filtered.
     */
    fun addNewFilterTag(newTag: String) {
        // Select the matching tag if it is in the list
        for (tag in filterTagsList) {
            if (tag.name == newTag) {
                tag.isSelected = true
                break
            }
        }
        applyFiltering()
    }


    /**
     * Selected tags combine with OR: with "AI" and "IoT" selected, an artifact in either category
     * is kept, once.
     */
    fun applyFiltering() {
        val combinedCategories = LinkedHashSet<String>()
        for (tag in filterTagsList) {
            if (tag.isSelected) {
                combinedCategories.add(tag.name)
            }
        }
        // No selected tag means no filtering, so the full list is shown.
        if (combinedCategories.isEmpty()) {
            buildAdapterItems(mArtifactsWithInteractions)
            return
        }
        val filtered = mutableListOf<ArtifactWithInteractions>()
        for (interactions in mArtifactsWithInteractions) {
            for (category in interactions.artifact.categories) {
                if (combinedCategories.contains(category)) {
                    filtered.add(interactions)
                    break
                }
            }
        }
        buildAdapterItems(filtered)
    }

    fun isLiveSessionAboutToEndInFiveMins(session: Session): Boolean {
        // Current time in whole seconds, compared with the session end timestamp in seconds.
        val now = System.currentTimeMillis() / 1000
        val endTS = ParsingUtil.stringToLong(session.endUnixTs)
        // True only when the end is still ahead and under 300 seconds away. With now 1000, an end
        // of 1200 gives true, while an end of 1000 or 1400 gives false.
        return (endTS - now) < 60 * 5 && endTS > now
    }

}
