/*
 * Keeps the views of one judge row so the adapter can fill them without searching the layout
 * again. These are the name, score count, profile picture, affiliate, title and row container.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderJudgeListJudgeItem(view: View)
    : RecyclerView.ViewHolder(view) {
    /**
     * These ids are camel case, unlike the snake case ids in the other holders here.
     */
    var tvName: TextView = view.findViewById(R.id.tvUserName)
    var tvNumScores: TextView = view.findViewById(R.id.tvNumScores)
    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvAffiliate: TextView = view.findViewById(R.id.tvAffiliate)
    var tvTitle: TextView = view.findViewById(R.id.tvTitle)
    var llRow: LinearLayout = view.findViewById(R.id.llRow)
}
