/*
 * Holds a section header row's root and header text view, each found once when the holder is
 * created.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderStickyHeaderItem(
    view: View
): RecyclerView.ViewHolder(view) {
    var root: View = view.findViewById<View>(R.id.root)
    var tvHeader: TextView = view.findViewById<TextView>(R.id.tv_header)
}
