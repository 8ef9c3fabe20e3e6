/*
 * Caches the views of an additional-files section in a job application: title, subtitle, two file
 * slots and an upload button.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderJobApplicationAdditionalFilesItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvTitle: TextView
    val tvSubTitle: TextView
    val llFile1: View
    val file1Holder: ViewHolderJobApplicationFileItem
    val llFile2: View
    val file2Holder: ViewHolderJobApplicationFileItem
    val btnUpload: IxsarenButton

    init {
        tvTitle = v.findViewById(R.id.tv_title)
        tvSubTitle = v.findViewById(R.id.tv_sub_title)
        // Each file slot is typed as a plain View and wrapped in a
        // ViewHolderJobApplicationFileItem. That reuses the other holder's lookups for the slot's
        // children instead of repeating them, so both slots must contain that holder's ids.
        llFile1 = v.findViewById(R.id.ll_file1)
        file1Holder = ViewHolderJobApplicationFileItem(llFile1)
        llFile2 = v.findViewById(R.id.ll_file2)
        file2Holder = ViewHolderJobApplicationFileItem(llFile2)
        btnUpload = v.findViewById(R.id.btn_upload)
    }
}
