package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.attendees.models.AttendeeCategoriesDAO
import com.ixsaren.event.session_poll.fragments.AddPollFormFragment
import com.ixsaren.event.session_poll.lists.AddPollFormAnswerOptionAdapterItem
import com.ixsaren.event.session_poll.lists.AddPollFormParticipantsAdapterItem
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.session_poll.network.SessionPoll as SessionPollApi
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

import java.util.Locale

import kotlinx.coroutines.launch

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class AddPollFormViewModel(
    //
    // System properties
    //
    var eventID: String,
    /**
     * Poll ID:
     * 1. If provided, the form is an "Edit" form.
     * 2. If not provided, the form is a "Create" form.
     */
    var pollID: String,
    //
    // Session properties
    //
    var sessionID: String,
    var origin: AddPollFormFragment.Origin,
    /**
     * The reference object of duplicate or edit requests.
     */
    var sessionPoll: SessionPoll?,
    //
    // DAO
    //
    val sessionsDAO: SessionsDAO,
    private val sessionPollDAO: SessionPollDAO,
    private val attendeeCategoriesDAO: AttendeeCategoriesDAO
): ViewModel() {

    //
    // ------------------------------------------------------------------------
    // 1. Data Submit
    // ------------------------------------------------------------------------
    //
    // Data: Data that will be submitted
    //
    /**
     * Answer option adapter items. These companions are needed:
     * 1. For passing values to observers.
     * 2. For check duplicates of answer options.
     * 3. For check empty answer options of choice questions.
     * 4. For add/delete/modify answer options.
     */
    private val _answerOptions = MutableLiveData<ArrayList<AddPollFormAnswerOptionAdapterItem>>()
    val answerOptions: LiveData<ArrayList<AddPollFormAnswerOptionAdapterItem>> get() = _answerOptions
    /**
     * Participant adapter items. This is needed:
     * 1. For loading data from database.
     * 2. For passing values to observers.
     * 3. For check if any participant is selected in general poll.
     * 4. For update selected values.
     * 5. For prefill participants category on edit or duplicate form.
     */
    private val _participants = MutableLiveData<ArrayList<AddPollFormParticipantsAdapterItem>>()
    val participants: LiveData<ArrayList<AddPollFormParticipantsAdapterItem>> get() = _participants
    //
    // Events: Trigger events to control UI
    //
    /**
     * Event to show poll limited reached dialog.
     */
    private val _showPollLimitReachedDialog = MutableLiveData<Boolean>()
    val showPollLimitReachedDialog: LiveData<Boolean> get() = _showPollLimitReachedDialog
    /**
     * Event to show create poll copy dialog.
     */
    private val _showCreatePollCopyDialog = MutableLiveData<Boolean>()
    val showCreatePollCopyDialog: LiveData<Boolean> get() = _showCreatePollCopyDialog
    //
    // Events: Show validation errors
    //
    /**
     * Event to show question text validation.
     */
    private val _showQuestionValidation = MutableLiveData<Boolean>()
    val showQuestionValidation: LiveData<Boolean> get() = _showQuestionValidation
    /**
     * Event to show duplicate answer option error.
     */
    private val _showDuplicateAnswerOptionValidation = MutableLiveData<Boolean>()
    val showDuplicateAnswerOptionValidation: LiveData<Boolean> get() = _showDuplicateAnswerOptionValidation
    /**
     * Event to show participant selection validation.
     */
    private val _showParticipantsValidation = MutableLiveData<Boolean>()
    val showParticipantsValidation: LiveData<Boolean> get() = _showParticipantsValidation
    /**
     * Event to show before session open days error.
     */
    private val _showDaysBeforeSessionValidation = MutableLiveData<Boolean>()
    val showDaysBeforeSessionValidation: LiveData<Boolean> get() = _showDaysBeforeSessionValidation
    /**
     * Event to show before session open hours error.
     */
    private val _showHoursBeforeSessionValidation = MutableLiveData<Boolean>()
    val showHoursBeforeSessionValidation: LiveData<Boolean> get() = _showHoursBeforeSessionValidation
    /**
     * Event to show before session open minutes error.
     */
    private val _showMinutesBeforeSessionValidation = MutableLiveData<Boolean>()
    val showMinutesBeforeSessionValidation: LiveData<Boolean> get() = _showMinutesBeforeSessionValidation
    /**
     * Event to show open time is in the past error.
     */
    private val _showTimeInPastValidation = MutableLiveData<Boolean>()
    val showTimeInPastValidation: LiveData<Boolean> get() = _showTimeInPastValidation
    /**
     * Event to show session selection validation.
     */
    private val _showSessionValidation = MutableLiveData<Boolean>()
    val showSessionValidation: LiveData<Boolean> get() = _showSessionValidation
    /**
     * Event to full scroll up after click submit.
     */
    private val _performFullScrollUp = MutableLiveData<Boolean>()
    val performFullScrollUp: LiveData<Boolean> get() = _performFullScrollUp
    //
    // ------------------------------------------------------------------------
    // 2. UI Companions
    // ------------------------------------------------------------------------
    //
    // UI
    //
    /**
     * Handler for communcating between view model and fragment. This handler should be set in
     * fragment.
     */
    var mHandler: AddPollFormFragment.Handler? = null
    /**
     * If an orientation change happened.
     */
    var orientationChange = false
    /**
     * If the picker is displayed or not.
     */
    var pickerDisplayed = false
    /**
     * If the form data has been loaded already.
     */
    private var dataLoaded = false
    //
    // ------------------------------------------------------------------------
    // 3. Helpers
    // ------------------------------------------------------------------------
    //
    // Adapter items
    //
    val mItemsAnswerOptions = java.util.ArrayList<AddPollFormAnswerOptionAdapterItem>()
    val mItemsParticipants = java.util.ArrayList<AddPollFormParticipantsAdapterItem>()
    //
    // Caches
    //
    /**
     * Form type. This determines if a session poll is regarding a session or a general poll.
     */
    var formType = AddPollFormFragment.FormType.SESSION
    /**
     * Question type.
     */
    var questionType = AddPollFormFragment.PollQuestionType.MULTIPLE_CHOICE
    /**
     * List of all session dates in "MM/dd/yyyy" format sorted by ascending time for the first
     * session.
     */
    var sessionDates = arrayListOf<String>()
    /**
     * Current date for session ("MM/dd/yyyy") formatted date.
     */
    var currentDate = ""
    /**
     * Sessions under [currentDate].
     */
    var currentDateSessions = arrayListOf<Session>()
    /**
     * Map between date and sessions.
     *
     * Key:   String "MM/dd/yyyy"
     * Value: List of sessions
     */
    var sessionDateMap = mutableMapOf<String, ArrayList<Session>>()
    /**
     * For general polls, selected visibility protocol.
     */
    var visibility = ""
    /**
     * Holds the date time that user has selected.
     */
    var selectedDateTime = LocalDateTime()
    //
    // ------------------------------------------------------------------------
    // 4. Misc
    // ------------------------------------------------------------------------
    //
    // Global
    //
    /**
     * Prompt flag sent with session poll requests.
     */
    var shouldPrompt = true
    /**
     * Selected open time type. Default value is [AddPollFormFragment.OpenTimeType.NOW].
     */
    var openTimeType = AddPollFormFragment.OpenTimeType.NOW
    /**
     * Error message received when the poll limit is reached.
     */
    var pollLimitErrorMsg = ""

    //
    // ------------------------------------------------------------------------
    // Setter functions
    // ------------------------------------------------------------------------
    //

    fun setSelectedDateTime() {
        try {
            val formatter = DateTimeFormat
                .forPattern("yyyy-MM-dd HH:mm:ss")
                .withLocale(Locale.US)
            // Throws on a null sessionPoll, a missing time or a different pattern; every such
            // failure falls back to now in the catch.
            selectedDateTime = LocalDateTime.parse(sessionPoll!!.scheduledTime, formatter)
            //
            // If the selected date is before now, let the date time be now
            //
            if (selectedDateTime.isBefore(LocalDateTime())) {
                selectedDateTime = LocalDateTime()
            }
        } catch (e: Exception) {
            selectedDateTime = LocalDateTime()
        }
    }

    //
    // ------------------------------------------------------------------------
    // Initialize
    // ------------------------------------------------------------------------
    //

    /**
     * Initialize data and adapter items.
     */
    fun initialize() {
        //
        // For a rotation, pass empty values to observers
        //
        _showCreatePollCopyDialog.setValue(false)
        //
        // Case 1: Loaded already - Do nothing
        //
        if (dataLoaded) {
            // Data already loaded means the model survived a rotation, so reloading would
            // discard the user's edits and append duplicate dates to sessionDates.
            return
        }
        loadLocalData()
        buildAnswerOptionsAdapterItems()
        buildParticipantsAdapterItems()
        loadSessionsFromDB()
        dataLoaded = true
    }

    /**
     * Load the poll from local database when a poll ID is given, and set the form type and
     * question type.
     */
    private fun loadLocalData() {
        //
        // Load local data when the values exist
        //
        if (pollID.length > 0) {
            sessionPoll = sessionPollDAO.selectByID(pollID)
        }
        //
        // Select form type:
        // 1. Session: Select a date and a session to make the poll.
        // 2. Session short: The session is already given, selecting it is not needed.
        // 3. General: This is when dates and sessions are not important.
        //
        formType = if (sessionID.length > 0) {
            // A session ID with an existing poll (editing, or duplicating a loaded poll) shows the
            // full date and session pickers; only a brand new poll on a given session skips them.
            if (pollID.length > 0 || sessionPoll != null) {
                AddPollFormFragment.FormType.SESSION
            } else {
                AddPollFormFragment.FormType.SESSION_SHORT
            }
        } else {
            AddPollFormFragment.FormType.GENERAL
        }
        sessionPoll?.let {
            when (it.pollType) {
                SessionPoll.PollType.MultipleChoice -> {
                    questionType = AddPollFormFragment.PollQuestionType.MULTIPLE_CHOICE
                }
                SessionPoll.PollType.WordCloud -> {
                    questionType = AddPollFormFragment.PollQuestionType.WORD_CLOUD
                }
                SessionPoll.PollType.Checkbox -> {
                    questionType = AddPollFormFragment.PollQuestionType.CHECKBOX
                }
                SessionPoll.PollType.StarRating -> {
                    questionType = AddPollFormFragment.PollQuestionType.STAR_RATING
                }
                SessionPoll.PollType.ShortAnswer -> {
                    questionType = AddPollFormFragment.PollQuestionType.SHORT_ANSWER
                }
                else -> {}
            }
        }
    }

    /**
     * Build participants adapter items from local attendee categories data. Convert to category tag
     * and counts mapping.
     */
    private fun buildParticipantsAdapterItems() {
        mItemsParticipants.clear()
        //
        // Sort by descending count after data is fetched
        //
        val categoriesMap = attendeeCategoriesDAO.getCategoriesBreakdown(eventID)
        for (category in categoriesMap.keys) {
            mItemsParticipants.add(AddPollFormParticipantsAdapterItem(
                category, categoriesMap[category]))
        }
        if (mItemsParticipants.size > 1) {
            // Negating the count sorts in descending order; the !! throws if any category came
            // back with a null count.
            mItemsParticipants.sortBy { it.count!! * -1 }
        }
        _participants.setValue(mItemsParticipants)
    }

    /**
     * Set selected for participants. If a category is selected for [sessionPoll], set its selected
     * value to true.
     */
    fun setSelectedParticipants() {
        // Throws if sessionPoll is null. Categories that no longer exist for the event are
        // ignored.
        for (category in sessionPoll!!.participantsList) {
            for (item in mItemsParticipants) {
                if (item.category == category) {
                    item.selected = true
                    break
                }
            }
        }
        _participants.setValue(mItemsParticipants)
    }

    /**
     * Clear answer options adapter items.
     */
    fun clearAnswerOptionsAdapterItems() {
        // Skip the LiveData update when already empty to avoid a needless observer refresh.
        if (mItemsAnswerOptions.size <= 0) {
            return
        }
        mItemsAnswerOptions.clear()
        refreshAnswerOptionsAdapterItem()
    }

    /**
     * Create answer options adapter items until there are at least two.
     */
    fun buildAnswerOptionsAdapterItems() {
        // Tops up to two options without touching existing ones, so calling it again keeps any
        // text already entered.
        while (mItemsAnswerOptions.size < 2) {
            mItemsAnswerOptions.add(AddPollFormAnswerOptionAdapterItem())
        }
        refreshAnswerOptionsAdapterItem()
    }

    /**
     * Add one empty [AddPollFormAnswerOptionAdapterItem] item to [mItemsAnswerOptions] and notify
     * the list.
     */
    fun addAnswerOptionsAdapterItem() {
        mItemsAnswerOptions.add(AddPollFormAnswerOptionAdapterItem())
        refreshAnswerOptionsAdapterItem()
    }

    /**
     * Load answer options adapter items when necessary.
     */
    fun reloadAnswerOptionsAdapterItem() {
        mItemsAnswerOptions.clear()
        val answerOptions = sessionPoll?.answerOptions
        // Throws if sessionPoll is null; call only when a poll has been loaded or passed in.
        for (answerOption in answerOptions!!) {
            mItemsAnswerOptions.add(AddPollFormAnswerOptionAdapterItem(answerOption))
        }
        refreshAnswerOptionsAdapterItem()
    }

    /**
     * Delete an item from [mItemsAnswerOptions] and notify the list to update values.
     */
    fun deleteAnswerOptionsAdapterItem(item: AddPollFormAnswerOptionAdapterItem) {
        mItemsAnswerOptions.remove(item)
        refreshAnswerOptionsAdapterItem()
    }

    /**
     * A wrapper for triggering live data observing.
     */
    private fun refreshAnswerOptionsAdapterItem() {
        // The same list instance is posted each time; observers get the mutated list, not a
        // snapshot.
        _answerOptions.setValue(mItemsAnswerOptions)
    }

    /**
     * Load sessions of the event and group them by date.
     *
     * Data is saved to [sessionDates] and [sessionDateMap].
     */
    private fun loadSessionsFromDB() {
        val allEventSessions = sessionsDAO.selectPreview(eventID, null)
        //
        // Sort sessions in ascending time
        //
        if (allEventSessions.size > 1) {
            allEventSessions.sortBy { it.startUnixTs }
        }
        for (s in allEventSessions) {
            //
            // Skip sessions that are Round table, networking and Artifact Stream
            //
            if (s.isRoundTableSession || s.isNetworkingSession || s.isArtifactStream) {
                continue
            }
            // Sessions are sorted by start time first, so sessionDates is filled in order of each
            // date's earliest session and each date's list stays in time order.
            val sDate = s.date
            val formattedDate = convertDateDashToSlash(sDate)
            if (sessionDateMap.containsKey(formattedDate)) {
                val sessionsList = sessionDateMap[formattedDate]!!
                sessionsList.add(s)
                sessionDateMap.put(formattedDate, sessionsList)
            } else {
                sessionDates.add(formattedDate)
                sessionDateMap[formattedDate] = arrayListOf(s)
            }
        }
    }

    /**
     * Get [sessionID] based on the current [formType].
     *
     * @param index
     *        Option position index selected in the session picker.
     * @return String sessionID
     */
    private fun getSelectedSessionID(index: Int): String {
        return when (formType) {
            AddPollFormFragment.FormType.SESSION_SHORT -> sessionID
            else -> {
                var sid = ""
                // -1 means nothing is picked; the size check also guards against an index left
                // over from a different date's session list.
                if (index != -1 && index < currentDateSessions.size) {
                    sid = currentDateSessions[index].id!!
                }
                sid
            }
        }
    }

    //
    // ------------------------------------------------------------------------
    // Submit event
    // ------------------------------------------------------------------------
    //

    /**
     * Submit form to add / edit a session poll, with the selected value for all attributions.
     */
    fun submitForm(
        question: String,
        sendInitialEmail: String,
        anonymous: String,
        days: String,
        hours: String,
        minutes: String,
        index: Int
    ) {
        var isInputValid = true
        //
        // Step 1: Collect question inputs
        //
        // 1) Question text
        isInputValid = if (question.length == 0) {
            _showQuestionValidation.setValue(true)
            false
        } else {
            _showQuestionValidation.setValue(false)
            true
        }
        // 2) Question type
        val questionType = AddPollFormFragment.PollQuestionType.toPostString(this.questionType)
        // 3) Answer Options
        // 3-1: Collect
        val answerOptionList = java.util.ArrayList<String>()
        val answerOptionHashSet = java.util.HashSet<String>()
        var isQuestionInvalid = false
        var hasDuplicateAnswerOption = false
        for (item in mItemsAnswerOptions) {
            // Blank options are dropped from the submitted list here; step 3-2 decides whether
            // blanks are an error, which only applies to choice questions.
            if (item.answerOption.trim().length == 0) {
                continue
            }
            answerOptionList.add(item.answerOption.trim())
            // Options are compared after trimming, so "Yes" and " Yes " count as duplicates; the
            // duplicate copy is still in answerOptionList, but the form is marked invalid so it is
            // never sent.
            if (!answerOptionHashSet.add(item.answerOption.trim())) {
                _showDuplicateAnswerOptionValidation.setValue(true)
                hasDuplicateAnswerOption = true
                isQuestionInvalid = true
                continue
            }

            // Once a duplicate is seen the error flag stays set for the rest of the loop; a later
            // unique option must not clear it.
            if (!hasDuplicateAnswerOption) {
                _showDuplicateAnswerOptionValidation.setValue(false)
            }
        }
        // 3-2: Blank validation
        if (this.questionType == AddPollFormFragment.PollQuestionType.CHECKBOX ||
            this.questionType == AddPollFormFragment.PollQuestionType.MULTIPLE_CHOICE
        ) {
            // Each blank option gets its own error flag so the adapter can highlight the exact
            // row; non-blank rows are reset to clear stale errors from an earlier submit.
            for (i in mItemsAnswerOptions.indices) {
                val item = mItemsAnswerOptions[i]
                if (item.answerOption.trim().length == 0) {
                    //
                    // Answer option is empty -> Mark error
                    //
                    item.hasError = true
                    isQuestionInvalid = true
                    continue
                }
                item.hasError = false
            }
            //
            // Update answer options
            //
            refreshAnswerOptionsAdapterItem()
        }
        if (isQuestionInvalid) {
            isInputValid = false
        }
        //
        // Step 2: Participants
        //
        val participantsList = java.util.ArrayList<String>()
        // Only general polls carry a participant list; session polls go to the session's audience
        // and skip this check.
        if (formType == AddPollFormFragment.FormType.GENERAL) {
            for (item in mItemsParticipants) {
                if (item.selected && item.category != null) {
                    participantsList.add(item.category!!)
                }
            }
            if (participantsList.size == 0) {
                isInputValid = false
                _showParticipantsValidation.setValue(true)
            } else {
                _showParticipantsValidation.setValue(false)
            }
        }
        //
        // Step 3: Open time
        //
        var openTime = ""
        // 3-1 Open time
        if (openTimeType == AddPollFormFragment.OpenTimeType.LATER) {
            val format = "yyyy-MM-dd HH:mm:ss"
            openTime = selectedDateTime.toString(format)
        }
        // 3-2 Open session duration: Hours / Days / Minutes
        var openSessionDuration = ""
        if (openTimeType == AddPollFormFragment.OpenTimeType.BEFORE_SESSION) {
            // toInt() throws NumberFormatException on a blank or non-numeric field, so the fields
            // must always hold a number when BEFORE_SESSION is selected.
            if (days.toInt() < 0) {
                isInputValid = false
                _showDaysBeforeSessionValidation.setValue(true)
            } else {
                _showDaysBeforeSessionValidation.setValue(false)
            }
            if (hours.toInt() < 0) {
                isInputValid = false
                _showHoursBeforeSessionValidation.setValue(true)
            } else {
                _showHoursBeforeSessionValidation.setValue(false)
            }
            if (minutes.toInt() < 0) {
                isInputValid = false
                _showMinutesBeforeSessionValidation.setValue(true)
            } else {
                _showMinutesBeforeSessionValidation.setValue(false)
            }
            // Sent as a JSON object of the raw strings, e.g.
            // {"days":"1","hours":"2","minutes":"30"}.
            val durationMap = mapOf("days" to days, "hours" to hours, "minutes" to minutes)
            openSessionDuration = JSONUtil.stringFromObject(durationMap)
        } else if (openTimeType == AddPollFormFragment.OpenTimeType.LATER) {
            // Checked again at submit time because a time that was in the future when picked can
            // pass while the form stays open.
            if (selectedDateTime.isBefore(LocalDateTime())) {
                isInputValid = false
                _showTimeInPastValidation.setValue(true)
            } else {
                _showTimeInPastValidation.setValue(false)
            }
        }
        //
        // Step 4: Session
        //
        if (formType == AddPollFormFragment.FormType.SESSION) {
            // Only the full SESSION form needs this check; SESSION_SHORT always returns the given
            // sessionID.
            if (getSelectedSessionID(index).length == 0) {
                isInputValid = false
                _showSessionValidation.setValue(true)
            } else {
                _showSessionValidation.setValue(false)
            }
        }

        //
        // Step X: Error checking and call API
        //
        if (!isInputValid) {
            // All checks above run before this return so every failing field shows its error at
            // once, then the form scrolls up to the first one.
            _performFullScrollUp.setValue(true)
            return
        }
        // When creating from a loaded poll this is the source poll's ID, sent so the request is
        // treated as a duplicate; for a fresh poll it is empty.
        val existingPollID = sessionPoll?.pollID ?: ""
        // pollID, not sessionPoll, decides create versus edit: a duplicated poll has sessionPoll
        // set but an empty pollID.
        if (pollID.length == 0) { // Create poll or duplicate poll
            when (formType) {
                AddPollFormFragment.FormType.GENERAL -> SessionPollApi.addGeneralPoll(
                    eventID,
                    question,
                    questionType,
                    JSONUtil.stringFromObject(answerOptionList),
                    JSONUtil.stringFromObject(participantsList),
                    sendInitialEmail,
                    anonymous,
                    visibility,
                    openTime,
                    origin.toString(),
                    existingPollID,
                    postCallback
                )
                AddPollFormFragment.FormType.SESSION -> SessionPollApi.addSessionPoll(
                    eventID,
                    question,
                    questionType,
                    JSONUtil.stringFromObject(answerOptionList),
                    getSelectedSessionID(index),
                    ParsingUtil.boolToString(shouldPrompt),
                    anonymous,
                    visibility,
                    openTime,
                    openSessionDuration,
                    origin.toString(),
                    existingPollID,
                    postCallback
                )
                else -> SessionPollApi.addSessionPoll( // AddPollFormFragment.FormType.SESSION_SHORT
                    eventID,
                    question,
                    questionType,
                    JSONUtil.stringFromObject(answerOptionList),
                    getSelectedSessionID(index),
                    ParsingUtil.boolToString(shouldPrompt),
                    "", "", "", "",
                    origin.toString(),
                    existingPollID,
                    postCallback
                )
            }
        } else { // Edit poll
            when (formType) {
                AddPollFormFragment.FormType.GENERAL -> SessionPollApi.editGeneralPoll(
                    eventID,
                    question,
                    questionType,
                    JSONUtil.stringFromObject(answerOptionList),
                    JSONUtil.stringFromObject(participantsList),
                    sendInitialEmail,
                    anonymous,
                    visibility,
                    openTime,
                    pollID,
                    postCallback
                )
                AddPollFormFragment.FormType.SESSION -> SessionPollApi.editSessionPoll(
                    eventID,
                    question,
                    questionType,
                    JSONUtil.stringFromObject(answerOptionList),
                    getSelectedSessionID(index),
                    ParsingUtil.boolToString(shouldPrompt),
                    anonymous,
                    visibility,
                    openTime,
                    pollID,
                    openSessionDuration,
                    postCallback
                )
                else -> SessionPollApi.editSessionPoll( // AddPollFormFragment.FormType.SESSION_SHORT
                    eventID,
                    question,
                    questionType,
                    JSONUtil.stringFromObject(answerOptionList),
                    getSelectedSessionID(index),
                    ParsingUtil.boolToString(shouldPrompt),
                    "", "", "",
                    pollID,
                    "",
                    postCallback
                )
            }
        }
    }

    private val postCallback: SessionPollApi.CallbackWithErrorMap = object : SessionPollApi.CallbackWithErrorMap {
        override fun onSuccess(response: Map<String, *>) {
            //
            // 1. Parse response to poll request
            //
            val poll = SessionPoll()
            poll.deserializeRequest(ParsingUtil.safeGet(response, "poll", emptyMap<String, Any>()))
            poll.eventID = eventID
            // Drafted polls are cached under Drafted whatever their session; others go to General
            // or Session depending on whether a session ID came back.
            if (poll.status == SessionPoll.PollStatus.Drafted) { // Save poll to different local categories
                poll.pollCategory = SessionPoll.PollCategory.Drafted
            } else {
                if (poll.sessionID.length == 0) {
                    poll.pollCategory = SessionPoll.PollCategory.General
                } else {
                    poll.pollCategory = SessionPoll.PollCategory.Session
                }
            }
            val pollList = java.util.ArrayList<SessionPoll>()
            pollList.add(poll)
            SessionPollDAO.getInstance().insertOrReplace(pollList)
            //
            // 2. Update a previouly_inactive poll
            //
            var showUpdateInactivePollDialog = false
            // An "old_poll" entry means a previously inactive poll was replaced; it is cached as
            // Closed and the handler is told to show the matching dialog.
            if (response.containsKey("old_poll")) {
                showUpdateInactivePollDialog = true
                val oldPoll = SessionPoll()
                oldPoll.deserializeRequest(ParsingUtil.safeGet(response, "old_poll", emptyMap<String, Any>()))
                oldPoll.eventID = eventID
                oldPoll.pollCategory = SessionPoll.PollCategory.Closed
                val list = ArrayList<SessionPoll>()
                list.add(oldPoll)
                SessionPollDAO.getInstance().insertOrReplace(list)
            }
            //
            // 3. Callback and navigate to details screen
            //
            if (mHandler != null) {
                mHandler!!.onSubmitClicked(true, showUpdateInactivePollDialog)
            }
        }

        override fun onFailure(
            errorMsg: String?,
            errorType: String?,
            errorMap: Map<String, *>?
        ) {
            // These errorType strings come from the server; any other value falls through to the
            // generic backend failure broadcast.
            if (errorType == "limit_reached") {
                pollLimitErrorMsg = errorMsg ?: ""
                _showPollLimitReachedDialog.setValue(true)
            } else if (errorType == "has_response") { // Create a copy of poll
                if (sessionPoll != null) {
                    // The server reports the poll that already has responses; its ID and count are
                    // kept so the copy dialog can create a new poll from it.
                    sessionPoll!!.pollID = ParsingUtil.safeGetStr(errorMap, "poll_id", "")
                }
                sessionPoll?.responsesCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(errorMap, "responses_count", ""))
                // Only the response count update runs in a coroutine; the dialog below is
                // triggered without waiting for it.
                viewModelScope.launch {
                    SessionPollDAO.getInstance().updateResponsesCount(eventID,
                        sessionPoll?.pollID, sessionPoll?.responsesCount ?: 0
                    )

                }
                _showCreatePollCopyDialog.setValue(true)
            } else {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        }
    }

    fun makeDeleteRequest() {
        SessionPollApi.deletePoll(eventID, pollID, object : SessionPollApi.Callback {
            override fun onSuccess(response: Map<String, Any>) {

                // The local copy is removed only after the server confirms the delete.
                SessionPollDAO.getInstance().deletePoll(pollID)
                if (mHandler != null) {
                    mHandler!!.onDeleteClicked(true, true)
                }
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // On failure the handler is still told, with false, so the UI can stop waiting.
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)

                if (mHandler != null) {
                    mHandler!!.onDeleteClicked(false, false)
                }
            }
        })
    }

    //
    // ------------------------------------------------------------------------
    // Time helper
    // ------------------------------------------------------------------------
    //

    /**
     * Convert date format from "YYYY-MM-dd" to "MM/dd/YYYY".
     * @param oldDate
     *        A string formatted in "YYYY-MM-dd".
     * @return String A string formatted in "MM/dd/YYYY", or empty if the input has fewer than
     *         three parts.
     */
    fun convertDateDashToSlash(oldDate: String): String {
        var newDate = ""
        // Sessions without a date map to the empty key, grouping them under a blank date.
        if (oldDate.length == 0) {
            return newDate
        }
        // Assumes a dash-separated year-month-day date, e.g. "2024-03-15" becomes "03/15/2024";
        // extra parts beyond three are ignored.
        val dateParts = oldDate.split("-")
        if (dateParts.size < 3) {
            return newDate
        }
        newDate = dateParts[1] + "/" + dateParts[2] + "/" + dateParts[0]
        return newDate
    }

    /**
     * Get date string of now in format "MM/dd/yyyy".
     * @return String Current date time: "MM/dd/yyyy".
     */
    val currentDateString: String
        get() = LocalDate.now().toString("MM/dd/yyyy")

    /**
     * Get time string of now in format "hh:mm a".
     * @return String Current time: "hh:mm a".
     */
    val currentTimeString: String
        get() = LocalTime.now().toString("hh:mm a")
}
