/*
 * Holds one row of the trivia result list, with fields for every row kind and a Type that says
 * which of them apply. Each constructor sets the type and only that kind's fields, leaving the
 * rest at empty or zero defaults. Footer rows reuse idxString, option and isCorrect alongside
 * their own fields.
 */
package com.ixsaren.event.trivia.lists

class TriviaResultAdapterItem {
    /**
     * value is what the adapter reports as view type; fromValue maps it back, and any number
     * outside 0 to 4 becomes YourResults.
     */
    enum class Type(val value: Int) {
        YourResults(0),
        AnswerHeader(1),
        Question(2),
        Option(3),
        Footer(4);

        companion object {
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> YourResults
                    1 -> AnswerHeader
                    2 -> Question
                    3 -> Option
                    4 -> Footer
                    else -> YourResults
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Initialization
    // ---------------------------------------------------------------------------------------------
    var type: Type = Type.YourResults

    // Item type "Your Results"
    var score: Int = 0
    var total: Int = 0
    var sameScore: Int = 0
    /**
     * Kept as text and parsed to Int at bind time; a parsed value of 0 or below shows as not
     * available.
     */
    var rank: String = ""

    // Item type "Question"
    var idxString: String = ""
    var question: String = ""
    var image: String = ""
    /**
     * A non-empty imageID takes precedence in the adapter; image is used only when imageID is
     * empty.
     */
    var imageID: String = ""

    // Item type "Option"
    var option: String = ""
    var isCorrect: Boolean = false

    // Item type "Footer"
    var userAnswered = false
    var percentageCorrect = 0

    /**
     * This is also what getItem returns for an out-of-range position.
     */
    constructor() {
        this.type = Type.YourResults
    }

    constructor(type: Type) {
        this.type = type
    }

    constructor(score: Int, total: Int, sameScore: Int, rank: String) {
        this.type = Type.YourResults
        this.score = score
        this.total = total
        this.sameScore = sameScore
        this.rank = rank
    }

    constructor(idxString: String,
                question: String,
                image: String,
                imageID: String) {
        this.type = Type.Question
        this.idxString = idxString
        this.question = question
        this.image = image
        this.imageID = imageID
    }

    /**
     * Overloads are told apart by parameter types: Option takes (Boolean, String, String), Footer
     * (Boolean, Boolean, String, String, Int).
     */
    constructor(isCorrect: Boolean,
                idxString: String,
                option: String) {
        this.type = Type.Option
        this.idxString = idxString
        this.option = option
        this.isCorrect = isCorrect
    }

    constructor(userAnswered: Boolean,
                isCorrect: Boolean,
                idxString: String,
                option: String,
                percentageCorrect: Int) {
        this.type = Type.Footer
        this.userAnswered = userAnswered
        this.idxString = idxString
        this.option = option
        this.isCorrect = isCorrect
        this.percentageCorrect = percentageCorrect
    }
}
