/*
 * Caches the views of one lead row, which are a root view plus the profile picture, name, title
 * and affiliation text. They are looked up once per holder and reused across rebinds.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderExhibitingLeadItem(view: View): RecyclerView.ViewHolder(view) {
    var root: View = view.findViewById<View>(R.id.root)
    var profilePic: ImageView = view.findViewById<ImageView>(R.id.iv_profile)
    var name: TextView = view.findViewById<TextView>(R.id.tv_name)
    var tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)
    var tvAff: TextView = view.findViewById<TextView>(R.id.tv_aff)
}
