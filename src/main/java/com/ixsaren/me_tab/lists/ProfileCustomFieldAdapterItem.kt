package com.ixsaren.me_tab.lists

/**
 * One row of a profile custom-field list; every property has a default, so each constructor sets
 * only the fields its row type uses.
 */
class ProfileCustomFieldAdapterItem {

    var type = Type.Header;

    /**
     * Defaults to an empty string when a constructor does not take an id.
     */
    var id : String = "";

    var text : String = "";

    /**
     * Stays 0 unless a constructor passes a limit, so items built without one carry a limit of
     * zero.
     */
    var charLimit : Int = 0;

    // Details of the custom field
    var customField: Map<String, Any?>? = null;

    // Selection state of each option
    var optionStatus: MutableMap<String, Boolean>? = null;

    // Whether we should validate that this component is filled.
    var shouldValidateComponent = false;

    // Constructor for a header item with no text
    constructor()
    {
    }

    // Constructor for an item with a type and text
    constructor(_type: Type, _text: String)
    {
        this.type = _type;
        this.text = _text;
    }

    // Constructor for an item with id, text and character limit
    constructor(_type: Type, _id: String, _text: String, _charLimit: Int) {
        this.type = _type;
        this.id = _id;
        this.text = _text;
        this.charLimit = _charLimit;
    }

    // Constructor for adding whole custom field
    constructor(type: Type, customField: Map<String, Any?>) {
        this.type = type
        this.customField = customField
    }

    // Constructor for adding whole custom field (with optionStatus map)
    constructor(type: Type, customField: Map<String, Any?>, id: String, optionStatus: MutableMap<String, Boolean>?) {
        this.type = type
        this.customField = customField
        this.id = id
        this.optionStatus = optionStatus
    }

    // Constructor for adding whole custom field (all fields)
    constructor(type: Type, customField: Map<String, Any?>, id: String, optionStatus: MutableMap<String, Boolean>?, text: String, charLimit: Int, shouldValidateComponent: Boolean) {
        this.type = type
        this.customField = customField
        this.id = id
        this.optionStatus = optionStatus
        this.text = text
        this.charLimit = charLimit
        this.shouldValidateComponent = shouldValidateComponent
    }

    /**
     * Each value is a fixed Int code read back by fromValue, so renumbering or reordering entries
     * changes how saved codes decode.
     */
    enum class Type(val value: Int) {
        Header(0),
        CheckBox(1),
        RadioGroup(2),
        DropDown(3),
        ShortAnswer(4),
        Paragraph(5),
        Bio(6);

        companion object {
            /**
             * Any value outside 0..6 maps to Header rather than throwing, so an unknown stored or
             * received type renders as a header.
             */
            fun fromValue(`val`: Int): Type {
                return when (`val`) {
                    0 -> Header
                    1 -> CheckBox
                    2 -> RadioGroup
                    3 -> DropDown
                    4 -> ShortAnswer
                    5 -> Paragraph
                    6 -> Bio
                    else -> Header
                }
            }
        }
    }
}
