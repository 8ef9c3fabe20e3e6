package com.ixsaren.event.session_poll.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderAnswerPollEditPollBtn(view: View) : RecyclerView.ViewHolder(view) {
    var btnEditPoll: IxsarenButton

    init {
        // The layout must hold a IxsarenButton with this id, or the cast throws at creation.
        btnEditPoll = view.findViewById<View>(R.id.btn_edit_poll) as IxsarenButton
    }

}
