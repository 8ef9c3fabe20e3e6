/*
 * Holds one row of the poll example list: its kind and, for title and answer rows, the text to
 * show.
 */
package com.ixsaren.bulletin_board.lists

class EbbPollExampleAdapterItem {
    enum class Type(val value : Int) {
        Title(0),
        Answer(1),
        Separator(2),
        Header(3);

        companion object {
            /**
             * Values outside 0..3 fall back to Separator, which is also the kind of a blank item.
             */
            fun fromValue(value : Int): Type {
                return when (value) {
                    0 -> Title
                    1 -> Answer
                    2 -> Separator
                    3 -> Header
                    else -> Separator
                }
            }
        }

    }

    var type = Type.Separator
    var text = ""

    constructor()
    constructor(type: Type) {
        this.type = type
    }

    constructor(type: Type, text: String) {
        this.type = type
        this.text = text
    }
}
