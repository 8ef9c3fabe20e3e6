package com.ixsaren.event.expo

import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.artifacts_center.models.BoothComment
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.event.sponsor.network.SponsorTask
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.flow.distinctUntilChanged

// New sponsor data reaches the chat through the database flow, so success needs no action here.
internal class SponsorDetailsCallback : SponsorTask.Callback {
    override fun onSuccess(response: Map<String, Any>) {} // the stored sponsor reaches the chat through the database flow
    override fun onFailure(errorMsg: String?, errorType: String?) = BoostActivity.broadcastBackendFailure(errorMsg, errorType)
}

internal class EmployerDetailsCallback : EmployerTask.Callback {
    override fun onSuccess(response: Map<String, Any>) {} // the stored employer reaches the chat through the database flow
    override fun onFailure(errorMsg: String?, errorType: String?) = BoostActivity.broadcastBackendFailure(errorMsg, errorType)
}

// Marking comments as read is best effort; a failure is not shown.
internal class MarkAsReadCallback : IxsarenApiResponseHandler() {
    override fun onSuccess(response: Map<String, Any>) {} // nothing on screen changes when comments are marked read
    override fun onFailure() {} // marking read is best effort; a failure is not shown
}

/**
 * A first send adds the comment to the list whatever the result; a resend is already in it. A
 * failed comment stays in the list marked as failed so it can be resent.
 */
internal class SendMsgCallback(
    private val msg: BoothComment,
    private val isResend: Boolean,
    private val fragment: BoothChatThreadFragment
) : IxsarenApiResponseHandler() {
    override fun onSuccess(response: Map<String, Any>) {
        msg.setIsSending(false)
        msg.setIsFailedSending(false)
        val id = ParsingUtil.safeGetStr(response, "id", "")
        if (id.isNotEmpty()) msg.setID(id)
        done()
    }

    override fun onFailure() {
        BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
        msg.setIsSending(false)
        msg.setIsFailedSending(true)
        done()
    }

    private fun done() {
        if (!isResend) fragment.mCommentsList.add(msg)
        fragment.saveCommentsListInDB()
        fragment.reloadMessages()
        fragment.toggleEmptyMsgListView()
        fragment.scrollToBottom()
    }
}

// Collects the sponsor record while the fragment is started and rebuilds the shown comments.
internal suspend fun loadSponsorInteractionsOnStart(fragment: BoothChatThreadFragment) {
    SponsorDatabase.getInstance().sponsorDAO()
        .getSponsorWithInteractions(fragment.mBoothID, fragment.mEventID)
        .distinctUntilChanged().collect { record ->
            fragment.mSponsorWithInteractions = record
            fragment.mCommentsList.clear()
            record?.interactions?.comments?.forEach {
                if (!fragment.blockedPids.contains(it.pid)) fragment.mCommentsList.add(BoothComment(it))
            }
            showLoaded(fragment)
        }
}

internal suspend fun loadEmployerInteractionsOnStart(fragment: BoothChatThreadFragment) {
    EmployerDatabase.getInstance().employerDAO()
        .getEmployerWithInteractions(fragment.mBoothID, fragment.mEventID)
        .distinctUntilChanged().collect { record ->
            fragment.mEmployerWithInteractions = record
            fragment.mCommentsList.clear()
            record?.interactions?.comments?.forEach {
                if (!fragment.blockedPids.contains(it.pid)) fragment.mCommentsList.add(BoothComment(it))
            }
            showLoaded(fragment)
        }
}

private fun showLoaded(fragment: BoothChatThreadFragment) {
    fragment.checkIsDeleteCommentEnabled()
    fragment.reloadMessages()
    fragment.toggleEmptyMsgListView()
    // The list opens at the newest comment the first time the record arrives.
    if (fragment.mIsFirstLoadFromDB) {
        fragment.mIsFirstLoadFromDB = false
        fragment.scrollToBottom()
    }
}
