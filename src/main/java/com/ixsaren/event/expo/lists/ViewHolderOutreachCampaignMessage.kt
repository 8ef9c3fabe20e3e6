/*
 * Shows a campaign message row's pictures in up to three image slots, which are looked up once
 * from the row view when the holder is built. handleImageUI loads one image string per visible
 * slot through UIUtil.setImageView, using a shared placeholder and the given threadID. It hides
 * the slots left without an image. Images beyond the third are never shown.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Outreach campaign message UI
 */
class ViewHolderOutreachCampaignMessage(v: View) {
    val tvTimeAndFrom: TextView = v.findViewById(R.id.tv_time_and_from)
    val tvMessage: TextView = v.findViewById(R.id.tv_message)
    val iv1: ImageView = v.findViewById(R.id.iv_1)
    val iv2: ImageView = v.findViewById(R.id.iv_2)
    val iv3: ImageView = v.findViewById(R.id.iv_3)
    val llViewHtml: LinearLayout = v.findViewById(R.id.ll_view_html)

    /**
     * Every list size falls into exactly one branch: empty, three or more, two, or one. For
     * example, two images show iv1 and iv2 and hide iv3, while five images show only the first
     * three.
     */
    fun handleImageUI(context: Context, images: MutableList<String>, threadID: String) {
        if (images.isEmpty()) {
            iv1.visibility = View.GONE
            iv2.visibility = View.GONE
            iv3.visibility = View.GONE
        } else if (images.size >= 3) {
            iv1.visibility = View.VISIBLE
            UIUtil.setImageView(context, images[0], R.drawable.ixsaren_image_placeholder, iv1, threadID)
            iv2.visibility = View.VISIBLE
            UIUtil.setImageView(context, images[1], R.drawable.ixsaren_image_placeholder, iv2, threadID)
            iv3.visibility = View.VISIBLE
            UIUtil.setImageView(context, images[2], R.drawable.ixsaren_image_placeholder, iv3, threadID)
        } else if (images.size == 2) {
            iv1.visibility = View.VISIBLE
            UIUtil.setImageView(context, images[0], R.drawable.ixsaren_image_placeholder, iv1, threadID)
            iv2.visibility = View.VISIBLE
            UIUtil.setImageView(context, images[1], R.drawable.ixsaren_image_placeholder, iv2, threadID)
            iv3.visibility = View.GONE
        } else if (images.size == 1) {
            iv1.visibility = View.VISIBLE
            UIUtil.setImageView(context, images[0], R.drawable.ixsaren_image_placeholder, iv1, threadID)
            iv2.visibility = View.GONE
            iv3.visibility = View.GONE
        }
    }
}
