package com.ixsaren.event.career_fair.models

import android.content.Context

import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModel
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Model representing a user's in-progress application for a job.
 */
class InProgressJobApplication : JSONSerializable {

    /** IDs: */
    // Correspond to keys for json object //
    // Short text response questions (non-multiple choice, non-paragraph):
    private val EMAIL = "email"
    private val PHONE = "phone"
    private val POSITION = "position"
    private val WEBSITE = "website"

    // Other keys:
    private val FAIR_SETTINGS = "fair_settings"
    private val RESUME = "resume"
    private val CHANGED_RESUME = "changed_resume"
    private val FAIR_FILE = "fair_file"
    private val OTHER_FILES = "other_files"
    private val CHANGED_FAIR_FILE = "changed_fair_file"
    private val OTHER_POSITIONS = "other_positions"
    private val QUESTIONS = "questions"
    private val AGREED_TERMS_OF_USE = "agreed_terms_of_use"
    private val AGREED_EMPLOYER_CONTACT = "agreed_employer_contact"
    private val TEMP_FILE_URIS = "temp_file_uris"
    private val PUBLIC = "public"
    private val TYPE = "type"
    private val NO = "no"
    private val FILE_ID = "file_id"
    private val URL = "url"

    // Response of user to short answer questions
    var email = ""
    var phone = ""
    var website = ""
    var position = ""
    var fairSettings = FairSettings()
    var resume: MutableMap<String, Any> = mutableMapOf()
    var fairFile: MutableMap<String, Any> = mutableMapOf()
    var otherFiles: MutableList<MutableMap<String, Any>> = mutableListOf()

    var otherPositions: MutableSet<String> = mutableSetOf()
    var changedResume = false
    var changedFairFile = false
    var agreedTermsOfUse = false
    var agreedEmployerContact = false
    // ID -> questions. Cached to make fetching from them easy
    var questions: MutableMap<String, JobQuestion> = mutableMapOf()
    var tempFileUris = mutableListOf<String>() // See explanation where value is updated in send()

    /**
     * Takes all of current instance variables and converts into
     * a single json
     */
    override fun serialize(): MutableMap<String, Any> {
        val json: MutableMap<String, Any> = mutableMapOf()
        json[EMAIL] = email
        json[PHONE] = phone
        json[WEBSITE] = website
        json[POSITION] = position
        json[FAIR_SETTINGS] = fairSettings.serialize()
        json[RESUME] = resume
        json[CHANGED_RESUME] = changedResume
        json[FAIR_FILE] = fairFile
        json[CHANGED_FAIR_FILE] = changedFairFile
        json[OTHER_FILES] = otherFiles
        // Converted to a list because the set is kept as an array in JSON.
        json[OTHER_POSITIONS] = otherPositions.toList()
        json[AGREED_TERMS_OF_USE] = agreedTermsOfUse
        json[AGREED_EMPLOYER_CONTACT] = agreedEmployerContact
        // Only the question objects are stored. The ID map is rebuilt from them in deserialize.
        json[QUESTIONS] = ParsingUtil.safeSerializeArray(questions.values.toList())
        json[TEMP_FILE_URIS] = tempFileUris
        return json
    }

