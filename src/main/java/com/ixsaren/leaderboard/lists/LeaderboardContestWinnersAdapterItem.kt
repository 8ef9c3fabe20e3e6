/*
 * Holds the data for one row of the contest winners list: either a header carrying only an end
 * timestamp, or a winner carrying pid, name, picture, rank and points. The constructor used sets
 * the type, and the fields it does not take keep their empty or zero defaults. Type.value serves
 * as the RecyclerView view type and is read back by fromValue.
 */
package com.ixsaren.leaderboard.lists

class LeaderboardContestWinnersAdapterItem {
    // ======================================== //
    //                Properties                //
    // ======================================== //
    var type: Type = Type.WINNER
    /**
     * An empty pid makes the winner row non-clickable in the adapter.
     */
    var pid = ""
    var name = ""
    var pic = ""
    /**
     * The adapter shows a no-timestamp message when this is 0 or less.
     */
    var endTs = 0L
    var rank = 0
    var points = 0

    // ======================================== //
    //                Initializers              //
    // ======================================== //
    /**
     * Constructor for empty type
     */
    constructor()

    /**
     * Constructor for header type
     */
    constructor(endTs: Long) {
        // Only this constructor changes type; the other two leave it as WINNER.
        this.type = Type.HEADER
        this.endTs = endTs
    }

    /**
     * Constructor for winner type
     */
    constructor(pid: String, name: String, pic: String, rank: Int, points: Int) {
        this.pid = pid
        this.name = name
        this.pic = pic
        this.rank = rank
        this.points = points
    }

    // ======================================== //
    //                Nested Types              //
    // ======================================== //
    enum class Type(val value: Int) {
        HEADER(0),
        WINNER(1);

        companion object {
            /**
             * Any value other than 0 or 1 falls back to WINNER.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> HEADER
                1 -> WINNER
                else -> WINNER
            }
        }
    }
}
