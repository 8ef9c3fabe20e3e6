/*
 * Models one chat message as a Parcelable value object that carries the ordinary thread and
 * message data plus optional payload fields for many specially formatted message kinds. The
 * SpecialMsgType value picks the kind. getSpecialInfo switches on it, wraps one serialize helper's
 * map under a kind-specific key and turns the whole map into a JSON string through JSONUtil.
 * setSpecialInfo parses such a string, takes the kind from the first key it finds and hands the
 * nested map to the matching deserialize helper, which fills fields through the setters. Several
 * kinds share fields, notably eventID, text, title and messageText, so filling one kind can
 * overwrite values another kind left; the Parcel constructor and writeToParcel move only a fixed
 * subset of fields, in one order that both must keep in step.
 */
package com.ixsaren.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.expo.models.OutreachCampaignSummary;
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * Class that holds all the information that a message has
 *
 */
public class Message implements Parcelable {
    
    /**
     * Names each specially formatted message kind. Every constant except None has a case in
     * getSpecialInfo that writes it under its own JSON key, and setSpecialInfo recognises each of
     * those keys when reading it back. None is the default and adds no kind key. Several constants
     * share one serialize helper and differ only by key: the four round-table reminders, for
     * example, all use serializeRoundTableMsg.
     */
    public enum SpecialMsgType {
        MeetingSched,
        Hangout,
        SpeakerMeetup,
        JobPost,
        Carpool,
        Relconf,
        TopicInvitation,
        SelfIntro,
        OrganizerWelcome,
        OrganizerTips,
        Leaderboard,
        SpeakerDSL,
        TaggedInPhoto,
        SpeakerChatRoomHeader,
        ExhibitorChatRoomHeader,
        ExhibitorStaffMsg,
        SurveyReminder,
        SessionFeedbackReminder,
        HTML,
        ExchangeContact,
        EventRecommendation,
        NetworkTableAdminReminder,
        NetworkTableReminder,
        SocialMediaCenter,
        RoundTableHostReminder,
        RoundTableAttendeeReminder,
        RoundTableAdminReminder,
        RoundTableAdminHostReminder,
        SessionEnrolledMsg,
        ExhibitorOutreachCampaign,
        ExhibitorOutreachCampaignReminder,
        ExhibitorOutreachCampaignInviteReminder,
        CeuCertificate,
        TaggedInVideo,
        MeetupReminder,
        SpeakerMeetupReminder,
        ArrivedAtMeetup,
        MeetingSchedulerSignUp,
        MeetingSchedulerStartingReminder,
        MeetingSchedulerTips,
        MeetingSchedulerBooked,
        MeetingSchedulerCancelled,
        SponsorOutreachCampaign,
        SponsorOutreachCampaignReminder,
        SponsorOutreachCampaignInviteReminder,
        ExhibitorStats,
        AddVolunteer,
        AttendanceBadge,
        SpeakerBadge,
        TriviaShareBadge,
        InAppPromotion,
        Trivia,
        PopularPolls,
        AcademyWorkshopCampaign,
        MeetingSpacesLive,
        MeetingSpacesBookedReservation,
        MeetingSpacesInviteAccepted,
        MeetingSpacesInviteDeclined,
        MeetingSpacesReservationStartingSoon,
        MeetingSpacesPendingInvitation,
        MeetingSpacesCancelledReservation,
        AttendeeActivityRecordHolder,
        AttendeeActivityReturningUser,
        ExhibitorTrivia,
        ExhibitorTriviaWinner,
        RelConfLead,
        MarketingWebinar,
        ThankOrganizer,
        NotificationAwareness,
        None
    }

    /**
     * Held as a long that the no-arg constructor sets to 0; it is the first value written to and
     * read from the parcel.
     */
    private long _LocalMessageDbId;
    /**
     * Second long in the parcel, right after _LocalMessageDbId; also starts at 0.
     */
    private long _LocalThreadDbId;
    /**
     * Server thread id. isMeetingSchedulerThreadMessage, isExhibitorChatroomThreadMessage and
     * isMeetingSpacesThreadMessage test its prefix, so those checks work from the thread alone
     * even when mSpecialMsgType is None.
     */
    private String messageServerThreadId = "";
    private String messageServerMessageId = "";
    private String threadType = "";
    /**
     * getSpecialInfo and setSpecialInfo both compare this value case-insensitively with
     * "groupmember" to decide whether the top-level "color" entry is written or read.
     */
    private String messageType = "";
    /**
     * Main message text. deserializeExhibitorTriviaWinnerMsg overwrites it with the "subtext"
     * value, and serializeExhibitorTriviaWinnerMsg writes it back under that key.
     */
    private String messageText = "";
    private String messageThumbUrl = "";
    private String messageFullUrl = "";
    /**
     * Thumbnail dimensions start at 0. They are parceled after the two URL strings, width before
     * height.
     */
    private int messageThumbUrlWidth = 0;
    private int messageThumbUrlHeight = 0;
    /**
     * The full-size dimensions have no initializer, but the constructor sets both to 0. They
     * follow the thumbnail pair in the parcel.
     */
    private int messageFullUrlWidth;
    private int messageFullUrlHeight;
    /**
     * Timestamp held as a string of seconds, possibly fractional, which getMessageDateTimeStamp
     * scales to milliseconds. The constructor leaves it null, unlike the other strings, so direct
     * readers must allow for null.
     */
    private String messageDate;
    // messageDateAsLocalDateTime should only be used inside getMessageDateTimeStampAsCachedLocalDateTime().
    // Use messageDate if you need an access to the timestamp.
    private LocalDateTime messageDateAsLocalDateTime;
    private int messageStatus;
    private int unreadCount;
    /**
     * Parceled as a single byte, 0x01 for true and 0x00 for false. isOld, isMyThread, isMySelf and
     * isGroup are parceled the same way.
     */
    private boolean isAnnouncement;
    private String tag = "";
    /**
     * Either user may be held as null here. getAuthor and getRecipient pass a freshly built
     * MessageUser to ParsingUtil.safeGet as the fallback for that case.
     */
    private MessageUser author;
    private MessageUser recipient;
    private boolean isOld;
    private boolean isMyThread;
    private boolean isMySelf;
    private boolean isGroup;

    /**
     * Event id shared by many special kinds, including the EBB, meeting, leaderboard, survey,
     * round-table, outreach and exhibitor trivia helpers. setEventID ignores null and empty
     * values, so a payload without an event key keeps the id already stored here.
     */
    private String eventID = "";
    
    //Speaker ChatRoom
    private String desc = "";
    /**
     * Shared by two kinds: AcademyWorkshopCampaign stores its "title" here, and
     * ExhibitorTriviaWinner stores its "text" here.
     */
    private String title = "";
    
    /**
     * Generic body shared by OrganizerTips ("body"), AcademyWorkshopCampaign ("text") and
     * ExhibitorTrivia ("text"). It is not parceled, so an object rebuilt from a parcel holds the
     * empty initializer.
     */
    private String text = "";
    private String mentionInfo = "";
    private String hashtags = "";
    /**
     * NotificationAwareness also stores its "html_message" here. This field is parceled right
     * after the hashtags.
     */
    private String htmlTextBody = ""; // Html string of the message.
    /**
     * List of MessageEvent objects. It is null after unparceling when the presence byte was 0x00,
     * so callers of getAlEvents must allow for null.
     */
    private ArrayList<MessageEvent> alEvents = new ArrayList<>();
    private boolean isSelected; //UI related
    /**
     * Parceled as an int right after the alEvents block and before the meeting fields.
     */
    private int mentionCount = 0;

    //Special messages
    private SpecialMsgType mSpecialMsgType = SpecialMsgType.None;
    /**
     * Not part of the special-info JSON or the parcel; only setShouldPin changes it.
     */
    private boolean mShouldPin = false; // Whether this message is pinned in the thread.

    //AM Welcome
    private String mWelcomeTitle = "";
    /**
     * Welcome title and message are written last in the parcel. With the meeting id, target pid,
     * status, topic id and topic message id, they are the only special payload fields that survive
     * a parcel copy.
     */
    private String mWelcomeMsg = "";

    // Organizer tips
    private String mOrganizerTipsAction = "";
    /**
     * The button title and URL go with the tips action. The body text of an OrganizerTips message
     * is kept in the shared text field, not in this group.
     */
    private String mOrganizerTipsButtonTitle = "";
    private String mOrganizerTipsUrl = "";

    // Speaker DSL
    private String mSpeakerDSLMsg = "";

    // Tagged in photo
    private String mTaggedInPhotoMsg = "";
    /**
     * Filled from "tagged_msg", "full_url" and "slide_id". The photo's event goes into the shared
     * eventID.
     */
    private String mTaggedInPhotoURL = "";
    private String mTaggedInPhotoSlideID = "";

    // EBB
    private String mTopicID = null;
    /**
     * These ids start null rather than empty. Their getters pass "" as the null fallback to
     * ParsingUtil.safeGet, and the deserializers pass "" as the default to safeGetStr. The EBB
     * kinds and JobPost share them.
     */
    private String mTopicMessageID = null;
    private String mTriggerPID = null;
    private String mTriggerName = null;
    /**
     * Meeting id, target pid and status serve MeetingSched. All three are parceled, so they
     * survive a parcel copy even though mSpecialMsgType does not.
     */
    private String mMeetingId = null;

    //Meeting
    private String mMeetingTargetPid = null;
    private String mMeetingStatus = null;

    //Speaker chatroom
    private String mSpeakerChatRoomName = null;
    /**
     * Filled from "group_name" and "group_desc". Like the EBB fields, they start null, and their
     * getters supply "" as the fallback.
     */
    private String mSpeakerChatRoomDesc = null;

    // Exhibitor staff msg
    private String mExhibitorStaffMsgNotifType = null;
    /**
     * Exhibitor staff payload, set from "notif_type", "exhibitor_id" and "pid". These start null.
     */
    private String mExhibitorStaffMsgExhibitorID = null;
    private String mExhibitorStaffMsgPID = null;

    // Survey reminder msg
    private String mSurveyReminderMsgBody = null;
    /**
     * Survey reminder body and URL, read from "body" and "url". These are kept apart from the
     * session feedback pair, which uses the same keys.
     */
    private String mSurveyReminderMsgUrl = null;

    // Session feedback reminder msg
    private String mSessionFeedbackReminderMsgBody = null;
    /**
     * Session feedback body and URL. A survey payload never touches them even though both kinds
     * use the key names "body" and "url".
     */
    private String mSessionFeedbackReminderMsgUrl = null;

    // HTML msg
    @Nullable private List<Message> mPicMsgsList = null;
    /**
     * The HTML kind stores "subject", "content" and "html" in these three fields. Each getter
     * passes "" as the null fallback.
     */
    @Nullable private String mHtmlMsgPreviewSubject = null;
    @Nullable private String mHtmlMsgPreviewContent = null;
    @Nullable private String mHtmlMsgHtmlString = null;

    // Exchange contact message
    @Nullable private String mExchangeContactMsgBody = null;

    // Events recommendation message
    @Nullable private List<Map<String, Object>> mEventsRecommendationList = null;

    // Background color code
    @Nullable private String mBackgroundColorCode = null;

    // Network Table Message
    private String mNetworkTableReminderBody = null;
    /**
     * One body and session id pair serves both NetworkTableAdminReminder and NetworkTableReminder,
     * so whichever payload was deserialized last decides their values.
     */
    private String mNetworkTableSessionID = null;

    // Social Media Center Message
    @Nullable private String mSocialMediaCenterMsgBody = null;
    /**
     * Social media payload type, preview URL and share URL. Each getter passes "" as the null
     * fallback.
     */
    @Nullable private String mSocialMediaCenterMsgType = null;
    @Nullable private String mSocialMediaCenterMsgPreviewUrl = null;
    @Nullable private String mSocialMediaCenterMsgShareUrl = null;
    
    // Round Table Msg
    @NonNull private String mRoundTableMsgBody = "";
    /**
     * Shared by the four round-table kinds. These start empty, and their getters return the field
     * directly, without safeGet.
     */
    @NonNull private String mRoundTableMsgSessionID = "";
    
    // Session Enrolled Msg
    @NonNull private String mSessionEnrolledMsgBody = "";
    /**
     * Session-enrolled body and session id. This payload carries no event id.
     */
    @NonNull private String mSessionEnrolledMsgSessionID = "";

    // Exhibitor/Sponsor outreach campaign msg
    @NonNull private String mOutreachBoothId = "";
    /**
     * Booth id, name and logo serve both exhibitor and sponsor outreach campaigns. Only the JSON
     * key prefix differs: "exhibitor_" versus "sponsor_".
     */
    @NonNull private String mOutreachBoothName = "";
    @NonNull private String mOutreachBoothLogo = "";
    /**
     * Each outreach deserialization replaces this with a new summary instead of updating it in
     * place.
     */
    @NonNull private OutreachCampaignSummary mOutreachSummary = new OutreachCampaignSummary();

    // Exhibitor/Sponsor outreach reminder msg
    @NonNull private String mOutreachReminderEventID = "";
    /**
     * Shared by the exhibitor and sponsor outreach reminders. The reminder event id is separate
     * from eventID, so the empty-value guard of setEventID does not apply to it.
     */
    @NonNull private String mOutreachReminderBody = "";

    // CE
    @NonNull private String mCeuCertificateEventID = "" ;
    @NonNull private String mCeuCertificateMessage = "";
    /**
     * Kept apart from eventID. The CEU payload keys are "event_id", "message" and "link".
     */
    @NonNull private String mCeuCertificateLink = "";

    // Video tagged
    @NonNull private String mTaggedInVideoMsg = "";
    /**
     * Video-tagged message and slide id, read from "tagged_msg" and "slide_id". There is no event
     * or URL field for this kind.
     */
    @NonNull private String mTaggedInVideoSlideID = "";

    // MeetUp reminder message
    @NonNull private String mMeetupReminderThreadID = "";
    /**
     * Shared by MeetupReminder and SpeakerMeetupReminder, which deserialize with the same helper.
     */
    @NonNull private String mMeetupReminderTopicID = "";
    @NonNull private String mMeetupReminderMessage = "";
    @NonNull private String mMeetupReminderAction = "";

    // Arrival at MeetUp message
    @NonNull private String mArrivedAtMeetupThreadID = "";
    /**
     * Thread id, topic id and text of the arrived-at-meetup payload. Its keys match the meetup
     * reminder's keys except that there is no "action".
     */
    @NonNull private String mArrivedAtMeetupTopicID = "";
    @NonNull private String mArrivedAtMeetupMessage = "";

    // 1:1 Meetings
    @NonNull private String mMeetingSchedulerRole = "";
    /**
     * Shared by the five one-on-one scheduler kinds. Each kind reads only its own subset of keys,
     * so fields a later payload does not carry keep their earlier values.
     */
    @NonNull private String mMeetingSchedulerLocation = "";
    @NonNull private String mMeetingSchedulerEventID = "";
    @NonNull private String mMeetingSchedulerSlotID = "";
    @NonNull private String mMeetingSchedulerHostPid = "";
    @NonNull private String mMeetingSchedulerCancelType = "";
    @NonNull private String mMeetingSchedulerBlockID = "";
    @NonNull private String mMeetingSchedulerHtml = "";
    @NonNull private String mMeetingSchedulerLocationType = "";

    // Add Volunteer
    @NonNull private String mAddVolunteerType = "";
    /**
     * Add-volunteer payload, with its own event id field apart from eventID.
     */
    @NonNull private String mAddVolunteerEventID = "";
    @NonNull private String mAddVolunteerTitle = "";
    @NonNull private String mAddVolunteerText = "";

    // Job Candidate Message Body
    @NonNull private String mJobCandidateBody = "";

    // In App Promotion Msg
    @NonNull private String mInAppPromotionMsg = "";
    /**
     * In-app promotion text, button label and URL, read from "promotion_msg", "button_text" and
     * "url".
     */
    @NonNull private String mInAppPromotionButtonText = "";
    @NonNull private String mInAppPromotionUrl = "";

    // Trivia msg
    @NonNull private String mTriviaEventID = "";
    /**
     * Trivia keeps a separate event id. ExhibitorTrivia uses the shared eventID instead.
     */
    @NonNull private String mTriviaAction = "";
    @NonNull private String mTriviaText = "";

    // Exhibitor ChatRoom Msg
    @NonNull private String mExhibitorChatRoomHeaderTitle = "";
    /**
     * Null until a value is set. getExhibitorChatRoomHeaderBullets passes a new empty ArrayList as
     * the fallback.
     */
    @Nullable private List<String> mExhibitorChatRoomHeaderBullets = null;
    @NonNull private String mExhibitorChatRoomHeaderImage = "";

    // Meeting Spaces Msg
    @NonNull private String mMeetingSpacesBookedResEventID = "";
    /**
     * These fields are reached through the get/setMeetingSpacesMsg* accessors. The event id and
     * text are filled for every one of the seven meeting-spaces kinds, whatever the field names
     * say.
     */
    @NonNull private String mMeetingSpacesBookedResID = "";
    @NonNull private String mMeetingSpacesBookedResText = "";
    @NonNull private String mMeetingSpacesResStartingSoonTime = "";
    @NonNull private String mMeetingSpacesResStartingSoonLocation = "";
    /**
     * Holds "invitation_message" for a pending invitation and "cancellation_msg" for a cancelled
     * reservation.
     */
    @NonNull private String mMeetingSpacesResMsg = "";
    @NonNull private String mMeetingSpacesReserverName = "";
    @NonNull private String mMeetingSpacesReserverPid = "";
    // Attendee Activity Holder Msg
    @NonNull private String mAttendeeActivityRecordHolderTopicId = "";
    /**
     * Shared by AttendeeActivityRecordHolder and AttendeeActivityReturningUser, whose payloads are
     * identical.
     */
    @NonNull private String mAttendeeActivityRecordHolderText = "";
    
    // Exhibitor Trivia Msg
    @NonNull private String mExhibitorTriviaAction = "";
    @NonNull private String mExhibitorTriviaExhibitorId = "";
    /**
     * The exhibitor id is shared by ExhibitorTrivia and ExhibitorTriviaWinner. Only the winner
     * payload uses the branding color.
     */
    @NonNull private String mExhibitorTriviaBrandingColor = "";

