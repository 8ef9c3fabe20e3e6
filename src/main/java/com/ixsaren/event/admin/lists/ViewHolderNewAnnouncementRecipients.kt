/*
 * Looks up a recipients row's two text views once at construction, so each rebind can set them
 * without searching again.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderNewAnnouncementRecipients(v: View): RecyclerView.ViewHolder(v) {
    val tvEdit: TextView = v.findViewById(R.id.tv_edit)
    val tvRecipients: TextView = v.findViewById(R.id.tv_recipients)
}
