/*
 * Holds the views of a sponsor contact row: a title plus location, website, email, phone and name
 * entries, each looked up once when the holder is built.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSponsorDetailContactItem(v: View) : RecyclerView.ViewHolder(v) {

    val tvTitle: TextView = v.findViewById(R.id.tv_title)

    /**
     * Each entry keeps its LinearLayout container next to its TextView; a missing id or another
     * view class makes construction fail.
     */
    val llLocation: LinearLayout = v.findViewById(R.id.ll_location)
    val tvLocation: TextView = v.findViewById(R.id.tv_location)

    val llWebsite: LinearLayout = v.findViewById(R.id.ll_website)
    val tvWebsite: TextView = v.findViewById(R.id.tv_website)

    val llEmail: LinearLayout = v.findViewById(R.id.ll_email)
    val tvEmail: TextView = v.findViewById(R.id.tv_email)

    val llPhone: LinearLayout = v.findViewById(R.id.ll_phone)
    val tvPhone: TextView = v.findViewById(R.id.tv_phone)

    val llName: LinearLayout = v.findViewById(R.id.ll_name)
    val tvName: TextView = v.findViewById(R.id.tv_name)
}
