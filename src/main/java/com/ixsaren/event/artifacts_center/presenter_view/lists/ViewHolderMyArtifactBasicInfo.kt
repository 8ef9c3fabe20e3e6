/*
 * Caches references to the views of one RecyclerView row so an adapter can bind data to them
 * without repeated lookups. Each lookup runs once, when the holder is built, so the inflated
 * layout must contain every id; a missing id makes findViewById return null, and assigning that to
 * a non-null property throws.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderMyArtifactBasicInfo(view: View) : RecyclerView.ViewHolder(view) {

    var rlArtifactLogo: RelativeLayout = view.findViewById(R.id.rl_artifact_logo)
    var ivArtifactLogo: ImageView = view.findViewById(R.id.iv_artifact_logo)
    var ivImageCamera: ImageView = view.findViewById(R.id.iv_image_camera)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvSlogan: TextView = view.findViewById(R.id.tv_slogan)
    var tvBtnEdit: TextView = view.findViewById(R.id.tv_btn_edit)
    var tvVisits: TextView = view.findViewById(R.id.tv_visits)
    var ivVisits: ImageView = view.findViewById(R.id.iv_visits)
    var llLikes: LinearLayout = view.findViewById(R.id.ll_likes)
    var tvLikes: TextView = view.findViewById(R.id.tv_likes)
    var ivLikes: ImageView = view.findViewById(R.id.iv_likes)

}
