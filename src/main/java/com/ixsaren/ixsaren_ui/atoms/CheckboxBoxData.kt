package com.ixsaren.ixsaren_ui.atoms

/**
 * Data class to bind values to IxsarenCheckboxBox
 */
data class CheckboxBoxData(
    val label: CharSequence = "",
    val description: CharSequence = "",
    val checked: Boolean = false,
    val status: IxsarenCheckboxBox.Status = IxsarenCheckboxBox.Status.Normal,
    val onCheckedChange: IxsarenCheckboxBox.OnCheckChangedListener? = null,
    val subHeader: String = "",
    val subDesc: String = "",
    val sub2Header: String = "",
    val sub2Desc: String = ""
)
