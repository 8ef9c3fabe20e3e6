/*
 * Finds two IxsarenButton views once, at construction, so binding code reuses these fields instead
 * of searching the row's view tree again.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderMyArtifactHeader(view: View) : RecyclerView.ViewHolder(view) {

    var btnViewAsAttendee: IxsarenButton = view.findViewById(R.id.btn_view_as_attendee)
    var btnPromote: IxsarenButton = view.findViewById(R.id.btn_promote)

}
