/*
 * Caches the views of one invitation row. These are a profile picture, name, title and affiliation
 * text, a resend area with its own checkmark and button, and a cancel button. All lookups run once
 * per holder, so a recycled row keeps these references and just changes their contents.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderExhibitingInvitationItem(view: View) : RecyclerView.ViewHolder(view) {
    var profilePic: ImageView = view.findViewById<ImageView>(R.id.iv_profile)
    var name: TextView = view.findViewById<TextView>(R.id.tv_name)
    var tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)
    var tvAff: TextView = view.findViewById<TextView>(R.id.tv_aff)
    var resendBtnComponent: View = view.findViewById<View>(R.id.resend_component)
    var resendCheckmark: View = view.findViewById<View>(R.id.resend_checkmark)
    /**
     * Typed as IxsarenButton, so the view with this id must be that class or a subclass, or
     * building the holder fails on the cast.
     */
    var resendBtn: IxsarenButton = view.findViewById<IxsarenButton>(R.id.resend_btn)
    var cancelBtn: IxsarenButton = view.findViewById<IxsarenButton>(R.id.cancel_btn)
}
