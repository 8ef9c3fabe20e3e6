/*
 * Caches the live-showcase row's views. They cover an edit button, an empty-state view, the stream
 * component with its title and time, an RSVP button with its container, and a member preview with
 * pictures and a count.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/*
 * Live Showcase ViewHolder
 */
class ViewHolderExhibitingProfileLiveShowcase(v: View) : RecyclerView.ViewHolder(v) {
    val editBtnLiveStreamInfo: TextView = v.findViewById(R.id.edit_btn_live_stream)
    val tvEmptyLiveStreamInfo: View = v.findViewById(R.id.tv_live_stream_info_empty)
    val liveStreamComponent: View = v.findViewById(R.id.live_stream_component)
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvLiveStreamInfo: TextView = v.findViewById(R.id.tv_live_stream_time)
    /**
     * These last five fields are var, so each can be pointed at another view after construction,
     * unlike the val fields above.
     */
    var seeWhoRsvpComponent: View = v.findViewById(R.id.see_who_rsvp_component)
    var btnSeeWhoRSVP: TextView = v.findViewById(R.id.btn_see_who_rsvp)
    var seeAllMembersPreviewComponent: View = v.findViewById(R.id.sell_all_members_preview_component)
    var seeAllMembersPics: LinearLayout = v.findViewById(R.id.see_all_members_pics)
    var seeAllMembersCount: TextView = v.findViewById(R.id.see_all_members_count)
}
