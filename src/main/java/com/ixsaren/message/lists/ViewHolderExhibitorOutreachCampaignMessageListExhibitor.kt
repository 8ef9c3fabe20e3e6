/*
 * Finds the views of one exhibitor entry in an outreach message list once, at holder creation, so
 * the adapter can refill them on each rebind.
 */
package com.ixsaren.message.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderExhibitorOutreachCampaignMessageListExhibitor(v: View): RecyclerView.ViewHolder(v) {
    val llRoot: LinearLayout
    val tvName: TextView
    val ivLogo: ImageView
    val tvMessage: TextView
    /**
     * A single text view shows both the time and the count.
     */
    val tvTimeAndCount: TextView

    init {
        llRoot = v.findViewById(R.id.ll_root)
        tvName = v.findViewById(R.id.tv_name)
        ivLogo = v.findViewById(R.id.iv_logo)
        tvMessage = v.findViewById(R.id.tv_message)
        tvTimeAndCount = v.findViewById(R.id.tv_time_and_count)
    }
}
