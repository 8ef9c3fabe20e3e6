/*
 * Caches one session row's views, found by id when the RecyclerView creates the holder, so each
 * later bind reuses them instead of searching the layout.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox

class ViewHolderAssignSessionsListSessionItem(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Each lookup goes into a non-null type, so a layout without any of these ids makes
     * construction throw.
     */
    var root: LinearLayout = view.findViewById(R.id.root)
    var checkbox: IxsarenCheckbox = view.findViewById(R.id.checkbox)

    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvStartTime: TextView = view.findViewById(R.id.tv_start_time)
    var tvEndTime: TextView = view.findViewById(R.id.tv_end_time)
}
