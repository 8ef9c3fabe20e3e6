/*
 * Holds the state of the outreach campaign setup form and exposes the prefilled message, the image
 * list and the recipient count as LiveData. initialize must run with a Context before observers
 * get a message. It reads local event, exhibitor and profile data, then builds the message. For an
 * exhibitor whose booth record is not yet stored locally, it starts a one-time fetch and leaves
 * the message unset. Image edits change the list in place and then reassign it so that observers
 * are notified.
 */
package com.ixsaren.event.expo.view_models

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ProfileUtil

/**
 * ViewModel of the outreach campaign setup form to manage UI and data modification
 */
class OutreachSetupViewModel(
        val eventID: String,
        var message: String,
        images: MutableList<String>,
        val type: OutreachCampaignHomeViewModel.Type,
        val threadID: String,
        private val exhibitorDAO: ExhibitorDAO) : ViewModel() {

    var amCallingSendLinkApi = false
    /**
     * Makes syncWithServer start the booth profile fetch at most once for each ViewModel instance.
     */
    private var haveFetchedFromBackend = false

    private var myExhibitorID = ""
    private var myExhibitor = Exhibitor()
    private var eventName = ""
    private var myName = ""

    private var isInPersonEvent = false

    private val _prefilledCampaignMessage = MutableLiveData<String>()
    val prefilledCampaignMessage: LiveData<String> = _prefilledCampaignMessage

    private val _images = MutableLiveData(images)
    val images: LiveData<MutableList<String>> = _images

    private val _sendingToCount = MutableLiveData<Int>()
    val sendingToCount: LiveData<Int> = _sendingToCount

    fun initialize(context: Context) {
        loadLocalData(context)
    }

    /**
     * This can run more than once. A later call, made after the booth record has been stored
     * locally, builds the message, and it does not fetch again.
     */
    fun loadLocalData(context : Context){
        when(type){
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                _sendingToCount.value = EventUtil.getExhibitorOutreachRecipientsCount(eventID)
                myExhibitorID = EventUtil.getMyExhibitorBoothID(eventID)
                // A missing record falls back to a default Exhibitor, so the id check below always
                // runs on a non-null value.
                myExhibitor = exhibitorDAO.getExhibitor(myExhibitorID, eventID) ?: Exhibitor()
                // Booth profile not stored locally yet, fetch it from the server
                if (myExhibitor.id.isEmpty()) {
                    syncWithServer()
                }
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                _sendingToCount.value = EventUtil.getSponsorOutreachRecipientsCount(eventID)
            }
        }
        eventName = EventInfoDAO.getInstance().getEventNameByID(eventID)
        // A null user name becomes an empty string before it goes into the message templates.
        myName = ProfileUtil.getCurrentUserName() ?: ""

        isInPersonEvent = EventUtil.isInPersonEvent(eventID)
        createPrefilledMessage(context)
    }

    private fun syncWithServer(){
        if(haveFetchedFromBackend) return
        haveFetchedFromBackend = true
        when(type){
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                GetMyBoothProfileTask.execute(eventID)
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {

            }
        }
    }

    /**
     * For an exhibitor with no booth id, the message LiveData stays unset until loadLocalData runs
     * again with the record present.
     */
    private fun createPrefilledMessage(context: Context){
        if(type == OutreachCampaignHomeViewModel.Type.Exhibitor && myExhibitor.id.isEmpty()) return
        val length = message.length
        if(length > 0){
            // Message already existed (draft). Don't override it with our prefilled message.
            _prefilledCampaignMessage.value = message
        } else {
            // Sponsors always get the sponsor template. Exhibitors get the in-person template,
            // which includes the booth location, only when the event is in person and the location
            // is non-empty. For example, an in-person event with an empty location uses the
            // not-in-person template.
            val newMessage = when {
                type == OutreachCampaignHomeViewModel.Type.Sponsor -> {
                    context.getString(R.string.outreachCampaign_template_sponsor, eventName, myName)
                }
                EventUtil.isInPersonEvent(eventID) && myExhibitor.location.isNotEmpty() -> {
                    context.getString(R.string.outreachCampaign_template_exhibitor_inPerson, myExhibitor.name, eventName, myExhibitor.location, myName)
                }
                else -> {
                    context.getString(R.string.outreachCampaign_template_exhibitor_notInPerson, myExhibitor.name, eventName, myName)
                }
            }
            _prefilledCampaignMessage.value = newMessage
        }
    }

    fun addNewImage(image: String) {
        _images.value?.add(image)
        // The add above changes the list without notifying observers, so the same list is
        // reassigned to trigger them. If the value is null, both steps leave it null.
        _images.value = _images.value
    }

    fun removeImageAt(index: Int) {
        // A null list counts as size 0. For example, with three images, index 3 returns with no
        // change.
        if (index >= (_images.value?.size ?: 0)) return
        _images.value?.removeAt(index)
        _images.value = _images.value
    }

}
