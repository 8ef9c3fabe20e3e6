package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * The view holder for "Question" input during post poll.
 */
class ViewHolderEbbPostPollQuestion(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The text in this input stays when the row is recycled, so each bind must set it.
     */
    var witQuestion: IxsarenInputText = view.findViewById(R.id.wit_question)
}
