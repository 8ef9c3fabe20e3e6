package com.ixsaren.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Factory class to create an instance of ThankTheOrganizerBottomSheetViewModel.
// This class is needed because ThankTheOrganizerBottomSheetViewModel requires non empty
// constructors to be created.
class ThankTheOrganizerBottomSheetViewModelFactory(
        private val eventId: String,
        private val source: ThankTheOrganizerBottomSheetViewModel.Source,
        private val hasThankedOrganizer: Boolean,
        private val title: String,
        private val subtitle: String?,
        private val content: String,
        private val templateId: String,
        private val dismissButtonTitle: String,
        private val eventNameNote: String = ""
) : ViewModelProvider.Factory {

    /**
     * The cast cannot be checked at runtime because T is erased, so this warning is suppressed;
     * the factory always builds the same view model whatever modelClass asks for.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // All arguments pass through unchanged, so eventNameNote is an empty string when the
        // caller omits it.
        return ThankTheOrganizerBottomSheetViewModel(eventId, source, hasThankedOrganizer,
                title, subtitle, content, templateId, dismissButtonTitle, eventNameNote) as T
    }
}
