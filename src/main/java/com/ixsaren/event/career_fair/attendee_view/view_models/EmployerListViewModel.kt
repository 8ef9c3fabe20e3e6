/*
 * Keeps one event's career-fair employer list for an attendee screen and publishes it through
 * LiveData. Call initialize first: it sets myPid, loads the fair settings and starts a server
 * sync. getEmployersFromDB must then be collected in a coroutine; it receives sorted rows from the
 * DAO flow. Settings loads, DB emissions and RSVP responses all set shouldSearchByKeyword to true.
 * The observer is expected to filter employersWithInteractions and pass the result to
 * buildAdapterItems. RSVP clicks post a "going" interaction, save the returned interaction locally
 * and report failures through errorMessages.
 */
package com.ixsaren.event.career_fair.attendee_view.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerListAdapterItem
import com.ixsaren.event.career_fair.models.Employer
import com.ixsaren.event.career_fair.models.EmployerDAO
import com.ixsaren.event.career_fair.models.EmployerLiveStream
import com.ixsaren.event.career_fair.models.EmployerWithInteractions
import com.ixsaren.event.career_fair.models.FairSettings
import com.ixsaren.event.career_fair.network.EmployerListTask
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ProfileUtil

import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * eventID scopes every DAO lookup, settings read and API call made here.
 */
