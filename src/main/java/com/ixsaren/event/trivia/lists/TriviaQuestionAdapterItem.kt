package com.ixsaren.event.trivia.lists

//
// Item of TriviaQuestionAdapter
//
class TriviaQuestionAdapterItem {
    enum class Type(val value: Int) {
        Title(0),
        Image(1),
        Option(2),
        SubmitBtn(3);

        companion object {
            /**
             * Returns the type for the value, or Title for unknown values.
             */
            fun fromValue(value: Int): Type {
                // The numbers must match each entry's value so that a view type round-trips
                // through value and fromValue.
                return when (value) {
                    0 -> Type.Title
                    1 -> Type.Image
                    2 -> Type.Option
                    3 -> Type.SubmitBtn
                    else -> Type.Title
                }
            }
        }
    }

    var type: Type = Type.Title
    var optionId: String = ""
    var text: String = ""
    var image: String = ""
    var imageID: String = ""
    var isSelected: Boolean = false
    var isLastPage: Boolean = false

    constructor()

    /**
     * Initializes a question item with the given type and text.
     */
    constructor(type: Type, text: String) {
        this.type = type
        this.text = text
    }

    /**
     * Initializes an image item; imageID is kept next to the image string.
     */
    constructor(type: Type, image: String, imageID: String) {
        this.type = type
        this.image = image
        this.imageID = imageID
    }

    /**
     * Initializes an option item with optionID, text, and selection.
     */
    constructor(text: String, optionId: String, isSelected: Boolean) {
        // The type is always Option here, whatever type the item is later reused as.
        type = Type.Option
        this.optionId = optionId
        this.text = text
        this.isSelected = isSelected
    }

    /**
     * Initializes a submit-button item with isLastPage flag.
     */
    constructor(isLastPage: Boolean) {
        // The type is always SubmitBtn; isLastPage is the only other field set.
        type = Type.SubmitBtn
        this.isLastPage = isLastPage
    }
}
