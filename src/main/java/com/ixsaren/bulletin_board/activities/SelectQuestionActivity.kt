/*
 * Lets the user pick one of an event's self-intro questions and returns it to the caller. onCreate
 * loads the event's question maps, preselects the one whose "question" text equals the passed
 * text, and shows every entry as a radio row. The adapter and the Done button share the selected
 * field: checking a radio replaces it, and Done returns its question and subquestion under the
 * same keys build uses for input.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityQuestionSelectionBinding
import com.ixsaren.event.databinding.RowSelfIntroQuestionItemBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/** Picks the icebreaker question among the event's self-intro questions. */
class SelectQuestionActivity : BoostActivity() {
    companion object {
        /**
         * These two keys name both the input extras written by build and the extras of the result
         * intent.
         */
        const val RESULT_QUESTION = "self_intro_question"
        const val RESULT_SUB_QUESTION = "self_intro_sub_question"
        private const val EXTRA_EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String, question: String, subQuestion: String): Intent =
            Intent(context, SelectQuestionActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(RESULT_QUESTION, question).putExtra(RESULT_SUB_QUESTION, subQuestion)
    }

    /**
     * Compared by identity with the list entries, so it must be one of those map objects; it stays
     * null when no entry matched the passed question.
     */
    private var selected: Map<String, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQuestionSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val questions = EventUtil.getAllSelfIntroQuestionsList(ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), ""))
        val current = intent.getStringExtra(RESULT_QUESTION) ?: ""
        // Matching is by exact text, so a question text that equals no entry leaves every row
        // unchecked.
        selected = questions.firstOrNull { ParsingUtil.safeGetStr(it, "question", "") == current }

        class Holder(val b: RowSelfIntroQuestionItemBinding) : RecyclerView.ViewHolder(b.root)
        binding.rvQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvQuestions.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = questions.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(RowSelfIntroQuestionItemBinding.inflate(layoutInflater, parent, false))

            override fun onBindViewHolder(holder: Holder, position: Int) {
                val q = questions[position]
                // The listener is cleared before checked is set, so that setting checked cannot
                // run a listener left from this row's previous binding.
                holder.b.radio.accessor.onCheckedChange = null
                holder.b.radio.accessor.label = ParsingUtil.safeGetStr(q, "question", "")
                holder.b.radio.accessor.checked = q === selected
                // Only a newly checked, different question changes the selection;
                // notifyDataSetChanged rebinds all rows so the previously checked radio turns off,
                // keeping one choice.
                holder.b.radio.accessor.onCheckedChange = IxsarenRadio.OnCheckChangedListener { _, checked ->
                    if (checked && selected !== q) {
                        selected = q
                        notifyDataSetChanged()
                    }
                }
            }
        }
        binding.doneBtn.setOnClickListener {
            // With nothing selected the tap does nothing and the screen stays open.
            val q = selected ?: return@setOnClickListener
            setResult(RESULT_OK, Intent().putExtra(RESULT_QUESTION, ParsingUtil.safeGetStr(q, "question", ""))
                .putExtra(RESULT_SUB_QUESTION, ParsingUtil.safeGetStr(q, "subquestion", "")))
            finish()
        }
    }
}
