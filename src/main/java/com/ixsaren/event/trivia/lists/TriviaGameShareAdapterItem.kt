package com.ixsaren.event.trivia.lists

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TriviaGameShareAdapterItem {
    /* ---------------------------------------------------------
                    Type
    --------------------------------------------------------- */
    enum class Type(val value: Int) {
        /**
         * These values are used as RecyclerView view types. They must stay distinct and stay in
         * step with fromValue.
         */
        IMAGE_WITH_BUTTON(0), EMPTY_IMAGE_WITH_BUTTON(1), TITLE(2), IMAGE_PADDING(3);

        companion object {
            /**
             * Any other int, for example 7, falls back to EMPTY_IMAGE_WITH_BUTTON. The adapter
             * then shows the progress placeholder instead of failing on an unknown view type.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> IMAGE_WITH_BUTTON
                    1 -> EMPTY_IMAGE_WITH_BUTTON
                    2 -> TITLE
                    3 -> IMAGE_PADDING
                    else -> EMPTY_IMAGE_WITH_BUTTON // if type is invalid, we display empty view
                }
            }
        }
    }

    /* ---------------------------------------------------------
                    Main Implementation
    --------------------------------------------------------- */
    var type: Type

    /**
     * if type is IMAGE_WITH_BUTTON, need to set imageURL
     */
    var imageUrl: String = ""

    /**
     * if type is TITLE, need to set `title` and `message`
     */
    var title: String = ""
    var message: String = ""

    /**
     * Default. Empty image item without data
     */
    constructor() {
        type = Type.EMPTY_IMAGE_WITH_BUTTON
    }

    /**
     * For TITLE type
     */
    constructor(title: String, message: String) {
        type = Type.TITLE
        this.title = title
        this.message = message
    }

    /**
     * For IMAGE_WITH_BUTTON type
     */
    constructor(imageUrl: String) {
        type = Type.IMAGE_WITH_BUTTON
        this.imageUrl = imageUrl
    }

    /**
     * For items that only carry a type, such as IMAGE_PADDING
     */
    constructor(type: Type) {
        // Only the type is set here; imageUrl, title and message stay "".
        this.type = type
    }
}
