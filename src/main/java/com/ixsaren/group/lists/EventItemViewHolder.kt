/*
 * Holds the six child views of one event row, each looked up once by id when the holder is
 * created, so that every later bind reuses them.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

internal class EventItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var rlContent: RelativeLayout
    var ivLogo: ImageView
    /**
     * This is a plain View rather than a TextView, because the adapter only toggles its
     * visibility.
     */
    var hasUpdatesReddot: View
    var tvTitle: TextView
    var tvEventDate: TextView
    var tvEventLocation: TextView

    init {
        rlContent = view.findViewById(R.id.rl_content)
        ivLogo=view.findViewById(R.id.iv_logo)
        hasUpdatesReddot=view.findViewById(R.id.has_updates_reddot)
        tvTitle=view.findViewById(R.id.tv_title)
        tvEventDate=view.findViewById(R.id.tv_event_date)
        tvEventLocation=view.findViewById(R.id.tv_event_location)
    }
}
