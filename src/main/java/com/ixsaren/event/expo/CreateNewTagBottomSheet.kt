/*
 * Keeps the typed tag name in a view model so it survives recreation. On save, the name is trimmed
 * and sent to LeadActions.createLeadTag. On success the tag is posted to the parent fragment
 * manager before the sheet closes, and AddLeadManualActivity listens there and selects the tag. On
 * failure the save button is re-enabled and the error is broadcast.
 */
package com.ixsaren.event.expo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetCreateNewTagBinding
import com.ixsaren.event.expo.network.LeadActions
import com.ixsaren.event.expo.view_models.CreateNewTagViewModel
import com.ixsaren.event.expo.view_models.CreateNewTagViewModelFactory
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * Names a new lead tag and creates it for the event (the stored tags then hold it); the created tag's name goes
 * back to the parent under REQUEST_KEY, as RESULT_TAG.
 */
class CreateNewTagBottomSheet : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "CreateNewTagBottomSheet"
        /**
         * This has the same value as TAG but serves as the fragment-result key, so the listener
         * must register with exactly this value.
         */
        const val REQUEST_KEY = "CreateNewTagBottomSheet"
        const val RESULT_TAG = "tag"
        private const val EVENT_ID = "event_id"

        /**
         * The event ID is kept in the arguments so it is still there when the sheet is recreated.
         */
        fun build(eventID: String) = CreateNewTagBottomSheet().apply { arguments = bundleOf(EVENT_ID to eventID) }
    }

    private lateinit var binding: BottomSheetCreateNewTagBinding
    private lateinit var viewModel: CreateNewTagViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetCreateNewTagBinding.inflate(inflater, container, false)
        // The view model is scoped to this sheet, so the factory's event ID is only used when the
        // view model is first created.
        viewModel = ViewModelProvider(this, CreateNewTagViewModelFactory(arguments?.getString(EVENT_ID) ?: ""))[CreateNewTagViewModel::class.java]
        binding.tvTitle.setText(R.string.leadForm_createNewTag)
        // The kept name is restored before the listener is attached, so this assignment is not
        // written back to the view model.
        binding.witTagName.accessor.text = viewModel.tagName
        binding.witTagName.accessor.textChangedListener = IxsarenInputText.TextChangedListener {
            viewModel.tagName = it.accessor.text
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnSave.setOnClickListener { save() }
        return binding.root
    }

    private fun save() {
        // The name is trimmed before sending, so " vip " is sent as "vip", and a name of only
        // spaces does nothing.
        val tag = viewModel.tagName.trim()
        if (tag.isEmpty()) return
        binding.btnSave.setIsUpdating(true)
        LeadActions.createLeadTag(viewModel.eventID, tag, object : LeadActions.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // The response can arrive after the sheet is gone. Without this check,
                // parentFragmentManager would throw because the sheet is no longer attached.
                if (!isAdded) return
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_TAG to tag))
                dismissAllowingStateLoss()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // The binding is only touched while the sheet is attached, but the error is
                // broadcast either way.
                if (isAdded) binding.btnSave.setIsUpdating(false)
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }
}
