package com.ixsaren.event.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder class for each list items in the IxsarenGuide.
 */
class IxsarenGuideListItemViewHolder(v : View) : RecyclerView.ViewHolder(v) {
    /**
     * Both views are resolved once per holder. Missing ids in the layout make construction throw.
     */
    var btnComponent : View = v.findViewById(R.id.btn_component)
    var tvTitle : TextView = v.findViewById(R.id.tv_title)
}
