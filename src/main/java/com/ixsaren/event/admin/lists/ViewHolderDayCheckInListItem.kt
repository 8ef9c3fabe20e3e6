/*
 * Caches a day check-in row's root, date text, count block, count text and today indicator, all
 * found by id when the holder is made so binding reuses them.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderDayCheckInListItem(view: View): RecyclerView.ViewHolder(view) {
    var root: View = view.findViewById(R.id.day_checkin_root)
    var checkInDate: TextView = view.findViewById(R.id.checkin_date)
    var countComponent: View = view.findViewById(R.id.count_component)
    var checkInCount: TextView = view.findViewById(R.id.checkin_count)
    var indicatorToday: TextView = view.findViewById(R.id.text_today)
}
