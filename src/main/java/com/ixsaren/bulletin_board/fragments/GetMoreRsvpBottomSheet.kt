/*
 * Shows a bottom sheet dialog with a fixed layout whose close icon dismisses it. When the view is
 * created, the sheet's behavior is fetched from the dialog, set to fully expanded and made
 * non-draggable.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R

class GetMoreRsvpBottomSheet : BottomSheetDialogFragment() {

    private var btnClose: View? = null

    companion object {
        const val TAG = "GetMoreRsvpBottomSheet"
    }

    // ----------------- Lifecycle -----------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view =  inflater.inflate(R.layout.bottom_sheet_get_more_rsvp, container, false)
        initUI(view)

        // Starting expanded skips the collapsed peek height, so the whole layout is visible at
        // once.
        getBehavior()?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }

        getBehavior()?.let {
            // With dragging off, swiping down does not collapse or dismiss the sheet.
            it.isDraggable = false
        }

        return view
    }

    // ----------------- Private -----------------

    private fun initUI(view: View) {
        btnClose = view.findViewById(R.id.iv_close)
        setDismissBtnListener()
    }

    private fun setDismissBtnListener() {
        btnClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns null when the dialog does not exist yet; the cast assumes the dialog is a
     * BottomSheetDialog, which BottomSheetDialogFragment creates.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        return dialog?.let {
            (it as BottomSheetDialog).behavior
        } ?: run { null }

    }

}
