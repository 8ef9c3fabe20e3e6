/*
 * Renders one step of a multi-page attendee account deletion flow, chosen by a page number that
 * build stores in the arguments. onCreateView loads that number into a fragment-scoped ViewModel
 * and binds the widgets. It then fills the texts and buttons for the page, and finally either
 * initializes the ViewModel or restores widget state from it after recreation. Checkbox and
 * feedback listeners write into the ViewModel, while navigation, deletion and cancellation go to
 * the host through the handler.
 */
package com.ixsaren.me_tab.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.R
import com.ixsaren.me_tab.view_models.DeleteAttendeeAccountViewModel
import com.ixsaren.me_tab.view_models.DeleteAttendeeAccountViewModelFactory
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * Shows one page of the attendee account deletion flow, chosen by the page number
 * passed in the arguments. Pages 0-2 ask the user to confirm via a checkbox, page 3
 * collects optional feedback before deletion. Actions are reported to the host
 * through [InProgressDeleteAccountHandler].
 */
class DeleteAttendeeAccountFragment : Fragment() {

    interface InProgressDeleteAccountHandler {
        fun goToNextPage()
        fun onDeleteClicked(feedback: String)
        fun cancelDeletion()
    }

    /**
     * Assigned only in initData, so it stays uninitialized when the fragment has no arguments;
     * isViewModelInitialized lets other code check that first.
     */
    lateinit var mViewModel: DeleteAttendeeAccountViewModel

    val isViewModelInitialized: Boolean get() = this::mViewModel.isInitialized

    private var handler: InProgressDeleteAccountHandler? = null

