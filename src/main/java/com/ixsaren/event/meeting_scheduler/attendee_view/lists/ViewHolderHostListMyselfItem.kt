/*
 * Caches the child views of the row for the current user: picture, name, title, state label and
 * text, root layout and the manage-meetings button. Each view is found once when the holder is
 * created, so binding reuses these references.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderHostListMyselfItem(v:View) : RecyclerView.ViewHolder(v) {
    val ivPic: ImageView = v.findViewById(R.id.iv_pic)
    val tvName: TextView = v.findViewById(R.id.tv_name)
    val tvTitleAff: TextView = v.findViewById(R.id.tv_title_aff)
    val wlState: IxsarenLabel = v.findViewById(R.id.wl_state)
    val tvState: TextView = v.findViewById(R.id.tv_state)
    val rlRoot : RelativeLayout = v.findViewById(R.id.rl_root)
    val btnManageMeetings: IxsarenButton = v.findViewById(R.id.btn_manage_my_meetings)
}
