/*
 * Lets ViewModelProvider build RegistrationIDVerificationViewModel with constructor arguments,
 * passing the four stored values through unchanged.
 */
package com.ixsaren.signin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RegistrationIDVerificationViewModelFactory(private val eventID: String,
                                                 private val regiID: String,
                                                 private val email: String,
                                                 private val isSignedIn: Boolean
) :
   ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns this view model, so asking for any other class gives
     * the caller a mismatched type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RegistrationIDVerificationViewModel(eventID, regiID, email, isSignedIn) as T
    }
}
