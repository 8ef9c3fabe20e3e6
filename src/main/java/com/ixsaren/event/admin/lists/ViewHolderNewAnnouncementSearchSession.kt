/*
 * Holds a search-session row's container and text view. Both are found by id once when the holder
 * is created and are reused on every rebind.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderNewAnnouncementSearchSession(v: View): RecyclerView.ViewHolder(v) {
    val llSession: LinearLayout = v.findViewById(R.id.ll_session)
    val tvSession: TextView = v.findViewById(R.id.tv_session)
}
