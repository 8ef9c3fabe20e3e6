/*
 * Shows a mixed RecyclerView list for floor-map screens: locations, plain maps, attendee-uploaded
 * maps, and header, footer, toggle and empty-state rows. Each row's FloorMapListAdapterItem
 * supplies a type value through getItemViewType. onCreateViewHolder inflates the binding for that
 * type, and onBindViewHolder casts the holder back and sends it to an init method that reads the
 * same item through getItem. Every tap is forwarded to the InteractionHandler. The adapter never
 * changes items itself, so request state, expansion and counts only change on screen when the
 * items in currentList are replaced.
 */
package com.ixsaren.event.floor_map.lists

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.FloorMapListAdminEmptyStateBinding
import com.ixsaren.event.databinding.FloorMapListAttendeeEmptyStateBinding
import com.ixsaren.event.databinding.FloorMapListAttendeeFooterItemBinding
import com.ixsaren.event.databinding.FloorMapListAttendeeMapItemBinding
import com.ixsaren.event.databinding.FloorMapListAttendeeToggleHeaderBinding
import com.ixsaren.event.databinding.FloorMapListLocationItemBinding
import com.ixsaren.event.databinding.FloorMapListMapItemBinding
import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapLocation
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter

/**
 * Takes the context used for strings, drawables and colours, and the handler that receives every
 * click from every row type.
 */
