/*
 * Shows a bottom sheet listing trivia prize or game-rule entries for one event. build stores the
 * event id and in-game flag as arguments. onCreateView reads them to create the view model through
 * its factory, then binds the list, title and close button, and observes the view model so the
 * list redraws. The view model must exist before initUI and setupObservers run, because both read
 * it.
 */
package com.ixsaren.event.trivia.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.trivia.lists.TriviaPrizeInfoAdapter
import com.ixsaren.event.trivia.view_models.TriviaPrizeInfoViewModel
import com.ixsaren.event.trivia.view_models.TriviaPrizeInfoViewModelFactory

class TriviaPrizeInfoBottomSheet : BottomSheetDialogFragment() {
    private var tvTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var rvList: RecyclerView? = null
    private var adapter: TriviaPrizeInfoAdapter? = null

    private lateinit var viewModel: TriviaPrizeInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_trivia_prize_info, container, false)

        initData()
        initUI(view)
        setupObservers()
        // Opens the sheet fully expanded, and skipCollapsed makes a downward drag hide it instead
        // of collapsing. Both calls are skipped when getBehavior returns null.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.skipCollapsed = true

        return view
    }

    private fun initData() {
        // The sheet should be created through build, because initUI reads the lateinit viewModel
        // right after this step.
        val args = arguments ?: return

        val factory = TriviaPrizeInfoViewModelFactory(
            args.getString(EVENT_ID, ""),
            args.getBoolean(IS_IN_GAME, false),
        )

        // The provider is scoped to this fragment, so an existing view model is reused across
        // recreation and the factory only runs when none exists.
        viewModel = ViewModelProvider(this, factory)[TriviaPrizeInfoViewModel::class.java]
        viewModel.initialize()
    }

    private fun initUI(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)

        ivClose = view.findViewById(R.id.iv_close)

        rvList = view.findViewById(R.id.rv_list)
        // The adapter takes the view model's items directly, and the observer below only triggers
        // a redraw.
        adapter = TriviaPrizeInfoAdapter(requireContext(), viewModel.items, viewModel.eventID)
        rvList?.adapter = adapter
        rvList?.apply {
            layoutManager = LinearLayoutManager(this@TriviaPrizeInfoBottomSheet.context)
        }

        if (viewModel.isInGame) {
            tvTitle?.text = getString(R.string.trivia_gameRules)
        } else {
            tvTitle?.text = getString(R.string.generic_prize)
        }

        ivClose?.setOnClickListener {
            // Dismisses even after the fragment's state has been saved, instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        // The safe cast yields null when there is no dialog.
        return (dialog as BottomSheetDialog?)?.behavior
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservers() {
        // Every emission redraws the whole list and ignores the emitted value.
        viewModel.adapterItems.observe(this) {
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG = "trivia_prize_info_bottom_sheet"

        private const val EVENT_ID = "event_id"
        private const val IS_IN_GAME = "is_in_game"

        fun build(
            eventID: String,
            isInGame: Boolean,
        ): TriviaPrizeInfoBottomSheet {
            val bottomSheet = TriviaPrizeInfoBottomSheet()

            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putBoolean(IS_IN_GAME, isInGame)

            bottomSheet.arguments = args
            return bottomSheet
        }
    }
}
