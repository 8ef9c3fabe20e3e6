package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityMessageSettingsOptionsBottomMenuBinding

/**
 * Bottom menu of a community message: reply, copy its text (or save its photo), report, block
 * its author. Returns the picked button with the message, text and photo URL it was built with.
 */
class MessageSettingsOptionsBottomMenuActivity : BoostActivity() {
    enum class ButtonType { Reply, Copy, SavePhoto, Report, Block }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        const val RESULT_TOPIC_MESSAGE = "result_topic_message"
        const val RESULT_MSG_TEXT_BODY = "result_msg_text_body"
        const val RESULT_MSG_FULL_URL = "result_msg_full_url"
        const val RESULT_BUTTON_TYPE = "result_button_type"

        @JvmStatic
        fun build(context: Context, eventID: String, message: TopicMessage?, textBody: String?, fullUrl: String?): Intent =
            Intent(context, MessageSettingsOptionsBottomMenuActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(RESULT_TOPIC_MESSAGE, message?.serialize() ?: "")
                .putExtra(RESULT_MSG_TEXT_BODY, textBody ?: "")
                .putExtra(RESULT_MSG_FULL_URL, fullUrl ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMessageSettingsOptionsBottomMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        val message = TopicMessage()
        val serialized = intent.getStringExtra(RESULT_TOPIC_MESSAGE) ?: ""
        if (serialized.isNotEmpty()) message.deserialize(serialized)
        val isPhoto = !intent.getStringExtra(RESULT_MSG_FULL_URL).isNullOrEmpty()

        binding.tvCopy.setText(if (isPhoto) R.string.generic_save else R.string.copy)
        val othersMessage = serialized.isNotEmpty() && !message.isMyself
        binding.btnReport.visibility = if (othersMessage) View.VISIBLE else View.GONE
        binding.btnBlock.visibility = if (othersMessage) View.VISIBLE else View.GONE

        binding.btnReply.setOnClickListener { pick(ButtonType.Reply) }
        binding.btnCopy.setOnClickListener { pick(if (isPhoto) ButtonType.SavePhoto else ButtonType.Copy) }
        binding.btnReport.setOnClickListener { pick(ButtonType.Report) }
        binding.btnBlock.setOnClickListener { pick(ButtonType.Block) }
        binding.tvCancel.setOnClickListener { finish() }
    }

    private fun pick(type: ButtonType) {
        setResult(RESULT_OK, Intent(intent).putExtra(RESULT_BUTTON_TYPE, type.name))
        finish()
    }
}
