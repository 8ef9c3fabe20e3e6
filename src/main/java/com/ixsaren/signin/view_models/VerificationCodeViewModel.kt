/*
 * Runs the resend flow for the verification-code screen. Creating the view model starts a
 * 60-second countdown, and resendVerificationCode calls the backend. A successful resend restarts
 * the countdown and raises a toast flag. State leaves only through LiveData (busy flag, seconds
 * remaining, toast flag), and observers clear the toast flag with resetShouldShowSuccessToast.
 */
package com.ixsaren.signin.view_models

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.signin.VerificationCodeActivity

class VerificationCodeViewModel(
    val userEmail: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val affiliation: String,
    val source: VerificationCodeActivity.Source,
    val allowedTemporaryTfa: Boolean
) : ViewModel() {

    companion object {
        const val RESEND_CODE_COUNTDOWN_LENGTH_SECS = 60L
    }

    private val _isResendingCode = MutableLiveData<Boolean>(false)
    val isResendingCode: LiveData<Boolean> get() = _isResendingCode

    private val _numSecondsToEnableResend = MutableLiveData<Int>(0)
    val numSecondsToEnableResend: LiveData<Int> get() = _numSecondsToEnableResend

    private val _shouldShowSuccessToast = MutableLiveData<Boolean>(false)
    val shouldShowSuccessToast: LiveData<Boolean> get() = _shouldShowSuccessToast

    var verificationCode = ""

    private var resendCodeCountDownTimer : CountDownTimer? = null

    init {
        // Start the resend countdown as soon as the view model is created
        startCountdownTimer()
    }

    fun resendVerificationCode() {
        // Drops repeat calls while a request is pending, and both callbacks clear the flag, so a
        // failed request still allows a retry.
        if (_isResendingCode.value == true) {
            return
        }
        // setValue must run on the main thread, so this method has to be called from it.
        _isResendingCode.value = true

        val ri = RetrofitService.getInterface()

        val call = ri.resendCode(userEmail,
            password,
            RetrofitService.composeRequestParamsWithSpecificEmail(userEmail))

        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                _isResendingCode.value = false
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(resp: MutableMap<String, Any?>?) {
                _isResendingCode.value = false
                _shouldShowSuccessToast.value = true
                startCountdownTimer()
            }
        })
    }

    private fun startCountdownTimer() {
        // Cancelling the old timer stops two timers from posting conflicting counts after a
        // resend.
        resendCodeCountDownTimer?.cancel()

        _numSecondsToEnableResend.postValue(RESEND_CODE_COUNTDOWN_LENGTH_SECS.toInt())
        resendCodeCountDownTimer = object : CountDownTimer(
            RESEND_CODE_COUNTDOWN_LENGTH_SECS * 1000, 1000) {

            override fun onTick(millisRemaining: Long) {
                // Integer division truncates, so 59,400 ms shows 59 and anything under 1,000 ms
                // shows 0.
                val seconds: Int = (millisRemaining / 1000).toInt()
                _numSecondsToEnableResend.postValue(seconds)
            }

            override fun onFinish() {
                _numSecondsToEnableResend.postValue(0)
            }
        }

        resendCodeCountDownTimer?.start()
    }

    fun resetShouldShowSuccessToast() {
        // Resetting after display keeps LiveData from redelivering true to a new observer, such as
        // after rotation.
        _shouldShowSuccessToast.value = false
    }

    override fun onCleared() {
        // Cancelling here stops further posts once the view model is discarded.
        resendCodeCountDownTimer?.cancel()
        resendCodeCountDownTimer = null
        super.onCleared()
    }

}
