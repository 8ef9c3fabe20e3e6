package com.ixsaren.agenda.activities

/**
 * Loads the round tables from the database into the view model
 */
class LoadTablesTask(private val activity: RoundTableListActivity) {
    /**
     * Delegates to the view model's loadTablesFromDB; the task adds no state of its own.
     */
    fun run() = activity.mViewModel.loadTablesFromDB()
}
