/*
 * Lets the user caption, tag and frame the photos picked for upload, or change a shared photo,
 * then posts them to the server. onCreate chooses the mode and builds the view model, which holds
 * the shared state: the rows, framed images, tags keyed by image file name, and edited file paths.
 * Row buttons reach this activity through the adapter's InteractionHandler. Edit, Add frame and
 * Tag people each save their target row before starting another activity. onActivityResult uses
 * those saved values to update the view model and the row. Post sends one multipart request, then
 * sets the result and finishes only on success.
 */
package com.ixsaren.event.photo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityPhotoCaptionBinding
import com.ixsaren.event.photo.lists.PhotoCaptionAdapter
import com.ixsaren.event.photo.lists.PhotoCaptionAdapterItem
import com.ixsaren.event.photo.misc.FramedImage
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.event.photo.view_models.PhotoCaptionViewModel
import com.ixsaren.event.photo.view_models.PhotoCaptionViewModelFactory
import com.ixsaren.model.FileCache
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.SharingUtil
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch
import java.io.File

/**
 * Shares picked photos with their captions and tagged people (upload), or edits the caption and
 * tagged people of a shared photo, or deletes it (edit). The edit result carries
 * "result_did_delete", or "result_caption", "result_tagged_list", "result_total_comment" and
 * "result_edited_image_url".
 */
class PhotoCaptionActivity : BoostActivity(), PhotoCaptionAdapter.InteractionHandler {

