/*
 * Holds one row of the promotional images list: type chooses header, image or footer, and image
 * rows also carry a bitmap, URL, image type and a Picasso Target.
 */
package com.ixsaren.event.admin.lists

import android.graphics.Bitmap
import com.squareup.picasso.Target

class EventPromotionalImagesAdapterItem {
    enum class Type(val value: Int) {
        HEADER(0),
        IMAGE(1),
        FOOTER(2);

        companion object {
            /**
             * Maps a stored int back to its Type; any value outside 0 to 2, such as 5, falls back
             * to HEADER.
             */
            fun fromValue(value: Int) : Type {
                return when (value) {
                    0 -> HEADER
                    1 -> IMAGE
                    2 -> FOOTER
                    else -> HEADER
                }
            }
        }
    }

    // Common
    var type: Type = Type.HEADER

    // Image
    var bitmap: Bitmap? = null
    var imageURL: String = ""
    var target: Target? = null
    var imageType: String = ""

    constructor(type: Type) {
        this.type = type
    }
    constructor(imageURL: String, imageType: String) {
        type = Type.HEADER
        this.imageURL = imageURL
        this.imageType = imageType
        // Whatever the first assignment above sets, this constructor always ends with type IMAGE.
        type = Type.IMAGE
    }
    constructor()
}
