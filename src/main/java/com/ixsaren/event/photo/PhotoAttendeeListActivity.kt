/*
 * Builds one attendee list from PIDs, and Type decides where those come from. Photo-wall likes
 * come from PhotoDatabase, refreshed by a server fetch. EBB likes come from the topic-message
 * interactions store, and photo or video tags come from the stored photo's tagged PIDs. Every
 * source feeds show, which turns PIDs into rows through AttendeeDAO and adds a leading like-count
 * row for liker lists. Tapping a person opens DetailActivity, and the bookmark button toggles
 * bookmarking through BookmarkAttendeeTask and writes the new status into AttendeeDAO.
 */
package com.ixsaren.event.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.activities.SimpleAttendeesListActivity
import com.ixsaren.agenda.lists.details.SimpleAttendeeListAdapter
import com.ixsaren.agenda.lists.details.SimpleAttendeeListAdapterItem
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.event.databinding.ActivityLikerListBinding
import com.ixsaren.misc.BookmarkAttendeeTask
import com.ixsaren.model.db.photo.PhotoDatabase
import com.ixsaren.model.db.photo.PhotoLike
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import kotlinx.coroutines.launch

/**
 * The people who liked a photo (photo wall or EBB message) or are tagged in a photo or video.
 */
class PhotoAttendeeListActivity : BoostActivity(), SimpleAttendeeListAdapter.InteractionHandler {

    enum class Type { PhotoWallLiker, EbbLiker, PhotoWallTagging, VideoTagging }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SLIDE_ID = "slide_id"
        private const val MSG_ID = "msg_id"
        private const val TOPIC_ID = "topic_id"
        private const val TYPE = "type"

        /**
         * Used for EBB likes: the message is identified by msgID and topicID, and no slide ID is
         * set.
         */
        fun build(context: Context, eventID: String, type: Type, msgID: String, topicID: String): Intent =
            Intent(context, PhotoAttendeeListActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(TYPE, type.name).putExtra(MSG_ID, msgID).putExtra(TOPIC_ID, topicID)

        /**
         * Used for photo-wall likes and tags, which are identified by the slide alone.
         */
        fun build(context: Context, eventID: String, slideID: String, type: Type): Intent =
            Intent(context, PhotoAttendeeListActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(TYPE, type.name).putExtra(SLIDE_ID, slideID)
    }

    private lateinit var binding: ActivityLikerListBinding
    private lateinit var adapter: SimpleAttendeeListAdapter
    private val items = ArrayList<SimpleAttendeeListAdapterItem>()
    private var eventID = ""
    private var slideID = ""
    private var type = Type.PhotoWallLiker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLikerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        slideID = intent.getStringExtra(SLIDE_ID) ?: ""
        // Matched against the enum name that build writes; a missing or unknown value falls back
        // to PhotoWallLiker.
        type = Type.values().firstOrNull { it.name == intent.getStringExtra(TYPE) } ?: Type.PhotoWallLiker
        adapter = SimpleAttendeeListAdapter(this, items, SimpleAttendeesListActivity.Type.Likes, this, eventID)
        binding.shimmerRvList.layoutManager = LinearLayoutManager(this)
        binding.shimmerRvList.adapter = adapter
        binding.llNetworkInstr.visibility = View.GONE
        // Retry always refetches photo-wall likers, and only a failure of that fetch shows it.
        binding.tvRetry.setOnClickListener { fetchLikers() }
        when (type) {
            Type.PhotoWallLiker -> {
                // The stored likes show at once and again whenever fetchLikers stores the server's
                // copy; a slide with no stored likes shows an empty list.
                lifecycleScope.launch {
                    PhotoDatabase.getInstance().photoLikeDAO().select(slideID).collect { show(it?.pids ?: emptyList(), true) }
                }
                fetchLikers()
            }
            Type.EbbLiker -> {
                // Read once and synchronously, with no server fetch. A break anywhere in the
                // interactions, like or users chain gives an empty list.
                val inters = TopicMessageInteractionsDAO.getInstance()
                    .get(intent.getStringExtra(MSG_ID) ?: "", intent.getStringExtra(TOPIC_ID) ?: "")
                show(inters?.namedInteractions?.get("like")?.usersList?.map { it.pid } ?: emptyList(), true)
            }
            // Tagged lists come only from the stored photo and get no like-count row.
            Type.PhotoWallTagging, Type.VideoTagging -> lifecycleScope.launch {
                show(PhotoDatabase.getInstance().photoDAO().getPhotoSuspend(slideID)?.taggedPIDs ?: emptyList(), false)
            }
        }
    }

