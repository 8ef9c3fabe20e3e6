package com.ixsaren.ixsaren_ui.atoms

import android.view.View

/**
 * Use [IxsarenRadioBox] directly
 * Instructions to use: [IxsarenRadioBox]
 */
@Deprecated("Use IxsarenRadioBox directly instead")
data class RadioBoxData(
    val label: String = "",
    val description: CharSequence = "",
    val checked: Boolean = false,
    val status: IxsarenRadioBox.Status = IxsarenRadioBox.Status.Normal,
    val onCheckedChange: IxsarenRadioBox.OnCheckChangedListener? = null,
    val subHeader: String = "",
    val subDesc: CharSequence = "",
    val sub2Header: String = "",
    val sub2Desc: CharSequence = "",
    val child: View? = null
)
