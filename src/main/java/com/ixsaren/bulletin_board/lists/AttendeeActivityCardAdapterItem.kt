package com.ixsaren.bulletin_board.lists

import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

/**
 * One item of the attendee activity card list. Each constructor sets the type and only the fields
 * that type uses; all other fields keep their defaults.
 */
class AttendeeActivityCardAdapterItem : IxsarenRecyclerViewAdapterItem {

    /* Layout type of the item */
    var type = Type.EMPTY

    /* The topic message that holds the current record.
       The message must have specialInfo with type `attendee_activity_record_holder`. */
    var recordHolderMessage = TopicMessage()

    /* The high five reactions (count and myself status) for the record holder's answer. */
    var highFiveInteraction = NamedInteraction()

    /**
     * These three counts are used only by STATS and STATS_RETURNING_USERS items.
     */
    var totalParticipantCount = 0
    var newParticipantCount = 0
    var didRevealCard = false

    /* Should show header "Current Record Holder"? */
    var shouldShowRecordHeader = false

    /* Indicates whether the attendee is the current record holder */
    var isCurrentRecordHolder = false

    /* Indicates whether the attendee has just taken the record */
    var isNewRecordHolder = false

    /* Should show a separator between Current Record Holder and All Stars? */
    var shouldShowSeparator = false

    /* List of buckets for the returning users stats view */
    var buckets : List<Map<String, Any>> = emptyList()

    /* The text shown in the appreciate organizer view */
    var appreciateOrganizerText = ""

    /* Indicates whether the paticipant has thanked the organizer */
    var hasThankedOrganizer = false

    /**
     * The value is the integer form of the type, and fromValue must stay in step with it. A new
     * entry needs a new branch there, or its value falls back to EMPTY.
     */
    enum class Type(val value: Int) {
        EMPTY(0),
        STATS(1),
        STATS_RETURNING_USERS(2),
        RECORD_HOLDER(3),
        USE_IXSAREN_BUTTON(4),
        APPRECIATE_ORGANIZER(5);

