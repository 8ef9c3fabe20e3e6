/*
 * Caches the contact-info section of an exhibitor profile. It holds an empty-state text, the
 * contact block and an edit control, plus five entries for email, phone, web link, author and
 * location.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderExhibitingProfileContactInfo(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * The empty-state text is its own view, apart from contactInfoComponent below.
     */
    val tvEmptyContactInfo : TextView = v.findViewById(R.id.tv_contact_info_empty)
    val contactInfoComponent : View = v.findViewById(R.id.contact_info_component)
    val editBtnContactInfo : View = v.findViewById(R.id.edit_btn_contact_info)
    /**
     * From here on, each container view is followed by the TextView that holds its value.
     */
    val emailComponent : View = v.findViewById(R.id.email_component)
    val tvEmail: TextView = v.findViewById(R.id.exhibitor_email)
    val phoneComponent : View = v.findViewById(R.id.phone_component)
    val tvPhone: TextView = v.findViewById(R.id.exhibitor_phone)
    val webLinkComponent : View = v.findViewById(R.id.weblink_component)
    val tvWebSiteLink: TextView = v.findViewById(R.id.website_link)
    val authorComponent : View = v.findViewById(R.id.author_component)
    val tvAuthor: TextView = v.findViewById(R.id.exhibitor_author)
    val fullLocComponent : View = v.findViewById(R.id.location_component)
    val tvFullLocation: TextView = v.findViewById(R.id.exhibitor_location)
}
