/*
 * Keeps the title TextView of the judge list's header row, found once when the holder is created.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderJudgeListHeader(view: View)
    : RecyclerView.ViewHolder(view) {
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
}
