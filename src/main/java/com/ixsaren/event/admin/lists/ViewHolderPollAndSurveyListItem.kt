/*
 * Caches a poll or survey row's root, title and checkbox views, resolved once by id when the
 * holder is created.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderPollAndSurveyListItem(view: View): RecyclerView.ViewHolder(view) {

    var root: View = view.findViewById(R.id.root)
    var title: TextView = view.findViewById(R.id.tv_title)
    var checkbox: CheckBox = view.findViewById(R.id.item_checkbox)
}
