/*
 * Shows ContestInfoFragment inside a bottom sheet dialog, nested in the sheet's child fragment
 * manager under R.id.container. The builders pack the event ID, the contest type name and an
 * optional flag into arguments, and these pass unchanged to the inner fragment. onCreateView
 * inflates the layout, wires the close icon to dismiss, and sets the dialog's behavior to open
 * expanded. onViewCreated then finds or creates the inner fragment and places it.
 */
package com.ixsaren.event.photo

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.photo.ContestInfoFragment.ContestType

class ContestInfoBottomSheet: BottomSheetDialogFragment() {

    companion object {

        const val TAG = "ContestInfoBottomSheet"

        private const val EVENT_ID = "event_id"
        private const val CONTEST_TYPE = "contest_type"
        private const val SHOULD_SHOW_BOTTOM_BUTTONS = "should_show_bottom_buttons"

        /**
         * These key strings match ContestInfoActivity's extras, so the inner fragment sees the
         * same keys from either host.
         */
        fun build(eventID: String, type: ContestType): ContestInfoBottomSheet {

            val bottomSheet = ContestInfoBottomSheet()

            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(CONTEST_TYPE, type.name)

            bottomSheet.arguments = bundle
            return bottomSheet
        }

        /**
         * Only false is ever written for the flag. Bundles from build leave the key absent.
         */
        fun buildWithNoBottomButtons(eventID: String, type: ContestType): ContestInfoBottomSheet {

            val bottomSheet = ContestInfoBottomSheet()

            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(CONTEST_TYPE, type.name)
            bundle.putBoolean(SHOULD_SHOW_BOTTOM_BUTTONS, false)

            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    //////////////////////// Standard methods ////////////////////////
    @SuppressLint("CommitTransaction")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set up fragment
        if (savedInstanceState != null) {
            // This first tries the saved-state key. If that yields nothing, it falls back to
            // whatever fragment the child manager already holds in the container.
            fragment = childFragmentManager.getFragment(savedInstanceState, "fragment_contest_details")
                    ?: childFragmentManager.findFragmentById(R.id.container)
        }
        if (fragment == null) {
            fragment = ContestInfoFragment()
            // The inner fragment gets the sheet's own arguments bundle as is.
            fragment!!.arguments = arguments
        }
        // replace runs each time the view is created, so afterwards the container holds exactly
        // this fragment.
        this.childFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment!!)
                .commitAllowingStateLoss()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The superclass result is discarded. The inflated layout is the view that gets returned.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.bottom_sheet_contest_info, container, false)
        initUI(view)

        // Set it to expand to full height
        getBehavior()?.apply {
            // getBehavior returns null without a dialog, and in that case neither the expanded
            // state nor skipCollapsed is applied.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        getBehavior()?.apply {
            // With skipCollapsed set, dragging down from expanded hides the sheet instead of
            // stopping at the collapsed height.
            skipCollapsed = true
        }
        return view
    }

    private fun initUI(view: View) {

        ivClose = view.findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            dismiss()
        }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {

        val dialog = dialog ?: return null
        // The cast assumes the default BottomSheetDialog from BottomSheetDialogFragment. Any other
        // dialog type throws ClassCastException here.
        return (dialog as BottomSheetDialog).behavior
    }

    //////////////////////// Variables ////////////////////////
    private var ivClose: ImageView? = null
    /**
     * This holds the inner fragment once onViewCreated has found or created it.
     */
    var fragment: Fragment? = null
}
