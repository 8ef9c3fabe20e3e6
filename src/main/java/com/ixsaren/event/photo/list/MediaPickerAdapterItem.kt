/*
 * Wraps either a PickablePhoto or a PickableVideo together with a selection flag for the media
 * picker list. The type field decides which of the two media fields ID, path and pickableMedia
 * read. The other field keeps its default-constructed value and is ignored.
 */
package com.ixsaren.event.photo.list

import com.ixsaren.event.photo.models.PickableMedia
import com.ixsaren.event.photo.models.PickablePhoto
import com.ixsaren.event.photo.models.PickableVideo

//
// A POJO class for items in `MediaPickerAdapter`.
class MediaPickerAdapterItem {
    ///////////
    // Variables
    enum class Type(val value: Int) {
        Video(0),
        Photo(1);
        companion object {
            /**
             * Unknown values fall back to Photo rather than failing, so 7 gives Photo.
             */
            fun fromValue(value: Int): Type = when (value) {
                Photo.value -> Photo
                Video.value -> Video
                else -> Photo
            }
        }
    }

    var type: Type = Type.Photo

    var photo: PickablePhoto = PickablePhoto()

    var video: PickableVideo = PickableVideo()

    var selected = false

    ///////////
    // Constructors

    constructor(selected: Boolean, photo: PickablePhoto) {
        this.type = Type.Photo
        this.photo = photo
        this.selected = selected
    }

    constructor(selected: Boolean, video: PickableVideo) {
        this.type = Type.Video
        this.video = video
        this.selected = selected
    }

    /**
     * A default item is an unselected Photo wrapping a default PickablePhoto, and
     * MediaPickerAdapter.getItem returns one for out-of-range positions.
     */
    constructor() {}

    /////////////
    // Public method

    val ID: String
        get() {
            return when (type) {
                Type.Photo -> photo.id
                Type.Video -> video.id
            }
        }

    val path: String
        get() {
            return when (type) {
                Type.Photo -> photo.path
                Type.Video -> video.path
            }
        }

    val pickableMedia: PickableMedia
        get() {
            return when (type) {
                Type.Photo -> photo
                Type.Video -> video
            }
        }
}
