/*
 * Displays one full-screen page holding either a photo or a video, and lets the user like, comment
 * on, caption, save, share or delete it. The build methods pack the page's parameters into
 * fragment arguments, and the view model factory reads them back. LiveData observers set up in
 * onCreateView push the view model's state into the views, while click handlers call backend
 * helpers and feed the results back to the view model. A local broadcast toggles the menus on
 * every registered page, and a second broadcast refreshes the caption when the attendee list for
 * the same event changes. The Kaltura player is created when media options first arrive, moved
 * into any recreated view, and destroyed in onDestroy, while deletions and closing report back to
 * the host activity through setResult and finish.
 */
package com.ixsaren.event.photo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.kaltura.playkit.PlayerEvent
import com.kaltura.playkit.PlayerState
import com.kaltura.tvplayer.KalturaOvpPlayer
import com.kaltura.tvplayer.KalturaPlayer
import com.kaltura.tvplayer.OVPMediaOptions
import com.kaltura.tvplayer.PlayerInitOptions
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ixsaren.Constants
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.network.EmojiReaction
import com.ixsaren.event.ContentShareReceiver
import com.ixsaren.event.R
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.photo.activities.VideoCaptionActivity
import com.ixsaren.event.photo.misc.KalturaVideoControls
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.event.photo.view_models.PhotoUIViewModel
import com.ixsaren.event.photo.view_models.PhotoUIViewModelFactory
import com.ixsaren.event.tasks.ShareTrackingTask
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.ui.TouchImageView
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhotoUtil
import com.ixsaren.util.SaveImageTask
import com.ixsaren.util.SharingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Shows a single photo or Kaltura video together with its caption, author,
 * like/comment counts and the top and bottom menus.
 */
class PhotoUIFragment : Fragment() {
    /**
     * Holds the argument keys read by the view model factory, the result extra keys and the menu
     * broadcast action. RESULT_IMAGE_PATH has the same string as IMAGE_PATH, so an argument bundle
     * and a result intent use one key for the image path.
     */
    companion object {
        const val EVENT_ID = "event_id"
        const val SLIDE_ID = "slide_id"
        const val PHOTO_TYPE = "photo_type"
        const val IMAGE_PATH = "image_path"
        const val FILE_ID = "file_id"
        const val TOPIC_ID = "topic_id"
        const val HANGOUT_NAME = "hangout_name"
        const val KALTURA_VIDEO_ENTRY_ID = "kaltura_video_entry_id"
        const val SHARE_TEXT = "share_text"
        const val SHOW_MENU = "show_menu"
        /**
         * One action string serves both sending and receiving the local menu toggle broadcast, so
         * any page registered for it reacts to a tap on any page.
         */
        const val BROADCAST_TOGGLE_MENU = "broadcast_toggle_menu"
        const val RESULT_IMAGE_PATH = "image_path"
        const val RESULT_DELETED = "deleted"
        const val RESULT_EXHIBITOR_SLIDE_ID = "result_exhibitor_slide_id"
        const val RESULT_PIC_NOTE_LOCAL_ID = "result_pic_note_local_id"
        const val RESULT_SAVED_FROM_PHOTO_UI = "result_saved_from_photo_ui"
        const val EXHIBITOR_SLIDE_ID = "exhibitor_slide_id"
        const val IS_FROM_BTN_PRESS = "is_from_btn_press"
        const val PHOTO_MESSAGE_ID = "photo_message_id"
        const val IS_SUB_MESSAGE = "is_sub_message"
        const val AUTHOR_PIC = "author_pic"
        const val AUTHOR_NAME = "author_name"
        const val CURRENT_PAGE = "current_page"
        const val TOTAL_PAGE = "total_page"
        const val VIRAL_SHARING_TYPE = "viral_sharing_type"
        const val OUTREACH_CAMPAIGN_THREAD_ID = "outreach_campaign_thread_id"
        const val PIC_NOTE_LOCAL_ID = "pic_note_local_id"

        /**
         * Builds the fragment for a photo posted in an EBB message
         */
        fun build(
            eventID: String,
            imagePath: String,
            kalturaEntryID: String,
            photoID: String,
            topicID: String,
            isSubMessage: Boolean,
            hangoutName: String,
            currentPage: Int,
            totalPage: Int,
            showMenu: Boolean
        ): PhotoUIFragment {
            // Only the keys below are written. Every other argument falls back to its default in
            // the view model factory: SLIDE_ID becomes an empty string, and VIRAL_SHARING_TYPE is
            // absent, which gives null.
            val args = Bundle()
            args.apply {
                putString(EVENT_ID, eventID)
                putString(PHOTO_TYPE, PhotoType.EBB.name)
                putString(IMAGE_PATH, imagePath)
                putString(KALTURA_VIDEO_ENTRY_ID, kalturaEntryID)
                putString(PHOTO_MESSAGE_ID, photoID)
                putString(TOPIC_ID, topicID)
                putString(HANGOUT_NAME, hangoutName)
                putBoolean(IS_SUB_MESSAGE, isSubMessage)
                putBoolean(SHOW_MENU, showMenu)
                putInt(CURRENT_PAGE, currentPage)
                putInt(TOTAL_PAGE, totalPage)
            }
            val fragment = PhotoUIFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the fragment for a photo wall item of the given photo type
         */
        fun build(
            eventID: String,
            phototype: PhotoType,
            imagePath: String,
            kalturaEntryID: String,
            slideID: String,
            currentPage: Int,
            totalPage: Int,
            showMenu: Boolean
        ): PhotoUIFragment {
            // Unlike the EBB builder, this one writes no message, topic, hangout or sub-message
            // keys, so those view model values default to empty strings and false.
            val args = Bundle()
            args.apply {
                putString(SLIDE_ID, slideID)
                putString(EVENT_ID, eventID)
                putString(PHOTO_TYPE, phototype.name)
                putString(IMAGE_PATH, imagePath)
                putString(KALTURA_VIDEO_ENTRY_ID, kalturaEntryID)
                putBoolean(SHOW_MENU, showMenu)
                putInt(CURRENT_PAGE, currentPage)
                putInt(TOTAL_PAGE, totalPage)
            }
            val fragment = PhotoUIFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view model is created on first access from the argument bundle, and each missing key
     * maps to a default. Strings become empty, SHOW_MENU becomes true, pages and PIC_NOTE_LOCAL_ID
     * become 0, and PHOTO_TYPE becomes BASIC. A PHOTO_TYPE or VIRAL_SHARING_TYPE string that names
     * no enum entry makes valueOf throw. requireContext means the first access must happen while
     * the fragment is attached.
     */
    private val viewModel: PhotoUIViewModel by viewModels {
        PhotoUIViewModelFactory(
            arguments?.getString(EVENT_ID) ?: "",
            PhotoType.valueOf(arguments?.getString(PHOTO_TYPE) ?: PhotoType.BASIC.name),
            arguments?.getString(SLIDE_ID) ?: "",
            arguments?.getString(IMAGE_PATH) ?: "",
            arguments?.getString(FILE_ID) ?: "",
            arguments?.getString(KALTURA_VIDEO_ENTRY_ID) ?: "",
            arguments?.getString(SHARE_TEXT) ?: "",
            arguments?.getBoolean(SHOW_MENU, true) ?: true,
            arguments?.getString(AUTHOR_PIC) ?: "",
            arguments?.getString(AUTHOR_NAME) ?: "",
            arguments?.getInt(CURRENT_PAGE) ?: 0,
            arguments?.getInt(TOTAL_PAGE) ?: 0,
            arguments?.getString(HANGOUT_NAME) ?: "",
            arguments?.getString(PHOTO_MESSAGE_ID) ?: "",
            arguments?.getString(TOPIC_ID) ?: "",
            arguments?.getBoolean(IS_SUB_MESSAGE, false) ?: false,
            arguments?.getString(EXHIBITOR_SLIDE_ID) ?: "",
            if (arguments?.containsKey(VIRAL_SHARING_TYPE) == true)
                ImageSharingCoachmarkViewModel.Type.valueOf(
                    arguments?.getString(VIRAL_SHARING_TYPE, ImageSharingCoachmarkViewModel.Type.Leaderboard.toString()) ?: ImageSharingCoachmarkViewModel.Type.Leaderboard.toString()
                ) else null,
            arguments?.getBoolean(IS_FROM_BTN_PRESS, false) ?: false,
            arguments?.getString(OUTREACH_CAMPAIGN_THREAD_ID) ?: "",
            arguments?.getLong(PIC_NOTE_LOCAL_ID, 0) ?: 0,
            requireContext().resources
        )
    }
    // UI related
    private var mProgressBar: ProgressBar? = null
    /**
     * These view references are bound in initUI. Each one stays null if the layout lacks its id or
     * initUI returned early, which is why every use goes through a safe call.
     */
    private var llVideoPlayer: LinearLayout? = null
    private var mIvContent: TouchImageView? = null
    private var mRlTopMenu: RelativeLayout? = null
    private var mLlBottomMenu: LinearLayout? = null
    private var llTopSectionBottomMenu: LinearLayout? = null
    private var mIvEdit: ImageView? = null
    private var mTvCaption: TextView? = null
    private var mLlLike: LinearLayout? = null
    private var mTvLikePhoto: TextView? = null
    private var mIvLikePhoto: ImageView? = null
    private var mPbLikePhoto: ProgressBar? = null
    private var mTvCmtPhoto: TextView? = null
    private var mLlViewAll: LinearLayout? = null
    private var mRlShowCaption: RelativeLayout? = null
    private var mTvLikeNum: TextView? = null
    private var mTvCmtNum: TextView? = null
    private var mSepDot: View? = null
    private var mRlWinPrizeLabel: RelativeLayout? = null
    private var mHorizontalProgressBar: View? = null
    private var mTvIndx: TextView? = null
    private var tvSave: TextView? = null
    private var ivProf: ImageView? = null
    private var tvAuthor: TextView? = null
    private var ivDelete: ImageView? = null
    private var llComment: LinearLayout? = null
    private var llShare: LinearLayout? = null
    private var llAuthor: LinearLayout? = null
    private var llEditDelete: LinearLayout? = null
    // kaltura video related
    private var kvcControls: KalturaVideoControls? = null
    /**
     * The player lives on the fragment, not on the view, so it survives view recreation. Only
     * removePlayer, called from onDestroy, sets it back to null.
     */
    private var player: KalturaPlayer? = null
    // receiver related
    private var mContentShareReceiver: ContentShareReceiver? = null
    /**
     * Refreshes the caption only for a successful attendee list result for this page's event.
     * Event ids are compared ignoring case, and a missing success extra counts as a failure. The
     * receiver is registered in onStart and unregistered in onStop.
     */
    private var attendeesListBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT.equals(action, ignoreCase = true)) {
                val eventId = intent.getStringExtra(GetAttendeeListTask.EVENT_ID)
                if (viewModel.eventID.equals(eventId, ignoreCase = true)) {
                    val success = intent.getBooleanExtra("success", false)
                    if (success) {
                        viewModel.updateCurrentCaptionText()
                    }
                }
            }
        }
    }

