/*
 * Holds the see-more-or-less button of an interests form row, looked up once in the init block
 * when the holder is built.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderInterestsFormSeeMoreOrLessButton(view: View) : RecyclerView.ViewHolder(view) {

    var btnSeeMoreOrLess: IxsarenButton

    init {
        btnSeeMoreOrLess = view.findViewById(R.id.btn_see_more_or_less);
    }
}
