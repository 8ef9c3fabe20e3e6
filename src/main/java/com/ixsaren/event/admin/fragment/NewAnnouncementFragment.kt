/*
 * One page of a multi-page wizard for composing an event announcement; the page is picked by the
 * page number and page type that build or buildForEditing put in its arguments. Every page reads
 * and writes one NewAnnouncementActivityViewModel scoped to the host activity, so sibling pages
 * share the announcement content, the chosen template and the schedule strings. Adapter rows
 * report input through the InteractionHandler callbacks, which write straight into the view model,
 * and the date and time pickers store formatted strings there. Navigation and final actions go to
 * the host through InProgressNewAnnouncementHandler after page-specific validation. A failed check
 * asks the view model to rebuild this page's items, and an observer refreshes the adapter when the
 * view model's rebuild list includes this page number.
 */
package com.ixsaren.event.admin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ixsaren.event.R
import com.ixsaren.event.admin.activities.NewAnnouncementSearchSessionActivity
import com.ixsaren.event.admin.lists.NewAnnouncementAdapter
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.models.AnnouncementTemplate
import com.ixsaren.event.admin.view_models.NewAnnouncementActivityViewModel
import com.ixsaren.event.web.AnnouncementWebViewActivity
import com.ixsaren.util.EmailUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import org.joda.time.LocalDateTime
import java.util.Calendar

/**
 * The fragment implements the adapter's callbacks and both picker listeners itself, so row events
 * and picker results all arrive on this object and reach the shared view model through it.
 */
