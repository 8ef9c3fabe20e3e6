/*
 * Holds one row of the network table list, either a session with an optional sponsor banner or a
 * time-zone banner row, told apart by type. The adapter turns type into a view type through
 * Type.value and back through fromValue.
 */
package com.ixsaren.agenda.lists.list

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.SponsorBanner

class NetworkTableListAdapterItem {
    enum class Type(val value: Int) {
        MSG_TIMEZONE_BANNER(0), NETWORK_SESSION(1);

        companion object {
            /**
             * Any value other than 0 maps to NETWORK_SESSION, which makes it the default row kind.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> MSG_TIMEZONE_BANNER
                    1 -> NETWORK_SESSION
                    else -> NETWORK_SESSION
                }
            }
        }
    }

    var type: Type = Type.NETWORK_SESSION
    var session: Session
    var sponsorBanner: SponsorBanner? = null
    var isHybrid = false
    var shouldShowLocalTime = false

    constructor() {
        type = Type.NETWORK_SESSION
        session = Session()
    }

    constructor(session: Session, sponsorBanner: SponsorBanner?) {
        type = Type.NETWORK_SESSION
        this.session = session
        this.sponsorBanner = sponsorBanner
    }

    /**
     * Ends with type MSG_TIMEZONE_BANNER and an empty Session; only the two hybrid flags matter
     * for this row.
     */
    constructor(isHybrid: Boolean, shouldShowLocalTime: Boolean) {
        type = Type.NETWORK_SESSION
        session = Session()
        this.isHybrid = isHybrid
        this.shouldShowLocalTime = shouldShowLocalTime
        type = Type.MSG_TIMEZONE_BANNER
    }
}
