/*
 * Caches the basic-info block of an exhibitor profile, which holds the logo, camera icon, company
 * name with its edit control, and slogan.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderExhibitingProfileBasicInfo(v: View): RecyclerView.ViewHolder(v) {
    /**
     * These are val fields, so the references stay fixed for the holder's life, unlike the var
     * fields in the list-row holders.
     */
    val myBoothLogo: ImageView = v.findViewById(R.id.exhibitor_logo)
    val cameraIcon: View = v.findViewById(R.id.image_camera)
    val tvCompanyName: TextView = v.findViewById(R.id.exhibitor_name)
    val editBtnCompanyName: View = v.findViewById(R.id.edit_btn_name)
    val tvSlogan: TextView = v.findViewById(R.id.slogan)
}
