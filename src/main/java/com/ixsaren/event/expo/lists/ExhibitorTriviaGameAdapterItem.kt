/*
 * Describes one row of the trivia game list: a Type tag plus fields that only some types use. Each
 * constructor fills the fields for one row kind and sets the rest to empty strings or false.
 * isSameItem and hasSameContents compare two rows, first by identity, then by the fields that row
 * kind displays.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class ExhibitorTriviaGameAdapterItem : IxsarenRecyclerViewAdapterItem {
    /**
     * value is the RecyclerView view type. fromValue maps any unknown int to TITLE, so 7 gives
     * TITLE.
     */
    enum class Type(val value: Int) {
        TITLE(0),
        HINT_IMAGE(1),
        OPTION(2),
        HINT_TEXT(3);

        companion object {
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> TITLE
                    1 -> HINT_IMAGE
                    2 -> OPTION
                    3 -> HINT_TEXT
                    else -> TITLE
                }
            }
        }
    }

    var type: Type
    var optionId: String
    var text : String
    var image: String
    var imageId: String
    var isSelected: Boolean

    /**
     * This empty TITLE item is what the adapter returns for positions past the end of its list.
     */
    constructor() {
        type = Type.TITLE
        optionId = ""
        text = ""
        image = ""
        imageId = ""
        isSelected = false
    }

    constructor(type: Type, text: String) {
        this.type = type
        this.optionId = ""
        this.text = text
        this.image = ""
        this.imageId = ""
        this.isSelected = false
    }

    constructor(type: Type, image: String, imageId: String) {
        this.type = type
        this.optionId = ""
        this.text = ""
        this.image = image
        this.imageId = imageId
        this.isSelected = false
    }

    /**
     * The type is fixed to OPTION, and the Boolean parameter separates this signature from the
     * (Type, String, String) one.
     */
    constructor(text: String, optionId: String, isSelected: Boolean) {
        this.type = Type.OPTION
        this.optionId = optionId
        this.text = text
        this.image = ""
        this.imageId = ""
        this.isSelected = isSelected
    }

    /**
     * Non-option rows of the same type always count as the same item, so a list is treated as
     * having at most one of each. Options match by optionId only.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is ExhibitorTriviaGameAdapterItem) { return false }
        if (type != otherItem.type) { return false }
        return when(type) {
            Type.TITLE -> true
            Type.HINT_IMAGE -> true
            Type.OPTION -> optionId == otherItem.optionId
            Type.HINT_TEXT -> true
        }
    }

    /**
     * Compares only the fields the adapter displays for that type. For example, an option "a"
     * whose isSelected changes from false to true passes isSameItem but fails this check.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is ExhibitorTriviaGameAdapterItem) { return false }
        if (type != otherItem.type) { return false }
        return when(type) {
            Type.TITLE -> text == otherItem.text
            Type.HINT_IMAGE -> image == otherItem.image && imageId == otherItem.imageId
            Type.OPTION -> text == otherItem.text && isSelected == otherItem.isSelected
            Type.HINT_TEXT -> text == otherItem.text
        }
    }
}
