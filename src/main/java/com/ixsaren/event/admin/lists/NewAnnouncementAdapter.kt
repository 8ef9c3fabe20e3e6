/*
 * A RecyclerView adapter that draws every page of the announcement-composing flow (recipients,
 * template choice, compose, review and send options) from a flat list of
 * NewAnnouncementAdapterItem rows. Each row's type value picks a layout and view holder in
 * onCreateViewHolder, and the same value picks a matching initHolder function in onBindViewHolder;
 * that function fills the views from the item's announcementInfo, announcementContent and flags.
 * User actions are forwarded to InteractionHandler instead of changing the announcement here. Some
 * item fields are state shared with the caller: the validation flags are meant to be set by the
 * caller and are mostly cleared on bind, so errors show once; bodyCollapsed and
 * advancedSettingsEnabled are flipped by click listeners and survive rebinding.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.fragment.NewAnnouncementFragment
import com.ixsaren.event.admin.lists.NewAnnouncementAdapterItem.Type.*
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.models.AdminAnnouncement.RecipientsFilterType
import com.ixsaren.event.admin.models.AnnouncementTemplate
import com.ixsaren.util.EmailUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.atoms.CheckboxBoxData
import com.ixsaren.ixsaren_ui.atoms.CheckboxData
import com.ixsaren.ixsaren_ui.atoms.RadioBoxData
import com.ixsaren.ixsaren_ui.atoms.RadioData
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxBox
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxGroup
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBox
import com.ixsaren.ixsaren_ui.atoms.IxsarenSearchButton
import org.joda.time.LocalDateTime

/**
 * Binds rows from the list it is given and looks rows up by position on every bind, so a caller
 * that changes that list's items must notify the adapter for the change to show; handler receives
 * every click, check and text change.
 */
