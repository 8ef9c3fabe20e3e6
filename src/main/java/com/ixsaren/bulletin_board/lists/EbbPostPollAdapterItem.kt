/*
 * Holds the mutable state for one row of the poll form. The type picks the row's layout, text and
 * status keep the user's input and validation state between rebinds, and optionIdx and topicName
 * serve the option and help-text rows. shouldValidate is a one-shot request that the adapter
 * clears once it has validated the row.
 */
package com.ixsaren.bulletin_board.lists

import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

class EbbPostPollAdapterItem {
    enum class Type(val value: Int) {
        Question(0), Option(1), AddOption(2), HelpText(3), Banner(4), RSVPBanner(5);

        companion object {
            /**
             * Any value outside 0 to 5 falls back to Question; for example, 7 gives Question.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> Question
                    1 -> Option
                    2 -> AddOption
                    3 -> HelpText
                    4 -> Banner
                    5 -> RSVPBanner
                    else -> Question
                }
            }
        }
    }

    /**
     * With these defaults, the no-argument constructor yields an empty Question row in Normal
     * status, which is what the adapter returns for out-of-range positions.
     */
    var type = Type.Question
    var text = ""
    var topicName = ""
    var status = IxsarenInputText.Status.Normal
    /**
     * Zero-based; the adapter adds 1 for the label and blocks removal below 3.
     */
    var optionIdx = 0
    var shouldValidate = false

    constructor() {}

    constructor(type: Type) {
        this.type = type
    }

    constructor(type: Type, shouldValidate: Boolean) {
        this.type = type
        this.shouldValidate = shouldValidate
    }

    /**
     * Specific for options (Option)
     */
    constructor(text: String, type: Type, optionIdx: Int, shouldValidate: Boolean) {
        this.type = type
        this.text = text
        this.optionIdx = optionIdx
        this.shouldValidate = shouldValidate
    }

    /**
     * Specific for HelpText
     */
    constructor(topicName: String, text: String, type: Type, shouldValidate: Boolean) {
        this.topicName = topicName
        this.text = text
        this.type = type
        this.shouldValidate = shouldValidate
    }

    /**
     * For other than Option & HelpText
     */
    constructor(text: String, type: Type, shouldValidate: Boolean) {
        this.type = type
        this.text = text
        this.shouldValidate = shouldValidate
    }
}
