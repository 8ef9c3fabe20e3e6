/*
 * Shows a list of meeting host cards, each built from one HostPreviewListAdapterItem, and passes a
 * tap on a card to the InteractionHandler given at construction. The item's type value is used as
 * the view type, and Type.fromValue maps it back in both onCreateViewHolder and onBindViewHolder,
 * so only the host card layout is inflated. Binding fills the photo, name, pitch and
 * title/affiliation, hides rows that have no text, and spaces the cards so the first and last get
 * wider gaps than the rest.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Preview list of meeting hosts
 */
class HostPreviewListAdapter(private val context: Context,
                             private val items: List<HostPreviewListAdapterItem>,
                             private val handler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Lets the owning screen react to a tap; it receives the item whose card was tapped.
     */
    interface InteractionHandler {
        fun onHostCardClicked(item: HostPreviewListAdapterItem)
    }

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps every int to Host, so this branch handles all view types.
        return when (HostPreviewListAdapterItem.Type.fromValue(viewType)) {
            HostPreviewListAdapterItem.Type.Host -> {
                val view = inflater.inflate(R.layout.host_preview_list_host_item, parent, false)
                ViewHolderHostPreviewListHostItem(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (HostPreviewListAdapterItem.Type.fromValue(getItemViewType(position))) {
            HostPreviewListAdapterItem.Type.Host -> {
                initHolderHost(position, holder as ViewHolderHostPreviewListHostItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    private fun getItem(position: Int): HostPreviewListAdapterItem {
        // A position at or past the end yields a default item with an empty MeetingHost instead of
        // throwing.
        if (position >= items.size) {
            return HostPreviewListAdapterItem()
        }
        return items[position]
    }

    private fun initHolderHost(position: Int, holder: ViewHolderHostPreviewListHostItem) {
        val item = getItem(position)
        val host = item.host

        // The first card gets 16 dp as the second margin argument and every other card gets 4 dp;
        // the other sides reuse the current margins, or 0 when the layout params carry no margins.
        if (position == 0) {
            UIUtil.setMargin(
                holder.root,
                (holder.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                UIUtil.dpToPixel(context, 16),
                (holder.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (holder.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
        else {
            UIUtil.setMargin(
                holder.root,
                (holder.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                UIUtil.dpToPixel(context, 4),
                (holder.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (holder.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
        UIUtil.setProfileImageView(context, host.pic, holder.ivPic, host.eventID)
        holder.tvName.text = host.name
        // Holders are recycled, so both branches set visibility; otherwise a card hidden for an
        // empty pitch would stay hidden when reused for a host that has one.
        if (host.pitch.isEmpty()) {
            holder.tvBio.visibility = View.GONE
        }
        else {
            holder.tvBio.visibility = View.VISIBLE
            holder.tvBio.text = host.pitch
        }
        if (host.title.isEmpty() && host.aff.isEmpty()) {
            holder.tvTitleAndAff.visibility = View.GONE
        }
        else {
            holder.tvTitleAndAff.visibility = View.VISIBLE
            // Joins both values with a bullet when both are present, e.g. title "Lead" and
            // affiliation "Design" give "Lead • Design"; otherwise it shows whichever one is
            // non-empty.
            holder.tvTitleAndAff.text = when {
                host.title.isNotEmpty() && host.aff.isNotEmpty() -> {
                    "${host.title} • ${host.aff}"
                }
                host.title.isEmpty() -> {
                    host.aff
                }
                else -> {
                    host.title
                }
            }
        }
        // The listener captures the item bound now, so a recycled card reports the host it
        // currently shows.
        holder.root.setOnClickListener {
            handler.onHostCardClicked(item)
        }

        // This runs after the setMargin call above, so its bottom margin replaces the one passed
        // there: the last card gets 16 dp and the others 4 dp, converted with the screen density,
        // e.g. 16 dp at density 2.0 gives 32 px. With five items, only position 4 gets 16 dp.
        val params = (holder.root.layoutParams as RecyclerView.LayoutParams).apply {
            bottomMargin = if (position == itemCount - 1) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    context.resources.displayMetrics
                ).toInt()
            } else {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    context.resources.displayMetrics
                ).toInt()
            }
        }
        holder.root.layoutParams = params
    }
}
