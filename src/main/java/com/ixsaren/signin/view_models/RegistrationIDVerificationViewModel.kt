/*
 * Holds the event ID, registration ID, email and sign-in flag, plus a six-slot entered code.
 */
package com.ixsaren.signin.view_models

import androidx.lifecycle.ViewModel

class RegistrationIDVerificationViewModel(
    val eventID: String,
    val regiID: String,
    val email: String,
    var isSignedIn: Boolean
) : ViewModel() {

    var verificationCode: CharArray = CharArray(6)

}
