package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

/**
 * All views are resolved in init; a missing id in the inflated layout throws there.
 */
@StabilityInferred(parameters = 0)
class ViewHolderCommunityPoll constructor(view: View) : RecyclerView.ViewHolder(view) {
    var newTag: IxsarenLabel
    var tvAuthor: TextView
    var tvTime: TextView
    var tvPollTitle: TextView
    var tvHelpText: TextView
    var tvBtnAction: IxsarenButton

    init {
        // The new-message label is a IxsarenLabel and is likely shown or hidden per poll state.
        newTag = view.findViewById(R.id.new_message)
        tvAuthor = view.findViewById(R.id.tv_author)
        tvTime = view.findViewById(R.id.tv_time)
        tvPollTitle = view.findViewById(R.id.tv_poll_title)
        tvHelpText = view.findViewById(R.id.tv_help_text)
        // Despite the tv prefix, this field holds a IxsarenButton, not a TextView.
        tvBtnAction = view.findViewById(R.id.btn_action)
    }
}
