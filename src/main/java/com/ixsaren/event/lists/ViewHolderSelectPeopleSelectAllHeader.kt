/*
 * Caches the count label and select-all button of a people list header, found by id when the
 * holder is built.
 */
package com.ixsaren.event.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderSelectPeopleSelectAllHeader(view: View) : RecyclerView.ViewHolder(view) {
    val tvCount: TextView = view.findViewById(R.id.tv_count)
    val btnSelectAll: IxsarenButton = view.findViewById(R.id.btn_select_all)
}
