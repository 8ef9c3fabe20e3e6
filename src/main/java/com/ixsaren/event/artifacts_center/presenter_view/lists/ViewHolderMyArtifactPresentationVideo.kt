/*
 * Keeps references to the six child views of one row, each set from findViewById when the property
 * is declared. The holder is created once and then reused for many positions.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder for one row in my artifact center's video section
 */
class ViewHolderMyArtifactPresentationVideo
//====================
// Constructor
//====================
    (view: View) : RecyclerView.ViewHolder(view) {
    //====================
    // Internal variables
    //====================
    var tvBtnEdit: TextView = view.findViewById<android.widget.TextView>(R.id.tv_btn_edit)
    var tvPresentationVideoEmpty: TextView = view.findViewById<android.widget.TextView>(R.id.tv_presentation_video_empty)
    var llRecordedVideo: LinearLayout = view.findViewById<android.widget.LinearLayout>(R.id.ll_recorded_video)
    var ivVideo: ImageView = view.findViewById<android.widget.ImageView>(R.id.iv_video)
    var tvUploadTime: TextView = view.findViewById<android.widget.TextView>(R.id.tv_upload_time)
    // All six properties are set as soon as the holder exists. Binding code can therefore read any
    // of them directly, without first checking whether that view has been looked up yet.
    var llProcessingState: LinearLayout = view.findViewById<android.widget.LinearLayout>(R.id.ll_processing_state)
}
