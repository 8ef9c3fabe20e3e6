/*
 * Runs one trivia round for an event. A ViewModel keyed by the event ID loads the questions, and
 * when it signals shouldInitFragment, one page per question is built in a ViewPager that only code
 * can move. Each submit records the chosen option in the ViewModel's selectedOptionMap and
 * advances the page; the last submit asks the ViewModel to send all the answers. A non-null
 * summary then swaps the pager for the score view and requests share items, which return through
 * adapterItems into the list the share adapter holds.
 */
package com.ixsaren.event.trivia.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityTriviaGameBinding
import com.ixsaren.event.trivia.fragments.TriviaQuestionFragment
import com.ixsaren.event.trivia.lists.TriviaGamePagerAdapter
import com.ixsaren.event.trivia.lists.TriviaGameShareAdapter
import com.ixsaren.event.trivia.lists.TriviaGameShareAdapterItem
import com.ixsaren.event.trivia.view_models.TriviaGameViewModel
import com.ixsaren.event.trivia.view_models.TriviaGameViewModelFactory
import com.ixsaren.util.ParsingUtil

// Plays the event trivia one question a page, submits the answers and shows the score; the
// result tells the caller whether the game was finished ("finished_game")
class TriviaGameActivity : BoostActivity(), TriviaQuestionFragment.Handler, TriviaGameShareAdapter.InteractionHandler {

    private lateinit var binding: ActivityTriviaGameBinding
    private lateinit var viewModel: TriviaGameViewModel
    /**
     * Handed to the share adapter by reference, so each adapterItems update replaces this list's
     * contents in place rather than the list itself.
     */
    private val shareItems = mutableListOf<TriviaGameShareAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTriviaGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        // A missing extra gives an empty event ID rather than a crash.
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, TriviaGameViewModelFactory(eventID))[TriviaGameViewModel::class.java]

        // With swiping off, pages change only through onSubmitClicked, so no question can be
        // skipped without an entry in selectedOptionMap.
        binding.viewPager.isUserInputEnabled = false
        binding.tvQuitGame.setOnClickListener { finishGame() }
        binding.btnDone.setOnClickListener { finishGame() }
        binding.btnShareDone.setOnClickListener { finishGame() }
        val shareAdapter = TriviaGameShareAdapter(this, shareItems, this)
        binding.rvShareResults.layoutManager = LinearLayoutManager(this)
        binding.rvShareResults.adapter = shareAdapter

        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.triviaGameErrorMap.observe(this) {
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "error_msg", ""), ParsingUtil.safeGetStr(it, "error_type", ""))
        }
        // Every true value calls initPager, including the value redelivered to a new observer
        // after recreation, which rebuilds the adapter at curPageIdx.
        viewModel.shouldInitFragment.observe(this) { if (it) initPager() }
        viewModel.summary.observe(this) { summary ->
            if (summary == null) return@observe
            binding.viewPager.visibility = View.GONE
            binding.llProgress.visibility = View.GONE
            binding.tvQuitGame.visibility = View.GONE
            binding.svResult.visibility = View.VISIBLE
            binding.llResult.visibility = View.VISIBLE
            binding.llButton.visibility = View.VISIBLE
            // A missing score or total falls back to "0"; for example, a summary with only score 7
            // gives the arguments 7 and 0.
            binding.tvResult.text = getString(R.string.trivia_score,
                summary["score"]?.toString() ?: "0", summary["total"]?.toString() ?: "0")
            // The share items arrive later through the adapterItems observer below.
            viewModel.buildShareAdapterItems(emptyList(), false)
        }
        viewModel.adapterItems.observe(this) {
            shareItems.clear()
            shareItems.addAll(it)
            shareAdapter.notifyDataSetChanged()
        }
        viewModel.initialize()
    }

    private fun initPager() {
        // Each fragment is built from its question index alone.
        val fragments = viewModel.triviaQuestions.indices.map { TriviaQuestionFragment.build(it) }
        binding.viewPager.adapter = TriviaGamePagerAdapter(this, fragments)
        // The false argument jumps without animation, so a rebuilt pager reopens on the question
        // the ViewModel remembers.
        binding.viewPager.setCurrentItem(viewModel.curPageIdx, false)
        updateProgress()
    }

    private fun updateProgress() {
        val total = viewModel.triviaQuestions.size
        // The display is 1-based: curPageIdx 0 with 5 questions shows 1/5 and fills one step of
        // five.
        binding.tvCount.text = "${viewModel.curPageIdx + 1}/$total"
        binding.gameProgressBar.max = total
        binding.gameProgressBar.progress = viewModel.curPageIdx + 1
    }

    override fun onSubmitClicked(pageIdx: Int, selectedOptionId: String) {
        val question = viewModel.triviaQuestions.getOrNull(pageIdx) ?: return
        // A new map is built instead of mutating the old one, so assigning the property records
        // the answer; a second submit for the same question replaces its option.
        viewModel.selectedOptionMap = viewModel.selectedOptionMap + (question.id to selectedOptionId)
        // getOrNull has already rejected indices out of range, so with 3 questions, pageIdx 2
        // submits while 0 and 1 advance.
        if (pageIdx >= viewModel.triviaQuestions.lastIndex) {
            viewModel.submitQuestionAnswers()
        } else {
            viewModel.curPageIdx = pageIdx + 1
            binding.viewPager.currentItem = viewModel.curPageIdx
            updateProgress()
        }
    }

    private fun finishGame() {
        // finished_game carries whatever viewModel.finishedGame holds at exit, including when the
        // player quits mid-game.
        setResult(Activity.RESULT_OK, Intent().putExtra("finished_game", viewModel.finishedGame))
        finish()
    }

    override fun onBackPressed() {
        // Back takes the same path as the three buttons, so the result is set the same way.
        finishGame()
    }

    private fun share(item: TriviaGameShareAdapterItem) {
        // Empty parts are dropped before joining; with no URL to share, the text is just the share
        // text and the image URL on two lines.
        val text = listOf(viewModel.shareText, viewModel.urlToShare, item.imageUrl).filter { it.isNotEmpty() }.joinToString("\n")
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, viewModel.shareTitle).putExtra(Intent.EXTRA_TEXT, text), null))
    }

    override fun onImageClicked(item: TriviaGameShareAdapterItem) {
        if (item.imageUrl.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.imageUrl)))
    }

    override fun onShareBtnClicked(item: TriviaGameShareAdapterItem, shareType: TriviaGameShareAdapter.ShareType) {
        // shareType is not used, so every share target goes through the same system chooser.
        share(item)
    }

    override fun onDownloadBtnClicked(item: TriviaGameShareAdapterItem) {
        // Opens the image URL in a viewer, the same as onImageClicked; an empty URL does nothing.
        if (item.imageUrl.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.imageUrl)))
    }

    companion object {
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, TriviaGameActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
