/*
 * Keeps the sponsor gallery state for one event: a database flow fills sponsorsWithInteractions,
 * sorted by tier rank and then by title, and sets shouldRefreshSponsorsInList. The UI then calls
 * applyFiltering, which keeps only sponsors in the selected tier tags and passes them to
 * buildAdapterItems, which groups them under section headers and publishes them through
 * adapterItemsList. Filter tags come from the event's tier list and keep their selection across
 * reloads. An RSVP sends a "going" interaction for a sponsor's first live stream, saves the
 * returned interactions and sets the refresh flag. Server failures are published through
 * errorMessages.
 */
package com.ixsaren.event.sponsor.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterDropDownMenuAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterTag
import com.ixsaren.event.sponsor.lists.SponsorGalleryAdapterItem
import com.ixsaren.event.sponsor.models.Sponsor
import com.ixsaren.event.sponsor.models.SponsorDAO
import com.ixsaren.event.sponsor.models.SponsorWithInteractions
import com.ixsaren.event.sponsor.network.SponsorListTask
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.Locale

/**
 * eventID is read again on every sort, tier lookup and RSVP, so changing it affects later calls,
 * but a database flow that is already being collected keeps its old event.
 */
class SponsorGalleryViewModel (var eventID: String, private val sponsorDAO: SponsorDAO) : ViewModel() {
    private val _adapterItemsList: MutableLiveData<List<SponsorGalleryAdapterItem>> = MutableLiveData()
    val adapterItemsList: LiveData<List<SponsorGalleryAdapterItem>> = _adapterItemsList

    /**
     * When error happen, contain error message and error type
     */
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>> = _errorMessages

    /**
     * This is the full, unfiltered, sorted list, replaced as a whole on each database emission,
     * and applyFiltering reads from it.
     */
    var sponsorsWithInteractions = ArrayList<SponsorWithInteractions>()
    internal var filterTagsList = ArrayList<FilterTag>() // record all available tags, show in the drop down menu
    internal var filterTagsAdapter: FilterDropDownMenuAdapter? = null

    private val _shouldRefreshSponsorsInList = MutableLiveData<Boolean>()
    /**
     * It is exposed as MutableLiveData, so observers can write it too; this class only ever sets
     * it to true.
     */
    val shouldRefreshSponsorsInList: MutableLiveData<Boolean> = _shouldRefreshSponsorsInList

    /**
     * This does not start the database listener; loadSponsorsFromDB has to be collected separately
     * in a coroutine.
     */
    fun initialize() {
        loadAllFilterTags()
        syncWithServer()
    }

    /**
     * Start to listen to the database, when data change in database, refresh list with new data
     */
    suspend fun loadSponsorsFromDB() {
        // distinctUntilChanged drops an emission equal to the previous one, so an unchanged list
        // raises no refresh. LiveData.setValue requires the main thread, so collection must run
        // there.
        sponsorDAO.getSponsorsWithInteractionsForEvent(eventID).distinctUntilChanged().collect { newList ->
            sponsorsWithInteractions.clear()
            sponsorsWithInteractions.addAll(sortSponsorsWithInteractionsList(eventID, newList))
            _shouldRefreshSponsorsInList.value = true
        }
    }

    /**
     * Rebuilds the tags from the current tiers and keeps each old selection by matching names.
     * Example: old [Gold selected, Silver] with tiers now [Gold, Bronze] gives Gold selected and
     * Bronze with its constructor default.
     */
    fun loadAllFilterTags() {
        val allTiers = EventUtil.getSponsorTiers(eventID)
        // The copy is needed because clear() would otherwise empty the list being matched against.
        val tempOldFilterTagsList = ArrayList<FilterTag>(filterTagsList)
        filterTagsList.clear()
        for (tier in allTiers) {
            val newTag = FilterTag(tier)
            for (oldTag in tempOldFilterTagsList) {
                if (oldTag.name == tier) {
                    // if old list contain the tag, by default, keep the old state of selected or not
                    newTag.isSelected = oldTag.isSelected
                    break
                }
            }
            filterTagsList.add(newTag)
        }
        // The adapter stays null until the UI assigns one, so the notify is skipped before then.
        filterTagsAdapter?.notifyDataSetChanged()
    }

