package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner

/**
 * The view holder for a banner displaying the number of attendees participated.
 */
class ViewHolderIcebreakerFormNumAttendeesParticipated(view: View) : RecyclerView.ViewHolder(view) {
    var banner: IxsarenBanner

    /**
     * Looked up once per holder and reused whenever the row is rebound.
     */
    init {
        banner = view.findViewById(R.id.banner)
    }
}
