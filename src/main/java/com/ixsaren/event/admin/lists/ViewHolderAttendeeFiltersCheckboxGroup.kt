/*
 * Wraps a row whose layout holds one checkbox group, looked up by id once so each bind can reuse
 * it.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxGroup

class ViewHolderAttendeeFiltersCheckboxGroup(view: View): RecyclerView.ViewHolder(view) {
    val checkboxGroup: IxsarenCheckboxGroup = view.findViewById(R.id.checkbox_group)
}
