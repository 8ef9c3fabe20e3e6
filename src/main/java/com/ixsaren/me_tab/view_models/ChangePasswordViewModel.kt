/*
 * Keeps the change-password form input across configuration changes; all three fields start empty.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel

class ChangePasswordViewModel: ViewModel() {
    var currentPassword = ""
    var newPassword = ""
    var retypePassword = ""
}
