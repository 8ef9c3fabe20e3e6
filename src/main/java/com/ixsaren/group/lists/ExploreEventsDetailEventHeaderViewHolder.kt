/*
 * Holds the event header row's logo, name, date and location views. Each is found by id once when
 * the holder is created, so binding code can set them directly.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ExploreEventsDetailEventHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var ivLogo: ImageView       = view.findViewById<ImageView>(R.id.iv_logo)
    var tvEventName: TextView   = view.findViewById<TextView>(R.id.tv_event_name)
    var tvEventDate: TextView   = view.findViewById<TextView>(R.id.tv_event_date)
    var tvLoc: TextView         = view.findViewById<TextView>(R.id.tv_loc)

}
