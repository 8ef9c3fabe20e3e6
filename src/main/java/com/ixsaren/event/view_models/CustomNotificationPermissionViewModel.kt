/*
 * Holds one flag, isNewUser, for a notification permission screen; it is set once at construction
 * to the negation of EventUtil.getHasJoinedViaMobile().
 */
package com.ixsaren.event.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.util.EventUtil

class CustomNotificationPermissionViewModel(val eventId: String): ViewModel() {

    private val _isNewUser = MutableLiveData(false)
    val isNewUser: LiveData<Boolean> = _isNewUser

    init {
        loadLocalData()
    }

    private fun loadLocalData(){
        // Runs only from init, so a later change to what EventUtil reports does not reach
        // isNewUser while this ViewModel lives.
        _isNewUser.value = !EventUtil.getHasJoinedViaMobile()
    }

}
