/*
 * Holds one idea row: the Idea type and a string resource id, which stays -1 unless the secondary
 * constructor supplies one.
 */
package com.ixsaren.bulletin_board.lists

class TopicIdeaAdapterItem() {
    enum class Type(val value: Int) {
        Idea(0);

        companion object {
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> Idea
                    else -> Idea
                }
            }
        }
    }

    var type = Type.Idea
    var ideaResID = -1

    constructor(ideaResID: Int) : this() {
        this.ideaResID = ideaResID
    }
}
