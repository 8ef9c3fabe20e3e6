/*
 * Shows a description and rules passed as extras, hiding each one when it is empty. A done button
 * closes the screen.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityHowDoesItWorkBinding

/** Shows a networking session's description and rules. */
class HowDoesItWorkActivity : BoostActivity() {

    companion object {
        private const val DESCRIPTION = "description"
        private const val RULES = "rules"

        /**
         * Both texts are stored as plain string extras under fixed keys.
         */
        fun build(context: Context, description: String, rules: String): Intent =
            Intent(context, HowDoesItWorkActivity::class.java)
                .putExtra(DESCRIPTION, description)
                .putExtra(RULES, rules)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHowDoesItWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes "", which also hides its view below.
        val description = intent.getStringExtra(DESCRIPTION) ?: ""
        val rules = intent.getStringExtra(RULES) ?: ""
        binding.tvDescription.text = description
        // With description "" and rules "Be on time", only the rules are shown.
        binding.tvDescription.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        binding.tvRules.text = rules
        binding.tvRules.visibility = if (rules.isEmpty()) View.GONE else View.VISIBLE
        // Finishes without setting a result.
        binding.btnDone.setOnClickListener { finish() }
    }
}
