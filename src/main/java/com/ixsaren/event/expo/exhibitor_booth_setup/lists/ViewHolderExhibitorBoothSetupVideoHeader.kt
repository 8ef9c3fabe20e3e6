/*
 * Holds the row view for a video header in a list, looking up its root view once when the holder
 * is built.
 */
package com.ixsaren.event.expo.exhibitor_booth_setup.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderExhibitorBoothSetupVideoHeader(v: View) : RecyclerView.ViewHolder(v) {

    var root: View = v.findViewById(R.id.root)
}
