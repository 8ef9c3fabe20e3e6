/*
 * Holds the state behind one event's outreach campaign home screen for an exhibitor or sponsor
 * booth. Construction reads the event dates from the locally stored agenda, loads cached campaign
 * figures through EventUtil and starts a server sync. Each successful campaign fetch rereads those
 * figures and rebuilds the list rows published through adapterItems. Type picks which MyBooth or
 * MySponsorTask calls and which EventUtil getters run everywhere. Sending the portal link
 * publishes a progress flag and a result that stays set until resetSendPortalLinkResult clears it.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.containers.Agenda
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.event.expo.lists.OutreachCampaignHomeAdapterItem
import com.ixsaren.event.expo.models.OutreachCampaignSummary
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.event.sponsor.network.MySponsorTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.S3FileTask
import com.ixsaren.util.TimezoneConversionUtil
import okhttp3.ResponseBody
import org.joda.time.LocalDateTime
import retrofit2.Response

/**
 * View model for the outreach campaign home page of an exhibitor or sponsor booth. Contains logic such as:
 * - checks of the current time against the event dates
 * - campaign summaries and stats to display
 */
class OutreachCampaignHomeViewModel(
        val eventID: String,
        val type: Type,
) : ViewModel() {

    /**
     * Event start and end, filled only once the stored agenda has days; while either is null the
     * date checks below return false.
     */
    private var eventStartLocalDateTime: LocalDateTime? = null
    private var eventEndLocalDateTime: LocalDateTime? = null
    /**
     * Limits the sessions fetch to one request per view model when the agenda holds no days.
     */
    private var haveFetchedAgenda = false
    private var totalViews = 0
    /**
     * Set only by loadLocalData; readable from outside.
     */
    var numCampaignsRemaining = 0
        private set
    private var maxNumCampaigns = 0
    private var sentTo = 0
    private var leadsCollected = 0
    private var numClicks = 0
    private var numLikes = 0
    private var outreachSummaries: List<OutreachCampaignSummary> = ArrayList()
    /**
     * Keyed by OutreachCampaignSummary.hashCode(), so a summary that hashes differently after a
     * reload shows collapsed again, and summaries with equal hashes share one state.
     */
    private var outreachSummaryToIsExpanded = HashMap<Int, Boolean>()
    private val _adapterItems = MutableLiveData<List<OutreachCampaignHomeAdapterItem>>()
    val adapterItems = _adapterItems
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages = _errorMessages
    private val _syncing = MutableLiveData(false)
    val syncing = _syncing
    private val _isSendingPortalLink = MutableLiveData(false)
    val isSendingPortalLink = _isSendingPortalLink
    /**
     * Keeps the last outcome until it is reset to null, so an observer that subscribes again
     * receives it again.
     */
    private val _sendPortalLinkResult = MutableLiveData<SendPortalLinkResult?>(null)
    val sendPortalLinkResult: LiveData<SendPortalLinkResult?> = _sendPortalLinkResult
    private val _threadID = MutableLiveData<String>()
    val threadID: LiveData<String> = _threadID
    var myBoothID: String = ""
    var myBoothOutreachThreadID: String = ""
    /**
     * One list reused by every build: cleared, refilled and posted again as the same instance.
     */
    val items: MutableList<OutreachCampaignHomeAdapterItem> = ArrayList()

    /**
     * Dates come first, then cached data so rows exist before any network reply, then the sync.
     */
    init {
        getStartAndEndDatesOfEvent()
        loadLocalData()
        syncWithServer()
    }

    /**
     * Sets syncing to true; the campaign fetch callbacks set it back to false. The booth ID lookup
     * runs alongside that fetch.
     */
    fun syncWithServer() {
        _syncing.value = true
        when (type) {
            Type.Exhibitor -> {
                MyBooth.getMyOutreachCampaigns(eventID, object : MyBooth.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        // The response map is not read; loadLocalData rereads every figure through
                        // EventUtil.
                        doFetchCampaignSuccessActions()
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        doFetchCampaignFailureActions(errorMsg, errorType)
                    }
                })
            }
            Type.Sponsor -> {
                MySponsorTask.getMySponsorBoothCampaigns(eventID, object : MySponsorTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        doFetchCampaignSuccessActions()
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        doFetchCampaignFailureActions(errorMsg, errorType)
                    }
                })
            }
        }
        // init has already run loadLocalData, so this lookup runs only when no booth ID is stored
        // locally. For Exhibitor the task's result is not read here; myBoothID picks it up on the
        // next loadLocalData.
        if (myBoothID.isEmpty()) {
            when (type) {
                Type.Exhibitor -> {
                    GetMyBoothProfileTask.execute(eventID)
                }
                Type.Sponsor -> {
                    MySponsorTask.getMySponsorBooth(eventID, object : MySponsorTask.Callback {
                        override fun onSuccess(response: Map<String, Any>) {
                            myBoothID = EventUtil.getMySponsorBoothID(eventID)
                        }

                        // On failure myBoothID stays empty, so the next sync tries again.
                        override fun onFailure(errorMsg: String?, errorType: String?) {}
                    })
                }
            }
        }
    }

    private fun doFetchCampaignSuccessActions() {
        loadLocalData()
        _syncing.value = false
    }

    /**
     * Null message or type become empty strings, so the posted map never holds null values.
     */
    private fun doFetchCampaignFailureActions(errorMsg: String?, errorType: String?) {
        _syncing.value = false
        val errorObjectMap = HashMap<String, Any>()
        errorObjectMap["errorMsg"] = errorMsg ?: ""
        errorObjectMap["errorType"] = errorType ?: ""
        _errorMessages.value = errorObjectMap
    }

    /**
     * Exhibitor reads the lead count and Sponsor reads the likes count; the other figure keeps its
     * last value, which starts at 0. If the outreach thread has no stored image decryption key,
     * one is requested and the rows are built again on success.
     */
    fun loadLocalData() {

        when (type) {
            Type.Exhibitor -> {
                outreachSummaries = EventUtil.getExhibitorOutreachSummaries(eventID)
                totalViews = EventUtil.getExhibitorOutreachViewCount(eventID)
                leadsCollected = EventUtil.getExhibitorOutreachLeadCount(eventID)
                sentTo = EventUtil.getExhibitorOutreachRecipientsCount(eventID)
                numClicks = EventUtil.getExhibitorOutreachNumClicks(eventID)
                numCampaignsRemaining = EventUtil.getNumExhibitorOutreachCampaignsRemaining(eventID)
                maxNumCampaigns = EventUtil.getMaxNumExhibitorOutreachCampaigns(eventID)
                myBoothID = EventUtil.getMyExhibitorBoothID(eventID)
                myBoothOutreachThreadID = EventUtil.getMyExhibitorBoothOutreachThreadID(eventID)
            }
            Type.Sponsor -> {
                outreachSummaries = EventUtil.getSponsorOutreachSummaries(eventID)
                totalViews = EventUtil.getSponsorOutreachViewCount(eventID)
                numLikes = EventUtil.getSponsorOutreachNumLikes(eventID)
                sentTo = EventUtil.getSponsorOutreachRecipientsCount(eventID)
                numClicks = EventUtil.getSponsorOutreachNumClicks(eventID)
                numCampaignsRemaining = EventUtil.getNumSponsorOutreachCampaignsRemaining(eventID)
                maxNumCampaigns = EventUtil.getMaxNumSponsorOutreachCampaigns(eventID)
                myBoothID = EventUtil.getMySponsorBoothID(eventID)
                myBoothOutreachThreadID = EventUtil.getMySponsorBoothOutreachThreadID(eventID)
            }
        }
        _threadID.value = myBoothOutreachThreadID
        buildAdapterItems()
        // An empty thread ID skips the key lookup.
        if (myBoothOutreachThreadID.length > 0) {
            val decryptionKey = EventUtil.getImageDecryptionKey(myBoothOutreachThreadID)
            if (decryptionKey.isEmpty()) {
                S3FileTask.getDecryptionKeyForThread(myBoothOutreachThreadID, object : S3FileTask.Callback {
                    override fun onSuccess(response: Response<ResponseBody?>) {
                        buildAdapterItems()
                    }

                    // A failed key request leaves the rows as already built.
                    override fun onFailure(errorMsg: String?, errorType: String?) {
                    }
                })
            }
        }
    }

    /**
     * Example: an exhibitor with two summaries gets six rows: remaining/max header, stats, number
     * 1, summary 1 with isNotLastCampaign true, number 2, summary 2 with it false. An exhibitor
     * with none gets only the motivation row. A sponsor with none gets the header plus motivation.
     */
    fun buildAdapterItems() {
        items.clear()
        // The remaining/max header is left out only for an exhibitor with no campaigns.
        if (type != Type.Exhibitor || outreachSummaries.isNotEmpty()) {
            items.add(OutreachCampaignHomeAdapterItem(numCampaignsRemaining, maxNumCampaigns))
        }
        if (outreachSummaries.isEmpty()) {
            items.add(OutreachCampaignHomeAdapterItem(
                    OutreachCampaignHomeAdapterItem.Type.Motivation,
                    sentTo
            ))
        } else {
            items.add(OutreachCampaignHomeAdapterItem(
                    totalViews,
                    leadsCollected,
                    numClicks,
                    numLikes
            ))
            // i is zero-based; the number row shows i + 1.
            var i = 0
            for (outreachSummary in outreachSummaries) {
                items.add(OutreachCampaignHomeAdapterItem(i + 1))
                // The same value on every pass.
                val hasMultipleCampaigns = (outreachSummaries.size > 1)
                val isExpanded = outreachSummaryToIsExpanded.getOrDefault(outreachSummary.hashCode(), false)
                val isNotLastCampaign = (i < outreachSummaries.size - 1)
                items.add(OutreachCampaignHomeAdapterItem(
                        outreachSummary,
                        sentTo,
                        hasMultipleCampaigns,
                        isExpanded,
                        isNotLastCampaign
                ))
                i++
            }
        }
        // LiveData.setValue must run on the main thread, so this method and the callbacks that
        // reach it have to run there.
        _adapterItems.value = items
    }

    /**
     * Does nothing once both dates are set. With an empty agenda it starts a single sessions
     * fetch, but the dates stay null until this method is called again after days are stored;
     * within this class only init calls it.
     */
    fun getStartAndEndDatesOfEvent() {
        if (eventEndLocalDateTime == null || eventStartLocalDateTime == null) {
            val agenda = Agenda(eventID)
            agenda.reloadAgendaDays(false)
            if (agenda.days.isEmpty() && !haveFetchedAgenda) {
                GetSessionsTask.executeForEvent(eventID, false)
                haveFetchedAgenda = true
            } else if (agenda.days.isNotEmpty()) {
                eventStartLocalDateTime = agenda.eventStartDate
                eventEndLocalDateTime = agenda.eventEndDate
            }
        }
    }

    /**
     * Sets the sending flag. Both types end in onSendPortalLinkSuccess or onSendPortalLinkFailure,
     * and the response content is ignored.
     */
    fun sendPortalLink() {
        _isSendingPortalLink.value = true
        when (type) {
            Type.Exhibitor -> {
                MyBooth.getOutreachUrl(eventID, object : MyBooth.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        onSendPortalLinkSuccess()
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        onSendPortalLinkFailure(errorMsg, errorType)
                    }
                })
            }
            Type.Sponsor -> {
                MySponsorTask.sendSponsorOutreachCampaignUrl(eventID, object : MySponsorTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        onSendPortalLinkSuccess()
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        onSendPortalLinkFailure(errorMsg, errorType)
                    }
                })
            }
        }
    }

    private fun onSendPortalLinkSuccess() {
        _isSendingPortalLink.value = false
        _sendPortalLinkResult.value = SendPortalLinkResult.Success
    }

    private fun onSendPortalLinkFailure(errorMsg: String?, errorType: String?) {
        _isSendingPortalLink.value = false
        _sendPortalLinkResult.value = SendPortalLinkResult.Failure(errorMsg, errorType)
    }

    /**
     * The screen calls this after handling a result so the same outcome is not handled twice.
     */
    fun resetSendPortalLinkResult() {
        _sendPortalLinkResult.value = null
    }

    /**
     * A missing entry counts as collapsed, so the first toggle expands. Every row is rebuilt, not
     * only the toggled one.
     */
    fun toggleSeeMoreLessForCampaign(outreachSummary: OutreachCampaignSummary) {
        outreachSummaryToIsExpanded[outreachSummary.hashCode()] = !outreachSummaryToIsExpanded.getOrDefault(outreachSummary.hashCode(), false)
        buildAdapterItems()
    }

    val numCampaigns: Int
        get() = outreachSummaries.size

    /**
     * Compares the current time in the event's time zone, strictly before the start minus one day.
     * Example: a start at 09:00 on day D gives true until 09:00 on day D−1. Unknown dates give
     * false.
     */
    fun isOneDayBeforeEventStart(): Boolean {
        return when {
            eventStartLocalDateTime == null -> false
            else -> TimezoneConversionUtil.getCurrentLocalDateTimeInEventTimezone(eventID)
                    .isBefore(eventStartLocalDateTime!!.minusDays(1))
        }
    }

    /**
     * True only when the current time in the event time zone is strictly after the end plus three
     * days; unknown dates give false.
     */
    fun isThreeDaysAfterEventEnd(): Boolean {
        return when {
            eventEndLocalDateTime == null -> false
            else -> TimezoneConversionUtil.getCurrentLocalDateTimeInEventTimezone(eventID)
                    .isAfter(eventEndLocalDateTime!!.plusDays(3))
        }
    }

    enum class Type {
        Exhibitor, Sponsor;

        /**
         * Lowercase labels for tracking.
         */
        fun toTrackingCategory() = when (this) {
            Exhibitor -> "exhibitor"
            Sponsor -> "sponsor"
        }
    }

    /**
     * Failure keeps the raw nullable message and type, unlike errorMessages, which replaces null
     * with empty strings.
     */
    sealed class SendPortalLinkResult {
        object Success : SendPortalLinkResult()
        data class Failure(
                val errorMsg: String?,
                val errorType: String?
        ) : SendPortalLinkResult()
    }

    companion object {
        const val MIN_MESSAGE_CONTENT_HEIGHT_FOR_SEE_MORE_IN_DP = 340
    }
}
