/*
 * Caches a category row's single label view so each rebind can set its text without a new lookup.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderCategoryItem (v: View) : RecyclerView.ViewHolder(v) {
    var label: TextView = v.findViewById(R.id.label)
}
