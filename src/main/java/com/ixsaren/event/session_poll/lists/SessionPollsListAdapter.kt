/*
 * Turns a list of SessionPollsListAdapterItem into RecyclerView rows, either section headers or
 * poll previews. Each item's Type value serves as the view type. onCreateViewHolder uses it to
 * pick the layout, and onBindViewHolder uses it again to pick the matching holder cast and fill
 * method. initHolderPoll sets text, visibility and click listeners from the poll's status,
 * category, answered state and the viewer's role flags. Because holders are recycled, most views
 * get an explicit visibility on each bind. Clicks go to the InteractionHandler, which receives the
 * bound item.
 */
package com.ixsaren.event.session_poll.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.ViewHolderTopicListViewHeader
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.util.ParsingUtil

class SessionPollsListAdapter(
    private val mContext: Context,
    private val mItems: List<SessionPollsListAdapterItem>,
    private val mHandler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Callbacks are invoked from the row's click listeners. Each one receives the item that was
     * bound when the listener was set.
     */
    interface InteractionHandler {
        fun onPollClicked(item: SessionPollsListAdapterItem)
        fun onViewResultsClicked(item: SessionPollsListAdapterItem)
        fun onDeleteClicked(item: SessionPollsListAdapterItem)
    }

    //region Overrides
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps any unknown value to Poll, so the header layout is built only for view
        // type 0.
        val type = SessionPollsListAdapterItem.Type.fromValue(viewType)
        return when (type) {
            SessionPollsListAdapterItem.Type.Poll, SessionPollsListAdapterItem.Type.SpeakerHubPoll -> {
                val view: View = mInflater.inflate(R.layout.session_poll_preview_item, viewGroup, false)
                ViewHolderSessionPollPreviewItem(view)
            }
            else -> {
                val view: View = mInflater.inflate(R.layout.item_topic_list_view_header, viewGroup, false)
                ViewHolderTopicListViewHeader(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because onCreateViewHolder built this holder from the same type
        // value that getItemViewType returns here.
        val type = SessionPollsListAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            SessionPollsListAdapterItem.Type.Header -> initHolderHeader(viewHolder as ViewHolderTopicListViewHeader, position)
            SessionPollsListAdapterItem.Type.Poll, SessionPollsListAdapterItem.Type.SpeakerHubPoll -> {
                initHolderPoll(viewHolder as ViewHolderSessionPollPreviewItem, position)
            }
        }
    }
    //endregion

    //region Privates

    private fun getItem(position: Int): SessionPollsListAdapterItem {
        // A position at or past the end yields a default item (type Poll, empty SessionPoll)
        // instead of an index error. Negative positions still go to the list.
        if (position >= mItems.size) return SessionPollsListAdapterItem()
        return mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The enum's int is the RecyclerView view type, for example Header gives 0 and
        // SpeakerHubPoll gives 2.
        return item.type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderHeader(holder: ViewHolderTopicListViewHeader, position: Int) {
        val item = getItem(position)
        // Only items built with the header constructor carry a real string resource id. The
        // default value is 0.
        holder.label.text = mContext.getString(item.headerStrResID)
        // Header rows in this list never show the expand control.
        holder.expandBtn.visibility = View.GONE
    }

    private fun initHolderPoll(holder: ViewHolderSessionPollPreviewItem, position: Int) {
        val item = getItem(position)
        val sessionPoll = item.sessionPoll
        val creatorMap= sessionPoll.creatorMap
        // The creator line is formatted from the "source" and "name" entries of the poll's creator
        // map.
        holder.tvCreatedBy.text = mContext.getString(
                R.string.sessionPoll_createdBy,
                ParsingUtil.safeGetStr(creatorMap, "source", ""),
                ParsingUtil.safeGetStr(creatorMap, "name", ""))
        holder.tvTitle.text = sessionPoll.title
        // Reset on every bind, because the speaker-hub branch can hide this view on a recycled
        // holder.
        holder.tvNumOfResponses.visibility = View.VISIBLE
        if (item.type == SessionPollsListAdapterItem.Type.Poll){
            holder.tvPollsUnreadResponseCount.visibility = View.GONE
            // The status strip is hidden for drafted and closed categories and shown for every
            // other category.
            if(sessionPoll.pollCategory == SessionPoll.PollCategory.Drafted
                || sessionPoll.pollCategory == SessionPoll.PollCategory.Closed){
                holder.llStatus.visibility = View.GONE
            }else{
                holder.llStatus.visibility = View.VISIBLE
            }

            holder.tvSessionName.visibility = View.VISIBLE
            // The session line appears only when the item carries a session name. The constructors
            // leave it "" otherwise, which hides the line.
            if (item.sessionName.isNotEmpty()) {
                holder.tvSessionName.text = mContext.getString(R.string.sessionPoll_listOfSessions, item.sessionName)
                holder.tvSessionName.visibility = View.VISIBLE
            } else {
                holder.tvSessionName.visibility = View.GONE
            }
            // Results are offered to the poll's owner, an admin or an editor, unless the status is
            // Drafted. An empty sessionID picks the admin label, and any other value picks the
            // speaker label.
            if ((item.isMySessionPoll || item.amAdmin || sessionPoll.amEditor()) && sessionPoll.status!= SessionPoll.PollStatus.Drafted){
                if (sessionPoll.sessionID.isEmpty()){//Admin Polls
                    holder.tvViewResults.visibility = View.VISIBLE
                    holder.tvViewResults.text = mContext.getString(R.string.home_polls_viewResults_admin)
                    holder.tvViewResults.setOnClickListener {
                        mHandler.onViewResultsClicked(item)
                    }
                }else{//Speaker Polls
                    holder.tvViewResults.visibility = View.VISIBLE
                    holder.tvViewResults.text = mContext.getString(R.string.home_polls_viewResults_adminSpeaker)
                    holder.tvViewResults.setOnClickListener {
                        mHandler.onViewResultsClicked(item)
                    }
                }
            }else{
                holder.tvViewResults.visibility = View.GONE
            }

            // The icon and text are set only in these three cases. An unanswered open poll shows
            // the red dot and an answer prompt, and an answered poll shows the green check.
            if (!sessionPoll.answered && sessionPoll.status == SessionPoll.PollStatus.Open) {
                holder.ivStatusIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(mContext.resources, R.drawable.ixsaren_reddot, null))
                holder.tvStatusText.text = mContext.getString(R.string.sessionPoll_answerThisPoll)
            } else if (sessionPoll.isPollResultVisibleToUser() && sessionPoll.answered) {
                holder.ivStatusIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_check_mark_green, null))
                // A row that offers its own "View results" (an organizer's) says only "Responded" here.
                holder.tvStatusText.text = mContext.getString(if (holder.tvViewResults.visibility == View.VISIBLE) R.string.sessionPoll_respondedStatus else R.string.sessionPoll_respondedAndViewResults)
            } else if (!sessionPoll.isPollResultVisibleToUser() && sessionPoll.answered) {
                holder.ivStatusIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_check_mark_green, null))
                holder.tvStatusText.text = mContext.getString(R.string.sessionPoll_respondedStatus)
            }
        }else if (item.type == SessionPollsListAdapterItem.Type.SpeakerHubPoll){
            // The unread badge appears only when results are visible and the count is positive.
            // For example, 3 selects the plural form for 3 and formats 3 into it.
            if (sessionPoll.shouldResultBeVisibleForSpeakerHub()) {
                if (item.numUnreadResponses > 0 ) {
                    holder.tvPollsUnreadResponseCount.visibility = View.VISIBLE
                    holder.tvPollsUnreadResponseCount.text =
                        String.format(mContext.resources.getQuantityString(R.plurals.ebb_newCount_general, item.numUnreadResponses), item.numUnreadResponses)
                }else{
                    holder.tvPollsUnreadResponseCount.visibility = View.GONE
                }

            }else{
                // When results are not visible to the speaker, the row hides both the total
                // response count and the badge.
                holder.tvNumOfResponses.visibility = View.GONE
                holder.tvPollsUnreadResponseCount.visibility = View.GONE
            }

            // Speaker-hub rows always offer results under the speaker label and never show the
            // status strip or session name.
            holder.tvViewResults.visibility = View.VISIBLE
            holder.tvViewResults.text = mContext.getString(R.string.home_polls_viewResults_adminSpeaker)
            holder.tvViewResults.setOnClickListener {
                mHandler.onViewResultsClicked(item)
            }
            holder.llStatus.visibility = View.GONE
            holder.tvSessionName.visibility = View.GONE
        }

        // The text is set even when the view is hidden. The quantity string is chosen by
        // responsesCount and then formatted with the same number, so 1 gets the singular form.
        holder.tvNumOfResponses.text = String.format(mContext.resources.getQuantityString(R.plurals.sessionPoll_numOfResponse, sessionPoll.responsesCount), sessionPoll.responsesCount)
        // The delete area is decided by the first matching case. A Hidden status shows the hidden
        // notice and no delete button. The empty listeners replace any delete action left from an
        // earlier bind of this holder.
        if(item.sessionPoll.status == SessionPoll.PollStatus.Hidden){
            holder.llHiddenFromAttendees.visibility = View.VISIBLE
            holder.tvCannotDelete.visibility = View.GONE
            holder.btnDeletePoll.visibility = View.GONE
            holder.btnDeletePoll.setOnClickListener {
            }
        }else if (sessionPoll.canEditOrDelete()) {
            holder.llHiddenFromAttendees.visibility = View.GONE
            holder.tvCannotDelete.visibility = View.GONE
            holder.btnDeletePoll.visibility = View.VISIBLE
            holder.btnDeletePoll.setOnClickListener {
                mHandler.onDeleteClicked(item)
            }
        }else if (sessionPoll.amEditor() && sessionPoll.responsesCount > 0 &&(item.isMySessionPoll || item.amAdmin)) {
            holder.llHiddenFromAttendees.visibility = View.GONE
            holder.tvCannotDelete.visibility = View.VISIBLE
            holder.btnDeletePoll.visibility = View.GONE
            holder.btnDeletePoll.setOnClickListener {
            }
        }else{
            holder.llHiddenFromAttendees.visibility = View.GONE
            holder.tvCannotDelete.visibility = View.GONE
            holder.btnDeletePoll.visibility = View.GONE
            holder.btnDeletePoll.setOnClickListener {
            }
        }

        // Tapping the detail area opens the poll through the handler for every poll row type.
        holder.llDetail.setOnClickListener {
            mHandler.onPollClicked(item)
        }
    }
    //endregion

}
