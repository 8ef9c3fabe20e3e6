package com.ixsaren.event.expo.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * ViewHolder class for staff warning box item.
 */
class ViewHolderExhibitingStaffWarningBox(view: View) : RecyclerView.ViewHolder(view)
{
    var root: View

    init {
        // Looks up the child with id root inside the item view; this is the descendant with that
        // id, which need not be the item view itself.
        root = view.findViewById<View>(R.id.root)
    }
}
