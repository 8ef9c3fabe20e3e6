/*
 * Caches the views of the interests form's selected-interests header: a no-interests banner, a
 * search button, and a selected-interests section with its list text and see-all-or-less button.
 * All five views are found once, in the property initializers, when the holder is constructed.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderInterestsFormSelectedInterestsHeader(view: View) : RecyclerView.ViewHolder(view) {

    var wbNoInterests: IxsarenBanner = view.findViewById(R.id.wb_no_interests);

    var btnSearch: IxsarenButton = view.findViewById(R.id.btn_search);

    var llSelectedInterestsSection: LinearLayout = view.findViewById(R.id.ll_selected_interests_section);

    var tvSelectedInterestsList: TextView = view.findViewById(R.id.tv_selected_interests_list);

    var btnSeeAllOrLess: IxsarenButton = view.findViewById(R.id.btn_see_all_or_less);
}
