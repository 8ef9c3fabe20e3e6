/*
 * Shows a bottom sheet that hosts a child fragment for either the rules or the prize of an
 * exhibitor trivia game. Callers create it through build, which puts the type, event id and
 * exhibitor id into the arguments. onCreateView inflates the layout, passes those arguments to the
 * child fragment, builds the view model from them and sets the title from the view model's type.
 * The sheet opens expanded and skips its collapsed state.
 */
package com.ixsaren.event.expo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetExhibitorTriviaRulesAndPrizeBinding
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRulesAndPrizeViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRulesAndPrizeViewModelFactory

class ExhibitorTriviaRulesAndPrizeBottomSheet : BottomSheetDialogFragment() {

    companion object {

        const val TAG = "ExhibitorTriviaRulesAndPrizeBottomSheet"

        /**
         * The type is stored by its enum name so initData can restore it with valueOf.
         */
        fun build(
            type: ExhibitorTriviaRulesAndPrizeViewModel.Type,
            eventId: String,
            exhibitorId: String
        ) = ExhibitorTriviaRulesAndPrizeBottomSheet().also {
            val bundle = Bundle()
            bundle.putString("type", type.name)
            bundle.putString("event_id", eventId)
            bundle.putString("exhibitor_id", exhibitorId)
            it.arguments = bundle
        }
    }

    private lateinit var binding: BottomSheetExhibitorTriviaRulesAndPrizeBinding
    lateinit var viewModel: ExhibitorTriviaRulesAndPrizeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetExhibitorTriviaRulesAndPrizeBinding.inflate(inflater)
        // initData must run before initUI, which reads the lateinit viewModel, so the sheet needs
        // arguments as set by build.
        initFragment()
        initData()
        initUI()
        return binding.root
    }

    private fun initFragment() {
        val fragment = ExhibitorTriviaRulesAndPrizeFragment()
        // The child fragment reads the same keys, so it gets the same bundle.
        fragment.arguments = arguments
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.fragmentContainer.id, fragment)
            .commitAllowingStateLoss()
    }

    private fun initData() {
        val bundle = arguments ?: return
        // A missing type falls back to RULES, and missing ids fall back to empty strings.
        val type = bundle.getString("type", ExhibitorTriviaRulesAndPrizeViewModel.Type.RULES.name)
        val eventId = bundle.getString("event_id", "")
        val exhibitorId = bundle.getString("exhibitor_id", "")
        // The provider is scoped to this fragment, so on recreation it returns the existing view
        // model and the factory values are used only the first time.
        viewModel = ViewModelProvider(
            this,
            ExhibitorTriviaRulesAndPrizeViewModelFactory(
                ExhibitorTriviaRulesAndPrizeViewModel.Type.valueOf(type),
                eventId,
                exhibitorId
            )).get(ExhibitorTriviaRulesAndPrizeViewModel::class.java)
    }

    private fun initUI() {
        binding.tvTitle.text = when (viewModel.type) {
            ExhibitorTriviaRulesAndPrizeViewModel.Type.RULES -> getString(R.string.trivia_gameRules)
            ExhibitorTriviaRulesAndPrizeViewModel.Type.PRIZE -> getString(R.string.generic_prize)
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.skipCollapsed = true
    }

    /**
     * Returns null when no dialog exists, and otherwise casts to BottomSheetDialog, the dialog
     * type this fragment creates.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null
        return (dialog as BottomSheetDialog).behavior
    }
}
