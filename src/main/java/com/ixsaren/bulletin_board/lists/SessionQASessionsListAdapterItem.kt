/*
 * Holds the data for one row of the session Q&A list. The constructor used fixes the row kind,
 * since type has a private setter, and the adapter reads only the fields of that kind.
 */
package com.ixsaren.bulletin_board.lists

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R

class SessionQASessionsListAdapterItem {
    var type: Type
        private set
    var headerName: Int
    var session: Session
    var questionsCount: Int = 0
    var newQuestionsCount: Int = 0
    var newRepliesCount: Int = 0
    var shouldShowLocalTime: Boolean = false

    /**
     * Runs before every secondary constructor body, so each item starts as a SESSION with the
     * all-sessions header id and an empty Session. Each typed constructor then overrides one field
     * and the type.
     */
    init {
        type = Type.SESSION
        headerName = R.string.home_sessionQA_sessionList_header_allSessions
        session = Session()
    }

    enum class Type(val value: Int) {
        HEADER(0),
        SESSION(1),
        TIMEZONE_BANNER(2);

        companion object {
            fun fromValue(value: Int): Type {
                // Any value other than 0 or 2 maps to SESSION.
                return when (value) {
                    0 -> HEADER
                    1 -> SESSION
                    2 -> TIMEZONE_BANNER
                    else -> SESSION
                }
            }
        }
    }

    constructor()

    constructor(headerName: Int) {
        this.headerName = headerName
        type = Type.HEADER
    }

    constructor(session: Session) {
        this.session = session
        type = Type.SESSION
    }

    constructor(shouldShowLocalTime: Boolean) {
        this.shouldShowLocalTime = shouldShowLocalTime
        type = Type.TIMEZONE_BANNER
    }
}