class EmployerListViewModel(var eventID : String,
                            var employerDAO: EmployerDAO) : ViewModel() {
    // LiveData to notify UI of employers list change
    private val _adapterItems = MutableLiveData<List<EmployerListAdapterItem>>()
    val adapterItems : MutableLiveData<List<EmployerListAdapterItem>> = _adapterItems

    // LiveData to notify UI of API error message
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages : MutableLiveData<Map<String, Any>> = _errorMessages

    // LiveData to notify UI of whether the event is a job fair or a regular expo
    private val _isCareerFairLive = MutableLiveData<Boolean>()
    val isCareerFairLive : MutableLiveData<Boolean> = _isCareerFairLive

    // LiveData to notify whether should build adapter item
    private val _shouldSearchByKeyword = MutableLiveData<Boolean>()
    /**
     * This is only ever set to true, so it works as a repeated signal to rebuild the list rather
     * than as a state.
     */
    val shouldSearchByKeyword : MutableLiveData<Boolean> = _shouldSearchByKeyword

    // internal employers list
    var employersWithInteractions : MutableList<EmployerWithInteractions> = mutableListOf()
    /**
     * buildAdapterItems clears and refills this list, then posts this same instance each time.
     */
    val mItems : MutableList<EmployerListAdapterItem> = mutableListOf()
    /**
     * Stays empty until initialize runs; shouldShowWelcomeDialog passes it to the staff check.
     */
    var myPid : String = ""
    var fairSettings : FairSettings = FairSettings()

    fun initialize() {
        // prepare data for displayment/usage
        myPid = AttendeeDAO.getInstance().getMyPid(eventID)
        loadFairSettings()
        // sync data
        syncWithServer()
    }

    // MARK: - Data manipulations

    fun loadFairSettings() {
        // With no stored settings map, the default FairSettings stays in place and
        // isCareerFairLive is never set.
        if (EventUtil.getFairSettingsMap(eventID).isEmpty()) {
            return
        }
        this.fairSettings = EventUtil.getFairSettings(eventID)
        _isCareerFairLive.value = fairSettings.isCareerFair
        _shouldSearchByKeyword.value = true
    }

    suspend fun getEmployersFromDB() {
        // collect suspends for as long as the flow stays open, so this call returns only when the
        // caller's scope is cancelled; emissions equal to the previous one are skipped.
        employerDAO.getEmployersWithInteractionsForEvent(eventID).distinctUntilChanged().collect {
            employersWithInteractions.clear()
            employersWithInteractions.addAll(sortEmployersWithInteractionsList(it))
            // LiveData's value setter must run on the main thread, so the collecting coroutine has
            // to run there.
            _shouldSearchByKeyword.value = true
        }
    }

    fun syncWithServer() {
        // Fetched employers reach this view model only through the DAO flow that
        // getEmployersFromDB collects.
        EmployerListTask.executeForEvent(eventID)
    }

    fun buildAdapterItems(filteredEmployersWithInteractions : List<EmployerWithInteractions>,
                          searchKeyword : String) {
        mItems.clear()
        // For each filtered row, isRsvpd supplies the RSVP flag and the current fairSettings are
        // passed into the item.
        for (employerWithInteractions in filteredEmployersWithInteractions.toList()) {
            val item = EmployerListAdapterItem(
                employerWithInteractions, isRsvpd(employerWithInteractions), fairSettings
            )
            mItems.add(item)
        }
        // Example: no matches for keyword "nurse" gives one item built from "nurse". No matches
        // with an empty keyword leaves the list empty.
        if (filteredEmployersWithInteractions.isEmpty() && searchKeyword.isNotEmpty()) {
            mItems.add(EmployerListAdapterItem(searchKeyword, fairSettings))
        }
        _adapterItems.value = mItems
    }

    /**
     * The RSVP state is read from the first livestream's stored "going" interaction. A missing
     * interaction falls back to a default NamedInteraction, and an employer with no livestream
     * gives false.
     */
    private fun isRsvpd(employerWithInteractions : EmployerWithInteractions) : Boolean {
        val employer = employerWithInteractions.employer
        if (employer.hasLivestream()) {
            val stream = employer.liveStreams[0] as EmployerLiveStream
            val interactions = TopicMessageInteractionsDAO.getInstance()[stream.ebbMsgId]
            val interaction =
                ParsingUtil.safeGet(interactions.namedInteractions["going"], NamedInteraction())
            return interaction.myselfStatus
        }
        return false
    }

    fun onRsvpClicked(employerWithInteractions: EmployerWithInteractions) {
        // only step-in when myself status is false
        if (isRsvpd(employerWithInteractions)) {
            return
        }
        // clicked RSVP should be really a "going" interaction for that live streaming
        val employer = employerWithInteractions.employer
        if (!employer.hasLivestream()) {
            return
        }
        // Without a message id there is nothing to attach the "going" interaction to, so the click
        // is ignored.
        if ((employer.liveStreams[0] as EmployerLiveStream).ebbMsgId.isEmpty()) {
            return
        }
        val api = RetrofitService.getInterface()
            .doThreadInteraction(
                eventID, (employer.liveStreams[0] as EmployerLiveStream)
                    .ebbMsgId, "going", RetrofitService.composeRequestParams())
        api.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                val failureMap = mutableMapOf<String, Any>()
                // Null server texts become empty strings, so the posted map holds no nulls.
                failureMap["errorMsg"] = getServerErrorMsg() ?: ""
                failureMap["errorType"] = getServerErrorType() ?: ""
                _errorMessages.value = failureMap
            }

            override fun onSuccess(response: Map<String, Any?>) {
                // update local db so we can see UI change immediately
                if (response.containsKey("messages_interactions")) {
                    val messagesInteractions : Map<String, Any?> =
                        ParsingUtil.safeGetMap(response, "messages_interactions", HashMap())
                    val interactions = TopicMessageInteractions()
                    interactions.deserializeRequest(
                        (employer.liveStreams[0] as EmployerLiveStream).ebbMsgId,
                        ParsingUtil.safeGetMap(
                            messagesInteractions, (employer.liveStreams[0] as EmployerLiveStream).ebbMsgId,
                            HashMap())
                    )
                    interactions.save()
                }
                // This signals even when the response had no interactions, so the list is rebuilt
                // and isRsvpd rereads the stored interaction.
                _shouldSearchByKeyword.value = true
            }
        })
    }

    // MARK: - Data access

    suspend fun shouldShowWelcomeDialog(): Boolean {
        // Once the dialog has been shown, the stored flag overrides every other condition.
        val didAlreadyShow = EventUtil.getHaveShownCareerFairDialog(eventID)
        if (didAlreadyShow) {
            return false
        }
        val isStaff = employerDAO.amIStaffForAnEmployer(eventID, myPid)
        // Only attendees who are not staff for any employer at a career fair get the dialog.
        if (!isStaff && this.fairSettings.isCareerFair) {
            return true
        }
        return false
    }

    fun doIHaveResume() : Boolean {
        val resumeMap = ProfileUtil.getCurrentUserResume()
        // Any non-empty resume map counts as having a resume.
        return !resumeMap.isEmpty()
    }

    val resumeName : String
        get() {
            val map = ProfileUtil.getCurrentUserResume()
            return ParsingUtil.safeGetStr(map, "filename", "")
        }

    val isResumeHidden : Boolean
        get() {
            // A missing "public" key defaults to "no", so the resume is hidden unless stringToBool
            // accepts the stored value as true.
            return !ParsingUtil.stringToBool(ParsingUtil.safeGetStr(ProfileUtil.getCurrentUserResume(), "public", "no"))
        }


    companion object {
        // Sort in ascending order by employer title (case insensitive)
        fun sortEmployersWithInteractionsList(employersWithInteractions: List<EmployerWithInteractions>) : List<EmployerWithInteractions> {
            // Example: "beta", "Alpha", "alpha co" sorts to "Alpha", "alpha co", "beta".
            // sortedWith is stable, so titles that match after lowercasing keep their input order.
            return employersWithInteractions.toList().sortedWith { employer1, employer2 ->
                compareTwoEmployers(employer1.employer, employer2.employer)
            }
        }
        fun sortEmployersList(employers: List<Employer>) : List<Employer> {
            return employers.toList().sortedWith { employer1, employer2 ->
                compareTwoEmployers(employer1, employer2)
            }
        }
        private fun compareTwoEmployers(employer1: Employer, employer2: Employer) : Int {
            // Both titles are lowercased with the default locale, then compared by
            // String.compareTo, which orders by character code rather than by locale collation.
            val name1 = employer1.title.lowercase(Locale.getDefault())
            val name2 = employer2.title.lowercase(Locale.getDefault())
            return name1.compareTo(name2)
        }
    }
}
