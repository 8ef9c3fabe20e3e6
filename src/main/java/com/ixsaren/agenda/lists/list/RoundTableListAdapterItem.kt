/*
 * Holds one row of a round-table list, where type tells which of the other fields carry data. Each
 * secondary constructor fills one row shape and sets type to match: a section header, a round
 * table with visitor data, a session row with table and host counts, or an empty screen with the
 * search keyword. Fields a constructor leaves alone keep their defaults, so check type before
 * reading them.
 */
package com.ixsaren.agenda.lists.list

import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.SponsorBanner

class RoundTableListAdapterItem {

    enum class Type(val value: Int) {
        LIST_SECTION_HEADER(0),
        ROUND_TABLE_SESSION(1),
        ROUND_TABLE(2),
        EMPTY_SCREEN(3),
        HOST_WARNING(4);

        companion object {
            /**
             * Turns a stored int back into a Type; any value outside 0 to 4, such as -1 or 7,
             * falls back to ROUND_TABLE, the same as the field default.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> LIST_SECTION_HEADER
                    1 -> ROUND_TABLE_SESSION
                    2 -> ROUND_TABLE
                    3 -> EMPTY_SCREEN
                    4 -> HOST_WARNING
                    else -> ROUND_TABLE
                }
            }
        }
    }

    var type = Type.ROUND_TABLE
    var session = Session()
    var roundTable = RoundTable()
    /**
     * Stays -1 on every row not built by the Int constructor.
     */
    var listTypeStrResID = -1
    var attendeesVisitedImg = listOf<String>()
    var searchKeyword = ""
    /**
     * Defaults to true, so rows built without the five-argument constructor read as having had a
     * host join.
     */
    var didHostEverJoin = true
    var numAttendeesVisited = 0
    var sponsorBanner: SponsorBanner? = null
    var numTables = 0
    var numTablesWithHost = 0
    var numHostsAbsent = 0
    var userProgress = 0
    var totalQualified = 0

    constructor()

    // section header
    constructor(resID: Int) {
        listTypeStrResID = resID
        type = Type.LIST_SECTION_HEADER
    }

    /**
     * Sets only type, so it is the only constructor that can give HOST_WARNING; all data fields
     * keep their defaults.
     */
    constructor(type: Type) {
        this.type = type
    }

    // round table
    constructor(session: Session, roundTable: RoundTable, attendeesVisitedImg: List<String>, numAttendeesVisited: Int) {
        this.session = session
        this.roundTable = roundTable
        this.attendeesVisitedImg = attendeesVisitedImg
        this.numAttendeesVisited = numAttendeesVisited
        type = Type.ROUND_TABLE
    }
    constructor(session: Session,
                roundTable: RoundTable,
                attendeesVisitedImg: List<String>,
                numAttendeesVisited: Int,
                didHostEverJoin: Boolean) {
        this.session = session
        this.roundTable = roundTable
        this.attendeesVisitedImg = attendeesVisitedImg
        this.numAttendeesVisited = numAttendeesVisited
        this.didHostEverJoin = didHostEverJoin
        type = Type.ROUND_TABLE
    }
    constructor(session: Session,
                sponsorBanner: SponsorBanner?,
                numTables: Int,
                numTablesWithHost: Int,
                numHostsAbsent: Int,
                userProgress: Int,
                totalQualified: Int) {
        this.session = session
        this.sponsorBanner = sponsorBanner
        this.numTables = numTables
        this.numTablesWithHost = numTablesWithHost
        this.numHostsAbsent = numHostsAbsent
        this.userProgress = userProgress
        this.totalQualified = totalQualified
        type = Type.ROUND_TABLE_SESSION
    }

    // empty screen
    constructor(searchKeyword: String) {
        this.searchKeyword = searchKeyword
        type = Type.EMPTY_SCREEN
    }
}
