/*
 * Holds one radio group for a row, looked up by id at construction so rebinding reuses it.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup

class ViewHolderNewAnnouncementRadioGroup(v: View): RecyclerView.ViewHolder(v) {
    val radioGroup: IxsarenRadioGroup = v.findViewById(R.id.radio_group)
}
