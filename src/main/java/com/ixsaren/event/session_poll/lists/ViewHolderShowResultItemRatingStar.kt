/*
 * Holds the rating bar and rating text of one star-rating result row, looked up once in the
 * holder's constructor so binding code reuses them.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderShowResultItemRatingStar(view: View) : RecyclerView.ViewHolder(view) {

    var ratingBar: RatingBar
    var tvRating: TextView

    init {
        ratingBar = view.findViewById<View>(R.id.ratingbar) as RatingBar
        tvRating = view.findViewById<View>(R.id.tv_rating) as TextView
    }
}
