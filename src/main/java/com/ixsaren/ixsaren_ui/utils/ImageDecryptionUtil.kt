package com.ixsaren.ixsaren_ui.utils

object ImageDecryptionUtil {
    /**
     * Downloaded image bytes that start with no known image signature (JPEG, PNG, GIF, WebP,
     * BMP, HEIF) are taken to be encrypted.
     */
    fun needDecryption(url: String, content: ByteArray): Boolean {
        fun startsWith(vararg sig: Int, at: Int = 0) = content.size >= at + sig.size && sig.indices.all { content[at + it].toInt() and 0xFF == sig[it] }
        val isImage = startsWith(0xFF, 0xD8, 0xFF) || startsWith(0x89, 0x50, 0x4E, 0x47) || startsWith(0x47, 0x49, 0x46, 0x38) ||
            (startsWith(0x52, 0x49, 0x46, 0x46) && startsWith(0x57, 0x45, 0x42, 0x50, at = 8)) || startsWith(0x42, 0x4D) ||
            startsWith(0x66, 0x74, 0x79, 0x70, at = 4)
        return !isImage
    }
}
