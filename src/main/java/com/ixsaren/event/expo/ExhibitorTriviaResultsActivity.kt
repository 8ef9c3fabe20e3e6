/*
 * Shows the user's results in one exhibitor's trivia game from a view model keyed by the
 * application, the event and the exhibitor. Swipe-to-refresh calls syncWithServer, and a failed
 * sync is broadcast as a backend failure. Tapping or downloading an image opens the photo viewer.
 * Sharing sends plain text built from the view model's share text and URL.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorTriviaResultsBinding
import com.ixsaren.event.expo.lists.ExhibitorTriviaResultsAdapter
import com.ixsaren.event.expo.lists.ExhibitorTriviaResultsAdapterItem
import com.ixsaren.event.expo.view_models.ExhibitorTriviaResultsViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaResultsViewModelFactory
import com.ixsaren.event.photo.PhotoUIActivity

/** The user's score in one exhibitor's trivia game, with shareable images. */
class ExhibitorTriviaResultsActivity : BoostActivity(), ExhibitorTriviaResultsAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EXHIBITOR_ID = "exhibitor_id"

        fun build(context: Context, eventID: String, exhibitorID: String): Intent =
            Intent(context, ExhibitorTriviaResultsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(EXHIBITOR_ID, exhibitorID)
    }

    private lateinit var binding: ActivityExhibitorTriviaResultsBinding
    private lateinit var adapter: ExhibitorTriviaResultsAdapter
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitorTriviaResultsViewModel by viewModels {
        // The exhibitor ID is read from the intent only when the view model is first created. A
        // missing extra gives an empty ID.
        ExhibitorTriviaResultsViewModelFactory(application, eventID, intent.getStringExtra(EXHIBITOR_ID) ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorTriviaResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reported up front, so the opener gets OK however this screen is left.
        setResult(Activity.RESULT_OK)

        adapter = ExhibitorTriviaResultsAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            // The swipe spinner stops at once. The progress bar bound to isSyncing shows the sync
            // instead.
            viewModel.syncWithServer()
        }
        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // A result whose "succeed" is missing or not true counts as a failure.
        viewModel.syncWithServerCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
    }

    override fun onImageClicked(item: ExhibitorTriviaResultsAdapterItem) {
        // Items without an image URL do nothing.
        if (item.imageUrl.isNotEmpty()) startActivity(PhotoUIActivity.buildForBasic(this, item.imageUrl, eventID))
    }

    override fun onShareBtnClicked(item: ExhibitorTriviaResultsAdapterItem, shareType: ExhibitorTriviaResultsAdapter.ShareType) {
        // The view model's URL wins, and the item's image URL is used only when that URL is empty.
        // Share text "8/10" with an empty URL and image "img" gives "8/10\nimg".
        val text = listOf(viewModel.shareText, viewModel.urlToShare.ifEmpty { item.imageUrl }).filter { it.isNotEmpty() }.joinToString("\n")
        // Nothing to share opens no chooser.
        if (text.isEmpty()) return
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /**
     * Download uses the same path as a tap: the photo opens in the viewer.
     */
    override fun onDownloadBtnClicked(item: ExhibitorTriviaResultsAdapterItem) = onImageClicked(item)
}
