/*
 * Turns a flat list of TriviaResultAdapterItem rows into a RecyclerView of five row kinds: score
 * summary, answer header, question, option and footer. Each item's Type value doubles as its view
 * type, so onCreateViewHolder and onBindViewHolder switch on the same enum and must stay paired,
 * because binding casts the holder to the class created for that type. Question rows may start an
 * image fetch, and its callback writes to the holder only while the holder still shows a row with
 * the same imageID. The share button on the score row forwards to the caller's Handler.
 */
package com.ixsaren.event.trivia.lists

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.network.FileGetter
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * items is held by reference, not copied, so edits the caller makes to that list are read by later
 * binds; the caller still has to send RecyclerView's notify calls for rows to redraw.
 */
class TriviaResultAdapter(
    private val context: Context,
    private val items: MutableList<TriviaResultAdapterItem>,
    private val handler: Handler,
    private val eventID: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the context and reused to inflate every row.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Implemented by the list's owner; only the score row's share button calls it, and only when
     * the score is non-zero.
     */
    interface Handler {
        fun onShareBtnClicked()
    }

    /**
     * A position at or past the end yields a fresh default item, a YourResults row with zero score
     * and empty rank, so a lookup with a stale position still returns something instead of
     * throwing.
     */
    private fun getItem(position: Int): TriviaResultAdapterItem {
        return when (position >= items.size) {
            true -> TriviaResultAdapterItem()
            false -> items[position]
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------
    override fun getItemCount(): Int {
        // The default item that getItem builds for out-of-range positions is never counted here.
        return items.size
    }

    /**
     * The enum's numeric value, 0 to 4, is handed to RecyclerView and decoded again with
     * Type.fromValue.
     */
    override fun getItemViewType(position: Int): Int {
        return this.getItem(position).type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = TriviaResultAdapterItem.Type.fromValue(viewType)
        return when (type) {
            TriviaResultAdapterItem.Type.YourResults -> ViewHolderTriviaResultYourResults(inflater.inflate(R.layout.item_trivia_result_your_results, parent, false))
            // AnswerHeader gets a bare anonymous holder because nothing in its layout is bound.
            TriviaResultAdapterItem.Type.AnswerHeader -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_trivia_result_answer_header, parent, false)){}
            TriviaResultAdapterItem.Type.Question -> ViewHolderTriviaResultQuestion(inflater.inflate(R.layout.item_trivia_result_question, parent, false))
            TriviaResultAdapterItem.Type.Option -> ViewHolderTriviaResultOption(inflater.inflate(R.layout.item_trivia_result_option, parent, false))
            TriviaResultAdapterItem.Type.Footer -> ViewHolderTriviaResultFooter(inflater.inflate(R.layout.item_trivia_result_footer, parent, false))
        }
    }

    /**
     * The casts below hold only because onCreateViewHolder builds exactly that holder class for
     * the same type, so a new Type needs a branch in both switches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = TriviaResultAdapterItem.Type.fromValue(this.getItemViewType(position))

        when (type) {
            TriviaResultAdapterItem.Type.YourResults -> this.initHolderYourResults(holder as ViewHolderTriviaResultYourResults, position)
            TriviaResultAdapterItem.Type.AnswerHeader -> { }
            TriviaResultAdapterItem.Type.Question -> this.initHolderQuestion(holder as ViewHolderTriviaResultQuestion, position)
            TriviaResultAdapterItem.Type.Option -> this.initHolderOption(holder as ViewHolderTriviaResultOption, position)
            TriviaResultAdapterItem.Type.Footer -> this.initHolderFooter(holder as ViewHolderTriviaResultFooter, position)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Init Holders
    // ---------------------------------------------------------------------------------------------
    private fun initHolderYourResults(holder: ViewHolderTriviaResultYourResults, position: Int) {
        // Fills the score, same-score and rank lines, then decides whether the share button shows.
        val item = getItem(position)

        // With boldStart at 0 and SPAN_INCLUSIVE_EXCLUSIVE, text appended after the span's end
        // falls outside it, so only the prefix is bold; let returns the last append, which is the
        // builder itself.
        holder.tvScore.text = SpannableStringBuilder().let {
            val boldStart = it.length
            it.append(this.context.getString(R.string.trivia_score_prefix))
            it.setSpan(StyleSpan(Typeface.BOLD), boldStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.append(' ').append(this.context.getString(R.string.trivia_score, item.score, item.total))
        }

        val rank = ParsingUtil.stringToInt(item.rank)
        // The same-score line needs a perfect or shared score plus a positive rank; e.g. 10 of 10
        // with sameScore 0 and rank 2 shows it with 0, while 6 of 10 with sameScore 0 hides it.
        // Both hide branches matter because a recycled holder may still be VISIBLE from its last
        // row.
        if (item.score == item.total || item.sameScore > 0) {
            if (rank > 0) {
                holder.tvSameScore.visibility = View.VISIBLE
                holder.tvSameScore.text = this.context.getString(R.string.trivia_result_sameScore, item.sameScore)
            } else {
                holder.tvSameScore.visibility = View.GONE
            }
        } else {
            holder.tvSameScore.visibility = View.GONE
        }

        // Uses the same bold-prefix pattern; the inner let ends in append on both branches, so the
        // builder is what lands in tvRank.
        holder.tvRank.text = SpannableStringBuilder().let {
            val boldStart = it.length
            it.append(this.context.getString(R.string.trivia_rank_prefix))
            it.setSpan(StyleSpan(Typeface.BOLD), boldStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // A rank of 0 or below shows generic_na followed by the admin note in parentheses
            // instead of a number.
            it.append(" ").let { p ->
                if (rank > 0) {
                    p.append(this.context.getString(R.string.generic_hashPrependedNumber, rank))
                } else {
                    val text = this.context.getString(R.string.generic_na)
                    val adminNote = "(" + this.context.getString(R.string.trivia_rank_admin_note) + ")"
                    p.append(text).append(" ").append(adminNote)
                }
            }
        }

        // Hide the share button when the score is zero.
        if (item.score == 0) {
            holder.btnShare.visibility = View.GONE
        } else {
            holder.btnShare.visibility = View.VISIBLE
            // The listener is set only on the visible branch, and it reaches the handler without
            // passing any item data.
            holder.btnShare.setOnClickListener { this.handler.onShareBtnClicked() }
        }
    }

    private fun initHolderQuestion(holder: ViewHolderTriviaResultQuestion, position: Int) {
        // Chooses between a fetched image by imageID, the item's image field, or no image, in that
        // order of preference.
        val item = getItem(position)

        holder.tvQuestionNum.text = item.idxString
        holder.tvQuestionText.text = item.question

        if (item.imageID.isNotEmpty()) {
            // Wait for the download of S3 image.
            holder.ivImage.visibility = View.VISIBLE
            // The placeholder goes in first so a recycled holder does not keep the previous row's
            // picture while waiting. Visibility is reset as well, since the holder may have been
            // GONE for an image-less row.
            UIUtil.setImageView(this.context,
                null,
                R.drawable.ixsaren_image_placeholder,
                holder.ivImage)

            // The holder may be rebound to another row before a callback arrives, so each callback
            // checks isBoundTo before touching the view.
            FileGetter.getS3File(this.context,
                item.imageID,
                object : FileGetter.Callback {
                    override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                        if (!this@TriviaResultAdapter.isBoundTo(holder, item.imageID)) return
                        UIUtil.setImageView(this@TriviaResultAdapter.context,
                            "$uri",
                            R.drawable.ixsaren_image_placeholder,
                            holder.ivImage)
                    }

                    // On failure, the placeholder is set again, not the image field.
                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        if (!this@TriviaResultAdapter.isBoundTo(holder, item.imageID)) return
                        UIUtil.setImageView(this@TriviaResultAdapter.context,
                            null,
                            R.drawable.ixsaren_image_placeholder,
                            holder.ivImage)
                    }
                })
        } else if (item.image.isNotEmpty()) {
            // If no new S3 image is found show the old image if there's any
            holder.ivImage.visibility = View.VISIBLE
            // This fallback passes eventID to setImageView, which the fetched-uri branch does not.
            UIUtil.setImageView(this.context,
                item.image,
                R.drawable.ixsaren_image_placeholder,
                holder.ivImage,
                this.eventID)
        } else {
            // If we reach here, it means no S3 file is uploaded and there's no old image.
            // So we directly display no image.
            holder.ivImage.visibility = View.GONE
        }
    }

    /**
     * True while the holder has a real adapter position whose item carries this imageID;
     * NO_POSITION means the holder is not tied to any row. Two rows sharing one imageID both pass,
     * and they would show the same image.
     */
    private fun isBoundTo(holder: RecyclerView.ViewHolder, imageID: String): Boolean {
        val pos = holder.adapterPosition
        return pos != RecyclerView.NO_POSITION && this.getItem(pos).imageID == imageID
    }

    /**
     * Builds the option line and bolds the whole line when the option is the correct one.
     */
    private fun initHolderOption(holder: ViewHolderTriviaResultOption, position: Int) {
        // Show the option, and highlight the correct one.
        val item = this.getItem(position)
        // e.g. idxString "B" and option "Paris" give "B Paris"; a correct option is wrapped by
        // trivia_correctAnswer and bolded from 0 to the end, since that is the only append.
        val text = item.idxString + " " + item.option
        if (item.isCorrect) {
            holder.tvOption.text = SpannableStringBuilder().also {
                val boldStart = it.length
                it.append(this.context.getString(R.string.trivia_correctAnswer, text))
                it.setSpan(StyleSpan(Typeface.BOLD), boldStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            holder.tvOption.text = text
        }
    }

    /**
     * Shows the user's answer only if they answered, in bold and coloured by correctness, plus the
     * share of players who got it right.
     */
    private fun initHolderFooter(holder: ViewHolderTriviaResultFooter, position: Int) {
        val item = this.getItem(position)

        if (item.userAnswered) {
            holder.tvCorrectAnswer.visibility = View.VISIBLE
            val answer = item.idxString + " " + item.option
            // A correct answer uses success_50 and an incorrect one alert_50, and both replace
            // whatever colour a recycled holder had.
            if (item.isCorrect) {
                holder.tvCorrectAnswer.text = SpannableStringBuilder().also {
                    val boldStart = it.length
                    it.append(this.context.getString(R.string.trivia_correctlyAnswered, answer))
                    it.setSpan(StyleSpan(Typeface.BOLD), boldStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                holder.tvCorrectAnswer.setTextColor(this.context.getColor(R.color.success_50))
            } else {
                holder.tvCorrectAnswer.text = SpannableStringBuilder().also {
                    val boldStart = it.length
                    it.append(this.context.getString(R.string.trivia_incorrectlyAnswered, answer))
                    it.setSpan(StyleSpan(Typeface.BOLD), boldStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                holder.tvCorrectAnswer.setTextColor(this.context.getColor(R.color.alert_50))
            }
        } else {
            holder.tvCorrectAnswer.visibility = View.GONE
        }
        // The percentage line is set for every footer, whether or not the user answered.
        holder.tvPercentageCorrect.text = this.context.getString(R.string.trivia_percent_answered, item.percentageCorrect)
    }
}
