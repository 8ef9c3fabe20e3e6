/*
 * Holds the views of one promo entry in a career-fair detail list. It looks them up once, so
 * binding code can fill the message, up to six images, the two row containers around them, and the
 * enter and confirm texts without searching the view tree each time the row is recycled.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderCareerFairDetailPromoItem(v: View) : RecyclerView.ViewHolder(v) {
    val llRoot: LinearLayout
    val tvMsg: TextView
    val llPhotosLine1: LinearLayout
    val ivImg1: ImageView
    val ivImg2: ImageView
    val ivImg3: ImageView
    val llPhotosLine2: LinearLayout
    val ivImg4: ImageView
    val ivImg5: ImageView
    val ivImg6: ImageView
    val tvEnter: TextView
    val tvConfirm: TextView

    /**
     * Each id must exist in the inflated layout, with a view of the declared type. None of these
     * lookups depends on another, so their order doesn't matter.
     */
    init {
        llRoot = v.findViewById(R.id.ll_root)
        tvMsg = v.findViewById(R.id.tv_msg)
        llPhotosLine1 = v.findViewById(R.id.ll_photos_line1)
        ivImg1 = v.findViewById(R.id.iv_img1)
        ivImg2 = v.findViewById(R.id.iv_img2)
        ivImg3 = v.findViewById(R.id.iv_img3)
        llPhotosLine2 = v.findViewById(R.id.ll_photos_line2)
        ivImg4 = v.findViewById(R.id.iv_img4)
        ivImg5 = v.findViewById(R.id.iv_img5)
        ivImg6 = v.findViewById(R.id.iv_img6)
        tvEnter = v.findViewById(R.id.tv_enter)
        tvConfirm = v.findViewById(R.id.tv_confirm)
    }
}