    /**
     * Extra keys shared by the two builders and onCreate. The three request codes are what
     * onActivityResult uses to tell the editor, frame and tag results apart.
     */
    companion object {
        private const val EVENT_ID = "event_id"
        private const val SLIDE_ID = "slide_id"
        private const val MEDIA_PATHS = "media_paths"
        private const val REQUEST_TAG_PEOPLE = 1
        private const val REQUEST_ADD_FRAME = 2
        private const val REQUEST_EDIT_PHOTO = 3

        /** mediaPaths: the picker's "media_path" (a JSON list of local file paths). */
        fun buildForUpload(context: Context?, eventID: String, mediaPaths: String): Intent =
            Intent(context, PhotoCaptionActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(MEDIA_PATHS, mediaPaths)

        /**
         * Sets no media-paths extra, so onCreate gets a null list and chooses Edit.
         */
        fun buildForEdit(context: Context?, eventID: String, slideID: String): Intent =
            Intent(context, PhotoCaptionActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(SLIDE_ID, slideID)
    }

    /**
     * binding and viewModel are set in onCreate before any observer or row callback can run.
     */
    private lateinit var binding: ActivityPhotoCaptionBinding
    private lateinit var viewModel: PhotoCaptionViewModel
    /**
     * After the tag, frame and edit results change the view model, the adapter is told to redraw.
     */
    internal var mAdapter: PhotoCaptionAdapter? = null
    // The index of the photo whose Add/Select frame was tapped
    private var framePhotoIndex = -1
    // The copy of the photo handed to the photo editor (an editor that saves in place returns no other)
    private var editingPhotoUri: Uri? = null

    /**
     * Mode rule: a null path list means Edit, anything else means Upload. In Upload, the paths
     * become the view model's photo list; in Edit that list starts empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoCaptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val slideID = intent.getStringExtra(SLIDE_ID) ?: ""
        val mediaPaths = JSONUtil.stringListFromJson(intent.getStringExtra(MEDIA_PATHS))
        val actionType = if (mediaPaths == null) PhotoCaptionViewModel.ActionType.Edit else PhotoCaptionViewModel.ActionType.Upload
        // Where the event has gallery frames, each picked photo starts as a framed image without a frame (its Add frame
        // then offers them), as a shared photo does in Edit
        val framedImages = if (EventUtil.getGalleryPhotoFrames(eventID).isEmpty()) emptyList()
                           else mediaPaths.orEmpty().map { mapOf<String, Any>("image_uri" to it, "framed_image_uri" to it) }
        // Example: two picked paths in an event with gallery frames give two maps, each with
        // image_uri and framed_image_uri set to the same path. With no frames, framedImages is
        // empty, so every later index check against it fails.
        viewModel = ViewModelProvider(this, PhotoCaptionViewModelFactory(eventID, actionType,
            slideID, mediaPaths?.toMutableList() ?: mutableListOf(), framedImages, FileCache.getInstance(this)))[PhotoCaptionViewModel::class.java]
        // The adapter gets viewModel.items itself, not a copy, so changes made to the rows here or
        // in the view model show after a notify.
        mAdapter = PhotoCaptionAdapter(this, viewModel.items, this, resources.displayMetrics.widthPixels, eventID)
        binding.rvPhotosList.layoutManager = LinearLayoutManager(this)
        binding.rvPhotosList.adapter = mAdapter
        // Every updatedAdapterData emission redraws all rows.
        viewModel.updatedAdapterData.observe(this) { mAdapter?.notifyDataSetChanged() }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
    }

    /** Hands a copy of the photo (under a frame: the photo itself) to the device's photo editor; what it returns is the row's edited photo. */
    override fun onEditBtnClicked(item: PhotoCaptionAdapterItem) {
        // Under a frame, the unframed imageUri is edited, not the composed picture. Otherwise the
        // row's displayed path is used.
        val photo = item.framedImage?.imageUri ?: item.displayPhotoPath
        // Both values must be saved before the editor starts, because takeEditedPhoto reads them
        // back when the result arrives.
        viewModel.selectedPhotoIndx = item.index
        viewModel.editedAdapterItem = item
        // Picasso's blocking get() cannot run on the main thread. The work runs on a plain thread
        // and returns to the UI with runOnUiThread.
        Thread {
            val bitmap = try {
                // A string that matches a web URL is loaded as that URL; anything else is treated
                // as a local file path. Any load failure gives a null bitmap.
                Picasso.get().load(if (Patterns.WEB_URL.matcher(photo).matches()) Uri.parse(photo) else Uri.fromFile(File(photo))).get()
            } catch (e: Exception) {
                null
            }
            val uri = SharingUtil.getUriFromBitmap(this, bitmap)
            runOnUiThread {
                // Without a uri there is nothing to hand to the editor, so the user only sees a
                // warning.
                if (uri == null) {
                    broadcastUpdate(getString(R.string.pic_not_selected), UpdateType.Warning)
                    return@runOnUiThread
                }
                // Saved because the editor may return no data. In that case onActivityResult falls
                // back to this uri as the edited picture.
                editingPhotoUri = uri
                try {
                    // Read and write grants let the chosen editor open the copy and save over it.
                    startActivityForResult(Intent(Intent.ACTION_EDIT).setDataAndType(uri, "image/*")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_EDIT_PHOTO)
                } catch (e: ActivityNotFoundException) {
                    // Thrown when no installed app handles ACTION_EDIT for images.
                    broadcastUpdate(getString(R.string.no_app_to_open), UpdateType.Warning)
                }
            }
        }.start()
    }

    override fun onAddFrameClicked(item: PhotoCaptionAdapterItem) {
        // A row without a framed image has nothing to frame, so the tap does nothing.
        val photo = item.framedImage?.imageUri ?: return
        // Saved for onActivityResult, which checks it against framedImages before using it.
        framePhotoIndex = item.index
        startActivityForResult(AddFrameToGalleryPhotoActivity.build(this, viewModel.eventID, photo), REQUEST_ADD_FRAME)
    }

    override fun onTaggingPeopleBtnClicked(item: PhotoCaptionAdapterItem) {
        // Tags are keyed by the image file name and default to an empty list. They are passed so
        // the tag screen opens with the current selection.
        val tagged = ParsingUtil.safeGetArray<String>(viewModel.taggedPidsForPhotosMap, item.imageFileName, ArrayList())
        startActivityForResult(TagPeopleInPhotoActivity.build(this, viewModel.eventID, tagged, item.imageFileName), REQUEST_TAG_PEOPLE)
    }

    /**
     * The view-model flag is shared by every row and keeps the last toggle. The row's own flag
     * keeps its check state.
     */
    override fun onShareOnLinkedInBtnClicked(item: PhotoCaptionAdapterItem, isLinkedInChecked: Boolean) {
        viewModel.isLinkedInSelected = isLinkedInChecked
        item.shouldCheckLinkedIn = isLinkedInChecked
    }

    override fun onShareOnTwitterBtnClicked(item: PhotoCaptionAdapterItem, isTwitterChecked: Boolean) {
        viewModel.isTwitterSelected = isTwitterChecked
        item.shouldCheckTwitter = isTwitterChecked
    }

    /**
     * Used in Edit. The progress bar stays visible on success because the activity finishes;
     * failure hides it and shows the backend error.
     */
    override fun onDeleteBtnClicked() {
        binding.progressBar.visibility = View.VISIBLE
        Slide.deleteSlide(viewModel.eventID, viewModel.slideID, object : Slide.Callback {
            override fun onSuccess(resMap: Map<String, Any>) {
                setResult(Activity.RESULT_OK, Intent().putExtra("result_did_delete", true))
                finish()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * Upload sends every row at once. Edit sends only the first PhotoCaption row, which holds the
     * shared photo.
     */
    override fun onPostBtnClicked() {
        if (viewModel.actionType == PhotoCaptionViewModel.ActionType.Upload) {
            uploadPhotos()
            return
        }
        // With no photo row there is nothing to send and no progress is shown.
        val item = viewModel.items.firstOrNull { it.type == PhotoCaptionAdapterItem.Type.PhotoCaption } ?: return
        val tagged = ParsingUtil.safeGetArray<String>(viewModel.taggedPidsForPhotosMap, item.imageFileName, ArrayList())
        // A framed image is sent as the new photo; otherwise only an edited copy is uploaded.
        val framed = item.framedImage
        // Example: a frame with framedImageUri "/f.jpg" sends "/f.jpg". After takeEditedPhoto
        // clears that uri, or with no frame at all, editedPhotoPath is sent instead.
        val photoPath = if (framed != null && framed.framedImageUri.isNotEmpty()) framed.framedImageUri else item.editedPhotoPath
        binding.progressBar.visibility = View.VISIBLE
        // The tag list goes as one JSON string. A photo without a frame sends an empty frame ID.
        RetrofitService.getInterface().editPhotoCaption(RetrofitService.getPartParam(item.caption),
            RetrofitService.getPartParam(viewModel.slideID), RetrofitService.getPartParam(viewModel.eventID),
            RetrofitService.getPartParam(JSONUtil.stringFromObject(tagged)), RetrofitService.getPartParam(framed?.frameID ?: ""),
            RetrofitService.getFileParam("photo", photoPath), RetrofitService.composePartMapParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // result_edited_image_url carries the local path that was sent, not a value
                    // taken from the response. The comment count comes from the view model's slide
                    // unchanged.
                    setResult(Activity.RESULT_OK, Intent()
                        .putExtra("result_caption", item.caption)
                        .putExtra("result_tagged_list", JSONUtil.stringFromObject(tagged))
                        .putExtra("result_total_comment", viewModel.slide.totalComment.toString())
                        .putExtra("result_edited_image_url", photoPath))
                    finish()
                }

                // serverErrorMsg and serverErrorType come from the response handler. Hiding the
                // progress bar lets the user post again.
                override fun onFailure() {
                    binding.progressBar.visibility = View.GONE
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /** Sends each photo (its framed or edited copy when there is one) under its file name, with its caption, tags and frame. */
    private fun uploadPhotos() {
        // Only PhotoCaption rows carry photos.
        val photos = viewModel.items.filter { it.type == PhotoCaptionAdapterItem.Type.PhotoCaption }
        // With no photo rows the method returns before showing progress or sending anything.
        if (photos.isEmpty()) return
        // Every map is keyed by file name. Example: rows a.jpg "Hi" with frame f1, and b.jpg with
        // no caption and no frame, give captions {a.jpg: Hi, b.jpg: ""} and frames {a.jpg: f1,
        // b.jpg: ""}. If two rows share a name, associate keeps only the later row's values, but
        // files still holds a part for each.
        val captions = photos.associate { it.imageFileName to it.caption }
        val tagged = photos.associate { it.imageFileName to ParsingUtil.safeGetArray<String>(viewModel.taggedPidsForPhotosMap, it.imageFileName, ArrayList()) }
        val frames = photos.associate { it.imageFileName to (it.framedImage?.frameID ?: "") }
        val files = photos.map {
            val framed = it.framedImage
            // Each file part is named by its image file name, the same key used in the captions,
            // tags and frames maps.
            RetrofitService.getFileParam(it.imageFileName,
                if (framed != null && framed.framedImageUri.isNotEmpty()) framed.framedImageUri else it.displayPhotoPath)
        }
        binding.progressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().uploadSlides(RetrofitService.getPartParam(viewModel.eventID),
            RetrofitService.getPartParam(JSONUtil.stringFromObject(captions)), RetrofitService.getPartParam(JSONUtil.stringFromObject(tagged)),
            RetrofitService.getPartParam(JSONUtil.stringFromObject(frames)), files, RetrofitService.composePartMapParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // Each entry of the response's "list" becomes a Photo filled by
                    // deserializeResponse. A missing list gives no photos.
                    val uploaded = ParsingUtil.safeGetArrayMap(response, "list", ArrayList()).map { Photo().apply { deserializeResponse(it) } }
                    // The result is set and the activity finishes only after insertUploadedPhotos
                    // returns inside the coroutine. The caller's refresh therefore runs after the
                    // insert.
                    lifecycleScope.launch {
                        insertUploadedPhotos(uploaded)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onFailure() {
                    binding.progressBar.visibility = View.GONE
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT_PHOTO) {
            // The editor's returned uri takes precedence. Otherwise the copy handed to the editor
            // is taken as edited. Any result other than RESULT_OK is ignored.
            val edited = data?.data ?: editingPhotoUri
            if (resultCode == Activity.RESULT_OK && edited != null) takeEditedPhoto(edited)
            return
        }
        if (requestCode == REQUEST_ADD_FRAME) {
            val map = JSONUtil.mapFromJson(data?.getStringExtra(AddFrameToGalleryPhotoActivity.RESULT_FRAMED_IMAGE))
            // This rejects a cancelled result, a result that is missing or not valid JSON, and an
            // index outside framedImages. The last always applies in an event without gallery
            // frames, where the list is empty.
            if (resultCode != Activity.RESULT_OK || map == null || framePhotoIndex !in viewModel.framedImages.indices) return
            // The chosen framed image (its file saved already) replaces the photo's; it is drawn again from its parts
            val framed = FramedImage(viewModel.eventID)
            // Drawing finishes asynchronously, so the rows are redrawn again once it completes.
            framed.deserialize(map, object : FramedImage.FramedImageCompleteCallback {
                override fun onDrawingComplete() { mAdapter?.notifyDataSetChanged() }
            })
            // The view-model list and the matching rows are updated together, so the displayed
            // frame and the one posted stay the same.
            viewModel.framedImages[framePhotoIndex] = framed
            viewModel.items.filter { it.type == PhotoCaptionAdapterItem.Type.PhotoCaption && it.index == framePhotoIndex }.forEach { it.setFramedImage(framed) }
            mAdapter?.notifyDataSetChanged()
            return
        }
        // Only a successful tag result with data reaches the code below.
        if (requestCode != REQUEST_TAG_PEOPLE || resultCode != Activity.RESULT_OK || data == null) return
        // A missing image name stores the tags under "". A missing or unreadable list stores an
        // empty one, which clears that photo's tags.
        val imageName = data.getStringExtra(TagPeopleInPhotoActivity.RESULT_CURRENT_IMAGE_NAME) ?: ""
        val people = JSONUtil.stringListFromJson(data.getStringExtra(TagPeopleInPhotoActivity.RESULT_SELECTED_PEOPLE_LIST)) ?: emptyList()
        viewModel.taggedPidsForPhotosMap[imageName] = people
        viewModel.setTaggedPeopleTextInfo(imageName, people)
        mAdapter?.notifyDataSetChanged()
    }

    /** Copies the editor's picture into the cache: the edited photo of the row whose Edit was tapped, shown and posted (under its frame, drawn again). */
    private fun takeEditedPhoto(edited: Uri) {
        // With no saved row there is nowhere to put the edited picture.
        val item = viewModel.editedAdapterItem ?: return
        val index = viewModel.selectedPhotoIndx
        Thread {
            // The timestamp in the name makes each edit a new file in cacheDir, so earlier edits
            // are not overwritten.
            val file = File(cacheDir, "edited_${System.currentTimeMillis()}.jpg")
            val copied = try {
                // copied is true only when the stream opened and the copy did not throw. use
                // closes both streams in either case.
                contentResolver.openInputStream(edited)?.use { input -> file.outputStream().use { input.copyTo(it) } } != null
            } catch (e: Exception) {
                false
            }
            runOnUiThread {
                // A failed copy leaves the row unchanged and shows no message.
                if (!copied) return@runOnUiThread
                // The stored index is checked against each list before writing to it.
                if (index in viewModel.editedImgFileList.indices) viewModel.editedImgFileList[index] = file.absolutePath
                item.editedPhotoPath = file.absolutePath
                viewModel.wasPhotoEdited = true
                item.framedImage?.let {
                    val newImage = FramedImage(viewModel.eventID)
                    // The old frame's serialized map is kept, but image_uri now points to the
                    // edited file and framed_image_uri is cleared; the right-hand map wins in +.
                    // Until the frame is drawn again, a post sends editedPhotoPath.
                    newImage.deserialize(it.serialize() + mapOf("image_uri" to file.absolutePath, "framed_image_uri" to ""), EditedPhotoFrameCallback(newImage, this, this))
                    if (index in viewModel.framedImages.indices) viewModel.framedImages[index] = newImage
                    item.setFramedImage(newImage)
                }
                mAdapter?.notifyDataSetChanged()
            }
        }.start()
    }
}
