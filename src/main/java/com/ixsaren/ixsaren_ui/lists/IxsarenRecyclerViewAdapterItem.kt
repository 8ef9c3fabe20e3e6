/*
 * The differ compares items by identity first, then by contents.
 */
package com.ixsaren.ixsaren_ui.lists

interface IxsarenRecyclerViewAdapterItem {
    fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean
    fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean
}
