/*
 * Holds the state of a form that adds a presenter, by email, to one artifact of one event.
 * addAttendee sends the request through MyArtifactsTask and raises isSyncAddBtn while it is
 * pending. When the task answers, it lowers the flag and publishes a result map whose "succeed"
 * key tells observers which outcome arrived.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.artifacts_center.network.MyArtifactsTask

open class AddArtifactPresenterViewModel(
    var eventID: String,
    var artifactID: String
): ViewModel() {

    private val _addApiCallback = MutableLiveData<MutableMap<String, Any?>>()
    val addApiCallback: LiveData<MutableMap<String, Any?>> get() = _addApiCallback

    private val _isSyncAddBtn = MutableLiveData(false)
    val isSyncAddBtn: LiveData<Boolean> get() = _isSyncAddBtn

    fun addAttendee(email:String){
        // A blank email returns at once, so no request starts and neither LiveData changes.
        if (email.isEmpty()){
            return
        }

        _isSyncAddBtn.value = true
        val callbackMap: MutableMap<String, Any?> = HashMap()
        MyArtifactsTask.addArtifactPresenter(eventID, email, artifactID, object : MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncAddBtn.value = false
                callbackMap["succeed"] = true
                _addApiCallback.value = callbackMap
            }

            // On failure the map also carries the message, type and error map, with missing values
            // replaced so that each key is always present.
            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                _isSyncAddBtn.value = false
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                callbackMap["errorMap"] = errorMap ?: ""
                _addApiCallback.value = callbackMap
            }
        })
    }
}
