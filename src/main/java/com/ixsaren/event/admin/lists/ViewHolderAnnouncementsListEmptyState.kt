package com.ixsaren.event.admin.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState

/**
 * Announcement listing: empty state item.
 */
class ViewHolderAnnouncementsListEmptyState(view: View) : RecyclerView.ViewHolder(view) {

    //region ==================== Views ====================
    var wesNoAnnouncement: IxsarenEmptyState = view.findViewById(R.id.wes_no_announcement)
    //endregion
}
