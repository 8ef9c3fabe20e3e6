/*
 * Looks up the views of one exhibiting staff row when the holder is constructed, so binding code
 * reads fields instead of searching the row each time it is reused.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * View holder class for exhibiting staff item.
 */
class ViewHolderExhibitingStaffItem(view: View): RecyclerView.ViewHolder(view)
{
    var profilePic: ImageView
    var name: TextView
    var staffBadge : TextView
    var tvLeadsNum: TextView
    var optionsBtn: View
    var staffItem: View

    init {
        // As with each cast below, a missing id or a view of another type throws here, not later
        // at bind time.
        profilePic = view.findViewById<View>(R.id.iv_profile) as ImageView
        name = view.findViewById<View>(R.id.tv_name) as TextView
        staffBadge = view.findViewById<View>(R.id.staff_badge) as TextView
        tvLeadsNum = view.findViewById<View>(R.id.tv_leads_num) as TextView
        // Only these two lookups are kept as plain View, with no cast.
        optionsBtn = view.findViewById<View>(R.id.options_btn)
        staffItem = view.findViewById<View>(R.id.staff_item)
    }
}
