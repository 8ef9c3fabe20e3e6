/*
 * Holds the radio box group of one list row, found once when the holder is built so that binding
 * can reuse it.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup

@StabilityInferred(parameters = 0)
class ViewHolderEbbAnswerPollOption constructor(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Assigned in init because it has no initializer; the view with this id must be an
     * IxsarenRadioBoxGroup.
     */
    var radioBoxGroup: IxsarenRadioBoxGroup

    init {
        radioBoxGroup = view.findViewById(R.id.radio_box_group)
    }
}
