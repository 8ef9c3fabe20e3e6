/*
 * Caches the radio group of a when-to-send row, found once by id so that rebinds reuse the same
 * view.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup

class ViewHolderNewAnnouncementWhenToSend(v: View): RecyclerView.ViewHolder(v) {
    val radioGroup: IxsarenRadioGroup = v.findViewById(R.id.radio_group)
}
