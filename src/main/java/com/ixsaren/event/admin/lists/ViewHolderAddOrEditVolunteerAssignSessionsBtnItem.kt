package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * Volunteers > Bulk & add volunteers > Add volunteer > Assign sessions button item
 * Volunteers > Manage volunteers > Edit volunteer details > Assign sessions button item
 */
class ViewHolderAddOrEditVolunteerAssignSessionsBtnItem(view: View) : RecyclerView.ViewHolder(view) {
    //region ==================== Views ====================
    val btnRoot: LinearLayout = view.findViewById(R.id.root)
    /**
     * Looked up once when the holder is built, so binding code only toggles its visibility and
     * never searches the view tree again.
     */
    val llError: LinearLayout = view.findViewById(R.id.ll_error)
    //endregion
}
