/*
 * Binds a message-board topic list to a RecyclerView, using three row kinds: empty placeholder,
 * footer text and topic rows. Each topic row gets an icon, title, tag, preview text, last-activity
 * time, a follow button and a count footer. The counts come from one of two sources, chosen by
 * mInitialBatchCompleted: the topic's init fields before the flag is set, and live reply counts
 * plus NewMessagesTracker after. processTopicItem chooses the icon and plural resource by topic
 * kind, then hands off to handleTopicItemFooter, which may defer to handleTopicIndicator. Clicks
 * on a row and on its follow button go out through TopicsListInteractionHandler.
 */
package com.ixsaren.bulletin_board.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixsaren.bulletin_board.models.interaction.TopicInteractions;
import com.ixsaren.bulletin_board.models.message.NewMessagesTracker;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Adapter whose view type for each position comes from the item's Type value, so creation and
 * binding both switch on the same enum.
 */
public class TopicsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callback the adapter uses for row clicks and follow-button taps; it passes the bound Topic
     * and keeps no state of its own about the result.
     */
    public interface TopicsListInteractionHandler {
        void onTopicClicked(@NonNull Topic topic);
        void toggleBookmark(@NonNull Topic topic);
    }

    /**
     * Both patterns are applied in turn to turn every line feed and carriage return into a space,
     * so a preview stays on one line. For example, "a\r\nb" becomes "a  b".
     */
    private static final Pattern PATTERN_BREAK_LINE = Pattern.compile("\n");
    private static final Pattern PATTERN_WIN_BREAK_LINE = Pattern.compile("\r");

    /**
     * Used for resources, strings and drawables in every bind; one context serves the adapter's
     * whole life.
     */
    @NonNull private Context mContext;
    @NonNull private LayoutInflater mLayoutInflater;
    /**
     * Passed to EventUtil to ask whether the icebreaker contest is on; that answer changes the
     * plural, title, tag, preview and time label of icebreaker rows.
     */
    @NonNull private String mEventID;
    @NonNull private TopicsListInteractionHandler mHandler;
    /**
     * The caller's list is stored by reference, so the caller's changes show up here; getItemCount
     * and binding read it directly.
     */
    @NonNull private List<TopicsListAdapterItem> mItems;
    /**
     * False means counts and the last message come from the topic's init fields. True switches to
     * getNumReplies, getLastReply and NewMessagesTracker. Only setInitialBatchCompleted changes
     * it.
     */
    private boolean mInitialBatchCompleted = false;

    public TopicsListAdapter(
            @NonNull Context context, @NonNull LayoutInflater inflater,
            @NonNull String eventID, @NonNull TopicsListInteractionHandler handler,
            @NonNull List<TopicsListAdapterItem> items
    ) {
        mContext = context;
        mLayoutInflater = inflater;
        mEventID = eventID;
        mHandler = handler;
        mItems = items;
    }

    ////////////////////////////////////////////////////////////////
    // Adapter methods
    ////////////////////////////////////////////////////////////////

    @Override
    public int getItemViewType(int position) {
        // Uses getItem so that a position past the end still yields a type instead of throwing.
        return getItem(position).getType().getValue();
    }

    /**
     * Past the end of the list this returns a freshly built item rather than throwing; inside the
     * range it returns the stored item as is.
     */
    private TopicsListAdapterItem getItem(int position) {
        if (position >= mItems.size()) return new TopicsListAdapterItem();
        return mItems.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Maps the int view type back to the enum. Any type that is not EMPTY_ITEM or FOOTER_ITEM
        // gets the topic row layout.
        switch (TopicsListAdapterItem.Type.fromValue(type)) {
            case EMPTY_ITEM: {
                View v = mLayoutInflater.inflate(R.layout.item_topics_list_empty, parent, false);
                return new ViewHolderTopicsListEmpty(v);
            }
            case FOOTER_ITEM: {
                View v = mLayoutInflater.inflate(R.layout.item_topic_list_footer, parent, false);
                return new ViewHolderTopicsListFooter(v);
            }
            default: {
                View v = mLayoutInflater.inflate(R.layout.item_topics_list, parent, false);
                return new ViewHolderTopicsListItem(v);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Derives the type again from the position, so each cast below relies on
        // onCreateViewHolder having built the matching holder for that same type. EMPTY_ITEM rows
        // need no binding and fall to the default case.
        switch (TopicsListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case FOOTER_ITEM:
                handleFooterItem((ViewHolderTopicsListFooter) holder, position);
                break;
            case TOPIC_ITEM:
                processTopicItem((ViewHolderTopicsListItem) holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * default format:
     * Messages: messageCount (3 New, x replies)
     * If there is no reply count, don't show "x replies"
     * If it's icebreaker, remove "Messages: ".
     * @param holder view holder
     * @param topic topic
     * @param adapterItem topics list adapter item
     */
    private void handleTopicItemFooter(@NonNull ViewHolderTopicsListItem holder, @NonNull Topic topic,
                                       @NonNull TopicsListAdapterItem adapterItem) {
        // Convenience overload for topic kinds without a dedicated wording; it uses the general
        // message-count plural.
        handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_general, adapterItem);
    }

    /**
     * Builds the HTML footer string and decides whether the count line, the indicator or neither
     * is shown. It also sets the follower count, whose leading separator depends on that decision.
     * Parts of the footer are wrapped in a font color span, and the whole string is parsed with
     * Html.fromHtml.
     */
    @SuppressLint("StringFormatInvalid")
    private void handleTopicItemFooter(@NonNull ViewHolderTopicsListItem holder, @NonNull Topic topic,
                                   @PluralsRes int pluralsRes, @NonNull TopicsListAdapterItem adapterItem) {
        TopicInteractions topicInteractions = topic.getTopicInteractions();

        // All three counts start at zero. Before the initial batch, nbOfReplies stays zero because
        // only the live path fills it.
        int nbOfMessages = 0;
        int nbOfNewMessages = 0;
        int nbOfReplies = 0;
        StringBuilder footer = new StringBuilder();
        if (mInitialBatchCompleted) {
            nbOfMessages = topic.getNumReplies();
            // The tracker may return null for a topic, leaving both new-message and reply counts
            // at zero. Its first value counts new messages and its second counts new replies.
            Pair<Integer, Integer> newMessageCount = NewMessagesTracker.get(topic);
            if (newMessageCount != null) {
                nbOfNewMessages = newMessageCount.first;
                nbOfReplies = newMessageCount.second;
            }
        } else {
            nbOfMessages = topic.getInitMessagesCount();
            nbOfNewMessages = topic.getInitUnreadMessagesCount();
        }

        if (topic.getIsJobPosting()) {
            if (mInitialBatchCompleted) {
                // Job-posting rows take their opening and candidate counts from the adapter item,
                // not from the topic, and only once the initial batch is done.
                int nbOfQuestions = adapterItem.getNumOfFirstMessages();
                int nbOfAnswers = adapterItem.getNumOfSecondMessages();
                // Career tips are whatever is left of the total after job openings and candidates. For
                // example, 10 messages with 3 openings and 4 candidates gives 3 tips. If the parts
                // exceed the total, such as 5 messages with 3 and 4, the result of -2 is clamped
                // to 0.
                int nbOfCareerTips = nbOfMessages - nbOfQuestions - nbOfAnswers;
                nbOfCareerTips = (nbOfCareerTips < 0 ? 0 : nbOfCareerTips);
                // The unread count is the size of the id collection EventUtil keeps for this
                // topic, apart from the tracker's counts.
                int nbOfCareerTipsUnread = EventUtil.getCareerTipsUnreadMsgIds(topic.getID()).size();
                // Job openings
                String questionsNumStr = mContext.getResources().getQuantityString(
                        R.plurals.ebb_messageCount_job_v2, nbOfQuestions, nbOfQuestions);
                // The new-message count from the tracker is tied to openings and the reply count
                // to candidates. Each is appended only when it is above zero.
                if (nbOfNewMessages > 0) {
                    questionsNumStr += " <font color='#D03026'>(" +
                            mContext.getResources().getQuantityString(
                                    R.plurals.generic_new_uppercase, nbOfNewMessages, nbOfNewMessages) + ")</font>";
                }
                // Candidates
                String answersNumStr = mContext.getResources().getQuantityString(
                        R.plurals.jobOpening_candidatesCount, nbOfAnswers, nbOfAnswers);
                if (nbOfReplies > 0) {
                    answersNumStr += " <font color='#D03026'>(" +
                            mContext.getResources().getQuantityString(
                                    R.plurals.generic_new_uppercase, nbOfReplies, nbOfReplies) + ")</font>";
                }
                // Career Tips
                String careerTipsStr = mContext.getResources().getQuantityString(
                        R.plurals.jobOpening_careerTipsCount, nbOfCareerTips, nbOfCareerTips);
                if (nbOfCareerTipsUnread > 0) {
                    careerTipsStr += " <font color='#D03026'>(" +
                            mContext.getResources().getQuantityString(
                                    R.plurals.generic_new_uppercase,
                                    nbOfCareerTipsUnread,
                                    nbOfCareerTipsUnread) + ")</font>";
                }

                // Only non-zero parts are joined with " • ". For example, 3 openings, 0 candidates
                // and 2 tips give "openings • tips", and an empty list leaves the footer empty.
                List<String> dataList = new ArrayList<>();
                if (nbOfQuestions > 0) dataList.add(questionsNumStr);
                if (nbOfAnswers > 0) dataList.add(answersNumStr);
                if (nbOfCareerTips > 0) dataList.add(careerTipsStr);
                footer.append(String.join(" • ", dataList));
            } else {
                // Before the initial batch no job-posting footer is built, and zeroing the total
                // stops the count alone from making the footer visible.
                nbOfMessages = 0;
            }
        } else if (topic.getIsAttendeeActivities()) {
            // Attendee activities show only the highlighted reply count. Before the initial batch
            // nbOfReplies is zero, so this always falls to the else branch.
            if (nbOfReplies > 0) {
                footer.append("<font color='#D03026'>");
                footer.append(mContext.getResources().getQuantityString(R.plurals.ebb_messageCount_attendeeActivities,
                        nbOfReplies, nbOfReplies));
                footer.append("</font>");
            } else {
                // Zeroing both counts hides the empty footer unless the item carries an indicator.
                nbOfMessages = 0;
                nbOfNewMessages = 0;
            }
        } else if (topic.getIsExhibitorTrivia()) {
            if (mInitialBatchCompleted) {
                // Trivia reuses the adapter item's two counters as game and player counts, with
                // new messages tied to games and new replies to players.
                int nbOfQuestions = adapterItem.getNumOfFirstMessages();
                int nbOfPlayers = adapterItem.getNumOfSecondMessages();

                // Games
                String gamesNumStr = mContext.getResources().getQuantityString(R.plurals.ebb_exhibitorTrivia_gameCount,
                        nbOfQuestions, nbOfQuestions);
                if (nbOfNewMessages > 0) {
                    gamesNumStr += " <font color='#D03026'>(" +
                            mContext.getResources().getQuantityString(R.plurals.generic_new_uppercase,
                                    nbOfNewMessages, nbOfNewMessages) + ")</font>";
                }
                // Players
                String playersNumStr = mContext.getResources().getQuantityString(
                        R.plurals.ebb_exhibitorTrivia_playerCount, nbOfPlayers, nbOfPlayers);
                if (nbOfReplies > 0) {
                    playersNumStr += " <font color='#D03026'>(" +
                            mContext.getResources().getQuantityString(
                                    R.plurals.generic_new_uppercase, nbOfReplies, nbOfReplies) + ")</font>";
                }

                List<String> dataList = new ArrayList<>();
                if (nbOfQuestions > 0) dataList.add(gamesNumStr);
                if (nbOfPlayers > 0) dataList.add(playersNumStr);
                footer.append(String.join(" • ", dataList));
            } else {
                // As with job postings, the total is cleared before the initial batch so an
                // unbuilt footer is not shown on the count alone.
                nbOfMessages = 0;
            }
        } else {
            // Every other kind uses the plural chosen by processTopicItem. The quantity picks the
            // plural form and String.format fills in the number, so the plural string must hold
            // one integer placeholder.
            footer.append(String.format(mContext.getResources().getQuantityString(pluralsRes, nbOfMessages), nbOfMessages));
            if (nbOfNewMessages > 0 || nbOfReplies > 0) {
                // set the color for the [x new, y replies] texts
                footer.append(" <font color='#D03026'>(");
            }
            // For example, 3 new and 2 replies append "3 New, 2 replies" inside the span, giving
            // roughly "12 messages (3 New, 2 replies)". With only one of them above zero, only
            // that part appears.
            if (nbOfNewMessages > 0 && nbOfReplies > 0) {
                footer.append(mContext.getResources().getQuantityString(
                        R.plurals.generic_new_uppercase, nbOfNewMessages, nbOfNewMessages));
                footer.append(", ");
                footer.append(String.format(
                        mContext.getResources().getQuantityString(
                                R.plurals.ebb_messageCount_threaded_new_replies, nbOfReplies), nbOfReplies));
            } else if (nbOfNewMessages > 0) {
                footer.append(mContext.getResources().getQuantityString(
                        R.plurals.generic_new_uppercase, nbOfNewMessages, nbOfNewMessages));
            } else if (nbOfReplies > 0) {
                footer.append(String.format(
                        mContext.getResources().getQuantityString(
                                R.plurals.ebb_messageCount_threaded_new_replies, nbOfReplies), nbOfReplies));
            }
            if (nbOfNewMessages > 0 || nbOfReplies > 0) {
                // set the color for the [x, y] texts
                footer.append(")</font>");
            }
        }

        // if the topic has an indicator, the content line shows the indicator instead of the message count
        boolean shouldShowFooter = !adapterItem.getTopicIndicatorStr().isEmpty()
                || (nbOfNewMessages > 0 || nbOfReplies > 0 || nbOfMessages > 0);
        // The indicator replaces the count line entirely; the two views are always given opposite
        // visibility here.
        if (!adapterItem.getTopicIndicatorStr().isEmpty()) {
            // when having indicators
            handleTopicIndicator(holder, adapterItem);
            holder.topicNbReplies.setVisibility(View.GONE);
            holder.topicIndicator.setVisibility(View.VISIBLE);
        } else {
            // when there is no indicator
            if (shouldShowFooter) {
                // The footer string may be empty while shouldShowFooter is true, for example when
                // a job posting has new messages before the initial batch. The view is then shown
                // with empty text.
                holder.topicNbReplies.setText(Html.fromHtml(footer.toString()));
                holder.topicNbReplies.setVisibility(View.VISIBLE);
            } else {
                holder.topicNbReplies.setVisibility(View.GONE);
            }
            holder.topicIndicator.setVisibility(View.GONE);
        }

        // Update bookmark count
        if (topicInteractions.getNumOfBookmarked() > 0 && topic.shouldShowFollowerCountOnTopicsList()) {
            holder.topicNbFollowing.setVisibility(View.VISIBLE);
            String bookmarkCount = mContext.getString(R.string.nb_following, topicInteractions.getNumOfBookmarked());
            if (shouldShowFooter) {
                bookmarkCount = "· " + bookmarkCount;
            }
            holder.topicNbFollowing.setText(bookmarkCount);
        } else {
            holder.topicNbFollowing.setVisibility(View.GONE);
        }
    }

    /**
     * Handler for handle indicator <br>
     * @param holder view holder of topic list item
     * @param adapterItem adapter item
     */
    private void handleTopicIndicator(@NonNull ViewHolderTopicsListItem holder, @NonNull TopicsListAdapterItem adapterItem) {
        // Does nothing without both a type and a text. The caller has already checked the text, so
        // in practice only a null type stops it.
        if (adapterItem.getTopicIndicatorType() == null || adapterItem.getTopicIndicatorStr().isEmpty()) return;
        holder.tvTopicIndicator.setText(adapterItem.getTopicIndicatorStr());
        // Rows are recycled, so every case sets icon visibility and rotation again. Without that,
        // a row that once showed NewPoll could keep its 270-degree rotation. Reacted and Mentioned
        // hide the icon and leave its drawable and tint as they were.
        switch (adapterItem.getTopicIndicatorType()) {
            case NewPoll: {
                holder.ivTopicIndicator.setVisibility(View.VISIBLE);
                holder.tvTopicIndicator.setTextColor(mContext.getResources().getColor(R.color.alert_50, null));
                holder.ivTopicIndicator.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_community_polls));
                // The polls icon is turned 270 degrees here; every other case resets rotation to
                // 0.
                holder.ivTopicIndicator.setRotation(270f);
                holder.ivTopicIndicator.setColorFilter(mContext.getResources().getColor(R.color.alert_50, null));
                break;
            }
            case HighFive: {
                holder.ivTopicIndicator.setVisibility(View.VISIBLE);
                holder.tvTopicIndicator.setTextColor(mContext.getResources().getColor(R.color.info_50, null));
                holder.ivTopicIndicator.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_hands_clapping));
                holder.ivTopicIndicator.setRotation(0f);
                holder.ivTopicIndicator.setColorFilter(mContext.getResources().getColor(R.color.info_50, null));
                break;
            }
            case Reacted: {
                holder.ivTopicIndicator.setVisibility(View.GONE);
                holder.tvTopicIndicator.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
                holder.ivTopicIndicator.setRotation(0f);
                break;
            }
            case Replied: {
                holder.ivTopicIndicator.setVisibility(View.VISIBLE);
                holder.ivTopicIndicator.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_chat_black));
                holder.ivTopicIndicator.setColorFilter(mContext.getResources().getColor(R.color.ixsaren_50, null));
                holder.tvTopicIndicator.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
                holder.ivTopicIndicator.setRotation(0f);
                break;
            }
            case Mentioned: {
                holder.ivTopicIndicator.setVisibility(View.GONE);
                holder.tvTopicIndicator.setTextColor(mContext.getResources().getColor(R.color.alert_50, null));
                holder.ivTopicIndicator.setRotation(0f);
                break;
            }
        }
    }

    /**
     * Reply and age checks come first, so any topic with replies or marked old never shows the
     * dot, whatever its kind. A new, reply-less hangout shows it. A new, reply-less general topic
     * does not, because general is not in the list below.
     */
    private boolean shouldShowTopicUnreadReddot(@NonNull Topic topic) {
        // These two topic types will not show the red unread dot in them:
        //    * Topics that have 1+ replies
        //    * Topics that are old and have 0 replies
        if (topic.getNumReplies() > 0)  return false;
        if (topic.getIsOld())           return false;

        if (topic.getIsHangout())           return true;
        if (topic.getIsSpeakerMeetup())     return true;
        if (topic.getIsRelConf())           return true;
        if (topic.getIsIceBreaker())        return true;
        if (topic.getIsArticleSharing())    return true;
        if (topic.getIsJobPosting())        return true;
        if (topic.getIsAirportRideShare())  return true;
        if (topic.getIsSessionQA())         return true;
        if (topic.getIsExhibPromo())        return true;
        if (topic.getIsShowcase())          return true;
        return topic.getIsAttendeeActivities();
    }

    /**
     * Reads mItems directly rather than through getItem, so the position must be within the list.
     * The if chain matches in order and stops at the first flag that is set. For example, a topic
     * flagged both as announcement and pinned is treated as an announcement. Each branch fills the
     * footer and picks the icon resource.
     */
    private void processTopicItem(ViewHolderTopicsListItem holder, int position) {
        TopicsListAdapterItem adapterItem = mItems.get(position);
        Topic topic = adapterItem.getTopic();
        int topicIconRid;

        // Set multiple topic information
        if (topic.getIsAnnouncement()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_announcement, adapterItem);
            topicIconRid = R.drawable.announcements;
        } else if (topic.getIsAskOrganizerQuestions()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ask_question_icon;
        } else if (topic.getIsIceBreaker()) {
            // The contest flag is looked up for each bind, so switching it takes effect the next
            // time a row is bound.
            if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_icebreakerContest, adapterItem);
            } else {
                handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_icebreaker, adapterItem);
            }
            topicIconRid = R.drawable.msg_introduce_myself;
        } else if (topic.getIsRideShare()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_rideshare, adapterItem);
            topicIconRid = R.drawable.msg_ride_share;
        } else if (topic.getIsAirportRideShare()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_rideshare, adapterItem);
            topicIconRid = R.drawable.msg_ride_share;
        } else if (topic.getIsJobPosting()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_job, adapterItem);
            topicIconRid = R.drawable.job_posting;
        } else if (topic.getIsLostAndFound()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.msg_lost_found;
        } else if (topic.getIsGeneral()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ic_full_image;
        } else if (topic.getIsHangout()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_meetup, adapterItem);
            topicIconRid = R.drawable.hangout_topic_icon;
        } else if (topic.getIsSpeakerMeetup()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_meetup, adapterItem);
            topicIconRid = R.drawable.hangout_topic_icon;
        } else if (topic.getIsRelConf()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_relconf, adapterItem);
            topicIconRid = R.drawable.relconf_topic_icon;
        } else if (topic.getIsArticleSharing()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_messageCount_article, adapterItem);
            topicIconRid = R.drawable.speaker_corner_topic_icon;
        } else if (topic.getIsExhibPromo()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_promotion_countSingle, adapterItem);
            topicIconRid = R.drawable.ebb_exhib_promotion;
        } else if (topic.getIsSessionQA()){
            handleTopicItemFooter(holder, topic, R.plurals.home_speakerHub_questionsFromMyAudience_numOfQuestion, adapterItem);
            topicIconRid = R.drawable.ic_ebb_session_qa;
        } else if (topic.getIsShowcase()) {
            handleTopicItemFooter(holder, topic, R.plurals.home_exhibitor_numberOf_liveShowcases, adapterItem);
            topicIconRid = R.drawable.ic_ebb_showcase;
        } else if (topic.getIsCommunityPoll()) {
            handleTopicItemFooter(holder, topic, R.plurals.ebb_poll_count, adapterItem);
            topicIconRid = R.drawable.ic_ebb_poll;
        } else if (topic.getIsLocalRec()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ic_ebb_local_rec;
        } else if (topic.getIsFirstTimers()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ic_ebb_first_timers;
        } else if (topic.getIsEventTips()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ic_ebb_event_tips;
        } else if (topic.getIsEventHighlights()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ic_ebb_event_highlights;
        } else if (topic.getIsEventNetworking()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ic_ebb_event_networking;
        } else if (topic.getIsAttendeeActivities()) {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.ic_ebb_attendee_activities;
        } else if (topic.getIsExhibitorTrivia()) {
            // Note: exhibitor trivia shows "X games" instead of "X messages"
            handleTopicItemFooter(holder, topic, R.plurals.ebb_exhibitorTrivia_gameCount, adapterItem);
            // The plural passed here is not used for trivia, because handleTopicItemFooter builds
            // its own game and player text in the trivia branch.
            topicIconRid = R.drawable.ic_ebb_exhibitor_trivia;
        } else {
            handleTopicItemFooter(holder, topic, adapterItem);
            topicIconRid = R.drawable.discussion_topics_icon;
        }

        // Icon preview
        Picasso.get()
                .load(topicIconRid)
                .placeholder(R.drawable.discussion_topics_icon)
                .error(R.drawable.discussion_topics_icon)
                .into(holder.topicImg);

        // Show unread red dot flag
        if (shouldShowTopicUnreadReddot(topic)) {
            holder.reddotUnread.setVisibility(View.VISIBLE);
        } else {
            holder.reddotUnread.setVisibility(View.GONE);
        }

        // Set basic topic information
        if (topic.getIsIceBreaker() && EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
            // With the contest on, icebreaker rows show a fixed contest title instead of the
            // topic's title.
            holder.topicTitle.setText(mContext.getString(R.string.icebreakerContest_topicListItem_title));
        } else {
            holder.topicTitle.setText(topic.getTitle());
        }

        // if topic tag is added, show topic tag here
        if (topic.getIsIceBreaker() && EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
            // Each tag branch sets tint, icon and text, because recycled rows may carry another
            // kind's tag. The else branch only hides the tag.
            holder.topicTag.setVisibility(View.VISIBLE);
            holder.topicTag.setBackgroundTintList(AppCompatResources.getColorStateList(mContext, R.color.warning_40));
            holder.topicTagImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_trophy));
            holder.topicTagText.setText(R.string.home_agenda_gamification_winPrize);
        } else if (topic.getIsAttendeeActivities()) {
            holder.topicTag.setVisibility(View.VISIBLE);
            holder.topicTag.setBackgroundTintList(AppCompatResources.getColorStateList(mContext, R.color.info_50));
            holder.topicTagImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_bolt));
            holder.topicTagText.setText(R.string.generic_buzzing);
        } else if (topic.getIsExhibitorTrivia()) {
            holder.topicTag.setVisibility(View.VISIBLE);
            holder.topicTag.setBackgroundTintList(AppCompatResources.getColorStateList(mContext, R.color.warning_40));
            holder.topicTagImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_trophy));
            holder.topicTagText.setText(R.string.ebb_winPrizes_tag);
        } else {
            holder.topicTag.setVisibility(View.GONE);
        }

        // If topic is pinned, show it here
        if (topic.getIsAnnouncement() || topic.getIsAskOrganizerQuestions() || topic.getIsPinned()) {
            holder.topicPinned.setVisibility(View.VISIBLE);
        } else {
            holder.topicPinned.setVisibility(View.GONE);
        }

        // Set click
        holder.rootLayout.setOnClickListener(v -> mHandler.onTopicClicked(topic));

        // Set last activity
        int numOfReply;
        TopicMessage lastReply;
        // Before the initial batch there is no live last reply, so one is rebuilt from the topic's
        // stored init JSON. After it, getLastReply supplies it.
        if (mInitialBatchCompleted) {
            numOfReply = topic.getNumReplies();
            lastReply = topic.getLastReply();
        } else {
            numOfReply = topic.getInitMessagesCount();
            lastReply = new TopicMessage();
            lastReply.deserializeRequest(JSONUtil.mapFromJson(topic.getInitLastMsg()));
        }
        String relativeDateTime;
        // With replies, the time is taken from the last reply and the main info is top-aligned.
        // With none, the topic's own time is used and the info is centred vertically.
        if (numOfReply > 0) {
            relativeDateTime = lastReply.getRelativeDateTime(mContext);
            holder.mainInfoComponent.setGravity(Gravity.TOP);
        } else {
            relativeDateTime = topic.getRelativeDateTime(mContext);
            holder.mainInfoComponent.setGravity(Gravity.CENTER_VERTICAL);
        }

        // Set preview text
        String previewText;
        // Preview precedence: picture message, then video message, then an announcement's
        // non-empty preview content, then the poll description, then the last reply body. The
        // photo and video strings take the author name as their format argument.
        if (lastReply.getIsPicMessage()) {
            previewText = mContext.getString(R.string.topicList_photoMessagePreview);
            previewText = String.format(previewText, lastReply.getAuthorName());
        } else if (lastReply.getIsVideoMessage()) {
            previewText = mContext.getString(R.string.topicList_sentAVideo);
            previewText = String.format(previewText, lastReply.getAuthorName());
        } else if (topic.getIsAnnouncement() && !lastReply.getPreviewContent().isEmpty()) {
            previewText = lastReply.getPreviewContent();
            previewText = PATTERN_BREAK_LINE.matcher(previewText).replaceAll(" ");
            previewText = PATTERN_WIN_BREAK_LINE.matcher(previewText).replaceAll(" ");
        } else if (topic.getIsCommunityPoll()) {
            previewText = mContext.getString(R.string.ebb_poll_topic_desc);
        } else {
            previewText = lastReply.getBody();
            previewText = PATTERN_BREAK_LINE.matcher(previewText).replaceAll(" ");
            previewText = PATTERN_WIN_BREAK_LINE.matcher(previewText).replaceAll(" ");
        }
        // An empty result from the steps above falls back to the topic description, with line
        // breaks flattened the same way.
        if (previewText.isEmpty()) {
            previewText = topic.getDescription();
            previewText = PATTERN_BREAK_LINE.matcher(previewText).replaceAll(" ");
            previewText = PATTERN_WIN_BREAK_LINE.matcher(previewText).replaceAll(" ");
        }
        // The preview is hidden when it is still empty, for contest icebreakers and for exhibitor
        // trivia, whatever the text holds.
        if (previewText.isEmpty() ||
                (topic.getIsIceBreaker() && EventUtil.getIsIcebreakerContestEnabled(mEventID))
                || topic.getIsExhibitorTrivia()) {
            holder.topicContentPreview.setVisibility(View.GONE);
        } else {
            holder.topicContentPreview.setVisibility(View.VISIBLE);
            holder.topicContentPreview.setText(previewText);
        }

        // Set lastly active at text
        if (relativeDateTime.isEmpty()) {
            holder.topicLastReplyAt.setVisibility(View.GONE);
        } else {
            holder.topicLastReplyAt.setVisibility(View.VISIBLE);
            // The relative time is formatted into a kind-specific label by getLastReplyTimeText.
            holder.topicLastReplyAt.setText(getLastReplyTimeText(relativeDateTime, topic));
        }

        // Set follow button
        if (topic.getIsAnnouncement() || topic.getIsAskOrganizerQuestions() || topic.getIsCommunityPoll() || topic.getIsPinned()) {
            holder.followBtnComponent.setVisibility(View.GONE);
            holder.followBtnProgressBar.setVisibility(View.GONE);
        } else {
            if (topic.getTopicInteractions().getIsBookmarkStatusUpdating()) {
                // While a bookmark change is in flight, the button is made INVISIBLE rather than
                // GONE, so it keeps its space and the spinner takes its place without shifting the
                // layout.
                holder.followBtnComponent.setVisibility(View.INVISIBLE);
                holder.followBtnProgressBar.setVisibility(View.VISIBLE);
            } else {
                // Bookmarked topics get the filled check icon tinted with the brand color; others
                // get the add icon tinted gray, with matching text colors.
                if (topic.getTopicInteractions().getIsBookmarked()) {
                    holder.ivFollowBtn.setImageDrawable(ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_ok_filled, null
                    ));
                    ImageViewCompat.setImageTintList(
                            holder.ivFollowBtn,
                            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.ixsaren_50))
                    );
                    holder.tvFollowBtn.setTextColor(mContext.getResources().getColor(R.color.new_ixsaren_blue, null));
                } else {
                    holder.ivFollowBtn.setImageDrawable(ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_add_circle, null
                    ));
                    ImageViewCompat.setImageTintList(
                            holder.ivFollowBtn,
                            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray))
                    );
                    holder.tvFollowBtn.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                }
                holder.followBtnComponent.setVisibility(View.VISIBLE);
                holder.followBtnProgressBar.setVisibility(View.INVISIBLE);
            }
        }
        // The lambda captures the topic bound at this moment, so a later tap toggles that topic
        // and the handler decides what happens next.
        holder.followBtnComponent.setOnClickListener(v -> {
            mHandler.toggleBookmark(topic);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    ////////////////////////////////////////////////////////////////
    // Interface methods
    ////////////////////////////////////////////////////////////////

    public boolean getInitialBatchCompleted() {
        // Tells callers which count source the rows are bound with.
        return mInitialBatchCompleted;
    }

    /**
     * Only stores the flag and notifies nothing. Rows already on screen keep their old counts
     * until the caller triggers a rebind.
     */
    public void setInitialBatchCompleted(boolean initialBatchCompleted) {
        mInitialBatchCompleted = initialBatchCompleted;
    }

    ////////////////////////////////////////////////////////////////
    // Helpers
    ////////////////////////////////////////////////////////////////

    @NonNull
    private String getLastReplyTimeText(@NonNull String timestamp, @NonNull Topic topic) {
        return mContext.getString(
                topic.getIsAnnouncement() ? R.string.ebb_lastReply_announcement :
                        topic.getIsIceBreaker() ? (EventUtil.getIsIcebreakerContestEnabled(mEventID) ?
                                R.string.ebb_lastReply_icebreakerContest :
                                R.string.ebb_lastReply_icebreaker) :
                                (topic.getIsRideShare() || topic.getIsAirportRideShare()) ? R.string.ebb_lastReply_rideshare :
                                        topic.getIsJobPosting() ? R.string.ebb_lastPost_job:
                                                topic.getIsHangout() || topic.getIsSpeakerMeetup() ? R.string.ebb_lastReply_meetup :
                                                        topic.getIsRelConf() ? R.string.ebb_lastReply_relconf :
                                                                topic.getIsArticleSharing() ? R.string.ebb_lastReply_article :
                                                                        topic.getIsExhibPromo() ? R.string.ebb_lastReply_promotion :
                                                                                topic.getIsAttendeeActivities() ? R.string.ebb_lastReply_attendeeActivities :
                                                                                        topic.getIsExhibitorTrivia() ? R.string.ebb_lastReply_activity :
                                                                                                R.string.ebb_lastReply_general,
                timestamp);
    }

    private void handleFooterItem(ViewHolderTopicsListFooter holder, int position) {
        // Uses getItem, so a position past the end still binds, using a default item's footer
        // text.
        TopicsListAdapterItem item = getItem(position);
        holder.getTvFooter().setText(item.getFooterText());
    }
}
