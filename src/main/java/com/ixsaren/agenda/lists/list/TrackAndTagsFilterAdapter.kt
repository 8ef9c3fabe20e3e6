/*
 * Builds an agenda filter list of titles, selectable tracks and tags, a see-more toggle and
 * separators, each row described by a TrackAndTagsFilterAdapterItem. The item's type value chooses
 * both the layout in onCreateViewHolder and the bind method in onBindViewHolder, with tracks and
 * tags sharing one layout and one holder class. A checkbox change is written back into the item's
 * trackOrTagSelected before the InteractionHandler is told, so a row that scrolls away and is
 * rebound shows the state the user left. The see-more row only reports the tap, and its label is
 * drawn from the item's expanded and numTracksForVisibilityToggle fields.
 */
package com.ixsaren.agenda.lists.list

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.agenda.models.sessions.Tag
import com.ixsaren.agenda.models.sessions.Track
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Selection is stored on the item objects from the list passed in, so the caller holding those
 * items sees the same trackOrTagSelected values.
 */
internal class TrackAndTagsFilterAdapter(val context: Context,
                                         val items: List<TrackAndTagsFilterAdapterItem>,
                                         val handler: InteractionHandler) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    interface InteractionHandler {
        fun onToggleSeeMore()
        fun onTrackSelectionToggled(trackID: String, isSelected: Boolean)
        fun onTagSelectionToggled(tagID: String, isSelected: Boolean)
    }

    //region Cosntructor
    val inflater: LayoutInflater = LayoutInflater.from(context)
    //endregion

    //region Adapter Override
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (TrackAndTagsFilterAdapterItem.Type.fromValue(itemType)) {
            TrackAndTagsFilterAdapterItem.Type.Title -> {
                val rootView = inflater.inflate(R.layout.track_and_tag_filter_title_item, parent, false)
                ViewHolderTrackAndTagFilterTitleItem(rootView)
            }
            // Tracks and tags share one layout and holder class; their bind methods differ in the
            // name they read, the callback they fire and whether the colour dot is shown.
            TrackAndTagsFilterAdapterItem.Type.Track, TrackAndTagsFilterAdapterItem.Type.Tag -> {
                val rootView = inflater.inflate(R.layout.track_and_tag_filter_item, parent, false)
                ViewHolderTrackAndTagFilterItem(rootView)
            }
            TrackAndTagsFilterAdapterItem.Type.SeeMore -> {
                val rootView = inflater.inflate(R.layout.track_and_tag_filter_see_more_item, parent, false)
                ViewHolderTrackAndTagFilterSeeMoreItem(rootView)
            }
            // Separators have no fields to bind, so an anonymous holder around the inflated view
            // is enough, and onBindViewHolder does nothing for them.
            TrackAndTagsFilterAdapterItem.Type.Separator -> {
                val rootView = inflater.inflate(R.layout.track_and_tag_filter_separator_item, parent, false)
                object: RecyclerView.ViewHolder(rootView) { }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val type = TrackAndTagsFilterAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            TrackAndTagsFilterAdapterItem.Type.Title -> initHolderTitle(holder as ViewHolderTrackAndTagFilterTitleItem, position)
            TrackAndTagsFilterAdapterItem.Type.Track -> initHolderTrack(holder as ViewHolderTrackAndTagFilterItem, position)
            TrackAndTagsFilterAdapterItem.Type.Tag -> initHolderTag(holder as ViewHolderTrackAndTagFilterItem, position)
            TrackAndTagsFilterAdapterItem.Type.SeeMore -> initHolderSeeMoreBtn(holder as ViewHolderTrackAndTagFilterSeeMoreItem, position)
            TrackAndTagsFilterAdapterItem.Type.Separator -> {}
        }
    }

    override fun getItemViewType(position: Int) = getItem(position).type.value
    //endregion

    fun getItem(position: Int): TrackAndTagsFilterAdapterItem {
        // A negative or too-large position gets a new default item instead of throwing; it is not
        // stored in items, so any change made to it is lost.
        return if (position < 0 || position >= items.size) {
            TrackAndTagsFilterAdapterItem()
        } else items[position]
    }
    private fun initHolderTitle(holder: ViewHolderTrackAndTagFilterTitleItem, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.title
    }
    private fun initHolderSeeMoreBtn(holder: ViewHolderTrackAndTagFilterSeeMoreItem, position: Int) {
        val item = getItem(position)
        if (item.expanded) {
            // getQuantityString picks the plural form from numTracksForVisibilityToggle and also
            // formats that number into the text, so a count of 1 selects the singular form of
            // either the hide string or the see-more string.
            holder.btnSeeMore.setLabel(
                context.getResources().getQuantityString(R.plurals.agenda_filter_hideNTrack, item.numTracksForVisibilityToggle, item.numTracksForVisibilityToggle)
            )
        } else {
            holder.btnSeeMore.setLabel(
                context.getResources().getQuantityString(R.plurals.agenda_filter_seeNMoreTrack, item.numTracksForVisibilityToggle, item.numTracksForVisibilityToggle)
            )
        }
        // The tap only notifies the handler; expanded is not flipped here, so the label changes
        // only after the items are updated and this row is rebound.
        holder.btnSeeMore.setOnClickListener { handler.onToggleSeeMore() }
    }
    private fun initHolderTrack(holder: ViewHolderTrackAndTagFilterItem, position: Int) {
        val item = getItem(position)
        val track = item.track

        // The listener is replaced on every bind, so a recycled holder reports toggles for the
        // current item and track id rather than the previous one. It stores the new state in the
        // item first so that a later rebind restores it, then updates the accessibility
        // description, then notifies the handler.
        holder.cbSelected.accessor.onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
            item.trackOrTagSelected = isChecked
            holder.cbSelected.setContentDescription(
                if (isChecked) {
                    context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_selected, track.name)
                } else {
                    context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_unselected, track.name)
                }
            )
            handler.onTrackSelectionToggled(track.id, isChecked)
        }

        holder.tvName.text = track.name
        // The checked state and its description are set from the item on each bind, so a recycled
        // row does not keep the previous row's selection.
        holder.cbSelected.accessor.checked = item.trackOrTagSelected
        if (item.trackOrTagSelected) {
            holder.cbSelected.contentDescription = context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_selected, track.name)
        } else {
            holder.cbSelected.contentDescription = context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_unselected, track.name)
        }
        holder.ivTrack.visibility = View.VISIBLE
        // is no track option
        if (track.id == "no_track_filter_option") {
            holder.ivTrack.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.no_track_filter_circle)
            )
            holder.ivTrack.setColorFilter(null)
        } else {
            holder.ivTrack.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_circle)
            )
            // Color.parseColor throws on a null or unparseable colour; any tint left from a
            // recycled coloured track row is then cleared.
            try {
                UIUtil.applyIconRawTint(holder.ivTrack, Color.parseColor(track.color))
            } catch (e: Exception) {
                holder.ivTrack.setColorFilter(null)
            }
        }
    }
    private fun initHolderTag(holder: ViewHolderTrackAndTagFilterItem, position: Int) {
        val item = getItem(position)
        val tag = item.tag

        // This follows the same order as the track listener but reports the tag id through
        // onTagSelectionToggled.
        holder.cbSelected.accessor.onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, isChecked ->
            item.trackOrTagSelected = isChecked
            holder.cbSelected.setContentDescription(
                if (isChecked) {
                    context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_selected, tag.name)
                } else {
                    context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_unselected, tag.name)
                }
            )
            handler.onTagSelectionToggled(tag.id, isChecked)
        }
        holder.tvName.text = tag.name
        holder.cbSelected.accessor.checked = item.trackOrTagSelected
        if (item.trackOrTagSelected) {
            holder.cbSelected.contentDescription = context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_selected, tag.name)
        } else {
            holder.cbSelected.contentDescription = context.getResources().getString(R.string.contentDescription_agendaTracksAndFilters_unselected, tag.name)
        }
        // Tags show no colour dot. Hiding it on every bind matters because track binding sets the
        // same view visible on the shared holder class.
        holder.ivTrack.visibility = View.GONE
    }
}
