/*
 * Wraps one message source (an EBB topic message, a chat message, a session comment or a booth
 * comment), or no source at all for synthetic rows such as labels, banners and headers, into a
 * single list-row object whose Type picks the row layout. The TopicMessage constructor works out
 * the Type from topic and message flags, while the other constructors take it directly or fix it.
 * Most getters delegate to whichever source is set and otherwise return "", 0, false or a fresh
 * default object. Per-row display state such as expansion, gray-out, syncing, thread flags, QA
 * roles, poll counts and reply indicators is filled in through setters after construction. Type
 * values round-trip through getValue and fromValue.
 */
package com.ixsaren.bulletin_board.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.misc.Comment;
import com.ixsaren.bulletin_board.fragments.TopicsListFragment;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.ArticleSharingSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.EbbPollSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.JobPostSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RelConfSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.SelfIntroSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.SessionQASpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicHeaderMsgSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.artifacts_center.models.BoothComment;
import com.ixsaren.event.expo.models.ExhibitorWithInteractions;
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel;
import com.ixsaren.message.model.GroupInfo;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.util.LibUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * At most one of the four source fields is ever non-null. Each constructor assigns at most one of
 * them and no setter exists for any of them, so the null-check order in the delegating getters
 * (EBB message, then chat message, then session comment, then booth comment) picks the single
 * source that is set. If none is set, those getters return their defaults.
 */
public class MessageListAdapterItem {

    // Enum type
    public enum Type {
        /**
         * Values run from 0 to 111 in declaration order with no gaps, so each constant's value
         * equals its ordinal. The value is what gets stored, and fromValue maps it back. A new
         * constant should take the next value and needs a matching case in fromValue; without the
         * case, its value decodes to MSG_TEXT_LEFT.
         */
        MSG_TITLE(0),
        MSG_HEADER(1),
        MSG_WELCOME(2),
        MSG_TEXT_RIGHT(3),
        MSG_TEXT_LEFT(4),
        MSG_IMG_RIGHT(5),
        MSG_IMG_LEFT(6),
        MSG_SYSTEM(7),
        MSG_LIVE_POLL(8),
        MSG_JOB_POST_PREVIEW(9),             // Job Post preview message
        MSG_JOB_POST_DETAILS(10),            // Job Post details message
        MSG_HANGOUT_PREVIEW(11),             // Hangout preview (aka Theme) message
        MSG_HANGOUT_DETAILS(12),             // Hangout details message
        MSG_MEETING_IXSAREN_NOTIF(13),
        MSG_CARPOOL_IXSAREN_NOTIF(14),
        MSG_RELCONF_IXSAREN_NOTIF(15),
        MSG_HANGOUT_IXSAREN_NOTIF(16),
        MSG_JOBPOST_IXSAREN_NOTIF(17),
        MSG_SELFINTRO_IXSAREN_NOTIF(18),
        MSG_ORGANIZER_WELCOME_NOTIF(19),
        MSG_LEADERBOARD_NOTIF(20),
        MSG_RELCONF_PREVIEW(21),
        MSG_RELCONF_DETAILS(22),
        MSG_JOBPOST_LOOKING_FOR_JOB(23),     // Looking for job post
        MSG_AIRPORT_RIDESHARE_PREVIEW(24),   // Airport ride share preview message
        MSG_AIRPORT_RIDESHARE_DETAILS(25),   // Airport ride share details message
        MSG_ANNOUNCEMENT(26),                // EBB Announcement message
        MSG_ARTICLE_SHARING_PREVIEW(27),     // Article sharing preview message
        MSG_SELF_INTRO(28),                  // Self Intro message
        MSG_SPEAKER_DSL_IXSAREN_NOTIF(29),     // Speaker does not speak left message
        MSG_TAGGED_IN_PHOTO_NOTIF(30),       // Speaker tagged in photo message
        MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT(31), // Speaker tagged in photo message
        MSG_TOPIC_INVITATION_IXSAREN_NOTIF(32),
        MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT(33),
        MSG_NORMAL_TOPIC_HEADER(34),        // Normal discussion header message
        MSG_SPEAKER_CHAT_ROOM_HEADER(35),   // Speaker chatroom title and description header message
        MSG_EXHIBITOR_STAFF_NOTIF(36),
        MSG_EXHIBITOR_PROMOTION_DETAILS(37),
        MSG_SURVEY_NOTIF(38),
        MSG_SESSION_FEEDBACK_NOTIF(39),
        MSG_SESSIONQA_PREVIEW(40),
        MSG_SESSIONQA_DETAILS(41),
        MSG_SESSIONQA_FOOTER(42),            // SessionQA message
        MSG_TIMEZONE_BANNER(43),
        MSG_HTML(44),                        // HTML custom message (this is for custom messages coming from the server)
        MSG_SHOWCASE_PREVIEW(45),            // Showcase preview message
        SHOWCASE_SECTION_HEADER(46),
        EXCHANGE_CONTACT_MSG(47),               // Exchange contact message
        EVENT_RECOMMENDATION_MSG(48),           // Recommend event message
        MSG_TEXT_LEFT_WITH_MENU(49),            // Message text left with menu
        MSG_TEXT_RIGHT_WITH_MENU(50),           // Message text right with menu
        NETWORK_TABLE_ADMIN_REMINDER_MSG(51),   // Network table admin reminder message
        NETWORK_TABLE_REMINDER_MSG(52),         // Network table reminder message
        SOCIAL_MEDIA_CENTER_MSG(53),            // Social media center message
        SESSION_CHAT_SPONSOR_MSG(54),           // Session chat sponsor banner
        MSG_ROUND_TABLE_HOST_REMINDER(55),      // Round Table Host Reminder NOTIF
        MSG_ROUND_TABLE_ATTENDEE_REMINDER(56),  // Round Table Attendee Reminder NOTIF
        MSG_ROUND_TABLE_ADMIN_REMINDER(57),     // Round Table Admin Reminder NOTIF
        MSG_ROUND_TABLE_ADMIN_HOST_REMINDER(58), // Round Table Admin Host Reminder NOTIF
        SESSION_ENROLLED_MSG(59),                // Session enrolled (aka RSVP) message
        TOPIC_SUGGESTED_MEETUP_MSG(60),          // Topic shown as a meetup
        OUTREACH_CAMPAIGN_REMINDER(61),          // Outreach campaign reminder
        CEU_CERTIFICATE(62),                     // CEU certificate
        MSG_VIDEO_RIGHT(63),
        MSG_VIDEO_LEFT(64),
        MSG_TAGGED_IN_VIDEO_LEFT(65),
        MSG_TAGGED_IN_VIDEO_RIGHT(66),
        MEETUP_REMINDER(67),                     // Meetup reminder
        MSG_HANGOUT_IXSAREN_NOTIF_RIGHT(68),
        MEETING_SCHEDULER_SIGN_UP(69),           // Scheduler enable notification
        MEETING_SCHEDULER_REMINDER(70),          // Scheduler reminder
        MEETING_SCHEDULER_TIPS(71),              // Scheduler organizer tips
        MEETING_SCHEDULER_BOOKED(72),            // Scheduler timeslot booked confirmation
        MEETING_SCHEDULER_CANCELLED(73),         // Scheduler timeslot cancelled notification
        OUTREACH_CAMPAIGN_INVITE_REMINDER(74),   // Outreach campaign invite reminder
        EXHIBITOR_STATS(75),                    // Exhibitor statistics
        EBB_POLL(76),
        EBB_POLL_ANSWER(77),
        COMMUNITY_POLL(78),
        COMMUNITY_POLL_TOOLTIP(79),
        ADD_VOLUNTEER(80),
        ATTENDANCE_BADGE(81),
        JOB_OPENING_BANNER(82),
        JOB_OPENING_EMPTY_STATE(83),
        JOB_CANDIDATE_PREVIEW(84),
        JOB_CANDIDATE_EMPTY_STATE(85),
        IN_APP_PROMOTION(86),
        EBB_POLL_COMMENT_LEFT(87),
        EBB_POLL_COMMENT_RIGHT(88),
        TRIVIA(89),
        SPEAKER_BADGE(90),
        POPULAR_POLLS(91),
        ACADEMY_WORKSHOP_CAMPAIGN(92),
        ARRIVED_AT_MEETUP(93),
        TRIVIA_SHARE_BADGE(94),
        MSG_EXHIBITOR_CHAT_ROOM_HEADER(95),
        SPEAKER_MEETUP_REMINDER(96),
        MEETING_SPACES_WITH_VIEW_MEETING_BTN(97),
        MEETING_SPACES_LIVE_MSG(98),                        // Meeting spaces group messages
        MEETING_SPACES_RESERVATION_STARTING_SOON(99),       // Meeting spaces reservation starting soon
        MEETING_SPACES_PENDING_INVITATION(100),             // Meeting spaces invitation awaiting response
        MEETING_SPACES_CANCELLED_RESERVATION(101),          // Meeting spaces cancelled reservation

