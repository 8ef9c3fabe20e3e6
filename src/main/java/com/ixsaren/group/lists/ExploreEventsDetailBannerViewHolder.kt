/*
 * Holds the banner image of one banner row, found by id once when the holder is built.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ExploreEventsDetailBannerViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var ivBanner: ImageView = view.findViewById<ImageView>(R.id.iv_banner)

}
