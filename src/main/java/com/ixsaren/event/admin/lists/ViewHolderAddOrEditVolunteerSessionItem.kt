/*
 * Caches the three views of one assigned-session row, each found once by id when the holder is
 * built, for the adapter to fill and reuse.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * Add or edit volunteer assigned session list item
 */
class ViewHolderAddOrEditVolunteerSessionItem(view: View) : RecyclerView.ViewHolder(view) {
    //region ==================== Views ====================
    val tvTitle: TextView = view.findViewById(R.id.tv_title)
    val tvDateTime: TextView = view.findViewById(R.id.tv_date_time)
    /**
     * No click listener is set here, so the binding code must attach one.
     */
    val llRemoveBtn: LinearLayout = view.findViewById(R.id.ll_remove_btn)
    //endregion
}
