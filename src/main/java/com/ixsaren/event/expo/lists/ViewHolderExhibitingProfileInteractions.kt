/*
 * Caches the interactions row's views. These are the booth location with its arrow icon, a visit
 * count, and likes, comments and inquiries, each with a container, a total count and a new count.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/*
 * Interactions Section ViewHolder
 */
class ViewHolderExhibitingProfileInteractions(v: View) : RecyclerView.ViewHolder(v) {
    // booth location
    val boothLocComponent: View = v.findViewById(R.id.booth_loc_component)
    val tvBoothLocation: TextView = v.findViewById(R.id.booth_location)
    /**
     * Every field is non-null, so the layout must contain each id. If one is missing, findViewById
     * returns null and construction fails with a NullPointerException.
     */
    val likeComponent: View = v.findViewById(R.id.likes_component)
    val commentComponent: View = v.findViewById(R.id.comments_component)
    val tvNumOfLikes: TextView = v.findViewById(R.id.tv_likes)
    val tvNumOfNewLikes: TextView = v.findViewById(R.id.tv_likes_new)
    val tvNumOfComments: TextView = v.findViewById(R.id.tv_comments)
    val tvNumOfNewComments: TextView = v.findViewById(R.id.tv_comments_new)
    val boothLocationArrowIcon: View = v.findViewById(R.id.booth_loc_arrow_icon)
    val inquiryComponent: View = v.findViewById(R.id.inquiry_component)
    val tvNumOfInquiry: TextView = v.findViewById(R.id.tv_inquiry)
    val tvNumOfNewInquiry: TextView = v.findViewById(R.id.tv_inquiry_new)
    val tvNumOfVisits: TextView = v.findViewById(R.id.tv_num_visits)
}
