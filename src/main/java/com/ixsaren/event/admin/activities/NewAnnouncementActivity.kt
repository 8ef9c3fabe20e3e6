/*
 * Guides the user through creating or editing an announcement over several form pages, then turns
 * their final choice into a server call. The Intent supplies the event id, page title, a Type
 * value and, for edits, the serialized announcement, and these seed the view model with the last
 * page index and the starting page. When shouldInitFragment signals, the activity adds the
 * pagination fragment once, and page and sheet buttons then call back here. Each sending or
 * destructive action first shows AnnouncementConfirmationBottomSheet. Its answer leads to submit
 * or a page move, and a successful call sets RESULT_OK and finishes.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.fragment.AnnouncementConfirmationBottomSheet
import com.ixsaren.event.admin.fragment.NewAnnouncementFragment
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.network.NewAnnouncementTask
import com.ixsaren.event.admin.view_models.NewAnnouncementActivityViewModel
import com.ixsaren.event.admin.view_models.NewAnnouncementActivityViewModelFactory
import com.ixsaren.event.databinding.ActivityNewAnnouncementBinding
import com.ixsaren.fragment.FormPaginationFragment
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.view_models.FormPaginationFragmentViewModel

/**
 * Hosts the pages of a new announcement (from a template) or of one being edited: FormPaginationFragment
 * with a NewAnnouncementFragment a page, all sharing this activity's NewAnnouncementActivityViewModel.
 */
