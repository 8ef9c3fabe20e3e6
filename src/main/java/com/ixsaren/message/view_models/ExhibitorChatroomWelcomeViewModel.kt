/*
 * Holds the state of the exhibitor chatroom welcome screen for one event: swag interest and
 * options, member profile pictures, an intro greeting and an optional attached photo. The init
 * block runs loadLocalData, which fills most LiveData at once from EventUtil and fills the
 * greeting later from a database lookup. The photo and swag-option setters push their changes into
 * the matching LiveData, so they must be called on the main thread.
 */
package com.ixsaren.message.view_models

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorChatroomWelcomeViewModel(applicationContext: Application, val eventId: String) : ViewModel() {

    // For edit text photo
    private var _photoUri: Uri? = null
    /**
     * Only setPhoto and deletePhoto can assign this, and each assignment is mirrored into
     * photoUriLive.
     */
    var photoUri: Uri?
        get() = _photoUri
        private set(value) {
            _photoUri = value
            updatePhotoUriLive()
        }
    var photoWidth: Int = 0
        private set
    var photoHeight: Int = 0
        private set

    // For swag card
    private val _swagInterestedCount = MutableLiveData<Int>(0)
    val swagInterestedCount: LiveData<Int> = _swagInterestedCount
    private val _swagOptions = MutableLiveData<List<Map<String, Any>>>(arrayListOf())
    val swagOptions: LiveData<List<Map<String, Any>>> = _swagOptions
    /**
     * Setting this recomputes shouldShowSwagOtherInput, and only the exact value "other" shows the
     * extra input.
     */
    var selectedSwagOption: String? = null
        set(value) {
            field = value
            updateShouldShowSwagOtherInput()
        }
    var swagOther: String = applicationContext.getString(R.string.generic_weAreBringing)
    private val _shouldShowSwagOtherInput = MutableLiveData<Boolean>(false)
    val shouldShowSwagOtherInput: LiveData<Boolean> = _shouldShowSwagOtherInput
    var isSwagInterested: Boolean = true

    // For profile pics
    private val _numExhibitorsInChatroom = MutableLiveData<Long>(0)
    val numExhibitorsInChatroom: LiveData<Long> = _numExhibitorsInChatroom
    private val _profilePicsPreviewList = MutableLiveData<List<String>>(arrayListOf())
    val profilePicsPreviewList: LiveData<List<String>> = _profilePicsPreviewList

    // For intro response
    private val _introductionResponse = MutableLiveData<String>()
    val introductionResponse: LiveData<String> = _introductionResponse

    // For photo
    private val _photoUriLive = MutableLiveData<Uri?>(null)
    val photoUriLive: LiveData<Uri?> = _photoUriLive



    init {
        loadLocalData(applicationContext)
    }

    fun loadLocalData(applicationContext: Context) {
        _swagInterestedCount.value = EventUtil.getExhibitorChatroomSwagInterestedCount(eventId)
        _swagOptions.value = EventUtil.getExhibitorChatroomSwagOptions(eventId)

        // The full list size is the member count, and the preview is its first
        // NUM_PROFILE_PICS_IN_PREVIEW entries: 8 pictures give 8 and a 5-item preview, while 3
        // give 3 and 3.
        _numExhibitorsInChatroom.value = EventUtil.getExhibitorChatroomMemberPics(eventId).size.toLong()
        _profilePicsPreviewList.value = EventUtil.getExhibitorChatroomMemberPics(eventId).take(NUM_PROFILE_PICS_IN_PREVIEW)

        // Load my exhibitor from DB
        viewModelScope.launch(Dispatchers.IO) {
            val myExhibitor = ExhibitorDatabase.getInstance().exhibitorDAO().getExhibitor(EventUtil.getMyExhibitorBoothID(eventId), eventId)
            val orgName = myExhibitor?.name

            // LiveData.value may only be set on the main thread, hence the switch back.
            withContext(Dispatchers.Main) {
                // With an organisation name the greeting includes both the first name and the
                // organisation; otherwise it uses only the first name.
                _introductionResponse.value = if (orgName != null) {
                    applicationContext.getString(R.string.exhibitorHub_intro_greeting, EventUtil.getUserFirstNameFromProfileDetail(), orgName)
                } else {
                    applicationContext.getString(R.string.exhibitorHub_introGreeting_withoutOrg, EventUtil.getUserFirstNameFromProfileDetail())
                }
            }
        }
    }

    private fun updateShouldShowSwagOtherInput() {
        _shouldShowSwagOtherInput.value = selectedSwagOption == "other"
    }

    private fun updatePhotoUriLive() {
        _photoUriLive.value = _photoUri
    }

    /**
     * Observers of photoUriLive are notified as soon as the URI is set, before width and height
     * take their new values.
     */
    fun setPhoto(photoUri: Uri, photoWidth: Int, photoHeight: Int) {
        this.photoUri = photoUri
        this.photoWidth = photoWidth
        this.photoHeight = photoHeight
    }

    /**
     * Clears the photo and resets its size to zero, which also posts null to photoUriLive.
     */
    fun deletePhoto() {
        photoUri = null
        photoWidth = 0
        photoHeight = 0
    }

    companion object {
        const val MIN_NUM_EXHIBITORS_TO_SHOW_PICS_PREVIEW = 3
        const val MIN_SWAG_INTERESTED_COUNT_TO_SHOW_BANNER = 2
        const val NUM_PROFILE_PICS_IN_PREVIEW = 5
    }
}
