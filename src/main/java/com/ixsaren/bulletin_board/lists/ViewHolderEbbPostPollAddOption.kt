/*
 * Wraps the row that holds the add-option button while a poll is posted, and looks it up once from
 * the row's view.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderEbbPostPollAddOption(view: View) : RecyclerView.ViewHolder(view) {
    var btnAddOption: IxsarenButton = view.findViewById(R.id.btn_add_option)
}
