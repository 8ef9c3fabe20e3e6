/*
 * Holds one row of the winners list: the type picks the row layout, and the other fields fill a
 * winner row. The adapter returns the enum's int value as the view type and maps it back with
 * fromValue.
 */
package com.ixsaren.bulletin_board.lists

/**
 * This class is used to hold the data to be shown in the RecyclerViews used by the
 * Icebreaker Contest winners screen.
 */

class IcebreakerContestWinnersAdapterItem {
    enum class Type(val value: Int) {
        Winner(0),
        Space(1);
        companion object {
            /**
             * Any value other than 0 or 1 maps to Winner, so an unknown view type inflates the
             * winner layout.
             */
            fun fromValue(value: Int): Type = when(value) {
                0 -> Winner
                1 -> Space
                else -> Winner
            }
        }
    }

    var type: Type = Type.Winner
    var pic = ""
    var name = ""
    var question = ""
    var answer = ""
    /**
     * The adapter shows subQuestion and subAnswer only when both are non-blank after trimming.
     */
    var subQuestion = ""
    var subAnswer = ""
    var numReactions = 0
    var rank = 0

    constructor()

    constructor(type: Type) {
        this.type = type
    }

    /**
     * Always sets type to Winner.
     */
    constructor(pic: String, name: String, numReactions: Int, question: String, answer: String,
                subQuestion: String, subAnswer: String, rank: Int) {
        this.type = Type.Winner
        this.pic = pic
        this.name = name
        this.numReactions = numReactions
        this.question = question
        this.answer = answer
        this.subQuestion = subQuestion
        this.subAnswer = subAnswer
        this.rank = rank
    }
}
