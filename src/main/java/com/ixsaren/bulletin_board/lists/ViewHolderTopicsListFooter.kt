package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * Represents the footer of the topics list
 */
class ViewHolderTopicsListFooter(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Looked up once here rather than on each bind; the layout must define this id.
     */
    val tvFooter: TextView = v.findViewById<TextView>(R.id.tv_footer)
}
