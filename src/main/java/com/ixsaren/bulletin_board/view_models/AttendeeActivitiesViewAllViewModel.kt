/*
 * Loads an attendee-activities topic's items off the main thread, turns them into adapter rows
 * that end with a leaderboard banner, and exposes those rows as LiveData. Loading runs once, from
 * init. reloadDataAndAdapterItems fetches on Dispatchers.IO, replaces the message cache on Main,
 * then builds and publishes the rows on Main, so the cache field is only touched on the main
 * thread.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.bulletin_board.lists.AttendeeActivitiesViewAllAdapterItem
import com.ixsaren.bulletin_board.models.containers.AttendeeActivities
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttendeeActivitiesViewAllViewModel constructor(
    val applicationContext: Application,
    val topic: Topic
): AndroidViewModel(applicationContext) {

    private val source = AttendeeActivities()

    private val _adapterItems = MutableLiveData<List<AttendeeActivitiesViewAllAdapterItem>>()
    val adapterItems: LiveData<List<AttendeeActivitiesViewAllAdapterItem>> = _adapterItems
    /**
     * Cache of messages behind the rows. loadLocalData clears it and refills it in full; it is
     * never appended to piecemeal.
     */
    private var attendeeActivityMessages: MutableList<TopicMessage> = mutableListOf()

    init {
        reloadDataAndAdapterItems()
    }

    private fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            withContext(Dispatchers.Main) {
                buildAdapterItems()
            }
        }
    }

    private suspend fun loadLocalData() {
        source.reload(topic, true, false)
        source.preloadSpecialInfo()
        val items = source.getItems(applicationContext, topic, null, mutableMapOf(), false)
        val attendeeActivityMessages: MutableList<TopicMessage> = mutableListOf()
        for (item in items) {
            // A null ebbMessage becomes an empty TopicMessage so that every item keeps a row: 3
            // items with one null still give 3 messages.
            val msg = item.ebbMessage ?: TopicMessage()
            attendeeActivityMessages.add(msg)
        }
        withContext(Dispatchers.Main) {
            this@AttendeeActivitiesViewAllViewModel.attendeeActivityMessages.clear()
            this@AttendeeActivitiesViewAllViewModel.attendeeActivityMessages.addAll(attendeeActivityMessages)
        }
    }

    private fun buildAdapterItems() {
        val items = mutableListOf<AttendeeActivitiesViewAllAdapterItem>()
        for (msg in attendeeActivityMessages) {
            items.add(AttendeeActivitiesViewAllAdapterItem(msg))
        }

        // The banner is always added last, so zero messages still give one row, and 3 messages
        // give 4.
        items.add(AttendeeActivitiesViewAllAdapterItem(AttendeeActivitiesViewAllAdapterItem.Type.LEADERBOARD_BANNER))
        _adapterItems.value = items
    }
}
