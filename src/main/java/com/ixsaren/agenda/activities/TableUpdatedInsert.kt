/*
 * Suspends while the view model's DAO inserts or replaces the table held in oldTable.
 */
package com.ixsaren.agenda.activities

import com.ixsaren.agenda.models.sessions.RoundTable

class TableUpdatedInsert(
    private val activity: RoundTableListActivity,
    private val oldTable: RoundTable
) {
    suspend fun run() = activity.mViewModel.roundTableDao.insertOrReplace(oldTable)
}
