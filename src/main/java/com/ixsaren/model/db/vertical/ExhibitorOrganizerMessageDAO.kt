/*
 * Room access to organizer messages per event: saving with replace on conflict, listing, counting
 * unread messages and marking one message read by its ID.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsaren.event.expo.models.OrganizerMessage

@Dao
abstract class ExhibitorOrganizerMessageDAO {
	/**
	 * This is a suspend function, so it must be called from a coroutine, unlike the blocking reads
	 * below.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertOrReplaceMessages(messages: List<OrganizerMessage>)

	@Query("SELECT * FROM exhibitor_organizer_message WHERE eventID = :eventID")
	abstract fun getExhibitorOrganizerMessages(eventID: String): List<OrganizerMessage>

	/**
	 * Counts rows whose isRead is 0. markOrganizerMessageAsRead sets isRead to 1, which removes
	 * that message from the count.
	 */
	@Query("SELECT COUNT(*) FROM exhibitor_organizer_message WHERE eventID = :eventID AND isRead = 0")
	abstract fun getUnreadMessageCount(eventID: String): Int

	@Query("SELECT * FROM exhibitor_organizer_message WHERE id = :messageID")
	abstract fun getOrganizerMessage(messageID: String): OrganizerMessage

	@Query("UPDATE exhibitor_organizer_message SET isRead = 1 WHERE id = :messageID")
	abstract fun markOrganizerMessageAsRead(messageID: String)
}
