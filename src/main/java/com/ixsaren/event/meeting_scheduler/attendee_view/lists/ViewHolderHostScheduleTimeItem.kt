/*
 * Caches the root layout and time button of one schedule time row, found once per holder so
 * binding code can set them directly.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderHostScheduleTimeItem(v: View) : RecyclerView.ViewHolder(v) {
    val llRoot: LinearLayout = v.findViewById(R.id.ll_root)
    val btnTime: IxsarenButton = v.findViewById(R.id.btn_time)
}
