/*
 * Holds the display state for a bottom sheet that sends a message to one user, exposing the title,
 * title size, smile visibility, send label, prefilled text and template-button visibility as
 * LiveData. Construction starts a background check that can hide the template button.
 * initSheet(context) must then be called to fill the other fields, with values chosen by
 * sheetType. Until initSheet runs, the strings are empty and the size and visibility values are
 * unset.
 */
package com.ixsaren.message.view_models

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.attendees.fragments.AttendeeListFragment
import com.ixsaren.event.R
import com.ixsaren.message.MessageDataSource
import com.ixsaren.message.SendMessageWithTemplateBottomSheet.SendMessageWithTemplateType
import com.ixsaren.message.model.MessageUser
import com.ixsaren.util.EventUtil
import com.ixsaren.util.MessageTemplatesPopupMenuUtil
import com.ixsaren.util.TextUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendMessageWithTemplateBottomSheetViewModel constructor(
    val eventID: String,
    val sheetType: SendMessageWithTemplateType,
    val user: MessageUser,
    private val shouldShowTemplatesIfPossible: Boolean) : ViewModel() {

    var templateId: String? = null

    /******************************************** Init ********************************************/
    init {
        loadLocalData()
    }

    private fun loadLocalData() {
        // Only SAY_HI sheets that asked for templates re-check the button. For every other case
        // the button keeps its starting value, the constructor flag.
        if (shouldShowTemplatesIfPossible
            && sheetType == SendMessageWithTemplateType.SAY_HI) {
            viewModelScope.launch (Dispatchers.IO) {
                // The lookup runs on the IO dispatcher, keeping the thread read off the main
                // thread.
                val msg = MessageDataSource().getLastMessageWithinThread(user.userThreadId)
                withContext(Dispatchers.Main) {
                    // LiveData.value must be set on the main thread, hence the switch back. The
                    // button stays visible only when the thread has no message yet and the event
                    // has at least one template. For example, an existing conversation hides it
                    // even if templates exist.
                    _shouldShowUseTemplateBtn.value = (msg == null) && EventUtil.getMessageTemplates(eventID).isNotEmpty()
                }
            }
        }
    }

    /**************************************** Live data ******************************************/
    private val _sheetTitle = MutableLiveData("")
    val sheetTitle : LiveData<String> = _sheetTitle

    private val _titleSize = MutableLiveData<Float>()
    val titleSize: LiveData<Float> = _titleSize

    private val _smileVisibility = MutableLiveData<Int>()
    val smileVisibility : LiveData<Int> = _smileVisibility

    private val _sendBtnLabel = MutableLiveData("")
    val sendBtnLabel: LiveData<String> = _sendBtnLabel

    private val _prefilledInputMsg = MutableLiveData("")
    val prefilledInputMsg: LiveData<String> = _prefilledInputMsg

    /**
     * Marked internal so other code in the module can set it directly. It starts as the
     * constructor flag, so non-SAY_HI sheets show the button whenever templates were requested.
     */
    internal val _shouldShowUseTemplateBtn = MutableLiveData(shouldShowTemplatesIfPossible)
    val shouldShowUseTemplateBtn: LiveData<Boolean> = _shouldShowUseTemplateBtn

    /********************************************* Init sheet **********************************************/
    fun initSheet(context: Context) {
        when (sheetType) {
            SendMessageWithTemplateType.SAY_HI -> {
                _sheetTitle.value = context.getString(R.string.attendee_sayHi)
                _titleSize.value = 20f
                _smileVisibility.value = View.VISIBLE
                _sendBtnLabel.value = context.getString(R.string.attendee_sayHi)
                // The greeting is built from the user's name and the event.
                _prefilledInputMsg.value =
                    AttendeeListFragment.getDefaultSayhiMessage(user.userName, context, eventID)
            }
            SendMessageWithTemplateType.EXHIBITOR_MESSAGE_ATTENDEE -> {
                _sheetTitle.value = context.getString(R.string.exhibitor_sendMessage_popup_title, user.userName)
                _titleSize.value = 17f
                _smileVisibility.value = View.GONE
                _sendBtnLabel.value = context.getString(R.string.generic_send)
                // The !! below assumes a last-used exhibitor template exists for this event; if it
                // is null, a NullPointerException is thrown.
                val lastMsg = EventUtil.getLastUsedExhibitorMessageTemplate(eventID)
                // This user's template variables are substituted into that template to form the
                // prefilled text.
                _prefilledInputMsg.value = TextUtil.populateTemplate(context, lastMsg!!, MessageTemplatesPopupMenuUtil.getTemplateVariables(context, user))
            }
            // Reuses the say-hi title, but hides the smile and prefills a thanks message naming
            // the user.
            SendMessageWithTemplateType.SAY_THANKS -> {
                _sheetTitle.value = context.getString(R.string.attendee_sayHi)
                _titleSize.value = 20f
                _smileVisibility.value = View.GONE
                _sendBtnLabel.value = context.getString(R.string.generic_send)
                _prefilledInputMsg.value = context.getString(R.string.saythanks_msg, user.userName)
            }
        }
    }
}
