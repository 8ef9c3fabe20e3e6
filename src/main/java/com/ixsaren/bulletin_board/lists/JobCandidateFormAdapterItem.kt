/*
 * Holds the data for one row of JobCandidateFormAdapter: the Type that picks its layout, plus
 * fields that only some types use. Each constructor sets type to match the fields it fills, so the
 * choice of constructor decides the row kind. The adapter reads these fields on bind and writes
 * value, positionValues and shouldValidate back as the user edits.
 */
package com.ixsaren.bulletin_board.lists

import com.ixsaren.bulletin_board.activities.JobCandidateFormActivity.InputTextType

// Defines the type and values of a view in JobCandidateFormAdapter.

class JobCandidateFormAdapterItem {
    /**
     * value is the RecyclerView view type number and must stay unique per constant so that
     * fromValue maps it back.
     */
    enum class Type(val value: Int) {
        Banner(0),
        HelpText(1),
        InputText(2),
        Position(3),
        Resume(4),
        Submit(5);

        companion object {
            fun fromValue(value: Int): Type {
                // Any number outside 0 to 5 falls back to Banner rather than failing.
                return when (value) {
                    0 -> Banner
                    1 -> HelpText
                    2 -> InputText
                    3 -> Position
                    4 -> Resume
                    5 -> Submit
                    else -> Banner
                }
            }
        }
    }

    var type: Type = Type.Banner
    var value: String = ""
    var positionValues: List<String> = ArrayList()
    var inputTextType: InputTextType = InputTextType.FirstName
    var resumeFilename: String = ""
    var resumeFileId: String = ""
    var resume: String = ""
    var resumeMap: Map<String, Any> = LinkedHashMap()
    /**
     * One-shot flag: the adapter validates the row on its next bind and then sets this back to
     * false.
     */
    var shouldValidate: Boolean = false

    /**
     * Constructors. Adapter item needs to define constructor according to type.
     */
    constructor(){

    }

    /**
     * Leaves every data field at its default, which suits types the adapter binds without item
     * data: Banner, HelpText and Submit.
     */
    constructor(type: Type){
        this.type = type
    }

    constructor(inputTextType: InputTextType, value: String){
        type = Type.InputText
        this.inputTextType = inputTextType
        this.value = value
    }

    constructor(inputTextType: InputTextType, value: String, shouldValidate: Boolean){
        type = Type.InputText
        this.inputTextType = inputTextType
        this.value = value
        this.shouldValidate = shouldValidate
    }

    constructor(positionValues: List<String>){
        type = Type.Position
        this.positionValues = positionValues
    }

    constructor(positionValues: List<String>, shouldValidate: Boolean){
        type = Type.Position
        this.positionValues = positionValues
        this.shouldValidate = shouldValidate
    }

    /**
     * All three resume sources are stored as given, and the adapter decides on bind which one to
     * show.
     */
    constructor(resumeFilename: String, resumeFileId: String, resume: String, resumeMap: Map<String, Any>){
        type = Type.Resume
        this.resumeFilename = resumeFilename
        this.resumeFileId = resumeFileId
        this.resume = resume
        this.resumeMap = resumeMap
    }
}