    /**
     * An empty search keyword is passed, so a filter that matches nothing produces an empty list
     * rather than the search empty-state item.
     */
    fun applyFiltering() {
        val selectedTags: MutableSet<String> = LinkedHashSet()
        for (tag in filterTagsList) {
            if (tag.isSelected) {
                selectedTags.add(tag.name)
            }
        }
        // If no filter tag is selected, don't need to do filter
        if (selectedTags.isEmpty()) {
            buildAdapterItems(sponsorsWithInteractions, "")
        } else {
            val filteredList = ArrayList<SponsorWithInteractions>()
            for (sponsor in sponsorsWithInteractions) {
                val currTier = sponsor.sponsor.tier
                // Once any tag is selected, sponsors whose tier is not in the tier list can never
                // match, so the "Other" section cannot appear.
                if (selectedTags.contains(currTier)) {
                    filteredList.add(sponsor)
                }
            }
            buildAdapterItems(filteredList, "")
        }
    }
    /**
     * Example: with Gold and Silver selected the result is "#Gold, #Silver"; with none selected it
     * is "".
     */
    fun getSelectedFilterTagsNamesStr(): String{
        var tags = ""
        for (filter in filterTagsList) {
            if (!filter.isSelected) { // only count the selected tags
                continue
            }
            tags += "#" + filter.name + ", "
        }
        if (tags.length > 0) {
            tags = tags.removeSuffix(", ")
        }
        return tags
    }

    /**
     * The output is, for each tier in order that has sponsors, a header item followed by those
     * sponsors, then one header with an empty name for sponsors in unlisted tiers.
     */
    fun buildAdapterItems(sponsorsWithInteractionsList: List<SponsorWithInteractions>, searchKeyword: String) {

        val items = ArrayList<SponsorGalleryAdapterItem>()

        val allTiers = EventUtil.getSponsorTiers(eventID)
        val sortedSponsorsList = sortSponsorsWithInteractionsList(eventID, sponsorsWithInteractionsList)

        // An empty list with no keyword gives no items; with a keyword it gives one no-argument
        // item.
        if (sortedSponsorsList.isEmpty()) {
            if (searchKeyword.isNotEmpty()) {
                items.add(SponsorGalleryAdapterItem()) // Search empty state
            }
        } else {
            val tiersSet = allTiers.toSet()
            // Add section headers
            var currentIndex = 0
            for (tier in allTiers) {
                var headerAdded = false
                // This works because sorting puts same-tier sponsors next to each other in
                // allTiers order. Example: tiers [Gold, Silver] and sorted [G1, G2, S1] give Gold,
                // G1, G2, Silver, S1.
                while (currentIndex < sortedSponsorsList.size &&
                    sortedSponsorsList[currentIndex].sponsor.tier == tier
                ) {
                    if (!headerAdded) {
                        items.add(SponsorGalleryAdapterItem(tier))
                        headerAdded = true
                    }
                    items.add(SponsorGalleryAdapterItem(sortedSponsorsList[currentIndex], isRsvpd(sortedSponsorsList[currentIndex])))
                    currentIndex++
                }
            }

            // Other category
            var headerAdded = false
            // Unlisted tiers are all ranked last and tie with each other, so the rest form one
            // section ordered by title, whatever their tier names.
            while (currentIndex < sortedSponsorsList.size && !tiersSet.contains(sortedSponsorsList[currentIndex].sponsor.tier)) {
                if (!headerAdded) {
                    items.add(SponsorGalleryAdapterItem(""))
                    headerAdded = true
                }
                items.add(SponsorGalleryAdapterItem(sortedSponsorsList[currentIndex], isRsvpd(sortedSponsorsList[currentIndex])))
                currentIndex++
            }
        }

        // The same ArrayList instance is published every time, so anyone holding an earlier value
        // sees its contents change.
        mItems.clear()
        mItems.addAll(items)
        _adapterItemsList.value = mItems
    }

    val mItems = ArrayList<SponsorGalleryAdapterItem>()

    /**
     * RSVP state comes only from the first live stream's "going" interaction; a missing entry
     * falls back to a new NamedInteraction.
     */
    private fun isRsvpd(sponsorWithInteractions: SponsorWithInteractions): Boolean{
        // Get interaction for this sponsor
        if(sponsorWithInteractions.sponsor.liveStreams.isEmpty()){
            return false
        }
        val streamID = sponsorWithInteractions.sponsor.liveStreams[0].ebbMsgId
        val interactions = TopicMessageInteractionsDAO.getInstance().get(streamID)
        // Is the current user has rsvp'd for this stream's webinar
        val going = ParsingUtil.safeGet(interactions.namedInteractions["going"], NamedInteraction())
        return if(going.myselfStatus) true else false
    }