    // RelConf Lead Msg
    @NonNull private String mRelConfLeadMsg = "";
    @NonNull private String mRelConfPriceQuoteUrl = "";
    /**
     * RelConf lead message with its price-quote and request-demo URLs.
     */
    @NonNull private String mRelConfRequestDemoUrl = "";

    // Marketing Webinars
    @NonNull private String mMarketingWebinarHeader = "";
    /**
     * List of topic maps taken from "topics". Null until set, and the getter falls back to a new
     * empty list.
     */
    @Nullable private List<Map<String, Object>> mMarketingWebinarTopics = null;
    @NonNull private String mMarketingWebinarUrl = "";
    @NonNull private String mMarketingWebinarAuthor = "";
    
    // Thank organizer message; mThankOrganizerMessageSource indicates where this message comes from.
    @NonNull private String mThankOrganizerTitle = "";
    @NonNull private String mThankOrganizerSubtitle = "";
    /**
     * Stored as the enum. setThankOrganizerMessageSource converts the incoming string through
     * Source.Companion.fromString.
     */
    @NonNull private ThankTheOrganizerBottomSheetViewModel.Source mThankOrganizerMessageSource = ThankTheOrganizerBottomSheetViewModel.Source.NONE;

    @NonNull private String mNotificationAwarenessAction = "";
    /**
     * Held as an int, but written to and read from the JSON as a string.
     */
    private int mNotificationAwarenessEbbMessageThreshold = 0;

    /**
     * Assigns each field the same default its declaration gives: empty strings for most fields and
     * null for the nullable groups. htmlTextBody, isSelected and the cached date are left to their
     * declarations.
     */
    public Message() {
        _LocalMessageDbId = 0;
        _LocalThreadDbId = 0;
        messageServerThreadId = "";
        messageServerMessageId = "";
        messageType = "";
        threadType = "";
        messageType = "";
        messageText = "";
        messageThumbUrl = "";
        messageThumbUrlWidth = 0;
        messageThumbUrlHeight = 0;
        messageFullUrl = "";
        messageFullUrlWidth = 0;
        messageFullUrlHeight = 0;
        // The date starts null, so getMessageDateTimeStamp passes null to
        // ParsingUtil.stringToDouble until setMessageDate runs.
        messageDate = null;
        messageStatus = 0;
        unreadCount = 0;
        isAnnouncement = false;
        tag = "";
        author = null;
        recipient = null;
        isOld = false;
        isMyThread = false;
        isMySelf = false;
        isGroup = false;

        eventID = "";
        desc = "";
        title = "";
        text = "";
        mentionInfo = "";
        hashtags = "";
        // A new list for each instance, so two newly built messages do not share one events list.
        alEvents = new ArrayList<>();
        mentionCount = 0;

        mSpecialMsgType = SpecialMsgType.None;
        mShouldPin = false;

        mWelcomeTitle = "";
        mWelcomeMsg = "";

        mOrganizerTipsAction = "";
        mOrganizerTipsButtonTitle = "";
        mOrganizerTipsUrl = "";

        mSpeakerDSLMsg = "";

        mTaggedInPhotoMsg = "";
        mTaggedInPhotoURL = "";
        mTaggedInPhotoSlideID = "";

        mTopicID = null;
        mTopicMessageID = null;
        mTriggerPID = null;
        mTriggerName = null;
        mMeetingId = null;

        mMeetingTargetPid = null;
        mMeetingStatus = null;

        mSpeakerChatRoomName = null;
        mSpeakerChatRoomDesc = null;

        mExhibitorStaffMsgNotifType = null;
        mExhibitorStaffMsgExhibitorID = null;
        mExhibitorStaffMsgPID = null;

        mSurveyReminderMsgBody = null;
        mSurveyReminderMsgUrl = null;

        mSessionFeedbackReminderMsgBody = null;
        mSessionFeedbackReminderMsgUrl = null;

        mPicMsgsList = null;
        mHtmlMsgPreviewSubject = null;
        mHtmlMsgPreviewContent = null;
        mHtmlMsgHtmlString = null;

        mExchangeContactMsgBody = null;

        mEventsRecommendationList = null;

        mBackgroundColorCode = null;

        mNetworkTableReminderBody = null;
        mNetworkTableSessionID = null;
        
        mSocialMediaCenterMsgBody = null;
        mSocialMediaCenterMsgType = null;
        mSocialMediaCenterMsgPreviewUrl = null;
        mSocialMediaCenterMsgShareUrl = null;
        
        mRoundTableMsgBody = "";
        mRoundTableMsgSessionID = "";

        mSessionEnrolledMsgBody = "";
        mSessionEnrolledMsgSessionID = "";

        mOutreachBoothId = "";
        mOutreachBoothName = "";
        mOutreachBoothLogo = "";
        // A new summary for each message; outreach deserialization later swaps in another one.
        mOutreachSummary = new OutreachCampaignSummary();

        mOutreachReminderEventID = "";
        mOutreachReminderBody = "";

        mCeuCertificateEventID = "";
        mCeuCertificateMessage = "";
        mCeuCertificateLink = "";

        mTaggedInVideoMsg = "";
        mTaggedInVideoSlideID = "";

        mMeetupReminderThreadID = "";
        mMeetupReminderTopicID = "";
        mMeetupReminderMessage = "";
        mMeetupReminderAction = "";
        mArrivedAtMeetupThreadID = "";
        mArrivedAtMeetupTopicID = "";
        mArrivedAtMeetupMessage = "";

        mMeetingSchedulerRole = "";
        mMeetingSchedulerLocation = "";
        mMeetingSchedulerEventID = "";
        mMeetingSchedulerSlotID = "";
        mMeetingSchedulerHostPid = "";
        mMeetingSchedulerCancelType = "";
        mMeetingSchedulerBlockID = "";
        mMeetingSchedulerHtml = "";
        mMeetingSchedulerLocationType = "";

        mAddVolunteerType = "";
        mAddVolunteerEventID = "";
        mAddVolunteerTitle = "";
        mAddVolunteerText = "";

        mJobCandidateBody = "";

        mInAppPromotionMsg = "";
        mInAppPromotionButtonText = "";
        mInAppPromotionUrl = "";

        mTriviaEventID = "";
        mTriviaAction = "";
        mTriviaText = "";

        mExhibitorChatRoomHeaderTitle = "";
        mExhibitorChatRoomHeaderBullets = null;
        mExhibitorChatRoomHeaderImage = "";
        
        mMeetingSpacesBookedResEventID = "";
        mMeetingSpacesBookedResID = "";
        mMeetingSpacesBookedResText = "";
        mMeetingSpacesResStartingSoonTime = "";
        mMeetingSpacesResStartingSoonLocation = "";
        mMeetingSpacesResMsg = "";
        mMeetingSpacesReserverName = "";
        mMeetingSpacesReserverPid = "";

        mAttendeeActivityRecordHolderTopicId = "";
        mAttendeeActivityRecordHolderText = "";
        
        mExhibitorTriviaAction = "";
        mExhibitorTriviaExhibitorId = "";
        mExhibitorTriviaBrandingColor = "";

        mRelConfLeadMsg = "";
        mRelConfPriceQuoteUrl = "";
        mRelConfRequestDemoUrl = "";
        
        mMarketingWebinarHeader = "";
        mMarketingWebinarTopics = null;
        mMarketingWebinarUrl = "";
        mMarketingWebinarAuthor = "";
        
        mThankOrganizerTitle = "";
        mThankOrganizerSubtitle = "";
        // The source starts at NONE, which is also the fallback getThankOrganizerMessageSource
        // passes to safeGet.
        mThankOrganizerMessageSource = ThankTheOrganizerBottomSheetViewModel.Source.NONE;
        mNotificationAwarenessAction = "";
        mNotificationAwarenessEbbMessageThreshold = 0;
    }

    /**
     * Rebuilds a message in exactly the order writeToParcel wrote it. Adding, removing or
     * reordering one read without the matching write shifts every later value. Fields not read
     * here, such as mSpecialMsgType, text and most special payloads, keep their declaration
     * values, so the kind reads None.
     */
    protected Message(Parcel in) {
        _LocalMessageDbId = in.readLong();
        _LocalThreadDbId = in.readLong();
        messageServerThreadId = in.readString();
        messageServerMessageId = in.readString();
        threadType = in.readString();
        messageType = in.readString();
        messageText = in.readString();
        messageThumbUrl = in.readString();
        messageFullUrl = in.readString();
        messageThumbUrlWidth = in.readInt();
        messageThumbUrlHeight = in.readInt();
        messageFullUrlWidth = in.readInt();
        messageFullUrlHeight = in.readInt();
        messageDate = in.readString();
        messageStatus = in.readInt();
        unreadCount = in.readInt();
        // A byte of 0 means false; any other value means true.
        isAnnouncement = in.readByte() != 0;
        tag = in.readString();
        // readValue needs MessageUser's class loader to rebuild the nested object. A null written
        // by writeValue comes back as null.
        author = (MessageUser) in.readValue(MessageUser.class.getClassLoader());
        recipient = (MessageUser) in.readValue(MessageUser.class.getClassLoader());
        isOld = in.readByte() != 0;
        isMyThread = in.readByte() != 0;
        isMySelf = in.readByte() != 0;
        isGroup = in.readByte() != 0;
        eventID = in.readString();
        desc = in.readString();
        title = in.readString();
        mentionInfo = in.readString();
        hashtags = in.readString();
        htmlTextBody = in.readString();
        // Presence byte written by writeToParcel. 0x01 means a list follows; any other value means
        // the list was null, so alEvents stays null.
        if (in.readByte() == 0x01) {
            alEvents = new ArrayList<>();
            in.readList(alEvents, MessageEvent.class.getClassLoader());
        } else {
            alEvents = null;
        }
        mentionCount = in.readInt();
        // The special fields come last and must match the order writeToParcel ends with: meeting
        // id, target pid, status, topic id, topic message id, welcome title, welcome message.
        mMeetingId = in.readString();
        mMeetingTargetPid = in.readString();
        mMeetingStatus = in.readString();

        mTopicID = in.readString();
        mTopicMessageID = in.readString();

        mWelcomeTitle = in.readString();
        mWelcomeMsg = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor; keep both in step when
        // a field is added.
        dest.writeLong(_LocalMessageDbId);
        dest.writeLong(_LocalThreadDbId);
        dest.writeString(messageServerThreadId);
        dest.writeString(messageServerMessageId);
        dest.writeString(threadType);
        dest.writeString(messageType);
        dest.writeString(messageText);
        dest.writeString(messageThumbUrl);
        dest.writeString(messageFullUrl);
        dest.writeInt(messageThumbUrlWidth);
        dest.writeInt(messageThumbUrlHeight);
        dest.writeInt(messageFullUrlWidth);
        dest.writeInt(messageFullUrlHeight);
        dest.writeString(messageDate);
        dest.writeInt(messageStatus);
        dest.writeInt(unreadCount);
        // Each boolean is written as one byte, 0x01 for true and 0x00 for false, to match the != 0
        // test on the read side.
        dest.writeByte((byte) (isAnnouncement ? 0x01 : 0x00));
        dest.writeString(tag);
        // writeValue records the value's type so readValue can rebuild it. Both users may be null.
        dest.writeValue(author);
        dest.writeValue(recipient);
        dest.writeByte((byte) (isOld ? 0x01 : 0x00));
        dest.writeByte((byte) (isMyThread ? 0x01 : 0x00));
        dest.writeByte((byte) (isMySelf ? 0x01 : 0x00));
        dest.writeByte((byte) (isGroup ? 0x01 : 0x00));
        dest.writeString(eventID);
        dest.writeString(desc);
        dest.writeString(title);
        dest.writeString(mentionInfo);
        dest.writeString(hashtags);
        dest.writeString(htmlTextBody);
        // A null list is written as a single 0x00 byte. Otherwise 0x01 goes before the list, so
        // the reader knows whether to call readList.
        if (alEvents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(alEvents);
        }
        dest.writeInt(mentionCount);
        // These fields start null, and writeString accepts null, so the reader gets the same null
        // back.
        dest.writeString(mMeetingId);
        dest.writeString(mMeetingTargetPid);
        dest.writeString(mMeetingStatus);
        dest.writeString(mTopicID);
        dest.writeString(mTopicMessageID);
        dest.writeString(mWelcomeTitle);
        dest.writeString(mWelcomeMsg);
    }

    /**
     * Android looks up this static CREATOR to rebuild Message objects from a parcel; newArray
     * supports typed arrays of them.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    /* Methods for specially formatted messages */
    /**
     * Returns a json string describing the special message (e.g. hangout)
     */
    @NonNull
    public String getSpecialInfo(){
        // Builds a map with at most two top-level entries: the kind key holding that kind's
        // payload map, and a "color" string for group-member messages. For example, a Hangout with
        // topic "t1" and event "e9" yields "hangout" mapped to topic_id "t1", event "e9", plus
        // msg_id, pid and first_name.
        Map<String, Object> map = new HashMap<>();
        // Every constant except None has a case. None adds no kind key, so a plain message yields
        // a map holding at most the color entry.
        switch (mSpecialMsgType) {
            case MeetingSched:
                // MeetingSched is the only kind stored under "meeting", with the meeting id,
                // target pid, status and event.
                map.put("meeting", serializeMeetingInfo());
                break;
            case Hangout:
                // The six EBB-style kinds below all call serializeEbbInfo, so their payloads
                // differ only in the outer key.
                map.put("hangout", serializeEbbInfo());
                break;
            case SpeakerMeetup:
                map.put("speaker_meetup", serializeEbbInfo());
                break;
            case JobPost:
                map.put("jobposting", serializeJobPostInfo());
                break;
            case Carpool:
                map.put("carpool", serializeEbbInfo());
                break;
            case Relconf:
                map.put("relconf", serializeEbbInfo());
                break;
            case TopicInvitation:
                map.put("ebb_topic", serializeEbbInfo());
                break;
            case SelfIntro:
                map.put("icebreaker", serializeEbbInfo());
                break;
            case OrganizerWelcome:
                map.put("organizer_welcome_msg", serializeOrganizerWelcomeInfo());
                break;
            case OrganizerTips:
                map.put("organizer_tips", serializeOrganizerTipsInfo());
                break;
            case Leaderboard:
                map.put("leaderboard", serializeLeaderboardInfo());
                break;
            case SpeakerDSL:
                map.put("distinguished_speaker_invitation", serializeSpeakerDSLInfo());
                break;
            case TaggedInPhoto:
                map.put("photo_tagged_notification", serializeTaggedInPhotoInfo());
                break;
            case SpeakerChatRoomHeader:
                map.put("groupchat_header", serializeSpeakerChatRoomHeader());
                break;
            case AddVolunteer:
                // AddVolunteer writes its own event id, not the shared eventID.
                map.put("add_volunteer", serializeAddVolunteerMsg());
                break;
            case ExhibitorChatRoomHeader:
                map.put("exhibitor_chatroom_header", serializeExhibitorChatRoomHeaderMsg());
                break;
            case ExhibitorStaffMsg:
                map.put("exhibitor_staff", serializeExhibitorStaffMsg());
                break;
            case SurveyReminder:
                map.put("survey", serializeSurveyReminderMsg());
                break;
            case SessionFeedbackReminder:
                map.put("session_feedback", serializeSessionFeedbackReminderMsg());
                break;
            case HTML:
                map.put("html", serializeHTMLMsg());
                break;
            case ExchangeContact:
                map.put("contact_request", serializeExchangeContactMsg());
                break;
            case EventRecommendation:
                map.put("event_recommendations", serializeEventRecommendationMsg());
                break;
            case NetworkTableAdminReminder:
                map.put("network_table_admin_reminder", serializeNetworkTableAdminReminderMsg());
                break;
            case NetworkTableReminder:
                map.put("network_table_reminder", serializeNetworkTableReminderMsg());
                break;
            case SocialMediaCenter:
                map.put("event_promo", serializeSocialMediaCenterMsg());
                break;
            case RoundTableHostReminder:
                map.put("round_table_host_reminder", serializeRoundTableMsg());
                break;
            case RoundTableAttendeeReminder:
                map.put("round_table_attendee_reminder", serializeRoundTableMsg());
                break;
            case RoundTableAdminReminder:
                map.put("round_table_admin_reminder", serializeRoundTableMsg());
                break;
            case RoundTableAdminHostReminder:
                map.put("round_table_admin_host_reminder", serializeRoundTableMsg());
                break;
            case SessionEnrolledMsg:
                map.put("session_enroll", serializeSessionEnrolledMsg());
                break;
            case ExhibitorOutreachCampaign:
                map.put("outreach_campaign", serializeExhibitorOutreachCampaignMsg());
                break;
            case ExhibitorOutreachCampaignReminder:
                map.put("outreach_campaign_reminder", serializeOutreachReminderMsg());
                break;
            case ExhibitorOutreachCampaignInviteReminder:
                // Invite reminders and several badge or summary kinds carry no data, so an empty
                // map stands in as their payload. setSpecialInfo only records the kind for these
                // keys.
                map.put("outreach_invite_reminder", new HashMap<String, Object>());
                break;
            case CeuCertificate:
                map.put("ceu_certificate", serializeCeuCertificateMsg());
                break;
            case TaggedInVideo:
                map.put("video_tagged", serializeVideoTaggedMessage());
                break;
            case MeetupReminder:
                map.put("meetup_reminder", serializeMeetupReminderMsg());
                break;
            case SpeakerMeetupReminder:
                // Speaker meetup reminders share the meetup reminder fields and helper. Only the
                // key "speaker_meetup_reminder" tells them apart.
                map.put("speaker_meetup_reminder", serializeMeetupReminderMsg());
                break;
            case ArrivedAtMeetup:
                map.put("arrived_at_meetup", serializeArrivedAtMeetupMsg());
                break;
            case MeetingSchedulerSignUp:
                map.put("one_on_one_meeting_sign_up", serializeMeetingSchedulerSignUpMessage());
                break;
            case MeetingSchedulerStartingReminder:
                map.put("one_on_one_meeting_starting_reminder",
                        serializeMeetingSchedulerStartingReminderMessage());
                break;
            case MeetingSchedulerTips:
                map.put("one_on_one_meeting_tips", serializeMeetingSchedulerTipsMessage());
                break;
            case MeetingSchedulerBooked:
                map.put("one_on_one_meeting_scheduled",
                        serializeMeetingSchedulerMeetingScheduledMessage());
                break;
            case MeetingSchedulerCancelled:
                map.put("one_on_one_meeting_cancelled",
                        serializeMeetingSchedulerMeetingCancelledMessage());
                break;
            case SponsorOutreachCampaign:
                map.put("sponsor_outreach_campaign", serializeSponsorOutreachCampaignMsg());
                break;
            case SponsorOutreachCampaignReminder:
                map.put("sponsor_outreach_campaign_reminder", serializeOutreachReminderMsg());
                break;
            case SponsorOutreachCampaignInviteReminder:
                map.put("sponsor_outreach_invite_reminder", new HashMap<String, Object>());
                break;
            case ExhibitorStats:
                map.put("post_event_exhibitor_summary", new HashMap<String, Object>());
                break;
            case AttendanceBadge:
                map.put("attendance_badge_reminder", new HashMap<String, Object>());
                break;
            case SpeakerBadge:
                map.put("speaker_badge_reminder", new HashMap<String, Object>());
                break;
            case TriviaShareBadge:
                map.put("trivia_share", new HashMap<String, Object>());
                break;
            case InAppPromotion:
                map.put("inapp_promotion", serializeInAppPromotionMsg());
                break;
            case Trivia:
                map.put("trivia", serializeTriviaMsg());
                break;
            case PopularPolls:
                map.put("popular_community_poll", new HashMap<String, Object>());
                break;
            case AcademyWorkshopCampaign:
                map.put("academy_workshop_campaign", serializeAcademyWorkshopCampaignMsg());
                break;
            case MeetingSpacesLive:
                map.put("meeting_spaces_invitation_to_all_attendee",
                        serializeMeetingSpacesLiveMsg());
                break;
            case MeetingSpacesBookedReservation:
                map.put("meeting_spaces_booked_reservation",
                        serializeMeetingSpacesBookedReservationMsg());
                break;
            case MeetingSpacesInviteAccepted:
                // Accepted and declined invitations reuse the booked-reservation payload, so all
                // three write event id, reservation id and text.
                map.put("meeting_spaces_accepted_invitation",
                        serializeMeetingSpacesBookedReservationMsg());
                break;
            case MeetingSpacesInviteDeclined:
                map.put("meeting_spaces_declined_invitation",
                        serializeMeetingSpacesBookedReservationMsg());
                break;
            case MeetingSpacesReservationStartingSoon:
                map.put("meeting_spaces_starting_soon",
                        serializeMeetingSpacesReservationStartingSoonMsg());
                break;
            case MeetingSpacesPendingInvitation:
                map.put("meeting_spaces_pending_invitation",
                        serializeMeetingSpacesPendingInvitationMsg());
                break;
            case MeetingSpacesCancelledReservation:
                map.put("meeting_spaces_canceled_reservation",
                        serializeMeetingSpacesCancelledReservationMsg());
                break;
            case AttendeeActivityRecordHolder:
                map.put("attendee_activity_record_holder",
                        serializeAttendeeActivityRecordHolderMsg());
                break;
            case AttendeeActivityReturningUser:
                map.put("attendee_activity_returning_user",
                        serializeAttendeeActivityReturningUserMsg());
                break;
            case ExhibitorTrivia:
                map.put("exhibitor_trivia", serializeExhibitorTriviaMsg());
                break;
            case ExhibitorTriviaWinner:
                map.put("exhibitor_trivia_winner", serializeExhibitorTriviaWinnerMsg());
                break;
            case RelConfLead:
                map.put("relconf_message", serializeRelConfLeadMsg());
                break;
            case MarketingWebinar:
                map.put("marketing_webinar", serializeMarketingWebinarMsg());
                break;
            case ThankOrganizer:
                map.put("thank_organizer_message", serializeThankOrganizerMsg());
                break;
            case NotificationAwareness:
                map.put("notification_awareness", serializeNotificationAwarenessMsg());
                break;
        }
        // The comparison ignores case, so "GroupMember" also gets the color. The color sits beside
        // the kind key, not inside it, which is where setSpecialInfo looks for it.
        if(messageType.equalsIgnoreCase("groupmember")){
            map.put("color", getBackgroundColorCode());
        }
        // JSONUtil turns the map into a string. The values include strings, lists, nested maps
        // and, for ThankOrganizer, a Source enum object.
        return JSONUtil.stringFromObject(map);
    }

