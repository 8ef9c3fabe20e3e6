package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * This class is an adapter for the Icebreaker Contest winners screen.
 *
 * We're simply toggling whether certain texts and views are visible, or not.
 */
class IcebreakerContestWinnersAdapter(val context: Context, private val items: List<IcebreakerContestWinnersAdapterItem>, private val eventID: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the Type.value returned by getItemViewType. An unknown code maps back to
        // Winner.
        return when(IcebreakerContestWinnersAdapterItem.Type.fromValue(viewType)) {
            IcebreakerContestWinnersAdapterItem.Type.Winner    -> ViewHolderIcebreakerContestWinner(inflater.inflate(R.layout.icebreaker_contest_winners_item_winner, viewGroup, false))
            IcebreakerContestWinnersAdapterItem.Type.Space     -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.icebreaker_contest_winners_item_space, viewGroup, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(IcebreakerContestWinnersAdapterItem.Type.fromValue(getItemViewType(position))) {
            // The cast holds because onCreateViewHolder picks the holder class from the same
            // fromValue mapping of the same view type.
            IcebreakerContestWinnersAdapterItem.Type.Winner    -> initHolderWinner(holder as ViewHolderIcebreakerContestWinner, position)
            IcebreakerContestWinnersAdapterItem.Type.Space     -> {}
        }
    }

    /**
     * This function gets an adapter item giving its position and returns the item.
     * If the position is invalid, then it returns a default adapter item.
     */
    private fun getItem(position: Int): IcebreakerContestWinnersAdapterItem = if (position >= items.size) IcebreakerContestWinnersAdapterItem()
    else items[position]

    /**
     * A position past the end yields a default item, whose type is Winner (code 0).
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.value

    override fun getItemCount(): Int = items.size

    private fun initHolderWinner(holder: ViewHolderIcebreakerContestWinner, position: Int) {
        val item = getItem(position)
        holder.apply {
            tvRank.text = context.getString(R.string.generic_hashPrependedNumber, item.rank)
            tvName.text = item.name
            // The plural form is picked by numReactions, and then the same number fills the
            // placeholder. In English, 1 selects the singular form.
            tvReactionsCount.text = String.format(context.resources.getQuantityString(R.plurals.icebreakerContest_reactionCount, item.numReactions), item.numReactions)
            UIUtil.setProfileImageView(context, item.pic, ivProfilePic, eventID)

            //If it's the 1st, 2nd, or 3rd place, then we display the cup. Otherwise we display the rank text.
            if (item.rank in 1..3) {
                // Ranks 1 to 3 show a trophy image. Rank 0 or 4 and above show the "#n" text set
                // above.
                tvRank.visibility = View.GONE
                ivRank.visibility = View.VISIBLE
                when(item.rank) {
                    1 -> ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_1st))
                    2 -> ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_2nd))
                    3 -> ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_3rd))
                }
            } else {
                // Both visibilities are set on every bind because holders are recycled. A view
                // hidden for one row would otherwise stay hidden for the next row.
                tvRank.visibility = View.VISIBLE
                ivRank.visibility = View.GONE
            }

            //This logic is for showing the icebreaker texts or not.
            //The icebreaker has 2 sets of texts, Question/Answer and SubQuestion/SubAnswer.
            //This logic is for determining which are non-empty and hence which to show.
            val qaGiven = if (item.question.trim().isEmpty() || item.answer.trim().isEmpty()) false else true
            // trim() means whitespace-only text counts as empty.
            val tqaGiven = if (item.subQuestion.trim().isEmpty() || item.subAnswer.trim().isEmpty()) false else true

            // The block is hidden only when neither pair is complete. If question is "Q", answer
            // is blank and the sub pair is filled, the question row shows and the answer row stays
            // hidden.
            if (!qaGiven && !tqaGiven) llIcebreaker.visibility = View.GONE
            else {
                llIcebreaker.visibility = View.VISIBLE

                if (item.question.trim().isEmpty()) {
                    tvQuestionTitle.visibility = View.GONE
                    tvQuestion.visibility = View.GONE
                } else {
                    tvQuestionTitle.visibility = View.VISIBLE
                    tvQuestion.visibility = View.VISIBLE
                    tvQuestion.text = item.question
                }

                if (item.answer.trim().isEmpty()) {
                    tvAnswerTitle.visibility = View.GONE
                    tvAnswer.visibility = View.GONE
                } else {
                    tvAnswerTitle.visibility = View.VISIBLE
                    tvAnswer.visibility = View.VISIBLE
                    tvAnswer.text = item.answer
                }

                // Unlike question and answer, which toggle separately, the sub pair is shown only
                // when both parts are non-empty.
                if (item.subQuestion.trim().isEmpty() || item.subAnswer.trim().isEmpty()) {
                    tvSubQuestion.visibility = View.GONE
                    tvSubAnswer.visibility = View.GONE
                } else {
                    tvSubQuestion.visibility = View.VISIBLE
                    tvSubQuestion.text = item.subQuestion
                    tvSubAnswer.visibility = View.VISIBLE
                    tvSubAnswer.text = item.subAnswer
                }
            }
        }
    }
}
