/*
 * Caches the widgets of a poll header row (author, time, title, status, the you-voted group with
 * its label, and help text) so binding code can fill them without repeated lookups.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * View holder for poll header.
 */
class ViewHolderEbbPollHeader(view: View) : RecyclerView.ViewHolder(view) {
    var tvAuthor: TextView
    var tvTime: TextView
    var tvPollTitle: TextView // Poll title
    var tvStatus: TextView
    var llYouVoted: LinearLayout
    var tvYouVoted: TextView
    var tvHelpText: TextView // Help text

    /**
     * All seven lookups run here only once, so the view passed in must contain each of these ids.
     */
    init {
        tvAuthor = view.findViewById(R.id.tv_author)
        tvTime = view.findViewById(R.id.tv_time)
        tvPollTitle = view.findViewById(R.id.tv_poll_title)
        tvStatus = view.findViewById(R.id.tv_poll_status)
        llYouVoted = view.findViewById(R.id.ll_you_voted)
        tvYouVoted = view.findViewById(R.id.tv_you_voted)
        tvHelpText = view.findViewById(R.id.tv_help_text)
    }
}