    /**
     * The response is stored rather than shown; the photoLikeDAO collector started in onCreate
     * redraws the list.
     */
    private fun fetchLikers() {
        binding.tvRetry.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().getSlideLikerList(eventID, slideID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    binding.progressBar.visibility = View.GONE
                    val like = PhotoLike().apply { deserialize(response) }
                    // The photo ID is set after deserializing so the stored row is keyed to this
                    // slide, which is the key the collector selects on.
                    like.photoID = slideID
                    lifecycleScope.launch { PhotoDatabase.getInstance().photoLikeDAO().insertOrReplace(like) }
                }

                override fun onFailure() {
                    binding.progressBar.visibility = View.GONE
                    binding.tvRetry.visibility = View.VISIBLE
                }
            })
    }

    /**
     * The count row and the empty view both follow the PIDs, not the people kept. For example, 3
     * PIDs with one unknown to AttendeeDAO give a count of 3 and two rows of people.
     */
    private fun show(pids: List<String>, withLikeCount: Boolean) {
        items.clear()
        if (withLikeCount) items.add(SimpleAttendeeListAdapterItem(pids.size))
        // People missing from the local attendee list are left out.
        pids.mapNotNullTo(items) { pid -> AttendeeDAO.getInstance().get(pid)?.let { SimpleAttendeeListAdapterItem(it) } }
        adapter.notifyDataSetChanged()
        binding.wesNoLikersYet.visibility = if (pids.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onAttendeeClicked(item: SimpleAttendeeListAdapterItem) {
        // Items with an empty PID open nothing.
        if (item.pid.isEmpty()) return
        // Only the ID and the event ID are set before this attendee is serialized for
        // DetailActivity under its extra key.
        val attendee = Attendee()
        attendee.setID(item.pid)
        attendee.setEventID(eventID)
        startActivity(Intent(this, DetailActivity::class.java)
            .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize()))
    }

    /**
     * A tap while a request is still running is ignored. The item is marked as bookmarking and
     * redrawn first. On success it switches to the requested state and the status is saved to
     * AttendeeDAO; on failure only the bookmarking flag is cleared and the error is broadcast.
     */
    override fun onBookmarkButtonClicked(item: SimpleAttendeeListAdapterItem) {
        if (item.isBookmarking) return
        val action = if (item.isBookmarked) BookmarkAttendeeTask.Type.UNBOOKMARK else BookmarkAttendeeTask.Type.BOOKMARK
        item.isBookmarking = true
        adapter.notifyDataSetChanged()
        BookmarkAttendeeTask.bookmarkAttendee(item.pid, action, "", eventID, object : BookmarkAttendeeTask.Callback {
            override fun onSuccess(response: Map<String?, Any?>) {
                item.isBookmarking = false
                item.setIsBookmarkedForAttendee(action == BookmarkAttendeeTask.Type.BOOKMARK)
                AttendeeDAO.getInstance().setBookmarkedStatus(eventID, item.pid, action.toStatusString())
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                item.isBookmarking = false
                adapter.notifyDataSetChanged()
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    // More options only show for group chat members, which this list has none of.
    override fun onMoreOptionsBtnClicked(item: SimpleAttendeeListAdapterItem) {}

    // The select button only shows when setting up a private meeting.
    override fun onSelectButtonClicked(item: SimpleAttendeeListAdapterItem) {}
}
