/*
 * Caches the title, description and see-more text views of one row when the holder is built, so
 * binding code reuses them instead of looking them up each time.
 */
package com.ixsaren.attendees.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderItemAttendeeCustomFields(view: View) : RecyclerView.ViewHolder(view) {
    var tvTitle: TextView
    var tvDesc: TextView
    var tvSeeMore: TextView

    init {
        tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        tvSeeMore = view.findViewById<TextView>(
            R.id.tv_see_more)
    }

}
