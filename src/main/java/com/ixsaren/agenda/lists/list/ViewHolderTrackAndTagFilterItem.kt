/*
 * Holds the icon, name text and selection checkbox of one track or tag row in a filter list, found
 * once when the holder is built.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox

class ViewHolderTrackAndTagFilterItem (v: View) : RecyclerView.ViewHolder(v) {
    val ivTrack: ImageView = v.findViewById(R.id.iv_track)
    val tvName: TextView = v.findViewById(R.id.tv_name)
    val cbSelected: IxsarenCheckbox = v.findViewById(R.id.cb_selected)
}
