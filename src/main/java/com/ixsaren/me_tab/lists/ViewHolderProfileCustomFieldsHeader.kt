package com.ixsaren.me_tab.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * 'View holder' for a profile field of the type "header".
 */
class ViewHolderProfileCustomFieldsHeader(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Both views are resolved once here; the layout must define tv_title and tv_help_text.
     */
    val title: TextView = v.findViewById(R.id.tv_title)
    val helpText: TextView = v.findViewById(R.id.tv_help_text)
}
