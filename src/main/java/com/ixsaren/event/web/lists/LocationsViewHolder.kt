/*
 * Caches a location row's name TextView, looked up once when the holder is created.
 */
package com.ixsaren.event.web.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class LocationsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
}
