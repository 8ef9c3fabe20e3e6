/*
 * Builds four lookup tables once, when the class is first initialized, that turn enum constants
 * from four enum types into small positive case numbers. Each table is an int array indexed by a
 * constant's ordinal(), so a lookup is one array read and does not depend on where the constant
 * sits in its enum. The static initializer fills the tables one constant at a time, each write
 * guarded on its own. After initialization the arrays are only read; the class shares them as
 * static state with nothing to call in any set order.
 */
package com.ixsaren.bulletin_board.lists;

import com.ixsaren.bulletin_board.fragments.TopicsListFragment;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;

// Maps enum ordinals to the case numbers used by the switch statements in MessageListAdapter.
// A constant missing at runtime is skipped and keeps the value 0.
class MessageListAdapterSwitchMap {
    /**
     * Field initializers and static blocks run in textual order, so this array is allocated before
     * the static block below writes into it. Sizing it by EmojiType.values().length makes every
     * ordinal from 0 to length minus 1 a valid index, so an EmojiType constant never listed here
     * reads 0 rather than throwing ArrayIndexOutOfBoundsException.
     */
    static final int[] EMOJI_TYPE_MAP = new int[EmojiType.values().length];
    /**
     * Blank final: the static block must assign it exactly once, and does so before any of its
     * entries are written.
     */
    static final int[] TOPIC_INDICATOR_TYPE_MAP;
    /**
     * Holds two entries, From as 1 and To as 2; any other Direction constant reads the default 0.
     */
    static final int[] RIDE_SHARE_DIRECTION_MAP;
    /**
     * The largest table: its entries run from 1 to 112, each number used once, so every listed
     * Type reaches its own case.
     */
    static final int[] ITEM_TYPE_MAP;

