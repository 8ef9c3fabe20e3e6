/*
 * Bottom sheet offering two choices, a positive action and a skip, that reports the pick to a
 * listener and then closes itself. The listener is found in onAttach. If neither the parent
 * fragment nor the activity implements the interface, the buttons still dismiss the sheet but
 * notify no one. The sheet opens expanded and cannot be dragged away, and cancelling the dialog
 * counts as a skip.
 */
package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R

/**
 * Bottom sheet displayed right after the users create a meet up successfully.
 *
 * Usage:
 * val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
 * fragmentTransaction.add(MeetupCreatedBottomSheet(), MeetupCreatedBottomSheet.TAG)
 * fragmentTransaction.commit()
 */
class MeetupCreatedBottomSheet : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "MeetupCreatedBottomSheet"
    }

    interface OnMeetupCreatedButtonClickedListener {
        fun onPositiveBtnClicked()
        fun onSkipBtnClicked()
    }

    private var listener: OnMeetupCreatedButtonClickedListener? = null

    private var btnPositive: View? = null
    private var btnSkip: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragment = parentFragment
        val activity = activity

        // The parent fragment wins when both it and the activity implement the interface.
        if (fragment != null && fragment is OnMeetupCreatedButtonClickedListener) {
            listener = fragment
        } else if (activity != null && activity is OnMeetupCreatedButtonClickedListener) {
            listener = activity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.bottom_sheet_meetup_created, container, false)
        initUI(view)

        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        // With dragging off, the user can leave only through the two buttons or by cancelling the
        // dialog.
        getBehavior()?.isDraggable = false

        // Cancelling reports onSkipBtnClicked, so every user exit through a button or a cancel
        // reaches exactly one of the two callbacks.
        dialog?.setOnCancelListener {
            listener?.onSkipBtnClicked()
            dismiss()
        }
        return view
    }

    private fun initUI(view: View) {
        btnPositive = view.findViewById(R.id.btn_positive)
        btnSkip = view.findViewById(R.id.btn_skip)

        setPositiveBtnListener()
        setDismissBtnListener()
    }

    private fun setPositiveBtnListener() {
        btnPositive?.setOnClickListener {
            listener?.onPositiveBtnClicked()
            dismiss()
        }
    }

    private fun setDismissBtnListener() {
        btnSkip?.setOnClickListener {
            listener?.onSkipBtnClicked()
            dismiss()
        }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        return (dialog as BottomSheetDialog?)?.behavior
    }
}
