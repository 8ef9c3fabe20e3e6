/*
 * Suspends while the view model's round table DAO inserts or replaces the given table.
 */
package com.ixsaren.agenda.activities

import com.ixsaren.agenda.models.sessions.RoundTable

class ParticipantLeftInsert(
    private val activity: RoundTableListActivity,
    private val table: RoundTable
) {
    suspend fun run() = activity.mViewModel.roundTableDao.insertOrReplace(table)
}
