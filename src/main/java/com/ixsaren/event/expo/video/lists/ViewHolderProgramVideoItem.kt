/*
 * Caches the five child views of a program video row once, when the holder is created, for the
 * adapter's program binder. Where the exhibitor row has a logo image, this row has a speakers text
 * view.
 */
package com.ixsaren.event.expo.video.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderProgramVideoItem(view: View) : RecyclerView.ViewHolder(view) {
    var root: View
    var ivVideoPreview: ImageView
    var tvTitle: TextView
    var tvSpeakers: TextView
    var btnLike: IxsarenButton

    init {
        root = view.findViewById(R.id.root)
        ivVideoPreview = view.findViewById(R.id.iv_video_preview)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSpeakers = view.findViewById(R.id.tv_speakers)
        btnLike = view.findViewById(R.id.btn_like)
    }
}
