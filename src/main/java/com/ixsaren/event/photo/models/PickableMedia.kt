/*
 * Base holding a media item's id, name and path, each defaulting to empty.
 */
package com.ixsaren.event.photo.models

abstract class PickableMedia {
    var id: String = ""
    var name: String = ""
    var path: String = ""
}
