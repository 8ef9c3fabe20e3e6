/*
 * Holds one list row's root, icon, title, arrow and VIP-only label, so code that fills the row can
 * set them without searching the row again.
 */
package com.ixsaren.agenda.lists.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderVirtualAccess(view: View) : RecyclerView.ViewHolder(view) {
    var root: View
    var ivIcon: ImageView
    var tvTitle: TextView
    var icArrow: View
    var tvVIPOnly: TextView

    /**
     * Each view is looked up once per holder, when it is created, not on every bind.
     */
    init {
        root = view.findViewById(R.id.root)
        ivIcon = view.findViewById(R.id.ivIcon)
        tvTitle = view.findViewById(R.id.tvTitle)
        icArrow = view.findViewById(R.id.ic_arrow)
        tvVIPOnly = view.findViewById(R.id.tv_vip_only)
    }
}
