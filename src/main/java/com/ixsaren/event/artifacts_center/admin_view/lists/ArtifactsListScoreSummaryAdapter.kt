package com.ixsaren.event.artifacts_center.admin_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.admin_view.lists.ArtifactsListScoreSummaryAdapterItem.Type

/**
 * Adapter class that serves as the bridge for the artifacts score summary list.
 */
class ArtifactsListScoreSummaryAdapter
    (// Private properties
    private val mContext: Context, private val mItems: List<ArtifactsListScoreSummaryAdapterItem>,
    private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*
        interfaces
     */
    interface InteractionHandler {
        fun onArtifactClicked(item: ArtifactsListScoreSummaryAdapterItem)
    }
    /*
        lifecycle/override/get/set functions
     */
    // Private properties
    private val mInflater: LayoutInflater

    /**
     * Initialize the class
     */
    init {
        mInflater = LayoutInflater.from(mContext)
    }

    /**
     * Render the view holders
     *
     * @param viewGroup [ViewGroup] of the list
     * @param viewType integer containing the type of the view holder
     * @return newly created view holder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps unknown codes to WinnerHeader, so every view type gets a holder.
        val itemType = ArtifactsListScoreSummaryAdapterItem.Type.Companion.fromValue(viewType)
        val view: View
        when (itemType) {
            Type.WinnerHeader -> {
                // All three branches pass the parent with attachToRoot false, so the XML layout
                // params apply and RecyclerView does the attaching.
                view = mInflater.inflate(
                        R.layout.artifacts_list_score_summary_winner_header_item, viewGroup, false)
                return ViewHolderArtifactsListScoreSummaryWinnerHeader(view)
            }
            Type.NoWinnerHeader -> {
                view = mInflater.inflate(
                        R.layout.artifacts_list_score_summary_no_winner_header_item, viewGroup, false)
                return ViewHolderArtifactsListScoreSummaryNoWinnerHeader(view)
            }
            Type.Artifact -> {
                view = mInflater.inflate(
                        R.layout.artifacts_list_score_summary_artifact_item, viewGroup, false)
                return ViewHolderArtifactsListScoreSummaryArtifactItem(view)
            }
        }
    }

    /**
     * Initialization and rendering that happens during scrolling
     *
     * @param holder the view holder we are going to initialize
     * @param position position of the item to initialize in the ListView
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is taken from the item at this position. It matches the holder because
        // onCreateViewHolder decoded the same value.
        val itemType = ArtifactsListScoreSummaryAdapterItem.Type.Companion.fromValue(getItemViewType(position))
        when (itemType) {
            // Header layouts carry no per-item data, so nothing is bound for them.
            Type.WinnerHeader -> {
            }
            Type.NoWinnerHeader -> {
            }
            // The cast holds because onCreateViewHolder creates this holder class for the Artifact
            // type value.
            Type.Artifact -> initHolderArtifact(holder as ViewHolderArtifactsListScoreSummaryArtifactItem, position)
        }
    }
    /*
        rendering initialization
     */
    /**
     * Helper function that initializes the Artifact Card
     *
     * @param holder the view holder we are going to initialize
     * @param position position of the item to initialize in the ListView
     */
    private fun initHolderArtifact(holder: ViewHolderArtifactsListScoreSummaryArtifactItem, position: Int) {
        val item = getItem(position)

        // Case: vote
        if (item.rating == Double.MIN_VALUE) {
            // Double.MIN_VALUE is the marker that the vote constructor and the blank constructors
            // store. Exact equality works because the same constant is assigned and never
            // computed.
            holder.tvNumRatings.visibility = View.GONE
            holder.tvNumVotesOrRating.text = mContext.getString(R.string.home_adminTool_artifactCenter_totalNumberOfVotes, item.count)
        } else {
            // Case: rating
            holder.tvNumRatings.visibility = View.VISIBLE
            // The rating is passed as a Double, so the format specifier in the string resource
            // decides how many decimals appear.
            holder.tvNumVotesOrRating.text = mContext.getString(R.string.home_adminTool_artifactCenter_overallRating, item.rating)
            holder.tvNumRatings.text = mContext.getString(R.string.home_adminTool_artifactCenter_totalNumberOfRatings, item.count)
        }

        // #Place
        if (item.rank.length > 0) {
            // An empty rank hides the place label. Both branches set visibility because a recycled
            // holder keeps the previous row's state.
            holder.tvPlace.visibility = View.VISIBLE
            holder.tvPlace.text = item.rank
        } else {
            holder.tvPlace.visibility = View.GONE
        }

        // Artifact name
        holder.tvName.text = item.name

        // Logic: click listener
        holder.llRow.setOnClickListener { mHandler.onArtifactClicked(item) }
    }
    /*
        helper functions
     */
    /**
     * Get total number of items in the list view.
     *
     * @return total number items in the view
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Get a particular item stored in the list of items.
     * If the position doesn't exist, return an empty item.
     *
     * @param position position of the item in the ListView
     * @return item at the correct position in the ListView
     */
    private fun getItem(position: Int): ArtifactsListScoreSummaryAdapterItem {
        // A position past the end yields a blank WinnerHeader item, which binds nothing.
        return if (position >= mItems.size) {
            ArtifactsListScoreSummaryAdapterItem()

            // The adapter only contains artifacts
        } else mItems[position]
    }

    /*
        view type and data type initialization
     */
    /**
     * Get the type of the item. This is important to know when several
     * different data types are displayed in the same listview.
     *
     * @param position position of the item in the ListView
     * @return integer code that represents the item type
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The enum's integer value is the RecyclerView view type, and fromValue turns it back into
        // the enum.
        return item.type.value
    }
}
