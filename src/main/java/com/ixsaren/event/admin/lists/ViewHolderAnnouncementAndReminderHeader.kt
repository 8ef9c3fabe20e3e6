/*
 * Header row holding a single title TextView, found by tv_title when the holder is created, for
 * the adapter to set.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAnnouncementAndReminderHeader (view: View): RecyclerView.ViewHolder(view) {
    // region ==================== Views ====================
    var title: TextView = view.findViewById(R.id.tv_title)
    // endregion ====================
}
