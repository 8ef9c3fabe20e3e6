/*
 * Holds the header text view of the empty-screen row, found once by id when the holder is created.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderRoundTableListEmptyScreenItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvHeader: TextView = v.findViewById(R.id.tv_header)
}
