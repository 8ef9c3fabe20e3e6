/*
 * Builds the rows for a trivia prize info screen from locally stored trivia info. initialize loads
 * triviaInfo from EventUtil's map and then calls buildAdapterItems, which refills the shared items
 * list and publishes it through adapterItems. Row order depends on isInGame, but both orders
 * contain the same rows.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.trivia.lists.TriviaPrizeInfoAdapterItem
import com.ixsaren.event.trivia.models.TriviaInfo
import com.ixsaren.util.EventUtil
import java.util.TimeZone

class TriviaPrizeInfoViewModel(
        val eventID: String,
        val isInGame: Boolean
) : ViewModel() {

    private val _adapterItems = MutableLiveData<List<TriviaPrizeInfoAdapterItem>>()
    val adapterItems: LiveData<List<TriviaPrizeInfoAdapterItem>> = _adapterItems
    /**
     * The same list instance is cleared, refilled and posted on every build.
     */
    var items = mutableListOf<TriviaPrizeInfoAdapterItem>()
    private var triviaInfo = TriviaInfo()

    fun initialize() {
        loadLocalData()
        buildAdapterItems()
    }

    /**
     * Fetch trivia and prize info from local cached data.
     */
    private fun loadLocalData() {
        triviaInfo.deserialize(EventUtil.getTriviaInfoMap(eventID))
    }

    /**
     * Build adapter items.
     */
    fun buildAdapterItems() {
        items.clear()

        // Use the device's time zone when the event is set to show local time
        val timeZoneID = if (EventUtil.shouldUseLocalTime(eventID)) TimeZone.getDefault().id else EventUtil.getTimezone(eventID)
        // The rules are numbered from 1 by ++ruleIdx, so the first rule gets 1 and the third gets
        // 3.
        var ruleIdx = 0

        // In game, the order is the time zone row, the rules and then the info-only row. With two
        // rules that gives five rows: time zone, header, rule 1, rule 2, info.
        if (isInGame) {
            items.add(TriviaPrizeInfoAdapterItem(triviaInfo, timeZoneID))
            // The header appears only when rules exist, so with no rules each branch yields just
            // two rows.
            if (triviaInfo.rules.isNotEmpty()) {
                items.add(TriviaPrizeInfoAdapterItem(TriviaPrizeInfoAdapterItem.Type.RulesHeader))
                triviaInfo.rules.forEach {
                    items.add(TriviaPrizeInfoAdapterItem(++ruleIdx, it))
                }
            }
            items.add(TriviaPrizeInfoAdapterItem(triviaInfo))
        } else {
            // Out of game, the info-only row moves to the front and the rest follow in the same
            // order.
            items.add(TriviaPrizeInfoAdapterItem(triviaInfo))
            items.add(TriviaPrizeInfoAdapterItem(triviaInfo, timeZoneID))
            if (triviaInfo.rules.isNotEmpty()) {
                items.add(TriviaPrizeInfoAdapterItem(TriviaPrizeInfoAdapterItem.Type.RulesHeader))
                triviaInfo.rules.forEach {
                    items.add(TriviaPrizeInfoAdapterItem(++ruleIdx, it))
                }
            }
        }
        _adapterItems.setValue(items)
    }
}
