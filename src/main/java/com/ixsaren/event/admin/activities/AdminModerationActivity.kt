/*
 * Shows two entries that open the community moderation screen or the session Q&A sessions list,
 * the latter in its Admin type, both for the event ID taken from the launching intent.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.activities.SessionQASessionsListActivity
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel
import com.ixsaren.event.databinding.ActivityAdminModerationBinding

// The admin's moderation menu: community board and session Q&A
class AdminModerationActivity : BoostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdminModerationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, which is passed unchanged to both screens.
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        binding.componentCommunityModeration.setOnClickListener {
            startActivity(CommunityModerationActivity.build(this, eventID))
        }
        binding.componentSessionQa.setOnClickListener {
            startActivity(SessionQASessionsListActivity.build(this, eventID, SessionQASessionsListViewModel.Type.Admin))
        }
    }

    companion object {
        private const val EVENT_ID = "event_id"

        /**
         * Pair with the private EVENT_ID key read in onCreate.
         */
        fun build(context: Context, eventID: String): Intent =
            Intent(context, AdminModerationActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
