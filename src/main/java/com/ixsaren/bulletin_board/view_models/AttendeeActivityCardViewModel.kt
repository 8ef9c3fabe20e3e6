/*
 * Builds the rows of one thread's attendee-activity card and tells the UI whether to offer a
 * reveal prompt. Construction sets the organizer message first. It then reads the thread's
 * messages from the local database on the IO dispatcher and copies the derived counts into fields
 * on the main thread. Finally it builds the adapter rows and the reveal state from those fields.
 * Which rows appear depends on the thread's activity type and on didRevealCard; setting
 * didRevealCard only republishes the reveal state, so the rows show the new value once
 * buildAdapterItems runs again. For the session-notes type it also loads My Agenda sessions or a
 * fallback session.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.bulletin_board.lists.AttendeeActivityCardAdapterItem
import com.ixsaren.bulletin_board.models.containers.Interactions
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.R
import com.ixsaren.misc.EventMiscInfoTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttendeeActivityCardViewModel(
    applicationContext: Application,
    val eventId: String,
    private val topic: Topic,
    val thread: TopicMessage
) : AndroidViewModel(applicationContext) {

    companion object {
        /**
         * Used only for returning users: the first sorted record holder is highlighted only with
         * at least 3 record actions, so a leader with 2 gets no highlight.
         */
        private const val MIN_RECORD_ACTION_COUNT_FOR_RETURNING_USERS_RECORD_HOLDER = 3
    }

    /**
     * FIRST_TIME means every participant and record holder counted is new; NEW_UPDATES means some
     * are new and some are old.
     */
    enum class RevealStateType {
        FIRST_TIME,
        NEW_UPDATES
    }

    // Input state
    var didRevealCard = false
        set(value) {
            field = value
            // Publishes the reveal state at once, but the adapter rows are not rebuilt here, so
            // the header and row gating keep the old flag until buildAdapterItems is called.
            updateRevealStateType()
        }

    // Output state
    private val _adapterItems = MutableLiveData<List<AttendeeActivityCardAdapterItem>>()
    val adapterItems: LiveData<List<AttendeeActivityCardAdapterItem>> = _adapterItems

    /**
     * Null means no reveal prompt: nothing is new, or the card is already revealed.
     */
    private val _revealStateType = MutableLiveData<RevealStateType?>()
    val revealStateType: LiveData<RevealStateType?> = _revealStateType

    // Data state
    var hasAddedSessions = false
    var nextUpcomingSession: Session? = null
    /**
     * Resource default, replaced only when the organizer JSON holds a non-empty "message".
     */
    var appreciateOrganizerText: String = applicationContext.getString(R.string.recordHolders_thankTheOrganizer_defaultMessage)

    private var totalParticipantCount = 0
    private var newParticipantCount = 0
    private var newRecordHolderCount = 0
    private val recordHolderMessages = mutableListOf<TopicMessage>()
    private var hasThankedOrganizer = false
    private var interactions = Interactions()

    // Helper data
    private var buckets: List<Map<String, Any>> = listOf()

    /**
     * The organizer text is set synchronously first, so it is already in place when the coroutine
     * started next builds the appreciate-organizer row.
     */
    init {
        loadThankOrganizerPrefilledMsg()
        reloadDataAndAdapterItems()
        fetchRemoteDataIfNecessary()
    }

    private fun loadThankOrganizerPrefilledMsg() {
        val organizerInfo = EventUtil.getEventOrganizerInfoJson(eventId) ?: return
        JSONUtil.mapFromJson(organizerInfo)?.let { map ->
            val msg = ParsingUtil.safeGetStr(map, "message", "")
            // This return leaves the whole function, so an empty message keeps the default text.
            if (msg.isEmpty()) return
            appreciateOrganizerText = msg
        }
    }

    private fun fetchRemoteDataIfNecessary() {
        // The remote tasks are only started here; nothing in this class reads their results, and
        // the rows use only local data.
        when (thread.attendeeActivitySpecialInfo.type) {
            AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES -> {
                GetSessionsTask.executeForEvent(eventId, false)
            }
            AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER -> {
                EventMiscInfoTask.execute(eventId, null, false)
            }
            else -> {
            }
        }

        // Runs in its own coroutine, apart from reloadDataAndAdapterItems, so the session fields
        // may be set before or after the rows are built; they are not published as LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            loadMyAgendaOrNextUpcomingSessionIfNecessary()
        }
    }

    /**
     * Public so the UI can refresh after local data changes. The rows and reveal state are built
     * only after loadLocalData has staged its fields on the main thread.
     */
    fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO) {
            // Update data source
            loadLocalData()

            // Reload shown data in UI
            withContext(Dispatchers.Main) {
                buildAdapterItems()
                updateRevealStateType()
            }
        }
    }

    /**
     * All values are computed into locals off the main thread and assigned in one main-thread
     * block, so the builders never see a half-updated mix of counts.
     */
    private suspend fun loadLocalData() {
        val messages = TopicMessageDAO.getInstance().select(thread.id)
        // Compute message stats
        val statsMessages = messages.filter { it.isAttendeeActivityStats }
        val recordHolderMessages = messages.filter { it.isAttendeeActivityRecordHolder }
        val newRecordHolderMessages = recordHolderMessages.filter { !it.isOld }
        val newRecordHolderCount = newRecordHolderMessages.count()
        val totalParticipantCount = statsMessages.sumOf { it.attendeeActivityStatsSpecialInfo.participantCount }
        // Example: stats messages with counts 5 (old) and 3 (new) give a total of 8 and a new
        // count of 3.
        val newParticipantCount = statsMessages.sumOf { if (!it.isOld) it.attendeeActivityStatsSpecialInfo.participantCount else 0 }
        // Buckets come from the first stats message only, or an empty list when there is none.
        val buckets = statsMessages.firstOrNull()?.attendeeActivityStatsSpecialInfo?.buckets ?: listOf()

        // Sort record holder messages by record_action_count, descending
        val sortedRecordHolderMessages =
            if (recordHolderMessages.size > 1) recordHolderMessages.sortedByDescending { it.attendeeActivityRecordHolderSpecialInfo.recordActionCount }
            else recordHolderMessages

        // Load local interactions
        val interactions = Interactions()
        // A fresh Interactions object is filled and then swapped in whole on the main thread.
        interactions.reload(topic, thread)

        // Stage update on main thread
        withContext(Dispatchers.Main) {
            this@AttendeeActivityCardViewModel.recordHolderMessages.apply {
                clear()
                addAll(sortedRecordHolderMessages)
            }
            this@AttendeeActivityCardViewModel.newRecordHolderCount = newRecordHolderCount
            this@AttendeeActivityCardViewModel.totalParticipantCount = totalParticipantCount
            this@AttendeeActivityCardViewModel.newParticipantCount = newParticipantCount
            this@AttendeeActivityCardViewModel.interactions = interactions
            this@AttendeeActivityCardViewModel.buckets = buckets
            this@AttendeeActivityCardViewModel.hasThankedOrganizer = EventUtil.getHasThankedOrganizer(eventId)
        }
    }

    fun buildAdapterItems() {
        // The when is used as an expression, so it must cover every type; a new type needs a
        // branch here.
        val adapterItems = when (thread.attendeeActivitySpecialInfo.type) {
            AttendeeActivitySpecialInfo.Type.EXCHANGE_CONTACTS,
            AttendeeActivitySpecialInfo.Type.RSVP_SESSIONS,
            AttendeeActivitySpecialInfo.Type.BOOKMARK_ATTENDEES,
            AttendeeActivitySpecialInfo.Type.ADD_INTERESTS,
            AttendeeActivitySpecialInfo.Type.MESSAGE_ATTENDEES,
            AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES,
            AttendeeActivitySpecialInfo.Type.USE_MESSAGE_TEMPLATE -> {
                buildAdapterItemsForNormal()
            }
            AttendeeActivitySpecialInfo.Type.RETURNING_USERS -> {
                buildAdapterItemsForReturningUsers()
            }
            AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER -> {
                buildAdapterItemsForAppreciateOrganizer()
            }
        }
        // LiveData.setValue must run on the main thread, so buildAdapterItems may only be called
        // from there.
        _adapterItems.value = adapterItems
    }

    private fun buildAdapterItemsForNormal(): List<AttendeeActivityCardAdapterItem> {
        val adapterItems = mutableListOf<AttendeeActivityCardAdapterItem>()

        // If no activity and empty state, just show a single EMPTY view adapter item
        if (totalParticipantCount <= 0 && recordHolderMessages.isEmpty()) {
            // Only the normal types collapse to a single EMPTY row; the other two builders always
            // add a header.
            adapterItems.add(AttendeeActivityCardAdapterItem(AttendeeActivityCardAdapterItem.Type.EMPTY))
            return adapterItems
        }

        // Add header adapter item
        adapterItems.add(AttendeeActivityCardAdapterItem(totalParticipantCount, newParticipantCount, didRevealCard))

        // Add respective adapter items based on the current reveal state
        if ((canShowFirstTimeRevealState() && didRevealCard) ||
            (canShowNewUpdatesRevealState() && didRevealCard) ||
            !canShowRevealState()
        ) {
            // The condition reduces to "revealed, or nothing new", so record-holder rows are
            // withheld only while new activity waits to be revealed.
            recordHolderMessages.forEachIndexed { index, message ->
                val isFirst = index == 0
                val isTopRecordHolder = isFirst
                // Only the first row can be marked new, and only in the new-updates case, never on
                // a first-time reveal.
                val isNew = isTopRecordHolder && canShowNewUpdatesRevealState() && !message.isOld
                // Dividers skip the top row and the last row; with 4 holders only indexes 1 and 2
                // get a line.
                val showLine = !isTopRecordHolder && index != recordHolderMessages.size - 1
                // A message with no "high_five" entry gets an empty NamedInteraction.
                val interaction = interactions.get(message.id, topic.id).namedInteractions["high_five"] ?: NamedInteraction()
                adapterItems.add(AttendeeActivityCardAdapterItem(message, isFirst, isTopRecordHolder, isNew, showLine, interaction))
            }
        }

        return adapterItems
    }

    private fun buildAdapterItemsForReturningUsers(): List<AttendeeActivityCardAdapterItem> {
        val adapterItems = mutableListOf<AttendeeActivityCardAdapterItem>()

        // Add header adapter item
        adapterItems.add(AttendeeActivityCardAdapterItem(totalParticipantCount, newParticipantCount, didRevealCard, buckets))

        // Add respective adapter items based on the current reveal state
        if ((canShowFirstTimeRevealState() && didRevealCard) ||
            (canShowNewUpdatesRevealState() && didRevealCard) ||
            !canShowRevealState()
        ) {
            recordHolderMessages.forEachIndexed { index, message ->
                val isFirst = index == 0
                // Example: a leader with a recordActionCount of 2 is not a top holder, so its
                // isNew is false and it gets a divider unless it is also the last row.
                val isTopRecordHolder = isFirst && message.attendeeActivityRecordHolderSpecialInfo.recordActionCount >= MIN_RECORD_ACTION_COUNT_FOR_RETURNING_USERS_RECORD_HOLDER
                val isNew = isTopRecordHolder && canShowNewUpdatesRevealState() && !message.isOld
                val showLine = !isTopRecordHolder && index != recordHolderMessages.size - 1
                val interaction = interactions.get(message.id, topic.id).namedInteractions["high_five"] ?: NamedInteraction()
                adapterItems.add(AttendeeActivityCardAdapterItem(message, isFirst, isTopRecordHolder, isNew, showLine, interaction))
            }

            // Add the "Use Ixsaren" button adapter item
            adapterItems.add(AttendeeActivityCardAdapterItem(AttendeeActivityCardAdapterItem.Type.USE_IXSAREN_BUTTON))
        }

        return adapterItems
    }

    private fun buildAdapterItemsForAppreciateOrganizer(): List<AttendeeActivityCardAdapterItem> {
        val adapterItems = mutableListOf<AttendeeActivityCardAdapterItem>()

        // Add header adapter item
        adapterItems.add(AttendeeActivityCardAdapterItem(totalParticipantCount, newParticipantCount, didRevealCard))

        // Add "Thank the organizer" adapter item based on the current reveal state
        if ((canShowFirstTimeRevealState() && didRevealCard) ||
            (canShowNewUpdatesRevealState() && didRevealCard) ||
            !canShowRevealState()
        ) {
            // The row carries both the prefilled text and whether the organizer was already
            // thanked, as read in loadLocalData.
            adapterItems.add(AttendeeActivityCardAdapterItem(appreciateOrganizerText, hasThankedOrganizer))
        }

        return adapterItems
    }

    internal fun updateRevealStateType() {
        // If not tapped, check if it could be either first time or updated state
        val revealStateType = if (canShowRevealState() && !didRevealCard) {
            when {
                canShowFirstTimeRevealState() -> RevealStateType.FIRST_TIME
                canShowNewUpdatesRevealState() -> RevealStateType.NEW_UPDATES
                else -> null
            }
        } else null
        _revealStateType.value = revealStateType
    }

    suspend fun loadMyAgendaOrNextUpcomingSessionIfNecessary() {
        // Only session-notes threads need session data; for other types both session fields stay
        // at their defaults.
        if (thread.attendeeActivitySpecialInfo.type != AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES) {
            return
        }

        // Load My Agenda sessions preview
        val filter = SessionsDAO.Filter().apply {
            onlyMyAgenda = true
            onlyNormal = true
        }
        val sessionsPreview = SessionsDAO.getInstance().selectPreview(eventId, filter)

        // Load next upcoming session if there are no My Agenda sessions
        var nextUpcomingSession: Session? = null
        // The second query runs only when My Agenda is empty, so nextUpcomingSession stays null
        // whenever the user has agenda sessions.
        if (sessionsPreview.isEmpty()) {
            val nonEmptyFilter = SessionsDAO.Filter().apply {
                onlyNormal = true
            }
            val nonEmptyPreview = SessionsDAO.getInstance().selectPreview(eventId, nonEmptyFilter)
            // Picks the first session in preview order whose parsed start time is later than the
            // trusted current time.
            nextUpcomingSession = nonEmptyPreview.firstOrNull() { ParsingUtil.stringToLong(it.startUnixTs) > TimezoneConversionUtil.getCurrentTrustedUnixTs() }
            // If there is no next upcoming session, i.e. the event has passed, we shall just show the last session
            if (nextUpcomingSession == null && nonEmptyPreview.isNotEmpty()) {
                // With no future session, the last session in preview order is used; an empty
                // preview leaves it null.
                nextUpcomingSession = nonEmptyPreview.last()
            }
        }

        withContext(Dispatchers.Main) {
            // Assigned on the main thread, like the other state fields.
            hasAddedSessions = sessionsPreview.isNotEmpty()
            this@AttendeeActivityCardViewModel.nextUpcomingSession = nextUpcomingSession
        }
    }

    private fun canShowRevealState(): Boolean {
        // True when any participant or record holder is new.
        return newParticipantCount > 0 || newRecordHolderCount > 0
    }

    private fun canShowFirstTimeRevealState(): Boolean {
        // Example: 5 total and 5 new participants, with 2 record holders who are both new, gives a
        // first-time reveal.
        return canShowRevealState() &&
            (totalParticipantCount == newParticipantCount) &&
            (recordHolderMessages.size == newRecordHolderCount)
    }

    /**
     * Inside canShowRevealState this is the exact complement of the first-time case: for example,
     * 8 total and 3 new participants.
     */
    private fun canShowNewUpdatesRevealState(): Boolean {
        return canShowRevealState() &&
            ((totalParticipantCount != newParticipantCount) ||
            (recordHolderMessages.size != newRecordHolderCount))
    }
}
