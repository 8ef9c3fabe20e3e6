/*
 * Caches the views of a schedule header row in a RecyclerView, found by id once when the holder is
 * made; it sets no content itself and leaves every value to the code that binds it.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderHostScheduleHeaderItem(v: View) : RecyclerView.ViewHolder(v) {
    val ivPic: ImageView = v.findViewById(R.id.iv_pic)
    val tvName: TextView = v.findViewById(R.id.tv_name)
    val llTitleAff: LinearLayout = v.findViewById(R.id.ll_title_aff)
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvAff: TextView = v.findViewById(R.id.tv_aff)
    val tvPitch: TextView = v.findViewById(R.id.tv_pitch)
    val btnViewProfile: IxsarenButton = v.findViewById(R.id.btn_view_profile)
}
