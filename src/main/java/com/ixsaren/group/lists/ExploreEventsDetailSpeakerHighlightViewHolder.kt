/*
 * Holds a speaker highlight row's profile image, name, title and company views. Each is looked up
 * by id once when the holder is built, so binding needs no further searches.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ExploreEventsDetailSpeakerHighlightViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var ivProfileImg: ImageView = view.findViewById<ImageView>(R.id.iv_profile)
    var tvName: TextView        = view.findViewById<TextView>(R.id.tv_name)
    var tvTitle: TextView       = view.findViewById<TextView>(R.id.tv_title)
    var tvCompany: TextView     = view.findViewById<TextView>(R.id.tv_company)

}
