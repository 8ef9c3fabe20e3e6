/*
 * Sends one event's queued notes in a single bulk call and returns that call's Boolean result.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note

suspend fun offlineNoteSyncJob(eventIdToNotes: Map.Entry<String, List<Note>>): Boolean
{
    return NotesTask.postNotesForEventInBulkSynchronously(eventIdToNotes.key, eventIdToNotes.value)
}
