/*
 * Shows the booth's recorded video and handouts as rows in a RecyclerView, with the adapter
 * defined below. The rows come from the booth that ExhibitingBoothProfileViewModel (MyBooth) reads
 * from local storage. load() rebuilds the items list from that data, at creation and whenever a
 * launched editor returns. Adding a handout first asks MyBooth for a form URL, then opens that URL
 * in a web view. Opening a handout downloads it through FileGetter and shows it in a document
 * viewer or a PDF preview. The progress bar is visible only while one of those two requests runs.
 * Continue moves on to page 4.
 */
package com.ixsaren.event.expo.exhibitor_booth_setup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExhibitorBoothSetup3Binding
import com.ixsaren.event.databinding.ExhibitorBoothSetupAddVideoButtonBinding
import com.ixsaren.event.databinding.ExhibitorBoothSetupHandoutButtonBinding
import com.ixsaren.event.databinding.ExhibitorBoothSetupHandoutHeaderBinding
import com.ixsaren.event.databinding.ExhibitorBoothSetupHandoutItemBinding
import com.ixsaren.event.databinding.ExhibitorBoothSetupRecordedShowcaseBinding
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.expo.ExhibitingBoothProfileActivity
import com.ixsaren.event.expo.MyBoothProfileAddTextActivity
import com.ixsaren.event.expo.exhibitor_booth_setup.lists.ViewHolderExhibitorBoothSetupVideoHeader
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.event.expo.view_models.ExhibitingBoothProfileViewModel
import com.ixsaren.event.expo.view_models.ExhibitingBoothProfileViewModelFactory
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModel
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil

/**
 * Third page of the booth set-up: the booth's recorded video (added or edited in its form) and its
 * handouts (added in the handout web form), read from the booth that the second page loaded.
 */
