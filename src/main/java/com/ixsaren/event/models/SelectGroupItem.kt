/*
 * Represents one selectable recommendation group in an event, identified by type and key, with a
 * member count, a user-selected flag and the profile IDs of its members minus the user's own. The
 * main constructor starts a background thread that loads those IDs through AttendeeRecommendDAO,
 * and pids stays empty until that thread finishes. The item can be stored as a map through
 * serialize/deserialize or passed along as a Parcelable, and both paths carry the same seven
 * fields.
 */
package com.ixsaren.event.models

import android.os.Parcel
import android.os.Parcelable
import com.ixsaren.attendees.models.AttendeeRecommendDAO
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class SelectGroupItem : JSONSerializable, Parcelable {
    /**
     * The lookup only runs when eventID, type and key are all non-empty, so the no-argument and
     * Parcel constructors never start a thread.
     */
    constructor(eventID: String, type: String, key: String, count: Int, mySelfPID: String) {
        mType = type
        mKey = key
        mCount = count
        mPids = ArrayList()
        mEventID = eventID
        // self profile pid
        mMySelfPID = mySelfPID
        // load the group's profile ids in the background
        if (eventID.isNotEmpty() && type.isNotEmpty() && key.isNotEmpty()) {
            // Keeps the starting list so the thread can tell whether deserialize replaced mPids in
            // the meantime; if it did, the loaded IDs are dropped instead of overwriting the newer
            // list.
            val initialPids = mPids
            object : Thread() {
                override fun run() {
                    val ids = AttendeeRecommendDAO.getInstance().selectRecommendationProfileIDs(eventID, type, key, false)
                    ids.remove(mySelfPID) // remove self profile pid
                    // Holds the same lock that deserialize uses, so this check and assignment
                    // can't interleave with deserialize's write.
                    synchronized(this@SelectGroupItem) { if (mPids === initialPids) mPids = ids }
                }
            }.start()
        }
    }

    private var mType: String
    private var mKey: String
    private var mCount = 0

    private var mIsSelected = false // user selected state
    /**
     * Volatile so the list stored by the loader thread is visible to readers on other threads.
     */
    @Volatile private var mPids: MutableList<String>
    private var mEventID: String
    private var mMySelfPID: String

    constructor() : this("", "", "", 0, "")

    val count: Int
        get() = mCount

    val type: String
        get() = mType

    val key: String
        get() = mKey

    /**
     * Returns a copy, so callers can't change the item's list, and a later swap by the loader
     * doesn't alter a copy already taken.
     */
    val pids: ArrayList<String>
        get() = ArrayList(mPids)

    /**
     * Keeps the Java accessors named getIsSelected and setIsSelected instead of Kotlin's default
     * isSelected and setSelected.
     */
    var isSelected: Boolean
        @JvmName("getIsSelected") get() = mIsSelected
        @JvmName("setIsSelected") set(isSelected) {
            mIsSelected = isSelected
        }

    override fun serialize(): MutableMap<String, Any?> {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["type"] = mType
        map["key"] = mKey
        map["count"] = mCount
        map["pids"] = mPids
        map["is_selected"] = mIsSelected
        map["event_id"] = mEventID
        map["myself_pid"] = mMySelfPID
        return map
    }

    override fun deserialize(obj: MutableMap<String, Any?>?) {
        if (obj == null) {
            return
        }
        mType = ParsingUtil.safeGetStr(obj, "type", "")
        mKey = ParsingUtil.safeGetStr(obj, "key", "")
        mCount = ParsingUtil.safeGetInt(obj, "count", 0).toInt()
        // Assigned under the item's lock, so a loader that is still running sees the new list and
        // discards its own result.
        synchronized(this) { mPids = ParsingUtil.safeGetArray(obj, "pids", mutableListOf()) }
        mIsSelected = ParsingUtil.safeGetBool(obj, "is_selected", false)
        mEventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        mMySelfPID = ParsingUtil.safeGetStr(obj, "myself_pid", "")
    }

    /**
     * Constructor for Parcelable
     * Creates the SelectGroupItem object encapsulating
     * the data read from the passed in Parcel.
     * @param parcel Input Parcel.
     */
    constructor(parcel: Parcel) : this() {
        // Fields have to be read in exactly the order writeToParcel writes them.
        mType = parcel.readString().toString()
        mKey = parcel.readString().toString()
        mCount = parcel.readInt()
        // Reads into the empty list created by this(), which starts no loader thread because it
        // passes empty strings.
        parcel.readList(mPids, String::class.java.classLoader)
        // The flag is sent as one byte: 1 for selected and 0 otherwise.
        mIsSelected = parcel.readByte().toInt() != 0
        mEventID = parcel.readString().toString()
        mMySelfPID = parcel.readString().toString()
    }

    /**
     * {@inheritDoc}
     * @param parcel The Parcel in which the object
     * should be written.
     * @param flags Additional flags about how the object
     * should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mType)
        parcel.writeString(mKey)
        parcel.writeInt(mCount)
        parcel.writeList(mPids)
        parcel.writeByte((if (mIsSelected) 1 else 0).toByte())
        parcel.writeString(mEventID)
        parcel.writeString(mMySelfPID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectGroupItem> {
        override fun createFromParcel(parcel: Parcel): SelectGroupItem {
            return SelectGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
