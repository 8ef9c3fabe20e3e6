/*
 * Keeps a list title's TextView, found once at construction. Unlike the other holders here it is
 * val, so it cannot be reassigned.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderListTitle(view: View) : RecyclerView.ViewHolder(view) {
    val tvTitle: TextView = view.findViewById(R.id.tv_title)
}
