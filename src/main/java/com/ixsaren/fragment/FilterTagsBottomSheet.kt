/*
 * A bottom sheet that lists filters as toggleable tags in a chip group and hands the chosen
 * selection back to its host. build packs the title and a JSON string of the filters into the
 * arguments. onCreateView must run initData before initUI, because initUI reads the title and
 * filters that initData restores. Each tag shares its AnchorSheetFilter object with the filters
 * list, so toggling a tag flips that object's selected flag in place. Apply passes the same list
 * to the handler and dismisses; Clear resets both the tags and the filters.
 */
package com.ixsaren.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.ChipGroup
import com.ixsaren.event.R
import com.ixsaren.model.AnchorSheetFilter
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenFilterTag

@StabilityInferred(parameters = 0)
class FilterTagsBottomSheet : BottomSheetDialogFragment() {

    /**
     * View references are null until initUI looks them up in the inflated layout.
     */
    var tvTitle: TextView? = null
    var svFilterTags: ScrollView? = null
    var cgFilterTags: ChipGroup? = null
    var btnApply: IxsarenButton? = null
    var tvClear: TextView? = null

    /**
     * Set in onAttach only when the host context implements FiltersAppliedHandler; while null,
     * Apply just dismisses without reporting.
     */
    var handler: FiltersAppliedHandler? = null

    var title: String = ""
    /**
     * Replaced in initData by the filters decoded from the arguments; the tag click listeners
     * mutate these objects directly.
     */
    var filters: List<AnchorSheetFilter> = arrayListOf()

    /**
     * Filled in the same order as filters by addFiltersTags, so clearAllFilters can reset every
     * tag view it created.
     */
    var filterTags = mutableListOf<IxsarenFilterTag>()

    // List callbacks
    interface FiltersAppliedHandler {
        fun onFiltersApplied(updatedFilters: List<AnchorSheetFilter>)
    }

    /************************************************************
     *                      CREATION                            *
     ************************************************************/

    companion object{
        const val TITLE = "title"
        const val FILTERS = "filters"

        /**
         * The sheet works from the serialized string stored under FILTERS, not from the list
         * passed in here, so the arguments alone carry the filters to onCreateView.
         */
        fun build(title: String, filters: List<AnchorSheetFilter>): FilterTagsBottomSheet{
            val filterTagsSheetFragment = FilterTagsBottomSheet()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(FILTERS, JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(filters)))
            filterTagsSheetFragment.arguments = bundle

            return filterTagsSheetFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves handler null.
        if (context is FiltersAppliedHandler){
            handler = context
        }
    }

    /************************************************************
     *                      Overridden Methods                  *
     ************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Returns no view if inflation yields null.
        val view = inflater.inflate(R.layout.fragment_filters_anchor_sheet, container, false)
            ?: return null

        initData()
        initUI(view)

        // getBehavior returns null while the dialog does not exist yet; in that case the sheet is
        // not forced open.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED // Force expand the bottom sheet

        return view
    }

    private fun initData(){
        val bundle = arguments ?: return
        title = bundle.getString(TITLE) ?: ""

        filters = ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(bundle.getString(FILTERS)), AnchorSheetFilter::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(view: View){
        tvTitle = view.findViewById(R.id.tv_title)
        svFilterTags = view.findViewById(R.id.sv_filter_tags)
        cgFilterTags = view.findViewById(R.id.cg_filter_tags)
        btnApply = view.findViewById(R.id.btn_apply)
        tvClear = view.findViewById(R.id.tv_clear)

        // Prevent scroll conflict
        svFilterTags?.setOnTouchListener { view, event ->
            view?.parent?.requestDisallowInterceptTouchEvent(true)
            // The parent is asked not to intercept, and the event is forwarded to the ScrollView's
            // own onTouchEvent so it still scrolls; returning true consumes the event.
            view?.onTouchEvent(event)
            true
        }

        btnApply?.setOnClickListener {
            // Reports the whole list, selected and unselected, with flags as toggled in this
            // sheet.
            handler?.onFiltersApplied(filters)
            dismiss()
        }

        tvTitle?.text = title

        // Clearing only changes local state; the handler hears nothing until Apply is pressed.
        tvClear?.setOnClickListener { clearAllFilters() }

        addFiltersTags()
    }

    /************************************************************
     *                      Helper Methods                      *
     ************************************************************/
    private fun addFiltersTags(){
        // With no context attached, no tags are built and the chip group stays empty.
        val context = context ?: return

        for (filter in filters){
            // Create filter tag view
            val filterTag = IxsarenFilterTag(context)
            filterTag.setLabelText(filter.text)
            filterTag.setSelected(filter.selected)
            filterTag.setEnforceMaxWidth(false)

            // Flips the model first, then mirrors it on the view, e.g. selected false becomes true
            // and the tag shows as selected.
            filterTag.setOnClickListener {
                filter.selected = !filter.selected
                filterTag.setSelected(filter.selected)
            }

            // Add filter tag view to the chip group
            cgFilterTags?.addView(filterTag)
            filterTags.add(filterTag)
        }
    }

    private fun clearAllFilters(){
        for (filterTag in filterTags){
            filterTag.setSelected(false)
        }

        // Resets the model as well as the views, so a later Apply reports every filter as
        // unselected.
        for (filter in filters){
            filter.selected = false
        }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null
        // The cast assumes the dialog is the BottomSheetDialog that BottomSheetDialogFragment
        // creates by default.
        val bottomSheetDialog = dialog as BottomSheetDialog

        return bottomSheetDialog.behavior
    }
}
