/*
 * Holds a header row's step, title and content text views, looked up by id once when the
 * RecyclerView creates the holder.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderNewAnnouncementHeader(v: View): RecyclerView.ViewHolder(v) {
    val tvStep: TextView = v.findViewById(R.id.tv_step)
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvContent: TextView = v.findViewById(R.id.tv_content)
}
