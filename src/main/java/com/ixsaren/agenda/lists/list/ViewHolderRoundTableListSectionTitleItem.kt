/*
 * Holds the title text view of a section heading row, looked up once by id when the holder is
 * built.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderRoundTableListSectionTitleItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
}
