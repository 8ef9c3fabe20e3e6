/*
 * Caches one multi-option input view for a list row, looked up once when the holder is built.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputMultiOption

class ViewHolderJobCandidateFormPosition(view: View) : RecyclerView.ViewHolder(view) {
    var wimoPosition: IxsarenInputMultiOption = view.findViewById(R.id.wimo_position)
}
