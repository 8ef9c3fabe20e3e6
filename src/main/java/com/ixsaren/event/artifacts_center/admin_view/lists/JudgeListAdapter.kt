package com.ixsaren.event.artifacts_center.admin_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem.CompetitionType
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter class that serves as the bridge for judges list view in "Artifacts Center - Judge List VC".
 */
class JudgeListAdapter
    (// Private properties
    private val mContext: Context, private val mItems: List<JudgeListAdapterItem>,
    private val mHandler: InteractionHandler, private val eventID: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*
        interfaces
     */
    interface InteractionHandler {
        fun onJudgeClicked(item: JudgeListAdapterItem)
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
        // The view type comes from getItemViewType, which passes on the item's own type value.
        val itemType = JudgeListAdapterItem.Type.Companion.fromValue(viewType)
        val view: View
        when (itemType) {
            JudgeListAdapterItem.Type.Header -> {
                view = mInflater.inflate(R.layout.artifact_judges_list_header_item, viewGroup, false)
                return ViewHolderJudgeListHeader(view)
            }
            JudgeListAdapterItem.Type.Judge -> {
                view = mInflater.inflate(R.layout.artifact_judges_list_judge_item, viewGroup, false)
                return ViewHolderJudgeListJudgeItem(view)
            }
        }
    }

    /**
     * Get a particular item stored in the list of items in Judge List
     * If the position is invalid, return an empty item.
     *
     * @param position position of the item in the ListView
     * @return item at the correct position in the ListView
     */
    // Helper Functions
    private fun getItem(position: Int): JudgeListAdapterItem {
        // Positions at or past the end get a blank item instead of an exception.
        return if (position >= mItems.size) {
            JudgeListAdapterItem()
        } else mItems[position]
    }

    /**
     * Get the type of the item. This is important to know when several
     * different data types are displayed in the same listview.
     *
     * @param position position of the item in the ListView
     * @return integer code that represents the item type
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The type value must round-trip through fromValue in both onCreateViewHolder and
        // onBindViewHolder.
        return item.type.value
    }

    /**
     * Initialization and rendering that happens during scrolling
     *
     * @param holder the view holder we are going to initialize
     * @param position position of the item to initialize in the ListView
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = JudgeListAdapterItem.Type.Companion.fromValue(getItemViewType(position))
        when (itemType) {
            JudgeListAdapterItem.Type.Header -> {
                // This cast and the one for Judge hold only because onCreateViewHolder creates the
                // matching holder class for each type value.
                initHolderHeader(holder as ViewHolderJudgeListHeader, position)
            }
            JudgeListAdapterItem.Type.Judge -> {
                initHolderJudge(holder as ViewHolderJudgeListJudgeItem, position)
            }
        }
    }

    /**
     * Get total number of items in the list view.
     *
     * @return total number items in the view
     */
    override fun getItemCount(): Int {
        return mItems.size
    }
    /*
        helper functions
     */
    /**
     * Display the number of judges in the Header.
     *
     * @param holder ViewHolder we need to initialize
     * @param position ListView position
     */
    private fun initHolderHeader(holder: ViewHolderJudgeListHeader, position: Int) {
        // Obtain cell data
        val item = getItem(position)

        // #Judges header
        holder.tvTitle.text = mContext.getString(R.string.home_artifactCenter_admin_judgeList_header, item.numJudges)
    }

    /**
     * Display layout elements (name, scores, pic, etc) into the Judge Info block.
     *
     * @param holder ViewHolder we need to initialize
     * @param position ListView position
     */
    private fun initHolderJudge(holder: ViewHolderJudgeListJudgeItem, position: Int) {
        // Obtain cell data
        val item = getItem(position)

        // Judge name
        holder.tvName.text = item.name

        // #Votes/#Rating given
        if (item.numVotes > 0) {
            // Only a positive count shows the label; zero hides it. Both branches set visibility
            // because recycled holders keep the earlier row's state.
            holder.tvNumScores.visibility = View.VISIBLE

            // "Vote/Votes given"
            if (item.competitionType === CompetitionType.Vote) {
                // The count picks the plural form, and String.format then fills it in. For
                // example, 1 gives the singular form and 4 gives the plural form with "4".
                holder.tvNumScores.text = String.format(mContext.resources.getQuantityString(R.plurals.home_adminTool_artifactCenter_voteGiven, item.numVotes), item.numVotes)
            } else if (item.competitionType === CompetitionType.Rating) {
                holder.tvNumScores.text = String.format(mContext.resources.getQuantityString(R.plurals.home_adminTool_artifactCenter_ratingGiven, item.numVotes), item.numVotes)
            }
        } else {
            holder.tvNumScores.visibility = View.GONE
        }

        // Judge name
        if (item.name.length > 0) {
            // An empty name hides the view, so no blank line is left in the row.
            holder.tvName.visibility = View.VISIBLE
            holder.tvName.text = item.name
        } else {
            holder.tvName.visibility = View.GONE
        }

        // Judge title
        if (item.title.length > 0) {
            // An empty title hides its view. Visibility is reset on every bind because holders are
            // reused.
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = item.title
        } else {
            holder.tvTitle.visibility = View.GONE
        }

        // Judge affiliation
        if (item.aff.length > 0) {
            // An empty affiliation hides its view, and it is reset on every bind for the same
            // reason.
            holder.tvAffiliate.visibility = View.VISIBLE
            holder.tvAffiliate.text = item.aff
        } else {
            holder.tvAffiliate.visibility = View.GONE
        }
        UIUtil.setProfileImageView(mContext, item.pic, holder.ivProfilePic, eventID)

        // Logic: click listener
        holder.llRow.setOnClickListener { mHandler.onJudgeClicked(item) }
    }
}
