package com.ixsaren.event.expo.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * This holds a single IxsarenInputText, so the layout must define a view with id wit.
 */
class ViewHolderAddLeadTextInput(v: View) : RecyclerView.ViewHolder(v) {
    var wit: IxsarenInputText

    init {
        wit = v.findViewById(R.id.wit)
    }
}
