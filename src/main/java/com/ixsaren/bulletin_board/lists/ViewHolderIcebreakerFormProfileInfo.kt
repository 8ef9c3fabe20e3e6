/*
 * Holds the profile picture, four text views and edit button of one list row, looked up once so
 * recycled rows rebind without searching the view tree again.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderIcebreakerFormProfileInfo (view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs once at construction and fails if the inflated layout lacks the id.
     */
    var ivProfilePic: ImageView = view.findViewById(R.id.profile_image)
    var tvName: TextView = view.findViewById(R.id.tv_name)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvAff: TextView = view.findViewById(R.id.tv_aff)
    var tvLocation: TextView = view.findViewById(R.id.tv_location)
    var btnEditProfile: IxsarenButton = view.findViewById(R.id.btn_edit_profile)
}
