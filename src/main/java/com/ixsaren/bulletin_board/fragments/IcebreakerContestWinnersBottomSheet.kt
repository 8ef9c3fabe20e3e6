/*
 * Shows the icebreaker contest winners of one event in a bottom sheet that opens fully expanded.
 * build stores the event ID in the arguments. initData reads it back to create the view model, and
 * the view model's items and event ID then feed the list adapter. onCreateView must run initData
 * before initUI and setUpObservers, since both read the lateinit view model.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.lists.IcebreakerContestWinnersAdapter
import com.ixsaren.bulletin_board.view_models.IcebreakerContestWinnersViewModel
import com.ixsaren.bulletin_board.view_models.IcebreakerContestWinnersViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Bundle key under which build stores the event ID and initData reads it back.
 */
private const val KEY_EVENT_ID = "icebreaker_contest_winners_event_id"

class IcebreakerContestWinnersBottomSheet: BottomSheetDialogFragment() {
    
    companion object {
        const val TAG = "IcebreakerContestWinnersBottomSheet"
        
        /**
         * Use this instead of the constructor so the event ID lives in the arguments, which the
         * fragment manager restores when it recreates the fragment.
         */
        fun build(eventID: String): IcebreakerContestWinnersBottomSheet {
            val fragment = IcebreakerContestWinnersBottomSheet()
            
            val bundle = Bundle()
            bundle.putString(KEY_EVENT_ID, eventID)
            
            fragment.arguments = bundle
            return fragment
        }
    }
    
    private lateinit var viewModel: IcebreakerContestWinnersViewModel
    private var adapter: IcebreakerContestWinnersAdapter? = null
    
    private var draggable: View? = null
    private var rvItems: RecyclerView? = null
    private var closeBtn: IxsarenButton? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_icebreaker_contest_winners, container, false)
        
        initData()
        initUI(view)
        setUpObservers()
        
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
        // height.
        getBehavior()?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true
        }
        return view
    }
    
    /*
    Initialize the view model used
     */
    private fun initData() {
        // Returns without creating the view model when there is no host activity or no arguments.
        // A missing event ID inside present arguments becomes an empty string.
        activity?.run {
            arguments ?: return
            
            val eventID = arguments!!.getString(KEY_EVENT_ID, "")
            val viewModelFactory = IcebreakerContestWinnersViewModelFactory(eventID)
            // The provider is scoped to this fragment, so the factory's event ID is used only when
            // no view model exists yet for it; later calls return the stored instance.
            viewModel = ViewModelProvider(this@IcebreakerContestWinnersBottomSheet, viewModelFactory).get(IcebreakerContestWinnersViewModel::class.java)
            viewModel.initialize()
        }
    }
    
    /*
    Initialize recycler view and its adapter
     */
    private fun initUI(view: View) {
        val context = context ?: return
        
        draggable = view.findViewById(androidx.window.R.id.draggable)
        rvItems = view.findViewById(R.id.rv_items)
        closeBtn = view.findViewById(R.id.close_btn)
        
        // Raises the drag handle above its siblings in drawing order so the list does not cover
        // it.
        draggable?.bringToFront()
        
        val items = viewModel.items
        val eventID = viewModel.eventID
        adapter = IcebreakerContestWinnersAdapter(context, items, eventID)
        rvItems?.adapter = adapter
        rvItems?.layoutManager = LinearLayoutManager(context)
        
        closeBtn?.setOnClickListener { 
            dismiss()
        }
        
        // The rounded background supplies the outline, and clipping to it trims child views at the
        // rounded corners.
        view.setBackgroundResource(R.drawable.rounded_dialog)
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
    }
    
    private fun setUpObservers() {
        // The emitted value is ignored; the adapter was given viewModel.items in initUI and is
        // simply asked to redraw everything.
        viewModel.adapterItems.observe(this) {
            adapter?.notifyDataSetChanged()
        }
    }
    
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        // Yields null whenever dialog is null, so callers skip the behavior changes instead of
        // failing.
        return (dialog as BottomSheetDialog?)?.behavior
    }
}
