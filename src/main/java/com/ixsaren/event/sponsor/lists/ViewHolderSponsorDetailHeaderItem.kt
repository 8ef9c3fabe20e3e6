/*
 * Caches the views of a sponsor header row: logo, title, location and slogan texts, plus an edit
 * container and a get-link text.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSponsorDetailHeaderItem(v: View) : RecyclerView.ViewHolder(v) {

    val ivLogo: ImageView = v.findViewById(R.id.iv_logo)

    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvLoc: TextView = v.findViewById(R.id.tv_loc)
    val tvSlogan: TextView = v.findViewById(R.id.tv_slogan)

    /**
     * Both are plain references; no click listeners or visibility are set in this class.
     */
    val llEdit: LinearLayout = v.findViewById(R.id.ll_edit)
    val tvGetLink: TextView = v.findViewById(R.id.tv_get_link)

}
