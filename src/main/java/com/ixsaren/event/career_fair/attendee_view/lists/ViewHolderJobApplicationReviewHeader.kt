/*
 * Wraps a review section row with a single header text view, looked up at construction; a missing
 * ID throws.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationReviewHeader(v: View): RecyclerView.ViewHolder(v){
    val tvHeader = v.findViewById<TextView>(R.id.tv_header)!!
}
