/*
 * Keeps the single label TextView of a table header row, looked up once when the holder is
 * created.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAdminViewTableHeader(view: View) : RecyclerView.ViewHolder(view) {
    var tvLabel: TextView = view.findViewById<TextView>(R.id.tv_label)
}
