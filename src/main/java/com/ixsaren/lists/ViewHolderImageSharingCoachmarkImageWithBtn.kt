/*
 * Caches the views of a card row that shows a title, description and image, plus a progress-bar
 * container and a row of share buttons. All lookups run once in the init block. The properties
 * have no initializers, so Kotlin requires each one to be assigned there.
 */
package com.ixsaren.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderImageSharingCoachmarkImageWithBtn(view: View) : RecyclerView.ViewHolder(view) {
    var cvRoot: CardView
    var llText: LinearLayout
    var tvTitle: TextView
    var tvDescription: TextView
    var ivImage: ImageView
    var llProgressBar: LinearLayout
    var llShareButtons: LinearLayout
    /**
     * The share buttons are typed as plain View, so the layout may use any view class for these
     * ids.
     */
    var btnShareFB: View
    var btnShareTwitter: View
    var btnShareLinkedin: View
    var btnShareOther: View
    var btnShareDownload: View

    /**
     * Each id must exist in the layout inflated for this holder.
     */
    init {
        cvRoot = view.findViewById(R.id.cv_root)
        llText = view.findViewById(R.id.ll_text)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDescription = view.findViewById(R.id.tv_description)
        ivImage = view.findViewById(R.id.iv_image)
        llProgressBar = view.findViewById(R.id.ll_progress_bar)
        llShareButtons = view.findViewById(R.id.ll_share_buttons)
        btnShareFB = view.findViewById(R.id.btn_share_facebook)
        btnShareTwitter = view.findViewById(R.id.btn_share_twitter)
        btnShareLinkedin = view.findViewById(R.id.btn_share_linkedin)
        btnShareOther = view.findViewById(R.id.btn_share_other)
        btnShareDownload = view.findViewById(R.id.btn_share_download)
    }
}
