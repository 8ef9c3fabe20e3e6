/*
 * Wraps a list row holding a single banner widget, which is found once from the row's view when
 * the holder is created.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner

class ViewHolderEbbPostPollBanner(view: View) : RecyclerView.ViewHolder(view) {
    var wbBanner: IxsarenBanner = view.findViewById(R.id.wb_banner)
}
