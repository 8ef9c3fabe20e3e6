/*
 * Holds the views of one social media message row in a RecyclerView list: profile picture, shared
 * text, time stamp, a padding view, a promo preview image, a video view and LinkedIn, Twitter and
 * Facebook share buttons. Each view is looked up once when the holder is built; the fragment and
 * video URL fields start unset.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.web.WebViewFragment

class ViewHolderSocialMediaCenterMsg(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfilePic : ImageView = view.findViewById(R.id.ivProfilePic)
    var tvSharedText : TextView = view.findViewById(R.id.message_tv)
    var tvTimeStamp : TextView = view.findViewById(R.id.tvTimeStamp)
    var viewLastItemPadding: View = view.findViewById(R.id.viewLastItemPadding)
    var ivPromoPreview: ImageView =  view.findViewById(R.id.iv_promo_preview)
    /**
     * Typed as a plain View, so no WebView cast happens at lookup.
     */
    var webView: View = view.findViewById(R.id.web_view_social_video)
    var btnLinkedInSharing: View = view.findViewById(R.id.btn_linkedin_sharing,)
    var btnTwitterSharing: View = view.findViewById(R.id.btn_twitter_sharing)
    var btnFacebookSharing: View = view.findViewById(R.id.btn_facebook_sharing)
    /**
     * Stays null until assigned, so readers must null-check it.
     */
    var webViewFragment: WebViewFragment? = null
    var promoVideoUrl = ""

}
