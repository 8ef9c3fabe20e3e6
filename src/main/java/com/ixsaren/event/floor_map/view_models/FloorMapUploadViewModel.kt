/*
 * Holds a chosen floor map photo, its cropped replacement and the upload of that photo for one
 * event. The display URI starts as the parsed constructor string and is replaced by onCropSuccess.
 * Its path names the file that gets uploaded. Upload progress and the server result are published
 * through LiveData.
 */
package com.ixsaren.event.floor_map.view_models

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.tasks.FloorMapTask

import java.io.File
import java.util.HashMap

class FloorMapUploadViewModel(
    val eventId: String,
    private val photoUriString: String
) : ViewModel() {

    /**
     * Keeps the URI first passed in; cropping changes only the display URI.
     */
    var originalPhotoUri: Uri? = null
    private val _displayUri = MutableLiveData<Uri>()
    val displayUri: LiveData<Uri> = _displayUri
    private val _uploadFloorMapCallback = MutableLiveData<Map<String, Any>>()
    val uploadFloorMapCallback: LiveData<Map<String, Any>> = _uploadFloorMapCallback
    private val _isUploading = MutableLiveData<Boolean>()
    val isUploading: LiveData<Boolean> = _isUploading
    var photoName = ""

    init {
        // An empty string leaves both URIs unset, so uploads return early until a crop result is
        // set.
        if (photoUriString.length > 0) {
            val photoUri = Uri.parse(photoUriString)
            originalPhotoUri = photoUri
            _displayUri.value = photoUri
        }
    }

    fun onCropSuccess(resultUri: Uri) {
        _displayUri.value = resultUri
    }

    private fun getFileToUpload() : File? {
        val uri = displayUri.value ?: return null
        // Only the URI's path component is used as the file location.
        val filePath = uri.path ?: return null
        return File(filePath)
    }

    fun uploadAttendeeFloorMap() {
        // Nothing is sent, and no callback fires, while the name is empty or no file can be
        // resolved.
        if (photoName.length == 0) return
        val imageFile = getFileToUpload() ?: return
        _isUploading.value = true
        val uploadCallbackInfo = HashMap<String, Any>()
        FloorMapTask.uploadFloorMap(
            eventId,
            photoName,
            imageFile,
            object : FloorMapTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    uploadCallbackInfo["succeed"] = true
                    // In both outcomes the result map is published before the uploading flag
                    // clears.
                    _uploadFloorMapCallback.value = uploadCallbackInfo
                    _isUploading.value = false
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    uploadCallbackInfo["succeed"] = false
                    uploadCallbackInfo["errorMsg"] = errorMsg ?: ""
                    uploadCallbackInfo["errorType"] = errorType ?: ""
                    _uploadFloorMapCallback.value = uploadCallbackInfo
                    _isUploading.value = false
                }
            }
        )
    }
}
