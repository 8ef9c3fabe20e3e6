/*
 * A Retrofit callback that saves a downloaded response body as a file in app storage and reports
 * the outcome to subclasses. onResponse records the call and response, then works on an IO
 * coroutine and picks a FileType from the Content-Type subtype. An unsuccessful response has its
 * JSON error body parsed into the serverError fields before the failure path runs. A successful
 * one is written under filesDir and registered with EventUtil. Transport failures and save
 * failures also meet in handleFailure, which chooses between onSilentFailure and the
 * banner-plus-onFailure path, and every subclass callback is posted to the main looper.
 */
package com.ixsaren.rest

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.IxsarenLog

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class IxsarenApiFileResponseHandler : Callback<ResponseBody> {
    private var mID = ""
    private var mUrl = ""
    private var mContext: Context? = null
    private var mNetworkBanner: View? = null

    /**
     * Both Retrofit callbacks set this before handleFailure runs, so subclasses can read it in
     * their callbacks. The serverError fields below are filled only for unsuccessful HTTP
     * responses.
     */
    protected var call: Call<ResponseBody>? = null
        private set
    protected var rawResponse: Response<ResponseBody>? = null
        private set
    protected var serverErrorMsg: String? = null
        private set
    protected var serverErrorType: String? = null
        private set
    protected var serverErrorMap: Map<String, Any>? = null
        private set

    enum class FileType(val type: String){
        // Documents
        Pdf("pdf"), Docx("docx"), Doc("doc"),
        // Images
        Png("png"), Jpeg("jpeg"), Bmp("bmp"),
        Gif("gif"), Heic("heic"), Heif("heif"), Avif("avif"),
        // Others
        Others("others");

        companion object {
            /**
             * Matches the text after the last slash of Content-Type. For example,
             * application/msword gives msword, which maps to Doc, while image/jpg gives jpg, which
             * maps to Others, as does an empty string.
             */
            fun fromValue(type: String): FileType {
                return when (type) {
                    Pdf.type -> Pdf
                    Docx.type, "vnd.openxmlformats-officedocument.wordprocessingml.document" -> Docx
                    Doc.type, "msword" -> Doc
                    Png.type -> Png
                    Jpeg.type -> Jpeg
                    Bmp.type -> Bmp
                    Gif.type -> Gif
                    Heic.type -> Heic
                    Heif.type -> Heif
                    Avif.type -> Avif
                    else -> Others
                }
            }
        }
    }

    /**
     * With this constructor mContext stays null, so even a successful response is routed to
     * handleFailure.
     */
    constructor() {
        // Empty constructor (no action needed)
    }

    /**
     * mUrl stays empty here, so the saved file is named from id plus the detected file type and is
     * registered by id.
     */
    constructor(context: Context?, id: String, networkBanner: View?) {
        mID = id
        mContext = context
        mNetworkBanner = networkBanner
    }

    /**
     * A non-empty url takes precedence, both for naming the file and for registering it with
     * EventUtil.
     */
    constructor(context: Context?, networkBanner: View?, url: String) {
        mContext = context
        mNetworkBanner = networkBanner
        mUrl = url
    }

    abstract fun onFailure()

    abstract fun onSuccess(fileType: FileType, response: File?)

    /**
     * Optional callback
     */
    open fun onSilentFailure() {}

    // If this call got a network failure (e.g. net::ERR_INTERNET_DISCONNECTED)
    // onFailure will get called and error message will be displayed for 3 seconds.
    private fun toggleNetworkErrorBanner() {
        // post runs the change on the view's UI thread. The slide-out starts 3000 ms after the
        // banner shows, and the view becomes GONE only when the animation ends.
        mNetworkBanner?.post {
            // Toggle banner on
            mNetworkBanner?.visibility = View.VISIBLE

            // Toggle banner off after 3 seconds
            mNetworkBanner?.postDelayed({
                val slide = AnimationUtils.loadAnimation(mNetworkBanner?.context, R.anim.slide_out_to_top)
                slide.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mNetworkBanner?.visibility = View.GONE
                    }
                })
                mNetworkBanner?.startAnimation(slide)
            }, 3000)
        }
    }

    private fun handleFailure() {
        // A GET answered with HTTP 430 skips the banner and onFailure. rawResponse is null for
        // transport failures on a fresh handler, so those take the else branch.
        if (call?.request()?.method == "GET" && rawResponse?.code() == 430) {
            // Silent failure
            onSilentFailure()
        } else {
            toggleNetworkErrorBanner()
            // The warning is broadcast only when the error body carried error_type
            // flagged_attendee together with a msg.
            if (serverErrorType == "flagged_attendee" && serverErrorMsg != null) {
                BoostActivity.broadcastUpdate(serverErrorMsg!!, BoostActivity.UpdateType.Warning, BoostActivity.UpdateTime.Long)
            }
            onFailure()
        }
    }

    // Retrofit callback: Called when the request has been completed. The response could be a
    // success (e.g. response code 2xx) or not (e.g. response code 4xx or 5xx). The response could
    // also be a malformed HTTP response.
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Uses the IO dispatcher because errorBody().string() and the file copy block.
        CoroutineScope(Dispatchers.IO).launch {
            this@IxsarenApiFileResponseHandler.call = call
            this@IxsarenApiFileResponseHandler.rawResponse = response
            // For example, application/pdf splits into application and pdf, giving pdf. A missing
            // header gives an empty string, which maps to Others.
            var extension = response.headers()["Content-Type"]?.split("/")?.lastOrNull() ?: ""
            val fileType = FileType.fromValue(extension)

            // Call onFailure if the response is not successful
            if (!response.isSuccessful) {
                IxsarenLog.d("IxsarenApiResponseHandler::parseResponse", "unsuccessful response")
                val errorMap = response.errorBody()?.let {
                    IxsarenApiResponseHandler.parseJSONResponse(it.string())
                }
                this@IxsarenApiFileResponseHandler.serverErrorMsg = ParsingUtil.safeGetStr(errorMap, "msg", null)
                this@IxsarenApiFileResponseHandler.serverErrorType = ParsingUtil.safeGetStr(errorMap, "error_type", null)
                // An empty HashMap is passed as the fallback for a missing error entry.
                this@IxsarenApiFileResponseHandler.serverErrorMap = ParsingUtil.safeGetMap(errorMap, "error", HashMap<String, Any>())

                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    handleFailure()
                }

            } else {
                // Save resp body to file
                var fileName: String
                val mContext = mContext
                // Without a context there is no filesDir to write into, so a successful download
                // is reported as a failure.
                if (mContext == null){
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        handleFailure()
                    }
                    return@launch
                }
                if (mUrl.isNotEmpty()){
                    fileName = FilesUtil.getFileNameFromUrl(mUrl)
                } else {
                    fileName = FilesUtil.getFileNameFromFileIdAndType(mID, fileType)
                }
                // FileOutputStream truncates an existing file, so a later download with the same
                // name overwrites this one.
                val file = File(mContext.filesDir, fileName)
                try {
                    // With a null body nothing is written, and execution still continues to
                    // registration and onSuccess.
                    saveResponseBodyToFile(response.body()?.byteStream(), file)
                } catch (e: Exception) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        handleFailure()
                    }
                    // Exceptions from opening or writing the file are sent to Crashlytics after
                    // the failure has been posted.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return@launch
                }

                // Add file to map for future reference (by file id or file url)
                if (mUrl.isNotEmpty()){
                    // Registration happens only after the write finished without an exception.
                    EventUtil.addFileUrl(mUrl)
                } else {
                    EventUtil.addFileID(mID, fileType)
                }

                // Pass the response file to children callback method
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // Hides any banner still showing from an earlier failure before the subclass
                    // gets the file.
                    mNetworkBanner?.visibility = View.GONE
                    onSuccess(fileType, file)
                }
            }
        }
    }

    private fun saveResponseBodyToFile(inputStream: InputStream?, file: File) {
        // A null stream means no body, so no file is created or written.
        if (inputStream == null) return

        inputStream.use { input ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // read returns -1 at end of stream, which ends the loop. The use blocks close both
                // streams even if a write throws.
                while (input.read(buffer).also { bytesRead = it } >= 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
        }
    }

    /**
     * Transport-level failure: the Throwable is not passed on, and rawResponse and the server
     * error fields keep whatever values they already had.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        this.call = call
        handleFailure()
    }
}
