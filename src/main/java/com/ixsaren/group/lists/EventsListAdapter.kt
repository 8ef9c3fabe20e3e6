/*
 * Shows a flat list in which each item is an event row, a search-and-demo row, or a labelled
 * separator. An item's Type value is its RecyclerView view type. RecyclerView passes that number
 * back to onCreateViewHolder, which picks the layout and holder class, and onBindViewHolder then
 * fills the holder from the item at that position. Every click is passed to the InteractionHandler
 * given at construction, and the adapter itself acts on none of them. The item list is fixed when
 * the adapter is built.
 */
package com.ixsaren.group.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.group.lists.EventsListAdapterItem.EventItem
import com.ixsaren.group.lists.EventsListAdapterItem.SeparatorItem
import com.ixsaren.group.lists.EventsListAdapterItem.Type
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter for the events list
 */
internal class EventsListAdapter(private val mContext: Context,
                                 private val mItems: List<EventsListAdapterItem>,
                                 handler: InteractionHandler):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every user action in the rows arrives here, and resourceNotFoundError is called when the
     * event-row layout fails to inflate.
     */
    interface InteractionHandler {
        fun onEventClicked(event: EventItem)
        fun onExpandBtnClicked(sep: SeparatorItem)
        fun onDemoEventClicked()
        fun onDemoVirtualEventClicked()
        fun onFindMyEventClicked()
        fun onHowToFindMyEventClicked()
        fun resourceNotFoundError()
    }

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val mHandler : InteractionHandler = handler

    /**
     * Returns the Type's int value, so for example a Separator item yields 2, and RecyclerView
     * hands that number back to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems[position]
        return item.type.value
    }
    
    /**
     * The count is the size of the list passed in, and this class offers no way to change that
     * list.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts the int back to a Type, and any value outside 0..2 maps to Event.
        val type = Type.fromValue(viewType)

        when (type) {
            Type.Event ->
                try {
                    // attachToRoot is false because RecyclerView attaches the row itself, while
                    // parent still supplies the layout params.
                    val row = mLayoutInflater.inflate(R.layout.evt_list_item_new, parent, false)
                    return EventItemViewHolder(row)
                } catch (e: Exception) {
                    // Report the error and fall back to a separator row
                    mHandler.resourceNotFoundError()
                    // If inflation throws, the handler is notified first and then a separator
                    // layout is inflated in place of the event row.
                    val row = mLayoutInflater.inflate(R.layout.evt_list_item_separator, parent, false)
                    return SeparatorItemViewHolder(row)
                }
            Type.Separator ->
                return SeparatorItemViewHolder(
                        mLayoutInflater.inflate(R.layout.evt_list_item_separator, parent, false))
            Type.Search ->
                return SearchItemViewHolder(
                        mLayoutInflater.inflate(R.layout.evt_list_item_extra_search, parent, false))
        }
    }

    /**
     * The cast for each case assumes onCreateViewHolder built a holder of the matching class for
     * this position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        when (item.type) {
            Type.Event -> initEventItemView(item, holder as EventItemViewHolder)
            Type.Search -> initSearchItemView(item, holder as SearchItemViewHolder)
            Type.Separator -> initSeparatorItemView(item, holder as SeparatorItemViewHolder)
        }
    }

    /**
     * Listeners are set again on each bind, so a recycled holder replaces the listeners it had for
     * its earlier position.
     */
    private fun initSearchItemView(item: EventsListAdapterItem, holder: SearchItemViewHolder) {
        // The message shows only when the list holds zero or one items, meaning the search row is
        // the only item; with two or more items it is hidden.
        if (mItems.size <= 1) {
            holder.msgTextView.visibility = View.VISIBLE
        } else {
            // Hide msg if user has other events
            holder.msgTextView.visibility = View.GONE
        }
        // Show or hide how do I find my event button based on flag
        holder.howToFindMyEvtComponent.visibility =
            if (item.searchItem.shouldShowHowToFindMyEventBtn) View.VISIBLE else View.GONE
        // Search button
        holder.searchComponent.setOnClickListener {mHandler.onFindMyEventClicked()}
        // Demo event btn click handling
        holder.demoEvtComponent.setOnClickListener {mHandler.onDemoEventClicked()}
        // Demo virtual event btn click handling
        holder.demoVirtualEvtComponent.setOnClickListener {mHandler.onDemoVirtualEventClicked()}
        // How to find my event btn click handling
        holder.howToFindMyEvtComponent.setOnClickListener{mHandler.onHowToFindMyEventClicked()}
    }

    /**
     * The label is always set, while the expand button is shown and wired only when the separator
     * asks for it.
     */
    private fun initSeparatorItemView(item: EventsListAdapterItem, holder: SeparatorItemViewHolder) {
        val sep = item.separatorItem
        holder.tvLabel.text = sep.label
        if (sep.shouldShowExpandBtn) {
            holder.expandBtn.visibility = View.VISIBLE
            holder.expandBtn.text = sep.expandBtnLabel
            // The lambda captures this separator, so the handler receives the section whose button
            // was pressed.
            holder.expandBtn.setOnClickListener{mHandler.onExpandBtnClicked(sep)}
        } else {
            // The button is hidden explicitly, because a recycled holder may still show it from an
            // earlier separator.
            holder.expandBtn.visibility = View.GONE
        }
    }

    /**
     * Fills in the title, date, optional location, logo and update dot, then sends taps on the
     * whole content area to onEventClicked.
     */
    private fun initEventItemView(item: EventsListAdapterItem, holder: EventItemViewHolder) {
        val evt = item.eventItem

        // Title
        holder.tvTitle.text = evt.name
        // Event date
        holder.tvEventDate.text = evt.date
        // Event location
        if (evt.loc.isEmpty()) {
            // Don't show event location
            holder.tvEventLocation.visibility = View.GONE
        } else {
            // Visibility is set back here, because a recycled holder may have hidden the location
            // for an event that had none.
            holder.tvEventLocation.visibility = View.VISIBLE
            holder.tvEventLocation.text = evt.loc
        }
        // Logo
        UIUtil.setImageView(mContext, evt.pic, R.drawable.ixsaren_image_placeholder, holder.ivLogo)
        // Red dot, indicating new updates
        if (evt.hasUpdates) {
            // hasUpdates is true when the event's parsed new_update count is above zero.
            holder.hasUpdatesReddot.visibility = View.VISIBLE
        } else {
            // The dot is hidden explicitly so that a reused row does not keep the dot from a
            // previous event.
            holder.hasUpdatesReddot.visibility = View.GONE
        }
        // Click listener
        holder.rlContent.setOnClickListener{mHandler.onEventClicked(evt)}
    }
}
