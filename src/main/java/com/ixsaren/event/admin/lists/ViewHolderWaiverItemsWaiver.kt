/*
 * Holds the text view and the status image of one waiver row. Both are looked up once, when the
 * holder is constructed.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderWaiverItemsWaiver(view: View) :
    RecyclerView.ViewHolder(view) {
    var tvWaiverItem: TextView = itemView.findViewById(R.id.tv_waiver_item)
    var ivWaiverStatus: ImageView = itemView.findViewById(R.id.iv_waiver_status)
}
