/*
 * Immutable value that pairs a file with a byte offset held as a Long.
 */
package com.ixsaren.event.photo.misc

import java.io.File

data class KalturaUploadChunk(
    val file: File,
    val byteOffset: Long,
)
