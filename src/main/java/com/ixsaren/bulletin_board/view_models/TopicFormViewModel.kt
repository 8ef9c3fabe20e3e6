/*
 * Holds the state of the topic form and picks create or edit mode from the topic passed in,
 * pre-filling the fields in edit mode. Two properties have setters that push derived values into
 * LiveData: the participation condition decides whether a description is required, and the
 * selected ids decide the invite button label. Property initializers skip those setters, so the
 * init block calls both update methods once at the end. This gives observers correct values before
 * any user input.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.R

/** This ViewModel backs the topic form, both when creating and when editing a topic.
 */
class TopicFormViewModel(val applicationContext: Application,
                         val eventId: String,
                         val editedTopic: Topic?): ViewModel() {

    /**
     * Writable only inside this class; the views observe the read-only LiveData below.
     */
    private val _isEdit = MutableLiveData<Boolean>()
    private val _isDescriptionRequired = MutableLiveData<Boolean>()
    private val _btnInvitePeopleLabel = MutableLiveData<String>()

    val isEdit: LiveData<Boolean> = _isEdit
    val isDescriptionRequired: LiveData<Boolean> = _isDescriptionRequired
    val btnInvitePeopleLabel: LiveData<String> = _btnInvitePeopleLabel

    /** States for view */
    var title: String = ""
    var description: String = ""
    var participationCondition: Topic.ParticipationCondition? = null
        // The description is required if participation condition is response required or response encouraged
        set(value) {
            field = value
            updateIsDescriptionRequired(value)
        }
    /**
     * Only assigning a new list refreshes the label; calling add or remove on the current list
     * does not run this setter.
     */
    var selectedPidsList: MutableList<String> = mutableListOf()
        // Keep the invite button label in sync with the selected people
        set(value) {
            field = value
            updateInviteBtnText(value)
        }

    /**
     * A topic that is null or has an empty id is treated as new, so the form opens in create mode.
     */
    init {

        // Check which mode the form is in
        if (editedTopic == null || editedTopic.id.isEmpty()) {

            // Create mode
            _isEdit.value = false

        }
        else {

            // Edit mode. Pre-fill form.
            _isEdit.value = true

            // Set input fields
            title = editedTopic.title
            description = editedTopic.description
            participationCondition = editedTopic.participationCondition
        }

        // These calls are needed because create mode never assigns these properties, so their
        // setters never ran.
        updateIsDescriptionRequired(participationCondition)
        updateInviteBtnText(selectedPidsList)
    }

    /**
     * For example, RESPONSE_REQUIRED gives true, while null or any other condition gives false.
     */
    private fun updateIsDescriptionRequired(participationCondition: Topic.ParticipationCondition?) {
        _isDescriptionRequired.value = (participationCondition == Topic.ParticipationCondition.RESPONSE_ENCOURAGED ||
                participationCondition == Topic.ParticipationCondition.RESPONSE_REQUIRED)
    }

    /**
     * LiveData.value must be set on the main thread, so this should only run from there.
     */
    private fun updateInviteBtnText(pidsList: MutableList<String>){

        _btnInvitePeopleLabel.value =
            if (pidsList.isNotEmpty()) {
                // Only the first id is looked up; if no attendee matches it, the plain invite
                // label is shown even though people are selected.
                val attendee: Attendee? = AttendeeDAO.getInstance()[pidsList[0]]
                if (attendee == null) {
                    applicationContext.getString(R.string.invite_people)
                } else {
                    val firstPersonStr: String = attendee.name
                    if (pidsList.size == 1) {
                        applicationContext.getString(R.string.person_invited, firstPersonStr)
                    } else {
                        // For example, with three ids and the first named Ann, this formats Ann
                        // with 2 more.
                        applicationContext.getString(R.string.person_and_more_invited, firstPersonStr, pidsList.size - 1)
                    }
                }
            } else {
                applicationContext.getString(R.string.invite_people)
            }
    }

}
