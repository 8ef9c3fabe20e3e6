/*
 * Switches one campaign setup photo slot between hidden, an upload prompt and a loaded image by
 * toggling visibility; it wraps a view directly rather than extending RecyclerView.ViewHolder.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

class ViewHolderOutreachCampaignSetupPhoto(v: View) {
    open val rlRoot = v.findViewById(R.id.rl_root) as RelativeLayout
    open val rlImageUploaded = v.findViewById(R.id.rl_image_uploaded) as RelativeLayout
    open val ivImage = v.findViewById(R.id.iv_image) as ImageView
    open val ivDelete = v.findViewById(R.id.iv_delete) as ImageView
    open val rlUploadImage = v.findViewById(R.id.rl_upload_image) as RelativeLayout
    open val ivUpload = v.findViewById(R.id.iv_upload) as ImageView

    /**
     * Hides only the root; the inner panels keep their last visibility until showUpload or
     * showImage sets them.
     */
    fun hide() {
        rlRoot.visibility = View.GONE
    }
    fun showUpload() {
        rlRoot.visibility = View.VISIBLE
        rlUploadImage.visibility = View.VISIBLE
        rlImageUploaded.visibility = View.GONE
    }
    /**
     * A null context returns early and leaves the slot as it was; otherwise the image panel
     * replaces the upload panel and UIUtil loads image into ivImage with the placeholder drawable.
     */
    fun showImage(context: Context?, image: String, eventOrThreadID: String?) {
        if (context == null) {
            return
        }

        rlRoot.visibility = View.VISIBLE
        rlUploadImage.visibility = View.GONE
        rlImageUploaded.visibility = View.VISIBLE
        UIUtil.setImageView(
            context, image, R.drawable.ixsaren_image_placeholder, ivImage, eventOrThreadID)
    }
}
