/*
 * Hosts an image-sharing popup. The build functions pack a type, share image URLs, text, event ID
 * and type-specific extras into an intent, and onCreate hands them all to
 * ImageSharingCoachmarkViewModel through its factory. The view model publishes the list items and
 * whether the close button shows; the activity mirrors the items into the adapter's list. Adapter
 * callbacks come back here to open an image, share it to a chosen app, save it to the gallery, or
 * frame the profile photo and upload it. Images are fetched with Picasso's blocking get on plain
 * threads, and the results return on the UI thread.
 */
package com.ixsaren.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.event.databinding.ActivityImageSharingCoachmarkBinding
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.profile.tasks.ProfilePhotoFramesTask
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.lists.ImageSharingCoachmarkAdapter
import com.ixsaren.lists.ImageSharingCoachmarkAdapterItem
import com.ixsaren.util.MarketingBannerUtil
import com.ixsaren.util.SharingUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import com.ixsaren.view_models.ImageSharingCoachmarkViewModelFactory
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream

/**
 * A popup screen offering an image (badge, ranking, promotion, ...) to share on social media or
 * save, and for record holders a profile photo frame to apply. Its content comes from
 * ImageSharingCoachmarkViewModel for the given type.
 */
class ImageSharingCoachmarkActivity : BoostActivity(), ImageSharingCoachmarkAdapter.InteractionHandler {
    companion object {
        /**
         * Extra keys. Every builder sets TYPE, SHARE_URLS, SHARE_TEXT and EVENT_ID; the other keys
         * are set only by the builders that need them and otherwise read with defaults.
         */
        private const val TYPE = "type"
        private const val SHARE_URLS = "share_urls"
        private const val FRAMES = "frames"
        private const val SHARE_TEXT = "share_text"
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val SLIDE_ID = "slide_id"
        private const val RANK = "rank"
        private const val NUM_STAMPS = "num_stamps"
        private const val SHOW_BANNERS = "show_banners"
        private const val FROM_BTN_CLICK = "from_btn_click"
        private const val SOURCE = "source"

        /**
         * Copies the URL list into an ArrayList, the type that putStringArrayListExtra needs. The
         * type travels by its enum name.
         */
        private fun intent(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>,
                           shareText: String, eventID: String): Intent =
            Intent(context, ImageSharingCoachmarkActivity::class.java)
                .putExtra(TYPE, type.name)
                .putStringArrayListExtra(SHARE_URLS, ArrayList(shareUrls))
                .putExtra(SHARE_TEXT, shareText)
                .putExtra(EVENT_ID, eventID)

        @JvmStatic
        fun build(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>, shareText: String,
                  eventID: String): Intent = intent(context, type, shareUrls, shareText, eventID)

        @JvmStatic
        fun build(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>, shareText: String,
                  eventID: String, isFromBtnClick: Boolean): Intent =
            intent(context, type, shareUrls, shareText, eventID).putExtra(FROM_BTN_CLICK, isFromBtnClick)

        @JvmStatic
        fun build(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>, shareText: String,
                  eventID: String, source: String): Intent =
            intent(context, type, shareUrls, shareText, eventID).putExtra(SOURCE, source)

        @JvmStatic
        fun buildForSession(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>,
                            shareText: String, eventID: String, sessionID: String): Intent =
            intent(context, type, shareUrls, shareText, eventID).putExtra(SESSION_ID, sessionID)

        /**
         * Slide shares always use the PhotoOrCaptionContest type and add the slide ID and rank.
         */
        @JvmStatic
        fun buildForSlide(context: Context, shareUrls: List<String>, shareText: String, eventID: String,
                          slideID: String, rank: Int): Intent =
            intent(context, ImageSharingCoachmarkViewModel.Type.PhotoOrCaptionContest, shareUrls, shareText, eventID)
                .putExtra(SLIDE_ID, slideID).putExtra(RANK, rank)

        @JvmStatic
        fun buildForPassportContest(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>,
                                    shareText: String, eventID: String, numOfStampsCollected: Int): Intent =
            intent(context, type, shareUrls, shareText, eventID).putExtra(NUM_STAMPS, numOfStampsCollected)

        @JvmStatic
        fun buildForExhibitorPromote(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>,
                                     shareText: String, eventID: String, shouldShowMarketingBanners: Boolean,
                                     isFromBtnClick: Boolean): Intent =
            intent(context, type, shareUrls, shareText, eventID)
                .putExtra(SHOW_BANNERS, shouldShowMarketingBanners).putExtra(FROM_BTN_CLICK, isFromBtnClick)

        @JvmStatic
        fun buildForTopIcebreaker(context: Context, shareUrls: List<String>, shareText: String, eventID: String,
                                  rank: Int): Intent =
            intent(context, ImageSharingCoachmarkViewModel.Type.TopIcebreaker, shareUrls, shareText, eventID).putExtra(RANK, rank)

        /**
         * Only this builder sets FRAMES; with any other builder the view model gets an empty list.
         */
        @JvmStatic
        fun buildForAttendeeActivityRecord(context: Context, type: ImageSharingCoachmarkViewModel.Type, shareUrls: List<String>,
                                           framesList: List<String>, shareText: String, eventID: String): Intent =
            intent(context, type, shareUrls, shareText, eventID).putStringArrayListExtra(FRAMES, ArrayList(framesList))
    }

