/*
 * Keeps the single banner view of a job-opening row, found once at construction so every rebind
 * can reuse it.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner

class ViewHolderJobOpeningBanner constructor(view: View): RecyclerView.ViewHolder(view) {

    var wbBanner: IxsarenBanner = view.findViewById(R.id.wb_banner)
}
