/*
 * Builds ConnectLinkedInViewModel with the Application for a ViewModelProvider; modelClass is not
 * checked, so the unchecked cast holds only when that class is requested.
 */
package com.ixsaren.social_networks.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConnectLinkedInViewModelFactory(private val applicationContext: Application) :
        ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConnectLinkedInViewModel(applicationContext) as T
    }
}
