/*
 * Caches a task row's task and status text views plus its root, each looked up once when the
 * holder is constructed.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTaskItem(v: View) : RecyclerView.ViewHolder(v) {
    var tvTask: TextView = v.findViewById<TextView>(R.id.tv_task)
    var tvStatus: TextView = v.findViewById<TextView>(R.id.tv_status)
    var root: View = v.findViewById<View>(R.id.root)
}