        // Attendee activity
        ATTENDEE_ACTIVITY_RECORD_HOLDER(102),
        ATTENDEE_ACTIVITY_RETURNING_USER(103),

        // Exhibitor Trivia
        EXHIBITOR_TRIVIA(104),
        EXHIBITOR_TRIVIA_WINNER(105),
        MSG_LEAD_RELCONF_IXSAREN_NOTIF(106),                  // Lead RelConf notification

        //Marketing Webinar
        MARKETING_WEBINAR(107),

        //Organizer Tips
        ORGANIZER_TIPS(108),
        THANK_ORGANIZER(109),

        // Job Seeker Meetup
        JOB_SEEKER_MEETUP_BANNER(110),

        // Notification Awareness
        NOTIFICATION_AWARENESS(111),

        ;

        /**
         * Fixed int for this constant, passed in through the constructor rather than taken from
         * ordinal(). Persisted values therefore stay valid if constants are reordered, as long as
         * each keeps its number.
         */
        private final int mVal;
        Type(int typeVal) {
            mVal = typeVal;
        }
        public int getValue() {
            return mVal;
        }

        /**
         * Given an int, return corresponding Type
         * If not found, return the default type
         * @param val int to look up for
         * @return corresponding Type, or the default type
         */
        @NonNull
        public static Type fromValue(int val) {
            // Explicit one-to-one mapping from stored int back to constant. For example,
            // fromValue(44) returns MSG_HTML and fromValue(111) returns NOTIFICATION_AWARENESS. A
            // value with no case, such as 112 or -1, leaves the switch and takes the fallback
            // below.
            switch(val) {
                case 0:return MSG_TITLE;
                case 1:return MSG_HEADER;
                case 2:return MSG_WELCOME;
                case 3:return MSG_TEXT_RIGHT;
                case 4:return MSG_TEXT_LEFT;
                case 5:return MSG_IMG_RIGHT;
                case 6:return MSG_IMG_LEFT;
                case 7:return MSG_SYSTEM;
                case 8:return MSG_LIVE_POLL;
                case 9:return MSG_JOB_POST_PREVIEW;
                case 10:return MSG_JOB_POST_DETAILS;
                case 11:return MSG_HANGOUT_PREVIEW;
                case 12:return MSG_HANGOUT_DETAILS;
                case 13:return MSG_MEETING_IXSAREN_NOTIF;
                case 14:return MSG_CARPOOL_IXSAREN_NOTIF;
                case 15:return MSG_RELCONF_IXSAREN_NOTIF;
                case 16:return MSG_HANGOUT_IXSAREN_NOTIF;
                case 17:return MSG_JOBPOST_IXSAREN_NOTIF;
                case 18:return MSG_SELFINTRO_IXSAREN_NOTIF;
                case 19:return MSG_ORGANIZER_WELCOME_NOTIF;
                case 20:return MSG_LEADERBOARD_NOTIF;
                case 21:return MSG_RELCONF_PREVIEW;
                case 22:return MSG_RELCONF_DETAILS;
                case 23:return MSG_JOBPOST_LOOKING_FOR_JOB;
                case 24:return MSG_AIRPORT_RIDESHARE_PREVIEW;
                case 25:return MSG_AIRPORT_RIDESHARE_DETAILS;
                case 26:return MSG_ANNOUNCEMENT;
                case 27:return MSG_ARTICLE_SHARING_PREVIEW;
                case 28:return MSG_SELF_INTRO;
                case 29:return MSG_SPEAKER_DSL_IXSAREN_NOTIF;
                case 30:return MSG_TAGGED_IN_PHOTO_NOTIF;
                case 31:return MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT;
                case 32:return MSG_TOPIC_INVITATION_IXSAREN_NOTIF;
                case 33:return MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT;
                case 34:return MSG_NORMAL_TOPIC_HEADER;
                case 35:return MSG_SPEAKER_CHAT_ROOM_HEADER;
                case 36:return MSG_EXHIBITOR_STAFF_NOTIF;
                case 37:return MSG_EXHIBITOR_PROMOTION_DETAILS;
                case 38:return MSG_SURVEY_NOTIF;
                case 39:return MSG_SESSION_FEEDBACK_NOTIF;
                case 40:return MSG_SESSIONQA_PREVIEW;
                case 41:return MSG_SESSIONQA_DETAILS;
                case 42:return MSG_SESSIONQA_FOOTER;
                case 43:return MSG_TIMEZONE_BANNER;
                case 44:return MSG_HTML;
                case 45:return MSG_SHOWCASE_PREVIEW;
                case 46:return SHOWCASE_SECTION_HEADER;
                case 47:return EXCHANGE_CONTACT_MSG;
                case 48:return EVENT_RECOMMENDATION_MSG;
                case 49:return MSG_TEXT_LEFT_WITH_MENU;
                case 50:return MSG_TEXT_RIGHT_WITH_MENU;
                case 51:return NETWORK_TABLE_ADMIN_REMINDER_MSG;
                case 52:return NETWORK_TABLE_REMINDER_MSG;
                case 53:return SOCIAL_MEDIA_CENTER_MSG;
                case 54:return SESSION_CHAT_SPONSOR_MSG;
                case 55:return MSG_ROUND_TABLE_HOST_REMINDER;
                case 56:return MSG_ROUND_TABLE_ATTENDEE_REMINDER;
                case 57:return MSG_ROUND_TABLE_ADMIN_REMINDER;
                case 58:return MSG_ROUND_TABLE_ADMIN_HOST_REMINDER;
                case 59:return SESSION_ENROLLED_MSG;
                case 60:return TOPIC_SUGGESTED_MEETUP_MSG;
                case 61:return OUTREACH_CAMPAIGN_REMINDER;
                case 62:return CEU_CERTIFICATE;
                case 63:return MSG_VIDEO_RIGHT;
                case 64:return MSG_VIDEO_LEFT;
                case 65:return MSG_TAGGED_IN_VIDEO_LEFT;
                case 66:return MSG_TAGGED_IN_VIDEO_RIGHT;
                case 67:return MEETUP_REMINDER;
                case 68:return MSG_HANGOUT_IXSAREN_NOTIF_RIGHT;
                case 69:return MEETING_SCHEDULER_SIGN_UP;
                case 70:return MEETING_SCHEDULER_REMINDER;
                case 71:return MEETING_SCHEDULER_TIPS;
                case 72:return MEETING_SCHEDULER_BOOKED;
                case 73:return MEETING_SCHEDULER_CANCELLED;
                case 74:return OUTREACH_CAMPAIGN_INVITE_REMINDER;
                case 75:return EXHIBITOR_STATS;
                case 76:return EBB_POLL;
                case 77:return EBB_POLL_ANSWER;
                case 78:return COMMUNITY_POLL;
                case 79:return COMMUNITY_POLL_TOOLTIP;
                case 80:return ADD_VOLUNTEER;
                case 81:return ATTENDANCE_BADGE;
                case 82:return JOB_OPENING_BANNER;
                case 83:return JOB_OPENING_EMPTY_STATE;
                case 84:return JOB_CANDIDATE_PREVIEW;
                case 85:return JOB_CANDIDATE_EMPTY_STATE;
                case 86:return IN_APP_PROMOTION;
                case 87:return EBB_POLL_COMMENT_LEFT;
                case 88:return EBB_POLL_COMMENT_RIGHT;
                case 89:return TRIVIA;
                case 90:return SPEAKER_BADGE;
                case 91:return POPULAR_POLLS;
                case 92:return ACADEMY_WORKSHOP_CAMPAIGN;
                case 93:return ARRIVED_AT_MEETUP;
                case 94:return TRIVIA_SHARE_BADGE;
                case 95:return MSG_EXHIBITOR_CHAT_ROOM_HEADER;
                case 96:return SPEAKER_MEETUP_REMINDER;
                case 97:return MEETING_SPACES_WITH_VIEW_MEETING_BTN;
                case 98:return MEETING_SPACES_LIVE_MSG;
                case 99:return MEETING_SPACES_RESERVATION_STARTING_SOON;
                case 100:return MEETING_SPACES_PENDING_INVITATION;
                case 101:return MEETING_SPACES_CANCELLED_RESERVATION;
                case 102:return ATTENDEE_ACTIVITY_RECORD_HOLDER;
                case 103:return ATTENDEE_ACTIVITY_RETURNING_USER;
                case 104:return EXHIBITOR_TRIVIA;
                case 105:return EXHIBITOR_TRIVIA_WINNER;
                case 106:return MSG_LEAD_RELCONF_IXSAREN_NOTIF;
                case 107:return MARKETING_WEBINAR;
                case 108:return ORGANIZER_TIPS;
                case 109:return THANK_ORGANIZER;
                case 110:return JOB_SEEKER_MEETUP_BANNER;
                case 111:return NOTIFICATION_AWARENESS;

                //You must modify this list as well when you add a new val
            }

            // Unknown value falls back to the default type
            return MSG_TEXT_LEFT;
        }
    }

