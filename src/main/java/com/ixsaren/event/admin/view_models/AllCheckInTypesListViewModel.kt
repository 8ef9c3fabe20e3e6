/*
 * Tracks how many attendees of one event have checked in against the total and publishes it as
 * "checked/total" text, plus a flag for whether server syncing is running. loadData reads the
 * cached check-in preview and the DAO's attendee count first, then starts two server tasks. The
 * onFetch… handlers each refresh the syncing flag, and the success handlers re-read one of the two
 * counts. Both counts are nullable fields shared by the text builder and the percentage
 * calculator. Agenda helpers decide whether the event is a single day and which check-in type and
 * dialog strings apply to it.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.containers.Agenda
import com.ixsaren.event.R
import com.ixsaren.event.admin.models.AttendeeCheckInDAO
import com.ixsaren.event.admin.tasks.GetCheckInAttendeesTask
import com.ixsaren.event.admin.tasks.GetCheckInPreviewTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.HashMap
import org.joda.time.LocalDateTime

/**
 * attendeeCheckInDAO defaults to the shared instance but can be passed in; here it only supplies
 * the total attendee count.
 */
open class AllCheckInTypesListViewModel constructor(
    var mEventID: String,
    private var attendeeCheckInDAO: AttendeeCheckInDAO = AttendeeCheckInDAO.getInstance(),
): ViewModel() {

    private val _eventCheckInCount = MutableLiveData<String>()
    val eventCheckInCount: LiveData<String> = _eventCheckInCount
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Built once from the initial mEventID, so assigning mEventID later does not rebuild the
     * agenda.
     */
    var mAgenda = Agenda(mEventID)

    /**
     * Null means the number is unknown; both the text and the percentage then fall back to empty
     * and 0.
     */
    private var mEventCheckedInCount: Int? = null
    private var mEventAttendeesTotalCount: Int? = null

    /**
     * Load data from local, then sync with server
     */
    fun loadData() {
        // Local data goes first, so cached numbers are shown before any network result arrives.
        loadFromLocal()
        syncWithServer()
    }

    /**
     * Fetch attendees and check-in preview from server.
     */
    fun syncWithServer() {
        GetCheckInAttendeesTask.execute(mEventID)
        GetCheckInPreviewTask.execute(mEventID)
        // Reads both tasks' isExecuting flags after starting them, so isSyncing is true while
        // either one reports running.
        updateIsSync()
    }

    /**
     * Read data from local. Will trigger UI update immediately.
     */
    private fun loadFromLocal() {
        // Read checked-in attendees count
        val checkedInPreview = EventUtil.getCheckInPreviewInfo(mEventID)
        // A missing key yields "not_found", and toIntOrNull turns that or any other non-numeric
        // text into null, which leaves the count unknown.
        val checkedInCount = ParsingUtil.safeGetStr(checkedInPreview, "event_checkin", "not_found")
        mEventCheckedInCount = checkedInCount.toIntOrNull()

        // Read total attendee count
        mEventAttendeesTotalCount = attendeeCheckInDAO.getCount(mEventID)

        // Read agenda data
        mAgenda.reloadAgendaDays(false)

        // Update progress UI
        updateEventCheckinCount()
    }

    /**
     * After we fetch attendees data from server, we update local check-in count
     */
    fun onFetchAttendeesFromServerSucceed() {
        updateIsSync()

        // Only the total is re-read here; the checked-in count keeps its current value.
        mEventAttendeesTotalCount = attendeeCheckInDAO.getCount(mEventID)
        updateEventCheckinCount()
    }

    /**
     * On failure the existing counts and text are left as they were.
     */
    fun onFetchAttendeesFromServerFailed() {
        updateIsSync()
    }

    /**
     * After we fetch checkin preview data from server, we update local check-in count
     */
    fun onFetchPreviewFromServerSucceed() {
        // The other task may still be running, so isSyncing can stay true after this call.
        updateIsSync()
        val checkedInPreview = EventUtil.getCheckInPreviewInfo(mEventID)
        val checkedInCount = ParsingUtil.safeGetStr(checkedInPreview, "event_checkin", "not_found")
        mEventCheckedInCount = checkedInCount.toIntOrNull()
        updateEventCheckinCount()
    }

    fun onFetchPreviewFromServerFailed() {
        updateIsSync()
    }

    /**
     * Set check-in count string. Will trigger progress update.
     * If numbers are invalid, show nothing
     */
    private fun updateEventCheckinCount() {
        // Example: 7 checked in of 10 gives "7/10", while 12 of 10, or either count unknown, gives
        // "".
        if (mEventCheckedInCount == null || mEventAttendeesTotalCount == null ||
            mEventCheckedInCount!! > mEventAttendeesTotalCount!!) {
            _eventCheckInCount.value = ""
        }
        else {
            _eventCheckInCount.value = "$mEventCheckedInCount/$mEventAttendeesTotalCount"
        }
    }

    /**
     * Overrides the checked-in count in memory only; the total and the cached preview are not
     * touched.
     */
    fun updateCheckedInCount(newCount: Int) {
        mEventCheckedInCount = newCount
        updateEventCheckinCount()
    }

    /**
     * Update syncing state from the running tasks
     */
    private fun updateIsSync() {
        _isSyncing.value = GetCheckInAttendeesTask.isExecuting ||
                GetCheckInPreviewTask.isExecuting
    }

    fun getEventCheckInProgress(): Int {
        // A zero total is rejected here to avoid dividing by zero.
        if (mEventCheckedInCount == null || mEventAttendeesTotalCount == null || mEventAttendeesTotalCount == 0) {
            return 0
        }
        // Integer division truncates: 7 of 10 gives 70, and 2 of 3 gives 66.
        return mEventCheckedInCount!! * 100 / mEventAttendeesTotalCount!!
    }


    fun getExportContentStr() : String {
        return EventUtil.getExportMessageOfAttendeeCheckIn()
    }


    /**
     * Returns false whenever the organizer has not set up the agenda, even if days holds exactly
     * one entry.
     */
    fun getIsSingleDayEvent(): Boolean {
        if (!isAgendaAvailable()) {
            return false
        }
        val numDays = mAgenda.days.size
        return numDays == 1
    }

    private fun isAgendaAvailable(): Boolean {
        return mAgenda.agendaSetupByOrganizer()
    }

    /**
     * Unlike getIsSingleDayEvent, this does not check agendaSetupByOrganizer; it returns null
     * unless there is exactly one day.
     */
    fun getSingleDayEventDate(): LocalDateTime? {
        val numDays = mAgenda.days.size
        return if (numDays == 1) {
            mAgenda.getDay(0).date
        } else null
    }

    fun getSingleDayEventDateStr(): String {
        val numDays = mAgenda.days.size
        if (numDays != 1) {
            return ""
        }
        return mAgenda.getDay(0).dateStr
    }

    /**
     * Looks up dateStr in the event's "day_checkin" map and returns "" when the map or the key is
     * missing.
     */
    fun getSingleDayEventCheckInType(dateStr: String): String {
        val checkInTypeInfo = EventUtil.getCheckInTypeInfo(mEventID)
        val checkInTypeArr = ParsingUtil.safeGetMap(checkInTypeInfo, "day_checkin", HashMap())
        return if (checkInTypeArr.containsKey(dateStr)) {
            ParsingUtil.safeGetStr(checkInTypeArr, dateStr, "")
        } else ""
    }

    /**
     * Only the exact value "ticket" selects the ticket strings; any other value, including "",
     * gets the general headcount ones.
     */
    fun getDialogTitleID(checkInType: String): Int {
        return if (checkInType == "ticket")
            R.string.home_checkin_ticketCheckinAlert_title
        else
            R.string.home_checkin_generalHeadcountAlert_title
    }

    fun getDialogMsgID(checkInType: String): Int {
        return  if (checkInType == "ticket")
            R.string.home_checkin_dayCheckin_ticketCheckinAlert_message
        else
            R.string.home_checkin_dayCheckin_simpleCheckinAlert_message
    }

    fun getExportTitleId(): Int {
        return R.string.home_checkin_export_title
    }
}
