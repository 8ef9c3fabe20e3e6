/*
 * Uploads a video picked by the user to Vimeo in chunks, with a backend call before and after the
 * upload. Constructing the object runs the whole flow. It shows a progress dialog and reads the
 * file size. It then asks the booth or artifact backend (chosen by Type) for a Vimeo video ID and
 * upload URL. The file is then sent in chunks, each request carrying the offset the server
 * returned for the one before. When the upload ends or fails, the Handler is told and a local
 * UPLOAD_TO_VIMEO_RESULT broadcast is sent.
 */
package com.ixsaren.event.expo.services

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.rest.VimeoRetrofitService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadVideoToVimeoService {

    /**
     * runInBackground is called once the first chunk request has been queued, onSuccess after the
     * last chunk is accepted, and onFailure from handleFailure.
     */
    interface Handler {
        fun onSuccess()
        fun onFailure()
        fun runInBackground()
    }

    enum class Type {
        EXHIBITOR,
        ARTIFACT
    }

    /**
     * Upper bound in bytes for one chunk; a buffer this size is allocated for every chunk read.
     */
    private val BATCH_SIZE = 10000000

    private var mContext: Context
    private lateinit var mDialog: AlertDialog

    private lateinit var mEventID: String
    private var mArtifactID: String = ""
    private var mExhibitorVideoType: String = ""
    private var mVimeoVideoID: String = ""
    private var mVimeoVideoUrl: String = ""
    private var mInputStream: InputStream? = null
    private var mMediaType: String? = null
    private lateinit var mSelectedVideoUri : Uri
    /**
     * Stays 0 when the size query fails, which makes getVideoInfoFromBE fail before any backend
     * call.
     */
    private var mFileSize : Long = 0
    private var mHandler: Handler? = null
    private var mType = Type.EXHIBITOR

    /**
     * order of operations:
     *
     * get local video info
     * get video info from backend
     * uploadVideoBegin -> upload to vimeo
     * uploadVideoEnd
     */
    constructor(context: Context, eventID: String, selectedVideoUri: Uri, exhibitorVideoType: String, handler: Handler) {
        // The order is needed: the dialog shows first, and getLocalVideoInfo must set mFileSize
        // before getVideoInfoFromBE reads it.
        val type = Type.EXHIBITOR
        mContext = context
        mEventID = eventID
        mSelectedVideoUri = selectedVideoUri
        mExhibitorVideoType = exhibitorVideoType
        mHandler = handler
        mType = type
        initUI()
        getLocalVideoInfo()
        getVideoInfoFromBE()
    }

    /**
     * Artifact variant; mExhibitorVideoType stays empty because only the exhibitor endpoint uses
     * it.
     */
    constructor(context: Context, eventID: String, artifactID: String, selectedVideoUri: Uri, handler: Handler) {
        val type = Type.ARTIFACT
        mContext = context
        mEventID = eventID
        mSelectedVideoUri = selectedVideoUri
        mArtifactID = artifactID
        mHandler = handler
        mType = type
        initUI()
        getLocalVideoInfo()
        getVideoInfoFromBE()
    }

    private fun getLocalVideoInfo() {
        val projection = arrayOf(OpenableColumns.SIZE)
        val returnCursor = mContext.contentResolver.query(mSelectedVideoUri, projection, null, null, null)
        if (returnCursor == null) {
            return
        }
        try {
            // If the row or the size column is missing, getLong throws; the exception is recorded
            // and mFileSize stays 0.
            returnCursor.moveToFirst()
            mFileSize = returnCursor.getLong(returnCursor.getColumnIndex(projection[0]))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            returnCursor.close()
        }
    }

    private fun getVideoInfoFromBE() {
        // Uses plain handleFailure because no Vimeo video ID exists yet to report to the backend.
        if (mFileSize == 0L) {
            handleFailure()
            return
        }
        if (mType == Type.EXHIBITOR) {
            MyBooth.uploadVideo(mEventID, mFileSize.toString(), mExhibitorVideoType, object: MyBooth.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    handleBeginApiSuccess(response)
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    handleFailure(errorMsg, errorType)
                }
            })
        } else if (mType == Type.ARTIFACT) {
            MyArtifactsTask.uploadVideoBegin(mEventID, mFileSize.toString(), mArtifactID, object: MyArtifactsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    handleBeginApiSuccess(response)
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    handleFailure(errorMsg, errorType)
                }
            })
        }
    }

    /**
     * Missing keys become empty strings. The dialog is closed once the chunked upload has started,
     * because it continues in the background.
     */
    private fun handleBeginApiSuccess(response: Map<String, Any>) {
        mVimeoVideoID = ParsingUtil.safeGetStr(response, "video_id", "")
        mVimeoVideoUrl = ParsingUtil.safeGetStr(response, "upload_url", "")
        uploadToVimeo()
        dismissProgressBar()
    }

    private fun initUI() {
        val builder = AlertDialog.Builder(mContext)
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        builder.setView(inflater.inflate(R.layout.vimeo_full_screen_progress_bar, null))
        builder.setCancelable(false)

        mDialog = builder.create()
        mDialog.show()
    }

    private fun uploadToVimeo() {
        // A Uri with no path fails here, after the backend has already created the video, so the
        // backend is told the upload failed.
        if (mSelectedVideoUri.path.isNullOrEmpty()) {
            handleFailureAndNotifyBE()
            return
        }
        mInputStream = mContext.contentResolver.openInputStream(mSelectedVideoUri)
        mMediaType = mContext.contentResolver.getType(mSelectedVideoUri)
        // The flag stays set while chunks are in flight and is cleared on success or in
        // handleFailure.
        EventUtil.setIsVimeoBatchAPICalling(true)
        callVimeoUploadApi("0")
        mHandler?.runInBackground()
    }

    /**
     * Tus-style headers; Upload-Offset must match the byte count the server has acknowledged so
     * far.
     */
    private fun getVimeoAPIHeaders(offset: String): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Tus-Resumable"] = "1.0.0"
        headers["Upload-Offset"] = offset
        headers["Content-Type"] = "application/offset+octet-stream"
        headers["Accept"] = "application/vnd.vimeo.*+json;version=3.4"
        return headers
    }

    /**
     * Calls itself from the response callback, so chunks go out strictly one at a time. The bytes
     * are the next unread ones from the stream, while the offset is the one the server reported.
     */
    private fun callVimeoUploadApi(offset: String) {
        if (mInputStream == null || mMediaType == null) {
            handleFailureAndNotifyBE()
            return
        }
        val patch = getNextFilePatch()
        if (patch == null) {
            handleFailureAndNotifyBE()
            return
        }
        val mediaType: MediaType? = mMediaType!!.toMediaTypeOrNull()
        val requestBody = patch.toRequestBody(mediaType)
        val call = VimeoRetrofitService.getInterface().uploadVideo(mVimeoVideoUrl, getVimeoAPIHeaders(offset), requestBody)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // A missing header maps to the sentinel "invalid" and is treated as a failed
                // chunk.
                val newOffset = response.raw().header("upload-offset", "invalid")
                if (newOffset == null || newOffset == "invalid") {
                    handleFailureAndNotifyBE()
                    return
                }

                val finishedUploadedSize = ParsingUtil.stringToLong(newOffset)
                // For a 25,000,000-byte file with full reads, the offsets come back 10,000,000,
                // then 20,000,000, then 25,000,000, and the last one ends the loop.
                if (finishedUploadedSize >= mFileSize) {
                    notifyBEUploadingCompleted(true)

                    BoostActivity.broadcastUpdate(mContext.getString(R.string.generic_video_uploaded), BoostActivity.UpdateType.Success)
                    EventUtil.setIsVimeoBatchAPICalling(false)

                    mInputStream?.close()
                    mHandler?.onSuccess()
                    broadcast()
                } else {
                    // If the stream runs out before the offset reaches mFileSize, getNextFilePatch
                    // returns null on the next call and the upload fails.
                    callVimeoUploadApi(newOffset)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                handleFailureAndNotifyBE()
            }
        })
    }

    /**
     * Makes one read per call and copies only the bytes actually read. It returns null when there
     * is no stream or the stream is at its end.
     */
    private fun getNextFilePatch(): ByteArray? {
        if (mInputStream == null) {
            return null
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(BATCH_SIZE)
        // A read may return fewer bytes than BATCH_SIZE, so chunk sizes can vary.
        val len = mInputStream!!.read(buffer)
        if (len < 0) {
            return null
        }
        byteArrayOutputStream.write(buffer, 0, len)
        val patch: ByteArray = byteArrayOutputStream.toByteArray()
        byteArrayOutputStream.close()
        return patch
    }

    /**
     * Exhibitor results are ignored. An artifact success sends another broadcast, so a successful
     * artifact upload can broadcast twice.
     */
    private fun notifyBEUploadingCompleted(isSuccess: Boolean) {
        if (mType == Type.EXHIBITOR) {
            MyBooth.uploadVideoComplete(mEventID, mVimeoVideoID, isSuccess, object: MyBooth.Callback {
                override fun onSuccess(response: Map<String, Any>) {

                }

                override fun onFailure(errorMsg: String?, errorType: String?) {

                }

            })
        } else if (mType == Type.ARTIFACT) {
            MyArtifactsTask.uploadVideoEnd(mEventID, mVimeoVideoID, isSuccess, mArtifactID, object: MyArtifactsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    broadcast()
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {

                }
            })
        }
    }

    /**
     * Reports failure using whatever mVimeoVideoID holds at that moment, then runs the local
     * failure handling.
     */
    private fun handleFailureAndNotifyBE() {
        notifyBEUploadingCompleted(false)
        handleFailure()
    }

    /**
     * When errorMsg is null, the generic upload-failed string is shown instead.
     */
    private fun handleFailure(errorMsg: String? = null, errorType: String? = null) {
        EventUtil.setIsVimeoBatchAPICalling(false)
        dismissProgressBar()
        BoostActivity.broadcastBackendFailure(errorMsg ?: mContext.getString(R.string.generic_failed_to_upload_video), errorType)
        mHandler?.onFailure()
        mInputStream?.close()
        broadcast()
    }

    private fun dismissProgressBar() {
        try {
            // Guards against the dialog not being built yet. Any exception from dismissing it is
            // swallowed.
            if (::mDialog.isInitialized) {
                mDialog.dismiss()
            }
        } catch (e: Exception) { }
    }

    private fun broadcast() {
        // Carries no extras; receivers learn only that the upload finished, not whether it
        // succeeded.
        val intent = Intent(UPLOAD_TO_VIMEO_RESULT)
        // Uses the application context, so sending does not depend on mContext.
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }

    companion object {
        const val UPLOAD_TO_VIMEO_RESULT = "upload_to_vimeo_result"
    }
}
