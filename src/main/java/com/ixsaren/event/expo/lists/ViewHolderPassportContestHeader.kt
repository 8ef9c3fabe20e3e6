/*
 * Looks up the contest header row's child views once, when the holder is built, so later binding
 * code reuses them without repeated searches.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderPassportContestHeader(
    view: View
): RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs at construction, and a missing id gives null, which the non-null property
     * rejects with an exception.
     */
    var ivQRCode: ImageView = view.findViewById<ImageView>(R.id.iv_QR_code)
    var tvNormalFont: TextView = view.findViewById<TextView>(R.id.tv_normal_font)
    var tvBoldFont: TextView = view.findViewById<TextView>(R.id.tv_bold_font)
    var btnShareAccomplishment: IxsarenButton = view.findViewById<IxsarenButton>(R.id.btn_share_accomplishment)
    /**
     * Typed as plain View, so only View-level members are reachable without a cast.
     */
    var progressComponent: View = view.findViewById<View>(R.id.stamp_collected_component)
    var tvProgress: TextView = view.findViewById<TextView>(R.id.tv_progress)
    var ivTrophy: View = view.findViewById<View>(R.id.iv_trophy)

    var virtualInstructions: View = view.findViewById<View>(R.id.llVirtualInstructions)
}
