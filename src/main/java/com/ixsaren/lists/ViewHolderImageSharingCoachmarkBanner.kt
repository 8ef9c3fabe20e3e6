/*
 * Holds the background image, title and subtitle views of one banner row. They are looked up by id
 * once, when the holder is created, so later binding reuses them without searching again.
 */
package com.ixsaren.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**********************
 * ViewHolder: Banner
 **********************/
class ViewHolderImageSharingCoachmarkBanner(view: View) : RecyclerView.ViewHolder(view) {
    var ivBackground : ImageView
    var tvTitle : TextView
    var tvSubTitle : TextView

    /**
     * The properties have no initializers, so Kotlin requires each one to be assigned in this
     * block.
     */
    init {
        ivBackground = view.findViewById(R.id.iv_background)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubTitle = view.findViewById(R.id.tv_subtitle)
    }
}
