package com.ixsaren.event.profile.view_models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.photo.misc.FramedImage
import com.ixsaren.event.profile.activities.SelectPhotoFramesActivity
import com.ixsaren.event.profile.activities.UploadProfileImageActivity
import com.ixsaren.event.profile.lists.PhotoFrameAdapterItem
import com.ixsaren.event.profile.util.ProfilePhotoFramesUtil
import com.ixsaren.model.FileCache
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class SelectPhotoFramesViewModel(
        @SuppressLint("StaticFieldLeak") private val mContext: Context,
        val eventID:                String,
        val entryPoint:         SelectPhotoFramesActivity.EntryPoint,
        private var mNotFramedImageUri: String,
        private var imageFileID:        String,
        var selectedFrameID:        String,
        var selectedFrameUrl:       String,
        val type: Type,
        private val fileCache: FileCache,
): ViewModel() {

    // Basic data
    private var mFrames : List<Map<String, Any>> = emptyList()
    private val mFramedImages = mutableListOf<FramedImage>()
    var selectedFramedImage: FramedImage? = null

    // Selected / Current image urls
    var currentNotFramedUrl: String = ""
    var currentlySelectedFrameUrl: String = ""

    val mItems = ArrayList<PhotoFrameAdapterItem>()
    private val _adapterItemsList = MutableLiveData<List<PhotoFrameAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<PhotoFrameAdapterItem>> = _adapterItemsList

    private val _shouldSetResultAndFinish = MutableLiveData<Boolean>()
    val shouldSetResultAndFinish: MutableLiveData<Boolean> = _shouldSetResultAndFinish

    private val _isUpdating = MutableLiveData<Boolean>()
    val isUpdating: MutableLiveData<Boolean> = _isUpdating

    // ----------------------------
    // 1. Loading / Initialization
    // ----------------------------
    fun initialize() {
        loadLocalData()

        if (type == Type.Profile) {
            // 'Profile' frames only need the image URLs loaded here.
            loadImageIntoTarget(mNotFramedImageUri!!, UploadProfileImageActivity.TargetType.Pic)

            if (selectedFrameUrl!!.isNotEmpty()) {
                // The previously selected frame URL becomes the currently selected frame URL.
                currentlySelectedFrameUrl = selectedFrameUrl!!
            }

            buildAdapterItems()
        }
        else {
            // 'photo gallery' framed images need to be drawn before showing the list
            createFramedImages()
        }
    }

    /**
     * Create framed image objects. This is needed to generate the framed image based on the frame
     * URL, and will be added to the adapter. Note: partial data may load if there is error to load
     * images.
     */
    private fun createFramedImages() {
        // Each FramedImage calls back when it finishes drawing, and the list is rebuilt every
        // time, so gallery items appear gradually as their bitmaps become ready.
        val listener = object : FramedImage.FramedImageCompleteCallback {
            override fun onDrawingComplete() {
                buildAdapterItems()
            }
        }

        // The first entry uses an empty frame map and stands for the unframed image; it is
        // followed by one entry per stored frame, in the same order.
        mFramedImages.add(FramedImage(emptyMap(), mNotFramedImageUri, fileCache, eventID, listener))
        for (f in mFrames) {
            mFramedImages.add(FramedImage(f, mNotFramedImageUri, fileCache, eventID, listener))
        }
    }

    /**
     * Load local data for profile photo/gallery frames
     */
    private fun loadLocalData() {
        mFrames = if (type == Type.Profile) {
            EventUtil.getProfilePhotoFrames(eventID)
        }
        else {
            EventUtil.getGalleryPhotoFrames(eventID)
        }
    }

    /**
     * Generate list of items to be shown to the adapter
     */
    fun buildAdapterItems() {
        // Clear current displaying items
        mItems.clear()

        // With no frames at all the list stays empty and LiveData is not updated, so observers
        // keep whatever value they last had.
        if (mFrames.isEmpty()) {
            return
        }

        if (type == Type.Profile) {
            // If it's 'profile' frames, create the items from the frame data on the fly
            // Insert without frame
            val inProgressWithoutFrame = selectedFrameID.isEmpty()

            // 'Without Frame' + stored frames
            mItems.add(PhotoFrameAdapterItem(inProgressWithoutFrame, "", R.string.photoframe_original,
                    "", mNotFramedImageUri!!, eventID))

            for (m in mFrames) {
                val id = ParsingUtil.safeGetStr(m, "id", "")
                val url = ParsingUtil.safeGetStr(m, "url", "")
                val label = ParsingUtil.safeGetStr(m, "label", "")
                val inProgress = selectedFrameID == id
                mItems.add(PhotoFrameAdapterItem(inProgress, id!!, label!!, url!!, mNotFramedImageUri!!, eventID))
            }
        }
        else {
            // If 'photo gallery', only add the frames whose images have been drawn
            for (i in mFramedImages) {
                val selected = selectedFrameID == i.frameID

                // The selection is recorded even when the bitmap is not ready yet, so
                // selectedFramedImage may point at an image that is not in the list.
                if (selected) {
                    selectedFramedImage = i
                }
                // Frames that have not finished drawing, or that failed to draw, are left out of
                // this build; a later completion callback can add them.
                if (i.framedImageBitmap != null) {
                    mItems.add(PhotoFrameAdapterItem(selected, i, eventID))
                }
            }
        }

        // Update
        _adapterItemsList.value = mItems
    }

    fun loadImageIntoTarget(imageUri: String, targetType: UploadProfileImageActivity.TargetType) {
        // Pic updates the unframed image URL; every other target type updates the selected frame
        // URL.
        if (targetType == UploadProfileImageActivity.TargetType.Pic) {
            currentNotFramedUrl = imageUri
        }
        else {
            currentlySelectedFrameUrl = imageUri
        }
    }

    // ----------------------------
    // 2. After modifying profile
    // ----------------------------
    /**
     * Apply the selected frame to the profile photo and save the result.
     */
    fun createFramedProfilePicture() {
        // This stays true until the save finishes on the main thread, or until the S3 download
        // fails.
        _isUpdating.value = true

        CoroutineScope(Dispatchers.IO).launch {
            // The frame bitmap is fetched on the IO dispatcher before either branch, because both
            // branches draw it over the profile image.
            val frameBitmap = IxsarenApplication.getImageDecryptionRequestHandler()
                    .getBitMap(currentlySelectedFrameUrl, eventID)

            if (imageFileID.isNotEmpty()) {
                // With a file ID, the untouched profile picture is fetched from S3, so the frame
                // is applied to the stored original rather than the cached display image.
                FileGetter.getS3File(mContext, imageFileID, object : FileGetter.Callback {
                    override fun onSuccess(file: Uri?, isDocFile: Boolean) {
                        var profileBitmap: Bitmap? = null

                        // Download the profile pic
                        if (file != null) {
                            try {
                                profileBitmap = MediaStore.Images.Media.getBitmap(mContext.contentResolver, file)
                            } catch (e: IOException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }

                        // If the download gave no URI or decoding threw IOException, nothing is
                        // saved and the failure path is taken instead.
                        if (profileBitmap == null) {
                            onFailure(null, null)
                            return
                        }
                        profileBitmap?.let {
                            ProfilePhotoFramesUtil.generateProfileFrameBitmap(it, frameBitmap)?.let {
                                ProfilePhotoFramesUtil.saveProfilePictureBitmap(mContext, it)
                            }
                        }

                        // The callback may not run on the main thread, so LiveData values are set
                        // through a Main coroutine instead of being written directly.
                        CoroutineScope(Dispatchers.Main).launch {
                            _isUpdating.value = false
                            _shouldSetResultAndFinish.value = true
                        }
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        CoroutineScope(Dispatchers.Main).launch {
                            _isUpdating.value = false
                        }
                        // Only the spinner is cleared on failure; shouldSetResultAndFinish stays
                        // unset, so the screen remains open for another try.
                        ToastUtil.showShortToast(mContext, errorMsg ?: mContext.getString(R.string.network_failure))
                    }
                })
            }
            else {
                // Or just save the current bitmap
                val currentBitmap = IxsarenApplication.getImageDecryptionRequestHandler()
                        .getBitMap(currentNotFramedUrl, eventID)

                // Used when there is no S3 file ID: the frame is drawn over the image at
                // currentNotFramedUrl, loaded through the same decryption handler as the frame.
                ProfilePhotoFramesUtil.generateProfileFrameBitmap(currentBitmap, frameBitmap)?.let {
                    ProfilePhotoFramesUtil.saveProfilePictureBitmap(mContext, it)
                }

                withContext(Dispatchers.Main) {
                    _isUpdating.value = false
                    _shouldSetResultAndFinish.value = true
                }
            }
        }
    }

    /**
     * Chooses both which frame set is loaded and whether the list is built straight away (Profile)
     * or only after the framed images are drawn (PhotoGallery).
     */
    enum class Type {
        Profile, // For profile image
        PhotoGallery // For photo gallery images
    }
}
