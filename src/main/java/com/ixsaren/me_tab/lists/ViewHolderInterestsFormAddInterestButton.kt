/*
 * Holds the divider and add-interest button of the interests form's add-interest row, both found
 * once when the holder is built.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderInterestsFormAddInterestButton(view: View) : RecyclerView.ViewHolder(view) {

    var divider: View = view.findViewById(R.id.divider);

    var btnAddInterest: IxsarenButton = view.findViewById(R.id.btn_add_interest);
}
