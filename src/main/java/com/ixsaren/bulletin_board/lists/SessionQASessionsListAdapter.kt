/*
 * Turns a list of SessionQASessionsListAdapterItem entries into RecyclerView rows of three kinds:
 * header, time-zone banner and session. Each item's type value leaves through getItemViewType.
 * onCreateViewHolder turns it back into a Type to pick the layout and holder, and onBindViewHolder
 * does the same to pick the fill method and cast. Tapping a session row hands its item to the
 * InteractionHandler given at construction. The list is held by reference, so changes to it need
 * the usual adapter notify calls.
 */
package com.ixsaren.bulletin_board.lists

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.agenda.lists.list.ViewHolderLocalTimeZoneBanner
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.event.speaker_hub.lists.ViewHolderSessionQASessionListItem
import com.ixsaren.util.DateTimeFormatUtil
import org.joda.time.LocalDateTime

class SessionQASessionsListAdapter(private val mContext: Context,
                                    private val mItems: MutableList<SessionQASessionsListAdapterItem>,
                                    private val mHandler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        // fromValue maps any unknown int to SESSION, so this when is exhaustive and always returns
        // a holder.
        val viewType = SessionQASessionsListAdapterItem.Type.fromValue(type)
        val view: View
        return when (viewType) {
            SessionQASessionsListAdapterItem.Type.HEADER -> {
                view = mInflater.inflate(R.layout.session_qa_session_list_header, viewGroup, false)
                ViewHolderSessionQASessionListHeader(view)
            }
            SessionQASessionsListAdapterItem.Type.TIMEZONE_BANNER -> {
                view = mInflater.inflate(R.layout.toggle_timezone_banner, viewGroup, false)
                ViewHolderLocalTimeZoneBanner(view)
            }
            SessionQASessionsListAdapterItem.Type.SESSION -> {
                view = mInflater.inflate(R.layout.session_qa_sessions_list_item, viewGroup, false)
                ViewHolderSessionQASessionListItem(view)
            }
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type is read from the item at this position, so each cast matches the holder that
        // onCreateViewHolder built for the same type value.
        val viewType: SessionQASessionsListAdapterItem.Type = SessionQASessionsListAdapterItem.Type.fromValue(getItemViewType(position))

        when (viewType) {
            SessionQASessionsListAdapterItem.Type.HEADER -> initHolderHeaderItem(viewHolder as ViewHolderSessionQASessionListHeader, position)
            SessionQASessionsListAdapterItem.Type.SESSION -> initHolderSessionItem(viewHolder as ViewHolderSessionQASessionListItem, position)
            SessionQASessionsListAdapterItem.Type.TIMEZONE_BANNER -> initHolderTimezoneBanner(viewHolder as ViewHolderLocalTimeZoneBanner, position)
        }
    }

    /**
     * Get item at [position]  position.
     *
     * @param position  Get the item at this position
     */
    private fun getItem(position: Int): SessionQASessionsListAdapterItem {
        // A position past the end yields a fresh default item instead of an index exception: a
        // SESSION row with an empty Session and zero counts. Negative positions are not checked
        // here.
        if (position >= mItems.size) {
            return SessionQASessionsListAdapterItem()
        }

        return mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item: SessionQASessionsListAdapterItem = getItem(position)
        return item.type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Populate the header item content in [holder] on [position]
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderHeaderItem(holder: ViewHolderSessionQASessionListHeader,
                                     position: Int) {
        val item: SessionQASessionsListAdapterItem = getItem(position)
        // headerName holds a string resource id, as the item's default value shows.
        holder.label.setText(item.headerName)
    }

    /**
     * Populate the session content in [holder] on [position]
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderSessionItem(holder: ViewHolderSessionQASessionListItem,
                                      position: Int
    ) {
        val item: SessionQASessionsListAdapterItem = getItem(position)
        val session: Session = item.session
        val questionsCount: Int = item.questionsCount
        holder.tvTitle.text = session.getTitle()
        val startDateTime: LocalDateTime = session.startDateTimeCorrectTimezone
        val endDateTime: LocalDateTime = session.endDateTimeCorrectTimezone
        holder.tvSessionDate.setText(DateTimeFormatUtil()
                .withDate(startDateTime)
                .withShortMonths()
                .withShortWeekDays()
                .build())
        holder.tvSessionTime.setText(DateTimeFormatUtil()
                .fromTime(startDateTime)
                .toTime(endDateTime)
                .build())
        // Both branches set visibility, so a recycled holder never keeps the previous row's state.
        // A zero or negative count hides the label.
        if (questionsCount <= 0) {
            holder.tvNbQuestions.visibility =  View.GONE
        } else {
            // The count is both the quantity and the format argument, so 3 picks the plural form
            // for 3 and prints 3 in it.
            holder.tvNbQuestions.text = mContext.resources.getQuantityString(R.plurals
                            .home_speakerHub_questionsFromMyAudience_numOfQuestion,
                    questionsCount, questionsCount)
            holder.tvNbQuestions.visibility = View.VISIBLE
        }
        // Builds an HTML fragment in a colored font, wrapped in parentheses. With 2 new questions
        // and 0 new replies it holds only the new-questions plural for 2. With both counts
        // positive the two phrases are joined by a comma, and with both at 0 it stays empty.
        var newText = ""
        if (item.newQuestionsCount > 0 || item.newRepliesCount > 0) {
            newText += " <font color='#c63a2d'>("
        }
        newText += if (item.newQuestionsCount > 0 && item.newRepliesCount > 0) {
            mContext.resources.getQuantityString(R.plurals.generic_new_uppercase,
                    item.newQuestionsCount, item.newQuestionsCount) + ", " +
                    String.format(
                            mContext.resources.getQuantityString(R.plurals.ebb_messageCount_threaded_new_replies,
                                    item.newRepliesCount),
                            item.newRepliesCount)
        } else if (item.newQuestionsCount > 0) {
            mContext.resources.getQuantityString(R.plurals.generic_new_uppercase,
                    item.newQuestionsCount, item.newQuestionsCount)
        } else if (item.newRepliesCount > 0) {
            // The replies plural is fetched without arguments and then filled by String.format, so
            // its text has to carry a format placeholder for the count.
            String.format(
                    mContext.resources.getQuantityString(R.plurals.ebb_messageCount_threaded_new_replies, item.newRepliesCount),
                    item.newRepliesCount)
        } else {
            ""
        }
        // The tag is closed under the same condition that opened it, so the markup stays balanced.
        if (item.newQuestionsCount > 0 || item.newRepliesCount > 0) {
            newText += ")</font>"
        }
        // Set on every bind, even when empty, so a recycled row drops any earlier new-count text.
        holder.tvNbNew.setText(Html.fromHtml(newText))

        // The listener is replaced on each bind and captures this row's item, so a recycled view
        // reports the item it now shows.
        holder.root.setOnClickListener { mHandler.onSessionClicked(item) }
    }

    private fun initHolderTimezoneBanner(holder: ViewHolderLocalTimeZoneBanner,
                                         position: Int
    ) {
        val item: SessionQASessionsListAdapterItem = getItem(position)
        // The toggle in the shared banner layout is hidden on every bind in this list.
        holder.llTimezoneToggle.visibility = View.GONE

        if (item.shouldShowLocalTime) {
            holder.tvTimezoneBanner.text = mContext.getString(R.string.timezoneBanner_yourTimeZone)
        } else {
            holder.tvTimezoneBanner.text = mContext.getString(R.string.timezoneBanner_eventTimeZone)
        }
    }

    /**
     * Implemented by the adapter's owner to react when a session row is tapped.
     */
    interface InteractionHandler {
        fun onSessionClicked(item: SessionQASessionsListAdapterItem)
    }
}
