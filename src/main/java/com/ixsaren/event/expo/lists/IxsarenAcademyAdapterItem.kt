/*
 * Models one row of an academy list that is either a header (title, subtitle, bullet list and a
 * quote) or a single workshop, with type choosing which fields matter. The secondary constructors
 * set type together with the matching fields. The list diffing calls isSameItem to pair rows by
 * identity and hasSameContents to decide whether a paired row changed, and both compare only the
 * fields of the current type.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

/**
 * Ixsaren Academy items for a list.
 */
class IxsarenAcademyAdapterItem : IxsarenRecyclerViewAdapterItem {
    // Note that not all fields will be used depending on item type.
    var type: Type = Type.WORKSHOP
    // <--- Header -->
    var headerTitle: String = ""
    var headerSubtitle: String = ""
    var headerList: List<String> = listOf()
    var quoteText: String = ""
    var quoteAuthor: String = ""
    var quoteAffiliation: String = ""
    // <--- Workshop -->
    var workshop: IxsarenAcademyWorkshop = IxsarenAcademyWorkshop()

    /**
     * Leaves type as WORKSHOP with a default-constructed workshop and empty header fields.
     */
    constructor() {}

    constructor(workshop: IxsarenAcademyWorkshop) {
        type = Type.WORKSHOP
        this.workshop = workshop
    }

    constructor(headerTitle: String,
                headerDescription: String,
                headerList: List<String>,
                quoteText: String,
                quoteAuthor: String,
                quoteAffiliation: String) {
        type = Type.HEADER
        this.headerTitle = headerTitle
        // The headerDescription argument is stored in headerSubtitle.
        this.headerSubtitle = headerDescription
        this.headerList = headerList
        this.quoteText = quoteText
        this.quoteAuthor = quoteAuthor
        this.quoteAffiliation = quoteAffiliation
    }

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is IxsarenAcademyAdapterItem)
            return false
        if (type != otherItem.type)
            return false;
        // Any two headers count as the same item, so a changed header shows up only through
        // hasSameContents; workshops are paired by id alone.
        return when (type) {
            Type.HEADER -> true
            Type.WORKSHOP -> workshop.id == otherItem.workshop.id
        }
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is IxsarenAcademyAdapterItem)
            return false

        if (type != otherItem.type)
            return false

        return when (type) {
            Type.HEADER -> {
                // headerList is compared with Kotlin list equality, element by element and in
                // order.
                headerTitle == otherItem.headerTitle &&
                        headerSubtitle == otherItem.headerSubtitle &&
                        headerList == otherItem.headerList &&
                        quoteText == otherItem.quoteText &&
                        quoteAuthor == otherItem.quoteAuthor &&
                        quoteAffiliation == otherItem.quoteAffiliation
            }
            Type.WORKSHOP -> {
                // Uses the workshop's equals, so any field that it compares marks the row as
                // changed.
                workshop == otherItem.workshop
            }
        }
    }

    enum class Type(val value: Int) {
        HEADER(0),
        WORKSHOP(1);

        companion object {
            /**
             * Maps a stored number back to a Type, and any unknown number falls back to WORKSHOP;
             * for example, fromValue(5) returns WORKSHOP.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> HEADER
                    1 -> WORKSHOP
                    else -> WORKSHOP
                }
            }
        }
    }
}
