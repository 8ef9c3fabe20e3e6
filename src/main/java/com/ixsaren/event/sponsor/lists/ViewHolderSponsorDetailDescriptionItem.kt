/*
 * Caches the title, description and see-more views of a description row, all looked up as TextView
 * when the holder is built.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSponsorDetailDescriptionItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvTitle: TextView = v.findViewById<TextView>(R.id.tv_title)
    val tvDesc: TextView = v.findViewById<TextView>(R.id.tv_desc)
    val btnSeeMore: TextView = v.findViewById<TextView>(R.id.btn_see_more)
}
