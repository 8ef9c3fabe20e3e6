package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

/**
 * Resolves all child views once when the holder is built, so recycled rows rebind without lookups.
 * Every id below, including the IxsarenLabel one, must be present in the layout with a matching
 * type, or construction fails immediately.
 */
class ViewHolderExhibitorListExhibitorItem(view: View) : RecyclerView.ViewHolder(view) {
    var ivLogo: ImageView = view.findViewById(R.id.iv_logo)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvLoc: TextView = view.findViewById(R.id.tv_location)
    var tvPromotion: TextView = view.findViewById(R.id.tv_promotion)
    var rlView: RelativeLayout = view.findViewById(R.id.rl_item)
    var tvTags: TextView = view.findViewById(R.id.tv_tags)
    /**
     * Kept separate from the location and tag text, so the bullet can be shown or hidden on its
     * own.
     */
    var tvBoothCategorySeparator: TextView =
        view.findViewById(R.id.tv_booth_category_separator_bullet)
    var llHaveEnteredPromo: LinearLayout = view.findViewById(R.id.ll_have_entered_promo)
    var tvHaveEnteredPromo: TextView = view.findViewById(R.id.tv_have_entered_promo)
    var llHaveEnteredDeal: LinearLayout = view.findViewById(R.id.ll_have_entered_deal)
    var tvHaveEnteredDeal: TextView = view.findViewById(R.id.tv_have_entered_deal)
    var triviaTag: IxsarenLabel = view.findViewById(R.id.trivia_tag)

    /**
     * Declared as View, so the layout may use any widget type for this id.
     */
    var ivVirtualAccess: View = view.findViewById(R.id.iv_virtual_access)
    var tvLiveStreamIndicator: TextView = view.findViewById(R.id.tv_livestream_indicator)
    var tvSlogan: TextView = view.findViewById(R.id.tv_slogan)
    var tvViewCount: TextView = view.findViewById(R.id.tv_view_count)

    var tvLike: TextView = view.findViewById(R.id.tvLike)
    var ivLike: ImageView = view.findViewById(R.id.ivLike)
    var tvComment: TextView = view.findViewById(R.id.tvComment)
}
