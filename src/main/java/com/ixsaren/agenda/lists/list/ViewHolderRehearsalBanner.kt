/*
 * Holds the view with the root id for a banner row, looked up once when the holder is built.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderRehearsalBanner(view: View) : RecyclerView.ViewHolder(view) {

    var root: View = view.findViewById(R.id.root)

}
