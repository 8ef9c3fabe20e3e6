/*
 * Holds the single trigger view of the winners banner row, looked up once at construction. It is
 * typed as plain View, so any widget fits.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderArtifactsCenterAttendeeViewListViewWinnersBanner(view: View) : RecyclerView.ViewHolder(view) {
    var btnViewWinners: View = view.findViewById(R.id.btn_view_winners)
}
