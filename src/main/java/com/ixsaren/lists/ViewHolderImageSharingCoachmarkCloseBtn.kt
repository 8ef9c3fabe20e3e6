/*
 * Keeps the close button of one list row, found by id once at construction so later binding can
 * reach it without another lookup.
 */
package com.ixsaren.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**************************
 * ViewHolder: Close Button
 **************************/
class ViewHolderImageSharingCoachmarkCloseBtn(view: View) : RecyclerView.ViewHolder(view) {
    var btnClose : IxsarenButton

    init {
        btnClose = view.findViewById(R.id.btn_close)
    }
}
