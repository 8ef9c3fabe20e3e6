/*
 * Caches the about text and the see-more link of a meeting details row.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderMyMeetingDetailsAboutItem(v: View) : RecyclerView.ViewHolder(v) {

    val tvAbout   : TextView
    val tvSeeMore : TextView

    init {
            tvAbout   = v.findViewById(R.id.tv_about)
            tvSeeMore = v.findViewById(R.id.tv_see_more)

            // Tv_see_more uses underline
            tvSeeMore.setPaintFlags(tvSeeMore.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }
}