    // Session QA moderator mode
    public enum SessionQAUserType {
        /**
         * A row can hold several of these at once, through the list passed to
         * setSessionQAUserType. The list may contain any mix of roles, and an empty list is
         * returned when none was set.
         */
        Attendee, Speaker, Admin, Moderator
    }

    /**
     * These read the expandable-category fields declared below. Only the four-argument expandable
     * constructor changes them from their defaults: false for show-expand, 0 for the category ID
     * and true for expanded.
     */
    public boolean getShouldShowExpandBtn() {return mShowExpand;}
    public int getExpandableCategoryID() {return mCategoryID;}
    public boolean getIsExpanded() {return mExpanded;}

    /**
     * Optional source objects for the row. The Comment, BoothComment, Message and TopicMessage
     * constructors each fill exactly one of them, and the rest stay null.
     */
    @Nullable private TopicMessage mEbbMessage;                              // EBB message
    @Nullable private Message mChatMessage;                                  // Chat message
    @Nullable private Comment mSessionComment;                               // Session comment message
    @Nullable private BoothComment mBoothComment;                            // Exhibitors chat room Booth comment
    /**
     * May stay null for rows built without a label; getLabel substitutes "" in that case.
     */
    @Nullable private String mLabel;                                         // Label, like "Yesterday"
    /**
     * Default used by the no-argument constructor and as the starting point of the TopicMessage
     * constructor. Note that it differs from the MSG_TEXT_LEFT fallback used by Type.fromValue.
     */
    @NonNull private Type mType = Type.MSG_TEXT_RIGHT;                       // Type

    // Expandable
    private int mCategoryID = 0;         // If type is expandable, mCategoryID will be the ID of which this item belongs to
    /**
     * Set to true only by the expandable constructor, so every other row reports no expand button.
     */
    private boolean mShowExpand = false;
    /**
     * Defaults to true, so rows that are not part of an expandable category behave as already
     * expanded.
     */
    private boolean mExpanded = true;

    // When this item is queried, print it out in gray color
    private boolean mShouldGrayOut = false;

    // Is this item used to show now syncing on top of group chat loading
    private boolean mIsSyncing = false;

    // Show timezone as rightside label
    private boolean mShouldShowLocalTime = false;

    // Ebb message only status. It's true when EBB message has threads.
    private boolean mHasThreadMessages = false;
    // Ebb message only status. It's true when EBB message is thread and has unread messages
    private boolean mHasUnreadThreadMessages = false;

    // Session QA user roles
    @Nullable private List<SessionQAUserType> sessionQAUserType = null;

    // If it's in moderator mode. Note that this member variable ONLY applies to QA topic message.
    private boolean mIsModeratorMode = false;

    // Object that stores group info and is used for messages type is MSG_SPEAKER_CHAT_ROOM_HEADER
    @Nullable
    private GroupInfo mGroupInfo = null;

