package com.ixsaren.event.expo

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.agenda.lists.details.ViewHolderHandoutInfo
import com.ixsaren.attendees.lists.ViewHolderItemCustomField
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ExhibitorDetailListItemTriviaGameBinding
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem
import com.ixsaren.event.expo.lists.ViewHolderExhibitorDetailTriviaGame
import com.ixsaren.event.expo.lists.ViewHolderLiveStream
import com.ixsaren.event.expo.lists.ViewHolderRecordedVideo
import com.ixsaren.event.expo.lists.ViewHolderStaffsList
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ExhibitorDetailFragment : Fragment(),
        PopupAttendeeListAdapter.UIInteractionHandler,
        SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    enum class Type {
        ExhibitorDetail,
        BoothExample
    }

    private var mItems                                             : List<ExhibitorDetailAdapterItem> = ArrayList()

    /**
     * One row per item, with the row layout chosen by the item's Type value.
     */
    inner class ExhibitorDetailListAdapter(private val mContext: Context,
                                           private val mValues: List<ExhibitorDetailAdapterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Built once per adapter from the context it was given, and reused for every row it
        // inflates.
        private val layoutInflater = LayoutInflater.from(mContext)

        override fun getItemViewType(position: Int): Int {
            // Positions outside 0 until mValues.size fall back to the Header type.
            if (position in 0..mValues.size - 1) {
                return mItems[position].type.value
            }
            return ExhibitorDetailAdapterItem.Type.Header.value
        }

        override fun getItemCount(): Int {
            return mValues.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = mValues[position]

            // The view type is read again here rather than taken from the holder, so each branch's
            // cast only holds if onCreateViewHolder built the matching holder class for the same
            // Type.
            val viewType = ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position))

            when (viewType) {
                ExhibitorDetailAdapterItem.Type.Header ->          { initHolderHeader(item, holder as ViewHolderHeader) }
                ExhibitorDetailAdapterItem.Type.AdditionalInfo ->  { initHolderAdditionalInfo(item, position, holder as ViewHolderItemCustomField) }
                ExhibitorDetailAdapterItem.Type.Interaction ->     { initHolderInteraction(item, holder as ViewHolderInteraction) }
                ExhibitorDetailAdapterItem.Type.Title ->           { initHolderTitle(item, holder as ViewHolderListTile) }
                ExhibitorDetailAdapterItem.Type.Company ->         { initHolderCompany(item, holder as ViewHolderCompany) }
                ExhibitorDetailAdapterItem.Type.Photo ->           { initHolderPhoto(item, holder as ViewHolderPhoto) }
                ExhibitorDetailAdapterItem.Type.StaffList ->       { initHolderStaffsList(item, holder as ViewHolderStaffsList) }
                ExhibitorDetailAdapterItem.Type.ContactInfo ->     { initHolderContactInfo(item, holder as ViewHolderContactInfo) }
                ExhibitorDetailAdapterItem.Type.RaffleCoupon ->    { initHolderSendRaffleCoupon(item, holder as ViewHolderRaffle) }
                ExhibitorDetailAdapterItem.Type.LiveStream ->      { initHolderLiveStream(item, holder as ViewHolderLiveStream) }
                ExhibitorDetailAdapterItem.Type.RecordedVideo ->   { initHolderRecordedVideo(item, holder as ViewHolderRecordedVideo) }
                ExhibitorDetailAdapterItem.Type.SendContact ->     { initHolderSendContact(item, holder as ViewHolderSendContact) }
                ExhibitorDetailAdapterItem.Type.Handouts ->        { initHolderHandout(item, holder as ViewHolderHandoutInfo) }
                ExhibitorDetailAdapterItem.Type.TriviaGame ->      { initHolderTriviaGame(item, holder as ViewHolderExhibitorDetailTriviaGame) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemType = ExhibitorDetailAdapterItem.Type.fromValue(viewType)

            // Every Type needs a branch both here and in onBindViewHolder. The holder class
            // created here must be the one cast to there, or binding throws ClassCastException.
            when (itemType) {
                ExhibitorDetailAdapterItem.Type.Header ->           { return ViewHolderHeader(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_header, parent, false)) }
                ExhibitorDetailAdapterItem.Type.AdditionalInfo ->   { return ViewHolderItemCustomField(layoutInflater.inflate(R.layout.detail_custom_field_item, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Interaction ->      { return ViewHolderInteraction(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_action, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Title ->            { return ViewHolderListTile(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_title, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Company ->          { return ViewHolderCompany(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_company, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Photo ->            { return ViewHolderPhoto(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_photo, parent, false)) }
                ExhibitorDetailAdapterItem.Type.StaffList ->        { return ViewHolderStaffsList(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_staffs, parent, false)) }
                ExhibitorDetailAdapterItem.Type.ContactInfo ->      { return ViewHolderContactInfo(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_contact, parent, false)) }
                ExhibitorDetailAdapterItem.Type.RaffleCoupon ->     { return ViewHolderRaffle(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_raffle, parent, false)) }
                ExhibitorDetailAdapterItem.Type.LiveStream ->       { return ViewHolderLiveStream(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_live_stream, parent, false)) }
                ExhibitorDetailAdapterItem.Type.RecordedVideo ->    { return ViewHolderRecordedVideo(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_recorded_video, parent, false)) }
                ExhibitorDetailAdapterItem.Type.SendContact ->      { return ViewHolderSendContact(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_mycontact, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Handouts ->         { return ViewHolderHandoutInfo(layoutInflater.inflate(R.layout.agenda_row_session_details_doc, parent, false)) }
                // The trivia card holder takes a view binding instead of a raw inflated view, and
                // is not attached to the parent.
                ExhibitorDetailAdapterItem.Type.TriviaGame -> { return ViewHolderExhibitorDetailTriviaGame(ExhibitorDetailListItemTriviaGameBinding.inflate(layoutInflater, parent, false)) }
            }
        }

        // =============================================================================================================================================
        // ViewHolders
        // =============================================================================================================================================
        private inner class ViewHolderListTile(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
        }

        private fun initHolderTriviaGame(item: ExhibitorDetailAdapterItem, holder: ViewHolderExhibitorDetailTriviaGame) {
            // Items without a trivia game are left unbound.
            val game = item.exhibitorTriviaGame ?: return

            holder.binding.ivBanner.background = ColorDrawable(ParsingUtil.stringToColorInt(game.brandingColor))

            // Prize text and the "played" text are shown in turn, never both.
            holder.binding.tvPrize.visibility = (if (!game.hasParticipated) View.VISIBLE else View.GONE)
            holder.binding.tvPrize.text = mContext.getString(R.string.exhibitorTriviaCard_prizeLabel, game.prizeName)
            holder.binding.tvPlayed.visibility = (if (game.hasParticipated) View.VISIBLE else View.GONE)

            // Player count
            if (game.status == ExhibitorTriviaGame.Status.NOT_STARTED || game.hasParticipated) {
                // Don't show player count when game hasn't started yet.
                // Don't show player count when player has already participated.
                holder.binding.llCountAttendees.visibility = View.GONE
            } else {
                // Counts above 10 are capped and shown as "10+", so 37 players display as "10+"
                // whether the game is open or closed.
                if (game.countAttendees > 10){
                    holder.binding.llCountAttendees.visibility = View.VISIBLE
                    holder.binding.ivCountAttendees.visibility = View.VISIBLE
                    holder.binding.tvCountAttendees.text =      if (game.status == ExhibitorTriviaGame.Status.OPEN) getString(R.string.exhibitorTrivia_nPlayed_cellSubtitle,
                            "10+"
                    )
                    else getString(R.string.generic_nPlusPlayers, 10)
                } else if (game.countAttendees in 5..10){
                    holder.binding.llCountAttendees.visibility = View.VISIBLE
                    holder.binding.ivCountAttendees.visibility = View.VISIBLE
                    holder.binding.tvCountAttendees.text =      if (game.status == ExhibitorTriviaGame.Status.OPEN) getString(R.string.exhibitorTrivia_nPlayed_cellSubtitle,
                            game.countAttendees.toString()
                    )
                    else {
                        resources.getQuantityString(
                                R.plurals.generic_nPlayers,
                                game.countAttendees,
                                game.countAttendees
                        )
                    }
                }else if (game.status == ExhibitorTriviaGame.Status.OPEN) {
                    holder.binding.llCountAttendees.visibility = View.VISIBLE
                    holder.binding.ivCountAttendees.visibility = View.GONE
                    holder.binding.tvCountAttendees.text = getString(R.string.exhibitorTrivia_triviaList_playNow)
                }else {
                    holder.binding.llCountAttendees.visibility = View.GONE
                }
            }

            // Status label
            holder.binding.labelUpcoming.visibility = View.GONE
            holder.binding.labelLive.visibility = View.GONE
            holder.binding.labelPlayed.visibility = View.GONE
            holder.binding.labelEnded.visibility = View.GONE

            // Branch order sets priority. NOT_STARTED wins even if hasParticipated is set, and a
            // played game shows "played" rather than "ended".
            if (game.status == ExhibitorTriviaGame.Status.NOT_STARTED) {
                holder.binding.labelUpcoming.visibility = View.VISIBLE
            } else if (game.status == ExhibitorTriviaGame.Status.OPEN && !game.hasParticipated) {
                holder.binding.labelLive.visibility = View.VISIBLE
            } else if (game.hasParticipated) {
                // If game has finished, player has done with it anyway.
                holder.binding.labelPlayed.visibility = View.VISIBLE
            } else if (game.status.isEnded()) {
                holder.binding.labelEnded.visibility = View.VISIBLE
            }
            // Shown only while the game is NOT_STARTED or OPEN and the user has not played yet.
            holder.binding.labelWinAPrize.visibility = if (!(game.status == ExhibitorTriviaGame.Status.NOT_STARTED || game.status == ExhibitorTriviaGame.Status.OPEN) || game.hasParticipated) View.GONE else View.VISIBLE

            // View rules
            holder.binding.btnViewRules.visibility = if (game.hasParticipated) View.VISIBLE else View.GONE
            // The listener is set even while the button is hidden, so it is ready when the holder
            // is reused for a played game.
            holder.binding.btnViewRules.setOnClickListener {
                onExhibitorTriviaViewRulesButtonClicked(
                        game
                )
            }

            // View game/score
            if (!game.hasParticipated && !game.status.isEnded()) {
                holder.binding.btnView.setLabel(mContext.getString(R.string.exhibitorTriviaCard_viewGameBtn))
                holder.binding.btnView.setIconEnd(AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.ic_ixsaren_arrow_right
                ))
                holder.binding.btnView.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue)
                holder.binding.btnView.setSpecializedContentColor(IxsarenButton.Tint.White)
                holder.binding.btnView.setOnClickListener {
                    onExhibitorTriviaViewGameButtonClicked(
                            game
                    )
                }
            } else {
                holder.binding.btnView.setLabel(if (game.hasParticipated) mContext.getString(R.string.exhibitorDetail_trivia_button_viewMyScore) else mContext.getString(R.string.exhibitorTriviaCard_viewGameBtn))
                // Clears the arrow icon the active branch may have set on this reused button.
                holder.binding.btnView.setIconEnd(null)
                holder.binding.btnView.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenLightGrey)
                holder.binding.btnView.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDarkGrey)
                holder.binding.btnView.setOnClickListener {
                    if (game.hasParticipated) {
                        onExhibitorTriviaViewScoreButtonClicked(
                                game
                        )
                    } else {
                        onExhibitorTriviaViewGameButtonClicked(
                                game
                        )
                    }
                }
            }

        }

    }
}
