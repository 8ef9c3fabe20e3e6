/*
 * A pickable media item whose ID, name and path are set through the second constructor.
 */
package com.ixsaren.event.photo.models

class PickablePhoto() : PickableMedia() {
    constructor(id: String, name: String, path: String) : this() {
        this.id = id
        this.name = name
        this.path = path
    }
}
