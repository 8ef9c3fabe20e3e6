/*
 * Holds the see-more button of a filter list row, looked up once when the holder is built.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderTrackAndTagFilterSeeMoreItem(v: View) : RecyclerView.ViewHolder(v) {
    val btnSeeMore: IxsarenButton = v.findViewById(R.id.btn_see_more)
}
