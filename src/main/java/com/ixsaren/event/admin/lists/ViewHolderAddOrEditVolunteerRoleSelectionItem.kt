package com.ixsaren.event.admin.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup

/**
 * Add volunteer > Checkin staff/community mod/session mod selection
 */
class ViewHolderAddOrEditVolunteerRoleSelectionItem(view: View) : RecyclerView.ViewHolder(view) {
    //region ==================== View ====================
    val wrgRole : IxsarenRadioGroup = view.findViewById(R.id.wrg_role)
    //endregion
}
