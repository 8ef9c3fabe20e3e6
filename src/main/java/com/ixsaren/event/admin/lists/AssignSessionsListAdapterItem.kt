/*
 * A single row model for the assign-sessions list, holding either a session with its selection
 * flag or a date label. type says which fields matter, and each secondary constructor sets it to
 * match its arguments.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.agenda.models.sessions.Session

class AssignSessionsListAdapterItem {

    var type = Type.Session

    // For Session items
    var session = Session()
    var isSelected = false // True if the specified session has been selected

    // For Date items
    var date = ""

    enum class Type(val value: Int) {
        Session(0),
        Date(1);

        companion object {
            /**
             * Any value other than 0 or 1 falls back to Session; for example, 5 gives Session.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Session
                    1 -> Date
                    else -> Session
                }
            }
        }
    }

    /**
     * Leaves the defaults: Session type, an empty Session and no selection.
     */
    constructor()

    constructor(session: Session, isSelected: Boolean) {
        type = Type.Session
        this.session = session
        this.isSelected = isSelected
    }

    constructor(date: String) {
        type = Type.Date
        this.date = date
    }
}