    static {
        // Each write has its own try so that a failure on one constant skips only that entry. With
        // one try around the whole group, the first failure would abandon every assignment after
        // it.
        try {
            // Worked case: whatever ordinal ThumbUp has, say k, slot k becomes 1, so a lookup with
            // ThumbUp yields 1 while unlisted constants yield 0.
            EMOJI_TYPE_MAP[EmojiType.ThumbUp.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        // The catch keeps NoSuchFieldError inside the initializer. If it escaped, class
        // initialization would fail with ExceptionInInitializerError, and every later use of this
        // class would throw NoClassDefFoundError.
        try {
            EMOJI_TYPE_MAP[EmojiType.RedHeart.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Laughing takes 3. The emoji numbers 1 to 3 are distinct, so no two listed emoji share a
        // case.
        try {
            EMOJI_TYPE_MAP[EmojiType.Laughing.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Allocation sits outside any try so the blank final is definitely assigned on every path.
        // Placed inside a try whose catch swallows the error, the compiler would reject the field
        // as possibly unassigned.
        TOPIC_INDICATOR_TYPE_MAP = new int[TopicsListFragment.TopicIndicatorType.values().length];
        try {
            TOPIC_INDICATOR_TYPE_MAP[TopicsListFragment.TopicIndicatorType.Reacted.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The stored number is tied to the constant, not its position: if Replied moved within
            // its enum, its ordinal and therefore its slot would change, but the slot would still
            // hold 2.
            TOPIC_INDICATOR_TYPE_MAP[TopicsListFragment.TopicIndicatorType.Replied.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Mentioned takes 3, closing this table; Reacted, Replied and Mentioned map to 1, 2
            // and 3 respectively.
            TOPIC_INDICATOR_TYPE_MAP[TopicsListFragment.TopicIndicatorType.Mentioned.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Same pattern as the topic table: allocate at full enum length first, then fill the
        // listed constants.
        RIDE_SHARE_DIRECTION_MAP = new int[RideShareSpecialInfo.Direction.values().length];
        try {
            RIDE_SHARE_DIRECTION_MAP[RideShareSpecialInfo.Direction.From.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            RIDE_SHARE_DIRECTION_MAP[RideShareSpecialInfo.Direction.To.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Length equals the number of Type constants, so a Type added to the enum without a line
        // here stays in range and reads 0.
        ITEM_TYPE_MAP = new int[MessageListAdapterItem.Type.values().length];
        try {
            // Worked case: MSG_TITLE at ordinal k sets slot k to 1, so looking up MSG_TITLE
            // returns 1 whatever its declared position.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_WELCOME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_HEADER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            // MSG_TEXT_LEFT takes 4 while MSG_TEXT_RIGHT takes 111 near the end; related left and
            // right variants need not have neighbouring numbers, since each constant is looked up
            // on its own.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TEXT_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_JOBPOST_LOOKING_FOR_JOB.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            // EBB_POLL_COMMENT_LEFT takes 6 and EBB_POLL_COMMENT_RIGHT takes 112, so these numbers
            // do not group related types.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EBB_POLL_COMMENT_LEFT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_IMG_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_IMG_RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SYSTEM.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Each assignment targets a different slot, so the order of these try blocks does not
            // affect the result; swapping two blocks leaves the table unchanged.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_JOB_POST_PREVIEW.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_JOB_POST_DETAILS.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_RELCONF_PREVIEW.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_RELCONF_DETAILS.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SESSIONQA_PREVIEW.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SESSIONQA_DETAILS.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SESSIONQA_FOOTER.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            // If the same constant appeared in two blocks, the later write would win. For example,
            // a second MSG_ANNOUNCEMENT line setting 5 would make its lookup return 5 instead of
            // 17.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_ANNOUNCEMENT.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_HANGOUT_PREVIEW.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_HANGOUT_DETAILS.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SELF_INTRO.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Changing any number here changes which case the constant reaches, so the case label
            // that tests that number has to change with it.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_CARPOOL_IXSAREN_NOTIF.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_RELCONF_IXSAREN_NOTIF.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TOPIC_INVITATION_IXSAREN_NOTIF.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SELFINTRO_IXSAREN_NOTIF.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TAGGED_IN_PHOTO_NOTIF.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_LEADERBOARD_NOTIF.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_EXHIBITOR_STAFF_NOTIF.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SURVEY_NOTIF.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SESSION_FEEDBACK_NOTIF.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EXCHANGE_CONTACT_MSG.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Two constants given the same number would reach the same case. Keeping every number
            // here unique keeps each Type on its own branch.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.NETWORK_TABLE_ADMIN_REMINDER_MSG.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.NETWORK_TABLE_REMINDER_MSG.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.SESSION_ENROLLED_MSG.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TAGGED_IN_VIDEO_LEFT.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_HANGOUT_IXSAREN_NOTIF.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.OUTREACH_CAMPAIGN_REMINDER.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EXHIBITOR_STATS.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.IN_APP_PROMOTION.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {}
        try {
            // A constant removed from the enum makes its line throw NoSuchFieldError when
            // resolved. The catch then skips that slot and continues with the next entry.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.ATTENDEE_ACTIVITY_RECORD_HOLDER.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.ATTENDEE_ACTIVITY_RETURNING_USER.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EXHIBITOR_TRIVIA.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.ORGANIZER_TIPS.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.NOTIFICATION_AWARENESS.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_LEAD_RELCONF_IXSAREN_NOTIF.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TAGGED_IN_VIDEO_RIGHT.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_HANGOUT_IXSAREN_NOTIF_RIGHT.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.OUTREACH_CAMPAIGN_INVITE_REMINDER.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SPEAKER_DSL_IXSAREN_NOTIF.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_JOBPOST_IXSAREN_NOTIF.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_MEETING_IXSAREN_NOTIF.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {}
        try {
            // MSG_LIVE_POLL takes 53; the poll types EBB_POLL (87), COMMUNITY_POLL (89) and
            // POPULAR_POLLS (100) are numbered separately, each with its own case.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_LIVE_POLL.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_AIRPORT_RIDESHARE_PREVIEW.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_AIRPORT_RIDESHARE_DETAILS.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_ARTICLE_SHARING_PREVIEW.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_ORGANIZER_WELCOME_NOTIF.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_NORMAL_TOPIC_HEADER.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SPEAKER_CHAT_ROOM_HEADER.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_EXHIBITOR_CHAT_ROOM_HEADER.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_EXHIBITOR_PROMOTION_DETAILS.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Lookups for any Type cost one array read no matter how many constants the enum has,
            // since the ordinal is the index.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TIMEZONE_BANNER.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_HTML.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_SHOWCASE_PREVIEW.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.SHOWCASE_SECTION_HEADER.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EVENT_RECOMMENDATION_MSG.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TEXT_LEFT_WITH_MENU.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TEXT_RIGHT_WITH_MENU.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.SOCIAL_MEDIA_CENTER_MSG.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.SESSION_CHAT_SPONSOR_MSG.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_ROUND_TABLE_HOST_REMINDER.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_ROUND_TABLE_ADMIN_REMINDER.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_ROUND_TABLE_ATTENDEE_REMINDER.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_ROUND_TABLE_ADMIN_HOST_REMINDER.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.TOPIC_SUGGESTED_MEETUP_MSG.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.CEU_CERTIFICATE.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {}
        try {
            // MSG_VIDEO_RIGHT is numbered 77, before MSG_VIDEO_LEFT at 78; the numbering follows
            // the order of the blocks here, not left before right.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_VIDEO_RIGHT.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_VIDEO_LEFT.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETUP_REMINDER.ordinal()] = 79;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.SPEAKER_MEETUP_REMINDER.ordinal()] = 80;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.ARRIVED_AT_MEETUP.ordinal()] = 81;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SCHEDULER_SIGN_UP.ordinal()] = 82;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SCHEDULER_REMINDER.ordinal()] = 83;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SCHEDULER_TIPS.ordinal()] = 84;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SCHEDULER_BOOKED.ordinal()] = 85;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SCHEDULER_CANCELLED.ordinal()] = 86;
        } catch (NoSuchFieldError ignored) {}
        try {
            // EBB_POLL and EBB_POLL_ANSWER take consecutive numbers 87 and 88, but consecutive
            // numbers carry no meaning beyond being distinct case values.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EBB_POLL.ordinal()] = 87;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EBB_POLL_ANSWER.ordinal()] = 88;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.COMMUNITY_POLL.ordinal()] = 89;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.COMMUNITY_POLL_TOOLTIP.ordinal()] = 90;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.ATTENDANCE_BADGE.ordinal()] = 91;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.SPEAKER_BADGE.ordinal()] = 92;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.TRIVIA_SHARE_BADGE.ordinal()] = 93;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.ADD_VOLUNTEER.ordinal()] = 94;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The job-related entries 95 to 98 follow the same rule as every other block: a
            // missing constant leaves its slot at 0 and falls outside the numbered cases.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.JOB_OPENING_BANNER.ordinal()] = 95;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.JOB_OPENING_EMPTY_STATE.ordinal()] = 96;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.JOB_CANDIDATE_PREVIEW.ordinal()] = 97;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.JOB_CANDIDATE_EMPTY_STATE.ordinal()] = 98;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.TRIVIA.ordinal()] = 99;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.POPULAR_POLLS.ordinal()] = 100;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.ACADEMY_WORKSHOP_CAMPAIGN.ordinal()] = 101;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The meeting-space entries run from 102 to 106 without gaps, continuing the single
            // unbroken range that began at 1.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SPACES_WITH_VIEW_MEETING_BTN.ordinal()] = 102;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SPACES_LIVE_MSG.ordinal()] = 103;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SPACES_RESERVATION_STARTING_SOON.ordinal()] = 104;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SPACES_PENDING_INVITATION.ordinal()] = 105;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MEETING_SPACES_CANCELLED_RESERVATION.ordinal()] = 106;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EXHIBITOR_TRIVIA_WINNER.ordinal()] = 107;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MARKETING_WEBINAR.ordinal()] = 108;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.THANK_ORGANIZER.ordinal()] = 109;
        } catch (NoSuchFieldError ignored) {}
        try {
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.JOB_SEEKER_MEETUP_BANNER.ordinal()] = 110;
        } catch (NoSuchFieldError ignored) {}
        try {
            // MSG_TEXT_RIGHT takes 111, the second-to-last number handed out in this table.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.MSG_TEXT_RIGHT.ordinal()] = 111;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Last entry, 112. A new Type would take 113 to stay unique, along with a matching
            // case wherever this table is read.
            ITEM_TYPE_MAP[MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT.ordinal()] = 112;
        } catch (NoSuchFieldError ignored) {}
    }
}
