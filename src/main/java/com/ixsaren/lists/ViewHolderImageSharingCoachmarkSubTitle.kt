/*
 * Keeps the single subtitle text view of a list row, looked up by id once when the holder is
 * constructed.
 */
package com.ixsaren.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**********************
 * ViewHolder: Sub Title
 **********************/
class ViewHolderImageSharingCoachmarkSubTitle(view: View) : RecyclerView.ViewHolder(view) {
    var tvSubTitle : TextView

    init {
        // The id here is tv_sub_title, not the banner's tv_subtitle.
        tvSubTitle = view.findViewById(R.id.tv_sub_title)
    }
}
