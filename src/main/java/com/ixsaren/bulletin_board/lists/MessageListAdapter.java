package com.ixsaren.bulletin_board.lists;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.agenda.lists.list.ViewHolderLocalTimeZoneBanner;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.ArticleSharingSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.EbbPollSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.JobCandidateSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.JobPostSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RelConfSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.SelfIntroSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.SessionQASpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicHeaderMsgSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicSuggestedMeetupSpecialInfo;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.databinding.DialogSendErrorBinding;
import com.ixsaren.event.databinding.ItemMarketingWebinarTemplateBinding;
import com.ixsaren.event.databinding.RowChatExhibitorTriviaWinnerBinding;
import com.ixsaren.event.databinding.RowChatJobSeekerMeetupBannerBinding;
import com.ixsaren.event.databinding.RowChatLeftMarketingWebinarBinding;
import com.ixsaren.event.databinding.RowChatLeftThankOrganizerBinding;
import com.ixsaren.event.databinding.RowChatTextLeftWithTwoButtonsBinding;
import com.ixsaren.event.expo.models.ExhibitorInteractions;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.event.web.WebViewFragment;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import com.ixsaren.message.lists.ViewHolderExhibitorChatRoomHeader;
import com.ixsaren.message.lists.ViewHolderSpeakerChatRoomHeader;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.GestureUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.NumberUtil;
import com.ixsaren.util.ProfileUtil;
import com.ixsaren.util.TextUtil;
import com.ixsaren.util.Tracking;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.regex.Matcher;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Constants
    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");
    //endregion

    //region Styles
    @ColorRes private static final int GRAY_OUT_COLOR = R.color.neutral_40;
    //endregion

    public enum EventType {InPerson, Virtual, Hybrid}
    /**
     * These keep their default values unless a constructor or setter changes them. Only
     * setEventType changes the event type after construction.
     */
    private boolean mIsViralSharingEnabled = true;
    private boolean mIsJobCandidate = false;
    private EventType mEventType = EventType.InPerson;

    //region Member Variables
    private boolean mIsTopicActive = false;
    private boolean mHaveIPostedInThisNormalTopic = false;
    @NonNull private final Context mContext;
    @NonNull private List<MessageListAdapterItem> mItems;
    @Nullable private Map<String, TopicMessageInteractions> mInteractions;
    @Nullable private String mActionBarTitle = null;
    @Nullable private String mEventID;
    @Nullable private Topic mTopic;
    @Nullable private String mSpecialThreadType;
    //endregion

    //region Helper Variables
    @NonNull private final LayoutInflater mLayoutInflater;
    private final float widthMaxShareImage;
    @NonNull private final HandlersHolder mHandler;
    @NonNull private Map<String, Map<String, Object>> mFullAttendeeList;
    @NonNull private Map<String, String> mEmojis;
    //endregion

    //region Optional Variables
    private ViewHolderInterface mViewHolderInterface;
    private boolean mShouldDisableMeetupHeaderClickAction = false;
    private int mMarginBottomDp = 0;
    //endregion

    //region Interface
    public interface ViewHolderInterface {
        void onDeleteCommentBtnClicked(@NonNull String interactionID);
    }
    //endregion

    //region Public Methods
    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items) {
        // Creates an adapter with no interactions, attendees, event, topic or listener. Viral
        // sharing is on and job candidate is off.
        this(context, layoutInflater, handler, items, null, null, null, null, null, null, true, false);
    }

    /**
     * This is the main constructor, and every other constructor delegates to it. The shorter ones
     * pass true for viral sharing and false for job candidate unless told otherwise.
     */
    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @Nullable Map<String, TopicMessageInteractions> interactions,
            @Nullable Map<String, Map<String, Object>> fullAttendeeList,
            @Nullable String eventID,
            @Nullable Topic topic,
            @Nullable ViewHolderInterface viewHolderInterface,
            @Nullable String specialThreadType,
            boolean isViralSharingEnabled,
            boolean isJobCandidate) {
        mItems = items;
        mInteractions = interactions;
        mLayoutInflater = layoutInflater;
        mHandler = handler;
        mContext = context;
        // The share image width limit is read once from resources here. It does not follow later
        // configuration changes without a new adapter.
        widthMaxShareImage = mContext.getResources().getDimension(R.dimen.chat_thread_iv_shared_img_size_width);
        // These maps start out empty so that they are never null, even before the attendee list or
        // emojis are set.
        mFullAttendeeList =  new HashMap<>();
        mEmojis =  new HashMap<>();
        mEventID = eventID;
        mTopic = topic;
        mViewHolderInterface = viewHolderInterface;
        mSpecialThreadType = specialThreadType;
        mIsViralSharingEnabled = isViralSharingEnabled;
        mIsJobCandidate = isJobCandidate;
        // This must run after the empty map above is assigned, and it replaces that map. A null
        // attendee list ends up as an empty map rather than null.
        setAttendeeList(fullAttendeeList);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @NonNull ViewHolderInterface viewHolderInterface) {
        this(context, layoutInflater, handler, items, null, null, null, null, viewHolderInterface, null, true, false);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @NonNull String eventID) {
        this(context, layoutInflater, handler, items, null, null, eventID, null, null, null, true, false);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @Nullable Map<String, TopicMessageInteractions> interactions,
            @Nullable Map<String, Map<String, Object>> fullAttendeeList,
            @Nullable String eventID,
            @Nullable Topic topic,
            boolean isJobCandidate) {
        this(context, layoutInflater, handler, items, interactions, fullAttendeeList, eventID, topic, null, null, true, isJobCandidate);
    }

    public MessageListAdapter(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull HandlersHolder handler,
            @NonNull List<MessageListAdapterItem> items,
            @Nullable Map<String, TopicMessageInteractions> interactions,
            @Nullable Map<String, Map<String, Object>> fullAttendeeList,
            @Nullable String eventID,
            @Nullable Topic topic,
            @Nullable String specialThreadType,
            boolean isViralSharingEnabled) {
        this(context, layoutInflater, handler, items, interactions, fullAttendeeList, eventID, topic, null, specialThreadType, isViralSharingEnabled, false);
    }

    public void setMarginBottomDp(int marginBottomDp) {
        mMarginBottomDp = marginBottomDp;
    }

    /**
     * Passing null clears the stored interactions. Like setItems, this does not refresh views by
     * itself.
     */
    public void setInteractions(@Nullable Map<String, TopicMessageInteractions> interactions) {
        mInteractions = interactions;
    }

    public void setEmojis(@Nullable List<Emoji> emojis){
        // Each call starts from a fresh map, so emojis from an earlier call do not carry over. A
        // null list leaves the map empty.
        mEmojis = new HashMap<>();
        if (emojis != null){
            for (Emoji emoji : emojis) {
                // Emojis are keyed by slug. If two emojis share a slug, the later one in the list
                // wins.
                mEmojis.put(emoji.getSlug(), emoji.getUnicode());
            }
        }
    }

    public void setActionBarTitle(@NonNull String title) {
        mActionBarTitle = title;
    }

    @NonNull
    public List<MessageListAdapterItem> getItems() {
        // This returns the live list, not a copy. Changing it changes what the adapter shows,
        // without notifying RecyclerView.
        return mItems;
    }

    /**
     * This only swaps the list reference. The caller still has to notify the adapter so
     * RecyclerView sees the change.
     */
    public void setItems(@NonNull List<MessageListAdapterItem> items) {
        mItems = items;
    }

    public void setIsTopicActive(boolean isTopicActive) {
        mIsTopicActive = isTopicActive;
    }

    public void setHaveIPostedInThisNormalTopic(boolean haveIPostedInThisNormalTopic) {
        mHaveIPostedInThisNormalTopic = haveIPostedInThisNormalTopic;
    }

    public void setAttendeeList(@Nullable Map<String, Map<String, Object>> fullAttendeeList) {
        mFullAttendeeList = ParsingUtil.safeGet(fullAttendeeList, new HashMap<>());
    }

    public void setShouldDisableMeetupHeaderClickAction(boolean shouldDisableMeetupHeaderClickAction) {
        mShouldDisableMeetupHeaderClickAction = shouldDisableMeetupHeaderClickAction;
    }

    public void setEventType(EventType eventType) {
        mEventType = eventType;
    }
    //endregion

    //region Private Methods
    /*
        mItems is in ascending order. (new stuff appended to the end.)
        This function assumes mItems is populated prior to this function being called.

        position is in descending order. (Used by RecyclerView. Newest content is at position 0. Biggest number is oldest content.)
     */
    private MessageListAdapterItem getItem(int position) {
        // An out-of-range position gets an empty item instead of an exception. Only the upper
        // bound is checked, so a negative position still reaches the list lookup and throws.
        if (position >= mItems.size()) {
            // This shouldn't really happen.
            return new MessageListAdapterItem();
        }

        // Items are stored oldest first, but the list shows newest at position 0, so the index is
        // mirrored. For example, with 5 items, position 0 maps to index 4 and position 4 maps to
        // index 0.
        return mItems.get(mItems.size() - position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the same mirrored lookup as the item, so the type and the bound
        // item always refer to the same entry.
        return getItem(position).getType().getValue();
    }
    //endregion


    /**
     * Picks a layout for each message type and wraps the inflated view in the matching holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch, including default, assigns viewHolder before the break, which lets the
        // compiler prove it is definitely assigned at the return; a new case that forgets to
        // assign it will not compile.
        RecyclerView.ViewHolder viewHolder;
        View v;
        // The int viewType is turned back into the enum here, so getItemViewType must return
        // values that fromValue understands; any value it maps to an unlisted constant falls
        // through to the default branch.
        switch (MessageListAdapterItem.Type.fromValue(viewType)) {
            // The default branch sits first but is only taken when no case matches; Java does not
            // check case order. Unknown or unhandled types therefore show as a right-side text
            // bubble rather than failing.
            default:
                // Every inflate passes parent with attachToParent false so that the layout params
                // come from the RecyclerView while RecyclerView itself adds the view; passing true
                // would make the inflater attach it, which RecyclerView does not allow.
                v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_right, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            // These three types share one left-side text layout and holder, so any change to
            // row_chat_text_thread_left affects all of them.
            case MSG_TEXT_LEFT:
            case MSG_JOBPOST_LOOKING_FOR_JOB:
            case EBB_POLL_COMMENT_LEFT:
                        // The indentation of this line is off but does not change what it does.
                        v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_left, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            // Titles and welcome rows both reuse the timestamp layout, so the title holder has to
            // handle both item types.
            case MSG_TITLE:
            case MSG_WELCOME:
                v = mLayoutInflater.inflate(R.layout.row_msg_timestamp, parent, false);
                viewHolder = new ViewHolderMessageListTitle(v);
                break;
            case MSG_IMG_LEFT:
                v = mLayoutInflater.inflate(R.layout.row_chat_img_thread_left, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            case MSG_IMG_RIGHT:
                v = mLayoutInflater.inflate(R.layout.row_chat_img_thread_right, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            case MSG_SYSTEM:
                v = mLayoutInflater.inflate(R.layout.row_group_notification, parent, false);
                viewHolder = new ViewHolderGroupNotif(v);
                break;
            case MSG_HEADER:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_header, parent, false);
                viewHolder = new ViewHolderTopicListViewHeader(v);
                break;
            case MSG_JOB_POST_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_jobposting, parent, false);
                viewHolder = new ViewHolderJobPostPreview(v);
                break;
            case MSG_JOB_POST_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_jobpost_details, parent, false);
                viewHolder = new ViewHolderJobPostingDetails(v);
                break;
            case MSG_RELCONF_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_relconf, parent, false);
                viewHolder = new ViewHolderRelConfPreview(v);
                break;
            case MSG_RELCONF_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_relconf_details, parent, false);
                viewHolder = new ViewHolderRelConfDetails(v);
                break;
            case MSG_SESSIONQA_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_session_qa, parent, false);
                viewHolder = new ViewHolderSessionQAPreview(v);
                break;
            case MSG_SESSIONQA_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_session_qa_details, parent, false);
                viewHolder = new ViewHolderSessionQADetails(v);
                break;
            case MSG_SESSIONQA_FOOTER:
                v = mLayoutInflater.inflate(R.layout.session_qa_footer, parent, false);
                viewHolder = new ViewHolderSessionQAFooter(v);
                break;
            case MSG_ANNOUNCEMENT:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_announcement, parent, false);
                viewHolder = new ViewHolderAnnouncement(v);
                break;
            case MSG_HANGOUT_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_hangout, parent, false);
                viewHolder = new ViewHolderHangoutPreview(v);
                break;
            case MSG_HANGOUT_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_social_activities_details, parent, false);
                viewHolder = new ViewHolderHangoutDetails(v);
                break;
            case MSG_SELF_INTRO:
                v = mLayoutInflater.inflate(R.layout.row_chat_self_intro_details, parent, false);
                viewHolder = new ViewHolderSelfIntro(v);
                break;

            //Ixsaren notifications
            case MSG_CARPOOL_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_carpool_notif, parent, false);
                viewHolder = new ViewHolderCarpoolNotif(v);
                break;
            case MSG_RELCONF_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_relconf_notif, parent, false);
                viewHolder = new ViewHolderRelconfNotif(v);
                break;
            //Ixsaren notifications with a single button
            case MSG_TOPIC_INVITATION_IXSAREN_NOTIF:
            case MSG_SELFINTRO_IXSAREN_NOTIF:
            case MSG_TAGGED_IN_PHOTO_NOTIF:
            case MSG_LEADERBOARD_NOTIF:
            case MSG_EXHIBITOR_STAFF_NOTIF:
            case MSG_SURVEY_NOTIF:
            case MSG_SESSION_FEEDBACK_NOTIF:
            case EXCHANGE_CONTACT_MSG:
            case NETWORK_TABLE_ADMIN_REMINDER_MSG:
            case NETWORK_TABLE_REMINDER_MSG:
            case SESSION_ENROLLED_MSG:
            case MSG_TAGGED_IN_VIDEO_LEFT:
            case MSG_HANGOUT_IXSAREN_NOTIF:
            case OUTREACH_CAMPAIGN_REMINDER:
            case EXHIBITOR_STATS:
            case IN_APP_PROMOTION:
            case ATTENDEE_ACTIVITY_RECORD_HOLDER:
            case ATTENDEE_ACTIVITY_RETURNING_USER:
            case EXHIBITOR_TRIVIA:
            case ORGANIZER_TIPS:
            // The braces only scope the block; the same layout also serves many unrelated
            // notification kinds, so edits to it reach every case in this group.
            case NOTIFICATION_AWARENESS: {
                v = mLayoutInflater.inflate(R.layout.row_chat_text_left_with_button, parent, false);
                viewHolder = new ViewHolderMessageWithButton(v);
                break;
            }
            // This type is built from a generated view binding instead of a raw inflate, so its
            // holder takes the binding rather than a View.
            case MSG_LEAD_RELCONF_IXSAREN_NOTIF: {
                final RowChatTextLeftWithTwoButtonsBinding binding = RowChatTextLeftWithTwoButtonsBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderMessageWithTwoButtons(binding);
                break;
            }
            // The right-side variants reuse ViewHolderMessageWithButton with a mirrored layout;
            // the holder has to work with the view ids found in both layouts.
            case MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT:
            case MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT:
            case MSG_TAGGED_IN_VIDEO_RIGHT:
            case MSG_HANGOUT_IXSAREN_NOTIF_RIGHT:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_right_with_button, parent, false);
                viewHolder = new ViewHolderMessageWithButton(v);
                break;
            // This outreach reminder is the only type that uses the image-and-button layout.
            case OUTREACH_CAMPAIGN_INVITE_REMINDER:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_left_with_button_and_image, parent, false);
                viewHolder = new ViewHolderMessageWithImageAndButton(v);
                break;
            // Speaker, job post and meeting notifications each get a dedicated holder.
            case MSG_SPEAKER_DSL_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_speaker_dsl_notif, parent, false);
                viewHolder = new ViewHolderSpeakerDSLNotif(v);
                break;
            case MSG_JOBPOST_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_jobpost_notif, parent, false);
                viewHolder = new ViewHolderJobPostNotif(v);
                break;
            case MSG_MEETING_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting, parent, false);
                viewHolder = new ViewHolderMeetingNotif(v);
                break;
            // Live polls in chat use their own holder, separate from the EBB and community poll
            // types below.
            case MSG_LIVE_POLL:
                v = mLayoutInflater.inflate(R.layout.row_chat_poll_left, parent, false);
                viewHolder = new ViewHolderLivePoll(v);
                break;
            case MSG_AIRPORT_RIDESHARE_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_rideshare, parent, false);
                viewHolder = new ViewHolderTopicListViewRideSharing(v);
                break;
            case MSG_AIRPORT_RIDESHARE_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_airport_rideshare_details, parent, false);
                viewHolder = new ViewHolderAirportRideShareDetails(v);
                break;
            case MSG_ARTICLE_SHARING_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_speaker_corner, parent, false);
                viewHolder = new ViewHolderArticleSharingPreview(v);
                break;
            case MSG_ORGANIZER_WELCOME_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_organizer_welcome_msg_notif, parent, false);
                viewHolder = new ViewHolderOrganizerWelcomeMsg(v);
                break;
            case MSG_NORMAL_TOPIC_HEADER:
                v = mLayoutInflater.inflate(R.layout.row_chat_normal_topic_header_msg, parent, false);
                viewHolder = new ViewHolderNormalTopicHeader(v);
                break;
            case MSG_SPEAKER_CHAT_ROOM_HEADER:
                v = mLayoutInflater.inflate(R.layout.row_chat_speaker_chat_room_header, parent, false);
                viewHolder = new ViewHolderSpeakerChatRoomHeader(v);
                break;
            case MSG_EXHIBITOR_CHAT_ROOM_HEADER:
                v = mLayoutInflater.inflate(R.layout.row_chat_exhibitor_chatroom_header_left, parent, false);
                viewHolder = new ViewHolderExhibitorChatRoomHeader(v);
                break;
            case MSG_EXHIBITOR_PROMOTION_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_exhibpromo, parent, false);
                viewHolder = new ViewHolderExhibPromoDetails(v);
                break;
            // The timezone banner holder comes from the agenda package, so layout changes must
            // match that holder's view ids.
            case MSG_TIMEZONE_BANNER:
                v = mLayoutInflater.inflate(R.layout.toggle_timezone_banner, parent, false);
                viewHolder = new ViewHolderLocalTimeZoneBanner(v);
                break;
            case MSG_HTML:
                v = mLayoutInflater.inflate(R.layout.row_chat_html_msg, parent, false);
                viewHolder = new ViewHolderHTMLMessage(v);
                break;
            case MSG_SHOWCASE_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_grid_view_showcase, parent, false);
                viewHolder = new ViewHolderShowcasePreview(v);
                break;
            case SHOWCASE_SECTION_HEADER:
                v = mLayoutInflater.inflate(R.layout.showcase_section_header, parent, false);
                viewHolder = new ViewHolderShowcaseSectionHeader(v);
                break;
            case EVENT_RECOMMENDATION_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_event_recommendation_notif, parent, false);
                viewHolder = new ViewHolderEventRecommendationNotif(v);
                break;

            // Both menu variants pass mViewHolderInterface to the holder when it is created, so
            // the field has to be set before the list first creates these rows; holders made
            // earlier keep whatever value it had then.
            case MSG_TEXT_LEFT_WITH_MENU:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_left_with_menu, parent, false);
                // The left and right layouts share one holder class, so they need matching view
                // ids.
                viewHolder = new ViewHolderTextImageMessageWithMenu(v, mViewHolderInterface);
                break;
            case MSG_TEXT_RIGHT_WITH_MENU:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_right_with_menu, parent, false);
                viewHolder = new ViewHolderTextImageMessageWithMenu(v, mViewHolderInterface);
                break;
            case SOCIAL_MEDIA_CENTER_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_social_media_center_msg, parent, false);
                viewHolder = new ViewHolderSocialMediaCenterMsg(v);
                break;
            case SESSION_CHAT_SPONSOR_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_session_chat_sponsor_msg, parent, false);
                viewHolder = new ViewHolderSessionChatSponsorMsg(v);
                break;

            // All four round table reminder roles share one layout and holder, so the holder must
            // decide per item what to show.
            case MSG_ROUND_TABLE_HOST_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_REMINDER:
            case MSG_ROUND_TABLE_ATTENDEE_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_HOST_REMINDER:
                v = mLayoutInflater.inflate(R.layout.row_chat_round_table_message, parent, false);
                viewHolder = new ViewHolderRoundTableMsg(v);
                break;
            case TOPIC_SUGGESTED_MEETUP_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_topic_suggested_meetup_message, parent, false);
                viewHolder = new ViewHolderTopicMeetupSuggestionMsg(v);
                break;
            case CEU_CERTIFICATE:
                v = mLayoutInflater.inflate(R.layout.row_chat_ceu_certificate, parent, false);
                viewHolder = new ViewHolderCeuCertificateMsg(v);
                break;
            // Video rows reuse ViewHolderTextImageMessage, like the text and image rows, with
            // their own layouts.
            case MSG_VIDEO_RIGHT:
                v = mLayoutInflater.inflate(R.layout.row_chat_video_right, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            case MSG_VIDEO_LEFT:
                v = mLayoutInflater.inflate(R.layout.row_chat_video_left, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            // Meetup reminders, speaker meetup reminders and arrival notices share one layout and
            // holder.
            case MEETUP_REMINDER:
            case SPEAKER_MEETUP_REMINDER:
            case ARRIVED_AT_MEETUP:
                v = mLayoutInflater.inflate(R.layout.row_chat_meet_up_notification, parent, false);
                viewHolder = new ViewHolderMeetupReminderMsg(v);
                break;
            // All meeting scheduler message kinds go through one holder, so per-kind differences
            // must be handled when binding.
            case MEETING_SCHEDULER_SIGN_UP:
            case MEETING_SCHEDULER_REMINDER:
            case MEETING_SCHEDULER_TIPS:
            case MEETING_SCHEDULER_BOOKED:
            case MEETING_SCHEDULER_CANCELLED:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_scheduler_message, parent, false);
                viewHolder = new ViewHolderMeetingSchedulerMessages(v);
                break;
            case EBB_POLL:
                v = mLayoutInflater.inflate(R.layout.row_chat_ebb_poll_posted, parent, false);
                viewHolder = new ViewHolderEbbPoll(v);
                break;
            case EBB_POLL_ANSWER:
                v = mLayoutInflater.inflate(R.layout.row_chat_ebb_poll_answered, parent, false);
                viewHolder = new ViewHolderEbbPollAnswer(v);
                break;
            case COMMUNITY_POLL:
                v = mLayoutInflater.inflate(R.layout.row_chat_community_poll, parent, false);
                viewHolder = new ViewHolderCommunityPoll(v);
                break;
            // The tooltip row, like the job empty states below, uses an anonymous plain
            // ViewHolder; it has no holder class to bind data into, so these rows show only what
            // their layouts contain.
            case COMMUNITY_POLL_TOOLTIP:
                v = mLayoutInflater.inflate(R.layout.row_chat_community_poll_tooltip, parent, false);
                viewHolder = new RecyclerView.ViewHolder(v) {};
                break;
            // Attendance and speaker badges share the reminder layout, and TRIVIA_SHARE_BADGE
            // below uses the same holder class with a different layout, so ViewHolderBadgeMessage
            // has to fit both layouts.
            case ATTENDANCE_BADGE:
            case SPEAKER_BADGE:
                v = mLayoutInflater.inflate(R.layout.row_chat_badge_reminder, parent, false);
                viewHolder = new ViewHolderBadgeMessage(v);
                break;
            case TRIVIA_SHARE_BADGE:
                v = mLayoutInflater.inflate(R.layout.row_chat_trivia_share_results, parent, false);
                viewHolder = new ViewHolderBadgeMessage(v);
                break;
            case ADD_VOLUNTEER:
                v = mLayoutInflater.inflate(R.layout.row_chat_center_msg_with_button, parent, false);
                viewHolder = new ViewHolderCenterMsgWithButton(v);
                break;
            // The braces here only limit scope and change nothing at run time.
            case JOB_OPENING_BANNER: {
                v = mLayoutInflater.inflate(R.layout.row_chat_job_opening_banner, parent, false);
                viewHolder = new ViewHolderJobOpeningBanner(v);
                break;
            }
            // Empty state rows show static content and get no holder logic of their own.
            case JOB_OPENING_EMPTY_STATE:
                v = mLayoutInflater.inflate(R.layout.row_chat_job_opening_empty_state, parent, false);
                viewHolder = new RecyclerView.ViewHolder(v) {};
                break;
            case JOB_CANDIDATE_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_job_candidate, parent, false);
                viewHolder = new ViewHolderJobCandidatePreview(v);
                break;
            case JOB_CANDIDATE_EMPTY_STATE:
                v = mLayoutInflater.inflate(R.layout.row_chat_job_candidate_empty_state, parent, false);
                viewHolder = new RecyclerView.ViewHolder(v) {};
                break;
            case TRIVIA:
                v = mLayoutInflater.inflate(R.layout.row_chat_trivia_message, parent, false);
                viewHolder = new ViewHolderTriviaMessage(v);
                break;
            case POPULAR_POLLS:
                v = mLayoutInflater.inflate(R.layout.row_chat_popular_polls_message, parent, false);
                viewHolder = new ViewHolderPopularPollsMessage(v);
                break;
            case ACADEMY_WORKSHOP_CAMPAIGN:
                v = mLayoutInflater.inflate(R.layout.row_chat_academy_workshop_campaign_message, parent, false);
                viewHolder = new ViewHolderAcademyWorkshopCampaign(v);
                break;
            // Each meeting spaces message state has its own layout and holder class.
            case MEETING_SPACES_WITH_VIEW_MEETING_BTN:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_message_with_view_meeting_btn, parent, false);
                viewHolder = new ViewHolderMeetingSpacesBookedReservationMsg(v);
                break;
            case MEETING_SPACES_LIVE_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_live_msg, parent, false);
                viewHolder = new ViewHolderMeetingSpacesLiveMsg(v);
                break;
            case MEETING_SPACES_RESERVATION_STARTING_SOON:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_reservation_starting_soon, parent, false);
                viewHolder = new ViewHolderMeetingSpacesResStartingSoonMsg(v);
                break;
            case MEETING_SPACES_PENDING_INVITATION:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_pending_invitation, parent, false);
                viewHolder = new ViewHolderMeetingSpacesPendingInvitationMsg(v);
                break;
            case MEETING_SPACES_CANCELLED_RESERVATION:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_cancelled_reservation, parent, false);
                viewHolder = new ViewHolderMeetingSpacesCancelledReservationMsg(v);
                break;
            // This binding local is declared without braces but is still visible to every later
            // case in the switch, which is why the cases below use different names for their
            // bindings.
            case EXHIBITOR_TRIVIA_WINNER:
                final RowChatExhibitorTriviaWinnerBinding binding = RowChatExhibitorTriviaWinnerBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderExhibitorTriviaWinnerMsg(binding);
                break;
            // Generated bindings inflate with attachToParent false, in line with the inflate calls
            // above, so RecyclerView can attach the view itself.
            case MARKETING_WEBINAR:
                final RowChatLeftMarketingWebinarBinding webinarBinding = RowChatLeftMarketingWebinarBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderMarketingWebinarMsg(webinarBinding);
                break;

            case THANK_ORGANIZER:
                final RowChatLeftThankOrganizerBinding thankOrganizerBinding = RowChatLeftThankOrganizerBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderThankOrganizerMsg(thankOrganizerBinding);
                break;

            // The job seeker banner holder is built from its generated binding, like the other
            // binding-based cases.
            case JOB_SEEKER_MEETUP_BANNER:
                final RowChatJobSeekerMeetupBannerBinding jobSeekerMeetupBannerBinding = RowChatJobSeekerMeetupBannerBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderJobSeekerMeetupBanner(jobSeekerMeetupBannerBinding);
                break;
        }
        // The holder returned here is what RecyclerView later passes to onBindViewHolder for this
        // view type, so both methods must agree on which holder class each type gets.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type from getItemViewType is mapped back to the item type, and each case casts
        // the holder to the class that handles that type. A type routed here with a holder of
        // another class throws ClassCastException. A type with no case leaves the holder unbound,
        // though the bound callback and margin logic below still run.
        switch (MessageListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case MSG_TITLE:
            case MSG_WELCOME:
                // Welcome items share the title layout and init function.
                initHolderMessageListTitle(position, (ViewHolderMessageListTitle) holder);
                break;
            case MSG_HEADER:
                initHolderMessageListHeader(position, (ViewHolderTopicListViewHeader) holder);
                break;
            case MSG_TEXT_LEFT:
            case EBB_POLL_COMMENT_LEFT:
            case MSG_IMG_LEFT:
            case MSG_IMG_RIGHT:
            case MSG_VIDEO_RIGHT:
            case MSG_VIDEO_LEFT:
            case MSG_TEXT_RIGHT:
            case EBB_POLL_COMMENT_RIGHT:
                // Left and right text, image, video and poll comment messages all bind through the
                // same detail holder.
                initHolderMessageListDetail(position, (ViewHolderTextImageMessage) holder);
                break;
            case MSG_JOBPOST_LOOKING_FOR_JOB:
                initHolderJobPostLookingForJob(position, (ViewHolderTextImageMessage) holder);
                break;
            case MSG_SYSTEM:
                initHolderGroupMessage(position, (ViewHolderGroupNotif) holder);
                break;
            case MSG_JOB_POST_PREVIEW:
                initHolderJobPostPreview(position, (ViewHolderJobPostPreview) holder);
                break;
            case MSG_JOB_POST_DETAILS:
                initHolderJobPostDetails(position, (ViewHolderJobPostingDetails) holder);
                break;
            case MSG_RELCONF_PREVIEW:
                initHolderRelConfPreview(position, (ViewHolderRelConfPreview) holder);
                break;
            case MSG_RELCONF_DETAILS:
                initHolderRelConfDetails(position, (ViewHolderRelConfDetails) holder);
                break;
            case MSG_SESSIONQA_PREVIEW:
                initHolderSessionQAPreview(position, (ViewHolderSessionQAPreview) holder);
                break;
            case MSG_SESSIONQA_DETAILS:
                initHolderSessionQADetails(position, (ViewHolderSessionQADetails) holder);
                break;
            case MSG_ANNOUNCEMENT:
                initHolderAnnouncement(position, (ViewHolderAnnouncement) holder);
                break;
            case MSG_HANGOUT_PREVIEW:
                initHolderHangoutPreview(position, (ViewHolderHangoutPreview) holder);
                break;
            case MSG_HANGOUT_DETAILS:
                initHolderHangoutDetails(position, (ViewHolderHangoutDetails) holder);
                break;
            case MSG_SELF_INTRO:
                initHolderSelfIntro(position, (ViewHolderSelfIntro) holder);
                break;
            case MSG_CARPOOL_IXSAREN_NOTIF:
                initHolderCarpoolNotif(position, (ViewHolderCarpoolNotif) holder);
                break;
            case MSG_RELCONF_IXSAREN_NOTIF:
                initHolderRelconfNotif(position, (ViewHolderRelconfNotif) holder);
                break;
            case MSG_TOPIC_INVITATION_IXSAREN_NOTIF:
            case MSG_SELFINTRO_IXSAREN_NOTIF:
            case MSG_TAGGED_IN_PHOTO_NOTIF:
            case MSG_LEADERBOARD_NOTIF:
            case MSG_EXHIBITOR_STAFF_NOTIF:
            case MSG_SURVEY_NOTIF:
            case MSG_SESSION_FEEDBACK_NOTIF:
            case EXCHANGE_CONTACT_MSG:
            case NETWORK_TABLE_ADMIN_REMINDER_MSG:
            case NETWORK_TABLE_REMINDER_MSG:
            case SESSION_ENROLLED_MSG:
            case MSG_TAGGED_IN_VIDEO_LEFT:
            case MSG_HANGOUT_IXSAREN_NOTIF:
            case OUTREACH_CAMPAIGN_REMINDER:
            case EXHIBITOR_STATS:
            case IN_APP_PROMOTION:
            case ATTENDEE_ACTIVITY_RECORD_HOLDER:
            case ATTENDEE_ACTIVITY_RETURNING_USER:
            case EXHIBITOR_TRIVIA:
            case ORGANIZER_TIPS:
            case NOTIFICATION_AWARENESS:
            case MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT:
            case MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT:
            case MSG_TAGGED_IN_VIDEO_RIGHT:
            case MSG_HANGOUT_IXSAREN_NOTIF_RIGHT:
                // All of these notifications share the single-button layout, so they use one init
                // function.
                initHolderPrivateMessageWithButton(position, (ViewHolderMessageWithButton) holder);
                break;
            case MSG_LEAD_RELCONF_IXSAREN_NOTIF:
                initHolderPrivateMessageWithTwoButtons(
                        position, (ViewHolderMessageWithTwoButtons) holder);
                break;
            case OUTREACH_CAMPAIGN_INVITE_REMINDER:
                initHolderPrivateMessageWithButtonAndImage(
                        position, (ViewHolderMessageWithImageAndButton) holder);
                break;
            case MSG_SPEAKER_DSL_IXSAREN_NOTIF:
                initHolderSpeakerNotif(position, (ViewHolderSpeakerDSLNotif) holder);
                break;
            case MSG_JOBPOST_IXSAREN_NOTIF:
                initHolderJobPostNotif(position, (ViewHolderJobPostNotif) holder);
                break;
            case MSG_MEETING_IXSAREN_NOTIF:
                initHolderMeetingNotif(position, (ViewHolderMeetingNotif) holder);
                break;
            case MSG_LIVE_POLL:
                initHolderLivePoll(position, (ViewHolderLivePoll) holder);
                break;
            case MSG_AIRPORT_RIDESHARE_PREVIEW:
                initHolderAirportRideShareDetailsPreview(
                        position, (ViewHolderTopicListViewRideSharing) holder);
                break;
            case MSG_AIRPORT_RIDESHARE_DETAILS:
                initHolderAirportRideShareDetails(
                        position, (ViewHolderAirportRideShareDetails) holder);
                break;
            case MSG_ARTICLE_SHARING_PREVIEW:
                initHolderArticleSharingPreview(position, (ViewHolderArticleSharingPreview) holder);
                break;
            case MSG_ORGANIZER_WELCOME_NOTIF:
                initHolderOrganizerWelcomeMsg(position, (ViewHolderOrganizerWelcomeMsg) holder);
                break;
            case MSG_NORMAL_TOPIC_HEADER:
                initHolderNormalTopicHeader(position, (ViewHolderNormalTopicHeader) holder);
                break;
            case MSG_SPEAKER_CHAT_ROOM_HEADER:
                initHolderSpeakerChatRoomHeader(position, (ViewHolderSpeakerChatRoomHeader) holder);
                break;
            case MSG_EXHIBITOR_CHAT_ROOM_HEADER:
                initHolderExhibitorChatRoomHeader(
                        position, (ViewHolderExhibitorChatRoomHeader) holder);
                break;
            case MSG_EXHIBITOR_PROMOTION_DETAILS:
                initHolderExhibPromoDetails(position, (ViewHolderExhibPromoDetails) holder);
                break;
            case MSG_TIMEZONE_BANNER:
                initHolderTimeZoneBanner(position, (ViewHolderLocalTimeZoneBanner) holder);
                break;
            case MSG_HTML:
                initHolderHtmlMessage(position, (ViewHolderHTMLMessage) holder);
                break;
            case MSG_SHOWCASE_PREVIEW:
                initHolderShowcasePreview(position, (ViewHolderShowcasePreview) holder);
                break;
            case SHOWCASE_SECTION_HEADER:
                initHolderShowcaseSectionHeader(position, (ViewHolderShowcaseSectionHeader) holder);
                break;
            case EVENT_RECOMMENDATION_MSG:
                initHolderEventRecommendationNotif(
                        position, (ViewHolderEventRecommendationNotif) holder);
                break;
            case MSG_TEXT_LEFT_WITH_MENU:
            case MSG_TEXT_RIGHT_WITH_MENU:
                initHolderMessageListDetailWithMenu(
                        position, (ViewHolderTextImageMessageWithMenu) holder);
                break;
            case SOCIAL_MEDIA_CENTER_MSG:
                initHolderSocialMediaCenterMsg(position, (ViewHolderSocialMediaCenterMsg) holder);
                break;
            case SESSION_CHAT_SPONSOR_MSG:
                initHolderSessionChatSponsorMsg(position, (ViewHolderSessionChatSponsorMsg) holder);
                break;
            case MSG_ROUND_TABLE_HOST_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_REMINDER:
            case MSG_ROUND_TABLE_ATTENDEE_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_HOST_REMINDER:
                initHolderRoundTableMsg(position, (ViewHolderRoundTableMsg) holder);
                break;
            case TOPIC_SUGGESTED_MEETUP_MSG:
                initHolderTopicSuggestedMeetupMsg(
                        position, (ViewHolderTopicMeetupSuggestionMsg) holder);
                break;
            case CEU_CERTIFICATE:
                initHolderCeuCertificate(position, (ViewHolderCeuCertificateMsg) holder);
                break;
            case MEETUP_REMINDER:
            case SPEAKER_MEETUP_REMINDER:
            case ARRIVED_AT_MEETUP:
                initHolderMeetupReminder(position, (ViewHolderMeetupReminderMsg) holder);
                break;
            case MEETING_SCHEDULER_SIGN_UP:
            case MEETING_SCHEDULER_REMINDER:
            case MEETING_SCHEDULER_TIPS:
            case MEETING_SCHEDULER_BOOKED:
            case MEETING_SCHEDULER_CANCELLED:
                initHolderMeetingSchedulerMessage(
                        position, (ViewHolderMeetingSchedulerMessages) holder);
                break;
            case EBB_POLL:
                initHolderEbbPoll(position, (ViewHolderEbbPoll) holder);
                break;
            case EBB_POLL_ANSWER:
                initHolderEbbPollAnswer(position, (ViewHolderEbbPollAnswer) holder);
                break;
            case COMMUNITY_POLL:
                initHolderCommunityPoll(position, (ViewHolderCommunityPoll) holder);
                break;
            case ATTENDANCE_BADGE:
            case SPEAKER_BADGE:
            case TRIVIA_SHARE_BADGE:
                initHolderBadge(position, (ViewHolderBadgeMessage) holder);
                break;
            case ADD_VOLUNTEER:
                initHolderCenterMsgWithButton(position, (ViewHolderCenterMsgWithButton) holder);
                break;
            case JOB_OPENING_BANNER:
                initHolderJobOpeningBanner(position, (ViewHolderJobOpeningBanner) holder);
                break;
            case JOB_CANDIDATE_PREVIEW:
                initHolderJobCandidatePreview(position, (ViewHolderJobCandidatePreview) holder);
                break;
            case TRIVIA:
                initHolderTriviaMessage(position, (ViewHolderTriviaMessage) holder);
                break;
            case POPULAR_POLLS:
                initHolderPopularPolls(position, (ViewHolderPopularPollsMessage) holder);
                break;
            case ACADEMY_WORKSHOP_CAMPAIGN:
                initHolderAcademyWorkshopCampaign(position, (ViewHolderAcademyWorkshopCampaign) holder);
                break;
            case MEETING_SPACES_WITH_VIEW_MEETING_BTN:
                initHolderMeetingSpacesMsgWithViewMeetingBtn(position, (ViewHolderMeetingSpacesBookedReservationMsg) holder);
                break;
            case MEETING_SPACES_LIVE_MSG:
                initHolderMeetingSpacesLiveMsg(position, (ViewHolderMeetingSpacesLiveMsg) holder);
                break;
            case MEETING_SPACES_RESERVATION_STARTING_SOON:
                initHolderMeetingSpacesMsgResStartingSoon(position, (ViewHolderMeetingSpacesResStartingSoonMsg) holder);
                break;
            case MEETING_SPACES_PENDING_INVITATION:
                initHolderMeetingSpacesMsgPendingInvitation(position, (ViewHolderMeetingSpacesPendingInvitationMsg) holder);
                break;
            case MEETING_SPACES_CANCELLED_RESERVATION:
                initHolderMeetingSpacesMsgCancelledReservation(position, (ViewHolderMeetingSpacesCancelledReservationMsg) holder);
                break;
            case EXHIBITOR_TRIVIA_WINNER:
                initHolderExhibitorTriviaWinnerMsg(position, (ViewHolderExhibitorTriviaWinnerMsg) holder);
                break;
            case MARKETING_WEBINAR:
                initHolderMarketingWebinarMsg(position, (ViewHolderMarketingWebinarMsg) holder);
                break;
            case THANK_ORGANIZER:
                initHolderThankOrganizerMsg(position, (ViewHolderThankOrganizerMsg) holder);
                break;
            case JOB_SEEKER_MEETUP_BANNER:
                // This init function takes no position, so it binds the same way wherever the
                // banner sits in the list.
                initHolderJobSeekerMeetupBanner((ViewHolderJobSeekerMeetupBanner) holder);
                break;
        }

        // Notify the handler that this item has been bound
        if (mHandler.listInteractionHandler != null) {
            // Called after the holder is filled for this position, so the handler sees the item
            // already bound. Nothing is reported when no list handler is set.
            mHandler.listInteractionHandler.onItemBound(position);
        }

        // Margins are set on every bind, not only at position 0. Holders are recycled, so a holder
        // that first showed row 0 would otherwise keep its bottom margin at any later row. The
        // check also skips views whose layout params are not RecyclerView ones.
        if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                // Only the first row gets the extra bottom spacing. mMarginBottomDp is given in dp
                // and converted to pixels for this context; at its default of 0 the margin is
                // nothing.
                layoutParams.setMargins(0, 0, 0, UIUtil.dpToPixel(mContext, mMarginBottomDp));
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Item count follows mItems directly, so the list must be replaced or changed together
        // with the matching notify calls.
        return mItems.size();
    }

    /**
     * Initializes the exhibitor promotion details holder
     *
     * @param theIndex index of the item that is calling this function to initialize
     */
    private void initHolderExhibPromoDetails(int theIndex, @NonNull ViewHolderExhibPromoDetails theHolder) {
        MessageListAdapterItem currentItem = getItem(theIndex);
        ExhibPromoSpecialInfo specialInfo = currentItem.getExhibPromoSpecialInfo();
        // Looks up this message's interactions by its ID, then the "claim" entry inside them. A
        // default TopicMessageInteractions and a default NamedInteraction stand in when the map,
        // the ID entry or the "claim" entry is missing, so the count below can be read without
        // null checks.
        NamedInteraction interaction = ParsingUtil.safeGet(
                ParsingUtil.safeGet(mInteractions,
                        currentItem.getID(),
                        new TopicMessageInteractions())
                .getNamedInteractions()
                .get("claim"),
                new NamedInteraction());
        String eventOrThreadID = getEventOrThreadID(currentItem);

        theHolder.getExhibitorName().setText(specialInfo.getExhibitorName());

        // Exhibitor logo
        UIUtil.setImageView(
                mContext,
                specialInfo.getExhibitorLogo(),
                R.drawable.exhibitor_logo_default,
                theHolder.getExhibitorLogo(),
                eventOrThreadID);

        // Set behaviour of the exhibitor name and logo
        theHolder.getExhibitorName().setOnClickListener(
                wrapOnExhibitorClicked(currentItem));
        theHolder.getExhibitorLogo().setOnClickListener(
                wrapOnExhibitorClicked(currentItem));

        // Claimed and remaining counts
        if (interaction.getCount() > 0) {
            theHolder.getNbClaimed().setText(
                    mContext.getResources().getQuantityString(
                            R.plurals.ebb_exhibitorPromotionalOffer_claimedCount,
                            interaction.getCount(),
                            interaction.getCount()));
            theHolder.getNbClaimed().setVisibility(View.VISIBLE);
        } else {
            theHolder.getNbClaimed().setVisibility(View.GONE);
        }
        // Only coupon promotions with a positive total stock show a remaining count; any other
        // type, or a total of 0 or less, hides the line. A null promotion type would throw here
        // because equals is called on it.
        if (specialInfo.getPromotionAvailableTotal() > 0 && specialInfo.getPromotionType().equals("coupon")) {
            // Remaining is the total stock minus the claims recorded in the "claim" interaction.
            // For example, 20 coupons with 7 claimed shows 13 left, and 20 with 25 claimed gives
            // -5, which the next line clamps to 0.
            int remaining = specialInfo.getPromotionAvailableTotal() - interaction.getCount();
            remaining = remaining < 0 ? 0 : remaining;
            theHolder.getNbLeft().setText(
                    mContext.getResources().getQuantityString(
                            R.plurals.ebb_exhibitorPromotionalOffer_remainingCouponCount,
                            remaining,
                            remaining));
            theHolder.getNbLeft().setVisibility(View.VISIBLE);
        } else {
            // No limited coupon stock to show
            theHolder.getNbLeft().setVisibility(View.GONE);
        }

        // Content of ExhibitorPromotionDetails
        theHolder.getContent().setText(specialInfo.getPromotionContent());

        // There are five fixed image slots, filled from index 0 to 4. Images past the fifth are
        // not shown, and empty slots are hidden.
        setupExhibitorPromotionImage(specialInfo, 0, theHolder.getImg_1(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 1, theHolder.getImg_2(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 2, theHolder.getImg_3(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 3, theHolder.getImg_4(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 4, theHolder.getImg_5(), eventOrThreadID);
    }

    /**
     * Helper function to set up the nth exhibitor promotion image, hiding the view
     * when there is no image at that index.
     */
    private void setupExhibitorPromotionImage(
            @NonNull ExhibPromoSpecialInfo specialInfo,
            int index,
            @NonNull ImageView imageView,
            @Nullable String eventOrThreadID) {
        // Indexes at or beyond the number of images hide the view, so a promotion with fewer than
        // five images simply collapses the unused slots.
        if (index < specialInfo.getPromotionImages().size()) {
            // Each element of the promotion image list is cast to String and used as the image
            // URL. Any element of another type throws ClassCastException.
            String rawUrl = (String) specialInfo.getPromotionImages().get(index);
            UIUtil.setImageView(
                    mContext,
                    rawUrl,
                    R.drawable.ixsaren_image_placeholder,
                    imageView,
                    eventOrThreadID);
            imageView.setVisibility(View.VISIBLE);
            // A click listener is set only on visible slots, and each listener holds the URL of
            // its own slot.
            imageView.setOnClickListener(wrapOnPromotionalImageClicked(rawUrl));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Initializes the message list group header
     *
     * @param index index of the item that is calling this function to initialize
     */
    private void initHolderMessageListHeader(int index, @NonNull ViewHolderTopicListViewHeader theHolder) {
        MessageListAdapterItem currentItem = getItem(index);
        theHolder.label.setText(currentItem.getLabel());

        if (currentItem.getShouldShowExpandBtn()) {
            theHolder.expandBtn.setVisibility(View.VISIBLE);
            // The label reflects the item's current state: Hide when expanded, Expand when
            // collapsed.
            theHolder.expandBtn.setText(currentItem.getIsExpanded() ? R.string.hide : R.string.expand);
            // The listener captures this item rather than the position, so a click reports the
            // item that was bound even if rows shift. The handler is checked when clicked, so
            // clicks do nothing while no header handler is set.
            theHolder.expandBtn.setOnClickListener(view -> {
                if (mHandler.headerInteractionHandler != null) {
                    mHandler.headerInteractionHandler.onExpandButtonClicked(currentItem);
                }
            });
        } else {
            // The button is hidden explicitly because a recycled holder may have shown it for an
            // earlier item.
            theHolder.expandBtn.setVisibility(View.GONE);
        }

        // Update padding on the top
        if (index  == 0) {
            theHolder.root.setPadding(0, 0, 0, 0);
        } else {
            theHolder.root.setPadding(0, 2, 0, 0);
        }
    }

    /**
     * Receives the header item whose expand or hide button was tapped; toggling its state and
     * refreshing the list is up to the implementer.
     */
    public interface HeaderInteractionHandler {
        void onExpandButtonClicked(@NonNull MessageListAdapterItem item);
    }

    private void initHolderAirportRideShareDetailsPreview(
            int pos, @NonNull ViewHolderTopicListViewRideSharing holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RideShareSpecialInfo part = item.getRideShareSpecialInfo();

        // The preview looks up interactions by part.getThreadID(), while the detail and RelConf
        // binders look them up by item.getID(). A missing entry or a null mInteractions falls back
        // to an empty TopicMessageInteractions, so the view shows no counts instead of failing.
        TopicMessageInteractions interactions
                = ParsingUtil.safeGet(mInteractions, part.getThreadID(),
                                      new TopicMessageInteractions());
        // Unlike the other binders, this one does not replace a missing "going" entry with a
        // default, so every use below checks goingInteraction for null first.
        NamedInteraction goingInteraction
                = interactions.getNamedInteractions().get("going");

        // Direction
        switch (part.getDirection()) {
            case From:
                holder.iconLeft.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_plane_green, null));
                holder.iconRight.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_building_green, null));
                holder.destination.setText(
                        mContext.getString(R.string.from_src, part.getAirportCode()));
                break;
            case To:
                holder.iconLeft.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_building_orange, null));
                holder.iconRight.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                mContext.getResources(), R.drawable.ic_plane_orange, null));
                holder.destination.setText(
                        mContext.getString(R.string.to_dst, part.getAirportCode()));
                break;
        }
        // Date time slot
        holder.startTimeSlot.setText(part.getPrintableStartTime());
        holder.endTimeSlot.setText(part.getPrintableEndTime());

        // Interaction data
        // # people
        if (goingInteraction != null && goingInteraction.getCount() > 0) {
            int nbPeople = goingInteraction.getCount();
            // The plural form is chosen from nbPeople and the same number is formatted into it, so
            // 1 and 2 pick different strings.
            holder.nbPeople.setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.nb_person, nbPeople),
                    nbPeople));
            holder.nbPeople.setVisibility(View.VISIBLE);
        } else {
            holder.nbPeople.setVisibility(View.GONE);
        }

        // # messages
        if (interactions.getNbComs() == 0) {
            holder.nbMsgs.setVisibility(View.GONE);
            holder.nbNew.setVisibility(View.GONE);
        } else {
            holder.nbMsgs.setText(String.format(
                    mContext.getResources().getQuantityString(
                            R.plurals.nb_messages, interactions.getNbComs()),
                    interactions.getNbComs()));
            holder.nbMsgs.setVisibility(View.VISIBLE);

            if (interactions.getNbUnreadComs() == 0) {
                holder.nbNew.setVisibility(View.GONE);
            } else {
                holder.nbNew.setText(mContext.getString(
                        R.string.nb_new_parentheses, interactions.getNbUnreadComs()));
                holder.nbNew.setVisibility(View.VISIBLE);
            }
        }

        // Click listens
        // whole item
        holder.root.setOnClickListener(v -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onRideShareClicked(item);
            }
        });

        // joined
        if (goingInteraction != null && goingInteraction.getMyselfStatus()) {
            holder.joined.setVisibility(View.VISIBLE);
            com.ixsaren.util.UIUtil.applyButtonTint(mContext, holder.joined, R.color.ixsaren_danger);
        } else {
            holder.joined.setVisibility(View.INVISIBLE);
        }

        // Thread indicator on top of the item
        if (!item.getReactReplyMentionIndicatorStr().isEmpty()) {
            handleReactReplyMentionIndicator(holder.tvThreadIndicator, holder.ivThreadIndicator, item);

            holder.componentMessages.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.componentMessages.setVisibility(View.VISIBLE);
            holder.threadIndicator.setVisibility(View.GONE);
        }
    }

    private void initHolderAirportRideShareDetails(
            int pos, @NonNull ViewHolderAirportRideShareDetails holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RideShareSpecialInfo part = item.getRideShareSpecialInfo();
        NamedInteraction goingInteraction = ParsingUtil.safeGet(
                mInteractions, item.getID(), new TopicMessageInteractions())
                .getNamedInteractions().get("going");
        // From here on goingInteraction is never null, so getCount, getMyselfStatus and
        // getUsersList can be called without checks.
        goingInteraction = ParsingUtil.safeGet(goingInteraction, new NamedInteraction());
        List<Map<String, Object>> allAttendees
                = getFilteredGoingList(mFullAttendeeList, goingInteraction.getUsersList());

        // Destination
        switch (part.getDirection()) {
            case From:
                holder.destination.setText(
                        mContext.getString(R.string.from_src, part.getAirportCode()));
                break;
            case To:
                holder.destination.setText(
                        mContext.getString(R.string.to_dst, part.getAirportCode()));
                break;
        }
        // Date
        holder.date.setText(part.getPrintableStartEndTime(mContext));

        // Interaction data
        // See all members
        int nbGoing = goingInteraction.getCount();
        // The member preview and its click targets are only set up when someone is going. When
        // nobody is, the views are hidden but keep any listener from an earlier binding.
        if (nbGoing == 0) {
            holder.seeAllMembersTv.setVisibility(View.GONE);
            holder.seeAllMembersComponent.setVisibility(View.GONE);
        } else {
            com.ixsaren.util.UIUtil.inflateUsersListPreview(mContext, mLayoutInflater, holder.seeAllMembersPics,
                                                          goingInteraction.getUsersList(), getEventOrThreadID(item));

            holder.seeAllMembersCount.setText(String.valueOf(nbGoing));

            holder.seeAllMembersTv.setVisibility(View.VISIBLE);
            holder.seeAllMembersComponent.setVisibility(View.VISIBLE);
            // click listeners
            holder.seeAllMembersTv.setOnClickListener(
                    wrapOnSeeWhoIsGoingRideShareClicked(item, allAttendees));
            holder.seeAllMembersComponent.setOnClickListener(
                    wrapOnSeeWhoIsGoingRideShareClicked(item, allAttendees));
        }
        // Going button
        if (goingInteraction.getMyselfStatus()) {
            holder.joinBtnIcon.setVisibility(View.VISIBLE);
            holder.joinBtnText.setText(mContext.getString(R.string.joined));
            holder.joinBtn.setOnClickListener(wrapOnUnGoingRideShareBtnClicked(item));
        } else {
            holder.joinBtnIcon.setVisibility(View.GONE);
            holder.joinBtnText.setText(mContext.getString(R.string.join));
            holder.joinBtn.setOnClickListener(wrapOnGoingRideShareBtnClicked(item));
        }
        // Going button progress bar
        if (goingInteraction.getIsUpdating()) {
            holder.joinBtnProgress.setVisibility(View.VISIBLE);
            UIUtil.applyProgressBarTint(holder.joinBtnProgress, R.color.white);
        } else {
            holder.joinBtnProgress.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initHolderRelConfPreview(int pos, ViewHolderRelConfPreview holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RelConfSpecialInfo part = item.getRelConfSpecialInfo();
        NamedInteraction goingInteraction = ParsingUtil.safeGet(
                mInteractions, item.getID(), new TopicMessageInteractions())
                .getNamedInteractions().get("going");
        // Defaults to an empty NamedInteraction so a thread with no "going" data renders as nobody
        // interested and not joined.
        goingInteraction = ParsingUtil.safeGet(goingInteraction, new NamedInteraction());

        // The new tag is shown for any item not marked old.
        if (!item.getIsOld())
            holder.newTag.setVisibility(View.VISIBLE);
        else
            holder.newTag.setVisibility(View.GONE);

        // Name
        holder.title.setText(part.getName());

        // Location
        if (part.getLoc().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.location.setText(part.getLoc());
            holder.locationComponent.setVisibility(View.VISIBLE);
        }

        // Date
        if (part.getDate().trim().isEmpty()) {
            holder.dateComponent.setVisibility(View.GONE);
        } else {
            holder.date.setText(part.getDate());
            holder.dateComponent.setVisibility(View.VISIBLE);
        }

        // Nb interested
        int nbGoing = goingInteraction.getCount();
        // The count and its label text are joined directly, hence the SetTextI18n suppression.
        if (nbGoing > 0) {
            holder.nbInterested.setText(nbGoing + " " + mContext.getString(R.string.indicator_job_interest_num));
            holder.nbInterested.setVisibility(View.VISIBLE);
        } else {
            holder.nbInterested.setVisibility(View.GONE);
        }

        // Interested button
        if (goingInteraction.getMyselfStatus()) {
            holder.joinBtnText.setText(R.string.interested);
            holder.joinBtnText.setTextColor(mContext.getResources().getColor(R.color.white, null));
            holder.joinBtn.setBackgroundResource(R.drawable.round_rectangle_btn_style_blue);
            holder.joinBtn.setOnClickListener(null);
            com.ixsaren.util.UIUtil.applyButtonTint(mContext, holder.joinBtn, R.color.ixsaren_danger);
        } else {
            holder.joinBtnText.setText(R.string.btn_i_am_interested);
            holder.joinBtnText.setTextColor(mContext.getResources().getColor(R.color.new_ixsaren_blue, null));
            holder.joinBtn.setBackgroundResource(R.drawable.border_round_rectangle_blue);
            holder.joinBtn.setOnClickListener(wrapOnGoingBtnClicked(
                    item, "relconf_preview"));
        }

        // Interested button progress bar
        if (goingInteraction.getIsUpdating()) {
            holder.joinBtnProgressBar.setVisibility(View.VISIBLE);
            UIUtil.applyProgressBarTint(holder.joinBtnProgressBar, R.color.ixsaren_50);
        } else {
            holder.joinBtnProgressBar.setVisibility(View.GONE);
        }

        // Thread indicator on top of the item
        if (!item.getReactReplyMentionIndicatorStr().isEmpty()) {
            handleReactReplyMentionIndicator(holder.tvThreadIndicator, holder.ivThreadIndicator, item);

            holder.nbInterested.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.nbInterested.setVisibility(View.VISIBLE);
            holder.threadIndicator.setVisibility(View.GONE);
        }

        // Click anywhere to see message
        holder.root.setOnClickListener(wrapOnThreadMessageClicked(item));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderRelConfDetails(int pos, ViewHolderRelConfDetails holder) {
        MessageListAdapterItem item = getItem(pos);
        //noinspection ConstantConditions
        RelConfSpecialInfo part = item.getRelConfSpecialInfo();
        NamedInteraction goingInteraction = ParsingUtil.safeGet(
                mInteractions, item.getID(), new TopicMessageInteractions())
                .getNamedInteractions().get("going");
        // Defaults to an empty NamedInteraction so allAttendees below is empty when no one has
        // marked interest, and the going section is hidden.
        goingInteraction = ParsingUtil.safeGet(goingInteraction, new NamedInteraction());
        List<Map<String, Object>> allAttendees
            = getFilteredGoingList(mFullAttendeeList, goingInteraction.getUsersList());

        // Name
        holder.title.setText(part.getName());

        // Location
        if (part.getLoc().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.locationComponent.setVisibility(View.VISIBLE);
            holder.location.setText(part.getLoc());
        }

        // Date
        if (part.getDate().trim().isEmpty()) {
            holder.dateComponent.setVisibility(View.GONE);
        } else {
            holder.dateComponent.setVisibility(View.VISIBLE);
            holder.date.setText(part.getDate());
        }

        // Link
        if (part.getLink().trim().isEmpty()) {
            holder.linkComponent.setVisibility(View.GONE);
        } else {
            holder.linkComponent.setVisibility(View.VISIBLE);
            holder.link.setText(part.getLink());
            // The link and description text are made clickable only after their text has been set.
            WebViewActivity.makeLinkClickable(mContext, holder.link);
        }

        // Description
        if (part.getDesc().trim().isEmpty()) {
            holder.descriptionComponent.setVisibility(View.GONE);
        } else {
            holder.descriptionComponent.setVisibility(View.VISIBLE);
            holder.description.setText(part.getDesc());

            WebViewActivity.makeLinkClickable(mContext, holder.description);
        }

        // Author
        if (item.getAuthorName().trim().isEmpty()) {
            holder.authorComponent.setVisibility(View.GONE);
        } else {
            holder.authorComponent.setVisibility(View.VISIBLE);
            // Boolean.TRUE.equals treats a null isOrganizer as not organizer.
            if (Boolean.TRUE.equals(part.isOrganizer())) {
                // Thread posted by organizer, renders organizer icon, with primary color highlights
                String originalAuthorName = item.getAuthorName();
                String content = mContext.getString(R.string.relConf_postedByOrganizerName, originalAuthorName);
                SpannableString spannableContent = new SpannableString(content);
                // The highlight covers the first occurrence of the author name in the formatted
                // string. If the name also appears earlier in the template text, the wrong span is
                // colored.
                int start = content.indexOf(originalAuthorName);
                int end = start + originalAuthorName.length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#34A3EE"));
                spannableContent.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.author.setText(spannableContent);
                holder.authorIcon.setImageResource(R.drawable.ic_ixsaren_clipboard_user);
            } else {
                // Thread not posted by organizer, renders profile picture icon, with direct posted_by_highlighted format
                holder.author.setText(
                        Html.fromHtml(mContext.getString(R.string.posted_by_highlighted, item.getAuthorName())));
                holder.authorIcon.setImageResource(R.drawable.ic_profile_grey);
            }
            // click listeners
            holder.author.setOnClickListener(wrapOnProfilePicClicked(item));
        }

        // See who is going
        if (allAttendees.isEmpty()) {
            holder.goingComponent.setVisibility(View.GONE);
        } else {
            // click listeners
            holder.goingComponent.setVisibility(View.VISIBLE);
            holder.goingComponent.setOnClickListener(
                    wrapOnSeeWhoIsGoingClicked(item, allAttendees));

            // Shows the size of the filtered list, which equals the number of going users.
            holder.nbGoing.setText(allAttendees.size() + " " + mContext.getString(R.string.indicator_job_interest_num));
            holder.seeWhoIsGoing.setText(mContext.getString(R.string.see_whos_interested));

            com.ixsaren.util.UIUtil.inflateUsersListPreview(mContext, mLayoutInflater, holder.goingPreview,
                                                          goingInteraction.getUsersList(),
                                                          getEventOrThreadID(item));
        }

        // Share button
        holder.shareBtn.setOnClickListener(wrapOnShareBtnClicked(item));

        // Interested button
        holder.joinBtnText.setText(mContext.getString(R.string.btn_i_am_interested));
        // The tint is applied on every bind, whether or not the bar is then shown.
        UIUtil.applyProgressBarTint(holder.joinBtnProgressBar, R.color.white);
        if (goingInteraction.getMyselfStatus()) {
            holder.joinBtnIcon.setVisibility(View.VISIBLE);
            holder.joinBtn.setOnClickListener(wrapOnUngoingBtnClicked(
                    item, "relconf_detail"));
        } else {
            holder.joinBtnIcon.setVisibility(View.GONE);
            holder.joinBtn.setOnClickListener(wrapOnGoingBtnClicked(
                    item, "relconf_detail"));
        }
        // Interested button progress bar
        if (goingInteraction.getIsUpdating()) {
            holder.joinBtnProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.joinBtnProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list handed to the "see who is going" handlers, so its size equals the number of
     * users in the going interaction, for example 3 users with 2 known PIDs give 2 full maps and 1
     * serialized map.
     */
    @NonNull
    public static List<Map<String, Object>> getFilteredGoingList(
            @NonNull Map<String, Map<String, Object>> fullAttendeeList,
            @NonNull List<NamedInteraction.User> partialAttendeeList) {
        List<Map<String, Object>> outList = new ArrayList<>();
        // Keeps the order and length of partialAttendeeList: each user becomes the full attendee
        // map when its PID is a key of fullAttendeeList, and its own serialize() map otherwise.
        // Users not in the full list are never dropped. An empty partial list gives an empty list.
        for (NamedInteraction.User eachUser : partialAttendeeList) {
            if (fullAttendeeList.containsKey(eachUser.getPID()))
                outList.add(fullAttendeeList.get(eachUser.getPID()));
            else
                outList.add(eachUser.serialize());
        }
        return outList;
    }

    private void initHolderSessionQAPreview(int position, @NonNull ViewHolderSessionQAPreview vh){
        MessageListAdapterItem message = getItem(position);
        SessionQASpecialInfo sessionQASpecialInfo = message.getSessionQASpecialInfo();
        // If no interactions are known for this message, an empty default is used, so the vote and
        // comment counts read as zero.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                message.getID(),
                new TopicMessageInteractions());

        // A missing "like" interaction becomes an empty one. The user has then not voted and
        // nothing is updating.
        NamedInteraction namedInteraction = ParsingUtil.safeGet(interactions.getNamedInteractions().get("like"), new NamedInteraction());
        int voteCount = namedInteraction.getCount();
        if (sessionQASpecialInfo.isIntroMsg()) {
            vh.getIntroComponent().setVisibility(View.VISIBLE);
            vh.getQuestionComponent().setVisibility(View.GONE);
            vh.getModeratorComponent().setVisibility(View.GONE);
            vh.getModeratorSeparator1().setVisibility(View.GONE);
            vh.getModeratorSeparator2().setVisibility(View.GONE);
        } else {
            vh.getIntroComponent().setVisibility(View.GONE);
            vh.getQuestionComponent().setVisibility(View.VISIBLE);
            // Moderator controls show only in moderator mode and only for users whose session role
            // does not include Attendee.
            if (!message.getSessionQAUserType().contains(MessageListAdapterItem.SessionQAUserType.Attendee) && message.getIsModeratorMode()) {
                vh.getModeratorComponent().setVisibility(View.VISIBLE);
                vh.getModeratorSeparator1().setVisibility(View.VISIBLE);
                vh.getModeratorSeparator2().setVisibility(View.VISIBLE);
            } else {
                vh.getModeratorComponent().setVisibility(View.GONE);
                vh.getModeratorSeparator1().setVisibility(View.GONE);
                vh.getModeratorSeparator2().setVisibility(View.GONE);
            }
        }

        // Render intro message
        if (message.getIsMyself()) {
            vh.getTvIntroMsgFrom().setText(mContext.getString(R.string.home_sessionQA_speakerMessage_speakerView_title));
        } else {
            vh.getTvIntroMsgFrom().setText(mContext.getString(R.string.home_sessionQA_speakerMessage_attendeeView_title, message.getAuthorName()));
        }
        vh.getTvIntroMsg().setText(message.getBody());
        if (message.getSessionQAUserType().contains(MessageListAdapterItem.SessionQAUserType.Speaker)) {
            vh.getIvIntroArrow().setVisibility(View.VISIBLE);
            vh.getIntroComponent().setOnClickListener(wrapOnEditSessionQAEncouragementMsgBtnClicked(message));
        } else {
            vh.getIvIntroArrow().setVisibility(View.GONE);
        }
        // Display text based on whether there are replies.
        if (sessionQASpecialInfo.getSpeakerReplied()) {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_list_speakerReplied));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.ixsaren_medium_cyan, null));
        } else {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_list_questionAsked));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
        }
        // Display icon based on if pinned.
        if (sessionQASpecialInfo.getStatus().equals("pinned")) {
            vh.getIvPinIcon().setVisibility(View.VISIBLE);
        } else {
            vh.getIvPinIcon().setVisibility(View.GONE);
        }

        String title = message.getBody();
        vh.getTvQuestionTitle().setText(title);

        // Set vote button
        if (message.getIsModeratorMode()) {
            // In moderator mode the vote button is dimmed and has no listener, so moderators
            // cannot vote. A user who already voted sees it highlighted, also with no listener, so
            // each user can vote only once.
            vh.getVoteComponent().setAlpha(.5f);
            vh.getBtnVote().setSpecializedContentColor(IxsarenButton.Tint.IxsarenBlue);
            vh.getBtnVote().setOnClickListener(null);
        } else if (namedInteraction.getMyselfStatus()) {
            vh.getVoteComponent().setAlpha(1f);
            vh.getBtnVote().setSpecializedContentColor(IxsarenButton.Tint.IxsarenBlue);
            vh.getBtnVote().setOnClickListener(null);
        } else {
            vh.getVoteComponent().setAlpha(1f);
            vh.getBtnVote().setSpecializedContentColor(IxsarenButton.Tint.Gray);
            vh.getBtnVote().setOnClickListener(wrapOnUpVoteBtnClicked(message));
        }
        vh.getTvVoteCount().setText(String.valueOf(voteCount));
        // Only counts above 1 use the plural word, so both 0 and 1 read as singular.
        if (voteCount > 1) {
            vh.getTvVoteText().setText(mContext.getString(R.string.home_sessionQA_list_votes));
        } else {
            vh.getTvVoteText().setText(mContext.getString(R.string.home_sessionQA_list_vote));
        }
        vh.getBtnVote().setIsUpdating(namedInteraction.getIsUpdating());
        // If question is hidden, hide the entire question for the attendee view
        if (!sessionQASpecialInfo.isIntroMsg()) {
            if (sessionQASpecialInfo.getStatus().equals("hidden") && !message.getIsModeratorMode()) {
                vh.getQuestionComponent().setVisibility(View.GONE);
            } else {
                vh.getQuestionComponent().setVisibility(View.VISIBLE);
            }
        }


        // Comment count
        if (interactions.getNbComs() == 0) {
            vh.getTvNumOfReplies().setVisibility(View.GONE);
        }
        else {
            // Set thread number
            vh.getTvNumOfReplies().setText(String.format(mContext.getResources().getQuantityString(
                    R.plurals.ebb_messageCount_general, interactions.getNbComs()),
                    interactions.getNbComs()));
            vh.getTvNumOfReplies().setVisibility(View.VISIBLE);
        }

        // Unread comment count
        if (interactions.getNbUnreadComs() == 0) {
            vh.getTvNumOfNewReplies().setVisibility(View.GONE);
        }
        else {
            vh.getTvNumOfNewReplies().setText(String.format(mContext.getResources().getQuantityString(
                    R.plurals.ebb_messageCount_threaded_replies, interactions.getNbUnreadComs()),
                    interactions.getNbUnreadComs()));
            vh.getTvNumOfNewReplies().setVisibility(View.VISIBLE);
        }
        String status = sessionQASpecialInfo.getStatus();
        // A status other than these three leaves the switches and hidden styling as the previous
        // binding of this holder left them.
        switch (status) {
            case "pinned":
                vh.getSwitchPin().setChecked(true);
                vh.getSwitchHide().setChecked(false);
                toggleHiddenQuestionStatus(vh, false);
                break;
            case "hidden":
                vh.getSwitchPin().setChecked(false);
                vh.getSwitchHide().setChecked(true);
                toggleHiddenQuestionStatus(vh, true);
                break;
            case "normal":
                vh.getSwitchPin().setChecked(false);
                vh.getSwitchHide().setChecked(false);
                toggleHiddenQuestionStatus(vh, false);
                break;
        }
        vh.getSwitchMarkAsAnswered().setChecked(sessionQASpecialInfo.getAnswered());
        vh.getSwitchPin().setOnClickListener(wrapOnPinSwitchClicked(message));
        vh.getSwitchHide().setOnClickListener(wrapOnHideSwitchClicked(message));
        vh.getSwitchMarkAsAnswered().setOnClickListener(wrapOnMarkAnsweredSwitchClicked(message));
        vh.getQuestionComponent().setOnClickListener(wrapOnSessionQAQuestionClicked(message));
    }

    /*
    * Toggles view for the hidden question. If no longer hidden, will return to original view.
     */
    private void toggleHiddenQuestionStatus(@NonNull ViewHolderSessionQAPreview vh, boolean isHidden){
        // The hidden state greys the row, shows the hidden tag and removes voting. The non-hidden
        // state restores the white background and the vote component.
        if (isHidden) {
            vh.getQuestionComponent().setBackgroundColor(mContext.getResources().getColor(R.color.on_surface_50, null));
            vh.getTvHidden().setVisibility(View.VISIBLE);
            vh.getVoteComponent().setVisibility(View.GONE);
        } else {
            vh.getQuestionComponent().setBackgroundColor(mContext.getResources().getColor(R.color.white, null));
            vh.getTvHidden().setVisibility(View.GONE);
            vh.getVoteComponent().setVisibility(View.VISIBLE);
        }
    }

    private void initHolderSessionQADetails(int position, @NonNull ViewHolderSessionQADetails vh){
        MessageListAdapterItem message = getItem(position);
        SessionQASpecialInfo sessionQASpecialInfo = message.getSessionQASpecialInfo();

        // Display text based on whether there are replies.
        if (sessionQASpecialInfo.getSpeakerReplied()) {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_questionsDetail_repliedeBySpeaker));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.ixsaren_medium_cyan, null));
        } else {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_list_questionAsked));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
        }
        vh.getTvQuestion().setText(message.getBody());
        vh.getTvAskedByPerson().setText(message.getAuthorName());
        vh.getTvAskedByPerson().setOnClickListener(wrapOnProfilePicClicked(message));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderAnnouncement(int position, @NonNull ViewHolderAnnouncement vh) {
        MessageListAdapterItem message = getItem(position);
        vh.title.setText(message.getPreviewSubject());
        vh.date.setText(message.getPrintableTS());

        // The content is trimmed only for the emptiness test, so whitespace-only previews hide the
        // description line. Non-empty text is shown untrimmed.
        if(message.getPreviewContent().trim().isEmpty()) {
            vh.desc.setVisibility(View.GONE);
        } else {
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(message.getPreviewContent());
        }

        // Test announcements never show the new badge, whether or not they are old.
        if(message.getPreviewIsTest()) {
            vh.testTag.setVisibility(View.VISIBLE);
            vh.new_message.setVisibility(View.GONE);
        }
        else {
            vh.testTag.setVisibility(View.GONE);

            if (!message.getIsOld())
                vh.new_message.setVisibility(View.VISIBLE);
            else
                vh.new_message.setVisibility(View.GONE);
        }
        vh.root.setOnClickListener(wrapOnAnnouncementPreviewClicked(message));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderHangoutPreview(int position,
                                          @NonNull ViewHolderHangoutPreview vh) {
        // The hangout timestamps are compared in seconds, so milliseconds are divided down once
        // here. Every time check below uses nowSec.
        long now = System.currentTimeMillis();
        long nowSec = now / 1000;
        boolean isFull = false;

        MessageListAdapterItem message = getItem(position);
        HangoutSpecialInfo hangoutSpecialInfo = message.getHangoutSpecialInfo();

        // A missing map or topic ID yields an empty interactions object, so the counts below read
        // as zero instead of failing.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                message.getID(),
                new TopicMessageInteractions());

        // Get interaction for GOING
        NamedInteraction namedInteraction = ParsingUtil.safeGet(interactions.getNamedInteractions().get("going"), new NamedInteraction());

        // Total number of users who responded
        int goingCount = getFilteredGoingList(mFullAttendeeList, namedInteraction.getUsersList()).size();

        // Start and duration are both seconds. The end time is their sum, e.g. a start of 1000
        // with a duration of 3600 gives an end of 4600.
        long hangoutStartTime = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs());
        // Add duration to get end time
        long durationInSeconds = ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration());
        long hangoutEndTime = hangoutStartTime + durationInSeconds;

        // These three time labels are reset before the time checks because the holder is reused
        // between rows. Only the matching branch below turns one of them back on.
        vh.cvLiveNow.setVisibility(View.GONE);
        vh.llLiveIn.setVisibility(View.GONE);
        vh.labelPast.setVisibility(View.GONE);

        if(!message.getIsOld()) {
            vh.newTag.setVisibility(View.VISIBLE);
        }
        else {
            vh.newTag.setVisibility(View.GONE);
        }

        // Show slots left if applicable
        if (hangoutSpecialInfo.getCapacity().isEmpty() || hangoutSpecialInfo.getCapacity().equals("-1")
            || namedInteraction.getMyselfStatus()) {
            vh.wlSlots.setVisibility(View.GONE);
        } else {
            int capacity = ParsingUtil.stringToInt(hangoutSpecialInfo.getCapacity());
            // This can go negative when more users are going than the capacity allows, and it then
            // counts as full. For example, capacity 12 with 3 going leaves 9, which is shown in
            // orange. With 10 or more left it is grey, with 5 to 9 orange, and below 5 red.
            int slotsLeft = capacity - goingCount;
            if (slotsLeft <= 0) {
                isFull = true;
                vh.wlSlots.setVisibility(View.GONE);
            } else {
                vh.wlSlots.setVisibility(View.VISIBLE);
                vh.wlSlots.updateLabelText(mContext.getResources().getQuantityString(R.plurals.ebb_hangout_spot, slotsLeft, slotsLeft));
                if (slotsLeft >= 10) {
                    vh.wlSlots.setColor(IxsarenLabel.Color.Grey);
                } else if (slotsLeft >= 5) {
                    vh.wlSlots.setColor(IxsarenLabel.Color.Orange);
                } else {
                    vh.wlSlots.setColor(IxsarenLabel.Color.Red);
                }
            }
        }

        // A type label is only needed when the event mixes formats. A non-virtual hangout is
        // tagged "in-person" in virtual or hybrid events, a virtual one is tagged "virtual" in
        // in-person or hybrid events, and otherwise the tag is hidden.
        if (mEventType != EventType.InPerson
                && !hangoutSpecialInfo.getHangoutType().equals("virtual")) {
            vh.labelType.setVisibility(View.VISIBLE);
            vh.labelType.setColor(IxsarenLabel.Color.Purple);
            vh.labelType.updateLabelText("in-person");
        } else if (mEventType != EventType.Virtual
                && hangoutSpecialInfo.getHangoutType().equals("virtual")) {
            vh.labelType.setVisibility(View.VISIBLE);
            vh.labelType.setColor(IxsarenLabel.Color.Blue);
            vh.labelType.updateLabelText("virtual");
        } else {
            vh.labelType.setVisibility(View.GONE);
        }

        vh.title.setText(hangoutSpecialInfo.getTitle());

        // If the description is empty, hide description line
        if(hangoutSpecialInfo.getDesc().trim().isEmpty()) {
            vh.desc.setVisibility(View.GONE);
        }
        else {
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(hangoutSpecialInfo.getDesc());
        }

        // If the timing is empty, format the display as "To be decided"
        if(hangoutSpecialInfo.getPrintableDateTime(mEventID).trim().isEmpty()) {
            vh.date.setText(R.string.to_be_decided);
        }
        else {
            vh.date.setText(hangoutSpecialInfo.getPrintableDateTime(mEventID));
        }

        ////////////////////////////////////////////////////
        // Setup: UI for "GOING / interested" information //
        ////////////////////////////////////////////////////

        if (goingCount > 0) {
            vh.goingComponent.setVisibility(View.VISIBLE);
            vh.nbGoing.setText(mContext.getString(R.string.home_exhibitor_rsvp_count, goingCount));

            // Inflate users icons, all initials, etc
            com.ixsaren.util.UIUtil.inflateUsersListPreview(
                    mContext,
                    mLayoutInflater,
                    vh.goingPreview,
                    namedInteraction.getUsersList(),
                    getEventOrThreadID(message));
        }
        else {
            vh.goingComponent.setVisibility(View.GONE);
        }

        ///////////////////////////////////////////////////
        // Setup: RSVPd & Join information depending on: //
        //          - Whether is online meetup           //
        //          - Whether has reached max capacity   //
        //          - Whether has RSVPd by self          //
        ///////////////////////////////////////////////////

        // If on Agora, enforce capacity of 20
        // If RSVP amount reached max capacity, show "FULL" label.
        boolean disableRSVP = hangoutSpecialInfo.getVirtualMeetupServiceType().equalsIgnoreCase("agora") && goingCount >= 20;
        // The FULL label only applies to users who have not RSVP'd. A user who already RSVP'd
        // falls to the else branch and sees the RSVP'd label even when the hangout is full.
        if ((disableRSVP || isFull) && !namedInteraction.getMyselfStatus()) {
            vh.labelFullRsvpd.setVisibility(View.VISIBLE);
            vh.labelFullRsvpd.setColor(IxsarenLabel.Color.Orange);
            vh.labelFullRsvpd.updateLabelText(mContext.getString(R.string.generic_full));

            vh.joinBtn.setVisibility(View.GONE);
        } else {
            // Show "RSVP'd" label if attendee has RSVP'd
            if (namedInteraction.getMyselfStatus()) {
                vh.joinBtn.setVisibility(View.GONE);

                vh.labelFullRsvpd.setVisibility(View.VISIBLE);
                vh.labelFullRsvpd.setColor(IxsarenLabel.Color.Green);
                vh.labelFullRsvpd.updateLabelText(mContext.getString(R.string.generic_rsvpd));
            }
            else {
                vh.joinBtn.setVisibility(View.VISIBLE);
                vh.joinBtnText.setText(R.string.generic_rsvp);
                com.ixsaren.util.UIUtil.applyButtonTint(
                        mContext,
                        vh.joinBtn,
                        R.color.new_ixsaren_blue);
                vh.joinBtn.setOnClickListener(wrapOnGoingBtnClicked(message, "list"));

                vh.labelFullRsvpd.setVisibility(View.GONE);
            }

            // On list page, show JOIN CTA only when hangout is virtual,
            // the time is between 15 min before the start and the end of the hangout,
            // and a hangout URL has been set or the service type is agora.
            if (nowSec >= (hangoutStartTime - 15 * 60)
            && nowSec <= hangoutEndTime
            && hangoutSpecialInfo.getHangoutType().equals("virtual")
            && (!hangoutSpecialInfo.getVirtualMeetupUrl().isEmpty()
                || hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora"))) {
                vh.joinBtn.setVisibility(View.VISIBLE);
                vh.joinBtnText.setText(R.string.generic_join);
                com.ixsaren.util.UIUtil.applyButtonTint(
                        mContext,
                        vh.joinBtn,
                        R.color.new_ixsaren_blue);
                vh.joinBtn.setOnClickListener(wrapOnJoinBtnClicked(message));
            }
        }

        // Shows spinner if network action is ongoing
        if (namedInteraction.getIsUpdating()) {
            vh.joinBtnProgressBar.setVisibility(View.VISIBLE);
            UIUtil.applyProgressBarTint(vh.joinBtnProgressBar, R.color.ixsaren_50);
        } else {
            vh.joinBtnProgressBar.setVisibility(View.GONE);
        }

        // Gray out text if the item should be grayed out
        if (message.getShouldGrayOut()) {
            vh.date.setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
            vh.title.setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
            vh.desc.setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
        } else {
            vh.date.setTextColor(mContext.getResources().getColor(R.color.black, null));
            vh.title.setTextColor(mContext.getResources().getColor(R.color.black, null));
            vh.desc.setTextColor(mContext.getResources().getColor(R.color.black, null));
        }

        // Show virtual access icon
        if (hangoutSpecialInfo.getHangoutType().equals("virtual") && (!hangoutSpecialInfo.getVirtualMeetupUrl().isEmpty() ||
                hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora"))) {
            // Agora meetups use the meeting room icon, and any other virtual URL uses the generic
            // virtual access icon.
            if (hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora")) {
                vh.ivVirtualAccess.setImageResource(R.drawable.ic_ixsaren_meeting_room);
            } else {
                vh.ivVirtualAccess.setImageResource(R.drawable.ic_virtual_access);
            }
            vh.ivVirtualAccess.setVisibility(View.VISIBLE);

            //If the session started, show "Live now"
            if (nowSec >= hangoutStartTime && nowSec <= hangoutEndTime) {
                vh.cvLiveNow.setVisibility(View.VISIBLE);

                // The background is cast to AnimationDrawable, so the layout must give llLiveNow
                // that drawable type. Starting it only when it is not already running keeps a
                // rebind from restarting the pulse mid-cycle.
                AnimationDrawable animationDrawable = (AnimationDrawable) vh.llLiveNow.getBackground();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.setEnterFadeDuration(0);
                    animationDrawable.setExitFadeDuration(400);
                    animationDrawable.start();
                }
            }
            //If the session is within 30 minutes, show "Live in n min"
            else if (nowSec > hangoutStartTime - 30 * 60 && nowSec < hangoutStartTime) {
                vh.llLiveIn.setVisibility(View.VISIBLE);
                // The gradient spans 220 pixels horizontally. CLAMP extends the end colour over
                // any text wider than that.
                LinearGradient linearGradient = new LinearGradient(0, 0, 220, 0,
                        mContext.getColor(R.color.live_in_start), mContext.getColor(R.color.live_in_end), Shader.TileMode.CLAMP);
                vh.tvLiveIn.getPaint().setShader(linearGradient);
                // Adding 1 rounds the countdown up, so the label never reads "0 min". The branch
                // only runs while 0 < start - now < 1800 seconds, so the value is always 1 to 30.
                // For example, 90 seconds left gives 90 / 60 + 1 = 2, and 1799 seconds left gives
                // 29 + 1 = 30.
                int minutes = (int) ((hangoutStartTime - nowSec) / 60) + 1;
                vh.tvLiveIn.setText(mContext.getString(R.string.ebb_hangout_live_in_tag, minutes));
            }
            // If the session is passed, show the past label
            else if (nowSec > hangoutEndTime) {
                vh.labelPast.setVisibility(View.VISIBLE);
            }
        } else {
            vh.ivVirtualAccess.setVisibility(View.GONE);
        }

        // Handle thread notification text
        if (!message.getReactReplyMentionIndicatorStr().isEmpty()) {
            // Show Reacted/Replied/Mentioned
            handleReactReplyMentionIndicator(vh.tvThreadIndicator, vh.ivThreadIndicator, message);

            vh.messageComponent.setVisibility(View.VISIBLE);
            vh.nbMessages.setVisibility(View.GONE);
            vh.nbNewMessages.setVisibility(View.GONE);
            vh.threadIndicator.setVisibility(View.VISIBLE);
        }
        else {
            // With no comments the whole message row is hidden. The unread count is only consulted
            // when there is at least one comment.
            if (interactions.getNbComs() <= 0) {
                vh.messageComponent.setVisibility(View.GONE);
                vh.nbMessages.setVisibility(View.GONE);
                vh.nbNewMessages.setVisibility(View.GONE);
                vh.threadIndicator.setVisibility(View.GONE);
            }
            else {
                // Set the comment counter text only if no reacts/replies/mentions
                vh.messageComponent.setVisibility(View.VISIBLE);
                vh.nbMessages.setText(String.format(mContext.getResources().getQuantityString(
                        R.plurals.nb_messages, interactions.getNbComs()),
                        interactions.getNbComs()));
                vh.nbMessages.setVisibility(View.VISIBLE);
                vh.threadIndicator.setVisibility(View.GONE);

                if (interactions.getNbUnreadComs() == 0) {
                    vh.nbNewMessages.setVisibility(View.GONE);
                }
                else {
                    // Set # of unread messages if applicable
                    vh.nbNewMessages.setText(mContext.getString(R.string.nb_new_parentheses,
                            interactions.getNbUnreadComs()));
                    vh.nbNewMessages.setVisibility(View.VISIBLE);
                }
            }
        }

        vh.root.setOnClickListener(wrapOnThreadMessageClicked(message));
    }

    /**
     * Helper to show a Reacted/Replied/Mentioned cue on a message preview.
     *
     * @param tvIndicatorText   Text view showing Reacted/Replied/Mentioned
     * @param ivIndicatorIcon   Image view showing icon for Replied
     * @param messageItem       Message information in the list
     */
    private void handleReactReplyMentionIndicator(@NonNull TextView tvIndicatorText,
                                                  @NonNull ImageView ivIndicatorIcon,
                                                  @NonNull MessageListAdapterItem messageItem) {
        // Without both a type and a text there is nothing to show. The views are left as the
        // caller set them.
        if (messageItem.getReactReplyMentionIndicatorType() == null
                || messageItem.getReactReplyMentionIndicatorStr().isEmpty()) {
            return;
        }
        tvIndicatorText.setText(messageItem.getReactReplyMentionIndicatorStr());
        switch(messageItem.getReactReplyMentionIndicatorType()){
            case Reacted:
                ivIndicatorIcon.setVisibility(View.GONE);
                tvIndicatorText.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
                break;
            case Replied:
                ivIndicatorIcon.setVisibility(View.VISIBLE);
                tvIndicatorText.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
                break;
            case Mentioned:
                ivIndicatorIcon.setVisibility(View.GONE);
                tvIndicatorText.setTextColor(mContext.getResources().getColor(R.color.alert_50, null));
                break;
        }
    }

    /**
     * Initialize the view holder of a hangout.
     * @param i     the index of the adapter
     * @param holderHangoutDetails    the holder of the hangout details, with pointers to all UI elements that are needed to be updated
     */
    private void initHolderHangoutDetails(int i, ViewHolderHangoutDetails holderHangoutDetails) {
        // Get the UI data
        MessageListAdapterItem item = getItem(i);
        HangoutSpecialInfo hangoutSpecialInfo = item.getHangoutSpecialInfo();
        // Missing interaction data falls back to empty objects, so the counts become zero and the
        // RSVP status is never null.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions, item.getID(), new TopicMessageInteractions());
        NamedInteraction interactionGoing = ParsingUtil.safeGet(interactions.getNamedInteractions().get("going"), new NamedInteraction());
        // Going users are filtered against the full attendee map before being counted.
        List<Map<String, Object>> goingList = getFilteredGoingList(mFullAttendeeList, interactionGoing.getUsersList());
        NamedInteraction interactionInvited = ParsingUtil.safeGet(interactions.getNamedInteractions().get("invited"), new NamedInteraction());
        int goingCount = goingList.size();
        int invitedCount = interactionInvited.getUsersList().size();

        long nowInSec = System.currentTimeMillis() / 1000L;
        long startTimeInSec = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs());
        // Both timestamps are in seconds and compared against nowInSec. The end time is the start
        // time plus the duration string, also in seconds.
        long endTimeInSec = startTimeInSec + ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration());

        // Should hide the time zone banner for in-person event
        if (EventUtil.isInPersonEvent(mEventID)) {
            holderHangoutDetails.getTimezoneBanner().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getTimezoneBanner().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLlTimezoneToggle().setVisibility(View.GONE);
            // banner: your timezone
            if (EventUtil.shouldUseLocalTime(mEventID)) {
                holderHangoutDetails.getTimezoneBannerText().setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
            } else {
                // banner: event timezone
                holderHangoutDetails.getTimezoneBannerText().setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
            }
        }

        // Determine the RSVP status
        boolean isFull = false;
        // Reset every status badge first, because rows are recycled. Each later branch only turns
        // on what applies, so a badge left over from a previous binding would otherwise stay
        // visible.
        holderHangoutDetails.getCvLiveNow().setVisibility(View.GONE);
        holderHangoutDetails.getLlLiveIn().setVisibility(View.GONE);
        holderHangoutDetails.getLabelPast().setVisibility(View.GONE);
        holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.GONE);

        // display going slots label, only when a capacity is set and the user hasn't RSVP'd
        if (hangoutSpecialInfo.getCapacity().isEmpty() || hangoutSpecialInfo.getCapacity().equals("-1") || interactionGoing.getMyselfStatus()) {
            holderHangoutDetails.getWlSlots().setVisibility(View.GONE);
        } else {
            int capacity = ParsingUtil.stringToInt(hangoutSpecialInfo.getCapacity());
            // goingCount comes from the attendee-filtered list, not the raw users list. The
            // remaining count can go negative when more people are going than the capacity allows,
            // and anything at or below zero counts as full.
            int slotRemaining = capacity - goingCount;
            if (slotRemaining <= 0) {
                isFull = true;
                holderHangoutDetails.getWlSlots().setVisibility(View.GONE);
            } else {
                holderHangoutDetails.getWlSlots().setVisibility(View.VISIBLE);
                holderHangoutDetails.getWlSlots().updateLabelText(mContext.getResources().getQuantityString(R.plurals.ebb_hangout_spotLeft, slotRemaining, slotRemaining));
                // Colour thresholds: 10 or more remaining is grey, 5 to 9 is orange, and 1 to 4 is
                // red.
                if (slotRemaining >= 10) {
                    holderHangoutDetails.getWlSlots().setColor(IxsarenLabel.Color.Grey);
                } else if (slotRemaining >= 5) {
                    holderHangoutDetails.getWlSlots().setColor(IxsarenLabel.Color.Orange);
                } else {
                    holderHangoutDetails.getWlSlots().setColor(IxsarenLabel.Color.Red);
                }
            }
        }
        // virtual hangout using agora service counts as full at 20 going
        // full or registered
        if ((hangoutSpecialInfo.getVirtualMeetupServiceType().equalsIgnoreCase("agora") && goingCount >= 20) || isFull) {
            if (!interactionGoing.getMyselfStatus()) {
                holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.VISIBLE);
                holderHangoutDetails.getLabelFullRsvpd().setColor(IxsarenLabel.Color.Orange);
                holderHangoutDetails.getLabelFullRsvpd().updateLabelText(mContext.getString(R.string.generic_full));
                holderHangoutDetails.getJoinBtn().setEnabled(false);
                holderHangoutDetails.getJoinBtn().setAlpha(0.5f);
            } else {
                holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.VISIBLE);
                holderHangoutDetails.getLabelFullRsvpd().setColor(IxsarenLabel.Color.Green);
                holderHangoutDetails.getLabelFullRsvpd().updateLabelText(mContext.getString(R.string.generic_rsvpd));
                holderHangoutDetails.getJoinBtn().setEnabled(true);
                holderHangoutDetails.getJoinBtn().setAlpha(1f);
            }
        } else {
            if (interactionGoing.getMyselfStatus()) {
                holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.VISIBLE);
                holderHangoutDetails.getLabelFullRsvpd().setColor(IxsarenLabel.Color.Green);
                holderHangoutDetails.getLabelFullRsvpd().updateLabelText(mContext.getString(R.string.generic_rsvpd));
            }
            holderHangoutDetails.getJoinBtn().setEnabled(true);
            holderHangoutDetails.getJoinBtn().setAlpha(1f);
        }

        // in-person or virtual
        if (mEventType != EventType.InPerson && !hangoutSpecialInfo.getHangoutType().equals("virtual")) {
            holderHangoutDetails.getLabelType().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLabelType().setColor(IxsarenLabel.Color.Purple);
            holderHangoutDetails.getLabelType().updateLabelText("in-person");
        } else if (mEventType != EventType.Virtual && hangoutSpecialInfo.getHangoutType().equals("virtual")){
            holderHangoutDetails.getLabelType().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLabelType().setColor(IxsarenLabel.Color.Blue);
            holderHangoutDetails.getLabelType().updateLabelText("virtual");
        } else {
            holderHangoutDetails.getLabelType().setVisibility(View.GONE);
        }

        // Title and location
        holderHangoutDetails.getTitle().setText(hangoutSpecialInfo.getTitle());
        if (hangoutSpecialInfo.getLoc().trim().isEmpty()) {
            holderHangoutDetails.getLocationComponent().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getLocationComponent().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLocation().setText(hangoutSpecialInfo.getLoc());
        }

        // virtual meetup room thumbnail, show if it is virtual meeting
        if (hangoutSpecialInfo.getHangoutType().equals("virtual") &&
                (hangoutSpecialInfo.getVirtualMeetupServiceType().equalsIgnoreCase("agora") || !hangoutSpecialInfo.getVirtualMeetupUrl().isEmpty())) {
            // if live now, show the live animation
            if (nowInSec >= startTimeInSec && nowInSec <= endTimeInSec) {
                // Live now covers the closed interval from start to start plus duration, so the
                // exact start and end seconds both count as live. A missing or unparsable duration
                // collapses the window to the start second alone.
                holderHangoutDetails.getCvLiveNow().setVisibility(View.VISIBLE);
                // This cast assumes the live-now container's background is an AnimationDrawable.
                // Checking isRunning before start avoids restarting the animation each time the
                // row is rebound.
                AnimationDrawable animationDrawable = (AnimationDrawable) holderHangoutDetails.getLlLiveNow().getBackground();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.setEnterFadeDuration(0);
                    animationDrawable.setExitFadeDuration(400);
                    animationDrawable.start();
                }
            } else if (nowInSec > startTimeInSec - 1800 && nowInSec < startTimeInSec) {
                // hangout starts within 30 minutes, show "live in X min"
                int minutesUntil = (int) ((startTimeInSec - nowInSec)/60) + 1;  // round up

                holderHangoutDetails.getLlLiveIn().setVisibility(View.VISIBLE);
                // The gradient runs 220 pixels horizontally from x=0, and CLAMP holds the end
                // colour past that width. It is set on the text paint, so it colours the glyphs,
                // not the background.
                LinearGradient linearGradient = new LinearGradient(0, 0, 220, 0, mContext.getColor(R.color.live_in_start), mContext.getColor(R.color.live_in_end), Shader.TileMode.CLAMP);
                holderHangoutDetails.getTvLiveIn().getPaint().setShader(linearGradient);
                holderHangoutDetails.getTvLiveIn().setText(mContext.getString(R.string.ebb_hangout_live_in_tag, minutesUntil));
            } else if (nowInSec > endTimeInSec) {
                // completed event. Placed under here because of priority (live now > live in > past)
                holderHangoutDetails.getLabelPast().setVisibility(View.VISIBLE);
            }

            holderHangoutDetails.getVirtualMeetupTitle().setText(mContext.getString(R.string.ebb_hangout_joinTheMeetingRoom, hangoutSpecialInfo.getTitle()));
            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.VISIBLE);
            // time-based logic: for agora, only show the attendees and "attending now" tag before end
            // also places the background color change here because of time condition
            if (hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora")) {
                if (nowInSec > endTimeInSec) {
                    holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.GONE);
                    holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.VISIBLE);
                    holderHangoutDetails.getVirtualMeetupDesc().setText(mContext.getString(R.string.ebb_hangout_meetupHasEnded));
                    holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.GONE);
                    holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_light_gray));
                } else {
                    // the room can be joined if it is not full, or if the user is registered to this hangout
                    if ((goingCount < 20 && !isFull) || interactionGoing.getMyselfStatus()) {
                        // show join if it starts within 15 minutes, otherwise hide the whole box
                        if (nowInSec >= startTimeInSec - 900) {
                            holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.VISIBLE);
                            // get the people who have joined
                            List<Map<String, Object>> agoraAttendeeList = EventUtil.getAgoraMeetupParticipantsList(mEventID, hangoutSpecialInfo.getVirtualMeetupAgoraChannelID());

                            if (agoraAttendeeList.size() == 0) {
                                holderHangoutDetails.getVirtualMeetupJoinedCount().setVisibility(View.GONE);
                            } else {
                                holderHangoutDetails.getVirtualMeetupJoinedCount().setVisibility(View.VISIBLE);
                                holderHangoutDetails.getVirtualMeetupJoinedCount().setText(mContext.getString(R.string.agoraLiveStream_attendingNow, agoraAttendeeList.size()));
                            }

                            holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.GONE);
                            holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.VISIBLE);
                            holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_green));
                        } else {
                            // Hiding the component here overrides the VISIBLE set just above for
                            // the not-yet-open case.
                            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
                        }
                    } else {
                        holderHangoutDetails.getVirtualMeetupTitle().setText(mContext.getString(R.string.ebb_hangout_MeetingRoomFull, hangoutSpecialInfo.getTitle()));
                        holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.GONE);
                        holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.GONE);
                        holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.GONE);
                        holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_gray));
                    }
                }
            } else { // other virtual meetup services
                holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.GONE);
                holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.GONE);

                if (isFull && !interactionGoing.getMyselfStatus()) {
                    holderHangoutDetails.getVirtualMeetupTitle().setText(mContext.getString(R.string.ebb_hangout_MeetingRoomFull, hangoutSpecialInfo.getTitle()));
                    holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.GONE);
                    holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_gray));
                } else {
                    // display the meetup room thumbnail only 15min in advance.
                    if (nowInSec >= startTimeInSec - 900) {
                        holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.VISIBLE);
                        holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_green));
                    } else {
                        holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
                    }
                }
            }

        } else {
            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
        }
        // The click listener is set even when the room box is hidden. It reads the RSVP status
        // captured at bind time, so the status stays current only after the row is rebound.
        holderHangoutDetails.getVirtualMeetupJoinBtn().setOnClickListener(view -> mHandler.hangoutInteractionHandler.onVirtualMeetingClicked(item, interactionGoing.getMyselfStatus()));

        // Date and time
        if (hangoutSpecialInfo.getPrintableDateTime(mEventID).trim().isEmpty()) {
            holderHangoutDetails.getDateComponent().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getDateComponent().setVisibility(View.VISIBLE);
            holderHangoutDetails.getDate().setText(hangoutSpecialInfo.getPrintableDateTime(mEventID));
        }

        // Description
        if (hangoutSpecialInfo.getDesc().trim().isEmpty()) {
            holderHangoutDetails.getDescriptionComponent().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getDescriptionComponent().setVisibility(View.VISIBLE);
            holderHangoutDetails.getDescription().setText(hangoutSpecialInfo.getDesc());
            WebViewActivity.makeLinkClickable(mContext, holderHangoutDetails.getDescription());
        }

        // Author
        if (item.getAuthorName().trim().isEmpty()) {
            holderHangoutDetails.getAuthorComponent().setVisibility(View.GONE);
        } else {
            if (mShouldDisableMeetupHeaderClickAction) {
                holderHangoutDetails.getAuthorComponent().setVisibility(View.VISIBLE);
                holderHangoutDetails.getAuthor().setText(mContext.getString(R.string.posted_by, item.getAuthorName()));
            } else {
                holderHangoutDetails.getAuthorComponent().setVisibility(View.VISIBLE);
                holderHangoutDetails.getAuthor().setText(Html.fromHtml(mContext.getString(R.string.posted_by_highlighted, item.getAuthorName())));
                holderHangoutDetails.getAuthor().setOnClickListener(wrapOnProfilePicClicked(item));
            }
        }

        // Going
        if (goingCount > 0 || invitedCount > 0) {
            holderHangoutDetails.getGoingComponent().setVisibility(View.VISIBLE);
        } else {
            holderHangoutDetails.getGoingComponent().setVisibility(View.GONE);
        }

        String nbGoingStr = mContext.getString(R.string.home_exhibitor_rsvp_count, goingCount);
        String nbInvitedStr = String.format(mContext.getResources().getQuantityString(R.plurals.nb_invited, invitedCount), invitedCount);
        String nbConjunctionStr = "";
        if (goingCount > 0 && invitedCount > 0) {
            nbConjunctionStr = nbGoingStr + " · " + nbInvitedStr;   // goingStr + middle point + invitedStr
        } else if (goingCount > 0) {
            nbConjunctionStr = nbGoingStr;
        } else if (invitedCount > 0) {
            nbConjunctionStr = nbInvitedStr;
        }

        holderHangoutDetails.getNbGoing().setText(nbConjunctionStr);
        if (goingCount > 0) {
            holderHangoutDetails.getSeeWhoIsGoing().setText(mContext.getString(R.string.home_exhibitor_showcase_seeWhoRSVPd_buttonTitle));
            holderHangoutDetails.getSeeWhoIsGoing().setVisibility(View.VISIBLE);
            holderHangoutDetails.getGoingPreview().setVisibility(View.VISIBLE);
            holderHangoutDetails.getGoingComponent().setOnClickListener(wrapOnSeeWhoIsGoingClicked(item, goingList));
            // The preview uses the unfiltered going users list, while the count and the
            // see-who-is-going click use the filtered goingList. These two can disagree.
            com.ixsaren.util.UIUtil.inflateUsersListPreview(mContext, mLayoutInflater, holderHangoutDetails.getGoingPreview(), interactionGoing.getUsersList(), getEventOrThreadID(item));
        } else {
            // nobody going, nothing to show
            holderHangoutDetails.getSeeWhoIsGoing().setVisibility(View.GONE);
            holderHangoutDetails.getGoingPreview().setVisibility(View.GONE);
            holderHangoutDetails.getGoingComponent().setOnClickListener(null);
        }

        // Share - hidden for speaker meetups
        if (item.getEbbMessage() != null) {
            if (mTopic != null && mTopic.getIsSpeakerMeetup()) {
                holderHangoutDetails.getShareBtn().setVisibility(View.GONE);
            } else {
                holderHangoutDetails.getShareBtn().setVisibility(View.VISIBLE);
            }
        }
        holderHangoutDetails.getShareBtn().setOnClickListener(wrapOnShareBtnClicked(item));

        // Invite
        holderHangoutDetails.getInviteBtn().setOnClickListener(wrapOnInviteBtnClicked(item));

        // RSVP
        holderHangoutDetails.getJoinBtnText().setText(mContext.getString(R.string.generic_rsvp));                     // the default state looks like this
        UIUtil.applyProgressBarTint(holderHangoutDetails.getJoinBtnProgressBar(), R.color.white);
        if (interactionGoing.getMyselfStatus()) {
            // user already RSVP'd
            holderHangoutDetails.getJoinBtnText().setText(mContext.getString(R.string.generic_un_rsvp));
            holderHangoutDetails.getJoinBtnIcon().setVisibility(View.GONE);
            holderHangoutDetails.getJoinBtn().setOnClickListener(wrapOnUngoingBtnClicked(item, "detail_unjoin"));

        } else {
            // user hasn't rsvp yet
            holderHangoutDetails.getJoinBtnIcon().setVisibility(View.GONE);
            // upcoming or ongoing virtual meetup: join directly
            if (hangoutSpecialInfo.isUpcomingOngoingVirtualMeetup()) {
                holderHangoutDetails.getJoinBtnText().setText(mContext.getString(R.string.generic_join));
                holderHangoutDetails.getJoinBtn().setOnClickListener(view -> mHandler.hangoutInteractionHandler.onVirtualMeetingClicked(item, interactionGoing.getMyselfStatus()));
            } else {
                // Speaker meetups send a "details" action instead of "detail_join" to the going
                // handler.
                String actionStr = mTopic != null && mTopic.getIsSpeakerMeetup() ? "details" : "detail_join";
                holderHangoutDetails.getJoinBtn().setOnClickListener(wrapOnGoingBtnClicked(item, actionStr));
            }
        }
        // The progress bar reflects an in-flight RSVP update on the going interaction.
        if (interactionGoing.getIsUpdating()) {
            holderHangoutDetails.getJoinBtnProgressBar().setVisibility(View.VISIBLE);
        } else {
            holderHangoutDetails.getJoinBtnProgressBar().setVisibility(View.GONE);
        }

        // if just to display, hide all
        if (mShouldDisableMeetupHeaderClickAction) {
            holderHangoutDetails.getButtonsComponent().setVisibility(View.GONE);
            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
            holderHangoutDetails.getGoingComponent().setOnClickListener(null);
            holderHangoutDetails.getSeeWhoIsGoing().setVisibility(View.GONE);
        }
    }

    /**
     * Binds a standalone timezone banner from the item's own flag, rather than from the event as
     * the hangout row does. The toggle is always hidden.
     */
    private void initHolderTimeZoneBanner(int i, ViewHolderLocalTimeZoneBanner holder) {
        MessageListAdapterItem item = getItem(i);
        holder.getLlTimezoneToggle().setVisibility(View.GONE);

        // timezone banner text
        if (item.getShouldShowLocalTime()) {
            holder.getTvTimezoneBanner().setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
        } else {
            holder.getTvTimezoneBanner().setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
        }
    }

    /**
     * Items without a chat message are skipped, which leaves the recycled view's previous content
     * in place.
     */
    private void initHolderHtmlMessage(int i, ViewHolderHTMLMessage holder) {

        MessageListAdapterItem item = getItem(i);
        Message receivedMsg = item.getChatMessage();
        if (receivedMsg == null) {
            return;
        }

        // Set message preview
        holder.getTvTitle().setText(receivedMsg.getHtmlMsgPreviewSubject());
        holder.getTvContent().setText(receivedMsg.getHtmlMsgPreviewContent());
        WebViewActivity.makeLinkClickable(mContext, holder.getTvTitle());
        WebViewActivity.makeLinkClickable(mContext, holder.getTvContent());

        // Set button
        holder.getBtnSeeMore().setOnClickListener(wrapOnHtmlMsgSeeMoreButtonClicked(item));
    }

    /**
     * Items without a chat message return early, leaving the recycled contents untouched.
     */
    private void initHolderEventRecommendationNotif(int i, ViewHolderEventRecommendationNotif holder) {
        MessageListAdapterItem item = getItem(i);
        Message receivedMsg = item.getChatMessage();
        if (receivedMsg == null) {
            return;
        }

        // Set profile picture
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));

        // Setup button
        holder.getButton().setVisibility(View.VISIBLE);
        holder.getButton().setLabel(mContext.getString(R.string.privateMessage_eventRecommendation_exploreBtn_title));
        holder.getButton().setOnClickListener(wrapOnExploreEventsButtonClicked(item));

        // Setup card background
        holder.getLlEventsList().setOnClickListener(wrapOnExploreEventsButtonClicked(item));

        // Set time stamp
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Extra padding only for the item at position 0
        if (i == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }

        // Render the reused components
        List<Map<String, Object>> eventList = receivedMsg.getEventRecommendationList();
        // At most five recommendation slots exist. Slots beyond the list size are hidden, and
        // entries past the fifth are ignored.
        for (int eventNumber = 1; eventNumber <= 5; eventNumber++) {
            populateUIForEvent(eventNumber, eventList, holder);
        }
    }

    /**
     * Populate reusable component for one event
     * @param eventNumberStarting1  Event number, starting from 1 instead of 0
     * @param eventList             List of events
     * @param holder                The view holder, with pointers to all UI
     */
    private void populateUIForEvent(int eventNumberStarting1,
                                    @NonNull List<Map<String, Object>> eventList,
                                    @NonNull ViewHolderEventRecommendationNotif holder) {
        // Slots are 1-based, so slot n shows element n-1 and is filled only when the list has at
        // least n entries. For example, with 3 events, slots 1 to 3 are shown and slots 4 and 5
        // are hidden.
        if (eventList.size() >= eventNumberStarting1) {
            // Get the event info
            int indexStarting0 = eventNumberStarting1 - 1;
            Map<String, Object> event = eventList.get(indexStarting0);

            // Set visibility
            holder.getEventComponentList().get(indexStarting0).setVisibility(View.VISIBLE);

            // Set logo
            UIUtil.setImageView(
                    mContext,
                    ParsingUtil.safeGetStr(event, "logo", ""),
                    R.drawable.ic_event_logo_default,
                    holder.getEventLogoList().get(indexStarting0));

            // Set title, date, location
            holder.getEventNameList().get(indexStarting0).setText(ParsingUtil.safeGetStr(event, "title", ""));
            // Missing dates default to empty, which can leave a bare " - " separator.
            holder.getEventDateList().get(indexStarting0).setText(
                    ParsingUtil.safeGetStr(event, "startdate", "") + " - " +
                            ParsingUtil.safeGetStr(event, "enddate", ""));
            holder.getEventLocList().get(indexStarting0).setText(ParsingUtil.safeGetStr(event, "location", ""));
        } else {
            // Not in list, set as gone
            holder.getEventComponentList().get(eventNumberStarting1 - 1).setVisibility(View.GONE);
        }
    }

    private void initHolderShowcasePreview(final int position,
                                          final ViewHolderShowcasePreview holder) {
        MessageListAdapterItem item = getItem(position);
        ShowcaseSpecialInfo specialInfo = item.getShowcaseSpecialInfo();
        // An item with no interactions entry gets an empty one. "going" then falls back to an
        // empty NamedInteraction, so the RSVP count and status always have a value.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                item.getID(), new TopicMessageInteractions());
        NamedInteraction going = ParsingUtil.safeGet(interactions.getNamedInteractions().get("going"),
                new NamedInteraction());

        UIUtil.setImageView(
                mContext,
                specialInfo.getExhibitorLogo(),
                R.drawable.exhibitor_logo_default,
                holder.getIvExhibitor(),
                getEventOrThreadID(item)
        );

        // Each showcase type sets both the indicator and the RSVP/Watch buttons, because a
        // recycled holder may still show the state of another type.
        if (specialInfo.getType() == ShowcaseSpecialInfo.Type.PhysicalShowcase) {
            holder.getIvVideoPreview().setImageResource(R.drawable.physical_booth_img);
            holder.getTvTitle().setText(specialInfo.getTitle());
            if (!specialInfo.getDate().isEmpty()) {
                holder.getTvLiveStreamIndicator().setVisibility(View.VISIBLE);
                holder.getTvLiveStreamIndicator().setText(specialInfo.getDisplayDate(mEventID));
                holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.black, null));
            } else {
                holder.getTvLiveStreamIndicator().setVisibility(View.GONE);
            }

            // RSVP
            holder.getBtnRsvp().setVisibility(View.VISIBLE);
            holder.getBtnWatch().setVisibility(View.GONE);
        } else if (specialInfo.getType() == ShowcaseSpecialInfo.Type.VirtualShowcase) {
            holder.getIvVideoPreview().setImageResource(R.drawable.live_img);
            holder.getTvTitle().setText(specialInfo.getTitle());
            if (!specialInfo.getVideoUrl().isEmpty()) {
                long startTs = ParsingUtil.stringToLong(specialInfo.getDateTs());
                long durationTs = ParsingUtil.stringToLong(specialInfo.getDuration());
                // The end is the start plus the duration. If the duration is zero, the showcase
                // counts as ended right after its start.
                long endTs = startTs + durationTs;
                // Timestamps here are in whole seconds, so the clock is divided by 1000 to match
                // startTs and endTs, which come from the showcase's date and duration strings.
                long now = System.currentTimeMillis() / 1000L;
                if (now > endTs) {
                    holder.getTvLiveStreamIndicator().setVisibility(View.VISIBLE);
                    holder.getTvLiveStreamIndicator().setText(mContext.getString(R.string.agenda_liveStream_ended));
                    holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.gray, null));

                    // No RSVP, no Watch
                    holder.getBtnRsvp().setVisibility(View.GONE);
                    holder.getBtnWatch().setVisibility(View.GONE);
                } else if (now > (startTs - 900L) && now <= endTs){
                    // Live from 15 minutes before the start until the end
                    holder.getTvLiveStreamIndicator().setVisibility(View.VISIBLE);
                    holder.getTvLiveStreamIndicator().setText(mContext.getString(R.string.agenda_liveStream_live));
                    holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.green, null));

                    // Need Watch
                    holder.getBtnRsvp().setVisibility(View.GONE);
                    holder.getBtnWatch().setVisibility(View.VISIBLE);
                } else {
                    holder.getTvLiveStreamIndicator().setText(specialInfo.getDisplayDate(mEventID));
                    holder.getTvLiveStreamIndicator().setTextColor(mContext.getResources().getColor(R.color.black, null));

                    // Need RSVP
                    holder.getBtnRsvp().setVisibility(View.VISIBLE);
                    holder.getBtnWatch().setVisibility(View.GONE);
                }
            } else {
                holder.getTvLiveStreamIndicator().setVisibility(View.GONE);
            }
        } else {
            UIUtil.setImageView(
                    mContext,
                    specialInfo.getThumbnailUrl(),
                    R.drawable.video_img,
                    holder.getIvVideoPreview(),
                    getEventOrThreadID(item)
            );
            holder.getTvTitle().setText(mContext.getString(R.string.generic_videoFrom, specialInfo.getExhibitorName()));
            holder.getTvLiveStreamIndicator().setVisibility(View.GONE);

            // No RSVP
            holder.getBtnRsvp().setVisibility(View.GONE);
            holder.getBtnWatch().setVisibility(View.VISIBLE);
        }

        // A missing interactions object is replaced by an empty one, so the view and like counts
        // still render.
        ExhibitorInteractions exhibitorInteractions = item.getExhibitor().getInteractions();
        if (exhibitorInteractions == null) {
            exhibitorInteractions = new ExhibitorInteractions();
        }
        holder.getTvEye().setText(String.valueOf(exhibitorInteractions.getViewCount()));
        holder.getTvLike().setText(String.valueOf(exhibitorInteractions.getLikes().size()));
        holder.getTvRsvp().setText(String.valueOf(going.getCount()));

        // Tapping anywhere on the row acts like the Watch button.
        holder.getBtnWatch().setOnClickListener(wrapOnWatchBtnClicked(item));
        holder.getRoot().setOnClickListener(wrapOnWatchBtnClicked(item));

        // When the user already RSVP'd, the button is disabled and labelled as done. Otherwise it
        // is enabled and wired to the RSVP callback.
        if (going.getMyselfStatus()) {
            holder.getBtnRsvp().setIsEnabled(false);
            holder.getBtnRsvp().setLabel(mContext.getString(R.string.generic_rsvpd));
        } else {
            holder.getBtnRsvp().setIsEnabled(true);
            holder.getBtnRsvp().setOnClickListener(wrapOnRSVPBtnClicked(item));
            holder.getBtnRsvp().setLabel(mContext.getString(R.string.generic_rsvp));
        }

        // The updating state is applied last, whatever the enabled state, so a pending RSVP
        // request shows in progress.
        holder.getBtnRsvp().setIsUpdating(going.getIsUpdating());
    }

    private void initHolderShowcaseSectionHeader(final int position,
                                                final ViewHolderShowcaseSectionHeader holder) {
        MessageListAdapterItem item = getItem(position);
        // The count is passed twice: once to pick the plural form and once as the format argument.
        holder.getTvShowcaseSectionHeader().setText(
                mContext.getResources().getQuantityString(
                        R.plurals.ebb_showcases_exhibitorCountTitle,
                        item.getShowcaseExhibitorsCount(),
                        item.getShowcaseExhibitorsCount()
                )
        );
    }

    /**
     * Initialize the ViewHolder for Self Introduction items
     * @param position The item position in the RecyclerView
     * @param holder The ViewHolder
     */
    @SuppressLint("SetTextI18n")
    private void initHolderSelfIntro(final int position,
                                     final ViewHolderSelfIntro holder) {
        final MessageListAdapterItem item = getItem(position);
        SelfIntroSpecialInfo specialInfo = item.getSelfIntroSpecialInfo();
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                item.getID(), new TopicMessageInteractions());
        NamedInteraction icebreakerLikes = ParsingUtil.safeGet(interactions
                .getNamedInteractions().get("welcome"),
                new NamedInteraction());
        // A rank of 0 means not ranked. Without an event ID, no rank is looked up and the post is
        // treated as unranked.
        int rank = mEventID != null
                ? EventUtil.getIcebreakerContestRankedAttendeeRank(mEventID, item.getID())
                : (0);

        // Only a post with a message flagged as the user's own gets the share and view-profile
        // actions.
        final boolean isMyself = item.getEbbMessage() != null && item.getEbbMessage().getIsMyself();

        if(isMyself) {
            holder.btnShareMyIcebreaker.setVisibility(View.VISIBLE);

            if (mIsViralSharingEnabled) {
                holder.btnShareMyIcebreaker.setVisibility(View.VISIBLE);
            } else {
                holder.btnShareMyIcebreaker.setVisibility(View.GONE);
            }

            holder.btnViewProfile.setOnClickListener(wrapOnProfilePicClicked(item, "icebreaker"));
            holder.btnShareMyIcebreaker.setOnClickListener(wrapOnShareMyIcebreakerBtnClicked(item));
        } else {
            holder.btnShareMyIcebreaker.setVisibility(View.GONE);
        }

        // Mark icebreaker as seen
        EventUtil.markIntroductionAsSeen(item.getID());

        // Icebreaker Contest
        holder.joinTheContestBanner.setVisibility(View.GONE);
        holder.amRankedBanner.setVisibility(View.GONE);
        holder.amNotRankedBanner.setVisibility(View.GONE);
        // The join banner only needs the user not to have posted yet. The ranked and not-ranked
        // banners appear only on the user's own post.
        if (mEventID != null && EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
            if (EventUtil.getHasIcebreakerPosted(mEventID) == false) {
                // Attendee has not posted their icebreaker
                holder.joinTheContestBanner.setVisibility(View.VISIBLE);
                holder.btnJoinTheContest.setOnClickListener(wrapOnJoinTheContestBtnClicked(item));
            } else {
                // Attendee has posted their icebreaker; ranking banners only on their own post
                if (isMyself) {
                    // Only a positive rank counts as ranked. The same rank is shown in the banner
                    // title and passed to the share callback.
                    if (rank > 0) {
                        // User is ranked.
                        holder.amRankedBanner.setVisibility(View.VISIBLE);
                        holder.tvAmRankedBannerTitle.setText(
                            mContext.getString(
                                R.string.icebreakerContest_icebreakerBanner_amRanked_title,
                                rank
                            )
                        );
                        holder.btnShareMyAchievement.setOnClickListener(
                                wrapOnShareMyAchievementBtnClicked(item, rank));
                    } else {
                        // User is not ranked.
                        holder.amNotRankedBanner.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Profile pic
        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.profileImage,
                getEventOrThreadID(item)
        );
        holder.name.setText(item.getAuthorName());

        // Top X tag
        if (mEventID != null &&
                EventUtil.getIsIcebreakerContestEnabled(mEventID) &&
                rank > 0) {
            holder.wlTopTenTag.setVisibility(View.VISIBLE);
            holder.wlTopTenTag.updateLabelText(
                mContext.getString(
                        R.string.generic_ordinal_place,
                        NumberUtil.INSTANCE.toOrdinalString(rank)
                )
            );
        } else {
            holder.wlTopTenTag.setVisibility(View.GONE);
        }

        // The author's summary comes from the attendee map. A missing author or missing "summary"
        // yields an empty list, so every field below is hidden.
        List<String> summary = ParsingUtil.safeGetArray(
                ParsingUtil.safeGet(
                        mFullAttendeeList.get(item.getAuthorPid()),
                        new HashMap<String, Object>()),
                "summary",
                new ArrayList<String>()
        );
        String title = "";
        String aff = "";
        String loc = "";
        // Summary entries are read by position: 0 is the title, 1 the affiliation, 2 the location.
        // A shorter list leaves the later fields empty and hidden.
        if (summary.size() >= 1) {
            title = summary.get(0);
        }
        if (summary.size() >= 2) {
            aff = summary.get(1);
        }
        if (summary.size() >= 3) {
            loc = summary.get(2);
        }
        if (!title.isEmpty()) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        if (!aff.isEmpty()) {
            holder.tvAff.setVisibility(View.VISIBLE);
            holder.tvAff.setText(aff);
        } else {
            holder.tvAff.setVisibility(View.GONE);
        }
        if (!loc.isEmpty()) {
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(loc);
        } else {
            holder.tvLocation.setVisibility(View.GONE);
        }
        holder.btnViewProfile.setOnClickListener(wrapOnProfilePicClicked(item, "icebreaker"));
        holder.profileImage.setOnClickListener(wrapOnProfilePicClicked(item, "icebreaker"));

        // Descriptive interaction prompt section
        if (specialInfo.getIntro().trim().isEmpty()) {
            holder.selfIntroContent.setVisibility(View.GONE);
        } else {
            holder.selfIntroContent.setVisibility(View.VISIBLE);
            holder.selfIntroContent.setText(specialInfo.getIntro());
        }

        // Question user prompted to answer in the interaction prompt
        if (specialInfo.getQuestion().trim().isEmpty()) {
            holder.questionTitle.setVisibility(View.GONE);
            holder.question.setVisibility(View.GONE);
        } else {
            holder.questionTitle.setVisibility(View.VISIBLE);
            holder.question.setVisibility(View.VISIBLE);
            holder.question.setText(specialInfo.getQuestion());
        }

        // User's answer to the question asked in the interaction prompt
        if (specialInfo.getAnswer().trim().isEmpty()) {
            holder.answerTitle.setVisibility(View.GONE);
            holder.answer.setVisibility(View.GONE);
        } else {
            holder.answerTitle.setVisibility(View.VISIBLE);
            holder.answer.setVisibility(View.VISIBLE);
            holder.answer.setText(specialInfo.getAnswer());
        }

        // Sub question and its answer, shown only when both are present
        if (specialInfo.getSubQuestion().trim().isEmpty() ||
                specialInfo.getSubAnswer().trim().isEmpty()) {
            holder.subQuestion.setVisibility(View.GONE);
            holder.subAnswer.setVisibility(View.GONE);
        } else {
            holder.subQuestion.setVisibility(View.VISIBLE);
            holder.subQuestion.setText(specialInfo.getSubQuestion());

            holder.subAnswer.setVisibility(View.VISIBLE);
            holder.subAnswer.setText(specialInfo.getSubAnswer());
        }

        // Show icebreaker empty state when it is the only item in the list
        if (getItems().size() <= 1) {
            holder.emptyUIComponent.setVisibility(View.VISIBLE);
        } else {
            holder.emptyUIComponent.setVisibility(View.GONE);
        }


        // Build Likes and Emoji Interactions component
        holder.mInteractionsComponent.removeAllViews();

        // Add "Welcome" interaction first. If icebreaker contest is enabled,
        // it's the "Like" interaction
        addEmojiInteraction("welcome", icebreakerLikes, item, holder.mInteractionsComponent);

        // Then add all the emoji interactions
        for (Map.Entry<String, NamedInteraction> entry :
                interactions.getNamedInteractions().entrySet()) {
            String key = entry.getKey();
            NamedInteraction value = entry.getValue();
            // Only keys with the "emoji_" prefix are added here, so "welcome" is not added twice.
            // The emoji buttons follow the map's iteration order.
            if (key.startsWith("emoji_")) {
                addEmojiInteraction(key, value, item, holder.mInteractionsComponent);
            }
        }

        // Then add the select emoji button
        // Don't add select emoji button if it is the user's own icebreaker
        if (!item.getIsMyself()) {
            addSelectEmojiButton(holder.mInteractionsComponent, wrapOnSelectEmojiBtnClicked(item));
        }
    }

    /**
     * Adds a select emoji button to the interactions component
     * @param container Layout in which each interaction is added
     * @param listener Listener for when the button is pressed
     */
    private void addSelectEmojiButton(@NonNull ViewGroup container,
                                      @NonNull View.OnClickListener listener) {
        // The view is inflated against the container without attaching it, so it gets the
        // container's layout params before addView.
        View selectEmojiView = mLayoutInflater.inflate(
                R.layout.add_emoji_button,
                container,
                false
        );
        selectEmojiView.findViewById(R.id.button).setOnClickListener(listener);
        container.addView(selectEmojiView);
    }

    /**
     * Adds an emoji interaction to the interactions component
     * @param name Interaction name, "welcome" or in "emoji_<key>" format
     * @param namedInteraction Named interaction
     * @param item Message list item
     * @param container Layout in which each interaction is added
     */
    private void addEmojiInteraction(@NonNull String name,
                                     @NonNull NamedInteraction namedInteraction,
                                     @NonNull MessageListAdapterItem item,
                                     @NonNull ViewGroup container) {
        // Create the interactions button
        TopicMessage ebbMessage = item.getEbbMessage();
        // Without a message, nothing is added for this interaction.
        if (null == ebbMessage) {
            return;
        }

        boolean hasWelcomeInteraction = name.equals("welcome");
        boolean isEmojiInteraction = name.startsWith("emoji_");

        // We only support welcome interaction and emojis
        if (!hasWelcomeInteraction && !isEmojiInteraction) {
            return;
        }

        // The prefix is stripped to get the key into mEmojis, e.g. "emoji_abc" becomes "abc".
        String emojiKey = name.replace("emoji_", "");

        // Skip emojis that are not in the available emoji list
        if (isEmojiInteraction && !mEmojis.containsKey(emojiKey)) {
            return;
        }

        View view = mLayoutInflater.inflate(
                R.layout.emoji_interaction_button,
                container,
                false
        );
        LinearLayout button = view.findViewById(R.id.button);
        TextView label = view.findViewById(R.id.label);
        EmojiAppCompatTextView emoji = view.findViewById(R.id.emoji);
        TextView count = view.findViewById(R.id.count);
        View progressBar = view.findViewById(R.id.progress_bar);

        // Set label and emoji
        if (isEmojiInteraction) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
            // With the contest enabled, the welcome button acts as a like button. Its label then
            // reflects whether the user already liked the post.
            if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                if (namedInteraction.getMyselfStatus()) {
                    label.setText(mContext.getString(R.string.generic_liked));
                } else {
                    label.setText(mContext.getString(R.string.generic_like));
                }
            } else {
                label.setText(mContext.getString(R.string.welcome));
            }

            // Let the labelled button grow in the flexbox
            FlexboxLayout.LayoutParams layoutParams =
                    (FlexboxLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setFlexGrow(1);
            view.setLayoutParams(layoutParams);
        }
        // Emoji buttons show the emoji from mEmojis. The welcome button shows a fixed glyph that
        // depends on whether the contest is enabled.
        if (isEmojiInteraction) {
            emoji.setText(mEmojis.get(emojiKey));
        } else {
            if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                emoji.setText("\u2764\ufe0f");
            } else {
                emoji.setText("\ud83d\udc4b");
            }
        }

        // Count
        if (isEmojiInteraction) {
            count.setText(String.valueOf(namedInteraction.getCount()));
        } else {
            count.setText(
                    String.valueOf(
                            getFilteredGoingList(
                                    mFullAttendeeList,
                                    namedInteraction.getUsersList()
                            ).size()
                    )
            );
        }

        // Background color
        if (namedInteraction.getMyselfStatus()) {
            UIUtil.applySolidRawColor(
                    button,
                    mContext.getColor(R.color.neutral_50),
                    android.R.id.background
            );
        } else {
            UIUtil.applySolidRawColor(
                    button,
                    mContext.getColor(R.color.white),
                    android.R.id.background
            );
        }

        // Register callbacks
        if (isEmojiInteraction) {
            if (ebbMessage.getIsMyself()) {
                button.setOnClickListener(
                        wrapOnSeeWhoReactedBtnClicked(
                                item,
                                getFilteredGoingList(
                                        mFullAttendeeList,
                                        namedInteraction.getUsersList()
                                )
                        )
                );
            } else {
                button.setOnClickListener(wrapOnEmojiInteractionBtnClicked(item, name));
            }
        } else {
            if (ebbMessage.getIsMyself()) {
                button.setOnClickListener(
                        wrapOnSeeWhoWelcomedBtnClicked(
                                item,
                                getFilteredGoingList(
                                        mFullAttendeeList,
                                        namedInteraction.getUsersList()
                                )
                        )
                );
            } else {
                button.setOnClickListener(wrapOnWelcomeBtnClicked(item));
            }
        }

        // While an update is pending, the spinner takes the place of the count.
        if (namedInteraction.getIsUpdating()) {
            count.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        // Add the current interaction to the container
        container.addView(view);
    }

    @SuppressLint("SetTextI18n")
    private void initHolderArticleSharingPreview(int itemType,
                                                 @NonNull ViewHolderArticleSharingPreview holder) {
        MessageListAdapterItem listItem = getItem(itemType);

        TopicMessage topicMessage = ParsingUtil.safeGet(listItem.getEbbMessage(),
                new TopicMessage());

        ArticleSharingSpecialInfo articleSharingSpecialInfo =
                listItem.getArticleSharingSpecialInfo();

        // When no interactions are cached for this item, a fresh empty set keyed to the message's
        // ID and topic is used, so the card renders with zero likes and views instead of failing.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(
                mInteractions, listItem.getID(),
                new TopicMessageInteractions(topicMessage.getID(), topicMessage.getTopicID()));

        // Only the "like" interaction drives this card; a missing entry becomes an empty
        // interaction with a count of zero and no self status.
        NamedInteraction likeNamedInteraction = ParsingUtil.safeGet(
                interactions.getNamedInteractions().get("like"),
                new NamedInteraction());

        // New items show the tag; the else branch hides it again on a recycled holder.
        if (!listItem.getIsOld()) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }

        // Show the title
        if (articleSharingSpecialInfo.getTitle().trim().isEmpty()) {
            holder.title.setText(R.string.no_title);
        } else {
            holder.title.setText(articleSharingSpecialInfo.getTitle());
        }

        // Show the pic only
        UIUtil.ImageViewConfig config = new UIUtil.ImageViewConfig();
        // The preview image is requested at 800 by 800 pixels and center-cropped to the view.
        config.width = 800;
        config.height = 800;
        config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP;
        UIUtil.setImageView(mContext, articleSharingSpecialInfo.getPic(),
                R.drawable.ixsaren_image_placeholder, holder.pic, config,
                getEventOrThreadID(listItem));

        // Show the author
        if (listItem.getAuthorName().trim().isEmpty()) {
            holder.author.setVisibility(View.GONE);
        } else {
            holder.author.setVisibility(View.VISIBLE);
            holder.author.setText(Html.fromHtml(mContext.getString(
                    R.string.recommended_by_highlighted, listItem.getAuthorName())));
            holder.author.setOnClickListener(wrapOnProfilePicClicked(listItem));
        }

        // Show the like button only
        if (likeNamedInteraction.getMyselfStatus()) {
            holder.likeBtnText.setText(R.string.btn_photo_liked_text);
            holder.likeBtnIcon.setSelected(true);
            holder.likeBtn.setOnClickListener(wrapOnUnlikeBtnClicked(listItem));
        } else {
            holder.likeBtnText.setText(R.string.btn_photo_like_text);
            holder.likeBtnIcon.setSelected(false);
            holder.likeBtn.setOnClickListener(wrapOnLikeBtnClicked(listItem));
        }

        // Show the number of likes only
        int likeNum = likeNamedInteraction.getCount();
        // Zero or negative counts are hidden with INVISIBLE rather than GONE, so the like row
        // keeps its width and the layout does not shift when the first like arrives.
        if (likeNum <= 0) {
            holder.nbLikes.setVisibility(View.INVISIBLE);
        } else {
            holder.nbLikes.setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.nb_likes, likeNum),
                    likeNum));
            holder.nbLikes.setVisibility(View.VISIBLE);
        }

        // While a like or unlike is in flight the spinner replaces the icon, and the listener set
        // above still stays attached.
        if (likeNamedInteraction.getIsUpdating()) {
            holder.pbLike.setVisibility(View.VISIBLE);
            holder.likeBtnIcon.setVisibility(View.GONE);
            UIUtil.applyProgressBarTint(holder.pbLike, R.color.ixsaren_50);
        } else {
            holder.likeBtnIcon.setVisibility(View.VISIBLE);
            holder.pbLike.setVisibility(View.GONE);
        }

        // Show the number of view only
        if (interactions.getNbViews() == 0) {
            holder.nbViews.setVisibility(View.GONE);
        } else {
            holder.nbViews.setText(String.format(mContext.getResources().getQuantityString(
                    R.plurals.nb_views, interactions.getNbViews()), interactions.getNbViews()));
            holder.nbViews.setVisibility(View.VISIBLE);
        }

        // Don't show the separator line for the last item
        if (itemType == getItemCount() - 1) {
            holder.sep.setVisibility(View.GONE);
        } else {
            holder.sep.setVisibility(View.VISIBLE);
        }

        Map<String, Object> attendeeInfo = ParsingUtil.safeGet(
                mFullAttendeeList.get(topicMessage.getAuthorPID()), new HashMap<>());
        // Only a Boolean true marks a speaker; a missing author entry, a missing key or a
        // non-Boolean value all hide the label.
        if (Boolean.TRUE.equals(attendeeInfo.get("is_speaker"))) {
            holder.speakerLabel.setVisibility(View.VISIBLE);
        } else {
            holder.speakerLabel.setVisibility(View.GONE);
        }

        // The interactions passed here may be the freshly built empty fallback rather than the
        // cached object.
        holder.root.setOnClickListener(wrapOnArticleSharingPreviewClicked(listItem, interactions));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderJobPostPreview(int itemType, @NonNull ViewHolderJobPostPreview holder) {
        MessageListAdapterItem listItem = getItem(itemType);
        JobPostSpecialInfo jobPostSpecialInfo = listItem.getJobPostSpecialInfo();

        TopicMessageInteractions topicMessageInteractions = ParsingUtil.safeGet(mInteractions,
                listItem.getID(), new TopicMessageInteractions());
        NamedInteraction interactedNamedInteraction = ParsingUtil.safeGet(
                topicMessageInteractions.getNamedInteractions().get("interested"),
                new NamedInteraction());

        // The raw interested users are narrowed to those found in the full attendee list, and only
        // that filtered list is handed to the "see who's interested" action.
        List<Map<String, Object>> filteredGoingList = getFilteredGoingList(
                mFullAttendeeList, interactedNamedInteraction.getUsersList());

        if (!listItem.getIsOld()) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }

        holder.title.setText(jobPostSpecialInfo.getTitle());

        // A company that is blank after trimming hides its row; the same rule applies to location.
        if (jobPostSpecialInfo.getCompany().trim().isEmpty()) {
            holder.company.setVisibility(View.GONE);
        } else {
            holder.company.setVisibility(View.VISIBLE);
            holder.company.setText(jobPostSpecialInfo.getCompany());
        }

        if (jobPostSpecialInfo.getLocation().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.locationComponent.setVisibility(View.VISIBLE);
            holder.location.setText(jobPostSpecialInfo.getLocation());
        }

        if (listItem.getIsMyself()) {
            holder.interestedLabel.setVisibility(View.GONE);
            // This checks the raw count, while the details view checks the filtered list, so the
            // two can disagree when interested users are absent from the attendee list.
            if (interactedNamedInteraction.getCount() == 0) {
                holder.interestedBtn.setVisibility(View.GONE);
            } else {
                holder.interestedBtn.setLabel(mContext.getString(
                        R.string.ebb_seeWhosInterested));
                holder.interestedBtn.setOnClickListener(
                        wrapOnSeeWhoIsInterested(listItem, filteredGoingList));
                holder.interestedBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // Someone already interested sees a static label in place of the button.
            if (interactedNamedInteraction.getMyselfStatus()) {
                holder.interestedBtn.setVisibility(View.GONE);
                holder.interestedLabel.setVisibility(View.VISIBLE);
            } else {
                holder.interestedLabel.setVisibility(View.GONE);
                holder.interestedBtn.setLabel(mContext.getString(
                        R.string.generic_imInterested));
                holder.interestedBtn.setOnClickListener(
                        wrapOnInterestedBtnClicked(listItem, "list"));
                holder.interestedBtn.setVisibility(View.VISIBLE);
            }
        }

        // The updating state is applied after every branch, including ones that hide the button.
        holder.interestedBtn.setIsUpdating(interactedNamedInteraction.getIsUpdating());

        // A react, reply or mention indicator takes precedence over the interest count; the two
        // are never shown together.
        if (!listItem.getReactReplyMentionIndicatorStr().isEmpty()) {
            handleReactReplyMentionIndicator(holder.tvThreadIndicator, holder.ivThreadIndicator, listItem);
            holder.nbInterested.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.VISIBLE);
        } else if (interactedNamedInteraction.getCount() > 0) {
            holder.nbInterested.setVisibility(View.VISIBLE);
            // The count is prefixed to a localized word instead of using a plural resource, so it
            // reads the same for one and many.
            holder.nbInterested.setText(interactedNamedInteraction.getCount() + " " +
                    mContext.getString(R.string.indicator_job_interest_num));
            holder.threadIndicator.setVisibility(View.GONE);
        } else {
            holder.nbInterested.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.GONE);
        }

        holder.root.setOnClickListener(wrapOnThreadMessageClicked(listItem));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderJobPostDetails(int itemType, @NonNull ViewHolderJobPostingDetails holder) {
        MessageListAdapterItem listItem = getItem(itemType);
        JobPostSpecialInfo jobPostSpecialInfo = listItem.getJobPostSpecialInfo();

        TopicMessageInteractions topicMessageInteractions = ParsingUtil.safeGet(mInteractions,
                listItem.getID(), new TopicMessageInteractions());
        NamedInteraction interactedNamedInteraction = ParsingUtil.safeGet(
                topicMessageInteractions.getNamedInteractions().get("interested"),
                new NamedInteraction());

        List<Map<String, Object>> filteredInterestedList = getFilteredGoingList(
                mFullAttendeeList, interactedNamedInteraction.getUsersList());

        holder.title.setText(jobPostSpecialInfo.getTitle());

        // The updating state is set before the branches so it holds even when the button is later
        // hidden.
        holder.interestBtn.setIsUpdating(interactedNamedInteraction.getIsUpdating());
        if (listItem.getIsMyself()) {
            holder.notifier.setText(R.string.you_are_the_poster);

            // For the poster, visibility depends on the filtered list, so interested users missing
            // from the attendee list do not count here.
            if (filteredInterestedList.isEmpty()) {
                holder.interestBtn.setVisibility(View.GONE);
            } else {
                holder.interestBtn.setVisibility(View.VISIBLE);
                holder.interestBtn.setIsEnabled(true);
                holder.interestBtn.setLabel(mContext.getString(
                        R.string.ebb_seeWhosInterested));
                holder.interestBtn.setIcon(null);
                holder.interestBtn.setOnClickListener(wrapOnSeeWhoIsInterested(listItem,
                        filteredInterestedList));
            }
        } else {
            holder.notifier.setText(R.string.only_notify_job_poster);

            holder.interestBtn.setVisibility(View.VISIBLE);
            holder.interestBtn.setLabel(mContext.getString(
                    R.string.generic_imInterested));


            if (interactedNamedInteraction.getMyselfStatus()) {
                // After expressing interest the button stays visible but disabled, with a check
                // icon and no listener, so the action cannot be repeated.
                holder.interestBtn.setIsEnabled(false);
                holder.interestBtn.setIcon(AppCompatResources.getDrawable(mContext,
                        R.drawable.ic_ixsaren_circle_check_filled));
                holder.interestBtn.setOnClickListener(null);
            } else {
                holder.interestBtn.setIsEnabled(true);
                // The icon is reset explicitly because a recycled holder may still carry the check
                // icon from another item.
                holder.interestBtn.setIcon(null);
                holder.interestBtn.setOnClickListener(
                        wrapOnInterestedBtnClicked(listItem, "detail"));
            }
        }

        if (jobPostSpecialInfo.getCompany().trim().isEmpty()) {
            holder.companyComponent.setVisibility(View.GONE);
        } else {
            holder.companyComponent.setVisibility(View.VISIBLE);
            holder.company.setText(jobPostSpecialInfo.getCompany());
        }

        if (jobPostSpecialInfo.getLocation().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.locationComponent.setVisibility(View.VISIBLE);
            holder.location.setText(jobPostSpecialInfo.getLocation());
        }

        if (jobPostSpecialInfo.getEmail().trim().isEmpty()) {
            holder.emailComponent.setVisibility(View.GONE);
        } else {
            holder.emailComponent.setVisibility(View.VISIBLE);
            holder.email.setText(jobPostSpecialInfo.getEmail());
        }

        // Link and description text are made clickable after their text is set, since the helper
        // works on the text already in the view.
        if (jobPostSpecialInfo.getLink().trim().isEmpty()) {
            holder.linkComponent.setVisibility(View.GONE);
        } else {
            holder.linkComponent.setVisibility(View.VISIBLE);
            holder.link.setText(jobPostSpecialInfo.getLink());
            WebViewActivity.makeLinkClickable(mContext, holder.link);
        }

        if (jobPostSpecialInfo.getPhone().trim().isEmpty()) {
            holder.phoneComponent.setVisibility(View.GONE);
        } else {
            holder.phoneComponent.setVisibility(View.VISIBLE);
            holder.phone.setText(jobPostSpecialInfo.getPhone());
        }

        if (jobPostSpecialInfo.getDesc().trim().isEmpty()) {
            holder.descriptionComponent.setVisibility(View.GONE);
        } else {
            holder.descriptionComponent.setVisibility(View.VISIBLE);
            holder.description.setText(jobPostSpecialInfo.getDesc());
            WebViewActivity.makeLinkClickable(mContext, holder.description);
        }

        if (listItem.getAuthorName().trim().isEmpty()) {
            holder.authorComponent.setVisibility(View.GONE);
        } else {
            holder.authorComponent.setVisibility(View.VISIBLE);
            holder.author.setText(Html.fromHtml(mContext.getString(
                    R.string.posted_by_highlighted_v2, listItem.getAuthorName())));
            holder.author.setOnClickListener(wrapOnProfilePicClicked(listItem));
        }

        // Counts of zero or below hide the whole interested row.
        if (interactedNamedInteraction.getCount() <= 0) {
            holder.interestedComponent.setVisibility(View.GONE);
        } else {
            holder.interestedComponent.setVisibility(View.VISIBLE);
            holder.nbInterested.setText(interactedNamedInteraction.getCount() + " " +
                    mContext.getString(R.string.indicator_job_interest_num));
        }

        holder.shareBtn.setOnClickListener(wrapOnShareBtnClicked(listItem));
    }

    //  for failed to send message -> errorView
    //  for failed to modify message -> errorMsgView
    //  for still sending message -> sending
    private void bindErrorHandling(View errorView,
                                   TextView errorMsgView,
                                   View sending,
                                   MessageListAdapterItem listItem) {
        //  for failed to send message -> errorView
        if (errorView != null) {
            if (listItem.getIsFailedSending()) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setTag(listItem);
                // Only a failed send is tappable; a flagged send shows the same error view but
                // with its click listener cleared so a recycled view keeps no stale handler.
                errorView.setOnClickListener(v -> showRemoveFromThreadWarningDialog(listItem));
            } else if (listItem.getIsFlaggedSending()) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setOnClickListener(null);
            } else {
                errorView.setVisibility(View.GONE);
            }
        }
        //  for failed to modify message -> errorMsgView
        if (errorMsgView != null) {
            // A failed send takes precedence over an update error when picking the message text,
            // since both flags can be true at once.
            if (listItem.getIsFailedSending() || listItem.getIsUpdateError()) {
                // Show ERROR VIEW
                errorMsgView.setText(mContext.getString(
                        listItem.getIsFailedSending() ? R.string.tv_send_message_error :
                                R.string.tv_send_update_message_error));
                errorMsgView.setVisibility(View.VISIBLE);
                errorMsgView.setTag(listItem);
                errorMsgView.setOnClickListener(v -> {
                    // The handler slot may be null, so the resend tap does nothing when no
                    // interaction handler is registered.
                    if(mHandler.basicMessageInteractionHandler != null) {
                        mHandler.basicMessageInteractionHandler.onResendBtnClicked(listItem);
                    }
                });
            } else {
                // Show REGULAR MESSAGE
                errorMsgView.setVisibility(View.GONE);
            }
        }
        //  for still sending message -> sending
        if (sending != null) {
            // One indicator covers both the first send and an edit being sent.
            sending.setVisibility(listItem.getIsSending() || listItem.getIsUpdateSending() ?
                    View.VISIBLE : View.GONE);
        }
    }

    private void initHolderGroupMessage(int itemType, @NonNull ViewHolderGroupNotif holder) {
        MessageListAdapterItem listItem = getItem(itemType);
        String body =  listItem.getBody();
        String thumbUrl = listItem.getThumbUrl();

        if (!body.isEmpty()) {
            // replace breaklines (\n) to spaces
            Matcher matcher = BREAKLINE_REGEX.matcher(body);
            // Line breaks become spaces so a multi-line body reads as one line; the replacement
            // keeps the same length.
            body = matcher.replaceAll(" ");

            holder.tvGroupMsg.setVisibility(View.VISIBLE);
            holder.tvGroupMsg.setText(body);
        } else {
            holder.tvGroupMsg.setVisibility(View.GONE);
        }

        if (!thumbUrl.isEmpty()) {
            holder.ivGroupImg.setVisibility(View.VISIBLE);
            UIUtil.setImageView(mContext, thumbUrl, R.drawable.ixsaren_image_placeholder, holder.ivGroupImg, getEventOrThreadID(listItem));
        } else {
            holder.ivGroupImg.setVisibility(View.GONE);
        }

        int color;
        try {
            // A missing, empty or malformed color code makes parseColor throw, so any failure
            // falls back to the platform background instead of crashing the bind.
            color = Color.parseColor(listItem.getChatMessage().getBackgroundColorCode());
        } catch(Exception e) {
            color = mContext.getResources().getColor(R.color.platform_bg);
        }
        holder.llSystemMsg.setBackgroundColor(color);
    }

    private void initHolderMessageListTitle(int position, @NonNull ViewHolderMessageListTitle holder) {
        MessageListAdapterItem title = getItem(position);

        // The timestamp view is optional in some title layouts, so it is set only when present.
        if (holder.tvTimeStamp != null) {
            holder.tvTimeStamp.setText(title.getLabel());
        }

        // Special handling of "Welcome!" title:
        // If the title is the only item in the list, make the "Welcome!" card fill in the entire
        // screen. Otherwise, only keep the original card height (wrap_content).
        if (title.getType() == MessageListAdapterItem.Type.MSG_WELCOME) {
            // With the welcome title as the sole item, the card fills the screen; otherwise it
            // wraps its content. New LayoutParams are set each bind so a recycled holder drops the
            // previous size.
            if (getItemCount() == 1) {
                holder.root.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                holder.root.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    // Handler for basic message interactions.
    public interface BasicMessageInteractionHandler {
        /**
         * Called when a message is interacted (by tapping the entire card) in Ebb messages list.
         * @param item MessageListAdapterItem
         * @param view View that handles the interaction
         */
        void onMessageInteracted(@NonNull MessageListAdapterItem item,
                                 @NonNull View view);

        /**
         * Returns the label for the ebb message, or null if it has none.
         * @param item MessageListAdapterItem
         * @return Label for the ebb message
         */
        @Nullable
        String getLabelForMessage(@NonNull MessageListAdapterItem item);

        /**
         * Called when the user opts to resend a failed message.
         * @param clickedItem MessageListAdapterItem
         */
        void onResendBtnClicked(@NonNull MessageListAdapterItem clickedItem);

        /**
         * Called to delete an Ebb board message.
         * @param item MessageListAdapterItem
         */
        void onDeleteMessageBtnClicked(@NonNull MessageListAdapterItem item);

        /**
         * Called when an attendee profile pic is clicked.
         * @param item MessageListAdapterItem
         */
        void onProfilePicClicked(@NonNull MessageListAdapterItem item);

        /**
         * Called when message image is clicked.
         * @param item MessageListAdapterItem
         */
        void onImageClicked(@NonNull MessageListAdapterItem item);

        /**
         * Called when the emoji button is clicked.
         * @param item The Ebb message card where the button is clicked
         * @param unclickEmoji True to unclick an emoji & False to click an emoji
         * @param emojiType The emoji to be clicked/unclicked
         */
        void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem item,
                                  boolean unclickEmoji,
                                  @NonNull EmojiType emojiType);

        /**
         * Shows who reacted. It can either show all who reacted
         * (when emoji is null), or those who reacted with a specific emoji (when emoji is not null).
         * @param item The Ebb message card where the button is clicked
         * @param emoji (Nullable) If null, then see all that reacted; otherwise, see those who
         *              selected the specified emoji.
         */
        void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem item,
                                    @Nullable EmojiType emoji);

        /**
         * Called when the share button of a message is clicked.
         * @param item MessageListAdapterItem
         */
        void onShareBtnClicked(@NonNull MessageListAdapterItem item);
    }

    private void initHolderMessageListDetail(final int position, @NonNull ViewHolderTextImageMessage messageHolder) {

        final MessageListAdapterItem item = getItem(position);

        if (messageHolder.ivProfilePic != null){
            messageHolder.ivProfilePic.setVisibility(View.VISIBLE);
            UIUtil.setProfileImageView(mContext, item.getAuthorPic(), messageHolder.ivProfilePic, getEventOrThreadID(item));
            messageHolder.ivProfilePic.setOnClickListener(wrapOnProfilePicClicked(item));
        }

        if (messageHolder.viewSharedTextFrame != null) {
            messageHolder.viewSharedTextFrame.setActivated(false);
        }

        if (messageHolder.tvUserName != null){
            if (item.getIsMyself()){
                messageHolder.tvUserName.setText(mContext.getString(R.string.generic_you));
            }else{
                messageHolder.tvUserName.setText(item.getAuthorName());
            }
        }

        if (messageHolder.viewProfileBtn != null){
            messageHolder.viewProfileBtn.setVisibility(View.GONE);
        }

        if (messageHolder.ivSharedImg != null) {
            if (mSpecialThreadType != null && (mSpecialThreadType.equals("hangout") || mSpecialThreadType.equals("speaker_meetup"))) {
                int imageSize = (int) mContext.getResources().getDimension(R.dimen.chat_thread_iv_shared_img_size_width);
                messageHolder.ivSharedImg.getLayoutParams().width = imageSize;
                if (item.getThumbWidth() == 0) {
                    messageHolder.ivSharedImg.getLayoutParams().height = 0;
                } else {
                    // The image is scaled to a fixed width and the height keeps the thumbnail's
                    // aspect ratio. For example, a 400x300 thumb at imageSize 200 gives a height
                    // of 300*200/400 = 150. Integer arithmetic truncates, and a zero width is
                    // routed to height 0 above to avoid division by zero.
                    messageHolder.ivSharedImg.getLayoutParams().height = item.getThumbHeight() * imageSize / item.getThumbWidth();
                }
            } else {
                // Outside the hangout and speaker_meetup threads, only thumbnails wider than
                // widthMaxShareImage are shrunk. Narrower ones keep their own pixel size.
                if (item.getThumbWidth() > widthMaxShareImage) {
                    messageHolder.ivSharedImg.getLayoutParams().width = (int) widthMaxShareImage;
                    // This zero check cannot be true here, since reaching this branch needs a
                    // width above widthMaxShareImage. The division below is therefore always by a
                    // positive width.
                    if (item.getThumbWidth() == 0) {
                        messageHolder.ivSharedImg.getLayoutParams().height = 0;
                    } else {
                        // The height is computed in float, then truncated. For example, a 1000x500
                        // thumb with a max of 600 gives 500*600/1000 = 300.
                        messageHolder.ivSharedImg.getLayoutParams().height = (int) (item.getThumbHeight() * widthMaxShareImage / item.getThumbWidth());
                    }
                } else {
                    messageHolder.ivSharedImg.getLayoutParams().height = item.getThumbHeight();
                    messageHolder.ivSharedImg.getLayoutParams().width = item.getThumbWidth();

                }
            }

            // Video messages load a thumbnail even when the thumb URL is empty, so the placeholder
            // shows. Tap and long-press gestures are attached only when an image is loaded.
            if (!item.getThumbUrl().isEmpty() || item.getIsVideoMessage()) {
                UIUtil.ImageViewConfig config = new UIUtil.ImageViewConfig();
                config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE;
                config.fit = true;
                UIUtil.setImageView(mContext, item.getThumbUrl(), R.drawable.sample, messageHolder.ivSharedImg, config, getEventOrThreadID(item));
                handleImageGesture(messageHolder, item);
            }

            // Rows are recycled, so the foreground must be reset on every bind. Otherwise a video
            // mask from an earlier row would stay on a plain image.
            if (!item.getIsVideoMessage()) {
                messageHolder.ivSharedImg.setForeground(null);
            } else {
                // A sending video gets a dark overlay. A sent video gets the thumbnail mask
                // instead.
                if (item.getIsSending()) {
                    messageHolder.ivSharedImg.setForeground(ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_filled_transparent_black));
                } else {
                    messageHolder.ivSharedImg.setForeground(ContextCompat.getDrawable(mContext, R.drawable.ebb_video_thumbnail_mask));
                }
            }

            // The outline background is set here, before the colour filter below is applied to it.
            // When it is null, getBackground() further down returns null.
            if (item.getRepliedMsgObj() != null) {
                messageHolder.llBubbleContent.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.background_chat_bubble_left_outline));
            }  else {
                messageHolder.llBubbleContent.setBackground(null);
            }
        }

        // The plain body is set first, so the text still shows if the HTML or JSON handling below
        // throws.
        if (!item.getBody().isEmpty() && messageHolder.tvSharedText != null) {
            String bodyContent = item.getBody();
            String htmlContent;
            // A cancelled meeting-scheduler message shows its own HTML instead of the message's
            // HTML body.
            if (item.getChatMessage() != null && item.getChatMessage().isMeetingSchedulerCancelledMessage()) {
                htmlContent = item.getChatMessage().getMeetingSchedulerHtml();
            } else {
                htmlContent = item.getHtmlBody().trim();
            }
            messageHolder.tvSharedText.setText(bodyContent);

            try {
                int backgroundColor;
                // Own messages use the blue bubble colour and others use neutral. A mention of the
                // current user overrides this further down.
                if (item.getIsMyself()) {
                    backgroundColor = mContext.getResources().getColor(R.color.chat_msg_blue, null);
                } else {
                    backgroundColor = mContext.getResources().getColor(R.color.neutral_75, null);
                }
                messageHolder.tvSharedText.setBackgroundColor(backgroundColor);
                messageHolder.llBubbleContent.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);

                // Mention info is only checked on other people's messages. A "self" value of
                // "yes", compared case-insensitively, highlights the bubble. Any non-null "self"
                // switches the text to the HTML form.
                if (!item.getMentionInfo().isEmpty() && !item.getIsMyself()) {
                    String mentionInfo = item.getMentionInfo();
                    JSONObject json = new JSONObject(mentionInfo);
                    if (json.has("self") && !json.isNull("self")) {
                        // This branch renders htmlContent without turning newlines into <br/>,
                        // unlike the branch below.
                        messageHolder.tvSharedText.setText(Html.fromHtml(htmlContent));
                        if ("yes".equalsIgnoreCase(json.getString("self"))) {
                            if (messageHolder.llBubbleContent != null) {
                                messageHolder.tvSharedText.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat_mention_me, null));
                                messageHolder.llBubbleContent.getBackground().setColorFilter(Color.parseColor(mContext.getString(R.color.bg_chat_mention_me)), PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    }
                }else if (!htmlContent.isEmpty()) {
                    messageHolder.tvSharedText.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(htmlContent).replaceAll("<br/>")));
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            // Let WebViewActivity handle URL interaction.
            WebViewActivity.makeLinkClickable(mContext, messageHolder.tvSharedText);
        }

        if (messageHolder.tvTimeStamp != null){
            // A sending video shows upload progress only when the progress is 0 or above. A
            // negative progress falls back to the generic sending text.
            if (item.getIsVideoMessage() && item.getIsSending() && item.getVideoUploadProgress() >= 0){
                messageHolder.tvTimeStamp.setText(mContext.getString(R.string.videoUpload_postingProgress, item.getVideoUploadProgress()));
                if (messageHolder.rlTimeStamp != null) {
                    // The progress text varies in length, so the timestamp box wraps its content.
                    // The other states restore the fixed width, because holders are reused.
                    messageHolder.rlTimeStamp.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }else if (item.getIsVideoMessage() && item.getIsSending()){
                messageHolder.tvTimeStamp.setText(mContext.getString(R.string.videoMessage_sending));
                if (messageHolder.rlTimeStamp != null) {
                    messageHolder.rlTimeStamp.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.chat_thread_ll_timestamp_width);
                }
            }else {
                messageHolder.tvTimeStamp.setText(item.getPrintableTime());
                if (messageHolder.rlTimeStamp != null) {
                    messageHolder.rlTimeStamp.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.chat_thread_ll_timestamp_width);
                }
            }
        }

        bindErrorHandling(messageHolder.ivSendError, messageHolder.tvSendError, messageHolder.pbSending, item);

        // Position 0 gets the extra padding view. In this adapter position 0 is treated as the
        // last item, which suggests a reversed list.
        if (position == 0){
            messageHolder.viewLastItemPadding.setVisibility(View.VISIBLE);
        }else{
            messageHolder.viewLastItemPadding.setVisibility(View.GONE);
        }

        // Derive label
        String label = null;
        // The label comes from the handler. With no handler, or a null or empty label, the label
        // view is hidden.
        if (mHandler.basicMessageInteractionHandler != null){
            label = mHandler.basicMessageInteractionHandler.getLabelForMessage(item);
        }
        if (label != null && !label.isEmpty()){
            messageHolder.viewJobPosterLabel.setVisibility(View.VISIBLE);
            messageHolder.viewJobPosterLabel.setText(label);
        }else{
            messageHolder.viewJobPosterLabel.setVisibility(View.GONE);
        }

        // Reply rows reuse tvUserName to show a summary of the quoted message, replacing the
        // author name set earlier. Both reply views are hidden otherwise, because holders are
        // recycled.
        if (item.getEbbMessage() != null && !item.getEbbMessage().getReplyMsgId().isEmpty() && item.getRepliedMsgObj() != null) {
            messageHolder.replyIndicator.setVisibility(View.VISIBLE);
            messageHolder.tvReplyTitle.setVisibility(View.VISIBLE);
            messageHolder.tvUserName.setText(getOriginalMsgString(item));
            messageHolder.tvReplyTitle.setText(getReplyTitleString(item));
            // Poll comments show the reply title in up to 2 lines, or unlimited lines when a
            // career-chat advice question is present. Other replies get a single line.
            if (item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_LEFT || item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT) {
                if (!item.getEbbMessage().getEbbPollSpecialInfo().getCareerChatAdviceQuestion().isBlank()) {
                    messageHolder.tvReplyTitle.setMaxLines(Integer.MAX_VALUE);
                } else {
                    messageHolder.tvReplyTitle.setMaxLines(2);
                }
            } else {
                messageHolder.tvReplyTitle.setMaxLines(1);
            }
        } else {
            messageHolder.replyIndicator.setVisibility(View.GONE);
            messageHolder.tvReplyTitle.setVisibility(View.GONE);
        }

        if (item.getEbbMessage() != null && messageHolder.interactionComponent != null) {
            // Reaction chips are rebuilt from scratch on each bind. Without clearing, recycled
            // rows would pile up duplicate buttons.
            messageHolder.interactionComponent.removeAllViews();
            TopicMessageInteractions messageInteractions = ParsingUtil.safeGet(mInteractions, item.getID(), new TopicMessageInteractions());
            NamedInteraction thumbUpInteraction = ParsingUtil.safeGet(messageInteractions.getNamedInteractions().get(EmojiType.Companion.typeToStr(EmojiType.ThumbUp)), new NamedInteraction());
            NamedInteraction redHeartInteraction = ParsingUtil.safeGet(messageInteractions.getNamedInteractions().get(EmojiType.Companion.typeToStr(EmojiType.RedHeart)), new NamedInteraction());
            NamedInteraction laughingInteraction = ParsingUtil.safeGet(messageInteractions.getNamedInteractions().get(EmojiType.Companion.typeToStr(EmojiType.Laughing)), new NamedInteraction());
            // The component is hidden when the three tracked emoji counts add up to zero or less.
            // Other reaction types are not counted.
            if (thumbUpInteraction.getCount() + redHeartInteraction.getCount() + laughingInteraction.getCount() <= 0) {
                messageHolder.interactionComponent.setVisibility(View.GONE);
            } else {
                messageHolder.interactionComponent.setVisibility(View.VISIBLE);
                // The "see who" button goes first for own messages and last for others, so it sits
                // on the bubble's outer side.
                if (item.getIsMyself()) {
                    addSeeWhoReactedBtn(item, messageHolder);
                }
                addReactEmoji(item, messageHolder, EmojiType.ThumbUp);
                addReactEmoji(item, messageHolder, EmojiType.RedHeart);
                addReactEmoji(item, messageHolder, EmojiType.Laughing);
                if (!item.getIsMyself()) {
                    addSeeWhoReactedBtn(item, messageHolder);
                }
            }
        }

        if (messageHolder.tvUserName != null) {
            messageHolder.tvUserName.requestLayout();
            messageHolder.tvUserName.invalidate();
        }
        handleMessageBubbleGesture(messageHolder, item);
    }

    /**
     * The touch listener returns false, so the gesture detector only watches events. Click
     * handling and scrolling on the bubble still get them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleMessageBubbleGesture(
        @NonNull ViewHolderTextImageMessage messageHolder,
        @NonNull MessageListAdapterItem message) {
        View bubbleContentView = messageHolder.llBubbleContent;
        bubbleContentView.setOnTouchListener(new View.OnTouchListener() {
            // Each bind creates a new detector and listener for the bubble. It replaces any
            // listener a recycled view had.
            GestureDetector gd = new GestureDetector(mContext, new GestureUtil.SimpleGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.llBubbleContent);
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.llBubbleContent);
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                // Returning false leaves the touch unconsumed, so the parent RecyclerView can
                // still scroll.
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void handleImageGesture(
        @NonNull ViewHolderTextImageMessage messageHolder,
        @NonNull MessageListAdapterItem message) {
        messageHolder.ivSharedImg.setOnTouchListener(new View.OnTouchListener() {
            GestureDetector gd = new GestureDetector(mContext, new GestureUtil.SimpleGestureListener() {
                // onSingleTapConfirmed waits until a double tap is ruled out. A double tap
                // therefore opens reactions and never opens the image.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onImageClicked(message);
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.ivSharedImg);
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.ivSharedImg);
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * This does nothing when no handler is set.
     */
    private void showReactReactionDialog(@NonNull MessageListAdapterItem item, @NonNull View itemView) {
        if (mHandler.basicMessageInteractionHandler != null) {
            mHandler.basicMessageInteractionHandler.onMessageInteracted(item, itemView);
        }
    }

    private void addReactEmoji(
        @NonNull MessageListAdapterItem item,
        @NonNull ViewHolderTextImageMessage messageHolder,
        @NonNull EmojiType emojiType
    ) {
        if (item.getEbbMessage() == null || messageHolder.interactionComponent == null) {
            return;
        }
        // A message or emoji with no interaction entry is read as count 0, and its status is taken
        // from a new NamedInteraction.
        NamedInteraction interaction = ParsingUtil.safeGet(
                ParsingUtil.safeGet(mInteractions, item.getID(), new TopicMessageInteractions()).getNamedInteractions().get(EmojiType.Companion.typeToStr(emojiType)),
                new NamedInteraction());
        // The view is inflated with no parent, so its root layout params are dropped. addView
        // gives it the component's default params.
        View emojiButtonLayout = mLayoutInflater.inflate(R.layout.layout_ebb_message_emoji_button, null);
        View emojiButton = emojiButtonLayout.findViewById(R.id.emoji_button);
        ImageView emojiImage = emojiButtonLayout.findViewById(R.id.iv_emoji);
        TextView countText = emojiButtonLayout.findViewById(R.id.tv_count);

        if (interaction.getMyselfStatus()) {
            emojiButton.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ebb_message_emoji_button_background_selected));
        } else {
            emojiButton.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ebb_message_emoji_button_background));
        }

        switch (emojiType) {
            case ThumbUp:
                emojiImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_thumb_up_yellow));
                break;
            case RedHeart:
                emojiImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_red_heart));
                break;
            case Laughing:
                emojiImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_rotfl));
                break;
        }
        countText.setText(Integer.toString(interaction.getCount()));
        // The selected state is captured at bind time. The handler gets the state as it was when
        // the row was drawn, not as it is at tap time.
        handleEmojiGesture(emojiButton, item, interaction.getMyselfStatus(), emojiType);
        // Emojis with zero count are built but never added, so only reactions actually used
        // appear.
        if (interaction.getCount() > 0) {
            messageHolder.interactionComponent.addView(emojiButtonLayout);
        }
    }

    /**
     * A single tap toggles this emoji through the handler. A long press opens the reactor list
     * filtered to this emoji.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleEmojiGesture(
        @NonNull View emojiButton,
        @NonNull MessageListAdapterItem message,
        boolean myselfStatus,
        @NonNull EmojiType emojiType) {
        emojiButton.setOnTouchListener(new View.OnTouchListener() {
            GestureDetector gd = new GestureDetector(mContext, new GestureUtil.SimpleGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (mHandler.basicMessageInteractionHandler != null) {
                        mHandler.basicMessageInteractionHandler.onEbbEmojiBtnClicked(message, myselfStatus, emojiType);
                    }
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (mHandler.basicMessageInteractionHandler != null) {
                        mHandler.basicMessageInteractionHandler.showSeeWhoReactedPopup(message, emojiType);
                    }
                    super.onLongPress(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                return false;
            }
        });
    }

    private void addSeeWhoReactedBtn(
        @NonNull MessageListAdapterItem item,
        @NonNull ViewHolderTextImageMessage messageHolder
    ) {
        // This does nothing for non-bulletin-board messages or layouts without an interaction
        // area.
        if (item.getEbbMessage() == null || messageHolder.interactionComponent == null) {
            return;
        }

        View seeWhoButtonLayout = mLayoutInflater.inflate(R.layout.layout_ebb_message_see_who_button, null);
        seeWhoButtonLayout.findViewById(R.id.see_who_button).setOnClickListener(view -> {
            if (mHandler.basicMessageInteractionHandler != null) {
                // A null emoji type asks for all reactors, not one emoji.
                mHandler.basicMessageInteractionHandler.showSeeWhoReactedPopup(item, null);
            }
        });
        messageHolder.interactionComponent.addView(seeWhoButtonLayout);
    }

    /**
     * Builds the quoted-message summary for a reply. Images and videos become "X shared an
     * image/video", with "You" for the current user's own messages. Poll comments show the poll
     * title, prefixed with its number when there is one. Otherwise the replied body is returned. A
     * non-reply gives "".
     */
    @NonNull
    private String getOriginalMsgString(@NonNull MessageListAdapterItem item) {
        if (item.getEbbMessage() != null && !item.getEbbMessage().getReplyMsgId().isEmpty() && item.getRepliedMsgObj() != null) {
            if (item.getRepliedMsgObj().getIsPicMessage()) {
                if (item.getRepliedMsgObj().getIsMyself()) {
                    return mContext.getString(R.string.generic_person_shared_an_image, mContext.getString(R.string.generic_you));
                }
                return mContext.getString(R.string.generic_person_shared_an_image, item.getRepliedMsgObj().getAuthorName());
            } else if (item.getRepliedMsgObj().getIsVideoMessage()) {
                if (item.getRepliedMsgObj().getIsMyself()) {
                    return mContext.getString(R.string.generic_person_shared_a_video, mContext.getString(R.string.generic_you));
                }
                return mContext.getString(R.string.generic_person_shared_a_video, item.getRepliedMsgObj().getAuthorName());
            } else {
                if (item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_LEFT || item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT) {
                    EbbPollSpecialInfo ebbPollSpecialInfo = item.getEbbMessage().getEbbPollSpecialInfo();
                    if (!ebbPollSpecialInfo.getPollNumber().isEmpty()) {
                        return mContext.getString(R.string.ebb_poll_title_with_number, ebbPollSpecialInfo.getPollNumber(), ebbPollSpecialInfo.getTitle());
                    } else {
                        return ebbPollSpecialInfo.getTitle();
                    }
                }
                return item.getRepliedMsgObj().getBody();
            }
        }
        return "";
    }

    @NonNull
    private String getReplyTitleString(@NonNull MessageListAdapterItem messageListAdapterItem) {
        String replyTitle = "";

        // Without a reply target id or a resolved replied message, no title is produced and the
        // caller gets an empty string.
        if (messageListAdapterItem.getEbbMessage() == null
                || messageListAdapterItem.getEbbMessage().getReplyMsgId().isEmpty()
                || messageListAdapterItem.getRepliedMsgObj() == null) {
            return replyTitle;
        }

        MessageListAdapterItem.Type messageListAdapterItemType = messageListAdapterItem.getType();

        // Poll comments get a poll-answer title instead of "X replied to Y". A career-advice
        // question takes priority, then the wording depends on whether the poll has a number.
        if ((messageListAdapterItemType == MessageListAdapterItem.Type.EBB_POLL_COMMENT_LEFT)
                || (messageListAdapterItemType == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT)) {

            // The name comes from the list item here but from the ebb message in the generic
            // branch below.
            String name = messageListAdapterItem.getEbbMessage().getIsMyself() ? mContext.getString(R.string.generic_you) : messageListAdapterItem.getAuthorName();
            EbbPollSpecialInfo poll = messageListAdapterItem.getEbbMessage().getEbbPollSpecialInfo();
            if (!poll.getCareerChatAdviceQuestion().isBlank()) {
                replyTitle = mContext.getString(R.string.careerTips_postPollResponseMessageTitleForNo, name, poll.getPollAnswer(), poll.getCareerChatAdviceQuestion());
            } else {
                if (poll.getPollNumber().isEmpty()) {
                    replyTitle = mContext.getString(R.string.community_poll_choose_poll_no_number_v2, name, poll.getPollAnswer());
                } else {
                    replyTitle = mContext.getString(R.string.community_poll_choose_poll_with_number_v2, name, poll.getPollAnswer(), poll.getPollNumber());
                }
            }
            return replyTitle;
        }

        String name = messageListAdapterItem.getEbbMessage().getIsMyself() ? mContext.getString(R.string.generic_you)
                : messageListAdapterItem.getEbbMessage().getAuthorName()  ;

        String repliedName;
        if (messageListAdapterItem.getRepliedMsgObj().getIsMyself()) {
            if (messageListAdapterItem.getEbbMessage().getIsMyself()) {
                repliedName = mContext.getString(R.string.ebb_messaging_yourself);
            } else {
                repliedName = mContext.getString(R.string.generic_you);
            }
        } else {
            repliedName = messageListAdapterItem.getRepliedMsgObj().getAuthorName();
        }
        replyTitle = mContext.getString(R.string.generic_name_repliedTo_name, name, repliedName);
        return replyTitle;
    }

    private void initHolderMessageListDetailWithMenu(final int position, @NonNull ViewHolderTextImageMessageWithMenu holder) {
        MessageListAdapterItem message = getItem(position);

        if (message.getBoothComment() != null) {
            holder.setMessageID(message.getBoothComment().getID());
        }

        // View - Profile pic
        if (holder.ivProfilePic != null) {
            holder.ivProfilePic.setVisibility(View.VISIBLE);
            UIUtil.setProfileImageView(mContext, message.getAuthorPic(), holder.ivProfilePic,
                    getEventOrThreadID(message));
            holder.ivProfilePic.setOnClickListener(wrapOnProfilePicClicked(message));
        }

        if (holder.tvUserName != null) {
            holder.tvUserName.setText(message.getAuthorName());
            holder.tvUserName.requestLayout();
            holder.tvUserName.invalidate();
        }

        // View - Profile button
        if (holder.viewProfileBtn != null) {
            holder.viewProfileBtn.setVisibility(View.GONE);
        }

        // View - Shared image
        if (holder.ivSharedImg != null) {
            // Wide thumbnails are capped at widthMaxShareImage and their height is scaled by the
            // same ratio to keep the aspect. With a cap of 400, a 800x600 thumb becomes 400x300.
            if (message.getThumbWidth() > widthMaxShareImage) {
                holder.ivSharedImg.getLayoutParams().width = (int) widthMaxShareImage;
                // This branch only runs when the thumb width is above the cap, so a zero width
                // cannot reach it unless the cap is negative. It still keeps the height division
                // from dividing by zero.
                if (message.getThumbWidth() == 0) {
                    holder.ivSharedImg.getLayoutParams().height = 0;
                } else {
                    holder.ivSharedImg.getLayoutParams().height =
                            (int) (message.getThumbHeight() * widthMaxShareImage / message.getThumbWidth());
                }
            } else {
                // Small thumbnails are shown at 1.5 times their size
                holder.ivSharedImg.getLayoutParams().height = (int) (message.getThumbHeight() * 1.5);
                holder.ivSharedImg.getLayoutParams().width  = (int) (message.getThumbWidth() * 1.5);
            }

            if (!message.getThumbUrl().isEmpty()) {
                UIUtil.ImageViewConfig imageViewConfig = new UIUtil.ImageViewConfig();
                imageViewConfig.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE;
                imageViewConfig.fit = true;
                UIUtil.setImageView(mContext, message.getThumbUrl(), R.drawable.sample, holder.ivSharedImg,
                        imageViewConfig, getEventOrThreadID(message));
                holder.ivSharedImg.setOnClickListener(wrapOnImageClicked(message));
            }
        }

        // View - Message
        // Messages mentioning me get a highlighted background
        if(!message.getBody().isEmpty() && holder.tvSharedText != null) {
            String plainMainBody = message.getBody();
            String mainBody = message.getHtmlBody().trim();
            // The plain body is set first, so the bubble still shows text if the mention JSON
            // fails to parse or no branch below replaces it.
            holder.tvSharedText.setText(plainMainBody);

            try {
                // HTML is rendered for others' messages only when mentionInfo has a non-null
                // "self" key. My own messages with mention info, and others' messages whose "self"
                // is missing, keep the plain text.
                if(!message.getMentionInfo().isEmpty() && !message.getIsMyself()){
                    final JSONObject mentionInfo = new JSONObject(message.getMentionInfo());
                    if(mentionInfo.has("self") && !mentionInfo.isNull("self")){
                        holder.tvSharedText.setText(Html.fromHtml(mainBody));
                        // Only a "yes" value (any case) gets the mention colour, and only when the
                        // bubble container exists. The colour is set but never reset here, so a
                        // recycled holder keeps it.
                        if("yes".equalsIgnoreCase(mentionInfo.getString("self")) && holder.llBubbleContent != null) {
                            holder.tvSharedText.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat_mention_me));
                            holder.llBubbleContent.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat_mention_me));
                        }
                    }
                }else if(!mainBody.isEmpty()){
                    holder.tvSharedText.setText(Html.fromHtml(mainBody));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This runs after the final setText so link handling applies to the text that ends up
            // displayed.
            WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        }

        if (holder.tvTimeStamp != null) {
            holder.tvTimeStamp.setText(message.getPrintableTime());
        }

        // Error handling
        bindErrorHandling(holder.ivSendError, holder.tvSendError, holder.pbSending, message);

        // Position 0 gets the extra padding view, which this adapter treats as the last item. Both
        // branches set the visibility so recycled holders don't keep a stale state.
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }

        String jobPosterLabel = null;
        if (mHandler.basicMessageInteractionHandler != null) {
            jobPosterLabel = mHandler.basicMessageInteractionHandler.getLabelForMessage(message);
        }
        // A null or empty label from the handler hides the label view. With no handler, the label
        // is always hidden.
        if (jobPosterLabel != null && !jobPosterLabel.isEmpty()) {
            holder.viewJobPosterLabel.setVisibility(View.VISIBLE);
            holder.viewJobPosterLabel.setText(jobPosterLabel);
        } else {
            holder.viewJobPosterLabel.setVisibility(View.GONE);
        }
    }

    // Dialog with two buttons: Try again, & Delete
    private void showRemoveFromThreadWarningDialog(MessageListAdapterItem message) {

        Dialog dialog;
        dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar);

        // Initialize view
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Initialize window
        Window window = dialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The content view must be set and the dialog shown before findViewById, otherwise the
        // buttons would not be found.
        dialog.setContentView(DialogSendErrorBinding.inflate(mLayoutInflater).getRoot());


        dialog.show();

        TextView tryAgainBtn = (TextView) dialog.findViewById(R.id.tvTryAgain);
        TextView deleteBtn = (TextView) dialog.findViewById(R.id.tvDelete);
        // Each button dismisses first, then hands the message to the handler. If no handler is
        // set, tapping just closes the dialog.
        tryAgainBtn.setOnClickListener((View v) -> {
            if (dialog.isShowing())
                dialog.dismiss();
            if(mHandler.basicMessageInteractionHandler != null){
                mHandler.basicMessageInteractionHandler.onResendBtnClicked(message);
            }
        });
        deleteBtn.setOnClickListener((View v) -> {
            if (dialog.isShowing())
                dialog.dismiss();
            if(mHandler.basicMessageInteractionHandler != null){
                mHandler.basicMessageInteractionHandler.onDeleteMessageBtnClicked(message);
            }
        });
    }

    /**
     * prerequisite: the displayed item is a meeting message item
     * @param position
     * @param holder
     */
    private void initHolderMeetingNotif(int position, ViewHolderMeetingNotif holder) {
        MessageListAdapterItem message = getItem(position);

        // view - profile pic
        UIUtil.setProfileImageView(mContext, message.getAuthorPic(), holder.ivProfilePic,
                getEventOrThreadID(message));

        // View - View Details Button
        if (message.getMeetingStatus().equalsIgnoreCase("received")) {
            holder.viewDetailsBtn.setVisibility(View.VISIBLE);
            holder.viewDetailsBtn.setOnClickListener(wrapOnViewMeetingDetailsButtonClicked(message));
        } else {
            holder.viewDetailsBtn.setVisibility(View.GONE);
        }

        // View - View Agenda Button
        if (message.getMeetingStatus().equalsIgnoreCase("scheduled")) {
            holder.viewAgendaBtn.setVisibility(View.VISIBLE);
            holder.viewAgendaBtn.setOnClickListener(wrapOnViewMeetingAgendaButtonClicked(message));
        } else {
            holder.viewAgendaBtn.setVisibility(View.GONE);
        }

        // View - Message
        holder.tvSharedText.setOnClickListener(wrapOnViewMeetingRecipientProfileClicked(message));
        // Raw newlines are changed into <br/> before HTML parsing, because Html.fromHtml collapses
        // them into spaces.
        holder.tvSharedText.setText(Html.fromHtml(
                BREAKLINE_REGEX.matcher(message.getHtmlBody()).replaceAll("<br/>")));
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);

        // View - Timestamp
        holder.tvTimeStamp.setText(message.getPrintableTime());

        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    /**
     * prerequisite: the displayed item is a job post notification message
     * @param position
     * @param holder
     */
    private void initHolderJobPostNotif(int position, ViewHolderJobPostNotif holder) {
        MessageListAdapterItem message = getItem(position);
        Message chatMessage = message.getChatMessage();

        UIUtil.setProfileImageView(mContext, message.getAuthorPic(), holder.ivProfilePic,
                getEventOrThreadID(message));

        holder.tvSharedText.setOnClickListener(wrapOnViewJobPostInterestedProfileClicked(message));

        holder.tvTimeStamp.setText(message.getPrintableTime());

        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }

        // The picture, timestamp and padding are bound before this early return, so they are still
        // set when there is no chat message. In that case the text and button keep whatever a
        // recycled holder had.
        if (chatMessage == null) {
            return;
        }

        TopicMessage topicMessageObject = message.getRelatedJobCandidateMessage();

        // With no candidate message, the body comes from the item's HTML and the button offers to
        // send a message. Once one exists, the text comes from the chat message and the button
        // opens the candidate.
        if (topicMessageObject == null) { // No related job candidate message posted yet
            holder.tvSharedText.setText(Html.fromHtml(
                    BREAKLINE_REGEX.matcher(message.getHtmlBody()).replaceAll("<br/>")));
            WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
            holder.btnMessage.setLabel(mContext.getString(R.string.JobPostingMessage_buttonTitle_notPosted));
            holder.btnMessage.setOnClickListener(wrapOnJobPostSendAMessageClicked(message));
            return;
        }

        // A related job candidate message has been posted
        holder.tvSharedText.setText(Html.fromHtml(
                BREAKLINE_REGEX.matcher(chatMessage.getJobCandidateBody()).replaceAll("<br/>")));
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.btnMessage.setLabel(mContext.getString(R.string.JobPostingMessage_buttonTitle_posted));
        holder.btnMessage.setOnClickListener(wrapOnJobPostViewCandidateInfoClicked(topicMessageObject));
    }

    private void toggleTextViewVisibility(@NonNull String content, @NonNull View textView) {
        if (content.trim().isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * prerequisite: the displayed item is a normal topic header
     * @param position
     * @param holder
     */
    private void initHolderNormalTopicHeader(int position, ViewHolderNormalTopicHeader holder)
    {
        MessageListAdapterItem message = getItem(position);
        TopicHeaderMsgSpecialInfo topicHeaderMsgSpecialInfo = message.getTopicHeaderMsgSpecialInfo();
        Topic topic = message.getTopic();

        // View - Title and description
        if(!topic.getTitle().isEmpty()){
            holder.title.setText(topic.getTitle());
            holder.description.setText(topic.getDescription());
            toggleTextViewVisibility(topic.getDescription(), holder.descriptionComponent);
        } else {
            holder.title.setText(topicHeaderMsgSpecialInfo.getTitle());
            holder.description.setText(topicHeaderMsgSpecialInfo.getDesc());
            toggleTextViewVisibility(topicHeaderMsgSpecialInfo.getDesc(), holder.descriptionComponent);
        }
        WebViewActivity.makeLinkClickable(mContext, holder.description);

        // View - Author: username
        final boolean isAuthorIxsarenTeam = message.getAuthorName().trim().equals("Ixsaren Team");
        String messageBody = message.getBody();
        final boolean isTopicHeaderCreatedBySpeaker =
                (isAuthorIxsarenTeam
                        && messageBody.startsWith("Speaker")
                        && messageBody.contains("created topic:"));
        // The order matters: a blank author hides the row, and no pid means the name is shown
        // without a click handler. Only a real author pid after the speaker check gets a clickable
        // profile link.
        if (message.getAuthorName().trim().isEmpty()) {
            holder.authorComponent.setVisibility(View.GONE);
        } else if (message.getAuthorPid().isEmpty()) {
            holder.authorComponent.setVisibility(View.VISIBLE);
            holder.author.setText(mContext.getString(R.string.posted_by, message.getAuthorName()));
            holder.author.setOnClickListener(null);
        } else if (isTopicHeaderCreatedBySpeaker) {
            holder.authorComponent.setVisibility(View.VISIBLE);
            // The speaker name sits between "Speaker " and "created topic:"
            String speakerName;
            // Index 8 is the length of "Speaker " (seven letters and a space), so the name runs
            // from there to the marker. For "Speaker Ann created topic:" this gives "Ann " with
            // its trailing space kept. If the marker sits before index 8, the name is left empty
            // rather than letting substring throw.
            if (messageBody.length() >= 8
                    && messageBody.indexOf("created topic:") >= 8) {
                speakerName = messageBody.substring(8, messageBody.indexOf("created topic:"));
            } else {
                speakerName = "";
            }
            holder.author.setText(mContext.getString(R.string.ebb_topic_postedBySpeaker, speakerName));
            holder.author.setOnClickListener(null);
        } else{
            holder.authorComponent.setVisibility(View.VISIBLE);
            holder.author.setText(
                    Html.fromHtml(mContext.getString(R.string.posted_by_highlighted,
                            message.getAuthorName())));
            holder.author.setOnClickListener(wrapOnProfilePicClicked(message));
        }

        // View - Invite
        holder.inviteBtn.setOnClickListener(wrapOnTopicInviteBtnClicked());

        // View - Following Button
        if(topic.getTopicInteractions().getIsBookmarked()) {
            holder.followingBtn.setVisibility(View.GONE);
            holder.followingBtn.setOnClickListener(null);
        } else {
            holder.followingBtn.setVisibility(View.VISIBLE);
            holder.followingBtnText.setText(mContext.getString(R.string.follow));
            holder.followingBtn.setOnClickListener(wrapOnFollowingBtnClicked());
        }

        holder.pollsBtn.setOnClickListener(wrapOnPollsBtnClicked());
        if (!topic.getSuggestedMeetupMap().isEmpty()) {
            holder.meetupBtn.setVisibility(View.GONE);
        } else if (mIsTopicActive && (topic.getTopicInteractions().getIsBookmarked()
                || mHaveIPostedInThisNormalTopic)) {
            holder.meetupBtn.setVisibility(View.VISIBLE);
            holder.meetupBtnText.setText(mContext.getString(R.string.ebb_hangout_suggestMeetup_ButtonTitle));
        } else {
            holder.meetupBtn.setVisibility(View.GONE);
        }
        holder.meetupBtn.setOnClickListener(wrapOnTopicHeaderMeetupBtnClicked());

        if(topic.getTopicInteractions().getIsBookmarkStatusUpdating()) {
            holder.followingBtnProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.followingBtnProgressBar.setVisibility(View.GONE);
        }

        // View - Meetup section
        if (topic.getSuggestedMeetupMap().isEmpty()
                || topic.isSuggestedMeetupInPast()) {
            holder.llMeetup.setVisibility(View.GONE);
        } else {
            Map<String, Object> meetupMap = topic.getSuggestedMeetupMap();
            holder.llMeetup.setVisibility(View.VISIBLE);
            UIUtil.applySolidRawColor(holder.llMeetup,
                    ColorUtils.setAlphaComponent(
                            mContext.getResources().getColor(R.color.new_ixsaren_blue, null), 28),
                    android.R.id.background);
            // Header
            if (ParsingUtil.safeGetStr(meetupMap, "hangout_type", "").equals("virtual")) {
                holder.tvMeetup.setText(mContext.getString(R.string.topic_meetupSuggestion_headerMessageVirtual));
            } else {
                holder.tvMeetup.setText(mContext.getString(R.string.topic_meetupSuggestion_headerMessageNormal));
            }
            // Title
            String meetupTitle = ParsingUtil.safeGetStr(meetupMap, "title", "");
            if (meetupTitle.isEmpty()) {
                holder.llMeetupTitle.setVisibility(View.GONE);
            } else {
                holder.llMeetupTitle.setVisibility(View.VISIBLE);
                holder.tvMeetupTitle.setText(meetupTitle);
            }
            // Time
            String meetUpTime = topic.getSuggestMeetupFormattedTime(mEventID);
            if (meetUpTime.isEmpty()) {
                holder.llMeetupTime.setVisibility(View.GONE);
            } else {
                holder.llMeetupTime.setVisibility(View.VISIBLE);
                holder.tvMeetupTime.setText(meetUpTime);
            }
            // Going
            // First, get interactions for meetup
            String threadID = ParsingUtil.safeGetStr(meetupMap, "thread_id", "");
            // Missing interactions, a missing thread id or no "going" entry fall back to empty
            // objects, so the count below becomes 0 and the section is hidden.
            TopicMessageInteractions topicMessageInteractions = ParsingUtil.safeGet(
                    mInteractions, threadID, new TopicMessageInteractions());
            NamedInteraction goingInteraction = ParsingUtil.safeGet(topicMessageInteractions.getNamedInteractions().get("going"),
                    new NamedInteraction());
            // Users list
            int numberOfGoing = getFilteredGoingList(mFullAttendeeList, goingInteraction.getUsersList()).size();
            if (numberOfGoing > 0) {
                holder.llMeetupGoing.setVisibility(View.VISIBLE);
                holder.tvMeetupGoingNum.setText(mContext.getString(R.string.ebb_suggestMeetup_attendeeCount, numberOfGoing));
                com.ixsaren.util.UIUtil.inflateUsersListPreview(
                        mContext,
                        mLayoutInflater,
                        holder.llMeetupGoingPics,
                        goingInteraction.getUsersList(),
                        getEventOrThreadID(message));
            } else {
                holder.llMeetupGoing.setVisibility(View.GONE);
            }
            // Details button
            holder.tvMeetupDetails.setOnClickListener(wrapOnTopicHeaderMeetupDetailsBtnClicked());
        }

    }

    private void initHolderSpeakerChatRoomHeader(int position, ViewHolderSpeakerChatRoomHeader holder) {
        MessageListAdapterItem message = getItem(position);
        List attendeeList = message.getGroupInfo().getAlMember();

        // View - Private chat room name
        holder.getTitle().setText(message.getSpeakerChatRoomName());

        // View - Description
        holder.getDesc().setText(message.getSpeakerChatRoomDesc());

        // Members are previewed with up to 9 pictures. The count line below is always set, even
        // when the list is empty and shows 0.
        if (attendeeList.isEmpty()) {
            holder.getAllMembersPreviewComponent().setVisibility(View.GONE);
        } else {
            holder.getAllMembersPreviewComponent().setVisibility(View.VISIBLE);
            holder.getAllMembersPreviewComponent().setOnClickListener(wrapOnListOfPeopleBtnClicked(message, attendeeList));

            com.ixsaren.util.UIUtil.inflateUsersListPreview(
                    mContext,
                    mLayoutInflater,
                    holder.getLlAllMembersPics(),
                    attendeeList,
                    9,
                    getEventOrThreadID(message));
        }
        // View - All Members Count
        holder.getTvAllMembersCount().setText(
                mContext.getString(
                        R.string.home_speakerHub_chatRoom_threadHeader_numberOfVipAndSpeakers,
                        attendeeList.size()
                )
        );
    }

    private void initHolderCarpoolNotif(int position, ViewHolderCarpoolNotif holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.viewDetailsBtn.setVisibility(View.VISIBLE);
        holder.viewDetailsBtn.setOnClickListener(wrapOnViewCarpoolDetailsButtonClicked(item));
        // Parse the body of the message as html string.
        holder.tvSharedText.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());
        // Position 0 is the only row that gets the bottom padding view; every other row hides it
        // explicitly.
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    private void initHolderRelconfNotif(int position, ViewHolderRelconfNotif holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.viewDetailsBtn.setVisibility(View.VISIBLE);
        holder.viewDetailsBtn.setOnClickListener(wrapOnViewRelconfDetailsButtonClicked(item));
        // Parse the body of the message as html string.
        holder.tvSharedText.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    private void initHolderPrivateMessageWithButton(int position, ViewHolderMessageWithButton holder) {
        MessageListAdapterItem item = getItem(position);

        if (holder.getIvProfilePic() != null) {
            UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        }
        holder.getButton().setVisibility(View.VISIBLE);
        // Icons are cleared before the switch because only some branches, such as 103, 104 and
        // 111, set one. A recycled holder would otherwise keep the last row's icon.
        holder.getButton().setIcon(null);
        holder.getButton().setIconEnd(null);
        // Parse the body of the message as html string.
        holder.getTvSharedText().setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.getTvSharedText());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
        if (holder.getTvUserName() != null) {
            holder.getTvUserName().setText(item.getAuthorName());
        }

        // Cases are ordinals of the item's message type.
        switch (item.getType().ordinal()) {
            case 32:
            case 33:
                holder.getButton().setLabel(mContext.getString(R.string.view_details));
                holder.getButton().setOnClickListener(wrapOnViewTopicInvitationDetailsButtonClicked(item));
                break;
            case 16:
            case 68:
                holder.getButton().setLabel(mContext.getString(R.string.view_details));
                holder.getButton().setOnClickListener(wrapOnViewHangoutDetailsButtonClicked(item));
                break;
            case 18:
                holder.getButton().setLabel(mContext.getString(R.string.view_my_introduction));
                holder.getButton().setOnClickListener(wrapOnViewSelfIntroDetailsButtonClicked(item));
                break;
            case 20:
                // Overwrites the html body set above with the plain body, so this type shows its
                // text without html formatting.
                holder.getTvSharedText().setText(item.getBody());
                holder.getButton().setLabel(mContext.getString(R.string.view_leaderboard));
                if (item.getChatMessage() != null) {
                    holder.getButton().setOnClickListener(wrapOnLeaderboardNotifViewLeaderboardClicked(item.getChatMessage().getEventID()));
                }
                break;
            case 30:
            case 31:
                holder.getTvSharedText().setText(item.getTaggedInPhotoMsg());
                holder.getButton().setLabel(mContext.getString(R.string.view_photo));
                holder.getButton().setOnClickListener(wrapOnViewTaggedInPhotoButtonClicked(item));
                break;
            case 36:
                if (item.getChatMessage() != null) {
                    String notifType = item.getChatMessage().getExhibitorStaffMsgNotifType();
                    // A notif type outside the three values leaves the label and listener from
                    // whatever row last used this holder. Only the updating state and text are
                    // refreshed for it.
                    switch (notifType) {
                        case "accepted":
                            holder.getButton().setLabel(mContext.getString(R.string.messages_ixsarenTeam_exhibitorHub_captureLeadsButton_title));
                            holder.getButton().setOnClickListener(wrapOnCaptureLeadsButtonClicked(item));
                            break;
                        case "requested":
                            holder.getButton().setLabel(mContext.getString(R.string.generic_approve));
                            holder.getButton().setOnClickListener(wrapOnApproveRequestButtonClicked(item));
                            break;
                        case "invited":
                            holder.getButton().setLabel(mContext.getString(R.string.messages_ixsarenTeam_exhibitorHub_acceptButton_title));
                            holder.getButton().setOnClickListener(wrapOnAcceptInvitationButtonClicked(item));
                            break;
                    }
                    // Shows the button's progress state while this item is syncing, so a repeated
                    // tap is visible as in-flight.
                    holder.getButton().setIsUpdating(item.getIsSyncing());
                    holder.getTvSharedText().setText(item.getChatMessage().getMessageText());
                }
                break;
            case 38:
                // A missing chat message returns early. The holder then keeps the generic html
                // body but the button's label and listener stay from a previous bind.
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.messages_surveyFeedbackThread_surveyMessage_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnSurveyDetailsButtonClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getSurveyReminderMsgBody());
                break;
            case 39:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.messages_surveyFeedbackThread_feedbackMessage_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnFeedbackDetailsButtonClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getSessionFeedbackReminderMsgBody());
                break;

            case 47:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.messages_contactRequestMessage_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnViewRequestButtonClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getExchangeContactMsgBody());
                break;
            case 51:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.home_networkTable_attendeeReminder_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnNetworkTableAdminReminderBtnClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getNetworkTableReminderBody());
                break;
            case 52:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.home_networkTable_attendeeReminder_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnNetworkTableReminderBtnClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getNetworkTableReminderBody());
                break;
            case 59:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.home_privateMessage_goToSession));
                holder.getButton().setOnClickListener(wrapOnGoToSessionClicked(item.getChatMessage()));
                holder.getTvSharedText().setText(item.getChatMessage().getSessionEnrolledMsgBody());
                break;
            case 61:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getOutreachReminderBody());
                holder.getButton().setLabel(mContext.getString(R.string.exhibitorOutreach_setupCampaign_button));
                holder.getButton().setOnClickListener(wrapOnSetupCampaignClicked(item));
                break;
            case 75:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getBody());
                holder.getButton().setLabel(mContext.getString(R.string.outreachCampaign_statsMessage_button));
                holder.getButton().setOnClickListener(wrapOnViewLeadsClicked(item));
                break;
            case 86:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getInAppPromotionMsg());
                String buttonText = item.getChatMessage().getInAppPromotionButtonText();
                // An empty button text hides the button and drops its listener, so a hidden button
                // cannot act for a stale row. A null text would throw here.
                if (buttonText.isEmpty()) {
                    holder.getButton().setVisibility(View.GONE);
                    holder.getButton().setOnClickListener(null);
                } else {
                    holder.getButton().setVisibility(View.VISIBLE);
                    holder.getButton().setLabel(buttonText);
                    holder.getButton().setOnClickListener(wrapOnInAppPromotionMsgClicked(item));
                }
                break;
            case 65:
            case 66:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getTaggedInVideoMsg());
                holder.getButton().setLabel(mContext.getString(R.string.generic_viewVideo));
                holder.getButton().setOnClickListener(wrapOnViewTaggedInVideoButtonClicked(item));
                break;
            case 89:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getTriviaText());
                // Sets this row's text color but no other branch resets it. A reused holder that
                // later binds a different type keeps this color.
                holder.getTvSharedText().setTextColor(mContext.getColor(R.color.on_surface_50));
                // The comparison ignores case, so "JOIN" and "Join" both match. Any other action
                // hides the button and clears its listener.
                if (item.getChatMessage().getTriviaAction().equalsIgnoreCase("join")) {
                    holder.getButton().setVisibility(View.VISIBLE);
                    holder.getButton().setLabel(mContext.getString(R.string.trivia_joinTheGame));
                    holder.getButton().setOnClickListener(wrapOnTriviaBtnClicked(item));
                } else if (item.getChatMessage().getTriviaAction().equalsIgnoreCase("view_winners")) {
                    holder.getButton().setVisibility(View.VISIBLE);
                    holder.getButton().setLabel(mContext.getString(R.string.icebreakerContest_post_contest_view_winners));
                    holder.getButton().setOnClickListener(wrapOnTriviaBtnClicked(item));
                } else {
                    holder.getButton().setVisibility(View.GONE);
                    holder.getButton().setOnClickListener(null);
                }
                break;
            case 102:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getAttendeeActivityRecordHolderText());
                holder.getButton().setLabel(mContext.getString(R.string.recordHolders_viewRecord));
                holder.getButton().setOnClickListener(wrapOnViewRecordBtnClicked(item, false));
                break;
            case 103:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getAttendeeActivityRecordHolderText());
                holder.getButton().setLabel(mContext.getString(R.string.recordHolders_viewAchievement));
                holder.getButton().setIconEnd(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_arrow_right));
                holder.getButton().setOnClickListener(wrapOnViewRecordBtnClicked(item, true));
                break;
            case 104:
                if (item.getChatMessage() == null)  return;
                // These comparisons are case-sensitive, unlike the trivia actions above. An
                // unmatched action leaves the html body and the previous label and listener in
                // place.
                if (item.getChatMessage().getExhibitorTriviaAction().equals("share_game")) {
                    holder.getTvSharedText().setText(item.getChatMessage().getMessageText());
                    holder.getButton().setLabel(mContext.getString(R.string.generic_shareOnSocialMedia));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_menu_share_nodes));
                    holder.getButton().setOnClickListener(wrapOnExhibitorTriviaShareBtnClicked(item));
                }
                else if (item.getChatMessage().getExhibitorTriviaAction().equals("select_winners")) {
                    holder.getTvSharedText().setText(item.getChatMessage().getMessageText());
                    holder.getButton().setLabel(mContext.getString(R.string.exhibitorTrivia_rankings_selectWinners_button));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_trophy));
                    holder.getButton().setOnClickListener(wrapOnExhibitorTriviaSelectWinnersBtnClicked(item));
                }
                else if (item.getChatMessage().getExhibitorTriviaAction().equals("see_who_played")) {
                    // This action renders its text as html through TextUtil, whereas the other two
                    // actions show the message text as is.
                    holder.getTvSharedText().setText(TextUtil.INSTANCE.getHtmlText(item.getChatMessage().getText()));
                    holder.getButton().setLabel(mContext.getString(R.string.exhibitorTrivia_seeWhoPlayed_buttonTitle));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_users));
                    holder.getButton().setOnClickListener(wrapOnExhibitorTriviaGamePlayedBtnClicked(item));
                }
                break;
            case 108:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getText());
                holder.getButton().setLabel(item.getChatMessage().getOrganizerTipsButtonTitle());
                holder.getButton().setOnClickListener(wrapOnTipsButtonClicked(item.getChatMessage().getOrganizerTipsUrl()));
                break;
            case 111:
                if (item.getChatMessage() == null)  return;
                // Uses FROM_HTML_MODE_LEGACY explicitly, after the same newline-to-"<br/>"
                // substitution used for the generic body.
                holder.getTvSharedText().setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getChatMessage().getHtmlTextBody()).replaceAll("<br/>"), Html.FROM_HTML_MODE_LEGACY));
                // The "enable" branch clears the icon and passes the event id and the ebb message
                // threshold to the handler. Any other action except "customize" keeps the defaults
                // set above.
                if (item.getChatMessage().getNotificationAwarenessAction().equals("enable")) {
                    holder.getButton().setLabel(mContext.getString(R.string.notification_permission_turn_on));
                    holder.getButton().setIcon(null);
                    holder.getButton().setOnClickListener(wrapOnTurnOnNotificationsBtnClicked(item.getChatMessage().getEventID(), item.getChatMessage().getNotificationAwarenessEbbMessageThreshold()));
                }
                else if (item.getChatMessage().getNotificationAwarenessAction().equals("customize")) {
                    holder.getButton().setLabel(mContext.getString(R.string.notification_customize_button));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_bell));
                    holder.getButton().setOnClickListener(wrapOnCustomizeNotificationsBtnClicked(item.getChatMessage().getEventID()));
                }
                break;
        }
    }

    private void initHolderPrivateMessageWithTwoButtons(int position, ViewHolderMessageWithTwoButtons holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        // Both buttons start visible; the branch below may hide either one independently.
        holder.getBinding().messageFirstButton.setVisibility(View.VISIBLE);
        holder.getBinding().messageSecondButton.setVisibility(View.VISIBLE);
        // Parse the body of the message as html string.
        holder.getBinding().messageTv.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.getBinding().messageTv);
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());
        if (position == 0) {
            holder.getBinding().viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().viewLastItemPadding.setVisibility(View.GONE);
        }
        holder.getBinding().tvUserName.setText(item.getAuthorName());

        // Unlike the single-button holder, this switch uses enum constants directly, so it is
        // unaffected by enum reordering.
        switch (item.getType()) {
            case MSG_LEAD_RELCONF_IXSAREN_NOTIF:
                if (item.getChatMessage() == null)  return;
                holder.getBinding().messageTv.setText(item.getChatMessage().getRelConfLeadMsg());
                String requestDemoUrl = item.getChatMessage().getRelConfRequestDemoUrl();
                String priceQuoteUrl = item.getChatMessage().getRelConfPriceQuoteUrl();
                // Each button appears only when its url is non-empty. A hidden button also loses
                // its listener, so a recycled click cannot fire with this item.
                if (requestDemoUrl.isEmpty()) {
                    holder.getBinding().messageFirstButton.setVisibility(View.GONE);
                    holder.getBinding().messageFirstButton.setOnClickListener(null);
                } else {
                    holder.getBinding().messageFirstButton.setVisibility(View.VISIBLE);
                    holder.getBinding().messageFirstButton.setLabel(mContext.getString(R.string.relconf_privateMessage_requestDemo_buttonTitle));
                    holder.getBinding().messageFirstButton.setOnClickListener(wrapOnRequestDemoBtnClicked(item));
                }

                if (priceQuoteUrl.isEmpty()) {
                    holder.getBinding().messageSecondButton.setVisibility(View.GONE);
                    holder.getBinding().messageSecondButton.setOnClickListener(null);
                } else {
                    holder.getBinding().messageSecondButton.setVisibility(View.VISIBLE);
                    holder.getBinding().messageSecondButton.setLabel(mContext.getString(R.string.relconf_privateMessage_priceQuote_buttonTitle));
                    holder.getBinding().messageSecondButton.setOnClickListener(wrapOnPriceQuoteBtnClicked(item));
                }
                break;
        }
    }

    private void initHolderExhibitorChatRoomHeader(int position, ViewHolderExhibitorChatRoomHeader holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        holder.getTitle().setText(item.getExhibitorChatRoomHeaderTitle());

        String imageURL = item.getExhibitorChatRoomHeaderImage();
        // An empty url hides the image view. Otherwise the view loads the url with the exhibitor
        // popup drawable as the placeholder.
        if (imageURL.isEmpty()) {
            holder.getImage().setVisibility(View.GONE);
        } else {
            holder.getImage().setVisibility(View.VISIBLE);
            UIUtil.setImageView(mContext, imageURL, R.drawable.exhibitor_chatroom_popup_image, holder.getImage(), getEventOrThreadID(item));
        }

        // Bullets are added as child views, so the old ones are removed first. Without this, a
        // reused holder would pile bullets from earlier items.
        holder.getLlBullets().removeAllViews();
        for (String bulletText : item.getExhibitorChatRoomHeaderBullets()) {
            String dottedLineText = "\u2022 " + bulletText;
            TextView bullet = new TextView(mContext);
            bullet.setText(dottedLineText);
            bullet.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
            // With the single-argument setTextSize, 13 is in scaled pixels (sp).
            bullet.setTextSize(13);
            holder.getLlBullets().addView(bullet);
        }
    }

    private void initHolderJobPostLookingForJob(int position, ViewHolderTextImageMessage holder) {
        // Reuses the standard text/image binding, then adds the profile button. The button is
        // optional in the layout, hence the null check.
        initHolderMessageListDetail(position, holder);

        View viewProfileBtn = holder.viewProfileBtn;
        if (viewProfileBtn != null) {
            viewProfileBtn.setVisibility(View.VISIBLE);
            viewProfileBtn.setOnClickListener(wrapOnProfilePicClicked(getItem(position)));
        }
    }

    private void initHolderPrivateMessageWithButtonAndImage(int position, ViewHolderMessageWithImageAndButton holder) {
        MessageListAdapterItem item = getItem(position);

        // Profile pic and button
        if (holder.getIvProfilePic() != null) {
            UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        }
        holder.getButton().setVisibility(View.VISIBLE);

        // Time stamp
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Padding at the last item. First item is the last item.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }

        // Only the outreach reminder type fills the image, text and button. Any other type leaves
        // those views with whatever a recycled holder last showed, while the button is already
        // made visible above.
        switch (item.getType()) {
            case OUTREACH_CAMPAIGN_INVITE_REMINDER:{
                Message message = item.getChatMessage();
                // A missing chat message stops the binding after the profile picture, button
                // visibility, timestamp and padding are already set.
                if (message == null) {
                    return;
                }
                // If the message is neither an exhibitor nor a sponsor reminder, the image view
                // keeps its previous drawable.
                if (message.isExhibitorOutreachInviteReminderMsg()) {
                    holder.getImage().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.exhibitor_outreach_motivation));
                } else if (message.isSponsorOutreachInviteReminderMsg()) {
                    holder.getImage().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sponsor_outreach_motivation));
                }
                holder.getTvSharedText().setText(TextUtil.INSTANCE.formatHtmlContentWithListElement(item.getHtmlBody()));
                holder.getTvSharedText().setMovementMethod(LinkMovementMethod.getInstance());
                holder.getButton().setLabel(mContext.getString(R.string.outreachCampaign_inviteMessage_cta));
                holder.getButton().setOnClickListener(wrapOnSetupCampaignClicked(item));
                break;
            }
            default:
                break;
        }
    }

    private void initHolderSpeakerNotif(int position, ViewHolderSpeakerDSLNotif holder) {
        MessageListAdapterItem item = getItem(position);

        //init UI components
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.yesAddMeBtn.setVisibility(View.VISIBLE);
        holder.yesAddMeBtn.setOnClickListener(wrapOnViewSpeakerDSLAddMeButtonClicked(item));

        // A non-empty speaker text is shown as plain text. Otherwise the HTML body is used, with
        // each "\n" turned into "<br/>" because Html.fromHtml treats raw newlines as whitespace.
        // For example, "a\nb" renders as two lines.
        if (!item.getSpeakerDSLMsg().isEmpty()) {
            holder.tvSharedText.setText(item.getSpeakerDSLMsg());
        } else {
            Matcher m = BREAKLINE_REGEX.matcher(item.getHtmlBody()); //replace '\n' with <br/> for html format
            String newBody = m.replaceAll("<br/>");
            holder.tvSharedText.setText(Html.fromHtml(newBody));
        }
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());

        //padding for the last item in the category
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    private void initHolderLivePoll(int position, ViewHolderLivePoll holder) {
        MessageListAdapterItem item = getItem(position);

        // Get info from message body
        Map<String, Object> data = JSONUtil.mapFromJson(item.getBody());
        // If the body does not parse as JSON, the binding stops before any view is updated, so a
        // recycled holder keeps its old title, question and listeners. Missing keys fall back to
        // empty strings.
        if (data == null) {
            return;
        }
        String url = ParsingUtil.safeGetStr(data, "url", "");
        String title = ParsingUtil.safeGetStr(data, "title", "");
        String question = ParsingUtil.safeGetStr(data, "question", "");

        // Show title, question
        holder.tvTitle.setText(title);
        holder.tvQuestion.setText(question);

        // Show icon
        try { Picasso.get().load(R.drawable.ns_bar_chart).into(holder.ivIcon); }
        catch (Exception e) { e.printStackTrace(); }

        // Set listeners
        holder.tvBtn.setOnClickListener(wrapOnLivePollClicked(item, url));
        // The button and the whole content area share the same click action and URL.
        holder.rlContent.setOnClickListener(wrapOnLivePollClicked(item, url));

        // Show timestamp
        holder.tvTimeStamp.setText(item.getPrintableTime());
    }

    private void initHolderOrganizerWelcomeMsg(int position, ViewHolderOrganizerWelcomeMsg holder) {
        MessageListAdapterItem item = getItem(position);

        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }
        // The create buttons use the message's own event ID rather than mEventID.
        String eventID = message.getEventID();
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.createActivityBtn.setVisibility(View.VISIBLE);
        holder.createTopicBtn.setVisibility(View.VISIBLE);
        holder.createActivityBtn.setOnClickListener(wrapOnCreateActivityButtonClicked(eventID));
        holder.createTopicBtn.setOnClickListener(wrapOnCreateTopicButtonClicked(eventID));
        holder.tvMsgTitle.setText(message.getOrganizerWelcomeTitle());
        holder.tvSharedText.setText(message.getOrganizerWelcomeMsg());
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    /**
     * Re-attaches the holder's WebViewFragment to the activity's fragment manager when the view
     * returns to the window. It is skipped if the fragment is already in the fragment manager,
     * since adding the same instance twice would throw. The loop compares by identity, so only
     * this exact fragment instance counts as already attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof ViewHolderSocialMediaCenterMsg) {
            if (((ViewHolderSocialMediaCenterMsg)holder).getWebViewFragment() != null) {
                try {
                    // Attach the promo video fragment if it is not attached yet
                    FragmentManager childFragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();

                    boolean isInFragments = false;
                    for (Fragment fragment : childFragmentManager.getFragments()){
                        if(fragment == ((ViewHolderSocialMediaCenterMsg)holder).getWebViewFragment()){
                            isInFragments = true;
                        }
                    }
                    // commitNowAllowingStateLoss runs the add synchronously, so the fragment is in
                    // place before the view is shown, and it does not throw if the activity has
                    // already saved its state. Any other failure, including mContext not being an
                    // AppCompatActivity, is swallowed by the catch and leaves the video area
                    // empty.
                    if(!isInFragments) {
                        childFragmentManager.beginTransaction()
                                .add(((ViewHolderSocialMediaCenterMsg) holder).getWebView().getId(), ((ViewHolderSocialMediaCenterMsg) holder).getWebViewFragment()).commitNowAllowingStateLoss();
                    }
                } catch (Exception ignore) {}

            }
        }
        // The superclass call runs last, after the fragment has been handled.
        super.onViewAttachedToWindow(holder);
    }

    private void initHolderSocialMediaCenterMsg(int position, ViewHolderSocialMediaCenterMsg holder) {
        MessageListAdapterItem item = getItem(position);

        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));

        holder.getTvSharedText().setText(message.getSocialMediaCenterMsgBody());

        if(message.getSocialMediaCenterMsgType().equals("video")){
            // A new fragment is built only when there is none yet or the bound URL differs from
            // the one the holder last loaded. A recycled holder showing the same video keeps its
            // fragment, so the page is not reloaded while scrolling.
            if((holder.getWebViewFragment() == null
                    || !holder.getPromoVideoUrl().equals(message.getSocialMediaCenterMsgPreviewUrl()))){
                Bundle bundle = new Bundle();
                bundle.putString("extras_url_string", message.getSocialMediaCenterMsgPreviewUrl());
                bundle.putBoolean("should_show_share_btn", false);
                bundle.putBoolean("should_show_open_browser_btn", false);
                // The fixed title is passed only when it is non-empty, so the fragment otherwise
                // falls back to its own title handling.
                if (mActionBarTitle != null && !mActionBarTitle.isEmpty()) {
                    bundle.putString("fixed_title", mActionBarTitle);
                }
                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setArguments(bundle);
                holder.setWebViewFragment(webViewFragment);
                holder.setPromoVideoUrl(message.getSocialMediaCenterMsgPreviewUrl());
            }

            // In video mode the static preview image is hidden and the web view container is
            // shown. The fragment itself is attached later, in onViewAttachedToWindow.
            holder.getIvPromoPreview().setVisibility(View.GONE);

            //set webview visible
            holder.getWebView().setVisibility(View.VISIBLE);

        }else{

            // if there is a webview fragment exist, remove it
            holder.setWebViewFragment(null);
            // The stored URL is reset to empty so that when this holder is next bound to a video
            // message, the URL comparison above fails and a fresh fragment is created.
            holder.setPromoVideoUrl("");

            // set image
            UIUtil.setImageView(mContext, message.getSocialMediaCenterMsgPreviewUrl(), R.drawable.ixsaren_image_placeholder, holder.getIvPromoPreview(), getEventOrThreadID(item));

            holder.getIvPromoPreview().setVisibility(View.VISIBLE);
            //set webview invisible
            holder.getWebView().setVisibility(View.GONE);

        }

        holder.getBtnLinkedInSharing().setOnClickListener(wrapOnSocialMediaCenterShareLinkedinBtnClicked(item));
        holder.getBtnTwitterSharing().setOnClickListener(wrapOnSocialMediaCenterShareTwitterBtnClicked(item));
        holder.getBtnFacebookSharing().setOnClickListener(wrapOnSocialMediaCenterShareFacebookBtnClicked(item));

        holder.getTvTimeStamp().setText(item.getPrintableTime());

        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderSessionChatSponsorMsg(int position, ViewHolderSessionChatSponsorMsg holder) {
        MessageListAdapterItem item = getItem(position);
        List<SponsorBanner.Banner> list = item.getSponsorBannersList();

        // Slots are 1-based: slot n shows list entry n-1. With two banners, slots 1 and 2 are
        // shown and slot 3 is hidden.
        toggleSponsorUI(1, holder.getMSponsor1(), holder.getMIvSponsor1(), holder.getMTvSponsor1(), list, mEventID);
        toggleSponsorUI(2, holder.getMSponsor2(), holder.getMIvSponsor2(), holder.getMTvSponsor2(), list, mEventID);
        toggleSponsorUI(3, holder.getMSponsor3(), holder.getMIvSponsor3(), holder.getMTvSponsor3(), list, mEventID);
    }

    /**
     *
     * @param which which info to pull from list
     */
    private void toggleSponsorUI(int which, @NonNull View sponsor, @NonNull ImageView ivSponsor, @NonNull TextView tvSponsor,
                                 @NonNull List<SponsorBanner.Banner> list, @NonNull String eventID){
        // The size check keeps list.get(which-1) in range. With a list of size 2 and which = 3,
        // the slot is hidden instead of being read. Because every branch sets visibility
        // explicitly, a recycled holder never shows a stale banner.
        if(list.size() >= which) {
            SponsorBanner.Banner banner = list.get(which-1);
            sponsor.setVisibility(View.VISIBLE);

            // A banner with an empty image URL hides the image view but still shows the name and
            // stays clickable.
            if(!banner.getImgUrl().isEmpty()) {
                UIUtil.setImageView(mContext, banner.getImgUrl(), R.drawable.ixsaren_image_placeholder, ivSponsor, eventID);
                ivSponsor.setVisibility(View.VISIBLE);
            }else{
                ivSponsor.setVisibility(View.GONE);
            }

            tvSponsor.setText(banner.getSponsorName());

            //set on click listener
            sponsor.setOnClickListener(wrapOnSponsorClicked(banner.getSponsorID()));
        }else{
            sponsor.setVisibility(View.GONE);
        }
    }

    private void initHolderRoundTableMsg(int position, ViewHolderRoundTableMsg holder) {
        MessageListAdapterItem item = getItem(position);
        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }
        holder.getTvMessage().setText(message.getRoundTableMsgBody());
        // Only the four round-table reminder types set the button. For any other type, the label
        // and listener from a previously bound item remain.
        switch (item.getType()) {
            case MSG_ROUND_TABLE_HOST_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_goToYourTable));
                holder.getBtnAction().setOnClickListener(wrapOnGoToRoundTableSessionClicked(item));
                break;
            case MSG_ROUND_TABLE_ADMIN_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_goToSession));
                holder.getBtnAction().setOnClickListener(wrapOnGoToRoundTableSessionClicked(item));
                break;
            case MSG_ROUND_TABLE_ATTENDEE_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_viewTables));
                holder.getBtnAction().setOnClickListener(wrapOnGoToRoundTableSessionClicked(item));
                break;
            case MSG_ROUND_TABLE_ADMIN_HOST_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_messageHosts));
                holder.getBtnAction().setOnClickListener(wrapOnMessageRoundTableHostsClicked(item));
                break;
        }
        holder.getTvTimeStamp().setText(item.getPrintableTime());
    }

    private void initHolderTopicSuggestedMeetupMsg(int position, ViewHolderTopicMeetupSuggestionMsg holder) {
        // Initialize message
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if (ebbMessage == null) {
            return;
        }

        // Common fields
        holder.getTvTimeStamp().setText(ebbMessage.getPrintableTime());

        // This type of message is special because it uses its own embedded special info object
        TopicSuggestedMeetupSpecialInfo info = ebbMessage.getTopicSuggestedMeetupSpecialInfo();

        // Message
        if (info.getMessage().isEmpty()) {
            holder.getTvMessage().setVisibility(View.GONE);
        } else {
            holder.getTvMessage().setVisibility(View.VISIBLE);
            holder.getTvMessage().setText(info.getMessage());
        }

        // Title
        if (info.getTitle().isEmpty()) {
            holder.getTvTitle().setVisibility(View.GONE);
        } else {
            holder.getTvTitle().setVisibility(View.VISIBLE);
            holder.getTvTitle().setText(makeLabelBold(mContext.getString(R.string.generic_title_label_with_text, info.getTitle()), ":"));
        }

        // Description
        if (info.getDesc().isEmpty()) {
            holder.getTvDesc().setVisibility(View.GONE);
        } else {
            holder.getTvDesc().setVisibility(View.VISIBLE);
            holder.getTvDesc().setText(makeLabelBold(mContext.getString(R.string.generic_description_label_with_text, info.getDesc()), ":"));
        }

        // Time
        if (info.getDateTs().isEmpty()) {
            holder.getTvTime().setVisibility(View.GONE);
        } else {
            holder.getTvTime().setVisibility(View.VISIBLE);
            // Presence is checked on the raw timestamp, but the text shown is the time formatted
            // for mEventID.
            holder.getTvTime().setText(makeLabelBold(mContext.getString(R.string.generic_day_time_label_with_text, info.getFormattedTime(mEventID)), ":"));
        }

        // Location
        if (info.getLoc().isEmpty()) {
            holder.getTvLoc().setVisibility(View.GONE);
        } else {
            holder.getTvLoc().setVisibility(View.VISIBLE);
            holder.getTvLoc().setText(makeLabelBold(mContext.getString(R.string.generic_location_label_with_text, info.getLoc()), ":"));
        }

        // Profile image
        if (info.getFromPic().isEmpty()) {
            holder.getIvProfilePic().setVisibility(View.GONE);
        } else {
            UIUtil.setProfileImageView(mContext, info.getFromPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
            holder.getIvProfilePic().setVisibility(View.VISIBLE);
        }

        // Checkout
        holder.getLlCheckOut().setOnClickListener(wrapOnCheckoutMeetupClicked(item));
    }

    /**
     * Make all text before the first occurrence of separator into bold format.
     *
     * @param text the String whose label will be made bold
     * @param separator the String indicating when to stop making label bold
     * @return the updated SpannableString
     */
    @NonNull
    private SpannableString makeLabelBold(@NonNull String text, @NonNull String separator) {
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence of the separator counts. For "Title: A: B" only "Title" is
        // bolded. The span covers [0, index), so the separator itself stays in normal weight.
        int index = text.indexOf(separator);
        if (index == -1) { // Separator not found: leave the text without bold
            return spannableString;
        }
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the span would also be bold.
        // These strings are only set, never edited, so this does not show up here.
        int flag = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        spannableString.setSpan(boldSpan, 0, index, flag);
        return spannableString;
    }

    private void initHolderCeuCertificate(int position, ViewHolderCeuCertificateMsg holder) {
        MessageListAdapterItem item = getItem(position);
        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getButton().setVisibility(View.VISIBLE);
        holder.getButton().setOnClickListener(wrapOnViewCeuCertificateClicked(item));
        holder.getTvSharedText().setText(message.getCeuCertificateMessage());

        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Padding at the last item. First item is the last item.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }


    /**
     * Binds a meetup-reminder or arrived-at-meetup row. The button's listener and label are chosen
     * by the meetup reminder action string, and any action it does not recognise hides the button.
     */
    private void initHolderMeetupReminder(final int position, @NonNull ViewHolderMeetupReminderMsg holder) {
        MessageListAdapterItem item = getItem(position);
        Message chatItem = item.getChatMessage();
        // Rows without a chat message are left as they are. A recycled holder therefore keeps the
        // content of whatever row it showed before.
        if(chatItem == null) return;

        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.getIvProfilePic(),
                getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());

        // The button is made visible first because holders are recycled. Without this, a button
        // hidden for an earlier row would stay hidden.
        holder.getButton().setVisibility(View.VISIBLE);

        switch (item.getType()){
            // Types other than the three reminder kinds set no text, listener or label here. Only
            // the profile, name, timestamp and padding are refreshed for them.
            default: break;
            case MEETUP_REMINDER:
            case SPEAKER_MEETUP_REMINDER:
                holder.getTvSharedText().setText(TextUtil.INSTANCE.getHtmlText(chatItem.getMeetupReminderMessage()));
                // getMeetupReminderAction() is dereferenced directly, so this path needs it to be
                // non-null.
                if(chatItem.getMeetupReminderAction().equals("invite_attendees")){
                    final String eventID = chatItem.getEventID();
                    // The attendee lists are fetched only when "myself" is not cached for this
                    // event and neither list task is already running. This keeps repeated binds of
                    // the same row from starting duplicate fetches.
                    if (AttendeeDAO.getInstance().getMyself(eventID) == null &&
                            !GetAttendeeListTask.isExecutingForEvent(eventID) &&
                            !GetRecommendAttendeeListTask.isExecutingForEvent(eventID)) { // If attendee is not local at the moment, get it
                        GetAttendeeListTask.executeForEvent(eventID);
                        GetRecommendAttendeeListTask.executeForEvent(eventID);
                    }
                    // The click listener is chosen here, while the label is chosen in the switch
                    // below. A new action has to be added in both places, or it gets a label with
                    // no listener, or no label at all.
                    holder.getButton().setOnClickListener(wrapOnInviteAttendeesClicked(item));
                }
                else if(chatItem.getMeetupReminderAction().equals("see_whos_going") ||
                        chatItem.getMeetupReminderAction().equals("go_to_meetup") ||
                        chatItem.getMeetupReminderAction().equals("fill_missing_location") ||
                        chatItem.getMeetupReminderAction().equals("fill_missing_date")) {
                    holder.getButton().setOnClickListener(wrapOnGoToMeetupClicked(item));
                }
                else if(chatItem.getMeetupReminderAction().equals("send_welcome_message") ||
                        chatItem.getMeetupReminderAction().equals("send_message")) {
                    holder.getButton().setOnClickListener(wrapOnSendMessageClicked(item));
                }

                // An action not listed here hides the button. When that happens, any listener set
                // above does nothing visible.
                switch (chatItem.getMeetupReminderAction()){
                    default:
                        holder.getButton().setVisibility(View.GONE);
                        break;
                    case "invite_attendees":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_inviteAttendees));
                        break;
                    case "see_whos_going":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_seeWhosGoing));
                        break;
                    case "go_to_meetup":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_goToMeetup));
                        break;
                    case "fill_missing_location":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_setTentativeLocation));
                        break;
                    case "fill_missing_date":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_setTentativeDate));
                        break;
                    case "send_welcome_message":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_fireUpTheGroup));
                        break;
                    case "send_message":
                        // "send_message" is the only action whose label depends on whether the
                        // reminder is for a speaker meetup.
                        switch (item.getType()){
                            default:
                                holder.getButton().setLabel(mContext.getString(R.string.generic_getPeopleExcited));
                                break;
                            case SPEAKER_MEETUP_REMINDER:
                                holder.getButton().setLabel(mContext.getString(R.string.speakerMeetup_message_getSpeakersExcited));
                                break;
                        }
                        break;
                }
                break;
            case ARRIVED_AT_MEETUP:
                holder.getTvSharedText().setText(TextUtil.INSTANCE.getHtmlText(chatItem.getArrivedAtMeetupMessage()));
                holder.getButton().setOnClickListener(wrapOnGoToMeetupClicked(item));
                holder.getButton().setLabel(mContext.getString(R.string.privateMessage_meetup_arrived_button));
                break;
        }
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Position 0 is the only row that shows the extra padding view. Each branch sets the
        // visibility explicitly so that recycled holders are reset.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    /**
     * Binds a meeting-scheduler message. At most one of the sign-up, booked, cancelled, tips or
     * reminder branches applies, and each sets the visibility of both buttons and the sign-up
     * icon.
     */
    private void initHolderMeetingSchedulerMessage(final int position, @NonNull ViewHolderMeetingSchedulerMessages holder) {
        MessageListAdapterItem item = getItem(position);
        Message chatItem = item.getChatMessage();
        if(chatItem == null){
            return;
        }
        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.getIvPic(),
                getEventOrThreadID(item));
        holder.getTvName().setText(item.getAuthorName());
        if(chatItem.isMeetingSchedulerTipsMessage()){
            // Tips messages go through the list-aware HTML formatter. All other scheduler messages
            // have each "\n" turned into "<br/>" before Html.fromHtml, because HTML parsing would
            // otherwise collapse the newlines.
            CharSequence spanned = TextUtil.INSTANCE.formatHtmlContentWithListElement(chatItem.getMeetingSchedulerHtml());
            holder.getTvText().setText(spanned);
        }
        else {
            Spanned spanned = Html.fromHtml(BREAKLINE_REGEX.matcher(chatItem.getMeetingSchedulerHtml()).replaceAll("<br/>"));
            holder.getTvText().setText(spanned);
        }
        // This runs after setText, because it works on the text already in the view.
        WebViewActivity.makeLinkClickable(mContext, holder.getTvText());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        if(chatItem.isMeetingSchedulerSignUpMessage()){
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getBtn2().setVisibility(View.GONE);
            // A role of exactly "host" sends the user to their own block details. Any other role,
            // including an empty one, is treated as a participant.
            if(chatItem.getMeetingSchedulerRole().equals("host")){
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_goToMyMeeting));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
                holder.getIvSignup().setVisibility(View.GONE);
            }
            else{
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_grabMySpot));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerHostListClicked(item));
                holder.getIvSignup().setVisibility(View.VISIBLE);
            }
        }
        else if(chatItem.isMeetingSchedulerBookedMessage()){
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
            holder.getBtn1().setLabel(mContext.getString(R.string.generic_viewMeeting));
            if(chatItem.getMeetingSchedulerRole().equals("host")){
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
            }
            else {
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMeetingDetailsClicked(item));
            }
        }
        else if(chatItem.isMeetingSchedulerCancelledMessage()){
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
            // Only a cancel type of "host_cancel" offers rescheduling. Every other cancel type
            // leads to meeting management.
            if(chatItem.getMeetingSchedulerCancelType().equals("host_cancel")){
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_rescheduleMeeting));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerHostScheduleClicked(item));
            }
            else{
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_manageMeetings));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
            }
        }
        else if(chatItem.isMeetingSchedulerTipsMessage()){
            holder.getBtn1().setVisibility(View.GONE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
        }
        else if(chatItem.isMeetingSchedulerReminderMessage()){
            // Unlike the other branches, btn2 is not set until the location check below.
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getIvSignup().setVisibility(View.GONE);
            if(chatItem.getMeetingSchedulerRole().equals("host")){
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_viewScheduledMeetings));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
            }
            else {
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_viewScheduledMeeting));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMeetingDetailsClicked(item));
            }

            // The join button appears only for a non-empty location whose type is anything other
            // than "physical". For example, an online link shows "Join meeting", and a room name
            // marked physical shows nothing.
            if(!chatItem.getMeetingSchedulerLocation().isEmpty() && !chatItem.getMeetingSchedulerLocationType().equals("physical")){
                holder.getBtn2().setVisibility(View.VISIBLE);
                holder.getBtn2().setLabel(mContext.getString(R.string.meetingScheduler_joinMeeting));
                holder.getBtn2().setOnClickListener(wrapOnGoToMeetingSchedulerMeetingClicked(item));
            }
            else{
                holder.getBtn2().setVisibility(View.GONE);
            }
        }
        else{
            holder.getBtn1().setVisibility(View.GONE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
        }
    }

    /**
     * Binds an event-board poll card. The label follows a fixed order: the author sees results,
     * then a user who has already voted sees results, and otherwise the label asks for a vote.
     */
    private void initHolderEbbPoll(int position, @NonNull ViewHolderEbbPoll holder){
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if(ebbMessage == null) return;
        EbbPollSpecialInfo info = ebbMessage.getEbbPollSpecialInfo();
        // A null response count counts as 0. A null current-user response counts as "", which
        // means the user has not voted.
        int responseCount = item.getEbbPollResponseCount() != null
                ? ParsingUtil.stringToInt(item.getEbbPollResponseCount()) : 0;
        String currentUserResponse = item.getEbbPollCurrentUserResponse() != null
                ? item.getEbbPollCurrentUserResponse() : "";
        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        // The author gets a fixed "you created a poll" body instead of the message body.
        if (ebbMessage.getIsMyself()) {
            holder.getTvBody().setVisibility(View.VISIBLE);
            holder.getTvBody().setText(mContext.getString(R.string.ebb_poll_you_created_a_poll));
            holder.getBtnVote().setLabel(mContext.getString(R.string.generic_see_results));
        }
        else if (!currentUserResponse.isEmpty()) {
            if (!ebbMessage.getBody().isEmpty()) {
                holder.getTvBody().setVisibility(View.VISIBLE);
                holder.getTvBody().setText(ebbMessage.getBody());
            } else {
                holder.getTvBody().setVisibility(View.GONE);
            }
            holder.getBtnVote().setLabel(mContext.getString(R.string.generic_see_results));
        }
        else {
            if (!ebbMessage.getBody().isEmpty()) {
                holder.getTvBody().setVisibility(View.VISIBLE);
                holder.getTvBody().setText(ebbMessage.getBody());
            } else {
                holder.getTvBody().setVisibility(View.GONE);
            }

            // The count is shown in the label only from 5 responses upward. For example, 4
            // responses shows the generic title and 5 shows the count.
            if (responseCount >= 5) {
                String voteBtnText = mContext.getString(R.string.ebb_poll_topic_message, responseCount);
                holder.getBtnVote().setLabel(voteBtnText);
            } else {
                holder.getBtnVote().setLabel(mContext.getString(R.string.EBBPollCell_buttonTitle));
            }
        }

        // An empty poll number leaves the title without a number prefix.
        if (info.getPollNumber().isEmpty()) {
            holder.getTvPollTitle().setText(info.getTitle());
        } else {
            holder.getTvPollTitle().setText(mContext.getString(R.string.ebb_poll_title_with_number, info.getPollNumber(), info.getTitle()));
        }
        if(info.getHelpText().isEmpty()) {
            holder.getTvHelpText().setVisibility(View.GONE);
        } else {
            holder.getTvHelpText().setVisibility(View.VISIBLE);
            holder.getTvHelpText().setText(info.getHelpText());
        }

        // The old option views are cleared first. Otherwise, rebinding a recycled holder would add
        // the options again below the previous ones.
        holder.getLlOptions().removeAllViews();
        for (Map<String, Object> answer: info.getOptions()) {
            // Each option is shown as a bullet followed by its "text" value, or by nothing when
            // that key is missing.
            String option = "\u2022 " + ParsingUtil.safeGetStr(answer, "text", "");
            TextView v = new TextView(mContext);
            v.setText(option);
            v.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
            v.setTextSize(15f);
            // The 2dp value is converted to pixels per option and used as the top and bottom
            // margin.
            int normalPadding = UIUtil.dpToPixel(mContext, 2);
            UIUtil.setMargin(v, 0, normalPadding, 0, normalPadding);
            holder.getLlOptions().addView(v);
        }
        holder.getBtnVote().setOnClickListener(wrapOnEbbPollActionBtnClicked(item));
    }

    /**
     * Binds a poll-response notice. The body text depends on whether there is a poll number and
     * whether the body starts with "+".
     */
    private void initHolderEbbPollAnswer(int position, @NonNull ViewHolderEbbPollAnswer holder){
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if(ebbMessage == null) return;
        EbbPollSpecialInfo info = ebbMessage.getEbbPollSpecialInfo();

        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        // A count of 0, which also covers an unparsable answer count, is raised to 1. This way the
        // singular plural form is used instead of a "0 responses" text.
        int count = ParsingUtil.stringToInt(info.getAnswerCount());
        if (count == 0) count = 1;

        if (info.getPollNumber().isEmpty()) {
            holder.getTvBody().setText(ebbMessage.getBody());
        } else if (ebbMessage.getBody().startsWith("+")) {
            holder.getTvBody().setText(mContext.getResources().getString(R.string.ebb_poll_response_text_with_number, info.getPollNumber(), info.getTitle()));
        } else {
            String formatString = mContext.getResources().getQuantityString(R.plurals.ebb_poll_response_text_with_count, count);
            // The format arguments are the count, then the poll number, then the title, in the
            // order the plural resource expects.
            holder.getTvBody().setText(String.format(formatString, count, info.getPollNumber(), info.getTitle()));
        }
        holder.getTvSeeResults().setOnClickListener(wrapOnEbbPollActionBtnClicked(item));
    }

    /**
     * Binds a community poll card. Its button style, tint and label depend on whether the user is
     * the author, has already voted, or still has to act.
     */
    private void initHolderCommunityPoll(int position, @NonNull ViewHolderCommunityPoll holder){
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if(ebbMessage == null) return;
        EbbPollSpecialInfo info = ebbMessage.getEbbPollSpecialInfo();

        if(ebbMessage.getIsOld()) {
            holder.getNewTag().setVisibility(View.GONE);
        } else {
            holder.getNewTag().setVisibility(View.VISIBLE);
        }
        // The career-tips system poll for this event is shown as posted in career tips instead of
        // under its author. This check is skipped when there is no event ID.
        if (mEventID != null && info.getPollID().equals(EventUtil.getCareerTipsSystemPollId(mEventID))) {
            holder.getTvAuthor().setText(mContext.getString(R.string.ebb_poll_inCareerTips));
        } else {
            holder.getTvAuthor().setText(ebbMessage.getAuthorName());
        }
        holder.getTvTime().setText(ebbMessage.getRelativeDateTime(mContext));
        holder.getTvPollTitle().setText(info.getTitle());

        int responseCount = item.getEbbPollResponseCount() != null
                ? ParsingUtil.stringToInt(item.getEbbPollResponseCount()) : 0;
        String currentUserResponse = item.getEbbPollCurrentUserResponse() != null
                ? item.getEbbPollCurrentUserResponse() : "";

        // The author and a user who has voted both get an outlined button that opens the
        // answered-poll flow. Only the plural resource differs between them.
        if(ebbMessage.getIsMyself()) {
            holder.getTvBtnAction().setStyle(IxsarenButton.Style.Outlined);
            holder.getTvBtnAction().setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setLabel(mContext.getResources().getQuantityString(R.plurals.ebb_poll_see_responses,
                    responseCount,
                    responseCount));
            holder.getTvBtnAction().setOnClickListener(wrapOnAnsweredCommunityPollActionBtnClicked(item));
        }
        else if (!currentUserResponse.isEmpty()) {
            holder.getTvBtnAction().setStyle(IxsarenButton.Style.Outlined);
            holder.getTvBtnAction().setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setLabel(mContext.getResources().getQuantityString(R.plurals.ebb_poll_see_responses_voted,
                    responseCount,
                    responseCount));
            holder.getTvBtnAction().setOnClickListener(wrapOnAnsweredCommunityPollActionBtnClicked(item));
        } else {
            // A user who has not voted gets a contained button. Its label asks them to join the
            // topic when the original topic requires a response first.
            holder.getTvBtnAction().setStyle(IxsarenButton.Style.Contained);
            // The career-tips form counts only for a non-thread message whose poll is not the
            // event's own career-tips system poll.
            if (item.getEbbPollOriginalTopic() != null &&
                    (item.getEbbPollOriginalTopic().shouldShowResponseRequiredPopup() ||
                            (item.getEbbPollOriginalTopic().shouldShowCareerTipsPollForm()
                                    && !item.getEbbMessage().getIsThread()
                                    && !item.getEbbMessage().getEbbPollSpecialInfo().getPollID().equals(EventUtil.getCareerTipsSystemPollId(item.getEbbPollOriginalTopic().getEventID())))
                    )) {
                holder.getTvBtnAction().setLabel(mContext.getString(R.string.ebb_poll_joinTopic));

            } else if (responseCount >= 5) {
                String voteBtnText = mContext.getString(R.string.ebb_poll_topic_message, responseCount);
                holder.getTvBtnAction().setLabel(voteBtnText);
            } else {
                holder.getTvBtnAction().setLabel(mContext.getString(R.string.poll_created_message_header));
            }
            // The tint is set after the style, on every branch, so that a recycled holder does not
            // keep the outlined colours.
            holder.getTvBtnAction().setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setSpecializedContentColor(IxsarenButton.Tint.White);
            holder.getTvBtnAction().setOnClickListener(wrapOnUnansweredCommunityPollActionBtnClicked(item));
        }

        if(info.getHelpText().isEmpty()) {
            holder.getTvHelpText().setVisibility(View.GONE);
        } else {
            holder.getTvHelpText().setVisibility(View.VISIBLE);
            holder.getTvHelpText().setText(info.getHelpText());
        }
    }

    /**
     * Binds an attendance or speaker badge message. Other types leave the bubble, title, text and
     * button colours as they were on the recycled holder.
     */
    private void initHolderBadge(int position, @NonNull ViewHolderBadgeMessage holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.getIvProfilePic(),
                getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        // Clipping to the outline keeps the button's background inside its shape.
        holder.getLlButton().setClipToOutline(true);

        switch (item.getType()) {
            case ATTENDANCE_BADGE:
                holder.getLlChatBubble().setBackgroundResource(R.drawable.attendance_badge_background);
                holder.getTvTitle().setText(R.string.viralSharing_communityBoard_mostFollowers_title);
                holder.getTvText().setText(R.string.attendanceBadge_messageText);
                holder.getLlButton().setBackgroundResource(R.drawable.border_rectangle_interactive50);
                holder.getTvButtonText().setTextColor(mContext.getResources().getColor(R.color.interactive_50, null));
                break;
            case SPEAKER_BADGE:
                holder.getLlChatBubble().setBackgroundResource(R.drawable.speaker_badge_background);
                holder.getTvTitle().setText(R.string.speakerBadge_messageTitle);
                holder.getTvText().setText(R.string.speakerBadge_messageText);
                holder.getLlButton().setBackgroundResource(R.drawable.border_rectangle_info50);
                holder.getTvButtonText().setTextColor(mContext.getResources().getColor(R.color.info_50, null));
                break;
        }

        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        holder.getLlButton().setOnClickListener(wrapOnViewMyBadgeClicked(item));
    }

    // -----------------------------------------------------------------------------------
    // region: PUBLICS
    // -----------------------------------------------------------------------------------

    /**
     * An interface to know when particular activities inside the job post message items.
     */
    public interface JobPostNotifInteractionHandler {
        /**
         * Called with the whole list item whose send-message action was tapped.
         */
        void onSendAMessageClicked(@NonNull MessageListAdapterItem item);
        /**
         * Receives only the topic message of the tapped row, not the list item.
         */
        void onViewCandidateInfoClicked(@NonNull TopicMessage ebbMessage);
        /**
         * Called with the list item whose interested-profile view was tapped.
         */
        void onViewJobPostInterestedProfileClicked(@NonNull MessageListAdapterItem item);
    }
    // endregion: PUBLICS


    // -----------------------------------------------------------------------------------
    // region: ITEM BINDERS
    // -----------------------------------------------------------------------------------

    private void initHolderCenterMsgWithButton(int position, ViewHolderCenterMsgWithButton holder) {
        MessageListAdapterItem item = getItem(position);
        switch (item.getType()) {
            case ADD_VOLUNTEER:
                // Without a chat message there is nothing to show; the method returns before the
                // timestamp and padding are set, so a recycled holder keeps its previous values.
                if (item.getChatMessage() == null) {
                    return;
                }
                holder.getTvTitle().setText(item.getChatMessage().getAddVolunteerTitle());
                holder.getTvText().setText(item.getChatMessage().getAddVolunteerText());

                // Matching is exact and case-sensitive. An unknown volunteer type leaves the
                // button's label and listener as they were from any earlier binding of this
                // holder.
                if (item.getChatMessage().getAddVolunteerType().equals("checkin_staff")) {
                    // Add check-in staff
                    holder.getButton().setLabel(mContext.getString(R.string.addVolunteers_messageButton_checkin));
                    holder.getButton().setOnClickListener(wrapOnGoToVolunteerToolsButtonClicked(item));

                } else if (item.getChatMessage().getAddVolunteerType().equals("community_moderator")) {
                    // Add community moderators
                    holder.getButton().setLabel(mContext.getString(R.string.addVolunteers_messageButton_community));
                    holder.getButton().setOnClickListener(wrapOnGoToVolunteerToolsButtonClicked(item));

                } else if (item.getChatMessage().getAddVolunteerType().equals("session_moderator")) {
                    // Add session moderators
                    holder.getButton().setLabel(mContext.getString(R.string.addVolunteers_messageButton_session));
                    holder.getButton().setOnClickListener(wrapOnGoToVolunteerToolsButtonClicked(item));

                }
                break;
            default:
                break;
        }
        // set time
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Must handle padding for first item
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderJobOpeningBanner(int position, ViewHolderJobOpeningBanner holder) {
        // Non-candidates get the recruiter banner and job candidates get the career-tips banner;
        // each branch sets icon, texts, button label and listener so nothing leaks between
        // bindings.
        if (!mIsJobCandidate) {
            // set custom icon
            holder.getWbBanner()
                    .getAccessor()
                    .setCustomIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_briefcase));

            // set banner text
            if (mEventID != null && EventUtil.getHasClickedWantedToPostAJob(mEventID)) {
                holder.getWbBanner().getAccessor().setTitle(mContext.getString(R.string.JobOpening_banner_alreadyPostJob));
                holder.getWbBanner().getAccessor().setBody(mContext.getString(R.string.jobOpening_banner_discoverCandidates));
            } else {
                holder.getWbBanner().getAccessor().setTitle(mContext.getString(R.string.JobOpening_banner_lookForJob));
                holder.getWbBanner().getAccessor().setBody(mContext.getString(R.string.jobOpening_banner_conferences));
            }
            holder.getWbBanner().getAccessor().setBtnText(mContext.getString(R.string.jobOpening_banner_title));

            // set click listener
            holder.getWbBanner().getAccessor().setBtnClickListener(v -> wrapOnGoToJobSeekersListClicked());
        } else {
            // Job seeker view banner

            // set custom icon
            holder.getWbBanner()
                    .getAccessor()
                    .setCustomIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_cubes_stacked));

            // set banner text
            holder.getWbBanner().getAccessor().setTitle(mContext.getString(R.string.jobSeeker_infoBannerTitle));
            holder.getWbBanner().getAccessor().setBody(mContext.getString(R.string.jobSeeker_infoBannerBody));
            holder.getWbBanner().getAccessor().setBtnText(mContext.getString(R.string.jobSeeker_infoBannerCTATitle));

            // set click listener
            holder.getWbBanner().getAccessor().setBtnClickListener(v -> wrapOnGoToCareerTipsClicked());
        }
    }

    private void initHolderJobCandidatePreview(int position, ViewHolderJobCandidatePreview holder) {
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        // Job candidate rows need the topic message for their data, so an item without one is not
        // bound.
        if (ebbMessage == null) {
            return;
        }
        JobCandidateSpecialInfo jobCandidateSpecialInfo = ebbMessage.getJobCandidateSpecialInfo();

        // chip new (at the corner) need to show/hide
        if (ebbMessage.getIsOld()) {
            holder.getWlNew().setVisibility(View.GONE);
        } else {
            holder.getWlNew().setVisibility(View.VISIBLE);
        }

        // pic, name
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvPic(), getEventOrThreadID(item));
        // The special info is used without a null check, so a topic message on this row type is
        // expected to always carry candidate info.
        holder.getTvName().setText(ProfileUtil.joinFirstAndLastNames(jobCandidateSpecialInfo.getCandidateFirstName(), jobCandidateSpecialInfo.getCandidateLastName()));

        // aff
        String candidateAff = jobCandidateSpecialInfo.getCandidateAff();
        // An empty affiliation or education hides its whole row instead of showing a blank label.
        if (candidateAff.isEmpty()) {
            holder.getLlAff().setVisibility(View.GONE);
        } else {
            holder.getLlAff().setVisibility(View.VISIBLE);
            holder.getTvAff().setText(candidateAff);
        }

        // edu
        String candidateEdu = jobCandidateSpecialInfo.getCandidateEdu();
        if (candidateEdu.isEmpty()) {
            holder.getLlEdu().setVisibility(View.GONE);
        } else {
            holder.getLlEdu().setVisibility(View.VISIBLE);
            holder.getTvEdu().setText(candidateEdu);
        }

        // interesteds
        holder.getTvInterest().setText(TextUtils.join(", ", jobCandidateSpecialInfo.getCandidateInterest()));

        // CTAs
        if (ebbMessage.getIsMyself()) {
            // my job candidate profile
            holder.getWbMessage().setLabel(mContext.getString(R.string.generic_edit));
            holder.getWbMessage().setOnClickListener(wrapOnJobCandidateEditBtnClicked(item));

        } else {
            holder.getWbMessage().setLabel(mContext.getString(R.string.generic_message));
            holder.getWbMessage().setOnClickListener(wrapOnJobCandidateMessageBtnClicked(item));
        }

        // Tapping anywhere on the card does the same as the View Details button.
        holder.getRlRoot().setOnClickListener(wrapOnJobCandidateViewDetailsBtnClicked(item));
        holder.getWbViewDetails().setOnClickListener(wrapOnJobCandidateViewDetailsBtnClicked(item));
    }

    private void initHolderTriviaMessage(int position, ViewHolderTriviaMessage holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvSharedText().setText(item.getChatMessage().getTriviaText());
        holder.getTvSharedText().setTextColor(mContext.getColor(R.color.on_surface_50));

        // Trivia actions are matched ignoring case. Any other action hides the button and clears
        // its listener so a recycled holder cannot fire a stale action.
        if (item.getChatMessage().getTriviaAction().equalsIgnoreCase("join")) {
            holder.getButton().setVisibility(View.VISIBLE);
            holder.getButton().setLabel(mContext.getString(R.string.trivia_joinTheGame));
            holder.getButton().setOnClickListener(wrapOnTriviaBtnClicked(item));

        } else if (item.getChatMessage().getTriviaAction().equalsIgnoreCase("view_winners")) {
            holder.getButton().setVisibility(View.VISIBLE);
            holder.getButton().setLabel(mContext.getString(R.string.icebreakerContest_post_contest_view_winners));
            holder.getButton().setOnClickListener(wrapOnTriviaBtnClicked(item));

        } else {
            holder.getButton().setVisibility(View.GONE);
            holder.getButton().setOnClickListener(null);
        }

        // Same padding rule as the other binders: only position 0 shows the padding view and all
        // others reset it to GONE for recycled holders.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderPopularPolls(int position, ViewHolderPopularPollsMessage holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Must handle padding for first item
        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        holder.getViewPollsBtn().setOnClickListener(wrapOnViewTopCommunityPollsBtnCLicked(item));
    }

    private void initHolderAcademyWorkshopCampaign(int position, ViewHolderAcademyWorkshopCampaign holder) {
        MessageListAdapterItem item = getItem(position);
        Message chatMessage = item.getChatMessage();
        if (chatMessage == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvTitle().setText(chatMessage.getTitle());
        holder.getTvSharedText().setText(chatMessage.getText());
        holder.getButton().setOnClickListener(wrapOnEmailMeTheScheduleBtnClicked(item));

        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderMeetingSpacesMsgWithViewMeetingBtn(int position, ViewHolderMeetingSpacesBookedReservationMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());
        // The button itself is passed along with the item so the click handler can act on that
        // view.
        holder.getButton().setOnClickListener(wrapViewMeetingBtnClicked(item, holder.getButton()));
    }

    private void initHolderMeetingSpacesLiveMsg(int position, ViewHolderMeetingSpacesLiveMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());
        holder.getButton().setOnClickListener(wrapGrabASpaceBtnClicked(item));
    }

    private void initHolderMeetingSpacesMsgResStartingSoon(int position, ViewHolderMeetingSpacesResStartingSoonMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());
        holder.getTvLocation().setText(item.getMeetingSpacesMsgLocation());
        holder.getTvTime().setText(item.getMeetingSpacesMsgResStartingSoonTime());
        holder.getButton().setOnClickListener(wrapViewMeetingBtnClicked(item, holder.getButton()));
    }

    private void initHolderMeetingSpacesMsgPendingInvitation(int position, ViewHolderMeetingSpacesPendingInvitationMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());

        // Reserver's message (optional)
        int visibility = (item.getMeetingSpacesReserverMsg().isEmpty()) ? View.GONE : View.VISIBLE;
        holder.getLlMsgFromReserver().setVisibility(visibility);
        holder.getTvMsgFromReserverTitle().setText(
                mContext.getString(R.string.meetingSpaces_message_note_messageFrom, item.getMeetingSpacesReserverName())
        );
        holder.getTvReserverInvitationMsg().setText(item.getMeetingSpacesReserverMsg());

        // Message the reserver link
        String msgReserverLinkText = mContext.getString(R.string.meetingSpaces_message_button_messageReserver, item.getMeetingSpacesReserverName());
        holder.getTvMessageReserver().setText(msgReserverLinkText);
        holder.getTvMessageReserver().setOnClickListener(wrapMessageReserverBtnClicked(item));

        // underline text
        SpannableString str1 = new SpannableString(msgReserverLinkText);
        str1.setSpan(new UnderlineSpan(),0,str1.length(), 0);
        holder.getTvMessageReserver().setText(str1);

        // Actions
        holder.getBtnViewMeeting().setOnClickListener(wrapViewMeetingBtnClicked(item, holder.getBtnViewMeeting()));
        // As with View Meeting, the accept handler also receives its own button.
        holder.getBtnAccept().setOnClickListener(wrapAcceptInvitationBtnClicked(item, holder.getBtnAccept()));
    }

    private void initHolderMeetingSpacesMsgCancelledReservation(int position, ViewHolderMeetingSpacesCancelledReservationMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());

        // Reserver's message (optional)
        int visibility = (item.getMeetingSpacesReserverMsg().isEmpty()) ? View.GONE : View.VISIBLE;
        holder.getLlMsgFromReserver().setVisibility(visibility);
        holder.getTvMsgFromReserverTitle().setText(
                mContext.getString(R.string.meetingSpaces_message_note_messageFrom, item.getMeetingSpacesReserverName())
        );
        holder.getTvReserverCancellationMsg().setText(item.getMeetingSpacesReserverMsg());

        // Message the reserver link
        String msgReserverLinkText = mContext.getString(R.string.meetingSpaces_message_button_messageReserver, item.getMeetingSpacesReserverName());
        holder.getTvMessageReserver().setText(msgReserverLinkText);
        holder.getTvMessageReserver().setOnClickListener(wrapMessageReserverBtnClicked(item));

        // underline text
        SpannableString str1 = new SpannableString(msgReserverLinkText);
        str1.setSpan(new UnderlineSpan(),0,str1.length(), 0);
        holder.getTvMessageReserver().setText(str1);
    }

    private void initHolderExhibitorTriviaWinnerMsg(int position, ViewHolderExhibitorTriviaWinnerMsg holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        holder.getBinding().tvUserName.setText(item.getAuthorName());
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());
        // The banner background takes its color from the branding color string in the message.
        holder.getBinding().ivBanner.setBackground(new ColorDrawable(ParsingUtil.stringToColorInt(item.getChatMessage().getExhibitorTriviaBrandingColor())));
        holder.getBinding().tvTitle.setText(item.getChatMessage().getTitle());
        holder.getBinding().tvMessage.setText(item.getChatMessage().getMessageText());

        // buttons
        holder.getBinding().btnViewGame.setOnClickListener(wrapOnExhibitorTriviaWinnerViewGameBtnClicked(item));
        holder.getBinding().btnMessageExhibitor.setOnClickListener(wrapOnExhibitorTriviaWinnerMessageExhibitorBtnClicked(item));
    }

    private void initHolderMarketingWebinarMsg(int position, ViewHolderMarketingWebinarMsg holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        // clear previous generated webinar views to avoid dup
        holder.getBinding().llTemplatesList.removeAllViews();

        // basic info
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        // The name shown here comes from the webinar payload, not from the item's author name used
        // by the other binders.
        holder.getBinding().tvUserName.setText(item.getChatMessage().getMarketingWebinarAuthor());
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());

        // header
        String header = item.getChatMessage().getMarketingWebinarHeader();
        // The header is parsed as HTML so server-side markup is shown formatted.
        holder.getBinding().tvHeader.setText(Html.fromHtml(header, Html.FROM_HTML_MODE_LEGACY));

        // populate webinar list
        for (Map<String, Object> topic: item.getChatMessage().getMarketingWebinarTopics()) {
            View templateView = inflateWebinarTemplate(topic, holder.getBinding().llTemplatesList);
            holder.getBinding().llTemplatesList.addView(templateView);
        }

        // explore more button
        holder.getBinding().btnExploreWebinars.setOnClickListener(wrapOnMarketingWebinarExploreMoreBtnClicked(item));
    }

    private void initHolderJobSeekerMeetupBanner(ViewHolderJobSeekerMeetupBanner holder) {
        holder.getBinding().wbCreateMyOwn.setOnClickListener(wrapOnJobSeekerMeetupBannerCreateMyOwnBtnClicked());
        holder.getBinding().wbGoToMeetups.setOnClickListener(wrapOnJobSeekerMeetupBannerGoToMeetupsBtnClicked());
    }

    /**
     * Builds one row for a webinar topic. Missing keys fall back to defaults: an empty icon URL
     * shows the placeholder drawable, an empty name shows blank text, and a missing bullet list
     * yields a row with no description lines.
     */
    private View inflateWebinarTemplate(Map<String, Object> topic, LinearLayout parent) {
        // Inflated with attachToParent false so the caller decides when to add it; the parent is
        // still passed so the root's layout params are resolved against the LinearLayout.
        ItemMarketingWebinarTemplateBinding binding = ItemMarketingWebinarTemplateBinding.inflate(mLayoutInflater, parent, false);

        // populate
        String iconUrl = ParsingUtil.safeGetStr(topic, "icon_image", "");
        UIUtil.setImageView(mContext, iconUrl, R.drawable.ixsaren_image_placeholder, binding.ivIcon);
        binding.tvTopic.setText(ParsingUtil.safeGetStr(topic, "name", ""));

        // insert bullet
        for (String s: ParsingUtil.safeGetArray(topic, "bullet_point_description", new ArrayList<String>())) {
            // Each bullet string is parsed as HTML, so inline markup in the description renders as
            // styled text rather than literal tags.
            Spanned sp = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
            SpannableString spannableString = new SpannableString(sp);
            // The bullet gap is 8dp converted to pixels for the current density; for example on a
            // 3x screen this is 24 pixels.
            int padding = UIUtil.dpToPixel(mContext, 8);
            int bulletColour = mContext.getColor(R.color.on_surface_60);
            BulletSpan bulletSpan = new BulletSpan(padding, bulletColour);
            // The span covers the whole line, from 0 to its length, so exactly one bullet is drawn
            // per description entry.
            spannableString.setSpan(bulletSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            // inflate text and inject bullet
            TextView description = new TextView(mContext);
            description.setText(spannableString);
            // setTextSize with one argument is in scale-independent pixels, so this follows the
            // user's font scale.
            description.setTextSize(13);
            description.setTextColor(mContext.getColor(R.color.on_surface_60));
            binding.llDescriptionList.addView(description);
        }

        // CTA button
        binding.btnViewSchedule.setOnClickListener(wrapOnMarketingWebinarBtnClicked(ParsingUtil.safeGetStr(topic, "topic_url", "")));

        return binding.getRoot();
    }

    private void initHolderThankOrganizerMsg(int position, ViewHolderThankOrganizerMsg holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        holder.getBinding().tvUserName.setText(item.getAuthorName());
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());
        holder.getBinding().tvTitle.setText(item.getChatMessage().getThankOrganizerTitle());
        holder.getBinding().tvSubtitle.setText(item.getChatMessage().getThankOrganizerSubtitle());

        // buttons
        holder.getBinding().btnThankOrganizer.setOnClickListener(wrapOnThankOrganizerClicked(item));
    }

    // endregion: ITEM BINDERS


    // -----------------------------------------------------------------------------------
    // region: WRAPS - CALLED INSIDE ITEM BINDERS
    // -----------------------------------------------------------------------------------

    private View.OnClickListener wrapOnJobPostSendAMessageClicked(MessageListAdapterItem item) {
        // The handler is read from the holder when the click happens, not when the row is bound,
        // so a handler set or cleared later still takes effect. A null handler makes the click do
        // nothing.
        return v -> {
            JobPostNotifInteractionHandler jobPostNotifInteractionHandler = mHandler.jobPostNotifInteractionHandler;
            if (jobPostNotifInteractionHandler != null) {
                jobPostNotifInteractionHandler.onSendAMessageClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnJobPostViewCandidateInfoClicked(TopicMessage ebbMessage) {
        // The handler is looked up at click time; when it is null the click is ignored.
        return v -> {
            JobPostNotifInteractionHandler jobPostNotifInteractionHandler = mHandler.jobPostNotifInteractionHandler;
            if (jobPostNotifInteractionHandler != null) {
                jobPostNotifInteractionHandler.onViewCandidateInfoClicked(ebbMessage);
            }
        };
    }

    private View.OnClickListener wrapOnViewJobPostInterestedProfileClicked(MessageListAdapterItem item) {
        // The handler is looked up at click time; when it is null the click is ignored.
        return v -> {
            JobPostNotifInteractionHandler jobPostNotifInteractionHandler = mHandler.jobPostNotifInteractionHandler;
            if (jobPostNotifInteractionHandler != null) {
                jobPostNotifInteractionHandler.onViewJobPostInterestedProfileClicked(item);
            }
        };
    }

    // endregion: WRAPS - CALLED INSIDE ITEM BINDERS


    public interface MeetingNotifInteractionHandler {
        void onViewMeetingDetailsButtonClicked(@NonNull MessageListAdapterItem message);
        void onViewMeetingAgendaButtonClicked(@NonNull MessageListAdapterItem message);
        void onViewMeetingRecipientProfileClicked(@NonNull MessageListAdapterItem message);
    }

    public interface CarpoolNotifInteractionHandler {
        void onViewCarpoolDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    public interface JobPostInteractionHandler {
        void onInterestedBtnClicked(@NonNull MessageListAdapterItem message);

        void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem message, @NonNull List<Map<String, Object>> attendees);
    }

    public interface SessionQAMsgHandler {
        void onSessionQAQuestionClicked(@NonNull MessageListAdapterItem message);

        void onEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem message);

        void onHideSwitchClicked(@NonNull MessageListAdapterItem message);

        void onPinSwitchClicked(@NonNull MessageListAdapterItem message);

        void onMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem message);

        void onUpVoteBtnClicked(@NonNull MessageListAdapterItem message);
    }

    public interface AnnouncementInteractionHandler {
        void onPreviewClicked(@NonNull MessageListAdapterItem message);
    }

    public interface HangoutNotifInteractionHandler {
        void onViewHangoutDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    public interface RelconfNotifInteractionHandler {
        void onViewRelconfDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    public interface TopicInvitationNotifInteractionHandler {
        void onViewTopicInvitationDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    /**
     * The notification "view details" wrappers below all follow one pattern. Each captures the
     * message at bind time and forwards only if its handler group is set.
     */
    private View.OnClickListener wrapOnViewTopicInvitationDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.topicInvitationNotifInteractionHandler != null) {
                mHandler.topicInvitationNotifInteractionHandler.onViewTopicInvitationDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewRelconfDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.relconfNotifInteractionHandler != null) {
                mHandler.relconfNotifInteractionHandler.onViewRelconfDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewCarpoolDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.carpoolNotifInteractionHandler != null) {
                mHandler.carpoolNotifInteractionHandler.onViewCarpoolDetailsButtonClicked(message);
            }
        };
    }

    /**
     * Meeting recipient, agenda and details taps all go to the same meeting handler group. Leaving
     * that group unset turns off all three buttons together.
     */
    private View.OnClickListener wrapOnViewMeetingRecipientProfileClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.meetingNotifInteractionHandler != null) {
                mHandler.meetingNotifInteractionHandler.onViewMeetingRecipientProfileClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewMeetingAgendaButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.meetingNotifInteractionHandler != null) {
                mHandler.meetingNotifInteractionHandler.onViewMeetingAgendaButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewMeetingDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.meetingNotifInteractionHandler != null) {
                mHandler.meetingNotifInteractionHandler.onViewMeetingDetailsButtonClicked(message);
            }
        };
    }

    /**
     * The interactions object is captured at bind time and passed through unchanged, so the
     * handler sees the state from the last bind.
     */
    private View.OnClickListener wrapOnArticleSharingPreviewClicked(MessageListAdapterItem message, TopicMessageInteractions topicMessageInteraction) {
        return view -> {
            if (mHandler.articleSharingInteractionHandler != null) {
                mHandler.articleSharingInteractionHandler.onArticleSharingPeviewClicked(message, topicMessageInteraction);
            }
        };
    }

    private View.OnClickListener wrapOnAnnouncementPreviewClicked(MessageListAdapterItem message){
        return view -> {
            if(mHandler.announcementInteractionHandler != null) {
                mHandler.announcementInteractionHandler.onPreviewClicked(message);
            }
        };
    }

    /**
     * Profile taps from this overload are never tracked.
     */
    private View.OnClickListener wrapOnProfilePicClicked(MessageListAdapterItem message) {
        return wrapOnProfilePicClicked(message, null);
    }

    /**
     * typeOfPage controls only tracking. When it is null the profile tap is still forwarded to the
     * handler, but no profile-view event is recorded. Tracking runs even when no basic handler is
     * set.
     */
    private View.OnClickListener wrapOnProfilePicClicked(MessageListAdapterItem message, @Nullable String typeOfPage) {
        return view -> {
            if (mHandler.basicMessageInteractionHandler != null) {
                mHandler.basicMessageInteractionHandler.onProfilePicClicked(message);
            }
            if (typeOfPage != null) {
                Tracking.GATrackProfile("view_profile_detail_click", typeOfPage);
            }
        };
    }

    private View.OnClickListener wrapOnImageClicked(MessageListAdapterItem message) {
        return view -> onImageClicked(message);
    }

    /**
     * Image and video taps are forwarded only when there is something to open. A message with an
     * empty full URL that is not flagged as video is ignored, so a tap on a placeholder never
     * reaches the handler.
     */
    private void onImageClicked(MessageListAdapterItem message) {
        // An empty full URL is read as "no image". getFullUrl() must therefore not return null, or
        // this line throws.
        boolean isImage = !message.getFullUrl().isEmpty();
        boolean isVideo = message.getIsVideoMessage();
        // Both flags are checked because a video message may carry no full URL, and it should
        // still open.
        if (!isImage && !isVideo) {
            return;
        }

        if (mHandler.basicMessageInteractionHandler != null) {
            mHandler.basicMessageInteractionHandler.onImageClicked(message);
        }
    }

    private View.OnClickListener wrapOnShareBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.basicMessageInteractionHandler != null) {
                mHandler.basicMessageInteractionHandler.onShareBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnGoingRideShareBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onGoingBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnUnGoingRideShareBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onUngoingBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnLikeBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.articleSharingInteractionHandler != null) {
                mHandler.articleSharingInteractionHandler.onLikeBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnUnlikeBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.articleSharingInteractionHandler != null) {
                mHandler.articleSharingInteractionHandler.onUnlikeBtnClicked(message);
            }
        };
    }

    /**
     * Topic-header listeners carry no message because they act on the topic as a whole. Follow and
     * unfollow are separate callbacks, not one toggle.
     */
    private View.OnClickListener wrapOnFollowingBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onFollowingBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnUnfollowingBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onUnfollowingBtnClicked();
            }
        };
    }

    /**
     * The handler is called before tracking, and tracking is skipped when no hangout handler is
     * set. That way analytics count only taps that were actually handled.
     */
    private View.OnClickListener wrapOnGoingBtnClicked(MessageListAdapterItem message, @NonNull String source) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onGoingBtnClicked(message);
                // A speaker-meetup RSVP is tracked under the caller's source as a custom category,
                // with the event ID as the label. It falls back to the generic hangout event when
                // the event ID or topic is not set yet, or when the topic is not a speaker meetup.
                if (mEventID != null
                        && mTopic != null
                        && mTopic.getIsSpeakerMeetup()) {
                    Tracking.GATrackWithCustomCategory(source,"speaker_meetups_rsvp",mEventID);
                } else {
                    Tracking.GATrackMessage("hangout_going_btn_click", source);
                }
            }
        };
    }

    /**
     * Un-going taps are always tracked under the same "hangout_going_btn_click" action as going
     * taps, even for speaker meetups. Reports cannot tell the two apart by action name alone.
     */
    private View.OnClickListener wrapOnUngoingBtnClicked(MessageListAdapterItem message, @NonNull String source) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onUngoingBtnClicked(message);
                Tracking.GATrackMessage("hangout_going_btn_click", source);
            }
        };
    }

    private View.OnClickListener wrapOnSessionQAQuestionClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.sessionQAMsgHandler != null) {
                mHandler.sessionQAMsgHandler.onSessionQAQuestionClicked(message);
            }
        };
    }

    /**
     * The join button and a plain tap on a thread row share one callback. The boolean tells them
     * apart: true here, false in wrapOnThreadMessageClicked.
     */
    private View.OnClickListener wrapOnJoinBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.threadInteractionHandler != null) {
                mHandler.threadInteractionHandler.onThreadMessageClicked(message, true);
            }
        };
    }

    private View.OnClickListener wrapOnThreadMessageClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.threadInteractionHandler != null) {
                mHandler.threadInteractionHandler.onThreadMessageClicked(message, false);
            }
        };
    }

    /**
     * The attendees list is captured when the listener is built, not when it is clicked. A
     * listener made before the list changes will pass the old list, so listeners must be rebuilt
     * on rebind.
     */
    private View.OnClickListener wrapOnSeeWhoIsGoingClicked(MessageListAdapterItem message, List<Map<String, Object>> attendees) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onSeeWhoIsGoingClicked(message, attendees);
            }
        };
    }

    /**
     * This reuses the job-post handler's "see who is going" callback to show interested users. It
     * has the same capture-at-bind behaviour as the hangout version.
     */
    private View.OnClickListener wrapOnSeeWhoIsInterested(MessageListAdapterItem message, List<Map<String, Object>> attendees) {
        return view -> {
            if (mHandler.jobPostInteractionHandler != null) {
                mHandler.jobPostInteractionHandler.onSeeWhoIsGoingClicked(message, attendees);
            }
        };
    }

    /**
     * This is the ride-share twin of the hangout "see who is going" listener. It routes to a
     * separate handler group, so a screen may set one group without the other.
     */
    private View.OnClickListener wrapOnSeeWhoIsGoingRideShareClicked(MessageListAdapterItem message, List<Map<String, Object>> attendees) {
        return view -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onSeeWhoIsGoingClicked(message, attendees);
            }
        };
    }

    private View.OnClickListener wrapOnTopicHeaderMeetupDetailsBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicHeaderMeetupDetailsBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnTopicHeaderMeetupBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicHeaderMeetupBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnPollsBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicPollsBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnTopicInviteBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicInviteBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnInviteBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onInviteBtnClicked(message);
            }
        };
    }

    /**
     * The poster cannot mark interest in their own job post. For them a short toast is shown, and
     * neither the handler nor tracking runs.
     */
    private View.OnClickListener wrapOnInterestedBtnClicked(MessageListAdapterItem message, @NonNull String source) {
        return view -> {
            if (message.getIsMyself()) {
                String str = mContext.getString(R.string.you_are_the_poster);
                ToastUtil.showShortToast(mContext, str);
                return;
            }

            // Tracking fires only when a job-post handler exists, so taps with no handler go
            // uncounted.
            if (mHandler.jobPostInteractionHandler != null) {
                mHandler.jobPostInteractionHandler.onInterestedBtnClicked(message);
                Tracking.GATrackMessage("job_post_interest_btn_click", source);
            }
        };
    }

    private View.OnClickListener wrapOnViewHangoutDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.hangoutNotifInteractionHandler != null) {
                mHandler.hangoutNotifInteractionHandler.onViewHangoutDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewSelfIntroDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.selfIntroNotifInteractionHandler != null) {
                mHandler.selfIntroNotifInteractionHandler.onViewSelfIntroDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewSpeakerDSLAddMeButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.speakerDSLNotifInteractionHandler != null) {
                mHandler.speakerDSLNotifInteractionHandler.onSpeakerDSLAddMeButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewTaggedInPhotoButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.taggedInPhotoNotifInteractionHandler != null) {
                mHandler.taggedInPhotoNotifInteractionHandler.onTaggedInPhotoButtonClicked(message);
            }
        };
    }

    /**
     * The organizer welcome and tips listeners take a source string instead of a message. The same
     * row type can then report where the tap came from.
     */
    private View.OnClickListener wrapOnCreateActivityButtonClicked(@NonNull String sourceStr) {
        return view -> {
            if(mHandler.organizerWelcomeMsgInteractionHandler != null) {
                mHandler.organizerWelcomeMsgInteractionHandler.onCreateActivityButtonClicked(sourceStr);
            }
        };
    }

    private View.OnClickListener wrapOnCreateTopicButtonClicked(@NonNull String sourceStr) {
        return view -> {
            if(mHandler.organizerWelcomeMsgInteractionHandler != null) {
                mHandler.organizerWelcomeMsgInteractionHandler.onCreateTopicButtonClicked(sourceStr);
            }
        };
    }

    private View.OnClickListener wrapOnTipsButtonClicked(@NonNull String sourceStr) {
        return view -> {
            if(mHandler.organizerTipsMsgInteractionHandler != null) {
                mHandler.organizerTipsMsgInteractionHandler.onTipsButtonClicked(sourceStr);
            }
        };
    }

    /**
     * Each interface below groups the callbacks for one kind of message row. A host implements
     * only the ones it needs. A group left unset in mHandler makes those buttons do nothing when
     * tapped.
     */
    public interface ExchangeContactMessageHandler {
        void onViewRequestButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface EventRecommendationMessageHandler {
        void onExploreEventsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SurveyAndSessionFeedbackReminderHandler {
        void onSurveyDetailsBtnClicked(@NonNull MessageListAdapterItem item);
        void onFeedbackDetailsBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorStaffNotifHandler {
        void onAcceptInvitationClicked(@NonNull MessageListAdapterItem item);
        void onApproveRequestClicked(@NonNull MessageListAdapterItem item);
        void onCaptureLeadsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorOutreachReminderHandler {
        void onSetupCampaignClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TopicSuggestedMeetupMsgHandler {
        void onCheckOutMeetupClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SelfIntroInteractionHandler {
        void onWelcomeBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * usersWhoWelcomed is the exact list captured when the listener was built. A later change
         * to the row's data does not replace it unless the row is bound again.
         */
        void onSeeWhoWelcomed(@NonNull MessageListAdapterItem item,
                              @NonNull List<Map<String, Object>> usersWhoWelcomed);
        void onSeeWhoReacted(@NonNull MessageListAdapterItem item,
                             @NonNull List<Map<String, Object>> usersWhoReactedEmojis);
        void onSelectEmojiBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * emoji is the one reaction tied to the tapped button, so each reaction button needs its
         * own listener.
         */
        void onEmojiInteractionBtnClicked(@NonNull MessageListAdapterItem item,
                                          @NonNull String emoji);
        void onShareMyIceBreakerBtnClicked(@NonNull MessageListAdapterItem item);
        void onJoinTheContestBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * achievementMsgIndex is fixed when the listener is created. It points to which
         * achievement entry of the item the button belongs to.
         */
        void onShareMyAchievementBtnClicked(@NonNull MessageListAdapterItem item, int achievementMsgIndex);
    }

    public interface HtmlMessageHandler {
        void onHtmlMsgSeeMoreBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface LivePollInteractionHandler {
        /**
         * optionIndex is passed as a String, not an int. The handler receives exactly the value
         * the bind code captured.
         */
        void onLivePollClicked(@NonNull MessageListAdapterItem item,
                               @NonNull String optionIndex);
    }

    public interface LeaderboardNotifInteractionHandler {
        /**
         * Only the leaderboard id is passed, not the row item. A handler cannot reach the rest of
         * the message from this callback.
         */
        void onViewLeaderboardButtonClicked(@NonNull String leaderboardId);
    }

    public interface ShowcaseInteractionHandler {
        void onWatchBtnClicked(@NonNull MessageListAdapterItem item);
        void onRSVPClicked(@NonNull MessageListAdapterItem item);
    }

    public interface NetworkTableReminderHandler {
        void onNetworkTableAdminReminderBtnClicked(@NonNull MessageListAdapterItem item);
        void onNetworkTableAttendeeReminderBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SocialMediaCenterMsgHandler {
        void onSocialMediaCenterMsgShareLinkedinBtnClicked(@NonNull MessageListAdapterItem item);
        void onSocialMediaCenterMsgShareTwitterBtnClicked(@NonNull MessageListAdapterItem item);
        void onSocialMediaCenterMsgShareFacebookBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface RoundTableMessageHandler {
        void onGoToRoundTableSessionClicked(@NonNull MessageListAdapterItem item);
        void onMessageRoundTableHostsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SpeakerChatRoomInteractionHandler {
        /**
         * speakers is the list captured when the button was bound. The handler gets that same list
         * object.
         */
        void onListOfPeopleBtnClicked(@NonNull MessageListAdapterItem item,
                                      @NonNull List<MessageUser> speakers);
    }

    public interface SessionEnrolledMsgHandler {
        /**
         * This callback takes the Message itself rather than the list item wrapper, unlike most
         * callbacks here.
         */
        void onGoToSessionBtnClicked(@NonNull Message msg);
    }

    /**
     * The handler is read from mHandler inside onClick, not when the listener is built. A handler
     * set or cleared after binding therefore applies to rows already on screen. If it is null at
     * tap time, the click is ignored without error. Every wrap method below follows this same
     * lookup-then-null-check pattern.
     */
    @NonNull
    private View.OnClickListener wrapOnLivePollClicked(@NonNull MessageListAdapterItem item, @NonNull String optionIndex) {
        // A new listener object is returned on every call. Calling this on each bind replaces the
        // old listener, so a recycled view never sends a click for the item it showed before.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivePollInteractionHandler handler = mHandler.livePollInteractionHandler;
                if (handler != null) {
                    handler.onLivePollClicked(item, optionIndex);
                }
            }
        };
    }
    /**
     * Builds the "view leaderboard" listener. It forwards only the id, which is fixed when the
     * listener is created.
     */
    @NonNull
    private View.OnClickListener wrapOnLeaderboardNotifViewLeaderboardClicked(@NonNull String leaderboardId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaderboardNotifInteractionHandler handler = mHandler.leaderboardNotifInteractionHandler;
                if (handler != null) {
                    handler.onViewLeaderboardButtonClicked(leaderboardId);
                }
            }
        };
    }

    /**
     * Self-intro welcome button. It dispatches to selfIntroInteractionHandler, which also serves
     * the emoji, share and contest buttons below. Clearing that one field disables all of them
     * together.
     */
    @NonNull
    private View.OnClickListener wrapOnWelcomeBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onWelcomeBtnClicked(item);
                }
            }
        };
    }

    /**
     * The list of welcomers is captured now. A tap reports this snapshot reference, not whatever
     * the item holds at tap time.
     */
    @NonNull
    private View.OnClickListener wrapOnSeeWhoWelcomedBtnClicked(@NonNull MessageListAdapterItem item,
                                                                @NonNull List<Map<String, Object>> usersWhoWelcomed) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onSeeWhoWelcomed(item, usersWhoWelcomed);
                }
            }
        };
    }

    /**
     * Same capture rule as the welcomers listener, here for the users who reacted with emojis.
     */
    @NonNull
    private View.OnClickListener wrapOnSeeWhoReactedBtnClicked(@NonNull MessageListAdapterItem item,
                                                               @NonNull List<Map<String, Object>> usersWhoReactedEmojis) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onSeeWhoReacted(item, usersWhoReactedEmojis);
                }
            }
        };
    }

    /**
     * Opens emoji selection for the item. Adding a specific emoji goes through
     * wrapOnEmojiInteractionBtnClicked.
     */
    @NonNull
    private View.OnClickListener wrapOnSelectEmojiBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onSelectEmojiBtnClicked(item);
                }
            }
        };
    }

    /**
     * One listener per emoji. The emoji string is captured so every reaction button reports its
     * own value.
     */
    @NonNull
    private View.OnClickListener wrapOnEmojiInteractionBtnClicked(@NonNull MessageListAdapterItem item,
                                                                  @NonNull String emoji) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onEmojiInteractionBtnClicked(item, emoji);
                }
            }
        };
    }

    /**
     * participants is captured at bind time and handed to onListOfPeopleBtnClicked as its speakers
     * argument.
     */
    @NonNull
    private View.OnClickListener wrapOnListOfPeopleBtnClicked(@NonNull MessageListAdapterItem item,
                                                              @NonNull List<MessageUser> participants) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeakerChatRoomInteractionHandler handler = mHandler.speakerChatRoomInteractionHandler;
                if (handler != null) {
                    handler.onListOfPeopleBtnClicked(item, participants);
                }
            }
        };
    }

    /**
     * The accept, approve and capture-leads listeners all go through exhibitorStaffNotifHandler.
     * They differ only in which callback they call.
     */
    @NonNull
    private View.OnClickListener wrapOnAcceptInvitationButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhibitorStaffNotifHandler handler = mHandler.exhibitorStaffNotifHandler;
                if (handler != null) {
                    handler.onAcceptInvitationClicked(item);
                }
            }
        };
    }

    /**
     * Exhibitor tap. It shares exhibitorPromotionDetailsHandler with the promotional image
     * listener.
     */
    @NonNull
    private View.OnClickListener wrapOnExhibitorClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorPromotionDetailsHandler handler = mHandler.exhibitorPromotionDetailsHandler;
                if (handler != null) {
                    handler.onExhibitorClicked(item);
                }
            }
        };
    }

    /**
     * Approve-request button for exhibitor staff notifications. It is ignored while
     * exhibitorStaffNotifHandler is null.
     */
    @NonNull
    private View.OnClickListener wrapOnApproveRequestButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorStaffNotifHandler handler = mHandler.exhibitorStaffNotifHandler;
                if (handler != null) {
                    handler.onApproveRequestClicked(item);
                }
            }
        };
    }

    /**
     * Capture-leads button for exhibitor staff notifications.
     */
    @NonNull
    private View.OnClickListener wrapOnCaptureLeadsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorStaffNotifHandler handler = mHandler.exhibitorStaffNotifHandler;
                if (handler != null) {
                    handler.onCaptureLeadsClicked(item);
                }
            }
        };
    }

    /**
     * Only the image URL is forwarded, so the handler cannot tell which item the image came from.
     */
    @NonNull
    private View.OnClickListener wrapOnPromotionalImageClicked(@NonNull String imageUrl) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorPromotionDetailsHandler handler = mHandler.exhibitorPromotionDetailsHandler;
                if (handler != null) {
                    handler.onPromotionalImageClicked(imageUrl);
                }
            }
        };
    }

    /**
     * Survey and session feedback reminders share one handler but use separate callbacks for their
     * two buttons.
     */
    @NonNull
    private View.OnClickListener wrapOnSurveyDetailsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SurveyAndSessionFeedbackReminderHandler handler = mHandler.surveyAndSessionFeedbackReminderHandler;
                if (handler != null) {
                    handler.onSurveyDetailsBtnClicked(item);
                }
            }
        };
    }

    /**
     * Feedback-details counterpart of the survey-details listener.
     */
    @NonNull
    private View.OnClickListener wrapOnFeedbackDetailsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SurveyAndSessionFeedbackReminderHandler handler = mHandler.surveyAndSessionFeedbackReminderHandler;
                if (handler != null) {
                    handler.onFeedbackDetailsBtnClicked(item);
                }
            }
        };
    }

    /**
     * Contact-exchange message: opens the request for this item.
     */
    @NonNull
    private View.OnClickListener wrapOnViewRequestButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExchangeContactMessageHandler handler = mHandler.exchangeContactMessageHandler;
                if (handler != null) {
                    handler.onViewRequestButtonClicked(item);
                }
            }
        };
    }

    /**
     * Event recommendation message: explore-events button.
     */
    @NonNull
    private View.OnClickListener wrapOnExploreEventsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventRecommendationMessageHandler handler = mHandler.eventRecommendationMessageHandler;
                if (handler != null) {
                    handler.onExploreEventsClicked(item);
                }
            }
        };
    }

    /**
     * The session Q&A listeners, from here through mark-answered, all resolve sessionQAMsgHandler
     * at tap time.
     */
    @NonNull
    private View.OnClickListener wrapOnEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onEditSessionQAEncouragementMsgBtnClicked(item);
                }
            }
        };
    }

    /**
     * Upvote tap. The handler decides what the vote does. This listener only forwards the item.
     */
    @NonNull
    private View.OnClickListener wrapOnUpVoteBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onUpVoteBtnClicked(item);
                }
            }
        };
    }

    /**
     * Pin switch. It is wired as a plain click listener, so it fires on each tap and carries no
     * checked state. The handler must read or toggle the state itself.
     */
    @NonNull
    private View.OnClickListener wrapOnPinSwitchClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onPinSwitchClicked(item);
                }
            }
        };
    }

    /**
     * Hide switch. Like the pin switch, it passes no checked value.
     */
    @NonNull
    private View.OnClickListener wrapOnHideSwitchClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onHideSwitchClicked(item);
                }
            }
        };
    }

    /**
     * Mark-answered switch. Like the other switches, it passes no checked value.
     */
    @NonNull
    private View.OnClickListener wrapOnMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onMarkAnsweredSwitchClicked(item);
                }
            }
        };
    }

    /**
     * See-more button on HTML messages.
     */
    @NonNull
    private View.OnClickListener wrapOnHtmlMsgSeeMoreButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlMessageHandler handler = mHandler.htmlMessageHandler;
                if (handler != null) {
                    handler.onHtmlMsgSeeMoreBtnClicked(item);
                }
            }
        };
    }
    /**
     * The showcase watch and RSVP buttons share showcaseInteractionHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnWatchBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowcaseInteractionHandler handler = mHandler.showcaseInteractionHandler;
                if (handler != null) {
                    handler.onWatchBtnClicked(item);
                }
            }
        };
    }

    /**
     * RSVP button for showcase messages.
     */
    @NonNull
    private View.OnClickListener wrapOnRSVPBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowcaseInteractionHandler handler = mHandler.showcaseInteractionHandler;
                if (handler != null) {
                    handler.onRSVPClicked(item);
                }
            }
        };
    }

    /**
     * The admin and attendee reminder buttons share networkTableReminderHandler but call different
     * callbacks.
     */
    @NonNull
    private View.OnClickListener wrapOnNetworkTableAdminReminderBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkTableReminderHandler handler = mHandler.networkTableReminderHandler;
                if (handler != null) {
                    handler.onNetworkTableAdminReminderBtnClicked(item);
                }
            }
        };
    }

    /**
     * Despite its shorter name, this listener calls the attendee callback.
     */
    @NonNull
    private View.OnClickListener wrapOnNetworkTableReminderBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkTableReminderHandler handler = mHandler.networkTableReminderHandler;
                if (handler != null) {
                    handler.onNetworkTableAttendeeReminderBtnClicked(item);
                }
            }
        };
    }

    /**
     * The three social-share listeners differ only in which share callback they invoke on
     * socialMediaCenterMsgHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnSocialMediaCenterShareLinkedinBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaCenterMsgHandler handler = mHandler.socialMediaCenterMsgHandler;
                if (handler != null) {
                    handler.onSocialMediaCenterMsgShareLinkedinBtnClicked(item);
                }
            }
        };
    }

    /**
     * Second social-share button. It forwards the same item through the same handler field.
     */
    @NonNull
    private View.OnClickListener wrapOnSocialMediaCenterShareTwitterBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaCenterMsgHandler handler = mHandler.socialMediaCenterMsgHandler;
                if (handler != null) {
                    handler.onSocialMediaCenterMsgShareTwitterBtnClicked(item);
                }
            }
        };
    }

    /**
     * Third social-share button.
     */
    @NonNull
    private View.OnClickListener wrapOnSocialMediaCenterShareFacebookBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaCenterMsgHandler handler = mHandler.socialMediaCenterMsgHandler;
                if (handler != null) {
                    handler.onSocialMediaCenterMsgShareFacebookBtnClicked(item);
                }
            }
        };
    }

    /**
     * Round-table messages: go to the session, or message its hosts. Both go through
     * roundTableMessageHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnGoToRoundTableSessionClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoundTableMessageHandler handler = mHandler.roundTableMessageHandler;
                if (handler != null) {
                    handler.onGoToRoundTableSessionClicked(item);
                }
            }
        };
    }

    /**
     * Message-hosts button for round-table messages.
     */
    @NonNull
    private View.OnClickListener wrapOnMessageRoundTableHostsClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoundTableMessageHandler handler = mHandler.roundTableMessageHandler;
                if (handler != null) {
                    handler.onMessageRoundTableHostsClicked(item);
                }
            }
        };
    }

    public void onDeleteCommentBtnClicked(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Only the sponsor id is forwarded, captured when the listener is built.
     */
    @NonNull
    private View.OnClickListener wrapOnSponsorClicked(@NonNull String sponsorID) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SponsorMessageHandler handler = mHandler.sponsorMessageHandler;
                if (handler != null) {
                    handler.onSponsorClicked(sponsorID);
                }
            }
        };
    }

    /**
     * Forwards the captured Message to sessionEnrolledMsgHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnGoToSessionClicked(@NonNull Message msg) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionEnrolledMsgHandler handler = mHandler.sessionEnrolledMsgHandler;
                if (handler != null) {
                    handler.onGoToSessionBtnClicked(msg);
                }
            }
        };
    }

    /**
     * Icebreaker share. It is routed through selfIntroInteractionHandler like the other self-intro
     * buttons.
     */
    private View.OnClickListener wrapOnShareMyIcebreakerBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onShareMyIceBreakerBtnClicked(item);
                }
            }
        };
    }

    /**
     * Contest button. It also uses selfIntroInteractionHandler.
     */
    private View.OnClickListener wrapOnJoinTheContestBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onJoinTheContestBtnClicked(item);
                }
            }
        };
    }

    /**
     * The achievement index is captured per button, so several share buttons in one row each
     * report their own entry.
     */
    private View.OnClickListener wrapOnShareMyAchievementBtnClicked(@NonNull MessageListAdapterItem item, int achievementMsgIndex) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onShareMyAchievementBtnClicked(item, achievementMsgIndex);
                }
            }
        };
    }

    /**
     * Topic-suggested meetup message: check-out button.
     */
    @NonNull
    private View.OnClickListener wrapOnCheckoutMeetupClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicSuggestedMeetupMsgHandler handler = mHandler.topicSuggestedMeetupMsgHandler;
                if (handler != null) {
                    handler.onCheckOutMeetupClicked(item);
                }
            }
        };
    }

    /**
     * Exhibitor outreach reminder: set-up-campaign button.
     */
    @NonNull
    private View.OnClickListener wrapOnSetupCampaignClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhibitorOutreachReminderHandler handler = mHandler.exhibitorOutreachReminderHandler;
                if (handler != null) {
                    handler.onSetupCampaignClicked(item);
                }
            }
        };
    }

    /**
     * Certificate button. It reads ceuCertificateHandler at tap time and does nothing when that
     * field is null.
     */
    @NonNull
    private View.OnClickListener wrapOnViewCeuCertificateClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CeuCertificateHandler handler = mHandler.ceuCertificateHandler;
                if (handler != null) {
                    handler.onViewCeuCertificateClicked(item);
                }
            }
        };
    }

    /**
     * Tagged-in-video notification button. It uses the same tap-time lookup and null check as the
     * rest.
     */
    @NonNull
    private View.OnClickListener wrapOnViewTaggedInVideoButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaggedInVideoNotifInteractionHandler handler = mHandler.taggedInVideoNotifInteractionHandler;
                if (handler != null) {
                    handler.onTaggedInVideoButtonClicked(item);
                }
            }
        };
    }
    private View.OnClickListener wrapOnViewMyBadgeClicked(@NonNull MessageListAdapterItem item) {
        // The lambda captures the item passed in at bind time. A click always reports that item,
        // even if the list has changed since, until the row is bound again.
        return v -> {
            if (mHandler.badgeHandler != null) {
                mHandler.badgeHandler.onViewMyBadgeClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnEbbPollActionBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.ebbPollHandler != null) {
                mHandler.ebbPollHandler.onEbbPollActionButtonClicked(item);
            }
        };
    }
    /**
     * Answered and unanswered polls share one handler but use separate callbacks. The row must
     * pick the wrapper that matches its answered state.
     */
    private View.OnClickListener wrapOnUnansweredCommunityPollActionBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.communityPollHandler != null) {
                mHandler.communityPollHandler.onUnansweredCommunityPollActionButtonClicked(item);
            }
        };
    }
    /**
     * Counterpart to the unanswered callback, with the same null handling.
     */
    private View.OnClickListener wrapOnAnsweredCommunityPollActionBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.communityPollHandler != null) {
                mHandler.communityPollHandler.onAnsweredCommunityPollActionButtonClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnInviteAttendeesClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetupNotificationHandler != null) {
                mHandler.meetupNotificationHandler.onInviteAttendeesClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnSendMessageClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetupNotificationHandler != null) {
                mHandler.meetupNotificationHandler.onSendMessageClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnGoToMeetupClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetupNotificationHandler != null) {
                mHandler.meetupNotificationHandler.onGoToMeetupClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnGoToMeetingSchedulerHostListClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerHostListClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerMyBlockDetailsClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerMeetingDetailsClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerMeetingDetailsClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerMeetingClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerMeetingClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerHostScheduleClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerHostScheduleClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnViewLeadsClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorStatsMessageHandler != null) {
                mHandler.exhibitorStatsMessageHandler.onViewLeadsClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnGoToVolunteerToolsButtonClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.addVolunteerHandler != null) {
                mHandler.addVolunteerHandler.onGoToVolunteerToolsButtonClicked(item);
            }
        };
    }

    /**
     * Passes the attendee id and type rather than an item, so this listener does not depend on
     * which row it was built for.
     */
    private View.OnClickListener wrapOnTurnOnNotificationsBtnClicked(@NonNull String attendeeId, int type) {
        return v -> {
            if (mHandler.notificationAwarenessHandler != null) {
                mHandler.notificationAwarenessHandler.onTurnOnNotificationsBtnClicked(attendeeId, type);
            }
        };
    }

    /**
     * Like the turn-on wrapper, this is keyed by attendee id only, with no item.
     */
    private View.OnClickListener wrapOnCustomizeNotificationsBtnClicked(@NonNull String attendeeId) {
        return v -> {
            if (mHandler.notificationAwarenessHandler != null) {
                mHandler.notificationAwarenessHandler.onCustomizeNotificationsBtnClicked(attendeeId);
            }
        };
    }

    /**
     * Returns nothing and acts at once, unlike the listener-building wrappers around it. The
     * caller invokes it from its own click code.
     */
    private void wrapOnGoToJobSeekersListClicked() {
        if (mHandler.jobOpeningBannerHandler != null) {
            mHandler.jobOpeningBannerHandler.onGoToJobSeekersListClicked();
        }
    }

    /**
     * Same pattern as the job seekers list wrapper: it acts immediately and is a no-op when
     * jobOpeningBannerHandler is null.
     */
    private void wrapOnGoToCareerTipsClicked() {
        if (mHandler.jobOpeningBannerHandler != null) {
            mHandler.jobOpeningBannerHandler.onGoToCareerTipsClicked();
        }
    }
    private View.OnClickListener wrapOnJobCandidateMessageBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.jobCandidateHandler != null) {
                mHandler.jobCandidateHandler.onMessageBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnJobCandidateEditBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.jobCandidateHandler != null) {
                mHandler.jobCandidateHandler.onEditBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnJobCandidateViewDetailsBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.jobCandidateHandler != null) {
                mHandler.jobCandidateHandler.onViewDetailsBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnInAppPromotionMsgClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.inAppPromotionHandler != null) {
                mHandler.inAppPromotionHandler.onInAppPromotionMsgClicked(item);
            }
        };
    }

    // Trivia
    private View.OnClickListener wrapOnTriviaBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.triviaHandler != null) {
                mHandler.triviaHandler.onTriviaBtnClicked(item);
            }
        };
    }

    // Popular polls
    private View.OnClickListener wrapOnViewTopCommunityPollsBtnCLicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.popularPollsHandler != null) {
                mHandler.popularPollsHandler.onViewTopCommunityPollsBtnCLicked(item);
            }
        };
    }

    // Academy campaigns
    private View.OnClickListener wrapOnEmailMeTheScheduleBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.academyWorkshopCampaignHandler != null) {
                mHandler.academyWorkshopCampaignHandler.onEmailMeTheScheduleBtnClicked(item);
            }
        };
    }

    // Meeting Spaces
    private View.OnClickListener wrapViewMeetingBtnClicked(@NonNull MessageListAdapterItem item, IxsarenButton button) {
        // The button itself is handed on so the handler can act on that exact view. The handler
        // must not keep it past the row's binding, since RecyclerView reuses views.
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onViewMeetingBtnClicked(item, button);
            }
        };
    }

    private View.OnClickListener wrapGrabASpaceBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onGrabASpaceBtnClicked(item);
            }
        };
    }


    /**
     * The button is handed on like in the view-meeting wrapper, and the same reuse caution
     * applies.
     */
    private View.OnClickListener wrapAcceptInvitationBtnClicked(@NonNull MessageListAdapterItem item, IxsarenButton button) {
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onAcceptInvitationBtnClicked(item, button);
            }
        };
    }


    private View.OnClickListener wrapMessageReserverBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onMessageReserverBtnClicked(item);
            }
        };
    }

    // Viewing recording
    private View.OnClickListener wrapOnViewRecordBtnClicked(@NonNull MessageListAdapterItem item, boolean showInBrowser) {
        // The flag is fixed when the listener is built and is received by the handler as
        // useExternalBrowser.
        return v -> {
            if (mHandler.attendeeActivityHandler != null) {
                mHandler.attendeeActivityHandler.onViewRecordBtnClicked(item, showInBrowser);
            }
        };
    }

    /**
     * Thank Organizer
     */
    private View.OnClickListener wrapOnThankOrganizerClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.thankOrganizerHandler != null) {
                mHandler.thankOrganizerHandler.onThankOrganizerBtnClicked(item);
            }
        };
    }

    // Exhibitor Trivia
    private View.OnClickListener wrapOnExhibitorTriviaShareBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaShareBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaSelectWinnersBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaSelectWinnersBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaGamePlayedBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaGamePlayedBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaWinnerViewGameBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaWinnerViewGameBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaWinnerMessageExhibitorBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaWinnerMessageExhibitorBtnClicked(item);
            }
        };
    }

    // RelConf Leads
    private View.OnClickListener wrapOnRequestDemoBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.relConfLeadHandler != null) {
                mHandler.relConfLeadHandler.onRelConfRequestDemoBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnPriceQuoteBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.relConfLeadHandler != null) {
                mHandler.relConfLeadHandler.onRelConfPriceQuoteBtnClicked(item);
            }
        };
    }

    // Marketing Webinar
    private View.OnClickListener wrapOnMarketingWebinarBtnClicked(String btnText) {
        // The text is captured at bind time and sent instead of an item. It has no null
        // annotation, so the handler must accept null.
        return v -> {
            if (mHandler.marketingWebinarHandler != null) {
                mHandler.marketingWebinarHandler.onMarketingWebinarBtnClicked(btnText);
            }
        };
    }

    private View.OnClickListener wrapOnMarketingWebinarExploreMoreBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.marketingWebinarHandler != null) {
                mHandler.marketingWebinarHandler.onMarketingWebinarExploreMoreBtnClicked(item);
            }
        };
    }

    /**
     * Job Seeker meetup banner buttons: "Create My Own" and "Go to Meetups"
     */
    private View.OnClickListener wrapOnJobSeekerMeetupBannerCreateMyOwnBtnClicked() {
        // Banner buttons carry no item, so one listener can serve any row that shows the banner.
        return v -> {
            if (mHandler.jobSeekerMeetupBannerHandler != null) {
                mHandler.jobSeekerMeetupBannerHandler.onJobSeekerMeetupBannerCreateMyOwnBtnClicked();
            }
        };
    }

    /**
     * Takes no item, like the create-my-own banner listener.
     */
    private View.OnClickListener wrapOnJobSeekerMeetupBannerGoToMeetupsBtnClicked() {
        return v -> {
            if (mHandler.jobSeekerMeetupBannerHandler != null) {
                mHandler.jobSeekerMeetupBannerHandler.onJobSeekerMeetupBannerGoToMeetupsClicked();
            }
        };
    }

    /**
     * Every handler interface below is optional. A missing implementation only disables its
     * buttons; nothing fails.
     */
    public interface BadgeHandler {
        void onViewMyBadgeClicked(@NonNull MessageListAdapterItem item);
    }

    public interface MeetupNotificationHandler {
        void onInviteAttendeesClicked(@NonNull MessageListAdapterItem item);
        void onSendMessageClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetupClicked(@NonNull MessageListAdapterItem item);
    }

    public interface MeetingSchedulerMessageHandler {

        void onGoToMeetingSchedulerHostListClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMyBlockDetailsClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMeetingDetailsClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMeetingClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerHostScheduleClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorStatsMessageHandler {
        void onViewLeadsClicked(@NonNull MessageListAdapterItem item);
    }


    public interface AddVolunteerHandler {
        void onGoToVolunteerToolsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * These callbacks take no item because the banner is not tied to one message.
     */
    public interface JobOpeningBannerHandler {
        void onGoToJobSeekersListClicked();
        void onGoToCareerTipsClicked();
    }

    public interface JobCandidateHandler {
        void onMessageBtnClicked(@NonNull MessageListAdapterItem item);
        void onEditBtnClicked(@NonNull MessageListAdapterItem item);
        void onViewDetailsBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface EbbPollHandler {
        void onEbbPollActionButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface InAppPromotionHandler {
        void onInAppPromotionMsgClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TriviaHandler {
        void onTriviaBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface PopularPollsHandler {
        /**
         * The odd capitalization in "CLicked" is part of the method name. Implementations must
         * match it exactly.
         */
        void onViewTopCommunityPollsBtnCLicked(@NonNull MessageListAdapterItem item);
    }

    public interface AcademyWorkshopCampaignHandler {
        void onEmailMeTheScheduleBtnClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * The boolean is the value captured by wrapOnViewRecordBtnClicked at bind time.
     */
    public interface AttendeeActivityHandler {
        void onViewRecordBtnClicked(@NonNull MessageListAdapterItem item, boolean useExternalBrowser);
    }

    public interface ThankOrganizerHandler {
        void onThankOrganizerBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface RelConfLeadHandler {
        void onRelConfRequestDemoBtnClicked(@NonNull MessageListAdapterItem item);
        void onRelConfPriceQuoteBtnClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * The webinar button callback gets only the button text, so implementations must tell buttons
     * apart by that text.
     */
    public interface MarketingWebinarHandler {
        void onMarketingWebinarBtnClicked(String btnText);
        void onMarketingWebinarExploreMoreBtnClicked(@NonNull MessageListAdapterItem item);
    }
    /**
     * These callbacks take no item because the banner is not tied to one message.
     */
    public interface JobSeekerMeetupBannerHandler {
        void onJobSeekerMeetupBannerCreateMyOwnBtnClicked();
        void onJobSeekerMeetupBannerGoToMeetupsClicked();
    }

    public interface ExhibitorTriviaHandler {
        void onExhibitorTriviaShareBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaSelectWinnersBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaGamePlayedBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaWinnerViewGameBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaWinnerMessageExhibitorBtnClicked(@NonNull MessageListAdapterItem item);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from item content only when stable ids are turned on. Otherwise the
        // RecyclerView default is used, which gives NO_ID for every position.
        if (hasStableIds()) {
            // The int hashCode is widened to long with its sign kept, so a hash of -7 becomes the
            // id -7L. Items that are equal by hashCode share an id. RecyclerView then treats them
            // as the same row, so with stable ids on, the list must not hold two items whose
            // hashes collide.
            return getItem(position).hashCode();
        } else {
            // RecyclerView's default here returns NO_ID, so callers must not rely on ids unless
            // hasStableIds() is true.
            return super.getItemId(position);
        }
    }

    // chat messages are keyed by their thread ID, EBB messages by the event ID
    private @Nullable String getEventOrThreadID ( @NonNull MessageListAdapterItem item ) {
        // The chat check runs first, so an item carrying both a chat message and an EBB message
        // resolves to the chat thread ID, never the event ID. Swapping the branches would change
        // which key such an item gets.
        if ( item.getChatMessage() != null ) {
            return item.getChatMessage().getMessageServerThreadId();
        } else if ( item.getEbbMessage() != null ) {
            // This returns the adapter-wide event ID, not anything read from the item, so every
            // EBB item in this adapter shares the same key.
            return mEventID;
        }
        // Reached only when the item has neither message; callers must treat null as "no key"
        // rather than as an ID.
        return null;
    }

    public interface ThreadInteractionHandler{
        /**
         * isClickOnMessage separates taps on the message body from taps elsewhere on the thread
         * row.
         */
        void onThreadMessageClicked(@NonNull MessageListAdapterItem item, boolean isClickOnMessage);
    }

    public interface TaggedInVideoNotifInteractionHandler{
        void onTaggedInVideoButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TaggedInPhotoNotifInteractionHandler{
        void onTaggedInPhotoButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SponsorMessageHandler{
        /**
         * Gets only the sponsor ID, with no list item.
         */
        void onSponsorClicked(@NonNull String sponsorID);
    }

    public interface SpeakerDSLNotifInteractionHandler{
        void onSpeakerDSLAddMeButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SelfIntroNotifInteractionHandler{
        void onViewSelfIntroDetailsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface RideShareInteractionHandler{
        void onRideShareClicked (@NonNull MessageListAdapterItem item);
        /**
         * Shares its signature with HangoutInteractionHandler; see the note there on implementing
         * both.
         */
        void onGoingBtnClicked (@NonNull MessageListAdapterItem item);
        void onUngoingBtnClicked (@NonNull MessageListAdapterItem item);
        void onSeeWhoIsGoingClicked (@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> goingUsers);
    }

    public interface OrganizerWelcomeMsgInteractionHandler {
        /**
         * Both actions get the event ID as a plain string rather than the list item.
         */
        void onCreateActivityButtonClicked (@NonNull String eventID);
        void onCreateTopicButtonClicked (@NonNull String eventID);
    }

    public interface OrganizerTipsMsgInteractionHandler {
        void onTipsButtonClicked(@NonNull String eventID);
    }

    public interface NotificationAwarenessHandler{
        /**
         * authorizationStatus is passed through as a raw int; its meaning is up to the caller and
         * the implementer.
         */
        void onTurnOnNotificationsBtnClicked (@NonNull String eventID, int authorizationStatus);
        void onCustomizeNotificationsBtnClicked(@NonNull String eventID);
    }

    public interface NormalTopicHeaderInteractionHandler{
        /**
         * These callbacks take no item or ID, so the implementer has to know by itself which
         * header they refer to.
         */
        void onFollowingBtnClicked();
        void onUnfollowingBtnClicked();
        void onTopicHeaderMeetupBtnClicked();
        void onTopicHeaderMeetupDetailsBtnClicked();
        void onTopicInviteBtnClicked();
        void onTopicPollsBtnClicked();
    }

    public interface MeetingSpacesMessageHandler{
        void onGrabASpaceBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * The button is nullable, so implementations must not assume a view to update is passed.
         */
        void onViewMeetingBtnClicked(@NonNull MessageListAdapterItem item, @Nullable IxsarenButton btn);
        void onMessageReserverBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * As with onViewMeetingBtnClicked, the button may be null.
         */
        void onAcceptInvitationBtnClicked(@NonNull MessageListAdapterItem item, @Nullable IxsarenButton btn);
    }

    public interface ListInteractionHandler{
        /**
         * Receives only the adapter position, which can go stale once items are inserted or
         * removed; resolve it right away.
         */
        void onItemBound(int itemPosition);
    }

    public interface HangoutInteractionHandler{
        void onInviteBtnClicked (@NonNull MessageListAdapterItem item);
        /**
         * onGoingBtnClicked and onUngoingBtnClicked have the same signatures as in
         * RideShareInteractionHandler, so one implementation of both interfaces serves hangouts
         * and ride shares alike.
         */
        void onGoingBtnClicked (@NonNull MessageListAdapterItem item);
        void onUngoingBtnClicked (@NonNull MessageListAdapterItem item);
        /**
         * isHost tells whether the tapped user hosts the hangout, so one callback handles both
         * roles.
         */
        void onVirtualMeetingClicked (@NonNull MessageListAdapterItem item, boolean isHost);
        /**
         * Same name and parameters as onSeeWhoIsGoingClicked in RideShareInteractionHandler and
         * JobPostInteractionHandler. A class implementing several of these gets one shared method
         * for all of them and must tell the source apart from the item itself.
         */
        void onSeeWhoIsGoingClicked (@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> goingUsers);
    }


    /**
     * One nullable slot per handler interface. Every field may stay unset, so any code calling
     * through a slot has to null-check it first; an unset slot means clicks of that kind have
     * nowhere to go. Fields are public and mutable, so a slot can be replaced or cleared after the
     * holder is handed over.
     */
    public static class HandlersHolder {
        @Nullable public MessageListAdapter.BasicMessageInteractionHandler basicMessageInteractionHandler;
        @Nullable public MessageListAdapter.RoundTableMessageHandler roundTableMessageHandler;
        @Nullable public MessageListAdapter.SessionEnrolledMsgHandler sessionEnrolledMsgHandler;
        @Nullable public MessageListAdapter.SessionQAMsgHandler sessionQAMsgHandler;
        @Nullable public MessageListAdapter.ThreadInteractionHandler threadInteractionHandler;
        @Nullable public MessageListAdapter.ThankOrganizerHandler thankOrganizerHandler;
        @Nullable public MessageListAdapter.NotificationAwarenessHandler notificationAwarenessHandler;
        @Nullable public MessageListAdapter.SurveyAndSessionFeedbackReminderHandler surveyAndSessionFeedbackReminderHandler;
        @Nullable public MessageListAdapter.BadgeHandler badgeHandler;
        @Nullable public MessageListAdapter.CarpoolNotifInteractionHandler carpoolNotifInteractionHandler;
        @Nullable public MessageListAdapter.TopicInvitationNotifInteractionHandler topicInvitationNotifInteractionHandler;
        @Nullable public MessageListAdapter.TaggedInPhotoNotifInteractionHandler taggedInPhotoNotifInteractionHandler;
        @Nullable public MessageListAdapter.TaggedInVideoNotifInteractionHandler taggedInVideoNotifInteractionHandler;
        @Nullable public MessageListAdapter.JobSeekerMeetupBannerHandler jobSeekerMeetupBannerHandler;
        @Nullable public MessageListAdapter.HeaderInteractionHandler headerInteractionHandler;
        @Nullable public MessageListAdapter.NormalTopicHeaderInteractionHandler normalTopicHeaderInteractionHandler;
        @Nullable public MessageListAdapter.ListInteractionHandler listInteractionHandler;
        @Nullable public MessageListAdapter.MarketingWebinarHandler marketingWebinarHandler;
        @Nullable public MessageListAdapter.HtmlMessageHandler htmlMessageHandler;
        @Nullable public MessageListAdapter.InAppPromotionHandler inAppPromotionHandler;
        @Nullable public MessageListAdapter.ExhibitorStatsMessageHandler exhibitorStatsMessageHandler;
        @Nullable public MessageListAdapter.ExhibitorPromotionDetailsHandler exhibitorPromotionDetailsHandler;
        @Nullable public MessageListAdapter.ExhibitorStaffNotifHandler exhibitorStaffNotifHandler;
        @Nullable public MessageListAdapter.ExhibitorTriviaHandler exhibitorTriviaHandler;
        @Nullable public MessageListAdapter.ExhibitorOutreachReminderHandler exhibitorOutreachReminderHandler;
        @Nullable public MessageListAdapter.RelConfLeadHandler relConfLeadHandler;
        @Nullable public MessageListAdapter.LivePollInteractionHandler livePollInteractionHandler;
        @Nullable public MessageListAdapter.TriviaHandler triviaHandler;
        @Nullable public MessageListAdapter.EventRecommendationMessageHandler eventRecommendationMessageHandler;
        @Nullable public MessageListAdapter.PopularPollsHandler popularPollsHandler;
        @Nullable public MessageListAdapter.MeetingSchedulerMessageHandler meetingSchedulerMessageHandler;
        @Nullable public MessageListAdapter.RelconfNotifInteractionHandler relconfNotifInteractionHandler;
        @Nullable public MessageListAdapter.SocialMediaCenterMsgHandler socialMediaCenterMsgHandler;
        @Nullable public MessageListAdapter.SelfIntroNotifInteractionHandler selfIntroNotifInteractionHandler;
        @Nullable public MessageListAdapter.SelfIntroInteractionHandler selfIntroInteractionHandler;
        @Nullable public MessageListAdapter.HangoutInteractionHandler hangoutInteractionHandler;
        @Nullable public MessageListAdapter.JobCandidateHandler jobCandidateHandler;
        @Nullable public MessageListAdapter.SpeakerChatRoomInteractionHandler speakerChatRoomInteractionHandler;
        @Nullable public MessageListAdapter.TopicSuggestedMeetupMsgHandler topicSuggestedMeetupMsgHandler;
        @Nullable public MessageListAdapter.ExchangeContactMessageHandler exchangeContactMessageHandler;
        @Nullable public MessageListAdapter.HangoutNotifInteractionHandler hangoutNotifInteractionHandler;
        @Nullable public MessageListAdapter.CommunityPollHandler communityPollHandler;
        @Nullable public MessageListAdapter.EbbPollHandler ebbPollHandler;
        @Nullable public MessageListAdapter.OrganizerTipsMsgInteractionHandler organizerTipsMsgInteractionHandler;
        @Nullable public MessageListAdapter.AttendeeActivityHandler attendeeActivityHandler;
        @Nullable public MessageListAdapter.JobPostInteractionHandler jobPostInteractionHandler;
        @Nullable public MessageListAdapter.OrganizerWelcomeMsgInteractionHandler organizerWelcomeMsgInteractionHandler;
        @Nullable public MessageListAdapter.CeuCertificateHandler ceuCertificateHandler;
        @Nullable public MessageListAdapter.MeetingSpacesMessageHandler meetingSpacesMessageHandler;
        @Nullable public MessageListAdapter.RideShareInteractionHandler rideShareInteractionHandler;
        @Nullable public MessageListAdapter.AnnouncementInteractionHandler announcementInteractionHandler;
        @Nullable public MessageListAdapter.ArticleSharingInteractionHandler articleSharingInteractionHandler;
        @Nullable public MessageListAdapter.SponsorMessageHandler sponsorMessageHandler;
        @Nullable public MessageListAdapter.MeetingNotifInteractionHandler meetingNotifInteractionHandler;
        @Nullable public MessageListAdapter.ShowcaseInteractionHandler showcaseInteractionHandler;
        @Nullable public MessageListAdapter.LeaderboardNotifInteractionHandler leaderboardNotifInteractionHandler;
        @Nullable public MessageListAdapter.SpeakerDSLNotifInteractionHandler speakerDSLNotifInteractionHandler;
        @Nullable public MessageListAdapter.NetworkTableReminderHandler networkTableReminderHandler;
        @Nullable public MessageListAdapter.AddVolunteerHandler addVolunteerHandler;
        @Nullable public MessageListAdapter.MeetupNotificationHandler meetupNotificationHandler;
        @Nullable public MessageListAdapter.AcademyWorkshopCampaignHandler academyWorkshopCampaignHandler;
        @Nullable public MessageListAdapter.JobOpeningBannerHandler jobOpeningBannerHandler;
        @Nullable public MessageListAdapter.JobPostNotifInteractionHandler jobPostNotifInteractionHandler;
    }

    public interface ArticleSharingInteractionHandler{
        /**
         * The interactions object is passed alongside the item, so the implementer need not fetch
         * it again.
         */
        void onArticleSharingPeviewClicked(@NonNull MessageListAdapterItem item, @NonNull TopicMessageInteractions interactions);
        void onLikeBtnClicked(@NonNull MessageListAdapterItem item);
        void onUnlikeBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface CeuCertificateHandler{
        void onViewCeuCertificateClicked(@NonNull MessageListAdapterItem item);
    }

    public interface CommunityPollHandler{
        /**
         * Answered and unanswered polls get separate callbacks, so the implementer need not check
         * poll state again.
         */
        void onUnansweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem item);
        void onAnsweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorPromotionDetailsHandler {
        void onExhibitorClicked(@NonNull MessageListAdapterItem item);
        /**
         * Gets only the image URL, with no list item.
         */
        void onPromotionalImageClicked(@NonNull String imageURL);
    }
}
