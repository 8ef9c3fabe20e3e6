package com.ixsaren.group.lists

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

/**
 * One list row. Only the field matching type is set; the getters for the others return fresh
 * defaults, never null.
 */
internal class EventsListAdapterItem {
    var type: Type = Type.Event

    enum class Type(val value: Int) {
        Event(0), Search(1), Separator(2);

        companion object {
            /**
             * Convert from int value to event list adapter item type, used after getItemViewType()
             */
            fun fromValue(value: Int): Type {
                // An unknown value falls back to Event, so a bad view type still yields an event
                // holder.
                return when(value) {
                    0 -> Event
                    1 -> Search
                    2 -> Separator
                    else -> Event // Invalid
                }
            }
        }
    }

    /**
     * The EventItem object representing an event in the event list adapter item
     */
    private var mEventItem : EventItem? = null
    private var mSearchItem : SearchItem? = null
    private var mSeparatorItem : SeparatorItem? = null

    constructor(item: EventItem) {
        type = Type.Event
        mEventItem = item
    }

    constructor(item: SearchItem) {
        // The first assignment is overwritten at once; type ends as Search.
        type = Type.Event
        type = Type.Search
        mSearchItem = item
    }

    constructor(item: SeparatorItem) {
        type = Type.Event
        type = Type.Separator
        mSeparatorItem = item
    }

    /**
     * A default EventItem with empty strings is returned when this row holds no event, so callers
     * must check type first.
     */
    val eventItem: EventItem
        get() = ParsingUtil.safeGet(mEventItem, EventItem()) as EventItem

    val separatorItem: SeparatorItem
        get() = ParsingUtil.safeGet(mSeparatorItem, SeparatorItem()) as SeparatorItem

    val searchItem: SearchItem
        get() = ParsingUtil.safeGet(mSearchItem, SearchItem()) as SearchItem

    /**
     * The EventItem class storing the data of an event in the event list adapter item
     * Implements Searchable interface for basic search function
     */
    internal class EventItem : Searchable {
        var permitted: Boolean = true

        private var mID: String? = null
        /**
         * A name shown for an event item
         */
        private var mName: String? = null
        var name: String
            get() = ParsingUtil.safeGet(mName, "") as String
            set(name) {mName = name}

        /**
         * A location shown for an event item
         */
        private var mLoc: String? = null
        var loc: String
            get() = ParsingUtil.safeGet(mLoc, "") as String
            set(loc) {mLoc = loc}

        /**
         * A date_str shown for an event item
         */
        private var mDate: String? = null
        var date: String
            get() = ParsingUtil.safeGet(mDate, "") as String
            set(date) {mDate = date}

        /**
         * The picture url of an event item
         */
        private var mPic: String? = null
        var pic: String
            get() = ParsingUtil.safeGet(mPic, "") as String
            set(pic) {mPic = pic}

        /**
         * The timing tag of the event item
         */
        private var mTimingTag: String? = null
        var timingTag: String
            get() = ParsingUtil.safeGet(mTimingTag, "") as String
            set(timingTag) {mTimingTag = timingTag}

        /**
         * The URL of the event item, can be empty
         */
        private var mURL: String? = null
        var url: String
            get() = ParsingUtil.safeGet(mURL, "") as String
            set(urlVar) {mURL = urlVar}

        /**
         * Whether if this event has new updates or not
         */
        var hasUpdates: Boolean = false

        /**
         * Whether a registration code is allowed for this event
         */
        var regiCodeAllowed: Boolean = false

        internal constructor() {
            permitted = true
        }

        /**
         * A null map keeps the defaults: permitted is true, the strings read as empty, hasUpdates
         * and regiCodeAllowed are false.
         */
        internal constructor(json: Map<String, Any>?) {
            // Set defaults and return directly if there is no json
            permitted = true
            if (json == null) {
                return
            }
            // Extract values from parameters
            mID = ParsingUtil.safeGetStr(json, "eventid", "")
            mName = ParsingUtil.safeGetStr(json, "name", "")
            mLoc = ParsingUtil.safeGetStr(json, "location", "")
            mDate = ParsingUtil.safeGetStr(json, "date_str", "")
            mPic = ParsingUtil.safeGetStr(json, "logo", "")
            mTimingTag = ParsingUtil.safeGetStr(json, "timing_tag", "")
            mURL = ParsingUtil.safeGetStr(json, "url", "")
            // A missing "permitted" reads as "yes", so events are permitted unless the data says
            // otherwise.
            permitted = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(json, "permitted", "yes"))
            // Any count above zero sets the red dot; for example "3" gives true and "0" gives
            // false.
            hasUpdates = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(json, "new_update", "0")) > 0
            // A missing key reads as "no", so codes are disallowed by default.
            regiCodeAllowed = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(json, "registration_code_allowed", "no"))
        }

        // The json parsed from jsonStr should be a map with type Map<String, Object>
        internal constructor(jsonStr: String?) :
                this(JSONUtil.mapFromJson(jsonStr))

        /**
         * Return the searchable string for searching in the event list
         * return the name of the event item (same as what the user sees in the event list)
         */
        override fun toSearchableString(): String {
            // Search matches only the displayed name, not location or date.
            return name
        }

        override fun shouldNeverFilterOut(): Boolean {
            // Delegates to the Searchable default
            return super.shouldNeverFilterOut()
        }

        /**
         * Reads as empty when no "eventid" was given.
         */
        var ID: String
            get() = ParsingUtil.safeGet(mID, "") as String
            set(id) {mID = id}
    }

    /**
     * By default the how-to-find-my-event button is hidden.
     */
    class SearchItem (val shouldShowHowToFindMyEventBtn: Boolean = false)

    internal class SeparatorItem {
        private var mLabel: String? = null
        private var mExpandBtnLabel: String? = null
        /**
         * The label shown on the separator item
         */
        var label: String
            get() = ParsingUtil.safeGet(mLabel, "") as String
            set(label) {mLabel = label}

        /**
         * Whether the expand button is shown
         */
        var shouldShowExpandBtn: Boolean = false

        /**
         * The label used for the expand button
         */
        var expandBtnLabel: String
            get() = ParsingUtil.safeGet(mExpandBtnLabel, "") as String
            set(expandBtnLabel) {mExpandBtnLabel = expandBtnLabel}

        internal constructor() {}
    }
}
