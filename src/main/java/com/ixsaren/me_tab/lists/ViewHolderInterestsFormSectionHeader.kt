/*
 * Keeps the label text view of an interests form section header row, looked up in the init block.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderInterestsFormSectionHeader(view: View) : RecyclerView.ViewHolder(view) {

    var tvLabel: TextView

    init {
        tvLabel = view.findViewById(R.id.tv_label);
    }
}
