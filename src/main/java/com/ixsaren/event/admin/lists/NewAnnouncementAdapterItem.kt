/*
 * Describes one row of the new-announcement form list: type picks the row kind, and the mutable
 * fields hold what that row shows or validates. Each constructor fills only the fields its kind
 * needs and leaves the rest at their defaults, so a row reads empty strings, false flags or null
 * models for anything it was not given. Type.value gives each kind an int code, and fromValue
 * turns such a code back into a Type.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.models.AnnouncementTemplate
import com.ixsaren.event.admin.models.NewAnnouncementInfo

class NewAnnouncementAdapterItem {
    /**
     * Codes run from 0 to 13 with no gaps; a new kind needs both a new code here and a matching
     * branch in fromValue.
     */
    enum class Type(val value: Int) {
        Header(0),
        RecipientsSelection(1),
        // Email
        TextInputReplyToEmail(2),
        TextInputTitle(3),
        TextInputBody(4),
        Recipients(5),
        ComposeAnnouncement(6),
        SendOptions(7),
        // Push & SMS
        AdvancedSettings(8),
        // Misc
        Separator(9),
        // Template
        Template(10),
        TextSection(11),
        ComposeTemplateAnnouncement(12),
        WhenToSend(13);

        companion object {
            /**
             * Any unmatched int, such as -1 or 14, falls back to Header rather than failing.
             */
            fun fromValue(value: Int) : Type {
                return when (value) {
                    0 -> Header
                    1 -> RecipientsSelection
                    2 -> TextInputReplyToEmail
                    3 -> TextInputTitle
                    4 -> TextInputBody
                    5 -> Recipients
                    6 -> ComposeAnnouncement
                    7 -> SendOptions
                    8 -> AdvancedSettings
                    9 -> Separator
                    10 -> Template
                    11 -> TextSection
                    12 -> ComposeTemplateAnnouncement
                    13 -> WhenToSend
                    else -> Header
                }
            }
        }
    }

    // Common
    var type: Type = Type.Header
    /**
     * label, description and errorText are set only by the Compose Template Announcement
     * constructor; no constructor here assigns text.
     */
    var label: String = ""
    var description: String = ""
    var errorText: String = ""
    var text: String = ""

    /**
     * Starts as a new AnnouncementTemplate, so template is never null; only the Template list
     * constructor replaces it.
     */
    var template: AnnouncementTemplate = AnnouncementTemplate()

    // Message Body
    var bodyCollapsed: Boolean = true

    /**
     * No constructor sets advancedSettingsEnabled or bodyCollapsed, so they stay false and true
     * until assigned later.
     */
    var advancedSettingsEnabled: Boolean = false

    // For Add Session item only.
    var sessionName: String = ""
    var sessionAddCount: Int = 0

    // Schedule an Send
    var shouldBeSentNow: Boolean = true
    /**
     * shouldBeSentNow is overwritten only by the Advanced Settings and Schedule constructors; the
     * date, time and zone strings are set only by the Schedule constructor.
     */
    var selectedDateString: String = ""
    var selectedTimeString: String = ""
    var timeZoneString: String = ""

    //Template data
    var pageNumber: Int = 0
    /**
     * announcementInfo stays null, and pageNumber 0, unless a header, recipients, add-session or
     * schedule constructor supplies them.
     */
    var announcementInfo: NewAnnouncementInfo? = null

    //Announcement data
    var isEdit: Boolean = false
    /**
     * Stays null only for the type-only, Template, four-argument-less header and empty
     * constructors; every other constructor sets it.
     */
    var announcementContent: AdminAnnouncement? = null

    // Controls for task component. Can be used for other component as well.
    var shouldDisableEdit: Boolean = false
    var shouldValidateSession: Boolean = false // Only for Add Session item
    /**
     * All default to false; each constructor sets only those it is passed, e.g. Add Session sets
     * the session and component flags but leaves date and time false.
     */
    var shouldValidateComponent: Boolean = false
    var shouldValidateDate: Boolean = false
    var shouldValidateTime: Boolean = false

    // Controls for checked-in attendee.
    var hasCheckedInAttendee: Boolean = false // To show banner for Who Can View It section for checked-in.

    /**
     * Constructor of a header item for the given page
     */
    constructor(pageNumber: Int, announcementInfo: NewAnnouncementInfo) {
        // Leaves isEdit false, announcementContent null and shouldDisableEdit false.
        this.type = Type.Header
        this.pageNumber = pageNumber
        this.announcementInfo = announcementInfo
    }

    /**
     * Constructor of a header item for the given page with announcement data
     */
    constructor(pageNumber: Int, announcementInfo: NewAnnouncementInfo, isEdit: Boolean,
                announcementContent: AdminAnnouncement) {
        this.type = Type.Header
        this.pageNumber = pageNumber
        this.announcementInfo = announcementInfo
        this.isEdit = isEdit
        this.announcementContent = announcementContent
    }

    /**
     * Constructor of a header item for the given page with announcement data and edit control
     */
    constructor(pageNumber: Int, announcementInfo: NewAnnouncementInfo, isEdit: Boolean,
                announcementContent: AdminAnnouncement, shouldDisableEdit: Boolean) {
        // Same as the four-argument header form, plus shouldDisableEdit.
        this.type = Type.Header
        this.pageNumber = pageNumber
        this.announcementInfo = announcementInfo
        this.isEdit = isEdit
        this.announcementContent = announcementContent
        this.shouldDisableEdit = shouldDisableEdit
    }

    /**
     * Sets only the type; every other field keeps its default.
     */
    constructor(type: Type) {
        this.type = type
    }

    /**
     * Constructor of Template list item
     */
    constructor(type: Type, template :AnnouncementTemplate) {
        // Does not fix the type, so the caller must pass the kind that matches the row.
        this.type = type
        this.template = template
    }

    /**
     * Constructor of Compose Template Announcement body item
     */
    constructor(type: Type, label: String, description: String, errorText: String,
                announcementContent: AdminAnnouncement, shouldValidateComponent: Boolean) {
        this.type = type
        this.label = label
        this.description = description
        this.errorText = errorText
        this.announcementContent = announcementContent
        this.shouldValidateComponent = shouldValidateComponent
    }

    /**
     * Constructor of Send Options list item.
     */
    constructor(announcementContent: AdminAnnouncement) {
        // Type is fixed to SendOptions; shouldDisableEdit stays false, while the two-argument form
        // below sets it.
        this.type = Type.SendOptions
        this.announcementContent = announcementContent
    }

    /**
     * Constructor of Send Options list item.
     */
    constructor(announcementContent: AdminAnnouncement, shouldDisableEdit: Boolean) {
        this.type = Type.SendOptions
        this.announcementContent = announcementContent
        this.shouldDisableEdit = shouldDisableEdit
    }

    /**
     * Constructor of Advanced Settings list item.
     */
    constructor(hasCheckedInAttendee: Boolean, announcementContent: AdminAnnouncement,
                shouldBeSentNow: Boolean, shouldDisableEdit: Boolean) {
        // Type is fixed to AdvancedSettings; hasCheckedInAttendee is set only here.
        this.type = Type.AdvancedSettings
        this.hasCheckedInAttendee = hasCheckedInAttendee
        this.announcementContent = announcementContent
        this.shouldBeSentNow = shouldBeSentNow
        this.shouldDisableEdit = shouldDisableEdit
    }

    /**
     * Constructor of Recipients list item
     */
    constructor(type: Type, announcementInfo: NewAnnouncementInfo,
                announcementContent: AdminAnnouncement, shouldDisableEdit: Boolean) {
        // The six-argument form below additionally stores session name and count; both keep the
        // caller's type.
        this.type = type
        this.announcementInfo = announcementInfo
        this.announcementContent = announcementContent
        this.shouldDisableEdit = shouldDisableEdit
    }

    /**
     * Constructor of Recipients list item
     */
    constructor(type: Type, announcementInfo: NewAnnouncementInfo,
                announcementContent: AdminAnnouncement,
                sessionName: String, sessionAddCount: Int, shouldDisableEdit: Boolean) {
        this.type = type
        this.announcementInfo = announcementInfo
        this.announcementContent = announcementContent
        this.sessionName = sessionName
        this.sessionAddCount = sessionAddCount
        this.shouldDisableEdit = shouldDisableEdit
    }

    /**
     * Constructor of Add Session list item
     */
    constructor(type: Type, announcementInfo: NewAnnouncementInfo,
                announcementContent: AdminAnnouncement,
                sessionName: String, sessionAddCount: Int,
                shouldValidateSession: Boolean, shouldValidateComponent: Boolean) {
        // Differs from the six-argument recipients form by taking two validation flags instead of
        // shouldDisableEdit, which stays false here.
        this.type = type
        this.announcementInfo = announcementInfo
        this.announcementContent = announcementContent
        this.sessionName = sessionName
        this.sessionAddCount = sessionAddCount
        this.shouldValidateSession = shouldValidateSession
        this.shouldValidateComponent = shouldValidateComponent
    }

    /**
     * Constructor of Schedule item
     */
    constructor(type: Type, announcementInfo: NewAnnouncementInfo, announcementContent: AdminAnnouncement,
                shouldBeSentNow: Boolean, selectedDateString: String, selectedTimeString: String, timeZoneString: String,
                shouldValidateDate: Boolean, shouldValidateTime: Boolean, isEdit: Boolean, shouldDisableEdit: Boolean) {
        // The only constructor that sets the date, time and zone strings and the date and time
        // validation flags.
        this.type = type
        this.announcementInfo = announcementInfo
        this.announcementContent = announcementContent
        this.shouldBeSentNow = shouldBeSentNow
        this.selectedDateString = selectedDateString
        this.selectedTimeString = selectedTimeString
        this.timeZoneString = timeZoneString
        this.shouldValidateDate = shouldValidateDate
        this.shouldValidateTime = shouldValidateTime
        this.isEdit = isEdit
        this.shouldDisableEdit = shouldDisableEdit
    }

    /**
     * Leaves type Header, empty strings, zero ints, null models, a new template and every flag
     * false except shouldBeSentNow and bodyCollapsed.
     */
    constructor() {

    }
}
