/*
 * Shows poll answering inside a bottom sheet dialog by hosting a single child fragment that does
 * the poll work. The sheet is made through build, and its arguments are passed unchanged to the
 * child. When the view is created, the sheet opens expanded and cannot be dragged. The child is
 * then restored from saved state or created new, and placed in the container. The child reports
 * submit or skip through FragmentHandler, and both simply dismiss the sheet.
 */
package com.ixsaren.event.session_poll.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R

class AnswerPollAndShowResultBottomSheet : BottomSheetDialogFragment(), AnswerPollAndShowResultFragment.FragmentHandler {
    companion object {
        const val TAG = "AnswerPollAndShowResultBottomSheet"
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"

        fun build(eventID: String, sessionID: String) : AnswerPollAndShowResultBottomSheet {
            val sheet = AnswerPollAndShowResultBottomSheet()
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(SESSION_ID, sessionID)
            // Besides the two ids, the child always receives display_type set to Prompt.
            bundle.putString("display_type", "Prompt")
            sheet.arguments = bundle
            return sheet
        }
    }
    var mFragment: Fragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.activity_poll_prompt, container, false)

        // open the sheet fully expanded
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // prevent the dialog from getting collapsed by swiping it
        behavior?.isDraggable = false

        if (savedInstanceState != null) {
            // This key must match the one written in onSaveInstanceState, or the restored child is
            // lost and a second one is built.
            mFragment = childFragmentManager.getFragment(savedInstanceState, "fragment_answer_poll_and_show_result");
        }

        if (mFragment == null) {
            mFragment = AnswerPollAndShowResultFragment()
            mFragment!!.arguments = arguments
        }

        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_prompt, mFragment!!)
                .commit()

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment needs a fragment attached to this manager, so nothing is saved before the
        // child has been added.
        if (mFragment != null && mFragment!!.isAdded) {
            childFragmentManager.putFragment(outState, "fragment_answer_poll_and_show_result", mFragment!!)
        }
    }

    override fun onSubmitButtonClicked() {
        dismiss()
    }

    override fun onSkipButtonClicked() {
        dismiss()
    }

    private val behavior: BottomSheetBehavior<FrameLayout>?
        get() {
            // Returns null until the dialog exists, and the callers use safe calls, so the expand
            // and drag settings are skipped then.
            val dialog = dialog ?: return null
            return (dialog as BottomSheetDialog).behavior
        }
}
