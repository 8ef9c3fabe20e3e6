/*
 * Holds the form state for setting up an outreach campaign message, either as an exhibitor or as a
 * sponsor, and exposes each piece as read-only LiveData backed by a private mutable copy.
 * Construction runs loadLocalData(true), which reads recipient counts, the booth profile, the
 * event name, sponsored sessions and button options from local stores and utilities. Only that
 * first call seeds the message and button choice from the template. For an exhibitor with no local
 * booth profile, a one-time server fetch is started. The screen writes the plain fields directly,
 * and validate() runs three checks that also push error flags to observers.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.event.expo.models.OutreachCampaignButtonOption
import com.ixsaren.event.expo.models.OutreachCampaignTemplate
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ProfileUtil

/**
 * The type decides which sections are shown: the promotion, sponsored-session, image-example and
 * button forms are turned on only for Exhibitor.
 */
class OutreachCampaignSetupViewModel(val applicationContext: Application,
                                     val eventID: String,
                                     private val template: OutreachCampaignTemplate?,
                                     sponsoredSession: ExhibitorSponsoredSession?,
                                     val type: OutreachCampaignHomeViewModel.Type,
                                     val threadID: String,
                                     private val exhibitorDAO: ExhibitorDAO
): AndroidViewModel(applicationContext) {

    /*******************************
     * Properties
     *******************************/

    private val _sendLinkBannerBody = MutableLiveData("")
    val sendLinkBannerBody: LiveData<String>
        get() = _sendLinkBannerBody

    private val _shouldShowPromotionForm = MutableLiveData<Boolean>()
    val shouldShowPromotionForm: LiveData<Boolean>
        get() = _shouldShowPromotionForm

    /**
     * Null whenever the exhibitor's promotion has an empty promoID, and always null for Sponsor,
     * since myExhibitor then stays a fresh Exhibitor.
     */
    private val _promotionLive = MutableLiveData<ExhibitorPromotion?>()
    val promotionLive: LiveData<ExhibitorPromotion?>
        get() = _promotionLive

    private val _shouldIncludePromotion = MutableLiveData<Boolean>()
    val shouldIncludePromotion: LiveData<Boolean>
        get() = _shouldIncludePromotion

    private val _shouldShowSponsoredSessionForm = MutableLiveData<Boolean>()
    val shouldShowSponsoredSessionForm: LiveData<Boolean>
        get() = _shouldShowSponsoredSessionForm

    /**
     * Starts with the session passed to the constructor, and loadLocalData replaces it only while
     * it is still null.
     */
    private val _sponsoredSessionLive = MutableLiveData(sponsoredSession)
    val sponsoredSessionLive: LiveData<ExhibitorSponsoredSession?>
        get() = _sponsoredSessionLive

    private val _shouldShowNoSponsoredSessionError = MutableLiveData<Boolean>()
    val shouldShowNoSponsoredSessionError: LiveData<Boolean>
        get() = _shouldShowNoSponsoredSessionError

    /**
     * The list is changed in place, so each change reassigns the same list to notify observers.
     */
    private val _images = MutableLiveData<MutableList<String>>(ArrayList())
    val images: LiveData<MutableList<String>>
        get() = _images

    private val _shouldShowButtonLabelForm = MutableLiveData<Boolean>()
    val shouldShowButtonLabelForm: LiveData<Boolean>
        get() = _shouldShowButtonLabelForm

    /**
     * Each entry pairs an option with the text shown for it.
     */
    private val _buttonOptions = MutableLiveData<MutableList<Pair<OutreachCampaignButtonOption, String>>>(ArrayList())
    val buttonOptions: LiveData<MutableList<Pair<OutreachCampaignButtonOption, String>>>
        get() = _buttonOptions

    private val _shouldShowButtonLabelOtherInput = MutableLiveData(false)
    val shouldShowButtonLabelOtherInput: LiveData<Boolean>
        get() = _shouldShowButtonLabelOtherInput

    private val _shouldShowButtonLabelOtherError = MutableLiveData<Boolean>()
    val shouldShowButtonLabelOtherError: LiveData<Boolean>
        get() = _shouldShowButtonLabelOtherError

    private val _shouldShowViewImageExamplesButton = MutableLiveData(false)
    val shouldShowViewImageExamplesButton: LiveData<Boolean>
        get() = _shouldShowViewImageExamplesButton

    private val _sendingToCount = MutableLiveData<Int>()
    val sendingToCount: LiveData<Int>
        get() = _sendingToCount

    /*******************************
     * Fields
     *******************************/

    var haveClickedNext: Boolean = false

    var amCallingSendLinkApi: Boolean = false

    private var myExhibitorID: String = ""
    private var myExhibitor = Exhibitor()

    private var eventName: String = ""
    private var myName: String = ""

    private var isInPersonEvent: Boolean = false

    var message = ""

    var sponsoredSessions = listOf<ExhibitorSponsoredSession>()
    /**
     * True only when the constructor received a session.
     */
    var shouldIncludeSponsoredSession = sponsoredSession != null

    /**
     * The setter keeps the "other" input's visibility in step with the chosen option.
     */
    var buttonOption = OutreachCampaignButtonOption()
        set(value) {
            field = value

            updateShouldShowButtonLabelOtherInput()
        }
    var buttonLabelOther = ""

    /**
     * Makes syncWithServer run at most once per view model, however often loadLocalData is called.
     */
    private var haveFetchedFromBackend = false

    /**
     * This block comes after every property above, so the LiveData holders and the buttonOption
     * setter it uses already exist when it runs.
     */
    init {
        loadLocalData(true)
    }

    /*******************************
     * Public functions
     *******************************/

    fun loadLocalData(isInit: Boolean = false) {
        // Exhibitor vs Sponsor
        when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                // Exhibitor
                _sendingToCount.value = EventUtil.getExhibitorOutreachRecipientsCount(eventID)

                myExhibitorID = EventUtil.getMyExhibitorBoothID(eventID)
                // Falls back to a new Exhibitor so that later reads of promotion need no null
                // checks.
                myExhibitor = exhibitorDAO.getExhibitor(myExhibitorID, eventID) ?: Exhibitor()

                // No local booth profile yet, so fetch it from the server
                if (myExhibitor.id.isEmpty()) {
                    // The fetch is not awaited here, so the profile reaches this view model only
                    // when loadLocalData reads the DAO again.
                    syncWithServer()
                }
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                // Sponsor
                _sendingToCount.value = EventUtil.getSponsorOutreachRecipientsCount(eventID)
            }
        }

        val eventInfo = EventInfoDAO.getInstance()
        eventName = eventInfo.getEventNameByID(eventID)
        myName = ProfileUtil.getCurrentUserName() ?: ""

        isInPersonEvent = EventUtil.isInPersonEvent(eventID)

        // Display sendLinkBanner based on type
        _sendLinkBannerBody.value = when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                applicationContext.getString(R.string.exhibitorOutreach_setup_exhibitorPortal)
            }

            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                applicationContext.getString(R.string.exhibitorOutreach_setup_setupOnDesktop)
            }
        }

        // Only the first load sets the message, so a later reload does not overwrite the user's
        // edits; with no template, both types get the sponsor text filled with the event name and
        // user name.
        if (isInit) {
            message = template?.template
                ?: applicationContext.getString(R.string.outreachCampaign_template_sponsor, eventName, myName)
        }

        // Promotion
        _shouldShowPromotionForm.value = type == OutreachCampaignHomeViewModel.Type.Exhibitor

        // Promotion is pre-selected for inclusion whenever one exists.
        _promotionLive.value = if (myExhibitor.promotion.promoID.isNotEmpty()) myExhibitor.promotion else null
        _shouldIncludePromotion.value = _promotionLive.value != null

        // Sponsored session
        sponsoredSessions = EventUtil.getExhibitorSponsoredSessions(eventID)
        _shouldShowSponsoredSessionForm.value = type == OutreachCampaignHomeViewModel.Type.Exhibitor && sponsoredSessions.isNotEmpty()

        // Keeps an existing selection; otherwise it picks automatically only when there is exactly
        // one session, so one session gives that session and three give null.
        if (_sponsoredSessionLive.value == null) {
            _sponsoredSessionLive.value = if (sponsoredSessions.size == 1) sponsoredSessions.first() else null
        }

        _shouldShowViewImageExamplesButton.value = type == OutreachCampaignHomeViewModel.Type.Exhibitor

        // Button
        _shouldShowButtonLabelForm.value = type == OutreachCampaignHomeViewModel.Type.Exhibitor

        val options = EventUtil.getExhibitorOutreachButtonOptions(eventID)
        val mappedOptions = options.map { option ->
            val optionCommonName: String = if (option.type == "other") {
                applicationContext.getString(R.string.outreachCampaign_customButton_other_option)
            } else {
                option.label
            }
            Pair(option, optionCommonName)
        }.toMutableList()

        _buttonOptions.value = mappedOptions

        // Matches the template's buttonLabel against option labels; with no match it falls back to
        // a blank option. Assigning through the setter also updates the "other" input flag.
        if (template != null && isInit) {
            buttonOption = options.firstOrNull { option ->
                option.label == template.buttonLabel
            } ?: OutreachCampaignButtonOption()
        }
    }

    /*******************************
     * Server functions
     *******************************/

    private fun syncWithServer() {
        if (haveFetchedFromBackend) {
            return
        }
        // Set before the task starts, so the fetch is not retried even if it fails.
        haveFetchedFromBackend = true

        when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                // Exhibitor
                // Getting exhibitor info
                GetMyBoothProfileTask.execute(eventID)
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                // Sponsor
                // nothing to do
            }
        }
    }

    /*******************************
     * Updating view model functions
     *******************************/

    fun setShouldIncludePromotion(b: Boolean) {
        _shouldIncludePromotion.value = b
    }

    fun selectSponsoredSession(session: ExhibitorSponsoredSession) {
        _sponsoredSessionLive.value = session

        validateSponsoredSession()
    }

    fun addNewImage(url: String) {
        _images.value?.add(url)

        // Adding to the list does not notify observers, so the same list is assigned again to
        // trigger them.
        _images.value = _images.value
    }

    fun removeImageAt(index: Int) {
        // An index at or past the end is ignored, and an empty or missing list counts as size 0.
        if (index >= (_images.value?.size ?: 0)) {
            return
        }

        _images.value?.removeAt(index)

        _images.value = _images.value
    }

    private fun updateShouldShowButtonLabelOtherInput() {
        _shouldShowButtonLabelOtherInput.value = buttonOption.type == "other"
    }

    fun getButtonLabel(): String {
        when (type) {
            OutreachCampaignHomeViewModel.Type.Exhibitor -> {
                val label = buttonOption.label
                // An empty label, as with the "other" option or a blank default, falls back to the
                // user's typed text.
                return if (label.isEmpty()) buttonLabelOther else label
            }
            OutreachCampaignHomeViewModel.Type.Sponsor -> {
                // Sponsors always get the fixed localized label, whatever option is set.
                return applicationContext.getString(R.string.generic_like)
            }
        }
    }

    /**
     * Whitespace at either end is not counted, so "  hello  " counts as 5 and fails.
     */
    fun validateMessage(): Boolean {
        // Message must be 20+ chars long.
        return (message.trim().length >= 20)
    }

    fun validateSponsoredSession(): Boolean {
        // The error only appears after Next has been clicked, so before that this always passes.
        val b = shouldIncludeSponsoredSession && _sponsoredSessionLive.value == null && haveClickedNext
        _shouldShowNoSponsoredSessionError.value = b
        return !b
    }

    fun validateButtonLabelOther(): Boolean {
        // Fails only for the "other" option with empty or whitespace-only text; for example, "   "
        // fails.
        val b = (
            (buttonOption.type == "other")
                &&
            buttonLabelOther.isBlank()
            )
        _shouldShowButtonLabelOtherError.value = b

        return !b
    }

    fun validate(): Boolean {
        var result = true

        // Each validator sits left of the && so it always runs, and every error flag updates even
        // after an earlier check has failed.
        result = validateMessage() && result
        result = validateSponsoredSession() && result
        result = validateButtonLabelOther() && result

        return result
    }
}
