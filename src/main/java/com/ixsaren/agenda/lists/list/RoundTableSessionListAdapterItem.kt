package com.ixsaren.agenda.lists.list

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.SponsorBanner

/**
 * One list row: either a session with an optional sponsor banner, or a time zone banner using
 * isHybrid and shouldShowLocalTime.
 */
class RoundTableSessionListAdapterItem {
    var type: Type = Type.ROUND_TABLE_SESSION
    var session: Session = Session()
    var sponsorBanner: SponsorBanner? = null
    var isHybrid: Boolean = false
    var shouldShowLocalTime: Boolean = false // If isHybrid, determine which time to show (event vs local)

    /***
     * Constructor
     * Default type is a round table session
     */
    constructor() {}

    /***
     * Constructor
     *
     * @param type - Type of the list item, timezone banner or round table session
     */
    constructor(type: Type) {
        this.type = type
    }

    /***
     * Constructor
     *
     * @param session - Session object
     */
    constructor(session: Session, sponsorBanner: SponsorBanner?) {
        this.session = session
        this.sponsorBanner = sponsorBanner
    }

    /**
     * Constructor for the local time zone banner.
     */
    constructor(isHybrid: Boolean, shouldShowLocalTime: Boolean) {
        this.isHybrid = isHybrid
        this.shouldShowLocalTime = shouldShowLocalTime
        // Type is set last so this constructor always builds a banner item and never the default
        // session type.
        this.type = Type.MSG_TIMEZONE_BANNER
    }

    /**
     * The values are the RecyclerView view type ints and must stay distinct.
     */
    enum class Type(val value: Int) {
        MSG_TIMEZONE_BANNER(0),
        ROUND_TABLE_SESSION(1); // A round table session
        companion object {
            /**
             * Unknown values fall back to ROUND_TABLE_SESSION rather than failing, so callers
             * always get a type.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0    -> MSG_TIMEZONE_BANNER
                    1    -> ROUND_TABLE_SESSION
                    else -> ROUND_TABLE_SESSION
                }
            }
        }
    }

}