    /**
     * Tries to fill in this field with values in the json string
     * @param special_info
     */
    public void setSpecialInfo(String special_info){
        // The string is parsed before the null check. When the input or the parsed map is null,
        // the method returns without touching any field, so the kind stays as it was.
        Map<String, Object> map = JSONUtil.mapFromJson(special_info);
        if(special_info == null || map == null){
            return;
        }

        // The else-if chain stops at the first key found, so a map with both "hangout" and
        // "trivia" becomes Hangout. The order differs from the switch in getSpecialInfo; for
        // example, "event_promo" is tested before "leaderboard". When no key matches,
        // mSpecialMsgType keeps its previous value instead of going back to None.
        if(map.containsKey("meeting")){
            mSpecialMsgType = SpecialMsgType.MeetingSched;
            // Each branch sets the kind first, then passes the nested map to that kind's
            // deserializer, with a new empty HashMap as the safeGetMap default.
            deserializeMeetingInfo(ParsingUtil.safeGetMap(map, "meeting", new HashMap<>()));
        } else if(map.containsKey("hangout")){
            mSpecialMsgType = SpecialMsgType.Hangout;
            deserializeEbbInfo(ParsingUtil.safeGetMap(map, "hangout", new HashMap<>()));
        } else if(map.containsKey("speaker_meetup")){
            mSpecialMsgType = SpecialMsgType.SpeakerMeetup;
            deserializeEbbInfo(ParsingUtil.safeGetMap(map, "speaker_meetup", new HashMap<>()));
        } else  if(map.containsKey("icebreaker")){
            mSpecialMsgType = SpecialMsgType.SelfIntro;
            deserializeEbbInfo(ParsingUtil.safeGetMap(map, "icebreaker", new HashMap<>()));
        } else if(map.containsKey("jobposting")){
            mSpecialMsgType = SpecialMsgType.JobPost;
            // JobPost reads the EBB keys plus "job_candidate_body" through its own deserializer.
            deserializeJobPostInfo(ParsingUtil.safeGetMap(map, "jobposting", new HashMap<>()));
        } else if(map.containsKey("carpool")){
            mSpecialMsgType = SpecialMsgType.Carpool;
            deserializeEbbInfo(ParsingUtil.safeGetMap(map, "carpool", new HashMap<>()));
        } else if(map.containsKey("relconf")){
            mSpecialMsgType = SpecialMsgType.Relconf;
            deserializeEbbInfo(ParsingUtil.safeGetMap(map, "relconf", new HashMap<>()));
        } else if(map.containsKey("ebb_topic")){
            mSpecialMsgType = SpecialMsgType.TopicInvitation;
            deserializeEbbInfo(ParsingUtil.safeGetMap(map, "ebb_topic", new HashMap<>()));
        } else if(map.containsKey("organizer_welcome_msg")){
            mSpecialMsgType = SpecialMsgType.OrganizerWelcome;
            deserializeOrganizerWelcomeInfo(ParsingUtil.safeGetMap(map, "organizer_welcome_msg", new HashMap<>()));
        } else if(map.containsKey("organizer_tips")){
            mSpecialMsgType = SpecialMsgType.OrganizerTips;
            deserializeOrganizerTipsInfo(ParsingUtil.safeGetMap(map, "organizer_tips", new HashMap<>()));
        } else if(map.containsKey("event_promo")){
            mSpecialMsgType = SpecialMsgType.SocialMediaCenter;
            deserializeSocialMediaCenterMsg(ParsingUtil.safeGetMap(map, "event_promo", new HashMap<>()));
        } else if(map.containsKey("leaderboard")){
            mSpecialMsgType = SpecialMsgType.Leaderboard;
            deserializeLeaderboardInfo(ParsingUtil.safeGetMap(map, "leaderboard", new HashMap<>()));
        } else if(map.containsKey("distinguished_speaker_invitation")){
            mSpecialMsgType = SpecialMsgType.SpeakerDSL;
            deserializeSpeakerDSLInfo(ParsingUtil.safeGetMap(map, "distinguished_speaker_invitation", new HashMap<>()));
        } else if(map.containsKey("photo_tagged_notification")){
            mSpecialMsgType = SpecialMsgType.TaggedInPhoto;
            deserializeTaggedInPhotoInfo(ParsingUtil.safeGetMap(map, "photo_tagged_notification", new HashMap<>()));
        } else if(map.containsKey("groupchat_header")){
            mSpecialMsgType = SpecialMsgType.SpeakerChatRoomHeader;
            deserializeSpeakerChatRoomHeader(ParsingUtil.safeGetMap(map, "groupchat_header", new HashMap<>()));
        } else if(map.containsKey("exhibitor_staff")){
            mSpecialMsgType = SpecialMsgType.ExhibitorStaffMsg;
            deserializeExhibitorStaffMsg(ParsingUtil.safeGetMap(map, "exhibitor_staff", new HashMap<>()));
        } else if(map.containsKey("survey")){
            mSpecialMsgType = SpecialMsgType.SurveyReminder;
            deserializeSurveyReminderMsg(ParsingUtil.safeGetMap(map, "survey", new HashMap<>()));
        } else if(map.containsKey("session_feedback")){
            mSpecialMsgType = SpecialMsgType.SessionFeedbackReminder;
            deserializeSessionFeedbackReminderMsg(ParsingUtil.safeGetMap(map, "session_feedback", new HashMap<>()));
        } else if(map.containsKey("html")){
            mSpecialMsgType = SpecialMsgType.HTML;
            deserializeHtmlMsg(ParsingUtil.safeGetMap(map, "html", new HashMap<>()));
        } else if(map.containsKey("contact_request")){
            mSpecialMsgType = SpecialMsgType.ExchangeContact;
            deserializeExchangeContactMsg(ParsingUtil.safeGetMap(map, "contact_request", new HashMap<>()));
        } else if(map.containsKey("event_recommendations")){
            mSpecialMsgType = SpecialMsgType.EventRecommendation;
            deserializeEventRecommendationMsg(ParsingUtil.safeGetMap(map, "event_recommendations", new HashMap<>()));
        } else if(map.containsKey("network_table_admin_reminder")){
            mSpecialMsgType = SpecialMsgType.NetworkTableAdminReminder;
            deserializeNetworkTableAdminReminderMsg(ParsingUtil.safeGetMap(map, "network_table_admin_reminder", new HashMap<>()));
        } else if(map.containsKey("network_table_reminder")){
            mSpecialMsgType = SpecialMsgType.NetworkTableReminder;
            deserializeNetworkTableReminderMsg(ParsingUtil.safeGetMap(map, "network_table_reminder", new HashMap<>()));
        } else if(map.containsKey("round_table_host_reminder")){
            mSpecialMsgType = SpecialMsgType.RoundTableHostReminder;
            // The four round-table keys share one deserializer. Only the kind set just before the
            // call tells them apart.
            deserializeRoundTableMsg(ParsingUtil.safeGetMap(map, "round_table_host_reminder", new HashMap<>()));
        } else if(map.containsKey("round_table_attendee_reminder")){
            mSpecialMsgType = SpecialMsgType.RoundTableAttendeeReminder;
            deserializeRoundTableMsg(ParsingUtil.safeGetMap(map, "round_table_attendee_reminder", new HashMap<>()));
        } else if(map.containsKey("round_table_admin_reminder")){
            mSpecialMsgType = SpecialMsgType.RoundTableAdminReminder;
            deserializeRoundTableMsg(ParsingUtil.safeGetMap(map, "round_table_admin_reminder", new HashMap<>()));
        } else if(map.containsKey("round_table_admin_host_reminder")){
            mSpecialMsgType = SpecialMsgType.RoundTableAdminHostReminder;
            deserializeRoundTableMsg(ParsingUtil.safeGetMap(map, "round_table_admin_host_reminder", new HashMap<>()));
        } else if(map.containsKey("session_enroll")){
            mSpecialMsgType = SpecialMsgType.SessionEnrolledMsg;
            deserializeSessionEnrolledMsg(ParsingUtil.safeGetMap(map, "session_enroll", new HashMap<>()));
        } else if(map.containsKey("outreach_campaign")){
            mSpecialMsgType = SpecialMsgType.ExhibitorOutreachCampaign;
            // Exhibitor and sponsor campaigns use separate deserializers because their booth keys
            // differ, but both fill the same booth fields.
            deserializeExhibitorOutreachMsg(ParsingUtil.safeGetMap(map, "outreach_campaign", new HashMap<>()));
        } else if(map.containsKey("outreach_campaign_reminder")){
            mSpecialMsgType = SpecialMsgType.ExhibitorOutreachCampaignReminder;
            deserializeOutreachReminderMsg(ParsingUtil.safeGetMap(map, "outreach_campaign_reminder", new HashMap<>()));
        } else if(map.containsKey("ceu_certificate")){
            mSpecialMsgType = SpecialMsgType.CeuCertificate;
            deserializeCeuCertificateMsg(ParsingUtil.safeGetMap(map, "ceu_certificate", new HashMap<>()));
        } else if(map.containsKey("video_tagged")){
            mSpecialMsgType = SpecialMsgType.TaggedInVideo;
            deserializeVideoTaggedMessage(ParsingUtil.safeGetMap(map, "video_tagged", new HashMap<>()));
        } else if(map.containsKey("meetup_reminder")){
            mSpecialMsgType = SpecialMsgType.MeetupReminder;
            deserializeMeetupReminderMsg(ParsingUtil.safeGetMap(map, "meetup_reminder", new HashMap<>()));
        } else if(map.containsKey("speaker_meetup_reminder")){
            mSpecialMsgType = SpecialMsgType.SpeakerMeetupReminder;
            deserializeMeetupReminderMsg(ParsingUtil.safeGetMap(map, "speaker_meetup_reminder", new HashMap<>()));
        } else if(map.containsKey("arrived_at_meetup")){
            mSpecialMsgType = SpecialMsgType.ArrivedAtMeetup;
            deserializeArrivedAtMeetupMsg(ParsingUtil.safeGetMap(map, "arrived_at_meetup", new HashMap<>()));
        } else if(map.containsKey("one_on_one_meeting_sign_up")){
            mSpecialMsgType = SpecialMsgType.MeetingSchedulerSignUp;
            deserializeMeetingSchedulerSignUpMessage(ParsingUtil.safeGetMap(map, "one_on_one_meeting_sign_up", new HashMap<>()));
        } else if(map.containsKey("one_on_one_meeting_starting_reminder")){
            mSpecialMsgType = SpecialMsgType.MeetingSchedulerStartingReminder;
            deserializeMeetingSchedulerStartingReminderMessage(ParsingUtil.safeGetMap(map, "one_on_one_meeting_starting_reminder", new HashMap<>()));
        } else if(map.containsKey("one_on_one_meeting_tips")){
            mSpecialMsgType = SpecialMsgType.MeetingSchedulerTips;
            deserializeMeetingSchedulerTipsMessage(ParsingUtil.safeGetMap(map, "one_on_one_meeting_tips", new HashMap<>()));
        } else if(map.containsKey("one_on_one_meeting_scheduled")){
            mSpecialMsgType = SpecialMsgType.MeetingSchedulerBooked;
            deserializeMeetingSchedulerMeetingScheduledMessage(ParsingUtil.safeGetMap(map, "one_on_one_meeting_scheduled", new HashMap<>()));
        } else if(map.containsKey("one_on_one_meeting_cancelled")){
            mSpecialMsgType = SpecialMsgType.MeetingSchedulerCancelled;
            deserializeMeetingSchedulerMeetingCancelledMessage(ParsingUtil.safeGetMap(map, "one_on_one_meeting_cancelled", new HashMap<>()));
        }  else if(map.containsKey("sponsor_outreach_campaign")){
            mSpecialMsgType = SpecialMsgType.SponsorOutreachCampaign;
            deserializeSponsorOutreachMsg(ParsingUtil.safeGetMap(map, "sponsor_outreach_campaign", new HashMap<>()));
        } else if(map.containsKey("sponsor_outreach_campaign_reminder")){
            mSpecialMsgType = SpecialMsgType.SponsorOutreachCampaignReminder;
            deserializeOutreachReminderMsg(ParsingUtil.safeGetMap(map, "sponsor_outreach_campaign_reminder", new HashMap<>()));
        } else if(map.containsKey("outreach_invite_reminder")){
            // The keys from here through "trivia_share" only record the kind. Anything stored
            // under them is ignored.
            mSpecialMsgType = SpecialMsgType.ExhibitorOutreachCampaignInviteReminder;
        } else if(map.containsKey("sponsor_outreach_invite_reminder")){
            mSpecialMsgType = SpecialMsgType.SponsorOutreachCampaignInviteReminder;
        } else if(map.containsKey("post_event_exhibitor_summary")){
            mSpecialMsgType = SpecialMsgType.ExhibitorStats;
        } else if(map.containsKey("attendance_badge_reminder")){
            mSpecialMsgType = SpecialMsgType.AttendanceBadge;
        } else if(map.containsKey("speaker_badge_reminder")){
            mSpecialMsgType = SpecialMsgType.SpeakerBadge;
        } else if(map.containsKey("trivia_share")){
            mSpecialMsgType = SpecialMsgType.TriviaShareBadge;
        } else if(map.containsKey("add_volunteer")) {
            mSpecialMsgType = SpecialMsgType.AddVolunteer;
            deserializeAddVolunteerMsg(ParsingUtil.safeGetMap(map, "add_volunteer", new HashMap<>()));
        } else if(map.containsKey("inapp_promotion")){
            mSpecialMsgType = SpecialMsgType.InAppPromotion;
            deserializeInAppPromotionMsg(ParsingUtil.safeGetMap(map, "inapp_promotion", new HashMap<>()));
        } else if(map.containsKey("trivia")){
            mSpecialMsgType = SpecialMsgType.Trivia;
            deserializeTriviaMsg(ParsingUtil.safeGetMap(map, "trivia", new HashMap<>()));
        } else if (map.containsKey("popular_community_poll")) {
            // Popular polls likewise records only the kind and reads no payload.
            mSpecialMsgType = SpecialMsgType.PopularPolls;
        } else if(map.containsKey("academy_workshop_campaign")) {
            mSpecialMsgType = SpecialMsgType.AcademyWorkshopCampaign;
            deserializeAcademyWorkshopCampaignMsg(ParsingUtil.safeGetMap(map, "academy_workshop_campaign", new HashMap<>()));
        } else if(map.containsKey("exhibitor_chatroom_header")) {
            mSpecialMsgType = SpecialMsgType.ExhibitorChatRoomHeader;
            deserializeExhibitorChatRoomHeaderMsg(ParsingUtil.safeGetMap(map, "exhibitor_chatroom_header", new HashMap<>()));
        } else if(map.containsKey("meeting_spaces_invitation_to_all_attendee")) {
            mSpecialMsgType = SpecialMsgType.MeetingSpacesLive;
            deserializeMeetingSpacesLiveMsg(ParsingUtil.safeGetMap(map, "meeting_spaces_invitation_to_all_attendee", new HashMap<>()));
        } else if(map.containsKey("meeting_spaces_booked_reservation")) {
            mSpecialMsgType = SpecialMsgType.MeetingSpacesBookedReservation;
            // Booked, accepted and declined meeting-space messages share one deserializer and so
            // one set of fields.
            deserializeMeetingSpacesBookedReservationMsg(ParsingUtil.safeGetMap(map, "meeting_spaces_booked_reservation", new HashMap<>()));
        } else if(map.containsKey("meeting_spaces_accepted_invitation")) {
            mSpecialMsgType = SpecialMsgType.MeetingSpacesInviteAccepted;
            deserializeMeetingSpacesBookedReservationMsg(ParsingUtil.safeGetMap(map, "meeting_spaces_accepted_invitation", new HashMap<>()));
        } else if(map.containsKey("meeting_spaces_declined_invitation")) {
            mSpecialMsgType = SpecialMsgType.MeetingSpacesInviteDeclined;
            deserializeMeetingSpacesBookedReservationMsg(ParsingUtil.safeGetMap(map, "meeting_spaces_declined_invitation", new HashMap<>()));
        } else if(map.containsKey("meeting_spaces_starting_soon")) {
            mSpecialMsgType = SpecialMsgType.MeetingSpacesReservationStartingSoon;
            deserializeMeetingSpacesReservationStartingSoonMsg(ParsingUtil.safeGetMap(map, "meeting_spaces_starting_soon", new HashMap<>()));
        } else if(map.containsKey("meeting_spaces_pending_invitation")) {
            mSpecialMsgType = SpecialMsgType.MeetingSpacesPendingInvitation;
            deserializeMeetingSpacesPendingInvitationMsg(ParsingUtil.safeGetMap(map, "meeting_spaces_pending_invitation", new HashMap<>()));
        } else if(map.containsKey("meeting_spaces_canceled_reservation")) {
            mSpecialMsgType = SpecialMsgType.MeetingSpacesCancelledReservation;
            deserializeMeetingSpacesCancelledReservationMsg(ParsingUtil.safeGetMap(map, "meeting_spaces_canceled_reservation", new HashMap<>()));
        } else if(map.containsKey("attendee_activity_record_holder")) {
            mSpecialMsgType = SpecialMsgType.AttendeeActivityRecordHolder;
            deserializeAttendeeActivityRecordHolderMsg(ParsingUtil.safeGetMap(map, "attendee_activity_record_holder", new HashMap<>()));
        } else if(map.containsKey("attendee_activity_returning_user")) {
            mSpecialMsgType = SpecialMsgType.AttendeeActivityReturningUser;
            // The returning-user payload is read into the same two fields the record-holder
            // payload uses.
            deserializeAttendeeActivityReturningUserMsg(ParsingUtil.safeGetMap(map, "attendee_activity_returning_user", new HashMap<>()));
        } else if(map.containsKey("exhibitor_trivia")) {
            mSpecialMsgType = SpecialMsgType.ExhibitorTrivia;
            deserializeExhibitorTriviaMsg(ParsingUtil.safeGetMap(map, "exhibitor_trivia", new HashMap<>()));
        } else if(map.containsKey("exhibitor_trivia_winner")) {
            mSpecialMsgType = SpecialMsgType.ExhibitorTriviaWinner;
            deserializeExhibitorTriviaWinnerMsg(ParsingUtil.safeGetMap(map, "exhibitor_trivia_winner", new HashMap<>()));
        } else if(map.containsKey("relconf_message")) {
            mSpecialMsgType = SpecialMsgType.RelConfLead;
            deserializeRelConfLeadMsg(ParsingUtil.safeGetMap(map, "relconf_message", new HashMap<>()));
        } else if(map.containsKey("marketing_webinar")) {
            mSpecialMsgType = SpecialMsgType.MarketingWebinar;
            deserializeMarketingWebinarMsg(ParsingUtil.safeGetMap(map, "marketing_webinar", new HashMap<>()));
        } else if(map.containsKey("thank_organizer_message")) {
            mSpecialMsgType = SpecialMsgType.ThankOrganizer;
            deserializeThankOrganizerMsg(ParsingUtil.safeGetMap(map, "thank_organizer_message", new HashMap<>()));
        } else if(map.containsKey("notification_awareness")) {
            mSpecialMsgType = SpecialMsgType.NotificationAwareness;
            deserializeNotificationAwarenessMsg(ParsingUtil.safeGetMap(map, "notification_awareness", new HashMap<>()));
        }
        // Reads "color" from the top-level map, not from the kind's payload, with "" as the
        // default. This runs even when no kind key matched.
        if(messageType.equalsIgnoreCase("groupmember")){
            setBackgroundColorCode(ParsingUtil.safeGetStr(map, "color", ""));
        }
    }

