/*
 * Caches a compose-announcement row's edit, reply-to, subject, body and see-more text views plus a
 * rich text container, all found by id once when the holder is created.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner

class ViewHolderNewAnnouncementComposeAnnouncement(v: View): RecyclerView.ViewHolder(v) {
    val tvEdit: TextView = v.findViewById(R.id.tv_edit)
    val tvReplyToEmail: TextView = v.findViewById(R.id.tv_reply_to_email)
    val tvSubject: TextView = v.findViewById(R.id.tv_subject)
    val tvBody: TextView = v.findViewById(R.id.tv_body)
    val tvSeeMore: TextView = v.findViewById(R.id.tv_see_more)

    val llRichText: LinearLayout = v.findViewById(R.id.ll_rich_text)
    /**
     * Typed as IxsarenBanner, so the view with id wb_rich_text must be of that class or the lookup
     * fails with a cast error.
     */
    val wbRichText: IxsarenBanner = v.findViewById(R.id.wb_rich_text)
}
