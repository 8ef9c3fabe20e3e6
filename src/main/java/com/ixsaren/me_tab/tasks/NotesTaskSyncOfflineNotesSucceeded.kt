/*
 * Groups every note flagged for syncing by event ID, runs offlineNoteSyncJob for each group
 * concurrently in the receiver scope, and returns true only if every job does.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.syncOfflineNotesSucceeded(): Boolean {
    val notes = NoteDatabase.getInstance().noteDAO().getShouldSyncNotes()
    val croupedNotesPerEvent = mutableMapOf<String, MutableList<Note>>()
    notes.forEach {
        val eventId = it.eventId
        if (!croupedNotesPerEvent.containsKey(eventId)) {
            croupedNotesPerEvent[eventId] = mutableListOf(it)
        } else {
            croupedNotesPerEvent.getValue(eventId).add(it)
        }
    }
    // No pending notes yields an empty map, so the result is true.
    return croupedNotesPerEvent.map {
        async { offlineNoteSyncJob(it) }
    }.awaitAll().all { it }
}
