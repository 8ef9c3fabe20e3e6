/*
 * Shows the booth set-up's closing screen from its view binding. Callers get its launch Intent
 * from the companion's build.
 */
package com.ixsaren.event.expo.exhibitor_booth_setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorBoothSetup4Binding

/** Last page of the booth set-up: Done closes it. */
class ExhibitorBoothSetupActivity4 : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"

        /**
         * Puts the event ID into the Intent under the private EVENT_ID key.
         */
        fun build(context: Context, eventID: String): Intent =
            Intent(context, ExhibitorBoothSetupActivity4::class.java).putExtra(EVENT_ID, eventID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExhibitorBoothSetup4Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnDone.setOnClickListener { finish() }
    }
}
