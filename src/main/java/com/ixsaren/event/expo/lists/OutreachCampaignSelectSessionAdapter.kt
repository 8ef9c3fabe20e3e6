/*
 * Shows a list of sponsored sessions as selectable radio rows, plus an error row type that carries
 * no data. Each row's view type comes from its item's Type value, which is read again in
 * onBindViewHolder to choose the binder. The checked and error states on screen come only from the
 * items in the base adapter's currentList. A tap on a row or a change of its radio is passed to
 * the InteractionHandler, and the adapter changes no item itself.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemOutreachCampaignSelectSessionErrorBinding
import com.ixsaren.event.databinding.ItemOutreachCampaignSelectSessionSponsoredSessionBinding
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class OutreachCampaignSelectSessionAdapter(val context: Context,
                                           val eventId: String,
                                           val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context) {
    /**
     * Gets the session of a row when its radio changes or when the row itself is tapped, so a
     * single tap on the row can reach the handler through either path.
     */
    interface InteractionHandler {
        fun onSponsoredSessionClicked(sponsoredSession: ExhibitorSponsoredSession)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps any unknown int to ERROR, so an unexpected view type inflates the error
        // row instead of throwing.
        return when (OutreachCampaignSelectSessionAdapterItem.Type.fromValue(viewType)) {
            OutreachCampaignSelectSessionAdapterItem.Type.SPONSORED_SESSION -> {
                val binding = ItemOutreachCampaignSelectSessionSponsoredSessionBinding.inflate(inflater, viewGroup, false)
                ViewHolderOutreachCampaignSelectSessionSponsoredSession(binding)
            }
            OutreachCampaignSelectSessionAdapterItem.Type.ERROR -> {
                val binding = ItemOutreachCampaignSelectSessionErrorBinding.inflate(inflater, viewGroup, false)
                // The error row binds no data, so an anonymous holder wrapping the inflated root
                // is enough, and onBindViewHolder leaves it untouched.
                object : RecyclerView.ViewHolder(binding.root) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (OutreachCampaignSelectSessionAdapterItem.Type.fromValue(getItemViewType(position))) {
            // The cast relies on onCreateViewHolder having built this holder class for the same
            // Type value.
            OutreachCampaignSelectSessionAdapterItem.Type.SPONSORED_SESSION -> initHolderSponsoredSession(holder as ViewHolderOutreachCampaignSelectSessionSponsoredSession, position)
            OutreachCampaignSelectSessionAdapterItem.Type.ERROR -> {}
        }
    }

    private fun initHolderSponsoredSession(holder: ViewHolderOutreachCampaignSelectSessionSponsoredSession, position: Int) {
        val item = getItem(position)

        holder.binding.radio.visibility = View.VISIBLE
        // Checked and status are reset on every bind, because recycled holders keep the state of
        // the row they showed before.
        holder.binding.radio.accessor.checked = item.isSelected
        holder.binding.radio.accessor.status = if (item.isError) IxsarenRadio.Status.Error else IxsarenRadio.Status.Normal

        holder.binding.radio.accessor.onCheckedChange = IxsarenRadio.OnCheckChangedListener { _, _ ->
            handler.onSponsoredSessionClicked(item.sponsoredSession)
        }
        // Tapping anywhere on the row checks the radio directly and reports the same session that
        // the radio's own listener reports.
        holder.binding.root.setOnClickListener {
            holder.binding.radio.accessor.checked = true
            handler.onSponsoredSessionClicked(item.sponsoredSession)
        }

        // The error state is shown twice, as the radio's Error status and as the row's error-box
        // background.
        holder.binding.root.background = if (item.isError) AppCompatResources.getDrawable(context, R.drawable.shape_box_error) else AppCompatResources.getDrawable(context, R.drawable.shape_box_normal)

        // The start shows month, day, year and time, but the end shows only the time. A session
        // that runs past midnight therefore shows no end date.
        val start = ParsingUtil.getOutputWithSpecifiedFormat(item.sponsoredSession.startTs.toString(), eventId, "MMM d yyyy, h:mm a")
        val end = ParsingUtil.getOutputWithSpecifiedFormat(item.sponsoredSession.endTs.toString(), eventId, "h:mm a")
        holder.binding.tvDate.text = "$start - $end"
        holder.binding.tvTitle.text = item.sponsoredSession.title

        // Spacing below each session row
        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The 8 dp margin is converted to pixels for the current density and applied again on each
        // bind to the reused layout params.
        layoutParams.bottomMargin = UIUtil.dpToPixel(context, 8)
        holder.binding.root.layoutParams = layoutParams
    }

    /**
     * A position past itemCount returns a new default item, which is a SPONSORED_SESSION row with
     * an empty session, not an error row.
     */
    private fun getItem(position: Int): OutreachCampaignSelectSessionAdapterItem {
        if (position >= itemCount) {
            return OutreachCampaignSelectSessionAdapterItem()
        }
        return currentList[position] as OutreachCampaignSelectSessionAdapterItem
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }
}
