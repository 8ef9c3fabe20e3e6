/*
 * Holds the search button of the interests form's search row, found once when the holder is
 * created.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderInterestsFormSearchButton(view: View) : RecyclerView.ViewHolder(view) {

    var btnSearch: IxsarenButton = view.findViewById(R.id.btn_search);
}
