/*
 * Shows a two-page coachmark in a bottom sheet: a PaginationFragment child holds the pages, and
 * onPageChanged records the current page. selectedPage controls both the button labels and what
 * Next does. On page 0, Skip is visible and Next moves the pager forward; on page 1, Skip is
 * hidden and Next dismisses the sheet. The sheet is set to expanded when its view is created.
 */
package com.ixsaren.bulletin_board.fragments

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

class CommunityCoachmarkBottomSheet : BottomSheetDialogFragment(), PaginationFragment.PaginationHandler {
    var paginationFragment: Fragment? = null
    var btnNext : IxsarenButton? = null
    var tvSkip : TextView? = null
    /**
     * Starts on the first page. toggleButtonUI runs only from onPageChanged, so the first labels
     * come from the layout.
     */
    var selectedPage = 0
    companion object {
        const val TAG = "CommunityCoachmarkBottomSheet"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.bottom_sheet_react_reply_coachmark, container, false) ?: return null
        initUI(rootView)
        addFragment()
        addClickListeners()
        // getBehavior returns null when no dialog exists yet, and the safe call then skips the
        // expand.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        return rootView;
    }

    private fun initUI(view: View) {
        btnNext = view.findViewById(R.id.btn_next)
        tvSkip = view.findViewById(R.id.tv_skip)
    }

    private fun toggleButtonUI() {
        if (selectedPage == 0) {
            tvSkip?.visibility = View.VISIBLE
            btnNext?.label = getString(R.string.generic_next)
        } else {
            tvSkip?.visibility = View.GONE
            btnNext?.label = getString(R.string.meetingScheduler_homeItWorks_getStarted_title)
        }
    }

    private fun addClickListeners() {
        tvSkip?.setOnClickListener {
            dismiss()
        }
        btnNext?.setOnClickListener {
            // Page values other than 0 and 1 make Next do nothing.
            when (selectedPage) {
                0 -> {
                    // The cast holds because addFragment fills this field with
                    // PaginationFragment.build.
                    if (paginationFragment != null) {
                        (paginationFragment as PaginationFragment).goToNextPage()
                    }
                }
                1 -> {
                    dismiss()
                }
            }
        }
    }

    private fun addFragment() {
        if (paginationFragment == null) {
            // The page count of 2 matches the two cases handled by the Next button.
            paginationFragment = PaginationFragment.build(2, PaginationFragmentViewModel.Type.CommunityCoachmark)
        }
        // Added only when it is not already attached. Replace drops a fragment that the child
        // fragment manager restored, as a restored PaginationFragment does not set its pager up.
        if (!paginationFragment!!.isAdded) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, paginationFragment!!).commitAllowingStateLoss()
        }
    }

    override fun onPageChanged(newPage: Int) {
        selectedPage = newPage
        toggleButtonUI()
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val bottomSheetDialog = dialog ?: return null
        // The cast relies on the dialog being the BottomSheetDialog that BottomSheetDialogFragment
        // creates.
        return (bottomSheetDialog as BottomSheetDialog).behavior
    }
}