class NewAnnouncementAdapter (private val context: Context,
                              private val items: List<NewAnnouncementAdapterItem>,
                              private val handler: InteractionHandler)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the constructor context and reused for every row layout and for the
     * date/time picker that initHolderWhenToSend builds on each bind.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Callbacks through which the adapter reports user input; the adapter never edits
     * announcementContent itself, so views change only after the implementer updates the items and
     * rebinds.
     */
    interface InteractionHandler {
        fun scrollToBottom()
        fun onTextChanged(purpose: NewAnnouncementFragment.Companion.InputTextPurpose, text: String)
        fun onAnnouncementPreviewClicked(announcement: AdminAnnouncement?)
        fun onRecipientsKeySelected(type: RecipientsFilterType)
        // Called from the hybrid-event checkboxes with the string key "in-person" or "remote" and
        // the new checked state of that box.
        fun onRecipientsAllChanged(type: String, checked: Boolean)
        // Receives a map holding only the "type" and "ticket_type_id" entries built in
        // initHolderRecipientsSelection, the same shape the adapter later looks for in
        // recipientsFilterTicket.
        fun onRecipientsTicketChanged(ticketMap: MutableMap<String, Any>, checked: Boolean)
        fun onRecipientsCategoriesChanged(categoryName: String, checked: Boolean)
        fun onRecipientsExcludedCategoriesChanged(categoryName: String, checked: Boolean)
        fun onEditRecipientsClicked()
        fun onEditComposeAnnouncementClicked()
        fun onTemplateClicked(template: AnnouncementTemplate)
        fun onSearchSessionButtonClicked()
        // Receives the holder's bindingAdapterPosition after bodyCollapsed has already been
        // flipped on the item, so a rebind of that position shows the new state.
        fun onSeeMoreLessClicked(position: Int)
        // Called on every check change of any send-option box, whatever the checked value, with
        // the option that box stands for.
        fun onSendOptionsChanged(option: AdminAnnouncement.SendOptions)
        fun onAdvancedSettingChanged(checked: Boolean)
        // Called only when a radio becomes checked: true for "send now", false for "schedule".
        fun onWhenToSendChanged(shouldBeSentNow: Boolean)
        fun onSelectDateClicked()
        fun onSelectTimeClicked()
    }

    /**
     * Maps each view type to a layout and holder; every Type constant must have a branch here, and
     * its holder class must match the cast made for the same type in onBindViewHolder, or binding
     * throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder : RecyclerView.ViewHolder
        var view : View
        val type = NewAnnouncementAdapterItem.Type.fromValue(viewType)

        when (type) {
            Header -> {
                view = inflater.inflate(R.layout.item_new_announcement_header, parent, false)
                holder = ViewHolderNewAnnouncementHeader(view)
            }
            // Title and reply-to email share one layout and holder class; onBindViewHolder tells
            // them apart by type and installs different listeners and validation.
            TextInputTitle, TextInputReplyToEmail -> {
                view = inflater.inflate(R.layout.item_new_announcement_text_input, parent, false)
                holder = ViewHolderNewAnnouncementTextInput(view)
            }
            TextInputBody -> {
                view = inflater.inflate(R.layout.item_new_announcement_text_input_large_field, parent, false)
                holder = ViewHolderNewAnnouncementTextInputLargeField(view)
            }
            Recipients -> {
                view = inflater.inflate(R.layout.item_new_announcement_recipients, parent, false)
                holder = ViewHolderNewAnnouncementRecipients(view)
            }
            RecipientsSelection -> {
                view = inflater.inflate(R.layout.item_new_announcement_radio_group, parent, false)
                holder = ViewHolderNewAnnouncementRadioGroup(view)
            }
            // The plain and template compose summaries share one layout, holder and binder.
            ComposeAnnouncement, ComposeTemplateAnnouncement -> {
                view = inflater.inflate(R.layout.item_new_announcement_compose_announcement, parent, false)
                holder = ViewHolderNewAnnouncementComposeAnnouncement(view)
            }
            SendOptions -> {
                view = inflater.inflate(R.layout.item_new_announcement_radio_box_group, parent, false)
                holder = ViewHolderNewAnnouncementRadioBoxGroup(view)
            }
            AdvancedSettings -> {
                view = inflater.inflate(R.layout.item_new_announcement_advanced_settings, parent, false)
                holder = ViewHolderNewAnnouncementAdvancedSettings(view)
            }
            Separator -> {
                view = inflater.inflate(R.layout.item_new_announcement_separator, parent, false)
                // Separator rows have no views to fill, so a bare anonymous holder is enough and
                // bind does nothing for them.
                holder = object : RecyclerView.ViewHolder(view) {}
            }
            Template -> {
                view = inflater.inflate(R.layout.item_new_announcement_template, parent, false)
                holder = ViewHolderNewAnnouncementTemplate(view)
            }
            TextSection -> {
                view = inflater.inflate(R.layout.item_new_announcement_text_section, parent, false)
                holder = ViewHolderTextSection(view)
            }
            WhenToSend -> {
                view = inflater.inflate(R.layout.item_new_announcement_when_to_send, parent, false)
                holder = ViewHolderNewAnnouncementWhenToSend(view)
            }
        }
        return holder
    }

    /**
     * Reads the type again from the row at this position rather than from the holder, then casts
     * the holder to the class that onCreateViewHolder created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = NewAnnouncementAdapterItem.Type.fromValue(getItemViewType(position))

        when (type) {
            Header -> {
                initHolderHeader(holder as ViewHolderNewAnnouncementHeader, position)
            }
            TextInputTitle -> {
                initHolderTextInputTitle(holder as ViewHolderNewAnnouncementTextInput, position)
            }
            TextInputBody -> {
                initHolderTextInputBody(holder as ViewHolderNewAnnouncementTextInputLargeField, position)
            }
            Recipients -> {
                initHolderRecipients(holder as ViewHolderNewAnnouncementRecipients, position)
            }
            RecipientsSelection -> {
                initHolderRecipientsSelection(holder as ViewHolderNewAnnouncementRadioGroup, position)
            }
            // Both compose variants go through the same binder; nothing in binding depends on
            // which of the two it is.
            ComposeAnnouncement, ComposeTemplateAnnouncement -> {
                initHolderComposeAnnouncement(holder as ViewHolderNewAnnouncementComposeAnnouncement, position)
            }
            TextInputReplyToEmail -> {
                initHolderTextInputReplyToEmail(holder as ViewHolderNewAnnouncementTextInput, position)
            }
            SendOptions -> {
                initHolderRadioBoxGroup(holder as ViewHolderNewAnnouncementRadioBoxGroup, position)
            }
            AdvancedSettings -> {
                initHolderAdvancedSettings(holder as ViewHolderNewAnnouncementAdvancedSettings, position)
            }
            Separator -> {
                // do nothing
            }
            Template -> {
                initHolderTemplate(holder as ViewHolderNewAnnouncementTemplate, position)
            }
            TextSection -> {
                initHolderTextSection(holder as ViewHolderTextSection, position)
            }
            WhenToSend -> {
                initHolderWhenToSend(holder as ViewHolderNewAnnouncementWhenToSend, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's type.value is the integer RecyclerView uses as a view type and for recycling;
     * onCreateViewHolder and onBindViewHolder turn it back into a Type with fromValue.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    //==============================================================================================
    //Local Data Functions
    private fun getItem(position: Int): NewAnnouncementAdapterItem {
        // Any position at or past the end of the list yields a fresh default
        // NewAnnouncementAdapterItem, so binders get default fields instead of an
        // IndexOutOfBoundsException.
        return if (position >= items.size) {
            NewAnnouncementAdapterItem()
        } else {
            items[position]
        }
    }

    /**
     * Sets the step counter and page title; the page numbering changes with whether the admin has
     * templates, because a template page is added as the second step.
     */
    private fun initHolderHeader(holder: ViewHolderNewAnnouncementHeader, position: Int) {
        val item = getItem(position)
        /** START Step **/
        val enableTemplate = item.announcementInfo?.templates?.isNotEmpty() == true // Whether the admin has templates

        // Hide step when editing is disabled
        if (!item.shouldDisableEdit) {
            // The step text is shown only when editing is allowed; both branches set the
            // visibility because a recycled holder may still carry the other state.
            holder.tvStep.visibility = VISIBLE
        } else {
            holder.tvStep.visibility = GONE
        }

        // pageNumber is zero-based while the counter is one-based: pageNumber 1 with templates
        // gives step 2 of 4, and without templates step 2 of 3.
        holder.tvStep.text = context.getString(R.string.home_adminTool_announcement_step, item.pageNumber + 1, if (enableTemplate) 4 else 3)
        /** END Step **/

        /** START Description **/
        holder.tvContent.visibility = GONE
        // Without templates there are three pages: 0 recipients, 1 compose, 2 review; any other
        // pageNumber leaves the title empty.
        if (!enableTemplate) { // disabled
            holder.tvTitle.text = when (item.pageNumber) {
                0 -> context.getString(R.string.home_adminTool_announcement_chooseRecipients)
                1 -> context.getString(R.string.home_adminTool_announcement_composeAnnouncement)
                // On the review page an edited announcement gets a title matching its state (draft
                // or scheduled); a new announcement, a null content or any other state uses the
                // generic review title.
                2 -> {
                    val announcement = item.announcementContent
                    if (item.isEdit && announcement != null) {
                        when (announcement.state) {
                            AdminAnnouncement.State.DRAFT -> context.getString(R.string.home_adminTool_review_announcement_draft)
                            AdminAnnouncement.State.SCHEDULED -> context.getString(R.string.home_adminTool_review_announcement_scheduled)
                            else -> context.getString(R.string.home_adminTool_announcement_reviewAndSendOptions)
                        }
                    } else context.getString(R.string.home_adminTool_announcement_reviewAndSendOptions)
                }
                else -> ""
            }
        } else { // enabled
            // With templates the pages are 0 recipients, 1 template choice, 2 compose and 3
            // review, so compose and review each move one page later than above.
            holder.tvTitle.text = when (item.pageNumber) {
                0 -> context.getString(R.string.home_adminTool_announcement_chooseRecipients)
                1 -> {
                    holder.tvContent.visibility = VISIBLE
                    holder.tvContent.text = context.getString(R.string.home_adminTool_announcement_templateContent)
                    context.getString(R.string.home_adminTool_announcement_templateTitle)
                }
                2 -> context.getString(R.string.home_adminTool_announcement_composeAnnouncement)
                3 -> context.getString(R.string.home_adminTool_announcement_reviewAndSendOptions)
                else -> ""
            }
        }
        /** END Description **/
    }

    /**
     * Builds five recipient radios in fixed order (attendee types, tickets, categories, session,
     * excluded categories), each with a child component shown under it; if announcementInfo is
     * null only the group label is set and the previous radio list is left as it was.
     */
    private fun initHolderRecipientsSelection(holder: ViewHolderNewAnnouncementRadioGroup, position: Int) {
        val item = getItem(position)
        val radioDataList = ArrayList<RadioData>()
        holder.radioGroup.accessor.label = context.getString(R.string.generic_recipients)

        item.announcementInfo?.let { info ->
            // Generate in person and remote checkbox group (only if hybrid event)
            var inPersonRemoteGroup: IxsarenCheckboxGroup? = null
            // In-person and remote checkboxes exist only for hybrid events; otherwise the first
            // radio gets a null child and its validation below is skipped by the safe call.
            if (info.isHybrid) {
                inPersonRemoteGroup = IxsarenCheckboxGroup(this.context)
                val checkboxDataList = ArrayList<CheckboxData>()

                // In person checkbox
                val inPersonAttendees = info.inPersonAttendeesCount.toIntOrNull() ?: 0
                val inPersonLabel = context.getString(R.string.home_adminTool_announcement_inPersonAttendees, inPersonAttendees)
                // The in-person box is checked for attendee type ALL or IN_PERSON, so ALL checks
                // both boxes; a null content leaves both unchecked.
                val inPersonChecked = item.announcementContent?.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.ALL || 
                                      item.announcementContent?.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.IN_PERSON
                val inPersonListener = IxsarenCheckbox.OnCheckChangedListener { _, checked ->
                    handler.onRecipientsAllChanged("in-person", checked)
                }
                checkboxDataList.add(CheckboxData(inPersonLabel, checked = inPersonChecked, onCheckedChange = inPersonListener))

                // Remote checkbox
                val remoteAttendees = info.remoteAttendeesCount.toIntOrNull() ?: 0
                val remoteLabel = context.getString(R.string.home_adminTool_announcement_remoteAttendees, remoteAttendees)
                val remoteChecked = item.announcementContent?.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.ALL || 
                                    item.announcementContent?.recipientsFilterAttendeeType == AdminAnnouncement.AttendeeType.REMOTE
                val remoteListener = IxsarenCheckbox.OnCheckChangedListener { _, checked ->
                    handler.onRecipientsAllChanged("remote", checked)
                }
                checkboxDataList.add(CheckboxData(remoteLabel, checked = remoteChecked, onCheckedChange = remoteListener))
                inPersonRemoteGroup.accessor.setCheckboxDataList(checkboxDataList)
                inPersonRemoteGroup.accessor.setRequired(true)
                inPersonRemoteGroup.accessor.setErrorText(context.getString(R.string.generic_selectAtLeastOneOption))
            }

            // Radio 1: All attendees
            val allAttendees = info.allAttendeesCount.toIntOrNull() ?: 0
            val allAttendeesText = context.getString(R.string.home_adminTool_announcement_allAttendees, allAttendees)
            // This radio is checked only when the stored filter type is ATTENDEE_TYPES; which
            // attendee boxes are ticked is read separately above.
            val allAttendeesChecked = item.announcementContent?.recipientsFilterType == RecipientsFilterType.ATTENDEE_TYPES
            // Only the newly checked radio reports; unchecking of the other radios is not
            // forwarded, so the handler learns of a change from the single selected key.
            val allAttendeesListener = IxsarenRadio.OnCheckChangedListener { _, checked ->
                if (checked) handler.onRecipientsKeySelected(RecipientsFilterType.ATTENDEE_TYPES)
            }
            radioDataList.add(RadioData(allAttendeesText, checked = allAttendeesChecked, onCheckedChange = allAttendeesListener, child = inPersonRemoteGroup))

            // Radio 2: Filter by ticket type
            var ticketTypeGroup: IxsarenCheckboxGroup? = null
            // Ticket checkboxes are built only when the event has tickets; with none,
            // ticketTypeGroup stays null and the ticket radio is disabled with an explanatory text
            // instead.
            if (info.tickets.isNotEmpty()) {
                ticketTypeGroup = IxsarenCheckboxGroup(this.context)
                val checkboxDataList = ArrayList<CheckboxData>()
                for (ticket in info.tickets) {
                    val name = ParsingUtil.safeGetStr(ticket, "name", "")
                    val count = ParsingUtil.safeGetStr(ticket, "attendee_count", "0")
                    // The lookup key holds only "type" and "ticket_type_id", both as strings;
                    // contains uses map equality, so a stored map matches only if it has exactly
                    // these two entries with equal string values, whatever its map class.
                    val ticketMap = LinkedHashMap<String, Any>()
                    ticketMap["type"] = ParsingUtil.safeGetStr(ticket, "type", "")
                    ticketMap["ticket_type_id"] = ParsingUtil.safeGetStr(ticket, "ticket_type_id", "")

                    // Label is the ticket name plus its attendee count in brackets, for example a
                    // ticket named VIP with count 25 reads "VIP (25)"; missing fields fall back to
                    // an empty name and "0".
                    val label = "$name ($count)"
                    val checked = item.announcementContent?.recipientsFilterTicket?.contains(ticketMap) == true
                    val listener = IxsarenCheckbox.OnCheckChangedListener { _, checked ->
                        handler.onRecipientsTicketChanged(ticketMap, checked)
                    }
                    checkboxDataList.add(CheckboxData(label, checked = checked, onCheckedChange = listener))
                }
                ticketTypeGroup.accessor.setCheckboxDataList(checkboxDataList)
                ticketTypeGroup.accessor.setRequired(true)
                ticketTypeGroup.accessor.setErrorText(context.getString(R.string.home_adminTool_announcement_ticketTypeError))
            }
            // An empty text when tickets exist; otherwise the disabled-reason text, shown together
            // with the Disabled status chosen on the next line.
            val ticketError: CharSequence = if (info.tickets.isNotEmpty()) "" else context.getText(R.string.home_adminTool_announcement_specificAttendeeTicketType_disabled)
            val ticketStatus = if (info.tickets.isNotEmpty()) IxsarenRadio.Status.Normal else IxsarenRadio.Status.Disabled
            val ticketText = context.getString(R.string.home_adminTool_announcement_specificAttendeeTicketType)
            val ticketChecked = item.announcementContent?.recipientsFilterType == RecipientsFilterType.TICKETS
            val ticketListener = IxsarenRadio.OnCheckChangedListener { _, checked ->
                if (checked) handler.onRecipientsKeySelected(RecipientsFilterType.TICKETS)
            }
            // Positional arguments in the order text, error text, checked, status, listener,
            // child, the same order the schedule radio uses in initHolderWhenToSend.
            radioDataList.add(RadioData(ticketText, ticketError, ticketChecked, ticketStatus, ticketListener, ticketTypeGroup))

            // Radio 3: Filter by category
            val categoriesGroup = IxsarenCheckboxGroup(this.context)
            val categoriesCheckboxDataList = ArrayList<CheckboxData>()
            for (category in info.categories) {
                val name = ParsingUtil.safeGetStr(category, "name", "")
                val count = ParsingUtil.safeGetStr(category, "count", "0")

                val label = "$name ($count)"
                // Categories are matched by name alone, so two categories with the same name are
                // both checked or both unchecked.
                val checked = item.announcementContent?.recipientsFilterCategory?.contains(name) == true
                val listener = IxsarenCheckbox.OnCheckChangedListener { _, checked ->
                    handler.onRecipientsCategoriesChanged(name, checked)
                }
                categoriesCheckboxDataList.add(CheckboxData(label, checked = checked, onCheckedChange = listener))
            }
            categoriesGroup.accessor.setCheckboxDataList(categoriesCheckboxDataList)
            categoriesGroup.accessor.setRequired(true)
            categoriesGroup.accessor.setErrorText(context.getString(R.string.home_adminTool_announcement_categoryError))
            val categoriesText = context.getString(R.string.home_adminTool_announcement_specificAttendeeCategory)
            val categoriesChecked = item.announcementContent?.recipientsFilterType == RecipientsFilterType.CATEGORIES
            val categoriesListener = IxsarenRadio.OnCheckChangedListener { _, checked ->
                if (checked) handler.onRecipientsKeySelected(RecipientsFilterType.CATEGORIES)
            }
            radioDataList.add(RadioData(categoriesText, checked = categoriesChecked, onCheckedChange = categoriesListener, child = categoriesGroup))

            // Radio 4: Session

            val searchButton = IxsarenSearchButton(this.context)
            searchButton.accessor.hint = context.getString(R.string.home_adminTool_announcement_searchBySessionName)
            searchButton.accessor.description = context.getString(R.string.home_adminTool_announcement_searchBySessionName_desc)
            // Shows the selected session name, or whatever sessionName holds if nothing was
            // picked; picking is done by the handler after the button is clicked.
            searchButton.accessor.content = item.sessionName
            searchButton.accessor.errorText = context.getString(R.string.home_adminTool_announcement_sessionError)
            searchButton.accessor.required = true
            searchButton.accessor.onClickListener = View.OnClickListener { handler.onSearchSessionButtonClicked() }
            // One-shot flag: the session button validates on this bind only, and the flag is
            // cleared so a later rebind (for example after scrolling) does not show the error
            // again.
            if (item.shouldValidateSession) {
                searchButton.accessor.validate()
                item.shouldValidateSession = false
            }

            // With a session ID set the label includes sessionAddCount, for example a count of 40
            // fills the withCount text with 40; a null or empty ID uses the plain label.
            val sessionText = if (item.announcementContent?.recipientsFilterSessionID != null && !item.announcementContent?.recipientsFilterSessionID.isNullOrEmpty()) {
                context.getString(R.string.home_adminTool_announcement_specificSession_withCount, item.sessionAddCount)
            } else {
                context.getString(R.string.home_adminTool_announcement_specificSession)
            }
            val sessionChecked = item.announcementContent?.recipientsFilterType == RecipientsFilterType.SESSION
            val sessionListener = IxsarenRadio.OnCheckChangedListener { _, checked ->
                if (checked) handler.onRecipientsKeySelected(RecipientsFilterType.SESSION)
            }
            radioDataList.add(RadioData(sessionText, checked = sessionChecked, onCheckedChange = sessionListener, child = searchButton))

            // Radio 5: Exclude by category
            val categoriesExcludeGroup = IxsarenCheckboxGroup(this.context)
            val categoriesExcludeCheckboxDataList = ArrayList<CheckboxData>()
            // Built from the same category list as radio 3, but ticks and callbacks use the
            // excluded-category set, so a category can be included in one filter and excluded in
            // the other independently.
            for (category in info.categories) {
                val name = ParsingUtil.safeGetStr(category, "name", "")
                val count = ParsingUtil.safeGetStr(category, "count", "0")

                val label = "$name ($count)"
                val checked = item.announcementContent?.recipientsFilterCategoryExcluded?.contains(name) == true
                val listener = IxsarenCheckbox.OnCheckChangedListener { _, checked ->
                    handler.onRecipientsExcludedCategoriesChanged(name, checked)
                }
                categoriesExcludeCheckboxDataList.add(CheckboxData(label, checked = checked, onCheckedChange = listener))
            }
            categoriesExcludeGroup.accessor.setCheckboxDataList(categoriesExcludeCheckboxDataList)
            categoriesExcludeGroup.accessor.setRequired(true)
            categoriesExcludeGroup.accessor.setErrorText(context.getString(R.string.home_adminTool_announcement_categoryError))
            val categoriesExcludeText = context.getString(R.string.home_adminTool_announcement_excludeSpecificAttendeeCategory)
            val categoriesExcludeChecked = item.announcementContent?.recipientsFilterType == RecipientsFilterType.EXCLUDE_CATEGORIES
            val categoriesExcludeListener = IxsarenRadio.OnCheckChangedListener { _, checked ->
                if (checked) handler.onRecipientsKeySelected(RecipientsFilterType.EXCLUDE_CATEGORIES)
            }
            radioDataList.add(RadioData(categoriesExcludeText, checked = categoriesExcludeChecked, onCheckedChange = categoriesExcludeListener, child = categoriesExcludeGroup))

            // The radio list is handed over only after all five children exist, because each
            // RadioData holds its child view.
            holder.radioGroup.accessor.setRadioDataList(radioDataList)

            /** START Validation **/
            if (item.shouldValidateComponent) {
                inPersonRemoteGroup?.accessor?.validate()
                ticketTypeGroup?.accessor?.validate()
                categoriesGroup.accessor.validate()
                searchButton.accessor.validate()
                categoriesExcludeGroup.accessor.validate()

                // Reset validation
                item.shouldValidateComponent = false
            }
            /** END Validation **/
        }
    }

    /**
     * Binds the reply-to email field: label, description and error text come from the item, and
     * every text change is forwarded with the REPLY_TO_EMAIL purpose.
     */
    private fun initHolderTextInputReplyToEmail(holder: ViewHolderNewAnnouncementTextInput, position: Int) {
        val item = getItem(position)
        holder.textInput.accessor.setLabel(item.label)
        holder.textInput.accessor.setDescription(item.description)
        holder.textInput.accessor.setErrorText(item.errorText)
        holder.textInput.accessor.setImeOption(EditorInfo.IME_ACTION_NEXT)

        // Forwards the whole current text on each change, not just the edit, so the handler can
        // store it directly.
        holder.textInput.accessor.setTextChangedListener { handler.onTextChanged(NewAnnouncementFragment.Companion.InputTextPurpose.REPLY_TO_EMAIL, holder.textInput.accessor.getText()) }
        // Extra rule run with the field's own validation: the trimmed text must pass EmailUtil, so
        // an address with leading or trailing spaces is judged on the trimmed value; returning
        // null means the text passes.
        holder.textInput.accessor.setExtraValidation {
            if (!EmailUtil.isEmailValid(it.accessor.getText().trim())) {
                return@setExtraValidation context.getString(R.string.home_adminTool_announcement_emailNotValid)
            }
            return@setExtraValidation null
        }
        val content = item.announcementContent?.replyToEmail ?: ""
        // Text is written only when the stored value is non-empty; an empty value leaves the
        // field's current text untouched.
        if (content.isNotEmpty()) {
            holder.textInput.accessor.setText(content)
        }

        /** START Validation **/
        if (item.shouldValidateComponent) {
            holder.textInput.accessor.validate()

            // Reset validation
            item.shouldValidateComponent = false
        }
        /** END Validation **/
    }

    /**
     * Binds the subject field the same way as the reply-to field but with the TITLE purpose and no
     * extra email rule.
     */
    private fun initHolderTextInputTitle(holder: ViewHolderNewAnnouncementTextInput, position: Int) {
        val item = getItem(position)
        holder.textInput.accessor.setLabel(item.label)
        holder.textInput.accessor.setDescription(item.description)
        holder.textInput.accessor.setErrorText(item.errorText)
        holder.textInput.accessor.setImeOption(EditorInfo.IME_ACTION_NEXT)

        holder.textInput.accessor.setTextChangedListener { handler.onTextChanged(NewAnnouncementFragment.Companion.InputTextPurpose.TITLE, holder.textInput.accessor.getText()) }
        // A null content or empty title writes nothing, so the field keeps its current text.
        val content = item.announcementContent?.title ?: ""
        if (content.isNotEmpty()) {
            holder.textInput.accessor.setText(content)
        }

        /** START Validation **/
        if (item.shouldValidateComponent) {
            holder.textInput.accessor.validate()

            // Reset validation
            item.shouldValidateComponent = false
        }
        /** END Validation **/
    }

    /**
     * Rich-text bodies cannot be edited in this field: only the preview button is shown, which
     * passes the whole announcement to the handler; plain bodies get the editable large field.
     */
    private fun initHolderTextInputBody(holder: ViewHolderNewAnnouncementTextInputLargeField, position: Int) {
        val item = getItem(position)

        if (item.announcementContent?.isRichText == true) {
            holder.llRichText.visibility = VISIBLE
            holder.wbRichText.accessor.setBtnClickListener { handler.onAnnouncementPreviewClicked(item.announcementContent) }
            holder.textInputLargeField.visibility = GONE
        } else {
            holder.llRichText.visibility = GONE
            holder.textInputLargeField.visibility = VISIBLE
            holder.textInputLargeField.accessor.setLabel(item.label)
            holder.textInputLargeField.accessor.setDescription(item.description)
            holder.textInputLargeField.accessor.setErrorText(item.errorText)

            // Sends the full body text with the BODY purpose on every change.
            holder.textInputLargeField.accessor.setTextChangedListener { handler.onTextChanged(NewAnnouncementFragment.Companion.InputTextPurpose.BODY, holder.textInputLargeField.accessor.getText()) }
            val content = item.announcementContent?.content ?: ""
            if (content.isNotEmpty()) {
                holder.textInputLargeField.accessor.setText(content)
            }

            /** START Validation **/
            if (item.shouldValidateComponent) {
                holder.textInputLargeField.accessor.validate()

                // Reset validation
                item.shouldValidateComponent = false
            }
            /** END Validation **/
        }
    }

    /**
     * Review-page summary of the chosen recipients with an edit link; the link is set up before
     * the null check so its enabled look is correct even when there is nothing to summarise.
     */
    private fun initHolderRecipients(holder: ViewHolderNewAnnouncementRecipients, position: Int) {
        val item = getItem(position)
        if (item.shouldDisableEdit) {
            // Disabled look is half transparency plus no click listener; both branches reset alpha
            // and listener because holders are recycled.
            holder.tvEdit.alpha = 0.5f
            holder.tvEdit.setOnClickListener(null)
        } else {
            holder.tvEdit.alpha = 1f
            holder.tvEdit.setOnClickListener { handler.onEditRecipientsClicked() }
        }
        // Returns before tvRecipients is set, so with missing info or content the text view keeps
        // whatever it showed before.
        if (item.announcementInfo == null || item.announcementContent == null) return

        // The result is assigned, so this when must cover every RecipientsFilterType; adding a
        // filter type needs a branch here.
        val recipientText = when (item.announcementContent!!.recipientsFilterType) {
            RecipientsFilterType.ATTENDEE_TYPES -> {
                // Shows the matching attendee-type label with its parsed count; any other attendee
                // type gives an empty summary.
                when (item.announcementContent!!.recipientsFilterAttendeeType) {
                    AdminAnnouncement.AttendeeType.ALL -> {
                        val amount = item.announcementInfo?.allAttendeesCount?.toIntOrNull() ?: 0
                        context.getString(R.string.home_adminTool_announcement_allAttendees, amount)
                    }
                    AdminAnnouncement.AttendeeType.IN_PERSON -> {
                        val amount = item.announcementInfo?.inPersonAttendeesCount?.toIntOrNull() ?: 0
                        context.getString(R.string.home_adminTool_announcement_inPersonAttendees, amount)
                    }
                    AdminAnnouncement.AttendeeType.REMOTE -> {
                        val amount = item.announcementInfo?.remoteAttendeesCount?.toIntOrNull() ?: 0
                        context.getString(R.string.home_adminTool_announcement_remoteAttendees, amount)
                    }
                    else -> ""
                }
            }
            // Lists selected tickets in the order of info.tickets, joined by ", ", for example
            // "VIP (25), General (120)"; selected tickets not present in info.tickets are left
            // out.
            RecipientsFilterType.TICKETS -> {
                val info = item.announcementInfo!!
                val stringBuilder = StringBuilder()
                for (ticket in info.tickets) {
                    val ticketMap = LinkedHashMap<String, Any>()
                    ticketMap["type"] = ParsingUtil.safeGetStr(ticket, "type", "")
                    ticketMap["ticket_type_id"] = ParsingUtil.safeGetStr(ticket, "ticket_type_id", "")
                    // Same two-key map as on the selection page, so a ticket is listed only when
                    // an equal map is in recipientsFilterTicket.
                    if (item.announcementContent!!.recipientsFilterTicket.contains(ticketMap)) {
                        // A separator is added before every entry except the first, so the text
                        // never starts or ends with a comma.
                        if (stringBuilder.toString().isNotEmpty()) {
                            stringBuilder.append(", ")
                        }
                        val name = ParsingUtil.safeGetStr(ticket, "name", "")
                        val count = ParsingUtil.safeGetStr(ticket, "attendee_count", "0")
                        stringBuilder.append("$name ($count)")
                    }
                }
                stringBuilder.toString()
            }
            // Included categories are listed in the event's category order with their counts;
            // matching is by name only.
            RecipientsFilterType.CATEGORIES -> {
                val info = item.announcementInfo!!
                val stringBuilder = StringBuilder()
                for (category in info.categories) {
                    val name = ParsingUtil.safeGetStr(category, "name", "")
                    if (item.announcementContent!!.recipientsFilterCategory.contains(name)) {
                        val count = ParsingUtil.safeGetStr(category, "count", "0")

                        if (stringBuilder.toString().isNotEmpty()) {
                            stringBuilder.append(", ")
                        }
                        stringBuilder.append("$name ($count)")
                    }
                }
                stringBuilder.toString()
            }
            // Session summary is the name and count, for example "Keynote (40)"; no lookup in
            // announcementInfo is needed.
            RecipientsFilterType.SESSION -> {
                "${item.sessionName} (${item.sessionAddCount})"
            }
            RecipientsFilterType.EXCLUDE_CATEGORIES -> {
                val info = item.announcementInfo!!
                val stringBuilder = StringBuilder()
                for (category in info.categories) {
                    val name = ParsingUtil.safeGetStr(category, "name", "")
                    if (item.announcementContent!!.recipientsFilterCategoryExcluded.contains(name)) {
                        val count = ParsingUtil.safeGetStr(category, "count", "0")

                        if (stringBuilder.toString().isNotEmpty()) {
                            stringBuilder.append(", ")
                        }
                        stringBuilder.append("$name ($count)")
                    }
                }
                // The excluded list is placed into a prefix string resource; with nothing excluded
                // the resource gets an empty string.
                context.getString(R.string.announcement_review_excludeCategory_prefix, stringBuilder.toString())
            }
        }

        holder.tvRecipients.text = recipientText
    }

    /**
     * Review-page summary of the compose step: edit link, reply-to address, subject and either a
     * rich-text preview button or a collapsible plain body.
     */
    private fun initHolderComposeAnnouncement(holder: ViewHolderNewAnnouncementComposeAnnouncement, position: Int) {
        val item = getItem(position)
        if (item.shouldDisableEdit) {
            holder.tvEdit.alpha = 0.5f
            holder.tvEdit.setOnClickListener(null)
        } else {
            holder.tvEdit.alpha = 1f
            holder.tvEdit.setOnClickListener { handler.onEditComposeAnnouncementClicked() }
        }
        // Returns after only the edit link is set, so with null content the text views keep their
        // previous values.
        if (item.announcementContent == null) return

        // Values are trimmed for display only; the stored announcement is not changed.
        holder.tvReplyToEmail.text = item.announcementContent!!.replyToEmail.trim()
        holder.tvSubject.text = item.announcementContent!!.title.trim()

        if (item.announcementContent?.isRichText == true) {
            holder.llRichText.visibility = VISIBLE
            holder.wbRichText.accessor.setBtnClickListener { handler.onAnnouncementPreviewClicked(item.announcementContent) }
            holder.tvBody.visibility = GONE
            // The see-more link is hidden here too, because a recycled holder may have shown it
            // for a plain body.
            holder.tvSeeMore.visibility = GONE
        } else {
            holder.llRichText.visibility = GONE
            holder.tvBody.visibility = VISIBLE
            holder.tvBody.text = item.announcementContent!!.content.trim()

            // Line count and ellipsis are known only after the TextView has laid out the new text,
            // so the check runs in a posted task on the view's message queue.
            holder.tvBody.post {
                // Shows the toggle when the body spans several lines, or when it fits one line
                // only because it is already collapsed and cut off; for example a three-line body
                // collapsed to maxLines 1 reports lineCount 1 with ellipsis count above 0, so the
                // toggle stays.
                if (holder.tvBody.lineCount > 1 || (holder.tvBody.lineCount == 1 && holder.tvBody.layout.getEllipsisCount(0) > 0)) {
                    holder.tvSeeMore.visibility = VISIBLE
                    // bodyCollapsed decides the state: collapsed shows one ellipsized line and an
                    // underlined see-more link, expanded removes the line limit and shows
                    // see-less.
                    if (item.bodyCollapsed) {
                        holder.tvSeeMore.text = TextUtil.getHtmlText("<u>${context.getString(R.string.generic_seeMore)}</u>")
                        holder.tvBody.maxLines = 1
                        holder.tvBody.ellipsize = TextUtils.TruncateAt.END
                    } else {
                        holder.tvSeeMore.text = TextUtil.getHtmlText("<u>${context.getString(R.string.generic_seeLess)}</u>")
                        holder.tvBody.maxLines = Int.MAX_VALUE
                        holder.tvBody.ellipsize = null
                    }
                    // Flips the item's flag first and then asks the handler to rebind, so the new
                    // state comes from the item on the next bind and not from the views.
                    holder.tvSeeMore.setOnClickListener {
                        item.bodyCollapsed = !item.bodyCollapsed
                        handler.onSeeMoreLessClicked(holder.bindingAdapterPosition)
                    }
                } else {
                    // Short bodies get no toggle and keep the maxLines set by an earlier bind of
                    // this holder.
                    holder.tvSeeMore.visibility = GONE
                }
            }
        }
    }

    /**
     * Send-option radio boxes for both channels, in-app with email when the app is not downloaded,
     * and in-app only; the whole group is disabled when editing is not allowed.
     */
    private fun initHolderRadioBoxGroup(holder: ViewHolderNewAnnouncementRadioBoxGroup, position: Int) {
        val item = getItem(position)

        holder.radioBoxGroup.accessor.disabled = item.shouldDisableEdit
        val radioBoxDataList = ArrayList<RadioBoxData>()
        // Radio 1
        val both = context.getString(R.string.home_adminTool_announcement_both)
        val bothDescription = context.getString(R.string.home_adminTool_announcement_both_desc)
        // Each box is checked when the stored option equals its own option; a null content leaves
        // all three unchecked.
        val bothChecked = (item.announcementContent?.option ?: null) == AdminAnnouncement.SendOptions.BOTH
        // These listeners ignore the checked flag, so the handler is called on any state change of
        // the box, not only when it becomes checked.
        val onChangedListener1 = IxsarenRadioBox.OnCheckChangedListener { _, _ ->
            handler.onSendOptionsChanged(AdminAnnouncement.SendOptions.BOTH)
        }
        radioBoxDataList.add(RadioBoxData(both, bothDescription, bothChecked, onCheckedChange = onChangedListener1))

        // Radio 2
        val inAppAndEmailIfNotDownload = context.getString(R.string.home_adminTool_announcement_inApp_emailOnlyNotDownloaded)
        val inAppAndEmailIfNotDownloadDescription = context.getString(R.string.home_adminTool_announcement_inApp_emailOnlyNotDownloaded_desc)
        val inAppAndEmailIfNotDownloadChecked = (item.announcementContent?.option ?: null) == AdminAnnouncement.SendOptions.IN_APP_EMAIL_IF_NO_APP
        val onChangedListener2 = IxsarenRadioBox.OnCheckChangedListener { _, _ ->
            handler.onSendOptionsChanged(AdminAnnouncement.SendOptions.IN_APP_EMAIL_IF_NO_APP)
        }
        radioBoxDataList.add(RadioBoxData(inAppAndEmailIfNotDownload, inAppAndEmailIfNotDownloadDescription, inAppAndEmailIfNotDownloadChecked, onCheckedChange = onChangedListener2))

        // Radio 3
        val inAppOnly = context.getString(R.string.home_passportReport_optionReview_sendEmail)
        val inAppOnlyDescription = context.getString(R.string.home_adminTool_announcement_inApp_desc)
        val inAppOnlyChecked = (item.announcementContent?.option ?: null) == AdminAnnouncement.SendOptions.IN_APP_ONLY
        val onChangedListener3 = IxsarenRadioBox.OnCheckChangedListener { _, _ ->
            handler.onSendOptionsChanged(AdminAnnouncement.SendOptions.IN_APP_ONLY)
        }
        radioBoxDataList.add(RadioBoxData(inAppOnly, inAppOnlyDescription, inAppOnlyChecked, onCheckedChange = onChangedListener3))

        holder.radioBoxGroup.accessor.setRadioBoxDataList(radioBoxDataList)
    }

    /**
     * Collapsible advanced settings holding one checked-in-attendees-only checkbox whose
     * availability depends on send timing, attendee check-ins and edit permission.
     */
    private fun initHolderAdvancedSettings(holder: ViewHolderNewAnnouncementAdvancedSettings, position: Int) {
        val item = getItem(position)

        // Expand the settings when sending now with the checked-in-only option selected
        if (item.shouldBeSentNow && item.announcementContent?.checkedInAttOnly == true) {
            item.advancedSettingsEnabled = true
        }

        // Arrow angle shows the state: 360 degrees when open, 270 when closed; the same mapping is
        // repeated in the toggle listener below.
        holder.ivToggle.rotation = if (item.advancedSettingsEnabled) 360F else 270F
        holder.checkboxBoxGroup.visibility = if (item.advancedSettingsEnabled) VISIBLE else GONE

        val checkboxBoxDataList = ArrayList<CheckboxBoxData>()
        // Checkbox 1
        val onlyCheckedInAttendees = context.getString(R.string.home_adminTool_announcement_onlyCheckedIn_desc)
        // The reason text is picked in order: scheduled sends get the scheduled message, sending
        // now without checked-in attendees gets the disabled message, and otherwise no text.
        val errorText = if (!item.shouldBeSentNow) {
            context.getString(R.string.home_adminTool_announcement_onlyCheckedIn_scheduled)
        } else {
            if (!item.hasCheckedInAttendee) {
                context.getString(R.string.home_adminTool_announcement_onlyCheckedIn_disabled)
            } else {
                ""
            }
        }
        // The checkbox is usable only when editing is allowed, the announcement is sent now and at
        // least one attendee has checked in; any one failing disables it.
        val status = if (!item.shouldDisableEdit && item.shouldBeSentNow && item.hasCheckedInAttendee) IxsarenCheckboxBox.Status.Normal else IxsarenCheckboxBox.Status.Disabled
        val onlyCheckedInAttendeesChecked = item.announcementContent != null && item.announcementContent!!.checkedInAttOnly
        val onChangedListener = IxsarenCheckboxBox.OnCheckChangedListener { _, checked ->
            handler.onAdvancedSettingChanged(checked)
        }
        checkboxBoxDataList.add(CheckboxBoxData(onlyCheckedInAttendees, errorText, onlyCheckedInAttendeesChecked, status, onChangedListener))

        holder.checkboxBoxGroup.accessor.checkboxBoxDataList = checkboxBoxDataList

        // Expanding or collapsing changes the item and the views directly without a rebind; only
        // expanding asks the handler to scroll to the bottom so the revealed checkbox can be seen.
        holder.llToggle.setOnClickListener {
            item.advancedSettingsEnabled = !item.advancedSettingsEnabled
            holder.ivToggle.rotation = if (item.advancedSettingsEnabled) 360F else 270F
            holder.checkboxBoxGroup.visibility = if (item.advancedSettingsEnabled) VISIBLE else GONE
            if (item.advancedSettingsEnabled) {
                handler.scrollToBottom()
            }
        }
    }

    /**
     * Template rows return early when the title is empty, so a recycled row with an empty template
     * keeps its old label and click listener.
     */
    private fun initHolderTemplate(holder: ViewHolderNewAnnouncementTemplate, position: Int) {
        val item = getItem(position)
        if (item.template.title.isEmpty()) return

        // Only the row at adapter position 1 shows the top separator; every other template row
        // hides it, which is needed for recycled holders.
        if (position == 1) {
            holder.topSeparator.visibility = VISIBLE
        } else {
            holder.topSeparator.visibility = GONE
        }

        holder.label.text = item.template.title
        // The click passes this row's template object to the handler.
        holder.root.setOnClickListener { handler.onTemplateClicked(item.template) }
    }

    /**
     * A text section shows the title of the item's template field; an empty title writes nothing.
     */
    private fun initHolderTextSection(holder: ViewHolderTextSection, position: Int) {
        val item = getItem(position)
        if (item.template.title.isEmpty()) return

        holder.title.text = item.template.title
    }

    /**
     * Builds a send-now radio and a schedule radio whose child is a date/time picker, then runs
     * date checks and, when asked, the full schedule-time checks.
     */
    private fun initHolderWhenToSend(holder: ViewHolderNewAnnouncementWhenToSend, position: Int) {
        val item = getItem(position)
        val radioDataList = ArrayList<RadioData>()
        holder.radioGroup.accessor.label = context.getString(R.string.home_passportReport_whenToSend)
        // Only the label is set when info or content is null; the radio list from an earlier bind
        // stays.
        if (item.announcementInfo == null || item.announcementContent == null) return

        // Radio 1: Send Now
        val sendNow = context.getString(R.string.home_adminTool_announcement_sendNow)
        val sendNowChecked = item.shouldBeSentNow
        val onChangedListener1 = IxsarenRadio.OnCheckChangedListener { _, checked ->
            if (checked) handler.onWhenToSendChanged(true)
        }
        radioDataList.add(RadioData(sendNow, checked = sendNowChecked, onCheckedChange = onChangedListener1))

        // Radio 2: Date & Time Selection
        val dateTimePickerGroup = LinearLayout(context)
        dateTimePickerGroup.addView(inflater.inflate(R.layout.item_new_announcement_date_time_picker, dateTimePickerGroup, false))
        val dateTimePicker = ViewHolderNewAnnouncementDateTimePicker(dateTimePickerGroup)
        dateTimePicker.tvDate.text = item.selectedDateString
        dateTimePicker.tvTime.text = item.selectedTimeString
        dateTimePicker.tvTimeZone.text = context.getString(R.string.generic_timeZone_identifier, item.timeZoneString)
        // Disabled mode greys both boxes, removes their click listeners and disables the whole
        // radio group; the normal branch sets every one of these back because holders are
        // recycled.
        if (item.shouldDisableEdit) {
            holder.radioGroup.accessor.disabled = true
            dateTimePicker.llDate.background = AppCompatResources.getDrawable(context, R.drawable.shape_box_disabled)
            dateTimePicker.llTime.background = AppCompatResources.getDrawable(context, R.drawable.shape_box_disabled)
            dateTimePicker.llDate.setOnClickListener(null)
            dateTimePicker.llTime.setOnClickListener(null)
            dateTimePicker.tvDate.setTextColor(context.getColor(R.color.on_surface_60))
            dateTimePicker.tvTime.setTextColor(context.getColor(R.color.on_surface_60))
        } else {
            holder.radioGroup.accessor.disabled = false
            dateTimePicker.llDate.background = AppCompatResources.getDrawable(context, R.drawable.shape_box_normal)
            dateTimePicker.llTime.background = AppCompatResources.getDrawable(context, R.drawable.shape_box_normal)
            dateTimePicker.llDate.setOnClickListener { handler.onSelectDateClicked() }
            dateTimePicker.llTime.setOnClickListener { handler.onSelectTimeClicked() }
            dateTimePicker.tvDate.setTextColor(context.getColor(R.color.on_surface_50))
            dateTimePicker.tvTime.setTextColor(context.getColor(R.color.on_surface_50))
        }

        val scheduleSendTime = context.getString(R.string.home_adminTool_announcement_scheduleSendTime)
        val scheduleSendTimeChecked = !item.shouldBeSentNow
        // Scheduling is not offered for session-filtered announcements; the schedule radio is then
        // disabled with an explanation, while send now stays available.
        val allowSendTime = item.announcementContent?.recipientsFilterType != RecipientsFilterType.SESSION
        val status = if (allowSendTime) IxsarenRadio.Status.Normal else IxsarenRadio.Status.Disabled
        val errorText = if (allowSendTime) "" else context.getString(R.string.announcement_schedule_notAvailable)
        val onChangedListener2 = IxsarenRadio.OnCheckChangedListener { _, checked ->
            if (checked) handler.onWhenToSendChanged(false)
        }
        radioDataList.add(RadioData(scheduleSendTime, errorText, scheduleSendTimeChecked, status, onChangedListener2, dateTimePickerGroup))
        holder.radioGroup.accessor.setRadioDataList(radioDataList)

        /** START Validation **/
        if (item.shouldValidateDate) {
            item.shouldValidateDate = false
            if (item.selectedDateString.isEmpty()) {
                dateTimePicker.llDate.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
                dateTimePicker.llDateError.visibility = VISIBLE
                dateTimePicker.tvDateError.text = context.getString(R.string.announcementReview_error_dateRequired)
            } else {
                dateTimePicker.llDate.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_normal)
                dateTimePicker.llDateError.visibility = GONE
            }
        }

        // Full schedule check: all date and time errors are reset first, then the tests below run
        // in order and only the first failure is shown; this flag is not cleared here.
        if (item.shouldValidateTime) {
            dateTimePicker.llDate.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_normal)
            dateTimePicker.llDateError.visibility = GONE
            dateTimePicker.llTime.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_normal)
            dateTimePicker.llTimeError.visibility = GONE

            // Parses the time with pattern "h:mm a", for example "3:30 PM" gives 15:30; an empty
            // or unparsable time falls back to the current time of day.
            val localTime = LocalDateTimeUtil.parse(item.selectedTimeString, "h:mm a")?.toLocalTime() ?: LocalDateTime().toLocalTime()
            // Parses the date with pattern "MMM d, yyyy" and sets the parsed hour and minute; an
            // unparsable date falls back to today with that time.
            val scheduledDate = LocalDateTimeUtil.parse(item.selectedDateString, "MMM d, yyyy")
                                        ?.withHourOfDay(localTime.hourOfDay)?.withMinuteOfHour(localTime.minuteOfHour)
                                        ?: LocalDateTime().withHourOfDay(localTime.hourOfDay).withMinuteOfHour(localTime.minuteOfHour)
            // The selection is a zone-less wall time, so it is compared with the current wall time
            // in the announcement's time zone rather than the device's.
            val timezone = TimezoneConversionUtil.getDateTimeZone(item.timeZoneString)
            val localToday = LocalDateTime.now(timezone)
            // Number of days in the current month, so the allowed window is 28 to 31 days ahead
            // depending on the month.
            val maxDay = localToday.toDateTime().dayOfMonth().maximumValue

            // Empty date is checked before empty time, so with both empty only the date error
            // appears.
            if (item.selectedDateString.isEmpty()) {
                dateTimePicker.llDate.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
                dateTimePicker.llDateError.visibility = VISIBLE
                dateTimePicker.tvDateError.text = context.getString(R.string.announcementReview_error_dateRequired)
            } else if (item.selectedTimeString.isEmpty()) {
                dateTimePicker.llTime.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
                dateTimePicker.llTimeError.visibility = VISIBLE
                dateTimePicker.tvTimeError.text = context.getString(R.string.announcementReview_error_timeRequired)
            } else if (scheduledDate.isAfter(localToday.plusDays(maxDay))) {
                dateTimePicker.llDate.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
                dateTimePicker.llDateError.visibility = VISIBLE
                dateTimePicker.tvDateError.text = context.getString(R.string.announcementReview_error_inAdvance)
                dateTimePicker.llTime.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
            } else if (scheduledDate.isBefore(localToday)) {
                dateTimePicker.llDate.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
                dateTimePicker.llDateError.visibility = VISIBLE
                dateTimePicker.tvDateError.text = context.getString(R.string.announcementReview_error_past)
                dateTimePicker.llTime.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
            } else if (item.selectedTimeString.isNotEmpty() && scheduledDate.isBefore(localToday.plusHours(1))) {
                dateTimePicker.llDate.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
                dateTimePicker.llDateError.visibility = VISIBLE
                dateTimePicker.tvDateError.text = context.getString(R.string.announcementReview_error_withOneHour)
                dateTimePicker.llTime.background = AppCompatResources.getDrawable(this.context, R.drawable.shape_box_error)
            }
        }
        /** END Validation **/
    }
}
