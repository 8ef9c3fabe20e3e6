package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.EventPromotionalImagesAdapterItem
import com.ixsaren.event.admin.network.EventPromotionalImages
import com.ixsaren.model.db.EventDetailDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Loads the event's promotional images from the local store and refreshes them from the server.
 * The DAO is a parameter so another one can be passed in place of the shared instance.
 */
class EventPromotionalImagesViewModel(val eventID: String,
                                      val eventDetailDAO: EventDetailDAO = EventDetailDAO.getInstance())
    : ViewModel(), EventPromotionalImages.GetCallback {

    val mIsSyncing = MutableLiveData(false)
    val mItems = MutableLiveData<ArrayList<EventPromotionalImagesAdapterItem>>(ArrayList())
    val mError = MutableLiveData<Pair<String?, String?>>()

    val isSyncing = mIsSyncing as LiveData<Boolean>
    val items = mItems as LiveData<ArrayList<EventPromotionalImagesAdapterItem>>
    var error = mError as LiveData<Pair<String?, String?>>

    var mHashtag = ""
    var mEventName = ""

    //region Life cycle
    // ====================================================================================
    fun initialize() {
        // Local data is shown first so the list isn't empty while the server request runs. A
        // successful sync then reloads it.
        reloadData()
        syncWithServer()
    }
    // endregion Life cycle

    //region Model
    // ====================================================================================
    /**
     * It loads the event promotional images and build the adapter items again
     */
    fun reloadData() {
        // Get hashtag and event name
        val eventDetail = eventDetailDAO.getEventDetail(eventID)
        // Missing or malformed event detail falls back to an empty map, so hashtag and title
        // become empty strings instead of failing.
        val eventInfo = ParsingUtil.safeGetMap(JSONUtil.mapFromJson(eventDetail), "info", HashMap<String, Any>())
        mHashtag = ParsingUtil.safeGetStr(eventInfo, "hashtag", "")
        mEventName = ParsingUtil.safeGetStr(eventInfo, "title", "")

        // Get the promotional images and create the adapter items
        val images = ParsingUtil.safeGet(EventUtil.getEventPromotionalImages(eventID), ArrayList<Map<String, Any>>())
        // No stored images gives an empty list, which produces no header or footer at all.
        buildAdapterItems(images)
    }

    /**
     * Update the LiveData
     */
    private fun buildAdapterItems(images: List<Map<String, Any>>) {
        // The list is either empty or header, one item per image, footer. For example, 3 images
        // give 5 items.
        val adapterItems = ArrayList<EventPromotionalImagesAdapterItem>()

        // If there is promotional images, then create the adapter items
        if (!images.isEmpty()) {
            // The header
            adapterItems.add(EventPromotionalImagesAdapterItem(EventPromotionalImagesAdapterItem.Type.HEADER))

            // The images
            for (image in images) {
                // Missing url or type fields become empty strings. Any type not matched in
                // getShareText gets the generic event message.
                val url = ParsingUtil.safeGetStr(image, "url", "")
                val type = ParsingUtil.safeGetStr(image, "type", "")
                adapterItems.add(EventPromotionalImagesAdapterItem(url, type))
            }

            // The footer
            adapterItems.add(EventPromotionalImagesAdapterItem(EventPromotionalImagesAdapterItem.Type.FOOTER))
        }

        // Update the LiveData
        mItems.value = adapterItems
    }
    // endregion Model

    //region Networking
    // ====================================================================================
    /**
     * Sync the event promotional images with the server
     */
    fun syncWithServer() {
        // If already syncing, then return
        if (isSyncing.value == true) {
            // Only one request runs at a time. The flag is cleared in both callbacks, so a failure
            // does not block later syncs.
            return
        }

        // Set flag
        mIsSyncing.value = true

        // Make the request
        EventPromotionalImages.get(eventID, this)
    }

    /* EventPromotionalImages.GetCallback */
    override fun onSuccess(result: Map<String, Any>) {
        // Reload data and set flag
        reloadData()
        // Data is reloaded before the flag is cleared, so observers see the new items by the time
        // syncing reads false.
        mIsSyncing.value = false
    }

    override fun onFailure(backendErrorMsg: String?, backendErrorType: String?) {
        // Set error
        mError.value = Pair(backendErrorMsg, backendErrorType)

        // Set flag
        mIsSyncing.value = false
    }
    // endregion Networking

    //region Getters
    // ====================================================================================
    fun getShareText(imageType: String): Pair<Int, List<String>> {
        // The second value is the list of format arguments for the string resource, in order.
        // Speaker and exhibitor messages take only the hashtag. Sponsor and default messages take
        // the event name, then the hashtag.
        return when (imageType) {
            "sessions_and_speakers" -> Pair(R.string.home_admin_promoteEven_speakerMessage, listOf(mHashtag))
            "exhibitor" -> Pair(R.string.home_admin_promoteEvent_exhibitorMessage, listOf(mHashtag))
            "sponsor" -> Pair(R.string.home_admin_promoteEvent_sponsorMessage, listOf(mEventName, mHashtag))
            else -> Pair(R.string.home_admin_promoteEvent_eventMessage, listOf(mEventName, mHashtag))
        }
    }
    // endregion Getters
}
