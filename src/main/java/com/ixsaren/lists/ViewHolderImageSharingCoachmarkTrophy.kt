/*
 * Keeps the trophy image view of a list row, looked up by id once when the holder is constructed.
 */
package com.ixsaren.lists

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**********************
 * ViewHolder: Trophy
 **********************/
class ViewHolderImageSharingCoachmarkTrophy(view: View) : RecyclerView.ViewHolder(view) {
    var ivTrophy : ImageView

    init {
        ivTrophy = view.findViewById(R.id.iv_trophy)
    }
}