    /**
     * Deserializes and sets up a few caches as well
     */
    override fun deserialize(obj: MutableMap<String, Any>?) {
        if (obj == null) return
        email = ParsingUtil.safeGetStr(obj, EMAIL, "")
        phone = ParsingUtil.safeGetStr(obj, PHONE, "")
        website = ParsingUtil.safeGetStr(obj, WEBSITE, "")
        position = ParsingUtil.safeGetStr(obj, POSITION, "")
        resume = ParsingUtil.safeGetMap(obj, RESUME, mutableMapOf())
        changedResume = ParsingUtil.safeGetBool(obj, CHANGED_RESUME, false)
        fairFile = ParsingUtil.safeGetMap(obj, FAIR_FILE, mutableMapOf())
        changedFairFile = ParsingUtil.safeGetBool(obj, CHANGED_FAIR_FILE, false)
        otherFiles = ParsingUtil.safeGetArrayMap(obj, OTHER_FILES, mutableListOf())
        // Stored as a set, so duplicate job IDs from the JSON collapse into one.
        otherPositions = ParsingUtil.safeGetArray(obj, OTHER_POSITIONS, mutableListOf<String>()).toMutableSet()
        agreedTermsOfUse = ParsingUtil.safeGetBool(obj, AGREED_TERMS_OF_USE, false)
        agreedEmployerContact = ParsingUtil.safeGetBool(obj, AGREED_EMPLOYER_CONTACT, false)
        tempFileUris = ParsingUtil.safeGetArray(obj, TEMP_FILE_URIS, mutableListOf())

        // The map is not cleared first. Deserializing merges into existing questions, and for
        // duplicate IDs the later question wins.
        createIdToQuestionMap(
            ParsingUtil.safeDeserializeArray(
                ParsingUtil.safeGetArrayMap(obj, QUESTIONS, emptyList()),
                JobQuestion::class.java
            )!!
        )
        // Fair settings are deserialized in place into the existing instance rather than replaced.
        fairSettings.deserialize(ParsingUtil.safeGetMap(obj, FAIR_SETTINGS, mutableMapOf()))
    }

    /**
     * Caches questions in map for faster access
     */
    fun createIdToQuestionMap(questionsList: List<JobQuestion>) {
        questionsList.forEach {
            questions[it.questionID] = it
        }
    }

    /**
     * Update response of user for short answer question
     * @param key Question ID or hardcoded ID (such as email, website, etc)
     * @param newResponse The new response of user
     */
    fun updateShortAnswerResponse(key: String, newResponse: String) {
        when (key) {
            EMAIL -> email = newResponse
            PHONE -> phone = newResponse
            POSITION -> position = newResponse
            WEBSITE -> website = newResponse
            else -> {
                // Keys that match neither a fixed field nor a known question are ignored.
                questions[key]?.currAnswer = newResponse
            }
        }
    }

    /**
     * User either has or has not selects job title for 'other jobs'
     * @param jobID ID of one of jobs in 'other jobs'
     * @param isSelected If selected or not selected
     */
    fun updateOtherJobsResponse(jobID: String, isSelected: Boolean) {
        if (isSelected) {
            otherPositions.add(jobID)
        } else otherPositions.remove(jobID)
    }

    /**
     * Updates response for multi-part (pick one, pick many, etc) answer question
     * @param questionID This question's ID
     * @param newResponse The answer that was selected or not selected
     * @param isSelected Whether the multi-part answer was selected for this answer option
     */
    fun updateMultipleChoiceResponse(questionID: String, newResponse: String, isSelected: Boolean) {
        // Unknown question IDs are ignored. This check makes the !! below hold.
        if (!questions.containsKey(questionID)) return
        if (isSelected) {
            // Only one answer string is kept, so selecting an option replaces any earlier one.
            questions[questionID]!!.currAnswer = newResponse
        } else if (questions[questionID]!!.currAnswer == newResponse) {
            // Unselecting the stored option clears the answer
            questions[questionID]!!.currAnswer = ""
        }
    }

    /**
     * Updates response for paragraph answer question
     * @param questionID This question's ID
     * @param newResponse The submitted response for this question
     */
    fun updateParagraphAnswerResponse(questionID: String, newResponse: String) {
        questions[questionID]?.currAnswer = newResponse
    }

    /**
     * Update response for a number answer question
     * @param questionID This question's ID
     * @param newValue The new response for this question
     */
    fun updateNumberResponse(questionID: String, newValue: Int?) {
        // A null value clears the answer to an empty string.
        questions[questionID]?.currAnswer = newValue?.toString() ?: ""
    }

    /** Resume -----------------------------------------------------------------------------------**/
    /**
     * Updates current resume.
     * @param resume The new resume as a JSON
     */
    fun updateResume(resume: MutableMap<String, Any>) {
        // send uses this flag to decide whether to resolve and upload a new local file.
        changedResume = true
        this.resume = resume
    }

