/*
 * Caches the views of an interaction row: a like section, a chat section and a visit count text.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSponsorDetailInteractionItem(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Like and chat each expose their container as well as their label, while visits has only a
     * TextView.
     */
    val llLike : LinearLayout = v.findViewById(R.id.ll_like)
    val ivLike : ImageView = v.findViewById(R.id.iv_like)
    val tvLike : TextView = v.findViewById(R.id.tv_like)

    val llChat : LinearLayout = v.findViewById(R.id.ll_chat)
    val tvChat : TextView = v.findViewById(R.id.tv_chat)

    val tvVisits : TextView = v.findViewById(R.id.tv_visits)

}
