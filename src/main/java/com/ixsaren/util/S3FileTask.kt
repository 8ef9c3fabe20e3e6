package com.ixsaren.util

import android.os.StrictMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.rest.RetrofitService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Retrieves and stores the image decryption keys for events and threads.
 */
object S3FileTask {

    /**
     * This retrieves the decryption key and checks to ensure it is not null
     *
     * @param eventID The event ID
     * @param callback The retrofit callback method on completion
     */
    fun getDecryptionKeyForEvent(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getImgDecryptionKey(eventID, null, // threadID
            RetrofitService.composeRequestParams())
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // A null body reports failure and returns, so onSuccess is not called for an
                    // empty response.
                    val responseBody = response.body() ?: callback?.onFailure(null, null).let {
                        return
                    }

                    try {
                        EventUtil.setImageDecryptionKey(
                            eventID,
                            JSONUtil.stringFromJson(responseBody.string()) ?: ""
                        )
                    } catch (e: IOException) {
                        callback?.onFailure(null, null)
                        return
                    }

                    callback?.onSuccess(response)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    callback?.onFailure(null, null)
                }
            })
    }

    /**
     * This retrieves the decryption key and checks to ensure it is not null
     *
     * @param threadID The group channel ID
     * @param callback The retrofit callback method on completion
     */
    fun getDecryptionKeyForThread(threadID: String, callback: Callback?) {
        RetrofitService.getInterface().getImgDecryptionKey(null, // eventID
            threadID, RetrofitService.composeRequestParams())
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    val responseBody = response.body() ?: callback?.onFailure(null, null).let {
                        return
                    }

                    try {
                        EventUtil.setImageDecryptionKey(
                            threadID,
                            JSONUtil.stringFromJson(responseBody.string()) ?: ""
                        )
                    } catch (e: IOException) {
                        callback?.onFailure(null, null)
                        return
                    }

                    callback?.onSuccess(response)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    callback?.onFailure(null, null)
                }
            })
    }

    /**
     * This retrieves the decryption key synchronously and checks to ensure it is not null.
     * Network access is permitted on the calling thread.
     *
     * @param eventID The event ID
     * @param callback The retrofit callback method on completion
     */
    fun synchronouslyGetDecryptionKeyForEvent(eventID: String, callback: Callback?) {
        // This replaces the calling thread's StrictMode policy with permitAll and does not restore
        // it, so the blocking execute() below is allowed on the main thread and later checks on
        // that thread stay disabled.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        try {
            val response: Response<ResponseBody?> =
                RetrofitService.getInterface().getImgDecryptionKey(eventID,
                        null, // threadID
                        RetrofitService.composeRequestParams()
                    ).execute()

            val responseBody = response.body() ?: callback?.onFailure(null, null).let { return }
            val decryptionKey = JSONUtil.stringFromJson(responseBody.string())
            EventUtil.setImageDecryptionKey(eventID, decryptionKey ?: "")

            callback?.onSuccess(response)
        } catch (e: Exception) {
            callback?.onFailure(null, null)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * This retrieves the decryption key synchronously and checks to ensure it is not null.
     * Network access is permitted on the calling thread.
     *
     * @param threadID The group channel ID
     * @param callback The retrofit callback method on completion
     */
    fun synchronouslyGetDecryptionKeyForThread(threadID: String, callback: Callback?) {
        // As with the event variant, the relaxed thread policy persists after this call returns.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        try {
            val response: Response<ResponseBody?> =
                RetrofitService.getInterface().getImgDecryptionKey(null, // eventID
                    threadID, RetrofitService.composeRequestParams()).execute()

            val responseBody = response.body() ?: callback?.onFailure(null, null).let { return }
            val decryptionKey = JSONUtil.stringFromJson(responseBody.string())
            EventUtil.setImageDecryptionKey(threadID, decryptionKey ?: "")

            callback?.onSuccess(response)
        } catch (e: Exception) {
            callback?.onFailure(null, null)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The callback for the decryption key requests
     */
    interface Callback {
        /**
         * @param response The response.
         */
        fun onSuccess(response: Response<ResponseBody?>)

        /**
         * @param errorMsg The error string.
         */
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
