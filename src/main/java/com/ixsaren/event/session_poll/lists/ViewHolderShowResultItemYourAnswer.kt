/*
 * Finds the answer text and its label once per row, so an adapter can fill both each time the row
 * is bound again.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * This class represents the ViewHolder for one's answer
 */

class ViewHolderShowResultItemYourAnswer(view: View) : RecyclerView.ViewHolder(view) {

    var tvYourAnswer: TextView
    var tvYourAnswerLabel: TextView

    init{
        tvYourAnswer = view.findViewById(R.id.tv_your_answer);
        tvYourAnswerLabel = view.findViewById(R.id.tv_your_answer_label);
    }
}