    // Exhibitor info
    @Nullable
    private ExhibitorWithInteractions mExhibitorWithInteractions = null;

    // Showcase exhibitors count
    private int mShowcaseExhibitorsCount = 0;

    // Store the sponsor banners list
    @Nullable
    private List<SponsorBanner.Banner> mSponsorBannersList = null;

    /**
     * Message this row replies to. It is filled only through setRepliedMsgObj and stays null
     * otherwise.
     */
    @Nullable
    private TopicMessage mReplyMsgObj = null;

    /**
     * Starts as "" so getReactReplyMentionIndicatorStr has a string to return before any indicator
     * is set.
     */
    @NonNull
    private String mReactReplyMentionIndicatorStr = "";
    @Nullable
    private TopicsListFragment.TopicIndicatorType mReactReplyMentionIndicatorType = null;
    /**
     * Poll response count kept as display text. It starts as "" and is replaced through
     * setEbbPollResponseCount.
     */
    @Nullable
    private String mEbbPollResponseCount = "";
    /**
     * Current user's poll response as display text. It starts as "", and the setter may replace it
     * with null.
     */
    @Nullable
    private String mEbbPollCurrentUserResponse = "";
    // Original topic of the EBB poll
    @Nullable
    private Topic mEbbPollOriginalTopic = new Topic();

    // Related job candidate message
    @Nullable private TopicMessage mRelatedJobCandidateMessage = null;

    /**
     * Public constructor for creating empty item
     */
    public MessageListAdapterItem() {}

    /**
     * Public constructor from Comment
     * @param comment Session comment object
     * @param date date
     * @param type message type
     */
    public MessageListAdapterItem(@NonNull Comment comment, @NonNull String date, @NonNull Type type) {
        // The date string becomes the row label, and the type is used as given rather than derived
        // from the comment.
        mSessionComment = comment;
        mLabel = date;
        mType = type;
    }

    /**
     * Public constructor for creating an item of the given type
     * @param type message type
     */
    public MessageListAdapterItem(@NonNull Type type) {
        // No source object is attached, so delegating getters return their defaults. For example,
        // getBody gives "", getIsOld gives true and getVideoUploadProgress gives -1.
        mType = type;
    }

    /**
     * Public constructor from BoothComment
     * @param comment Booth comment object
     * @param label label
     * @param type message type
     */
    public MessageListAdapterItem(@NonNull BoothComment comment, @NonNull String label, @NonNull Type type) {
        // Booth comment rows keep the caller's label and type. Their printable time comes from the
        // comment's timestamp, and only when that timestamp is non-empty.
        mBoothComment = comment;
        mLabel = label;
        mType = type;
    }

    /**
     * Public constructor from Message
     * @param message Chat message object
     * @param date date
     * @param type message type
     */
    public MessageListAdapterItem(@NonNull Message message, @NonNull String date, @NonNull Type type) {
        // Chat rows keep the caller's type unchanged. The chat message supplies author, body,
        // media and sending status through the getters below.
        mChatMessage = message;
        mLabel = date;
        mType = type;
    }

    /**
     * Public constructor from TopicMessage
     * @param message EBB message object
     * @param date date
     * @param topic parent topic of this message
     * @param isDetails whether special messages are shown as details instead of previews
     */
    public MessageListAdapterItem(@NonNull TopicMessage message, @NonNull String date, @NonNull Topic topic, boolean isDetails) {
        // Start from MSG_TEXT_RIGHT. Any path through the branches below that sets nothing leaves
        // this value, for example a special message in a topic whose kind no branch handles.
        mType = Type.MSG_TEXT_RIGHT;
        mEbbMessage = message;
        mLabel = date;
        // The topic's announcement flag is checked first, so every message in an announcement
        // topic becomes MSG_ANNOUNCEMENT whatever its own poll, special or media flags say.
        if (topic.getIsAnnouncement()) {
            mType = Type.MSG_ANNOUNCEMENT;
        } else if (message.getIsEbbPoll()) {
            mType = Type.EBB_POLL;
        } else if (message.getIsEbbPollAnswer()) {
            mType = Type.EBB_POLL_ANSWER;
        } else if (message.getIsEbbPollComment()) {
            // Poll comments, like text, picture and video messages below, are placed on the right
            // when authored by the current user and on the left otherwise.
            if (message.getIsMyself()) {
                mType = Type.EBB_POLL_COMMENT_RIGHT;
            } else {
                mType = Type.EBB_POLL_COMMENT_LEFT;
            }
        } else if (message.getIsSpecial()) {
            if (isDetails) {
                // Showcase, article sharing, community poll and normal topics have no details
                // mapping here, so their special messages stay MSG_TEXT_RIGHT when isDetails is
                // true. Exhibitor promotion, in turn, appears only in this details branch.
                if (topic.getIsJobPosting()) {
                    mType = Type.MSG_JOB_POST_DETAILS;
                } else if (topic.getIsHangout() || topic.getIsSpeakerMeetup()) {
                    mType = Type.MSG_HANGOUT_DETAILS;
                } else if (topic.getIsRelConf()) {
                    mType = Type.MSG_RELCONF_DETAILS;
                } else if (topic.getIsAirportRideShare()) {
                    mType = Type.MSG_AIRPORT_RIDESHARE_DETAILS;
                } else if (topic.getIsIceBreaker()) {
                    // Ice-breaker topics map to MSG_SELF_INTRO in both details and preview mode.
                    mType = Type.MSG_SELF_INTRO;
                } else if (topic.getIsExhibPromo()) {
                    mType = Type.MSG_EXHIBITOR_PROMOTION_DETAILS;
                } else if (topic.getIsSessionQA()) {
                    mType = Type.MSG_SESSIONQA_DETAILS;
                }
            } else {
                // In job-posting topics the message's own flags choose the preview: a job posting
                // becomes MSG_JOB_POST_PREVIEW and a job candidate becomes JOB_CANDIDATE_PREVIEW.
                // A message with neither flag keeps MSG_TEXT_RIGHT.
                if (topic.getIsJobPosting()) {
                    if (message.getIsJobPosting()) {
                        mType = Type.MSG_JOB_POST_PREVIEW;
                    } else if (message.getIsJobCandidate()) {
                        mType = Type.JOB_CANDIDATE_PREVIEW;
                    }
                } else if (topic.getIsHangout() || topic.getIsSpeakerMeetup()) {
                    mType = Type.MSG_HANGOUT_PREVIEW;
                } else if (topic.getIsShowcase()) {
                    mType = Type.MSG_SHOWCASE_PREVIEW;
                } else if (topic.getIsRelConf()) {
                    mType = Type.MSG_RELCONF_PREVIEW;
                } else if (topic.getIsAirportRideShare()) {
                    mType = Type.MSG_AIRPORT_RIDESHARE_PREVIEW;
                } else if (topic.getIsArticleSharing()) {
                    mType = Type.MSG_ARTICLE_SHARING_PREVIEW;
                } else if (topic.getIsIceBreaker()) {
                    mType = Type.MSG_SELF_INTRO;
                } else if (topic.getIsSessionQA()) {
                    mType = Type.MSG_SESSIONQA_PREVIEW;
                } else if (topic.getIsCommunityPoll()) {
                    mType = Type.COMMUNITY_POLL;
                } else if (topic.getIsNormal()) {
                    // Only this path stores the topic in mTopic during construction, because
                    // header rows read title data from it. Every other row needs setTopic before
                    // getTopic returns the real topic.
                    if (message.getIsTopicHeaderMsg()) {
                        mType = Type.MSG_NORMAL_TOPIC_HEADER;
                        mTopic = topic;
                    } else {
                        // Topic being shown as a meetup
                        mType = Type.TOPIC_SUGGESTED_MEETUP_MSG;
                    }
                }
            }
        } else if (message.getIsTextMessage()) {
            // Non-special content is classified in order: text, then picture, then video, then
            // group-member events. Only the first matching flag counts.
            if (message.getIsMyself()) {
                mType = Type.MSG_TEXT_RIGHT;
            } else {
                mType = Type.MSG_TEXT_LEFT;
            }
        } else if (message.getIsPicMessage()) {
            if (message.getIsMyself()) {
                mType = Type.MSG_IMG_RIGHT;
            } else {
                mType = Type.MSG_IMG_LEFT;
            }
        } else if (message.getIsVideoMessage()) {
            if (message.getIsMyself()) {
                mType = Type.MSG_VIDEO_RIGHT;
            } else {
                mType = Type.MSG_VIDEO_LEFT;
            }
        } else if (message.getIsGroupMemberMessage()) {
            // Group-member messages become system rows with no left or right side. A message
            // matching no flag at all keeps MSG_TEXT_RIGHT.
            mType = Type.MSG_SYSTEM;
        }
    }

