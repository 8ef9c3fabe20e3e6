/*
 * Named group of attendees, rendered as "name: a, b" or as an empty string when it has no members.
 */
package com.ixsaren.agenda.models.misc

data class UserGroup(
    var groupName: String = "",
    var groupMembers: List<Attendee> = listOf()
) {

    fun createAgendaString(): String {
        if (groupMembers.isEmpty()) return ""
        return "$groupName: ${groupMembers.joinToString(", ") { it.name }}"
    }
}
