/*
 * Holds the single text input of a text-answer question, found once when the holder is built so
 * that binds can reuse it.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * The view holder of text question
 */
class ViewHolderIcebreakerFormAnswerText(view: View) : RecyclerView.ViewHolder(view) {
    var answerInput: IxsarenInputText

    init {
        answerInput = view.findViewById(R.id.answer_input)
    }
}
