package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * Add or edit volunteer assigned session list empty state item
 */
class ViewHolderAddOrEditVolunteerSessionsListEmptyStateItem(view: View) : RecyclerView.ViewHolder(view) {
    //region ==================== Views ====================
    val tvLabel: TextView = view.findViewById(R.id.tv_label)
    //endregion
}
