/*
 * Holds both states of a pitch section: llPitch with its text, and llPitchEmpty with an add
 * button. Binding code can show whichever one fits. The holder also keeps an underlined see-more
 * link.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderMyMeetingDetailsPitchItem(v: View) : RecyclerView.ViewHolder(v) {

    val llPitch: LinearLayout
    val tvPitch: TextView
    val llPitchEmpty: LinearLayout
    val btnAdd: IxsarenButton
    val tvSeeMore: TextView

    init {
            llPitch = v.findViewById(R.id.ll_pitch)
            tvPitch = v.findViewById(R.id.tv_pitch)
            llPitchEmpty = v.findViewById(R.id.ll_pitch_empty)
            btnAdd = v.findViewById(R.id.btn_add)
            tvSeeMore = v.findViewById(R.id.tv_see_more)

            // Tv_see_more uses underline
            tvSeeMore.setPaintFlags(tvSeeMore.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }
}
