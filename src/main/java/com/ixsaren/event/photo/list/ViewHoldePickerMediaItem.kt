/*
 * Holds the thumbnail, selection checkbox, overlay and duration views of one media picker tile,
 * used by both photo and video rows in MediaPickerAdapter.
 */
package com.ixsaren.event.photo.list

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHoldePickerMediaItem(v: View): RecyclerView.ViewHolder(v) {

    val ivThumb: ImageView = v.findViewById(R.id.iv_thumb)
    val cbSelected: CheckBox = v.findViewById(R.id.cb_selected)
    val ivOverlay: ImageView = v.findViewById(R.id.iv_overlay)
    val tvDuration: TextView = v.findViewById(R.id.tv_duration)

}
