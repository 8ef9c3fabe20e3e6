/*
 * Holds the edit control of the additional-info header, typed as a TextView and found once when
 * the holder is built.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderExhibitingProfileAdditionalInfoHeader(view: View) : RecyclerView.ViewHolder(view) {
    var editBtn: TextView = view.findViewById<TextView>(R.id.edit_btn_additional_info)
}
