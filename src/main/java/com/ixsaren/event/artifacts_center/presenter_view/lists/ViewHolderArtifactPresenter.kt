/*
 * Caches the views of a presenter row, such as the profile picture, name, title, affiliation,
 * owner badge, options button and staff marker. Each is looked up once, when the holder is
 * created, so binding code can reuse them.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderArtifactPresenter(view: View) : RecyclerView.ViewHolder(view) {
    var profilePic: ImageView = view.findViewById(R.id.iv_profile)
    var name: TextView = view.findViewById(R.id.tv_name)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvAff: TextView = view.findViewById(R.id.tv_aff)
    var ownerBadge: View = view.findViewById(R.id.owner_badge)
    var optionsBtn: View = view.findViewById(R.id.options_btn)
    var staffItem: View = view.findViewById(R.id.staff_item)
}
