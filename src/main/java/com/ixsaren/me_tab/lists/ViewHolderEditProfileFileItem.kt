/*
 * Caches the views of an edit-profile file row: an add-file area with its label and button, a file
 * area, and a progress bar.
 */
package com.ixsaren.me_tab.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.lists.ViewHolderJobApplicationFileItem
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

public class ViewHolderEditProfileFileItem(v: View) : RecyclerView.ViewHolder(v) {

    public val llAddFile: LinearLayout  = v.findViewById(R.id.ll_add_file);

    public val tvAddFile: TextView  = v.findViewById(R.id.tv_add_file);

    public val btnAddFile: IxsarenButton = v.findViewById(R.id.btn_add_file);

    public val llFile: LinearLayout = v.findViewById(R.id.ll_file);

    /**
     * Wraps llFile in a ViewHolderJobApplicationFileItem, so the file area is reached through that
     * second holder; property initializers run in order, so llFile is set before this line.
     */
    public val fileHolder: ViewHolderJobApplicationFileItem = ViewHolderJobApplicationFileItem(llFile);

    public val progressBar: ProgressBar = v.findViewById(R.id.progress_bar);
}
