/*
 * Gives the ViewModel provider a MyBoothProfileAddTextViewModel built from the application, event
 * id, form type and a map of default values.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyBoothProfileAddTextViewModelFactory(
    private val applicationContext: Application,
    private val eventID: String,
    private val formType: MyBoothProfileAddTextViewModel.FormType,
    private val defaultValuesMap: Map<String, Any>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call passes the same stored arguments, so every instance it builds starts from the
        // same defaults.
        return MyBoothProfileAddTextViewModel(
            applicationContext,
            eventID,
            formType,
            defaultValuesMap
        ) as T
    }

}
