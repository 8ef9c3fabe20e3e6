/*
 * Shows a title and a scrollable block of text in a bottom sheet dialog that a close icon
 * dismisses. build stores the title and text in the fragment arguments. onCreateView inflates the
 * layout, reads the arguments back through initData, binds the views in initUI and asks the sheet
 * behaviour to open fully expanded. initData must run before initUI, because initUI copies text
 * and title into the views.
 */
package com.ixsaren.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R

class SeeMoreBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "see_more_bottom_sheet"

        private const val TEXT = "text"
        private const val TITLE = "title"

        fun build(
            title: String,
            text: String
        ) : SeeMoreBottomSheet {
            // Passing the values through arguments rather than fields lets them be read back when
            // the system recreates the fragment.
            return SeeMoreBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(TEXT, text)
                    putString(TITLE, title)
                }
            }
        }
    }

    var tvText: TextView? = null
    var tvTitle : TextView? = null
    var svText : ScrollView?  = null
    var ivClose : ImageView? = null
    /**
     * Defaults to empty, so missing arguments show blank views rather than failing.
     */
    var text = ""
    var title = ""

    /***************************************************************
     * Overrides                                                   *
     ***************************************************************/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.bottom_sheet_block_description, container, false)
            ?: return null

        // Order matters: initUI reads the fields that initData fills.
        initData()
        initUI(v)

         // When no dialog exists yet, the behaviour is null and the sheet keeps its default state.
         getBehavior()?.let {
             it.state = BottomSheetBehavior.STATE_EXPANDED
         }
        return v
    }

    /***************************************************************
     * Init                                                        *
     ***************************************************************/
    // Init local variables
    private fun initData() {
        // With no arguments, text and title stay empty.
        val b = arguments
            ?: return
        text = b.getString(TEXT) ?: ""
        title = b.getString(TITLE) ?: ""
    }

    // Init ui component
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(v: View) {
        ivClose = v.findViewById(R.id.iv_close)
        tvText = v.findViewById(R.id.tv_text)
        svText = v.findViewById(R.id.sv_text)
        tvTitle = v.findViewById(R.id.tv_title)
        tvTitle?.text = title
        tvText?.text = text
        ivClose?.setOnClickListener {
            dismiss()
        }
        // When there is a long description and the lady is scrolling, it stops
        // if touching on the text. The touch event is only passed to the
        // scroll view. Make sure otherwise.
        svText?.setOnTouchListener { v, event ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            // The parent is told not to intercept, the event is forwarded to the scroll view's own
            // handler, and returning true consumes it, so the scroll continues while the finger is
            // over the text.
            v?.onTouchEvent(event)
            true
        }
    }

    private fun getBehavior() : BottomSheetBehavior<FrameLayout>?  {
        val d = dialog ?: return null
        // The dialog that BottomSheetDialogFragment creates is a BottomSheetDialog, which is what
        // makes this cast and its behaviour available.
        return (d as BottomSheetDialog).behavior
    }
}
