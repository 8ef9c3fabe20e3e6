/*
 * Supplies a ViewModelProvider with an InviteSpeakersViewModel built from six values it holds,
 * passed through unchanged and in constructor order.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.bulletin_board.activities.InviteSpeakersActivity

class InviteSpeakersViewModelFactory(private val applicationContext: Application,
                                     private val type: InviteSpeakersActivity.Type,
                                     private val eventId: String,
private val isGroupCreated: Boolean,
private val messageServerThreadId: String,private val addedPeoplePidsList: List<String>) : ViewModelProvider.Factory {
   override fun <T: ViewModel>create(modelClass: Class<T>): T {
      // Constructing the view model here starts its local filter and people loading and its
      // speaker sync at once, because its init block runs both.
      return InviteSpeakersViewModel(applicationContext,
                                     type,
                                     eventId,isGroupCreated,messageServerThreadId,addedPeoplePidsList) as T
   }
}
