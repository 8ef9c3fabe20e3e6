/*
 * Caches one row's views when the holder is built: a container, a tv_empty text, and title,
 * description and see-more texts, so binding can update any of them without repeated lookups.
 */
package com.ixsaren.attendees.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderItemCustomField(view: View) : RecyclerView.ViewHolder(view) {
    var llField: LinearLayout
    var tvEmpty: TextView
    var tvTitle: TextView
    var tvDesc: TextView
    var tvSeeMore: TextView

    init {
        // The container is found by the ll_speaker_fields id, so the row layout must define that
        // id, not one matching the property name.
        llField = view.findViewById<LinearLayout>(R.id.ll_speaker_fields)
        tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
        tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        tvSeeMore = view.findViewById<TextView>(R.id.tv_see_more)
    }

}
