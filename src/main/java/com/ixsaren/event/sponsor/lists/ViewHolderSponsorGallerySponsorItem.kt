/*
 * Holds the views of one sponsor card in a RecyclerView gallery, resolving every child by id once
 * in the constructor so that binding code reuses the references across recycling. Along with the
 * logo and titles, it exposes the virtual-access and RSVP controls, the view, like and comment
 * counters, the card root and a view button.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

@StabilityInferred(parameters = 0)
class ViewHolderSponsorGallerySponsorItem constructor(v: View) :
    RecyclerView.ViewHolder(v) {

    val ivLogo: ImageView = v.findViewById(R.id.iv_logo)
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvSubTitle: TextView = v.findViewById(R.id.tv_sub_title)
    val rlVirtualAccessRsvp: RelativeLayout = v.findViewById(R.id.rl_virtual_access_rsvp)
    val llVirtualAccess: LinearLayout = v.findViewById(R.id.ll_virtual_access)
    val tvVirtualAccess: TextView = v.findViewById(R.id.tv_virtual_access)
    val llRsvp: LinearLayout = v.findViewById(R.id.ll_rsvp)
    val ivRsvp: ImageView = v.findViewById(R.id.iv_rsvp)
    val tvRsvp: TextView = v.findViewById(R.id.tv_rsvp)
    val tvNumView: TextView = v.findViewById(R.id.tv_num_view)
    val ivLikes: ImageView = v.findViewById(R.id.iv_likes)
    val tvNumLike: TextView = v.findViewById(R.id.tv_num_like)
    val tvNumComment: TextView = v.findViewById(R.id.tv_num_comment)
    /**
     * findViewById checks the given view itself before its children, so this is v only when v
     * carries the root id; otherwise it is a CardView nested inside v.
     */
    val root: CardView = v.findViewById(R.id.root)
    val btnView: IxsarenButton = v.findViewById(R.id.btn_view)
}
