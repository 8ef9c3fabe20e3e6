/*
 * Caches the picture and four text views of a profile summary row by ID when the holder is built;
 * any ID absent from the layout makes construction throw.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationProfileSummaryItem(v: View): RecyclerView.ViewHolder(v){
    val ivProfilePic = v.findViewById<ImageView>(R.id.iv_profile_pic)!!
    val tvName = v.findViewById<TextView>(R.id.tv_name)!!
    val tvTitle = v.findViewById<TextView>(R.id.tv_title)!!
    val tvAff = v.findViewById<TextView>(R.id.tv_aff)!!
    val tvEdit = v.findViewById<TextView>(R.id.tv_edit)!!
}
