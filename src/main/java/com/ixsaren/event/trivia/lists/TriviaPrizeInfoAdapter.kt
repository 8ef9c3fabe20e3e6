/*
 * Shows a trivia's prize details in a RecyclerView: a header with the start and end times, a rules
 * heading, numbered rules and a prize section with text and an optional image. Each
 * TriviaPrizeInfoAdapterItem's type value becomes the view type, which onCreateViewHolder turns
 * into a layout and holder and onBindViewHolder turns into the matching init method. The eventID
 * given to the adapter is passed along to every image load.
 */
package com.ixsaren.event.trivia.lists

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.network.FileGetter
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class TriviaPrizeInfoAdapter(private val context: Context,
                             private val items: List<TriviaPrizeInfoAdapterItem>,
                             private val eventID: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type that fromValue does not know is built as a Header holder.
        return when (TriviaPrizeInfoAdapterItem.Type.fromValue(viewType)) {
            TriviaPrizeInfoAdapterItem.Type.Header -> {
                val view = inflater.inflate(R.layout.item_trivia_prize_info_header, parent, false)
                ViewHolderTriviaPrizeInfoHeader(view)
            }
            TriviaPrizeInfoAdapterItem.Type.RulesHeader -> {
                val view = inflater.inflate(R.layout.item_trivia_prize_info_rules_header, parent, false)
                // The rules heading has no bound data, so a plain anonymous holder is enough and
                // its bind case is empty.
                object : RecyclerView.ViewHolder(view) { }
            }
            TriviaPrizeInfoAdapterItem.Type.Rule -> {
                val view = inflater.inflate(R.layout.item_trivia_intro_rule, parent, false)
                ViewHolderTriviaIntroRule(view)
            }
            TriviaPrizeInfoAdapterItem.Type.PrizeInfo -> {
                val view = inflater.inflate(R.layout.item_trivia_prize_info, parent, false)
                ViewHolderTriviaPrizeInfo(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from getItemViewType for the same position, so each cast matches
        // the holder that onCreateViewHolder made for that type.
        when (TriviaPrizeInfoAdapterItem.Type.fromValue(getItemViewType(position))) {
            TriviaPrizeInfoAdapterItem.Type.Header -> initHolderHeader(holder as ViewHolderTriviaPrizeInfoHeader, position)
            TriviaPrizeInfoAdapterItem.Type.RulesHeader -> {}
            TriviaPrizeInfoAdapterItem.Type.Rule -> initHolderRule(holder as ViewHolderTriviaIntroRule, position)
            TriviaPrizeInfoAdapterItem.Type.PrizeInfo -> initHolderPrizeInfo(holder as ViewHolderTriviaPrizeInfo, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // Out-of-range positions fall back to a default item
    private fun getItem(position: Int): TriviaPrizeInfoAdapterItem {
        return if (position >= items.size) TriviaPrizeInfoAdapterItem()
        else items[position]
    }

    private fun initHolderHeader(holder: ViewHolderTriviaPrizeInfoHeader, position: Int) {
        val item = getItem(position)
        // Both ends are formatted in the item's timeZoneId with the same pattern and joined by a
        // spaced dash.
        holder.tvTimeFrame.text = "${ParsingUtil.getDateTimeStringWithTimezone(item.triviaInfo.startTs, "MMM d, h:mm a", item.timeZoneId)}"+
                " \u2013 ${ParsingUtil.getDateTimeStringWithTimezone(item.triviaInfo.endTs, "MMM d, h:mm a", item.timeZoneId)}"
    }

    private fun initHolderRule(holder: ViewHolderTriviaIntroRule, position: Int) {
        val item = getItem(position)
        // For ruleIdx 3 the number view reads "3. ", followed by the rule text in its own view.
        holder.tvRuleNum.text = "${item.ruleIdx}. "
        holder.tvRuleText.text = item.ruleString
    }

    private fun initHolderPrizeInfo(holder: ViewHolderTriviaPrizeInfo, position: Int) {
        val item = getItem(position)
        holder.tvPrizeContent.text = item.triviaInfo.prize

        // An uploaded prize image id takes priority over a prizeImage string; with neither, the
        // image view is hidden, and each branch sets visibility because holders are reused.
        if (item.triviaInfo.prizeImageID.isNotEmpty()) {
            holder.ivPrize.visibility = View.VISIBLE
            // The result arrives through the callback; on failure setImageView gets a null source
            // along with the placeholder drawable.
            FileGetter.getS3File(context, item.triviaInfo.prizeImageID, object : FileGetter.Callback {
                override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                    UIUtil.setImageView(context, uri.toString(), R.drawable.ixsaren_image_placeholder, holder.ivPrize, eventID)
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    UIUtil.setImageView(context, null, R.drawable.ixsaren_image_placeholder, holder.ivPrize, eventID)
                }
            })
        } else if (item.triviaInfo.prizeImage.isNotEmpty()) {
            holder.ivPrize.visibility = View.VISIBLE
            UIUtil.setImageView(context, item.triviaInfo.prizeImage, R.drawable.ixsaren_image_placeholder, holder.ivPrize, eventID)
        } else {
            holder.ivPrize.visibility = View.GONE
        }
    }
}
