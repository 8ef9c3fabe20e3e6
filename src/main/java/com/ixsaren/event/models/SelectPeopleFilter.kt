/*
 * Holds one attendee-selection filter for an event: an event id, a key, a display name and the set
 * of person ids it matches. The main constructor fills the pids from EventUtil's stored speaker
 * pids for that event and key. deserialize and the Parcel constructor then overwrite all four
 * fields from a map or a parcel. writeToParcel and the Parcel constructor must keep the same
 * order: three strings, then the pid list.
 */
package com.ixsaren.event.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * Select Attendees filters Data Container.
 */
class SelectPeopleFilter : JSONSerializable, Parcelable {

    private var eventId:    String
    var key:                String
        private set
    var name:               String
        private set

    /**
     * Every constructor replaces this empty default, and being a Set it holds each pid once.
     */
    var pids:               Set<String> = emptySet()

    constructor(
        eventId: String,
        key:    String,
        name:   String,
    ) {
        this.eventId        = eventId
        this.key            = key
        this.name           = name

        // Load the speaker pids stored for this filter key
        val speakerPids = EventUtil.getSpeakerPidsForKey(this.eventId, this.key).toSet()
        // toSet drops any duplicate ids returned for the key.
        this.pids = speakerPids
    }

    /**
     * Runs the EventUtil lookup with empty strings; the Parcel constructor then overwrites every
     * field.
     */
    constructor() : this("", "", "")


    /*****************************************
     * Implements JSONSerializable interface
     *****************************************/
    override fun serialize(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = eventId
        map["key"]      = key
        map["name"]     = name
        map["pids"]     = pids
        return map
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves all current fields unchanged.
        if (obj == null) { return }

        eventId = ParsingUtil.safeGetStr(obj, "event_id", "")
        key     = ParsingUtil.safeGetStr(obj, "key", "")
        name    = ParsingUtil.safeGetStr(obj, "name", "")

        // A missing "pids" entry yields the empty list given as default, clearing the set.
        val pidsAsList = ParsingUtil.safeGetArray(obj, "pids", ArrayList<String>())
        pids = pidsAsList.toSet()
    }

    /*********************************
     * Implement parcelable interface
     *********************************/
    constructor(parcel: Parcel) : this() {
        // readString returns a nullable String, and toString turns a null into the text "null"
        // rather than an empty string.
        eventId = parcel.readString().toString()
        key     = parcel.readString().toString()
        name    = parcel.readString().toString()

        val pidsAsList = mutableListOf<String>()
        // Android 13 (TIRAMISU) added the typed readList overload and deprecated the
        // class-loader-only one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readList(pidsAsList, String::class.java.classLoader, String::class.java)
        } else {
            parcel.readList(pidsAsList, String::class.java.classLoader)
        }
        pids = pidsAsList.toSet()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(key)
        parcel.writeString(name)
        // The set is flattened to a list so it can be read back with readList in the same
        // position.
        parcel.writeList(pids.toList())
    }

    companion object CREATOR : Parcelable.Creator<SelectPeopleFilter> {
        override fun createFromParcel(parcel: Parcel): SelectPeopleFilter {
            return SelectPeopleFilter(parcel)
        }

        override fun newArray(size: Int): Array<SelectPeopleFilter?> {
            return arrayOfNulls(size)
        }
    }
}
