/*
 * Caches the body text, the see-results text and the trailing padding view of a poll answer row,
 * each looked up once when the holder is built from its view.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

/**
 * The view holder for poll answer.
 */
class ViewHolderEbbPollAnswer(view: View) : RecyclerView.ViewHolder(view) {
    var tvBody: TextView
    var tvSeeResults: TextView // "See results" button
    var vLastItemPadding: View

    init {
        tvBody = view.findViewById(R.id.tv_body)
        tvSeeResults = view.findViewById(R.id.tv_see_results)
        vLastItemPadding = view.findViewById(R.id.viewLastItemPadding)
    }
}
