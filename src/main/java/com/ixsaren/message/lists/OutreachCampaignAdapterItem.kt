/*
 * Row model for the outreach campaign list, made as either a header for a booth's message group or
 * a single message row, with a secondary constructor per kind. The adapter's diff uses isSameItem
 * to match rows by type and server message id, then hasSameContents to decide whether a matched
 * row must be redrawn from its expand, like, status and message-count state.
 */
package com.ixsaren.message.lists

import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem
import com.ixsaren.message.model.Message
import com.ixsaren.message.model.OutreachMessagesForBooth

/** A row of the outreach campaign page: the booth header, or one campaign message. */
class OutreachCampaignAdapterItem : IxsarenRecyclerViewAdapterItem {

    enum class Type(val value: Int) {
        Header(0), Message(1);

        companion object {
            /**
             * Any value other than Message's 1 maps to Header; for example, 7 gives Header.
             */
            fun fromValue(value: Int): Type = if (value == Message.value) Message else Header
        }
    }

    var type: Type = Type.Header
    var outreachMessages = OutreachMessagesForBooth(OutreachCampaignHomeViewModel.Type.Exhibitor)
    /** The header's newest message, or the row's message. */
    var message = Message()
    var canShowSeeMoreLess = false
    var isExpanded = false
    /** Set while a like request for this message is on its way. */
    var amLiking = false

    constructor()

    constructor(outreachMessages: OutreachMessagesForBooth) {
        type = Type.Header
        this.outreachMessages = outreachMessages
        message = outreachMessages.mostRecentMessage
    }

    constructor(message: Message, canShowSeeMoreLess: Boolean, isExpanded: Boolean) {
        type = Type.Message
        this.message = message
        this.canShowSeeMoreLess = canShowSeeMoreLess
        this.isExpanded = isExpanded
    }

    /**
     * Type is compared, so a header and a message row with the same message id are different
     * items; a header's id follows its newest message and changes when a newer one arrives.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean =
        otherItem is OutreachCampaignAdapterItem && otherItem.type == type &&
            otherItem.message.messageServerMessageId == message.messageServerMessageId

    /**
     * Message text is not compared; only the flags, the status and the message count are, so a
     * header that goes from 3 to 4 messages is redrawn.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean =
        otherItem is OutreachCampaignAdapterItem && otherItem.isExpanded == isExpanded &&
            otherItem.amLiking == amLiking && otherItem.canShowSeeMoreLess == canShowSeeMoreLess &&
            otherItem.message.messageStatus == message.messageStatus && otherItem.outreachMessages.messages.size == outreachMessages.messages.size
}
