/*
 * Shows the rankings and winners of the exhibitor's own trivia game. Swipe-to-refresh and returns
 * from "view as attendee" or from winner selection all call syncWithServer. The two button flags
 * both feed updateButtons, which reads both current values, so a change to either recomputes the
 * whole button card. Sharing joins the view model's share text and the item's image URL. Download
 * and image taps open the photo viewer. The share-your-game button sets a flag and then opens the
 * image-sharing popup.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorTriviaRankingsBinding
import com.ixsaren.event.expo.lists.ExhibitorTriviaRankingsAdapter
import com.ixsaren.event.expo.lists.ExhibitorTriviaRankingsAdapterItem
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRankingsViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRankingsViewModelFactory
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.util.EventUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import service.ImageSharingCoachmarkService

/** Rankings and winners of the exhibitor's own trivia game. */
class ExhibitorTriviaRankingsActivity : BoostActivity(), ExhibitorTriviaRankingsAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        /**
         * Only the event ID is passed, because the view model finds the game from it together with
         * the application.
         */
        fun build(context: Context, eventID: String): Intent {
            val intent = Intent(context, ExhibitorTriviaRankingsActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            return intent
        }
    }

    private lateinit var binding: ActivityExhibitorTriviaRankingsBinding
    private lateinit var adapter: ExhibitorTriviaRankingsAdapter
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitorTriviaRankingsViewModel by viewModels {
        ExhibitorTriviaRankingsViewModelFactory(application, eventID)
    }

    /**
     * Re-syncs whatever the result code, because winners or the attendee view may have changed
     * data.
     */
    private val reloadOnResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.syncWithServer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorTriviaRankingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setResult(Activity.RESULT_OK)

        adapter = ExhibitorTriviaRankingsAdapter(this, eventID, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner stops at once. The progress bar bound to isSyncing shows the sync
            // instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }
        binding.btnSelectWinners.setOnClickListener { onSelectedWinnersButtonClicked() }
        binding.btnViewAsAttendee.setOnClickListener {
            // Opens the intro for this game's own event and exhibitor, as an attendee would see
            // it.
            val game = viewModel.exhibitorTriviaGame
            reloadOnResult.launch(ExhibitorTriviaIntroActivity.build(this, game.eventId, game.exhibitorId))
        }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        // Only a true value rebuilds the list, from the view model's current rankings.
        viewModel.shouldSearchByKeyword.observe(this) { if (it) viewModel.buildAdapterItems(viewModel.getRankings()) }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.syncWithServerCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        viewModel.shouldShowViewAsAttendeeButton.observe(this) { updateButtons() }
        viewModel.shouldShowSelectWinnersButton.observe(this) { updateButtons() }
    }

    /**
     * A null flag counts as false. If view-as-attendee is true and select-winners is false, the
     * card shows with one button. If both are false, the card is GONE.
     */
    private fun updateButtons() {
        val viewAsAttendee = viewModel.shouldShowViewAsAttendeeButton.value == true
        val selectWinners = viewModel.shouldShowSelectWinnersButton.value == true
        binding.btnViewAsAttendee.visibility = if (viewAsAttendee) View.VISIBLE else View.GONE
        binding.btnSelectWinners.visibility = if (selectWinners) View.VISIBLE else View.GONE
        binding.cvButtons.visibility = if (viewAsAttendee || selectWinners) View.VISIBLE else View.GONE
    }

    private fun shareText(text: String) {
        // Empty text opens no chooser.
        if (text.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, null))
    }

    override fun onShareBtnClicked(item: ExhibitorTriviaRankingsAdapterItem, shareType: ExhibitorTriviaRankingsAdapter.ShareType) {
        // Empty parts are dropped before joining with newlines. Text "Join" and URL "u" give
        // "Join\nu". Empty text and URL "u" give "u". Both empty gives nothing.
        shareText(listOf(viewModel.getShareText(), item.imageUrl).filter { it.isNotEmpty() }.joinToString("\n"))
    }

    override fun onDownloadBtnClicked(item: ExhibitorTriviaRankingsAdapterItem) {
        // Download uses the same path as a tap: the photo opens in the viewer.
        onImageClicked(item)
    }

    override fun onImageClicked(item: ExhibitorTriviaRankingsAdapterItem) {
        // Items without an image URL do nothing.
        if (item.imageUrl.isNotEmpty()) startActivity(PhotoUIActivity.buildForBasic(this, item.imageUrl, eventID))
    }

    override fun onSelectedWinnersButtonClicked() {
        reloadOnResult.launch(ExhibitorTriviaSelectWinnersActivity.build(this, eventID))
    }

    // The game's share screen, its images coming over chat (MessageService opens it for a tap, as the flag tells)
    override fun onShareYourGameButtonClicked() {
        EventUtil.setIsViralSharingExhibitorTriviaMyGamePopupFromBtnClick(eventID, true)
        ImageSharingCoachmarkService.showPopupPage(this, true, ImageSharingCoachmarkViewModel.Type.ExhibitorTriviaMyGame, eventID)
    }
}
