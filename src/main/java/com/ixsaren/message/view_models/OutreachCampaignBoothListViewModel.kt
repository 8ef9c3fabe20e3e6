/*
 * Holds the state for a list of outreach booths (exhibitors or sponsors, chosen by type) in one
 * event's message thread. initialize reads cached messages, booth records and campaign counts on
 * the IO dispatcher, then starts server fetch tasks whose results are not read here. Message
 * loading and addNewMessage both write messagesFromBooths under messagesMutex. After each message
 * change, shouldSearchByKeyword is set to true. buildAdapterItems then pairs each booth's messages
 * with its exhibitor or sponsor record and publishes the list.
 */
package com.ixsaren.message.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.util.FetchExhibitorsListTask
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.event.sponsor.models.Sponsor
import com.ixsaren.event.sponsor.models.SponsorDAO
import com.ixsaren.event.sponsor.network.SponsorListTask
import com.ixsaren.event.tasks.FetchEventDetailTask
import com.ixsaren.message.MessageDataSource
import com.ixsaren.message.lists.OutreachCampaignBoothListAdapterItem
import com.ixsaren.message.model.Message
import com.ixsaren.message.model.OutreachMessagesForBooth
import com.ixsaren.misc.EventMiscInfoTask
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class OutreachCampaignBoothListViewModel(
    val eventID: String,
    val type: OutreachCampaignHomeViewModel.Type,
    val threadID: String,
    private val exhibitorDAO: ExhibitorDAO,
    private val sponsorDAO: SponsorDAO,
    private val messageDataSource: MessageDataSource
): ViewModel() {

    /**
     * Written on the IO dispatcher by loadSendCampaignBannerData and read there to decide whether
     * the banner shows.
     */
    var numCampaignsRemainingCurrentUser = 0
    var numCampaignsSentCurrentUser = 0

    private val _adapterItems = MutableLiveData<List<OutreachCampaignBoothListAdapterItem>>()
    val adapterItems: LiveData<List<OutreachCampaignBoothListAdapterItem>> = _adapterItems

    internal val _shouldSearchByKeyword = MutableLiveData<Boolean>(false)
    val shouldSearchByKeyword: LiveData<Boolean> = _shouldSearchByKeyword

    private val _syncing = MutableLiveData<Boolean>(false)
    val syncing: LiveData<Boolean> = _syncing

    private val _typeLive = MutableLiveData<OutreachCampaignHomeViewModel.Type>(type)
    val typeLive: LiveData<OutreachCampaignHomeViewModel.Type> = _typeLive

    private val _shouldShowBanner = MutableLiveData<Boolean>(false)
    val shouldShowBanner: LiveData<Boolean> = _shouldShowBanner

    internal val _pageTitle = MutableLiveData<String?>()
    val pageTitle: LiveData<String?> = _pageTitle

    /**
     * Replaced as a whole by loadBoothsFromDB, which fills only the map that matches type, so the
     * other map stays empty.
     */
    private var exhibitorIDToExhibitorMap = mapOf<String, Exhibitor>()
    private var sponsorIDToSponsorMap = mapOf<String, Sponsor>()
    /**
     * Reassigned, never edited in place, by loadMessagesFromDB and sortMessages; addNewMessage
     * also appends to it.
     */
    var messagesFromBooths = mutableListOf<OutreachMessagesForBooth>()
    private val messagesMutex = Mutex()
    val items = mutableListOf<OutreachCampaignBoothListAdapterItem>()
    /**
     * Set at the start of loadLocalData, before its coroutine starts, so the syncWithServer call
     * that initialize makes next compares against the stored value.
     */
    var lastAccessedEventID = ""
    /**
     * Local data goes first, so lastAccessedEventID is set before fetchEventDetailIfNecessary
     * checks it.
     */
    fun initialize() {
        loadLocalData()
        syncWithServer(false)
        getEventMiscDataFromServer()
    }

    private fun getEventMiscDataFromServer() {
        EventMiscInfoTask.execute(eventID, null, false)
    }

    /**
     * withForce affects only the private-message fetch; the booth list and event detail fetches
     * ignore it.
     */
    fun syncWithServer(withForce: Boolean) {
        when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                fetchExhibitorsFromServer()
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                fetchSponsorsFromServer()
            }
        }
        fetchPrivateMessagesIfNecessary(withForce)
        fetchEventDetailIfNecessary()
    }

    private fun fetchExhibitorsFromServer() {
        // LiveData.setValue must run on the main thread, so this must be called from there; only
        // updateIsSyncing sets the flag back to false.
        _syncing.value = true
        FetchExhibitorsListTask.executeForEvent(eventID)
    }

    private fun fetchSponsorsFromServer() {
        _syncing.value = true
        SponsorListTask.executeForEvent(eventID)
    }

    private fun fetchEventDetailIfNecessary() {
        // If the stored last-accessed event equals eventID, no detail fetch is started.
        if (lastAccessedEventID == eventID) {
            return
        }
        FetchEventDetailTask.execute(eventID)
    }

    private fun fetchPrivateMessagesIfNecessary(withForce: Boolean) {
        // With withForce false and a message list already loaded, this returns without fetching;
        // with withForce true it always fetches.
        if (!withForce && BatchUtil.hasUserLoadMsgList()) {
            return
        }
        _syncing.value = true
        GetPrivateMessageTask.execute()
    }

    fun loadLocalData() {
        lastAccessedEventID = EventUtil.getLastAccessedEvent()
        // Messages are loaded before booths and banner data, and only the message load holds the
        // lock.
        viewModelScope.launch(Dispatchers.IO) {
            messagesMutex.withLock { loadMessagesFromDB() }
            loadBoothsFromDB()
            loadSendCampaignBannerData()
            withContext(Dispatchers.Main) {
                // The list is sorted descending, so the first entry supplies the author name; with
                // no messages the title is an empty string.
                _pageTitle.value = if (messagesFromBooths.isEmpty()) "" else messagesFromBooths.first().mostRecentMessage.author.userName
                _shouldSearchByKeyword.value = true
            }
        }
    }

    suspend fun loadSendCampaignBannerData() {
        when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                numCampaignsRemainingCurrentUser = EventUtil.getNumExhibitorOutreachCampaignsRemaining(eventID)
                numCampaignsSentCurrentUser = EventUtil.getNumExhibitorOutreachCampaignsSent(eventID)
            }

            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                numCampaignsRemainingCurrentUser = EventUtil.getNumSponsorOutreachCampaignsRemaining(eventID)
                numCampaignsSentCurrentUser = EventUtil.getNumSponsorOutreachCampaignsSent(eventID)
            }
        }
        withContext(Dispatchers.Main) {
            // Show the banner only while campaigns remain and none has been sent yet
            _shouldShowBanner.value = numCampaignsRemainingCurrentUser > 0 && numCampaignsSentCurrentUser < 1
        }
    }

    fun loadMessagesFromDB() {
        messagesFromBooths = when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                // The !! throws a NullPointerException inside the coroutine if the data source
                // returns null.
                messageDataSource.getExhibitorOutreachMessages(eventID)!!
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                messageDataSource.getSponsorOutreachMessages(eventID)!!
            }
        }
        sortMessages()
    }

    private fun sortMessages() {
        // Copies the list and orders it by the booths' own natural ordering, largest first.
        messagesFromBooths = messagesFromBooths.toMutableList().apply { sortDescending() }
    }

    suspend fun loadBoothsFromDB() {
        when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                exhibitorIDToExhibitorMap = exhibitorDAO.getExhibitorIDToExhibitorMap(eventID)
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                sponsorIDToSponsorMap = sponsorDAO.getSponsorIDToSponsorMap(eventID)
            }
        }
    }

    /**
     * The same items list is cleared, refilled and then assigned as the LiveData value, so
     * observers get the same list object each time.
     */
    fun buildAdapterItems(boothMessages: List<OutreachMessagesForBooth>) {
        items.clear()
        for (booth in boothMessages) {
            when (type) {
                OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                    val exhibitor = exhibitorIDToExhibitorMap[booth.mostRecentMessage.outreachBoothId]
                    // A booth with no matching record keeps whatever exhibitor it already had, and
                    // it is still added to the list.
                    if (exhibitor != null) {
                        booth.exhibitor = exhibitor
                    }
                }
                OutreachCampaignHomeViewModel.Type.Sponsor -> {
                    val sponsor = sponsorIDToSponsorMap[booth.mostRecentMessage.outreachBoothId]
                    if (sponsor != null) {
                        booth.sponsor = sponsor
                    }
                }
            }
            items.add(OutreachCampaignBoothListAdapterItem(booth))
        }
        _adapterItems.value = items
    }

    fun addNewMessage(newMessage: Message) {
        // Runs on Main while iterating and mutating messagesFromBooths, holding the same lock
        // that loadLocalData holds while loadMessagesFromDB reassigns it.
        viewModelScope.launch(Dispatchers.Main) { messagesMutex.withLock {
            var found = false
            // Linear scan by boothID; at most one booth is changed, since the loop stops at the
            // first match.
            for (booth in messagesFromBooths) {
                if (newMessage.outreachBoothId != booth.boothID) {
                    continue
                }
                // A message that the booth reports as a duplicate is not added again, but the
                // booth still counts as found.
                if (!booth.isDuplicate(newMessage)) {
                    booth.messages.add(newMessage)
                }
                found = true
                break
            }
            if (!found) {
                // No booth matched, so a new one is created for the current type and seeded with
                // this message.
                val booth = OutreachMessagesForBooth(type)
                booth.messages.add(newMessage)
                messagesFromBooths.add(booth)
            }
            // Sorted again because the new message can move its booth's position.
            sortMessages()
            withContext(Dispatchers.Main) {
                _shouldSearchByKeyword.value = true
            }
        } }
    }

    fun updateIsSyncing(isSyncing: Boolean) {
        // Sets the value only when it differs, so observers are not notified when the state has
        // not changed.
        if (isSyncing != _syncing.value) {
            _syncing.value = isSyncing
        }
    }
}
