package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge

/**
 * All views are resolved once per holder; any layout used with it must define every id below,
 * including the greeting and bookmark views.
 */
class ViewHolderStaffsList(v: View) : RecyclerView.ViewHolder(v) {
    var root: View = v.findViewById<View>(R.id.rlUserInfoMain)
    var ivProfilePic: ImageView = v.findViewById(R.id.ivProfilePic)
    /**
     * Typed as IxsarenNotificationBadge, so the view at notif_badge must be that class or
     * construction fails with a cast error.
     */
    var reddotProfilePic: IxsarenNotificationBadge = v.findViewById(R.id.notif_badge)
    var tvUserName: TextView = v.findViewById(R.id.tvUserName)
    var tvDesignation: TextView = v.findViewById(R.id.tvDesignation)
    var tvAffiliate: TextView = v.findViewById(R.id.tvAffiliate)
    var tvLocation: TextView = v.findViewById(R.id.tvLocation)
    var btnMoreOptions: View = v.findViewById(R.id.more_options_button)
    var adminBadge: View = v.findViewById(R.id.admin_badge)
    var tvSayhi: TextView = v.findViewById<TextView>(R.id.tv_greeting)
    var ivSayhi: ImageView = v.findViewById<ImageView>(R.id.iv_hello)
    var llSayhi:View = v.findViewById<View>(R.id.ll_greeting)
    var sayHiComponent: View = v.findViewById<View>(R.id.say_hi_component)
    /**
     * Typed as IxsarenIconButton, so the ivBookmark view must be that class.
     */
    var ivBookmark: IxsarenIconButton = v.findViewById<IxsarenIconButton>(R.id.ivBookmark)
}
