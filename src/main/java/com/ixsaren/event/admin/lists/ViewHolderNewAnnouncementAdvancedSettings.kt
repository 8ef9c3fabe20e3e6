/*
 * Holds an advanced settings row's toggle layout and icon plus a checkbox box group, each looked
 * up by id once so rebinding skips the search.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxBoxGroup

class ViewHolderNewAnnouncementAdvancedSettings(v: View): RecyclerView.ViewHolder(v) {
    val llToggle: LinearLayout = v.findViewById(R.id.ll_toggle)
    val ivToggle: ImageView = v.findViewById(R.id.iv_toggle)
    val checkboxBoxGroup: IxsarenCheckboxBoxGroup = v.findViewById(R.id.checkbox_box_group)
}
