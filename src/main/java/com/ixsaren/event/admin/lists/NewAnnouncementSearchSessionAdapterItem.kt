/*
 * Pairs an optional Session with a row type for the session search adapter: the no-argument
 * constructor gives an EmptyState row, and the session constructor gives a Session row.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.agenda.models.sessions.Session

class NewAnnouncementSearchSessionAdapterItem {

    // Constants
    enum class Type(val value: Int) {
        Session(0),
        EmptyState(1);

        companion object {
            /**
             * Any value other than 0 or 1 falls back to EmptyState.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Session
                    1 -> EmptyState
                    else -> EmptyState
                }
            }
        }
    }

    // Data
    var type = Type.EmptyState
    var session: Session? = null

    constructor()

    // Invoke for session
    constructor(session: Session) {
        this.session = session
        this.type = Type.Session
    }
}
