/*
 * Describes one row of the export event list, either a label or an event with its selection flag,
 * plus the rules that decide whether two rows are the same row and whether they show the same
 * content.
 */
package com.ixsaren.me_tab.lists

import com.ixsaren.model.db.EventInfoRecord
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class NotesExportAdapterItem: IxsarenRecyclerViewAdapterItem {
    /**
     * Values double as RecyclerView view types; fromValue maps any unknown int to LABEL, so 7
     * gives LABEL.
     */
    enum class Type(val value: Int) {
        LABEL(0),
        EVENT(1);
        companion object {
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> LABEL
                    1 -> EVENT
                    else -> LABEL
                }
            }
        }
    }
    var type        = Type.LABEL
    var eventInfo   = EventInfoRecord()
    var isSelected  = false

    constructor() {}
    constructor(type: Type) {
        this.type = type
    }
    /**
     * Only this constructor makes an EVENT row; the others keep a default EventInfoRecord with
     * type LABEL or the type given.
     */
    constructor(eventInfo: EventInfoRecord, isSelected: Boolean) {
        this.type = Type.EVENT
        this.eventInfo = eventInfo
        this.isSelected = isSelected
    }

    //////////////////////////////////////////////////////////////////////////////
    // IxsarenRecyclerViewAdapterItem
    //////////////////////////////////////////////////////////////////////////////

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is NotesExportAdapterItem) return false
        // Identity is the event ID alone, so the same event with a different selection still
        // counts as the same row.
        return this.eventInfo.eventID == otherItem.eventInfo.eventID
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is NotesExportAdapterItem) return false
        // Content compares name, basic info and selection only; a change to other EventInfoRecord
        // fields such as dateStr is not seen here.
        return this.eventInfo._eventName      == otherItem.eventInfo._eventName    &&
                this.eventInfo._eventBasicInfo == otherItem.eventInfo._eventBasicInfo &&
                this.isSelected               == otherItem.isSelected
    }
}
