/*
 * Caches the widgets of one bulletin board poll row (body, question, options container, help text,
 * vote button and trailing padding view), so list binding code can set them directly.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * View holder for a bulletin board poll. Not defining voting logic here.
 */
class ViewHolderEbbPoll(view: View) : RecyclerView.ViewHolder(view) {
    var tvBody: TextView
    var tvPollTitle: TextView // Poll question
    var llOptions: LinearLayout // Options container
    var tvHelpText: TextView
    var btnVote: IxsarenButton
    var vLastItemPadding: View

    /**
     * Every lookup runs once, when the holder is built, so the view passed in must come from a
     * layout that holds all six ids.
     */
    init {
        tvBody = view.findViewById(R.id.tv_body)
        tvPollTitle = view.findViewById(R.id.tv_poll_title)
        llOptions = view.findViewById(R.id.ll_options)
        tvHelpText = view.findViewById(R.id.tv_help_text)
        btnVote = view.findViewById(R.id.btn_vote)
        vLastItemPadding = view.findViewById(R.id.viewLastItemPadding)
    }
}