class NewAnnouncementFragment : Fragment(),
                                NewAnnouncementAdapter.InteractionHandler,
                                DatePickerDialog.OnDateSetListener,
                                TimePickerDialog.OnTimeSetListener {
    /**
     * The host activity implements these. onAttach stores the handler only when the context
     * implements this interface; otherwise handler stays null and every handler?. call below does
     * nothing.
     */
    interface InProgressNewAnnouncementHandler {
        fun goToPrevPage()
        fun goToNextPage()
        fun goToFirstPage()
        fun onProceedClicked()
        fun onEditRecipientClicked()
        fun onDiscardClicked()
        fun onScheduleClicked()
        fun onSendNowClicked()
        fun onEditToBeDraft()
        fun onDeleteClicked()
        fun onSaveChangesClicked()
        fun onSaveDraftClicked()
    }

    companion object {
        private const val PAGE_NUMBER = "page_number"
        private const val EVENT_ID = "event_id"
        private const val PAGE_TYPE = "page_type"
        private const val IS_EDIT = "is_edit"
        private const val DATE_PICKER_DIALOG_TAG = "tag_date_picker"
        private const val TIME_PICKER_DIALOG_TAG = "tag_time_picker"

        /**
         * Tells onTextChanged which field of announcementContent the text goes to: replyToEmail,
         * title or content.
         */
        enum class InputTextPurpose {
            REPLY_TO_EMAIL,
            TITLE,
            BODY
        }

        /**
         * value is the int stored under PAGE_TYPE in the arguments bundle and read back through
         * fromValue.
         */
        enum class PageType(val value: Int) {
            RECIPIENT(0),
            RECIPIENT_TEMPLATE(1),
            TEMPLATE_LIST(2),
            EDIT_EMPTY_ANNOUNCEMENT(3),
            EDIT_TEMPLATE_ANNOUNCEMENT(4),
            SEND_ANNOUNCEMENT(5),
            SEND_ANNOUNCEMENT_TEMPLATE(6);

            companion object {
                /**
                 * Any unknown int falls back to RECIPIENT. For example, fromValue(9) returns
                 * RECIPIENT, so an out-of-range argument shows the recipient page.
                 */
                fun fromValue(value: Int) = when (value) {
                    0 -> RECIPIENT
                    1 -> RECIPIENT_TEMPLATE
                    2 -> TEMPLATE_LIST
                    3 -> EDIT_EMPTY_ANNOUNCEMENT
                    4 -> EDIT_TEMPLATE_ANNOUNCEMENT
                    5 -> SEND_ANNOUNCEMENT
                    6 -> SEND_ANNOUNCEMENT_TEMPLATE
                    else -> RECIPIENT
                }
            }
        }

        /**
         * Puts the page number, type and event ID in the arguments so they survive fragment
         * recreation; initData reads the number and type back when the view is created.
         */
        fun build(pageNumber: Int, eventID: String, type: PageType): NewAnnouncementFragment {
            val args = Bundle()
            args.putInt(PAGE_NUMBER, pageNumber)
            args.putInt(PAGE_TYPE, type.value)
            args.putString(EVENT_ID, eventID)
            val fragment = NewAnnouncementFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the same bundle as build and also sets IS_EDIT to true.
         */
        fun buildForEditing(pageNumber: Int, eventID: String, type: PageType): NewAnnouncementFragment {
            val args = Bundle()
            args.putInt(PAGE_NUMBER, pageNumber)
            args.putInt(PAGE_TYPE, type.value)
            args.putString(EVENT_ID, eventID)
            args.putBoolean(IS_EDIT, true)
            val fragment = NewAnnouncementFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onAttach finds a host that implements InProgressNewAnnouncementHandler.
     */
    private var handler: InProgressNewAnnouncementHandler? = null
    /**
     * Index into viewModel.adapterItemsList, and the key looked for in
     * shouldRebuildAdapterItemsList. It stays 0 until initData reads the arguments.
     */
    private var pageNumber = 0
    /**
     * Decides the button layout, the validation and the tracking events. It stays RECIPIENT until
     * initData runs.
     */
    private var type = PageType.RECIPIENT
    /**
     * Assigned only in initData and shared with every page of the activity. initData returns
     * before assigning it when activity or arguments are null, and any later read of an unassigned
     * lateinit property throws.
     */
    private lateinit var viewModel: NewAnnouncementActivityViewModel

    private var root: View? = null
    private var rvList: RecyclerView? = null
    private var wbBanner: IxsarenBanner? = null
    /**
     * The three buttons are set up by page type in initButtons; setPrimaryButtonForReviewPage can
     * change the primary button again later.
     */
    private var buttonPrimary: IxsarenButton? = null // next, schedule, send now or save changes
    private var buttonSecondary: IxsarenButton? = null // back, unschedule or save draft
    private var buttonDelete: IxsarenButton? = null
    /**
     * Built in initUI over this page's slice of viewModel.adapterItemsList, with this fragment as
     * the interaction handler.
     */
    var adapter: NewAnnouncementAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InProgressNewAnnouncementHandler) {
            handler = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the toolbar's action_next item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    /**
     * The toolbar Next item runs the same checks as the primary buttons so both paths validate
     * alike.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_next) {
            // && binds tighter than ||, so each clause pairs a page type with its validator. On
            // TEMPLATE_LIST or the send pages no clause matches, and the else branch moves on
            // without validating.
            if ((type == PageType.RECIPIENT || type == PageType.RECIPIENT_TEMPLATE) && !isRecipientPageValid() ||
                type == PageType.EDIT_EMPTY_ANNOUNCEMENT && !isAnnouncementPageValid() ||
                type == PageType.EDIT_TEMPLATE_ANNOUNCEMENT && !isAnnouncementPageValid()) {
                // Leaves the user on this page; the rebuilt items are expected to show what is
                // missing.
                rebuildAdapterItemsForValidation()
            } else {
                // For a template whose content is incomplete, let the handler confirm before proceeding
                if (type == PageType.EDIT_TEMPLATE_ANNOUNCEMENT) {
                    if (!viewModel.template.isTemplateComplete(viewModel.announcementContent.content)) {
                        // Returns at once, so the host decides whether to continue; the keyboard
                        // stays open and no tracking event is sent.
                        handler?.onProceedClicked()
                        return true
                    }
                }
                KeyboardUtil.hideKeyboard(activity)
                // Navigation happens first, then one tracking event keyed to the page type that
                // was just left.
                handler?.goToNextPage()
                when (type) {
                    PageType.RECIPIENT, PageType.RECIPIENT_TEMPLATE -> {
                        Tracking.GATrackWithoutCategory("announcement_choose_recipient", viewModel.eventID)
                    }
                    PageType.EDIT_EMPTY_ANNOUNCEMENT, PageType.EDIT_TEMPLATE_ANNOUNCEMENT -> {
                        Tracking.GATrackWithoutCategory("announcement_compose_next", viewModel.eventID)
                    }
                    else -> {}
                }
            }
            // The item is consumed whether or not validation passed, so the super call never sees
            // action_next.
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_new_announcement, container, false) ?: return null
        // Order matters: initUI and setupObservers both read viewModel, pageNumber and type, which
        // only initData sets.
        initData()
        initUI(view)
        setupObservers()
        return view
    }

    private fun initData() {
        val fragmentActivity = activity ?: return
        val args = arguments ?: return
        pageNumber = args.getInt(PAGE_NUMBER)
        type = PageType.fromValue(args.getInt(PAGE_TYPE))
        viewModel = ViewModelProvider(fragmentActivity).get(NewAnnouncementActivityViewModel::class.java)
    }

    private fun setupObservers() {
        // The view model publishes the page numbers that need a redraw; pages not in the list
        // ignore the update. The whole list is redrawn, not single rows.
        viewModel.shouldRebuildAdapterItemsList.observe(viewLifecycleOwner) { shouldRebuildAdapterItemsList ->
            if (!shouldRebuildAdapterItemsList.contains(pageNumber)) return@observe
            adapter?.notifyDataSetChanged()
        }
        // Shows the secondary button's updating state while a draft save is running.
        viewModel.isSavingDraft.observe(viewLifecycleOwner) {
            buttonSecondary?.setIsUpdating(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for a new layout pass of the page root each time the page resumes.
        root?.requestLayout();
    }

    private fun initUI(v: View) {
        // Returns without binding any view when the fragment has no context, which leaves every
        // view field null.
        context ?: return
        root = v.findViewById(R.id.announcement_root)
        rvList = v.findViewById(R.id.rv_list)
        wbBanner = v.findViewById(R.id.wb_banner)
        buttonPrimary = v.findViewById(R.id.button_primary)
        buttonSecondary = v.findViewById(R.id.button_secondary)
        buttonDelete = v.findViewById(R.id.button_delete)
        val ctx = requireContext()

        // getOrNull makes a page number with no built items show an empty list instead of
        // throwing.
        val items = viewModel.adapterItemsList.getOrNull(pageNumber) ?: arrayListOf()
        adapter = NewAnnouncementAdapter(ctx, items, this)
        rvList?.adapter = adapter
        rvList?.layoutManager = LinearLayoutManager(ctx)

        // The banner appears on every page when the view model reports that the scheduled
        // announcement may no longer be edited.
        if (viewModel.shouldDisableEditingScheduledAnnouncement()) {
            wbBanner?.visibility = View.VISIBLE
        } else {
            wbBanner?.visibility = View.GONE
        }

        // Runs after the views are found because it configures the button fields.
        initButtons()
    }

    /**
     * Sets visibility, labels, styles and click listeners of the three buttons for the current
     * page type. Each click listener validates first and only then calls the host.
     */
    private fun initButtons() {
        context ?: return
        when (type) {
            PageType.RECIPIENT, PageType.RECIPIENT_TEMPLATE -> {
                buttonPrimary?.visibility = View.VISIBLE
                buttonPrimary?.label = getString(R.string.generic_next)
                buttonPrimary?.setOnClickListener {
                    // Same check as the toolbar path: a recipient filter type whose selection is
                    // empty blocks navigation.
                    if (!isRecipientPageValid()) {
                        rebuildAdapterItemsForValidation()
                        return@setOnClickListener
                    }
                    handler?.goToNextPage()
                    Tracking.GATrackWithoutCategory("announcement_choose_recipient", viewModel.eventID)
                }
                buttonSecondary?.visibility = View.GONE
                buttonDelete?.visibility = View.GONE
            }
            PageType.EDIT_EMPTY_ANNOUNCEMENT -> {
                buttonPrimary?.visibility = View.VISIBLE
                buttonPrimary?.label = getString(R.string.generic_next)
                buttonPrimary?.setOnClickListener {
                    if (!isAnnouncementPageValid()) {
                        rebuildAdapterItemsForValidation()
                        return@setOnClickListener
                    }
                    KeyboardUtil.hideKeyboard(activity)
                    handler?.goToNextPage()
                    Tracking.GATrackWithoutCategory("announcement_compose_next", viewModel.eventID)
                }

                // The Back button on a blank compose page returns without asking, because nothing
                // here needs a discard prompt.
                buttonSecondary?.visibility = View.VISIBLE
                buttonSecondary?.label = getString(R.string.generic_back)
                buttonSecondary?.style = IxsarenButton.Style.Outlined
                buttonSecondary?.setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue)
                buttonSecondary?.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue)
                buttonSecondary?.setOnClickListener {
                    KeyboardUtil.hideKeyboard(activity)
                    handler?.goToPrevPage()
                }

                buttonDelete?.visibility = View.GONE
            }
            PageType.EDIT_TEMPLATE_ANNOUNCEMENT -> {
                buttonPrimary?.visibility = View.VISIBLE
                buttonPrimary?.label = getString(R.string.generic_next)
                buttonPrimary?.setOnClickListener {
                    if (!isAnnouncementPageValid()) {
                        rebuildAdapterItemsForValidation()
                        return@setOnClickListener
                    }
                    // For a template whose content is incomplete, let the handler confirm before proceeding
                    if (!viewModel.template.isTemplateComplete(viewModel.announcementContent.content)) {
                        // The host gets a chance to confirm; navigation and tracking wait for its
                        // decision.
                        handler?.onProceedClicked()
                        return@setOnClickListener
                    }
                    KeyboardUtil.hideKeyboard(activity)
                    handler?.goToNextPage()
                    Tracking.GATrackWithoutCategory("announcement_compose_next", viewModel.eventID)
                }
                buttonSecondary?.visibility = View.VISIBLE
                buttonSecondary?.label = getString(R.string.generic_back)
                buttonSecondary?.style = IxsarenButton.Style.Outlined
                buttonSecondary?.setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue)
                buttonSecondary?.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue)
                buttonSecondary?.setOnClickListener {
                    // Go back only if neither the template nor the reply-to email was changed; otherwise ask to discard
                    val template = viewModel.template
                    val title = viewModel.announcementContent.title
                    // Going back quietly needs two things: the title and content must match the
                    // template, and the reply-to address must still equal EventUtil.getEmail().
                    // Changing either one sends the user to the discard prompt instead.
                    if (!template.isTemplateChanged(title, viewModel.announcementContent.content) && viewModel.announcementContent.replyToEmail == EventUtil.getEmail()) {
                        KeyboardUtil.hideKeyboard(activity)
                        handler?.goToPrevPage()
                    } else {
                        handler?.onDiscardClicked()
                    }
                }
                buttonDelete?.visibility = View.GONE
            }
            // The template list has no buttons; the user moves on from this page only through
            // onTemplateClicked.
            PageType.TEMPLATE_LIST -> {
                buttonPrimary?.visibility = View.GONE
                buttonSecondary?.visibility = View.GONE
                buttonDelete?.visibility = View.GONE
            }
            PageType.SEND_ANNOUNCEMENT, PageType.SEND_ANNOUNCEMENT_TEMPLATE -> {
                // The primary button is configured first; the branches below then set up the
                // secondary and delete buttons.
                setPrimaryButtonForReviewPage()
                // Only when editing an existing announcement is Delete offered. The secondary
                // button then depends on the announcement's current state.
                if (viewModel.type == NewAnnouncementActivityViewModel.Type.EDIT) {
                    buttonDelete?.visibility = View.VISIBLE
                    buttonDelete?.setOnClickListener {
                        handler?.onDeleteClicked()
                    }
                    // Secondary button
                    when (viewModel.announcementContent.state) {
                        AdminAnnouncement.State.SCHEDULED -> {
                            // A locked scheduled announcement hides Unschedule and Delete.
                            // setPrimaryButtonForReviewPage also hides the primary button, so only
                            // the banner remains.
                            if (viewModel.shouldDisableEditingScheduledAnnouncement()) {
                                buttonSecondary?.visibility = View.GONE
                                buttonDelete?.visibility = View.GONE
                            } else {
                                buttonSecondary?.visibility = View.VISIBLE
                                buttonSecondary?.label = getString(R.string.generic_unschedule)
                                buttonSecondary?.style = IxsarenButton.Style.Outlined
                                buttonSecondary?.setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue)
                                buttonSecondary?.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue)
                                buttonSecondary?.setOnClickListener {
                                    // Unscheduling asks the host to turn the edited announcement
                                    // back into a draft.
                                    handler?.onEditToBeDraft()
                                }
                            }
                        }
                        // An edited draft shows the Save Draft label but calls onEditToBeDraft,
                        // the same path as Unschedule. onSaveDraftClicked is used only for new
                        // announcements below.
                        AdminAnnouncement.State.DRAFT -> {
                            buttonSecondary?.visibility = View.VISIBLE
                            buttonSecondary?.label = getString(R.string.home_adminTool_announcement_saveDraft)
                            buttonSecondary?.style = IxsarenButton.Style.Contained
                            buttonSecondary?.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDarkGrey)
                            buttonSecondary?.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenLightGrey)
                            buttonSecondary?.setOnClickListener {
                                handler?.onEditToBeDraft()
                            }
                        }
                        else -> {
                            buttonSecondary?.visibility = View.GONE
                            // Removing the listener means a hidden button left over from earlier
                            // setup cannot fire.
                            buttonSecondary?.setOnClickListener(null)
                        }
                    }
                } else {
                    // A new announcement always gets Save Draft and never Delete.
                    buttonSecondary?.visibility = View.VISIBLE
                    buttonSecondary?.label = getString(R.string.home_adminTool_announcement_saveDraft)
                    buttonSecondary?.style = IxsarenButton.Style.Contained
                    buttonSecondary?.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDarkGrey)
                    buttonSecondary?.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenLightGrey)
                    buttonSecondary?.setOnClickListener {
                        handler?.onSaveDraftClicked()
                    }

                    buttonDelete?.visibility = View.GONE
                    buttonDelete?.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Called from initButtons and again from onWhenToSendChanged, so the label follows the
     * send-now choice. The type guard makes it do nothing on other pages, which matters because
     * onRecipientsKeySelected can reach it from a recipient page.
     */
    private fun setPrimaryButtonForReviewPage() {
        if (type == PageType.SEND_ANNOUNCEMENT || type == PageType.SEND_ANNOUNCEMENT_TEMPLATE) {
            buttonPrimary?.visibility = View.VISIBLE
            if (viewModel.type == NewAnnouncementActivityViewModel.Type.EDIT) {
                // A scheduled announcement being edited always says Save Changes, whatever
                // shouldBeSentNow holds. Other edited states show Send Now or Schedule.
                if (viewModel.announcementContent.state == AdminAnnouncement.State.SCHEDULED) {
                    buttonPrimary?.label = getString(R.string.generic_saveChanges)
                    if (viewModel.shouldDisableEditingScheduledAnnouncement()) {
                        buttonPrimary?.visibility = View.GONE
                    }
                } else {
                    if (viewModel.shouldBeSentNow) {
                        buttonPrimary?.label = getString(R.string.home_adminTool_announcement_sendNow)
                    } else {
                        buttonPrimary?.label = getString(R.string.generic_schedule)
                    }
                }

                // In edit mode every label leads to onSaveChangesClicked; only the label shows
                // whether the announcement is sent now or scheduled.
                buttonPrimary?.setOnClickListener {
                    if (!isReviewPageValid()) {
                        rebuildAdapterItemsForValidation()
                        return@setOnClickListener
                    }
                    handler?.onSaveChangesClicked()
                }
            } else {
                // For a new announcement the label and the host callback both follow
                // shouldBeSentNow. Each listener checks the schedule again before it calls the
                // host.
                if (viewModel.shouldBeSentNow) {
                    buttonPrimary?.label = getString(R.string.home_adminTool_announcement_sendNow)
                    buttonPrimary?.setOnClickListener {
                        if (!isReviewPageValid()) {
                            rebuildAdapterItemsForValidation()
                            return@setOnClickListener
                        }
                        handler?.onSendNowClicked()
                    }
                } else {
                    buttonPrimary?.label = getString(R.string.generic_schedule)
                    buttonPrimary?.setOnClickListener {
                        if (!isReviewPageValid()) {
                            rebuildAdapterItemsForValidation()
                            return@setOnClickListener
                        }
                        handler?.onScheduleClicked()
                    }
                }
            }
        }
    }

    /**
     * The when covers every filter type, so adding a new type forces a case here. Each type is
     * valid only when its own selection is non-empty, and attendee types are valid unless they are
     * NONE.
     */
    private fun isRecipientPageValid(): Boolean {
        return when (viewModel.announcementContent.recipientsFilterType) {
            AdminAnnouncement.RecipientsFilterType.ATTENDEE_TYPES -> viewModel.announcementContent.recipientsFilterAttendeeType != AdminAnnouncement.AttendeeType.NONE
            AdminAnnouncement.RecipientsFilterType.TICKETS -> viewModel.announcementContent.recipientsFilterTicket.isNotEmpty()
            AdminAnnouncement.RecipientsFilterType.CATEGORIES -> viewModel.announcementContent.recipientsFilterCategory.isNotEmpty()
            AdminAnnouncement.RecipientsFilterType.SESSION -> viewModel.announcementContent.recipientsFilterSessionID.isNotEmpty()
            AdminAnnouncement.RecipientsFilterType.EXCLUDE_CATEGORIES -> viewModel.announcementContent.recipientsFilterCategoryExcluded.isNotEmpty()
        }
    }

    /**
     * Only the email is trimmed before its format check. Title and content just need to be
     * non-empty, so whitespace-only text passes.
     */
    private fun isAnnouncementPageValid(): Boolean {
        return viewModel.announcementContent.replyToEmail.isNotEmpty() &&
               EmailUtil.isEmailValid(viewModel.announcementContent.replyToEmail.trim()) &&
               viewModel.announcementContent.title.isNotEmpty() &&
               viewModel.announcementContent.content.isNotEmpty()
    }

    private fun isReviewPageValid(): Boolean {
        // compare the selected date and time against the current time in the event timezone
        val selectedTime = LocalDateTimeUtil.parse(viewModel.selectedTimeString, "h:mm a") ?: LocalDateTime()
        val time = selectedTime.toLocalTime()
        val date = LocalDateTimeUtil.parse(viewModel.selectedDateString, "MMM d, yyyy") ?: LocalDateTime()
        // Takes the date part from the date string and the hour and minute from the time string.
        val fullSelectedDateTime = date.withHourOfDay(time.hourOfDay).withMinuteOfHour(time.minuteOfHour)

        val currentReferenceDate = TimezoneConversionUtil.getCurrentLocalDateTimeInEventTimezone(viewModel.eventID)
        val currentDate = currentReferenceDate.toDateTime()
        // The allowed window is as many days as the current month has. For example, on Feb 10 in a
        // non-leap year the latest time is 28 days ahead, on Mar 10; in a 31-day month it is 31
        // days ahead.
        val numDaysInThisMonth = currentDate.dayOfMonth().maximumValue
        // Send-now skips every date check; the values above are computed but not used on this
        // branch.
        return if (viewModel.shouldBeSentNow) {
            true
        } else {
            // A scheduled send needs both strings set and must fall between now plus one hour and
            // now plus the window. Example: at 14:05 event time, 15:00 today fails because it is
            // before 15:05, and with the 15-minute picker 15:15 is the first valid choice.
            viewModel.selectedDateString.isNotEmpty() &&
            viewModel.selectedTimeString.isNotEmpty() &&
            !fullSelectedDateTime.isAfter(currentReferenceDate.plusDays(numDaysInThisMonth)) &&
                    !fullSelectedDateTime.isBefore(currentReferenceDate.plusHours(1)) // at least 1 hour from now
        }
    }

    /**
     * Every failed check ends here, asking the view model to rebuild this page's items with the
     * flag set to true.
     */
    private fun rebuildAdapterItemsForValidation() {
        viewModel.rebuildAdapterItemsForPage(pageNumber, true)
    }

    /**
     * On a plain review page this jumps to the first page; on a template review page the host
     * handles it. Any other page type only sends the tracking event.
     */
    override fun onEditRecipientsClicked() {
        if (type == PageType.SEND_ANNOUNCEMENT) {
            handler?.goToFirstPage()
        } else if (type == PageType.SEND_ANNOUNCEMENT_TEMPLATE) {
            handler?.onEditRecipientClicked()
        }
        Tracking.GATrackWithoutCategory("announcement_review_edit", viewModel.eventID)
    }

    /**
     * The compose page is assumed to sit directly before the review page.
     */
    override fun onEditComposeAnnouncementClicked() {
        handler?.goToPrevPage()
        Tracking.GATrackWithoutCategory("announcement_review_edit", viewModel.eventID)
    }

    /**
     * Stores the raw text on every change. The validators read these fields later, and only the
     * email is trimmed there.
     */
    override fun onTextChanged(purpose: InputTextPurpose, text: String) {
        when (purpose) {
            InputTextPurpose.REPLY_TO_EMAIL -> viewModel.announcementContent.replyToEmail = text
            InputTextPurpose.TITLE -> viewModel.announcementContent.title = text
            InputTextPurpose.BODY -> viewModel.announcementContent.content = text
        }
    }

    /**
     * The type parameter shadows the fragment's type field inside this method. Choosing SESSION
     * forces send-now through onWhenToSendChanged, which also refreshes the review items.
     */
    override fun onRecipientsKeySelected(type: AdminAnnouncement.RecipientsFilterType) {
        viewModel.announcementContent.recipientsFilterType = type
        if (type == AdminAnnouncement.RecipientsFilterType.SESSION) {
            onWhenToSendChanged(true)
        }
    }

    /**
     * Splits the current attendee type into two flags, where ALL means both, applies the toggled
     * flag and combines them again. Example: from IN_PERSON, checking "remote" gives ALL, and then
     * unchecking "in-person" gives REMOTE. An unknown type string leaves the value as it was.
     */
    override fun onRecipientsAllChanged(type: String, checked: Boolean) {
        var shouldCheckInPerson = if (viewModel.announcementContent.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.ALL) { true } else { viewModel.announcementContent.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.IN_PERSON }
        var shouldCheckRemote = if (viewModel.announcementContent.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.ALL) { true } else { viewModel.announcementContent.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.REMOTE }
        when (type) {
            "in-person" -> shouldCheckInPerson = checked
            "remote" -> shouldCheckRemote = checked
        }
        viewModel.announcementContent.recipientsFilterAttendeeType = if (shouldCheckInPerson && shouldCheckRemote) {
            AdminAnnouncement.AttendeeType.ALL
        } else if (shouldCheckInPerson) {
            AdminAnnouncement.AttendeeType.IN_PERSON
        } else if (shouldCheckRemote) {
            AdminAnnouncement.AttendeeType.REMOTE
        } else {
            AdminAnnouncement.AttendeeType.NONE
        }
    }

    /**
     * contains uses map equality, so a ticket with the same contents is never added twice.
     * Removing one that is absent does nothing.
     */
    override fun onRecipientsTicketChanged(ticketMap: MutableMap<String, Any>, checked: Boolean) {
        if (checked) {
            if (!viewModel.announcementContent.recipientsFilterTicket.contains(ticketMap)) {
                viewModel.announcementContent.recipientsFilterTicket.add(ticketMap)
            }
        } else {
            viewModel.announcementContent.recipientsFilterTicket.remove(ticketMap)
        }
    }

    /**
     * Keeps the category list free of duplicates; the excluded-category handler below follows the
     * same rule.
     */
    override fun onRecipientsCategoriesChanged(categoryName: String, checked: Boolean) {
        if (checked) {
            if (!viewModel.announcementContent.recipientsFilterCategory.contains(categoryName)) {
                viewModel.announcementContent.recipientsFilterCategory.add(categoryName)
            }
        } else {
            viewModel.announcementContent.recipientsFilterCategory.remove(categoryName)
        }
    }

    override fun onRecipientsExcludedCategoriesChanged(categoryName: String, checked: Boolean) {
        if (checked) {
            if (!viewModel.announcementContent.recipientsFilterCategoryExcluded.contains(categoryName)) {
                viewModel.announcementContent.recipientsFilterCategoryExcluded.add(categoryName)
            }
        } else {
            viewModel.announcementContent.recipientsFilterCategoryExcluded.remove(categoryName)
        }
    }

    override fun onSendOptionsChanged(option: AdminAnnouncement.SendOptions) {
        viewModel.announcementContent.option = option
    }

    /**
     * onWhenToSendChanged resets this to false whenever the user switches to a scheduled send.
     */
    override fun onAdvancedSettingChanged(checked: Boolean) {
        viewModel.announcementContent.checkedInAttOnly = checked
    }

    /**
     * The chosen session comes back through newAnnouncementSearchSessionActivityLauncher at the
     * bottom of the class.
     */
    override fun onSearchSessionButtonClicked() {
        context ?: return
        newAnnouncementSearchSessionActivityLauncher.launch(NewAnnouncementSearchSessionActivity.build(requireContext(), viewModel.eventID))
    }

    override fun scrollToBottom() {
        // Skips the scroll when the page has no items list. post waits for pending layout, so the
        // scroll target is the final row.
        if (pageNumber < 0 || pageNumber >= viewModel.adapterItemsList.size) return
        rvList?.post {
            rvList?.smoothScrollToPosition(viewModel.adapterItemsList[pageNumber].size - 1)
        }
    }

    override fun onSeeMoreLessClicked(position: Int) {
        // The see-more row is redrawn only on the review pages; on other pages the click is
        // ignored.
        if (type != PageType.SEND_ANNOUNCEMENT && type != PageType.SEND_ANNOUNCEMENT_TEMPLATE) return
        adapter?.notifyItemChanged(position)
    }

    /**
     * Navigation comes before the template is stored; the edit-template page items are then
     * rebuilt from the new template. The tracking category is the template title.
     */
    override fun onTemplateClicked(template: AnnouncementTemplate) {
        handler?.goToNextPage()
        viewModel.template = template
        viewModel.updateEditTemplateAnnouncementPageItems()
        // tracking
        val templateTitle = template.getTitle()
        Tracking.GATrackWithCustomCategory(templateTitle, "announcement_choose_template", viewModel.eventID)
    }

    /**
     * A scheduled send cannot keep the checked-in-attendees-only option, so choosing schedule
     * clears it before the button and review items refresh.
     */
    override fun onWhenToSendChanged(shouldBeSentNow: Boolean) {
        viewModel.shouldBeSentNow = shouldBeSentNow
        if (!shouldBeSentNow) {
            viewModel.announcementContent.checkedInAttOnly = false
        }
        setPrimaryButtonForReviewPage()
        viewModel.updateReviewPageItems(false, false)
    }

    override fun onSelectDateClicked() {
        // The tag lookup stops a double tap from opening a second picker.
        if (childFragmentManager.findFragmentByTag(DATE_PICKER_DIALOG_TAG) != null) { return }
        // Selectable range: from today in the event timezone up to one month ahead
        var currentReferenceDate = TimezoneConversionUtil.getCurrentLocalDateTimeInEventTimezone(viewModel.eventID)
        // Same window as isReviewPageValid: from now in the event timezone up to as many days
        // ahead as the current month has.
        val numDaysInThisMonth = currentReferenceDate.toDateTime().dayOfMonth().maximumValue
        val min = LocalDateTime.fromDateFields(currentReferenceDate.toDate())
        val max = LocalDateTime.fromDateFields(currentReferenceDate.plusDays(numDaysInThisMonth).toDate())
        // A previously chosen date becomes the picker's start date, held inside [min, max]. A date
        // string that cannot be parsed falls back to now and is then held in range too.
        if (viewModel.selectedDateString.isNotEmpty()) {
            currentReferenceDate = LocalDateTimeUtil.parse(viewModel.selectedDateString, "MMM d, yyyy") ?: LocalDateTime()
        }
        currentReferenceDate = if (currentReferenceDate.isBefore(min)) {
            min
        } else if (currentReferenceDate.isAfter(max)) {
            max
        } else {
            currentReferenceDate
        }
        // The picker counts months from zero and Joda from one, so March, month 3 in Joda, is
        // passed as 2.
        val datePicker = DatePickerDialog.newInstance(this, currentReferenceDate.year, currentReferenceDate.monthOfYear - 1, currentReferenceDate.dayOfMonth)

        // Calendar.getInstance starts from the device clock and only day, month and year are
        // overwritten, so the bounds keep the device time of day.
        val calendarMin = Calendar.getInstance()
        calendarMin[Calendar.DAY_OF_MONTH] = min.dayOfMonth
        calendarMin[Calendar.MONTH] = min.monthOfYear - 1
        calendarMin[Calendar.YEAR] = min.year
        datePicker.minDate = calendarMin
        val calendarMax = Calendar.getInstance()
        calendarMax[Calendar.DAY_OF_MONTH] = max.dayOfMonth
        calendarMax[Calendar.MONTH] = max.monthOfYear - 1
        calendarMax[Calendar.YEAR] = max.year
        datePicker.maxDate = calendarMax
        // Both dismiss and cancel refresh the review items with the date flag, so closing the
        // picker without a choice still redraws the date row.
        datePicker.setOnDismissListener {
            viewModel.updateReviewPageItems(true, false)
        }
        datePicker.setOnCancelListener {
            viewModel.updateReviewPageItems(true, false)
        }
        datePicker.show(childFragmentManager, DATE_PICKER_DIALOG_TAG)
    }

    override fun onSelectTimeClicked() {
        if (childFragmentManager.findFragmentByTag(TIME_PICKER_DIALOG_TAG) != null) { return }
        // Prepare currently selected time
        var currentReferenceTime = TimezoneConversionUtil.getCurrentLocalDateTimeInEventTimezone(viewModel.eventID)
        if (viewModel.selectedTimeString.isNotEmpty()) {
            // Only the hour and minute of the parsed time string are used to preset the picker.
            currentReferenceTime = LocalDateTimeUtil.parse(viewModel.selectedTimeString, "h:mm a") ?: LocalDateTime()
        }
        // Prepare 15-minute intervals
        val timePicker = TimePickerDialog.newInstance(this, currentReferenceTime.hourOfDay().get(), currentReferenceTime.minuteOfHour().get(), 0, false)
        timePicker.enableSeconds(false)
        val timeList = arrayListOf<Timepoint>()
        // Builds 96 selectable times, 00:00 to 23:45 in 15-minute steps, which is why a scheduled
        // time always falls on a quarter hour.
        for (hour in 0 until 24) {
            for (minute in 0 until 60 step 15) {
                timeList.add(Timepoint(hour, minute, 0))
            }
        }
        timePicker.setSelectableTimes(timeList.toTypedArray())

        timePicker.setOnDismissListener {
            viewModel.updateReviewPageItems(false, true)
        }
        timePicker.setOnCancelListener {
            viewModel.updateReviewPageItems(false, true)
        }
        timePicker.show(childFragmentManager, TIME_PICKER_DIALOG_TAG)
    }

    /**
     * Does nothing when there is no announcement or the fragment is detached; otherwise opens the
     * preview screen for it.
     */
    override fun onAnnouncementPreviewClicked(announcement: AdminAnnouncement?) {
        announcement ?: return
        context ?: return
        startActivity(AnnouncementWebViewActivity.build(requireContext(), viewModel.eventID, announcement, getString(R.string.generic_preview)))
    }

    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Month starts from 0 to 11
        val dateTime = LocalDateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
        // If formatting fails, the empty string is stored, and isReviewPageValid then rejects a
        // scheduled send.
        viewModel.selectedDateString = LocalDateTimeUtil.format(dateTime, "MMM d, yyyy") ?: ""
        viewModel.updateReviewPageItems(true, false)

        // always show time picker after date picker
        onSelectTimeClicked()
    }

    override fun onTimeSet(
        view: TimePickerDialog?,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        // The date part of this value is ignored because only the time is formatted. For example,
        // 13 and 30 become "1:30 PM".
        val dateTime = LocalDateTime().withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        viewModel.selectedTimeString = LocalDateTimeUtil.format(dateTime, "h:mm a") ?: ""
        viewModel.updateReviewPageItems(false, true)
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment is created.
     */
    private val newAnnouncementSearchSessionActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data ?: return@registerForActivityResult
        // A cancelled result, missing data or a missing session ID leaves the filter as it was.
        // The add count defaults to 0 when its extra is absent.
        val newSelectedSessionID = data.getStringExtra("result_new_announcement_search_session_id") ?: return@registerForActivityResult
        viewModel.announcementContent.recipientsFilterSessionID = newSelectedSessionID
        viewModel.sessionName = data.getStringExtra("result_new_announcement_search_session_name").toString()
        viewModel.sessionAddCount = data.getIntExtra("result_new_announcement_search_session_add_count", 0)
        // Rebuilds the recipient page items so the chosen session name and count appear.
        viewModel.updateRecipientPageItems()
    }

}
