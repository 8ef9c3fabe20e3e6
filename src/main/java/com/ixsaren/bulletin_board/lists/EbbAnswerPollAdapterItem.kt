/*
 * Holds the data for one row of a poll answer list: the row kind, the poll, the current user id, a
 * checked value, the validation and disable flags, and, for comment rows, the comment text and a
 * question string resource id. Each constructor fills only the fields its row kind uses and leaves
 * the others at their defaults.
 */
package com.ixsaren.bulletin_board.lists

import com.ixsaren.bulletin_board.models.ebb_poll.EbbPoll
import com.ixsaren.event.R

class EbbAnswerPollAdapterItem {
    enum class Type(val value : Int) {
        Header(0),
        Option(1),
        Banner(2),
        Comment(3);

        companion object {
            /**
             * Maps a stored int back to its row kind, and any value outside 0..3 falls back to
             * Header, so 7 gives Header.
             */
            fun fromValue(value : Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> Option
                    2 -> Banner
                    3 -> Comment
                    else -> Header
                }
            }
        }
    }

    var type = Type.Header

    var ebbPoll = EbbPoll()

    var checked = ""

    var curUserPid = ""

    var shouldValidate = false
    var shouldDisable = false

    // Comment
    var comment = ""
    /**
     * String resource id for the question shown above a comment row; it keeps the first question
     * bank entry unless the comment constructor passes another id.
     */
    var commentHeaderQuestionStrID
            = R.string.ebb_poll_comment_questionBank_1

    constructor()
    constructor(ebbPoll: EbbPoll, type: Type, curUserPid: String) {
        this.ebbPoll = ebbPoll
        this.type = type
        this.curUserPid = curUserPid
    }

    constructor(type: Type) {
        this.type = type
    }

    constructor(ebbPoll: EbbPoll,
                type: Type,
                shouldValidate: Boolean,
                shouldDisable: Boolean) {

        this.ebbPoll = ebbPoll
        this.type = type
        this.shouldValidate = shouldValidate
        this.shouldDisable = shouldDisable
    }

    /**
     * Always builds a Comment row, so type is set here rather than passed in, and ebbPoll and
     * curUserPid keep their defaults.
     */
    constructor(comment: String,
                shouldValidate: Boolean,
                shouldDisable: Boolean,
                commentHeaderQuestionStrID: Int) {

        this.type = Type.Comment
        this.comment = comment
        this.shouldValidate = shouldValidate
        this.shouldDisable = shouldDisable
        this.commentHeaderQuestionStrID = commentHeaderQuestionStrID
    }
}
