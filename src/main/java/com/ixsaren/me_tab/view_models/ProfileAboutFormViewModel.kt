/*
 * Turns an event's saved profile-about form into a flat list of adapter rows, and checks the
 * user's answers before they are accepted. On its first call, initialize loads the stored form
 * from EventUtil and then builds the rows; every later call only rebuilds, with validation turned
 * on. buildAdapterItems reads customFields, optionStatusMap and textInfo from mProfileAboutForm,
 * refills the shared items list and publishes it through adapterItems. validateForm walks the same
 * customFields and rejects an Other choice that has no text, or a checkbox count that is outside
 * its limits.
 */
package com.ixsaren.me_tab.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixsaren.event.R
import com.ixsaren.me_tab.lists.ProfileCustomFieldAdapterItem
import com.ixsaren.me_tab.models.ProfileAboutForm
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class ProfileAboutFormViewModel(val applicationContext: Application, val eventID: String): AndroidViewModel(applicationContext) {
    /**
     * Replaced by the stored form on the first initialize; buildAdapterItems and both validators
     * read whichever instance is held here.
     */
    var mProfileAboutForm : ProfileAboutForm = ProfileAboutForm()
    /**
     * Stays false until the first initialize finishes, and is also passed as
     * shouldValidateComponent, so the first build shows no validation and later builds do.
     */
    var haveInitializedForm = false

    private val _adapterItems = MutableLiveData<MutableList<ProfileCustomFieldAdapterItem>>()
    val adapterItems: MutableLiveData<MutableList<ProfileCustomFieldAdapterItem>> = _adapterItems
    /**
     * The same list is reused by every build: it is cleared, refilled and posted again to
     * adapterItems.
     */
    val items: MutableList<ProfileCustomFieldAdapterItem> = mutableListOf()

    fun initialize(){
        if (!haveInitializedForm) {
            initializeForm()
        }
        // The flag is read before it is set, so the first call builds with validation off and
        // every later call builds with it on.
        buildAdapterItems(haveInitializedForm)
        haveInitializedForm = true
    }

    // Load the saved form for this event
    private fun initializeForm(){
        val profileAboutForm = EventUtil.getProfileAboutForm(eventID)
        mProfileAboutForm = profileAboutForm
    }

    fun buildAdapterItems(shouldValidateComponent: Boolean){
        // Clearing first keeps a rebuild from appending a second copy of every row.
        items.clear()
        // The bio header and bio row always come first, even when the form has no custom fields.
        items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.Header, mapOf("title" to applicationContext.getString(
            R.string.attendeeProfile_bio))))
        items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.Bio, mProfileAboutForm.bio))
        for(customField in mProfileAboutForm.customFields){
            // A field with no "type" or "id" gets "", and an empty type matches no branch below,
            // so that field adds no rows.
            val type = ParsingUtil.safeGetStr(customField, "type","")
            val customFieldID = ParsingUtil.safeGetStr(customField, "id","")
            val optionStatusMap: MutableMap<String, Boolean>? = mProfileAboutForm.optionStatusMap[customFieldID]
            // textInfo holds the answer text at index 0 and the Other flag at index 1, which is
            // passed to ParsingUtil.stringToInt; a missing answer becomes "".
            val optionText = mProfileAboutForm.textInfo[customFieldID]?.getOrNull(0) ?: ""
            val isOtherChecked = ParsingUtil.stringToInt(mProfileAboutForm.textInfo[customFieldID]?.getOrNull(1))
            // An unknown type adds nothing, and check_box is the only handled type that gets no
            // Header row in front of it.
            when(type){
                "drop_down" -> {
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.Header, customField))
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.DropDown, customField, customFieldID, optionStatusMap))
                }
                "paragraph" -> {
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.Header, customField))
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.Paragraph, customFieldID, optionText, isOtherChecked))
                }
                "multi_choice" -> {
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.Header, customField))
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.RadioGroup, customField, customFieldID, optionStatusMap, optionText, isOtherChecked, shouldValidateComponent))
                }
                "check_box" -> items.add(
                    ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.CheckBox, customField, customFieldID, optionStatusMap, optionText, isOtherChecked, shouldValidateComponent)
                )
                "text" -> {
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.Header, customField))
                    items.add(ProfileCustomFieldAdapterItem(ProfileCustomFieldAdapterItem.Type.ShortAnswer, customFieldID, optionText, isOtherChecked))
                }
            }
        }
        // Setting value posts the same list instance each time, and LiveData requires this to run
        // on the main thread.
        _adapterItems.value = items
    }

    // Validates form - can't have other fields checked without having some description,
    // and checkbox selections must respect their min / max limits
    fun validateForm(): Boolean {
        // Returns false at the first field that fails; a form with no custom fields is valid.
        for(customField in mProfileAboutForm.customFields){
            val validOtherField = validateOtherField(customField)
            val validCheckboxFields = validateCheckboxLimits(customField)
            // Both checks have already run; `or` joins them, and either one failing rejects the
            // whole form.
            if(!validOtherField or !validCheckboxFields){
                return false
            }
        }
        return true
    }

    private fun validateOtherField(customField : MutableMap<String, Any?>): Boolean {
        val customFieldID = ParsingUtil.safeGetStr(customField, "id","")
        val customFieldType = ParsingUtil.safeGetStr(customField, "type","")
        if(customFieldType in listOf("check_box", "multi_choice")){
            // Check that if "Other" option is checked, then some explanation is provided
            val optionStatusMap: MutableMap<String, Boolean>? = mProfileAboutForm.optionStatusMap[customFieldID]
            // Only an option keyed exactly "Other" counts, and a field with no status map is
            // treated as Other not checked.
            val isOtherChecked = optionStatusMap?.get("Other") ?: false
            val optionText = mProfileAboutForm.textInfo[customFieldID]?.getOrNull(0)
            // Example: Other checked with empty or missing text fails, while Other unchecked
            // passes whatever the text is.
            if(isOtherChecked && (optionText == null || optionText.isEmpty())){
                return false
            }
        }
        return true
    }

    private fun validateCheckboxLimits(customField : MutableMap<String, Any?>): Boolean{
        if(ParsingUtil.safeGetStr(customField, "type","") != "check_box"){
            return true
        }
        val options = ParsingUtil.safeGetArrayMap(customField, "options", arrayListOf())
        val numSelected = getNumSelected(customField)
        // A missing minimum defaults to 0 and a missing maximum to the option count, so a field
        // with neither setting takes the early return below.
        val minNumOptions = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(customField, "min_num_options", "0"))
        val maxNumOptions = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(customField, "max_num_options", options.size.toString()))
        // If there aren't any min or max settings, user can select as many checkboxes as they want
        if((minNumOptions == 0) && (maxNumOptions == options.size)){
            return true
        }
        // If there are some options selected and they don't satisfy the min / max requirements, then it's not valid
        if(numSelected > 0 && (numSelected < minNumOptions || numSelected > maxNumOptions)){
            return false
        }
        return true
    }

    private fun getNumSelected(customField : MutableMap<String, Any?>):Int{
        val customFieldID = ParsingUtil.safeGetStr(customField, "id","")
        var count = 0
        // Counts only true entries; options stored as false are not counted, and a field with no
        // status map gives 0.
        mProfileAboutForm.optionStatusMap[customFieldID]?.values?.forEach { item ->
            if(item){
                count ++
            }
        }
        return count
    }
}
