/*
 * Holds one row of the poll result list: a row type plus the poll and, for option rows, the
 * option's text and count as strings. Each constructor fills only what its row type needs.
 */
package com.ixsaren.bulletin_board.lists

import com.ixsaren.bulletin_board.models.ebb_poll.EbbPoll

class EbbShowPollResultAdapterItem {
    enum class Type (val value: Int) {
        Header(0),
        Result(1),
        Share(2),
        Delete(3);

        companion object {
            /**
             * Maps the integer view type back to a Type, and any unknown value falls back to
             * Header rather than throwing.
             */
            fun fromValue (value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> Result
                    2 -> Share
                    3 -> Delete
                    else -> Header
                }
            }
        }
    }

    /**
     * With these defaults, the no-argument item is a Header row with a blank poll and empty
     * strings, which is what the poll result adapter returns for an out-of-range position.
     */
    var type: Type = Type.Header
    var ebbPoll: EbbPoll =
        EbbPoll()
    var optionText: String = ""
    var optionCount: String = ""
    var curUserPid = ""

    constructor() { }

    constructor(ebbPoll: EbbPoll, type: Type) {
        this.ebbPoll = ebbPoll
        this.type = type
    }

    constructor(ebbPoll: EbbPoll,
                type: Type,
                curUserPid: String) {
        this.ebbPoll = ebbPoll
        this.type = type
        this.curUserPid = curUserPid
    }

    constructor(ebbPoll: EbbPoll,
                type: Type,
                optionText: String,
                optionCount: String) {
        this.ebbPoll = ebbPoll
        this.type = type
        this.optionText = optionText
        this.optionCount = optionCount
    }
}
