/*
 * Shows a title and a list of step strings, both passed in the Intent. Each step becomes one
 * padded TextView, added to the binding root in the order given.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityBypassWaiverInstructionsBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil

// How staff check in an attendee who has not submitted the event's waiver: the organizer's steps, one a line
class BypassWaiverInstructionsActivity : BoostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBypassWaiverInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(intent.getStringExtra(TITLE))
        // 16 dp is converted to pixels for this display. Each step gets it on the left, top and
        // right with no bottom padding, so two steps are separated by one top padding.
        val padding = UIUtil.dpToPixel(this, 16)
        // orEmpty makes a missing extra show the title alone.
        for (step in intent.getStringArrayListExtra(INSTRUCTIONS).orEmpty()) {
            binding.root.addView(TextView(this).apply {
                text = step
                setPadding(padding, padding, padding, 0)
            })
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val INSTRUCTIONS = "instructions"

        fun build(context: Context, title: String, instructions: List<String>): Intent =
            Intent(context, BypassWaiverInstructionsActivity::class.java).putExtra(TITLE, title).putStringArrayListExtra(INSTRUCTIONS, ArrayList(instructions))
    }
}
