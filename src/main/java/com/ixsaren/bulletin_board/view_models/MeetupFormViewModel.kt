/*
 * Holds the state of a form that creates a new meetup message in a topic, or edits or deletes an
 * existing one. The constructor arguments decide the mode: a non-null message turns on edit mode,
 * and `init` loads that message's hangout info, date, time and interactions. Callers change the
 * state through the setters and the `on…Changed` methods, and read it back through the LiveData
 * fields. `postMeetup` builds a request map from `meetupSpecialInfo`, `date`, `time` and
 * `selectedAllPidsList`, then sends it through `previousServerAttempt`. Results come back as maps
 * on `postMeetupCallback` and `deleteMeetupCallback`. Date checks use an `Agenda` that is loaded
 * lazily and cached per event id.
 */
package com.ixsaren.bulletin_board.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.agenda.models.containers.Agenda
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.models.containers.Interactions
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.tasks.DeleteEbbTask
import com.ixsaren.event.R
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import kotlin.math.abs

/**
 * `editedMeetup` being non-null at construction is what sets edit mode.
 * `preselectedIndividualPidsList` is applied once, asynchronously, from `init`.
 */
class MeetupFormViewModel(
    val eventId: String,
    val topic: Topic,
    var editedMeetup: TopicMessage?,
    private val preselectedIndividualPidsList: List<String>,
) : ViewModel() {

    companion object {
        const val NUM_OF_DAYS_AFTER_EVENT_ALLOWED_FOR_NORMAL_MEETUP  = 7
        const val NUM_OF_DAYS_BEFORE_EVENT_ALLOWED_FOR_NORMAL_MEETUP = -1
        /**
         * Used as both the before-start and the after-end margin in `isTwoDaysOutsideEventDays`,
         * so a date alerts only when it is more than 2 days outside the event's days.
         */
        const val NUM_OF_DAYS_OUTSIDE_EVENT_ALERTED                  = 2
    }

    // Cached agenda days
    private var agenda: Agenda? = null

    // State variables
    private var cachedCapacityFlexible = true
    var hasClickedMeetupCreatedPositiveBtn = false
    var hasEditedDescription = false
    /**
     * Any assignment, including the one in `init` and the one in `prepareDateTimeStr`, recomputes
     * the date picker description, and that may load the agenda.
     */
    var date: LocalDate? = null
        set(value) {
            field = value
            updateDatePickerDescription()
        }
    var time: LocalTime? = null
    /**
     * Reused across retries: after the first post, later calls only replace its `specialInfo` and
     * body, so a retry resends the same message object.
     */
    var previousServerAttempt: TopicMessage? = null
    /**
     * In edit mode `init` replaces this with the edited message's hangout info; title and capacity
     * changes are written into whichever object it holds.
     */
    var meetupSpecialInfo: HangoutSpecialInfo = HangoutSpecialInfo()
    /**
     * Interactions of the edited meetup, keyed by interaction type; these feed
     * `getPidsListToDisable`. It stays empty when creating.
     */
    private var meetupInteractions: TopicMessageInteractions = TopicMessageInteractions()

    // LiveData variables
    private val _isEdit: MutableLiveData<Boolean> = MutableLiveData()
    val isEdit: LiveData<Boolean> = _isEdit // When true, it means users editing existing meetup.
    private val _shouldShowTemplatesSection = MutableLiveData<Boolean>()
    val shouldShowTemplatesSection: LiveData<Boolean> = _shouldShowTemplatesSection
    private val _datePickerDescriptionStringRes: MutableLiveData<Int> = MutableLiveData()
    val datePickerDescriptionStringRes: LiveData<Int> = _datePickerDescriptionStringRes
    private val _shouldEnableCapacityFlexible = MutableLiveData<Boolean>()
    val shouldEnableCapacityFlexible: LiveData<Boolean> = _shouldEnableCapacityFlexible
    private val _shouldCheckCapacityFlexible = MutableLiveData<Boolean>()
    val shouldCheckCapacityFlexible: LiveData<Boolean> = _shouldCheckCapacityFlexible
    private val _selectedPeopleCount = MutableLiveData<Int>()
    val selectedPeopleCount: LiveData<Int> = _selectedPeopleCount
    private val _btnPostLabelStringRes = MutableLiveData<Int>()
    val btnPostLabelStringRes: LiveData<Int> = _btnPostLabelStringRes
    private val _isPosting = MutableLiveData(false)
    val isPosting: LiveData<Boolean> = _isPosting
    /**
     * Each post result is a map with "succeed" (Boolean); on failure it also has "errorMap", which
     * is empty when the server sent none.
     */
    private val _postMeetupCallback = MutableLiveData<Map<String, Any>>()
    val postMeetupCallback: LiveData<Map<String, Any>> = _postMeetupCallback
    private val _isDeleting = MutableLiveData(false)
    val isDeleting: LiveData<Boolean> = _isDeleting
    /**
     * Each delete result is a map with "succeed" (Boolean); on failure it also has "errorMsg",
     * which is empty when no message was given.
     */
    private val _deleteMeetupCallback = MutableLiveData<Map<String, Any>>()
    val deleteMeetupCallback: LiveData<Map<String, Any>> = _deleteMeetupCallback

    // Meetup info list
    // - label: One of R.string.speakerMeetup_templates_1, R.string.speakerMeetup_templates_2...
    // - title: One of R.string.speakerMeetup_templates_title_1, R.string.speakerMeetup_templates_title_2...
    // - description: One of R.string.speakerMeetup_templates_description_1, R.string.speakerMeetup_templates_description_2...
    // - tracking_category: One of "lunch", "dinner", "hangout", "coffee", "first_time"
    val templateList = listOf(
        mapOf(
            "label" to R.string.speakerMeetup_templates_1,
            "title" to R.string.speakerMeetup_templates_title_1,
            "description" to R.string.speakerMeetup_templates_description_1,
            "tracking_category" to "lunch",
        ),
        mapOf(
            "label" to R.string.speakerMeetup_templates_2,
            "title" to R.string.speakerMeetup_templates_title_2,
            "description" to R.string.speakerMeetup_templates_description_2,
            "tracking_category" to "dinner",
        ),
        mapOf(
            "label" to R.string.speakerMeetup_templates_3,
            "title" to R.string.speakerMeetup_templates_title_3,
            "description" to R.string.speakerMeetup_templates_description_3,
            "tracking_category" to "hangout",
        ),
        mapOf(
            "label" to R.string.speakerMeetup_templates_4,
            "title" to R.string.speakerMeetup_templates_title_4,
            "description" to R.string.speakerMeetup_templates_description_4,
            "tracking_category" to "coffee",
        ),
        mapOf(
            "label" to R.string.speakerMeetup_templates_5,
            "title" to R.string.speakerMeetup_templates_title_5,
            "description" to R.string.speakerMeetup_templates_description_5,
            "tracking_category" to "first_time",
        ),
    )

    // Capacity option list
    val capacityOptionList = listOf(
        Pair("5", "5"),
        Pair("10", "10"),
        Pair("20", "20"),
        Pair("30", "30"),
        Pair("50", "50"),
        Pair("-1", "Unlimited"),
    )

    // Selected individual and group participants
    var selectedAllPidsList: List<String> = listOf()
        set(newSelectedPidsList) {
            // Setting this list refreshes both the people count and the post button label, because
            // the label depends on whether the list is empty.
            field = newSelectedPidsList
            updateSelectedPeopleCount()
            updateBtnPostLabel()
        }
    /**
     * In the shown code this is only filled from the preselected pids, so it matches
     * `selectedAllPidsList` after that load.
     */
    var selectedIndividualPidsList: List<String> = listOf()
    /**
     * Filled by `isTwoDaysOutsideEventDays` when it returns true; otherwise it keeps its previous
     * text.
     */
    var someDaysOutsideEventDaysAlertTitle = ""

    init {
        // If the meetup is being edited, load the current data into meetupSpecialInfo for
        // populating meetup creation views, and compute a few date and time variables.
        if (editedMeetup != null) {
            // This must be set before `updateBtnPostLabel` runs at the end of `init`, so that edit
            // mode gets the save label.
            _isEdit.value = true
            meetupSpecialInfo = editedMeetup!!.hangoutSpecialInfo
            // Assigning through the setter computes the date picker description here already. A
            // meetup without a date time leaves `date` null.
            date = editedMeetup!!.hangoutSpecialInfo.dateTime?.toLocalDate()
            // The time is recovered from the printable text in the "h:mm a" pattern (for example
            // "3:30 PM"). If parsing fails, `time` stays null.
            time = LocalDateTimeUtil.parse(
                editedMeetup!!.hangoutSpecialInfo.printableTime,
                "h:mm a"
            )?.toLocalTime()
            cachedCapacityFlexible = editedMeetup!!.hangoutSpecialInfo.capacityFlexible

            // Reload meetup interactions
            val interactions = Interactions()
            interactions.reload(topic, editedMeetup)
            // The interactions are looked up by the edited message's id, with an empty
            // `TopicMessageInteractions` as the default when none are found.
            meetupInteractions = ParsingUtil.safeGet(interactions.get(), editedMeetup!!.id, TopicMessageInteractions()) as TopicMessageInteractions
        } else {
            _isEdit.value = false
        }
        // This returns at once; the preselected people are applied later on the main thread. The
        // count and label set below therefore first reflect an empty selection.
        loadAndApplyPreselectedPeople()
        updateDatePickerDescription()
        updateSelectedPeopleCount()
        updateBtnPostLabel()
    }

    // When [preselectedIndividualPidsList] is not empty, consider it as the new invited individuals
    // and use it to set [selectedAllPidsList] and [selectedIndividualPidsList].
    // Note: Don't include my pid in [selectedAllPidsList] and [selectedIndividualPidsList].
    private fun loadAndApplyPreselectedPeople() {
        if (preselectedIndividualPidsList.isEmpty()) {
            return
        }
        // The own pid is read off the main thread, and the LiveData writes are switched back to
        // `Dispatchers.Main`.
        viewModelScope.launch(Dispatchers.IO) {
            val myPid = AttendeeDAO.getInstance().getMyPid(eventId)
            // Example: preselected [a, me, b] with my pid "me" gives [a, b].
            val newSelectedAllPidsList = preselectedIndividualPidsList.filter { it != myPid }
            withContext(Dispatchers.Main) {
                // The setter already updates the count and the label, so the two calls below
                // repeat that work.
                selectedAllPidsList = newSelectedAllPidsList
                selectedIndividualPidsList = newSelectedAllPidsList
                updateSelectedPeopleCount()
                updateBtnPostLabel()
            }
        }
    }

    /**
     * This method is called when a date is selected in the date picker, or when the ViewModel is
     * initialized and has updated [editedMeetup]. It updates the date picker description depending
     * on whether the selected date is before the start date of the event.
     */
    private fun updateDatePickerDescription() {
        // Gets the first event day through `getMinAndMaxDateOfEvent(0, 0)`, which may create and
        // reload the agenda on the calling thread.
        val startDateOfEvent = getStartAndEndDatesOfEvent().first
        val currentSelectedDate = date
        // A date strictly before the first event day gets the "scheduled before event start" text.
        // No date, no agenda days, or any later date gets the after-cap text.
        val descriptionId = if (currentSelectedDate == null || startDateOfEvent == null) {
            R.string.ebb_hangout_afterCapMessage
        } else if (currentSelectedDate.isBefore(startDateOfEvent)) {
            R.string.ebb_hangout_scheduledBeforeEventStart
        } else {
            R.string.ebb_hangout_afterCapMessage
        }
        _datePickerDescriptionStringRes.value = descriptionId
    }

    private fun updateSelectedPeopleCount() {
        _selectedPeopleCount.value = selectedAllPidsList.size
    }

    /**
     * Edit mode takes precedence: an edited meetup always shows save, whatever is selected. When
     * creating, the label depends on whether anyone is invited.
     */
    private fun updateBtnPostLabel() {
        _btnPostLabelStringRes.value = when {
            _isEdit.value == true -> R.string.generic_save
            selectedAllPidsList.isEmpty() -> R.string.speakerMeetup_postWithoutInvite_button
            else -> R.string.speakerMeetup_postAndSendInvites_button
        }
    }

    fun setIsEdit(isEdit: Boolean) {
        _isEdit.value = isEdit
        updateBtnPostLabel()
    }

    fun setIsPosting(isPosting: Boolean) {
        _isPosting.value = isPosting
    }

    fun onMeetupTitleChanged(newTitle: String) {
        meetupSpecialInfo.title = newTitle
        // The templates section is shown only while the title is empty; typing hides it and
        // clearing the title shows it again.
        _shouldShowTemplatesSection.value = newTitle.isEmpty()
    }

    /**
     * Example: going from "10" to "-1" disables and unchecks flexible, and saves the old flag
     * first. Going from "-1" to "20" re-enables it and restores the saved flag. Going from "10" to
     * "20" only changes the capacity.
     */
    fun onMeetupCapacityChanged(newCapacity: String) {
        if (newCapacity == "-1") {
            _shouldEnableCapacityFlexible.value = false
            cachedCapacityFlexible = meetupSpecialInfo.capacityFlexible
            meetupSpecialInfo.capacityFlexible = false
            _shouldCheckCapacityFlexible.value = false
        } else if (meetupSpecialInfo.capacity == "-1") {
            _shouldEnableCapacityFlexible.value = true
            meetupSpecialInfo.capacityFlexible = cachedCapacityFlexible
            _shouldCheckCapacityFlexible.value = cachedCapacityFlexible
        }
        meetupSpecialInfo.capacity = newCapacity
    }

    private fun getPidsListFromUsersList(usersList: List<NamedInteraction.User>): List<String> {
        val pidsList = arrayListOf<String>()
        for (user in usersList) {
            pidsList.add(user.pid)
        }
        return pidsList
    }

    /**
     * In edit mode this returns the pids of users recorded under `disableType` in the edited
     * meetup's interactions. When creating, or when that type is absent, it returns an empty list.
     */
    fun getPidsListToDisable(disableType: String): List<String> {
        val pidsList = arrayListOf<String>()
        if (_isEdit.value == true) {
            val interactions = ParsingUtil.safeGet(meetupInteractions.namedInteractions[disableType], NamedInteraction())
            if (interactions != null) {
                return getPidsListFromUsersList(interactions.usersList)
            }
        }
        return pidsList
    }

    /**
     * Only `onFailure` clears `isPosting`; a success leaves it true and just publishes the result
     * map. Both callbacks write LiveData through `.value`.
     */
    fun postMeetup(context: Context) {
        setIsPosting(true)
        val resultMap = HashMap<String, Any>()
        val createAndEditCallback = object: TopicMessage.SendCallback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                resultMap["succeed"] = true
                _postMeetupCallback.value = resultMap
            }

            override fun onFailure(errorMsg: String?, errorType: String?, serverErrorMap: MutableMap<String, Any>?) {
                resultMap["succeed"] = false
                resultMap["errorMap"] = serverErrorMap ?: HashMap<String, Any>()
                _postMeetupCallback.value = resultMap
                setIsPosting(false)
            }
        }
        // Building the request also runs `prepareDateTimeStr`, which may set `date` to today when
        // only a time is chosen.
        val requestData = formatRequestData()

        // Save the request data to the previous attempt
        if (previousServerAttempt == null) {
            // On the first attempt in edit mode, the edited message itself becomes the attempt and
            // gets the new `specialInfo`. In create mode a new "hangout" message is built from the
            // request data.
            if (_isEdit.value == true) {
                previousServerAttempt = editedMeetup
                editedMeetup?.specialInfo = JSONUtil.stringFromObject(requestData)
            } else {
                previousServerAttempt = TopicMessage.create(
                    "hangout",
                    requestData,
                    topic,
                    false
                )
            }
        } else {
            previousServerAttempt?.specialInfo = JSONUtil.stringFromObject(requestData)
        }

        // Fill in a temporary body so the meetup can be shown in the list
        previousServerAttempt?.body = prepareTmpBody(meetupSpecialInfo)

        // Post a new meetup or editing an existing one
        if (_isEdit.value == true) {
            previousServerAttempt?.setIsUpdateSending()
            previousServerAttempt?.sendUpdate(context, eventId, topic, false, createAndEditCallback)
        } else {
            // A new meetup gets the current local time as its timestamp before sending; updates
            // keep their existing timestamp.
            previousServerAttempt?.ts = LocalDateTime()
            previousServerAttempt?.setIsSending()
            previousServerAttempt?.send(context, eventId, topic, false, createAndEditCallback)
        }

        // Tracking
        Tracking.GATrackWithoutCategory("speaker_meetups_post_meetup", eventId)
        // The invite event is tracked only when at least one person is invited.
        if (selectedAllPidsList.isNotEmpty()) {
            Tracking.GATrackWithCustomCategory("meetup_form", "speaker_meetups_invite_send", eventId)
        }
    }
    /**
     * Format the request data from [meetupSpecialInfo], the selected date and time, and the
     * invited pids.
     */
    private fun formatRequestData(): Map<String, Any?> {
        val requestData = HashMap<String, Any?>()
        // Every request uses the hangout type "normal". Capacity is sent as its option string,
        // with "-1" meaning unlimited.
        requestData["hangout_type"] = "normal"
        requestData["title"] = meetupSpecialInfo.title
        requestData["desc"] = meetupSpecialInfo.desc
        requestData["loc"] = meetupSpecialInfo.loc
        requestData["date"] = prepareDateTimeStr()
        requestData["capacity"] = meetupSpecialInfo.capacity
        requestData["capacity_flexible"] = ParsingUtil.boolToString(meetupSpecialInfo.capacityFlexible)
        // The pids are sent as a JSON-encoded string, not as a nested list.
        requestData["invited_pids"] = JSONUtil.stringFromObject(selectedAllPidsList)
        return requestData
    }
    /**
     * This is a temporary body for showing and updating the meetup in the list.
     */
    private fun prepareTmpBody(meetupSpecialInfo: HangoutSpecialInfo): String {
        val dateTime = prepareDateTimeStr()
        // Example: title "Lunch", empty description, location "Hall A" and no date or time give
        // "speaker_meetup:\n\nTitle: Lunch\nLocation: Hall A". Empty fields are skipped, and the
        // header is followed by a blank line.
        var body = "speaker_meetup:\n"
        if (meetupSpecialInfo.title.isNotEmpty()) {
            body = "$body\nTitle: ${meetupSpecialInfo.title}"
        }
        if (meetupSpecialInfo.desc.isNotEmpty()) {
            body = "$body\nDescription: ${meetupSpecialInfo.desc}"
        }
        if (meetupSpecialInfo.loc.isNotEmpty()) {
            body = "$body\nLocation: ${meetupSpecialInfo.loc}"
        }
        if (dateTime.isNotEmpty()) {
            body = "$body\nDate: $dateTime"
        }
        return body
    }

    private fun prepareDateTimeStr(): String {
        // If only a time is set, use today's date
        if (this.date == null && this.time != null) {
            this.date = LocalDate()
        }
        var datetimeStr = if (this.date != null) {
            // The date part is formatted as "MM/dd/yyyy", or becomes empty if formatting returns
            // null.
            ParsingUtil.safeGet(LocalDateTimeUtil.format(this.date!!.toDate(), "MM/dd/yyyy"), "")
        } else {
            ""
        }
        // Apply the selected time to a date time for formatting
        if (this.time != null) {
            // The current date time only carries the chosen time for formatting; its date part
            // never reaches the result. The result is "date", "date h:mm a", or empty when neither
            // is set.
            var dateTime = LocalDateTime()
            val selectedHour = time!!.hourOfDay
            val selectedMins = time!!.minuteOfHour
            val selectedSecs = time!!.secondOfMinute
            val selectedMillisecs = time!!.millisOfSecond
            dateTime = dateTime.withTime(selectedHour, selectedMins, selectedSecs, selectedMillisecs)
            datetimeStr += " ${ParsingUtil.safeGet(LocalDateTimeUtil.format(dateTime,"h:mm a"),"")}"
        }
        return datetimeStr
    }

    /**
     * This function checks whether the selected date of the meetup is more than
     * [NUM_OF_DAYS_OUTSIDE_EVENT_ALERTED] days outside days of the event, and if so sets
     * [someDaysOutsideEventDaysAlertTitle].
     */
    fun isTwoDaysOutsideEventDays(context: Context) : Boolean {
        // Example: if the event runs from day D to day E, the allowed range is D−2 to E+2. A date
        // of D−3 is too early by `abs(daysBetween(D−3, D))` = 3, which goes into the alert title.
        val numOfDaysBeforeEventStart = NUM_OF_DAYS_OUTSIDE_EVENT_ALERTED
        val numOfDaysAfterEventStart = NUM_OF_DAYS_OUTSIDE_EVENT_ALERTED
        val minAndMaxDateOfEvent = getMinAndMaxDateOfEvent(numOfDaysBeforeEventStart, numOfDaysAfterEventStart)
        val startAndEndDatesOfEvent = getStartAndEndDatesOfEvent()
        val minDate = minAndMaxDateOfEvent.first
        val maxDate = minAndMaxDateOfEvent.second
        val startDate = startAndEndDatesOfEvent.first
        val endDate = startAndEndDatesOfEvent.second
        // If there is no date or no agenda days, this returns false and leaves the alert title
        // unchanged.
        if (date != null && minDate != null && maxDate != null && startDate != null && endDate != null) {
            val numOfDaysFromStartDate = Days.daysBetween(date, startDate)
            val numOfDaysFromEndDate = Days.daysBetween(endDate, date)
            if (date!!.isBefore(minDate)) {
                this.someDaysOutsideEventDaysAlertTitle = context.getString(R.string.meet_up_takes_place_too_early, abs(numOfDaysFromStartDate.days))
                return true
            } else if (date!!.isAfter(maxDate)) {
                this.someDaysOutsideEventDaysAlertTitle = context.getString(R.string.meet_up_takes_place_too_late, abs(numOfDaysFromEndDate.days))
                return true
            }
        }
        return false
    }

    // beforeEventDays/afterEventDays == 0, the date will be the first/last day of the event
    // beforeEventDays/afterEventDays == -1, the date will be null
    // beforeEventDays/afterEventDays == +1, the date will be [1 day before the first day / 1 day after the last day of the event]
    // other values will be handled as described above
    fun getMinAndMaxDateOfEvent(beforeEventDays: Int, afterEventDays: Int) : Pair<LocalDate?, LocalDate?> {
        // The agenda is created and reloaded only when none is cached or it belongs to another
        // event id; otherwise the cached days are reused.
        if (agenda == null || agenda?.eventID != eventId) {
            agenda = Agenda(eventId)
            agenda?.reloadAgendaDays(true)
        }
        val days = agenda?.days ?: arrayListOf()
        // The first agenda entry is treated as the start day and the last entry as the end day.
        // With `beforeEventDays` = 2 and a first day D, the minimum is D−2. Empty days give null
        // for both bounds.
        val minDate = if (beforeEventDays != -1 && !days.isEmpty()) {
            days[0].date.minusDays(beforeEventDays).toLocalDate()
        } else {
            null
        }
        val maxDate = if (afterEventDays != -1 && !days.isEmpty()) {
            days[days.size - 1].date.plusDays(afterEventDays).toLocalDate()
        } else {
            null
        }
        return Pair(minDate, maxDate)
    }

    private fun getStartAndEndDatesOfEvent() : Pair<LocalDate?, LocalDate?> {
        // Margins of 0 return the first and last agenda days themselves, or nulls when the agenda
        // has no days.
        return getMinAndMaxDateOfEvent(0, 0)
    }

    fun deleteMeetup() {
        // Deleting is only possible in edit mode; when creating this does nothing and publishes no
        // result.
        if (editedMeetup == null) {
            return
        }
        _isDeleting.value = true
        val resultMap = HashMap<String, Any>()
        DeleteEbbTask.deleteEbbMessage(
            eventId,
            editedMeetup!!,
            false, object : DeleteEbbTask.Callback {
                // Both outcomes clear `isDeleting` and publish the result map through
                // `deleteMeetupCallback`.
                override fun onSuccess(response: Map<String, Any>) {
                    resultMap["succeed"] = true
                    _deleteMeetupCallback.value = resultMap
                    _isDeleting.value = false
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    resultMap["succeed"] = false
                    resultMap["errorMsg"] = errorMsg ?: ""
                    _deleteMeetupCallback.value = resultMap
                    _isDeleting.value = false
                }
            })
    }
}
