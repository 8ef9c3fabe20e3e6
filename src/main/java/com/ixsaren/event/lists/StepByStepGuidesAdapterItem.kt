/*
 * Holds a named guide link for a list; every item starts typed as GuideItem.
 */
package com.ixsaren.event.lists

class StepByStepGuidesAdapterItem(name: String, url: String) {

    var type = Type.GuideItem
    var itemName = name
    var itemUrl = url

    enum class Type(val value: Int) {
        GuideItem(0);

        companion object {
            /**
             * Every value, known or not, maps to GuideItem, so this lookup never fails.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> GuideItem
                    else -> GuideItem
                }
            }
        }
    }
}
