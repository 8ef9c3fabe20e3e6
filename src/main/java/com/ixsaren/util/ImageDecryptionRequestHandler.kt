/*
 * Loads http and https images for Picasso through an OkHttp client that uses the given cache, and
 * decrypts them when needed. load reads event_or_thread_id from the request's stable key, and
 * getBitMap fetches the bytes and picks plain or AES decoding. ImageDecryptionUtil.needDecryption
 * chooses the first decoding to try, and the other decoding is tried when the first gives no
 * bitmap or throws.
 */
package com.ixsaren.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import com.ixsaren.Constants
import com.ixsaren.ixsaren_ui.utils.ImageDecryptionUtil
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Cache
import okhttp3.OkHttpClient

private const val SCHEME_HTTP = "http"
private const val SCHEME_HTTPS = "https"

class ImageDecryptionRequestHandler(
    cache: Cache
) : RequestHandler() {
    private val okHttp3Client = OkHttpClient.Builder().cache(cache).build()

    /**
     * Only the scheme is checked, and a request without a URI is rejected.
     */
    override fun canHandleRequest(request: Request?): Boolean {
        val scheme = request?.uri?.scheme
        return (SCHEME_HTTP == scheme || SCHEME_HTTPS == scheme)
    }

    override fun load(request: Request?, networkPolicy: Int): Result? {
        if (request == null) return null
        try {
            // The ID comes from the stable key's query, not the image URI, e.g. a stable key of
            // img?event_or_thread_id=7 gives 7; a missing or empty parameter gives an empty ID,
            // which turns off decryption.
            val eventOrThreadID = if (request.stableKey.isNullOrEmpty() ||
                request.stableKey?.isNotEmpty() != true ||
                Uri.parse(request.stableKey!!).getQueryParameter("event_or_thread_id").isNullOrEmpty()) ""
                else {
                    Uri.parse(request.stableKey!!).getQueryParameter("event_or_thread_id")
                }
            val bitMap = getBitMap(request.uri.toString(), eventOrThreadID)
            // The result is reported as NETWORK even when OkHttp served the body from its cache.
            bitMap?.let { bm -> return Result(bm, Picasso.LoadedFrom.NETWORK) }
        } catch (e: Exception) {}
        return null
    }

    fun getBitMap(
        requestUriString: String,
        eventOrThreadID: String?
    ): Bitmap? {
        val response = try {
            val request = okhttp3.Request.Builder()
                .url(requestUriString)
                .build()
            okHttp3Client.newCall(request).execute()
        } catch (iex: Exception) { return null    }
        val body = response.body
        if (body != null) {
            try {
                body.use {
                    if (!response.isSuccessful) return null

                    val content: ByteArray = body.bytes()
                    val isEncrypted = ImageDecryptionUtil
                        .needDecryption(requestUriString, content)

                    fun getDecryptedBitmap(): Bitmap? {
                        // The non-null assertion holds because this is only called after the
                        // empty-ID check below has returned.
                        val decryptedBytes = decrypt(content, eventOrThreadID!!, requestUriString)
                        return BitmapFactory.decodeByteArray(
                            decryptedBytes, 0, decryptedBytes.size
                        )
                    }

                    fun getNotDecryptedBitmap(): Bitmap? {
                        return BitmapFactory.decodeByteArray(
                            content, 0, content.size
                        )
                    }

                    // With no ID there is no key, so only the plain decode is tried.
                    if (eventOrThreadID.isNullOrEmpty()) {
                        return getNotDecryptedBitmap()
                    }

                    // Falls back to the opposite decoding when the expected one fails
                    try {
                        // decodeByteArray returns null for undecodable bytes, and decrypt returns
                        // an empty array on failure, so for an image that is flagged encrypted but
                        // fails to decrypt, the plain decode runs next.
                        return run {
                            if (isEncrypted) getDecryptedBitmap() else getNotDecryptedBitmap()
                        } ?: run {
                            if (isEncrypted) getNotDecryptedBitmap() else getDecryptedBitmap()
                        }
                    } catch (iex: Exception) {
                        // If the first attempt throws, the opposite decoding is the last try, and
                        // a throw there goes to the outer catch, which returns null.
                        return if (isEncrypted) getNotDecryptedBitmap() else getDecryptedBitmap()
                    }
                }
            } catch (iex: Exception) { return null }
        } else return null
    }

    /**
     * Decrypts with AES/CBC/PKCS5Padding, using the hex key that EventUtil gives for the ID and
     * the hex IV in Constants; any failure, such as bad padding or a malformed key, returns an
     * empty array.
     */
    private fun decrypt(
        content: ByteArray,
        eventOrThreadID: String,
        requestUriString: String
    ): ByteArray {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val secretKeySpec = SecretKeySpec(
                EventUtil.getImageDecryptionKey(eventOrThreadID).fromHexString() , "AES"
            )
            val ivParameterSpec = IvParameterSpec(
                Constants.s3ImageDecryptionIV.fromHexString()
            )
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            cipher.doFinal(content)
        } catch (e: Exception) { byteArrayOf() }
    }

    /**
     * Parses each pair of characters as one base-16 byte, e.g. 0aff gives 10 and -1; odd lengths
     * throw, and so do characters that are not hex digits.
     */
    private fun String.fromHexString(): ByteArray {
        return if (this.length % 2 != 0) {
            throw IllegalArgumentException("Input string must contain an even number of characters")
        } else {
            val result = ByteArray(this.length / 2)
            this.toCharArray().asList().chunked(2).forEachIndexed { i, chars ->
                val value = StringBuilder(2).append(chars[0]).append(chars[1])
                result[i] = Integer.parseInt(value.toString(), 16).toByte()
            }
            result
        }
    }
}
