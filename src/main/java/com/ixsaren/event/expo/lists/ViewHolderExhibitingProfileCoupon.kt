/*
 * Caches the views of a promotional-offer row: a message, five images, two photos_line views and
 * an edit button. Each is looked up once by id, so adapter binding skips repeated searches.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/*
 * Promotional Offer ViewHolder
 */
class ViewHolderExhibitingProfileCoupon(v: View) : RecyclerView.ViewHolder(v) {
    val promotionalOfferTvMsg: TextView = v.findViewById(R.id.tv_msg)
    /**
     * Each lookup takes its type from the declared field, so a view at these ids that is not an
     * ImageView throws ClassCastException here.
     */
    val promotionalOfferImg1: ImageView = v.findViewById(R.id.img_1)
    val promotionalOfferImg2: ImageView = v.findViewById(R.id.img_2)
    val promotionalOfferImg3: ImageView = v.findViewById(R.id.img_3)
    val promotionalOfferImg4: ImageView = v.findViewById(R.id.img_4)
    val promotionalOfferImg5: ImageView = v.findViewById(R.id.img_5)
    val promotionalOfferImgLine1: View = v.findViewById(R.id.photos_line_1)
    val promotionalOfferImgLine2: View = v.findViewById(R.id.photos_line_2)
    val editBtnPromotionalOffer: View = v.findViewById(R.id.edit_btn_promotional_offers)
}
