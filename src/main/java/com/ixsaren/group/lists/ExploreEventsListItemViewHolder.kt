/*
 * Holds the views of one explore-event row, looked up once when the holder is created. Each lookup
 * is assigned to a non-null property, so the inflated layout must contain every one of these IDs
 * or construction fails. The adapter item uses webView, cvVideo and tvTimer for video playback and
 * its countdown.
 */
package com.ixsaren.group.lists

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.event.R

class ExploreEventsListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // Web
    var webView: WebView? = null

    /**
     * webView starts null and is set elsewhere; the item's play, pause and timer code skips it
     * while it is null.
     */
    var llContent: LinearLayout = view.findViewById(R.id.ll_content)
    var ivLogo: ImageView = view.findViewById(R.id.iv_logo)

    var unreadReddot: View = view.findViewById(R.id.unread_reddot)

    var tvTitle: TextView = view.findViewById(R.id.tv_title)

    var tvEventDate: TextView = view.findViewById(R.id.tv_event_date)

    var tvEventLocation: TextView = view.findViewById(R.id.tv_event_location)

    var tvDesc: TextView = view.findViewById(R.id.tv_desc)

    var flexboxTagsList: FlexboxLayout = view.findViewById(R.id.flexbox_tags_list)

    var cvVideo: CardView = view.findViewById(R.id.cv_video)

    var tvTimer: TextView = view.findViewById(R.id.tv_timer)

    var rlWebViewContainer: RelativeLayout = view.findViewById(R.id.rl_web_view_container)
}
