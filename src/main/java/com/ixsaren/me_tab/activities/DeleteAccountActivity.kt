/*
 * Runs account deletion on top of a view model that loads whether deletion is allowed, and hosts
 * one fragment at a time in the container. When shouldInitFragment turns true, showPage picks
 * either the attendee page at the view model's current index or the organizer warning. The
 * attendee fragments call back through InProgressDeleteAccountHandler to advance, cancel or
 * delete. A successful delete signs the user out. A failure clears the busy state and shows a
 * toast.
 */
package com.ixsaren.me_tab.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityDeleteAccountBinding
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.me_tab.fragments.DeleteAttendeeAccountFragment
import com.ixsaren.me_tab.fragments.DeleteOrganizerAccountFragment
import com.ixsaren.me_tab.tasks.ManageAccountTask
import com.ixsaren.me_tab.view_models.DeleteAccountViewModel
import com.ixsaren.misc.SignoutTask

/**
 * Account deletion: checks whether the account can be deleted, then pages through the attendee
 * confirmation fragments, or shows the organizer warning when deletion is not available.
 */
class DeleteAccountActivity : BoostActivity(), DeleteAttendeeAccountFragment.InProgressDeleteAccountHandler {
    companion object {
        @JvmStatic
        fun build(context: Context): Intent = Intent(context, DeleteAccountActivity::class.java)
    }

    private lateinit var binding: ActivityDeleteAccountBinding
    private lateinit var viewModel: DeleteAccountViewModel
    /**
     * Blocks a second delete request while one is in flight. It lives on the activity, so it
     * starts as false again if the activity is recreated.
     */
    private var isDeleting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[DeleteAccountViewModel::class.java]
        viewModel.isSyncing.observe(this) {
            binding.horizontalProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.shouldInitFragment.observe(this) {
            if (!it) return@observe
            // Reset before showing the page, so the same true value does not rebuild the page
            // again when LiveData redelivers it to a new observer.
            viewModel.setShouldInitFragment(false)
            // After recreation the restored fragment is kept so its own state survives.
            if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) showPage()
        }
        viewModel.initialize()
    }

    private fun showPage() {
        // The page index lives in the view model so it survives recreation; goToNextPage
        // increments it and then replaces the fragment.
        val fragment = if (viewModel.canDelete) DeleteAttendeeAccountFragment.build(viewModel.mCurPageIdx)
        else DeleteOrganizerAccountFragment.build(viewModel.warningTitle, viewModel.warningContent)
        // replace swaps out any current page. commitAllowingStateLoss lets the swap go through
        // even after state has been saved, where commit would throw.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment)
            .commitAllowingStateLoss()
    }

    override fun goToNextPage() {
        viewModel.mCurPageIdx++
        showPage()
    }

    override fun onDeleteClicked(feedback: String) {
        // Ignored while the eligibility check is still syncing or a delete is already pending.
        if (viewModel.isSyncing.value == true || isDeleting) return
        isDeleting = true
        binding.horizontalProgressBar.visibility = View.VISIBLE
        ManageAccountTask.deleteAccount(feedback, object : ManageAccountTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // No UI work is done once the activity is finishing; success leads straight to
                // sign-out without clearing isDeleting.
                if (isFinishing) return
                SignoutTask.signOut(this@DeleteAccountActivity, true)
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                if (isFinishing) return
                // isDeleting is cleared first so the user can try again. The toast uses the server
                // message when present and the generic network failure text otherwise.
                isDeleting = false
                binding.horizontalProgressBar.visibility = View.GONE
                ToastUtil.showShortToast(this@DeleteAccountActivity, errorMsg ?: getString(R.string.network_failure))
            }
        })
    }

    override fun cancelDeletion() = finish()
}
