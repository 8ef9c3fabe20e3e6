/*
 * Crops each picked photo to a square, renders it with every frame available for the event, and
 * feeds those renders to a frame-picker list and a large preview. initialize loads the frames and
 * writes the cropped files. It then gives every photo an empty frame choice and a placeholder
 * selected image, and builds framed images for the current photo. Each framed image's drawing
 * callback rebuilds the adapter items, so the list fills in as renders finish. photos,
 * mCroppedPhotos, mSelectedFrames and mSelectedFramedPhotos are parallel lists read at
 * mCurrentIndex, so initialize must run before any other call.
 */
package com.ixsaren.event.photo.view_models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.photo.misc.FramedImage
import com.ixsaren.event.profile.lists.PhotoFrameAdapterItem
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.model.FileCache
import com.ixsaren.util.EventUtil
import com.ixsaren.util.PhotoUtil
import kotlin.math.min

class AddFrameToGalleryPhotoViewModel(val eventID : String,
                                      val photos : List<String>,
                                      val imageSource : PhotoPickerActivity.MediaSource,
                                      @SuppressLint("StaticFieldLeak")
                                      val context : Context)
    : ViewModel() {

    private var mFrames = listOf<Map<String, Any>>()
    /**
     * Chosen frame id per photo, parallel to photos; an empty string marks a photo whose frame has
     * not been chosen.
     */
    private var mSelectedFrames : MutableList<String> = mutableListOf()
    /**
     * The image that saveSelectedFramedImages writes for each photo, kept aligned with
     * mSelectedFrames.
     */
    private var mSelectedFramedPhotos : MutableList<FramedImage> = mutableListOf()
    /**
     * Cropped file path per photo, or an empty string when decoding or writing failed, so indices
     * never shift.
     */
    private var mCroppedPhotos : MutableList<String> = mutableListOf()
    /**
     * Renders of the current photo only: a frameless image first, then one per entry in mFrames;
     * rebuilt on each index change.
     */
    private var mFramedPhotos : MutableList<FramedImage> = mutableListOf()
    private var mCurrentIndex = 0
    val mItems = ArrayList<PhotoFrameAdapterItem>()

    private val _adapterItemsList = MutableLiveData<List<PhotoFrameAdapterItem>>()
    val adapterItemsList : MutableLiveData<List<PhotoFrameAdapterItem>> = _adapterItemsList

    private val _bitmapToDisplay = MutableLiveData<Bitmap>()
    val bitmapToDisplay : MutableLiveData<Bitmap> = _bitmapToDisplay

    fun initialize() {
        loadLocalData()
        autoCropPhotos()
        // One blank choice per photo, so the later index reads by mCurrentIndex stay in range.
        for(i in photos) {
            mSelectedFrames.add("")
        }
        initializeSelectedFramedPhotos()
        createFramedPhotos()
    }

    private fun initializeSelectedFramedPhotos() {
        for(croppedPhoto in mCroppedPhotos) {
            val image = FramedImage(mapOf(), croppedPhoto, eventID, object : FramedImage.FramedImageCompleteCallback {
                override fun onDrawingComplete() {
                    // do nothing
                }
            })
            mSelectedFramedPhotos.add(image)
        }
    }

    private fun loadLocalData() {
        mFrames = EventUtil.getGalleryPhotoFrames(eventID)
    }

    private fun autoCropPhotos() {
        val fileCache = FileCache.getInstance(context)
        for(photoUri in photos) {
            val bmp = BitmapFactory.decodeFile(photoUri)
            // A photo that cannot be decoded still gets a slot, keeping mCroppedPhotos the same
            // length as photos.
            if (bmp == null) {
                mCroppedPhotos.add("")
                continue
            }

            // The shorter edge is passed as the target length, so a 4000x3000 photo is given 3000.
            val length = min(bmp.height, bmp.width)
            val scaled : Bitmap = PhotoUtil.getScaledBMP(bmp, length)
            val croppedUri = fileCache.writeImageExactFileName(
                    FileCache.addSuffixToFileUri(photoUri, "cropped", "png"), scaled)
            if (croppedUri == null) {
                mCroppedPhotos.add("")
                continue
            }
            mCroppedPhotos.add(croppedUri)
        }
    }

    fun createFramedPhotos() {
        mFramedPhotos.clear()

        // We add a dummy frameless image at the front
        mFramedPhotos.add(FramedImage(mapOf(), mCroppedPhotos[mCurrentIndex], eventID, object : FramedImage.FramedImageCompleteCallback {
            override fun onDrawingComplete() {
                buildAdapterItems()
            }
        }))

        for(map in mFrames) {
            mFramedPhotos.add(FramedImage(map, mCroppedPhotos[mCurrentIndex], eventID, object : FramedImage.FramedImageCompleteCallback {
                override fun onDrawingComplete() {
                    buildAdapterItems()
                }
            }))
        }

        // Points the current selection at the rebuilt instance with the same frameID, so the saved
        // image is one that is actually drawn.
        for(framedPhoto in mFramedPhotos) {
            if(framedPhoto.frameID == mSelectedFramedPhotos[mCurrentIndex].frameID) {
                mSelectedFramedPhotos[mCurrentIndex] = framedPhoto
            }
        }
    }

    fun buildAdapterItems() {
        mItems.clear()
        val selectedFrameCurrentPhoto = mSelectedFrames[mCurrentIndex]
        if(mCroppedPhotos.isNotEmpty()) {
            for(framedPhoto in mFramedPhotos) {

                // Skips renders that are not drawn yet; their completion callback calls this
                // method again once the bitmap exists.
                framedPhoto.framedImageBitmap ?: continue

                val isSelected = (framedPhoto.frameID == selectedFrameCurrentPhoto)
                // The preview is posted only when it changes, which avoids extra observer updates
                // from the repeated callback rebuilds.
                if(isSelected && _bitmapToDisplay.value != framedPhoto.framedImageBitmap) {
                    _bitmapToDisplay.value = framedPhoto.framedImageBitmap
                }
                mItems.add(PhotoFrameAdapterItem(isSelected, framedPhoto, eventID))
            }
            _adapterItemsList.value = mItems
        }
    }

    val currentIndex : Int
        get() = mCurrentIndex

    fun updatePhotoIndex(change: Int) {
        // Moves are clamped to the photo range; with three photos at index 2, a change of +1 gives
        // 3 and is ignored without rebuilding.
        if (mCurrentIndex + change >= 0 && mCurrentIndex + change < photos.size) {
            mCurrentIndex += change
        } else {
            return
        }
        createFramedPhotos()
    }

    fun saveSelectedFramedImages() {
        // Each photo is saved, including any that still hold the placeholder made in
        // initializeSelectedFramedPhotos.
        for(framedImage in mSelectedFramedPhotos) {
            framedImage.saveImage(context)
        }
    }

    fun updateSelectedFrame(frameID: String) {
        // Looks up the first render whose frameID matches; if none matches, only the id changes
        // and the stored image stays as it was.
        mSelectedFrames[mCurrentIndex] = frameID

        for(framedPhoto in mFramedPhotos) {
            if(framedPhoto.frameID == frameID) {
                mSelectedFramedPhotos[mCurrentIndex] = framedPhoto
                break
            }
        }
        buildAdapterItems()
    }

    fun onNewFrameClicked(framedImage: FramedImage) {
        mSelectedFrames[mCurrentIndex] = framedImage.frameID
        mSelectedFramedPhotos[mCurrentIndex] = framedImage
        buildAdapterItems()
    }

    val currentPhotoUri : String
        get() = photos[mCurrentIndex]

    val selectedFrameCurrPhoto : String
        get() = mSelectedFrames[mCurrentIndex]

    val currentCroppedPhotoUri : String
        get() = mCroppedPhotos[mCurrentIndex]

    val selectedFrames : List<String>
        get() = mSelectedFrames

    val selectedFramedImages : List<FramedImage>
        get() = mSelectedFramedPhotos

    val numFrames : Int
        get() = mFrames.size
}
