/*
 * Holds a sponsor banner row's root, logo and name views, found by ID.
 */
package com.ixsaren.agenda.lists.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderSponsorBanner(view: View)
    : RecyclerView.ViewHolder(view) {

    /**
     * This equals itemView when the given view itself has the root ID, since findViewById checks
     * that view first.
     */
    var root : View = view.findViewById(R.id.root)
    var ivLogo : ImageView = view.findViewById(R.id.iv_logo)
    var tvName : TextView = view.findViewById(R.id.tv_name)
}