    private lateinit var binding: ActivityImageSharingCoachmarkBinding
    private lateinit var viewModel: ImageSharingCoachmarkViewModel
    private val items = ArrayList<ImageSharingCoachmarkAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSharingCoachmarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val i = intent
        // A missing type falls back to Leaderboard, and any other missing extra falls back to an
        // empty value, zero or false; a type name that is not an enum constant makes valueOf
        // throw. ViewModelProvider returns the same view model after a configuration change, so
        // these arguments take effect only when it is first created.
        viewModel = ViewModelProvider(this, ImageSharingCoachmarkViewModelFactory(
            application,
            ImageSharingCoachmarkViewModel.Type.valueOf(i.getStringExtra(TYPE) ?: ImageSharingCoachmarkViewModel.Type.Leaderboard.name),
            i.getStringArrayListExtra(SHARE_URLS) ?: arrayListOf(),
            i.getStringArrayListExtra(FRAMES) ?: arrayListOf(),
            i.getStringExtra(SHARE_TEXT) ?: "",
            i.getStringExtra(EVENT_ID) ?: "",
            i.getStringExtra(SESSION_ID) ?: "",
            i.getStringExtra(SLIDE_ID) ?: "",
            i.getIntExtra(RANK, 0),
            i.getIntExtra(NUM_STAMPS, 0),
            i.getBooleanExtra(SHOW_BANNERS, false),
            i.getBooleanExtra(FROM_BTN_CLICK, false),
            i.getStringExtra(SOURCE) ?: ""
        ))[ImageSharingCoachmarkViewModel::class.java]

