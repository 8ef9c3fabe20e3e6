/*
 * Models one promotion row, where type picks the row kind and only the matching field is read:
 * imageUrl for image rows, eventName for title rows. The no-arg and URL constructors leave type as
 * IMAGE_WITH_BUTTON.
 */
package com.ixsaren.event.speaker_hub.lists

class PromoteSpeakerSessionAdapterItem {
    var type: Type = Type.IMAGE_WITH_BUTTON

    // Type: Image
    var imageUrl: String = ""

    // Type: Title
    var eventName: String = ""

    enum class Type (val value: Int) {
        TITLE(0),
        IMAGE_WITH_BUTTON(1);

        companion object {
            /**
             * Only 0 maps to TITLE, and every other value falls back to IMAGE_WITH_BUTTON.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> TITLE
                    1 -> IMAGE_WITH_BUTTON
                    else -> IMAGE_WITH_BUTTON
                }
            }
        }
    }

    constructor()

    constructor(type: Type, eventName: String) {
        this.type = type
        this.eventName = eventName
    }

    constructor(imageUrl: String) {
        this.imageUrl = imageUrl
    }

}
