/*
 * Backs a screen where the user picks an outreach goal template and, for the session promotion
 * goal, a sponsored session. Construction loads the event's templates and sessions. The screen
 * then sets template and calls validate, directly or through selectSponsoredSession; validate
 * publishes an error flag for each missing choice and returns whether the choices are enough to
 * continue.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.event.expo.models.OutreachCampaignTemplate
import com.ixsaren.util.EventUtil

class OutreachCampaignSelectGoalViewModel(val eventId: String,
                                          val type: OutreachCampaignHomeViewModel.Type,
                                          val threadId: String) : ViewModel() {

    private val _templates = MutableLiveData<List<OutreachCampaignTemplate>>()
    val templates: LiveData<List<OutreachCampaignTemplate>> get() = _templates

    /**
     * Set directly by the screen; assigning it alone leaves the error flags unchanged until
     * validate runs.
     */
    var template: OutreachCampaignTemplate? = null

    private val _sponsoredSessionLive = MutableLiveData<ExhibitorSponsoredSession?>()
    val sponsoredSessionLive: LiveData<ExhibitorSponsoredSession?> get() = _sponsoredSessionLive

    private val _shouldShowNoTemplateError = MutableLiveData<Boolean>()
    val shouldShowNoTemplateError: LiveData<Boolean> get() = _shouldShowNoTemplateError

    private val _shouldShowNoSponsoredSessionError = MutableLiveData<Boolean>()
    val shouldShowNoSponsoredSessionError: LiveData<Boolean> get() = _shouldShowNoSponsoredSessionError

    var sponsoredSessions: List<ExhibitorSponsoredSession> = listOf()

    private fun loadLocalData() {
        _templates.value = EventUtil.getExhibitorOutreachTemplates(eventId)
        sponsoredSessions = EventUtil.getExhibitorSponsoredSessions(eventId)
        
        // preselect the session when there is only one to choose from
        if (_sponsoredSessionLive.value == null) {
            // With no session set, one session [A] selects A, while zero or several leave the
            // value null.
            _sponsoredSessionLive.value = if (sponsoredSessions.size == 1) {
                sponsoredSessions.first()
            } else {
                null
            }
        }
    }

    fun selectSponsoredSession(sponsoredSession: ExhibitorSponsoredSession) {
        _sponsoredSessionLive.value = sponsoredSession
        // Re-validates so that a session error already shown clears once a pick is made.
        validate()
    }

    fun validate(): Boolean {
        // Returns early, so while no template is chosen the session error flag keeps its previous
        // value.
        if (template == null) {
            _shouldShowNoTemplateError.value = true
            return false
        }
        _shouldShowNoTemplateError.value = false

        // the session promotion goal needs a sponsored session to be selected
        with(template!!) {
            // Other template ids pass with no session and reach the reset below.
            if (id == "promote_session" && _sponsoredSessionLive.value == null) {
                _shouldShowNoSponsoredSessionError.value = true
                return false
            }
            _shouldShowNoSponsoredSessionError.value = false
        }
        return true
    }

    init {
        loadLocalData()
    }
}
