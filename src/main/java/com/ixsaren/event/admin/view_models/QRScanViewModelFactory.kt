/*
 * Builds QRScanViewModel by passing its five stored values straight through, so the view model can
 * receive constructor arguments.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.admin.activities.CheckInActivity
import com.ixsaren.event.admin.activities.QRScanActivity

@Suppress("UNCHECKED_CAST")
class QRScanViewModelFactory(val eventID: String,
                             val checkinType: CheckInActivity.CheckInType?,
                             val scannerType: QRScanActivity.ScannerType,
                             val sessionID: String,
                             val dayStr: String) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, and the result is cast to T, so callers are expected to request
     * QRScanViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QRScanViewModel(
            eventID,
            checkinType,
            scannerType,
            sessionID,
            dayStr
        ) as T
    }
}
