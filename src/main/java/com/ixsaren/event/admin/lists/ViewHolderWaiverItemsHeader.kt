/*
 * Holds the one header text view of a section heading row in the waiver items list.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderWaiverItemsHeader(view: View) :
    RecyclerView.ViewHolder(view) {
    var tvHeader: TextView = itemView.findViewById(R.id.tv_header)
}
