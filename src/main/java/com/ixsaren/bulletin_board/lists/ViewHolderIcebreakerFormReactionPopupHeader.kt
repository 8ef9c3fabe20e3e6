package com.ixsaren.bulletin_board.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * header of the reaction popup form, with a button to see the contest details
 */
class ViewHolderIcebreakerFormReactionPopupHeader(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Must be in the header layout; if the id is missing, building the holder fails, not a later
     * click handler.
     */
    var seeContestDetailsBtn: IxsarenButton = view.findViewById(R.id.see_contest_details_btn)
}
