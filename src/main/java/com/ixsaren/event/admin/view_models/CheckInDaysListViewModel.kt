/*
 * Builds the per-day list for an event's check-in days screen. initialize reads the stored
 * check-in type and preview count maps, reloads the agenda days, and turns each day into an
 * adapter item, which it publishes through adapterItemsList. A tap on an item is passed on through
 * currentClickedAdapterItem, and the dialog string IDs depend on that item's check-in type.
 * updatePreviewCountOfADay edits one item's count in place and saves the whole preview map back.
 * initialize must run before the other methods; until then mItems is empty and updates find
 * nothing.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.agenda.models.containers.Agenda
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.CheckInDaysListAdapterItem
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import org.joda.time.LocalDateTime

/**
 * mAgenda is built from eventID at construction, so later changes to this var reach the EventUtil
 * calls but not the agenda.
 */
class CheckInDaysListViewModel(var eventID: String) : ViewModel() {
    private val _adapterItemsList: MutableLiveData<List<CheckInDaysListAdapterItem>> = MutableLiveData()
    val adapterItemsList: LiveData<List<CheckInDaysListAdapterItem>> = _adapterItemsList

    private val _currentClickedAdapterItem = MutableLiveData<CheckInDaysListAdapterItem>()
    val currentClickedAdapterItem: LiveData<CheckInDaysListAdapterItem> = _currentClickedAdapterItem

    /**
     * The same list instance is posted on every update, so items are edited in place rather than
     * copied.
     */
    val mItems = ArrayList<CheckInDaysListAdapterItem>()

    private var mAgenda = Agenda(eventID)

    // check-in type per day, keyed by the day's date string
    private var mCheckInTypeMap: Map<String, Any?> = mutableMapOf()

    // preview check-in count per day, keyed by the day's date string
    private var mPreviewInfoMap: MutableMap<String, Any?> = mutableMapOf()

    fun initialize() {
        // Both maps are read from the "day_checkin" entry, and an empty HashMap is passed as the
        // fallback.
        mCheckInTypeMap = ParsingUtil.safeGetMap(EventUtil.getCheckInTypeInfo(eventID), "day_checkin", HashMap())
        mPreviewInfoMap = ParsingUtil.safeGetMap(EventUtil.getCheckInPreviewInfo(eventID), "day_checkin", HashMap())
        // Days must be reloaded first, because buildAdapterItems iterates agenda.getDays().
        mAgenda.reloadAgendaDays(false)
        buildAdapterItems(mCheckInTypeMap, mPreviewInfoMap, mAgenda)
    }

    private fun buildAdapterItems(checkInTypeMap:Map<String, Any?>, previewInfoMap:Map<String, Any?>, agenda:Agenda) {
        mItems.clear()
        for (day in agenda.getDays()) {
            val item = CheckInDaysListAdapterItem()
            // Only the date parts are compared, so an agenda day at 09:00 on the device's current
            // date counts as today.
            item.isToday = day.getDate().toLocalDate() == LocalDateTime.now().toLocalDate()
            item.date = day.getDate()
            // The count stays a string, and a day with no entry in the preview map shows "0".
            item.count = ParsingUtil.safeGetStr(previewInfoMap, day.getDateStr(), "0")
            item.dateStr = day.getDateStr()
            // Days with no entry keep the item's own default checkInType.
            if (checkInTypeMap.containsKey(day.getDateStr())) {
                item.checkInType = ParsingUtil.safeGetStr(checkInTypeMap, day.getDateStr(), "")
            }
            mItems.add(item)
        }
        // Setting LiveData.value must happen on the main thread, so initialize must be called
        // there.
        _adapterItemsList.value = mItems
    }

    /**
     * The match uses full LocalDateTime equality with item.date, so dayObj must carry the same
     * time part as the agenda day. A null dayObj or no match changes nothing, and only the first
     * matching item is updated.
     */
    fun updatePreviewCountOfADay(newCount:Int, dayObj:LocalDateTime?) {
        if (dayObj != null) {
            for (item in mItems) {
                if (item.date != dayObj) continue
                item.count = newCount.toString()
                _adapterItemsList.value = mItems
                // The map is keyed by dateStr so that the next initialize reads the new count
                // back, and the whole map is then written through EventUtil.
                mPreviewInfoMap[item.dateStr] = newCount.toString()
                EventUtil.updateDayCheckInPreviewInfo(eventID, mPreviewInfoMap)
                return
            }
        }
    }

    fun onDayItemClicked(item: CheckInDaysListAdapterItem) {
        _currentClickedAdapterItem.setValue(item)
    }

    /**
     * Any type other than exactly "ticket", including an empty one, gets the general headcount
     * title.
     */
    fun getDialogTitleID(item:CheckInDaysListAdapterItem):Int {
        if (item.checkInType == "ticket") {
            return R.string.home_checkin_ticketCheckinAlert_title
        } else {
            return R.string.home_checkin_generalHeadcountAlert_title
        }
    }

    /**
     * This uses the same "ticket" rule as getDialogTitleID, with the simple check-in message as
     * the fallback.
     */
    fun getDialogMsgID(item:CheckInDaysListAdapterItem):Int {
        if (item.checkInType == "ticket") {
            return R.string.home_checkin_dayCheckin_ticketCheckinAlert_message
        } else {
            return R.string.home_checkin_dayCheckin_simpleCheckinAlert_message
        }
    }

    private val isAgendaAvailable:Boolean
        get() = mAgenda.agendaSetupByOrganizer()

    /**
     * The empty screen shows when the organizer has not set up the agenda, when initialize has not
     * yet posted a list, or when the agenda has no days.
     */
    fun shouldShowEmptyScreen():Boolean {
        if (!isAgendaAvailable) return true
        if (_adapterItemsList.getValue() == null) return true
        if (_adapterItemsList.getValue()!!.isEmpty()) return true
        return false
    }
}