    /**
     * Returns without a request when the sponsor is already going, has no stream, or the first
     * stream has an empty message ID.
     */
    fun onRsvpClicked(sponsorWithInteractions: SponsorWithInteractions)
    {

        if(isRsvpd(sponsorWithInteractions)){
            return
        } else {
            if(sponsorWithInteractions.sponsor.liveStreams.isEmpty() || sponsorWithInteractions.sponsor.liveStreams[0].ebbMsgId.isEmpty()){
                return
            }
        }
        //RSVP for webinar
        RetrofitService.getInterface()
            .doThreadInteraction(
                eventID,
                sponsorWithInteractions.sponsor.liveStreams[0].ebbMsgId,
                "going",
                RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    // The entry keyed by the stream's message ID is deserialized and saved, so
                    // isRsvpd finds it on the next build; the refresh flag is set even when the
                    // key is missing.
                    if (response.containsKey("messages_interactions")) {
                        val interactionsJson = ParsingUtil.safeGetMap(response, "messages_interactions", HashMap())
                        val interactions = TopicMessageInteractions()
                        interactions.deserializeRequest(
                            sponsorWithInteractions.sponsor.liveStreams[0].ebbMsgId,
                            ParsingUtil.safeGetMap(interactionsJson, sponsorWithInteractions.sponsor.liveStreams[0].ebbMsgId, HashMap())
                        )
                        interactions.save()
                    }
                    _shouldRefreshSponsorsInList.value = true
                }

                override fun onFailure() {
                    val errorMessage = HashMap<String, Any>()
                    // A null server message or type is stored as an empty string, so the map
                    // always has both keys.
                    errorMessage["errorMsg"] = getServerErrorMsg() ?: ""
                    errorMessage["errorType"] = getServerErrorType() ?: ""
                    _errorMessages.value = errorMessage
                }
            })
    }

    fun syncWithServer() {
        // Fetch original list of sponsors from server
        SponsorListTask.executeForEvent(eventID)
    }

    companion object{
        fun sortSponsorList(eventID: String, sponsorList: List<Sponsor>): List<Sponsor> {
            val tierRankingMap = createTierRankingMap(eventID)
            return sponsorList.toList().sortedWith { sponsor1, sponsor2 ->
                compareTwoSponsors(sponsor1, sponsor2, tierRankingMap)
            }
        }

        fun sortSponsorsWithInteractionsList(eventID: String, sponsorsWithInteractionsList: List<SponsorWithInteractions>): List<SponsorWithInteractions> {
            val tierRankingMap = createTierRankingMap(eventID)
            return sponsorsWithInteractionsList.toList().sortedWith { withInteraction1, withInteraction2 ->
                compareTwoSponsors(withInteraction1.sponsor, withInteraction2.sponsor, tierRankingMap)
            }
        }

        private fun createTierRankingMap(eventID: String): Map<String, Int> {
            // Create a map from tiers to their index in EventUtil.getSponsorTiers
            val allTiers = EventUtil.getSponsorTiers(eventID)
            // Ranks start at 1. Example: tiers [Gold, Silver] give Gold 1 and Silver 2.
            return allTiers.withIndex().associate { (index, tier) -> tier to index + 1 }
        }

        private fun compareTwoSponsors(
            sponsor1: Sponsor,
            sponsor2: Sponsor,
            tierRankingMap: Map<String, Int>
        ): Int {

            // Step 1: Prioritize the tier of smaller index, tiers not in the predefined list come last
            if (sponsor1.tier != sponsor2.tier) {
                // An unlisted tier ranks size + 1, which is 3 in the example above, so it sorts
                // after every listed tier.
                val tier1Rank = tierRankingMap[sponsor1.tier] ?: (tierRankingMap.size + 1)
                val tier2Rank = tierRankingMap[sponsor2.tier] ?: (tierRankingMap.size + 1)
                val rankDiff = tier1Rank - tier2Rank
                if (rankDiff != 0) {
                    return rankDiff
                }
            }

            // Step 2: Sort by title
            return sponsor1.title.lowercase(Locale.getDefault()).compareTo(sponsor2.title.lowercase(Locale.getDefault()))
        }
    }
}
