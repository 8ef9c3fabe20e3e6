/*
 * Holds the views of one banner row in a RecyclerView, finding each by id once when the holder is
 * built so binding code can set them directly each time the row is reused.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderHostListUpcomingMeetingBannerItem(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Each lookup is assigned to a non-null type, so a layout missing any of these ids makes
     * construction throw a NullPointerException instead of failing later at bind.
     */
    val cvBanner: CardView = v.findViewById(R.id.cv_happening_soon_banner)
    val rlBanner: RelativeLayout = v.findViewById(R.id.rl_happening_soon_banner)
    val tvBlockName: TextView = v.findViewById(R.id.tv_block_name)
    val tvMessage: TextView = v.findViewById(R.id.tv_message)
    val llRowForHost: LinearLayout = v.findViewById(R.id.ll_row_for_host)
    val llAttendeePics: LinearLayout = v.findViewById(R.id.ll_attendee_pics)
    val tvAttendeeCount: TextView = v.findViewById(R.id.tv_attendee_count)
    val btnJoin: IxsarenButton = v.findViewById(R.id.btn_join)
    val llRowsForAttendee: LinearLayout = v.findViewById(R.id.ll_rows_for_attendee)
}
