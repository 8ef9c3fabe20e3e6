package com.ixsaren.event.expo.exhibitor_booth_setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorBoothSetup1Binding

/**
 * First page of the booth set-up shown to a new exhibitor: Start leads through the set-up pages
 * (logo, description and contact; videos and handouts; done).
 */
class ExhibitorBoothSetupActivity1 : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, ExhibitorBoothSetupActivity1::class.java).putExtra(EVENT_ID, eventID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExhibitorBoothSetup1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnStart.setOnClickListener {
            startActivity(ExhibitorBoothSetupActivity2.build(this, intent.getStringExtra(EVENT_ID) ?: ""))
            finish()
        }
    }
}
