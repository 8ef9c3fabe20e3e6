/*
 * Builds a CreateMessageTemplateViewModel from the values given at construction and returns it as
 * whatever type the caller asked for.
 */
package com.ixsaren.message.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreateMessageTemplateViewModelFactory(
    val eventID: String,
    val isEdit: Boolean,
    val templateName: String,
    val templateContent: String,
    val specialWords: List<String>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so this cast only holds when the template view model is
        // requested.
        @Suppress("UNCHECKED_CAST")
        return CreateMessageTemplateViewModel(eventID, isEdit, templateName, templateContent, specialWords) as T
    }
}
