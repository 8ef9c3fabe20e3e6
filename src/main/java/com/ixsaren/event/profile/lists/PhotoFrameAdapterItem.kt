/*
 * Holds the data for one row of PhotoFrameAdapter, whose Type picks the profile or gallery layout;
 * each constructor fills the fields for one of these uses and writes the event ID onto its
 * FramedImage.
 */
package com.ixsaren.event.profile.lists

import com.ixsaren.event.photo.misc.FramedImage

class PhotoFrameAdapterItem {
    var type: Type = Type.PROFILE
    var isSelected : Boolean = false
    // For profile photo frame, one item is one frame
    var frameID : String = ""
    var frameName : String = ""
    var frameUrl : String = ""
    var imageUrl : String = ""
    /**
     * -1 means no string resource, and the adapter then shows frameName.
     */
    var frameNameResource : Int = -1

    // For gallery photo frame, one item is one framed image
    var framedImage : FramedImage = FramedImage()

    /**
     * A PROFILE item with empty fields, which the adapter returns for positions past the end of
     * its list.
     */
    constructor(eventID: String) {
        type = Type.PROFILE
        frameID = ""
        frameName = ""
        frameUrl = ""
        imageUrl = ""
        frameNameResource = -1
        framedImage.eventID = eventID
    }
    constructor(isSelected: Boolean, frameID: String,frameNameResource : Int, frameUrl : String, imageUrl: String, eventID: String) {
        type = Type.PROFILE
        this.isSelected = isSelected
        this.frameID = frameID
        this.frameNameResource = frameNameResource
        this.frameUrl = frameUrl
        this.imageUrl = imageUrl
        framedImage.eventID = eventID
    }
    constructor(isSelected: Boolean, frameID:String, frameName : String, frameUrl : String, imageUrl: String, eventID: String) {
        type = Type.PROFILE
        this.isSelected = isSelected
        this.frameID = frameID
        this.frameName = frameName
        this.frameUrl = frameUrl
        this.imageUrl = imageUrl
        framedImage.eventID = eventID
    }
    /**
     * The only constructor that yields PHOTO_GALLERY; the event ID is written into the passed
     * FramedImage itself, since the field now holds that same object.
     */
    constructor(isSelected: Boolean, framedImage: FramedImage, eventID: String) {
        type = Type.PROFILE
        this.isSelected = isSelected
        this.framedImage = framedImage
        type = Type.PHOTO_GALLERY
        framedImage.eventID = eventID
    }

    enum class Type(val value: Int) {
        PROFILE(0),
        PHOTO_GALLERY(1);

        companion object {
            /**
             * Any value other than 0 or 1 maps to PROFILE, so an unknown view type is handled as a
             * profile frame.
             */
            fun fromValue(value: Int): Type = when(value) {
                0 -> PROFILE
                1 -> PHOTO_GALLERY
                else -> PROFILE
            }
        }
    }
}
