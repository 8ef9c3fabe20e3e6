/*
 * Describes one row of a manual lead-entry list as a single mutable object. `type` picks the row
 * kind, and each secondary constructor sets `type` together with only the fields that kind uses:
 * text inputs get `textInputType` and `shouldValidate`, the added-by row gets `ownerName`, and the
 * tags row gets `tagsList`. Every constructor also stores a `lead`. Per-field behaviour lives in
 * the `TextInputType` companion: its label resource, whether it is mandatory, whether it needs a
 * large field, and the keyboard action it shows. Each `fromValue` turns a stored int back into a
 * constant and falls back to the first constant for unknown ints.
 */
package com.ixsaren.event.expo.lists

import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Lead

/***
 * Generic object for adapter items
 */
class AddLeadManualAdapterItem {

    /**
     * `value` is the stable int form of the row kind. `fromValue` is its inverse, and an unknown
     * int such as 7 becomes `TextInput` instead of throwing.
     */
    enum class Type(val value: Int) {
        TextInput(0),
        AddedByInfo(1),
        Tags(2);

        companion object {

            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> TextInput
                    1 -> AddedByInfo
                    2 -> Tags
                    else -> TextInput
                }
            }
        }
    }

    enum class TextInputType(val value: Int) {
        FirstName(0),
        LastName(1),
        EmailAddress(2),
        PhoneNumber(3),
        Title(4),
        Affiliation(5),
        Notes(6);

        companion object {

            /**
             * An unknown int such as -1 or 9 gives `FirstName`, so a bad stored value still maps
             * to a usable field.
             */
            fun fromValue(value: Int): TextInputType {
                return when(value) {
                    0 -> FirstName
                    1 -> LastName
                    2 -> EmailAddress
                    3 -> PhoneNumber
                    4 -> Title
                    5 -> Affiliation
                    6 -> Notes
                    else -> FirstName
                }
            }

            /**
             * Returns the string resource shown as the field's label; the `when` is exhaustive, so
             * a new constant will not compile until it gets a label here.
             */
            @StringRes
            fun toLabelStringId(textInputType: TextInputType): Int {
                return when(textInputType) {
                    FirstName -> R.string.generic_first_name
                    LastName -> R.string.generic_last_name
                    EmailAddress -> R.string.generic_emailAddress
                    PhoneNumber -> R.string.generic_phoneNumber_sentenceCase
                    Title -> R.string.generic_title
                    Affiliation -> R.string.generic_affiliation
                    Notes -> R.string.home_leadRetrieval_editForm_notes
                }
            }

            /**
             * Only first name, last name and email address return true; phone, title, affiliation
             * and notes are optional.
             */
            fun isMandatory(textInputType: TextInputType): Boolean {
                return when(textInputType) {
                    FirstName -> true
                    LastName -> true
                    EmailAddress -> true
                    PhoneNumber -> false
                    Title -> false
                    Affiliation -> false
                    Notes -> false
                }
            }

            /**
             * Only `Notes` returns true; every other field is a normal single-size input.
             */
            fun isLargeField(textInputType: TextInputType): Boolean {
                return when(textInputType) {
                    FirstName -> false
                    LastName -> false
                    EmailAddress -> false
                    PhoneNumber -> false
                    Title -> false
                    Affiliation -> false
                    Notes -> true
                }
            }

            /**
             * `Notes` gives the Done action and every other field gives Next.
             */
            fun toImeOption(textInputType: TextInputType): Int {
                return when(textInputType) {
                    FirstName -> EditorInfo.IME_ACTION_NEXT
                    LastName -> EditorInfo.IME_ACTION_NEXT
                    EmailAddress -> EditorInfo.IME_ACTION_NEXT
                    PhoneNumber -> EditorInfo.IME_ACTION_NEXT
                    Title -> EditorInfo.IME_ACTION_NEXT
                    Affiliation -> EditorInfo.IME_ACTION_NEXT
                    Notes -> EditorInfo.IME_ACTION_DONE
                }
            }
        }
    }

    /**
     * These defaults are what the no-argument constructor leaves in place: a `TextInput` row for
     * `FirstName` with an empty `Lead`.
     */
    var type = Type.TextInput
    // Only for TextInput type
    var textInputType = TextInputType.FirstName
    var lead = Lead()
    // Only for AddedByInfo type
    var ownerName = ""
    // Only for Tags type
    var tagsList: List<String> = emptyList()
    /**
     * Only the text-input constructor sets this; the other constructors leave it false.
     */
    var shouldValidate = false

    constructor()

    /**
     * Builds a `TextInput` row; `ownerName` and `tagsList` keep their empty defaults.
     */
    constructor(textInputType: TextInputType, lead: Lead, shouldValidate: Boolean) {
        this.type = Type.TextInput
        this.textInputType = textInputType
        this.lead = lead
        this.shouldValidate = shouldValidate
    }

    /**
     * Builds an `AddedByInfo` row; `textInputType` stays `FirstName` and is unused for this kind.
     */
    constructor(ownerName: String, lead: Lead) {
        this.type = Type.AddedByInfo
        this.ownerName = ownerName
        this.lead = lead
    }

    /**
     * Builds a `Tags` row; the parameter order (lead first) is what separates this constructor
     * from the `(String, Lead)` one.
     */
    constructor(lead: Lead, tagsList: List<String>) {
        this.type = Type.Tags
        this.lead = lead
        this.tagsList = tagsList
    }
}
