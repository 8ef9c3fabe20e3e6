/*
 * Holds the camera screen's state as LiveData: flash, photo or video mode, selected camera,
 * recording flag, elapsed recording seconds and a stop signal. It also builds timestamped output
 * files in the cache directory for captures. Video recording is capped by a 60-second countdown.
 * startVideoRecordingCountdownTimer first resets everything through cancelVideoRecordingTimer,
 * then ticks the elapsed counters once per second. When the time runs out it sets
 * shouldStopRecordingVideo, which observers can use to end recording.
 */
package com.ixsaren.event.photo.view_models

import android.os.CountDownTimer
import androidx.camera.core.ImageCapture
import androidx.camera.video.FileOutputOptions
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import java.io.File
import org.joda.time.LocalDateTime

class IxsarenCameraViewModel(
    val eventID: String,
    private val fileCachePath: String,
    val isOnlyPhoto: Boolean,
    val mediaFor: PhotoPickerActivity.OpenedFrom,
    val videoErrorMsg: String,
) : ViewModel() {

    enum class Camera {
        Front,
        Back
    }

    // Live data
    private val _flashEnabled = MutableLiveData(false)
    val flashEnabled = _flashEnabled

    private val _type = MutableLiveData(MediaPickerViewModel.MediaType.Photo)
    val type = _type

    /**
     * Starts as null until setCamera is called, and toggleSelectedCamera leaves a null value
     * unchanged.
     */
    private val _camera = MutableLiveData<Camera?>()
    val camera = _camera

    private val _amRecordingVideo = MutableLiveData(false)
    val amRecordingVideo = _amRecordingVideo

    private val _videoRecordingTime = MutableLiveData(0)
    val videoRecordingTime = _videoRecordingTime

    private val _shouldStopRecordingVideo = MutableLiveData(false)
    val shouldStopRecordingVideo = _shouldStopRecordingVideo

    /**
     * Filled through addUseableCamera and exposed as a read-only view; adding the same camera
     * twice keeps a single entry.
     */
    private val _usableCameras = mutableSetOf<Camera>()
    val usableCameras: Set<Camera>
        get() = _usableCameras

    // Vars
    var videoRecordingCountDownTimer: CountDownTimer? = null
    /**
     * Reset only by startVideoRecordingCountdownTimer, not by cancelVideoRecordingTimer, so it
     * keeps the last timer's count after cancelling.
     */
    var lastRecordedVideoDuration = 0

    /**
     * Build and return the output file option used by image.
     */
    fun getImageOutputFileOptions(): ImageCapture.OutputFileOptions {
        // Generate a name for the file.
        val timeStamp = ParsingUtil.safeGet(LocalDateTimeUtil.format(LocalDateTime(), "yyyyMMdd_HHmmss"), "") as String
        // The trim drops leading and trailing characters at or below a space, giving for example
        // IMG-20240101_140509.jpg for a capture at 14:05:09.
        val fileName = "IMG-${timeStamp.trim { it <= ' ' }}.jpg"

        // File the image will be saved to.
        val imageFile = File(fileCachePath, fileName)

        // Build the metadata
        val metadata = ImageCapture.Metadata().apply {
            // False keeps the saved image unmirrored, whichever camera took it.
            isReversedHorizontal = false
        }
        return ImageCapture.OutputFileOptions.Builder(imageFile)
            .setMetadata(metadata)
            .build()
    }

    /**
     * Build and return the output file option used by video.
     */
    fun getVideoFileOutputOptions(): FileOutputOptions {
        // Generate a name for the file.
        val timeStamp = ParsingUtil.safeGet(LocalDateTimeUtil.format(LocalDateTime(), "yyyyMMdd_HHmmss"), "") as String
        val fileName = "VID-${timeStamp.trim { it <= ' ' }}.mp4"

        // File the video will be saved to.
        val videoFile = File(fileCachePath, fileName)

        return FileOutputOptions.Builder(videoFile)
            .build()
    }

    fun toggleFlashEnabled() {
        // A null value counts as false, so toggling from null yields true.
        _flashEnabled.value = !(_flashEnabled.value == true)
    }

    fun toggleSelectedCamera() {
        if (camera.value == Camera.Front) {
            _camera.value = Camera.Back
        } else if (camera.value == Camera.Back) {
            _camera.value = Camera.Front
        }
    }

    fun setCamera(camera: Camera) {
        _camera.value = camera
    }

    fun addUseableCamera(camera: Camera) {
        _usableCameras.add(camera)
    }

    fun setType(type: MediaPickerViewModel.MediaType) {
        _type.value = type
    }

    fun setAmRecordingVideo(amRecording: Boolean) {
        _amRecordingVideo.value = amRecording
    }

    fun startVideoRecordingCountdownTimer() {
        // Cancelling first keeps only one timer ticking and zeroes the elapsed time and stop flag
        // before the new count starts.
        cancelVideoRecordingTimer()

        lastRecordedVideoDuration = 0
        // 60000 ms total with a tick every 1000 ms; onTick increments the counters once per tick.
        videoRecordingCountDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _videoRecordingTime.value = _videoRecordingTime.value?.plus(1)
                lastRecordedVideoDuration += 1
            }

            override fun onFinish() {
                // Signals observers that the one-minute limit is reached.
                _shouldStopRecordingVideo.value = true
            }
        }.start()
    }

    fun cancelVideoRecordingTimer() {
        videoRecordingCountDownTimer?.cancel()
        videoRecordingCountDownTimer = null
        // Cleared so a true left by a finished timer does not stop the next recording.
        _shouldStopRecordingVideo.value = false
        _videoRecordingTime.value = 0
    }

    fun createTimerTextString(timeInSecs: Int): String {
        val minutes: String = (timeInSecs / 60).toString()
        val secondsInt = timeInSecs % 60
        val secondString: String = if (secondsInt < 10) {
            "0$secondsInt"
        } else {
            secondsInt.toString()
        }
        // For example, 75 gives "1:15 of 1:00" and 5 gives "0:05 of 1:00".
        return "$minutes:$secondString of 1:00"
    }
}
