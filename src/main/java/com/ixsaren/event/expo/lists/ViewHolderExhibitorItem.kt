/*
 * Holds one exhibitor row's child views, each looked up once by findViewById when the holder is
 * built, so an adapter can rebind a recycled row without searching the view tree again. Each id
 * must exist in the inflated layout with a matching type: a missing id gives null for a non-null
 * property and throws, and a wrong type throws on the cast.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderExhibitorItem(view: View) : RecyclerView.ViewHolder(view) {
    var ivLogo: ImageView = view.findViewById(R.id.iv_logo)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvLoc: TextView = view.findViewById(R.id.tv_location)
    var tvPromotion: TextView = view.findViewById(R.id.tv_promotion)
    var rlView: RelativeLayout = view.findViewById(R.id.rl_item)
    var llTag: LinearLayout = view.findViewById(R.id.ll_tag)
    var ivCheckmark: ImageView = view.findViewById(R.id.iv_checkmark)
    var tvTag: TextView = view.findViewById(R.id.tv_tag)

    /**
     * This is typed as plain View, so binding code can only toggle visibility or use generic View
     * calls on it without a cast.
     */
    var ivVirtualAccess: View = view.findViewById(R.id.iv_virtual_access)
    var tvLiveStreamIndicator: TextView = view.findViewById(R.id.tv_livestream_indicator)
    var tvSlogan: TextView = view.findViewById(R.id.tv_slogan)
    var tvViewCount: TextView = view.findViewById(R.id.tv_view_count)

    var tvLike: TextView = view.findViewById(R.id.tvLike)
    var ivLike: ImageView = view.findViewById(R.id.ivLike)
    var tvComment: TextView = view.findViewById(R.id.tvComment)
}
