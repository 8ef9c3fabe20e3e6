/*
 * Reports an updated note to the callback's onSuccess with false, or does nothing when the
 * callback is null.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note

fun notifyCommunityNoteUpdate(
    callback: NotesTask.CallbackForNoteUpdate?,
    updatedNote: Note
) {
    callback?.onSuccess(updatedNote, false)
}
