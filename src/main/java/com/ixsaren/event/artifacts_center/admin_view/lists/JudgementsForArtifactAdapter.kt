/*
 * Turns a flat list of banner, header and judgement items into RecyclerView rows, with the
 * adapter's Type deciding which fields each row shows. getItemViewType reports an item's
 * Type.value, onCreateViewHolder inflates the layout for that value, and onBindViewHolder maps the
 * same value back to pick one of three init methods. The holder casts there hold because each
 * holder was created for that same view type. The item list and the mode are fixed at
 * construction. Each init method sets visibility, text and typeface in every branch, because
 * RecyclerView reuses holders and an earlier row's values would otherwise stay on screen.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * Adapter for the lists of judgements for an artifact.
 *
 * This is used in 3 different cases:
 * - Judgements for judge: List of judgements the judge submitted
 * - My artifact judgements: List of judgements an artifact received
 * - Admin view: List of judgements for an artifact.
 */
class JudgementsForArtifactAdapter(private val mContext: Context,
                                   private val mItems: List<JudgementsForArtifactAdapterItem>,
                                   private val mType: Type) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /********************************* Enums *********************************/
    enum class Type {
        JudgementsForJudge, // The judge is viewing their own judgements; each row shows the artifact name
        MyArtifactJudgements, // The list of judgements an artifact has received, without author or artifact name
        AdminJudgementsForArtifact // The admin is viewing all of the individual judgements for an artifact
    }

    /********************************* Fields *********************************/

    private val mInflater = LayoutInflater.from(mContext)

    /*********************************** Adapter logic ***********************************/

    override fun onCreateViewHolder(viewGroup: ViewGroup,
                                    value: Int): RecyclerView.ViewHolder {
        // Values outside 0..2 fall back to Header, so an unknown view type still gets the header
        // layout.
        val type = JudgementsForArtifactAdapterItem.Type.fromValue(value)
        return when (type) {
            JudgementsForArtifactAdapterItem.Type.Header -> {
                val layoutView = mInflater.inflate(R.layout.judgements_for_artifact_header, viewGroup, false)
                ViewHolderJudgementsForArtifactHeader(layoutView)
            }

            JudgementsForArtifactAdapterItem.Type.Judgement -> {
                val layoutView = mInflater.inflate(R.layout.judgements_for_artifact_judgement, viewGroup, false)
                ViewHolderJudgementsForArtifactJudgement(layoutView)
            }

            JudgementsForArtifactAdapterItem.Type.Banner -> {
                val layoutView = mInflater.inflate(R.layout.judgements_for_artifact_banner, viewGroup, false)
                ViewHolderJudgementsForArtifactBanner(layoutView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        // The type is recomputed from the position; RecyclerView passes a holder created for this
        // same view type, which is what makes the casts below valid.
        val type = JudgementsForArtifactAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            JudgementsForArtifactAdapterItem.Type.Header -> initHolderHeader(holder as ViewHolderJudgementsForArtifactHeader, position)
            JudgementsForArtifactAdapterItem.Type.Judgement -> initHolderJudgement(holder as ViewHolderJudgementsForArtifactJudgement, position)
            JudgementsForArtifactAdapterItem.Type.Banner -> initHolderBanner(holder as ViewHolderJudgementsForArtifactBanner, position)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun getItem(position: Int): JudgementsForArtifactAdapterItem {
        // A position past the end yields a default item whose type is Header (view type 1); the
        // init methods below index mItems directly and have no such fallback.
        return if(position >= mItems.size) JudgementsForArtifactAdapterItem()
        else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /********************************* Holder initialize logic *********************************/

    private fun initHolderBanner(holder: ViewHolderJudgementsForArtifactBanner,
                                 position: Int) {
        val item = mItems[position]
        if(item.ratingOverall.isEmpty()){
            // No overall rating: show only the number of votes
            holder.llBanner.background = ContextCompat.getDrawable(mContext, R.drawable.confetti_banner)
            holder.tvRating.visibility = View.GONE
            holder.tvVoteCount.text = mContext.getString(R.string.home_adminTool_artifactCenter_totalNumberOfVotes, item.count)

        } else {
            // Rating based banner: show the overall rating and the number of ratings
            holder.llBanner.background = ContextCompat.getDrawable(mContext, R.drawable.confetti_banner_tall)
            holder.tvRating.visibility = View.VISIBLE
            holder.tvRating.text = mContext.getString(R.string.home_adminTool_artifactCenter_overallRating, item.ratingOverall.toDouble())

            holder.tvVoteCount.text = mContext.getString(R.string.home_adminTool_artifactCenter_totalNumberOfRatings, item.count)
        }

        // This runs after the rating branch so that it can override the background. In
        // MyArtifactJudgements every banner uses the short confetti background, even one that
        // shows a rating, and the artifact name is hidden.
        if(mType == Type.MyArtifactJudgements) {
            holder.llBanner.background = ContextCompat.getDrawable(mContext, R.drawable.confetti_banner)
            holder.tvName.visibility = View.GONE
        } else {
            holder.tvName.visibility = View.VISIBLE
            holder.tvName.text = item.artifactName
        }
    }

    private fun initHolderHeader(holder: ViewHolderJudgementsForArtifactHeader,
                                 position: Int) {
        val item = mItems[position]
        // headerStrResID defaults to 0, so a header item must have been built with a real string
        // resource id for this lookup to succeed.
        holder.tvTitle.text = mContext.getString(item.headerStrResID)
    }

    private fun initHolderJudgement(holder: ViewHolderJudgementsForArtifactJudgement,
                                    position: Int) {
        val item = mItems[position]
        holder.tvDateTime.text = item.dateTimeStr

        // The author line depends on the mode: a judge sees the artifact name, an artifact's own
        // list hides the line, and AdminJudgementsForArtifact falls to the else branch, which
        // shows who submitted the judgement.
        when (mType){
            Type.JudgementsForJudge -> {
                holder.tvAuthor.visibility = View.VISIBLE
                holder.tvAuthor.text = item.artifactName
            }
            Type.MyArtifactJudgements -> holder.tvAuthor.visibility = View.GONE
            else -> {
                holder.tvAuthor.visibility = View.VISIBLE
                holder.tvAuthor.text = mContext.getString(R.string.home_adminTool_artifactCenter_submittedBy, item.author)
            }
        }

        // The typeface is reset in both branches so that a recycled holder which showed the italic
        // placeholder does not italicize a real comment.
        if(item.comment.isEmpty()){
            holder.tvComment.text = mContext.getString(R.string.home_adminTool_artifactCenter_noComments)
            holder.tvComment.setTypeface(null, Typeface.ITALIC)
        } else {
            holder.tvComment.text = item.comment
            holder.tvComment.setTypeface(null, Typeface.NORMAL)
        }

        // Judgements without a rating leave this string empty, so the rating view is hidden; it is
        // made visible again for rated rows.
        if(item.rating.isEmpty()){
            holder.tvRating.visibility = View.GONE
        } else {
            holder.tvRating.visibility = View.VISIBLE
            holder.tvRating.text = item.rating
        }
    }
}
