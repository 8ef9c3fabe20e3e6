/*
 * Finds each view of one exhibiting request row once, when the holder is built, and keeps it in a
 * field. Binding code can then fill in the row and show or hide its approve and ignore parts on
 * each rebind without searching the row again.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * View holder class for exhibiting request item.
 */
class ViewHolderExhibitingRequestItem(view: View): RecyclerView.ViewHolder(view)
{
    var profilePic: ImageView
    var name: TextView
    var tvEmail: TextView
    var tvAff : TextView
    var approveBtn : IxsarenButton
    var ignoreBtn : IxsarenButton
    var tvApproved : View
    var tvIgnored : View

    var approveComponent : View
    var ignoreComponent : View

    init {
        // Each cast to a non-null type throws if the layout lacks the id or holds another view
        // type, so a layout mismatch fails here, when the holder is created.
        profilePic = view.findViewById<View>(R.id.iv_profile) as ImageView
        name = view.findViewById<View>(R.id.tv_name) as TextView
        tvEmail = view.findViewById<View>(R.id.tv_email) as TextView
        tvAff = view.findViewById<View>(R.id.tv_aff) as TextView
        approveBtn = view.findViewById<View>(R.id.approve_btn) as IxsarenButton
        ignoreBtn = view.findViewById<View>(R.id.ignore_btn) as IxsarenButton

        // These four lookups have no cast, so any view type under these ids is accepted.
        tvApproved = view.findViewById<View>(R.id.approved)
        tvIgnored = view.findViewById<View>(R.id.ignored)

        approveComponent = view.findViewById<View>(R.id.approve_component)
        ignoreComponent = view.findViewById<View>(R.id.ignore_component)
    }
}
