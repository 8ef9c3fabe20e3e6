/*
 * Looks up the five child views of an exhibitor video row once, when the holder is created, so the
 * adapter's exhibitor binder can fill them on every bind without searching again. The exhibitor
 * logo comes from the ic_exhibitor id.
 */
package com.ixsaren.event.expo.video.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderExhibitorVideoItem(view: View) : RecyclerView.ViewHolder(view) {
    var root: View
    var ivVideoPreview: ImageView
    var ivExhibitor: ImageView
    var tvTitle: TextView
    var btnLike: IxsarenButton

    init {
        root = view.findViewById(R.id.root)
        ivVideoPreview = view.findViewById(R.id.iv_video_preview)
        ivExhibitor = view.findViewById(R.id.ic_exhibitor)
        tvTitle = view.findViewById(R.id.tv_title)
        btnLike = view.findViewById(R.id.btn_like)
    }
}
