/*
 * Wraps a row view with two TextView references found once at construction; a layout without
 * either id makes construction throw.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderMyArtifactDescription(view: View) : RecyclerView.ViewHolder(view) {

    var tvBtnEdit: TextView = view.findViewById(R.id.tv_btn_edit)
    var tvDescription: TextView = view.findViewById(R.id.tv_description)

}
