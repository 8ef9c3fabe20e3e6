/*
 * Caches the views an adapter needs to show one emoji-answer question: a required-label text view,
 * a flexbox for the emoji list, a change-answer button and an error row.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * View holder for emoji answer question
 */
class ViewHolderIcebreakerFormAnswerEmoji(view: View) : RecyclerView.ViewHolder(view) {
    var tvRequired: TextView
    var emojiList: FlexboxLayout
    var btnChangeAnswer: IxsarenButton
    var llAnswerError: LinearLayout

    /**
     * Lookups run once per holder, not on each bind.
     */
    init {
        tvRequired = view.findViewById(R.id.tv_required)
        emojiList = view.findViewById(R.id.emoji_list)
        btnChangeAnswer = view.findViewById(R.id.btn_change_answer)
        llAnswerError = view.findViewById(R.id.ll_answer_error)
    }
}
