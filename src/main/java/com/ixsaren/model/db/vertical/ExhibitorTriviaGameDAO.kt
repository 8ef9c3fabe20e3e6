/*
 * Room access to exhibitor trivia games: inserts that replace on conflict, and deletes by
 * exhibitor IDs or by event. Reads return games by event, by exhibitor, or the one flagged as the
 * current user's own.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsaren.event.expo.models.ExhibitorTriviaGame

@Dao
abstract class ExhibitorTriviaGameDAO {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertOrReplace(vararg triviaGame: ExhibitorTriviaGame)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertOrReplace(triviaGame: List<ExhibitorTriviaGame>)

	/**
	 * Puts the whole ID list into one IN clause, unlike the partitioned delete in ExhibitorDAO.
	 */
	@Query("DELETE FROM exhibitor_trivia_game WHERE exhibitorId IN (:exhibitorIds)")
	abstract fun delete(exhibitorIds: List<String>)

	@Query("DELETE FROM exhibitor_trivia_game WHERE eventId=:eventId")
	abstract fun delete(eventId: String)

	@Query("SELECT * FROM exhibitor_trivia_game WHERE eventId=:eventId")
	abstract fun select(eventId: String): List<ExhibitorTriviaGame>

	/**
	 * Looks up by exhibitorId alone, with no event filter, and returns null when no game exists.
	 */
	@Query("SELECT * FROM exhibitor_trivia_game WHERE exhibitorId=:exhibitorId")
	abstract fun get(exhibitorId: String): ExhibitorTriviaGame?

	@Query("SELECT * FROM exhibitor_trivia_game WHERE eventId=:eventId AND isMyself=1")
	abstract fun getMyTriviaGame(eventId: String): ExhibitorTriviaGame?
}