class ExhibitorBoothSetupActivity3 : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        /**
         * These are row view-type codes, returned by getItemViewType and switched on in
         * onCreateViewHolder. ADD_HANDOUT is handled by that switch's else branch.
         */
        private const val VIDEO_HEADER = 0
        private const val RECORDED_VIDEO = 1
        private const val ADD_VIDEO = 2
        private const val HANDOUT_HEADER = 3
        private const val HANDOUT = 4
        private const val ADD_HANDOUT = 5

        fun build(context: Context, eventID: String): Intent =
            Intent(context, ExhibitorBoothSetupActivity3::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityExhibitorBoothSetup3Binding
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitingBoothProfileViewModel by viewModels {
        ExhibitingBoothProfileViewModelFactory(eventID, ExhibitingBoothProfileActivity.Type.MyBooth)
    }
    /** The rows: a view type and, for a handout, its map. */
    private val items = ArrayList<Pair<Int, Map<String, Any>>>()

    /**
     * Any return refreshes the rows, whatever the result code, because the video form or the
     * handout web form may have changed the booth.
     */
    private val refreshOnResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { load() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorBoothSetup3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBar.visibility = View.GONE
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        binding.rvItems.adapter = Adapter()
        binding.btnContinue.setOnClickListener {
            startActivity(ExhibitorBoothSetupActivity4.build(this, eventID))
            // Finishing keeps Back on page 4 from returning to this page.
            finish()
        }
        load()
    }

    private fun load() {
        // The local booth is reloaded and the UI state refreshed before the rows are rebuilt, so
        // recordedVideo and mExhibitor are current; nothing is fetched from the server here.
        viewModel.loadFromLocal()
        viewModel.refreshUI()
        items.clear()
        items.add(VIDEO_HEADER to emptyMap())
        // Exactly one video row is added: the add button when there is no recorded video,
        // otherwise the video itself.
        items.add((if (viewModel.recordedVideo == null) ADD_VIDEO else RECORDED_VIDEO) to emptyMap())
        items.add(HANDOUT_HEADER to emptyMap())
        // A null booth or handout list adds no handout rows. For example, a recorded video with
        // two handouts gives six rows: VIDEO_HEADER, RECORDED_VIDEO, HANDOUT_HEADER, HANDOUT,
        // HANDOUT, ADD_HANDOUT; with no video and no handouts, there are four rows.
        viewModel.mExhibitor?.handouts?.forEach { items.add(HANDOUT to it) }
        items.add(ADD_HANDOUT to emptyMap())
        // A full refresh is used because the number and kinds of rows can change between loads.
        binding.rvItems.adapter?.notifyDataSetChanged()
    }

    private fun editRecordedVideo() {
        // The same form handles both adding and editing, prefilled with the booth's current
        // RecordedVideo values.
        refreshOnResult.launch(MyBoothProfileAddTextActivity.build(this, eventID, MyBoothProfileAddTextViewModel.FormType.RecordedVideo,
            HashMap(viewModel.getDefaultValuesMap(MyBoothProfileAddTextViewModel.FormType.RecordedVideo))))
    }

    private fun addHandout() {
        binding.progressBar.visibility = View.VISIBLE
        MyBooth.getHandoutFormUrl(eventID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                binding.progressBar.visibility = View.GONE
                val url = ParsingUtil.safeGetStr(response, "url", "")
                // An empty URL hides the spinner and opens nothing; a non-empty one opens the web
                // form, and its return reloads the rows.
                if (url.isNotEmpty()) refreshOnResult.launch(WebViewActivity.build(this@ExhibitorBoothSetupActivity3, url, true, true))
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    private fun openHandout(handout: Map<String, Any>) {
        val title = ParsingUtil.safeGetStr(handout, "title", "")
        binding.progressBar.visibility = View.VISIBLE
        // The handout's file_id and url are read with empty-string defaults and passed to
        // FileGetter, which returns a local URI.
        FileGetter.getEventFile(this, eventID, ParsingUtil.safeGetStr(handout, "file_id", ""), ParsingUtil.safeGetStr(handout, "url", ""),
            object : FileGetter.Callback {
                override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                    binding.progressBar.visibility = View.GONE
                    val activity = this@ExhibitorBoothSetupActivity3
                    // A null URI shows a toast. A doc file opens in an external viewer, and any
                    // other file is previewed as a PDF under the handout's title.
                    if (uri == null) ToastUtil.showShortToast(activity, R.string.S3_failToOpenDocument)
                    else if (isDocFile) FilesUtil.viewDOCFileFromUri(activity, uri)
                    else startActivity(DocumentPreviewActivity.build(activity, uri, title, Document.Type.PDF, eventID))
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.progressBar.visibility = View.GONE
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    /**
     * A holder for every row built from a view binding; onBindViewHolder matches on the binding's
     * type to decide how to fill the row.
     */
    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].first

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            // The video header uses its own holder class rather than Holder, so the cast in
            // onBindViewHolder gives null and the row falls to else.
            VIDEO_HEADER -> ViewHolderExhibitorBoothSetupVideoHeader(layoutInflater.inflate(R.layout.exhibitor_booth_setup_video_header, parent, false))
            RECORDED_VIDEO -> Holder(ExhibitorBoothSetupRecordedShowcaseBinding.inflate(layoutInflater, parent, false))
            ADD_VIDEO -> Holder(ExhibitorBoothSetupAddVideoButtonBinding.inflate(layoutInflater, parent, false))
            HANDOUT_HEADER -> Holder(ExhibitorBoothSetupHandoutHeaderBinding.inflate(layoutInflater, parent, false))
            HANDOUT -> Holder(ExhibitorBoothSetupHandoutItemBinding.inflate(layoutInflater, parent, false))
            else -> Holder(ExhibitorBoothSetupHandoutButtonBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The header rows need no binding and fall to the else branch.
            when (val b = (holder as? Holder)?.binding) {
                is ExhibitorBoothSetupRecordedShowcaseBinding -> {
                    // While a cloud upload is saved, only the processing state shows.
                    val processing = EventUtil.isCloudVideoUploadingAPICalling()
                    b.processingStateComponent.visibility = if (processing) View.VISIBLE else View.GONE
                    b.recordedVideoComponent.visibility = if (processing) View.GONE else View.VISIBLE
                    val video = viewModel.recordedVideo
                    // With no video, the text is null. With a video that has no upload time, the
                    // video URL is shown. Otherwise, the upload time is formatted with the time
                    // zone in the "MMM d, yyyy h:mm a" pattern inside the "uploaded on" string.
                    b.tvUploadTime.text = if (video == null || video.uploadUnixTs.isEmpty()) video?.videoUrl
                        else getString(R.string.generic_uploaded_on, ParsingUtil.getDateTimeStringWithTimezone(video.uploadUnixTs, "MMM d, yyyy h:mm a", ""))
                    b.btnEdit.setOnClickListener { editRecordedVideo() }
                }
                is ExhibitorBoothSetupAddVideoButtonBinding -> b.btnVideo.setOnClickListener { editRecordedVideo() }
                is ExhibitorBoothSetupHandoutItemBinding -> {
                    // The handout map is taken from the row itself, and the same map is captured
                    // for the click.
                    val handout = items[position].second
                    b.tvHandoutTitle.text = ParsingUtil.safeGetStr(handout, "title", "")
                    b.tvHandoutSize.text = ParsingUtil.safeGetStr(handout, "size", "")
                    b.root.setOnClickListener { openHandout(handout) }
                }
                is ExhibitorBoothSetupHandoutButtonBinding -> b.btnHandout.setOnClickListener { addHandout() }
                else -> {}
            }
        }
    }
}
