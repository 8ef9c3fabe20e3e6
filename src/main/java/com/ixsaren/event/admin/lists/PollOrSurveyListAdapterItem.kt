package com.ixsaren.event.admin.lists

import androidx.annotation.StringRes

class PollOrSurveyListAdapterItem {

    enum class Type(val value: Int) {
        SELECT_ALL (0),
        ITEM (1);

        companion object {
            /**
             * Any unknown value falls back to ITEM, so the adapter's when never sees a type it
             * cannot inflate.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> SELECT_ALL
                    1 -> ITEM
                    else -> ITEM
                }
            }
        }
    }

    /**
     * With these defaults, the no-argument constructor gives an unselected ITEM row with an empty
     * title and no string resource.
     */
    var isSelected: Boolean = false
    var type: Type = Type.ITEM
    var title: String = ""
    @StringRes var selectAllStrRes : Int = 0

    /**
     * Constructor
     */
    constructor()

    /**
     * Constructor
     *
     * @param type Type of this List item. Can be either "SELECT_ALL" or "ITEM"
     * @param selectAllStrRes String resource for the title of "Select All"
     */
    @JvmOverloads
    constructor(type: Type, @StringRes selectAllStrRes: Int) {
        this.type = type
        this.selectAllStrRes = selectAllStrRes
    }

    /**
     * Constructor
     *
     * @param type Type of this List item
     * @param title Name of poll or survey
     */
    @JvmOverloads
    constructor(type: Type, title: String) {
        this.type = type
        this.title = title
    }

}
