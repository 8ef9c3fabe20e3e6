package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxGroup

/**
 * 'View holder' for a profile field of the type "checkbox group".
 */
class ViewHolderProfileCustomFieldsCheckboxGroup(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Looked up once when the holder is created, so rebinding a recycled row reuses this
     * reference.
     */
    val checkboxGroup: IxsarenCheckboxGroup = v.findViewById(R.id.checkbox_group)
}
