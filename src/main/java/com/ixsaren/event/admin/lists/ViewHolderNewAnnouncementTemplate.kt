/*
 * Caches a template row's separator, root and label views. Each lookup must find a view, or
 * construction throws on the null result.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderNewAnnouncementTemplate(v: View): RecyclerView.ViewHolder(v) {
    val topSeparator: View = v.findViewById<View>(R.id.v_top_separator)
    var root: View  = v.findViewById(R.id.root)
    var label: TextView = v.findViewById(R.id.tv_label)
}
