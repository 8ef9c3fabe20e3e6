/*
 * Builds an attendee filter panel as a RecyclerView with three row kinds: a checkbox group of
 * audience types, a radio group choosing between category and ticket filters, and plain
 * separators. Each bind rebuilds the widget data from the item's current lists and selections, and
 * creates new nested checkbox groups for the radio options. Every checkbox or radio change is only
 * forwarded to the InteractionHandler and is never written back to the item. Rows therefore show
 * new state only once the owner changes the items and rebinds.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.models.Attendee
import com.ixsaren.ixsaren_ui.atoms.CheckboxData
import com.ixsaren.ixsaren_ui.atoms.RadioData
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxGroup
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio

class AttendeeFiltersAdapter(
    val context: Context,
    private val handler: InteractionHandler,
    private val items: MutableList<AttendeeFiltersAdapterItem>,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from context and shared by all three layouts.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each row kind inflates its own layout. Separators need no field references, so a bare
        // anonymous holder is enough.
        return when (AttendeeFiltersAdapterItem.Type.fromValue(viewType)) {
            AttendeeFiltersAdapterItem.Type.CHECKBOX_GROUP -> {
                val view = inflater.inflate(R.layout.item_attendee_filters_checkbox_group, parent, false)
                ViewHolderAttendeeFiltersCheckboxGroup(view)
            }
            AttendeeFiltersAdapterItem.Type.RADIO_GROUP -> {
                val view = inflater.inflate(R.layout.item_attendee_filters_radio_group, parent, false)
                ViewHolderAttendeeFiltersRadioGroup(view)
            }
            AttendeeFiltersAdapterItem.Type.SEPARATOR -> {
                val view = inflater.inflate(R.layout.item_attendee_filters_separator, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (AttendeeFiltersAdapterItem.Type.fromValue(getItemViewType(position))) {
            AttendeeFiltersAdapterItem.Type.CHECKBOX_GROUP -> {
                initHolderCheckboxGroup(
                    holder as ViewHolderAttendeeFiltersCheckboxGroup,
                    position
                )
            }
            AttendeeFiltersAdapterItem.Type.RADIO_GROUP -> {
                initHolderRadioGroup(
                    holder as ViewHolderAttendeeFiltersRadioGroup,
                    position
                )
            }
            // Separators have no data to bind.
            AttendeeFiltersAdapterItem.Type.SEPARATOR -> {
            }
        }
    }

    /**
     * A position past the end gets a default item instead of throwing, the same way as in the
     * sessions adapter.
     */
    private fun getItem(position: Int): AttendeeFiltersAdapterItem {
        return if (position >= items.size) {
            AttendeeFiltersAdapterItem()
        } else {
            items[position]
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun initHolderCheckboxGroup(
        holder: ViewHolderAttendeeFiltersCheckboxGroup,
        position: Int
    ) {
        val item: AttendeeFiltersAdapterItem = getItem(position)

        // Checkbox group
        val checkboxDataList = mutableListOf<CheckboxData>()
        // Makes one checkbox for each AudienceType value except None, in declaration order. A
        // checkbox starts checked when its type is already in selectedTypes.
        for (type in Attendee.AudienceType.values()) {
            // Do not show the "None" type
            if (type == Attendee.AudienceType.None) {
                continue
            }

            // The label comes from the string resource that toStringRes gives for this type.
            val name = context.getString(Attendee.AudienceType.toStringRes(type))
            // The listener captures this loop's type, so each checkbox reports its own audience
            // type.
            val checkboxData = CheckboxData(
                label = name,
                checked = item.selectedTypes.contains(type),
                onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
                    handler.onTypeFilterToggled(type, isChecked)
                }
            )
            checkboxDataList.add(checkboxData)
        }

        // Assigning a new list replaces the group's previous checkboxes on every bind.
        holder.checkboxGroup.accessor.checkboxDataList = checkboxDataList
    }

    private fun initHolderRadioGroup(
        holder: ViewHolderAttendeeFiltersRadioGroup,
        position: Int
    ) {
        val item: AttendeeFiltersAdapterItem = getItem(position)

        // Radio button data
        val data = mutableListOf<RadioData>()

        // Category checkbox group
        val categoryCheckboxGroup = IxsarenCheckboxGroup(context)
        // One checkbox per category string. Its checked state comes from selectedCategories, and
        // toggles are reported by category name.
        val categoryCheckboxDataList = mutableListOf<CheckboxData>()
        for (category in item.categories) {
            categoryCheckboxDataList.add(
                CheckboxData(
                    label = category,
                    checked = item.selectedCategories.contains(category),
                    onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
                        handler.onCategoryFilterToggled(category, isChecked)
                    }
                )
            )
        }
        categoryCheckboxGroup.accessor.checkboxDataList = categoryCheckboxDataList

        // The label is formatted with the category count. The option shows checked when filterType
        // is CATEGORIES or any category is selected; for example, with filterType null and one
        // selected category it still shows checked.
        data.add(
            RadioData(
                label = context.getString(
                    R.string.home_checkin_attendeeFilters_categoryRadioButton_text,
                    item.categories.size
                ),
                checked = item.filterType == AttendeeFiltersAdapterItem.FilterType.CATEGORIES
                        || !item.selectedCategories.isEmpty(),
                child = categoryCheckboxGroup,
                onCheckedChange = IxsarenRadio.OnCheckChangedListener { _, isChecked ->
                    if (isChecked) {
                        // Only selection is reported. Unchecking a radio option sends nothing.
                        handler.onFilterTypeSelected(AttendeeFiltersAdapterItem.FilterType.CATEGORIES)
                    }
                }
            )
        )

        // Ticket checkbox group
        var ticketCheckboxGroup: IxsarenCheckboxGroup?
        if (item.tickets.isEmpty()) {
            // With no tickets, the ticket option has no nested checkbox group.
            ticketCheckboxGroup = null
        } else {
            ticketCheckboxGroup = IxsarenCheckboxGroup(context)
            val ticketCheckboxDataList = mutableListOf<CheckboxData>()
            // Mirrors the category group: one checkbox per ticket string, checked when that ticket
            // is in selectedTickets.
            for (ticket in item.tickets) {
                ticketCheckboxDataList.add(
                    CheckboxData(
                        label = ticket,
                        checked = item.selectedTickets.contains(ticket),
                        onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
                            handler.onTicketFilterToggled(ticket, isChecked)
                        }
                    )
                )
            }
            ticketCheckboxGroup.accessor.checkboxDataList = ticketCheckboxDataList
        }

        // The "Tickets" button is disabled if there are no tickets
        val ticketStatus =
            if (item.tickets.isEmpty()) IxsarenRadio.Status.Disabled
            else IxsarenRadio.Status.Normal

        // The label shows the ticket count; for example, 0 tickets gives a count of 0 with the
        // option disabled. The checked rule matches the category option but uses TICKETS and
        // selectedTickets.
        data.add(
            RadioData(
                label = context.getString(
                    R.string.home_checkin_attendeeFilters_ticketRadioButton_text,
                    item.tickets.size
                ),
                checked = item.filterType == AttendeeFiltersAdapterItem.FilterType.TICKETS
                        || !item.selectedTickets.isEmpty(),
                status = ticketStatus,
                child = ticketCheckboxGroup,
                onCheckedChange = IxsarenRadio.OnCheckChangedListener { _, isChecked ->
                    if (isChecked) {
                        // As with categories, only becoming checked is reported to the handler.
                        handler.onFilterTypeSelected(AttendeeFiltersAdapterItem.FilterType.TICKETS)
                    }
                }
            )
        )

        // The category and ticket options replace the radio group's data on every bind.
        holder.radioGroup.accessor.radioDataList = data
    }

    /**
     * Receives every filter change from this panel. The adapter keeps no filter state of its own
     * between binds.
     */
    interface InteractionHandler {
        fun onFilterTypeSelected(filterType: AttendeeFiltersAdapterItem.FilterType?)
        fun onTypeFilterToggled(audienceType: Attendee.AudienceType, checked: Boolean)
        fun onTicketFilterToggled(ticket: String, checked: Boolean)
        fun onCategoryFilterToggled(category: String, checked: Boolean)
    }
}
