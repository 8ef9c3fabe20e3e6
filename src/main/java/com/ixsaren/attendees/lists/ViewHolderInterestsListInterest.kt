/*
 * Keeps direct references to the child views of one list row, found once when the holder is built,
 * so later binding can update them without searching the view tree again.
 */
package com.ixsaren.attendees.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderInterestsListInterest(view: View) : RecyclerView.ViewHolder(view) {
    var llContent: LinearLayout
    var tvInterestName: TextView
    var tvPeopleCount: TextView
    var wlPeopleCountNew: IxsarenLabel

    /**
     * The properties are non-null types, so every id here is expected in the inflated row layout.
     */
    init {
        llContent = view.findViewById<LinearLayout>(R.id.ll_content)
        tvInterestName = view.findViewById<TextView>(R.id.tv_interest_name)
        tvPeopleCount = view.findViewById<TextView>(R.id.tv_people_count)
        wlPeopleCountNew = view.findViewById<IxsarenLabel>(R.id.wl_people_count_new)
    }

}
