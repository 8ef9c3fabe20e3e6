/*
 * Holds the display state for a self check-in result screen, which covers either the whole event
 * or one session. The constructor sets the type, organizer message, already-checked-in flag and
 * error title. The other texts stay empty or unset until initialize is called with a Context.
 * initialize first picks the timezone and then fills either the event texts or the session texts,
 * so session times and the open time are only readable after that call. All session details are
 * read from sessionMap.
 */
package com.ixsaren.event.admin.view_models

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.R
import com.ixsaren.model.db.EventDetailDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

import java.util.TimeZone

class SelfCheckinResultViewModel(
    val eventID: String,
    type: Type,
    message: String,
    alreadyCheckedIn: Boolean,
    val sessionMap: Map<String, Any>,
    val openTs: String,
    val errorType: ErrorType,
    errorMsg: String
): ViewModel() {

    private val _type = MutableLiveData(type)
    val type: LiveData<Type> = _type

    private val _sessionName = MutableLiveData<String>()
    val sessionName: LiveData<String> = _sessionName

    private val _sessionTimeStr = MutableLiveData<String>()
    val sessionTimeStr: LiveData<String> = _sessionTimeStr

    private val _welcomeMessage = MutableLiveData<String>("")
    val welcomeMessage: LiveData<String> = _welcomeMessage

    private val _organizerMessage = MutableLiveData<String>(message)
    val organizerMessage: LiveData<String> = _organizerMessage

    private val _alreadyCheckedIn = MutableLiveData<Boolean>(alreadyCheckedIn)
    val alreadyCheckedIn: LiveData<Boolean> = _alreadyCheckedIn

    /**
     * Starts from the errorMsg constructor argument. The errorMsg LiveData below is a separate
     * value that only session preparation fills.
     */
    private val _errorTitle = MutableLiveData<String>(errorMsg)
    val errorTitle: LiveData<String> = _errorTitle

    private val _errorMsg = MutableLiveData<String>("")
    val errorMsg: LiveData<String> = _errorMsg

    /**
     * Stays empty until initialize sets it, and every session date format below reads it.
     */
    private var timezone: String = ""

    private var eventName = ""

    /**
     * Uses the device's default zone when the event is set to local time, otherwise the event's
     * own timezone.
     */
    fun initialize(context: Context) {
        timezone = if (EventUtil.shouldUseLocalTime(eventID)) {
            TimeZone.getDefault().id
        } else {
            EventUtil.getTimezone(eventID)
        }

        // Any type other than Event takes the session path.
        if (_type.value == Type.Event) {
            prepareDataForEventCheckin(context)
        } else {
            prepareDataForSessionCheckin(context)
        }
    }

    private fun prepareDataForEventCheckin(context: Context) {
        // Prepare welcome message; empty if already checked in
        val eventDetailMap: MutableMap<String, Any>? =
            JSONUtil.mapFromJson(EventDetailDAO.getInstance().getEventDetail(eventID))
        // The empty-map default lets a missing info block produce an empty title, and so an event
        // name of "".
        val eventInfoMap = ParsingUtil.safeGetMap(eventDetailMap, "info", HashMap())
        eventName = ParsingUtil.safeGetStr(eventInfoMap, "title", "")

        // Reads the LiveData, so a null flag counts as not checked in and still shows the welcome
        // text.
        _welcomeMessage.value = if (alreadyCheckedIn.value != true) {
            context.getString(R.string.home_selfCheckin_successText, eventName)
        } else  ""
    }

    private fun prepareDataForSessionCheckin(context: Context) {
        // Prepare session name
        _sessionName.value = ParsingUtil.safeGetStr(sessionMap, "name", "")

        // Prepare session time string
        if (isTestSession()) { // Test session
            // For a test session this note replaces the time range and its start/end lookups
            // entirely.
            _sessionTimeStr.value = context.getString(R.string.session_self_checkin_testSession_note)
        } else { // Normal session
            // [start date] [start time] - [end time]
            val sessionStartTs = ParsingUtil.safeGetStr(sessionMap, "start_ts", "")
            val sessionEndTs = ParsingUtil.safeGetStr(sessionMap, "end_ts", "")
            // The trailing comma in this date pattern separates the date from the start time when
            // the three parts are joined below.
            val start = ParsingUtil.getDateTimeStringWithTimezone(sessionStartTs, "MMM d, yyyy,", timezone)
            val startTime = ParsingUtil.getDateTimeStringWithTimezone(sessionStartTs, "h:mm a", timezone)
            val endTime = ParsingUtil.getDateTimeStringWithTimezone(sessionEndTs, "h:mm a", timezone)
            _sessionTimeStr.value = "$start $startTime - $endTime"
        }

        // Prepare welcome message; empty if already checked in
        _welcomeMessage.value = if (alreadyCheckedIn.value == true) {
            ""
        } else context.getString(R.string.session_self_checkin_success_note)

        // Prepare error message; empty unless an open time is given
        _errorMsg.value = if (openTs.isNotEmpty()) {
            // The open time is formatted in the timezone chosen by initialize. An empty openTs
            // leaves the message empty.
            context.getString(R.string.session_self_checkin_notAvailable_note,
                ParsingUtil.getDateTimeStringWithTimezone(openTs, "h:mm a 'on' MMMM d, yyyy", timezone))
        } else ""
    }

    /**
     * Falls back to Event when the LiveData holds null.
     */
    fun getTypeOrDefault(): Type {
        return type.value ?: Type.Event
    }

    fun getSessionID(): String {
        return ParsingUtil.safeGetStr(sessionMap, "id", "")
    }

    /**
     * Only an id of exactly "test" counts. An empty sessionMap gives id "", which is not a test
     * session.
     */
    fun isTestSession(): Boolean {
        return getSessionID() == "test"
    }

    enum class Type {
        Event, Session
    }

    enum class ErrorType {
        SessionAlreadyClosed, SessionNotOpenYet
    }
}
