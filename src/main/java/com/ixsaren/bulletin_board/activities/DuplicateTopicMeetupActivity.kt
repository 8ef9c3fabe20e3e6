/*
 * Shows a notice with one button. The button opens the existing meetup through TopicActivity,
 * using the event and thread ids passed to build, and then closes the notice.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityDuplicateTopicMeetupBinding
import com.ixsaren.util.ParsingUtil

/** Tells that a meetup was already suggested for this topic and leads to it. */
class DuplicateTopicMeetupActivity : BoostActivity() {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_THREAD_ID = "thread_id"

        @JvmStatic
        fun build(context: Context, eventID: String, threadID: String): Intent =
            Intent(context, DuplicateTopicMeetupActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID).putExtra(EXTRA_THREAD_ID, threadID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDuplicateTopicMeetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), "")
        val threadID = ParsingUtil.safeGet(intent.getStringExtra(EXTRA_THREAD_ID), "")
        // When the thread id is empty the button only closes the screen. finish runs in both
        // branches, so the notice does not stay under the opened topic.
        binding.btnCheckOut.setOnClickListener {
            if (threadID.isNotEmpty()) startActivity(TopicActivity.buildForMeetupFromNormalTopic(this, eventID, threadID))
            finish()
        }
    }
}