    // handles the result of editing a video caption
    private val videoCaptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A null data intent or a missing result_did_delete extra leaves the page open. Only
            // an explicit deletion flag closes the host activity.
            if (data != null && data.getBooleanExtra("result_did_delete", false)) {
                // the video was deleted, so close with an OK result
                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
        }
    }

    /**
     * The order matters. initData starts the view model and its state collection, and initUI must
     * bind the views before setupObservers starts pushing values into them. subForMenu then hooks
     * this page into the shared menu toggle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_screen_slide_page, container, false) as ViewGroup
        initData()
        initUI(rootView)
        setupObservers()
        // The menu receiver is registered once per view creation, replacing any earlier
        // registration, and unregistered in onDestroy.
        subForMenu()
        return rootView
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is dropped with the view and added again
     * on the next onCreateView. Like and comment counts both route to updateLikeCommentUI, which
     * reads the current values of both counts rather than the emitted one.
     */
    private fun setupObservers() {
        viewModel.imageUrlAndID.observe(viewLifecycleOwner, Observer(::updateImageUI))
        viewModel.showMenu.observe(viewLifecycleOwner, Observer { toggleMenuVisibility() })
        viewModel.authorPic.observe(viewLifecycleOwner, Observer(::updateAuthorPicUI))
        viewModel.authorName.observe(viewLifecycleOwner, Observer(::updateAuthorNameUI))
        viewModel.isLiked.observe(viewLifecycleOwner, Observer(::togglePhotoLikedState))
        viewModel.likeNum.observe(viewLifecycleOwner, Observer { updateLikeCommentUI() })
        viewModel.commentNum.observe(viewLifecycleOwner, Observer { updateLikeCommentUI() })
        viewModel.shouldShowCaptionContestUI.observe(viewLifecycleOwner, Observer { updateCaptionContestUI() })
        viewModel.currentPageIdx.observe(viewLifecycleOwner, Observer(::updateCurrentPageNumber))
        viewModel.hasEditAccess.observe(viewLifecycleOwner, Observer(::updateEditAccessUI))
        viewModel.hasDeleteAccess.observe(viewLifecycleOwner, Observer(::updateDeleteAccessUI))
        viewModel.currentCaptionText.observe(viewLifecycleOwner, Observer(::updateCaptionTextUI))
        viewModel.hasSaveAccess.observe(viewLifecycleOwner, Observer(::updateSaveButtonVisibility))
        viewModel.hasShareAccess.observe(viewLifecycleOwner, Observer(::updateShareButtonVisibility))
        viewModel.hasCommentAccess.observe(viewLifecycleOwner, Observer(::updateCommentButtonVisibility))
        viewModel.hasLikeAccess.observe(viewLifecycleOwner, Observer(::updateLikeButtonVisibility))
        viewModel.showTopSectionBottomMenu.observe(viewLifecycleOwner, Observer(::updateShouldShowTopSectionBottomMenu))
        viewModel.kalturaMediaOptions.observe(viewLifecycleOwner, Observer(::updateKalturaVideoUI))
    }

    /**
     * Null options mean there is no video, so the player area and controls hide and the image is
     * left as it is. Otherwise the image hides and one of two paths runs. On the first non-null
     * options a player is built. On a later delivery after the view was recreated, the existing
     * player view is moved into the new container.
     */
    private fun updateKalturaVideoUI(mediaOptions: OVPMediaOptions?) {
        val context = context ?: return
        if (mediaOptions == null) {
            llVideoPlayer?.visibility = View.GONE
            kvcControls?.visibility = View.GONE
            return
        }
        mIvContent?.visibility = View.GONE
        if (player == null) {
            showCircularProgressBar()
            // Autoplay is off, so playback starts only through startVideoPlayerIfAppropriate once
            // the player reports READY while the fragment is resumed. The partner id comes from
            // Constants.
            val initOptions = PlayerInitOptions(Constants.getKalturaPartnerID()).apply {
                setAutoPlay(false)
                useTextureView(true)
            }
            player = KalturaOvpPlayer.create(context, initOptions)
            // Clears any earlier children of the container before adding the player view, so the
            // container holds only this one view.
            llVideoPlayer?.removeAllViews()
            player?.setPlayerView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            llVideoPlayer?.addView(player?.playerView)
            kvcControls?.addPlayer(player)
            // Listeners are registered with this fragment as their key, so removePlayer can drop
            // all of them at once with removeListeners(this).
            player?.addListener(this, PlayerEvent.stateChanged) { stateChangedEvent ->
                // start playing once the player is ready and keep the controls in sync with the player state
                if (stateChangedEvent.newState == PlayerState.READY) {
                    startVideoPlayerIfAppropriate()
                }
                kvcControls?.updatePlayerState(stateChangedEvent.newState)
            }
            // The spinner shown before the player was built stays up until the first playing
            // event. That event also reveals the player area, which onPause may have hidden.
            player?.addListener(this, PlayerEvent.playing) {
                mProgressBar?.visibility = View.GONE
                mIvContent?.visibility = View.GONE
                llVideoPlayer?.visibility = View.VISIBLE
            }
            // A non-null third callback argument is treated as a load error. The toast is deferred
            // with launchWhenResumed, so it appears only while the fragment is resumed and is not
            // shown if the lifecycle ends first.
            player?.loadMedia(mediaOptions) { _, _, element ->
                if (element != null) {
                    // the media failed to load
                    lifecycleScope.launchWhenResumed {
                        mProgressBar?.visibility = View.GONE
                        ToastUtil.showShortToast(activity, R.string.network_failed_msg)
                    }
                }
            }
        } else if (player?.playerView?.parent != llVideoPlayer) {
            // a recreated view gets the existing player
            (player?.playerView?.parent as? ViewGroup)?.removeView(player?.playerView)
            // The player view is detached from its old parent first, because Android views accept
            // only one parent and addView throws for a child that still has one.
            llVideoPlayer?.removeAllViews()
            llVideoPlayer?.addView(player?.playerView)
            kvcControls?.addPlayer(player)
        }
    }

    /**
     * bringToFront draws the spinner above its siblings in the same parent, so it stays visible
     * over the content.
     */
    private fun showCircularProgressBar() {
        mProgressBar?.visibility = View.VISIBLE
        mProgressBar?.bringToFront()
    }

    /**
     * Called from the READY state event. Nothing plays without a loaded media entry, and a player
     * that is already playing is left alone, so kvcControls.resume runs only when play is actually
     * started.
     */
    private fun startVideoPlayerIfAppropriate() {
        // only play while the fragment is resumed
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            player?.takeIf { it.mediaEntry != null }?.let {
                if (!it.isPlaying) {
                    it.play()
                    kvcControls?.resume()
                }
            }
        }
    }

    /**
     * This and the following visibility helpers map a Boolean from the view model's LiveData to
     * VISIBLE or GONE. A hidden button therefore takes no layout space.
     */
    private fun updateShouldShowTopSectionBottomMenu(shouldShow: Boolean) {
        if (shouldShow) {
            llTopSectionBottomMenu?.visibility = View.VISIBLE
        } else {
            llTopSectionBottomMenu?.visibility = View.GONE
        }
    }

    private fun updateSaveButtonVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            tvSave?.visibility = View.VISIBLE
        } else {
            tvSave?.visibility = View.GONE
        }
    }

    private fun updateShareButtonVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            llShare?.visibility = View.VISIBLE
        } else {
            llShare?.visibility = View.GONE
        }
    }

    private fun updateCommentButtonVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            llComment?.visibility = View.VISIBLE
        } else {
            llComment?.visibility = View.GONE
        }
    }

    private fun updateLikeButtonVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            mLlLike?.visibility = View.VISIBLE
        } else {
            mLlLike?.visibility = View.GONE
        }
    }

    /**
     * An empty caption hides both the caption container and the text. A non-empty one shows them
     * and makes the links in the caption clickable. The text itself is set in both cases.
     */
    private fun updateCaptionTextUI(currentCaption: String) {
        val context = context ?: return
        if (currentCaption.isEmpty()) {
            mRlShowCaption?.visibility = View.GONE
            mTvCaption?.visibility = View.GONE
        } else {
            mRlShowCaption?.visibility = View.VISIBLE
            mTvCaption?.visibility = View.VISIBLE
            WebViewActivity.makeLinkClickable(context, mTvCaption ?: return)
        }
        // Runs even for an empty caption, which clears any text left from an earlier caption. HTML
        // markup in the caption is rendered as styled text.
        mTvCaption?.text = Html.fromHtml(currentCaption)
        // Add slide in animation
        mTvCaption?.clearAnimation()
        // Any running animation has just been cleared. The slide-in only runs when the fragment is
        // attached and in caption contest mode, and never for a video.
        if (!isAdded || activity == null || !viewModel.shouldShowCaptionContestUIValue || viewModel.isVideoMode()) {
            return
        }
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left)
        mTvCaption?.startAnimation(animation)
    }

    private fun updateDeleteAccessUI(hasAccess: Boolean) {
        if (hasAccess) {
            ivDelete?.visibility = View.VISIBLE
        } else {
            ivDelete?.visibility = View.GONE
        }
    }

    private fun updateEditAccessUI(hasAccess: Boolean) {
        if (hasAccess) {
            mIvEdit?.visibility = View.VISIBLE
        } else {
            mIvEdit?.visibility = View.GONE
        }
    }

    /**
     * The label is one-based. Page index 0 with a total of 5 shows "1/5". A total of zero, as when
     * TOTAL_PAGE was not passed, makes the label INVISIBLE, so it keeps its space in the layout.
     */
    private fun updateCurrentPageNumber(pageNumber: Int) {
        if (viewModel.totalPageCount > 0) {
            mTvIndx?.text = String.format("%s/%s", pageNumber + 1, viewModel.totalPageCount)
        } else {
            mTvIndx?.visibility = View.INVISIBLE
        }
    }

    /**
     * Contest mode changes three things: the wording of the counts, the win-prize label in the
     * menu, and the comment button, which then reads "add caption" instead of "comment".
     */
    private fun updateCaptionContestUI() {
        if (context == null) {
            return
        }
        // Update like/caption/comment UI
        updateLikeCommentUI()
        // Update menu
        toggleMenuVisibility()

        // Update Comment button UI
        if (viewModel.shouldShowCaptionContestUIValue) {
            mTvCmtPhoto?.text = getString(R.string.btn_photo_add_caption)
        } else {
            mTvCmtPhoto?.text = getString(R.string.btn_photo_cmt_text)
        }
    }

    /**
     * Receives the pair (url, fileID). With both empty, the image view hides and nothing loads.
     * Otherwise the video views hide and a load starts into mTarget. A non-empty fileID takes
     * priority: the file is fetched first, and its uri, or null on failure, is handed to
     * setImageView. The plain url is used only when there is no fileID. The last argument is the
     * outreach campaign thread id when one is set, otherwise the event id.
     */
    private fun updateImageUI(imageUrlAndID: Pair<String, String>) {
        val url = imageUrlAndID.first
        val fileID = imageUrlAndID.second
        if (url.isEmpty() && fileID.isEmpty()) {
            mIvContent?.visibility = View.GONE
            return
        }
        llVideoPlayer?.visibility = View.GONE
        kvcControls?.visibility = View.GONE
        mIvContent?.visibility = View.VISIBLE
        val config: UIUtil.ImageViewConfig = UIUtil.ImageViewConfig()
        // Loading goes through the Picasso target mTarget, whose callbacks hide the spinner that
        // is shown next.
        config.target = mTarget
        showCircularProgressBar()
        mIvContent?.let {
            if (fileID.isNotEmpty() && context != null) {
                FileGetter.getS3File(requireContext(), fileID, object : FileGetter.Callback {
                    override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                        UIUtil.setImageView(
                            context,
                            uri.toString(),
                            R.drawable.ixsaren_image_placeholder,
                            it,
                            config,
                            if (viewModel.outreachCampaignThreadID.isEmpty()) viewModel.eventID else viewModel.outreachCampaignThreadID
                        )
                    }

                    // On failure the same call is made with a null url and the same placeholder
                    // resource.
                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        UIUtil.setImageView(
                            context,
                            null,
                            R.drawable.ixsaren_image_placeholder,
                            it,
                            config,
                            if (viewModel.outreachCampaignThreadID.isEmpty()) viewModel.eventID else viewModel.outreachCampaignThreadID
                        )
                    }
                })
                // Skips the direct url load below, because the image is set later from the file
                // callback.
                return@let
            }
            UIUtil.setImageView(
                context,
                url,
                R.drawable.ixsaren_image_placeholder,
                it,
                config,
                if (viewModel.outreachCampaignThreadID.isEmpty()) viewModel.eventID else viewModel.outreachCampaignThreadID
            )
        }
    }

    /**
     * An empty name hides the author label. Any other name is shown as is.
     */
    private fun updateAuthorNameUI(name: String) {
        if (name.isEmpty()) {
            tvAuthor?.visibility = View.GONE
        } else {
            tvAuthor?.visibility = View.VISIBLE
            tvAuthor?.text = name
        }
    }

    /**
     * The picture loads only while an activity is attached. When detached, the view's visibility
     * is left unchanged.
     */
    private fun updateAuthorPicUI(pic: String) {
        if (pic.isEmpty()) {
            ivProf?.visibility = View.GONE
        } else {
            if (activity != null) {
                ivProf?.let {
                    it.visibility = View.VISIBLE
                    UIUtil.setProfileImageView(activity, pic, it, viewModel.eventID)
                }
            }
        }
    }

    /**
     * The label and the icon's selected state both follow isLiked, so the two always switch
     * together.
     */
    private fun togglePhotoLikedState(isLiked: Boolean) {
        if (context == null) {
            return
        }
        // if this photo is currently liked by me, we display Liked text
        if (isLiked) {
            mTvLikePhoto?.text = requireContext().getString(R.string.btn_photo_liked_text)
            mIvLikePhoto?.isSelected = true
        } else {
            // otherwise, we display Like text
            mTvLikePhoto?.text = requireContext().getString(R.string.btn_photo_like_text)
            mIvLikePhoto?.isSelected = false
        }
    }

    /**
     * Both counts are read from the view model instead of the emitted value, so either observer
     * redraws the whole row. For example, 1 like and 3 comments outside contest mode shows the
     * single-like string, the plural comment string and the dot between them.
     */
    private fun updateLikeCommentUI() {
        if (context == null) {
            return
        }
        val likeNum = viewModel.likeNumValue
        val commentNum = viewModel.commentNumValue
        val isSharedPhoto = viewModel.shouldShowCaptionContestUIValue
        // The whole counts row hides only when both counts are zero. A single like or comment
        // keeps it visible.
        if (likeNum == 0 && commentNum == 0) {
            mLlViewAll?.visibility = View.GONE
        } else {
            mLlViewAll?.visibility = View.VISIBLE
        }

        // Update like number
        if (likeNum > 0) {
            mTvLikeNum?.visibility = View.VISIBLE
            mTvLikeNum?.text = if (likeNum == 1) {
                getString(R.string.btn_photo_detail_like_num_single, likeNum.toString())
            } else {
                getString(R.string.btn_photo_detail_like_num_plural, likeNum.toString())
            }
        } else {
            mTvLikeNum?.visibility = View.GONE
        }

        // Update caption/comment number
        if (commentNum > 0) {
            mTvCmtNum?.visibility = View.VISIBLE
            // In caption contest mode the count is labelled as captions, otherwise as comments,
            // each in its singular form for exactly 1 and its plural form above 1.
            mTvCmtNum?.text = if (commentNum == 1 && isSharedPhoto) {
                getString(R.string.btn_photo_detail_caption_num_single, commentNum.toString())
            } else if (commentNum > 1 && isSharedPhoto) {
                getString(R.string.btn_photo_detail_caption_num_plural, commentNum.toString())
            } else if (commentNum == 1 && !isSharedPhoto) {
                getString(R.string.btn_photo_detail_cmt_num_single, commentNum.toString())
            } else if (commentNum > 1 && !isSharedPhoto) {
                getString(R.string.btn_photo_detail_cmt_num_plural, commentNum.toString())
            } else {
                ""
            }
        } else {
            mTvCmtNum?.visibility = View.GONE
        }

        // Update separation dot
        if (commentNum > 0 && likeNum > 0) {
            mSepDot?.visibility = View.VISIBLE
        } else {
            mSepDot?.visibility = View.GONE
        }
    }

    /**
     * Shows or hides both menus together, based on shouldShowMenu. While the menus are shown, the
     * win-prize label needs both contest mode and a SLIDE photo, and the video controls appear
     * only for videos and are drawn above the player. While the menus are hidden, all four views
     * are gone.
     */
    private fun toggleMenuVisibility() {
        if (viewModel.shouldShowMenu) {
            mRlTopMenu?.visibility = View.VISIBLE
            mLlBottomMenu?.visibility = View.VISIBLE
            if (viewModel.shouldShowCaptionContestUIValue
                && viewModel.photoType == PhotoType.SLIDE
            ) {
                mRlWinPrizeLabel?.visibility = View.VISIBLE
            } else {
                mRlWinPrizeLabel?.visibility = View.GONE
            }
            if (viewModel.getIsVideo()) {
                kvcControls?.visibility = View.VISIBLE
                kvcControls?.bringToFront()
            } else {
                kvcControls?.visibility = View.GONE
            }
        } else {
            mRlTopMenu?.visibility = View.GONE
            mLlBottomMenu?.visibility = View.GONE
            mRlWinPrizeLabel?.visibility = View.GONE
            kvcControls?.visibility = View.GONE
        }
    }

    /**
     * Each registered page flips its own view model's menu flag on every toggle broadcast, and the
     * showMenu observer then redraws the menus.
     */
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BROADCAST_TOGGLE_MENU.equals(action, ignoreCase = true)) {
                viewModel.toggleMenuVisibility()
            }
        }
    }

    /**
     * Unregistering first means a second onCreateView does not leave two registrations. Two
     * registrations would deliver each broadcast twice, and the menu would flip straight back.
     */
    private fun subForMenu() {
        if (context == null) {
            return
        }
        val filter: IntentFilter = IntentFilter().apply { addAction(BROADCAST_TOGGLE_MENU) }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
    }

    /**
     * Initializes the view model and starts collecting its state
     */
    private fun initData() {
        // initialize runs before collection starts. The viewLifecycleOwner is already available
        // during onCreateView. Collection restarts each time the view reaches STARTED and is
        // cancelled when it drops below.
        viewModel.initialize()

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // collect only while the fragment is at least started
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectUiState(this@PhotoUIFragment)
            }
        }
    }

    /**
     * Binds the views and sets up their click listeners
     */
    @SuppressLint("SetTextI18n")
    private fun initUI(rootView: View) {
        // If the fragment is detached, nothing is bound, no listeners are set, and every view
        // field stays null.
        if (context == null) {
            return
        }

        // Assign UI references
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mIvContent = rootView.findViewById(R.id.iv_content)
        mRlTopMenu = rootView.findViewById(R.id.rl_top_menu)
        mLlBottomMenu = rootView.findViewById(R.id.ll_bottom_menu)
        mIvEdit = rootView.findViewById(R.id.iv_edit)
        mTvCaption = rootView.findViewById(R.id.tv_caption)
        mLlLike = rootView.findViewById(R.id.ll_like)
        mTvLikePhoto = rootView.findViewById(R.id.tv_like)
        mIvLikePhoto = rootView.findViewById(R.id.iv_like)
        mPbLikePhoto = rootView.findViewById(R.id.pb_like)
        mTvCmtPhoto = rootView.findViewById(R.id.tv_comment)
        mRlShowCaption = rootView.findViewById(R.id.rl_show_caption)
        mLlViewAll = rootView.findViewById(R.id.ll_view_all)
        mTvLikeNum = rootView.findViewById(R.id.tv_like_num)
        mTvCmtNum = rootView.findViewById(R.id.tv_comment_num)
        mSepDot = rootView.findViewById(R.id.sep_dot)
        mRlWinPrizeLabel = rootView.findViewById(R.id.rl_win_prize)
        mHorizontalProgressBar = rootView.findViewById(R.id.horizontal_progress_bar)
        // This view is declared non-null, so the layout must contain iv_close, or the assignment
        // fails.
        val mIvClose: ImageView = rootView.findViewById(R.id.iv_close)
        mTvIndx = rootView.findViewById(R.id.tv_indx)
        tvSave = rootView.findViewById(R.id.tv_save)
        ivProf = rootView.findViewById(R.id.iv_prof)
        tvAuthor = rootView.findViewById(R.id.tv_author)
        ivDelete = rootView.findViewById(R.id.iv_remove)
        llComment = rootView.findViewById(R.id.ll_comment)
        llShare = rootView.findViewById(R.id.ll_share)
        llAuthor = rootView.findViewById(R.id.ll_author)
        llTopSectionBottomMenu = rootView.findViewById(R.id.ll_top_section_bottom_menu)
        llEditDelete = rootView.findViewById(R.id.ll_edit_delete)
        llVideoPlayer = rootView.findViewById(R.id.ll_video_player)
        kvcControls = rootView.findViewById(R.id.kvc_controls)

        mPbLikePhoto?.let { UIUtil.applyProgressBarTint(it, R.color.white) }
        // Both progress bars start hidden. showCircularProgressBar and deleteSlide reveal them
        // later.
        mProgressBar?.visibility = View.GONE
        mHorizontalProgressBar?.visibility = View.GONE

        // Set listeners
        mIvContent?.setOnClickListener { setActionVisibility() }
        // Taps on the image or the player area send the menu broadcast instead of toggling
        // locally, so every registered page, this one included, handles the tap.
        llVideoPlayer?.setOnClickListener { setActionVisibility() }
        // Back behaves like the close button: the result carries whether a photo was saved on this
        // page. The callback is tied to the view lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val intent = Intent()
                        intent.putExtra(RESULT_SAVED_FROM_PHOTO_UI, viewModel.getHasSavedPhoto())
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                }
        )

        mIvClose.setOnClickListener {
            // The isFinishing check stops a second tap from setting the result again on an
            // activity that is already closing.
            if (activity != null && !requireActivity().isFinishing) {
                val intent = Intent()
                intent.putExtra(RESULT_SAVED_FROM_PHOTO_UI, viewModel.getHasSavedPhoto())
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
        ivDelete?.setOnClickListener { confirmDeletion() }
        // Videos go through the activity result launcher, while photos use request code 10, which
        // is handled in onActivityResult.
        mIvEdit?.setOnClickListener {
            if (viewModel.isVideoMode()) {
                openVideoCaptionActivity()
            } else {
                openPhotoCaptionActivity()
            }
        }
        // Saving first passes through the storage permission check, which may defer the save to
        // onRequestPermissionsResult.
        tvSave?.setOnClickListener { requestStoragePermission() }
        // need to differentiate between ebb photo and photo wall photo
        when (viewModel.photoType) {
            PhotoType.SLIDE -> mLlLike?.setOnClickListener { onLikeBtnClicked() }
            PhotoType.EBB -> mLlLike?.setOnClickListener { onEbbLikeBtnClicked() }
            PhotoType.EXHIBITOR_PROMOTION_FORM,
            PhotoType.BASIC,
            PhotoType.Exhibitor,
            PhotoType.ExhibitorOutreachCampaign,
            PhotoType.ViralSharing,
            PhotoType.Artifact,
            PhotoType.PicNote,
            PhotoType.ExhibitorChatroomWelcome -> {
            }
        }

        llShare?.setOnClickListener {
            if (activity != null && mIvContent != null) {
                // A new share receiver is created on every tap; the previous one is unregistered
                // first, and the latest in onDestroy.
                unSubForContentShareReceiver()
                mContentShareReceiver = ContentShareReceiver(viewModel.eventID, ShareTrackingTask.Source.PHOTO)
                // Shares the bitmap currently held by the image view, with a watermark added and
                // the view model's share text attached. The newly created receiver is passed along
                // with it.
                SharingUtil.shareImageByBitmapWithWatermark(
                        requireActivity(),
                        UIUtil.getBitmapFromImageView(mIvContent ?: return@setOnClickListener),
                        viewModel.eventID,
                        viewModel.shareText,
                        mContentShareReceiver ?: return@setOnClickListener
                )
                Tracking.GATrackPhoto("photo_detail_share_btn_click", viewModel.eventID)
            }
        }
        llComment?.setOnClickListener { openCommentsListActivity() }
        // Tapping the like count opens the liker list only for SLIDE and EBB photos. For every
        // other type the tap does nothing.
        mTvLikeNum?.setOnClickListener {
            when (viewModel.photoType) {
                PhotoType.SLIDE -> openLikerListActivity(PhotoAttendeeListActivity.Type.PhotoWallLiker)
                PhotoType.EBB -> openLikerListActivity(PhotoAttendeeListActivity.Type.EbbLiker)
                PhotoType.EXHIBITOR_PROMOTION_FORM,
                PhotoType.BASIC,
                PhotoType.Exhibitor,
                PhotoType.Artifact,
                PhotoType.ExhibitorOutreachCampaign,
                PhotoType.ViralSharing,
                PhotoType.PicNote,
                PhotoType.ExhibitorChatroomWelcome -> {
                }
            }
        }
        // we need to differentiate between a photo and a video in tagging
        mTvCaption?.setOnClickListener {
            // The tagging list type follows video mode. openLikerListActivity returns early when
            // nobody is tagged.
            openLikerListActivity(if (viewModel.isVideoMode()) PhotoAttendeeListActivity.Type.VideoTagging else PhotoAttendeeListActivity.Type.PhotoWallTagging)
        }
        // Open the comment list
        mTvCmtNum?.setOnClickListener {
            // This opens the same list as the comment button in llComment.
            if (context == null) {
                return@setOnClickListener
            }
            openCommentsListActivity()
        }
    }

    /**
     * Empty lists are filtered out before anything opens. Liker types need at least one like, and
     * tagging types need at least one tagged pid. For example, PhotoWallLiker with likeNumValue 0
     * returns without starting anything. EBB likers are looked up by message and topic ids, and
     * every other type by slide id.
     */
    private fun openLikerListActivity(type: PhotoAttendeeListActivity.Type) {
        if (context == null) return
        // Prevent opening liker activity if the photo has no liker in ebb
        if (type == PhotoAttendeeListActivity.Type.EbbLiker && viewModel.likeNumValue <= 0) {
            return
        }
        // Prevent opening liker activity if the photo has no liker in photo wall
        if (type == PhotoAttendeeListActivity.Type.PhotoWallLiker && viewModel.likeNumValue <= 0) {
            return
        }
        // Prevent opening tagged person activity if the photo has no tagged person at all
        if ((type == PhotoAttendeeListActivity.Type.PhotoWallTagging
                        || type == PhotoAttendeeListActivity.Type.VideoTagging)
                && viewModel.taggedPidsList.isEmpty()
        ) {
            return
        }
        // Set before leaving, so the coming onPause keeps the video position and leaves the player
        // visible. onResume clears the flag again.
        viewModel.didOpenNewActivity = true
        // Open EBB/Photo liker activity
        if (type == PhotoAttendeeListActivity.Type.EbbLiker) {
            startActivity(PhotoAttendeeListActivity.build(requireContext(), viewModel.eventID, type, viewModel.photoMsgID, viewModel.topicID))
            return
        }

        // Open photo wall liker activity, including tagged person in the photo wall
        startActivity(PhotoAttendeeListActivity.build( requireContext(), viewModel.eventID, viewModel.slideID, type))
    }


    /**
     * Like openCommentsListActivity, this sets didOpenNewActivity first so onPause keeps the video
     * state. The result comes back through onActivityResult.
     */
    private fun openPhotoCaptionActivity() {
        val context = context ?: return
        viewModel.didOpenNewActivity = true
        // request code 10: edit caption and tags
        startActivityForResult(PhotoCaptionActivity.buildForEdit(context, viewModel.eventID, viewModel.slideID), 10)
    }

    private fun openVideoCaptionActivity() {
        val context = context ?: return
        viewModel.didOpenNewActivity = true
        videoCaptionLauncher.launch(VideoCaptionActivity.buildForEdit(context, viewModel.eventID, viewModel.slideID))
    }

    /**
     * The comment count returned under code 11 updates the view model, and through it the counts
     * row.
     */
    private fun openCommentsListActivity() {
        val context = context ?: return
        viewModel.didOpenNewActivity = true
        // request code 11: comment list
        startActivityForResult(
                CommentListActivity.build(context, viewModel.eventID, viewModel.slideID, viewModel.isVideoMode()),
                11
        )
    }

    /**
     * Sends the opposite of the current liked state, so a liked photo sends the string form of
     * false. The like row hides behind a small spinner until the callback restores it, which
     * blocks repeat taps. Success only restores the row; this method does not change the liked
     * state or the count. Failure shows the server message as a toast, or the generic network
     * message when the server message is null or empty.
     */
    private fun onLikeBtnClicked() {
        mLlLike?.visibility = View.GONE
        mPbLikePhoto?.visibility = View.VISIBLE
        Slide.handleLikeSharedPhoto(
                viewModel.slideID,
                viewModel.eventID,
                "detail",
                ParsingUtil.boolToString(!viewModel.getIsLiked()),
                object : Slide.Callback {
                    override fun onSuccess(resMap: Map<String, Any>) {
                        mLlLike?.visibility = View.VISIBLE
                        mPbLikePhoto?.visibility = View.GONE
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        mLlLike?.visibility = View.VISIBLE
                        mPbLikePhoto?.visibility = View.GONE
                        if (errorMsg != null && errorMsg.isNotEmpty()) {
                            ToastUtil.showShortToast(activity, errorMsg)
                        } else {
                            ToastUtil.showShortToast(activity, R.string.network_failed_msg)
                        }
                    }
                }
        )
    }

    /**
     * Passes the current liked state and lets the backend toggle it, then updates the counts from
     * the response. The row hides behind the spinner until either callback runs.
     */
    private fun onEbbLikeBtnClicked() {
        mLlLike?.visibility = View.GONE
        mPbLikePhoto?.visibility = View.VISIBLE
        // Send have-liked request to backend
        EmojiReaction.toggleLikeEbbPhoto(
                viewModel.photoMsgID,
                viewModel.isSubMsg,
                viewModel.getIsLiked(),
                viewModel.eventID,
                object : EmojiReaction.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        mLlLike?.visibility = View.VISIBLE
                        mPbLikePhoto?.visibility = View.GONE

                        // Reads messages_interactions, then the entry keyed by photoMsgID, then
                        // its like map holding count and myself. Each missing level defaults to an
                        // empty map, so a response without this message gives count "0" and myself
                        // "no". For example, count "4" leads to updateLikedCount(4).
                        val rawMessagesInteractions: Map<String, Any> =
                                ParsingUtil.safeGetMap(response, "messages_interactions", HashMap<String, Any>())
                        val currentMessageInteractions: Map<String, Any> =
                                ParsingUtil.safeGetMap(rawMessagesInteractions, viewModel.photoMsgID, HashMap<String, Any>())
                        // step 1. we update photo like num
                        val likeMap: Map<String, Any> = ParsingUtil.safeGetMap(currentMessageInteractions, "like", HashMap<String, Any>())
                        viewModel.updateLikedCount(
                                ParsingUtil.stringToInt(ParsingUtil.safeGetStr(likeMap, "count", "0"))
                        )
                        // step 2. we update whether this photo is liked by me
                        viewModel.updateIsLiked(
                                ParsingUtil.stringToBool(ParsingUtil.safeGetStr(likeMap, "myself", "no"))
                        )
                        // step3: persist the interaction result into db
                        val messageInteractions = TopicMessageInteractions()
                        // Stores the same interaction map locally under the message id, with the
                        // topic id set before save.
                        messageInteractions.deserializeRequest(viewModel.photoMsgID, currentMessageInteractions)
                        messageInteractions.setTopicID(viewModel.topicID)
                        messageInteractions.save()
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        mLlLike?.visibility = View.VISIBLE
                        mPbLikePhoto?.visibility = View.GONE
                        // Failures go to the activity-wide failure broadcast instead of a toast.
                        BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                    }
                }
        )
    }

    /**
     * Clearing didOpenNewActivity makes the next onPause treat leaving as a normal exit. In video
     * mode the spinner shows and the menu is forced on; the playing event hides the spinner again.
     */
    override fun onResume() {
        super.onResume()
        // Needed for when user comes back from activity
        viewModel.didOpenNewActivity = false
        if (viewModel.isVideoMode()) {
            showCircularProgressBar()
            viewModel.setShouldShowMenu(true)
        }
        // Forwards the resume to the player, if one exists, after the flag reset.
        player?.onApplicationResumed()
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Slide Detail View")
        // Detect whether attendees list in local database is updated in order to get
        // the attendee objects of tagged person in the photo
        subForAttendeeListUpdates()
    }

    /**
     * Subscribe to get attendee list updates
     */
    private fun subForAttendeeListUpdates() {
        // Paired with unsubForAttendeeListUpdates in onStop, so attendee updates arrive only while
        // the fragment is started.
        if (context == null) {
            return
        }
        val filter = IntentFilter().apply { addAction(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT) }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(attendeesListBroadcastReceiver, filter)
    }

    /**
     * stopTimer runs on every stop, including when another screen covers this one.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stopTimer()
        unsubForAttendeeListUpdates()
    }

    /**
     * Unsubscribe from the attendee list updates receiver
     */
    private fun unsubForAttendeeListUpdates() {
        if (context != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(attendeesListBroadcastReceiver)
        }
    }

    /**
     * Listeners are removed before destroy, so no player event reaches the fragment during
     * teardown. Setting the field to null means updateKalturaVideoUI would build a fresh player,
     * and the view model's media options are reset.
     */
    private fun removePlayer() {
        player?.removeListeners(this)
        player?.destroy()
        player = null
        viewModel.resetKalturaMediaOptions()
    }

    /**
     * Releases what lives for the fragment's lifetime rather than the view's: the menu receiver,
     * the latest share receiver and the player.
     */
    override fun onDestroy() {
        // Unsubscribe from local broadcast receivers
        unsubForMenu()
        unSubForContentShareReceiver()
        removePlayer()
        super.onDestroy()
    }

    /**
     * Unsubscribe from the local receiver for listening to menu bar visibility toggling
     */
    private fun unsubForMenu() {
        if (context == null) {
            return
        }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Uses the Context's unregisterReceiver rather than LocalBroadcastManager. The same catch also
     * swallows requireContext throwing when the fragment is detached.
     */
    private fun unSubForContentShareReceiver() {
        try {
            // This might throw sometimes because the receiver was not registered
            requireContext().unregisterReceiver(mContentShareReceiver)
        } catch (pass: Exception) {
        }
    }

    /**
     * On a normal exit the video rewinds to position 0 and its view hides. When another screen was
     * opened from here, the position and the view stay as they are. The same decision is passed to
     * release on the controls.
     */
    override fun onPause() {
        super.onPause()
        // Unless another screen was opened from here, rewind and hide the video
        if (!viewModel.didOpenNewActivity) {
            player?.seekTo(0)
            llVideoPlayer?.visibility = View.GONE
        }
        kvcControls?.release(!viewModel.didOpenNewActivity)
        player?.onApplicationPaused()
    }

    /**
     * SLIDE items get a title that depends on video mode, while every other type gets a generic
     * message. On confirm only six types act. EBB, BASIC, ExhibitorOutreachCampaign and
     * ViralSharing just dismiss the dialog.
     */
    private fun confirmDeletion() {
        if (context == null) {
            return
        }
        val deleteBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        if (viewModel.photoType == PhotoType.SLIDE) {
            deleteBuilder.setTitle(
                    getString(if (viewModel.isVideoMode()) R.string.slide_deleteAlert_title_video else R.string.slide_deleteAlert_title_photo)
            )
        } else {
            deleteBuilder.setMessage(R.string.msg_sure_to_delete_photo)
        }
        deleteBuilder.setPositiveButton(getString(R.string.generic_delete)) { dialog, _ ->
            when (viewModel.photoType) {
                PhotoType.SLIDE -> deleteSlide()
                PhotoType.EXHIBITOR_PROMOTION_FORM -> deleteExhibitorPromotionPhoto()
                PhotoType.Exhibitor -> deleteExhibitorPhoto()
                PhotoType.Artifact -> deleteArtifactPhoto()
                PhotoType.PicNote -> deletePicNote()
                PhotoType.ExhibitorChatroomWelcome -> deleteExhibitorChatroomWelcomePhoto()
                PhotoType.EBB,
                PhotoType.BASIC,
                PhotoType.ExhibitorOutreachCampaign,
                PhotoType.ViralSharing -> {
                }
            }
            dialog.dismiss()
        }
        deleteBuilder.setNegativeButton(requireContext().getString(R.string.btn_cancel)) { dialog, _ -> dialog.dismiss() }
        deleteBuilder.create().show()
    }

    /**
     * Makes no backend call. The host activity learns of the deletion through RESULT_DELETED plus
     * the image url, then the activity finishes.
     */
    private fun deleteExhibitorPromotionPhoto() {
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra(RESULT_DELETED, true)
        intent.putExtra(RESULT_IMAGE_PATH, viewModel.imageUrl)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Same result pattern, with the item identified by exhibitorSlideID.
     */
    private fun deleteExhibitorPhoto() {
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra(RESULT_DELETED, true)
        intent.putExtra(RESULT_EXHIBITOR_SLIDE_ID, viewModel.exhibitorSlideID)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Same result pattern as the promotion photo, with the item identified by its image url.
     */
    private fun deleteArtifactPhoto() {
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra(RESULT_DELETED, true)
        intent.putExtra(RESULT_IMAGE_PATH, viewModel.imageUrl)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Same result pattern, with the item identified by the pic note's local id.
     */
    private fun deletePicNote() {
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra(RESULT_DELETED, true)
        intent.putExtra(RESULT_PIC_NOTE_LOCAL_ID, viewModel.picNoteLocalId)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Only the deleted flag is returned, with no identifier.
     */
    private fun deleteExhibitorChatroomWelcomePhoto() {
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra(RESULT_DELETED, true)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Only SLIDE deletions call the backend here. The horizontal bar shows during the request.
     * Success closes the host with OK and no extras. Failure keeps the page open and broadcasts
     * the error.
     */
    private fun deleteSlide() {
        if (context == null) {
            return
        }
        mHorizontalProgressBar?.visibility = View.VISIBLE
        Slide.deleteSlide(viewModel.eventID, viewModel.slideID, object : Slide.Callback {
            override fun onSuccess(resMap: Map<String, Any>) {
                mHorizontalProgressBar?.visibility = View.GONE
                if (activity != null) {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                mHorizontalProgressBar?.visibility = View.GONE
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * Handles code 11 from the comment list and code 10 from photo caption editing, and ignores
     * any result that is not OK. Video caption editing returns through videoCaptionLauncher
     * instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (context == null) {
            return
        }
        when (requestCode) {
            // The comment list returns the count as a string extra, which is parsed into an int.
            11 ->
                viewModel.updateCommentCount(ParsingUtil.stringToInt(data?.getStringExtra("comment_num")))
            10 ->
                data?.let {
                    if (it.getBooleanExtra("result_did_delete", false)) {
                        // The image was deleted, so close with an OK result
                        if (activity != null) {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    } else {
                        // Update caption or leave it blank
                        viewModel.photoCaption = ParsingUtil.safeGet(it.getStringExtra("result_caption"), "")

                        // Tagged pids arrive as a JSON string list. A null parse falls back to an
                        // empty list, and an empty list makes taps on the caption open nothing.
                        val taggedPersonList = JSONUtil.stringListFromJson(it.getStringExtra("result_tagged_list"))
                        viewModel.taggedPidsList = ParsingUtil.safeGet(
                                taggedPersonList,
                                ArrayList()
                        )
                        // Update caption
                        viewModel.updateCurrentCaptionText()

                        // Update the comment number
                        val totalCommentNumber = ParsingUtil.stringToInt(it.getStringExtra("result_total_comment"))
                        // The editor's total comment count replaces the one in the view model.
                        viewModel.updateCommentCount(totalCommentNumber)
                        // Update the image in the case that a new cropped image has been provided.
                        val imagePath = it.getStringExtra("result_edited_image_url") ?: ""

                        // Keep the original image url when no edited image url came back
                        if (imagePath.isNotEmpty()) {
                            viewModel.updateImageUrl(imagePath)
                        }
                    }
                }
        }
    }

    /**
     * A non-empty hangout name selects the Hangout save mode, otherwise Normal. The save runs on
     * the thread pool, and the saved flag is set right away without waiting for it to finish, so
     * closing afterwards reports true. A coachmark may then open, but only when the image view
     * yields a bitmap.
     */
    private fun startSaveImageTask() {
        if (context != null) {
            val task: SaveImageTask.TaskType =
                    if (viewModel.hangoutName.isNotEmpty()) {
                        SaveImageTask.TaskType.Hangout
                    } else {
                        SaveImageTask.TaskType.Normal
                    }
            SaveImageTask(
                    context,
                    viewModel.imageUrl,
                    viewModel.fileID,
                    task,
                    viewModel.eventID
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            viewModel.setHasSavedPhoto()
            mIvContent?.let {
                val bitmap = UIUtil.getBitmapFromImageView(it)
                if (bitmap != null) {
                    openPhotoSharingCoachmark(bitmap)
                }
            }
        }
    }

    /**
     * Adds a watermark to the bitmap, turns it into a file path, and opens the social sharing
     * coachmark unless the user opted out for this event. A null file path or a null intent ends
     * the flow without any message.
     */
    private fun openPhotoSharingCoachmark(bitmap: Bitmap) {
        if (viewModel.hangoutName.isEmpty()) { // Photo Sharing Coachmark is only for Social Activities
            return
        }
        if (context == null) {
            return
        }
        val addWatermarkBitmap = PhotoUtil.addWatermarkToBitmapfile(
                bitmap,
                viewModel.eventID,
                requireContext(),
                android.R.color.white
        )
        val fileNamePath: String = SharingUtil.getFileNameFromBitmap(requireContext(), addWatermarkBitmap) ?: return
        if (EventUtil.getDontAskSharePhotoAgain(viewModel.eventID)) {
            return
        }
        val shareText: String = SharingUtil.getShareMessageText(requireContext(), viewModel.eventID, "")

        val topicName = ParsingUtil.safeGet(viewModel.hangoutName, "")

        val photoSharingCoachmarkActivityIntent = PhotoSharingOnSocialPlatformsCoachMarkActivity.build(
                requireContext(),
                fileNamePath,
                shareText,
                viewModel.eventID,
                topicName,
                PhotoSharingOnSocialPlatformsCoachMarkActivity.Type.SocialActivityPhotoSharing
        )

        photoSharingCoachmarkActivityIntent?.let { startActivity(it) }
    }


    /**
     * On Android 10 (API 29) and later, saving proceeds without WRITE_EXTERNAL_STORAGE. Below
     * that, the permission is checked and, if missing, requested with code 1, and the save
     * finishes in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        if (activity == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startSaveImageTask()
        } else {
            if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
            ) {
                startSaveImageTask()
            } else {
                // request code 1: write storage permission
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Requires exactly one result, and that it is granted. A cancelled request returns an
            // empty array, which counts as denied and triggers the warning broadcast.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSaveImageTask()
            } else {
                if (context != null) {
                    val message = requireContext().getString(R.string.permission_denied)
                    BoostActivity.broadcastUpdate(message, BoostActivity.UpdateType.Warning)
                }
            }
        }
    }

    /**
     * Broadcasts instead of toggling locally. This page's own receiver handles the broadcast like
     * any other registered page's.
     */
    private fun setActionVisibility() {
        if (context == null) {
            return
        }
        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent(BROADCAST_TOGGLE_MENU))
    }

    /**
     * Where this UI is used; decides which actions it offers
     */
    enum class PhotoType {
        /**
         * Entries are stored by name in PHOTO_TYPE and parsed back with valueOf, so renaming an
         * entry breaks argument bundles built with the old name.
         */
        SLIDE,
        BASIC,
        EBB,
        EXHIBITOR_PROMOTION_FORM,
        Exhibitor,
        Artifact,
        ExhibitorOutreachCampaign,
        ViralSharing,
        PicNote,
        ExhibitorChatroomWelcome
    }

    /**
     * Held in a field so it stays reachable while loads are pending, because Picasso keeps only a
     * weak reference to a Target. Both callbacks hide the spinner that updateImageUI showed.
     */
    private val mTarget: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            mProgressBar?.visibility = View.GONE
            mIvContent?.setImageBitmap(bitmap)
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            // Without an error drawable the spinner stays visible and the image view keeps
            // whatever it showed before.
            if (errorDrawable != null) {
                mProgressBar?.visibility = View.GONE
                mIvContent?.setImageDrawable(errorDrawable)
            }
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
}
