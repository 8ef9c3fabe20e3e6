package com.ixsaren.event.expo

import android.app.Dialog
import com.ixsaren.activity.BoostActivity
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.rest.IxsarenApiResponseHandler

/**
 * Answers the raffle or coupon entry sent from the exhibitor detail dialog. On success the
 * exhibitor's promotion is stored as entered and the dialog closes; on failure it stays open.
 */
class EnterRaffleOrCouponCallback(
    private val fragment: ExhibitorDetailFragment,
    private val dialog: Dialog,
    private val wbUpdate: IxsarenButton
) : IxsarenApiResponseHandler() {
    override fun onSuccess(response: Map<String, Any>) {
        wbUpdate.setIsUpdating(false)
        fragment.mExhibitor?.let { exhibitor ->
            exhibitor.promotion.entered = true
            Thread { fragment.db.exhibitorDAO().insertOrReplace(exhibitor) }.start()
        }
        dialog.dismiss()
    }

    override fun onFailure() {
        wbUpdate.setIsUpdating(false)
        BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
    }
}
