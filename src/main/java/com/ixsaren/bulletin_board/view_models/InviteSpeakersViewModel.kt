package com.ixsaren.bulletin_board.view_models

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.attendees.tasks.GetSpeakersTask
import com.ixsaren.bulletin_board.activities.InviteSpeakersActivity
import com.ixsaren.event.R
import com.ixsaren.event.models.SelectPeopleFilter
import com.ixsaren.message.model.MessageUser
import com.ixsaren.message.util.MsgUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the Application rather than an Activity, so the view model can outlive configuration
 * changes without keeping a screen alive.
 */
class InviteSpeakersViewModel(private val applicationContext: Application,
                              val type: InviteSpeakersActivity.Type,
                              val eventId: String,
                              val isGroupCreated: Boolean,
                              var messageServerThreadId: String,
                              val addedPeoplePidsList: List<String>) : ViewModel() {
    // List of users who are in the chat
    var addedPeopleList: List<MessageUser>? = null

    // indicate if we are syncing with server
    private val _isSyncing = MutableLiveData<Boolean>(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    // Callback of getting all speakers pids from server
    private val _getSpeakerPidsCallback = MutableLiveData<Map<String, Any>>()
    val getSpeakerPidsCallback: LiveData<Map<String, Any>> = _getSpeakerPidsCallback

    // Available filters list
    var filtersList: ArrayList<SelectPeopleFilter> = ArrayList()

    /**
     * Local load runs first so filters built from cached pids show before the server reply
     * replaces them.
     */
    init {
        // Load local data
        loadLocalData()

        // Sync with server
        syncWithServer()
    }

    /**
     * Load data from local database
     */
    private fun loadLocalData() {
        loadFiltersList()
        loadAddedPeopleList()
    }

    /**
     * Load filters list. It includes 4 types of filter:
     * All speakers, speaker on my panel, speakers in my track, speakers on the same day
     */
    private fun loadFiltersList() {
        filtersList.clear()

        // All speakers
        val allSpeakers = applicationContext.getString(R.string.generic_filter_all)
        filtersList.add(SelectPeopleFilter(eventId, "all_speakers", allSpeakers))

        // Speaker on your panel
        val onYourPanel = applicationContext.getString(R.string.speaker_filter_onYourPanel)
        filtersList.add(SelectPeopleFilter(eventId, "on_your_panel", onYourPanel))

        // Speaker in your track
        val inYourTrack = applicationContext.getString(R.string.speaker_filter_inYourTrack)
        filtersList.add(SelectPeopleFilter(eventId, "in_your_track", inYourTrack))

        // Speaker on the same day
        val onTheSameDay = applicationContext.getString(R.string.speaker_filter_onTheSameDay)
        filtersList.add(SelectPeopleFilter(eventId, "on_the_same_day", onTheSameDay))

        // Remove filters whose pids list is empty
        filtersList = ArrayList(filtersList.filter {
            it.pids.isNotEmpty()
        })
    }

    /**
     * Load list of users who are added into the chat
     */
    private fun loadAddedPeopleList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Load from local data
            val attendees = AttendeeDAO.getInstance().select(addedPeoplePidsList)

            // Parse to user list
            withContext(Dispatchers.Main) {
                // Assigned on Main, so addedPeopleList stays null until the IO query finishes and
                // readers must treat null as not loaded yet.
                addedPeopleList = MsgUtil.parseAttendeeListToUserList(attendees)
            }
        }
    }

    /**
     * Sync data changes with server
     */
    private fun syncWithServer() {
        // Set before the task starts, so isSyncing reads true until onSuccess or onFailure clears
        // it.
        _isSyncing.value = true

        // One map per sync; the "succeed" key tells observers which of the two outcomes produced
        // it.
        val callback = HashMap<String, Any>()

        // Get speakers pids from server
        GetSpeakersTask.getEventSpeakerPids(eventId, object :
                GetSpeakersTask.Callback {
            // Reloads filters rather than reading response, because the new pids are picked up
            // through SelectPeopleFilter rebuilding from eventId.
            override fun onSuccess(response: Map<String, Any>) {
                // reload filter list
                loadFiltersList()

                // send callback
                _isSyncing.value = false
                callback["succeed"] = true
                _getSpeakerPidsCallback.value = callback
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {

                _isSyncing.value = false
                callback["succeed"] = false
                callback["errorMsg"] = errorMsg ?: ""
                callback["errorType"] = errorType ?: ""
                // Empty strings stand in for null error details, so observers can read both keys
                // without a null check.
                _getSpeakerPidsCallback.value = callback
            }
        })
    }
}
