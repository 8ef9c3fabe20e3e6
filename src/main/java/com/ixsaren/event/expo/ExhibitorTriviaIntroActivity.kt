/*
 * Shows a trivia game's intro: the rules fragment, title, exhibitor name and logo. The Start
 * button appears only for a game that is open and not yet played. Start opens the game screen. Its
 * result is copied to this screen's result, and on RESULT_OK the intro also closes, so the opener
 * receives the exhibitor ID and the finished flag directly. Sync failures are broadcast as backend
 * failures.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExhibitorTriviaIntroBinding
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.fragments.ExhibitorTriviaRulesAndPrizeFragment
import com.ixsaren.event.expo.view_models.ExhibitorTriviaIntroViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaIntroViewModelFactory
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRulesAndPrizeViewModel
import com.ixsaren.ixsaren_ui.utils.UIUtil

/** Intro of one exhibitor's trivia game: title, exhibitor, rules and prize. */
class ExhibitorTriviaIntroActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EXHIBITOR_ID = "exhibitor_id"

        /**
         * Both IDs travel as extras. The rules fragment and the game screen reuse them.
         */
        fun build(context: Context, eventID: String, exhibitorID: String): Intent =
            Intent(context, ExhibitorTriviaIntroActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(EXHIBITOR_ID, exhibitorID)
    }

    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val exhibitorID by lazy { intent.getStringExtra(EXHIBITOR_ID) ?: "" }
    private val viewModel: ExhibitorTriviaIntroViewModel by viewModels { ExhibitorTriviaIntroViewModelFactory(eventID, exhibitorID) }

    // The game's result (finished, exhibitor) goes on to whoever opened the intro.
    private val gameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setResult(result.resultCode, result.data)
        // Any other result is still copied, but the intro stays open. For example, an admin who
        // leaves the last question without submitting returns RESULT_CANCELED, and the intro
        // remains.
        if (result.resultCode == Activity.RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExhibitorTriviaIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and a second replace would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_rules_and_prize,
                ExhibitorTriviaRulesAndPrizeFragment.build(ExhibitorTriviaRulesAndPrizeViewModel.Type.RULES, eventID, exhibitorID))
                .commitAllowingStateLoss()
        }
        // Hidden until a game has loaded, so Start cannot be tapped before its state is known.
        binding.cvButtons.visibility = View.GONE
        binding.btnStart.visibility = View.GONE
        binding.btnStart.setLabel(getString(R.string.exhibitorTrivia_triviaList_playNow))
        binding.btnStart.setOnClickListener { gameLauncher.launch(ExhibitorTriviaGameActivity.build(this, eventID, exhibitorID)) }

        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // A result whose "succeed" is missing or not true counts as a failure.
        viewModel.syncWithServerCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        viewModel.exhibitorTriviaGame.observe(this) { game ->
            game ?: return@observe
            binding.tvTitle.text = game.title
            binding.tvExhibitorName.text = game.exhibitorName
            // Start shows for a game that is open and not yet played.
            val canPlay = if (game.status == ExhibitorTriviaGame.Status.OPEN && !game.hasParticipated) View.VISIBLE else View.GONE
            binding.cvButtons.visibility = canPlay
            binding.btnStart.visibility = canPlay
            // The default logo is used while loading or when the game has none.
            UIUtil.setImageView(this, game.exhibitorLogo, R.drawable.exhibitor_logo_default, binding.ivLogo, eventID)
        }
    }
}
