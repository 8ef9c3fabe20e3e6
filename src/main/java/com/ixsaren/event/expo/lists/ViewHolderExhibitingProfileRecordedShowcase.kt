/*
 * Caches the recorded-showcase row's views: a header, an edit button, empty-state text, the video
 * component with its preview image and upload time, and a processing-state component.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/*
 * Recorded Showcase ViewHolder
 */
class ViewHolderExhibitingProfileRecordedShowcase(v: View) : RecyclerView.ViewHolder(v) {
    val tvHeader: TextView
    val editBtnRecordedVideoInfo: TextView
    val tvEmptyRecordedVideoInfo: TextView
    val recordedVideoComponent: View
    val ivVideoPreview: ImageView
    val tvUploadTime: TextView
    val processingStateComponent: View
    /**
     * Kotlin requires each val declared above without an initializer to be assigned exactly once
     * here. The declared type of each target fixes the view class that findViewById casts to.
     */
    init {
        tvHeader = v.findViewById(R.id.tv_header)
        editBtnRecordedVideoInfo = v.findViewById(R.id.edit_btn_recorded_video)
        tvEmptyRecordedVideoInfo = v.findViewById(R.id.tv_recorded_video_empty)
        recordedVideoComponent = v.findViewById(R.id.recorded_video_component)
        ivVideoPreview = v.findViewById(R.id.iv_video)
        tvUploadTime = v.findViewById(R.id.tv_upload_time)
        processingStateComponent = v.findViewById(R.id.processing_state_component)
    }
}
