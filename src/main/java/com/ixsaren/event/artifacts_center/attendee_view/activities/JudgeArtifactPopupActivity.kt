/*
 * Shows a judging form for one artifact, built from the launching intent's event ID, artifact ID
 * and judging type, and from the event's judging and competition details read through EventUtil.
 * In rate mode a range seek bar spans the configured min and max, while vote mode always sends the
 * rating "1". Submit checks the comment, disables itself and calls
 * ArtifactActionsTask.makeArtifactJudgement. On success the activity returns RESULT_OK and closes;
 * on failure it re-enables the button and broadcasts the backend error. Callers launch it with the
 * intent from build, so the extras use the keys onCreate reads.
 */
package com.ixsaren.event.artifacts_center.attendee_view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.network.ArtifactActionsTask
import com.ixsaren.event.databinding.ActivityJudgeArtifactPopupBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

// The form a judge fills to vote for or rate an artifact; the result carries RESULT_FORM_SUBMITTED
class JudgeArtifactPopupActivity : BoostActivity() {

    /**
     * The constants are lowercase because they travel through the intent as their name and are
     * read back with valueOf.
     */
    enum class JudgingType { vote, rate }

    private lateinit var binding: ActivityJudgeArtifactPopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJudgeArtifactPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val artifactID = intent.getStringExtra(ARTIFACT_ID) ?: ""
        // A missing extra falls back to vote, but a string that names no constant makes valueOf
        // throw IllegalArgumentException.
        val type = JudgingType.valueOf(intent.getStringExtra(JUDGING_TYPE) ?: JudgingType.vote.name)

        val judgingDetails = EventUtil.getArtifactJudgingDetails(eventID)
        // A missing comments_required key reads as "yes".
        val commentRequired = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(judgingDetails, "comments_required", "yes"))
        val ratingMap = ParsingUtil.safeGetMap(judgingDetails, "rating", mapOf<String, Any>())
        // Both bounds default to "0" when the rating map or key is missing, so an unconfigured
        // event gets a range from 0 to 0.
        val min = ParsingUtil.stringToFloat(ParsingUtil.safeGetStr(ratingMap, "min", "0"))
        val max = ParsingUtil.stringToFloat(ParsingUtil.safeGetStr(ratingMap, "max", "0"))

        binding.tvTitle.text = getString(if (type == JudgingType.vote) R.string.generic_vote else R.string.generic_rate)
        binding.requiredIndicator.visibility = if (commentRequired) View.VISIBLE else View.GONE
        binding.componentRateBar.visibility = if (type == JudgingType.rate) View.VISIBLE else View.GONE
        if (type == JudgingType.rate) {
            // The labels show the raw strings while the bar uses the parsed floats, so a bound
            // such as "1.0" is displayed exactly as configured.
            binding.tvLowestRating.text = ParsingUtil.safeGetStr(ratingMap, "min", "0")
            binding.tvHighestRating.text = ParsingUtil.safeGetStr(ratingMap, "max", "0")
            binding.rateSeekerbar.setRange(min, max)
            // The bar starts at the lowest allowed value.
            binding.rateSeekerbar.setProgress(min)
        }
        val rules = ParsingUtil.safeGetStr(EventUtil.getArtifactCompetitionDetails(eventID), "rules", "")
        binding.tvRules.text = Html.fromHtml(rules, Html.FROM_HTML_MODE_LEGACY)
        binding.btnVotingRules.setOnClickListener {
            // Each tap flips the rules between shown and hidden, and the arrow turns 180 degrees
            // while they are shown.
            val show = binding.tvRules.visibility != View.VISIBLE
            binding.tvRules.visibility = if (show) View.VISIBLE else View.GONE
            binding.ivArrow.rotation = if (show) 180f else 0f
        }

        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {
            val comment = binding.etComment.text.toString().trim()
            // The comment is trimmed first, so a whitespace-only comment counts as empty and is
            // rejected only when comments are required.
            if (commentRequired && comment.isEmpty()) {
                binding.etComment.error = getString(R.string.generic_formValidation_invalidValue)
                return@setOnClickListener
            }
            // Disabled before the request so a second tap cannot send a duplicate judgement; only
            // onFailure enables it again.
            binding.btnSubmit.setIsEnabled(false)
            // Math.round on a Float gives an Int, so a progress of 3.6 sends "4" and 3.4 sends
            // "3".
            val ratingStr = if (type == JudgingType.vote) "1" else Math.round(binding.rateSeekerbar.leftSeekBar.progress).toString()
            ArtifactActionsTask.makeArtifactJudgement(eventID, ratingStr, comment, artifactID, object : ArtifactActionsTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_FORM_SUBMITTED, true))
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.btnSubmit.setIsEnabled(true)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
        }
    }

    companion object {
        const val RESULT_FORM_SUBMITTED = "result_form_submitted"
        private const val EVENT_ID = "event_id"
        private const val ARTIFACT_ID = "artifact_id"
        private const val JUDGING_TYPE = "judging_type"

        /**
         * Writes the same three keys that onCreate reads, with the judging type stored as its enum
         * name.
         */
        fun build(context: Context, eventID: String, artifactID: String, judgingType: JudgingType): Intent =
            Intent(context, JudgeArtifactPopupActivity::class.java)
                .putExtra(EVENT_ID, eventID)
                .putExtra(ARTIFACT_ID, artifactID)
                .putExtra(JUDGING_TYPE, judgingType.name)
    }
}
