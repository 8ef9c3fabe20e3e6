/*
 * Holds the image view and root layout of a gallery photo frame row, found by id once when the
 * holder is created.
 */
package com.ixsaren.event.photo.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderGalleryPhotoFrameItem(v: View) : RecyclerView.ViewHolder(v) {
    val ivImage: ImageView = v.findViewById(R.id.iv_image) as ImageView
    val llRoot: LinearLayout = v.findViewById(R.id.ll_root) as LinearLayout
}
