/*
 * Caches the title, watch button and video image of a recorded-video row at construction, so the
 * adapter can fill them on every bind.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderRecordedVideo(
    view: View
): RecyclerView.ViewHolder(view) {
    var tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)
    var btnWatch: IxsarenButton = view.findViewById<IxsarenButton>(R.id.btn_watch)
    var ivVideo: ImageView = view.findViewById<ImageView>(R.id.iv_video)
}
