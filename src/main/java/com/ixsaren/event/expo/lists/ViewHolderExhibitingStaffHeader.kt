package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * View holder class for exhibiting staff section header.
 */
class ViewHolderExhibitingStaffHeader(view: View) : RecyclerView.ViewHolder(view)
{
    var title: TextView

    init {
        // The cast fails at creation if the header layout lacks tv_label or it is not a TextView.
        title = view.findViewById<View>(R.id.tv_label) as TextView
    }
}
