/*
 * Caches the name TextView and the llIndoorMap layout of a map row, both looked up once when the
 * holder is built.
 */
package com.ixsaren.event.web.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class MapViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = itemView.findViewById(R.id.name)
    val map_btn: LinearLayout = itemView.findViewById(R.id.llIndoorMap)
}
