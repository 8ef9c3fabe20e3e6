/*
 * Holds a main-file row's title, subtitle and upload button, and reuses the file-entry view set
 * for the file shown inside it.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderJobApplicationMainFileItem(v: View): RecyclerView.ViewHolder(v){
    val tvTitle = v.findViewById<TextView>(R.id.tv_title)!!
    val tvSubTitle = v.findViewById<TextView>(R.id.tv_sub_title)!!
    val llMainFile = v.findViewById<View>(R.id.ll_main_file)!!
    /**
     * Built from llMainFile rather than v, so file-entry IDs are searched only inside that
     * section; it must follow the llMainFile lookup.
     */
    val mainFileHolder = ViewHolderJobApplicationFileItem(llMainFile)
    val btnUpload = v.findViewById<IxsarenButton>(R.id.btn_upload)!!
}
