package com.ixsaren.event.admin.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable
import java.util.EnumSet

class Volunteer : JSONSerializable, Searchable {
    // Ixsaren ID
    var pid : String = ""
    // Volunteer name
    var name : String = ""
    // Volunteer title
    var title : String = ""
    // Volunteer affiliation
    var aff : String = ""
    // Volunteer avatar
    var pic : String = ""
    // Volunteer role in the event
    var roles : EnumSet<Role> = EnumSet.noneOf(Role::class.java)
    var selectedRole : Role? = null          // Role selected by user
    // Assigned session
    var sessionIDs : ArrayList<String> = ArrayList()

    // volunteer role
    enum class Role(val value: Int) {
        CHECKIN_STAFF(0),
        COMMUNITY_MOD(1),
        SESSION_MOD(2);
        companion object {
            // Parse from String to Role
            fun fromString(s : String) = when (s) {
                "checkin_staff" -> CHECKIN_STAFF
                "community_moderator" -> COMMUNITY_MOD
                "session_moderator" -> SESSION_MOD
                else -> SESSION_MOD
            }
            // Parse from Role to String
            fun toString(role : Role?) = when (role) {
                CHECKIN_STAFF -> "checkin_staff"
                COMMUNITY_MOD -> "community_moderator"
                SESSION_MOD -> "session_moderator"
                // A null role gives an empty string, which fromString would read back as
                // SESSION_MOD.
                null -> ""
            }
        }
    }

    // Check if current volunteer has check in staff role
    fun isCheckinStaff() : Boolean {
        return roles.contains(Role.CHECKIN_STAFF)
    }

    // Check if current volunteer has community mod role
    fun isCommunityMod() : Boolean {
        return roles.contains(Role.COMMUNITY_MOD)
    }

    // Check if current volunteer has session mod role
    fun isSessionMod() : Boolean {
        return roles.contains(Role.SESSION_MOD)
    }

    // Serialize into a map with String as key and objects to store as value
    override fun serialize() : Map<String, Any> {
        val serial : MutableMap<String, Any> = linkedMapOf()
        serial["pid"] = this.pid
        serial["name"] = this.name
        serial["title"] = this.title
        serial["aff"] = this.aff
        serial["pic"] = this.pic
        serial["session_ids"] = this.sessionIDs
        // Role strings here must match the names fromString accepts, or a round trip turns them
        // into SESSION_MOD.
        serial["roles"] = fromRolesSetToString(this.roles)
        return serial
    }
    // Deserialize from a map
    override fun deserialize(serialData : Map<String, Any>?) {
        // If null input is provided, skip parsing
        if (serialData == null)
            return
        this.pid = ParsingUtil.safeGetStr(serialData, "pid", "")
        this.name = ParsingUtil.safeGetStr(serialData, "name", "")
        this.title = ParsingUtil.safeGetStr(serialData, "title", "")
        this.aff = ParsingUtil.safeGetStr(serialData, "aff", "")
        this.pic = ParsingUtil.safeGetStr(serialData, "pic", "")
        // The current sessionIDs are the fallback, so a missing "session_ids" key keeps the
        // existing list, copied into a new ArrayList.
        this.sessionIDs = ArrayList(ParsingUtil.safeGetArray(serialData, "session_ids", this.sessionIDs))
        // Roles are cleared before parsing so a reused instance keeps no roles from earlier data.
        this.roles.clear()
        // Duplicate role strings collapse to one entry because roles is a set; a missing or empty
        // "roles" array leaves the set empty.
        for (s in ParsingUtil.safeGetArray(serialData, "roles", ArrayList<String>()))
            this.roles.add(Role.fromString(s))
    }
    // Convert roles set into list of strings
    private fun fromRolesSetToString(roles : EnumSet<Role>) : List<String> {
        val strings : MutableList<String> = ArrayList()
        // An EnumSet iterates in declaration order, so the list is always CHECKIN_STAFF,
        // COMMUNITY_MOD, SESSION_MOD in that order.
        for (role in roles) {
            strings.add(Role.toString(role))
        }
        return strings
    }

    // Search by name and affiliation
    override fun toSearchableString(): String {
        // Name and affiliation joined by a space, e.g. "Ann Acme"; with an empty affiliation the
        // text ends in a trailing space.
        return "$name $aff"
    }
}
