/*
 * Keeps references to the banner's text and its toggle container, found once when the holder is
 * created.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * This class defines a view holder for Local Time Zone Banner.
 */
class ViewHolderLocalTimeZoneBanner(view: View) : RecyclerView.ViewHolder(view) {
    var tvTimezoneBanner : TextView
    var llTimezoneToggle : LinearLayout
    /**
     * Both ids must exist in the inflated layout, since these fields are non-null.
     */
    init {
        tvTimezoneBanner = view.findViewById<TextView>(R.id.timezone_banner_text)
        llTimezoneToggle = view.findViewById<LinearLayout>(R.id.ll_toggle)
    }
}
