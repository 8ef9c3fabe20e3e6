/*
 * Caches the row root and radio button of one multiple-choice answer row, found once when the
 * holder is built.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderAnswerPollMultipleChoice(view: View) : RecyclerView.ViewHolder(view) {
    var root: View = view.findViewById(R.id.root)
    var btnRadio: RadioButton = view.findViewById(R.id.radio_btn)
}
