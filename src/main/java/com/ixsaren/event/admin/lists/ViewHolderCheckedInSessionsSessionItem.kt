/*
 * Keeps a checked-in session row's name and check-in time text views, its root layout and a
 * separator view, each looked up by id once when the holder is created.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderCheckedInSessionsSessionItem(v: View): RecyclerView.ViewHolder(v) {
    val tvName: TextView = v.findViewById(R.id.tv_name)
    val tvCheckinTime: TextView = v.findViewById(R.id.tv_checkin_time)
    val llRoot: LinearLayout = v.findViewById(R.id.ll_root)
    val sep: View = v.findViewById(R.id.view_separator)
}
