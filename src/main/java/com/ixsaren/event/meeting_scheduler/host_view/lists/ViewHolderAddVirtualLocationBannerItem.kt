/*
 * Holds the banner row's add container, looked up once when the holder is created so binding code
 * can reuse it.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAddVirtualLocationBannerItem(v: View) : RecyclerView.ViewHolder(v){

    val llAdd: LinearLayout = v.findViewById(R.id.ll_add)
}
