/*
 * Keeps a row holder's root view, found once by id when the holder is created.
 */
package com.ixsaren.agenda.lists.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

//Watch on Desktop
class ViewHolderWatchOnDesktop(view: View) : RecyclerView.ViewHolder(view) {
    var root: View = view.findViewById(R.id.root)

}
