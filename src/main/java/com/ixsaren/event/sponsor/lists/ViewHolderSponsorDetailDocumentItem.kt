/*
 * Caches the views of a document row: a root LinearLayout, an icon, a title text and a second
 * image with id iv_next.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSponsorDetailDocumentItem(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Each lookup is typed, so a layout whose view with one of these ids is another class fails
     * when the holder is created.
     */
    val root: LinearLayout = v.findViewById<LinearLayout>(R.id.root)
    val ivIcon : ImageView = v.findViewById(R.id.ivIcon)
    val tvHandoutTile: TextView = v.findViewById<TextView>(R.id.tvHandoutTitle)
    val iv_next : ImageView = v.findViewById(R.id.iv_next)
}
