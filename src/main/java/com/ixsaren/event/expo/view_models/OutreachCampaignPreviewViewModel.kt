/*
 * Holds what a campaign preview screen shows: fixed images and message, the campaign Type, the
 * current user's name and the recipient count. Construction fills the name and count through
 * loadLocalData, and initialize repeats that load for a later refresh.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ProfileUtil

class OutreachCampaignPreviewViewModel(
        val eventID: String,
        val type: OutreachCampaignHomeViewModel.Type,
        val images: List<String>,
        val message: String,
        val buttonLabel: String,
        val sponsoredSession: ExhibitorSponsoredSession?,
        val promotion: ExhibitorPromotion?,
        val threadID: String) : ViewModel() {

    /**
     * Set once from the constructor and never changed here, so observers always see the campaign
     * Type.
     */
    private val _typeLive = MutableLiveData(type)
    val typeLive: LiveData<OutreachCampaignHomeViewModel.Type> get() = _typeLive

    // The preview's images and message never change after creation.
    val imagesLive: LiveData<MutableList<String>> = MutableLiveData(images.toMutableList())
    val messageLive: LiveData<String> = MutableLiveData(message)

    private val _sendingToCount = MutableLiveData<Int>()
    val sendingToCount: LiveData<Int> get() = _sendingToCount

    private val _myName = MutableLiveData<String>()
    val myName: LiveData<String> get() = _myName

    private fun loadLocalData() {
        _myName.value = ProfileUtil.getCurrentUserName()

        // Each Type reads its own EventUtil count: Exhibitor uses exhibitor recipients, Sponsor
        // uses sponsor recipients.
        when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                _sendingToCount.value = EventUtil.getExhibitorOutreachRecipientsCount(eventID)
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                _sendingToCount.value = EventUtil.getSponsorOutreachRecipientsCount(eventID)
            }
        }
    }

    /**
     * Must stay below the field declarations: Kotlin runs initializers in order, so placed earlier
     * it would find the LiveData fields still null.
     */
    init {
        loadLocalData()
    }

    // Reloads the sender name and recipient count, e.g. when the screen's view is recreated.
    fun initialize() = loadLocalData()
}
