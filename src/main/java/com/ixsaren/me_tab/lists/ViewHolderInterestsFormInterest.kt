/*
 * Keeps the filter tag view of one interest row in the interests form, found once in init.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenFilterTag

class ViewHolderInterestsFormInterest(view: View) : RecyclerView.ViewHolder(view) {

    var filterTag: IxsarenFilterTag

    init {
        filterTag = view.findViewById(R.id.filter_tag);
    }
}
