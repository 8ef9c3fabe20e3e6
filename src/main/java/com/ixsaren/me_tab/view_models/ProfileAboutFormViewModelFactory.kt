/*
 * Creates a ProfileAboutFormViewModel with the Application and eventID it needs, and returns it
 * for any modelClass the provider requests.
 */
package com.ixsaren.me_tab.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileAboutFormViewModelFactory(private val applicationContext: Application, private val eventID: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProfileAboutFormViewModel(applicationContext, eventID) as T
    }
}
