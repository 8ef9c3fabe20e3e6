package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.ixsaren.event.R

/**
 * Adapter used in Filter dropdown menu list
 */
internal class FilterDropDownMenuAdapter(context: Context,
                                         items: MutableList<FilterTag?>,
                                         private val mHandler: InteractionHandler) :
    ArrayAdapter<FilterTag?>(context, R.layout.actionbar_spinner_dropdown_selected_item_transparent, items) {

    /**
     * Whenever user changes selection in the dropdown list, call onFilterSelectionChanged() to
     * notify the handler.
     */
    interface InteractionHandler {
        /**
         * Called after every change, from both a single row toggle and the reset button, so
         * implementations should re-read each tag's isSelected rather than expect a specific
         * change.
         */
        fun onFilterSelectionChanged()
    }

    /**
     * The last item of the adapter is a button to reset all filters.
     */
    override fun getCount(): Int {
        // Example: with 3 filter tags the list shows 4 rows, and position 3 is the reset row,
        // which has no backing item.
        return super.getCount() + 1
    }

    /**
     * getCount() returns a number that is one higher than how many filter categories we have. This
     * function returns the correct number of filter categories that we have.
     */
    private val itemsCount: Int
        get() = super.getCount()

    /**
     * The collapsed view always shows the "Filters" label.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Every position, the reset row included, renders the same "Filters" label, so the
        // collapsed spinner never shows which row is selected.
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                .inflate(R.layout.actionbar_spinner_dropdown_selected_item_transparent, parent, false)
        }

        val actionBarText = convertView!!.findViewById<TextView>(android.R.id.text1)
        actionBarText.text = getContext().getString(R.string.generic_filters)
        actionBarText.setTextColor(getContext().getResources().getColor(R.color.black, null))
        return convertView
    }

    /**
     * One layout serves both row kinds; each row toggles the track and reset_all visibility, so a
     * recycled view must always be fully reinitialised.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                .inflate(R.layout.actionbar_spinner_dropdown_selectable_item_blue, parent, false)
        }

        // Positions 0 to itemsCount-1 map to tags; itemsCount itself is the extra reset row, and
        // getItem must not be called for it.
        if (position == this.itemsCount) {
            // Last item position. This is the "Reset" button
            initAll(convertView!!)

        } else {
            // This is a filter category
            val tag = getItem(position)
            initTrack(tag, convertView!!)
        }

        // Item separator
        val sep = convertView.findViewById<View>(R.id.sep)
        // Runs after the row branch because both row kinds share the same separator view.
        if (position == this.itemsCount) { // no separator under the last item
            sep.visibility = View.GONE
        } else {
            sep.visibility = View.VISIBLE
        }

        return convertView
    }

    // For the last item (we always have this)
    private fun initAll(convertView: View) {
        val track = convertView.findViewById<View>(R.id.track)
        val reset = convertView.findViewById<View>(R.id.reset_all)
        val color = convertView.findViewById<View>(R.id.color)

        // The listener is reattached on every bind, since a recycled row may previously have been
        // a filter row.
        reset.setOnClickListener { onResetClicked() }

        track.visibility = View.GONE
        reset.visibility = View.VISIBLE
        color.visibility = View.GONE
    }

    // Clicking on the "Reset" button
    private fun onResetClicked() {
        // Clear all "isSelected" flag from all filter categories
        for (i in 0 until this.itemsCount) {
            // Null tags are skipped, so a list holding nulls is reset without error.
            val tag = getItem(i)
            if (tag != null && tag.isSelected) {
                tag.isSelected = false
            }
        }
        // Rebinding the rows is required so that visible checkboxes show the cleared state.
        notifyDataSetChanged()
        // Notify the handler
        mHandler.onFilterSelectionChanged()
    }

    // User tapped on a filter category
    private fun onFilterItemClicked(filterTag: FilterTag?, checkBox: AppCompatCheckBox) {
        // The checkbox has already flipped by the time this runs, either by its own click or by
        // the manual toggle on the row, so its current state is the new selection.
        val isChecked = checkBox.isChecked

        // Update data structure
        filterTag?.isSelected = isChecked
        // Notify the handler
        mHandler.onFilterSelectionChanged()
    }

    /**
     * Listeners are replaced on each bind so that a recycled row never acts on the tag it showed
     * before.
     */
    private fun initTrack(filterTagObj: FilterTag?, convertView: View) {
        val text = convertView.findViewById<TextView>(R.id.text)
        val root = convertView.findViewById<View>(R.id.root)
        val checkbox = convertView.findViewById<View>(R.id.checkbox) as AppCompatCheckBox
        val color = convertView.findViewById<ImageView>(R.id.color)
        val track = convertView.findViewById<View>(R.id.track)
        val reset = convertView.findViewById<View>(R.id.reset_all)

        // A null tag shows empty text and an unchecked box, and a click on it only notifies the
        // handler.
        if (track != null) {
            // Set the filter category name
            text.text = if (filterTagObj != null) filterTagObj.name else null
        }

        // Handling user tapping on the filter category. Involve user tapping from the
        // checkbox too.
        root.setOnClickListener {
            // Toggle the checkbox manually when the whole row is tapped
            checkbox.isChecked = !checkbox.isChecked
            // Tapping the checkbox itself is handled by its own listener, so each tap sends
            // exactly one notification.
            onFilterItemClicked(filterTagObj, checkbox)
        }
        checkbox.setOnClickListener { onFilterItemClicked(filterTagObj, checkbox) }

        // Pre-select the checkbox if this filter category is selected
        checkbox.isChecked = if (filterTagObj != null) filterTagObj.isSelected else false

        color.visibility = View.GONE
        track.visibility = View.VISIBLE
        reset.visibility = View.GONE
    }
}
