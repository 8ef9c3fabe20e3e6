package com.ixsaren.ixsaren_ui.atoms

import android.view.View

/**
 * Use [IxsarenRadio] directly
 * Instructions to use: [IxsarenRadio]
 */
@Deprecated("Use IxsarenRadio directly instead")
data class RadioData(
    val label: String = "",
    val description: CharSequence = "",
    val checked: Boolean = false,
    val status: IxsarenRadio.Status = IxsarenRadio.Status.Normal,
    val onCheckedChange: IxsarenRadio.OnCheckChangedListener? = null,
    val child: View? = null
)
