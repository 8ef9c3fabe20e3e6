/*
 * Shows a read-only bottom sheet that lists nine example strings from the string resources, one
 * inflated item row per string. It opens fully expanded, and a close icon dismisses it.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R

class SpeakerMeetupExamplesBottomSheet: BottomSheetDialogFragment() {

    private var ivClose: ImageView? = null
    private var llExamples: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.bottom_sheet_speaker_meetup_examples, container, false)
        initUI(v)
        // skipCollapsed makes a downward swipe hide the sheet instead of stopping at a collapsed
        // height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.skipCollapsed = true
        return v
    }

    /* Init Methods */
    private fun initUI(v: View) {
        ivClose = v.findViewById(R.id.iv_close)
        llExamples = v.findViewById(R.id.ll_examples)

        // dismissAllowingStateLoss still closes the sheet when the tap comes after the host has
        // saved its state, where a plain dismiss would throw.
        ivClose?.setOnClickListener { dismissAllowingStateLoss() }

        val listEx = listOf(
            getString(R.string.speakerMeetup_examples_1),
            getString(R.string.speakerMeetup_examples_2),
            getString(R.string.speakerMeetup_examples_3),
            getString(R.string.speakerMeetup_examples_4),
            getString(R.string.speakerMeetup_examples_5),
            getString(R.string.speakerMeetup_examples_6),
            getString(R.string.speakerMeetup_examples_7),
            getString(R.string.speakerMeetup_examples_8),
            getString(R.string.speakerMeetup_examples_9),
        )

        // Removes any children the layout itself declares, so the list holds exactly the nine rows
        // added below.
        llExamples?.removeAllViews()
        for (ex in listEx) {
            llExamples?.addView(inflateMeetupExample(ex, llExamples))
        }
    }

    private fun inflateMeetupExample(example: String, parentLayout: LinearLayout?): View {
        // The parent is passed so the row's layout params resolve against the LinearLayout, while
        // attachToRoot is false because initUI adds the row itself.
        val v = layoutInflater.inflate(
            R.layout.item_speaker_meetup_examples_example, parentLayout, false
        )
        val tvEx = v.findViewById<TextView>(R.id.tv_example)
        tvEx.text = example

        return v
    }

    /* Get Info Methods */

    private val behavior: BottomSheetBehavior<FrameLayout>?
        get() = (dialog as BottomSheetDialog?)?.behavior

    companion object {
        const val TAG = "SpeakerMeetupExamplesBottomSheet"
        fun build() = SpeakerMeetupExamplesBottomSheet()
    }

}
