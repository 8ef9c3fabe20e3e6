/*
 * Supplies SendMessageWithTemplateBottomSheetViewModel to a ViewModelProvider, passing all four
 * constructor arguments straight through. That view model's background check starts when the
 * provider creates it.
 */
package com.ixsaren.message.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.message.model.MessageUser

class SendMessageWithTemplateBottomSheetViewModelFactory constructor(
    val eventID: String,
    val sheetType: SendMessageWithTemplateBottomSheet.SendMessageWithTemplateType,
    val user: MessageUser,
    private val shouldShowTemplatesIfPossible: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the unchecked cast assumes the caller asked for this view
        // model.
        @Suppress("UNCHECKED_CAST")
        return SendMessageWithTemplateBottomSheetViewModel(eventID, sheetType, user, shouldShowTemplatesIfPossible) as T
    }
}
