package com.ixsaren.event.photo.models

/**
 * duration is in milliseconds, as MediaStore gives it.
 */
class PickableVideo() : PickableMedia() {
    var duration: Long = 0

    constructor(id: String, name: String, path: String, duration: Long) : this() {
        this.id = id
        this.name = name
        this.path = path
        this.duration = duration
    }

    /** Whole seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    fun getDurationString(): String {
        val s = duration / 1000
        return if (s >= 3600) String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format("%02d:%02d", s / 60, s % 60)
    }
}
