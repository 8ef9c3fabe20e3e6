/*
 * Caches a calendar row's root, name, badge and owner views, found once when the holder is built.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderCalendarItem(view: View) : RecyclerView.ViewHolder(view) {
    var root = view.findViewById(R.id.root) as View
    var tvCalendarName = view.findViewById(R.id.nameCalendar) as TextView
    /**
     * The badge is looked up as an ImageView, not as text.
     */
    var tvCalendarBadge = view.findViewById(R.id.badgeCalendar) as ImageView
    var tvCalendarOwner = view.findViewById(R.id.ownerCalendar) as TextView
}
