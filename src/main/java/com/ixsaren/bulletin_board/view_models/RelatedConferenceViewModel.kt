/*
 * Holds the form state for adding or editing a related conference, and sets edit mode by whether
 * an existing conference message was supplied.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.RelConfSpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic

class RelatedConferenceViewModel(
    val eventID: String,
    val topic: Topic,
    var editedConference: TopicMessage?
): ViewModel()  {
    var previousServerAttempt: TopicMessage? = null

    private val _isEdit = MutableLiveData<Boolean>()
    val isEdit: LiveData<Boolean> = _isEdit

    // The OBJECT that keeps track of all the relConfSpecialInfo.
    // Initialize with a template if previous vals are empty
    var conferenceSpecialInfo = RelConfSpecialInfo()

    /**
     * A null editedConference leaves the blank RelConfSpecialInfo template and isEdit false;
     * otherwise isEdit is true and the message's own relConfSpecialInfo replaces the template.
     */
    init {
        val cur = editedConference
        if (cur == null) _isEdit.value = false
        else {
            _isEdit.value = true
            conferenceSpecialInfo = cur.relConfSpecialInfo
        }
    }
}
