/*
 * Finds a booth row's logo, title, location, join and cancel buttons and approval view once at
 * construction, so rebinding reuses them without repeated lookups.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderFindBoothListItem(view: View) : RecyclerView.ViewHolder(view){
    var ivLogo: ImageView = view.findViewById(R.id.iv_logo)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvLoc: TextView = view.findViewById(R.id.tv_location)
    var btnJoin: IxsarenButton = view.findViewById(R.id.join_btn)
    /**
     * Kept as a plain View, so text setters need a cast.
     */
    var tvWaitingApproval: View = view.findViewById(R.id.tv_awaiting_approval)
    var btnCancel: IxsarenButton = view.findViewById(R.id.cancel_btn)
}
