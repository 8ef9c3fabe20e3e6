/*
 * Holder for a labelled separator row, which finds its label and expand-button views once when it
 * is created.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class SeparatorItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvLabel: TextView = view.findViewById(R.id.tv_label)

    var expandBtn: TextView = view.findViewById(R.id.expand_btn)
}
