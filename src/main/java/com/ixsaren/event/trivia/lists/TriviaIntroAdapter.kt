/*
 * Drives the RecyclerView for the trivia intro screen. The rows are a header image, a header with
 * the title, start and end times and the attendee count, a rules heading, numbered rules, and
 * prize details. View types travel as TriviaIntroAdapterItem.Type values and are turned back with
 * fromValue, both when creating holders and when binding them, so the holder class and the cast
 * must stay paired for each type. The prize image is fetched through FileGetter when an image ID
 * is present, and otherwise loaded straight from a URL. The eventID is passed along to each image
 * load.
 */
package com.ixsaren.event.trivia.lists

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.network.FileGetter
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

@StabilityInferred(parameters = 0)
class TriviaIntroAdapter(
    private val context: Context,
    private val items: List<TriviaIntroAdapterItem>,
    private val eventID:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Created once from the constructor context and shared by every inflation in
     * onCreateViewHolder.
     */
    private val    inflater:LayoutInflater = LayoutInflater.from(context);

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because the when is used as an expression over the enum, every Type constant must have a
        // branch, or this stops compiling.
        val type = TriviaIntroAdapterItem.Type.fromValue(viewType)
        return when(type){
            TriviaIntroAdapterItem.Type.HeaderImage-> // HeaderImage doesn't need to be updated with a view holder
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_trivia_intro_header_image,parent,false)) {}

            TriviaIntroAdapterItem.Type.Header -> // For title, time, attendee count
            ViewHolderTriviaIntroHeader(inflater.inflate(R.layout.item_trivia_intro_header, parent, false))

            TriviaIntroAdapterItem.Type.RulesHeader -> // Rules section header
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_trivia_intro_rules_header,parent,false)) {}

            TriviaIntroAdapterItem.Type.Rule -> // One rule
            ViewHolderTriviaIntroRule(inflater.inflate(R.layout.item_trivia_intro_rule,parent,false))

            TriviaIntroAdapterItem.Type.PrizeInfo -> // Prize
            ViewHolderTriviaIntroPrizeInfo(inflater.inflate(R.layout.item_trivia_intro_prize_info, parent, false))

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is resolved from the item again; the casts below rely on onCreateViewHolder
        // having built the matching holder class for the same type.
        val type = TriviaIntroAdapterItem.Type.fromValue(getItemViewType(position))

        when(type){
            // These rows use static layouts, so there is nothing to bind.
            TriviaIntroAdapterItem.Type.HeaderImage,TriviaIntroAdapterItem.Type.RulesHeader ->{}
            TriviaIntroAdapterItem.Type.Header -> initHolderHeader(holder as ViewHolderTriviaIntroHeader,
                position)
            TriviaIntroAdapterItem.Type.Rule -> initHolderRule(holder as ViewHolderTriviaIntroRule, position)
            TriviaIntroAdapterItem.Type.PrizeInfo -> initHolderPrizeInfo(holder as ViewHolderTriviaIntroPrizeInfo,position)

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position at or past the end resolves to a default-constructed item, so that item's
        // type decides the view type.
        return getItem(position)!!.type.value
    }

    private fun getItem(position: Int): TriviaIntroAdapterItem? {
        // Out-of-range positions return a new default item instead of throwing an index error.
        return if (position >= items.size) {
            TriviaIntroAdapterItem()
        } else items[position]
    }

    private fun initHolderHeader(holder: ViewHolderTriviaIntroHeader, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item!!.title
        // Start and end use the same pattern and the item's own time zone. Read as a standard date
        // pattern, this gives the full month name, the day, the word at, the 12-hour time and an
        // AM/PM marker.
        holder.tvStartTime.text = ParsingUtil.getDateTimeStringWithTimezone(item!!.triviaInfo!!.startTs,
                "MMMM d 'at' h:mm a",
                item!!.timeZoneId)
        holder.tvEndTime.text = ParsingUtil.getDateTimeStringWithTimezone(item!!.triviaInfo!!.endTs,
            "MMMM d 'at' h:mm a",
            item!!.timeZoneId)
        // The label appears only at five or more attendees. For example, 5 shows the count
        // formatted into trivia_joinTheFun, while 4 hides the label with GONE so it takes no
        // space.
        if (item!!.attendeeCount >= 5) {
            holder.wlCount.visibility = View.VISIBLE
            holder.wlCount.updateLabelText(context.getString(R.string.trivia_joinTheFun,
                item!!.attendeeCount))
        } else {
            holder.wlCount.visibility = View.GONE
        }
    }

    private fun initHolderRule(holder: ViewHolderTriviaIntroRule, position: Int) {
        val item = getItem(position)
        // Builds the visible number prefix, so a ruleNum of 3 is shown as "3. ".
        holder.tvRuleNum.text = item!!.ruleNum.toString() + ". "

        holder.tvRuleText.text = item.ruleString
    }

    /**
     * Shows the prize text. Prize image and disclaimer are hidden when empty.
     */
    private fun initHolderPrizeInfo(holder: ViewHolderTriviaIntroPrizeInfo, position: Int) {
        val item = getItem(position)
        holder.tvPrizeContent.text = item!!.triviaInfo!!.prize


        // prize image loading
        // If both prizeImage and prizeImageID have actual text, we only get prizeImageID
        if (item.triviaInfo!!.prizeImageID.length > 0) {
            holder.ivPrize.visibility = View.VISIBLE
            // In the ID path, the file is fetched through FileGetter.getS3File and the image is
            // set only when the callback fires. On success, the returned uri's string form is
            // loaded; on failure, null is passed with the same placeholder drawable.
            FileGetter.getS3File(context,
                item.triviaInfo!!.prizeImageID,
                object : FileGetter.Callback {
                    override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                        UIUtil.setImageView(context,
                            uri.toString(),
                            R.drawable.ixsaren_image_placeholder,
                            holder.ivPrize,
                            eventID)
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        UIUtil.setImageView(context,
                            null,
                            R.drawable.ixsaren_image_placeholder,
                            holder.ivPrize,
                            eventID)
                    }
                })
        } else if (item.triviaInfo!!.prizeImage.length > 0) {
            // With no ID but a non-empty prizeImage, that value is handed directly to the image
            // loader.
            holder.ivPrize.visibility = View.VISIBLE
            UIUtil.setImageView(context,
                item.triviaInfo!!.prizeImage,
                R.drawable.ixsaren_image_placeholder,
                holder.ivPrize,
                eventID)
        } else {
            // When both fields are empty, the image view is removed from the layout.
            holder.ivPrize.visibility = View.GONE
        }


        // disclaimer text
        if (item!!.triviaInfo!!.disclaimer.length == 0) {
            holder.tvDisclaimer.visibility = View.GONE
        } else {
            holder.tvDisclaimer.visibility = View.VISIBLE
            holder.tvDisclaimer.text = item!!.triviaInfo!!.disclaimer
        }
    }
}
