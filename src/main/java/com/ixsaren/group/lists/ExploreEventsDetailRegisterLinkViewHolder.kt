/*
 * Holds the register link row's button, which is a TextView found once by id at creation.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ExploreEventsDetailRegisterLinkViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var btnRegister: TextView = view.findViewById<TextView>(R.id.btn_register)

}
