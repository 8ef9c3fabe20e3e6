/*
 * Shows the user's result as a list: a ViewModel keyed by the event ID loads the items, which
 * replace the contents of the list the adapter holds. Syncing and errors drive the progress bar
 * and the shared backend-failure broadcast. The share button opens the trivia image-sharing popup
 * for this event.
 */
package com.ixsaren.event.trivia.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityTriviaResultBinding
import com.ixsaren.event.trivia.lists.TriviaResultAdapter
import com.ixsaren.event.trivia.lists.TriviaResultAdapterItem
import com.ixsaren.event.trivia.view_models.TriviaResultViewModel
import com.ixsaren.event.trivia.view_models.TriviaResultViewModelFactory
import com.ixsaren.util.ParsingUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import service.ImageSharingCoachmarkService

// The user's trivia result and the answers to every question
class TriviaResultActivity : BoostActivity(), TriviaResultAdapter.Handler {

    private lateinit var binding: ActivityTriviaResultBinding
    private lateinit var viewModel: TriviaResultViewModel
    /**
     * Shared by reference with TriviaResultAdapter; each adapterItems update clears and refills
     * it, then refreshes the whole list.
     */
    private val items = mutableListOf<TriviaResultAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTriviaResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, TriviaResultViewModelFactory(eventID))[TriviaResultViewModel::class.java]
        setPageTitle(getString(R.string.trivia_viewMyResults))

        val adapter = TriviaResultAdapter(this, items, this, eventID)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        viewModel.adapterItems.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.triviaResultErrorMap.observe(this) {
            // Missing keys become empty strings, so a failure map without error_msg or error_type
            // still broadcasts.
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "error_msg", ""), ParsingUtil.safeGetStr(it, "error_type", ""))
        }
        viewModel.initialize()
    }

    override fun onShareBtnClicked() {
        // As the rankings' Share does: the image-sharing screen
        ImageSharingCoachmarkService.showPopupPageForTrivia(this, true, ImageSharingCoachmarkViewModel.Type.TriviaGamification, viewModel.eventID, "rankings")
    }

    companion object {
        /**
         * build writes this key and onCreate reads it; a missing extra gives an empty event ID.
         */
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, TriviaResultActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
