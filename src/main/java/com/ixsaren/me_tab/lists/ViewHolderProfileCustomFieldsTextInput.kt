package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * 'View holder' for a profile field of the type "short text".
 */
class ViewHolderProfileCustomFieldsTextInput(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Resolved once per holder; the inflated layout must contain text_input.
     */
    val textInput: IxsarenInputText = v.findViewById(R.id.text_input)
}
