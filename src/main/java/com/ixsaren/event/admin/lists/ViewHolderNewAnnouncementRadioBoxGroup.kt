/*
 * Wraps a row holding one radio box group, found by id once and kept for each later bind.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup

class ViewHolderNewAnnouncementRadioBoxGroup(v: View): RecyclerView.ViewHolder(v) {
    val radioBoxGroup: IxsarenRadioBoxGroup = v.findViewById(R.id.radio_box_group)
}
