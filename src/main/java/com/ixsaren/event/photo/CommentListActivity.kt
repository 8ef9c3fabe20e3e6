/*
 * Lists a shared slide's comments from the local PhotoDatabase and keeps that store current from
 * the server. A collector on the comment DAO's flow for the slide redraws the list, the empty view
 * and the activity result whenever the stored rows change. fetchComments runs at start, on
 * pull-to-refresh and after a successful post. It replaces the slide's stored comments with the
 * server's and updates the photo's comment total, which the collector then shows. Posting sends
 * the trimmed text and, on success, clears the box and fetches again.
 */
package com.ixsaren.event.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityCommentListBinding
import com.ixsaren.event.databinding.PhotoCommentListItemBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.model.db.photo.PhotoComment
import com.ixsaren.model.db.photo.PhotoDatabase
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Util
import kotlinx.coroutines.launch

/**
 * The comments of a shared photo or video, with a box to post one. The result carries the
 * comment count as "comment_num".
 */
class CommentListActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SLIDE_ID = "slide_id"
        private const val IS_VIDEO = "is_video"

        fun build(context: Context, eventID: String, slideID: String, isVideo: Boolean): Intent =
            Intent(context, CommentListActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(SLIDE_ID, slideID).putExtra(IS_VIDEO, isVideo)
    }

    private lateinit var binding: ActivityCommentListBinding
    /**
     * The adapter below reads this list for its item count and its rows.
     */
    private val comments = ArrayList<PhotoComment>()
    private var eventID = ""
    private var slideID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        slideID = intent.getStringExtra(SLIDE_ID) ?: ""
        binding.lvItems.layoutManager = LinearLayoutManager(this)
        binding.lvItems.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { fetchComments() }
        // The counter shows the raw length, spaces included, while postComment trims the text
        // before sending.
        binding.etComment.doAfterTextChanged { binding.tvCharCount.text = (it?.length ?: 0).toString() }
        binding.tvPost.setOnClickListener { postComment() }
        // Each emission also resets the result, so finishing at any point returns the latest
        // stored count.
        lifecycleScope.launch {
            PhotoDatabase.getInstance().photoCommentDAO().select(slideID).collect {
                comments.clear()
                comments.addAll(it)
                adapter.notifyDataSetChanged()
                binding.llEmpty.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
                setResult(Activity.RESULT_OK, Intent().putExtra("comment_num", comments.size.toString()))
            }
        }
        fetchComments()
    }

    /**
     * The server's comments are not shown directly. They replace the slide's stored rows in one
     * deleteAndInsert, and the collector started in onCreate then redraws the list.
     */
    private fun fetchComments() {
        binding.progressBar.visibility = View.VISIBLE
        RetrofitService.getInterface().getSlidesComments(eventID, slideID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    // A response without a comments array gives an empty list, which clears the
                    // stored comments and sets the photo's total to 0.
                    val list = ParsingUtil.safeGetArrayMap(response, "comments", ArrayList()).map {
                        PhotoComment().apply { deserializeRequest(slideID, it) }
                    }
                    lifecycleScope.launch {
                        val db = PhotoDatabase.getInstance()
                        db.photoCommentDAO().deleteAndInsert(slideID, list)
                        db.photoDAO().updateTotalComment(slideID, list.size)
                    }
                }

                override fun onFailure() {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            })
    }

    /**
     * Blank or whitespace-only input sends nothing. Post is disabled while the request runs and
     * re-enabled on either outcome; the text box is cleared only on success.
     */
    private fun postComment() {
        val comment = binding.etComment.text.toString().trim()
        if (comment.isEmpty()) return
        binding.tvPost.isEnabled = false
        RetrofitService.getInterface().postPhotoComment(eventID, slideID, comment, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    binding.tvPost.isEnabled = true
                    binding.etComment.setText("")
                    fetchComments()
                }

                override fun onFailure() {
                    binding.tvPost.isEnabled = true
                    // The failure broadcast uses the error message and type held by the response
                    // handler.
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    private class CommentHolder(val binding: PhotoCommentListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This property is initialized with the instance, before onCreate runs, so onCreate can attach
     * it even though it is declared further down.
     */
    private val adapter = object : RecyclerView.Adapter<CommentHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommentHolder(PhotoCommentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = comments.size

        override fun onBindViewHolder(holder: CommentHolder, position: Int) {
            val comment = comments[position]
            holder.binding.tvName.text = comment.authorName
            holder.binding.tvComment.text = comment.comment
            // The timestamp is shown as relative time-ago text.
            holder.binding.tvTs.text = Util.getTimeAgo(this@CommentListActivity, comment.ts)
            UIUtil.setProfileImageView(this@CommentListActivity, comment.authorPic, holder.binding.ivProf, eventID)
        }
    }
}
