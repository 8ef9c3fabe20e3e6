/*
 * Lets ViewModelProvider build VerificationCodeViewModel with constructor arguments, passing the
 * sign-up details, Source and temporary-TFA flag through unchanged and in order.
 */
package com.ixsaren.signin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.signin.VerificationCodeActivity

class VerificationCodeViewModelFactory(private val userEmail: String,
                                       private val password: String,
                                       private val firstName: String,
                                       private val lastName: String,
                                       private val affiliation: String,
                                       private val source: VerificationCodeActivity.Source,
                                       private val allowedTemporaryTfa: Boolean) :
   ViewModelProvider.Factory {
    /**
     * Ignores modelClass, and because constructing the view model starts its resend countdown,
     * each call also starts a new timer.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return VerificationCodeViewModel(userEmail, password, firstName, lastName, affiliation,
            source, allowedTemporaryTfa) as T
    }
}