    /**
     * Public constructor for creating a new adapter item: label, like "Yesterday"
     * @param label Label
     * @param type Type
     */
    public MessageListAdapterItem(@NonNull String label, @NonNull Type type) { mLabel = label; mType = type; }

    /**
     * Public constructor for creating a new adapter item in group chat room settings
     * @param message Chat message object
     * @param label label
     * @param groupInfo group info object
     */
    public MessageListAdapterItem(@NonNull Message message, @NonNull String label, @Nullable GroupInfo groupInfo) {
        // The type is always MSG_SPEAKER_CHAT_ROOM_HEADER, whatever the message holds. groupInfo
        // may be null, and getGroupInfo then falls back to a new GroupInfo.
        mChatMessage = message;
        mLabel = label;
        mType = Type.MSG_SPEAKER_CHAT_ROOM_HEADER;
        mGroupInfo = groupInfo;
    }

    /**
     * Constructor for expandable holder view
     * @param label Label
     * @param type Type
     * @param categoryID Which category this item belongs to
     * @param shouldExpand Should expand this category or not
     */
    public MessageListAdapterItem(@NonNull String label, @NonNull Type type, int categoryID, boolean shouldExpand) {
        // This is the only constructor that turns on the expand button. categoryID groups rows
        // under one header, and shouldExpand sets the initial expanded state.
        mLabel = label;
        mType = type;
        mShowExpand = true;
        mCategoryID = categoryID;
        mExpanded = shouldExpand;
    }

