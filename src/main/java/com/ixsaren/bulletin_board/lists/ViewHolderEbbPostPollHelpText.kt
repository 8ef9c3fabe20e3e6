/*
 * Wraps the help text input row used while a poll is posted; its single input widget is found once
 * when the holder is created.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * The view holder for "Help text" input.
 */
class ViewHolderEbbPostPollHelpText(view: View) : RecyclerView.ViewHolder(view) {
    var witHelpText: IxsarenInputText = view.findViewById(R.id.wit_help_text)
}
