/*
 * Looks up, once per inflated profile frame view, the child views that PhotoFrameAdapter fills at
 * each bind.
 */
package com.ixsaren.event.profile.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderProfilePhotoFrame(v: View): RecyclerView.ViewHolder(v) {
    val llRoot: LinearLayout = v.findViewById(R.id.ll_root)
    /**
     * Box around the picture and frame overlay, which the adapter resizes to 55 or 75 dp by
     * display type.
     */
    val rlPhoto: RelativeLayout = v.findViewById(R.id.rl_photo)
    val ivProfilePicture: ImageView = v.findViewById(R.id.iv_profile_picture)
    val ivFrame: ImageView = v.findViewById(R.id.iv_frame)
    val tvFrameName: TextView = v.findViewById(R.id.tv_frame_name)
}
