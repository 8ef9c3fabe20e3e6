/*
 * Shows an event's video gallery. A view model loads rows from the local database and syncs them
 * with the server, and the activity copies each emitted row list into the list the adapter shares.
 * A background list task reports its result through a local broadcast: on success the view model
 * reloads, and on failure the backend error is broadcast. Tapping a video opens it in a web view
 * or a full-screen player, depending on its service. Likes go straight to the API, and the row is
 * updated in place when the call returns.
 */
package com.ixsaren.event.expo.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityVideoGalleryBinding
import com.ixsaren.event.expo.video.lists.VideoGalleryAdapter
import com.ixsaren.event.expo.video.lists.VideoGalleryAdapterItem
import com.ixsaren.event.expo.video.tasks.GetVideoGalleryListTask
import com.ixsaren.event.expo.video.view_models.VideoGalleryViewModel
import com.ixsaren.event.expo.video.view_models.VideoGalleryViewModelFactory
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.FullScreenNonEmbeddedVideoActivityWithActionTracking
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService

class VideoGalleryActivity : BoostActivity(), VideoGalleryAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TITLE = "title"

        /**
         * The title may be null, and onCreate then leaves the page title as it is.
         */
        fun build(context: Context, eventID: String, title: String?): Intent {
            val intent = Intent(context, VideoGalleryActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(TITLE, title)
            return intent
        }
    }

    private lateinit var binding: ActivityVideoGalleryBinding
    private lateinit var viewModel: VideoGalleryViewModel
    private lateinit var adapter: VideoGalleryAdapter
    /**
     * This stays empty when the launching Intent carries no event ID.
     */
    private var mEventID = ""
    /**
     * The adapter holds this same list, so the observer replaces its contents rather than the
     * reference.
     */
    private val mItems = ArrayList<VideoGalleryAdapterItem>()

    /**
     * Receives the gallery list task's result. It reports the fetch to the view model before
     * handling success or failure, so that call happens in both cases.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onVideosListFetched()
            if (intent.getBooleanExtra(GetVideoGalleryListTask.SUCCESS, false)) {
                viewModel.reload()
            } else {
                broadcastBackendFailure(intent.getStringExtra(GetVideoGalleryListTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(GetVideoGalleryListTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mEventID = intent.getStringExtra(EVENT_ID) ?: ""
        intent.getStringExtra(TITLE)?.let { setPageTitle(it) }

        // The factory passes the event ID to the view model, and the provider keeps the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, VideoGalleryViewModelFactory(mEventID))[VideoGalleryViewModel::class.java]
        adapter = VideoGalleryAdapter(this, mItems, this)
        binding.rvVideosList.layoutManager = LinearLayoutManager(this)
        binding.rvVideosList.adapter = adapter

        // Each emission replaces the whole row list and redraws it. An empty list shows the empty
        // screen instead.
        viewModel.adapterItemsList.observe(this) { items ->
            mItems.clear()
            mItems.addAll(items)
            adapter.notifyDataSetChanged()
            binding.emptyScreen.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.isSyncing.observe(this) { syncing ->
            binding.topProgressBar.visibility = if (syncing) View.VISIBLE else View.GONE
            // Only the end of a sync stops the pull-to-refresh spinner. The start of a sync leaves
            // the spinner to the swipe gesture.
            if (!syncing) binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }

        // The receiver is registered before the first sync starts, so that sync's result broadcast
        // is not missed. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetVideoGalleryListTask.GET_VIDEO_GALLERY_LIST_TASK_RESULT))
        // Loads the cached videos first, then asks for a server sync.
        viewModel.loadVideosFromDB()
        viewModel.syncWithServer()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Takes the URL, embedded URL and service from whichever video the row holds, preferring the
     * embedded URL. For example, an exhibitor row with no embedded URL but a page URL uses the
     * page URL as its target. A row with neither URL does nothing.
     */
    override fun onVideoClicked(item: VideoGalleryAdapterItem) {
        val isExhibitor = item.type == VideoGalleryAdapterItem.Type.ExhibitorVideo
        val url = if (isExhibitor) item.exhibitorVideo.url else item.programVideo.url
        val embeddedUrl = if (isExhibitor) item.exhibitorVideo.embeddedUrl else item.programVideo.embeddedUrl
        val service = EmbeddedVideoHelpers.VideoService.fromString(if (isExhibitor) item.exhibitorVideo.service else item.programVideo.service)
        val target = embeddedUrl.ifEmpty { url }
        if (target.isEmpty()) return
        // A YouTube or Vimeo video plays in the embedded player (a booth's video counts as a view of the booth),
        // any other opens its page.
        if (service == EmbeddedVideoHelpers.VideoService.Other) {
            startActivity(WebViewActivity.build(this, target, true, true))
        } else if (isExhibitor) {
            startActivity(FullScreenNonEmbeddedVideoActivityWithActionTracking.build(this, mEventID, item.exhibitorVideo.exhibitorID,
                FullScreenNonEmbeddedVideoActivityWithActionTracking.VideoSource.Exhibitor, service, target,
                FullScreenNonEmbeddedVideoActivityWithActionTracking.VideoType.Video, item.exhibitorVideo.exhibitorName))
        } else {
            // A program video loads in a web view titled with the session title. HTML for the
            // target and service is added to that intent.
            val intent = WebViewActivity.build(this, target, item.programVideo.sessionTitle, false, false)
            EmbeddedVideoHelpers.addHtmlContentToIntent(this, intent, target, service)
            startActivity(intent)
        }
    }

    /**
     * Ignores taps while a request for the row is in flight. An exhibitor video can only be liked,
     * never unliked. A program video switches between like and unlike according to its current
     * liked flag.
     */
    override fun onLikeClicked(item: VideoGalleryAdapterItem) {
        if (item.isLiking) return
        val isExhibitor = item.type == VideoGalleryAdapterItem.Type.ExhibitorVideo
        if (isExhibitor && item.liked) return
        // Marks the row busy and redraws it before the call, so further taps are ignored until the
        // call ends.
        item.isLiking = true
        adapter.notifyDataSetChanged()
        val params = RetrofitService.composeRequestParams()
        val call = if (isExhibitor) RetrofitService.getInterface().likeExhibitor(mEventID, item.exhibitorVideo.exhibitorID, params)
            else if (item.liked) RetrofitService.getInterface().unLikeSession(mEventID, item.programVideo.sessionID, params)
            else RetrofitService.getInterface().likeSession(mEventID, item.programVideo.sessionID, params)
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                item.isLiking = false
                // The count changes before the flag flips: a liked row loses one and an unliked
                // row gains one. For example, a liked row at 5 becomes an unliked row at 4.
                item.likeCount += if (item.liked) -1 else 1
                item.liked = !item.liked
                // An exhibitor like is saved to the local database as liked. A session change is
                // picked up by a fresh server sync instead.
                if (isExhibitor) viewModel.updateLikeStatusInDB(item.exhibitorVideo.exhibitorID, true)
                else viewModel.syncWithServer()
                adapter.notifyDataSetChanged()
            }

            // On failure the row is only unblocked, and liked and likeCount stay unchanged.
            override fun onFailure() {
                item.isLiking = false
                adapter.notifyDataSetChanged()
                broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
