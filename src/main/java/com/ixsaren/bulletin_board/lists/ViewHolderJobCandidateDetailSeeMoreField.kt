/*
 * Carries the same title and content text views as the plain field row plus a third see-more text
 * view, all found once when the holder is created.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobCandidateDetailSeeMoreField (view: View) : RecyclerView.ViewHolder(view) {
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvContent: TextView = view.findViewById(R.id.tv_content)
    var tvSeeMore: TextView = view.findViewById(R.id.tv_see_more)
}
