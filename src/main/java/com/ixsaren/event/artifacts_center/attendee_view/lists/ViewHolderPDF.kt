/*
 * Holds the root view, icon image and handout title text of one list row, looked up once when the
 * row is created so binding code can reuse them.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

internal class ViewHolderPDF (v: View) : RecyclerView.ViewHolder(v) {
    var root: View = v.findViewById(R.id.root)
    var ivHandout: ImageView = v.findViewById(R.id.ivIcon)
    var tvHandoutTitle: TextView = v.findViewById(R.id.tvHandoutTitle)
}
