/*
 * Shows a deletion warning to organizers, with a title and content taken from fragment arguments
 * set by build, plus a button that opens an e-mail to support. onCreateView reads the arguments,
 * then binds and fills the three widgets. At click time the button checks that some app can handle
 * the e-mail intent, and shows a toast when none can.
 */
package com.ixsaren.me_tab.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixsaren.event.R
import com.ixsaren.util.EmailUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * Displays a warning with the given title and content when an organizer tries to
 * delete their account, and offers a button to e-mail support.
 */
class DeleteOrganizerAccountFragment : Fragment() {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnContact: IxsarenButton? = null

    /**
     * Filled by initData; both stay empty when there are no arguments or a key is absent, because
     * getString falls back to the given default.
     */
    private var warningTitle: String = ""
    private var warningContent: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_delete_organizer_account, container, false)
            ?: return null
        initData()
        initUI(view)
        return view
    }

    private fun initData() {
        val b = arguments ?: return
        warningTitle = b.getString(WARNING_TITLE, "")
        warningContent = b.getString(WARNING_CONTENT, "")
    }

    private fun initUI(v: View) {
        context ?: return
        tvTitle = v.findViewById(R.id.tv_title)
        tvContent = v.findViewById(R.id.tv_content)
        btnContact = v.findViewById(R.id.btn_contact_support)
        populateUI()
    }

    private fun populateUI() {
        tvTitle?.text = warningTitle
        tvContent?.text = warningContent
        initButtons()
    }

    private fun initButtons() {
        btnContact?.setOnClickListener {
            // The context is fetched on each click, so a click arriving after the fragment is
            // detached is ignored.
            val ctx = context ?: return@setOnClickListener
            val intent = EmailUtil.getEmailIntent(SUPPORT_EMAIL, "", "")
            // Starting the intent only when an activity resolves it avoids an
            // ActivityNotFoundException when no e-mail app is installed.
            if (intent.resolveActivity(ctx.packageManager) != null) {
                ctx.startActivity(intent)
            } else {
                // No e-mail app available to handle the intent
                ToastUtil.showCustomToast(
                    ctx,
                    getString(R.string.email_app_not_found_toast),
                    null,
                    ctx.getColor(R.color.on_surface_50)
                )
            }
        }
    }

    companion object {
        /**
         * Keys shared by build and initData, which must agree for the warning texts to arrive.
         */
        private const val WARNING_TITLE   = "warning_title"
        private const val WARNING_CONTENT = "warning_content"
        private const val SUPPORT_EMAIL   = "support@app.example"

        fun build(title: String, content: String): DeleteOrganizerAccountFragment =
            DeleteOrganizerAccountFragment().apply {
                arguments = Bundle().apply {
                    putString(WARNING_TITLE, title)
                    putString(WARNING_CONTENT, content)
                }
            }
    }
}
