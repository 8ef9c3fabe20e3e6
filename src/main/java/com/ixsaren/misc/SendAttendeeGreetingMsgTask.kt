/*
 * Sends a greeting message from the current user to another event attendee and, once the server
 * accepts it, records it locally. The request goes out asynchronously through RetrofitService; the
 * response handler then marks the attendee as greeted, saves the message to the local thread and
 * may build a near-limit bottom sheet. A progress dialog and a toast are optional. Callers learn
 * the outcome only through Callback, and receive the sheet without it being shown.
 */
package com.ixsaren.misc

import android.app.ProgressDialog
import android.content.Context
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.R
import com.ixsaren.message.model.MessageUser
import com.ixsaren.message.util.MsgUtil
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SendAttendeeGreetingMsgTask {

    fun sendAttendeeGreetingMessage(context: Context,
                                            otherUser: MessageUser,
                                            localThreadDbId: Long,
                                            src: String,
                                            msg: String,
                                            eventID: String, templateId: String?,
                                            shouldShowProgressDialog: Boolean,
                                            shouldShowToast: Boolean,
                                            callback: Callback?) {
        // The dialog is created even when it is not shown, so both response branches can pass the
        // same instance to PopupUtil.dismissDialog.
        val progressDialog = ProgressDialog(context)
        if (shouldShowProgressDialog) {
            progressDialog.setCancelable(true)
            progressDialog.setMessage("Sending ...")
            progressDialog.show()
        }
        // The send timestamp comes from TimezoneConversionUtil's trusted clock as a Unix-time
        // string; templateId may be null.
        RetrofitService.getInterface().sendGreetingMsgToEventAttendee(otherUser.userPId, msg,
                TimezoneConversionUtil.getCurrentTrustedUnixTs().toString(), src,eventID, templateId, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // The say-hi status write runs in a detached IO coroutine, so the local
                        // save and the callback below do not wait for it to finish.
                        val coroutineScope = CoroutineScope(Dispatchers.IO)
                        coroutineScope.launch {
                            AttendeeDAO.getInstance().setSayHiStatus(eventID, otherUser.userPId, "yes")
                        }
                        PopupUtil.dismissDialog(progressDialog)
                        // ts and uid are null when the key is missing from the response. When the
                        // key is present, they are read with an empty-string default, so the local
                        // save can tell an absent value from one the server sent.
                        val ts = if (response.containsKey("ts")) {
                            ParsingUtil.safeGetStr(response, "ts", "")
                        } else null
                        val uid = if (response.containsKey("uid")) {
                            ParsingUtil.safeGetStr(response, "uid", "")
                        } else null
                        MsgUtil.saveSayhiMsgIntoLocalDB(context, otherUser, localThreadDbId,
                            msg, ts, uid, eventID)
                        var nearLimitBottomSheet: IxsarenBottomSheet? = null
                        // An absent or empty flag leaves nearLimitBottomSheet null, and the
                        // callback gets null.
                        val nearLimitShareIxsaren = ParsingUtil.safeGetStr(response, "near_limit_share_ixsaren", "")
                        if (nearLimitShareIxsaren.isNotEmpty()) {
                            // This must run before buildNearLimitPopup, which reads the level back
                            // from EventUtil rather than taking it as an argument.
                            EventUtil.setNearLimitShareIxsaren(nearLimitShareIxsaren)
                            nearLimitBottomSheet = buildNearLimitPopup(context)
                        }
                        if (shouldShowToast) {
                            ToastUtil.showShortToast(context, context.getString(R.string.exhibitor_sendMessage_success_toast, otherUser.userName))
                        }
                        callback?.onSuccess(response, nearLimitBottomSheet)
                    }

                    override fun onFailure() {
                        PopupUtil.dismissDialog(progressDialog)
                        if (shouldShowToast) {
                            ToastUtil.showShortToast(context, context.getString(R.string.sayhi_failed_to_send, otherUser.userName))
                        }
                        // The error message and type come from the response handler's own state at
                        // failure time; either may be null.
                        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
                    }
                })
    }

    private fun buildNearLimitPopup(context: Context): IxsarenBottomSheet {
        // "high_usage" and "medium_usage" pick their title strings; any other stored value gives
        // an empty title.
        val title = when (EventUtil.getNearLimitShareIxsaren()) {
            "high_usage" -> context.getText(R.string.exhibitorMessage_nearLimit_popupTitle_highUsage).toString()
            "medium_usage" -> context.getText(R.string.exhibitorMessage_nearLimit_title_mediumUsage).toString()
            else -> ""
        }
        // The banner subtitle is the medium-usage string for every level.
        val bannerMessage = context.getText(R.string.exhibitorMessage_nearLimit_bannerSubtitle_mediumUsage)
        val drawableResourceId = R.drawable.near_limit_share_ixsaren_header_image
        val primaryButtonText = context.getString(R.string.exhibitorMessage_shareIxsaren_button)
        val secondaryButtonText = context.getString(R.string.generic_close)
        // The bottom sheet is built with positional arguments; the shown values supply the title,
        // header image, banner, share and close button texts, and a right-arrow icon.
        return IxsarenBottomSheet.build(
                IxsarenBottomSheet.Type.NearLimitShareIxsaren, title, false, null, -1, null,
                -1, drawableResourceId, -1, -2, null, bannerMessage, 3,
                0, null, primaryButtonText, secondaryButtonText, null, R.drawable.ic_ixsaren_arrow_right,
                null, null, false, true, true, true)
    }

    /**
     * onSuccess receives the raw server map and an optional unshown bottom sheet, and onFailure
     * receives the server's error text and type.
     */
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>, nearLimitBottomSheet: IxsarenBottomSheet?)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
