/*
 * Creates MyEventsListViewModel from the three values it was given. It ignores modelClass, so
 * asking for any other class fails only where the caller uses the result.
 */
package com.ixsaren.group.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.group.activities.MyEventsListActivity

class MyEventsListViewModelFactory(private val eventsListType: MyEventsListActivity.EventsListType,
                                   private val dataMap: Map<String, Any>?,
                                   private val shouldTryToJoinEvent: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyEventsListViewModel(eventsListType, dataMap, shouldTryToJoinEvent) as T
}
