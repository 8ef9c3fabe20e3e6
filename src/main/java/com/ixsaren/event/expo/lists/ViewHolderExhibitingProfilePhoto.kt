/*
 * Caches the photo section's views: a LinearLayout photo list, an empty-state view and an upload
 * button, each found once by id at construction.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/*
 * Upload Photo ViewHolder
 */
class ViewHolderExhibitingProfilePhoto(v: View) : RecyclerView.ViewHolder(v) {
    val llPhotoList: LinearLayout = v.findViewById(R.id.ll_photos)
    val tvEmptyPhoto: View = v.findViewById(R.id.tv_photo_empty)
    val btnUploadPhotoTopRight: View = v.findViewById(R.id.btn_upload_photo)
}
