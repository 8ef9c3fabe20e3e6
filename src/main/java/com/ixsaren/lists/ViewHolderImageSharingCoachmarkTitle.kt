/*
 * Keeps the single title text view of a list row, looked up by id once when the holder is
 * constructed.
 */
package com.ixsaren.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**********************
 * ViewHolder: Title
 **********************/
class ViewHolderImageSharingCoachmarkTitle(view: View) : RecyclerView.ViewHolder(view) {
    var tvTitle : TextView

    init {
        tvTitle = view.findViewById(R.id.tv_title)
    }
}
