/*
 * Keeps the container, time stamp and status views of one time-slot row. Each is found by id once,
 * when the holder is built, for an adapter to bind.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTimeSlot (view: View): RecyclerView.ViewHolder(view) {

    var llContainer: LinearLayout = view.findViewById<LinearLayout>(R.id.llContainer)
    var tvTimeStamp: TextView = view.findViewById<TextView>(R.id.tvTimeStamp)
    var tvStatus: TextView = view.findViewById<TextView>(R.id.tvStatus)

}
