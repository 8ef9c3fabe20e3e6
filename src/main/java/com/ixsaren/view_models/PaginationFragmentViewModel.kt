/*
 * Holds the state of a paged walkthrough. The type chooses which fragment class fills the pages
 * and numPages sets how many there are. The host calls createFragmentList to fill its pager,
 * reports page changes through setSelectedPage, and observes currentlySelectedPage.
 */
package com.ixsaren.view_models

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.bulletin_board.fragments.CommunityCoachmarkFragment
import com.ixsaren.event.meeting_scheduler.attendee_view.fragments.MeetingSchedulerHowItWorksFragment

class PaginationFragmentViewModel(
    val type: Type,
    val numPages: Int
): ViewModel() {
    enum class Type {
        MeetingSchedulerHowItWorks,
        CommunityCoachmark,
    }

    /**
     * Starts at page 0, so observers get a value before any page change is reported.
     */
    private val _currentlySelectedPage = MutableLiveData(0)
    val currentlySelectedPage: LiveData<Int> = _currentlySelectedPage
    fun createFragmentList(): List<Fragment> {
        return when (type) {
            Type.MeetingSchedulerHowItWorks -> createFragmentsListForMeetingSchedulerHowItWorks()
            Type.CommunityCoachmark -> createFragmentsListForCommunityCoachmark()
        }
    }

    private fun createFragmentsListForMeetingSchedulerHowItWorks(): List<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        // Pages are indexed from 0, so numPages = 3 builds pages 0, 1 and 2. A count of zero or
        // less gives an empty list.
        for (i in 0 until numPages) {
            fragmentList.add(MeetingSchedulerHowItWorksFragment.build(i))
        }
        return fragmentList
    }

    private fun createFragmentsListForCommunityCoachmark(): List<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        for (i in 0 until numPages) {
            fragmentList.add(CommunityCoachmarkFragment.build(i))
        }
        return fragmentList
    }

    /**
     * The value is not checked against numPages. Any value is stored and pushed to observers, and
     * setting value must happen on the main thread.
     */
    fun setSelectedPage(page: Int) {
        _currentlySelectedPage.value = page
    }
}
