/*
 * Binds a two-kind academy list, a header block and workshop cards, into a RecyclerView whose
 * items are read from the base adapter's currentList. The integer from each item's Type drives
 * both holder creation and binding, so getItemViewType, onCreateViewHolder and onBindViewHolder
 * all depend on the same Type mapping. Workshop cards are themed by workshop type and show start
 * and end times converted to the device timezone. RSVP taps are routed to the InteractionHandler
 * supplied at construction. The header rebuilds its bullet list of TextViews on every bind.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemIxsarenAcademyHeaderBinding
import com.ixsaren.event.databinding.ItemIxsarenAcademyWorkshopBinding
import com.ixsaren.event.expo.lists.IxsarenAcademyAdapterItem.Type
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class IxsarenAcademyAdapter(val context: Context, private val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context) {
    /**
     * Host callback; the adapter calls it only from the RSVP button's click listener, passing the
     * workshop captured when the card was bound.
     */
    interface InteractionHandler {
        fun onWorkshopRSVPClicked(workshop: IxsarenAcademyWorkshop)
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type.fromValue turns the integer from getItemViewType back into a Type; this when is
        // exhaustive over HEADER and WORKSHOP, so a new Type must be added here and in
        // onBindViewHolder.
        return when (Type.fromValue(viewType)) {
            Type.HEADER -> {
                val binding = ItemIxsarenAcademyHeaderBinding.inflate(inflater, viewGroup, false)
                ViewHolderIxsarenAcademyHeader(binding)
            }
            Type.WORKSHOP -> {
                val binding = ItemIxsarenAcademyWorkshopBinding.inflate(inflater, viewGroup, false)
                ViewHolderIxsarenAcademyWorkshop(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (Type.fromValue(getItemViewType(position))) {
            // The casts hold only because onCreateViewHolder built the matching holder class for
            // the same view type; a mismatch would throw ClassCastException.
            Type.HEADER -> initHolderHeader(holder as ViewHolderIxsarenAcademyHeader, position)
            Type.WORKSHOP -> initHolderWorkshop(holder as ViewHolderIxsarenAcademyWorkshop, position)
        }
    }

    /**
     * A position at or past itemCount yields a default item rather than throwing, so that item's
     * default type decides the view type there.
     */
    private fun getItem(position: Int): IxsarenAcademyAdapterItem {
        if (position >= itemCount)
            return IxsarenAcademyAdapterItem()

        return currentList[position] as IxsarenAcademyAdapterItem
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    private fun initHolderHeader(holder: ViewHolderIxsarenAcademyHeader, position: Int) {
        val item = getItem(position)
        holder.binding.tvHeaderTitle.text = item.headerTitle
        // The subtitle is parsed as HTML in legacy mode, so its tags render as styling instead of
        // literal text.
        holder.binding.tvHeaderBody.text = HtmlCompat.fromHtml(item.headerSubtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Bullet views from a previous bind are cleared before the list is appended again.
        holder.binding.llHeaderList.removeAllViews()
        for (bullet in item.headerList) {
            val spannable = SpannableString(bullet)
            // The span covers the whole bullet string, with an 8dp gap converted to pixels and the
            // same color as the text.
            spannable.setSpan(
                BulletSpan(UIUtil.dpToPixel(context, 8), context.getColor(R.color.on_surface_50)),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tv = TextView(context).apply {
                text = spannable
                // TextView reads this value in sp, so the bullet text scales with the user's font
                // setting.
                textSize = 15f
                setTextColor(context.getColor(R.color.on_surface_50))
            }
            holder.binding.llHeaderList.addView(tv)
        }
        holder.binding.tvQuoteText.text = item.quoteText
        holder.binding.tvQuoteAuthor.text = item.quoteAuthor
        holder.binding.tvQuoteAffiliation.text = item.quoteAffiliation

        // The device zone's short name is evaluated at the current instant, so the abbreviation
        // can differ between standard and daylight time and is recomputed on each header bind.
        val spannable = SpannableString(context.getString(R.string.timezoneBanner_yourTimeZone) + ": " + TimezoneConversionUtil.getDateTimeZone(TimezoneConversionUtil.deviceTimezoneID).getShortName(System.currentTimeMillis()))
        holder.binding.tvTimezoneBanner.text = spannable
    }

    private fun initHolderWorkshop(holder: ViewHolderIxsarenAcademyWorkshop, position: Int) {
        val item = getItem(position)
        // Both branches set every themed view, so a recycled card never keeps the other type's
        // colors; only the rebroadcast stripe uses the 40 shade instead of 50.
        when (item.workshop.type) {
            IxsarenAcademyWorkshop.Type.LIVE -> {
                holder.binding.tvTitle.text = context.getString(R.string.ixsarenAcademy_liveWorkshop)
                with (holder.binding) {
                    cardStripe.setBackgroundColor(context.getColor(R.color.interactive_50))
                    tvTitle.setTextColor(context.getColor(R.color.interactive_50))
                    tvDateAndMonth.setTextColor(context.getColor(R.color.interactive_50))
                    tvDivider.setTextColor(context.getColor(R.color.interactive_50))
                    tvTimeframe.setTextColor(context.getColor(R.color.interactive_50))
                    cvWorkshop.setCardBackgroundColor(context.getColor(R.color.interactive_99))
                    wbRsvp.setCustomBackgroundTint(context.getColor(R.color.interactive_50))
                }
            }
            IxsarenAcademyWorkshop.Type.REBROADCAST -> {
                holder.binding.tvTitle.text = context.getString(R.string.ixsarenAcademy_rebroadcast)
                with (holder.binding) {
                    cardStripe.setBackgroundColor(context.getColor(R.color.info_40))
                    tvTitle.setTextColor(context.getColor(R.color.info_50))
                    tvDateAndMonth.setTextColor(context.getColor(R.color.info_50))
                    tvDivider.setTextColor(context.getColor(R.color.info_50))
                    tvTimeframe.setTextColor(context.getColor(R.color.info_50))
                    cvWorkshop.setCardBackgroundColor(context.getColor(R.color.info_99))
                    wbRsvp.setCustomBackgroundTint(context.getColor(R.color.info_50))
                }
            }
        }

        // startTs and endTs are Unix timestamps, converted to the device timezone before any
        // formatting.
        val startDateTime = TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(item.workshop.startTs)
        val endDateTime = TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(item.workshop.endTs)

        // A null format result falls back to an empty string; with this pattern a start on a
        // Tuesday gives text like "Tuesday, March 4".
        holder.binding.tvDateAndMonth.text = LocalDateTimeUtil.format(startDateTime, "EEEE, MMMM d") ?: ""
        // Only the end time carries the zone pattern z, giving text like "9:00 AM to 10:30 AM
        // PST".
        val timeframeSpannable = SpannableString(
            "${LocalDateTimeUtil.format(startDateTime, "h:mm a")} to ${LocalDateTimeUtil.format(endDateTime, "h:mm a z")}"
        )
        holder.binding.tvTimeframe.text = timeframeSpannable

        // The label has three states: hidden when the flag is off, the full text when
        // signupsRemaining is 0, otherwise a plural count where, for 3 spots, 3 is passed both as
        // the quantity selector and as the format argument.
        if (!item.workshop.showSignupsRemaining) {
            holder.binding.wlSpotsLeft.visibility = View.GONE
        } else if (item.workshop.signupsRemaining == 0) {
            holder.binding.wlSpotsLeft.visibility = View.VISIBLE
            holder.binding.wlSpotsLeft.updateLabelText(context.getString(R.string.ixsarenAcademy_workshopFull))
        } else {
            holder.binding.wlSpotsLeft.visibility = View.VISIBLE
            holder.binding.wlSpotsLeft.updateLabelText(context.resources.getQuantityString(
                R.plurals.ixsarenAcademy_spotLeft,
                item.workshop.signupsRemaining,
                item.workshop.signupsRemaining)
            )
        }

        // A signed-up user gets the confirmed state even when signupsRemaining is 0; a full
        // workshop gets a disabled RSVP button, and any other case gets an enabled one. Every
        // branch sets label, icon and enabled state, so recycled holders are fully reset.
        if (item.workshop.isSignedUp) {
            holder.binding.wbRsvp.label = context.getString(R.string.generic_rsvpConfirmed)
            holder.binding.wbRsvp.iconEnd = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_password_requirement_valid, null)
            holder.binding.wbRsvp.setIsEnabled(false)
        } else if (item.workshop.signupsRemaining == 0) {
            holder.binding.wbRsvp.label = context.getString(R.string.generic_rsvp)
            holder.binding.wbRsvp.iconEnd = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_ixsaren_arrow_right, null)
            holder.binding.wbRsvp.setIsEnabled(false)
        } else {
            holder.binding.wbRsvp.label = context.getString(R.string.generic_rsvp)
            holder.binding.wbRsvp.iconEnd = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_ixsaren_arrow_right, null)
            holder.binding.wbRsvp.setIsEnabled(true)
        }

        // The listener is replaced on each bind, so a recycled holder reports the workshop it
        // currently shows.
        holder.binding.wbRsvp.setOnClickListener {
            handler.onWorkshopRSVPClicked(item.workshop)
        }
    }
}