    private var tvContent: TextView? = null
    private var witFeedback: IxsarenInputText? = null
    private var wcbUnderstand: IxsarenCheckbox? = null
    private var btnPrimary: IxsarenButton? = null
    private var btnSecondary: IxsarenButton? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler is taken only from a host that implements the interface; otherwise it stays
        // null and every button click does nothing through the safe calls.
        if (context is InProgressDeleteAccountHandler) handler = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_delete_attendee_account, container, false)
            ?: return null
        // initData must run before initUI, because populateUI and initButtons read
        // mViewModel.pageNumber, which needs the arguments that build sets.
        initData()
        initUI(view)
        // A non-null saved state means the view is being recreated, so widget state is copied back
        // from the retained ViewModel instead of calling initialize.
        if (savedInstanceState != null) {
            restoreUI()
        } else {
            mViewModel.initialize()
        }
        return view
    }

    private fun initData() {
        val b = arguments ?: return
        val pageNumber = b.getInt(PAGE_NUMBER)
        val factory = DeleteAttendeeAccountViewModelFactory(pageNumber)
        // Because the ViewModel is scoped to this fragment, the provider returns the same instance
        // after a configuration change, and the factory's page number only matters on first
        // creation.
        mViewModel =
            ViewModelProvider(this, factory).get(DeleteAttendeeAccountViewModel::class.java)
    }

    // ── UI ────────────────────────────────────────────────────────────────────

    private fun initUI(v: View) {
        context ?: return
        witFeedback = v.findViewById(R.id.wit_feedback)
        tvContent = v.findViewById(R.id.tv_content)
        wcbUnderstand = v.findViewById(R.id.wcb_understand)
        btnPrimary = v.findViewById(R.id.btn_primary)
        btnSecondary = v.findViewById(R.id.btn_secondary)
        populateUI()
    }

    private fun populateUI() {
        when (mViewModel.pageNumber) {
            0 -> {
                tvContent?.text =
                    getString(R.string.home_settings_accountManagement_deleteAccount_page1_content)
                wcbUnderstand?.accessor?.label =
                    getString(R.string.home_settings_accountManagement_deleteAccount_page1_check)
            }
            1 -> {
                tvContent?.text =
                    getString(R.string.home_settings_accountManagement_deleteAccount_page2_content)
                wcbUnderstand?.accessor?.label =
                    getString(R.string.home_settings_accountManagement_deleteAccount_page2_check)
            }
            2 -> {
                tvContent?.text =
                    getString(R.string.home_settings_accountManagement_deleteAccount_page3_content)
                wcbUnderstand?.accessor?.label =
                    getString(R.string.home_settings_accountManagement_deleteAccount_page3_check)
            }
            3 -> {
                tvContent?.text =
                    getString(R.string.home_settings_accountManagement_deleteAccount_page4_content)
                witFeedback?.accessor?.hint =
                    getString(R.string.home_settings_deleteAccount_feedback_hint)
                witFeedback?.accessor?.setTextChangedListener { _ ->
                    // Read the current text from the widget on every change and keep it trimmed in the ViewModel
                    mViewModel.feedback = witFeedback?.accessor?.text?.trim()?.toString() ?: ""
                }
            }
        }
        // Runs for any page number, including those outside 0-3. For example, page 5 matches no
        // branch above, so no text is set, yet it gets the delete button and feedback layout
        // because it is not below 3.
        initButtons()
        toggleVisibility()
    }

    private fun initButtons() {
        // On pages 0 to 2 the primary button only advances the flow. The checkbox listener also
        // mirrors the state into mViewModel.checked so restoreUI can reapply it.
        if (mViewModel.pageNumber < 3) {
            // The primary button is enabled only while the confirmation checkbox is checked
            wcbUnderstand?.accessor?.setOnCheckedChange { _, isChecked ->
                btnPrimary?.setIsEnabled(isChecked)
                mViewModel.checked = isChecked
            }
            btnPrimary?.setLabel(getString(R.string.generic_next))
            btnPrimary?.setOnClickListener { handler?.goToNextPage() }
        } else {
            // Last page: deletion is available right away, no checkbox gating
            btnPrimary?.setLabel(
                getString(R.string.home_settings_accountManagement_deleteAccount_deleteButton_title)
            )
            btnPrimary?.setIsEnabled(true)
            btnPrimary?.setOnClickListener {
                // The feedback is read from the widget and trimmed at click time rather than taken
                // from mViewModel.feedback; a null text becomes an empty string.
                handler?.onDeleteClicked(witFeedback?.accessor?.text?.trim()?.toString() ?: "")
            }
        }
        btnSecondary?.setOnClickListener { handler?.cancelDeletion() }
    }

    private fun toggleVisibility() {
        // Pages below 3 show the checkbox and hide the feedback field, later pages swap the two,
        // and the content text stays visible in both cases.
        if (mViewModel.pageNumber < 3) {
            witFeedback?.visibility = View.GONE
            tvContent?.visibility = View.VISIBLE
            wcbUnderstand?.visibility = View.VISIBLE
        } else {
            witFeedback?.visibility = View.VISIBLE
            tvContent?.visibility = View.VISIBLE
            wcbUnderstand?.visibility = View.GONE
        }
    }

    /**
     * Restores the checkbox state (pages 0-2) or the typed feedback (page 3)
     * from the ViewModel after the view is recreated.
     */
    private fun restoreUI() {
        if (mViewModel.pageNumber < 3) {
            wcbUnderstand?.accessor?.checked = mViewModel.checked
            // The state is read back from the widget after it is assigned, and the button is
            // enabled only when that reads true; an unchecked state leaves the button as it is.
            if (wcbUnderstand?.accessor?.checked == true) {
                btnPrimary?.setIsEnabled(true)
            }
        } else {
            witFeedback?.accessor?.text = mViewModel.feedback
        }
    }

    companion object {
        /**
         * Key shared by build and initData; the page number reaches the ViewModel only through it.
         */
        private const val PAGE_NUMBER = "page_number"

        fun build(pageNumber: Int): DeleteAttendeeAccountFragment =
            DeleteAttendeeAccountFragment().apply {
                arguments = Bundle().apply { putInt(PAGE_NUMBER, pageNumber) }
            }
    }
}
