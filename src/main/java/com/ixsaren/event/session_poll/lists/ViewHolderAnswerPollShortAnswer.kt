/*
 * Caches the text field of a short-answer poll row, looked up once per holder rather than on each
 * bind.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderAnswerPollShortAnswer(view: View) : RecyclerView.ViewHolder(view){
    var etAnswer: AutoCompleteTextView = view.findViewById(R.id.et_answer)
}
