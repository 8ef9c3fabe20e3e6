/*
 * Looks up five child views of one inflated row in init and keeps them in mutable fields for the
 * adapter to fill on each bind.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

@StabilityInferred(parameters = 0)
class ViewHolderCeuCertificateMsg(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These fields have no initializer, so Kotlin requires init to assign each one before
     * construction finishes.
     */
    var ivProfilePic: ImageView
    var tvSharedText: TextView
    var tvTimeStamp: TextView
    var viewLastItemPadding: View
    var button: IxsarenButton

    init {
        ivProfilePic = view.findViewById(R.id.ivProfilePic)
        // The shared-text field reads the message_tv id, so layouts used with this holder need
        // that id.
        tvSharedText = view.findViewById(R.id.message_tv)
        tvTimeStamp = view.findViewById(R.id.tvTimeStamp)
        viewLastItemPadding = view.findViewById(R.id.viewLastItemPadding)
        button = view.findViewById(R.id.button)
    }
}
