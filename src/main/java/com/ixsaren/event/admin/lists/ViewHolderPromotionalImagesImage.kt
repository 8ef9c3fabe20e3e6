/*
 * Caches an image row's picture view and share button, looked up once so that each rebind reuses
 * them.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderPromotionalImagesImage (view: View) : RecyclerView.ViewHolder(view) {

    val imageView: ImageView = view.findViewById(R.id.image_view)
    val shareBtn: View = view.findViewById(R.id.share_btn)
}
