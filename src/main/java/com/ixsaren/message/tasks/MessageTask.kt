/*
 * Sends private text or picture messages, creates speaker message groups and fetches a thread's
 * pids through the REST interface, then reports results through small callback interfaces. Each
 * request is enqueued asynchronously, and the handler's onSuccess or onFailure receives the parsed
 * response map. For private messages the handler moves to an IO coroutine, writes the server's
 * timestamp, uid and status into the local message store and the Message objects, and only then
 * switches to Main to call the callback, so the callback sees the updated messages. The group and
 * pid handlers do their store writes and callbacks directly inside the handler, without switching
 * dispatchers.
 */
package com.ixsaren.message.tasks

import com.ixsaren.message.MessageDataSource
import com.ixsaren.message.model.GroupInfo
import com.ixsaren.message.model.Message
import com.ixsaren.message.util.MsgUtil
import com.ixsaren.message.util.ParseJson
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call

object MessageTask {

    /**
     * onFailure gets the server's error message and type, or two nulls when the server returns the
     * wrong number of picture entries.
     */
    interface Callback{
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun postPrivateMessage(message: Message, templateId: String?, callback: Callback?) {
        val call: Call<ResponseBody>
        // Mention info is sent only for the text_mention type; every other type sends null.
        val mentionInfo = when {
            "text_mention".equals(message.messageType, true) -> message.mentionInfo
            else -> null
        }
        call = when {
            "pic".equals(message.messageType, true) -> {
                val picItems = message.picMsgsList
                val fileList= arrayListOf<File>()
                // One file per picMsgsList item; the message's own full url is used only when that
                // list yields nothing, and if both are empty an empty list is still passed on.
                picItems.forEach { item ->
                    fileList.add(File(item.messageFullUrl))
                }
                if (fileList.isEmpty() && message.messageFullUrl.isNotEmpty()){
                    fileList.add(File(message.messageFullUrl))
                }

                // Picture messages go as a multipart request, with the event id and recipient
                // email as separate parts alongside the files.
                RetrofitService
                    .getInterface()
                    .postPrivatePicMessage(
                        RetrofitService.getPartParam(message.eventID),
                        RetrofitService.getPartParam(message.recipient.userEmail),
                        RetrofitService.getFilesParam("image_", fileList, 1),
                        RetrofitService.composePartMapParams()
                    )
            }
            else -> RetrofitService
                .getInterface()
                .postPrivateTextMessage(
                    message.eventID,
                    message.recipient.userEmail,
                    message.messageText,
                    mentionInfo,
                    templateId,
                    RetrofitService.composeRequestParams()
                )
        }
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                CoroutineScope(Dispatchers.IO).launch {
                    // The near-limit value is saved only when non-empty, so a missing key leaves
                    // the previously saved value untouched.
                    val nearLimitShareIxsaren = ParsingUtil.safeGetStr(response, "near_limit_share_ixsaren", "")
                    if (nearLimitShareIxsaren.isNotEmpty()){
                        EventUtil.setNearLimitShareIxsaren(nearLimitShareIxsaren)
                    }

                    if ("pic".equals(message.messageType, true) ) {
                        // picItems is rebuilt by the same rule as fileList, so its positions line
                        // up with the files that were sent: picMsgsList, else the message itself
                        // when it has a url, else empty.
                        val picItems = if (message.picMsgsList.isNotEmpty()) {
                            message.picMsgsList
                        } else {
                            val list= ArrayList<Message>()
                            if (message.messageFullUrl.isNotEmpty()) {
                                list.add(message)
                            }
                            list
                        }

                        val messages = ParsingUtil.safeGetArrayMap(response, "messages", ArrayList())
                        // The response needs one entry per picture; for example, 3 pictures with 2
                        // entries marks all 3 as status 2 and reports failure with null message
                        // and type. The check also keeps the indexed loop below in bounds. With no
                        // pictures and no entries the sizes match and the flow falls through to
                        // success.
                        if (messages.size != picItems.size) {
                            for (item in picItems) {
                                item.messageStatus = 2
                                MessageDataSource().updateMessage(
                                    item._LocalMessageDbId,
                                    item.messageServerMessageId,
                                    item.messageServerThreadId,
                                    item.messageDate,
                                    2,
                                    message.isMyThread
                                )
                            }
                            withContext(Dispatchers.Main) {
                                callback?.onFailure(null, null)
                            }
                            return@launch
                        }

                        // Entry i is matched to picture i by position; the thread id is not read
                        // here, so each picture keeps its existing server thread id.
                        for (i in messages.indices) {
                            picItems[i].messageDate = ParsingUtil.safeGetStr(messages[i], "ts", "")
                            picItems[i].messageServerMessageId =ParsingUtil.safeGetStr(messages[i], "uid", "")
                            picItems[i].messageStatus = 3

                            MessageDataSource().updateMessage(
                                picItems[i]._LocalMessageDbId,
                                picItems[i].messageServerMessageId,
                                picItems[i].messageServerThreadId,
                                picItems[i].messageDate,
                                3,
                                message.isMyThread
                            )
                        }
                    } else {
                        // The text path reads ts, uid and thread from the top level of the
                        // response; any missing key becomes an empty string that is still written
                        // to the store.
                        message.messageDate = ParsingUtil.safeGetStr(response, "ts", "")
                        message.messageServerMessageId =
                            ParsingUtil.safeGetStr(response, "uid", "")
                        message.messageServerThreadId =
                            ParsingUtil.safeGetStr(response, "thread", "")
                        message.messageStatus = 3

                        MessageDataSource().updateMessage(
                            message._LocalMessageDbId,
                            message.messageServerMessageId,
                            message.messageServerThreadId,
                            message.messageDate,
                            3,
                            message.isMyThread
                        )
                    }
                    // The callback runs on Main only after every store write above has finished.
                    withContext(Dispatchers.Main) {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                CoroutineScope(Dispatchers.IO).launch {
                    // Individual pictures are marked failed only when picMsgsList is non-empty;
                    // otherwise the message itself gets status 2, which also covers a picture sent
                    // from its single url.
                    if ("pic".equals(message.messageType, true) && message.picMsgsList.isNotEmpty()) {
                        val picItems = message.picMsgsList
                        for (i in picItems.indices) {
                            picItems[i].messageStatus = 2

                            MessageDataSource().updateMessage(
                                picItems[i]._LocalMessageDbId,
                                picItems[i].messageServerMessageId,
                                picItems[i].messageServerThreadId,
                                picItems[i].messageDate,
                                2,
                                message.isMyThread
                            )
                        }
                    } else {
                        message.messageStatus = 2

                        MessageDataSource().updateMessage(
                            message._LocalMessageDbId,
                            message.messageServerMessageId,
                            message.messageServerThreadId,
                            message.messageDate,
                            2,
                            message.isMyThread )
                    }
                    withContext(Dispatchers.Main) {
                        // serverErrorMsg and serverErrorType come from the response handler base
                        // class.
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
            }
        })
    }

    interface CallbackCreateGroup{
        fun onSuccess(response: Map<String, Any>, updatedGroupInfo : GroupInfo)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun createSpeakerMessageGroup(eventId: String, groupInfo: GroupInfo, callback: CallbackCreateGroup?){
        // Members are sent as the string form of the formatted member list, and the local groupId
        // goes along with the event id.
        RetrofitService.getInterface().createSpeakerMessageGroup(eventId, groupInfo.groupId, ParseJson.formatMessageGroupMemberList(groupInfo.alMember).toString(), RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler(){
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // A missing group yields an empty map, and then groupId is an empty string that is
                // still used below.
                val groupMap = ParsingUtil.safeGetMap(response, "group", HashMap())
                val groupId = ParsingUtil.safeGetStr(groupMap, "groupid", "")
                // If the response has no member field,
                // fill it in from the local group's members
                if (!groupMap.containsKey("member")) {
                    val memberMapList: ArrayList<HashMap<String, Any?>> = ArrayList()
                    for (member in groupInfo.alMember) {
                        val newMember: HashMap<String, Any?> = HashMap()
                        newMember["name"] = member.userName
                        newMember["pic"] = member.userPic
                        newMember["pid"] = member.userPId
                        newMember["jid"] = member.userJId
                        memberMapList.add(newMember)
                    }
                    groupMap["member"] = memberMapList
                }
                // The merged map is serialized once; that JSON is both stored as the group's basic
                // info and used to build the GroupInfo handed to the callback.
                val groupInfoJson = JSONUtil.stringFromObject(groupMap)

                // update the groupInfo
                MsgUtil.setGroupBasicInfo(groupId, groupInfoJson)
                GroupInfo(groupInfoJson).also {
                    // When a local thread already exists for the group it is marked as mine,
                    // written back with its other fields unchanged, and the event's latest
                    // messages are refreshed from it; otherwise the group id is recorded as a
                    // created group thread.
                    MessageDataSource().getThread(groupId)?.let {thread->
                        thread.setIsMyThread(true)
                        MessageDataSource().updateMessage(
                            thread._LocalMessageDbId,
                            thread.messageServerMessageId,
                            thread.messageServerThreadId,
                            thread.messageDate,
                            thread.messageStatus,
                            thread.isMyThread
                        )
                        MessageDataSource().updateLatestMessages(thread, eventId)
                    } ?: run{
                        EventUtil.addMyCreatedGroupChatThreadId(groupId)
                    }

                    // The callback receives the GroupInfo built from the response's group map, not
                    // the groupInfo that was passed in.
                    callback?.onSuccess(response, it)
                }
            }
        })
    }
    interface CallbackGetPids{
        fun onSuccess(response: Map<String, Any>, pids : List<String>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun getEventThreadPids(eventId: String, threadId: String, callback: CallbackGetPids?){
        RetrofitService.getInterface().getEventThreadPids(
            eventId,
            threadId,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
               callback?.let {
                   // The pids array is read only when a callback exists, and a missing key gives
                   // an empty list.
                   val pidList = ParsingUtil.safeGetArray(response, "pids", emptyList<String>())
                   callback.onSuccess(response, pidList)
               }
            }
        })
    }
}
