/*
 * Holds the one button of a list row, found by id once when the holder is created.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderJobCandidateFormSubmit(view: View) : RecyclerView.ViewHolder(view) {
    var wbSubmit: IxsarenButton = view.findViewById(R.id.wb_submit)
}