    /**
     * Public constructor for creating a adapter item to store sponsor banners
     * @param sponsorBannerList list of sponsor banners to be added as top of session chat messages list
     */
    public MessageListAdapterItem(@NonNull List<SponsorBanner.Banner> sponsorBannerList) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // up in this row.
        mSponsorBannersList = sponsorBannerList;
        mType = Type.SESSION_CHAT_SPONSOR_MSG;
    }

    /**
     * constructor of Message List Adapter item to show timezone banner at the top of message list
     * @param shouldShowBanner Flag to show or not
     */
    public MessageListAdapterItem(boolean shouldShowBanner) {
        // The flag is stored as the local-time setting that getShouldShowLocalTime returns, and
        // the type is always MSG_TIMEZONE_BANNER.
        mShouldShowLocalTime = shouldShowBanner;
        mType = Type.MSG_TIMEZONE_BANNER;
    }

    @Nullable
    public TopicMessage getEbbMessage() { return mEbbMessage; }
    @Nullable
    public Message getChatMessage() { return mChatMessage; }
    @Nullable
    public Comment getSessionComment() { return mSessionComment; }
    @Nullable
    public BoothComment getBoothComment() { return mBoothComment; }
    @NonNull
    public Type getType() { return mType; }
    /**
     * Changes only the layout choice. The source object and the type derived in the constructor
     * are not re-checked, so the caller must keep the two consistent.
     */
    public void setType(@NonNull Type type) { mType = type; }

    /**
     * Returns the EBB message's info whatever the row type. With no EBB message, a new empty
     * JobPostSpecialInfo is built on every call, so changes made to it are not kept. The
     * special-info getters below follow the same pattern.
     */
    @NonNull
    public JobPostSpecialInfo getJobPostSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getJobPostSpecialInfo();
        }
        return new JobPostSpecialInfo();
    }

    @NonNull
    public HangoutSpecialInfo getHangoutSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getHangoutSpecialInfo();
        }
        return new HangoutSpecialInfo();
    }

    @NonNull
    public ArticleSharingSpecialInfo getArticleSharingSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getArticleSharingSpecialInfo();
        }
        return new ArticleSharingSpecialInfo();
    }

    @NonNull
    public RelConfSpecialInfo getRelConfSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getRelConfSpecialInfo();
        }
        return new RelConfSpecialInfo();
    }

    @NonNull
    public ShowcaseSpecialInfo getShowcaseSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getShowcaseSpecialInfo();
        }
        return new ShowcaseSpecialInfo();
    }

    @NonNull
    public RideShareSpecialInfo getRideShareSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getRideShareSpecialInfo();
        }
        return new RideShareSpecialInfo();
    }

    @NonNull
    public SelfIntroSpecialInfo getSelfIntroSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getSelfIntroSpecialInfo();
        }
        return new SelfIntroSpecialInfo();
    }

    @NonNull
    public TopicHeaderMsgSpecialInfo getTopicHeaderMsgSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getTopicHeaderMsgSpecialInfo();
        }
        return new TopicHeaderMsgSpecialInfo();
    }

    @NonNull
    public ExhibPromoSpecialInfo getExhibPromoSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getExhibPromoSpecialInfo();
        }
        return new ExhibPromoSpecialInfo();
    }

    @NonNull
    public SessionQASpecialInfo getSessionQASpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getSessionQASpecialInfo();
        }
        return new SessionQASpecialInfo();
    }

    @NonNull
    public EbbPollSpecialInfo getEbbPollSpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getEbbPollSpecialInfo();
        }
        return new EbbPollSpecialInfo();
    }

    /**
     * Same pattern as the other special-info getters: delegate to the EBB message, or return a new
     * default object.
     */
    @NonNull
    public AttendeeActivitySpecialInfo getAttendeeActivitySpecialInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getAttendeeActivitySpecialInfo();
        }
        return new AttendeeActivitySpecialInfo();
    }

    /**
     * Walks the sources in the fixed order. For chat messages the name comes from the message's
     * author object, for session comments from the comment's author, and for booth comments from
     * the comment itself.
     */
    @NonNull
    public String getAuthorName() {
        if (mEbbMessage != null) {
            return mEbbMessage.getAuthorName();
        }
        if (mChatMessage != null) {
            return mChatMessage.getAuthor().getUserName();
        }
        if (mSessionComment != null) {
            return mSessionComment.getAuthor().getName();
        }
        if (mBoothComment != null){
            return mBoothComment.getName();
        }
        return "";
    }

    @NonNull
    public String getAuthorPic() {
        if (mEbbMessage != null) {
            return mEbbMessage.getAuthorPic();
        }
        if (mChatMessage != null) {
            return mChatMessage.getAuthor().getUserPic();
        }
        if (mSessionComment != null) {
            return mSessionComment.getAuthor().getPic();
        }
        if (mBoothComment != null) {
            return mBoothComment.getPic();
        }
        return "";
    }

    /**
     * Author ID from whichever source is set. Each source type uses a differently named accessor,
     * but all results end up as a String, with "" for rows without a source.
     */
    @NonNull
    public String getAuthorPid() {
        if (mEbbMessage != null) {
            return mEbbMessage.getAuthorPID();
        }
        if (mChatMessage != null) {
            return mChatMessage.getAuthor().getUserPId();
        }
        if (mSessionComment != null) {
            return mSessionComment.getAuthor().getPID();
        }
        if (mBoothComment != null) {
            return mBoothComment.getPid();
        }
        return "";
    }

    /**
     * Only EBB and chat messages have IDs here; the chat case uses the server message ID.
     * Session-comment and booth-comment rows return "", as do synthetic rows, so two such rows
     * share the same empty ID.
     */
    @NonNull
    public String getID() {
        if (mEbbMessage != null) {
            return mEbbMessage.getID();
        }
        if (mChatMessage != null) {
            return mChatMessage.getMessageServerMessageId();
        }
        return "";
    }

    /**
     * Parent and topic IDs exist only for EBB messages. All other rows return "".
     */
    @NonNull
    public String getParentID() {
        if (mEbbMessage != null) {
            return mEbbMessage.getParentID();
        }
        return "";
    }

    @NonNull
    public String getTopicID() {
        if (mEbbMessage != null) {
            return mEbbMessage.getTopicID();
        }
        return "";
    }

    /**
     * Plain body text from any of the four sources, or "" for rows without one.
     */
    @NonNull
    public String getBody() {
        if (mEbbMessage != null) {
            return mEbbMessage.getBody();
        }
        if (mChatMessage != null) {
            return mChatMessage.getMessageText();
        }
        if (mSessionComment != null) {
            return mSessionComment.getComment();
        }
        if (mBoothComment != null) {
            return mBoothComment.getComment();
        }
        return "";
    }

    /**
     * HTML body comes only from EBB or chat messages. Comment rows return "" even when getBody has
     * text.
     */
    @NonNull
    public String getHtmlBody() {
        if (mEbbMessage != null) {
            return mEbbMessage.getHtmlBody();
        }
        if (mChatMessage != null) {
            return mChatMessage.getHtmlTextBody();
        }
        return "";
    }

    /**
     * Thumbnail URL and size come only from EBB or chat messages. Rows without either get "" and a
     * 0 by 0 size.
     */
    @NonNull
    public String getThumbUrl() {
        if (mEbbMessage != null) {
            return mEbbMessage.getThumbUrl();
        }
        if (mChatMessage != null) {
            return mChatMessage.getMessageThumbUrl();
        }
        return "";
    }

    public int getThumbWidth() {
        if (mEbbMessage != null) {
            return mEbbMessage.getThumbWidth();
        }
        if (mChatMessage != null) {
            return mChatMessage.getMessageThumbUrlWidth();
        }
        return 0;
    }

    public int getThumbHeight() {
        if (mEbbMessage != null) {
            return mEbbMessage.getThumbHeight();
        }
        if (mChatMessage != null) {
            return mChatMessage.getMessageThumbUrlHeight();
        }
        return 0;
    }

    /**
     * Full-size media URL from an EBB or chat message, otherwise "".
     */
    @NonNull
    public String getFullUrl() {
        if (mEbbMessage != null) {
            return mEbbMessage.getFullUrl();
        }
        if (mChatMessage != null) {
            return mChatMessage.getMessageFullUrl();
        }
        return "";
    }

    /**
     * Preview content, subject and picture are EBB-only fields and return "" for every other row.
     */
    @NonNull
    public String getPreviewContent() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPreviewContent();
        }
        return "";
    }

    @NonNull
    public String getPreviewSubject() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPreviewSubject();
        }
        return "";
    }

    /**
     * Defaults to true when no EBB message, session comment or booth comment is set, so synthetic
     * rows and chat rows are treated as old. Chat messages are not consulted here.
     */
    public boolean getIsOld() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsOld();
        }
        if (mSessionComment != null) {
            return mSessionComment.getIsOld();
        }
        if (mBoothComment != null) {
            return mBoothComment.getOld();
        }
        return true;
    }

    @NonNull
    public String getPreviewPic() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPreviewPic();
        }
        return "";
    }

    /**
     * Without an EBB message this falls back to getAuthorPic, which then tries the chat, session
     * and booth sources in turn and yields "" if none is set.
     */
    @NonNull
    public String getPreviewSenderPic() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPreviewSenderPic();
        }
        return getAuthorPic();
    }

    /**
     * Same fallback as the preview picture, through getAuthorName.
     */
    @NonNull
    public String getPreviewSenderName() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPreviewSenderName();
        }
        return getAuthorName();
    }

    /**
     * The test flag exists only on EBB messages, so every other row reports false.
     */
    public boolean getPreviewIsTest() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPreviewIsTest();
        }
        return false;
    }

    /**
     * Chat messages convert their stored date to a Date and then format it with LibUtil. Session
     * comments supply ready-made text, and EBB messages supply their own printable time.
     */
    @NonNull
    public String getPrintableTime() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPrintableTime();
        }
        if (mChatMessage != null) {
            return LibUtil.formatDateForMessageTime(LibUtil.convertTimeStampToDate(mChatMessage.getMessageDate()));
        }
        if (mSessionComment != null) {
            return mSessionComment.getPrintableTime();
        }
        // A booth comment with an empty timestamp is skipped and yields "" rather than being
        // passed to the date conversion.
        if (mBoothComment != null && !mBoothComment.getTs().isEmpty()) {
            return LibUtil.formatDateForMessageTime(LibUtil.convertTimeStampToDate(mBoothComment.getTs()));
        }
        return "";
    }

    /**
     * Unlike getPrintableTime, this has no session or booth branch, so comment rows always get "".
     * Chat rows get the same formatted value as getPrintableTime.
     */
    @NonNull
    public String getPrintableTS() {
        if (mEbbMessage != null) {
            return mEbbMessage.getPrintableTS();
        }
        if (mChatMessage != null) {
            return LibUtil.formatDateForMessageTime(LibUtil.convertTimeStampToDate(mChatMessage.getMessageDate()));
        }
        return "";
    }

    /**
     * Decides left or right placement for rows built without derived types. Each source reports
     * its own flag, and rows without a source count as not mine.
     */
    public boolean getIsMyself() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsMyself();
        }
        if (mChatMessage != null) {
            return mChatMessage.isMySelf();
        }
        if (mSessionComment != null) {
            return mSessionComment.getIsMySelf();
        }
        if (mBoothComment != null) {
            return mBoothComment.getMyself();
        }
        return false;
    }

    /**
     * Thread, video-message and update-error states are read only from EBB messages and are false
     * for other rows.
     */
    public boolean getIsThread() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsThread();
        }
        return false;
    }
    /**
     * Mention metadata from an EBB or chat message, otherwise "".
     */
    @NonNull
    public String getMentionInfo() {
        if (mEbbMessage != null) {
            return mEbbMessage.getMentionInfo();
        }
        if (mChatMessage != null) {
            return mChatMessage.getMentionInfo();
        }
        return "";
    }

    public boolean getIsVideoMessage() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsVideoMessage();
        }
        return false;
    }
    /**
     * -1 when there is no EBB message. Callers can tell it apart from a real progress value of 0.
     */
    public int getVideoUploadProgress() {
        if (mEbbMessage != null) {
            return mEbbMessage.getVideoUploadProgress();
        }
        return -1;
    }
    /**
     * Null-safe label read. A label set to null through setLabel also reads back as "".
     */
    @NonNull
    public String getLabel() { return ParsingUtil.safeGet(mLabel, ""); }
    public void setLabel(@Nullable String label) { mLabel = label; }
    public boolean getIsUpdateError() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsUpdateError();
        }
        return false;
    }
    /**
     * The chat message's numeric status is compared against the value for completed sending. The
     * sibling getters below compare the same status field against other values. Session and booth
     * comments have no sent state here, so they report false.
     */
    public boolean getIsSent() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsSent();
        } //Sending Completed
        if (mChatMessage != null) {
            return mChatMessage.getMessageStatus() == 3;
        }
        return false;
    }

    /**
     * Update-in-progress exists only for EBB messages.
     */
    public boolean getIsUpdateSending() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsUpdateSending();
        } else {
            return false;
        }
    }

    /**
     * Failure is reported by every source type. Chat uses its numeric status, and rows with no
     * source report false.
     */
    public boolean getIsFailedSending() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsFailedSending();
        } //Sending Failed
        if (mChatMessage != null) {
            return mChatMessage.getMessageStatus() == 2;
        }
        if (mSessionComment != null) {
            return mSessionComment.getIsFailedSending();
        }
        if (mBoothComment != null) {
            return mBoothComment.getIsFailedSending();
        }
        return false;
    }

    /**
     * Flagged state is EBB-only and false for other rows.
     */
    public boolean getIsFlaggedSending() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsFlaggedSending();
        }
        return false;
    }

    /**
     * In-progress state from whichever source is set. Chat uses a third status value, and a row
     * with no source is never sending.
     */
    public boolean getIsSending() {
        if (mEbbMessage != null) {
            return mEbbMessage.getIsSending();
        } //In Progress
        if (mChatMessage != null) {
            return mChatMessage.getMessageStatus() == 1;
        }
        if (mSessionComment != null) {
            return mSessionComment.getIsSending();
        }
        if (mBoothComment != null) {
            return mBoothComment.getIsSending();
        }
        return false;
    }

    /**
     * @return meeting status of the chat message
     */
    @NonNull
    public String getMeetingStatus() {
        // This and the chat-only getters that follow return "" for rows without a chat message,
        // including EBB and comment rows.
        if (mChatMessage != null) {
            return mChatMessage.getMeetingStatus();
        }
        return "";
    }

    @NonNull
    public String getSpeakerDSLMsg() {
        if (mChatMessage != null) {
            return mChatMessage.getSpeakerDSLMsg();
        }
        return "";
    }

    @NonNull
    public String getTaggedInPhotoMsg() {
        if (mChatMessage != null) {
            return mChatMessage.getTaggedInPhotoMsg();
        }
        return "";
    }

    @NonNull
    public String getTaggedInPhotoSlideID() {
        if (mChatMessage != null) {
            return mChatMessage.getTaggedInPhotoSlideID();
        }
        return "";
    }

    @NonNull
    public String getTaggedInPhotoURL() {
        if (mChatMessage != null) {
            return mChatMessage.getTaggedInPhotoURL();
        }
        return "";
    }

    @NonNull
    public String getSpeakerChatRoomName() {
        if (mChatMessage != null) {
            return mChatMessage.getSpeakerChatRoomName();
        }
        return "";
    }

    @NonNull
    public String getSpeakerChatRoomDesc() {
        if (mChatMessage != null) {
            return mChatMessage.getSpeakerChatRoomDesc();
        }
        return "";
    }

    // Topic that this message belongs to
    @Nullable private Topic mTopic;
    /**
     * The fallback Topic is constructed on every call as an argument to safeGet, even when mTopic
     * is set. Changes made to a returned fallback are not stored in this row.
     */
    @NonNull
    public Topic getTopic() { return ParsingUtil.safeGet(mTopic, new Topic()); }
    /**
     * Required for rows other than normal topic headers if getTopic should return the real parent
     * topic.
     */
    public void setTopic(@NonNull Topic topic) { mTopic = topic; }

    public boolean getShouldGrayOut() {return mShouldGrayOut;}
    public void setShouldGrayOut(boolean shouldGrayOut) {mShouldGrayOut=shouldGrayOut;}

    @NonNull
    public GroupInfo getGroupInfo() {
        // As with getTopic, a new GroupInfo is built on each call as the fallback. Only the
        // group-chat constructor or this setter stores a real one.
        return ParsingUtil.safeGet(mGroupInfo, new GroupInfo());
    }
    public void setGroupInfo(@NonNull GroupInfo groupInfo) { mGroupInfo = groupInfo; }

    /**
     * Returns a boxed Boolean built from the primitive field, so it is never null.
     */
    public Boolean getIsSyncing() { return mIsSyncing;}
    public void setIsSyncing(boolean isSyncing) { mIsSyncing = isSyncing; }

    /**
     * Thread flags are not derived from the EBB message. Whoever builds the list must set them
     * after construction.
     */
    public Boolean getHasThreadMessages() { return mHasThreadMessages; }
    public void setHasThreadMessages(boolean hasThreadMessages) {
        mHasThreadMessages = hasThreadMessages;
    }

    public Boolean getHasUnreadThreadMessages() { return mHasUnreadThreadMessages; }
    public void setHasUnreadThreadMessages(boolean hasUnreadThreadMessages) {
        mHasUnreadThreadMessages = hasUnreadThreadMessages;
    }

    @NonNull
    public List<SessionQAUserType> getSessionQAUserType() { return ParsingUtil.safeGet(sessionQAUserType, new ArrayList<>()); }
    public void setSessionQAUserType(@NonNull List<SessionQAUserType> sessionQAUserType) { this.sessionQAUserType = sessionQAUserType; }

    /**
     * Moderator mode is kept for every row, but the field note above limits its meaning to QA
     * topic messages.
     */
    public Boolean getIsModeratorMode() { return mIsModeratorMode; }
    public void setIsModeratorMode(boolean isModeratorMode) { mIsModeratorMode = isModeratorMode; }

    public void setExhibitor(@NonNull ExhibitorWithInteractions exhibitor) {
        this.mExhibitorWithInteractions = exhibitor;
    }
    @NonNull
    public ExhibitorWithInteractions getExhibitor() {
        // Exhibitor data exists only after setExhibitor. A new ExhibitorWithInteractions is built
        // as the fallback on every call.
        return ParsingUtil.safeGet(mExhibitorWithInteractions, new ExhibitorWithInteractions());
    }

    // Getter and setter and default value for showcase exhibitors count
    public int getShowcaseExhibitorsCount() { return mShowcaseExhibitorsCount; }
    public void setShowcaseExhibitorsCount(int showcaseExhibitorsCount) { mShowcaseExhibitorsCount = showcaseExhibitorsCount; }

    // Returns the list of banners stored in the list
    @NonNull
    public List<SponsorBanner.Banner> getSponsorBannersList() {
        // The stored list comes from the sponsor constructor or the setter. Otherwise a new empty
        // list is the fallback.
        return ParsingUtil.safeGet(mSponsorBannersList, new ArrayList<>());
    }

    // This sets banners list
    public void setSponsorBannersList(@NonNull List<SponsorBanner.Banner> sponsorBannersList) {
        mSponsorBannersList = sponsorBannersList;
    }

    /**
     * Only the boolean timezone-banner constructor sets this. All other rows report false.
     */
    public boolean getShouldShowLocalTime() { return mShouldShowLocalTime; }

    @Nullable
    public TopicMessage getRepliedMsgObj() { return mReplyMsgObj; }
    /**
     * Accepts null to clear the reply link.
     */
    public void setRepliedMsgObj(@Nullable TopicMessage repliedMsgObj) { mReplyMsgObj = repliedMsgObj; }
    @NonNull
    public String getReactReplyMentionIndicatorStr() { return mReactReplyMentionIndicatorStr; }
    public void setReactReplyMentionIndicatorStr(@Nullable String indicatorString) {
        mReactReplyMentionIndicatorStr = indicatorString;
    }
    /**
     * Poll count and response are plain display strings set by the caller. They are not read from
     * the poll's special info.
     */
    public void setEbbPollResponseCount(@Nullable String count) {
        mEbbPollResponseCount = count;
    }
    public void setEbbPollCurrentUserResponse(@Nullable String response) {
        mEbbPollCurrentUserResponse = response;
    }
    @Nullable
    public String getEbbPollResponseCount() { return mEbbPollResponseCount; }
    @Nullable
    public String getEbbPollCurrentUserResponse() { return mEbbPollCurrentUserResponse; }

    /**
     * Starts as a new empty Topic rather than null, but this setter may store null, so readers
     * must still handle null.
     */
    public void setEbbPollOriginalTopic(@Nullable Topic topic) { mEbbPollOriginalTopic = topic; }
    @Nullable
    public Topic getEbbPollOriginalTopic() { return mEbbPollOriginalTopic; }

    @Nullable
    public TopicsListFragment.TopicIndicatorType getReactReplyMentionIndicatorType() {
        return mReactReplyMentionIndicatorType;
    }
    /**
     * Null means no react, reply or mention indicator for the row.
     */
    public void setReactReplyMentionIndicatorType(@Nullable TopicsListFragment.TopicIndicatorType reactReplyMentionIndicatorType) {
        mReactReplyMentionIndicatorType = reactReplyMentionIndicatorType;
    }

    /**
     * Links a job candidate message to this row. It is set only through the setter and may be
     * null.
     */
    @Nullable
    public TopicMessage getRelatedJobCandidateMessage() { return mRelatedJobCandidateMessage; }
    public void setRelatedJobCandidateMessage(@Nullable TopicMessage msg) { mRelatedJobCandidateMessage = msg; }

    @NonNull
    public String getExhibitorChatRoomHeaderTitle(){
        // Exhibitor chat room header title, bullets and image come only from a chat message.
        // Otherwise the result is "" or a new empty list.
        if(mChatMessage != null){
            return mChatMessage.getExhibitorChatRoomHeaderTitle();
        }
        return "";
    }

    @NonNull
    public List<String> getExhibitorChatRoomHeaderBullets(){
        if(mChatMessage != null){
            return mChatMessage.getExhibitorChatRoomHeaderBullets();
        }
        return new ArrayList<>();
    }

    @NonNull
    public String getExhibitorChatRoomHeaderImage(){
        if(mChatMessage != null){
            return mChatMessage.getExhibitorChatRoomHeaderImage();
        }
        return "";
    }

    @NonNull
    public String getMeetingSpacesMsgEventID() {
        // Meeting-spaces fields come from the chat message. Rows without one get "" for the event
        // and reservation IDs, text, location and time.
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesMsgEventID();
        }
        return "";
    }

    @NonNull
    public String getMeetingSpacesMsgResID() {
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesMsgResID();
        }
        return "";
    }

    @NonNull
    public String getMeetingSpacesMsgText() {
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesMsgText();
        }
        return "";
    }

    @NonNull
    public String getMeetingSpacesMsgLocation() {
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesMsgLocation();
        }
        return "";
    }

    @NonNull
    public String getMeetingSpacesMsgResStartingSoonTime() {
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesResStartingSoonTime();
        }
        return "";
    }

    @NonNull
    public String getMeetingSpacesReserverMsg() {
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesReserverMsg();
        }
        return "";
    }

    /**
     * Reserver name and ID for meeting-spaces messages. They are "" when no chat message is
     * attached.
     */
    @NonNull
    public String getMeetingSpacesReserverName() {
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesReserverName();
        }
        return "";
    }

    @NonNull
    public String getMeetingSpacesReserverPid() {
        if (mChatMessage != null) {
            return mChatMessage.getMeetingSpacesReserverPid();
        }
        return "";
    }

    @NonNull
    public ThankTheOrganizerBottomSheetViewModel.Source getThankOrganizerMessageSource() {
        // Rows without a chat message report Source.NONE instead of null, matching the non-null
        // contract.
        if (mChatMessage != null) {
            return mChatMessage.getThankOrganizerMessageSource();
        }
        return ThankTheOrganizerBottomSheetViewModel.Source.NONE;
    }
}
