/*
 * Caches a button, an edit text, a linear layout and a file-name text for one list row, all looked
 * up once at construction so the adapter can rebind them cheaply.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderJobCandidateFormResume(view: View) : RecyclerView.ViewHolder(view) {
    var wbAddResume: IxsarenButton = view.findViewById(R.id.wb_add_resume)
    var tvEdit: TextView = view.findViewById(R.id.tv_edit)
    var llFile: LinearLayout = view.findViewById(R.id.ll_file)
    var tvFileName: TextView = view.findViewById(R.id.tv_filename)
}
