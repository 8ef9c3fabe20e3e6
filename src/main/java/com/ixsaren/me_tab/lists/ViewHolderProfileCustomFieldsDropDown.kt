package com.ixsaren.me_tab.lists

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * 'View holder' for a profile field of the type "dropdown".
 */
class ViewHolderProfileCustomFieldsDropDown(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Resolved once at construction; the layout must contain a Spinner with this id.
     */
    val spinner: Spinner = v.findViewById(R.id.spinner)
}
