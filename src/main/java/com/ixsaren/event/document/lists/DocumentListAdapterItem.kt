/*
 * Models one row of the document list, which is a section header, a document or a description
 * text, chosen by type. Every field exists on every item, but the comparisons only read the fields
 * that belong to the item's type. isSameItem decides whether two rows stand for the same entry,
 * and hasSameContents decides whether that entry's shown data changed.
 */
package com.ixsaren.event.document.lists

import com.ixsaren.event.document.models.Document
import com.ixsaren.event.document.models.database.Section
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class DocumentListAdapterItem : IxsarenRecyclerViewAdapterItem {
    enum class Type(val value: Int) {
        Header(0),
        Document(1),
        Description(2);

        companion object {
            fun fromValue(value: Int): Type {
                // Any unknown value falls back to Header, so 7 maps to Header rather than
                // throwing.
                return when (value) {
                    0 -> Header
                    1 -> Document
                    2 -> Description
                    else -> Header
                }
            }
        }
    }

    /**
     * Fields start as empty objects so the comparisons never meet null.
     */
    var type = Type.Header
    var section = Section()
    var document: Document = Document()
    var description: String = ""
    var numFiles = 0
    var isSearching = false

    // Default constructor
    constructor() {
        type = Type.Header
        description = ""
    }

    /**
     * Leaves section at its default, so this item is only meaningful for the Document type.
     */
    constructor(type: Type, numFiles: Int, document: Document) {
        this.type = type
        this.numFiles = numFiles
        this.document = document
    }

    // Creates a document item
    constructor(type: Type, document: Document) {
        this.type = type
        this.document = document
    }

    // Creates an item for a section
    constructor(type: Type, section: Section, numFiles: Int, isSearching: Boolean) {
        // Used for headers, whose contents check reads numFiles and isSearching.
        this.type = type
        this.section = section
        this.numFiles = numFiles
        this.isSearching = isSearching
    }

    // Creates an item with the description
    constructor(type: Type, description: String) {
        this.type = type
        this.description = description
    }

    /**
     * Items of another class or another type never match. Within one type, identity is the section
     * id, the document id or the description text.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem is DocumentListAdapterItem) {
            val item = otherItem
            if (type == item.type) {
                return when (type) {
                    Type.Header -> (section.id == item.section.id)
                    Type.Document -> (document.id == item.document.id)
                    Type.Description -> (description == item.description)
                }
            }
        }
        return false
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem is DocumentListAdapterItem) {
            val item = otherItem
            if (type == item.type) {
                return when (type) {
                    // A header whose count goes from 3 to 4, or whose search flag flips, is the
                    // same item but with changed contents.
                    Type.Header -> ((section.sectionTitle == item.section.sectionTitle)
                            && (isSearching == item.isSearching)
                            && (numFiles == item.numFiles)
                            )
                    // Relies on Document's own equals.
                    Type.Document -> (document == item.document)
                    Type.Description -> (description == item.description)
                }
            }
        }
        return false
    }
}
