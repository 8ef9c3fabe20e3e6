package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * 'View holder' for a profile field of the type "long text".
 */
class ViewHolderProfileCustomFieldsTextInputLargeField(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Uses a separate id from the short-text holder, so each needs its own layout.
     */
    val textInputLargeField: IxsarenInputText = v.findViewById(R.id.text_input_large_field)
}
