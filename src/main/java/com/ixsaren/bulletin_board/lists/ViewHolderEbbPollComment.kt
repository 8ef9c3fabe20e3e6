package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * View holder for the comments of a bulletin board poll.
 */
class ViewHolderEbbPollComment(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both views are looked up once, when the holder is created.
     */
    var tvCmtHeader: TextView // Header
    /**
     * The text in this input stays when the row is recycled, so each bind must set it.
     */
    var witComment: IxsarenInputText

    init {
        tvCmtHeader = view.findViewById(R.id.tv_comment_header)
        witComment = view.findViewById(R.id.wit_comment)
    }
}
