/*
 * Looks up the root layout and the background name and details text views once, when the row is
 * created, so binding code can reuse them.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderBackgroundItem(v: View) : RecyclerView.ViewHolder(v) {
    val root : LinearLayout = itemView.findViewById(R.id.root);
    val backgroundName : TextView = itemView.findViewById(R.id.tv_background_name);
    val backgroundDetails : TextView = itemView.findViewById(R.id.tv_background_details);


}
