/*
 * Room DAO for the volunteer_attendee table, where every query is limited to one event. All
 * methods are suspend functions, so they must be called from a coroutine.
 */
package com.ixsaren.event.admin.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class VolunteerAttendeeDAO {
    /**
     * Removes only this event's rows, and other events are left as they are.
     */
    @Query("DELETE FROM volunteer_attendee WHERE eventId=:eventId")
    abstract suspend fun deleteVolunteerAttendees(eventId : String)
    /**
     * Rows with an empty sortLName sort first.
     */
    @Query("SELECT * FROM volunteer_attendee WHERE eventId=:eventId ORDER BY sortLName ASC")
    abstract suspend fun getVolunteerAttendees(eventId : String) : List<VolunteerAttendee>
    /**
     * Returns null when no row matches both pid and eventId.
     */
    @Query("SELECT * FROM volunteer_attendee WHERE pid=:pid AND eventId=:eventId")
    abstract suspend fun getVolunteerAttendee(pid: String, eventId: String) : VolunteerAttendee?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(attendees : List<VolunteerAttendee>)
}
