package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * The view holder for 1 option in the options list during post poll.
 */
class ViewHolderEbbPostPollOption(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This holder is used again for other option positions, so binding must reset the text and the
     * remove action.
     */
    var witOption: IxsarenInputText = view.findViewById(R.id.wit_option)
    var tvRemove: TextView = view.findViewById(R.id.tv_remove)
}
