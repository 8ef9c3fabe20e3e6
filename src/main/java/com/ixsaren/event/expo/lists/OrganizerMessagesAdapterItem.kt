package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.OrganizerMessage
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class OrganizerMessagesAdapterItem: IxsarenRecyclerViewAdapterItem {
    // type indicates what kind of data item belongs to
    var type = Type.ORGANIZER_MESSAGE
    var message  = OrganizerMessage()

    /**
     * The value of each constant is what the adapter uses as the view type, so values must stay
     * unique and stable.
     */
    enum class Type(val value: Int) {
        ORGANIZER_MESSAGE(0),
        FOOTER(1);

        companion object {
            /**
             * Any value other than 0 or 1 maps to ORGANIZER_MESSAGE, so an unknown view type is
             * never rejected.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> ORGANIZER_MESSAGE
                    1 -> FOOTER
                    else -> ORGANIZER_MESSAGE
                }
            }
        }
    }

    constructor() {}
    constructor(type: Type) {
        this.type = type
    }

    /**
     * Initializes this item for type "Organizer Message List Item".
     */
    constructor(message: OrganizerMessage) {
        type = Type.ORGANIZER_MESSAGE
        this.message = message
    }

    /**
     * Checks if another adapter item represents the same data item as this one.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // The other item's class is different
        if (otherItem !is OrganizerMessagesAdapterItem) return false

        val item = otherItem as OrganizerMessagesAdapterItem
        // Identity is the message id alone, so a FOOTER item matches another FOOTER, and any
        // default-message item, when their default ids compare equal.
        return message.id == item.message.id
    }

    /**
     * Checks if another adapter item represents the same data item as this one. This method should
     * only be invoked on items that are the same item (i.e. isSameItem() == true).
     *
     * This method only need to check data that will actually be displayed.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // The other item's class is different
        if (otherItem !is OrganizerMessagesAdapterItem) return false

        val item = otherItem as OrganizerMessagesAdapterItem
        // Relies on OrganizerMessage equality; the whole message is compared, not only the fields
        // shown.
        return message == item.message
    }
}
