/*
 * Looks up the video cell's child views once per holder so binding needs no repeated searches: the
 * SurfaceView host frame, the mask, the avatar, the mute indicator and the name label.
 */
package com.ixsaren.agora.lists

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderAgoraMeetupVideoCell(view: View) : RecyclerView.ViewHolder(view) {
    var videoFrameLayout = view.findViewById<FrameLayout>(R.id.fl_video_view)
    val maskView = view.findViewById<RelativeLayout>(R.id.round_table_user_control_mask)
    val avatar = view.findViewById<ImageView>(R.id.default_avatar)
    val indicator = view.findViewById<ImageView>(R.id.indicator)
    val userName = view.findViewById<TextView>(R.id.tv_name)
}
