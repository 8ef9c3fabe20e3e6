/*
 * Caches two checkbox-and-text pairs, terms-and-privacy and permission, found by ID when built;
 * any ID missing from the layout throws.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderJobApplicationTermsAndConditionsItem(v: View): RecyclerView.ViewHolder(v){
    val cbTermsAndPrivacy = v.findViewById<CheckBox>(R.id.cb_terms_and_privacy)!!
    val tvTermsAndPrivacy = v.findViewById<TextView>(R.id.tv_terms_and_privacy)!!
    val cbPermission = v.findViewById<CheckBox>(R.id.cb_permission)!!
    val tvPermission = v.findViewById<TextView>(R.id.tv_permission)!!
}
