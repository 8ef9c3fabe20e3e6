package com.ixsaren.message.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.network.ExhibitorActions
import com.ixsaren.event.expo.util.BoothInquiryUtil
import com.ixsaren.event.expo.util.FetchExhibitorDetailTask
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel.Type
import com.ixsaren.event.sponsor.models.Sponsor
import com.ixsaren.event.sponsor.models.SponsorDAO
import com.ixsaren.event.sponsor.network.SponsorCampaignActionsTask
import com.ixsaren.event.sponsor.network.SponsorTask
import com.ixsaren.message.MessageDataSource
import com.ixsaren.message.lists.OutreachCampaignAdapterItem
import com.ixsaren.message.model.Message
import com.ixsaren.message.model.OutreachMessagesForBooth
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.S3FileTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class OutreachCampaignViewModel(
        val eventID: String,
        val boothID: String,
        val type: Type,
        val threadID: String,
        private val exhibitorDAO: ExhibitorDAO,
        private val sponsorDAO: SponsorDAO,
        private val messageDataSource: MessageDataSource
) : ViewModel() {

        /** Number of pending inquiries for my booth, if this campaign is from my booth. */
        var numInquiries = 0

        /** All items displayed by the lists. */
        private val _adapterItems = MutableLiveData<List<OutreachCampaignAdapterItem>>()
        val adapterItems: LiveData<List<OutreachCampaignAdapterItem>> = _adapterItems

        /** Whether we're syncing with the server. */
        private val _syncing = MutableLiveData(false)
        val syncing: LiveData<Boolean> = _syncing

        /** An error to display to the user. */
        private val _errorMap = MutableLiveData<Map<String, String?>>()
        val errorMap: LiveData<Map<String, String?>> = _errorMap

        /** The title for the page. */
        internal val _pageTitle = MutableLiveData("")
        val pageTitle: LiveData<String> = _pageTitle

        /** The messages and booth from the booth to display. */
        var messagesFromBooth = OutreachMessagesForBooth(type)

        /** Whether or not a message is expanded in the adapter. */
        private var messageIdToIsExpanded: HashMap<String, Boolean> = hashMapOf()

        /** The booth objects loaded from the DB. */
        private var exhibitor: Exhibitor = Exhibitor()
        private var sponsor: Sponsor = Sponsor()

        /*******************
         *** INITIALIZERS ***
         *******************/

        init {
                // Load from DB --> then fetch from server
                reloadDataAndAdapterItems {
                        // Runs only after the DB load, so markCampaignAsRead sees the loaded
                        // messages; called before that, the list would be empty and nothing would
                        // be marked.
                        markCampaignAsRead()
                }
                syncWithServer(false)

                // Fetch the image decryption key for this thread if we don't have it yet
                if (threadID.isNotEmpty()) {
                        val key = EventUtil.getImageDecryptionKey(threadID)
                        // An empty key means none is stored for the thread. After it arrives the
                        // items are rebuilt so images can be decrypted. On failure nothing happens
                        // and images stay unreadable.
                        if (key.isEmpty()) {
                                S3FileTask.getDecryptionKeyForThread(threadID, object : S3FileTask.Callback {
                                        override fun onSuccess(response: Response<ResponseBody?>) {
                                                viewModelScope.launch(Dispatchers.Main) { buildAdapterItems() } // Retrofit's own callback thread
                                        }

                                        override fun onFailure(errorMsg: String?, errorType: String?) { }

                                })
                        }
                }

                //If this page is associated with my Exhibitor or Sponsor booth, we need to calculate
                //the number of pending inquiries so we can show a badge in drawer / bottom nav
                viewModelScope.launch(Dispatchers.IO) {
                        // numInquiries is written on an IO thread and is not LiveData, so readers
                        // only see it once this finishes.
                        calculateCurrentNumInquiriesIfNecessary()
                }
        }

        /*******************************
         *** GENERAL HELPER FUNCTIONS ***
         *******************************/

        /**
         * Reload all data from the DB and rebuild the adapter items, as necessary.
         */
        fun reloadDataAndAdapterItems(callback: () -> Unit = { }) {
                viewModelScope.launch(Dispatchers.IO) {
                        loadBoothFromDB()
                        loadMessagesFromDB()

                        // Move back to main thread
                        withContext(Dispatchers.Main) {
                                _pageTitle.value = messagesFromBooth.boothName
                                buildAdapterItems()
                                callback()
                        }
                }
        }

        /*****************************
         *** DATABASE INTERACTIONS ***
         *****************************/

        /** Load messages from the DB, for the event and booth ID. */
        fun loadMessagesFromDB() {
                // Replaces the whole object, so a message added by addNewMessage before this
                // reload survives only if the DB already holds it. The !! throws if the data
                // source returns null.
                this.messagesFromBooth = when (type) {
                        Type.Exhibitor -> messageDataSource.getOutreachMessagesForExhibitor(eventID, boothID)!!
                        Type.Sponsor -> messageDataSource.getOutreachMessagesForSponsor(eventID, boothID)!!
                }
        }

        /** Load the booth from the DB, for the event and booth ID. */
        suspend fun loadBoothFromDB() {
                when (type) {
                        Type.Exhibitor -> {
                                val exhibitor = exhibitorDAO.getExhibitor(boothID, eventID)
                                // If the booth is not found, a default object is used so that
                                // buildAdapterItems never holds null.
                                this.exhibitor = exhibitor ?: Exhibitor()
                        }
                        Type.Sponsor -> {
                                val sponsor = sponsorDAO.getSponsorSuspend(boothID, eventID)
                                this.sponsor = sponsor ?: Sponsor()
                        }
                }
        }

        /**
         * If this campaign is associated with my booth, for an Exhibitor or Sponsor booth admin, we
         * need to calculate the number of pending inquiries so we can show a badge in the drawer /
         * bottom navigation bar.
         */
        private fun calculateCurrentNumInquiriesIfNecessary() {
                // If this page is associated with my Exhibitor or Sponsor booth, we need to calculate
                // the number of pending inquiries so we can show a badge in drawer / bottom nav
                if (isCampaignFromMyBooth()) {
                        when (type) {
                                Type.Exhibitor -> {
                                        val myBoothId = EventUtil.getMyExhibitorBoothID(eventID)
                                        numInquiries = BoothInquiryUtil.getNumInquiries(
                                                BoothInquiryUtil.Type.Exhibitor,
                                                messageDataSource,
                                                myBoothId
                                        )
                                }
                                Type.Sponsor -> {
                                        val myBoothId = EventUtil.getMySponsorBoothID(eventID)
                                        numInquiries = BoothInquiryUtil.getNumInquiries(
                                                BoothInquiryUtil.Type.Sponsor,
                                                messageDataSource,
                                                myBoothId
                                        )
                                }
                        }
                }
        }

        /*************
         *** LISTS ***
         *************/

        /** The adapter items. */
        val items = mutableListOf<OutreachCampaignAdapterItem>()

        /** Build adapter items from [messagesFromBooth]. */
        fun buildAdapterItems() {
                // Must run on the main thread: it sets LiveData with value, and it is called from
                // server callbacks and from withContext(Dispatchers.Main).
                items.clear()

                // Provide refs to the booth objects we're sending to this page, so we don't have re-fetch.
                messagesFromBooth.exhibitor = exhibitor
                messagesFromBooth.sponsor = sponsor

                // Add header
                val sorted = messagesFromBooth.messages
                        .toList()
                        .sortedByDescending { it.messageDateTimeStamp }
                // The header is always item 0, even with no messages, so an empty campaign still
                // shows one item.
                items.add(OutreachCampaignAdapterItem(messagesFromBooth))

                for (i in sorted.indices) {
                        // Add item with (1) message, (2) whether to show see more/less, and (3) whether to show message
                        val message = sorted[i]
                        items.add(
                                OutreachCampaignAdapterItem(
                                        message,
                                        sorted.size > 1,
                                        messageIdToIsExpanded.getOrDefault(message.messageServerMessageId, false)
                                )
                        )
                }
                // Posts the same list instance each time, cleared and refilled in place. Observers
                // that compare against the previous list may see no change.
                _adapterItems.value = items
        }

        /*******************************
         *** SERVER SYNCHRONIZATION ***
         *******************************/

        /** Sync with the server, by fetching private messages and the booth. */
        fun syncWithServer(byForce: Boolean) {
                _syncing.value = true
                fetchPrivateMessagesIfNecessary(byForce)
                // Only the booth fetch clears syncing, through its success or failure callback.
                // The message fetch has no callback here, so the spinner ends when the booth
                // request returns, not when messages arrive.
                fetchBoothFromServer()
        }

        /** Fetch the booth from the server. */
        private fun fetchBoothFromServer() {
                when (type) {
                        Type.Exhibitor -> {
                                FetchExhibitorDetailTask.getExhibitorDetail(eventID, boothID, object : FetchExhibitorDetailTask.Callback {
                                        override fun onSuccess(response: Map<String, Any?>) {
                                                doBoothFetchSuccess()
                                        }

                                        override fun onFailure(errorMsg: String?, errorType: String?) {
                                                doBoothFetchFailure(errorMsg, errorType)
                                        }
                                })
                        }
                        Type.Sponsor -> {
                                SponsorTask.getSponsorDetails(eventID, boothID, object : SponsorTask.Callback {
                                        override fun onSuccess(response: Map<String, Any>) {
                                                doBoothFetchSuccess()
                                        }

                                        override fun onFailure(errorMsg: String?, errorType: String?) {
                                                doBoothFetchFailure(errorMsg, errorType)
                                        }

                                })
                        }
                }
        }

        /** We succeeded in fetching the booth. */
        private fun doBoothFetchSuccess() {
                _syncing.value = false
                // Rebuilds from the DB after success. This also reloads messages, so messages the
                // fetch has stored by then appear too.
                reloadDataAndAdapterItems()
        }

        /** We failed to fetch the booth. */
        private fun doBoothFetchFailure(errorMsg: String?, errorType: String?) {
                _syncing.value = false
                // A new map is posted on each failure, so observers fire again for repeated
                // errors; either entry may be null.
                _errorMap.value = mapOf("error_msg" to errorMsg, "error_type" to errorType)
        }

        /**
         * Fetch private messages from the server if necessary.
         */
        private fun fetchPrivateMessagesIfNecessary(force: Boolean) {
                // Without force, the fetch is skipped once the message list has been loaded this
                // session. syncing is set true again here even though syncWithServer already did.
                if (!force && BatchUtil.hasUserLoadMsgList()) {
                        return
                }

                // Fetch messages from server
                _syncing.value = true
                GetPrivateMessageTask.execute()
        }

        /*************************
         *** MESSAGE MANAGEMENT ***
         *************************/

        /** Add a new message && update the UI. */
        fun addNewMessage(newMessage: Message) {
                // Ignores messages already present, so a message that arrives twice is listed
                // once.
                if (messagesFromBooth.isDuplicate(newMessage)) {
                        return
                }
                messagesFromBooth.messages.add(newMessage)
                buildAdapterItems()
        }

        /** Whether we've already marked this campaign as read during this entry. */
        private var haveMarkedAsReadThisEntry = false

        /**
         * Mark this campaign as read on the server and in the DB. Do nothing, if no messages, or if
         * we've already marked as read.
         */
        private fun markCampaignAsRead() {
                // The flag is set before any work, so the reload callback and any later call mark
                // the campaign read at most once per ViewModel. With no messages loaded yet it
                // stays false, so a later call can still mark them.
                if (messagesFromBooth.messages.isNotEmpty() && !haveMarkedAsReadThisEntry) {
                        haveMarkedAsReadThisEntry = true

                        // Mark campaign as read on server
                        when (type) {
                                Type.Exhibitor -> {
                                        val threadId = OutreachMessagesForBooth.createExhibitorServerThreadID(eventID)
                                        // The thread ID comes from the event alone, not the booth;
                                        // boothID is passed on its own.
                                        ExhibitorActions.markExhibitorOutreachCampaignAsRead(eventID, threadId, boothID, null)
                                }
                                Type.Sponsor -> {
                                        val threadId = OutreachMessagesForBooth.createSponsorServerThreadID(eventID)
                                        SponsorCampaignActionsTask.markSponsorOutreachCampaignAsRead(eventID, threadId, boothID, null)
                                }
                        }

                        // Mark campaign as read in DB
                        Thread {
                                // Runs on a plain background thread, so it reads the current
                                // messages list at run time; a reload may have replaced
                                // messagesFromBooth by then. toList() snapshots the list so a
                                // concurrent add from addNewMessage does not break the loop.
                                val messages = messagesFromBooth.messages
                                for (message in messages.toList()) {
                                        messageDataSource.markMessageAsSeen(message._LocalMessageDbId)
                                }
                        }.start()
                }
        }

        /*********************
         *** LIST MANAGEMENT ***
         *********************/

        /**
         * Whether this campaign is from my booth (for an Exhibitor Admin).
         */
        fun isCampaignFromMyBooth(): Boolean {
                val myBoothId = when (type) {
                        Type.Exhibitor -> EventUtil.getMyExhibitorBoothID(eventID)
                        Type.Sponsor -> EventUtil.getMySponsorBoothID(eventID)
                }
                // An empty ID means the user has no booth of this type. The check stops that from
                // matching a campaign whose boothID is also empty.
                return myBoothId.isNotEmpty() && myBoothId == boothID
        }

        /**
         * Toggles the see more/less state
         */
        fun toggleSeeMoreLessForCampaign(message : Message) {
                messageIdToIsExpanded[message.messageServerMessageId] =
                        !messageIdToIsExpanded.getOrDefault(message.messageServerMessageId, false)
                buildAdapterItems()
        }
}
