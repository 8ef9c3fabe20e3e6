/*
 * Keeps references to the three child views of one list row. Each property is set from
 * findViewById when it is declared, so every view is found once, as the holder is constructed.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder for presenter's photos list
 */
class ViewHolderMyArtifactPhotos
//====================
// Constructor
//====================
    (view: View) : RecyclerView.ViewHolder(view) {
    //====================
    // Internal variables
    //====================
    var tvBtnUpload: TextView = view.findViewById(R.id.tv_btn_upload)
    var llPhotos: LinearLayout = view.findViewById(R.id.ll_photos)
    var tvPhotoEmpty: TextView = view.findViewById(R.id.tv_photo_empty)
}
