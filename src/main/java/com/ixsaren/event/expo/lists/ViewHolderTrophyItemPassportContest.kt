/*
 * Exposes only the see-winners view, typed as plain View and found once at construction.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTrophyItemPassportContest(
    view: View
): RecyclerView.ViewHolder(view) {
    var btnSeeWinners: View = view.findViewById<View>(R.id.btn_see_winners)
}
