/*
 * Shows one button per emoji for a question and returns the chosen emoji's characters to the
 * caller. onCreate sets the label, loads emojis on a background thread and hands them to show on
 * the UI thread. A button tap, or Back while the input holds non-blank text, goes through select,
 * which sets RESULT_OK and finishes. Back with an empty input finishes without calling setResult.
 */
package com.ixsaren.emojis.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ixsaren.activity.BoostActivity
import com.ixsaren.emojis.misc.EmojisLoader
import com.ixsaren.emojis.models.Emoji
import com.ixsaren.event.databinding.ActivitySelectEmojiBinding
import com.ixsaren.event.databinding.EmojiButtonBinding

/**
 * Emoji answer to an icebreaker question: the emojis of the question's groups, or one typed in
 * the input. Returns the emoji as "selection".
 */
class SelectEmojiActivity : BoostActivity() {
    companion object {
        private const val FILTERS = "filters"
        private const val QUESTION = "question"
        const val SELECTION = "selection"

        /**
         * Callers use build to write the extras. The list is copied into an ArrayList because
         * putStringArrayListExtra accepts only that type.
         */
        @JvmStatic
        fun build(context: Context, emojiFilters: List<String>, question: String): Intent =
            Intent(context, SelectEmojiActivity::class.java)
                .putStringArrayListExtra(FILTERS, ArrayList(emojiFilters))
                .putExtra(QUESTION, question)
    }

    private lateinit var binding: ActivitySelectEmojiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectEmojiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.label.text = intent.getStringExtra(QUESTION) ?: ""
        binding.progressBar.visibility = View.VISIBLE
        // Blank group names are dropped. If none remain, including when the extra is missing,
        // every emoji is loaded; for example ["Smileys & Emotion", " "] loads one group.
        val filters = (intent.getStringArrayListExtra(FILTERS) ?: arrayListOf()).filter { it.isNotBlank() }
        Thread {
            // Each group reads and parses the asset again, and the results follow filter order. A
            // group named twice therefore appears twice.
            val emojis = if (filters.isEmpty()) EmojisLoader.loadAll(this)
                         else filters.flatMap { EmojisLoader.load(this, it) }
            // The isFinishing check skips building buttons when the screen is already closing as
            // the load ends.
            runOnUiThread { if (!isFinishing) show(emojis) }
        }.start()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back submits a typed answer, trimmed, instead of leaving with nothing.
                val typed = binding.otherInput.accessor.text.trim()
                if (typed.isNotEmpty()) select(typed) else finish()
            }
        })
    }

    private fun show(emojis: List<Emoji>) {
        binding.progressBar.visibility = View.GONE
        // Clearing first stops a repeated call from doubling the buttons.
        binding.emojisList.removeAllViews()
        for (emoji in emojis) {
            val button = EmojiButtonBinding.inflate(layoutInflater, binding.emojisList, false)
            button.emoji.text = emoji.unicode
            button.label.text = emoji.label
            // The returned value is the emoji's unicode characters, not its slug or label.
            button.root.setOnClickListener { select(emoji.unicode) }
            binding.emojisList.addView(button.root)
        }
    }

    private fun select(selection: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(SELECTION, selection))
        finish()
    }
}