class NewAnnouncementActivity : BoostActivity(),
    NewAnnouncementFragment.InProgressNewAnnouncementHandler,
    FormPaginationFragment.FormPaginationHandler,
    AnnouncementConfirmationBottomSheet.AnnouncementConfirmationButtonClickedListener {

    private lateinit var binding: ActivityNewAnnouncementBinding
    private lateinit var viewModel: NewAnnouncementActivityViewModel
    /**
     * Holds the sheet type last shown. Only whether it was the schedule sheet survives recreation,
     * through PENDING_SCHEDULE, because that alone changes what the send-or-schedule button does.
     */
    private var pendingConfirmation: AnnouncementConfirmationBottomSheet.Type? = null

    /**
     * Looked up on each access rather than stored, so it still finds the fragment after the
     * fragment manager recreates it. It is null until shouldInitFragment has added one.
     */
    private val pagination: FormPaginationFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? FormPaginationFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first, so a confirm tap after recreation still schedules rather than sends.
        if (savedInstanceState?.getBoolean(PENDING_SCHEDULE) == true) {
            pendingConfirmation = AnnouncementConfirmationBottomSheet.Type.SCHEDULE_ANNOUNCEMENT
        }
        binding = ActivityNewAnnouncementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is absent, 0 is the value given to Type.fromValue.
        val type = NewAnnouncementActivityViewModel.Type.fromValue(intent.getIntExtra(TYPE, 0))
        val announcement = AdminAnnouncement()
        // Only edits carry an ANNOUNCEMENT extra. Otherwise the announcement stays
        // default-constructed.
        JSONUtil.mapFromJson(intent.getStringExtra(ANNOUNCEMENT))?.let { announcement.deserialize(it) }
        // A template has 4 pages, one more than an empty or edited announcement has.
        val numPages = if (type == NewAnnouncementActivityViewModel.Type.TEMPLATE) 4 else 3
        // Edits open on the last page, index 2 of 3, the page whose review items onPageChanged
        // refreshes. Other types start at page 0.
        val initialPage = if (type == NewAnnouncementActivityViewModel.Type.EDIT) numPages - 1 else 0
        val title = intent.getStringExtra(PAGE_TITLE) ?: ""
        setPageTitle(title)
        // The view model receives the last page index, numPages - 1, not the page count.
        viewModel = ViewModelProvider(this, NewAnnouncementActivityViewModelFactory(application,
            intent.getStringExtra(EVENT_ID) ?: "", type, title, numPages - 1, initialPage, announcement)
        )[NewAnnouncementActivityViewModel::class.java]

        viewModel.isSyncing.observe(this) { binding.horizontalProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldInitFragment.observe(this) {
            // Acts only on a true signal with no pagination fragment present, so a repeated or
            // redelivered signal doesn't replace the existing form.
            if (it != true || pagination != null) return@observe
            val formType = when (type) {
                NewAnnouncementActivityViewModel.Type.EMPTY -> FormPaginationFragmentViewModel.Type.EmptyAnnouncement
                NewAnnouncementActivityViewModel.Type.TEMPLATE -> FormPaginationFragmentViewModel.Type.TemplateAnnouncement
                NewAnnouncementActivityViewModel.Type.EDIT -> FormPaginationFragmentViewModel.Type.EditAnnouncement
            }
            // commitNow adds the fragment synchronously, so pagination finds it straight away.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
                FormPaginationFragment.buildForNewAnnouncement(numPages, initialPage, formType, viewModel.eventID)).commitNow()
        }
        // On recreation the retained view model keeps its state and the fragment manager restores
        // the pagination fragment, so initialize isn't run again.
        if (savedInstanceState == null) viewModel.initialize()
    }

    override fun onPageChanged(newPage: Int) {
        viewModel.curPageIdx = newPage
        // Arriving on the last page rebuilds the review items, with both flags passed as false.
        if (newPage == viewModel.lastPage) viewModel.updateReviewPageItems(false, false)
    }

    /**
     * These do nothing while the pagination fragment is absent.
     */
    override fun goToPrevPage() { pagination?.goToPrevPage() }
    override fun goToNextPage() { pagination?.goToNextPage() }
    override fun goToFirstPage() { pagination?.goToFirstPage() }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(PENDING_SCHEDULE,
            pendingConfirmation == AnnouncementConfirmationBottomSheet.Type.SCHEDULE_ANNOUNCEMENT)
    }

    /**
     * The type is stored before the sheet is shown, because
     * onConfirmationSheetSendOrScheduleBtnClicked chooses between scheduling and sending from it.
     */
    private fun confirm(type: AnnouncementConfirmationBottomSheet.Type) {
        pendingConfirmation = type
        AnnouncementConfirmationBottomSheet.build(type).show(supportFragmentManager, AnnouncementConfirmationBottomSheet.TAG)
    }

    override fun onProceedClicked() = confirm(AnnouncementConfirmationBottomSheet.Type.TEMPLATE_NOT_COMPLETE)
    override fun onEditRecipientClicked() = confirm(AnnouncementConfirmationBottomSheet.Type.EDIT_RECIPIENT)
    override fun onDiscardClicked() = confirm(AnnouncementConfirmationBottomSheet.Type.DISCARD_CHANGE)
    override fun onScheduleClicked() = confirm(AnnouncementConfirmationBottomSheet.Type.SCHEDULE_ANNOUNCEMENT)
    override fun onSendNowClicked() = confirm(AnnouncementConfirmationBottomSheet.Type.SEND_CONFIRMATION)
    override fun onDeleteClicked() = confirm(AnnouncementConfirmationBottomSheet.Type.DELETE_ANNOUNCEMENT)

    /**
     * isSavingDraft is set here and cleared in both branches of finishCallback.
     */
    override fun onEditToBeDraft() {
        viewModel.setIsSavingDraft(true)
        submit(AdminAnnouncement.State.DRAFT, false)
    }

    override fun onSaveDraftClicked() {
        viewModel.setIsSavingDraft(true)
        submit(AdminAnnouncement.State.DRAFT, false)
    }

    /**
     * No sheet is shown here. It sends at once when shouldBeSentNow is true, and otherwise
     * schedules with the chosen date and time.
     */
    override fun onSaveChangesClicked() {
        if (viewModel.shouldBeSentNow) submit(AdminAnnouncement.State.SENT, false)
        else submit(AdminAnnouncement.State.SCHEDULED, true)
    }

    override fun onConfirmationSheetSendOrScheduleBtnClicked() {
        // Only the schedule sheet schedules. Any other type sends now, and so does a null left
        // after recreation from a non-schedule sheet.
        if (pendingConfirmation == AnnouncementConfirmationBottomSheet.Type.SCHEDULE_ANNOUNCEMENT) {
            submit(AdminAnnouncement.State.SCHEDULED, true)
        } else {
            submit(AdminAnnouncement.State.SENT, false)
        }
    }

    /**
     * Sheet buttons map to navigation: proceed goes one page on, discard change goes one page
     * back, edit recipient goes to the first page, and discard edit closes without setting a
     * result.
     */
    override fun onConfirmationSheetProceedBtnClicked() = goToNextPage()
    override fun onConfirmationSheetDiscardChangeBtnClicked() = goToPrevPage()
    override fun onConfirmationSheetEditRecipientBtnClicked() = goToFirstPage()
    override fun onConfirmationSheetDiscardEditBtnClicked() = finish()

    override fun onConfirmationSheetDeleteBtnClicked() {
        // Deletion uses the id of the announcement the view model holds and ends through
        // finishCallback like the other calls.
        NewAnnouncementTask.deleteAnnouncement(viewModel.eventID, viewModel.announcementContent.id, finishCallback())
    }

    // Sends, schedules or saves the announcement; an edited one is updated in place
    private fun submit(state: AdminAnnouncement.State, isScheduling: Boolean) {
        val content = viewModel.announcementContent
        if (isScheduling) {
            // Date and time are parsed separately with the view model's formats, then merged and
            // placed in the event's timezone. For example, a date of the 5th and a time of 14:30
            // give 14:30 on the 5th in that zone.
            val date = LocalDateTimeUtil.parse(viewModel.selectedDateString, NewAnnouncementActivityViewModel.DATE_FORMAT)
            val time = LocalDateTimeUtil.parse(viewModel.selectedTimeString, NewAnnouncementActivityViewModel.TIME_FORMAT)
            // If either part fails to parse, scheduledTs keeps whatever value it had before.
            if (date != null && time != null) {
                val zone = TimezoneConversionUtil.getDateTimeZone(EventUtil.getTimezone(viewModel.eventID))
                val at = date.withHourOfDay(time.hourOfDay).withMinuteOfHour(time.minuteOfHour).toDateTime(zone)
                // Integer division turns milliseconds into whole seconds, stored as a string. For
                // example, 1,700,000,000,500 ms becomes "1700000000".
                content.scheduledTs = (at.millis / 1000).toString()
            }
        }
        // EDIT updates the existing announcement. EMPTY and TEMPLATE create a new one.
        if (viewModel.type == NewAnnouncementActivityViewModel.Type.EDIT) {
            NewAnnouncementTask.editAnnouncement(viewModel.eventID, content, state, isScheduling, finishCallback())
        } else {
            NewAnnouncementTask.sendAnnouncement(viewModel.eventID, content, state, isScheduling, finishCallback())
        }
    }

    /**
     * A fresh callback is made for each call. Success finishes with RESULT_OK, and failure keeps
     * the screen open and reports the backend error.
     */
    private fun finishCallback() = object : NewAnnouncementTask.Callback {
        override fun onSuccess(response: Map<String, Any>) {
            viewModel.setIsSavingDraft(false)
            setResult(RESULT_OK)
            finish()
        }

        override fun onFailure(errorMsg: String?, errorType: String?) {
            viewModel.setIsSavingDraft(false)
            broadcastBackendFailure(errorMsg, errorType)
        }
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val PAGE_TITLE = "page_title"
        private const val TYPE = "type"
        private const val ANNOUNCEMENT = "announcement"
        /**
         * Used only as a saved-state key, never put into an Intent.
         */
        private const val PENDING_SCHEDULE = "pending_schedule"

        /**
         * The type is sent as its int value and read back with fromValue.
         */
        fun build(context: Context, eventID: String, title: String, type: NewAnnouncementActivityViewModel.Type): Intent =
            Intent(context, NewAnnouncementActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(PAGE_TITLE, title).putExtra(TYPE, type.value)

        /**
         * The announcement travels as a JSON string, which onCreate deserializes.
         */
        fun buildForEditing(context: Context, eventID: String, title: String, announcement: AdminAnnouncement): Intent =
            build(context, eventID, title, NewAnnouncementActivityViewModel.Type.EDIT)
                .putExtra(ANNOUNCEMENT, JSONUtil.stringFromObject(announcement.serialize()))
    }
}
