/*
 * Caches the views of one announcement row, each found by id when the holder is built: a root
 * layout, a title, a time card with its own heading and value, a preview line and an action label.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * Announcement listing: single announcement item.
 */
class ViewHolderAnnouncementsListAnnouncement(view: View) : RecyclerView.ViewHolder(view) {

    //region ==================== Views ====================
    var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var cvTime: CardView = view.findViewById(R.id.cv_time)
    var tvTimeTitle: TextView = view.findViewById(R.id.tv_time_title)
    var tvTime: TextView = view.findViewById(R.id.tv_time)
    var tvPreview: TextView = view.findViewById(R.id.tv_preview)
    var tvAction: TextView = view.findViewById(R.id.tv_action)
    //endregion
}
