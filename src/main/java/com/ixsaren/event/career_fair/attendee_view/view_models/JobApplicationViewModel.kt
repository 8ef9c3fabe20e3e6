/*
 * Builds the ordered rows that the job application screens show, one set for each of five screen
 * types, and publishes them through LiveData. initialize() first loads the job and the fair
 * settings, then starts a coroutine that watches the employer record. Each new non-null employer
 * replaces the `employer` field and calls buildAdapterItems(). That method clears the shared
 * `items` list, hands it to one builder chosen by `type`, and posts the same list object to
 * `adapterItems`. Every builder reads `job`, `fairSettings`, `employer` and the in-progress
 * `jobApplication`, so initialize() must run before any rebuild can reflect real data.
 */
package com.ixsaren.event.career_fair.attendee_view.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapterItem
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapterItem.ShortAnswerInputType as InputType
import com.ixsaren.event.career_fair.models.Employer
import com.ixsaren.event.career_fair.models.EmployerDAO
import com.ixsaren.event.career_fair.models.EmployerJob
import com.ixsaren.event.career_fair.models.FairSettings
import com.ixsaren.event.career_fair.models.InProgressJobApplication
import com.ixsaren.event.career_fair.models.JobQuestion
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil.FileCategory
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ProfileUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Holds the data for one application screen. `type` is fixed for the ViewModel's lifetime and
 * decides which builder fills the rows. `jobApplication` supplies the user's current answers, and
 * `employerDAO` supplies the employer's job list used for the "other positions" rows.
 */
