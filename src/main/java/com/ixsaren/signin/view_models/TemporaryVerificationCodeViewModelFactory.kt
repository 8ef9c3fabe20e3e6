/*
 * Supplies TemporaryVerificationCodeViewModel to ViewModelProvider, passing the six values it was
 * constructed with into the view model's constructor in the same order.
 */
package com.ixsaren.signin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.signin.VerificationCodeActivity

class TemporaryVerificationCodeViewModelFactory(private val userEmail: String,
                                                private val password: String,
                                                private val firstName: String,
                                                private val lastName: String,
                                                private val affiliation: String,
                                                private val source: VerificationCodeActivity.Source) :
   ViewModelProvider.Factory {
    /**
     * Builds a new instance on each call regardless of modelClass, and the provider normally calls
     * this only when its owner has no stored instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TemporaryVerificationCodeViewModel(userEmail, password, firstName, lastName,
            affiliation, source) as T
    }
}
