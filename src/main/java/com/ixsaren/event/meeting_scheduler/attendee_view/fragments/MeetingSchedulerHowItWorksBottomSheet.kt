/*
 * Shows a three-page "how it works" bottom sheet that hosts a PaginationFragment in
 * fragment_container, with a next button and a skip link. The sheet is the pager's
 * PaginationHandler: onPageChanged stores the page and relabels the controls. The next button
 * advances the pager on pages 0 and 1 and dismisses on page 2, while skip always dismisses. The
 * page count of 3 given to build matches these when branches.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.fragment.PaginationFragment
import com.ixsaren.view_models.PaginationFragmentViewModel
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

internal class MeetingSchedulerHowItWorksBottomSheet : BottomSheetDialogFragment(),
    PaginationFragment.PaginationHandler {

    companion object {
        const val TAG = "MeetingSchedulerHowItWorksBottomSheet"
    }

    /**
     * Changes only through onPageChanged. toggleButtonUI is not run until the first page change,
     * so the labels start as the layout sets them.
     */
    var selectedPage: Int = 0
    var btnNext: IxsarenButton? = null
    var tvSkip: TextView? = null
    var paginationFragment: Fragment? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_meeting_scheduler_how_it_works, container, false)

        if (view == null) {
            return null
        }

        initUI(view)
        addFragment()
        addClickListeners()
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        return view
    }

    private fun initUI(view: View) {
        // View references
        btnNext = view.findViewById(R.id.btn_next)
        tvSkip = view.findViewById(R.id.tv_skip)
    }

    /**
     * Pages 0 and 1 show skip with "next"; every later page hides skip and shows the get-started
     * label.
     */
    private fun toggleButtonUI() {
        when (selectedPage) {
            0,1 -> {
                tvSkip?.visibility = View.VISIBLE
                btnNext?.label = getString(R.string.generic_next)
            }
            else -> {
                tvSkip?.visibility = View.GONE
                btnNext?.label = getString(R.string.meetingScheduler_homeItWorks_getStarted_title)
            }
        }
    }

    private fun addClickListeners() {
        //add click listeners
        tvSkip?.setOnClickListener() {
            dismiss()
        }
        btnNext?.setOnClickListener() {
            // Any page other than 0, 1 or 2 does nothing.
            when (selectedPage) {
                0,1 -> {
                    // The cast holds because addFragment sets paginationFragment from
                    // PaginationFragment.build.
                    paginationFragment?.let { (it as PaginationFragment).goToNextPage() }
                }
                2 -> {
                    dismiss()
                }
            }
        }
    }
    private fun addFragment() {
        // Built once per sheet instance, so a recreated view reuses the same pager fragment.
        if (paginationFragment == null) {
            paginationFragment =
                PaginationFragment.build(3, PaginationFragmentViewModel.Type.MeetingSchedulerHowItWorks)
        }
        // Added only when it is not already attached, so a recreated view does not add a second
        // one. Replace drops a fragment that the child fragment manager restored, as a restored
        // PaginationFragment does not set its pager up.
        if (!paginationFragment!!.isAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, paginationFragment!!)
                .commit()
        }
    }
    /**
     * Called by the pager; the button label and skip visibility follow the page reported here.
     */
    override fun onPageChanged(newPage: Int) {
        this.selectedPage = newPage
        toggleButtonUI()
    }

    /**
     * Null until the dialog exists. It is read in onCreateView to open the sheet fully expanded.
     */
    private val behavior: BottomSheetBehavior<FrameLayout>?
        get() {
            val dialog = dialog ?: return null

            return (dialog as BottomSheetDialog).behavior
        }
}
