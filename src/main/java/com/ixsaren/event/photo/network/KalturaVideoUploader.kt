package com.ixsaren.event.photo.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kaltura.client.APIOkRequestsExecutor
import com.kaltura.client.Client
import com.kaltura.client.Configuration
import com.kaltura.client.services.UploadTokenService
import com.kaltura.client.types.APIException
import com.kaltura.client.utils.response.base.Response
import com.ixsaren.Constants
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.photo.misc.KalturaUploadChunk
import com.ixsaren.model.FileCache
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.NetworkUtil
import com.ixsaren.util.ParsingUtil

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Suppress("DeferredResultUnused")
class KalturaVideoUploader(
        val eventID: String,
        videoPath: String,
        val fileCache: FileCache,
        var handler: Handler?)
{
    /**
     * Each chunk holds at most this many bytes, so a 25,000,000-byte video becomes chunks at
     * offsets 0, 10,000,000 and 20,000,000.
     */
    private val CHUNK_SIZE_IN_BYTES = 10_000_000

    var ks: String = ""
    var uploadToken: String = ""
    var chunkUploadJob: Job? = null
    var errorMsg: String? = null
    var errorType: String? = null
    var client: Client? = null

    /**
     * Atomic because every chunk finishes on its own coroutine and increments this concurrently.
     */
    var numChunksUploaded = AtomicInteger(0)
    /**
     * After chunking this equals the total bytes written, which becomes the offset of the final
     * empty chunk.
     */
    var totalBytesAddedToChunks: Long = 0
    var chunks = mutableListOf<KalturaUploadChunk>()
    var videoFile: File

    companion object {
        fun informBackendKalturaUploadFailed(eventID: String, uploadToken: String) {
            val call = RetrofitService.getInterface().kalturaUploadFailed(eventID,
                    uploadToken, RetrofitService.composeRequestParams())
            call.enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {}
                override fun onSuccess(response: Map<String, Any?>) {}
            })
        }
    }

    interface Handler {
        fun onFailure(kalturaVideoUploader: KalturaVideoUploader)
        fun onSuccess(kalturaVideoUploader: KalturaVideoUploader)
    }

    // ==================================
    // Set up methods
    // ==================================
    init {
        videoFile = File(videoPath)
        // Uploading starts as soon as the object is constructed; the handler learns of every
        // outcome asynchronously.
        getUploadToken(eventID)
    }

    /**
     * Get upload token from Ixsaren backend. Use the upload token to upload the video in chunks to Kaltura.
     */
    private fun getUploadToken(eventID: String) {
        val call = RetrofitService.getInterface().getKalturaVideoUploadToken(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                errorMsg = getServerErrorMsg()
                errorType = getServerErrorType()
                handler?.onFailure(this@KalturaVideoUploader)
            }

            override fun onSuccess(response: Map<String, Any?>) {
                ks = ParsingUtil.safeGetStr(response, "ks", "")
                uploadToken = ParsingUtil.safeGetStr(response, "upload_token", "")
                // The upload runs off the main thread because chunking and the Kaltura calls do
                // blocking file and network I/O.
                chunkUploadJob = CoroutineScope(Dispatchers.IO).launch {
                    chunkUploadJob = coroutineContext[Job]
                    doChunkUpload()
                }
            }
        })
    }

    /**
     * Steps for video upload:
     *  1. Split the video into chunks.
     *  2. Upload first blank chunk (file must exist).
     *  3. async body:
     *      a. For each chunk, call kaltura api to resume upload at the chunk's offset.
     *  4. Call kaltura upload again with empty file to finish full upload, then notify the handler.
     */
    private fun doChunkUpload() {
        // Create client once
        val config = Configuration()
        config.endpoint = Constants.getKalturaBaseUrl()
        client = Client(config)
        client?.ks = ks

        // Chunk the video
        createChunks()
        // An unreadable or failed video leaves no chunks, which is reported as a failure before
        // anything is sent.
        if (chunks.isEmpty()) { handler?.onFailure(this); return }

        // Upload first blank chunk
        if (!doFirstChunkUpload()) { handler?.onFailure(this); return }

        // Upload subsequent chunks
        for (chunk in chunks) {
            // Chunks upload in parallel, each at its own byte offset, so completion order does not
            // matter.
            CoroutineScope(Dispatchers.IO + chunkUploadJob!!).launch {
                val uploadRes = uploadChunkWithRetry(chunk.file, true, chunk.byteOffset, false)
                // Once the upload has been cancelled its outcome was already reported.
                if (!isActive) return@launch

                // If any upload fails, abort everything!
                if (!uploadRes) {
                    synchronized(this@KalturaVideoUploader) {
                        if (!isActive) return@launch
                        // Cancelling the parent job also cancels the sibling chunk coroutines, so
                        // the handler hears of the failure once.
                        chunkUploadJob?.cancel()
                    }
                    handler?.onFailure(this@KalturaVideoUploader)
                    return@launch
                }

                // If OK, increment finished count and do final if necessary
                // Only the chunk whose increment reaches the chunk total goes on to finalize.
                if (numChunksUploaded.incrementAndGet() == chunks.size) doFinalChunkUploadIfNecessary()
            }
        }
    }

    /**
     * Uploads the first blank chunk to Kaltura.
     */
    private fun doFirstChunkUpload(): Boolean {
        val chunkFile = File(fileCache.cacheDirAbsPath, "first.mp4")
        if (chunkFile.exists()) { chunkFile.delete() }
        // The first upload is not a resume and carries no data, so it starts the token's upload
        // with an empty file.
        chunkFile.createNewFile() // creating the file since the upload needs an existing file
        return uploadChunkWithRetry(chunkFile, false, 0, false)
    }

    /**
     * When all normal chunks are finished, send the final blank chunk to Kaltura. If successful, notify
     * the handler of the upload success. Its one caller runs it once, when the last chunk succeeds.
     */
    private fun doFinalChunkUploadIfNecessary() {
        val chunkFile = File(fileCache.cacheDirAbsPath, "final.mp4")
        if (chunkFile.exists()) { chunkFile.delete() }
        chunkFile.createNewFile()

        // Notify the handler of the result
        if (uploadChunkWithRetry(chunkFile, true, totalBytesAddedToChunks, true)) {
            handler?.onSuccess(this)
        } else {
            handler?.onFailure(this)
            chunkUploadJob?.cancel()
        }
    }

    /**
     * Take our video file and split in into multiple chunks. Store each chunk file absolute path, as well
     * as the offset in bytes required for Kaltura API.
     */
    private fun createChunks() {
        val f = try {
            FileInputStream(videoFile)
        } catch (e: Exception) {
            return
        }

        var chunkStream: FileOutputStream? = null
        var finished = false
        try {
            while (!finished) {
                // Read bytes from video file to byte array
                val bArray = ByteArray(CHUNK_SIZE_IN_BYTES)
                // The last read may return fewer bytes than the buffer, so only bytesRead bytes
                // are written and counted.
                val bytesRead = f.read(bArray)
                // available() is taken as the test for more data; zero ends the loop after this
                // chunk.
                val available = f.available()

                // Convert bytes into another file
                val chunkFile = File(fileCache.cacheDirAbsPath,"vid${System.currentTimeMillis()}.mp4")
                chunkStream = FileOutputStream(chunkFile)
                chunkStream.write(bArray, 0, bytesRead)
                chunkStream.close()

                // Add chunk to list and increment offset amount
                chunks.add(KalturaUploadChunk(chunkFile, totalBytesAddedToChunks))
                // The offset is added after the chunk is stored, so each chunk's offset is the
                // byte count before it.
                totalBytesAddedToChunks += bytesRead

                // Check if there's more data to read
                if (available <= 0) { finished = true }
            }
        } catch (e: Exception) {
            // Stop chunking and discard partial chunks on any read or write failure
            chunks.forEach { it.file.delete() }
            chunks.clear()
        } finally {
            chunkStream?.close()
            f.close()
        }
    }

    /**
     * Uploads a chunk, retrying once on failure, and deletes the chunk file afterwards.
     */
    private fun uploadChunkWithRetry(
            chunkFile: File?,
            isResume: Boolean,
            byteOffset: Long,
            isFinalChunk: Boolean): Boolean
    {
        var res = uploadChunk(chunkFile, isResume, byteOffset, isFinalChunk)
        // One retry only; the chunk file is deleted whatever the outcome, so it cannot be retried
        // later.
        if (!res) res = uploadChunk(chunkFile, isResume, byteOffset, isFinalChunk)
        chunkFile?.delete()
        return res
    }

    /**
     * Calls Kaltura's upload API.
     */
    private fun uploadChunk(
            chunkFile: File?,
            isResume: Boolean,
            byteOffset: Long,
            isFinalChunk: Boolean): Boolean
    {
        if (chunkFile == null) { return false }

        var response: Response? = null
        var exception: APIException? = null

        try {
            val kalturaUploader = UploadTokenService.upload(
                    uploadToken, chunkFile, isResume, isFinalChunk, byteOffset)
            response = APIOkRequestsExecutor.getExecutor().execute(kalturaUploader.build(client))
        } catch (e: Exception) {
            // Exceptions are only reported while the device has network access, leaving out plain
            // offline failures.
            if (NetworkUtil.hasNetworkAccess(IxsarenApplication.getAppContext())) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Log exception for debugging
        if (response?.error ?: exception != null) {
            FirebaseCrashlytics.getInstance().recordException(response?.error as Throwable)
        }

        // Success requires a response with no error; a thrown exception leaves response null and
        // returns false.
        return response != null && response.error == null
    }

}