        setPageTitle(viewModel.pageTitle)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = ImageSharingCoachmarkAdapter(this, items, this)
        binding.btnClose.setLabel(viewModel.closeBtnLabel)
        binding.btnClose.setOnClickListener { finish() }
        // The items list is shared with the adapter by reference. It is refilled in place and the
        // adapter is told to redraw everything.
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            binding.rvList.adapter?.notifyDataSetChanged()
        }
        viewModel.showBottomButton.observe(this) { binding.llCloseBtn.visibility = if (it) View.VISIBLE else View.GONE }

        // The marketing banners are filled and their view is tracked on every creation, including
        // after a rotation.
        if (viewModel.shouldShowMarketingBanners) {
            MarketingBannerUtil.populateIxsarenBannerGroup(this, viewModel.eventID, viewModel.marketingBannerGroupType,
                viewModel.marketingBannerSource, binding.marketingBanners)
            binding.marketingBanners.visibility = View.VISIBLE
            viewModel.trackViewMarketingBanners()
        } else {
            binding.marketingBanners.visibility = View.GONE
        }
        // Initialization and the popup-shown tracking run only on a fresh start. After recreation,
        // the retained view model keeps its state.
        if (savedInstanceState == null) {
            viewModel.initialize()
            viewModel.trackShowPopup()
        }
    }

    /** The image full screen, as the home tab opens its images. */
    override fun onImageClicked(item: ImageSharingCoachmarkAdapterItem) {
        // Nothing opens for an item without an image URL.
        if (item.imageUrl.isNotEmpty()) startActivity(PhotoUIActivity.buildForBasic(this, item.imageUrl, viewModel.eventID))
    }

    override fun onShareBtnClicked(item: ImageSharingCoachmarkAdapterItem, shareType: ImageSharingCoachmarkAdapter.ShareType) {
        // Set before the share starts, whatever its outcome.
        viewModel.hasClickedShareOrDownloadBtn = true
        viewModel.trackShareBtnClick()
        // Facebook, Twitter and LinkedIn map to their app package names. Other gives null, which
        // is passed to SharingUtil as no target app.
        val packageName = when (shareType) {
            ImageSharingCoachmarkAdapter.ShareType.Facebook -> "com.facebook.katana"
            ImageSharingCoachmarkAdapter.ShareType.Twitter -> "com.twitter.android"
            ImageSharingCoachmarkAdapter.ShareType.LinkedIn -> "com.linkedin.android"
            ImageSharingCoachmarkAdapter.ShareType.Other -> null
        }
        loadBitmap(item.imageUrl) { bitmap ->
            val uri = SharingUtil.getUriFromBitmap(this, bitmap) ?: return@loadBitmap
            viewModel.trackImageShared()
            SharingUtil.shareImageByUri(this, uri, viewModel.shareText, packageName, null)
        }
    }

    override fun onDownloadBtnClicked(item: ImageSharingCoachmarkAdapterItem) {
        viewModel.hasClickedShareOrDownloadBtn = true
        viewModel.trackSaveBtnClick()
        loadBitmap(item.imageUrl) { bitmap ->
            val values = ContentValues().apply {
                // The file name takes the current time in milliseconds, so each save gets a new
                // name, for example ixsaren_123456789.png.
                put(MediaStore.Images.Media.DISPLAY_NAME, "ixsaren_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            // A failed MediaStore insert ends the save quietly. On success the bitmap is written
            // as a full-quality PNG and the content URI is kept in the view model.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@loadBitmap
            contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            viewModel.sharedImageFileName = uri.toString()
        }
    }

    /** Draws the frame over the profile photo and uploads the result as the new profile photo. */
    override fun onApplyFrameBtnClicked(item: ImageSharingCoachmarkAdapterItem, button: IxsarenButton) {
        // The blocking loads and the file write run off the main thread. The button shows progress
        // until the outcome is known.
        button.setIsUpdating(true)
        Thread {
            val framed = try {
                val photo = Picasso.get().load(item.profilePicUrl).get()
                val frame = Picasso.get().load(item.frameUrl).get()
                // The photo is copied as a mutable ARGB_8888 bitmap so that a Canvas can draw on
                // it, and the frame is scaled to the photo's full size. Example: a 400x400 photo
                // and a 1000x1000 frame draw the frame shrunk to 400x400 over the photo.
                val result = photo.copy(Bitmap.Config.ARGB_8888, true)
                Canvas(result).drawBitmap(frame, null, Rect(0, 0, result.width, result.height), null)
                // The result goes to one fixed file in the cache, overwritten by each apply; that
                // file's path is what gets uploaded.
                File(cacheDir, "record_holder_frame.png").also { f -> FileOutputStream(f).use { result.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            } catch (e: Exception) {
                null
            }
            runOnUiThread {
                if (framed == null) {
                    button.setIsUpdating(false)
                    return@runOnUiThread
                }
                ProfilePhotoFramesTask.addRecordHolderPhotoFrame(viewModel.eventID, framed.absolutePath, object : ProfilePhotoFramesTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        button.setIsUpdating(false)
                        // Marks the frame as applied and has the view model rebuild its items,
                        // which reach the list through the adapterItemsList observer.
                        viewModel.didApplyFrame = true
                        viewModel.buildAdapterItems()
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        // A failed upload shows the server's message in a banner; the framed file
                        // stays in the cache.
                        button.setIsUpdating(false)
                        broadcastBackendFailure(errorMsg, errorType)
                    }
                })
            }
        }.start()
    }

    /**
     * Shared by share and download. An empty URL does nothing, a load failure is swallowed, and
     * onLoaded runs on the UI thread only if the screen is still open.
     */
    private fun loadBitmap(url: String, onLoaded: (Bitmap) -> Unit) {
        if (url.isEmpty()) return
        Thread {
            val bitmap = try { Picasso.get().load(url).get() } catch (e: Exception) { null }
            if (bitmap != null) runOnUiThread { if (!isFinishing) onLoaded(bitmap) }
        }.start()
    }
}
