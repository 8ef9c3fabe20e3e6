package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * The view holder that displays a view winners button. The button to be clicked when one wants to
 * see the icebreaker contest winners.
 */
class ViewHolderIcebreakerContestWinnersSelectedBanner(view: View) : RecyclerView.ViewHolder(view) {
    var viewWinnersBtn: IxsarenButton

    /**
     * Looked up once so that rebinding a recycled row needs no new search. The layout must define
     * this id.
     */
    init {
        viewWinnersBtn = view.findViewById(R.id.view_winners_btn)
    }
}
