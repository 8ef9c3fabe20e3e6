package com.ixsaren.event.document.lists

/**
 * One page of the previewed PDF.
 */
class DocumentPreviewAdapterItem(val pageIndex: Int = 0) {
    enum class Type(val value: Int) {
        PDF(0);

        companion object {
            fun fromValue(value: Int): Type = PDF
        }
    }

    val type = Type.PDF
}
