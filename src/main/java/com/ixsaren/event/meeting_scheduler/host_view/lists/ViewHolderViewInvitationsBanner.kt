/*
 * Caches the title, subtitle and view container with its label for a banner row in the invitations
 * list.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderViewInvitationsBanner(v: View) : RecyclerView.ViewHolder(v) {

    val tvTitle: TextView = v.findViewById<TextView>(R.id.tv_title)
    val tvSubTitle: TextView = v.findViewById<TextView>(R.id.tv_sub_title)
    /**
     * RecyclerView reuses this holder, so these references stay valid across every rebind of the
     * banner.
     */
    val llView: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_view)
    val tvView: TextView = v.findViewById<TextView>(R.id.tv_view)
}
