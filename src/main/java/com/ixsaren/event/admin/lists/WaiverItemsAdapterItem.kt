/*
 * Holds the data for one list row: either a header with a string resource ID or a waiver line with
 * text and a checked flag.
 */
package com.ixsaren.event.admin.lists

class WaiverItemsAdapterItem {
    enum class Type(val value: Int) {
        Header(0),
        WaiverItem(1);
        companion object {
            /**
             * Any value other than 0 or 1 maps to Header.
             */
            fun fromValue(value: Int): Type =
                    when (value) {
                        0    -> Header
                        1    -> WaiverItem
                        else -> Header
                    }
        }
    }
    var type          = Type.Header
    var itemText      = ""
    var headerStrID   = 0
    var isChecked     = false

    constructor()
    /**
     * Builds a header row; isChecked stays false.
     */
    constructor(headerStrID: Int)  {
        type = Type.Header
        itemText = ""
        this.headerStrID = headerStrID
    }
    /**
     * Builds a waiver row; headerStrID stays 0, so the row has no header text.
     */
    constructor(isChecked: Boolean, itemText: String) {
        type = Type.Header
        this.isChecked = isChecked
        this.itemText = itemText
        type = Type.WaiverItem
    }

}
