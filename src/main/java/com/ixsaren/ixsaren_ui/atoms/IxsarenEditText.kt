/*
 * An autocomplete text field whose platform autofill can be switched off at runtime. While
 * shouldEnableAutofill is false it reports no autofill type, returns no autofill value and ignores
 * incoming values. Otherwise it defers to the parent class.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class IxsarenEditText(context: Context, attributeSet: AttributeSet)
    : AppCompatAutoCompleteTextView(context, attributeSet){

    /**
     * Read on each autofill call, so a change applies to the next request.
     */
    var shouldEnableAutofill = true

    override fun getAutofillType(): Int {
        return if (shouldEnableAutofill) super.getAutofillType() else AUTOFILL_TYPE_NONE
    }

    override fun autofill(values: SparseArray<AutofillValue>) {
        if (shouldEnableAutofill) super.autofill(values)
    }

    override fun autofill(value: AutofillValue) {
        if (shouldEnableAutofill) super.autofill(value)
    }

    override fun getAutofillValue(): AutofillValue? {
        return if (shouldEnableAutofill) super.getAutofillValue() else null
    }
}
