/*
 * Holds one row of the speaker session list, and the constructor used fixes its type: session plus
 * unread count gives SESSION, adding a total count gives SESSIONPOLLS, a boolean alone gives
 * TIMEZONE_BANNER. Fields a constructor does not set keep their defaults, such as an empty
 * Session.
 */
package com.ixsaren.event.speaker_hub.lists

import com.ixsaren.agenda.models.sessions.Session

class SpeakerSessionsListAdapterItem {
    enum class Type(val value: Int) {
        SESSION(0),
        TIMEZONE_BANNER(1),
        SESSIONPOLLS(2);

        companion object {
            /**
             * Ints outside 0..2 map to SESSION instead of failing.
             */
            fun fromValue(value: Int): SpeakerSessionsListAdapterItem.Type {
                when (value) {
                    0 -> return SESSION
                    1 -> return TIMEZONE_BANNER
                    2 -> return SESSIONPOLLS
                }
                return SESSION
            }
        }
    }

    var session: Session = Session()
    var type: Type = Type.SESSION
        /**
         * Only the class can change the type, so it stays as the constructor set it.
         */
        private set

    var unreadCount: Int = 0
    var totalCount: Int = 0
    var shouldShowLocalTime: Boolean = false

    constructor()

    constructor(session: Session, unreadCount: Int) {
        this.session = session
        this.unreadCount = unreadCount
        this.type = Type.SESSION
    }

    constructor(session: Session, unreadCount: Int, totalCount: Int) {
        this.session = session
        this.unreadCount = unreadCount
        this.totalCount = totalCount
        this.type = Type.SESSIONPOLLS
    }

    constructor(showLocalTime: Boolean) {
        this.type = Type.TIMEZONE_BANNER
        this.shouldShowLocalTime = showLocalTime
    }
}
