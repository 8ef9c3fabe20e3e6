package com.ixsaren.ixsaren_ui.atoms

import android.view.View

/**
 * Data class to bind values to IxsarenCheckbox
 */
data class CheckboxData(
    val label: String = "",
    val description: CharSequence = "",
    val checked: Boolean = false,
    val status: IxsarenCheckbox.Status = IxsarenCheckbox.Status.Normal,
    val onCheckedChange: IxsarenCheckbox.OnCheckChangedListener? = null,
    val child: View? = null
)
