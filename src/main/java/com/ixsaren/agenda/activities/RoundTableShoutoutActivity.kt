/*
 * Lets the host of a round table post a shoutout with a required topic and an optional
 * description. The round table arrives as a JSON string of its serialized map and is rebuilt in
 * onCreate. post rejects a topic that is empty after trimming and marks the button as updating
 * while the request runs. On success the activity returns RESULT_OK and finishes; on failure it
 * clears the updating state and passes the error to broadcastBackendFailure.
 */
package com.ixsaren.agenda.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.agenda.network.RoundTableTask
import com.ixsaren.event.databinding.ActivityRoundTableShoutoutBinding
import com.ixsaren.util.JSONUtil

/** A host posts their round table's shoutout, a topic and a description (RoundTableTask.postRoundTableShoutout). */
class RoundTableShoutoutActivity : BoostActivity() {

    companion object {
        private const val ROUND_TABLE = "round_table"

        fun build(context: Context, roundTable: RoundTable): Intent =
            Intent(context, RoundTableShoutoutActivity::class.java).putExtra(ROUND_TABLE, JSONUtil.stringFromObject(roundTable.serialize()))
    }

    private lateinit var binding: ActivityRoundTableShoutoutBinding
    /**
     * Holds default values until onCreate deserializes the round table from the intent extra.
     */
    private val roundTable = RoundTable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoundTableShoutoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        roundTable.deserialize(JSONUtil.mapFromJson(intent.getStringExtra(ROUND_TABLE)))
        // The validation message starts hidden and appears only after a post with an empty topic.
        binding.tvTopicValidation.visibility = View.GONE
        binding.btnPost.setOnClickListener { post() }
    }

    private fun post() {
        val topic = binding.actvTopic.text.toString().trim()
        // Whitespace-only input counts as empty, since "  " trims to "".
        if (topic.isEmpty()) {
            binding.tvTopicValidation.visibility = View.VISIBLE
            return
        }
        binding.tvTopicValidation.visibility = View.GONE
        binding.btnPost.setIsUpdating(true)
        // The description is trimmed and may be empty; the event ID comes from the deserialized
        // round table.
        RoundTableTask.postRoundTableShoutout(roundTable.eventID, topic, binding.actvDesc.text.toString().trim(), roundTable,
            object : RoundTableTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // The button is re-enabled so the host can try again.
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.btnPost.setIsUpdating(false)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }
}
