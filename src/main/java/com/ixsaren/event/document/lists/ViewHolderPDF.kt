package com.ixsaren.event.document.lists

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A thin wrapper class for a RecyclerView.ViewHolder that will allow us to render
 * adapter_item_document_pdf.xml
 */
class ViewHolderPDF(view: View) : RecyclerView.ViewHolder(view) {
    // ************** Public fields **************
    // The ImageView that will render the PDF file
    var tiv: ImageView = view.findViewById(R.id.iv_pdf)

    // The contained progress bar
    var progressBar: View = view.findViewById(R.id.progress_bar)
}
