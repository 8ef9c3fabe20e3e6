/*
 * Caches the company-info block of an exhibitor profile, which is a preview control and the text
 * view that shows the company info.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderExhibitingProfileCompanyInfo(v: View) : RecyclerView.ViewHolder(v) {
    val previewBtnCompanyInfo: TextView = v.findViewById(R.id.preview_btn_company_info)
    val tvCompanyInfo: TextView = v.findViewById(R.id.exhibitor_company_info)
}
