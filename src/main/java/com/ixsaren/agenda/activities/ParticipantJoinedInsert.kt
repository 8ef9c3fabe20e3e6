package com.ixsaren.agenda.activities

import com.ixsaren.agenda.models.sessions.RoundTable

/**
 * Saves the table a participant joined to the database
 */
class ParticipantJoinedInsert(
    private val activity: RoundTableListActivity,
    private val table: RoundTable
) {
    /**
     * Insert-or-replace keeps a single stored row per table when participant changes repeat.
     */
    suspend fun run() = activity.mViewModel.roundTableDao.insertOrReplace(table)
}
