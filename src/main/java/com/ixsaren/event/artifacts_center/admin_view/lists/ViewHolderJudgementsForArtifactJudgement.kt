/*
 * Keeps the four text views of one judgement row: date and time, rating, comment and author. A
 * recycled row can then be rebound without new lookups.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderJudgementsForArtifactJudgement(view: View)
    : RecyclerView.ViewHolder(view) {
    var tvDateTime: TextView = view.findViewById(R.id.tv_date_time)
    var tvRating: TextView = view.findViewById(R.id.tv_rating)
    var tvComment: TextView = view.findViewById(R.id.tv_comment)
    var tvAuthor: TextView = view.findViewById(R.id.tv_author)
}
