/*
 * Reads and writes the locally stored meeting space time slots and reservations through Room,
 * filtering each read by eventID. Every insert replaces any existing row that clashes on primary
 * key or unique index, so reloading an event's slots or reservations overwrites rows rather than
 * duplicating them. The suspend inserts run inside a coroutine, while the plain queries and the
 * delete block the calling thread.
 */
package com.ixsaren.event.meeting_spaces.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot

@Dao
abstract class MeetingSpacesDAO {

    /**
     * Attendee's time slots/reservations.
     */
    @Query("SELECT * FROM meeting_spaces_time_slot WHERE eventID = :eventID")
    abstract fun getTimeSlotsForEvent(eventID: String): List<MeetingSpacesTimeSlot>
    /**
     * REPLACE deletes the clashing row and inserts the new one, so a list containing a slot
     * already stored updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceTimeSlots(slot: List<MeetingSpacesTimeSlot>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceTimeSlot(slot: MeetingSpacesTimeSlot)

    /**
     * Reservations
     */
    @Query("SELECT * FROM meeting_spaces_reservation WHERE eventID = :eventID")
    abstract fun getReservationsForEvent(eventID: String): List<MeetingSpacesReservation>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceReservations(reservations: List<MeetingSpacesReservation>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertReservation(reservation: MeetingSpacesReservation)
    /**
     * Matches on reservationID alone, regardless of event; an ID that is not stored deletes
     * nothing.
     */
    @Query("DELETE FROM meeting_spaces_reservation WHERE reservationID=:resID")
    abstract fun deleteReservation(resID: String)
}
