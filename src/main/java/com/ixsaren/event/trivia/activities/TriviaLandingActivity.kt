/*
 * Picks the fragment each time the ViewModel signals shouldInitFragment, and reloads with
 * initialize(true) whenever a hosted fragment reports a finished game, a reload or a refresh. The
 * flag is cleared before the fragment is shown, so an observer attached after recreation sees
 * false and does not swap the fragment again. Syncing and errors drive the progress bar and the
 * shared backend-failure broadcast.
 */
package com.ixsaren.event.trivia.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityTriviaLandingBinding
import com.ixsaren.event.trivia.fragments.TriviaIntroFragment
import com.ixsaren.event.trivia.fragments.TriviaRankingsFragment
import com.ixsaren.event.trivia.view_models.TriviaLandingViewModel
import com.ixsaren.event.trivia.view_models.TriviaLandingViewModelFactory
import com.ixsaren.util.ParsingUtil

// Entry of the event trivia: the intro before and while the game runs, the rankings once the user
// played or the game ended
class TriviaLandingActivity : BoostActivity(), TriviaIntroFragment.Handler, TriviaRankingsFragment.Handler {

    private lateinit var binding: ActivityTriviaLandingBinding
    private lateinit var viewModel: TriviaLandingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTriviaLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, TriviaLandingViewModelFactory(eventID))[TriviaLandingViewModel::class.java]

        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.triviaInfoErrorMap.observe(this) {
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "error_msg", ""), ParsingUtil.safeGetStr(it, "error_type", ""))
        }
        viewModel.shouldInitFragment.observe(this) {
            if (it) {
                viewModel.setShouldInitFragment(false)
                showFragment()
            }
        }
        viewModel.initialize(false)
    }

    private fun showFragment() {
        if (viewModel.triviaTitle.isNotEmpty()) setPageTitle(viewModel.triviaTitle)
        // This is in seconds, because the schedule strings are compared with it directly.
        val now = System.currentTimeMillis() / 1000
        // An empty endTs never counts as ended; with endTs "1000", a now of 1001 counts as ended
        // and 1000 does not.
        val ended = viewModel.triviaInfo.endTs.isNotEmpty() && now > ParsingUtil.stringToLong(viewModel.triviaInfo.endTs)
        // Any one of the three conditions shows the rankings, so only a user who has not played,
        // before the end and before winners are picked, sees the intro.
        val fragment = if (viewModel.participated || ended || viewModel.status == STATUS_WINNER_SELECTED) {
            TriviaRankingsFragment.build(viewModel.eventID, viewModel.status == STATUS_WINNER_SELECTED, viewModel.participated)
        } else {
            TriviaIntroFragment.build(viewModel.eventID, viewModel.attendeeCount, viewModel.triviaTitle,
                now >= ParsingUtil.stringToLong(viewModel.triviaInfo.startTs))
        }
        // replace drops the previous fragment, and allowing state loss lets a reload that finishes
        // after state was saved still swap it.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commitAllowingStateLoss()
    }

    /**
     * All three callbacks reload with true, whereas the first load in onCreate passes false.
     */
    override fun onGameFinished() {
        viewModel.initialize(true)
    }

    override fun reloadFragment() {
        viewModel.initialize(true)
    }

    override fun onRefresh() {
        viewModel.initialize(true)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val STATUS_WINNER_SELECTED = "winner_selected"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, TriviaLandingActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