class JobApplicationViewModel(
    val applicationContext: Application,
    val eventID: String,
    val type: Type,
    val employerID: String,
    val jobID: String,
    val jobApplication: InProgressJobApplication,
    val employerDAO: EmployerDAO,
) : AndroidViewModel(applicationContext) {

    /**
     * Five screens: the general application with its review, and a job-specific application split
     * into two edit pages plus a review; isReviewMode() counts only the two Review values as
     * review screens.
     */
    enum class Type {
        General,
        GeneralReview,
        SpecificPage1,
        SpecificPage2,
        SpecificReview,
    }

    companion object {
        /**
         * 10485760 is 10 × 1024 × 1024 and the next constant is 1024 × 1024; neither is read
         * elsewhere in this class.
         */
        const val SIZE_10MB = 10485760L
        const val SIZE_1MB = 1048576L
    }

    /**
     * setValue() always receives the same `items` instance, so observers get the same list object
     * on every rebuild, now with new contents rather than a new list.
     */
    private val _adapterItems = MutableLiveData<MutableList<JobApplicationAdapterItem>>()
    val adapterItems: MutableLiveData<MutableList<JobApplicationAdapterItem>> get() = _adapterItems
    private val _errorMessages = MutableLiveData<MutableMap<String, Any>>()
    val errorMessages: MutableLiveData<MutableMap<String, Any>> get() = _errorMessages
    var fileCategoryCurrentlySelecting: FileCategory? = null
    /**
     * Starts as an empty Employer() and is replaced only by a non-null emission from the DAO flow,
     * so a rebuild run before that sees an empty job list and adds no other-position rows.
     */
    var employer: Employer = Employer()
    var job: EmployerJob = EmployerJob()
    var currentEditedFileIndex: Int = -1
    /**
     * Default settings until initialize() loads the real ones; usesFile and isCareerFair decide
     * which file and position rows appear.
     */
    private var fairSettings: FairSettings = FairSettings()

    /**
     * Reused buffer that every builder appends to; buildAdapterItems() clears it first so rows
     * from an earlier build don't remain.
     */
    val items: MutableList<JobApplicationAdapterItem> = mutableListOf()

    /**
     * Initialization method. MUST be called after constructor as DB operations are used.
     */
    fun initialize() {
        // Loaded synchronously before the coroutine starts, so `job` and `fairSettings` are
        // already set when the first employer emission triggers a build.
        job = EventUtil.getEmployerJobDetails(eventID, employerID, jobID)
        fairSettings = EventUtil.getFairSettings(eventID)
        // viewModelScope cancels this collection when the ViewModel is cleared, and it runs on the
        // main dispatcher, which lets buildAdapterItems() call setValue() directly.
        viewModelScope.launch {
            val flow = employerDAO.getEmployer(employerID, eventID)
            // distinctUntilChanged() skips an emission equal to the previous one, so an unchanged
            // employer record does not trigger a rebuild.
            flow.distinctUntilChanged().collect {
                // A null emission is ignored, which keeps the previous employer and the list
                // already shown.
                if (it == null) return@collect
                employer = it
                buildAdapterItems()
            }
        }
    }

    /**
     * Build adapter items.
     */
    fun buildAdapterItems() {
        // Without this clear(), each employer emission would append a second copy of every row to
        // the shared list.
        items.clear()
        when (type) {
            Type.General -> {
                buildAdapterItemsForGeneral()
            }
            Type.GeneralReview -> {
                buildAdapterItemsForGeneralReview()
            }
            Type.SpecificPage1 -> {
                buildAdapterItemsForSpecificPage1()
            }
            Type.SpecificPage2 -> {
                buildAdapterItemsForSpecificPage2()
            }
            Type.SpecificReview -> {
                buildAdapterItemsForSpecificReview()
            }
        }
        // LiveData.setValue() must be called on the main thread, so any caller outside the
        // main-dispatcher coroutine must already be on it.
        adapterItems.setValue(items)
    }

    /**
     * Build adapter items for general application screen.
     */
    private fun buildAdapterItemsForGeneral() {
        // Profile header row: a null image URL or name becomes an empty string, while title and
        // affiliation are passed as they are returned.
        items.add(JobApplicationAdapterItem(
                ProfileUtil.getCurrentUserProfImgUrl() ?: "",
                ProfileUtil.getCurrentUserName() ?: "",
                ProfileUtil.getCurrentUserTitle(),
                ProfileUtil.getCurrentUserAffiliation()))

        // Email
        items.add(JobApplicationAdapterItem("email",
                applicationContext.getString(R.string.generic_email),
                "",
                jobApplication.email,
                true, // required
                InputType.Text))

        // Phone number
        items.add(JobApplicationAdapterItem("phone",
                applicationContext.getString(R.string.fair_response_phoneNumber),
                applicationContext.getString(R.string.careerFair_application_addPhoneNumber),
                jobApplication.phone,
                false, // not required
                InputType.PhoneNumber))

        // Resume/Portfolio
        if (fairSettings.usesFile) {
            // The file row appears only when the fair uses files: career fairs bind it to the
            // resume with FileCategory.RESUME, and other fairs bind it to fairFile with
            // FileCategory.FAIR_FILE.
            if (fairSettings.isCareerFair) {
                items.add(JobApplicationAdapterItem(
                        jobApplication.resume,
                        FileCategory.RESUME,
                        fairSettings,
                ))
            } else {
                items.add(JobApplicationAdapterItem(
                        jobApplication.fairFile,
                        FileCategory.FAIR_FILE,
                        fairSettings,
                ))
            }
        }

        // Additional files
        items.add(JobApplicationAdapterItem(jobApplication.otherFiles))

        // Website
        items.add(JobApplicationAdapterItem("website",
                applicationContext.getString(R.string.careerFair_application_personalWebsite),
                applicationContext.getString(R.string.careerFair_application_personalWebsiteHint),
                jobApplication.website,
                false, // not required
                InputType.Text))

        // Position
        if (fairSettings.isCareerFair) {
            // The required position question is added only for career fairs, matching the review
            // screen, which shows the position only under the same condition.
            items.add(JobApplicationAdapterItem("position",
                    applicationContext.getString(R.string.careerFair_application_whatPositionsQuestions),
                    "",
                    jobApplication.position,
                    true, // required
                    InputType.Text))
        }

        // Other positions
        if (employer.jobs.isNotEmpty()) {
            // Add header
            items.add(JobApplicationAdapterItem(
                    "other_jobs",
                    applicationContext.getString(R.string.careerFair_application_interestedInOtherPositions),
                    false,
                    false,
            ))

            // Add items
            val checkedJobIDs = jobApplication.otherPositions.toSet()
            // Every employer job is listed, including the current one. A job starts checked when
            // its id is in otherPositions; for example, with otherPositions ["a"] and jobs a and
            // b, row a is checked and row b is not. The Set gives constant-time lookups.
            employer.jobs.forEach {
                items.add(JobApplicationAdapterItem(
                        "other_jobs",
                        it.title,
                        checkedJobIDs.contains(it.id),
                        it,
                ))
            }
        }
    }

    /**
     * Build adapter items for general application review screen.
     */
    private fun buildAdapterItemsForGeneralReview() {
        // Review screens start with a header and a separator before the read-only answer rows.
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.ReviewHeader, fairSettings))
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.Separator))

        items.add(JobApplicationAdapterItem(
                ProfileUtil.getCurrentUserProfImgUrl() ?: "",
                ProfileUtil.getCurrentUserName() ?: "",
                ProfileUtil.getCurrentUserTitle(),
                ProfileUtil.getCurrentUserAffiliation()))

        // Email
        items.add(JobApplicationAdapterItem(
                applicationContext.getString(R.string.generic_email),
                jobApplication.email,
        ))

        // Phone number
        items.add(JobApplicationAdapterItem(
                applicationContext.getString(R.string.fair_response_phoneNumber),
                jobApplication.phone,
        ))

        // Resume/Portfolio
        if (fairSettings.usesFile) {
            if (fairSettings.isCareerFair) {
                // A resume counts as present when either its "file_id" or its "url" string is
                // non-empty. For example, an empty file_id with url "x" still shows the file row.
                // With both empty, a label row titled with the document type and an empty value is
                // shown.
                if (ParsingUtil.safeGetStr(jobApplication.resume, "file_id", "").length > 0
                        || ParsingUtil.safeGetStr(jobApplication.resume, "url", "").length > 0) {
                    items.add(JobApplicationAdapterItem(
                            jobApplication.resume,
                            FileCategory.RESUME,
                            fairSettings,
                    ))
                } else {
                    items.add(JobApplicationAdapterItem(
                            fairSettings.documentType.toTitleCase(),
                            ""
                    ))
                }
            } else {
                // Same presence test as the resume branch, applied to fairFile for fairs that are
                // not career fairs.
                if (ParsingUtil.safeGetStr(jobApplication.fairFile, "file_id", "").length > 0
                        || ParsingUtil.safeGetStr(jobApplication.fairFile, "url", "").length > 0) {
                    items.add(JobApplicationAdapterItem(
                            jobApplication.fairFile,
                            FileCategory.FAIR_FILE,
                            fairSettings,
                    ))
                } else {
                    items.add(JobApplicationAdapterItem(
                            fairSettings.documentType.toTitleCase(),
                            ""
                    ))
                }
            }
        }

        // Additional files
        if (jobApplication.otherFiles.isNotEmpty()) {
            // A non-empty file list shows the files; an empty one shows the "additional files"
            // label with an empty value, so the row is never omitted.
            items.add(JobApplicationAdapterItem(jobApplication.otherFiles))
        } else {
            items.add(JobApplicationAdapterItem(
                    applicationContext.getString(R.string.careerFair_application_additionalFiles),
                    "",
            ))
        }

        // Website
        items.add(JobApplicationAdapterItem(
                applicationContext.getString(R.string.careerFair_application_personalWebsite),
                jobApplication.website,
        ))

        // Position
        if (fairSettings.isCareerFair) {
            items.add(JobApplicationAdapterItem(
                    applicationContext.getString(R.string.careerFair_application_whatPositionsQuestions),
                    jobApplication.position
            ))
        }

        // Other positions
        if (employer.jobs.isNotEmpty() && jobApplication.otherPositions.isNotEmpty()) {
            // Add header
            items.add(JobApplicationAdapterItem(
                    "",
                    applicationContext.getString(R.string.careerFair_application_interestedInOtherPositions),
                    false,
                    false,
            ))

            // Only checked jobs are listed, in the employer's job order, as read-only
            // CheckBoxAnswer rows. The header and these rows use an empty key where the edit
            // screens use "other_jobs".
            employer.jobs.forEach {
                if (jobApplication.otherPositions.contains(it.id)) {
                    items.add(JobApplicationAdapterItem(
                            "",
                            it.title,
                            true,
                            JobApplicationAdapterItem.Type.CheckBoxAnswer,
                    ))
                }
            }
        } else if (employer.jobs.isNotEmpty()) {
            // The employer has jobs but none were picked, so the question is shown with an empty
            // answer. If the employer has no jobs, no other-position row appears at all.
            items.add(JobApplicationAdapterItem(
                    applicationContext.getString(R.string.careerFair_application_interestedInOtherPositions),
                    ""
            ))
        }
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.Separator))

        // Terms row carrying both agreement flags, placed after the closing separator so it is the
        // last row of the general review.
        items.add(JobApplicationAdapterItem(
                jobApplication.agreedTermsOfUse,
                jobApplication.agreedEmployerContact,
                fairSettings,
        ))
    }

    /**
     * Build adapter items for specific application screen page 1.
     */
    private fun buildAdapterItemsForSpecificPage1() {
        // Page 1 repeats the general screen's contact, file and website rows but leaves out the
        // position question and other positions, which belong to page 2 here.
        items.add(JobApplicationAdapterItem(
                ProfileUtil.getCurrentUserProfImgUrl() ?: "",
                ProfileUtil.getCurrentUserName() ?: "",
                ProfileUtil.getCurrentUserTitle(),
                ProfileUtil.getCurrentUserAffiliation()))

        // Email
        items.add(JobApplicationAdapterItem("email",
                applicationContext.getString(R.string.generic_email),
                "",
                jobApplication.email,
                true, // required
                InputType.Text))

        // Phone number
        items.add(JobApplicationAdapterItem("phone",
                applicationContext.getString(R.string.fair_response_phoneNumber),
                applicationContext.getString(R.string.careerFair_application_addPhoneNumber),
                jobApplication.phone,
                false, // not required
                InputType.PhoneNumber))

        // Resume/Portfolio
        if (fairSettings.usesFile) {
            if (fairSettings.isCareerFair) {
                items.add(JobApplicationAdapterItem(
                        jobApplication.resume,
                        FileCategory.RESUME,
                        fairSettings))
            } else {
                items.add(JobApplicationAdapterItem(
                        jobApplication.fairFile,
                        FileCategory.FAIR_FILE,
                        fairSettings,
                ))
            }
        }

        // Additional files
        items.add(JobApplicationAdapterItem(jobApplication.otherFiles))

        // Website
        items.add(JobApplicationAdapterItem("website",
                applicationContext.getString(R.string.careerFair_application_personalWebsite),
                applicationContext.getString(R.string.careerFair_application_personalWebsiteHint),
                jobApplication.website,
                false, // not required
                InputType.Text))
    }

    /**
     * Build adapter items for specific application screen page 2.
     */
    private fun buildAdapterItemsForSpecificPage2() {
        // Page 2 opens with the additional-questions header and then adds one set of rows per job
        // question, in the job's question order.
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.AdditionalQuestionsHeader, fairSettings))

        // Add application questions/survey
        job.questions.forEach {
            when (it.questionType) {
                JobQuestion.QuestionType.Number -> {
                    // Answers are stored as strings: an empty answer becomes null (no value), and
                    // anything else goes through ParsingUtil.stringToInt, so "7" is passed as the
                    // parsed number along with the question's min and max.
                    val responseStr = jobApplication.getAnswerForQuestion(it.questionID)
                    val responseInt = if (responseStr.isEmpty()) {
                        null
                    } else {
                        ParsingUtil.stringToInt(responseStr)
                    }
                    items.add(JobApplicationAdapterItem(
                            it.questionID,
                            it.question,
                            it.required,
                            it.min,
                            it.max,
                            responseInt,
                    ))
                }
                // A multiple-choice question becomes a question row followed by one row per
                // choice; each choice row carries the parent questionID so a selection can be tied
                // back to its question.
                JobQuestion.QuestionType.MultipleChoice -> {
                    items.add(JobApplicationAdapterItem(
                            it.questionID,
                            it.question,
                            it.required,
                            false,
                    ))
                    // The stored answer is the choice text itself, compared by exact string
                    // equality. For example, with choices ["Yes", "No"] and answer "No", only the
                    // second row starts selected.
                    val userAnswer = jobApplication.getAnswerForQuestion(it.questionID)
                    it.choices.forEach { choice ->
                        items.add(JobApplicationAdapterItem(
                                it.questionID, // Pass in original question ID
                                choice,
                                userAnswer == choice,
                                JobApplicationAdapterItem.Type.MultipleChoiceAnswer,
                        ))
                    }
                }
                // Paragraph and ShortAnswer pass the same arguments; ShortAnswer also passes
                // InputType.Text, which selects the short-answer constructor instead of the
                // paragraph one.
                JobQuestion.QuestionType.Paragraph -> {
                    items.add(JobApplicationAdapterItem(
                            it.questionID,
                            it.question,
                            applicationContext.getString(R.string.sessionPoll_shortAnswerField_title),
                            jobApplication.getAnswerForQuestion(it.questionID),
                            it.required,
                    ))
                }
                JobQuestion.QuestionType.ShortAnswer -> {
                    items.add(JobApplicationAdapterItem(
                            it.questionID,
                            it.question,
                            applicationContext.getString(R.string.sessionPoll_shortAnswerField_title),
                            jobApplication.getAnswerForQuestion(it.questionID),
                            it.required,
                            InputType.Text))
                }
            }
        }

        // Other positions
        if (employer.jobs.size > 1) {
            // Add header
            items.add(JobApplicationAdapterItem(
                    "other_jobs",
                    applicationContext.getString(R.string.careerFair_application_interestedInOtherPositions),
                    false,
                    false,
            ))

            // Add items
            val checkedJobIDs = jobApplication.otherPositions.toSet()
            // The section needs more than one job because the current job is skipped; with three
            // employer jobs including the current one, two rows are added.
            employer.jobs.forEach {
                // return@forEach skips only the current job and continues with the remaining ones.
                if (it.id == job.id) return@forEach

                items.add(JobApplicationAdapterItem(
                        "other_jobs",
                        it.title,
                        checkedJobIDs.contains(it.id),
                        it,
                ))
            }
        }
    }

    /**
     * Build adapter items for specific application review screen.
     */
    private fun buildAdapterItemsForSpecificReview() {
        // Same opening as the general review: header, separator, profile, email, phone, file and
        // website rows.
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.ReviewHeader, fairSettings))
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.Separator))

        items.add(JobApplicationAdapterItem(
                ProfileUtil.getCurrentUserProfImgUrl() ?: "",
                ProfileUtil.getCurrentUserName() ?: "",
                ProfileUtil.getCurrentUserTitle(),
                ProfileUtil.getCurrentUserAffiliation()))

        // Email
        items.add(JobApplicationAdapterItem(
                applicationContext.getString(R.string.generic_email),
                jobApplication.email,
        ))

        // Phone number
        items.add(JobApplicationAdapterItem(
                applicationContext.getString(R.string.fair_response_phoneNumber),
                jobApplication.phone,
        ))

        // Resume/Portfolio
        if (fairSettings.usesFile) {
            if (fairSettings.isCareerFair) {
                // Same file-presence rule as the general review: a non-empty file_id or url shows
                // the file, and otherwise the document-type label is shown with an empty value.
                if (ParsingUtil.safeGetStr(jobApplication.resume, "file_id", "").length > 0
                        || ParsingUtil.safeGetStr(jobApplication.resume, "url", "").length > 0) {
                    items.add(JobApplicationAdapterItem(
                            jobApplication.resume,
                            FileCategory.RESUME,
                            fairSettings,
                    ))
                } else {
                    items.add(JobApplicationAdapterItem(
                            fairSettings.documentType.toTitleCase(),
                            ""
                    ))
                }
            } else {
                if (ParsingUtil.safeGetStr(jobApplication.fairFile, "file_id", "").length > 0
                        || ParsingUtil.safeGetStr(jobApplication.fairFile, "url", "").length > 0) {
                    items.add(JobApplicationAdapterItem(
                            jobApplication.fairFile,
                            FileCategory.FAIR_FILE,
                            fairSettings,
                    ))
                } else {
                    items.add(JobApplicationAdapterItem(
                            fairSettings.documentType.toTitleCase(),
                            ""
                    ))
                }
            }
        }

        // Additional files
        if (jobApplication.otherFiles.isNotEmpty()) {
            // Same non-empty or empty-label handling of additional files as in the general review.
            items.add(JobApplicationAdapterItem(jobApplication.otherFiles))
        } else {
            items.add(JobApplicationAdapterItem(
                    applicationContext.getString(R.string.careerFair_application_additionalFiles),
                    "",
            ))
        }

        // Website
        items.add(JobApplicationAdapterItem(
                applicationContext.getString(R.string.careerFair_application_personalWebsite),
                jobApplication.website,
        ))
        // Separator closing the contact and file section before the job-specific answers.
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.Separator))

        // The additional section appears when there is at least one other job to choose from or
        // the job has questions. With one job and no questions, it is omitted along with its
        // closing separator.
        if (employer.jobs.size > 1 || job.questions.isNotEmpty()) {
            items.add(JobApplicationAdapterItem(
                    JobApplicationAdapterItem.Type.AdditionalQuestionsHeader,
                    fairSettings,
            ))

            // Add application questions/survey
            job.questions.forEach {
                // Every question type is shown as a plain label/value pair using the raw stored
                // answer string, so a number question shows its text as entered and a
                // multiple-choice question shows the chosen text.
                items.add(JobApplicationAdapterItem(
                        it.question,
                        jobApplication.getAnswerForQuestion(it.questionID),
                )) // Multiple choice questions will have the selected answer
            }

            // Other positions
            if (employer.jobs.size > 1 && jobApplication.otherPositions.isNotEmpty()) {
                // Unlike page 2, this loop does not skip the current job: any employer job whose
                // id is in otherPositions is listed.
                items.add(JobApplicationAdapterItem(
                        "",
                        applicationContext.getString(R.string.careerFair_application_interestedInOtherPositions),
                        false,
                        false,
                ))

                employer.jobs.forEach {
                    if (jobApplication.otherPositions.contains(it.id)) {
                        items.add(JobApplicationAdapterItem(
                                "",
                                it.title,
                                true,
                                JobApplicationAdapterItem.Type.CheckBoxAnswer,
                        ))
                    }
                }
            } else if (employer.jobs.size > 1) {
                // Other jobs exist but none were picked, so the question is shown with an empty
                // answer.
                items.add(JobApplicationAdapterItem(
                        applicationContext.getString(R.string.careerFair_application_interestedInOtherPositions),
                        ""
                ))
            }
            // Separator closing the additional section; it is added only when that section was
            // added.
            items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.Separator))
        }

        // Terms row with both agreement flags, followed by a final separator that the general
        // review does not add.
        items.add(JobApplicationAdapterItem(
                jobApplication.agreedTermsOfUse,
                jobApplication.agreedEmployerContact,
                fairSettings,
        ))
        items.add(JobApplicationAdapterItem(JobApplicationAdapterItem.Type.Separator))
    }

    /**
     * Return true if is in review mode; false otherwise.
     */
    fun isReviewMode(): Boolean = type == Type.SpecificReview || type == Type.GeneralReview
}
