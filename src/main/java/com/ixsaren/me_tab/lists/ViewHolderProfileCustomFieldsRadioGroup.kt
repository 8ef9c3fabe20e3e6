package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup

/**
 * 'View holder' for a profile field of the type "radio group".
 */
class ViewHolderProfileCustomFieldsRadioGroup(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Looked up once at construction, so recycled rows reuse the same radio group.
     */
    val radioGroup: IxsarenRadioGroup = v.findViewById(R.id.radio_group)
}