    /**
     * The leaderboard payload carries only the shared event id, under "event".
     */
    @NonNull private Map<String, Object> serializeLeaderboardInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("event", getEventID());
        return map;
    }
    /**
     * Does nothing for a null map. With no "event" key, the "" default reaches setEventID, which
     * ignores it, so the old event id stays.
     */
    private void deserializeLeaderboardInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
    }

    /**
     * Speaker DSL payload: the shared event id plus the invitation text under "invitation".
     */
    @NonNull private Map<String, Object> serializeSpeakerDSLInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("event", getEventID());
        map.put("invitation", getSpeakerDSLMsg());
        return map;
    }
    /**
     * Both keys default to "". For the invitation this clears any earlier text; for the event it
     * leaves the stored id in place.
     */
    private void deserializeSpeakerDSLInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setSpeakerDSLMsg(ParsingUtil.safeGetStr(map, "invitation", ""));
    }

    /**
     * Tagged-photo keys are "event", "slide_id", "tagged_msg" and "full_url". The video payload
     * reuses "slide_id" and "tagged_msg" but has no event or URL.
     */
    @NonNull private Map<String, Object> serializeTaggedInPhotoInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("event", getEventID());
        map.put("slide_id", getTaggedInPhotoSlideID());
        map.put("tagged_msg", getTaggedInPhotoMsg());
        map.put("full_url", getTaggedInPhotoURL());
        return map;
    }
    private void deserializeTaggedInPhotoInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setTaggedInPhotoSlideID(ParsingUtil.safeGetStr(map, "slide_id", ""));
        setTaggedInPhotoMsg(ParsingUtil.safeGetStr(map, "tagged_msg", ""));
        setTaggedInPhotoURL(ParsingUtil.safeGetStr(map, "full_url", ""));
    }

    /**
     * Speaker chat-room header payload. The getters supply "" when the null-defaulted name or
     * description was never set.
     */
    @NonNull private Map<String, Object> serializeSpeakerChatRoomHeader(){
        Map<String, Object> map = new HashMap<>();
        map.put("group_name", getSpeakerChatRoomName());
        map.put("group_desc", getSpeakerChatRoomDesc());
        return map;
    }
    /**
     * An empty map sets both name and description to the "" default instead of leaving them null.
     */
    private void deserializeSpeakerChatRoomHeader(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setSpeakerChatRoomName(ParsingUtil.safeGetStr(map, "group_name", ""));
        setSpeakerChatRoomDesc(ParsingUtil.safeGetStr(map, "group_desc", ""));
    }

    /**
     * Exhibitor staff payload: the shared event id, notification type, exhibitor id and pid.
     */
    @NonNull private Map<String, Object> serializeExhibitorStaffMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("event", getEventID());
        map.put("notif_type", getExhibitorStaffMsgNotifType());
        map.put("exhibitor_id", getExhibitorStaffMsgExhibitorID());
        map.put("pid", getExhibitorStaffMsgPID());
        return map;
    }
    private void deserializeExhibitorStaffMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setExhibitorStaffMsgNotifType(ParsingUtil.safeGetStr(map, "notif_type", ""));
        setExhibitorStaffMsgExhibitorID(ParsingUtil.safeGetStr(map, "exhibitor_id", ""));
        setExhibitorStaffMsgPID(ParsingUtil.safeGetStr(map, "pid", ""));
    }

    /**
     * Survey reminder and session feedback reminder use the same keys, "body", "event" and "url",
     * but separate body and URL fields, so one kind never overwrites the other's text.
     */
    @NonNull private Map<String, Object> serializeSurveyReminderMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("body", getSurveyReminderMsgBody());
        map.put("event", getEventID());
        map.put("url", getSurveyReminderMsgUrl());
        return map;
    }
    private void deserializeSurveyReminderMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setSurveyReminderMsgBody(ParsingUtil.safeGetStr(map, "body", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setSurveyReminderMsgUrl(ParsingUtil.safeGetStr(map, "url", ""));
    }

    @NonNull private Map<String, Object> serializeSessionFeedbackReminderMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("body", getSessionFeedbackReminderMsgBody());
        map.put("event", getEventID());
        map.put("url", getSessionFeedbackReminderMsgUrl());
        return map;
    }
    /**
     * Like the survey reader, a missing "event" keeps the old id, while a missing body or URL
     * becomes "".
     */
    private void deserializeSessionFeedbackReminderMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setSessionFeedbackReminderMsgBody(ParsingUtil.safeGetStr(map, "body", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setSessionFeedbackReminderMsgUrl(ParsingUtil.safeGetStr(map, "url", ""));
    }

    /**
     * The inner key "html" matches the outer kind key "html", so the JSON nests an html entry
     * inside the html payload.
     */
    @NonNull private Map<String, Object> serializeHTMLMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("subject", getHtmlMsgPreviewSubject());
        map.put("content", getHtmlMsgPreviewContent());
        map.put("html", getHtmlMsgHtmlString());
        return map;
    }
    private void deserializeHtmlMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setHtmlMsgPreviewSubject(ParsingUtil.safeGetStr(map, "subject", ""));
        setHtmlMsgPreviewContent(ParsingUtil.safeGetStr(map, "content", ""));
        setHtmlMsgHtmlString(ParsingUtil.safeGetStr(map, "html", ""));
    }

    /**
     * The exchange-contact payload is only the body text.
     */
    @NonNull private Map<String, Object> serializeExchangeContactMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("body", getExchangeContactMsgBody());
        return map;
    }
    private void deserializeExchangeContactMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setExchangeContactMsgBody(ParsingUtil.safeGetStr(map, "body", ""));
    }

    /**
     * Event recommendations are written as the stored list of maps under "list", passed through as
     * is.
     */
    @NonNull private Map<String, Object> serializeEventRecommendationMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("list", getEventRecommendationList());
        return map;
    }
    /**
     * A new empty ArrayList is passed as the default for "list", so the stored field is set even
     * when the key is absent.
     */
    private void deserializeEventRecommendationMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventRecommendationList(ParsingUtil.safeGetArrayMap(map, "list", new ArrayList<>()));
    }
    /**
     * Admin and plain network-table reminders write identical payloads from the same fields; only
     * the outer key differs.
     */
    @NonNull private Map<String, Object> serializeNetworkTableAdminReminderMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("body", getNetworkTableReminderBody());
        map.put("event", getEventID());
        map.put("session_id", getNetworkTableSessionID());
        return map;
    }
    private void deserializeNetworkTableAdminReminderMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setNetworkTableReminderBody(ParsingUtil.safeGetStr(map, "body", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setNetworkTableSessionID(ParsingUtil.safeGetStr(map, "session_id", ""));
    }

    @NonNull private Map<String, Object> serializeNetworkTableReminderMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("body", getNetworkTableReminderBody());
        map.put("event", getEventID());
        map.put("session_id", getNetworkTableSessionID());
        return map;
    }
    /**
     * Reads the same three keys into the same fields as the admin variant, so the two kinds
     * overwrite each other's values.
     */
    private void deserializeNetworkTableReminderMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setNetworkTableReminderBody(ParsingUtil.safeGetStr(map, "body", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setNetworkTableSessionID(ParsingUtil.safeGetStr(map, "session_id", ""));
    }

    /**
     * The social media payload uses "event_id" for the event, unlike the older kinds that use
     * "event". A change to either key name must be matched in deserializeSocialMediaCenterMsg.
     */
    @NonNull private Map<String, Object> serializeSocialMediaCenterMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getEventID());
        map.put("body", getSocialMediaCenterMsgBody());
        map.put("type", getSocialMediaCenterMsgType());
        map.put("preview_url", getSocialMediaCenterMsgPreviewUrl());
        map.put("share_url", getSocialMediaCenterMsgShareUrl());
        return map;
    }
    private void deserializeSocialMediaCenterMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setSocialMediaCenterMsgBody(ParsingUtil.safeGetStr(map, "body", ""));
        setSocialMediaCenterMsgType(ParsingUtil.safeGetStr(map, "type", ""));
        setSocialMediaCenterMsgPreviewUrl(ParsingUtil.safeGetStr(map, "preview_url", ""));
        setSocialMediaCenterMsgShareUrl(ParsingUtil.safeGetStr(map, "share_url", ""));
    }
    
    /**
     * One payload shape serves the host, attendee, admin and admin-host round-table reminders.
     */
    @NonNull private Map<String, Object> serializeRoundTableMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getEventID());
        map.put("body", getRoundTableMsgBody());
        map.put("session_id", getRoundTableMsgSessionID());
        return map;
    }
    /**
     * A missing "body" or "session_id" sets the field to ""; a missing "event_id" keeps the stored
     * event id.
     */
    private void deserializeRoundTableMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setRoundTableMsgBody(ParsingUtil.safeGetStr(map, "body", ""));
        setRoundTableMsgSessionID(ParsingUtil.safeGetStr(map, "session_id", ""));
    }

    /**
     * The session-enrolled payload has no event id, only the body and the session id.
     */
    @NonNull private Map<String, Object> serializeSessionEnrolledMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("body", getSessionEnrolledMsgBody());
        map.put("session_id", getSessionEnrolledMsgSessionID());
        return map;
    }
    private void deserializeSessionEnrolledMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setSessionEnrolledMsgBody(ParsingUtil.safeGetStr(map, "body", ""));
        setSessionEnrolledMsgSessionID(ParsingUtil.safeGetStr(map, "session_id", ""));
    }

    /**
     * Booth keys go in first and the summary's map is merged in afterwards with putAll, so a
     * summary entry with the same key as a booth key replaces it in the output.
     */
    @NonNull private Map<String, Object> serializeExhibitorOutreachCampaignMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getEventID());
        map.put("exhibitor_id", getOutreachBoothId());
        map.put("exhibitor_name", getOutreachBoothName());
        map.put("exhibitor_logo", getOutreachBoothLogo());
        map.putAll(getOutreachSummary().serialize());
        return map;
    }
    /**
     * The whole payload map, booth keys included, goes to OutreachCampaignSummary.deserialize, and
     * the resulting new summary replaces the stored one.
     */
    private void deserializeExhibitorOutreachMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setOutreachBoothId(ParsingUtil.safeGetStr(map, "exhibitor_id", ""));
        setOutreachBoothName(ParsingUtil.safeGetStr(map, "exhibitor_name", ""));
        setOutreachBoothLogo(ParsingUtil.safeGetStr(map, "exhibitor_logo", ""));
        OutreachCampaignSummary summary = new OutreachCampaignSummary();
        summary.deserialize(map);
        setOutreachSummary(summary);
    }

    /**
     * Same as the exhibitor version but with "sponsor_id", "sponsor_name" and "sponsor_logo". Both
     * write into the shared booth fields.
     */
    @NonNull private Map<String, Object> serializeSponsorOutreachCampaignMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getEventID());
        map.put("sponsor_id", getOutreachBoothId());
        map.put("sponsor_name", getOutreachBoothName());
        map.put("sponsor_logo", getOutreachBoothLogo());
        map.putAll(getOutreachSummary().serialize());
        return map;
    }
    /**
     * Mirrors deserializeExhibitorOutreachMsg with sponsor keys. The summary again reads from the
     * full payload map.
     */
    private void deserializeSponsorOutreachMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setOutreachBoothId(ParsingUtil.safeGetStr(map, "sponsor_id", ""));
        setOutreachBoothName(ParsingUtil.safeGetStr(map, "sponsor_name", ""));
        setOutreachBoothLogo(ParsingUtil.safeGetStr(map, "sponsor_logo", ""));
        OutreachCampaignSummary summary = new OutreachCampaignSummary();
        summary.deserialize(map);
        setOutreachSummary(summary);
    }

    /**
     * Used by both the exhibitor and the sponsor outreach reminder. The event id here is the
     * reminder's own field, not the shared eventID.
     */
    @NonNull private Map<String, Object> serializeOutreachReminderMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getOutreachReminderEventID());
        map.put("body", getOutreachReminderBody());
        return map;
    }
    /**
     * A missing "event_id" sets the reminder event id to "", because this setter has no
     * empty-value guard.
     */
    private void deserializeOutreachReminderMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setOutreachReminderEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setOutreachReminderBody(ParsingUtil.safeGetStr(map, "body", ""));
    }

    /**
     * CEU certificate payload with its own event id field, plus the link and the message.
     */
    @NonNull private Map<String, Object> serializeCeuCertificateMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getCeuCertificateEventID());
        map.put("link", getCeuCertificateLink());
        map.put("message", getCeuCertificateMessage());
        return map;
    }
    private void deserializeCeuCertificateMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setCeuCertificateEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setCeuCertificateLink(ParsingUtil.safeGetStr(map, "link", ""));
        setCeuCertificateMessage(ParsingUtil.safeGetStr(map, "message", ""));
    }

    /**
     * Shared by MeetupReminder and SpeakerMeetupReminder. The message text travels under "text"
     * and the call to action under "action".
     */
    @NonNull private Map<String, Object> serializeMeetupReminderMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("thread_id", getMeetupReminderThreadID());
        map.put("topic_id", getMeetupReminderTopicID());
        map.put("text", getMeetupReminderMessage());
        map.put("action", getMeetupReminderAction());
        return map;
    }
    /**
     * Every key defaults to "", so reading a payload of the other meetup-reminder kind fully
     * replaces all four values.
     */
    private void deserializeMeetupReminderMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setMeetupReminderThreadID(ParsingUtil.safeGetStr(map, "thread_id", ""));
        setMeetupReminderTopicID(ParsingUtil.safeGetStr(map, "topic_id", ""));
        setMeetupReminderMessage(ParsingUtil.safeGetStr(map, "text", ""));
        setMeetupReminderAction(ParsingUtil.safeGetStr(map, "action", ""));
    }

    /**
     * The arrived-at-meetup payload mirrors the meetup reminder without the action.
     */
    @NonNull private Map<String, Object> serializeArrivedAtMeetupMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("thread_id", getArrivedAtMeetupThreadID());
        map.put("topic_id", getArrivedAtMeetupTopicID());
        map.put("text", getArrivedAtMeetupMessage());
        return map;
    }
    private void deserializeArrivedAtMeetupMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setArrivedAtMeetupThreadID(ParsingUtil.safeGetStr(map, "thread_id", ""));
        setArrivedAtMeetupTopicID(ParsingUtil.safeGetStr(map, "topic_id", ""));
        setArrivedAtMeetupMessage(ParsingUtil.safeGetStr(map, "text", ""));
    }

    /**
     * Shared by Hangout, SpeakerMeetup, Carpool, Relconf, TopicInvitation and SelfIntro. The
     * getters pass "" as the null fallback, so unset ids go out as strings.
     */
    private Map<String, Object> serializeEbbInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", getTopicID());
        map.put("msg_id", getTopicMessageID());
        map.put("event", getEventID());
        map.put("pid", getTriggerPID());
        map.put("first_name", getTriggerName());
        return map;
    }
    /**
     * Reads topic id, message id, event, trigger pid and first name. deserializeJobPostInfo reads
     * the same keys plus the job candidate body.
     */
    private void deserializeEbbInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setTopicID(ParsingUtil.safeGetStr(map, "topic_id", ""));
        setTopicMessageID(ParsingUtil.safeGetStr(map, "msg_id", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setTriggerPID(ParsingUtil.safeGetStr(map, "pid", ""));
        setTriggerName(ParsingUtil.safeGetStr(map, "first_name", ""));
    }

    /**
     * The meeting payload uses "profile_id" for the target pid. Id and status come through getters
     * that fall back to "".
     */
    private Map<String, Object> serializeMeetingInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("meeting_id", getMeetingID());
        map.put("profile_id", getMeetingTargetPid());
        map.put("status", getMeetingStatus());
        map.put("event", getEventID());
        return map;
    }
    private void deserializeMeetingInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setMeetingID(ParsingUtil.safeGetStr(map, "meeting_id", ""));
        setMeetingTargetPid(ParsingUtil.safeGetStr(map, "profile_id", ""));
        setMeetingStatus(ParsingUtil.safeGetStr(map, "status", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
    }

    /**
     * Organizer welcome payload: the title, the message text under "welcome_msg", and the event
     * under "event".
     */
    @NonNull private Map<String, Object> serializeOrganizerWelcomeInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", getOrganizerWelcomeTitle());
        map.put("welcome_msg", getOrganizerWelcomeMsg());
        map.put("event", getEventID());
        return map;
    }
    private void deserializeOrganizerWelcomeInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setOrganizerWelcomeTitle(ParsingUtil.safeGetStr(map, "title", ""));
        setOrganizerWelcomeMsg(ParsingUtil.safeGetStr(map, "welcome_msg", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
    }

    /**
     * Organizer tips keep their body in the shared text field, written as "body", next to the
     * tips-only action, button title and "org_tips_url".
     */
    @NonNull private Map<String, Object> serializeOrganizerTipsInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getEventID());
        map.put("body", getText());
        map.put("action", getOrganizerTipsAction());
        map.put("button_title", getOrganizerTipsButtonTitle());
        map.put("org_tips_url", getOrganizerTipsUrl());
        return map;
    }
    /**
     * Reading "body" replaces the shared text field, with "" when the key is missing.
     */
    private void deserializeOrganizerTipsInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setText(ParsingUtil.safeGetStr(map, "body", ""));
        setOrganizerTipsAction(ParsingUtil.safeGetStr(map, "action", ""));
        setOrganizerTipsButtonTitle(ParsingUtil.safeGetStr(map, "button_title", ""));
        setOrganizerTipsUrl(ParsingUtil.safeGetStr(map, "org_tips_url", ""));
    }

    /**
     * The video-tagged payload has no event id. Its keys match the photo payload's "slide_id" and
     * "tagged_msg".
     */
    @NonNull private Map<String, Object> serializeVideoTaggedMessage(){
        Map<String, Object> map = new HashMap<>();
        map.put("slide_id", getTaggedInVideoSlideID());
        map.put("tagged_msg", getTaggedInVideoMsg());
        return map;
    }
    private void deserializeVideoTaggedMessage(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setTaggedInVideoMsg(ParsingUtil.safeGetStr(map, "tagged_msg", ""));
        setTaggedInVideoSlideID(ParsingUtil.safeGetStr(map, "slide_id", ""));
    }

    /**
     * Sign-up writes the event id, role, block id and HTML; the other scheduler fields are left
     * out.
     */
    @NonNull private Map<String, Object> serializeMeetingSchedulerSignUpMessage(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSchedulerEventID());
        map.put("role", getMeetingSchedulerRole());
        map.put("meeting_block_id", getMeetingSchedulerBlockID());
        map.put("message_html", getMeetingSchedulerHtml());
        return map;
    }
    /**
     * Only the four sign-up keys are read. The slot, host, location and cancel fields keep
     * whatever they held.
     */
    private void deserializeMeetingSchedulerSignUpMessage(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setMeetingSchedulerEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSchedulerRole(ParsingUtil.safeGetStr(map, "role", ""));
        setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(map, "meeting_block_id", ""));
        setMeetingSchedulerHtml(ParsingUtil.safeGetStr(map, "message_html", ""));
    }

    /**
     * The starting reminder carries the most scheduler fields: everything sign-up has plus
     * location, location type and slot id.
     */
    @NonNull private Map<String, Object> serializeMeetingSchedulerStartingReminderMessage(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSchedulerEventID());
        map.put("location", getMeetingSchedulerLocation());
        map.put("meeting_block_id", getMeetingSchedulerBlockID());
        map.put("role", getMeetingSchedulerRole());
        map.put("message_html", getMeetingSchedulerHtml());
        map.put("location_type", getMeetingSchedulerLocationType());
        map.put("meeting_slot_id", getMeetingSchedulerSlotID());
        return map;
    }
    /**
     * Reads all seven starting-reminder keys. Only the host pid and the cancel type stay
     * untouched.
     */
    private void deserializeMeetingSchedulerStartingReminderMessage(
            @Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setMeetingSchedulerEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSchedulerLocation(ParsingUtil.safeGetStr(map, "location", ""));
        setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(map, "meeting_block_id", ""));
        setMeetingSchedulerRole(ParsingUtil.safeGetStr(map, "role", ""));
        setMeetingSchedulerHtml(ParsingUtil.safeGetStr(map, "message_html", ""));
        setMeetingSchedulerLocationType(ParsingUtil.safeGetStr(map, "location_type", ""));
        setMeetingSchedulerSlotID(ParsingUtil.safeGetStr(map, "meeting_slot_id", ""));
    }

    /**
     * Tips carry only the event id and the HTML body.
     */
    @NonNull private Map<String, Object> serializeMeetingSchedulerTipsMessage(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSchedulerEventID());
        map.put("message_html", getMeetingSchedulerHtml());
        return map;
    }
    private void deserializeMeetingSchedulerTipsMessage(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setMeetingSchedulerEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSchedulerHtml(ParsingUtil.safeGetStr(map, "message_html", ""));
    }

    /**
     * Booked adds the slot id and the host pid to the sign-up fields.
     */
    @NonNull private Map<String, Object> serializeMeetingSchedulerMeetingScheduledMessage(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSchedulerEventID());
        map.put("meeting_slot_id", getMeetingSchedulerSlotID());
        map.put("slot_host_pid", getMeetingSchedulerHostPid());
        map.put("meeting_block_id", getMeetingSchedulerBlockID());
        map.put("role", getMeetingSchedulerRole());
        map.put("message_html", getMeetingSchedulerHtml());
        return map;
    }
    private void deserializeMeetingSchedulerMeetingScheduledMessage(
            @Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setMeetingSchedulerEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSchedulerSlotID(ParsingUtil.safeGetStr(map, "meeting_slot_id", ""));
        setMeetingSchedulerHostPid(ParsingUtil.safeGetStr(map, "slot_host_pid", ""));
        setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(map, "meeting_block_id", ""));
        setMeetingSchedulerRole(ParsingUtil.safeGetStr(map, "role", ""));
        setMeetingSchedulerHtml(ParsingUtil.safeGetStr(map, "message_html", ""));
    }

    /**
     * Cancelled writes the cancel type under "type", together with host pid, block id and HTML,
     * but no role or slot id.
     */
    @NonNull private Map<String, Object> serializeMeetingSchedulerMeetingCancelledMessage(){
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSchedulerEventID());
        map.put("type", getMeetingSchedulerCancelType());
        map.put("slot_host_pid", getMeetingSchedulerHostPid());
        map.put("meeting_block_id", getMeetingSchedulerBlockID());
        map.put("message_html", getMeetingSchedulerHtml());
        return map;
    }
    /**
     * The role and slot id are not read here, so a cancelled message keeps any values left by an
     * earlier scheduler payload.
     */
    private void deserializeMeetingSchedulerMeetingCancelledMessage(
            @Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setMeetingSchedulerEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSchedulerCancelType(ParsingUtil.safeGetStr(map, "type", ""));
        setMeetingSchedulerHostPid(ParsingUtil.safeGetStr(map, "slot_host_pid", ""));
        setMeetingSchedulerBlockID(ParsingUtil.safeGetStr(map, "meeting_block_id", ""));
        setMeetingSchedulerHtml(ParsingUtil.safeGetStr(map, "message_html", ""));
    }

    /**
     * The add-volunteer payload uses its own event id field, so the empty-value guard of
     * setEventID does not affect it.
     */
    @NonNull private Map<String, Object> serializeAddVolunteerMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", getAddVolunteerType());
        map.put("event_id", getAddVolunteerEventID());
        map.put("title", getAddVolunteerTitle());
        map.put("text", getAddVolunteerText());
        return map;
    }
    private void deserializeAddVolunteerMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setAddVolunteerType(ParsingUtil.safeGetStr(map, "type", ""));
        setAddVolunteerEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setAddVolunteerTitle(ParsingUtil.safeGetStr(map, "title", ""));
        setAddVolunteerText(ParsingUtil.safeGetStr(map, "text", ""));
    }

    /**
     * Same keys as serializeEbbInfo plus "job_candidate_body", written from the same shared topic
     * and trigger fields.
     */
    private Map<String, Object> serializeJobPostInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", getTopicID());
        map.put("msg_id", getTopicMessageID());
        map.put("event", getEventID());
        map.put("pid", getTriggerPID());
        map.put("first_name", getTriggerName());
        map.put("job_candidate_body", getJobCandidateBody());
        return map;
    }
    /**
     * Sets the shared topic and trigger fields exactly as deserializeEbbInfo does, then the job
     * candidate body.
     */
    private void deserializeJobPostInfo(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setTopicID(ParsingUtil.safeGetStr(map, "topic_id", ""));
        setTopicMessageID(ParsingUtil.safeGetStr(map, "msg_id", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event", ""));
        setTriggerPID(ParsingUtil.safeGetStr(map, "pid", ""));
        setTriggerName(ParsingUtil.safeGetStr(map, "first_name", ""));
        setJobCandidateBody(ParsingUtil.safeGetStr(map, "job_candidate_body", ""));
    }

    /**
     * In-app promotion keys are "promotion_msg", "button_text" and "url".
     */
    @NonNull private Map<String, Object> serializeInAppPromotionMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("promotion_msg", getInAppPromotionMsg());
        map.put("button_text", getInAppPromotionButtonText());
        map.put("url", getInAppPromotionUrl());
        return map;
    }
    private void deserializeInAppPromotionMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setInAppPromotionMsg(ParsingUtil.safeGetStr(map, "promotion_msg", ""));
        setInAppPromotionButtonText(ParsingUtil.safeGetStr(map, "button_text", ""));
        setInAppPromotionUrl(ParsingUtil.safeGetStr(map, "url", ""));
    }

    /**
     * Trivia keeps a separate event id. ExhibitorTrivia uses the shared eventID instead.
     */
    @NonNull private Map<String, Object> serializeTriviaMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getTriviaEventID());
        map.put("action", getTriviaAction());
        map.put("text", getTriviaText());
        return map;
    }
    private void deserializeTriviaMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setTriviaEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setTriviaAction(ParsingUtil.safeGetStr(map, "action", ""));
        setTriviaText(ParsingUtil.safeGetStr(map, "text", ""));
    }

    /**
     * The academy workshop payload reuses the shared event id, title and text fields.
     */
    @NonNull private Map<String, Object> serializeAcademyWorkshopCampaignMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getEventID());
        map.put("title", getTitle());
        map.put("text", getText());
        return map;
    }
    /**
     * A missing "title" or "text" clears the shared field to "", which also affects any other kind
     * reading title or text.
     */
    private void deserializeAcademyWorkshopCampaignMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setTitle(ParsingUtil.safeGetStr(map, "title", ""));
        setText(ParsingUtil.safeGetStr(map, "text", ""));
    }

    /**
     * Bullets are written as the list the getter returns; the getter passes an empty ArrayList as
     * the fallback.
     */
    @NonNull private Map<String, Object> serializeExhibitorChatRoomHeaderMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", getExhibitorChatRoomHeaderTitle());
        map.put("bullets", getExhibitorChatRoomHeaderBullets());
        map.put("image", getExhibitorChatRoomHeaderImage());
        return map;
    }
    /**
     * Bullets are read with safeGetArray and a raw new ArrayList as the default, then stored as a
     * List<String>.
     */
    private void deserializeExhibitorChatRoomHeaderMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setExhibitorChatRoomHeaderTitle(ParsingUtil.safeGetStr(map, "title", ""));
        setExhibitorChatRoomHeaderBullets(ParsingUtil.safeGetArray(map, "bullets", new ArrayList()));
        setExhibitorChatRoomHeaderImage(ParsingUtil.safeGetStr(map, "image", ""));
    }

    /**
     * Serves MeetingSpacesBookedReservation, MeetingSpacesInviteAccepted and
     * MeetingSpacesInviteDeclined with the event id, reservation id and text.
     */
    @NonNull private Map<String, Object> serializeMeetingSpacesBookedReservationMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSpacesMsgEventID());
        map.put("reservation_id", getMeetingSpacesMsgResID());
        map.put("text", getMeetingSpacesMsgText());
        return map;
    }
    private void deserializeMeetingSpacesBookedReservationMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(map, "reservation_id", ""));
        setMeetingSpacesMsgText(ParsingUtil.safeGetStr(map, "text", ""));
    }

    /**
     * The live invitation to all attendees has no reservation id.
     */
    @NonNull private Map<String, Object> serializeMeetingSpacesLiveMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSpacesMsgEventID());
        map.put("text", getMeetingSpacesMsgText());
        return map;
    }
    private void deserializeMeetingSpacesLiveMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSpacesMsgText(ParsingUtil.safeGetStr(map, "text", ""));
    }

    /**
     * Starting-soon adds the time and location to the booked fields.
     */
    @NonNull private Map<String, Object> serializeMeetingSpacesReservationStartingSoonMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSpacesMsgEventID());
        map.put("reservation_id", getMeetingSpacesMsgResID());
        map.put("text", getMeetingSpacesMsgText());
        map.put("time", getMeetingSpacesResStartingSoonTime());
        map.put("location", getMeetingSpacesMsgLocation());
        return map;
    }
    private void deserializeMeetingSpacesReservationStartingSoonMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(map, "reservation_id", ""));
        setMeetingSpacesMsgText(ParsingUtil.safeGetStr(map, "text", ""));
        setMeetingSpacesResStartingSoonTime(ParsingUtil.safeGetStr(map, "time", ""));
        setMeetingSpacesMsgLocation(ParsingUtil.safeGetStr(map, "location", ""));
    }

    /**
     * The pending invitation writes the shared reserver message under "invitation_message".
     */
    @NonNull private Map<String, Object> serializeMeetingSpacesPendingInvitationMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSpacesMsgEventID());
        map.put("reservation_id", getMeetingSpacesMsgResID());
        map.put("text", getMeetingSpacesMsgText());
        map.put("invitation_message", getMeetingSpacesReserverMsg());
        map.put("reserver_name", getMeetingSpacesReserverName());
        map.put("reserver_pid", getMeetingSpacesReserverPid());
        return map;
    }
    private void deserializeMeetingSpacesPendingInvitationMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSpacesMsgResID(ParsingUtil.safeGetStr(map, "reservation_id", ""));
        setMeetingSpacesMsgText(ParsingUtil.safeGetStr(map, "text", ""));
        setMeetingSpacesReserverMsg(ParsingUtil.safeGetStr(map, "invitation_message", ""));
        setMeetingSpacesReserverName(ParsingUtil.safeGetStr(map, "reserver_name", ""));
        setMeetingSpacesReserverPid(ParsingUtil.safeGetStr(map, "reserver_pid", ""));
    }

    /**
     * The cancelled reservation writes that same reserver message field under "cancellation_msg",
     * and has no reservation id.
     */
    @NonNull private Map<String, Object> serializeMeetingSpacesCancelledReservationMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getMeetingSpacesMsgEventID());
        map.put("text", getMeetingSpacesMsgText());
        map.put("cancellation_msg", getMeetingSpacesReserverMsg());
        map.put("reserver_name", getMeetingSpacesReserverName());
        map.put("reserver_pid", getMeetingSpacesReserverPid());
        return map;
    }
    /**
     * The reservation id is not read here, so it keeps any value from an earlier meeting-spaces
     * payload.
     */
    private void deserializeMeetingSpacesCancelledReservationMsg(@Nullable Map<String, Object> map) {
        if(map == null){
            return;
        }
        setMeetingSpacesMsgEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setMeetingSpacesMsgText(ParsingUtil.safeGetStr(map, "text", ""));
        setMeetingSpacesReserverMsg(ParsingUtil.safeGetStr(map, "cancellation_msg", ""));
        setMeetingSpacesReserverName(ParsingUtil.safeGetStr(map, "reserver_name", ""));
        setMeetingSpacesReserverPid(ParsingUtil.safeGetStr(map, "reserver_pid", ""));
    }

    /**
     * Record-holder and returning-user payloads are identical and share their two fields.
     */
    @NonNull private Map<String, Object> serializeAttendeeActivityRecordHolderMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", getAttendeeActivityRecordHolderTopicId());
        map.put("text", getAttendeeActivityRecordHolderText());
        return map;
    }
    private void deserializeAttendeeActivityRecordHolderMsg(@Nullable Map<String, Object> map) {
        if(map == null) {
            return;
        }
        setAttendeeActivityRecordHolderTopicId(ParsingUtil.safeGetStr(map, "topic_id", ""));
        setAttendeeActivityRecordHolderText(ParsingUtil.safeGetStr(map, "text", ""));
    }

    @NonNull private Map<String, Object> serializeAttendeeActivityReturningUserMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", getAttendeeActivityRecordHolderTopicId());
        map.put("text", getAttendeeActivityRecordHolderText());
        return map;
    }
    private void deserializeAttendeeActivityReturningUserMsg(@Nullable Map<String, Object> map) {
        if(map == null) {
            return;
        }
        setAttendeeActivityRecordHolderTopicId(ParsingUtil.safeGetStr(map, "topic_id", ""));
        setAttendeeActivityRecordHolderText(ParsingUtil.safeGetStr(map, "text", ""));
    }
    
    /**
     * ExhibitorTrivia keeps its body in the shared text field and uses the shared eventID.
     */
    @NonNull private Map<String, Object> serializeExhibitorTriviaMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", getExhibitorTriviaAction());
        map.put("event_id", getEventID());
        map.put("exhibitor_id", getExhibitorTriviaExhibitorId());
        map.put("text", getText());
        return map;
    }
    private void deserializeExhibitorTriviaMsg(@Nullable Map<String, Object> map) {
        if(map == null) {
            return;
        }
        setExhibitorTriviaAction(ParsingUtil.safeGetStr(map, "action", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setExhibitorTriviaExhibitorId(ParsingUtil.safeGetStr(map, "exhibitor_id", ""));
        setText(ParsingUtil.safeGetStr(map, "text", ""));
    }

    /**
     * The winner payload reuses title for "text" and messageText for "subtext".
     */
    @NonNull private Map<String, Object> serializeExhibitorTriviaWinnerMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", getEventID());
        map.put("exhibitor_id", getExhibitorTriviaExhibitorId());
        map.put("text", getTitle());
        map.put("subtext", getMessageText());
        map.put("branding_color", getExhibitorTriviaBrandingColor());
        return map;
    }
    /**
     * Deserializing overwrites the main message text with "subtext", or with "" when that key is
     * missing.
     */
    private void deserializeExhibitorTriviaWinnerMsg(@Nullable Map<String, Object> map) {
        if(map == null) {
            return;
        }
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setExhibitorTriviaExhibitorId(ParsingUtil.safeGetStr(map, "exhibitor_id", ""));
        setTitle(ParsingUtil.safeGetStr(map, "text", ""));
        setMessageText(ParsingUtil.safeGetStr(map, "subtext", ""));
        setExhibitorTriviaBrandingColor(ParsingUtil.safeGetStr(map, "branding_color", ""));
    }
    
    /**
     * RelConf lead message with its price-quote and demo URLs.
     */
    @NonNull private Map<String, Object> serializeRelConfLeadMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("message", getRelConfLeadMsg());
        map.put("price_quote_url", getRelConfPriceQuoteUrl());
        map.put("request_demo_url", getRelConfRequestDemoUrl());
        return map;
    }
    private void deserializeRelConfLeadMsg(@Nullable Map<String, Object> map) {
        if(map == null) {
            return;
        }
        setRelConfLeadMsg(ParsingUtil.safeGetStr(map, "message", ""));
        setRelConfPriceQuoteUrl(ParsingUtil.safeGetStr(map, "price_quote_url", ""));
        setRelConfRequestDemoUrl(ParsingUtil.safeGetStr(map, "request_demo_url", ""));
    }

    /**
     * Webinar topics are a list of maps passed through as is. The header is HTML text under
     * "header_html".
     */
    @NonNull private Map<String, Object> serializeMarketingWebinarMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("header_html", getMarketingWebinarHeader());
        map.put("topics", getMarketingWebinarTopics());
        map.put("webinar_page_url", getMarketingWebinarUrl());
        map.put("sender_name", getMarketingWebinarAuthor());
        return map;
    }
    private void deserializeMarketingWebinarMsg(@Nullable Map<String, Object> map) {
        if(map == null) {
            return;
        }
        setMarketingWebinarHeader(ParsingUtil.safeGetStr(map, "header_html", ""));
        setMarketingWebinarTopics(ParsingUtil.safeGetArrayMap(map, "topics", new ArrayList<>()));
        setMarketingWebinarUrl(ParsingUtil.safeGetStr(map, "webinar_page_url", ""));
        setMarketingWebinarAuthor(ParsingUtil.safeGetStr(map, "sender_name", ""));
    }
    
    /**
     * The source goes into the map as the Source enum itself, not as a string; how it is rendered
     * depends on JSONUtil.
     */
    @NonNull private Map<String, Object> serializeThankOrganizerMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", getThankOrganizerTitle());
        map.put("subtitle", getThankOrganizerSubtitle());
        map.put("source", getThankOrganizerMessageSource());

        return map;
    }
    private void deserializeThankOrganizerMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setThankOrganizerTitle(ParsingUtil.safeGetStr(map, "title", ""));
        setThankOrganizerSubtitle(ParsingUtil.safeGetStr(map, "subtitle", ""));
        // Reads "source" with ParsingUtil.safeGet and a "" default, then
        // setThankOrganizerMessageSource converts it.
        setThankOrganizerMessageSource(ParsingUtil.safeGet(map, "source", ""));
    }


    /**
     * The int threshold is written as a string, so 5 becomes "5". The notification HTML comes from
     * the shared htmlTextBody.
     */
    @NonNull private Map<String, Object> serializeNotificationAwarenessMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", getNotificationAwarenessAction());
        map.put("event_id", getEventID());
        map.put("html_message", getHtmlTextBody());
        map.put("ebb_message_threshold", String.valueOf(getNotificationAwarenessEbbMessageThreshold()));
        return map;
    }
    private void deserializeNotificationAwarenessMsg(@Nullable Map<String, Object> map){
        if(map == null){
            return;
        }
        setNotificationAwarenessAction(ParsingUtil.safeGetStr(map, "action", ""));
        setEventID(ParsingUtil.safeGetStr(map, "event_id", ""));
        setHtmlTextBody(ParsingUtil.safeGetStr(map, "html_message", ""));
        // Reads the threshold back as a string and converts it with ParsingUtil.stringToInt, so
        // "5" gives 5 again. What a missing key yields depends on stringToInt.
        setNotificationAwarenessEbbMessageThreshold(ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "ebb_message_threshold", "")));
    }

    /**
     * Each is*Msg predicate compares mSpecialMsgType with one constant, so the answer reflects the
     * last setSpecialInfo or setSpecialMsgType call.
     */
    public boolean isHangoutMsg(){
        return mSpecialMsgType == SpecialMsgType.Hangout;
    }

    public boolean isSpeakerMeetupMsg(){
        return mSpecialMsgType == SpecialMsgType.SpeakerMeetup;
    }

    public boolean isJobPostMsg(){
        return mSpecialMsgType == SpecialMsgType.JobPost;
    }

    public boolean isCarpoolMsg(){
        return mSpecialMsgType == SpecialMsgType.Carpool;
    }

    public boolean isRelconfMsg(){
        return mSpecialMsgType == SpecialMsgType.Relconf;
    }
    public boolean isTopicInvitationMsg(){
        return mSpecialMsgType == SpecialMsgType.TopicInvitation;
    }
    public boolean isSelfIntroMsg(){
        return mSpecialMsgType == SpecialMsgType.SelfIntro;
    }
    public boolean isOrganizerWelcomeMsg() {
        return mSpecialMsgType == SpecialMsgType.OrganizerWelcome;
    }
    public boolean isOrganizerTipsMsg() { return mSpecialMsgType == SpecialMsgType.OrganizerTips; }
    public boolean isLeaderboardMessage() { return mSpecialMsgType == SpecialMsgType.Leaderboard; }
    public boolean isSpeakerDSLMsg() { return mSpecialMsgType == SpecialMsgType.SpeakerDSL; }
    public boolean isTaggedInPhotoMsg() { return mSpecialMsgType == SpecialMsgType.TaggedInPhoto; }
    public boolean isSpeakerChatRoomHeader() { return mSpecialMsgType == SpecialMsgType.SpeakerChatRoomHeader; }
    public boolean isExhibitorChatRoomHeader() { return mSpecialMsgType == SpecialMsgType.ExhibitorChatRoomHeader; }
    public boolean isExhibitorStaffMsg() { return mSpecialMsgType == SpecialMsgType.ExhibitorStaffMsg; }
    public boolean isSurveyReminderMsg() { return mSpecialMsgType == SpecialMsgType.SurveyReminder; }
    public boolean isSessionFeedbackReminderMsg() { return mSpecialMsgType == SpecialMsgType.SessionFeedbackReminder; }
    public boolean isHtmlMsg() { return mSpecialMsgType == SpecialMsgType.HTML; }
    public boolean isExchangeContactMsg() { return mSpecialMsgType == SpecialMsgType.ExchangeContact; }
    public boolean isEventRecommendation() { return mSpecialMsgType == SpecialMsgType.EventRecommendation; }
    public boolean isNetworkTableAdminReminderMsg() { return mSpecialMsgType == SpecialMsgType.NetworkTableAdminReminder; }
    public boolean isNetworkTableReminderMsg() { return mSpecialMsgType == SpecialMsgType.NetworkTableReminder; }
    public boolean isSocialMediaCenterMsg() { return mSpecialMsgType == SpecialMsgType.SocialMediaCenter; }
    public boolean isRoundTableHostReminderMsg() { return mSpecialMsgType == SpecialMsgType.RoundTableHostReminder; }
    public boolean isRoundTableAttendeeReminderMsg() { return mSpecialMsgType == SpecialMsgType.RoundTableAttendeeReminder; }
    public boolean isRoundTableAdminReminderMsg() { return mSpecialMsgType == SpecialMsgType.RoundTableAdminReminder; }
    public boolean isRoundTableAdminHostReminderMsg() { return mSpecialMsgType == SpecialMsgType.RoundTableAdminHostReminder; }
    public boolean isSessionEnrolledMsg() { return mSpecialMsgType == SpecialMsgType.SessionEnrolledMsg; }
    public boolean isExhibitorOutreachMsg() { return mSpecialMsgType == SpecialMsgType.ExhibitorOutreachCampaign; }
    public boolean isExhibitorOutreachReminderMsg() { return mSpecialMsgType == SpecialMsgType.ExhibitorOutreachCampaignReminder; }
    public boolean isCeuCertificateMsg() { return mSpecialMsgType == SpecialMsgType.CeuCertificate; }
    public boolean isTaggedInVideoMsg() { return mSpecialMsgType == SpecialMsgType.TaggedInVideo; }
    public boolean isMeetupReminderMsg() { return mSpecialMsgType == SpecialMsgType.MeetupReminder; }
    public boolean isSpeakerMeetupReminderMsg() { return mSpecialMsgType == SpecialMsgType.SpeakerMeetupReminder; }
    public boolean isArrivedAtMeetupMsg() { return mSpecialMsgType == SpecialMsgType.ArrivedAtMeetup; }
    public boolean isMeetingSchedulerSignUpMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSchedulerSignUp; }
    public boolean isMeetingSchedulerReminderMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSchedulerStartingReminder; }
    public boolean isMeetingSchedulerTipsMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSchedulerTips; }
    public boolean isMeetingSchedulerBookedMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSchedulerBooked; }
    public boolean isMeetingSchedulerCancelledMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSchedulerCancelled; }
    /**
     * Detects scheduler threads by the thread id prefix "one_on_one_meeting", independent of the
     * kind.
     */
    public boolean isMeetingSchedulerThreadMessage() { return getMessageServerThreadId().startsWith("one_on_one_meeting"); }
    public boolean isSponsorOutreachMsg() { return mSpecialMsgType == SpecialMsgType.SponsorOutreachCampaign; }
    public boolean isSponsorOutreachReminderMsg() { return mSpecialMsgType == SpecialMsgType.SponsorOutreachCampaignReminder; }
    public boolean isSponsorOutreachInviteReminderMsg() { return mSpecialMsgType == SpecialMsgType.SponsorOutreachCampaignInviteReminder; }
    public boolean isExhibitorOutreachInviteReminderMsg() { return mSpecialMsgType == SpecialMsgType.ExhibitorOutreachCampaignInviteReminder; }
    public boolean isExhibitorStatsMsg() { return mSpecialMsgType == SpecialMsgType.ExhibitorStats; }
    public boolean isAddVolunteerMsg() { return mSpecialMsgType == SpecialMsgType.AddVolunteer; }
    public boolean isInAppPromotionMsg() { return mSpecialMsgType == SpecialMsgType.InAppPromotion; }
    public boolean isAttendanceBadgeMsg() { return mSpecialMsgType == SpecialMsgType.AttendanceBadge; }
    public boolean isTriviaMsg() { return mSpecialMsgType == SpecialMsgType.Trivia; }
    public boolean isSpeakerBadgeMsg() { return mSpecialMsgType == SpecialMsgType.SpeakerBadge; }
    public boolean isPopularPollsMsg() { return mSpecialMsgType == SpecialMsgType.PopularPolls; }
    public boolean isAcademyWorkshopCampaignMsg() { return mSpecialMsgType == SpecialMsgType.AcademyWorkshopCampaign; }
    public boolean isTriviaShareMsg() { return mSpecialMsgType == SpecialMsgType.TriviaShareBadge; }

    public boolean isExhibitorChatroomThreadMessage() {
        // Matches thread ids that start with "exhibitorchatroom.", dot included.
        return getMessageServerThreadId().startsWith("exhibitorchatroom.");
    }

    public boolean isMeetingSpacesBookedResMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSpacesBookedReservation;  }
    public boolean isMeetingSpacesInviteAcceptedMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSpacesInviteAccepted; }
    public boolean isMeetingSpacesInviteDeclinedMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSpacesInviteDeclined; }
    public boolean isMeetingSpacesLiveMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSpacesLive; }
    public boolean isMeetingSpacesResStartingSoonMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSpacesReservationStartingSoon; }
    public boolean isMeetingSpacesPendingInvitationMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSpacesPendingInvitation; }
    public boolean isMeetingSpacesCancelledReservationMessage() { return mSpecialMsgType == SpecialMsgType.MeetingSpacesCancelledReservation; }
    /**
     * A prefix test on the thread id, not on the kind, like the scheduler-thread check.
     */
    public boolean isMeetingSpacesThreadMessage() { return getMessageServerThreadId().startsWith("meeting_spaces"); }
    public boolean isAttendeeActivityRecordHolderMessage() { return mSpecialMsgType == SpecialMsgType.AttendeeActivityRecordHolder; }
    public boolean isAttendeeActivityReturningUserMessage() { return mSpecialMsgType == SpecialMsgType.AttendeeActivityReturningUser; }
    
    public boolean isExhibitorTriviaMessage() { return mSpecialMsgType == SpecialMsgType.ExhibitorTrivia; }
    public boolean isExhibitorTriviaWinnerMessage() { return mSpecialMsgType == SpecialMsgType.ExhibitorTriviaWinner; }
    
    public boolean isRelConfLeadMsg() { return mSpecialMsgType == SpecialMsgType.RelConfLead; }
    
    public boolean isMarketingWebinarMessage() { return mSpecialMsgType == SpecialMsgType.MarketingWebinar; }
    public boolean isThankOrganizerMessage() { return mSpecialMsgType == SpecialMsgType.ThankOrganizer; }
    public boolean isNotificationAwarenessMessage() { return mSpecialMsgType == SpecialMsgType.NotificationAwareness; }

    /* Getters and Setters */
    public String getMessageServerThreadId() {
        return messageServerThreadId;
    }

    public void setMessageServerThreadId(String thread_id) {
        this.messageServerThreadId = thread_id;
    }

    public String getMessageServerMessageId() {
        return messageServerMessageId;
    }

    public void setMessageServerMessageId(String message_id) {
        this.messageServerMessageId = message_id;
    }

    @NonNull public String getThreadType(){
        // Passes "" as the null fallback to ParsingUtil.safeGet, unlike most plain getters in this
        // block.
        return ParsingUtil.safeGet(threadType, "");
    }

    public void setThreadType(@NonNull String threadType){
        this.threadType = threadType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String message_type) {
        this.messageType = message_type;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String msg_text) {
        this.messageText = msg_text;
    }

    public String getMessageThumbUrl() {
        return messageThumbUrl;
    }

    public void setMessageThumbUrl(String image_thumbnail_url) {
        this.messageThumbUrl = image_thumbnail_url;
    }

    public String getMessageFullUrl() {
        return messageFullUrl;
    }

    public void setMessageFullUrl(String image_large_url) {
        this.messageFullUrl = image_large_url;
    }

    public int getMessageThumbUrlWidth() {
        return messageThumbUrlWidth;
    }

    public void setMessageThumbUrlWidth(int image_thumbnail_width) {
        this.messageThumbUrlWidth = image_thumbnail_width;
    }

    public int getMessageThumbUrlHeight() {
        return messageThumbUrlHeight;
    }

    public void setMessageThumbUrlHeight(int image_thumbnail_height) {
        this.messageThumbUrlHeight = image_thumbnail_height;
    }

    public int getMessageFullUrlWidth() {
        return messageFullUrlWidth;
    }

    public void setMessageFullUrlWidth(int messageFullUrlWidth) {
        this.messageFullUrlWidth = messageFullUrlWidth;
    }

    public int getMessageFullUrlHeight() {
        return messageFullUrlHeight;
    }

    public void setMessageFullUrlHeight(int messageFullUrlHeight) {
        this.messageFullUrlHeight = messageFullUrlHeight;
    }

    /**
     * Gets the string representation of the message timestamp
     */
    public String getMessageDate() {
        return messageDate;
    }

    /**
     * Gets message timestamp in milliseconds
     */
    public long getMessageDateTimeStamp() {
        // Parses the seconds string as a double, scales it to milliseconds, then truncates. For
        // example, "12.5" gives 12.5 × 1000 = 12500, and "0.0019" gives 1.9, truncated to 1.
        return (long) (ParsingUtil.stringToDouble(messageDate) * 1000);
    }

    /**
     * messageDateAsLocalDateTime is a cached LocalDateTime object for the message timestamp.
     */
    public LocalDateTime getMessageDateTimeStampAsCachedLocalDateTime() {
        // Built once from getMessageDateTimeStamp. Joda's LocalDateTime(long) reads the
        // milliseconds in the default time zone, so the cached value reflects the zone in effect
        // at the first call.
        if (messageDateAsLocalDateTime == null) {
            messageDateAsLocalDateTime = new LocalDateTime(getMessageDateTimeStamp());
        }
        return messageDateAsLocalDateTime;
    }

    /**
     * Sets the string representation of the message timestamp
     * @param message_date
     */
    public void setMessageDate(String message_date) {
        this.messageDate = message_date;
        // Clearing the cache makes the next getMessageDateTimeStampAsCachedLocalDateTime call
        // rebuild it from the new string.
        this.messageDateAsLocalDateTime = null;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int message_status) {
        this.messageStatus = message_status;
    }

    public int getUnreadCount() { return unreadCount; }

    public void setUnreadCount(int read_flag) {
        this.unreadCount = read_flag;
    }

    public int getMentionCount() { return mentionCount; }

    public void setMentionCount(int mentionCount) {
        this.mentionCount = mentionCount;
    }

    public boolean isAnnouncement() {
        return isAnnouncement;
    }

    public void setIsAnnouncement(boolean isAnnouncement) {
        this.isAnnouncement = isAnnouncement;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getEventID() { return eventID; }

    public void setEventID(String eventID) {
        // Null and empty ids are ignored, not stored, so setEventID("") after setEventID("e1")
        // leaves "e1". Payloads without an event key therefore keep the previous id.
        if (eventID == null || eventID.isEmpty()) {
            return;
        }
        this.eventID = eventID;
    }

    @NonNull
    public MessageUser getAuthor() { return ParsingUtil.safeGet(author, new MessageUser()); }

    public void setAuthor(MessageUser author) {
        this.author = author;
    }

    @NonNull
    public MessageUser getRecipient() { return  ParsingUtil.safeGet(recipient, new MessageUser()); }

    public void setRecipient(MessageUser recipient) {
        this.recipient = recipient;
    }

    public long get_LocalMessageDbId() {
        return _LocalMessageDbId;
    }

    public void set_LocalMessageDbId(long _localMessageDbId) {
        this._LocalMessageDbId = _localMessageDbId;
    }

    public long get_LocalThreadDbId() {
        return _LocalThreadDbId;
    }

    public void set_LocalThreadDbId(long _localThreadDbId) {
        this._LocalThreadDbId = _localThreadDbId;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setIsOld(boolean isOld) {
        this.isOld = isOld;
    }

    public boolean isMyThread() {
        return isMyThread;
    }

    public void setIsMyThread(boolean isMyThread) {
        this.isMyThread = isMyThread;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public void setIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public ArrayList<MessageEvent> getAlEvents() {
        // Returns the stored list itself, not a copy; it may be null after unparceling.
        return alEvents;
    }

    public void setAlEvents(ArrayList<MessageEvent> alEvents) {
        this.alEvents = alEvents;
    }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public String getMentionInfo() { return mentionInfo; }

    public void setMentionInfo(String mentionInfo) { this.mentionInfo = mentionInfo; }

    public String getMsgHashTags() { return hashtags; }

    public void setMsgHashTags(String hashtags) { this.hashtags = hashtags; }

    /**
     * Also returns the NotificationAwareness HTML, because that payload is stored here.
     */
    public String getHtmlTextBody() { return htmlTextBody; }

    public void setHtmlTextBody(String htmlTextBodyText) { this.htmlTextBody = htmlTextBodyText; }

    @NonNull
    public SpecialMsgType getSpecialMsgType() { return mSpecialMsgType; }

    public void setSpecialMsgType(@NonNull SpecialMsgType type){
        mSpecialMsgType = type;
    }

    public void setTopicID(@Nullable String topicID){
        mTopicID = topicID;
    }

    public void setTopicMessageID(@Nullable String topicMsgID){
        mTopicMessageID = topicMsgID;
    }

    /**
     * Topic ids are stored nullable. The getters pass "" as the null fallback to
     * ParsingUtil.safeGet.
     */
    @NonNull public String getTopicID(){
        return ParsingUtil.safeGet(mTopicID, "");
    }

    @NonNull public String getTopicMessageID(){
        return ParsingUtil.safeGet(mTopicMessageID, "");
    }

    public void setTriggerPID(@Nullable String triggerPID){
        mTriggerPID = triggerPID;
    }

    @NonNull public String getTriggerPID(){
        return ParsingUtil.safeGet(mTriggerPID, "");
    }

    @NonNull public String getTriggerName(){
        return ParsingUtil.safeGet(mTriggerName, "");
    }

    public void setTriggerName(@Nullable String triggerName){
        mTriggerName = triggerName;
    }

    public void setMeetingID(@Nullable String meetingID){
        mMeetingId = meetingID;
    }

    public void setMeetingTargetPid(@Nullable String meetingTargetPid){
        mMeetingTargetPid = meetingTargetPid;
    }

    /**
     * Accepts null as well; getMeetingStatus passes "" as the fallback.
     */
    public void setMeetingStatus(String status){ mMeetingStatus = status; }

    public boolean isMeetingMsg(){
        return mSpecialMsgType == SpecialMsgType.MeetingSched;
    }

    @NonNull public String getMeetingID(){
        return ParsingUtil.safeGet(mMeetingId, "");
    }

    @NonNull public String getMeetingTargetPid(){
        return ParsingUtil.safeGet(mMeetingTargetPid, "");
    }

    @NonNull public String getMeetingStatus(){ return ParsingUtil.safeGet(mMeetingStatus, ""); }

    public void setOrganizerWelcomeTitle(@NonNull String welcomeTitle) {
        mWelcomeTitle = welcomeTitle;
    }

    @NonNull public String getOrganizerWelcomeTitle() {
        return mWelcomeTitle;
    }

    public void setOrganizerWelcomeMsg(@NonNull String welcomeMsg) {
        mWelcomeMsg = welcomeMsg;
    }

    @NonNull public String getOrganizerWelcomeMsg() {
        return mWelcomeMsg;
    }

    public void setOrganizerTipsAction(@NonNull String organizerTipsAction) {
        mOrganizerTipsAction = organizerTipsAction;
    }

    @NonNull public String getOrganizerTipsAction() {
        return mOrganizerTipsAction;
    }

    public void setOrganizerTipsButtonTitle(@NonNull String organizerTipsButtonTitle) {
        mOrganizerTipsButtonTitle = organizerTipsButtonTitle;
    }

    @NonNull public String getOrganizerTipsButtonTitle() {
        return mOrganizerTipsButtonTitle;
    }

    public void setOrganizerTipsUrl(@NonNull String organizerTipsUrl) {
        mOrganizerTipsUrl = organizerTipsUrl;
    }

    @NonNull public String getOrganizerTipsUrl() {
        return mOrganizerTipsUrl;
    }

    public void setSpeakerDSLMsg(@NonNull String speakerDSLMsg){
        mSpeakerDSLMsg = speakerDSLMsg;
    }

    public void setSpeakerChatRoomName(@NonNull String name){
        mSpeakerChatRoomName = name;
    }

    public void setSpeakerChatRoomDesc(@NonNull String desc){
        this.mSpeakerChatRoomDesc = desc;
    }

    @NonNull public String getSpeakerChatRoomName(){
        return ParsingUtil.safeGet(mSpeakerChatRoomName, "");
    }

    @NonNull public String getSpeakerChatRoomDesc(){
        return ParsingUtil.safeGet(mSpeakerChatRoomDesc, "");
    }

    @NonNull public String getSpeakerDSLMsg(){
        return mSpeakerDSLMsg;
    }

    public void setTaggedInPhotoMsg(@NonNull String taggedInPhotoMsg){
        mTaggedInPhotoMsg = taggedInPhotoMsg;
    }

    @NonNull public String getTaggedInPhotoMsg(){
        return mTaggedInPhotoMsg;
    }

    public void setTaggedInPhotoURL(@NonNull String taggedInPhotoURL){
        mTaggedInPhotoURL = taggedInPhotoURL;
    }

    @NonNull public String getTaggedInPhotoURL(){
        return mTaggedInPhotoURL;
    }

    public void setTaggedInPhotoSlideID(@NonNull String slideID) {
        mTaggedInPhotoSlideID = slideID;
    }

    @NonNull public String getTaggedInPhotoSlideID() {
        return mTaggedInPhotoSlideID;
    }

    @NonNull public String getExhibitorStaffMsgNotifType(){
        return mExhibitorStaffMsgNotifType;
    }

    @NonNull public String getExhibitorStaffMsgExhibitorID(){
        return mExhibitorStaffMsgExhibitorID;
    }

    @NonNull public String getExhibitorStaffMsgPID(){
        return mExhibitorStaffMsgPID;
    }

    public void setExhibitorStaffMsgNotifType(@NonNull String staffMsgNotifType){
        mExhibitorStaffMsgNotifType = staffMsgNotifType;
    }

    public void setExhibitorStaffMsgExhibitorID(@NonNull String exhibitorID){
        mExhibitorStaffMsgExhibitorID = exhibitorID;
    }

    public void setExhibitorStaffMsgPID(@NonNull String targetPID){
        mExhibitorStaffMsgPID = targetPID;
    }

    @NonNull public String getSurveyReminderMsgBody(){ return ParsingUtil.safeGet(mSurveyReminderMsgBody, ""); }

    @NonNull public String getSurveyReminderMsgUrl(){ return ParsingUtil.safeGet(mSurveyReminderMsgUrl, ""); }

    @NonNull public String getSessionFeedbackReminderMsgBody(){ return ParsingUtil.safeGet(mSessionFeedbackReminderMsgBody, ""); }

    @NonNull public String getSessionFeedbackReminderMsgUrl(){ return ParsingUtil.safeGet(mSessionFeedbackReminderMsgUrl, ""); }

    public void setSurveyReminderMsgBody(@NonNull String body){
        mSurveyReminderMsgBody = body;
    }

    public void setSurveyReminderMsgUrl(@NonNull String url){
        mSurveyReminderMsgUrl = url;
    }

    public void setSessionFeedbackReminderMsgBody(@NonNull String body){
        mSessionFeedbackReminderMsgBody = body;
    }

    public void setSessionFeedbackReminderMsgUrl(@NonNull String url){
        mSessionFeedbackReminderMsgUrl = url;
    }

    /**
     * The fallback is a new ArrayList that is not stored on the message, so anything added to it
     * is lost while the field is null.
     */
    @NonNull public List<Message> getPicMsgsList() { return ParsingUtil.safeGet(mPicMsgsList, new ArrayList<>()); }

    public void setPicMsgsList(@NonNull List<Message> picMsgsList) { this.mPicMsgsList = picMsgsList; }

    @NonNull public String getHtmlMsgPreviewSubject() { return ParsingUtil.safeGet(mHtmlMsgPreviewSubject, ""); }

    public void setHtmlMsgPreviewSubject(@NonNull String subject) { this.mHtmlMsgPreviewSubject = subject; }

    @NonNull public String getHtmlMsgPreviewContent() { return ParsingUtil.safeGet(mHtmlMsgPreviewContent, ""); }

    public void setHtmlMsgPreviewContent(@NonNull String content) { this.mHtmlMsgPreviewContent = content; }

    @NonNull public String getHtmlMsgHtmlString() { return ParsingUtil.safeGet(mHtmlMsgHtmlString, ""); }

    public void setHtmlMsgHtmlString(@NonNull String htmlString) { this.mHtmlMsgHtmlString = htmlString; }

    @NonNull public String getExchangeContactMsgBody() { return ParsingUtil.safeGet(mExchangeContactMsgBody, ""); }

    public void setExchangeContactMsgBody(@NonNull String exchangeContactMsgBody) { this.mExchangeContactMsgBody = exchangeContactMsgBody; }


    @NonNull public List<Map<String, Object>> getEventRecommendationList() { return ParsingUtil.safeGet(mEventsRecommendationList, new ArrayList<>()); }

    public void setEventRecommendationList(@NonNull List<Map<String, Object>> eventRecommendationList) { this.mEventsRecommendationList = eventRecommendationList; }


    /**
     * The group-member color. The special-info JSON writes and reads it only when messageType is
     * "groupmember".
     */
    @NonNull public String getBackgroundColorCode() { return ParsingUtil.safeGet(mBackgroundColorCode, ""); }

    public void setBackgroundColorCode(@NonNull String backgroundColorCode) { this.mBackgroundColorCode = backgroundColorCode; }


    @NonNull public String getNetworkTableReminderBody() { return ParsingUtil.safeGet(mNetworkTableReminderBody, ""); }

    public void setNetworkTableReminderBody(@NonNull String body) { this.mNetworkTableReminderBody = body; }

    @NonNull public String getNetworkTableSessionID() { return ParsingUtil.safeGet(mNetworkTableSessionID, ""); }

    public void setNetworkTableSessionID(@NonNull String sessionID) { this.mNetworkTableSessionID = sessionID; }


    @NonNull public String getSocialMediaCenterMsgBody() { return ParsingUtil.safeGet(mSocialMediaCenterMsgBody, ""); }
    public void setSocialMediaCenterMsgBody(@NonNull String body) { this.mSocialMediaCenterMsgBody = body; }

    @NonNull public String getSocialMediaCenterMsgType() { return ParsingUtil.safeGet(mSocialMediaCenterMsgType, ""); }
    public void setSocialMediaCenterMsgType(@NonNull String type) { this.mSocialMediaCenterMsgType = type; }

    @NonNull public String getSocialMediaCenterMsgPreviewUrl() { return ParsingUtil.safeGet(mSocialMediaCenterMsgPreviewUrl, ""); }
    public void setSocialMediaCenterMsgPreviewUrl(@NonNull String previewUrl) { this.mSocialMediaCenterMsgPreviewUrl = previewUrl; }

    @NonNull public String getSocialMediaCenterMsgShareUrl() { return ParsingUtil.safeGet(mSocialMediaCenterMsgShareUrl, ""); }
    public void setSocialMediaCenterMsgShareUrl(@NonNull String shareUrl) { this.mSocialMediaCenterMsgShareUrl = shareUrl; }
    
    /**
     * The round-table getters return the field directly. The fields start empty, and the setters
     * are marked non-null.
     */
    public void setRoundTableMsgBody(@NonNull String body){ mRoundTableMsgBody = body; }
    @NonNull public String getRoundTableMsgBody(){ return mRoundTableMsgBody; }
    
    public void setRoundTableMsgSessionID(@NonNull String sessionID){ mRoundTableMsgSessionID = sessionID; }
    @NonNull public String getRoundTableMsgSessionID(){ return mRoundTableMsgSessionID; }

    public void setSessionEnrolledMsgBody(@NonNull String body) { mSessionEnrolledMsgBody = body; }
    @NonNull public String getSessionEnrolledMsgBody() { return ParsingUtil.safeGet(mSessionEnrolledMsgBody, ""); }

    public void setSessionEnrolledMsgSessionID(@NonNull String sessionID) { mSessionEnrolledMsgSessionID = sessionID; }
    @NonNull public String getSessionEnrolledMsgSessionID() { return ParsingUtil.safeGet(mSessionEnrolledMsgSessionID, ""); }

    public void setOutreachBoothId(@NonNull String id) {mOutreachBoothId = id; }
    @NonNull public  String getOutreachBoothId() { return ParsingUtil.safeGet(mOutreachBoothId, ""); }

    public void setOutreachBoothLogo(@NonNull String logo) {mOutreachBoothLogo = logo; }
    @NonNull public  String getOutreachBoothLogo() { return ParsingUtil.safeGet(mOutreachBoothLogo, ""); }

    public void setOutreachBoothName(@NonNull String name) {mOutreachBoothName = name; }
    @NonNull public  String getOutreachBoothName() { return ParsingUtil.safeGet(mOutreachBoothName, ""); }

    /**
     * The summary is held by reference. The outreach serializers call its serialize method each
     * time getSpecialInfo runs.
     */
    public void setOutreachSummary(@NonNull OutreachCampaignSummary summary) { mOutreachSummary = summary; }
    @NonNull public OutreachCampaignSummary getOutreachSummary() { return mOutreachSummary; }

    public void setOutreachReminderEventID(@NonNull String eventID) { mOutreachReminderEventID = eventID; }
    @NonNull public String getOutreachReminderEventID() { return ParsingUtil.safeGet(mOutreachReminderEventID, ""); }

    public void setOutreachReminderBody(@NonNull String body) { mOutreachReminderBody = body; }
    @NonNull public String getOutreachReminderBody() { return ParsingUtil.safeGet(mOutreachReminderBody, ""); }

    /**
     * This setter is the only place the pin flag changes; it is not part of the JSON or the
     * parcel.
     */
    public void setShouldPin(boolean shouldPin) {mShouldPin = shouldPin;}

    public boolean getShouldPin() {return mShouldPin;}

    public void setCeuCertificateEventID(@NonNull String eventID) { mCeuCertificateEventID = eventID; }
    @NonNull public String getCeuCertificateEventID() {
        return ParsingUtil.safeGet(mCeuCertificateEventID, "");
    }

    public void setCeuCertificateMessage(@NonNull String message) { mCeuCertificateMessage = message; }
    @NonNull public String getCeuCertificateMessage() {
        return ParsingUtil.safeGet(mCeuCertificateMessage, "");
    }

    public void setCeuCertificateLink(@NonNull String link) { mCeuCertificateLink = link; }
    @NonNull public String getCeuCertificateLink() {
        return ParsingUtil.safeGet(mCeuCertificateLink, "");
    }

    public void setTaggedInVideoMsg(@NonNull String taggedInVideoMsg){
        mTaggedInVideoMsg = taggedInVideoMsg;
    }

    @NonNull public String getTaggedInVideoMsg(){
        return ParsingUtil.safeGet(mTaggedInVideoMsg, "");
    }

    public void setTaggedInVideoSlideID(@NonNull String taggInVideoSlideID) {
        mTaggedInVideoSlideID = taggInVideoSlideID;
    }

    @NonNull public String getTaggedInVideoSlideID() {
        return ParsingUtil.safeGet(mTaggedInVideoSlideID, "");
    }

    public void setMeetupReminderThreadID(@NonNull String threadID) { mMeetupReminderThreadID = threadID; }
    @NonNull public String getMeetupReminderThreadID() {
        return ParsingUtil.safeGet(mMeetupReminderThreadID, "");
    }

    public void setMeetupReminderTopicID(@NonNull String topicID) { mMeetupReminderTopicID = topicID; }
    @NonNull public String getMeetupReminderTopicID() {
        return ParsingUtil.safeGet(mMeetupReminderTopicID, "");
    }

    public void setMeetupReminderMessage(@NonNull String message) { mMeetupReminderMessage = message; }
    @NonNull public String getMeetupReminderMessage() {
        return ParsingUtil.safeGet(mMeetupReminderMessage, "");
    }

    public void setMeetupReminderAction(@NonNull String action) { mMeetupReminderAction = action; }
    @NonNull public String getMeetupReminderAction() {
        return ParsingUtil.safeGet(mMeetupReminderAction, "");
    }

    public void setArrivedAtMeetupThreadID(@NonNull String threadID) { mArrivedAtMeetupThreadID = threadID; }
    @NonNull public String getArrivedAtMeetupThreadID() {
        return ParsingUtil.safeGet(mArrivedAtMeetupThreadID, "");
    }

    public void setArrivedAtMeetupTopicID(@NonNull String topicID) { mArrivedAtMeetupTopicID = topicID; }
    @NonNull public String getArrivedAtMeetupTopicID() {
        return ParsingUtil.safeGet(mArrivedAtMeetupTopicID, "");
    }

    public void setArrivedAtMeetupMessage(@NonNull String message) { mArrivedAtMeetupMessage = message; }
    @NonNull public String getArrivedAtMeetupMessage() {
        return ParsingUtil.safeGet(mArrivedAtMeetupMessage, "");
    }

    public void setMeetingSchedulerRole(@NonNull String role) { mMeetingSchedulerRole = role; }
    @NonNull public String getMeetingSchedulerRole() {
        return ParsingUtil.safeGet(mMeetingSchedulerRole, "");
    }

    public void setMeetingSchedulerLocation(@NonNull String location) { mMeetingSchedulerLocation = location; }
    @NonNull public String getMeetingSchedulerLocation() {
        return ParsingUtil.safeGet(mMeetingSchedulerLocation, "");
    }

    public void setMeetingSchedulerEventID(@NonNull String eventID) { mMeetingSchedulerEventID = eventID; }
    @NonNull public String getMeetingSchedulerEventID() {
        return ParsingUtil.safeGet(mMeetingSchedulerEventID, "");
    }

    public void setMeetingSchedulerSlotID(@NonNull String slotID) { mMeetingSchedulerSlotID = slotID; }
    @NonNull public String getMeetingSchedulerSlotID() {
        return ParsingUtil.safeGet(mMeetingSchedulerSlotID, "");
    }

    public void setMeetingSchedulerHostPid(@NonNull String hostPid) { mMeetingSchedulerHostPid = hostPid; }
    @NonNull public String getMeetingSchedulerHostPid() {
        return ParsingUtil.safeGet(mMeetingSchedulerHostPid, "");
    }

    public void setMeetingSchedulerCancelType(@NonNull String cancelType) { mMeetingSchedulerCancelType = cancelType; }
    @NonNull public String getMeetingSchedulerCancelType() {
        return ParsingUtil.safeGet(mMeetingSchedulerCancelType, "");
    }

    public void setMeetingSchedulerBlockID(@NonNull String blockID) { mMeetingSchedulerBlockID = blockID; }
    @NonNull public String getMeetingSchedulerBlockID() {
        return ParsingUtil.safeGet(mMeetingSchedulerBlockID, "");
    }

    public void setMeetingSchedulerHtml(@NonNull String html) { mMeetingSchedulerHtml = html; }
    @NonNull public String getMeetingSchedulerHtml() {
        return ParsingUtil.safeGet(mMeetingSchedulerHtml, "");
    }

    public void setMeetingSchedulerLocationType(@NonNull String locationType) { mMeetingSchedulerLocationType = locationType; }
    @NonNull public String getMeetingSchedulerLocationType() {
        return ParsingUtil.safeGet(mMeetingSchedulerLocationType, "");
    }

    public void setAddVolunteerType(@NonNull String volunteerType) { mAddVolunteerType = volunteerType; }
    @NonNull public String getAddVolunteerType() {
        return ParsingUtil.safeGet(mAddVolunteerType, "");
    }

    public void setAddVolunteerEventID(@NonNull String volunteerEventID) { mAddVolunteerEventID = volunteerEventID; }
    @NonNull public String getAddVolunteerEventID() {
        return ParsingUtil.safeGet(mAddVolunteerEventID, "");
    }

    public void setAddVolunteerTitle(@NonNull String volunteerTitle) { mAddVolunteerTitle = volunteerTitle; }
    @NonNull public String getAddVolunteerTitle() {
        return ParsingUtil.safeGet(mAddVolunteerTitle, "");
    }

    public void setAddVolunteerText(@NonNull String volunteerText) { mAddVolunteerText = volunteerText; }
    @NonNull public String getAddVolunteerText() {
        return ParsingUtil.safeGet(mAddVolunteerText, "");
    }

    public void setJobCandidateBody(@NonNull String jobCandidateBody){
        mJobCandidateBody = jobCandidateBody;
    }

    @NonNull public String getJobCandidateBody(){
        return ParsingUtil.safeGet(mJobCandidateBody, "");
    }

    public void setInAppPromotionMsg(@NonNull String inAppPromotionMsg) {
        mInAppPromotionMsg = inAppPromotionMsg;
    }

    @NonNull public String getInAppPromotionMsg() {
        return ParsingUtil.safeGet(mInAppPromotionMsg, "");
    }

    public void setInAppPromotionButtonText(@NonNull String inAppPromotionButtonText) {
        mInAppPromotionButtonText = inAppPromotionButtonText;
    }

    @NonNull public String getInAppPromotionButtonText() {
        return ParsingUtil.safeGet(mInAppPromotionButtonText, "");
    }

    public void setInAppPromotionUrl(@NonNull String inAppPromotionUrl) { mInAppPromotionUrl = inAppPromotionUrl; }
    @NonNull public String getInAppPromotionUrl() { return ParsingUtil.safeGet(mInAppPromotionUrl, ""); }

    public void setTriviaEventID(@NonNull String tirviaEventID) { mTriviaEventID = tirviaEventID; }
    @NonNull public String getTriviaEventID() {
        return ParsingUtil.safeGet(mTriviaEventID, "");
    }

    public void setTriviaAction(@NonNull String triviaAction) { mTriviaAction = triviaAction; }
    @NonNull public String getTriviaAction() {
        return ParsingUtil.safeGet(mTriviaAction, "");
    }

    public void setTriviaText(@NonNull String triviaText) { mTriviaText = triviaText; }
    @NonNull public String getTriviaText() {
        return ParsingUtil.safeGet(mTriviaText, "");
    }

    public void setExhibitorChatRoomHeaderTitle(@NonNull String headerTitle) { mExhibitorChatRoomHeaderTitle = headerTitle; }
    @NonNull public String getExhibitorChatRoomHeaderTitle() {
        return ParsingUtil.safeGet(mExhibitorChatRoomHeaderTitle, "");
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through here.
     */
    public void setExhibitorChatRoomHeaderBullets(@NonNull List<String> headerBullets) { mExhibitorChatRoomHeaderBullets = headerBullets; }
    @NonNull public List<String> getExhibitorChatRoomHeaderBullets() {
        return ParsingUtil.safeGet(mExhibitorChatRoomHeaderBullets, new ArrayList<>());
    }

    public void setExhibitorChatRoomHeaderImage(@NonNull String headerImage) { mExhibitorChatRoomHeaderImage = headerImage; }
    @NonNull public String getExhibitorChatRoomHeaderImage() {
        return ParsingUtil.safeGet(mExhibitorChatRoomHeaderImage, "");
    }

    /**
     * These accessors use MeetingSpacesMsg names but read and write the BookedRes fields, which
     * every meeting-spaces kind shares.
     */
    public void setMeetingSpacesMsgEventID(@NonNull String eventID) { mMeetingSpacesBookedResEventID = eventID; }
    @NonNull public String getMeetingSpacesMsgEventID() {
        return ParsingUtil.safeGet(mMeetingSpacesBookedResEventID, "");
    }

    public void setMeetingSpacesMsgResID(@NonNull String resID) { mMeetingSpacesBookedResID = resID; }
    @NonNull public String getMeetingSpacesMsgResID() {
        return ParsingUtil.safeGet(mMeetingSpacesBookedResID, "");
    }

    public void setMeetingSpacesMsgText(@NonNull String text) { mMeetingSpacesBookedResText = text; }
    @NonNull public String getMeetingSpacesMsgText() {
        return ParsingUtil.safeGet(mMeetingSpacesBookedResText, "");
    }

    /**
     * The location setter writes the starting-soon location field.
     */
    public void setMeetingSpacesMsgLocation(@NonNull String location) { mMeetingSpacesResStartingSoonLocation = location; }
    @NonNull public String getMeetingSpacesMsgLocation() {
        return ParsingUtil.safeGet(mMeetingSpacesResStartingSoonLocation, "");
    }

    public void setMeetingSpacesResStartingSoonTime(@NonNull String time) { mMeetingSpacesResStartingSoonTime = time; }
    @NonNull public String getMeetingSpacesResStartingSoonTime() {
        return ParsingUtil.safeGet(mMeetingSpacesResStartingSoonTime, "");
    }

    /**
     * One field holds both the pending invitation message and the cancellation message.
     */
    public void setMeetingSpacesReserverMsg(@NonNull String reserverMsg) { mMeetingSpacesResMsg = reserverMsg; }
    @NonNull public String getMeetingSpacesReserverMsg() {
        return ParsingUtil.safeGet(mMeetingSpacesResMsg, "");
    }

    public void setMeetingSpacesReserverName(@NonNull String reserverName) { mMeetingSpacesReserverName = reserverName; }
    @NonNull public String getMeetingSpacesReserverName() {
        return ParsingUtil.safeGet(mMeetingSpacesReserverName, "");
    }

    public void setMeetingSpacesReserverPid(@NonNull String reserverPid) { mMeetingSpacesReserverPid = reserverPid; }
    @NonNull public String getMeetingSpacesReserverPid() {
        return ParsingUtil.safeGet(mMeetingSpacesReserverPid, "");
    }

    public void setAttendeeActivityRecordHolderTopicId(@NonNull String topicId) { mAttendeeActivityRecordHolderTopicId = topicId; }
    @NonNull public String getAttendeeActivityRecordHolderTopicId() {
        return ParsingUtil.safeGet(mAttendeeActivityRecordHolderTopicId, "");
    }

    public void setAttendeeActivityRecordHolderText(@NonNull String text) { mAttendeeActivityRecordHolderText = text; }
    @NonNull public String getAttendeeActivityRecordHolderText() {
        return ParsingUtil.safeGet(mAttendeeActivityRecordHolderText, "");
    }

    public void setExhibitorTriviaAction(@NonNull String action) { mExhibitorTriviaAction = action; }
    @NonNull public String getExhibitorTriviaAction() {
        return ParsingUtil.safeGet(mExhibitorTriviaAction, "");
    }

    public void setExhibitorTriviaExhibitorId(@NonNull String exhibitorId) { mExhibitorTriviaExhibitorId = exhibitorId; }
    @NonNull public String getExhibitorTriviaExhibitorId() {
        return ParsingUtil.safeGet(mExhibitorTriviaExhibitorId, "");
    }

    public void setExhibitorTriviaBrandingColor(@NonNull String brandingColor) { mExhibitorTriviaBrandingColor = brandingColor; }
    @NonNull public String getExhibitorTriviaBrandingColor() {
        return ParsingUtil.safeGet(mExhibitorTriviaBrandingColor, "");
    }

    public void setRelConfLeadMsg(@NonNull String msg){ mRelConfLeadMsg = msg; }
    @NonNull public String getRelConfLeadMsg(){ return ParsingUtil.safeGet(mRelConfLeadMsg, ""); }

    public void setRelConfPriceQuoteUrl(@NonNull String priceQuoteUrl){ mRelConfPriceQuoteUrl = priceQuoteUrl; }
    @NonNull public String getRelConfPriceQuoteUrl(){ return ParsingUtil.safeGet(mRelConfPriceQuoteUrl, ""); }

    public void setRelConfRequestDemoUrl(@NonNull String requestDemoUrl){ mRelConfRequestDemoUrl = requestDemoUrl; }
    @NonNull public String getRelConfRequestDemoUrl(){ return ParsingUtil.safeGet(mRelConfRequestDemoUrl, ""); }

    public void setMarketingWebinarHeader(@NonNull String header){ mMarketingWebinarHeader = header; }
    @NonNull public String getMarketingWebinarHeader(){ return ParsingUtil.safeGet(mMarketingWebinarHeader, ""); }

    public void setMarketingWebinarTopics(@NonNull List<Map<String, Object>> topics){ mMarketingWebinarTopics = topics; }
    @NonNull public List<Map<String, Object>> getMarketingWebinarTopics(){ return ParsingUtil.safeGet(mMarketingWebinarTopics, new ArrayList<>()); }

    public void setMarketingWebinarUrl(@NonNull String url){ mMarketingWebinarUrl = url; }
    @NonNull public String getMarketingWebinarUrl(){ return ParsingUtil.safeGet(mMarketingWebinarUrl, ""); }

    public void setMarketingWebinarAuthor(@NonNull String author){ mMarketingWebinarAuthor = author; }
    @NonNull public String getMarketingWebinarAuthor(){ return ParsingUtil.safeGet(mMarketingWebinarAuthor, ""); }
    
    public void setThankOrganizerTitle(@NonNull String title){ mThankOrganizerTitle = title; }
    @NonNull public String getThankOrganizerTitle(){ return ParsingUtil.safeGet(mThankOrganizerTitle, ""); }

    public void setThankOrganizerSubtitle(@NonNull String subtitle){ mThankOrganizerSubtitle = subtitle; }
    @NonNull public String getThankOrganizerSubtitle(){ return ParsingUtil.safeGet(mThankOrganizerSubtitle, ""); }

    /**
     * Converts the string through Source.Companion.fromString; the mapping of an unknown string is
     * decided there.
     */
    public void setThankOrganizerMessageSource(@NonNull String source) { mThankOrganizerMessageSource = ThankTheOrganizerBottomSheetViewModel.Source.Companion.fromString(source);}
    /**
     * Passes NONE as the fallback to ParsingUtil.safeGet.
     */
    @NonNull public ThankTheOrganizerBottomSheetViewModel.Source getThankOrganizerMessageSource(){return ParsingUtil.safeGet(mThankOrganizerMessageSource, ThankTheOrganizerBottomSheetViewModel.Source.NONE);}

    public void setNotificationAwarenessAction(@NonNull String action) { mNotificationAwarenessAction = action; }
    @NonNull public String getNotificationAwarenessAction() {
        return ParsingUtil.safeGet(mNotificationAwarenessAction, "");
    }

    /**
     * A plain int defaulting to 0; only its JSON form is a string.
     */
    public void setNotificationAwarenessEbbMessageThreshold(int threshold){ mNotificationAwarenessEbbMessageThreshold = threshold; }
    public int getNotificationAwarenessEbbMessageThreshold(){ return mNotificationAwarenessEbbMessageThreshold; }

}