class FloorMapListAdapter(private val context: Context, private val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the int view type back into the enum. Each branch returns a holder, so every Type
        // value must have a branch here and a matching cast in onBindViewHolder.
        when (FloorMapListAdapterItem.Type.fromValue(viewType)) {
            FloorMapListAdapterItem.Type.LOCATION -> {
                val v = FloorMapListLocationItemBinding.inflate(inflater, viewGroup, false)
                return FloorMapListLocationItemViewHolder(v)
            }
            FloorMapListAdapterItem.Type.MAP -> {
                val v = FloorMapListMapItemBinding.inflate(inflater, viewGroup, false)
                return FloorMapListMapItemViewHolder(v)
            }
            FloorMapListAdapterItem.Type.ATTENDEE_EMPTY_STATE -> {
                val v = FloorMapListAttendeeEmptyStateBinding.inflate(inflater, viewGroup, false)
                return FloorMapListAttendeeEmptyStateViewHolder(v)
            }
            FloorMapListAdapterItem.Type.ADMIN_EMPTY_STATE -> {
                val v = FloorMapListAdminEmptyStateBinding.inflate(inflater, viewGroup, false)
                return FloorMapListAdminEmptyStateViewHolder(v)
            }
            FloorMapListAdapterItem.Type.ATTENDEE_UPLOADED_FLOORMAP -> {
                val v = FloorMapListAttendeeMapItemBinding.inflate(inflater, viewGroup, false)
                return FloorMapListAttendeeFloorMapViewHolder(v)
            }
            // The attendee header row reuses the attendee empty-state layout and holder, and the
            // admin header row below reuses the admin one. The two binders then show or hide
            // sections of the layout to tell the header and empty-state rows apart.
            FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_HEADER -> {
                val v = FloorMapListAttendeeEmptyStateBinding.inflate(inflater, viewGroup, false)
                return FloorMapListAttendeeEmptyStateViewHolder(v)
            }
            FloorMapListAdapterItem.Type.ADMIN_FLOORMAP_HEADER -> {
                val v = FloorMapListAdminEmptyStateBinding.inflate(inflater, viewGroup, false)
                return FloorMapListAdminEmptyStateViewHolder(v)
            }
            FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_FOOTER -> {
                val v = FloorMapListAttendeeFooterItemBinding.inflate(inflater, viewGroup, false)
                return FloorMapListFooterViewHolder(v)
            }
            FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_TOGGLE -> {
                val v = FloorMapListAttendeeToggleHeaderBinding.inflate(inflater, viewGroup, false)
                return FloorMapListToggleViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position, so the cast for each branch must match
        // the holder class that onCreateViewHolder built for the same type. If one mapping changes
        // without the other, the cast throws ClassCastException.
        when (FloorMapListAdapterItem.Type.fromValue(getItemViewType(position))) {
            FloorMapListAdapterItem.Type.LOCATION -> initHolderLocation(holder as FloorMapListLocationItemViewHolder, position)
            FloorMapListAdapterItem.Type.MAP -> initHolderMap(holder as FloorMapListMapItemViewHolder, position)
            FloorMapListAdapterItem.Type.ATTENDEE_EMPTY_STATE -> initAttendeeEmptyState(holder as FloorMapListAttendeeEmptyStateViewHolder, position)
            FloorMapListAdapterItem.Type.ADMIN_EMPTY_STATE -> initAdminEmptyState(holder as FloorMapListAdminEmptyStateViewHolder)
            FloorMapListAdapterItem.Type.ATTENDEE_UPLOADED_FLOORMAP -> initAttendeeUploadedFloorMap(holder as FloorMapListAttendeeFloorMapViewHolder, position)
            FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_HEADER -> initAttendeeFloorMapHeader(holder as FloorMapListAttendeeEmptyStateViewHolder)
            FloorMapListAdapterItem.Type.ADMIN_FLOORMAP_HEADER -> initAdminFloorMapHeader(holder as FloorMapListAdminEmptyStateViewHolder, position)
            FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_FOOTER -> initAttendeeFloorMapFooter(holder as FloorMapListFooterViewHolder, position)
            FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_TOGGLE -> initAttendeeFloorMapToggle(holder as FloorMapListToggleViewHolder, position)
        }
    }

    /**
     * ***************************************************************************************
     * Locations List
     * ***************************************************************************************
     */

    private fun initHolderLocation(holder: FloorMapListLocationItemViewHolder, position: Int) {
        val item: FloorMapListAdapterItem = getItem(position)
        holder.binding.name.text = item.location.locationName

        // The lambda captures the item read at bind time. Because the listener is replaced on
        // every bind, a recycled row never keeps the previous location.
        holder.itemView.setOnClickListener { handler.onLocationClicked(item.location) }
    }

    /**
     * ***************************************************************************************
     * Maps List
     * ***************************************************************************************
     */

    private fun initHolderMap(holder: FloorMapListMapItemViewHolder, position: Int) {
        val item: FloorMapListAdapterItem = getItem(position)
        holder.binding.name.text = item.map.mapName

        holder.itemView.setOnClickListener { handler.onMapClicked(item.map) }
        // The whole row and its view button both open the same map.
        holder.binding.btnView.setOnClickListener { handler.onMapClicked(item.map) }
    }

    /**
     * ***************************************************************************************
     * Attendee
     * ***************************************************************************************
     */

    private fun initAttendeeEmptyState(holder: FloorMapListAttendeeEmptyStateViewHolder, position: Int) {
        val item: FloorMapListAdapterItem = getItem(position)
        // These sections are set visible explicitly because the attendee header binder hides them
        // on the same holder class. A recycled holder could otherwise keep them GONE.
        holder.binding.llDivider.visibility = View.VISIBLE
        holder.binding.llAttendeeUpload.visibility = View.VISIBLE

        // When a request was already sent, the button is disabled with a "sent" label and a check
        // icon. The else branch resets all three properties so that a recycled holder does not
        // keep the sent state.
        if (item.sentRequest) {
            holder.binding.btnRequestFloormap.setIsEnabled(false)
            holder.binding.btnRequestFloormap.setLabel(context.getString(R.string.generic_requestSent))
            holder.binding.btnRequestFloormap.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_ixsaren_check))
        } else {
            holder.binding.btnRequestFloormap.setIsEnabled(true)
            holder.binding.btnRequestFloormap.setLabel(context.getString(R.string.organizerResponsibility_requestFloorMap))
            holder.binding.btnRequestFloormap.setIcon(null)
        }

        // Hides the list header, which only the header binder shows.
        holder.binding.llListHeader.visibility = View.GONE

        holder.binding.btnRequestFloormap.setOnClickListener { handler.onRequestFloorMapBtnClicked() }
        holder.binding.btnUploadMap.setOnClickListener { handler.onUploadFloorMapBtnClicked() }
    }

    private fun initAdminEmptyState(holder: FloorMapListAdminEmptyStateViewHolder) {
        // The value that dpToPx returns for 120 is used only as the top padding. The existing
        // left, right and bottom padding is kept.
        val marginHorizontal = ParsingUtil.dpToPx(context, 120)
        holder.binding.llAdminEmptyState.setPadding(holder.binding.llAdminEmptyState.paddingLeft, marginHorizontal, holder.binding.llAdminEmptyState.paddingRight, holder.binding.llAdminEmptyState.paddingBottom)

        holder.binding.llListHeader.visibility = View.GONE

        // Both the admin empty state and the admin header wire this button to the same callback.
        holder.binding.btnEmailSetupLink.setOnClickListener { handler.onEmailSetupLinkClicked() }
    }

    private fun initAttendeeUploadedFloorMap(holder: FloorMapListAttendeeFloorMapViewHolder, position: Int) {
        val item: FloorMapListAdapterItem = getItem(position)

        // Clips the row's children to the root's outline, so content does not draw past the shaped
        // background.
        holder.binding.root.setClipToOutline(true)
        val params: ViewGroup.MarginLayoutParams = holder.binding.llRoot.getLayoutParams() as ViewGroup.MarginLayoutParams
        val marginHorizontal = ParsingUtil.dpToPx(context, 8)
        // Borderless rows get no background, no side margins and a visible divider. Boxed rows get
        // the shape background, 16 dp side margins and no divider. Both cases use the 8 dp value
        // as the bottom margin, despite its name.
        if (item.borderless) {
            holder.binding.llRoot.background = null
            params.setMargins(0, 0, 0, marginHorizontal)
            holder.binding.dividerLine.visibility = View.VISIBLE
        } else {
            holder.binding.llRoot.background = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_box_normal, null)
            val margin = ParsingUtil.dpToPx(context, 16)
            params.setMargins(margin, 0, margin, marginHorizontal)
            holder.binding.dividerLine.visibility = View.GONE
        }
        // The params object is written back so that the changed margins are applied to the view.
        holder.binding.llRoot.layoutParams = params

        // A map liked by an admin shows the liked tag and never the "new" marker. The tag wording
        // depends on whether the viewer is an admin, and both wordings are formatted with
        // adminLikedName. An unliked map shows "new" only to admins, and only while
        // getFloorMapReviewed returns false for this event and map.
        if (item.map.likedByAdmin) {
            holder.binding.llLikedByOrganizer.visibility = View.VISIBLE
            holder.binding.wlNew.visibility = View.GONE
            if (item.isAdmin) {
                holder.binding.topicTagText.text = context.getString(R.string.floormap_tag_likedByAdmin, item.map.adminLikedName)
            } else {
                holder.binding.topicTagText.text = context.getString(R.string.floormap_tag_likedByOrganizer, item.map.adminLikedName)
            }
        } else {
            holder.binding.llLikedByOrganizer.visibility = View.GONE
            if (item.isAdmin && !EventUtil.getFloorMapReviewed(item.map.eventId, item.map.mapId)) {
                holder.binding.wlNew.visibility = View.VISIBLE
            } else {
                holder.binding.wlNew.visibility = View.GONE
            }
        }

        holder.binding.tvMapName.text = item.map.mapName
        // The count is passed both as the plural quantity and as the format argument: for example,
        // 3 selects the plural form for 3 and prints 3. A count of zero or less hides both the
        // heart and the text.
        if (item.map.thanksCount > 0) {
            holder.binding.tvThanksCount.visibility = View.VISIBLE
            holder.binding.ivHeart.visibility = View.VISIBLE
            holder.binding.tvThanksCount.text = context.getResources().getQuantityString(R.plurals.floormap_attendee_said_thanks, item.map.thanksCount, item.map.thanksCount)
        } else {
            holder.binding.ivHeart.visibility = View.GONE
            holder.binding.tvThanksCount.visibility = View.GONE
        }

        // Author
        val raw = context.getString(R.string.generic_sharedBy, item.map.uploaderName)
        val spannableString = SpannableString(raw)
        // The span covers the uploader name inside the formatted "shared by" text. For example, a
        // 4-character name found at index 10 gives a span from 10 to 14. If the name does not
        // appear in the text, indexOf returns -1 and setSpan rejects the negative start.
        val index = raw.indexOf(item.map.uploaderName)
        val end = index + item.map.uploaderName.length
        spannableString.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                handler.onAttendeeUsernameClicked(item.map.uploaderPid)
            }

            // Keeps the default link drawing, then forces the interactive colour and an underline
            // so the name looks tappable.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.interactive_50)
                ds.isUnderlineText = true
            }
        }, index, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.tvAuthor.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // uploader callback would never fire.
        holder.binding.tvAuthor.setMovementMethod(LinkMovementMethod.getInstance())

        // Admins viewing an old or already-liked map get an outlined "manage" button with blue
        // content. Other admins get a contained "review" button with white content. Non-admins see
        // only the view button. Whichever button is visible, and the row itself, calls
        // onMapClicked.
        if (item.isAdmin && (item.isFloorMapOld || item.map.likedByAdmin)) {
            holder.binding.btnReview.visibility = View.VISIBLE
            holder.binding.btnView.visibility = View.GONE
            holder.binding.btnReview.setLabel(context.getString(R.string.floormap_admin_manageMap))
            holder.binding.btnReview.setStyle(IxsarenButton.Style.Outlined)
            holder.binding.btnReview.setCustomContentColor(context.getColor(IxsarenButton.Tint.IxsarenInteractiveBlue.toColor()))
        } else if (item.isAdmin) {
            holder.binding.btnReview.visibility = View.VISIBLE
            holder.binding.btnView.visibility = View.GONE
            holder.binding.btnReview.setLabel(context.getString(R.string.floormap_admin_reviewMap))
            holder.binding.btnReview.setStyle(IxsarenButton.Style.Contained)
            holder.binding.btnReview.setCustomContentColor(context.getColor(IxsarenButton.Tint.White.toColor()))
        } else {
            holder.binding.btnReview.visibility = View.GONE
            holder.binding.btnView.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener { handler.onMapClicked(item.map) }
        holder.binding.btnReview.setOnClickListener { handler.onMapClicked(item.map) }
        holder.binding.btnView.setOnClickListener { handler.onMapClicked(item.map) }
    }

    private fun initAdminFloorMapHeader(holder: FloorMapListAdminEmptyStateViewHolder, position: Int) {
        val item: FloorMapListAdapterItem = getItem(position)
        holder.binding.llListHeader.visibility = View.VISIBLE
        // The title plural is chosen and formatted with attendeeCount. The list header is shown
        // here because the admin empty-state binder hides it on the same holder.
        holder.binding.wbBanner.accessor.title = context.resources.getQuantityString(R.plurals.floormap_admin_reviewMaps_title, item.attendeeCount, item.attendeeCount)
        holder.binding.btnEmailSetupLink.setOnClickListener { handler.onEmailSetupLinkClicked() }
    }

    private fun initAttendeeFloorMapFooter(holder: FloorMapListFooterViewHolder, position: Int) {
        val item: FloorMapListAdapterItem = getItem(position)
        // The footer title and upload button are shown only when attendees may upload maps.
        if (item.allowAttendeeFloorMapUploads) {
            holder.binding.tvFooterTitle.visibility = View.VISIBLE
            holder.binding.wbUploadMap.visibility = View.VISIBLE
        } else {
            holder.binding.tvFooterTitle.visibility = View.GONE
            holder.binding.wbUploadMap.visibility = View.GONE
        }

        // The subtitle is formatted as limit, count, limit: for example, a limit of 3 with 1
        // uploaded map passes 3, 1, 3. When uploads are off and the attendee has no maps, this
        // binder does not set the text.
        if (item.allowAttendeeFloorMapUploads || item.floorMapsCountForAttendee > 0) {
            holder.binding.tvFooterSubtitle.text = context.getString(
                R.string.floormap_attendee_upload_footer_subtitle,
                item.floorMapUploadLimit,
                item.floorMapsCountForAttendee,
                item.floorMapUploadLimit
            )
        }

        // The listener is attached even when the button is GONE. A GONE view receives no taps, so
        // the callback only fires while uploads are allowed.
        holder.binding.wbUploadMap.setOnClickListener { handler.onUploadFloorMapBtnClicked() }
    }

    private fun initAttendeeFloorMapHeader(holder: FloorMapListAttendeeEmptyStateViewHolder) {
        // Reuses the attendee empty-state layout as a plain header by hiding the description,
        // request button, divider and upload section, leaving only the list header.
        holder.binding.tvAttendeeEmptyStateDescription.visibility = View.GONE
        holder.binding.btnRequestFloormap.visibility = View.GONE
        holder.binding.llDivider.visibility = View.GONE
        holder.binding.llAttendeeUpload.visibility = View.GONE
        holder.binding.llListHeader.visibility = View.VISIBLE
    }

    private fun initAttendeeFloorMapToggle(holder: FloorMapListToggleViewHolder, position: Int) {
        val item: FloorMapListAdapterItem = getItem(position)
        // isExpanded only picks the label and caret direction. What a tap actually expands or
        // collapses is up to the handler's onToggleClicked.
        if (item.isExpanded) {
            holder.binding.tvShow.text = context.getString(R.string.generic_hide)
            holder.binding.ivToggle.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_ixsaren_caret_up, null))
        } else {
            holder.binding.tvShow.text = context.getString(R.string.generic_show)
            holder.binding.ivToggle.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_ixsaren_caret_down, null))
        }
        holder.itemView.setOnClickListener { handler.onToggleClicked() }
    }

    /**
     * ***************************************************************************************
     * Adapter Overrides
     * ***************************************************************************************
     */

    private fun getItem(position: Int): FloorMapListAdapterItem {
        // A position at or past itemCount returns a default FloorMapListAdapterItem instead of
        // indexing past currentList, so the row is built from that default item's type and fields.
        return if (position >= itemCount) {
            FloorMapListAdapterItem()
        } else {
            currentList[position] as FloorMapListAdapterItem
        }
    }

    /**
     * Returns the enum's int value; onCreateViewHolder and onBindViewHolder map it back with
     * fromValue.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.value
    }

    /**
     * Implemented by the screen hosting the list. The location, map or uploader id passed to each
     * callback is the one captured when that row was last bound.
     */
    interface InteractionHandler {
        fun onLocationClicked(location: FloorMapLocation)
        fun onMapClicked(map: FloorMap)
        fun onUploadFloorMapBtnClicked()
        fun onRequestFloorMapBtnClicked()
        fun onEmailSetupLinkClicked()
        fun onAttendeeUsernameClicked(uploaderPid: String)
        fun onToggleClicked()
    }
}
