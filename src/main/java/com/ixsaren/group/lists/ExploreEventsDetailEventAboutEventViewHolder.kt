/*
 * Caches the views of an about-event row: body text with a see-more control, a website block with
 * its link, and four social icons. Each view is found once in the constructor, so the layout must
 * contain every id, or the non-null property fails at creation.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

class ExploreEventsDetailEventAboutEventViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * This R is androidx.media.R, so text is that library's id, while the other views name the
     * app's R in full.
     */
    var tvText: TextView = view.findViewById<TextView>(R.id.text)
    var btnSeeMore: TextView = view.findViewById<TextView>(com.ixsaren.event.R.id.btn_see_more)
    var eventWebsiteComponent: View = view.findViewById<View>(com.ixsaren.event.R.id.event_website_component)
    var tvEventWebsiteLink: TextView = view.findViewById<TextView>(com.ixsaren.event.R.id.tv_event_website_link)
    var ivFacebook: ImageView = view.findViewById<ImageView>(com.ixsaren.event.R.id.iv_facebook)
    var ivLinkedIn: ImageView = view.findViewById<ImageView>(com.ixsaren.event.R.id.iv_linkedin)
    var ivTwitter: ImageView = view.findViewById<ImageView>(com.ixsaren.event.R.id.iv_twitter)
    var ivInstagram: ImageView = view.findViewById<ImageView>(com.ixsaren.event.R.id.iv_instagram)

}
