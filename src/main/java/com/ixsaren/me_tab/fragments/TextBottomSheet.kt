/*
 * Shows a title and a description in a bottom sheet dialog that opens expanded and cannot be
 * dragged, so it is closed through its close view. build stores both strings in the arguments, and
 * onCreateView reads them in initData before initUI writes them into the text views. The dialog's
 * behavior is reached by casting the dialog to BottomSheetDialog. When no dialog exists yet,
 * getBehavior returns null, and the expanded and non-draggable settings are skipped.
 */
package com.ixsaren.me_tab.fragments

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

class TextBottomSheet: BottomSheetDialogFragment() {
    //============================= Instance Variables ================================
    private var mTitle: String = ""
    private var mDesc: String = ""

    companion object {
        const val TAG = "textBottomSheet"
        private const val KEY_TITLE = "text_key_title"
        private const val KEY_DESC = "text_key_desc"

        fun build(title: String, desc: String): TextBottomSheet {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_DESC, desc)
            val sheet = TextBottomSheet()
            sheet.arguments = bundle
            return sheet
        }
    }

    // ================================== UI Components  ===============================
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var btnClose: View? = null

    // ================================== Lifecycle Methods  ===============================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_profile, container, false)
        initData()
        initUI(view)

        // set initial state of the bottom sheet to be expanded
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        // prevent hiding the bottom sheet - user needs to click the X button
        getBehavior()?.isDraggable = false
        return view
    }

    /**
     * Applies the custom style to the dialog this fragment creates.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    private fun initData() {
        arguments?.let { bundle ->
            mTitle = bundle.getString(KEY_TITLE, "")
            mDesc = bundle.getString(KEY_DESC, "")
        }
    }


    private fun initUI(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        btnClose = view.findViewById(R.id.iv_close)

        tvTitle?.text = mTitle
        tvDesc?.text = mDesc

        // Dismissing is tied to the close view, since dragging the sheet away is turned off.
        btnClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * BottomSheetDialogFragment creates a BottomSheetDialog by default, which is what this cast
     * relies on; before the dialog exists, null is returned.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val bottomSheetDialog = dialog ?: return null
        val bottomSheet =  bottomSheetDialog as BottomSheetDialog
        return bottomSheet.behavior
    }
}
