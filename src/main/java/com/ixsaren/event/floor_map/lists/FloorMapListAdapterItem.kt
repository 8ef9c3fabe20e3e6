/*
 * Wraps one row of a floor map list as a tagged item. The Type enum says which kind of row it is,
 * and only the fields that kind uses get real values; the rest keep defaults. Each constructor
 * overload first sets every field to a default and then overwrites the fields for one row kind, so
 * the overload a caller picks fixes the type. isSameItem and hasSameContents read the type to
 * decide which fields matter when two items are compared. Identity is based on ids, and contents
 * on model equality or flags.
 */
package com.ixsaren.event.floor_map.lists

import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapLocation
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class FloorMapListAdapterItem: IxsarenRecyclerViewAdapterItem {
    /**
     * Row kinds, each with a stable integer value that fromValue maps back to the kind.
     */
    enum class Type(val value: Int) {
        LOCATION(0),
        MAP(1),
        ATTENDEE_EMPTY_STATE(2),
        ADMIN_EMPTY_STATE(3),
        ATTENDEE_FLOORMAP_HEADER(4),
        ADMIN_FLOORMAP_HEADER(5),
        ATTENDEE_UPLOADED_FLOORMAP(6),
        ATTENDEE_FLOORMAP_FOOTER(7),
        ATTENDEE_FLOORMAP_TOGGLE(8);

        companion object {
            /**
             * Any value outside 0 to 8 falls to LOCATION, so fromValue(9) or fromValue(-1) gives
             * LOCATION rather than failing.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> LOCATION
                    1 -> MAP
                    2 -> ATTENDEE_EMPTY_STATE
                    3 -> ADMIN_EMPTY_STATE
                    4 -> ATTENDEE_FLOORMAP_HEADER
                    5 -> ADMIN_FLOORMAP_HEADER
                    6 -> ATTENDEE_UPLOADED_FLOORMAP
                    7 -> ATTENDEE_FLOORMAP_FOOTER
                    8 -> ATTENDEE_FLOORMAP_TOGGLE
                    else -> LOCATION
                }
            }
        }
    }

    /**
     * Row kind, which decides the fields that isSameItem and hasSameContents read.
     */
    var type: Type

    /**
     * Read only for LOCATION rows; every other kind keeps a fresh FloorMapLocation.
     */
    var location: FloorMapLocation
    /**
     * Read for LOCATION, MAP and ATTENDEE_UPLOADED_FLOORMAP rows; the other kinds keep a fresh
     * FloorMap.
     */
    var map: FloorMap

    // Attendee empty state: whether the request was sent
    var sentRequest: Boolean

    // Number of floor maps uploaded for this attendee
    var floorMapsCountForAttendee: Int

    // Maximum number of floor map uploads allowed for each attendee
    var floorMapUploadLimit: Int

    // Flag to check if current user is allowed to add floor map
    var allowAttendeeFloorMapUploads: Boolean

    // Admin empty state: number of attendees
    var attendeeCount: Int 

    /**
     * Set only by the two map-and-flag overloads, and never read by either comparison method.
     */
    var isAdmin: Boolean

    // Whether the floor map is old
    var isFloorMapOld: Boolean
    /**
     * Set only by the four-argument map overload, where it defaults to false; neither comparison
     * reads it.
     */
    var borderless: Boolean

    // Flag for toggle expand
    var isExpanded: Boolean


    /**
     * Yields a LOCATION row with an empty location and an empty map.
     */
    constructor() {
        type = Type.LOCATION
        location = FloorMapLocation()
        map = FloorMap()

        isFloorMapOld = false
        borderless = false

        isExpanded = false

        sentRequest = false

        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0

        isAdmin = false
    }

    /**
     * Row of the given kind with every data field at its default, which fits kinds compared on
     * type alone, such as headers.
     */
    constructor(type: Type) {
        this.type = Type.LOCATION
        location = FloorMapLocation()
        map = FloorMap()
        isFloorMapOld = false
        borderless = false
        isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        isAdmin = false
        this.type = type
    }

    /**
     * Kotlin picks this overload over the Boolean one by the type of the second argument. For
     * example, (ADMIN_EMPTY_STATE, 12) stores attendeeCount 12, the one field hasSameContents
     * checks for that kind.
     */
    constructor(type: Type, attendeeCount: Int) {
        this.type = Type.LOCATION
        location = FloorMapLocation()
        map = FloorMap()
        isFloorMapOld = false
        borderless = false
        isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        this.attendeeCount = 0
        isAdmin = false
        this.type = type
        this.attendeeCount = attendeeCount
    }

    /**
     * Pairs with ATTENDEE_EMPTY_STATE, whose contents comparison reads only sentRequest.
     */
    constructor(type: Type, sentRequest: Boolean) {
        this.type = Type.LOCATION
        location = FloorMapLocation()
        map = FloorMap()
        isFloorMapOld = false
        borderless = false
        isExpanded = false
        this.sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        isAdmin = false
        this.type = type
        this.sentRequest = sentRequest
    }

    /**
     * Always yields a MAP row holding the given map.
     */
    constructor(map: FloorMap) {
        type = Type.LOCATION
        location = FloorMapLocation()
        this.map = FloorMap()
        isFloorMapOld = false
        borderless = false
        isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        isAdmin = false
        type = Type.MAP
        this.map = map
    }

    /**
     * Builds a row that holds both a map and one of its locations.
     */
    constructor(map: FloorMap, location: FloorMapLocation) {
        type = Type.LOCATION
        this.location = FloorMapLocation()
        this.map = FloorMap()
        isFloorMapOld = false
        borderless = false
        isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        isAdmin = false
        // This assigns the property to itself, so the type stays LOCATION from the first line. The
        // row is then matched by both location id and map id.
        type = type
        this.map = map
        this.location = location
    }

    /**
     * Always yields ATTENDEE_UPLOADED_FLOORMAP, with isFloorMapOld and borderless left false.
     */
    constructor(map: FloorMap, isAdmin: Boolean) {
        type = Type.LOCATION
        this.location = FloorMapLocation()
        this.map = FloorMap()
        isFloorMapOld = false
        borderless = false
        isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        this.isAdmin = false
        type = Type.ATTENDEE_UPLOADED_FLOORMAP
        this.map = map
        this.isAdmin = isAdmin
    }

    /**
     * Same kind as the two-argument overload, but it also sets isFloorMapOld and borderless. A
     * three-argument call gets borderless false.
     */
    constructor(map: FloorMap, isAdmin: Boolean, floorMapOld: Boolean, borderless: Boolean = false) {
        type = Type.LOCATION
        this.location = FloorMapLocation()
        this.map = FloorMap()
        isFloorMapOld = false
        this.borderless = false
        isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        this.isAdmin = false
        type = Type.ATTENDEE_UPLOADED_FLOORMAP
        this.map = map
        this.isAdmin = isAdmin
        isFloorMapOld = floorMapOld
        this.borderless = borderless
    }

    /**
     * Always yields ATTENDEE_FLOORMAP_FOOTER. For example, (2, 5, true) stores a count of 2, a
     * limit of 5 and uploads allowed, and hasSameContents reads all three.
     */
    constructor(uploadCount: Int, uploadLimit: Int, allowUploads: Boolean) {
        type = Type.LOCATION
        location = FloorMapLocation()
        map = FloorMap()
        isFloorMapOld = false
        borderless = false
        isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        isAdmin = false
        type = Type.ATTENDEE_FLOORMAP_FOOTER
        floorMapsCountForAttendee = uploadCount
        floorMapUploadLimit = uploadLimit
        allowAttendeeFloorMapUploads = allowUploads
    }

    /**
     * Always yields ATTENDEE_FLOORMAP_TOGGLE. A single Boolean argument selects this overload,
     * while a kind plus a Boolean selects the empty state overload.
     */
    constructor(isExpanded: Boolean) {
        type = Type.LOCATION
        location = FloorMapLocation()
        map = FloorMap()
        isFloorMapOld = false
        borderless = false
        this.isExpanded = false
        sentRequest = false
        floorMapsCountForAttendee = 0
        floorMapUploadLimit = 0
        allowAttendeeFloorMapUploads = false
        attendeeCount = 0
        isAdmin = false
        type = Type.ATTENDEE_FLOORMAP_TOGGLE
        this.isExpanded = isExpanded
    }

    /**
     * Methods to implement IxsarenRecyclerViewAdapterItem interface
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is FloorMapListAdapterItem) {
            return false
        }

        val item = otherItem
        // Items of different kinds are never the same, so each branch below can assume both items
        // share one type.
        if (type != item.type) {
            return false
        }

        // The when covers every Type value, so it needs no else branch and the method always
        // returns from inside it.
        when (type) {
            // A location row matches only when both its location id and its map id match. The same
            // location id under a different map counts as a different item.
            Type.LOCATION -> return location.locationId == item.location.locationId && map.mapId == item.map.mapId
            Type.MAP -> return map.mapId == item.map.mapId
            // These kinds carry no id, so any two items of one of these kinds count as the same
            // item.
            Type.ATTENDEE_EMPTY_STATE, Type.ADMIN_EMPTY_STATE, Type.ATTENDEE_FLOORMAP_HEADER, Type.ADMIN_FLOORMAP_HEADER -> return true
            Type.ATTENDEE_UPLOADED_FLOORMAP -> return map.mapId == item.map.mapId
            Type.ATTENDEE_FLOORMAP_FOOTER -> return true
            Type.ATTENDEE_FLOORMAP_TOGGLE -> return true
        }
    }

    /**
     * Makes the same type check as isSameItem, then compares only the fields that each kind fills.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is FloorMapListAdapterItem) {
            return false
        }

        val item = otherItem
        if (type != item.type) {
            return false
        }

        when (type) {
            // Equality here is the equals of FloorMapLocation and FloorMap.
            Type.LOCATION -> return location == item.location
            Type.MAP -> return map == item.map
            Type.ATTENDEE_EMPTY_STATE -> return sentRequest == item.sentRequest
            Type.ADMIN_EMPTY_STATE -> return attendeeCount == item.attendeeCount
            Type.ATTENDEE_FLOORMAP_HEADER, Type.ADMIN_FLOORMAP_HEADER -> return true
            // Only map and isFloorMapOld are compared, so a change in isAdmin or borderless alone
            // still reports equal contents.
            Type.ATTENDEE_UPLOADED_FLOORMAP -> return map == item.map && isFloorMapOld == item.isFloorMapOld
            // A footer changes when the upload count, the upload limit or the upload permission
            // differs.
            Type.ATTENDEE_FLOORMAP_FOOTER -> return floorMapsCountForAttendee == item.floorMapsCountForAttendee &&
                    floorMapUploadLimit == item.floorMapUploadLimit &&
                    allowAttendeeFloorMapUploads == item.allowAttendeeFloorMapUploads
            Type.ATTENDEE_FLOORMAP_TOGGLE -> {
                // True if same state, false otherwise
                return isExpanded == item.isExpanded
            }
        }
    }
}
