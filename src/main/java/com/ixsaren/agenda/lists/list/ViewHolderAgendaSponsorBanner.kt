/*
 * Holds the banner layout view and the sponsor view of a sponsor banner row, both typed as plain
 * View.
 */
package com.ixsaren.agenda.lists.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAgendaSponsorBanner(view: View) : RecyclerView.ViewHolder(view) {
    var bannerComponent: View = view.findViewById<View>(R.id.banner_layout_view)
    var sponsorType: View = view.findViewById<View>(R.id.tvSponsor)
}
