/*
 * Builds the rows of the announcements-and-reminders list from a cached per-event summary and
 * refreshes that summary from the server. Construction reads the cache and then starts a sync. On
 * success the syncing flag is cleared and the cache is read again, which rebuilds the rows. On
 * failure the flag is cleared and the backend error is broadcast. Reminder flags and announcement
 * counts parsed from the cache decide which rows appear and what count text they carry. The single
 * mItems list is what gets published through adapterItemsList.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.AnnouncementAndRemindersAdapterItem
import com.ixsaren.event.admin.network.AnnouncementAndReminders
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class AnnouncementAndRemindersViewModel constructor(
    var eventID: String,
    var eventName: String
): ViewModel() {
    private val mAdapterItemsList= MutableLiveData<MutableList<AnnouncementAndRemindersAdapterItem>>()
    val adapterItemsList: LiveData<MutableList<AnnouncementAndRemindersAdapterItem>> = mAdapterItemsList
    /**
     * Starts as false and is only ever set to true or false, so the Boolean cast in syncWithServer
     * holds.
     */
    val mIsSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = mIsSyncing

    /**
     * The published LiveData value is this same list object, so observers see it cleared and
     * refilled on each rebuild.
     */
    val mItems = ArrayList<AnnouncementAndRemindersAdapterItem>()
    private var shouldShowSurveyItem = false
    private var shouldShowPollItem = false
    private var shouldShowSessionFeedbackItem = false
    private var shouldShowMeetingSpacesItem = false
    /**
     * Counts stay as strings and read "0" until a cached summary supplies them.
     */
    private var sentAnnouncementsCount: String = "0"
    private var draftAnnouncementsCount: String = "0"
    private var scheduledAnnouncementsCount: String = "0"

    /**
     * Runs in the constructor, so cached rows are published and a request is started as soon as
     * the view model exists.
     */
    init{
        loadLocalData()
        syncWithServer()
    }
    private fun loadLocalData(){
        val cachedMap = EventUtil.getAnnouncementsSummaryMap(eventID)
        // With an empty cache nothing is built, so adapterItemsList stays unset until a later read
        // finds data.
        if (cachedMap.isEmpty()) {
            return
        }
        // Membership decides visibility, e.g. ["poll","survey"] shows the survey and poll rows
        // only.
        val reminders = ParsingUtil.safeGetArray(cachedMap, "reminders", ArrayList<String>())
        shouldShowPollItem = reminders.contains("poll")
        shouldShowSurveyItem = reminders.contains("survey")
        shouldShowSessionFeedbackItem = reminders.contains("session_feedback")
        shouldShowMeetingSpacesItem = reminders.contains("meeting_spaces")
        // A missing "counts" map makes each of the three counts "0".
        val counts = ParsingUtil.safeGetMap(cachedMap, "counts", emptyMap())
        sentAnnouncementsCount = ParsingUtil.safeGetStr(counts, "sent", "0")
        scheduledAnnouncementsCount = ParsingUtil.safeGetStr(counts, "scheduled", "0")
        draftAnnouncementsCount = ParsingUtil.safeGetStr(counts, "draft", "0")
        buildAdapterItems()
    }

    fun syncWithServer(){
        // Returns early while a request is already in flight, so repeated calls do not start
        // parallel requests.
        if (mIsSyncing.value as Boolean) {
            return
        }
        mIsSyncing.value = true
        AnnouncementAndReminders.getAnnouncementsSummary(eventID, object : AnnouncementAndReminders.GetCallback {
            override fun onSuccess(result: Map<String, Any>) {
                // The flag is cleared before re-reading, and if the cache is still empty the
                // previous rows are kept.
                mIsSyncing.value = false
                loadLocalData()
            }

            override fun onFailure(backendErrorMsg: String?, backendErrorType: String?) {
                mIsSyncing.value = false
                // Rows built from earlier cached data are left as they are after a failure.
                BoostActivity.broadcastBackendFailure(backendErrorMsg, backendErrorType)
            }
        })
    }

    private fun buildAdapterItems() {
        // Clearing first keeps a rebuild from appending duplicates to the earlier rows.
        mItems.clear()

        // Email composer
        mItems.add(
            AnnouncementAndRemindersAdapterItem(
                AnnouncementAndRemindersAdapterItem.Type.HEADER, R.string.announcements_compose_header
            )
        )
        mItems.add(
            AnnouncementAndRemindersAdapterItem(
                AnnouncementAndRemindersAdapterItem.Type.ANNOUNCEMENT,
                R.string.home_sendReminder_announcement_fromScratch
            )
        )
        mItems.add(
            AnnouncementAndRemindersAdapterItem(
                AnnouncementAndRemindersAdapterItem.Type.ANNOUNCEMENT_WITH_TEMPLATE,
                R.string.generic_start_from_template,
            )
        )

        // Automated Email announcemnts
        if (shouldShowSurveyItem || shouldShowPollItem || shouldShowSessionFeedbackItem || shouldShowMeetingSpacesItem) {
            mItems.add(
                AnnouncementAndRemindersAdapterItem(
                    AnnouncementAndRemindersAdapterItem.Type.HEADER, R.string.announcements_reminders_header
                )
            )
            if (shouldShowSurveyItem) {
                mItems.add(
                    AnnouncementAndRemindersAdapterItem(
                        AnnouncementAndRemindersAdapterItem.Type.SURVEY,
                        R.string.home_sendReminder_survey
                    )
                )
            }
            if (shouldShowPollItem) {
                mItems.add(
                    AnnouncementAndRemindersAdapterItem(
                        AnnouncementAndRemindersAdapterItem.Type.POLL,
                        R.string.home_sendReminder_poll
                    )
                )
            }
            if (shouldShowSessionFeedbackItem) {
                mItems.add(
                    AnnouncementAndRemindersAdapterItem(
                        AnnouncementAndRemindersAdapterItem.Type.SESSION_FEEDBACK,
                        R.string.home_sendReminder_feedback
                    )
                )
            }
            if (shouldShowMeetingSpacesItem) {
                mItems.add(
                    AnnouncementAndRemindersAdapterItem(
                        AnnouncementAndRemindersAdapterItem.Type.MEETING_SPACES,
                        R.string.home_sendReminder_option_meetingSpaces
                    )
                )
            }
        }

        // Announcemnts manager
        mItems.add(
            AnnouncementAndRemindersAdapterItem(
                AnnouncementAndRemindersAdapterItem.Type.HEADER, R.string.announcements_other_header
            )
        )
        // The third argument carries the count text for the row, e.g. "0" when none was cached.
        mItems.add(
            AnnouncementAndRemindersAdapterItem(
                AnnouncementAndRemindersAdapterItem.Type.SENT_ANNOUNCEMENT,
                R.string.home_sendReminder_viewSentAnnouncements,
                sentAnnouncementsCount
            )
        )
        mItems.add(
            AnnouncementAndRemindersAdapterItem(
                AnnouncementAndRemindersAdapterItem.Type.DRAFT_ANNOUNCEMENT,
                R.string.home_sendReminder_viewDraftAnnouncements,
                draftAnnouncementsCount
            )
        )
        mItems.add(
            AnnouncementAndRemindersAdapterItem(
                AnnouncementAndRemindersAdapterItem.Type.SCHEDULED_ANNOUNCEMENT,
                R.string.home_sendReminder_viewScheduledAnnouncements,
                scheduledAnnouncementsCount
            )
        )

        // With no reminders the list has 7 rows, and with all four it has 12; setting the value
        // notifies observers even though the list is the same object.
        mAdapterItemsList.value = mItems
    }

}
