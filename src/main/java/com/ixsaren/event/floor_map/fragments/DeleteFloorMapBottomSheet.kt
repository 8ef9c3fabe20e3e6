/*
 * Shows a bottom sheet that confirms deleting one floor map, takes an optional message and reports
 * the outcome to the parent fragment. build stores the event id, floor map id and uploader name as
 * arguments. onCreateView turns those into a view model, wires the input and buttons, and then
 * observes the view model's loading and result data. The delete button first opens a confirmation
 * popup, and only its positive button starts the deletion. A successful result posts a fragment
 * result under REQUEST_KEY and closes the sheet.
 */
package com.ixsaren.event.floor_map.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.event.databinding.BottomSheetDeleteFloorMapBinding
import com.ixsaren.event.floor_map.view_models.DeleteFloorMapViewModel
import com.ixsaren.event.floor_map.view_models.DeleteFloorMapViewModelFactory
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.ToastUtil

class DeleteFloorMapBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetDeleteFloorMapBinding
    private lateinit var viewModel: DeleteFloorMapViewModel

    companion object {
        const val TAG = "DeleteFloorMapBottomSheet"
        const val REQUEST_KEY = "DeleteFloorMapBottomSheetFragment"
        const val KEY_SUCCESS = "success"
        const val EVENT_ID = "event_id"
        const val FLOORMAP_ID = "floormap_id"
        const val UPLOADER_NAME = "uploader_name"

        /**
         * The ids travel in the arguments Bundle, so they are still there when the fragment is
         * recreated.
         */
        fun build(eventId: String, floorMapId: String, uploaderName: String): DeleteFloorMapBottomSheet {
            val fragment = DeleteFloorMapBottomSheet()
            val args = Bundle().apply {
                putString(EVENT_ID, eventId)
                putString(FLOORMAP_ID, floorMapId)
                putString(UPLOADER_NAME, uploaderName)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetDeleteFloorMapBinding.inflate(inflater)
        // initData must run first, because initUI and setUpObservers both read the lateinit
        // viewModel that it assigns.
        initData()
        initUI()
        setUpObservers()
        // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead
        // of stopping half-shown.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.skipCollapsed = true
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return binding.root
    }

    // MARK: - Private
    private fun initData() {
        arguments?.let {
            // A missing argument arrives as an empty string rather than null.
            val eventId = it.getString(EVENT_ID, "")
            val floorMapId = it.getString(FLOORMAP_ID, "")
            val uploaderName = it.getString(UPLOADER_NAME, "")
            val factory = DeleteFloorMapViewModelFactory(
                requireActivity().application,
                eventId, floorMapId, uploaderName
            )
            // The view model is scoped to this fragment, so the typed message outlives
            // configuration changes.
            viewModel = ViewModelProvider(this, factory)[DeleteFloorMapViewModel::class.java]
        }
    }

    private fun initUI() {
        binding.inputMessage.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            // Every edit is copied into the view model, which the success branch later checks.
            override fun onTextChanged(inputText: IxsarenInputText) { viewModel.message = inputText.accessor.text }
        }
        // Puts back any message kept in the view model, for example after a rotation.
        binding.inputMessage.accessor.text = viewModel.message
        binding.tvTitle.text = getString(
            R.string.floormap_admin_deleteMap_title,
            viewModel.getUploaderName()
        )
        binding.btnDelete.setOnClickListener {
            onDeleteMapClicked()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setUpObservers() {
        viewModel.isDeleting.observe(this) { loading ->
            binding.btnDelete.setIsUpdating(loading)
        }
        viewModel.deleteMapCallback.observe(this) { res ->
            val succeeded = ParsingUtil.safeGetBool(res, "succeed", false)
            if (succeeded) {
                // The confirmation toast differs depending on whether the user typed a message.
                if (viewModel.message.isEmpty()) {
                    ToastUtil.showShortToast(context, R.string.floormap_admin_deleteMap_confirmation)
                } else {
                    ToastUtil.showShortToast(context, R.string.floormap_admin_deleteMap_confirmation_alternative)
                }
                // A result is posted only on success, so listeners under REQUEST_KEY always
                // receive KEY_SUCCESS set to true.
                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(KEY_SUCCESS to succeeded)
                )
                // Dismissing while allowing state loss avoids an exception if the response arrives
                // after the fragment's state was saved.
                this.dismissAllowingStateLoss()
            } else {
                // On failure the sheet stays open, so the user can retry, and it shows errorMsg,
                // or an empty toast if none was sent.
                val err = ParsingUtil.safeGetStr(res, "errorMsg", "")
                ToastUtil.showShortToast(context, err)
            }
        }
    }

    private fun onDeleteMapClicked() {
        PopupUtil.showPopupDialog(requireActivity(),
            getString(R.string.floormap_admin_deleteMap_alert_title),
            getString(R.string.generic_delete_warning),
            getString(R.string.generic_delete),
            getString(R.string.generic_cancel),
            { _, _ ->
                Tracking.GATrackWithoutCategory("delete_floormap", viewModel.getEventId())
                // The delete request is tracked first and then sent, and only from the popup's
                // positive button.
                viewModel.deleteFloorMap()
            },
            { dialog, _ ->
                dialog.cancel()
            })
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout?>? {
        return dialog?.let {
            // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog by
            // default.
            val bottomSheetDialog = it as BottomSheetDialog
            bottomSheetDialog.behavior
        }
    }
}
