/*
 * Turns the trivia info stored locally for an event into the ordered rows of the intro screen's
 * list. initialize deserializes the stored info, then buildAdapterItems rebuilds the rows and
 * posts the list. The rows are: a header image, a summary built from the info, time zone, title
 * and attendee count, optional numbered rules, and a final row built from the info.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.trivia.lists.TriviaIntroAdapterItem
import com.ixsaren.event.trivia.models.TriviaInfo
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.TimeZone

@Suppress("UNCHECKED_CAST")
class TriviaIntroViewModel(val eventID: String, val attendeeCount: String,
                           val triviaTitle: String, val hasGameStarted: Boolean): ViewModel() {

    /**
     * For reload items
     */
    private val _adapterItems: MutableLiveData<MutableList<TriviaIntroAdapterItem>?> =
        MutableLiveData()
    val adapterItems: LiveData<MutableList<TriviaIntroAdapterItem>?> = _adapterItems

    var triviaInfo : TriviaInfo = TriviaInfo()
    var items = mutableListOf<TriviaIntroAdapterItem>()

    fun initialize() {
        loadLocalData()
        buildAdapterItems()
    }

    /**
     * Load trivia info
     */
    private fun loadLocalData() {
        triviaInfo.deserialize(EventUtil.getTriviaInfoMap(eventID))
    }


    /**
     * Update items for recycler view
     */
    fun buildAdapterItems() {
        // Clearing first means a second call replaces the rows instead of appending to them.
        items.clear()
        // Uses the device's zone ID when the event is set to local time, and the event's own time
        // zone otherwise.
        val timeZone = if (EventUtil.shouldUseLocalTime(eventID))
            TimeZone.getDefault().id else EventUtil.getTimezone(eventID)

        items.add(TriviaIntroAdapterItem(TriviaIntroAdapterItem.Type.HeaderImage))
        // The attendee count arrives as a string and is converted to an Int here.
        items.add(TriviaIntroAdapterItem(triviaInfo, timeZone!!, triviaTitle,
            ParsingUtil.stringToInt(attendeeCount)))

        // The rules header and rows appear only when there is at least one rule, and numbering
        // starts at 1, so three rules become rows 1, 2 and 3.
        if (triviaInfo.rules.isNotEmpty()) {
            items.add(TriviaIntroAdapterItem(TriviaIntroAdapterItem.Type.RulesHeader))
            var index = 0
            for (rule in triviaInfo.rules) {
                index++
                items.add(TriviaIntroAdapterItem(index, rule))
            }
        }

        items.add(TriviaIntroAdapterItem(triviaInfo))

        _adapterItems.value = items
    }

}
