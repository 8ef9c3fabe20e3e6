package com.ixsaren.bulletin_board.lists

/**
 * This class is used to hold the data to be shown in the RecyclerViews used by the
 * Icebreaker Contest rankings screen.
 */

class IcebreakerContestRankingsAdapterItem {
    enum class Type(val value: Int) {
        WantToWinBanner(0),
        WinnersSelectedBanner(1),
        RankedAttendee(2),
        Space(3);
        companion object {
            /**
             * Any unknown code falls back to Space, so an unrecognised view type shows as an empty
             * spacer instead of throwing.
             */
            fun fromValue(value: Int): Type = when(value) {
                0 -> WantToWinBanner
                1 -> WinnersSelectedBanner
                2 -> RankedAttendee
                3 -> Space
                else -> Space
            }
        }
    }

    var type: Type = Type.Space
    //for RANKED_ATTENDEE
    var pic = ""
    var name = ""
    var msgID = ""
    var numReactions = 0
    var isMyself = false
    var rank = 0

    constructor()

    constructor(type: Type) {
        this.type = type
    }

    /**
     * This constructor always sets RankedAttendee. The other constructors leave the ranked fields
     * at "" and 0.
     */
    constructor(pic: String, name: String, msgID: String, numReactions: Int, isMyself: Boolean, rank: Int) {
        this.type = Type.RankedAttendee
        this.pic = pic
        this.name = name
        this.msgID = msgID
        this.numReactions = numReactions
        this.isMyself = isMyself
        this.rank = rank
    }
}
