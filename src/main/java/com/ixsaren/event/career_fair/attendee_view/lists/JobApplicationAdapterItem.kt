/*
 * Holds one row of a job application list: a single mutable class carries the fields for every
 * kind of row, and the Type tag says which of them a row uses. Each secondary constructor fills
 * only the fields for one kind and sets type to match. The other fields keep their defaults: empty
 * strings, maps and lists, false, null or the Int extremes. Type's integer value and fromValue
 * convert the tag to and from an Int, and any unknown number reads back as QuestionText.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import com.ixsaren.event.career_fair.models.EmployerJob
import com.ixsaren.event.career_fair.models.FairSettings
import com.ixsaren.util.FilesUtil

class JobApplicationAdapterItem {
    /**
     * The numbers given here must stay in step with the when branches in fromValue, or a value
     * would not convert back to the same Type.
     */
    enum class Type(val value: Int) {
        ProfileSummary(0),
        ShortAnswer(1),
        MainFile(2),
        AdditionalFiles(3),
        QuestionText(4),
        CheckBoxAnswer(5),
        MultipleChoiceAnswer(6),
        ParagraphAnswer(7),
        AdditionalQuestionsHeader(8),
        Separator(9),
        QuestionWithAnswer(10),
        ReviewHeader(11),
        TermsAndConditions(12),
        Number(13);

        companion object {
            /**
             * Reverses value by the same numbers. Any number outside 0–13, such as -1 or 14,
             * yields QuestionText instead of throwing.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> ProfileSummary
                    1 -> ShortAnswer
                    2 -> MainFile
                    3 -> AdditionalFiles
                    4 -> QuestionText
                    5 -> CheckBoxAnswer
                    6 -> MultipleChoiceAnswer
                    7 -> ParagraphAnswer
                    8 -> AdditionalQuestionsHeader
                    9 -> Separator
                    10 -> QuestionWithAnswer
                    11 -> ReviewHeader
                    12 -> TermsAndConditions
                    13 -> Number
                    else -> QuestionText
                }
            }
        }
    }
    enum class ShortAnswerInputType {
        Text,
        PhoneNumber
    }
    /**
     * QuestionText is the default, and both the no-argument constructor and the QuestionText
     * constructor leave it in place.
     */
    var type:Type = Type.QuestionText
    var key = ""
    var fairSettings = FairSettings()
    var profileImage = ""
    var name = ""
    var jobTitle = ""
    var affiliation = ""
    var question = ""
    var currAnswer = ""
    var placeHolder = ""
    var inputType    = ShortAnswerInputType.Text
    /**
     * The limits start at the Int extremes, so a row built without limits accepts any Int. Only
     * the Number constructor sets them.
     */
    var max = Int.MAX_VALUE
    var min = Int.MIN_VALUE
    var answer = ""
    var job = EmployerJob()
    var mainFile : Map<String,Any> = mapOf()
    var fileCategory = FilesUtil.FileCategory.RESUME
    var files : List<Map<String,Any>> = listOf()
    var required = false
    /**
     * Null means no number has been entered yet for a Number row.
     */
    var currentValue : Int? = null
    var selected = false
    var bold = false
    var agreeTermsOfUseChecked = false
    var givePermissionChecked = false

    constructor(){

    }
    constructor(type: Type) {
        this.type = type
    }
    constructor(type: Type, fairSettings: FairSettings) {
        this.type = type
        this.fairSettings = fairSettings
    }
    /**
     * The answer goes to currAnswer, not to answer, which the option constructors fill.
     */
    constructor(question: String, answer: String) {
        this.question = question
        this.currAnswer = answer
        this.type = Type.QuestionWithAnswer
    }

    constructor(profileImage: String, name: String, jobTitle: String, affiliation: String) {
        this.profileImage = profileImage
        this.name = name
        this.jobTitle = jobTitle
        this.affiliation = affiliation
        this.type = Type.ProfileSummary
    }

    // ParagraphAnswer
    constructor(key: String, question: String, placeHolder: String,currAnswer: String,required: Boolean) {
        this.key = key
        this.question = question
        this.placeHolder = placeHolder
        this.currAnswer = currAnswer
        this.required = required
        this.type = Type.ParagraphAnswer
    }

    /**
     * This takes the same parameters as the ParagraphAnswer constructor plus inputType, and that
     * extra argument is what selects ShortAnswer.
     */
    constructor(key: String, question: String, placeHolder: String,currAnswer: String,required: Boolean,inputType: ShortAnswerInputType) {
        this.key = key
        this.question = question
        this.placeHolder = placeHolder
        this.currAnswer = currAnswer
        this.required = required
        this.inputType = inputType
        this.type = Type.ShortAnswer
    }
    constructor(key: String,question: String, required: Boolean,min: Int,max: Int,currentValue: Int?){
        this.key = key
        this.question = question
        this.required = required
        this.min = min
        this.max = max
        this.currentValue = currentValue
        this.type = Type.Number
    }
    // Answer option whose type is chosen by the caller
    constructor(key: String, answer: String, selected: Boolean, type: Type) {
        this.key = key
        this.answer = answer
        this.selected = selected
        this.type = type
    }
    // CheckBoxAnswer for a job
    constructor(key: String, answer: String, selected: Boolean, job: EmployerJob) {
        this.key = key
        this.answer = answer
        this.selected = selected
        this.job = job
        this.type = Type.CheckBoxAnswer
    }

    // QuestionText
    constructor(key: String,question: String,required: Boolean,bold: Boolean) {
        this.key = key
        this.question = question
        this.required = required
        this.bold = bold
        // Assigning type to itself leaves the field default, so the row stays QuestionText.
        this.type = this.type
    }

    // AdditionalFiles
    constructor(files : List<Map<String, Any>>){
        this.files = files
        this.type = Type.AdditionalFiles
    }
    // MainFile
    constructor(mainFile: Map<String, Any>, fileCategory: FilesUtil.FileCategory,fairSettings: FairSettings){
        this.mainFile = mainFile
        this.fileCategory = fileCategory
        this.fairSettings = fairSettings
        this.type = Type.MainFile
    }

    // terms of use
    constructor(agreeTermsOfUseChecked: Boolean,givePermissionChecked: Boolean,fairSettings: FairSettings){
        this.agreeTermsOfUseChecked = agreeTermsOfUseChecked
        this.givePermissionChecked = givePermissionChecked
        this.fairSettings = fairSettings
        this.type = Type.TermsAndConditions
    }
}
