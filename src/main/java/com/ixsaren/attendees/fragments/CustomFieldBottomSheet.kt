/*
 * Shows a title and a longer description in a bottom sheet that opens fully expanded and cannot be
 * dragged. Callers create it through build, which stores both strings in the fragment arguments.
 * onCreateView reads them back into mTitle and mDesc, copies them into the inflated text views and
 * makes the close view dismiss the sheet. The sheet behavior is reached through the hosting
 * dialog, cast to BottomSheetDialog.
 */
package com.ixsaren.attendees.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R

class CustomFieldBottomSheet : BottomSheetDialogFragment() {

    private var mTitle = ""
    private var mDesc = ""

    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var btnClose: View? = null

    companion object {
        /**
         * Tag that callers pass when adding the sheet through a fragment transaction.
         */
        const val TAG = "CustomFieldBottomSheet"
        private const val KEY_TITLE = "custom_field_key_title"
        private const val KEY_DESC = "custom_field_key_desc"

        // create fragment
        fun build(title: String, desc: String): CustomFieldBottomSheet {
            // Both values go into the arguments bundle rather than into fields, so the framework
            // can restore them when it recreates the fragment with its no-argument constructor.
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_DESC, desc)
            val viewFragment = CustomFieldBottomSheet()
            viewFragment.arguments = args
            return viewFragment
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_profile, container, false)

        // Data must be read before initUI, which copies mTitle and mDesc into the text views.
        initData()
        initUI(view)
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.isDraggable = false

        return view
    }

    private fun initData() {
        // With no arguments both fields keep their empty defaults, so the sheet shows blank text.
        arguments ?: return
        mTitle = arguments?.getString(KEY_TITLE, "") ?: ""
        mDesc = arguments?.getString(KEY_DESC, "") ?: ""
    }

    private fun initUI(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        btnClose = view.findViewById(R.id.iv_close)

        tvTitle?.text = mTitle
        tvDesc?.text = mDesc
        btnClose?.setOnClickListener { dismiss() }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        // Returns null when no dialog is attached, which makes the state and drag settings in
        // onCreateView do nothing.
        val bottomSheetDialog = dialog ?: return null
        return (bottomSheetDialog as BottomSheetDialog).behavior
    }
}
