/*
 * Drives the LinkedIn connect screen: on creation it fetches the OAuth login URL, and later
 * submits the authorization code the UI obtains. State leaves only as LiveData. isSyncing is true
 * while either request is in flight, and loginUrl carries the URL to open. finishWithSuccess tells
 * the screen to close with a result. Any failure sets finishWithSuccess to false after
 * broadcasting a warning through BoostActivity.
 */
package com.ixsaren.social_networks.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.social_networks.tasks.LinkedinOAuthTask
import com.ixsaren.util.ParsingUtil

class ConnectLinkedInViewModel(
    private var applicationContext: Application
) : AndroidViewModel(applicationContext) {
    companion object {
        const val LINKEDIN_REDIRECT_URI = "https://app.example/mobile/social/linkedin/callback/"
        const val LINKEDIN_AUTH_CANCEL_URL = "linkedin_oauth/cancel"
    }

    private val _loginUrl = MutableLiveData<String>()
    val loginUrl: LiveData<String> = _loginUrl
    private val _finishWithSuccess = MutableLiveData<Boolean>()
    val finishWithSuccess: LiveData<Boolean> = _finishWithSuccess
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing

    init {
        // Starting here means the request begins as soon as the factory builds the model;
        // observers attached later still receive the last value LiveData holds.
        fetchLoginUrl()
    }

    fun fetchLoginUrl() {
        // Setting value requires the main thread, so the callbacks below assume the response
        // handler is invoked there, as Retrofit's enqueue does on Android by default.
        _isSyncing.value = true
        LinkedinOAuthTask.getLinkedinOauthLoginUrl(object: LinkedinOAuthTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                _isSyncing.value = false
                val loginUrl = ParsingUtil.safeGetStr(response, "oauth_url", "")
                // A success response without oauth_url, for example an empty map, yields "" and is
                // treated as a failure: a warning is shown and the screen is told to finish
                // unsuccessfully.
                if (loginUrl.isEmpty()) {
                    // API returned with error
                    BoostActivity.broadcastUpdate(applicationContext.getString(R.string.network_failure),
                        BoostActivity.UpdateType.Warning)
                    _finishWithSuccess.value = false
                } else {
                    _loginUrl.value = loginUrl
                }
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                BoostActivity.broadcastBackendFailure(errorType, errorMsg)
                _finishWithSuccess.value = false
            }
        })
    }

    fun submitAuthCode(code: String) {
        _isSyncing.value = true
        LinkedinOAuthTask.connectLinkedinAccount(code, object: LinkedinOAuthTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                _isSyncing.value = false
                // The profile was already saved by LinkedinOAuthTask before this callback runs.
                _finishWithSuccess.value = true
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                // Unlike fetchLoginUrl's failure path, the server's message is not shown; a
                // generic network warning is broadcast instead.
                BoostActivity.broadcastUpdate(applicationContext.getString(R.string.network_failure),
                    BoostActivity.UpdateType.Warning)
                _finishWithSuccess.value = false
            }
        })
    }
}
