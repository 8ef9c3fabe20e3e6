/*
 * A bottom sheet that offers to email a setup link for an exhibitor trivia game, and optionally
 * opens the list of trivia games. onCreateView inflates the layout, builds the view model from the
 * fragment's arguments, wires the two buttons and then subscribes to the view model's LiveData.
 * The observers toggle the progress bar, the texts and the button state, and show toasts for
 * failed responses. A successful link request closes the sheet. Instances are meant to come from
 * build, so that the arguments carry the source and event id keys that initData reads.
 */
package com.ixsaren.event.expo.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetExhibitorTriviaEmailSetupLinkBinding
import com.ixsaren.event.expo.ExhibitorTriviaListActivity
import com.ixsaren.event.expo.view_models.ExhibitorTriviaEmailSetupLinkViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaEmailSetupLinkViewModelFactory
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaEmailSetupLinkBottomSheet : BottomSheetDialogFragment() {

    lateinit var viewModel: ExhibitorTriviaEmailSetupLinkViewModel
    private lateinit var binding: BottomSheetExhibitorTriviaEmailSetupLinkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through a cloned inflater with this wrapper makes the layout resolve its theme
        // attributes against this style rather than the host activity's theme.
        val contextThemeWrapper: Context = ContextThemeWrapper(activity, R.style.IxsarenNavigationDrawerThemeCompat)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = BottomSheetExhibitorTriviaEmailSetupLinkBinding.inflate(localInflater)

        // The order matters: initData creates viewModel, which setUpObservers reads, and initUI
        // wires buttons whose handlers also use it.
        initData()
        initUI()
        setUpObservers()

        return binding.root
    }

    private fun initData() {
        if (activity == null) {
            return
        }

        if (arguments == null) {
            return
        }

        // A missing source falls back to EXHIBITOR_HUB. valueOf throws IllegalArgumentException
        // for any string that is not a constant name, so the stored value must be an enum name, as
        // build writes it.
        val sourceStr = arguments?.getString(SOURCE) ?: ExhibitorTriviaEmailSetupLinkViewModel.Source.EXHIBITOR_HUB.name
        val source: ExhibitorTriviaEmailSetupLinkViewModel.Source = ExhibitorTriviaEmailSetupLinkViewModel.Source.valueOf(sourceStr)

        // A missing event id becomes an empty string rather than null.
        val eventId = arguments?.getString(EVENT_ID) ?: ""
        val factory = ExhibitorTriviaEmailSetupLinkViewModelFactory(requireActivity().application, source, eventId)
        // The provider is scoped to this fragment, so the factory's source and eventId only apply
        // when the view model is first created; later calls return the existing instance.
        viewModel = ViewModelProvider(this, factory).get(ExhibitorTriviaEmailSetupLinkViewModel::class.java)
    }

    private fun initUI() {
        binding.btnEmailLink.setOnClickListener {
            onEmailLinkButtonClicked()
        }

        binding.btnCheckOtherGames.setOnClickListener {
            onCheckOtherGamesButtonClicked()
        }

        // The rounded background plus outline clipping makes child views get cut to the rounded
        // corners.
        binding.root.apply {
            setBackgroundResource(R.drawable.rounded_dialog)
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }

        // getBehavior returns null while there is no dialog, and the safe calls then leave the
        // behavior untouched.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.skipCollapsed = true
    }

    private fun setUpObservers() {
        viewModel.isSyncing.observe(viewLifecycleOwner) { isSyncing ->
            binding.progressBar.visibility = if (isSyncing) View.VISIBLE else View.GONE
        }

        viewModel.syncWithServerCallback.observe(viewLifecycleOwner) { resp ->
            val succeed = ParsingUtil.safeGetBool(resp, "succeed", false)
            if (!succeed) {
                val errorMsg = ParsingUtil.safeGetStr(resp, "errorMsg", "")
                ToastUtil.showShortToast(context,  if (errorMsg.isEmpty()) getString(R.string.network_failure) else errorMsg)
            }
        }

        viewModel.title.observe(viewLifecycleOwner) { title ->
            if (title.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = title
            }
        }

        viewModel.desc.observe(viewLifecycleOwner) { desc ->
            if (desc.isNullOrEmpty()) {
                binding.tvDesc.visibility = View.GONE
            } else {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = desc
            }
        }

        viewModel.descBelowImage.observe(viewLifecycleOwner) { descBelowImage ->
            if (descBelowImage.isNullOrEmpty()) {
                binding.tvDescBelowImage.visibility = View.GONE
            } else {
                binding.tvDescBelowImage.visibility = View.VISIBLE
                binding.tvDescBelowImage.text = descBelowImage
            }
        }

        viewModel.shouldShowCheckOtherGamesButton.observe(viewLifecycleOwner) { shouldShow ->
            binding.btnCheckOtherGames.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        viewModel.isRequestingLink.observe(viewLifecycleOwner) { isRequesting ->
            binding.btnEmailLink.setIsUpdating(isRequesting)
        }

        viewModel.requestLinkCallback.observe(viewLifecycleOwner) { resp ->
            if (context == null) {
                return@observe
            }
            val succeed = ParsingUtil.safeGetBool(resp, "succeed", false)
            if (succeed) {
                ToastUtil.showShortToast(requireContext(), getString(R.string.generic_emailSent))
                // Dismissing with state loss allowed avoids an exception if the callback arrives
                // after the host has saved its state.
                dismissAllowingStateLoss()
            } else {
                val errorMsg = ParsingUtil.safeGetStr(resp, "errorMsg", "")
                ToastUtil.showShortToast(requireContext(), if (errorMsg.isEmpty()) getString(R.string.network_failure) else errorMsg)
            }
        }
    }

    private fun onEmailLinkButtonClicked() {
        // The outcome comes back through the requestLinkCallback observer. The tracking event
        // below is sent on every click, whatever that outcome is.
        viewModel.requestLink()

        val eventId = viewModel.eventId
        // With no trivia game, the label reads like "E1 null".
        val exhibitorId = viewModel.exhibitorTriviaGame?.exhibitorId
        Tracking.GATrackExhibitorTrivia("exhibitor_trivia_email_setup_link", "$eventId $exhibitorId")
    }

    private fun onCheckOtherGamesButtonClicked() {
        if (activity == null) {
            return
        }

        val activity = requireActivity()
        // If the sheet already sits on the trivia list screen, dismissing it is enough to reveal
        // that list. Otherwise the list is started first and then the sheet is closed.
        if (activity is ExhibitorTriviaListActivity) {
            dismissAllowingStateLoss()

        } else {
            startActivity(ExhibitorTriviaListActivity.build(requireActivity(), viewModel.eventId))
            dismissAllowingStateLoss()
        }

        val eventId = viewModel.eventId
        val exhibitorId = viewModel.exhibitorTriviaGame?.exhibitorId
        Tracking.GATrackExhibitorTrivia("exhibitor_trivia_other_games", "$eventId $exhibitorId")
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        // The cast relies on the dialog being the BottomSheetDialog that BottomSheetDialogFragment
        // creates.
        return dialog?.let { (it as BottomSheetDialog).behavior }
    }

    companion object {
        const val TAG = "ExhibitorTriviaEmailSetupLinkBottomSheet"
        private const val SOURCE = "source"
        private const val EVENT_ID = "event_id"

        /**
         * Stores the source by its enum name and the event id under the same keys that initData
         * reads back.
         */
        fun build(source: ExhibitorTriviaEmailSetupLinkViewModel.Source, eventId: String): ExhibitorTriviaEmailSetupLinkBottomSheet {
            val fragment = ExhibitorTriviaEmailSetupLinkBottomSheet()
            val args = Bundle()
            args.putString(SOURCE, source.name)
            args.putString(EVENT_ID, eventId)
            fragment.arguments = args
            return fragment
        }
    }
}
