package com.ixsaren.event.expo.exhibitor_booth_setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorBoothSetup1Binding
import com.ixsaren.event.expo.ExhibitingBoothProfileActivity

/**
 * First page of the booth set-up shown to a new exhibitor. The later set-up pages have no screens
 * in the app, so Start continues in the booth profile, where every part of the booth is edited.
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
            startActivity(ExhibitingBoothProfileActivity.build(this, intent.getStringExtra(EVENT_ID) ?: "",
                ExhibitingBoothProfileActivity.Type.MyBooth))
            finish()
        }
    }
}
