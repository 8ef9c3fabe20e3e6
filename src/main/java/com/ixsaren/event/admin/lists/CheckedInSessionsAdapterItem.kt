/*
 * Describes one row of the checked-in sessions list. The three-argument constructor makes a
 * Session row, and the no-argument one makes an Empty placeholder. Type.value serves as the view
 * type, and fromValue turns unknown values into Empty.
 */
package com.ixsaren.event.admin.lists

class CheckedInSessionsAdapterItem {
    enum class Type(val value: Int) {
        Empty(0),
        Session(1);

        companion object {
            fun fromValue(value: Int): Type = when (value) {
                0 -> Empty
                1 -> Session
                else -> Empty
            }
        }
    }

    var type = Type.Empty
    var sessionName = ""
    var timezone = ""
    var checkinTs = ""

    constructor(
        name: String,
        checkinTs: String,
        timezone: String
    ) {
        this.sessionName = name
        this.checkinTs = checkinTs
        this.timezone = timezone
        this.type = Type.Session
    }

    /**
     * The adapter also builds this empty form for positions outside its list.
     */
    constructor() {
        this.sessionName = ""
        this.timezone = ""
        this.checkinTs = ""
        this.type = Type.Empty
    }
}
