package com.ixsaren.event.artifacts_center.admin_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.admin_view.lists.JudgeListAdapterItem.CompetitionType

/**
 * This adapter is used to show the top artifacts in the competition report.
 */
class AdminCompetitionReportTopArtifactAdapter
    (// Private properties
    private val mContext: Context, private val mItems: List<AdminCompetitionReportTopArtifactAdapterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*
        lifecycle/override/get/set functions
     */
    // Private properties
    private val mInflater: LayoutInflater

    /**
     * Initialize the class
     */
    init {
        // The inflater is created once from the adapter's context and reused for every row.
        mInflater = LayoutInflater.from(mContext)
    }

    /**
     * Render the view holders
     *
     * @param parent [ViewGroup] of the list
     * @param viewType integer containing the type of the view holder
     * @return newly created view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Passing the parent with attachToRoot false lets the layout params from the XML apply,
        // while RecyclerView attaches the view itself.
        view = mInflater.inflate(R.layout.artifact_competition_top_artifact_item, parent, false)
        // There is only one view type, so every row gets this holder, and the cast in
        // onBindViewHolder depends on that.
        return ViewHolderAdminCompetitionReportTopArtifact(view)
    }

    /**
     * Initialization and rendering that happens during scrolling
     *
     * @param holder the view holder we are going to initialize
     * @param position position of the item to initialize in the ListView
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Case: top artifact
        initHolderTopArtifact(holder as ViewHolderAdminCompetitionReportTopArtifact, position)
    }

    /**
     * Helper function that initializes the Artifact Card
     *
     * @param holder the view holder we are going to initialize
     * @param position position of the item to initialize in the ListView
     */
    private fun initHolderTopArtifact(holder: ViewHolderAdminCompetitionReportTopArtifact, position: Int) {
        // A position past the end yields a blank Vote item, so the row shows an empty name and
        // zero votes.
        val item = getItem(position)

        // Artifact name
        holder.tvArtifactName.text = item.name

        // Score or votes
        if (item.type === CompetitionType.Rating) {
            // Rating items show their score string exactly as stored. Any rounding has to happen
            // before the item is built.
            holder.tvArtifactScore.text = item.score
        } else {
            // The count picks the plural form and also fills the format argument. For example, 1
            // gives the singular form and 3 gives the plural form with "3".
            holder.tvArtifactScore.text = mContext.resources.getQuantityString(R.plurals.home_adminTool_artifactCenter_votes, item.voteCount,
                    item.voteCount)
        }
    }
    /*
        helper functions
     */
    /**
     * Get a particular item stored in the list of items.
     * If the position doesn't exist, return an empty item.
     *
     * @param position position of the item in the ListView
     * @return item at the correct position in the ListView
     */
    private fun getItem(position: Int): AdminCompetitionReportTopArtifactAdapterItem {
        // Positions at or past the end fall back to a blank item instead of throwing.
        return if (position >= mItems.size) {
            AdminCompetitionReportTopArtifactAdapterItem()
        } else mItems[position]

        // The adapter only contains artifacts
    }

    /**
     * Get total number of items in the list view.
     *
     * @return total number items in the view
     */
    override fun getItemCount(): Int {
        return mItems.size
    }
}
