/*
 * Caches one exhibitor cell's root frame, logo, name and check mark when the holder is
 * constructed; any missing or mistyped id throws right away.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderExhibitorItemPassportContest(view: View): RecyclerView.ViewHolder(view) {
    var root: FrameLayout = view.findViewById(R.id.root)
    var ivLogo: ImageView = view.findViewById(R.id.exhibitor_logo)
    var tvName: TextView = view.findViewById(R.id.exhibitor_name)
    var checkMark: View = view.findViewById(R.id.check_mark)
}