    /**
     * Updates if user's resume is visible to employer
     * @param isVisible The new visibility. True -> visible, False -> not visible
     */
    fun updateResumeVisibility(isVisible: Boolean) {
        // Stored as a string, not a Boolean. send reads it back with stringToBool.
        resume[PUBLIC] = ParsingUtil.boolToString(isVisible)
    }

    /**
     * Removes current resume. Caller handles reflecting this in UI
     */
    fun removeResume() {
        resume = mutableMapOf()
    }

    /**
     * Updates current fair file, keeping the type of the current one
     * @param fairFile The new fair file as a JSON
     */
    fun updateFairFile(fairFile: MutableMap<String, Any>) {
        changedFairFile = true
        // Read the type before replacing the map. The caller's map is not expected to carry it,
        // and without this line the type would be lost.
        val type = ParsingUtil.safeGetStr(this.fairFile, TYPE, "")
        this.fairFile = fairFile
        this.fairFile[TYPE] = type
    }

    /**
     * Updates if user's fair file is visible to employer
     * @param isVisible The new visibility. True -> visible, False -> not visible
     */
    fun updateFairFileVisibility(isVisible: Boolean) {
        fairFile[PUBLIC] = ParsingUtil.boolToString(isVisible)
    }

    /**
     * Removes current fair file, keeping its type. Caller handles reflecting this in UI
     */
    fun removeFairFile() {
        // The type survives removal, so a later updateFairFile can copy it forward.
        val type = ParsingUtil.safeGetStr(fairFile, TYPE, "")
        fairFile = mutableMapOf()
        fairFile[TYPE] = type
    }

    /**
     * Adds user's other file to cache
     * @param otherFile The new file as a JSON
     */
    fun addOtherFile(otherFile: MutableMap<String, Any>) {
        otherFiles.add(otherFile)
    }

    /**
     * Removes the 'other' file at given index. Caller responsible for reflecting this in UI
     * @param index Index of file in list of 'other' files
     */
    fun removeFileAtIndex(index: Int) {
        // Indices past the end are ignored, leaving the list unchanged.
        if (index >= otherFiles.size)   return
        otherFiles.removeAt(index)
    }
    /** End Resume -------------------------------------------------------------------------------**/

    /**
     * Checks if all required items for current section have been completed based on type of section
     * @param type The current section
     * @return All required items in section have been completed
     */
    fun allRequiredItemsForSectionDone(type: JobApplicationViewModel.Type): Boolean {
        return when (type) {
            JobApplicationViewModel.Type.General -> requiredItemsGeneralApplicationDone()
            JobApplicationViewModel.Type.SpecificPage1  -> requiredItemsSpecificPage1Done()
            JobApplicationViewModel.Type.SpecificPage2 -> requiredItemsSpecificPage2Done()
            // Both review pages require the same two agreements.
            JobApplicationViewModel.Type.GeneralReview, JobApplicationViewModel.Type.SpecificReview -> requiredItemsReviewDone()
        }
    }

    private fun requiredItemsGeneralApplicationDone(): Boolean {
        // Career fairs also require a position. Otherwise only the email is needed.
        return if (fairSettings.isCareerFair)   email.isNotEmpty() && position.isNotEmpty()
        else    email.isNotEmpty()
    }
    private fun requiredItemsSpecificPage1Done() = email.isNotEmpty()
    /**
     * True when there are no questions, because all() on an empty collection is true.
     */
    private fun requiredItemsSpecificPage2Done() = questions.values.all { it.isAnswerValid() }
    private fun requiredItemsReviewDone() = agreedTermsOfUse && agreedEmployerContact

    /**
     * @param questionID ID of question to fetch
     * @return Answer for given question. Or empty string if question by given ID was not found
     */
    fun getAnswerForQuestion(questionID: String): String {
        return if (questions.containsKey(questionID)) {
            questions[questionID]!!.currAnswer
        } else  ""
    }

