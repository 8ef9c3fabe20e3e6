package com.ixsaren.bulletin_board.view_models

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.activities.JobCandidateFormActivity.InputTextType
import com.ixsaren.bulletin_board.lists.JobCandidateFormAdapterItem
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.JobCandidateSpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.me_tab.tasks.MyProfileTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class JobCandidateFormViewModel(
    val eventID: String,
    val topic: Topic,
    var ebbMessage: TopicMessage,
    val jobCandidateSpecialInfo: JobCandidateSpecialInfo,
    val isEdit: Boolean,
    val entryPoint: String
) : ViewModel() {

    private var hasFetchedProfile = false
    private var hasLoadedProfile = false
    val mItems = ArrayList<JobCandidateFormAdapterItem>()
    private val _adapterItems = MutableLiveData<List<JobCandidateFormAdapterItem>>()
    val adapterItems: LiveData<List<JobCandidateFormAdapterItem>> = _adapterItems
    private val _rebuildAdapterItemPos = MutableLiveData(-1)
    val rebuildAdapterItemPos: LiveData<Int> = _rebuildAdapterItemPos
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _shouldScrollToPos = MutableLiveData<Int>()
    val shouldScrollToPos: LiveData<Int> = _shouldScrollToPos
    var resumeMap: MutableMap<String, Any> = HashMap()

    fun initialize() {
        // Make sure this call only runs once. On activity recreation, it should not fetch profile again.
        if (!hasLoadedProfile && !isEdit) {
            loadAttendeeProfile()
        } else {
            buildAdapterItems()
        }
    }

    private fun fetchAttendeeProfile() {
        _isSyncing.value = true
        // Set before the request so a later load that still finds no profile builds the form
        // instead of fetching again.
        hasFetchedProfile = true
        MyProfileTask.getMyProfile(eventID, object: MyProfileTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                // Always call load, which will check local storage instead
                loadAttendeeProfile()
            }
            // On failure the form is built from whatever the special info holds.
            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                buildAdapterItems()
            }
        })
    }

    /**
     * Attendee profile has different types of forms for names, affiliation, education, and job title.
     * While creating a new post, we use specialInfo for those properties to track user's input, and
     * initialize them with profile data on form load.
     * But in edit post, specialInfo shouldn't be changed (and passed from Activity anyways).
     * The information loaded here only populates the profile info for:
     * - First name
     * - Last name
     * - Aff
     * - Edu
     * - Bio
     * - Personal website
     * - Linkedin profile
     */
    private fun loadAttendeeProfile() {
        // Set first so initialize does not start another load for this ViewModel, even when this
        // call goes on to fetch.
        hasLoadedProfile = true
        val profile = EventUtil.getMyProfileDetailStr()
        // With no stored profile, fetch at most once; after a fetch has run, the form is built
        // from whatever the special info holds, so a profile that stays missing cannot cause a
        // fetch loop.
        if (profile == null) {
            // If user doesn't have local profile, sync it once.
            if (!hasFetchedProfile) {
                fetchAttendeeProfile()
            } else {
                buildAdapterItems()
            }
            return
        }
        // Name
        ParsingUtil.safeGetMap(JSONUtil.mapFromJson(profile), "profile", LinkedHashMap()).let { profileMap ->
            jobCandidateSpecialInfo.candidateFirstName = ParsingUtil.safeGetStr(profileMap, "first_name", "")
            jobCandidateSpecialInfo.candidateLastName = ParsingUtil.safeGetStr(profileMap, "last_name", "")
            // Aff, not using the group
            ParsingUtil.safeGetArrayMap(profileMap, "org", ArrayList()).let { org ->
                jobCandidateSpecialInfo.candidateAff = ParsingUtil.safeGetStr(org.firstOrNull(), "name", "")
            }
            // Edu, not using the group
            ParsingUtil.safeGetArrayMap(profileMap, "edu", ArrayList()).let { edu ->
                jobCandidateSpecialInfo.candidateEdu = ParsingUtil.safeGetStr(edu.firstOrNull(), "name", "")
            }
            // Bio
            ParsingUtil.safeGetMap(profileMap, "misc", LinkedHashMap()).let { misc ->
                jobCandidateSpecialInfo.candidateBio = ParsingUtil.safeGetStr(misc, "bio_detail", "")
            }
            // Urls
            ParsingUtil.safeGetMap(profileMap, "urlclass", LinkedHashMap()).let { urlClass ->
                // Personal website
                ParsingUtil.safeGetArrayMap(urlClass, "bios", ArrayList()).let { bios ->
                    jobCandidateSpecialInfo.candidatePersonalWebsite = ParsingUtil.safeGetStr(bios.firstOrNull(), "url", "")
                }
                // LinkedIn profile
                ParsingUtil.safeGetArrayMap(urlClass, "social", ArrayList()).find {
                    "linkedin".equals(ParsingUtil.safeGetStr(it, "type", ""), ignoreCase = true)
                }.let {
                    // find returns null when no social entry has type linkedin; the null map
                    // yields the empty default, clearing any earlier value.
                    jobCandidateSpecialInfo.candidateLinkedInProfile = ParsingUtil.safeGetStr(it, "url", "")
                }
            }
        }
        buildAdapterItems()
    }

    /**
     * Row order here sets the positions that rebuildResumeItem and rebuildForValidation look up by
     * scanning, so those need no fixed indices.
     */
    private fun buildAdapterItems() {
        mItems.clear()
        mItems.add(JobCandidateFormAdapterItem(JobCandidateFormAdapterItem.Type.Banner))
        mItems.add(JobCandidateFormAdapterItem(JobCandidateFormAdapterItem.Type.HelpText))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.FirstName, jobCandidateSpecialInfo.candidateFirstName, false))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.LastName, jobCandidateSpecialInfo.candidateLastName, false))
        mItems.add(JobCandidateFormAdapterItem(jobCandidateSpecialInfo.candidateInterest, false))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.Loc, jobCandidateSpecialInfo.candidateLoc))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.Aff, jobCandidateSpecialInfo.candidateAff))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.Edu, jobCandidateSpecialInfo.candidateEdu))
        mItems.add(JobCandidateFormAdapterItem(jobCandidateSpecialInfo.candidateResumeFilename, jobCandidateSpecialInfo.candidateResumeFileId, jobCandidateSpecialInfo.candidateResume, resumeMap))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.Bio, jobCandidateSpecialInfo.candidateBio))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.PersonalWebsite, jobCandidateSpecialInfo.candidatePersonalWebsite, false))
        mItems.add(JobCandidateFormAdapterItem(InputTextType.LinkedInProfile, jobCandidateSpecialInfo.candidateLinkedInProfile, false))
        mItems.add(JobCandidateFormAdapterItem(JobCandidateFormAdapterItem.Type.Submit))
        // mItems itself is posted, not a copy, so later in-place edits change the list observers
        // already hold.
        _adapterItems.value = mItems
    }

    fun validate(): Boolean {
        /**
         * First name, last name and interested position fields must not be empty,
         * and filled-in personal website and LinkedIn profile must be valid URLs.
         */
        if (jobCandidateSpecialInfo.candidateFirstName.trim().isEmpty()) {
            // Show error on first name
            rebuildForValidation(isFirstNameEmpty = true, isLastNameEmpty = false,
                isPositionEmpty = false, isPersonalWebsiteInvalid = false)
            return false
        }
        if (jobCandidateSpecialInfo.candidateLastName.trim().isEmpty()) {
            // Show error on last name
            rebuildForValidation(isFirstNameEmpty = false, isLastNameEmpty = true,
                isPositionEmpty = false, isPersonalWebsiteInvalid = false)
            return false
        }
        // An empty interest list fails here; the loop below also rejects a list holding a blank
        // entry, such as a single entry of spaces.
        if (jobCandidateSpecialInfo.candidateInterest.isEmpty()) {
            // Show error on missing interest position
            rebuildForValidation(isFirstNameEmpty = false, isLastNameEmpty = false,
                isPositionEmpty = true, isPersonalWebsiteInvalid = false)
            return false
        }
        // Check every interest position has content
        for (pos in jobCandidateSpecialInfo.candidateInterest) {
            if (pos.trim().isEmpty()) {
                // Show error on empty interest position
                rebuildForValidation(isFirstNameEmpty = false, isLastNameEmpty = false,
                    isPositionEmpty = true, isPersonalWebsiteInvalid = false)
                return false
            }
        }

        // The website is optional: empty skips the check, anything else must fully match
        // Patterns.WEB_URL.
        if (jobCandidateSpecialInfo.candidatePersonalWebsite.isNotEmpty()) {
            // Check URL format
            val URL_PATTERN = Patterns.WEB_URL
            if (!URL_PATTERN.matcher(jobCandidateSpecialInfo.candidatePersonalWebsite).matches()) {
                // Show error on invalid personal website
                rebuildForValidation(isFirstNameEmpty = false, isLastNameEmpty = false,
                    isPositionEmpty = false, isPersonalWebsiteInvalid = true)
                return false
            }
        }

        if (jobCandidateSpecialInfo.candidateLinkedInProfile.isNotEmpty()) {
            // Check URL format
            val URL_PATTERN = Patterns.WEB_URL
            if (!URL_PATTERN.matcher(jobCandidateSpecialInfo.candidateLinkedInProfile).matches()) {
                // Show error on invalid LinkedIn profile
                rebuildForValidation(isFirstNameEmpty = false, isLastNameEmpty = false,
                    isPositionEmpty = false, isPersonalWebsiteInvalid = false)
                return false
            }
        }

        return true
    }

    /**
     * Only clears state; call rebuildResumeItem afterwards so the resume row shows the cleared
     * values.
     */
    fun clearResume() {
        jobCandidateSpecialInfo.candidateResumeFilename = ""
        jobCandidateSpecialInfo.candidateResumeFileId = ""
        jobCandidateSpecialInfo.candidateResume = ""
        // A fresh map, not clear(), so row items built earlier keep the map they were given.
        resumeMap = HashMap()
    }

    fun rebuildResumeItem() {
        // Get resume item again and rebuild the view using file id
        var pos = -1
        // The last Resume row found wins; buildAdapterItems adds exactly one.
        mItems.forEachIndexed { index, item ->
            if (item.type == JobCandidateFormAdapterItem.Type.Resume) {
                pos = index
            }
        }
        // Should not happen since item will not be cleared
        if (pos == -1) {
            return
        }
        // Update state
        mItems[pos] = JobCandidateFormAdapterItem(
            jobCandidateSpecialInfo.candidateResumeFilename,
            jobCandidateSpecialInfo.candidateResumeFileId,
            jobCandidateSpecialInfo.candidateResume,
            resumeMap)
        // The observer redraws just this position instead of rebinding the whole list.
        _rebuildAdapterItemPos.value = pos
    }

    private fun rebuildForValidation(isFirstNameEmpty: Boolean, isLastNameEmpty: Boolean,
                                     isPositionEmpty: Boolean, isPersonalWebsiteInvalid: Boolean) {
        var firstNamePos = -1
        var lastNamePos = -1
        var positionPos = -1
        var personalWebsitePos = -1
        var linkedInPos = -1
        // Find index of 5 items: firstname, lastname, Position, Personal website and linkedin
        mItems.forEachIndexed { index, item ->
            if (item.type == JobCandidateFormAdapterItem.Type.Position) {
                positionPos = index
            } else if (item.type == JobCandidateFormAdapterItem.Type.InputText && item.inputTextType == InputTextType.FirstName) {
                firstNamePos = index
            } else if (item.type == JobCandidateFormAdapterItem.Type.InputText && item.inputTextType == InputTextType.LastName) {
                lastNamePos = index
            } else if (item.type == JobCandidateFormAdapterItem.Type.InputText && item.inputTextType == InputTextType.PersonalWebsite) {
                personalWebsitePos = index
            } else if (item.type == JobCandidateFormAdapterItem.Type.InputText && item.inputTextType == InputTextType.LinkedInProfile) {
                linkedInPos = index
            }
        }
        // All five rows must be found before any is replaced, so the list is never left with only
        // some rows showing errors.
        if (firstNamePos == -1 || lastNamePos == -1 || positionPos == -1 || personalWebsitePos == -1 || linkedInPos == -1) {
            // Should not happen
            return
        }
        // The true flag marks the row for validation display; every row is rebuilt with it, not
        // only the one that failed, and only the scroll target differs.
        mItems[firstNamePos] = JobCandidateFormAdapterItem(InputTextType.FirstName, jobCandidateSpecialInfo.candidateFirstName, true)
        mItems[lastNamePos] = JobCandidateFormAdapterItem(InputTextType.LastName, jobCandidateSpecialInfo.candidateLastName, true)
        mItems[positionPos] = JobCandidateFormAdapterItem(jobCandidateSpecialInfo.candidateInterest, true)
        mItems[personalWebsitePos] = JobCandidateFormAdapterItem(InputTextType.PersonalWebsite, jobCandidateSpecialInfo.candidatePersonalWebsite, true)
        mItems[linkedInPos] = JobCandidateFormAdapterItem(InputTextType.LinkedInProfile, jobCandidateSpecialInfo.candidateLinkedInProfile, true)
        // Each assignment is delivered in turn to active observers, so all five positions get
        // redrawn with their error state; an observer that is not active only receives the last
        // one, the LinkedIn position.
        _rebuildAdapterItemPos.value = firstNamePos
        _rebuildAdapterItemPos.value = lastNamePos
        _rebuildAdapterItemPos.value = positionPos
        _rebuildAdapterItemPos.value = personalWebsitePos
        _rebuildAdapterItemPos.value = linkedInPos

        // Scroll to the specified position in the list view
        if (isFirstNameEmpty) {
            _shouldScrollToPos.value = firstNamePos
        } else if (isLastNameEmpty) {
            _shouldScrollToPos.value = lastNamePos
        } else if (isPositionEmpty) {
            _shouldScrollToPos.value = positionPos
        } else if (isPersonalWebsiteInvalid) {
            _shouldScrollToPos.value = personalWebsitePos
        } else {
            // A LinkedIn failure passes every flag as false, so falling through to this branch is
            // what scrolls to the LinkedIn field.
            _shouldScrollToPos.value = linkedInPos
        }
    }

    /**
     * Setting -1 after a scroll keeps a re-attached observer from scrolling again to the old
     * position.
     */
    fun resetScrollToPosValue() {
        _shouldScrollToPos.value = -1
    }
}
