/*
 * Renders interest rows, each showing a capitalised interest name, how many people share it and
 * how many are new. A tap on a row is reported to the InteractionHandler with the interest name
 * and meetup id. Each item's Type value serves as the view type and is turned back into a Type
 * when holders are created and bound. Since INTEREST is the only type, every row uses the same
 * layout and binder.
 */
package com.ixsaren.attendees.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import org.apache.commons.text.WordUtils

// Adapter has 1 type of cell view:
// - An interest row
class InterestsListAdapter(private val context: Context, private val handler: InteractionHandler, private val items: List<InterestsListAdapterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mInflater = LayoutInflater.from(context)

    // ========================================================================
    // Interaction handler
    // ========================================================================

    interface InteractionHandler {
        // Receives the interestName and meetupId of the tapped row's item.
        fun onInterestClicked(interestName: String, meetupId: String)
    }

    // ========================================================================
    // RecyclerView.Adapter required functions
    // ========================================================================

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, and fromValue maps every number to INTEREST, so the
        // when always has a matching branch.
        val type = InterestsListAdapterItem.Type.fromValue(viewType)
        return when (type) {
            InterestsListAdapterItem.Type.INTEREST -> {
                val v = mInflater.inflate(R.layout.item_interests_list_interest, viewGroup, false)
                ViewHolderInterestsListInterest(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = InterestsListAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            InterestsListAdapterItem.Type.INTEREST -> initHolderInterest(holder as ViewHolderInterestsListInterest, position)
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * Access item
     */
    private fun getItem(position: Int): InterestsListAdapterItem {
        // Positions at or beyond the list size return a default item with an empty name and zero
        // counts instead of throwing.
        return if (position >= this.items.size) {
            InterestsListAdapterItem()
        } else this.items[position]
    }

    /**
     * Initialize the interest row
     */
    private fun initHolderInterest(holder: ViewHolderInterestsListInterest, position: Int) {
        val item = getItem(position)
        // capitalizeFully lowercases the name and then uppercases the first letter of each word,
        // e.g. "MACHINE learning" becomes "Machine Learning".
        holder.tvInterestName.text = WordUtils.capitalizeFully(item.interestName)
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. With 0 the text is still set, but the next line hides the view.
        holder.tvPeopleCount.text = context.resources.getQuantityString(R.plurals.interestsList_xShareInterest, item.peopleCount, item.peopleCount)
        holder.tvPeopleCount.visibility = if (item.peopleCount > 0) View.VISIBLE else View.GONE
        // The new-people label follows the same rule: it stays hidden unless peopleCountNew is
        // above zero.
        holder.wlPeopleCountNew.updateLabelText(context.resources.getQuantityString(R.plurals.nb_new, item.peopleCountNew, item.peopleCountNew))
        holder.wlPeopleCountNew.visibility = if (item.peopleCountNew > 0) View.VISIBLE else View.GONE
        holder.llContent.setOnClickListener { handler.onInterestClicked(item.interestName, item.meetupId) }
    }
}
