/*
 * Shows the user's own icebreaker thread and tells the caller on close whether the message still
 * exists locally. The message and topic arrive serialized in the intent; the message goes into a
 * field so finish can use its id later. With an id, the thread is handed to
 * TopicMessagesViewFragment; without one, the not-found view shows. finish reads the message from
 * TopicMessageDAO and returns its stored form or a deletion flag.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.TopicMessagesViewFragment
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivitySelfIntroProfileBinding
import com.ixsaren.util.ParsingUtil

/**
 * My icebreaker with its reactions and replies. On close it returns the stored version of it
 * ("updated_item"), or "is_delete" once it is gone.
 */
class SelfIntroProfileActivity : BoostActivity() {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TOPIC = "topic_serialized"
        private const val EXTRA_MESSAGE = "message_serialized"

        @JvmStatic
        fun build(context: Context, eventID: String, topic: Topic, message: TopicMessage): Intent =
            Intent(context, SelfIntroProfileActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TOPIC, topic.serialize()).putExtra(EXTRA_MESSAGE, message.serialize())
    }

    /**
     * Kept as a field because finish needs its id; an empty id after deserializing turns off both
     * the fragment and the result.
     */
    private val message = TopicMessage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelfIntroProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.ebb_icebreaker_viewMy))
        binding.progressBar.visibility = View.GONE
        message.deserialize(intent.getStringExtra(EXTRA_MESSAGE) ?: "")
        val topic = Topic().apply { deserialize(intent.getStringExtra(EXTRA_TOPIC)) }
        binding.notFound.visibility = if (message.id.isEmpty()) View.VISIBLE else View.GONE
        // After recreation the fragment manager restores the fragment itself, and replacing it
        // again would discard that restored fragment.
        if (savedInstanceState == null && message.id.isNotEmpty()) {
            supportFragmentManager.beginTransaction().replace(binding.container.id,
                TopicMessagesViewFragment.build(ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), ""), topic, message)).commit()
        }
    }

    override fun finish() {
        // Without a message id no result is set, so the caller gets the default RESULT_CANCELED.
        if (message.id.isNotEmpty()) {
            // The DAO is read at close time instead of reusing the intent copy, so changes or a
            // deletion made while the screen was open reach the caller.
            val stored = TopicMessageDAO.getInstance().get(message.id)
            setResult(RESULT_OK, if (stored == null) Intent().putExtra("is_delete", true)
                                 else Intent().putExtra("updated_item", stored.serialize()))
        }
        super.finish()
    }
}
