/*
 * Caches the views of one session-note row, each looked up once by ID at construction so binding
 * code can reuse them.
 */
package com.ixsaren.agenda.lists.details

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Sessions
 * - Session notes
 */
class ViewHolderSessionNote(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * A missing ID makes this non-null property throw on construction, and a view of another type
     * throws a cast error.
     */
    val llEmptyState : LinearLayout = v.findViewById(R.id.ll_empty_state)
    val btnAddPhoto : IxsarenButton = v.findViewById(R.id.btn_add_photo)
    val btnAddNote : IxsarenButton = v.findViewById(R.id.btn_add_note)
    val llContent : LinearLayout = v.findViewById(R.id.ll_content)
    val tvNoteCount : TextView = v.findViewById(R.id.tv_note_count)
    val btnView : IxsarenButton = v.findViewById(R.id.btn_view)
}
