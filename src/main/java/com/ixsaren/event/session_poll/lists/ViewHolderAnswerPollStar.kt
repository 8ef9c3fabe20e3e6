/*
 * Caches the rating bar of a star-rating poll row, found once when the holder is created.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderAnswerPollStar(view: View) : RecyclerView.ViewHolder(view) {
    var ratingBar: RatingBar = view.findViewById(R.id.ratingbar)
}
