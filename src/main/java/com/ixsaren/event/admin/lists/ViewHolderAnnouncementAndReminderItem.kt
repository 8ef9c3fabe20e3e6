/*
 * Row holder that exposes the item's root view, for row-level handling, and its title text, both
 * found once by id.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAnnouncementAndReminderItem (view: View): RecyclerView.ViewHolder(view) {
    // region ==================== Views ====================
    var root: View = view.findViewById(R.id.root)
    var title: TextView = view.findViewById(R.id.tv_title)
    // endregion ====================
}
