/*
 * Shows the speaker chatroom welcome. A tap creates the event's speaker group through MessageTask,
 * with the logged-in user as its only member. On success the chat thread for the group returned by
 * the server opens and this screen closes. On failure the button is enabled again and the error is
 * shown in a toast.
 */
package com.ixsaren.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityJoinSpeakerChatRoomBinding
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.message.model.GroupInfo
import com.ixsaren.message.tasks.MessageTask
import com.ixsaren.message.util.MsgUtil

/** Welcome screen of the event's speaker chatroom; joining creates the group with me in it and opens the chat. */
class JoinSpeakerChatRoomActivity : BoostActivity() {

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, JoinSpeakerChatRoomActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityJoinSpeakerChatRoomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinSpeakerChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        binding.joinSpeakerChatRoomBtn.setOnClickListener {
            // Disabled while the request runs, so a second tap cannot send a second create; only
            // failure enables it again.
            binding.joinSpeakerChatRoomBtn.setIsEnabled(false)
            val group = GroupInfo()
            // The group id is built from the event id.
            group.setGroupId(ActivityChatThread.generateSpeakerChatRoomServerThreadID(eventID))
            group.setAlMember(arrayListOf(MsgUtil.getLoginUser()))
            MessageTask.createSpeakerMessageGroup(eventID, group, object : MessageTask.CallbackCreateGroup {
                override fun onSuccess(response: Map<String, Any>, updatedGroupInfo: GroupInfo) {
                    // The thread is built from the group the server returned, not from the local
                    // one.
                    startActivity(ActivityChatThread.build(this@JoinSpeakerChatRoomActivity, updatedGroupInfo.groupId,
                        MsgUtil.parseMessageGroupToUser(updatedGroupInfo), eventID))
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.joinSpeakerChatRoomBtn.setIsEnabled(true)
                    // A null error message is shown as an empty toast.
                    ToastUtil.showShortToast(this@JoinSpeakerChatRoomActivity, errorMsg ?: "")
                }
            })
        }
    }
}
