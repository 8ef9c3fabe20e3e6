package com.ixsaren.view_models

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.admin.fragment.NewAnnouncementFragment
import com.ixsaren.event.admin.fragment.NewAnnouncementFragment.Companion.PageType
import com.ixsaren.me_tab.fragments.DeleteAttendeeAccountFragment

/**
 * Holds the pages of a multi-page form: the pages move forward through the form's own buttons,
 * which validate each page.
 */
class FormPaginationFragmentViewModel(
    val type: Type,
    val numPages: Int,
    val initialPage: Int,
    val eventID: String
) : ViewModel() {

    enum class Type { EmptyAnnouncement, EditAnnouncement, TemplateAnnouncement, AttendeeAccountDeletion }

    var fragmentList: List<Fragment> = emptyList()
        private set

    private val _allowSwiping = MutableLiveData(true)
    val allowSwiping: LiveData<Boolean> = _allowSwiping

    fun createFragmentList(): List<Fragment> {
        val pages = when (type) {
            Type.EmptyAnnouncement, Type.EditAnnouncement ->
                listOf(PageType.RECIPIENT, PageType.EDIT_EMPTY_ANNOUNCEMENT, PageType.SEND_ANNOUNCEMENT)
            Type.TemplateAnnouncement ->
                // the order of NewAnnouncementActivityViewModel's template pages: recipients, template list, text, review
                listOf(PageType.RECIPIENT_TEMPLATE, PageType.TEMPLATE_LIST, PageType.EDIT_TEMPLATE_ANNOUNCEMENT, PageType.SEND_ANNOUNCEMENT_TEMPLATE)
            Type.AttendeeAccountDeletion -> null
        }
        fragmentList = (0 until numPages).map { i ->
            when {
                pages == null -> DeleteAttendeeAccountFragment.build(i)
                type == Type.EditAnnouncement -> NewAnnouncementFragment.buildForEditing(i, eventID, pages[i.coerceAtMost(pages.size - 1)])
                else -> NewAnnouncementFragment.build(i, eventID, pages[i.coerceAtMost(pages.size - 1)])
            }
        }
        return fragmentList
    }

    /**
     * Form pages are only left through their buttons, so swiping is turned off.
     */
    fun toggleSwiping() {
        _allowSwiping.value = false
    }
}
