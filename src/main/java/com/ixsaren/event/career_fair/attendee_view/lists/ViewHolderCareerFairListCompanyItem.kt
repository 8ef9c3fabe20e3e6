/*
 * Caches the views of one company card in the career-fair list: logo, name, slogan, booth id,
 * listing and applicant counts, a promo strip, virtual-access and RSVP controls, view, like and
 * comment counters, and apply and enter buttons. All twenty-five references are resolved once in
 * init and are never reassigned. Binding code therefore only writes text, images, visibility and
 * listeners onto them. Container fields such as llNumListingsApplicants, llPromo,
 * rlVirtualAccessRsvp and llLikes sit next to their child views, so a whole group can be handled
 * through one reference.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderCareerFairListCompanyItem(v: View) : RecyclerView.ViewHolder(v) {
    val cvRoot: CardView
    val ivLogo: ImageView
    val tvName: TextView
    val tvSlogan: TextView
    val tvBoothID: TextView
    val llNumListingsApplicants: LinearLayout
    val tvNumListings: TextView
    val tvSeparatorBullet: TextView
    val tvNumApplicants: TextView
    val llPromo: LinearLayout
    val ivPromo: ImageView
    val tvPromo: TextView
    val rlVirtualAccessRsvp: RelativeLayout
    val llVirtualAccess: LinearLayout
    val tvVirtualAccess: TextView
    val llRsvp: LinearLayout
    val ivRsvp: ImageView
    val tvRsvp: TextView
    val tvNumView: TextView
    val llLikes: LinearLayout
    val tvNumLike: TextView
    val ivLikes: ImageView
    val tvNumComment: TextView
    val btnApply: IxsarenButton
    val btnEnter: IxsarenButton

    /**
     * The root here is looked up as cv_root into a CardView, while the other list holders use an
     * ll_root LinearLayout. Each layout must therefore match the type declared here, or the
     * assignment fails at runtime.
     */
    init {
        cvRoot = v.findViewById(R.id.cv_root)
        ivLogo = v.findViewById(R.id.iv_logo)
        tvName = v.findViewById(R.id.tv_name)
        tvSlogan = v.findViewById(R.id.tv_slogan)
        tvBoothID = v.findViewById(R.id.tv_booth_id)
        llNumListingsApplicants = v.findViewById(R.id.ll_num_listings_applicants)
        tvNumListings = v.findViewById(R.id.tv_num_listings)
        tvSeparatorBullet = v.findViewById(R.id.tv_separator_bullet)
        tvNumApplicants = v.findViewById(R.id.tv_num_applicants)
        llPromo = v.findViewById(R.id.ll_promo)
        ivPromo = v.findViewById(R.id.iv_promo)
        tvPromo = v.findViewById(R.id.tv_promo)
        rlVirtualAccessRsvp = v.findViewById(R.id.rl_virtual_access_rsvp)
        llVirtualAccess = v.findViewById(R.id.ll_virtual_access)
        tvVirtualAccess = v.findViewById(R.id.tv_virtual_access)
        llRsvp = v.findViewById(R.id.ll_rsvp)
        ivRsvp = v.findViewById(R.id.iv_rsvp)
        tvRsvp = v.findViewById(R.id.tv_rsvp)
        tvNumView = v.findViewById(R.id.tv_num_view)
        llLikes = v.findViewById(R.id.ll_likes)
        tvNumLike = v.findViewById(R.id.tv_num_like)
        ivLikes = v.findViewById(R.id.iv_likes)
        tvNumComment = v.findViewById(R.id.tv_num_comment)
        btnApply = v.findViewById(R.id.btn_apply)
        btnEnter = v.findViewById(R.id.btn_enter)
    }
}
