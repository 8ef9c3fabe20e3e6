/*
 * Holds the sign-up details and originating Source for the temporary-code flow, plus the entered
 * code and the confidentiality acknowledgement flag.
 */
package com.ixsaren.signin.view_models

import androidx.lifecycle.ViewModel
import com.ixsaren.signin.VerificationCodeActivity

class TemporaryVerificationCodeViewModel(
    val userEmail: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val affiliation: String,
    val source: VerificationCodeActivity.Source
) : ViewModel() {

    var temporaryVerificationCode = ""
    var codeConfidentialAcknowledgementChecked = false

}
