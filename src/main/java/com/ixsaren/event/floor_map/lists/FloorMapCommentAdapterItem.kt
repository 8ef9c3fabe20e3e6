/*
 * Wraps one floor-map comment as an entry the shared list adapter can show and diff. Its Type
 * value picks the row layout, the comment id decides whether two entries are the same row, and the
 * comment text decides whether that row's contents changed.
 */
package com.ixsaren.event.floor_map.lists

import com.ixsaren.event.floor_map.models.FloorMapComment
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class FloorMapCommentAdapterItem() : IxsarenRecyclerViewAdapterItem {
    constructor(comment: FloorMapComment) : this() {
        this.type = Type.COMMENT
        this.comment = comment
    }

    enum class Type(val value: Int) {
        COMMENT(0);

        companion object {

            /**
             * Turns a view-type int back into a Type. Every value, known or not, gives COMMENT.
             */
            fun fromValue(value: Int) = when(value) {
                0 -> COMMENT
                else -> COMMENT // Should never happen.
            }
        }
    }

    var type = Type.COMMENT
    var comment = FloorMapComment()

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is FloorMapCommentAdapterItem) return false
        // Entries with matching comment ids count as the same row, so a refreshed list can update
        // that row instead of treating it as new.
        return this.comment.id == otherItem.comment.id
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is FloorMapCommentAdapterItem) return false
        // Only the comment text is compared, so a change to author name, picture or timestamp
        // alone is not seen as a content change.
        return this.comment.comment == otherItem.comment.comment
    }
}