    /**
     * Gets 'other' file at given index
     * @param index Index in list of 'other' files
     */
    fun getFileAtIndex(index: Int): MutableMap<String, Any> {
        // Returns a new empty map that is not stored, so edits to it are lost.
        if (index >= otherFiles.size)   return HashMap()
        return ParsingUtil.safeGet(otherFiles[index], HashMap())
    }

    /**
     * Returns uri of other file at given index
     * @param index Of file to fetch
     * @return URI of given file if exists. If not, returns blank string
     */
    fun getFileUriAtIndex(index: Int): String {
        // An empty string here means there is no file at that index.
        if (index >= otherFiles.size)   return ""
        return ParsingUtil.safeGetStr(otherFiles[index], URL, "")
    }

    /** Send to backend -------------------------------------------------------------------------**/
    /**
     * Sends this application to backend.
     *
     * The resume or fair file (if changed) and the first two 'other' files are resolved to file
     * paths, which are recorded in tempFileUris so they can be deleted later.
     */
    fun send(context: Context, eventID: String, employerID: String, jobID: String, callback: EmployerTask.Callback?) {
        // Career fairs use the resume and other fairs use the fair file. The same choice drives
        // both the data and its changed flag.
        val information = if (fairSettings.isCareerFair)   resume else fairFile
        val changedInformation = if (fairSettings.isCareerFair)   changedResume else changedFairFile
        // Visibility is stored as a string by updateResumeVisibility and updateFairFileVisibility.
        // A missing PUBLIC entry falls back to NO, so the file is not shared unless the user opted
        // in.
        val addInformationFlag = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(information, PUBLIC, NO))
        // This is a Boolean despite its name: it is true when the file has either a file_id or a
        // url.
        val fileID = ParsingUtil.safeGetStr(information, FILE_ID, "").isNotEmpty()
                || ParsingUtil.safeGetStr(information, URL, "").isNotEmpty()
        // Only a resume or fair file changed in this session is resolved to a local path. An
        // unchanged one is sent as an empty path and identified through fileID instead.
        val internalFileURI = if (changedInformation) {
            FilesUtil.getFilePathFromUri(context, ParsingUtil.safeGetStr(information, URL, ""))
        } else {
            ""
        }
        // Only the first two 'other' files are sent. When fewer exist, getFileUriAtIndex returns
        // an empty string for the missing slots.
        val otherFile1URI = FilesUtil.getFilePathFromUri(context, getFileUriAtIndex(0))
        val otherFile2URI = FilesUtil.getFilePathFromUri(context, getFileUriAtIndex(1))
        // Entries are appended and never removed here, so each call to send adds three more paths.
        // Slots for an unchanged file or a missing 'other' file hold an empty string, and
        // deleteAllTempFiles passes those to deleteFile too.
        tempFileUris.addAll(listOf(internalFileURI, otherFile1URI, otherFile2URI))

        // Send data to backend
        EmployerTask.applyToJob(
            eventID, employerID, jobID, email, phone, website,
            otherPositions.toList(), createQuestionIdToAnswersMap(), position,
            addInformationFlag, fileID, internalFileURI, otherFile1URI, otherFile2URI,
            callback
        )
    }

    /**
     * Creates map of questionID -> Question's current answer
     * Used for sending to backend
     * @return The question to final answers map
     */
    private fun createQuestionIdToAnswersMap(): MutableMap<String, Any> {
        val answers: MutableMap<String, Any> = mutableMapOf()
        for (question in questions.values) {
            answers[question.questionID] = question.currAnswer
        }
        return answers
    }

    /**
     * Deletes all files recorded in tempFileUris on a background thread.
     */
    fun deleteAllTempFiles() {
        // The job is launched in a new scope that nothing holds or cancels, so it runs to
        // completion after this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            // Iterate over a copy of the list
            val tempUris = tempFileUris.toList()
            for (uri in tempUris) {
                FilesUtil.deleteFile(uri)
            }
        }
    }
}