        companion object {
            /**
             * Unknown values, such as 6 or -1, map to EMPTY instead of throwing.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> EMPTY
                    1 -> STATS
                    2 -> STATS_RETURNING_USERS
                    3 -> RECORD_HOLDER
                    4 -> USE_IXSAREN_BUTTON
                    5 -> APPRECIATE_ORGANIZER
                    else -> EMPTY
                }
            }
        }
    }

    /**
     * Constructor for empty view.
     */
    constructor() {
        this.type = Type.EMPTY
    }

    /**
     * Constructor for stats view.
     * @param totalParticipantCount Total number of participants who have answered the question.
     * @param newParticipantCount Number of participants who are new to the attendee activity card.
     * @param didRevealCard Did the current attendee reveal(answer) the card?
     */
    constructor(totalParticipantCount: Int, newParticipantCount: Int, didRevealCard: Boolean) {
        this.type = Type.STATS
        this.totalParticipantCount = totalParticipantCount
        this.newParticipantCount = newParticipantCount
        this.didRevealCard = didRevealCard
    }

    /**
     * Constructor for stats view.
     * @param totalParticipantCount Total number of participants who have answered the question.
     * @param newParticipantCount Number of participants who are new to the attendee activity card.
     * @param didRevealCard Did the current attendee reveal(answer) the card?
     * @param buckets List of buckets for the returning users stats.
     */
    constructor(
        totalParticipantCount: Int,
        newParticipantCount: Int,
        didRevealCard: Boolean,
        buckets: List<Map<String, Any>>
    ) {
        this.type = Type.STATS_RETURNING_USERS
        this.totalParticipantCount = totalParticipantCount
        this.newParticipantCount = newParticipantCount
        this.didRevealCard = didRevealCard
        this.buckets = buckets
    }

    /**
     * Constructor for type with no data: USE_IXSAREN_BUTTON
     */
    constructor(type: Type) {
        // Only the type is set here, so every data field keeps its default. Passing STATS, for
        // example, gives an item with zero counts and didRevealCard false.
        this.type = type
    }

    /**
     * Constructor for record holder view.
     * @param recordHolderMessage The topic message that holds the current record.
     *                            The message must have specialInfo with type
     *                            `attendee_activity_record_holder`.
     * @param shouldShowRecordHeader Should show header "Current Record Holder"?
     * @param isCurrentRecordHolder Indicates whether the attendee is the current record holder.
     * @param isNewRecordHolder Indicates whether the attendee has just taken the record.
     * @param highFiveInteraction The count and myself status of high five reactions.
     */
    constructor(recordHolderMessage: TopicMessage, shouldShowRecordHeader: Boolean,
                isCurrentRecordHolder: Boolean, isNewRecordHolder: Boolean,
                shouldShowSeparator: Boolean, highFiveInteraction: NamedInteraction) {
        this.type = Type.RECORD_HOLDER
        this.recordHolderMessage = recordHolderMessage
        this.shouldShowRecordHeader = shouldShowRecordHeader
        this.isCurrentRecordHolder = isCurrentRecordHolder
        this.isNewRecordHolder = isNewRecordHolder
        this.shouldShowSeparator = shouldShowSeparator
        this.highFiveInteraction = highFiveInteraction
    }

    /**
     * Constructor for Appreciate Organizer view.
     * @param appreciateOrganizerText The text shown in the appreciate organizer view.
     * @param hasThankedOrganizer Indicates whether the paticipant has thanked the organizer.
     */
    constructor(appreciateOrganizerText: String, hasThankedOrganizer: Boolean) {
        this.type = Type.APPRECIATE_ORGANIZER
        this.appreciateOrganizerText = appreciateOrganizerText
        this.hasThankedOrganizer = hasThankedOrganizer
    }

    /* Implementation of IxsarenRecyclerViewAdapterItem interfaces */

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // An item of another class is never the same item, even if its fields look alike.
        if (otherItem !is AttendeeActivityCardAdapterItem) {
            return false
        }
        if (type != otherItem.type) {
            return false
        }

        // Only RECORD_HOLDER has its own identity. For every other type, any two items of the same
        // type count as the same item, so a change to their data is seen as a content change.
        return when (type) {
            Type.EMPTY -> true
            Type.STATS -> true
            Type.STATS_RETURNING_USERS -> true
            Type.RECORD_HOLDER -> {
                // Identity is the record holder message ID. A different holder message is
                // therefore a different item, not an update of the old one.
                recordHolderMessage.getID() == otherItem.recordHolderMessage.getID()
            }
            Type.USE_IXSAREN_BUTTON -> true
            Type.APPRECIATE_ORGANIZER -> true
        }
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is AttendeeActivityCardAdapterItem) {
            return false
        }
        if (type != otherItem.type) {
            return false
        }

        return when (type) {
            Type.EMPTY -> true
            Type.STATS -> {
                totalParticipantCount == otherItem.totalParticipantCount &&
                        newParticipantCount == otherItem.newParticipantCount &&
                        didRevealCard == otherItem.didRevealCard
            }
            // The == on buckets compares the lists and their maps by content, not by reference.
            Type.STATS_RETURNING_USERS -> {
                totalParticipantCount == otherItem.totalParticipantCount &&
                        newParticipantCount == otherItem.newParticipantCount &&
                        didRevealCard == otherItem.didRevealCard &&
                        buckets == otherItem.buckets
            }
            // Compares the record action count, the author name and picture, the header, holder and
            // separator flags, and the high five count and myselfStatus.
            Type.RECORD_HOLDER -> {
                recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount ==
                        otherItem.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount &&
                recordHolderMessage.authorName == otherItem.recordHolderMessage.authorName &&
                recordHolderMessage.authorPic == otherItem.recordHolderMessage.authorPic &&
                    isCurrentRecordHolder == otherItem.isCurrentRecordHolder &&
                    isNewRecordHolder == otherItem.isNewRecordHolder &&
                    shouldShowSeparator == otherItem.shouldShowSeparator &&
                    shouldShowRecordHeader == otherItem.shouldShowRecordHeader &&
                    highFiveInteraction.count == otherItem.highFiveInteraction.count &&
                    highFiveInteraction.myselfStatus == otherItem.highFiveInteraction.myselfStatus
            }
            Type.USE_IXSAREN_BUTTON -> true
            Type.APPRECIATE_ORGANIZER -> {
                appreciateOrganizerText == otherItem.appreciateOrganizerText &&
                !(hasThankedOrganizer != otherItem.hasThankedOrganizer)
            }
        }
    }
}
