/*
 * Holds the single title label of a see-more row in the group list.
 */
package com.ixsaren.event.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderItemSelectGroupSeeMore(view: View) : RecyclerView.ViewHolder(view) {
    val tvTitle: TextView = view.findViewById(R.id.tv_title)
}
