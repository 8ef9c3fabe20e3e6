/*
 * Holds the state of a multi-page screen for composing, templating or editing an event
 * announcement, and turns that state into one list of adapter items per page. initialize copies
 * any existing announcement into the editable fields. On its first call it starts the server fetch
 * of announcement info and the session list. When the fetch succeeds, every page is built and
 * shouldInitFragment is raised. EMPTY and EDIT use three pages (recipients, compose, review).
 * TEMPLATE inserts a template list at index 1, which gives four pages. Each rebuild publishes the
 * changed page indices through shouldRebuildAdapterItemsList, and the UI callbacks rebuild single
 * pages after user input.
 */
package com.ixsaren.event.admin.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.NewAnnouncementAdapterItem
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.models.AnnouncementTemplate
import com.ixsaren.event.admin.models.NewAnnouncementInfo
import com.ixsaren.event.admin.network.NewAnnouncementTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil

/**
 * type decides the page layout. announcement is only used to prefill when it differs from a
 * default AdminAnnouncement().
 */
class NewAnnouncementActivityViewModel(
    val applicationContext: Application,
    val eventID: String,
    val type: Type,
    val pageTitle: String,
    val lastPage: Int,
    val initialPage: Int,
    val announcement: AdminAnnouncement,
): ViewModel() {
    companion object {
        /**
         * Pattern for selectedDateString when a scheduled timestamp is prefilled, e.g. "Mar 5,
         * 2024".
         */
        const val DATE_FORMAT = "MMM d, yyyy"
        /**
         * Pattern for selectedTimeString, e.g. "3:07 PM".
         */
        const val TIME_FORMAT = "h:mm a"
    }

    /**
     * value is the integer form of the type, and fromValue converts back from it.
     */
    enum class Type(val value: Int) {
        EMPTY(0),
        TEMPLATE(1),
        EDIT(2);

        companion object {
            /**
             * Any value other than 1 or 2 falls back to EMPTY, so fromValue(7) gives EMPTY.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> EMPTY
                1 -> TEMPLATE
                2 -> EDIT
                else -> EMPTY
            }
        }
    }

    var curPageIdx = 0
    /**
     * Copied from the session preview's interactionPreview.countAdd and passed into the recipient
     * selection and recipient preview items.
     */
    var sessionAddCount = 0
    /**
     * Stays empty until the first initialize call reads the event timezone, and is shown by the
     * WhenToSend item.
     */
    private var timeZoneString: String = ""

    // Control variables.
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _isSavingDraft = MutableLiveData(false)
    val isSavingDraft: LiveData<Boolean> = _isSavingDraft
    /**
     * Raised after all pages are built; observers can lower it again through
     * setShouldInitFragment.
     */
    private val _shouldInitFragment = MutableLiveData(false)
    val shouldInitFragment: LiveData<Boolean> = _shouldInitFragment

    /**
     * Carries the indices of pages whose item lists were just rebuilt, starting empty.
     */
    private val _shouldRebuildAdapterItemsList = MutableLiveData<ArrayList<Int>>(ArrayList())
    val shouldRebuildAdapterItemsList: LiveData<ArrayList<Int>> = _shouldRebuildAdapterItemsList
    /**
     * Outer index is the page and inner list is that page's rows. The outer lists are created only
     * by buildAdapterItems, so page builders are no-ops before it runs.
     */
    var adapterItemsList: ArrayList<ArrayList<NewAnnouncementAdapterItem>> = ArrayList()

    // Data variables.
    var newAnnouncementInfo: NewAnnouncementInfo = NewAnnouncementInfo()
    /**
     * Working copy edited through the pages. initialize assigns the passed announcement object
     * itself, so edits change that same instance.
     */
    var announcementContent: AdminAnnouncement = AdminAnnouncement()
    /**
     * Selected template whose subject and body updateEditTemplateAnnouncementPageItems copies into
     * announcementContent.
     */
    var template: AnnouncementTemplate = AnnouncementTemplate()
    var sessionName = ""
    /**
     * Becomes false only when a prefilled announcement has a scheduledTs.
     */
    var shouldBeSentNow: Boolean = true
    var selectedDateString = ""
    var selectedTimeString = ""

    /**
     * True only until the first initialize call. Later calls skip the network and rebuild pages
     * from data already loaded.
     */
    private var initializing = true

    fun initialize() {
        // Prefilling happens only for a non-default announcement.
        if (announcement != AdminAnnouncement()) {
            announcementContent = announcement

            // Set up session name if needed.
            if (announcementContent.recipientsFilterSessionID.isNotEmpty()) {
                // The session lookup is synchronous, so isSyncing is set and cleared within this
                // one call.
                _isSyncing.setValue(true)
                val sesCache = SessionsDAO.getInstance()
                val session = sesCache.getPreview(announcementContent.recipientsFilterSessionID)
                sessionName = session.title
                sessionAddCount = session.interactionPreview.countAdd
                _isSyncing.setValue(false)
            }

            // Set up time if needed.
            if (announcementContent.scheduledTs.isNotEmpty()) {
                // The Unix timestamp is read in the event's timezone, and a null format result
                // becomes an empty string.
                shouldBeSentNow = false
                val dateTime = TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(
                    announcementContent.scheduledTs, eventID)
                selectedDateString = LocalDateTimeUtil.format(dateTime, DATE_FORMAT) ?: ""
                selectedTimeString = LocalDateTimeUtil.format(dateTime, TIME_FORMAT) ?: ""
            }
        }

        if (initializing) {
            // Pages are built in the fetch callback, not here, so adapterItemsList stays empty
            // until the response arrives.
            fetchNewAnnouncementInfoFromServer(eventID, type == Type.TEMPLATE)
            fetchSessionList(eventID)
            timeZoneString = EventUtil.getTimezone(eventID)
            initializing = false
        } else {
            // Repeat calls rebuild without validation and signal the fragment again right away.
            buildAdapterItems(false)
            _shouldInitFragment.setValue(true)
        }
    }

    /**
     * The include-templates flag is sent as a string via ParsingUtil. On failure, syncing stops
     * and no pages are built.
     */
    private fun fetchNewAnnouncementInfoFromServer(eID: String, shouldIncludeTemplates: Boolean) {
        _isSyncing.setValue(true)
        val ts = ParsingUtil.boolToString(shouldIncludeTemplates)
        NewAnnouncementTask.getNewAnnouncementInfo(eID, ts, object : NewAnnouncementTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.setValue(false)
                // Pages are built only after the response fills newAnnouncementInfo, so the
                // headers and templates see server data.
                newAnnouncementInfo.deserializeRequest(response)
                buildAdapterItems(false)
                _shouldInitFragment.setValue(true)
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.setValue(false)
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    private fun fetchSessionList(eID: String) {
        // This method does not use callbacks.
        GetSessionsTask.executeForEvent(eID, false)
    }

    fun setShouldInitFragment(shouldInit: Boolean) {
        _shouldInitFragment.setValue(shouldInit)
    }

    // Methods to build adapter items.
    fun buildAdapterItems(shouldPrepareToValidate: Boolean) {
        adapterItemsList.clear()

        when (type) {
            Type.EMPTY, Type.EDIT -> {
                buildAdapterItemsForEmptyOrEdit(shouldPrepareToValidate)
            }
            Type.TEMPLATE -> {
                buildAdapterItemsForTemplate(shouldPrepareToValidate)
            }
        }
    }

    /**
     * Maps a page index to its builder by layout. In TEMPLATE, page 2 is compose with template
     * info; in EMPTY or EDIT, page 2 is review. An index outside 0 to 3 builds nothing but is
     * still published.
     */
    fun rebuildAdapterItemsForPage(pageIdx: Int, shouldValidate: Boolean) {
        when (pageIdx) {
            0 -> buildAdapterItemsForRecipientPage(0, false, shouldValidate)
            1 -> if (type == Type.TEMPLATE) {
                buildAdapterItemsForTemplateListPage(1)
            } else {
                buildAdapterItemsForAnnouncementPage(1, shouldValidate, false)
            }
            2 -> if (type == Type.TEMPLATE) {
                buildAdapterItemsForAnnouncementPage(2, shouldValidate, true)
            } else {
                buildAdapterItemsForSendAnnouncementPage(2, false, shouldValidate)
            }
            // Page 3 exists only in the TEMPLATE layout.
            3 -> buildAdapterItemsForSendAnnouncementPage(3, false, shouldValidate)
        }
        _shouldRebuildAdapterItemsList.setValue(arrayListOf(pageIdx))
    }

    /**
     * An empty list is appended for each of the three pages before rebuilding it, so the builders'
     * bounds checks pass. EDIT publishes [0], [1], [2] and then [0, 1, 2].
     */
    private fun buildAdapterItemsForEmptyOrEdit(shouldPrepareToValidate: Boolean) {
        val emptyPages = arrayListOf<Int>()
        for (idx in 0 until 3) {
            adapterItemsList.add(ArrayList())
            emptyPages.add(idx)
            rebuildAdapterItemsForPage(idx, shouldPrepareToValidate)
        }
        _shouldRebuildAdapterItemsList.setValue(emptyPages)
    }

    /**
     * Same pattern as the three-page layout with four pages, ending with [0, 1, 2, 3] published.
     */
    private fun buildAdapterItemsForTemplate(shouldPrepareToValidate: Boolean) {
        val emptyPages = arrayListOf<Int>()
        for (idx in 0 until 4) {
            adapterItemsList.add(ArrayList())
            emptyPages.add(idx)
            rebuildAdapterItemsForPage(idx, shouldPrepareToValidate)
        }
        _shouldRebuildAdapterItemsList.setValue(emptyPages)
    }

    // Page-specific methods.
    private fun buildAdapterItemsForRecipientPage(pageIdx: Int, sendSelectionEvent: Boolean, shouldValidate: Boolean) {
        // Returns quietly when the page list does not exist yet, e.g. when called before the first
        // build.
        if (pageIdx < 0 || pageIdx >= adapterItemsList.size) {
            return
        }
        adapterItemsList[pageIdx].clear()

        // Page header.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(pageIdx, newAnnouncementInfo, type == Type.EDIT, announcementContent))

        // Recipients Selection section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(
            NewAnnouncementAdapterItem.Type.RecipientsSelection, newAnnouncementInfo, announcementContent, sessionName, sessionAddCount, sendSelectionEvent, shouldValidate))
    }

    /**
     * The header is followed by one Template item per template in list order. With no templates,
     * only the header is added.
     */
    private fun buildAdapterItemsForTemplateListPage(pageIdx: Int) {
        if (pageIdx < 0 || pageIdx >= adapterItemsList.size) {
            return
        }
        adapterItemsList[pageIdx].clear()

        // Page header.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(pageIdx, newAnnouncementInfo))

        // Template section.
        for (template in newAnnouncementInfo.templates) {
            adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(NewAnnouncementAdapterItem.Type.Template, template))
        }
    }

    /**
     * Items go in this order: header, reply-to email, optional template text, title, body. The
     * title and body items pass an empty description.
     */
    private fun buildAdapterItemsForAnnouncementPage(pageIdx: Int, shouldValidate: Boolean, withTemplateInfo: Boolean) {
        if (pageIdx < 0 || pageIdx >= adapterItemsList.size) {
            return
        }
        adapterItemsList[pageIdx].clear()

        // Page header.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(
            pageIdx, newAnnouncementInfo, type == Type.EDIT, announcementContent))

        // Reply-to Email Address section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(
            NewAnnouncementAdapterItem.Type.TextInputReplyToEmail,
            applicationContext.getString(R.string.home_adminTool_announcement_replyToEmail),
            applicationContext.getString(R.string.home_adminTool_announcement_replyToEmail_desc),
            applicationContext.getString(R.string.home_adminTool_announcement_replyToEmail_error),
            announcementContent, shouldValidate))

        // For template case.
        if (withTemplateInfo) {
            // Shows the selected template above the editable fields when this is the template
            // compose page.
            adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(NewAnnouncementAdapterItem.Type.TextSection, template))
        }

        // Title section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(
            NewAnnouncementAdapterItem.Type.TextInputTitle,
            applicationContext.getString(R.string.home_adminTool_announcement_subject),
            "",
            applicationContext.getString(R.string.home_adminTool_announcement_subject_error),
            announcementContent, shouldValidate))

        // Body section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(
            NewAnnouncementAdapterItem.Type.TextInputBody,
            applicationContext.getString(R.string.home_adminTool_announcement_body),
            "",
            applicationContext.getString(R.string.home_adminTool_announcement_body_error),
            announcementContent, shouldValidate))
    }

    /**
     * The two flags are passed into the WhenToSend item only.
     */
    private fun buildAdapterItemsForSendAnnouncementPage(pageIdx: Int, shouldSendDateInputEvent: Boolean, shouldSendTimeInputEvent: Boolean) {
        if (pageIdx < 0 || pageIdx >= adapterItemsList.size) {
            return
        }
        adapterItemsList[pageIdx].clear()

        // Computed once and passed to every item except the separators, so the whole review page
        // locks or unlocks together.
        val shouldDisableEditingScheduledAnnouncement = shouldDisableEditingScheduledAnnouncement()

        // Page header.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(pageIdx, newAnnouncementInfo, type == Type.EDIT, announcementContent, shouldDisableEditingScheduledAnnouncement))

        // Recipients preview section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(NewAnnouncementAdapterItem.Type.Recipients, newAnnouncementInfo, announcementContent, sessionName, sessionAddCount, shouldDisableEditingScheduledAnnouncement))

        // Divider.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(NewAnnouncementAdapterItem.Type.Separator))

        // Announcement preview section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(NewAnnouncementAdapterItem.Type.ComposeAnnouncement, newAnnouncementInfo, announcementContent, shouldDisableEditingScheduledAnnouncement))

        // Divider.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(NewAnnouncementAdapterItem.Type.Separator))

        // Reply-to Email Address section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(announcementContent, shouldDisableEditingScheduledAnnouncement))

        // When to send section.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(
            NewAnnouncementAdapterItem.Type.WhenToSend, newAnnouncementInfo, announcementContent,
            shouldBeSentNow, selectedDateString, selectedTimeString, timeZoneString,
            shouldSendDateInputEvent, shouldSendTimeInputEvent,
            type == Type.EDIT, shouldDisableEditingScheduledAnnouncement))

        // Footer.
        adapterItemsList[pageIdx].add(NewAnnouncementAdapterItem(
            newAnnouncementInfo.hasAttendeeCheckedIn, announcementContent, shouldBeSentNow, shouldDisableEditingScheduledAnnouncement))
    }

    // UI callback methods.
    fun updateRecipientPageItems() {
        // The recipient page is always index 0 in both layouts.
        val pageIdx = 0
        if (adapterItemsList.size <= pageIdx) {
            return
        }
        adapterItemsList[pageIdx].clear()
        // Passes sendSelectionEvent true with validation off, so a selection change does not show
        // errors.
        buildAdapterItemsForRecipientPage(pageIdx, true, false)
        _shouldRebuildAdapterItemsList.setValue(arrayListOf(pageIdx))
    }

    fun updateEditTemplateAnnouncementPageItems() {
        // Only the TEMPLATE layout has a template-driven compose page.
        if (type != Type.TEMPLATE) {
            return
        }
        // Fill the reply-to email, subject, and body into the content.
        announcementContent.replyToEmail = EventUtil.getEmail()
        announcementContent.title = template.subject
        announcementContent.content = template.body

        // In the TEMPLATE layout, page 2 is compose.
        val pageIdx = 2
        buildAdapterItemsForAnnouncementPage(pageIdx, false, true)
        _shouldRebuildAdapterItemsList.setValue(arrayListOf(pageIdx))
    }

    fun updateReviewPageItems(shouldSendDateInputEvent: Boolean, shouldSendTimeInputEvent: Boolean) {
        // The review page index is 3 after the extra template list page, otherwise 2.
        val pageIdx = if (type == Type.TEMPLATE) 3 else 2
        if (pageIdx >= adapterItemsList.size) {
            return
        }
        adapterItemsList[pageIdx].clear()
        buildAdapterItemsForSendAnnouncementPage(pageIdx, shouldSendDateInputEvent, shouldSendTimeInputEvent)
        _shouldRebuildAdapterItemsList.setValue(arrayListOf(pageIdx))
    }

    /**
     * Returns true only when editing a SCHEDULED announcement inside its final hour. For a 15:00
     * schedule, the cutoff is 14:00: at exactly 14:00, isAfter is false and editing stays open; at
     * 14:01, it is disabled.
     */
    fun shouldDisableEditingScheduledAnnouncement(): Boolean {
        if (type != Type.EDIT || announcementContent.state != AdminAnnouncement.State.SCHEDULED) {
            return false
        }
        // We allow editing the announcement only if now is no later than 1 hour before its scheduled time.
        val now = TimezoneConversionUtil.getCurrentLocalDateTimeInEventTimezone(eventID)
        val scheduled = TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(
            announcementContent.scheduledTs, eventID)
        val lastAllowTime = scheduled.minusHours(1)
        return now.isAfter(lastAllowTime)
    }

    /**
     * postValue lets this be called off the main thread; the value is delivered on the main thread
     * later, unlike the setValue calls elsewhere.
     */
    fun setIsSavingDraft(hasStartedSendingRequest: Boolean) {
        _isSavingDraft.postValue(hasStartedSendingRequest)
    }
}
