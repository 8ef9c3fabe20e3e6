/*
 * Shows a list that mixes one header row, reporting how many trivia games were played, with trivia
 * game cards, in a RecyclerView. getItemViewType reads each item's type value. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the recycled holder to that kind and
 * fills it. A card is filled in a fixed order: logo and title, attendee line, badges, prize, tag,
 * then button. Button clicks are passed to the InteractionHandler with the game that was bound to
 * that card.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemExhibitorTriviaListPlayCountBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaListTriviaGameBinding
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.view_models.ExhibitorTriviaListViewModel
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Displays a list of trivia games exhibitors have for an event.
 * Please be aware that this adapter has two cell types -- trivia card
 * and trivia count header.
 */
class ExhibitorTriviaListAdapter(@NonNull val context: Context,
                                 @NonNull private val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context) {
    /**
     * Receives clicks from a card's single button, and each call carries the game that the card
     * showed when it was last bound.
     */
    interface InteractionHandler {
        /**
         * Called by the button on cards whose game was not played, whether it has ended or not.
         */
        fun onViewGameButtonClicked(game: ExhibitorTriviaGame)
        /**
         * Called only when the bound game has hasParticipated set.
         */
        fun onViewScoreButtonClicked(game: ExhibitorTriviaGame)
    }

    @NonNull
    @Override
    override fun onCreateViewHolder(@NonNull viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps any value other than 0 or 1 to TRIVIA_GAME, so this when needs no else
        // branch.
        val type = ExhibitorTriviaListAdapterItem.Type.fromValue(viewType)
        return when(type) {
            ExhibitorTriviaListAdapterItem.Type.PLAY_COUNT -> {
                getViewHolderPlayCount(viewGroup)
            }
            ExhibitorTriviaListAdapterItem.Type.TRIVIA_GAME -> {
                getViewHolderTriviaGame(viewGroup)
            }
        }
    }

    @Override
    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        // Works out the type again from the position, so the cast below matches the holder that
        // onCreateViewHolder made for the same view type.
        val type = ExhibitorTriviaListAdapterItem.Type.fromValue(getItemViewType(position))
        when(type) {
            ExhibitorTriviaListAdapterItem.Type.PLAY_COUNT -> {
                initHolderPlayCount(holder as ViewHolderExhibitorTriviaListPlayCount, position)
            }
            ExhibitorTriviaListAdapterItem.Type.TRIVIA_GAME -> {
                initHolderTriviaGame(holder as ViewHolderExhibitorTriviaListTriviaGame, position)
            }
        }
    }

    //region handle view holder - play count

    /**
     * Initialize a view holder that displays trivia count header
     */
    @NonNull
    private fun getViewHolderPlayCount(@NonNull viewGroup: ViewGroup): ViewHolderExhibitorTriviaListPlayCount {
        val binding = ItemExhibitorTriviaListPlayCountBinding.inflate(inflater, viewGroup, false)
        return ViewHolderExhibitorTriviaListPlayCount(binding)
    }

    /**
     * Display trivia count header, with the number of games played out of the total.
     */
    private fun initHolderPlayCount(@NonNull holder: ViewHolderExhibitorTriviaListPlayCount,
                                    position: Int) {
        val item = getItem(position)
        // Equal counts, including 0 of 0, use the "all played" text. Otherwise the remaining count
        // is also passed in: for example, 3 played of 5 gives 5 - 3 = 2.
        holder.binding.tvPlayCount.setText(if (item.numGamesPlayed == item.numGamesTotal) {
            TextUtil.getText(context, R.string.exhibitorTrivia_triviaList_gamesPlayed_all,
                item.numGamesPlayed, item.numGamesTotal)
        } else {
            TextUtil.getText(context, R.string.exhibitorTrivia_triviaList_gamesPlayed,
                item.numGamesPlayed, item.numGamesTotal, (item.numGamesTotal - item.numGamesPlayed))
        })
    }

    //endregion

    //region handle view holder - trivia game

    /**
     * Initialize a view holder that displays trivia card
     */
    @NonNull
    private fun getViewHolderTriviaGame(@NonNull viewGroup: ViewGroup): ViewHolderExhibitorTriviaListTriviaGame {
        val binding = ItemExhibitorTriviaListTriviaGameBinding.inflate(inflater, viewGroup, false)
        return ViewHolderExhibitorTriviaListTriviaGame(binding)
    }

    /**
     * Display trivia card
     */
    private fun initHolderTriviaGame(@NonNull holder: ViewHolderExhibitorTriviaListTriviaGame,
                                     position: Int) {
        // Past the end of the list, getItem returns a default item holding a default
        // ExhibitorTriviaGame, so the lines below still have a game to read.
        val item = getItem(position)
        val game = item.game

        // Set exhibitor's logo and trivia title
        UIUtil.setImageView(context, game.exhibitorLogo, R.drawable.exhibitor_logo_default, holder.binding.ivLogo)
        holder.binding.tvExhibitorTriviaName.setText(game.title)

        // Set number of players
        if (game.status == ExhibitorTriviaGame.Status.NOT_STARTED ||
                game.hasParticipated) {
            holder.binding.llCountAttendees.visibility = View.GONE
        } else if (game.countAttendees > ExhibitorTriviaListViewModel.MAX_COUNT_ATTENDEES_TO_SHOW) {
            holder.binding.llCountAttendees.visibility = View.VISIBLE
            // Shown again here because a recycled holder may still have the icon hidden from the
            // "play now" branch.
            holder.binding.ivCountAttendees.visibility = View.VISIBLE
            holder.binding.tvCountAttendees.setText(if (game.status == ExhibitorTriviaGame.Status.OPEN) {
                // OPEN games use the subtitle text with the literal "10+". Other statuses use the
                // generic "N+ players" text formatted with MAX_COUNT_ATTENDEES_TO_SHOW.
                context.getString(R.string.exhibitorTrivia_nPlayed_cellSubtitle, "10+")
            } else {
                (context.getString(R.string.generic_nPlusPlayers, ExhibitorTriviaListViewModel.MAX_COUNT_ATTENDEES_TO_SHOW))
            })
        } else if (game.countAttendees >= ExhibitorTriviaListViewModel.MIN_COUNT_ATTENDEES_TO_SHOW_COUNT) {
            holder.binding.llCountAttendees.visibility = View.VISIBLE
            holder.binding.ivCountAttendees.visibility = View.VISIBLE
            holder.binding.tvCountAttendees.setText(if (game.status == ExhibitorTriviaGame.Status.OPEN) {
                context.getString(R.string.exhibitorTrivia_nPlayed_cellSubtitle, game.countAttendees.toString())
            } else {
                // The count is passed twice: the first picks the plural form and the second fills
                // the format argument.
                context.getResources().getQuantityString(R.plurals.generic_nPlayers, game.countAttendees, game.countAttendees)
            })
        } else {
            if(game.status == ExhibitorTriviaGame.Status.OPEN) {
                holder.binding.llCountAttendees.visibility = View.VISIBLE
                // Only the text is shown in this branch. The icon is hidden because there is no
                // count to go with it.
                holder.binding.ivCountAttendees.visibility = View.GONE
                holder.binding.tvCountAttendees.setText(context.getString(R.string.exhibitorTrivia_triviaList_playNow))
            }else{
                holder.binding.llCountAttendees.visibility = View.GONE
            }
        }

        // Show "Not Started" or "Played"
        holder.binding.tvNotStarted.setVisibility(if (game.status == ExhibitorTriviaGame.Status.NOT_STARTED) View.VISIBLE else View.GONE)
        // These two badges are set on their own, so a played game that is also NOT_STARTED would
        // show both.
        holder.binding.tvPlayed.setVisibility(if (game.hasParticipated) View.VISIBLE else View.GONE)

        // Update prize
        holder.binding.tvPrizeText.setText(context.getString(R.string.exhibitorTriviaCard_prizeLabel, game.prizeName))

        // Configure game label
        configureTriviaGameTag(holder, game)

        // Configure game button
        configureTriviaGameButton(holder, game)
    }

    /**
     * Configure the tag on a trivia card
     */
    private fun configureTriviaGameTag(@NonNull holder: ViewHolderExhibitorTriviaListTriviaGame,
                                       @NonNull game: ExhibitorTriviaGame) {
        // Checked first, so an upcoming game gets the "upcoming" tag even if hasParticipated is
        // set. Every branch sets both the tag and the root background, because a recycled holder
        // keeps whatever the previous game left there.
        if (game.status === ExhibitorTriviaGame.Status.NOT_STARTED) {
            holder.binding.wlTag.setVisibility(View.VISIBLE)
            holder.binding.wlTag.updateStyle(IxsarenLabel.Style.Outlined)
            holder.binding.wlTag.setColor(IxsarenLabel.Color.Orange)
            holder.binding.wlTag.updateLabelText(context.getString(R.string.generic_upcoming))
            holder.binding.llRoot.setBackground(AppCompatResources.getDrawable(context, R.color.white))
        } else if (game.status === ExhibitorTriviaGame.Status.OPEN &&
                !game.hasParticipated) {
            holder.binding.wlTag.setVisibility(View.VISIBLE)
            holder.binding.llRoot.setBackground(AppCompatResources.getDrawable(context, R.color.white))
            holder.binding.wlTag.updateStyle(IxsarenLabel.Style.Solid)
            if (game.isOld) {
                holder.binding.wlTag.setColor(IxsarenLabel.Color.Green)
                holder.binding.wlTag.updateLabelText(context.getString(R.string.home_networkTable_liveNow))
            } else {
                holder.binding.wlTag.setColor(IxsarenLabel.Color.Red)
                holder.binding.wlTag.updateLabelText(context.getString(R.string.generic_new))
            }
        } else if (game.hasParticipated) {
            holder.binding.wlTag.setVisibility(View.VISIBLE)
            holder.binding.wlTag.updateStyle(IxsarenLabel.Style.Outlined)
            holder.binding.wlTag.setColor(IxsarenLabel.Color.Grey)
            holder.binding.wlTag.updateLabelText(context.getString(R.string.generic_played))
            holder.binding.llRoot.setBackground(AppCompatResources.getDrawable(context, R.color.neutral_80))
        } else if (game.status.isEnded) {
            holder.binding.wlTag.setVisibility(View.VISIBLE)
            holder.binding.wlTag.updateStyle(IxsarenLabel.Style.Solid)
            holder.binding.wlTag.setColor(IxsarenLabel.Color.Grey)
            holder.binding.wlTag.updateLabelText(context.getString(R.string.generic_ended))
            holder.binding.llRoot.setBackground(AppCompatResources.getDrawable(context, R.color.white))
        } else {
            // Any other status hides the tag but still resets the background to white.
            holder.binding.wlTag.setVisibility(View.GONE)
            holder.binding.llRoot.setBackground(AppCompatResources.getDrawable(context, R.color.white))
        }
    }

    /**
     * Display either "view game" or "my score" button on trivia card
     */
    private fun configureTriviaGameButton(@NonNull holder: ViewHolderExhibitorTriviaListTriviaGame,
                                          @NonNull game: ExhibitorTriviaGame) {
        // hasParticipated is checked before isEnded, so a played game always offers "my score" and
        // never "view game".
        if (game.hasParticipated) {
            holder.binding.btnView.setLabel(context.getString(R.string.exhibitorDetail_trivia_button_viewMyScore))
            // The end icon is cleared here because a recycled holder may still show the arrow set
            // by the last branch.
            holder.binding.btnView.setIconEnd(null)
            holder.binding.btnView.setStyle(IxsarenButton.Style.Outlined)
            holder.binding.btnView.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue)
            holder.binding.btnView.setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue)
            // A new listener is set on every bind, so a recycled button never reports the game it
            // showed before.
            holder.binding.btnView.setOnClickListener(View.OnClickListener {
                handler.onViewScoreButtonClicked(game)
            })
        } else if (game.status.isEnded) {
            holder.binding.btnView.setLabel(context.getString(R.string.exhibitorTriviaCard_viewGameBtn))
            holder.binding.btnView.setIconEnd(null)
            // Ended games keep the "view game" action but use a grey style and no arrow, to set
            // them apart from playable games.
            holder.binding.btnView.setStyle(IxsarenButton.Style.Contained)
            holder.binding.btnView.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenLightGrey)
            holder.binding.btnView.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDarkGrey)
            holder.binding.btnView.setOnClickListener(View.OnClickListener {
                handler.onViewGameButtonClicked(game)
            })
        } else {
            holder.binding.btnView.setLabel(context.getString(R.string.exhibitorTriviaCard_viewGameBtn))
            holder.binding.btnView.setIconEnd(AppCompatResources.getDrawable(context, R.drawable.ic_ixsaren_arrow_right))
            holder.binding.btnView.setStyle(IxsarenButton.Style.Contained)
            holder.binding.btnView.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue)
            holder.binding.btnView.setSpecializedContentColor(IxsarenButton.Tint.White)
            holder.binding.btnView.setOnClickListener(View.OnClickListener {
                handler.onViewGameButtonClicked(game)
            })
        }
    }

    //endregion

    //region handle cell type

    /**
     * Get the adapter item at specific position.
     * If position given is at or beyond the end of the list of items or adapter is empty,
     * it will return an empty item.
     */
    @NonNull
    private fun getItem(position: Int): ExhibitorTriviaListAdapterItem {
        // Positions at or past getItemCount return a new default item, which has TRIVIA_GAME type,
        // zero counts and a default game, instead of reading past the list.
        if (position >= getItemCount()) {
            return ExhibitorTriviaListAdapterItem()
        }

        val item = currentList.get(position)
        // Assumes every element of the inherited currentList is an ExhibitorTriviaListAdapterItem.
        // Any other element type would throw a ClassCastException here.
        return (item as ExhibitorTriviaListAdapterItem)
    }

    /**
     * Get type of the cell at given position
     */
    @Override
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Returns 0 for the play count header and 1 for a game card. onCreateViewHolder and
        // onBindViewHolder turn this value back into a Type with fromValue.
        return item.type.value
    }

    //endregion
}
