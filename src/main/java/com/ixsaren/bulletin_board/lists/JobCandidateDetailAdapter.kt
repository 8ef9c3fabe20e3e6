/*
 * A RecyclerView adapter that shows a job candidate's details from a caller-supplied list of
 * items. Each item's Type code serves as the view type. onCreateViewHolder inflates one layout per
 * code, and onBindViewHolder sends each position to an initHolder method that reads the item at
 * that position. Button and see-more taps are not handled here; they are passed to the
 * InteractionHandler. The Separator, ProfileHeader and EmptyProfileText rows are fixed layouts
 * with empty holders and get no binding.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.JobCandidateDetailAdapterItem.Type
import com.ixsaren.event.R
import com.ixsaren.util.ProfileUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

class JobCandidateDetailAdapter(private val mContext: Context,
                                private val mItems: MutableList<JobCandidateDetailAdapterItem>,
                                private val handler: InteractionHandler,
                                private val eventID: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These callbacks are supplied by the host. onViewResumeBtnClicked receives the tapped button,
     * and onSeeMoreBtnClicked receives the full untruncated content.
     */
    interface InteractionHandler {
        fun onMessageBtnClicked()
        fun onEditBtnClicked()
        fun onViewResumeBtnClicked(button: IxsarenButton?)
        fun onSeeMoreBtnClicked(content: String)
    }

    private val mInflater: LayoutInflater

    /**
     * The inflater is built once from the context and reused for every row.
     */
    init {
        mInflater = LayoutInflater.from(mContext)
    }

    // ----------------- Override methods --------------------
    override fun onCreateViewHolder(viewGroup: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // viewType is the integer returned by getItemViewType, so fromValue reverses Type.value
        // here; an unknown code falls back to Header.
        val type = Type.fromValue(viewType)
        var view: View
        when (type) {
            Type.Header -> {
                view = mInflater.inflate(R.layout.item_job_candidate_detail_header, viewGroup, false)
                return ViewHolderJobCandidateDetailHeader(view)
            }
            Type.Interest -> {
                view = mInflater.inflate(R.layout.item_job_candidate_detail_interest, viewGroup, false)
                return ViewHolderJobCandidateDetailInterest(view)
            }
            Type.Separator -> {
                view = mInflater.inflate(R.layout.item_job_candidate_detail_separator, viewGroup, false)
                return object : RecyclerView.ViewHolder(view) {
                }
            }
            Type.ProfileHeader -> {
                view = mInflater.inflate(R.layout.item_job_candidate_detail_profile_header, viewGroup, false)
                return object : RecyclerView.ViewHolder(view) {
                }
            }
            Type.NormalField -> {
                view = mInflater.inflate(R.layout.item_job_candidate_detail_normal_field, viewGroup, false)
                return ViewHolderJobCandidateDetailNormalField(view)
            }
            Type.SeeMoreField -> {
                view = mInflater.inflate(R.layout.item_job_candidate_detail_see_more_field, viewGroup, false)
                return ViewHolderJobCandidateDetailSeeMoreField(view)
            }
            Type.EmptyProfileText -> {
                view = mInflater.inflate(R.layout.item_job_candidate_detail_empty_profile_text, viewGroup, false)
                return object : RecyclerView.ViewHolder(view) {
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on RecyclerView handing back a holder that was created for the same
        // view type code as this position.
        val type = Type.fromValue(getItemViewType(position))
        when (type) {
            JobCandidateDetailAdapterItem.Type.Header -> {
                initHolderHeader(viewHolder as ViewHolderJobCandidateDetailHeader, position)
                return
            }
            JobCandidateDetailAdapterItem.Type.Interest -> {
                initHolderInterest(viewHolder as ViewHolderJobCandidateDetailInterest, position)
                return
            }
            Type.Separator, Type.ProfileHeader, Type.EmptyProfileText -> return
            JobCandidateDetailAdapterItem.Type.NormalField -> initHolderNormalField(viewHolder as ViewHolderJobCandidateDetailNormalField, position)
            JobCandidateDetailAdapterItem.Type.SeeMoreField -> {
                initHolderSeeMoreField(viewHolder as ViewHolderJobCandidateDetailSeeMoreField, position)
                return
            }
        }
    }

    /**
     * A position past the end returns a fresh default item instead of throwing. That item has type
     * Header, empty strings and a null ebbMessage, so initHolderHeader then returns at once.
     */
    private fun getItem(position: Int): JobCandidateDetailAdapterItem {
        return if (position >= mItems.size) {
            JobCandidateDetailAdapterItem()
        } else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderHeader(holder: ViewHolderJobCandidateDetailHeader, pos: Int) {
        val item = getItem(pos)
        // Without a message there is nothing to bind, and the holder's views stay as a previous
        // binding left them.
        if (item.ebbMessage == null) {
            return
        }
        UIUtil.setProfileImageView(mContext, item.ebbMessage!!.authorPic,
                holder.ivPic, eventID)
        holder.tvName.text = ProfileUtil.joinFirstAndLastNames(
                item.ebbMessage!!.jobCandidateSpecialInfo.candidateFirstName,
                item.ebbMessage!!.jobCandidateSpecialInfo.candidateLastName)

        // One button serves two purposes. For the user's own message it shows an Edit label and
        // icon and calls onEditBtnClicked; otherwise it offers Message. Both branches reset the
        // label, icon and listener, so a recycled holder never keeps the other mode.
        if (!item.ebbMessage!!.isMyself) {
            holder.wbMessage.label = mContext.getString(R.string.generic_message)
            holder.wbMessage.icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_message)
            holder.wbMessage.setOnClickListener { handler.onMessageBtnClicked() }

        } else {
            holder.wbMessage.label = mContext.getString(R.string.generic_edit)
            holder.wbMessage.icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_edit)
            holder.wbMessage.setOnClickListener { handler.onEditBtnClicked() }
        }
        // The resume button is hidden only when both the file id and the resume string are empty.
        // If either one has content, for example a file id with an empty resume string, the button
        // is shown.
        if (item.ebbMessage!!.jobCandidateSpecialInfo.candidateResumeFileId.isEmpty() &&
                item.ebbMessage!!.jobCandidateSpecialInfo.candidateResume.isEmpty()) {
            holder.wbViewResume.visibility = View.GONE
            // The listener is cleared along with hiding, so a recycled holder cannot fire the
            // previous candidate's resume callback.
            holder.wbViewResume.setOnClickListener(null)
        } else {
            holder.wbViewResume.visibility = View.VISIBLE
            holder.wbViewResume.setOnClickListener { handler.onViewResumeBtnClicked(holder.wbViewResume) }
        }
    }

    private fun initHolderInterest(holder: ViewHolderJobCandidateDetailInterest, pos: Int) {
        val item = getItem(pos)
        holder.tvInterest.text = item.content
    }

    private fun initHolderNormalField(holder: ViewHolderJobCandidateDetailNormalField, pos: Int) {
        val item = getItem(pos)
        holder.tvTitle.text = item.title
        holder.tvContent.text = item.content
    }

    private fun initHolderSeeMoreField(holder: ViewHolderJobCandidateDetailSeeMoreField, pos: Int) {
        val item = getItem(pos)
        holder.tvTitle.text = item.title
        holder.tvContent.text = item.content
        // The check runs after the view has laid out the new text, because lineCount and layout do
        // not reflect it straight after setting text. Testing lineCount > 0 first means layout is
        // read only when there are laid-out lines.
        holder.tvContent.post {
            // If the last line has ellipsized characters, the text was cut short. For example, if
            // the view is capped at three lines and the content needs five, the third line reports
            // an ellipsis count above zero and the see-more link appears.
            if (holder.tvContent.lineCount > 0 && holder.tvContent.layout.getEllipsisCount(holder.tvContent.lineCount - 1) > 0) {
                holder.tvSeeMore.visibility = View.VISIBLE
                // The localized label is wrapped in a u tag and parsed as HTML so it shows
                // underlined.
                holder.tvSeeMore.text = TextUtil.getHtmlText("<u>" + mContext.getString(R.string.generic_seeMore) + "</u>")
                // The lambda captures the item read at bind time, so the handler gets that item's
                // full content.
                holder.tvSeeMore.setOnClickListener { handler.onSeeMoreBtnClicked(item.content) }
            } else {
                // Both branches set visibility and the listener, so a recycled holder never shows
                // a stale link for untruncated text.
                holder.tvSeeMore.visibility = View.GONE
                holder.tvSeeMore.setOnClickListener(null)
            }
        }
    }
}
