package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * The view holder to represent a header. The content of the cell should
 * contain the logo view, the name view and the proficiency view
 */
class ViewHolderHeaderItem(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * The lookups run once per holder, not once per bind. Each id must exist in the layout, since
     * a null result fails the non-null field right away.
     */
    var logo: ImageView = v.findViewById(R.id.exhibitor_logo)
    var name: TextView = v.findViewById(R.id.exhibitor_name)
    var tvProficiency: TextView = v.findViewById(R.id.tv_proficiency)
}
