package com.ixsaren.event.session_poll.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultBottomSheet
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.web.WebViewFragment
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * An adapter to display the poll: its poll info, answer area, and the details of poll results.
 * By going through the index of each item, it instantiates the following views:
 *
 * Session Poll Header, answer area and poll responses details.
 * Step-by-step:
 * 1. A header showing poll question and the creator
 *    1a. If it's a Normal Poll, show "ViewHolderAnswerPollHeaderNormal"
 *    1b. If it's a Embedded Poll, show "ViewHolderAnswerPollHeaderEmbedded"
 * 2. A "Hide Poll" button, or a "Hidden" badge when the poll is already hidden.
 *    It is implemented by "ViewHolderShowResultItemHidePoll"
 * 3. Prominently badge for "Your Answer".
 *    Implemented by "ViewHolderShowResultItemYourAnswer"
 * 4. Total number of poll responses
 *    Implemented by "ViewHolderShowResultItemPollResultCount"
 * 5. How many users selected each answer.
 *    Implemented by "ViewHolderShowResultItemOptionBar"
 */
class ShowPollResultAdapter(
    @NonNull private val mContext: Context,
    @NonNull private val mItems: List<ShowPollResultAdapterItem>,
    @NonNull private val mHandler: InteractionHandler
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InteractionHandler {
        fun onHidePollBtnClicked(@NonNull item: ShowPollResultAdapterItem)
    }

    @NonNull private val mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each Type maps to exactly one layout and holder; a new Type needs a branch here and a
        // matching one in onBindViewHolder.
        val type: ShowPollResultAdapterItem.Type = ShowPollResultAdapterItem.Type.fromValue(viewType)
        when (type) {
            ShowPollResultAdapterItem.Type.HeaderNormal -> {
                val view: View = mInflater.inflate(R.layout.answer_poll_item_header_normal, parent, false)
                return ViewHolderAnswerPollHeaderNormal(view)
            }
            ShowPollResultAdapterItem.Type.HeaderEmbedded -> {
                val view: View = mInflater.inflate(R.layout.answer_poll_item_header_embedded, parent, false)
                return ViewHolderAnswerPollHeaderEmbedded(view)
            }
            ShowPollResultAdapterItem.Type.HidePoll -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_hide_poll, parent, false)
                return ViewHolderShowResultItemHidePoll(view)
            }
            ShowPollResultAdapterItem.Type.YourAnswer -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_your_answer, parent, false)
                return ViewHolderShowResultItemYourAnswer(view)
            }
            ShowPollResultAdapterItem.Type.PollResultsCount -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_poll_result_count, parent, false)
                return ViewHolderShowResultItemPollResultCount(view)
            }
            ShowPollResultAdapterItem.Type.OptionBar -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_option_bar, parent, false)
                return ViewHolderShowResultItemOptionBar(view)
            }
            ShowPollResultAdapterItem.Type.ResultNotVisible -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_result_not_visible, parent, false)
                return ViewHolderShowResultItemResultNotVisible(view)
            }
            ShowPollResultAdapterItem.Type.ShortAnswer -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_short_answer, parent, false)
                return ViewHolderShowResultItemShortAnswer(view)
            }
            ShowPollResultAdapterItem.Type.RatingStar -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_rating_star, parent, false)
                return ViewHolderShowResultItemRatingStar(view)
            }
            ShowPollResultAdapterItem.Type.WordCloud -> {
                val view: View = mInflater.inflate(R.layout.show_result_item_word_cloud, parent, false)
                return ViewHolderShowResultItemWordCloud(view)
            }
        }
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read back from the item at this position, so each holder cast below matches
        // the holder made in onCreateViewHolder for that same type.
        val type: ShowPollResultAdapterItem.Type = ShowPollResultAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            ShowPollResultAdapterItem.Type.HeaderNormal -> initHolderHeaderNormal(holder as ViewHolderAnswerPollHeaderNormal, position)
            ShowPollResultAdapterItem.Type.HeaderEmbedded -> initHolderHeaderEmbedded(holder as ViewHolderAnswerPollHeaderEmbedded, position)
            ShowPollResultAdapterItem.Type.HidePoll -> initHolderHidePoll(holder as ViewHolderShowResultItemHidePoll, position)
            ShowPollResultAdapterItem.Type.YourAnswer -> initHolderYourAnswer(holder as ViewHolderShowResultItemYourAnswer, position)
            ShowPollResultAdapterItem.Type.PollResultsCount -> initHolderPollResultsCount(holder as ViewHolderShowResultItemPollResultCount, position)
            ShowPollResultAdapterItem.Type.OptionBar -> initHolderOptionBar(holder as ViewHolderShowResultItemOptionBar, position)
            ShowPollResultAdapterItem.Type.ResultNotVisible -> initHolderResultNotVisible(holder as ViewHolderShowResultItemResultNotVisible, position)
            ShowPollResultAdapterItem.Type.ShortAnswer -> initHolderShortAnswer(holder as ViewHolderShowResultItemShortAnswer, position)
            ShowPollResultAdapterItem.Type.RatingStar -> initHolderRatingStar(holder as ViewHolderShowResultItemRatingStar, position)
            ShowPollResultAdapterItem.Type.WordCloud -> initHolderWordCloud(holder as ViewHolderShowResultItemWordCloud, position)
        }
    }

    @NonNull
    private fun getItem(position: Int): ShowPollResultAdapterItem {
        // Positions past the end get an empty item instead of throwing, so getItemViewType falls
        // back to the default item's type.
        return if (position >= mItems.size) {
            ShowPollResultAdapterItem()
        } else {
            mItems[position]
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderHeaderNormal(@NonNull holder: ViewHolderAnswerPollHeaderNormal, position: Int) {
        val sessionPoll: SessionPoll = getItem(position).sessionPoll
        // Profile Pic
        UIUtil.setProfileImageView(mContext,
                sessionPoll.creatorPic,
                holder.ivProfilePic,
                sessionPoll.eventID)

        // speaker who asks
        if (sessionPoll.creatorSource == "organizer") {
            holder.tvSpeakerAsks.setText(mContext.getString(R.string.sessionPoll_promptOrganizerPoll_withName_header_v2, sessionPoll.creatorName))
        } else {
            holder.tvSpeakerAsks.setText(mContext.getString(R.string.sessionPoll_promptSpeakerPoll_header_v2, sessionPoll.creatorName))
        }
        holder.tvPollTitle.setText(sessionPoll.title)
    }

    private fun initHolderHeaderEmbedded(@NonNull holder: ViewHolderAnswerPollHeaderEmbedded, position: Int) {
        val sessionPoll: SessionPoll = getItem(position).sessionPoll
        // Profile Pic
        UIUtil.setProfileImageView(mContext,
                sessionPoll.creatorPic,
                holder.ivProfilePic,
                sessionPoll.eventID)
        // creator info
        if (sessionPoll.creatorSource == "organizer") {
            holder.tvCreatedBy.setText(mContext.getString(R.string.session_answerForm_createdByOrganizer, sessionPoll.creatorName))
        } else {
            holder.tvCreatedBy.setText(mContext.getString(R.string.session_answerForm_createdBySpeaker, sessionPoll.creatorName))
        }
        holder.tvPollTitle.setText(sessionPoll.title)
    }

    private fun initHolderHidePoll(@NonNull holder: ViewHolderShowResultItemHidePoll, position: Int) {
        val item: ShowPollResultAdapterItem = getItem(position)
        // Any status other than Hidden shows the button.
        if (item.sessionPoll.status === SessionPoll.PollStatus.Hidden) {
            // If the poll is already hidden, we display the "Hidden" badge instead of hiding button
            holder.btnHidePoll.setVisibility(View.GONE)
            holder.wbHidden.setVisibility(View.VISIBLE)
        } else {
            // Display the button when the poll is public. User can hide the poll as they want.
            holder.btnHidePoll.setVisibility(View.VISIBLE)
            holder.wbHidden.setVisibility(View.GONE)
        }
        // The listener is set in both states, but while the poll is hidden the button is gone and
        // cannot be tapped.
        holder.btnHidePoll.setOnClickListener(View.OnClickListener({ mHandler.onHidePollBtnClicked(item) }))
    }

    private fun initHolderYourAnswer(@NonNull holder: ViewHolderShowResultItemYourAnswer, position: Int) {
        val item: ShowPollResultAdapterItem = getItem(position)

        // How to compile the user answers?
        // Each answer gets displayed in a string, and they are separated by commas.
        val userAnswerSb: StringBuilder = StringBuilder()
        var i: Int = 0
        for (option: String in item.pollResponse.userAnswerList) {
            userAnswerSb.append(option)
            // Compares the index with the last index so the separator goes between answers only,
            // e.g. ["A", "B"] gives "A, B"; a single answer gets no comma.
            if (i != item.pollResponse.userAnswerList.size - 1) {
                // not last item. Add comma.
                userAnswerSb.append(", ")
            }
            i++
        }
        val userAnswer: String = userAnswerSb.toString()

        // Empty means the answer list was empty, or every answer in it was an empty string.
        if (userAnswer.length == 0) {
            // User has no answer: show the generic label and hide the answer text.
            holder.tvYourAnswerLabel.setText(mContext.getString(R.string.generic_answers))
            holder.tvYourAnswer.setVisibility(View.GONE)
        } else {
            holder.tvYourAnswer.setVisibility(View.VISIBLE)
            holder.tvYourAnswer.setText(userAnswer)
            holder.tvYourAnswerLabel.setText(mContext.getString(R.string.sessionPoll_results_answerTitle))
        }
    }

    private fun initHolderPollResultsCount(@NonNull holder: ViewHolderShowResultItemPollResultCount, position: Int) {
        val item: ShowPollResultAdapterItem = getItem(position)
        // The count row is hidden both when there are no responses and when the item says the
        // count should not be shown, so zero is never shown as a count.
        if (item.pollResponse.totalNumOfResponses > 0 && item.shouldShowResultCount) {
            // The total is passed twice: once to pick the plural form and once as the number shown
            // in the text.
            holder.tvTotalNumOfAnswers.setText(mContext.resources.getQuantityString(R.plurals.sessionPoll_results_answerCount,
                    item.pollResponse.totalNumOfResponses,
                    item.pollResponse.totalNumOfResponses))
            holder.tvTotalNumOfAnswers.setVisibility(View.VISIBLE)
        } else {
            holder.tvTotalNumOfAnswers.setVisibility(View.GONE)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initHolderOptionBar(@NonNull holder: ViewHolderShowResultItemOptionBar, position: Int) {
        // Initialize the View
        val item: ShowPollResultAdapterItem = getItem(position)
        val numOfUser: Int = item.answerCount
        val totalUsers: Int = item.pollResponse.totalNumOfResponses
        holder.tvOptionName.setText(item.answerName)
        // With no responses at all the bar is set to 0 rather than dividing by zero.
        if (totalUsers != 0) {
            // Integer division rounds down, e.g. 2 of 3 users gives 200 / 3 = 66, so the bars need
            // not add up to 100; the multiply comes first because 2 / 3 would already be 0.
            val percentage: Int = 100 * numOfUser / totalUsers
            holder.progressBarView.setProgress(percentage)
        } else {
            holder.progressBarView.setProgress(0)
        }
        // Shows the raw count, e.g. "2/3", next to the rounded bar.
        holder.tvCount.setText("$numOfUser/$totalUsers")
    }

    private fun initHolderResultNotVisible(@NonNull holder: ViewHolderShowResultItemResultNotVisible, position: Int) {
        // The exact content is determined by the Item itself.
        // The view holder only needs to display what the item tells.
        val item: ShowPollResultAdapterItem = getItem(position)
        // The item supplies a string resource ID, so it must be a valid one or getString throws.
        holder.tvTextInvisible.setText(mContext.getString(item.notVisibleStrID))
    }

    private fun initHolderShortAnswer(@NonNull holder: ViewHolderShowResultItemShortAnswer, position: Int) {
        val item: ShowPollResultAdapterItem = getItem(position)
        holder.tvOption.setText(item.answerName)
    }

    private fun initHolderRatingStar(@NonNull holder: ViewHolderShowResultItemRatingStar, position: Int) {
        val item: ShowPollResultAdapterItem = getItem(position)
        holder.ratingBar.setRating(item.averageRating)
        // The same average drives both the star bar and the text, so the two always agree.
        holder.tvRating.setText(mContext.getString(R.string.sessionPoll_averageRating, item.averageRating.toString()))
    }

    private fun initHolderWordCloud(@NonNull holder: ViewHolderShowResultItemWordCloud, position: Int) {
        // The word cloud is rendered on a web page, and displays inside a web view.
        // We initialize the Web View Fragment, and attach it to the view holder.
        // The fragment is added to the fragment manager when the holder is attached to the window.
        val item: ShowPollResultAdapterItem = getItem(position)
        // Both checks are needed: a holder that never had a fragment has a null one, and a holder
        // that had one for different script data must get a new fragment even though it is
        // non-null.
        if (holder.webViewFragment != null &&
                holder.javascriptDataString == item.javascriptDataString) {
            // if the view holder already contains the correct web view fragment instance,
            // we don't need to do anything. The recycler view just reassign this holder to
            // another data set position. No need to change UI.
            return
        }
        // The view holder is going to display a new word cloud. For example, when view holder
        // gets recycled. In this case, the adapter replaces the holder's fragment with a new one.
        holder.webViewFragment?.let { oldFragment ->
            if (oldFragment.isAdded) {
                oldFragment.parentFragmentManager.beginTransaction().remove(oldFragment).commitNowAllowingStateLoss()
            }
        }
        holder.webViewFragment =
                WebViewFragment.buildForWordCloud(item.sessionPoll.eventID + item.sessionPoll.pollID,
                        item.javascriptDataString)
        // Stored with the fragment so the next bind can tell whether this holder already shows
        // this data.
        holder.javascriptDataString = item.javascriptDataString
    }

    @SuppressLint("CommitTransaction")
    override fun onViewAttachedToWindow(@NonNull holder: RecyclerView.ViewHolder) {
        // For word cloud view holder, add webview fragment right away, to the poll bottom sheet
        // if it is shown, otherwise to the activity.
        // Here, we add the webview fragment only if it has not been added.
        if (holder is ViewHolderShowResultItemWordCloud &&
                holder.webViewFragment != null) {
            try {
                val context: Context? = mContext!!
                // The cast requires mContext to be an AppCompatActivity; any other context throws
                // here and the catch below leaves the row without a word cloud.
                var fmgr: FragmentManager = (context as AppCompatActivity?)!!.supportFragmentManager
                for (frag: Fragment in fmgr.fragments) {
                    // When the poll bottom sheet is among the activity's fragments, its child
                    // manager is used instead, so the word cloud lives inside the sheet and goes
                    // away with it.
                    if (frag is AnswerPollAndShowResultBottomSheet) {
                        fmgr = frag.childFragmentManager
                        break
                    }
                }
                var addFragment: Boolean = true
                val fragments: List<Fragment?>? = fmgr.fragments
                // A fragment instance can be added to a manager only once; skipping one already
                // present keeps a rebind that reused the holder from adding it a second time.
                for (fragment: Fragment? in fragments!!) {
                    if (fragment === holder.webViewFragment) {
                        addFragment = false
                        break
                    }
                }
                if (addFragment) {
                    // The container id is the holder's webView view id, so the fragment's view
                    // lands inside this row; commitNow makes it present at once, so a second
                    // attach finds it in the list and does not add it again.
                    fmgr.beginTransaction().add(holder.webView.id, holder.webViewFragment!!).commitNowAllowingStateLoss()
                }
            } catch (e: Exception) {
                // Avoid exception in production code.
            }
        }
        // The parent call runs after the fragment work, also when that work threw.
        super.onViewAttachedToWindow(holder)
    }
}
