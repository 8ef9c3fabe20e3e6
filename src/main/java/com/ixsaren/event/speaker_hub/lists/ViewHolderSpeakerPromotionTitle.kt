/*
 * Looks up a title row's two text views once per inflated view, so that binding can reuse them
 * directly.
 */
package com.ixsaren.event.speaker_hub.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSpeakerPromotionTitle(view: View) : RecyclerView.ViewHolder(view){
    var tvTitle: TextView = view.findViewById(R.id.tv_title)!!
    var tvDesc: TextView = view.findViewById(R.id.tv_description)!!
}
