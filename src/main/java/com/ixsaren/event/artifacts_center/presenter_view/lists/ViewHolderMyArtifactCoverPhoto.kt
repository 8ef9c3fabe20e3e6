/*
 * Holds five views of one RecyclerView row, each found once when the holder is constructed, so
 * that binding code can use these fields directly.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderMyArtifactCoverPhoto(view: View) : RecyclerView.ViewHolder(view) {

    var rlCoverPhoto: RelativeLayout = view.findViewById(R.id.rl_cover_photo)
    var ivCoverPhoto: ImageView = view.findViewById(R.id.iv_cover_photo)
    /**
     * Like every field here, this is non-null, so construction fails if the layout lacks the id.
     */
    var tvCoverPhotoEmpty: TextView = view.findViewById(R.id.tv_cover_photo_empty)
    var ivCamera: ImageView = view.findViewById(R.id.iv_camera)
    var tvBtnUpload: TextView = view.findViewById(R.id.tv_btn_upload)

}
