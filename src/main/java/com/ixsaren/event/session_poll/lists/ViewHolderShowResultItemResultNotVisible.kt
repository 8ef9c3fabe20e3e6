package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * This class represents the ViewHolder that shows the text used when poll results are not visible
 */

class ViewHolderShowResultItemResultNotVisible(view: View) : RecyclerView.ViewHolder(view){

    /**
     * Filled in by the adapter with the text shown while poll results are hidden.
     */
    var tvTextInvisible: TextView

    init{
        tvTextInvisible = view.findViewById(R.id.tv_invisible_text);
    }

}
