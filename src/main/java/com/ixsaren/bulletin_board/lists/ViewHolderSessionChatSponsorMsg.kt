/*
 * Holds the views of a sponsor row with three fixed sponsor slots, each made of a container view,
 * an image and a text, plus a trailing padding view.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderSessionChatSponsorMsg(view: View) : RecyclerView.ViewHolder(view) {
    var viewLastItemPadding: View = view.findViewById(R.id.viewLastItemPadding)
    /**
     * The fields are var, so a binder may replace them later, and their first values come from
     * lookups made once when the holder is built.
     */
    var mSponsor1: View = view.findViewById(R.id.sponsor_component_1)
    var mIvSponsor1: ImageView = view.findViewById(R.id.iv_sponsor_1)
    var mTvSponsor1: TextView = view.findViewById(R.id.tv_sponsor_1)
    var mSponsor2: View = view.findViewById(R.id.sponsor_component_2)
    var mIvSponsor2: ImageView = view.findViewById(R.id.iv_sponsor_2)
    var mTvSponsor2: TextView = view.findViewById(R.id.tv_sponsor_2)
    var mSponsor3: View = view.findViewById(R.id.sponsor_component_3)
    var mIvSponsor3: ImageView = view.findViewById(R.id.iv_sponsor_3)
    var mTvSponsor3: TextView = view.findViewById(R.id.tv_sponsor_3)
}
