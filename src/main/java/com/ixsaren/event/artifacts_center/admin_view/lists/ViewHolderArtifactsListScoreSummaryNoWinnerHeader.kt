/*
 * Header holder that keeps no child views, only its item view.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewHolderArtifactsListScoreSummaryNoWinnerHeader(view: View)
    : RecyclerView.ViewHolder(view) {
    // No additional views
}
