package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * Volunteers -> edit volunteer > assign sessions -> Date item
 */
class ViewHolderAssignSessionsListDateItem(view: View): RecyclerView.ViewHolder(view) {
    // region ==================== Views ====================
    var tvDate: TextView = view.findViewById(R.id.tv_date)
    // endregion ====================
}
