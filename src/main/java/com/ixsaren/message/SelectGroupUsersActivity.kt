/*
 * Starts a group chat with the people picked on an invite-style screen. On save, the member list
 * is built from the logged-in user plus each selected attendee found locally, and a new group is
 * created on the server. On success, the group's details are stored locally under the thread id
 * and the chat thread opens. The save button's updating flag blocks a second request while one is
 * pending.
 */
package com.ixsaren.message

import android.content.Context
import android.content.Intent
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.activities.InvitePeopleActivity
import com.ixsaren.event.R
import com.ixsaren.event.fragment.SelectPeopleFragment
import com.ixsaren.event.models.SelectGroupItem
import com.ixsaren.event.models.SelectPeopleItem
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.message.model.GroupInfo
import com.ixsaren.message.util.MsgUtil
import com.ixsaren.message.util.ParseJson
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Picks attendees (or groups of them) and starts a group chat with them.
 */
class SelectGroupUsersActivity : InvitePeopleActivity() {
    companion object {
        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            fillSelectExtras(Intent(context, SelectGroupUsersActivity::class.java), eventID, listOf(), null,
                listOf(), listOf(), true, false)
    }

    override fun onSaveBtnClicked(button: IxsarenButton?, deltaMap: Map<String, String>, selectedPeopleList: List<String>,
                                  selectedAttendeeList: List<SelectPeopleItem>, selectedGroupList: ArrayList<SelectGroupItem>?) {
        // Returns when a request is already pending or nobody is selected, so a double tap cannot
        // create two groups.
        if (button?.getIsUpdating() == true || selectedPeopleList.isEmpty()) return
        button?.setIsUpdating(true)
        val eventID = intent.getStringExtra(SelectPeopleFragment.EVENT_ID) ?: ""
        // The logged-in user goes first in the list, and the default name below drops that first
        // entry.
        val members = arrayListOf(MsgUtil.getLoginUser())
        // Selected ids with no local attendee are skipped, so the group can have fewer members
        // than were selected.
        selectedPeopleList.forEach { pid -> AttendeeDAO.getInstance().get(pid)?.let { members.add(MsgUtil.parseAttendeeToUser(it)) } }
        // The id is made here and sent with the request; it also serves as the thread id when the
        // answer has no "groupid".
        val groupID = MsgUtil.generateMessageGroupID()
        RetrofitService.getInterface()
            .createGroup(groupID, ParseJson.formatMessageGroupMemberList(members).toString(), eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    button?.setIsUpdating(false)
                    val groupMap = ParsingUtil.safeGetMap(response, "group", HashMap())
                    val threadID = ParsingUtil.safeGetStr(groupMap, "groupid", groupID)
                    // When the answer carries no member list, one is built from the members that
                    // were sent, each as a name, pic, pid and jid map.
                    if (!groupMap.containsKey("member")) {
                        groupMap["member"] = members.map { mapOf("name" to it.userName, "pic" to it.userPic, "pid" to it.userPId, "jid" to it.userJId) }
                    }
                    // An answer with no name names the group after its other members, as its chat title and Messages row show it
                    if (ParsingUtil.safeGetStr(groupMap, "name", "").isEmpty()) groupMap["name"] = members.drop(1).joinToString(", ") { it.userName }
                    // With members me, Ann and Bo and no name in the answer, the stored JSON
                    // carries the name "Ann, Bo".
                    val groupJson = JSONUtil.stringFromObject(groupMap)
                    MsgUtil.setGroupBasicInfo(threadID, groupJson)
                    EventUtil.addMyCreatedGroupChatThreadId(threadID)
                    // The picker finishes after opening the chat, so Back does not return to it.
                    startActivity(ActivityChatThread.build(this@SelectGroupUsersActivity, threadID,
                        MsgUtil.parseMessageGroupToUser(GroupInfo(groupJson)), eventID))
                    finish()
                }

                override fun onFailure() {
                    button?.setIsUpdating(false)
                    // Shows the server's message if one was set, or else the generic network
                    // failure text; the button is no longer updating, so the user can retry.
                    broadcastUpdate(serverErrorMsg ?: getString(R.string.network_failed_msg), UpdateType.Warning)
                }
            })
    }
}
