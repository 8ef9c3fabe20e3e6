/*
 * Wraps a row holding one radio group, found by id when the holder is built and kept for
 * rebinding.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup

class ViewHolderAttendeeFiltersRadioGroup(view: View): RecyclerView.ViewHolder(view) {
    val radioGroup: IxsarenRadioGroup = view.findViewById(R.id.radio_group)
}
