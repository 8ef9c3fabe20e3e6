package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.OutreachCampaignExampleImage
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class OutreachCampaignExampleImagesAdapterItem: IxsarenRecyclerViewAdapterItem {
    // type indicates what kind of data item belongs to
    var type = Type.IMAGE
    var image = OutreachCampaignExampleImage()

    enum class Type(val value: Int) {
        IMAGE(0),
        HEADER(1);

        companion object {
            fun fromValue(value: Int): Type {
                // Unknown values fall back to HEADER, which binds nothing, so an unexpected type
                // renders as an empty header.
                return when (value) {
                    0 -> IMAGE
                    1 -> HEADER
                    else -> HEADER
                }
            }
        }
    }

    constructor() {}
    constructor(type: Type) {
        this.type = type
    }

    /**
     * Initializes this item for type "Image".
     */
    constructor(image: OutreachCampaignExampleImage) {
        type = Type.IMAGE
        this.image = image
    }

    /**
     * Checks if another adapter item represents the same data item as this one.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // Items of different types never match, so the when below only compares like with like.
        if(otherItem !is OutreachCampaignExampleImagesAdapterItem || type != otherItem.type) {
            // The other item's class is different or not the same type
            return false
        }

        val item = otherItem as OutreachCampaignExampleImagesAdapterItem
        return when(type) {
            // An image's identity is its full equality, so any change to an image makes it a new
            // item rather than an update.
            Type.IMAGE -> image == item.image
            // There is at most one header in the list, so any two headers are the same item.
            Type.HEADER -> true
        }
    }

    /**
     * Checks if another adapter item represents the same data item as this one. This method should
     * only be invoked on items that are the same item (i.e. isSameItem() == true).
     *
     * This method only need to check data that will actually be displayed.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if(otherItem !is OutreachCampaignExampleImagesAdapterItem || type != otherItem.type) {
            // The other item's class is different or not the same type
            return false
        }

        val item = otherItem as OutreachCampaignExampleImagesAdapterItem
        return when(type) {
            Type.IMAGE -> image == item.image
            Type.HEADER -> true
        }
    }
}
