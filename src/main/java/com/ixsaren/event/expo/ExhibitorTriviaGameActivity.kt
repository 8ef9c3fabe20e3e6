/*
 * Plays one exhibitor's trivia game from a view model keyed by the application, the event and the
 * exhibitor. The adapter lists the current question. Picking an option stores it on that question
 * and rebuilds the list. Each gameStateLive change either moves past the animation state at once
 * or rebuilds the items. The submit button moves through the questions and then submits. Once the
 * game is FINISHED it returns RESULT_OK with the exhibitor ID and whether the game had questions.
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
import com.ixsaren.event.databinding.ActivityExhibitorTriviaGameBinding
import com.ixsaren.event.expo.lists.ExhibitorTriviaGameAdapter
import com.ixsaren.event.expo.view_models.ExhibitorTriviaGameViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaGameViewModel.GameState
import com.ixsaren.event.expo.view_models.ExhibitorTriviaGameViewModelFactory
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox

/** One exhibitor's trivia game: a question at a time, answers submitted after the last one. */
class ExhibitorTriviaGameActivity : BoostActivity(), ExhibitorTriviaGameAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EXHIBITOR_ID = "exhibitor_id"

        fun build(context: Context, eventID: String, exhibitorID: String): Intent =
            Intent(context, ExhibitorTriviaGameActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(EXHIBITOR_ID, exhibitorID)
    }

    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val exhibitorID by lazy { intent.getStringExtra(EXHIBITOR_ID) ?: "" }
    /**
     * Created once for this screen, and a recreated activity reuses it. A missing extra becomes an
     * empty ID.
     */
    private val viewModel: ExhibitorTriviaGameViewModel by viewModels { ExhibitorTriviaGameViewModelFactory(application, eventID, exhibitorID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExhibitorTriviaGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is both the context and the InteractionHandler that receives option picks
        // and hint-image requests.
        val adapter = ExhibitorTriviaGameAdapter(this, this, eventID)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.isPosting.observe(this) { binding.btnSubmit.setIsUpdating(it) }
        viewModel.gameProgress.observe(this) { binding.gameProgressBar.progress = it }
        viewModel.shouldEnableSubmitButton.observe(this) { binding.btnSubmit.setIsEnabled(it) }
        viewModel.submitButtonLabel.observe(this) { binding.btnSubmit.setLabel(it) }
        // A null or empty explanation hides the text view.
        viewModel.submitExplanation.observe(this) {
            binding.tvSubmitExplanation.text = it
            binding.tvSubmitExplanation.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.shouldShowGdprCheckbox.observe(this) { binding.checkboxGdpr.visibility = if (it) View.VISIBLE else View.GONE }
        // The view model keeps the checkbox state, so it outlives the views.
        binding.checkboxGdpr.accessor.onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
            viewModel.isGdprCheckboxChecked = isChecked
        }
        // A missing key casts to null, and null is passed on as an absent message or type.
        viewModel.triviaGameErrorCallback.observe(this) {
            broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?)
        }
        viewModel.gameStateLive.observe(this) { state ->
            // The pause between questions shows nothing of its own here: the next question follows at once.
            if (state == GameState.IN_PROGRESS_ANIMATION) viewModel.progressGame() else viewModel.buildAdapterItems()
        }
        binding.btnSubmit.setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        // Reads the plain gameState field, not the LiveData, so a tap acts on the state at that
        // moment. Other states ignore the tap.
        when (viewModel.gameState) {
            // Before the last question, a tap advances. On the last one, an exhibitor or admin
            // leaves without submitting or setting a result, so the opener sees RESULT_CANCELED.
            // Everyone else submits the answers.
            GameState.IN_PROGRESS_QUESTION ->
                if (!viewModel.isOnLastTriviaQuestion()) viewModel.progressGame()
                else if (viewModel.amExhibitor || viewModel.amAdmin) finish()
                else viewModel.submitQuestionAnswers()
            // The list screen reads these two keys. result_finished_game is false when the game
            // had no questions, and then no results screen opens.
            GameState.FINISHED -> {
                setResult(Activity.RESULT_OK, Intent().putExtra("result_exhibitor_id", exhibitorID)
                    .putExtra("result_finished_game", viewModel.triviaQuestions.isNotEmpty()))
                finish()
            }
            else -> {}
        }
    }

    override fun onOptionSelected(optionId: String) {
        // getOrNull ignores an index outside the list, so a stale index stores nothing. The list
        // is rebuilt anyway.
        viewModel.triviaQuestions.getOrNull(viewModel.currentTriviaQuestionIndex)?.selectedOptionId = optionId
        viewModel.buildAdapterItems()
    }

    override fun fetchHintImageFile(imageId: String) {
        viewModel.fetchHintImageFile(this, imageId)
    }
}
