/*
 * Holds one input view for a list row, found by id once so every rebind reuses it.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

class ViewHolderJobCandidateFormInputText(view: View) : RecyclerView.ViewHolder(view) {
    var witInput: IxsarenInputText = view.findViewById(R.id.wit_input)
}
